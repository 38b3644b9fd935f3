package com.tencent.adwebview.client;

import static org.junit.Assert.assertFalse;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.mraid.AdCoreMraidWebViewHelper;
import com.tencent.dorlevel.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The X5 MRAID client, built the way the MRAID helper builds it: a page start clears the helper's loaded flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class MraidWebViewClientTest {
    @Test
    public void pageStartReachesTheHelper() throws Exception {
        AdCoreMraidWebViewHelper helper = new AdCoreMraidWebViewHelper();
        helper.loaded = true;
        MraidWebViewClient client = (MraidWebViewClient) MraidWebViewClient.class
                .getConstructor(AdCoreJsBridge.class, AdCoreMraidWebViewHelper.class, boolean.class)
                .newInstance(null, helper, false);
        client.onPageStarted(null, "https://example.com/ad", null);
        assertFalse(helper.loaded);
    }
}
