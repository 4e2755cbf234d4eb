/*
 * Registers map images with a native engine, keyed by string asset IDs. setHandle and setContext
 * store the engine handle, view name and context that every later addImage call uses. Each public
 * addImage turns a resource ID or bitmap into an asset ID, adding "_dark" in night mode. It then
 * asks native hasImage and sends encoded bytes only when that ID is not yet registered. Callers
 * get back the asset ID, or "" on bad input.
 */
package com.kakao.vectormap.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;

import com.kakao.vectormap.Const;
import com.kakao.vectormap.MapLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IMapImageManager {

    /**
     * Engine handle and view name passed to every native call; both stay unset until setHandle.
     */
    private long appEngineHandle;

    private String viewName;

    /**
     * Needed for night-mode checks and raw resource reads, so set it before adding images by
     * resource ID.
     */
    private Context context;

    private static IMapImageManager instance;

    private static final String DARK_MODE_POSTFIX = "_dark";

    /**
     * Lazily creates one shared instance on first call.
     */
    public static IMapImageManager get() {
        if (instance == null) instance = new IMapImageManager();
        return instance;
    }

    public IMapImageManager() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandle(long appEngineHandle, String viewName) {
        this.appEngineHandle = appEngineHandle;
        this.viewName = viewName;
    }

    private boolean isDarkMode() {
        try {
            // Masking keeps only the night bits; UI_MODE_NIGHT_UNDEFINED matches no case and falls
            // to false.
            int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    return false;
                case Configuration.UI_MODE_NIGHT_YES:
                    return true;
            }
        } catch (Exception e) {
            MapLogger.e(e);
        }
        return false;
    }

    public String addImage(int resId) {
        if (resId == 0) {
            MapLogger.w("addImage failed. resId is 0");
            return "";
        }

        // For resId 42 this gives "42", or "42_dark" in night mode, so each mode registers its own
        // copy.
        String assetId = String.valueOf(resId);
        if (isDarkMode())
            assetId = resId + DARK_MODE_POSTFIX;
        addImage(appEngineHandle, viewName, resId, assetId);
        return assetId;
    }

    public String addImage(Bitmap bitmap) {
        if (bitmap == null) {
            MapLogger.w("addImage failed. bitmap is null");
            return "";
        }

        // Bitmaps whose hash codes are equal share one asset ID, so only the first one is
        // uploaded.
        String assetId = String.valueOf(bitmap.hashCode());
        if (isDarkMode())
            assetId = bitmap.hashCode() + DARK_MODE_POSTFIX;
        addImage(appEngineHandle, viewName, bitmap, assetId);
        return assetId;
    }

    public String addImage(int resId, Bitmap bitmap) {
        // A nonzero resId wins even when a bitmap is also given.
        if (resId != 0) return addImage(resId);

        if (bitmap != null) return addImage(bitmap);

        MapLogger.w("addImage failed. resId and bitmap are null");
        return "";
    }

    private void addImage(long appEngineHandle, String viewName, int resId, String assetId) {
        // Bytes are read and sent only when the engine lacks this asset ID.
        if (!hasImage(appEngineHandle, viewName, assetId))
            addImage(appEngineHandle, viewName, assetId, getBytes(context, resId));
    }

    private void addImage(long appEngineHandle, String viewName, Bitmap bitmap, String assetId) {
        if (!hasImage(appEngineHandle, viewName, assetId))
            addImage(appEngineHandle, viewName, assetId, getBytes(bitmap));
    }

    private byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        } catch (Exception e) {
            MapLogger.e(e);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                MapLogger.e(e);
            }
        }
        return null;
    }

    private byte[] getBytes(Context context, int resourceId) {
        InputStream inputStream = null;

        try {
            byte[] bytes;

            // A non-positive ID leaves the stream null and returns null without logging.
            if (resourceId > 0)
                inputStream = context.getResources().openRawResource(resourceId);

            if (inputStream == null)
                return null;

            // The buffer is sized from available() and filled by a single read.
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes, 0, bytes.length);
            return bytes;
        } catch (IOException e) {
            Log.e(Const.TAG, e.getLocalizedMessage());
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }
        }

        // Reached only after an IOException.
        MapLogger.e("addImage(" + resourceId + ") failed. bytes is null");
        return null;
    }

    static native void addImage(long appEngineHandle, String viewName, String assetId, byte[] bytes);

    static native boolean hasImage(long appEngineHandle, String viewName, String assetId);

}
