/*
 * Sends errors and warnings to Android's Log under one tag; the exception overload also logs the
 * stack trace.
 */
package com.kakao.vectormap;

import android.util.Log;

public class MapLogger {

    public static void e(String message) {
        Log.e(Const.TAG, message);
    }

    public static void e(Exception e) {
        Log.e(Const.TAG, e.getLocalizedMessage(), e);
    }

    public static void w(String message) {
        Log.w(Const.TAG, message);
    }
}
