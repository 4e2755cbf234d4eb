/*
 * Checks the ids IMapImageManager.addImage returns and whether each one reaches the engine store,
 * queried through the static hasImage with the handle and view name set in setUp. A resource id
 * should come back as its decimal string, with a _dark suffix under the night qualifier. A bitmap
 * should come back as its hashCode string, and missing input as an empty id with a warning logged.
 */
package com.kakao.vectormap.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.kakao.vectormap.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IMapImageManagerTest {

    private static final int RES_ID = android.R.drawable.star_on;

    // Each test gets a handle of its own, as the engine keeps its images between tests.
    private static long handle;

    private final IMapImageManager manager = IMapImageManager.get();

    private final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        manager.setContext(RuntimeEnvironment.getApplication());
        // Pre-increment gives the first test handle 1, the next 2, and so on, so hasImage never
        // sees an earlier test's entries.
        manager.setHandle(++handle, "main");
    }

    @Test
    public void resourceIdIsRegisteredUnderItsId() {
        assertEquals(String.valueOf(RES_ID), manager.addImage(RES_ID));
        assertTrue(IMapImageManager.hasImage(handle, "main", String.valueOf(RES_ID)));
        assertTrue(ShadowLog.getLogsForTag(Const.TAG).isEmpty());
    }

    @Test
    @Config(qualifiers = "night")
    public void resourceIdInNightModeIsRegisteredAsDark() {
        assertEquals(RES_ID + "_dark", manager.addImage(RES_ID));
        assertTrue(IMapImageManager.hasImage(handle, "main", RES_ID + "_dark"));
    }

    @Test
    public void bitmapIsRegisteredUnderItsHashCode() {
        assertEquals(String.valueOf(bitmap.hashCode()), manager.addImage(bitmap));
        assertTrue(IMapImageManager.hasImage(handle, "main", String.valueOf(bitmap.hashCode())));
    }

    @Test
    public void resourceIdTakesPrecedenceOverBitmap() {
        assertEquals(String.valueOf(RES_ID), manager.addImage(RES_ID, bitmap));
        // Only the resource is registered here; nothing may be stored under the bitmap's hashCode
        // id.
        assertFalse(IMapImageManager.hasImage(handle, "main", String.valueOf(bitmap.hashCode())));
    }

    @Test
    public void missingImagesReturnEmptyAndLogWarnings() {
        assertEquals("", manager.addImage(0));
        assertEquals("", manager.addImage((Bitmap) null));
        assertEquals("", manager.addImage(0, null));
        // One warning per failed call; 0 counts as no resource, so nothing is stored under "0".
        assertEquals(3, ShadowLog.getLogsForTag(Const.TAG).size());
        assertFalse(IMapImageManager.hasImage(handle, "main", "0"));
    }
}
