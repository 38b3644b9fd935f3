package com.tencent.adwebview.client;

import static org.junit.Assert.assertEquals;

import com.tencent.adcore.webview.AdWebViewWrapper;
import com.tencent.dorlevel.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad core's X5 web view wrapper, as its factory builds it: a page it is asked to load reaches its web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AdWebViewWrapperImplTest {
    @Test
    public void factoryBuiltWrapperLoadsTheUrl() {
        AdWebViewWrapper wrapper = AdWebViewWrapper.create(RuntimeEnvironment.getApplication(), false,
                AdWebViewWrapper.PRIOR_CHOICE_X5);
        wrapper.loadUrl("https://example.com/ad");
        assertEquals("https://example.com/ad", wrapper.getUrl());
    }
}
