package mapengine;

import com.kakao.vectormap.internal.IMapImageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native map engine, which is not rebuilt here: a Robolectric shadow of the two
 * native methods of IMapImageManager, over an in-memory image store keyed by handle, view and id.
 */
@Implements(IMapImageManager.class)
public class ShadowMapEngine {

    private static final Map<String, byte[]> images = new HashMap<>();

    @Implementation
    protected static void addImage(long appEngineHandle, String viewName, String assetId, byte[] bytes) {
        images.put(appEngineHandle + "/" + viewName + "/" + assetId, bytes);
        System.out.println("engine: handle=" + appEngineHandle + " view=" + viewName + " asset=" + assetId
                + " bytes=" + (bytes == null ? 0 : bytes.length));
    }

    @Implementation
    protected static boolean hasImage(long appEngineHandle, String viewName, String assetId) {
        return images.containsKey(appEngineHandle + "/" + viewName + "/" + assetId);
    }
}
