/*
 * Checks that PoiLanguage.getEnum maps 0 to KOREAN without logging, and still returns KOREAN for 3
 * but logs exactly one error-level entry under the library tag, read back from Robolectric's
 * captured log.
 */
package com.kakao.vectormap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PoiLanguageTest {

    @Test
    public void everyValueGivesKoreanAndOnlyInvalidOnesLogAnError() {
        assertEquals(PoiLanguage.KOREAN, PoiLanguage.getEnum(0));
        assertEquals(0, ShadowLog.getLogsForTag(Const.TAG).size());

        assertEquals(PoiLanguage.KOREAN, PoiLanguage.getEnum(3));
        assertEquals(1, ShadowLog.getLogsForTag(Const.TAG).size());
        assertEquals(android.util.Log.ERROR, ShadowLog.getLogsForTag(Const.TAG).get(0).type);
    }
}
