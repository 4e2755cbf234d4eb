/*
 * Holds the shared log tag that MapLogger writes under and tests filter by.
 */
package com.kakao.vectormap;

public class Const {

    public static final String TAG = "VectorMap";
}
