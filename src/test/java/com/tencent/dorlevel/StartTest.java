package com.tencent.dorlevel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.privacy.PrivacyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A first launch walks through the guide to home, and the privacy agreement given there is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class StartTest {
    @Test
    public void launcherGoesHomeAfterThePrivacyAgreement() {
        NavigationActivity home = AppStart.home();
        assertTrue(PrivacyManager.isAgreed());
        assertFalse(NavigationActivity.Companion.isSplashing());
        assertFalse(home.isFinishing());
    }
}
