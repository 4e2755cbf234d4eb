/*
 * Drives IMapImageManager under Robolectric and prints the ids it returns for a resource, the same
 * resource again, a bitmap, a combined call, and that resource under a night-mode context, then
 * the label language for code 0.
 */
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.kakao.vectormap.PoiLanguage;
import com.kakao.vectormap.internal.IMapImageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A caller of the library: registers images with the engine, run by Robolectric's runner. */
@RunWith(RobolectricTestRunner.class)
public class ImageExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        IMapImageManager images = IMapImageManager.get();
        images.setContext(app);
        images.setHandle(1L, "map");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        System.out.println("star: " + images.addImage(android.R.drawable.star_on));
        // Per the tests, a resource's id is its number, so this should print the same id as the
        // call above.
        System.out.println("star again: " + images.addImage(android.R.drawable.star_on));
        System.out.println("bitmap: " + images.addImage(bitmap));
        System.out.println("0 or bitmap: " + images.addImage(0, bitmap));

        Configuration night = new Configuration(app.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES;
        // Swapping in a night-mode context changes the id: the night test expects the resource
        // number followed by _dark.
        images.setContext(app.createConfigurationContext(night));
        System.out.println("star at night: " + images.addImage(android.R.drawable.star_on));
        System.out.println("label language: " + PoiLanguage.getEnum(0));
    }
}
