package com.tencent.qqlive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.dorlevel.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The voice ad's answer match: texts are compared by their pinyin, so other characters of the same reading and
 * another letter case still match fully, while another reading lowers the similarity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class QAdUtilsTest {
    @Test
    public void similarityComparesReadings() {
        assertEquals(1f, QAdUtils.getLevenshteinDisForPinyin("广告", "光告"), 0f);
        assertEquals(1f, QAdUtils.getLevenshteinDisForPinyin("QQ广告", "qq广告"), 0f);
        float other = QAdUtils.getLevenshteinDisForPinyin("广告", "视频");
        assertTrue(other < 0.5f);
    }
}
