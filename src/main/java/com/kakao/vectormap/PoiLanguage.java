/*
 * Lists the languages for POI labels with integer codes; KOREAN is the only one.
 */
package com.kakao.vectormap;

public enum PoiLanguage {
    KOREAN(0);

    private final int value;

    PoiLanguage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Logs an error for an unknown code but still returns KOREAN rather than null.
     */
    public static PoiLanguage getEnum(int value) {
        if (value != KOREAN.getValue())
            MapLogger.e("PoiLanguage getEnum failure. invalid value.");

        return KOREAN;
    }
}
