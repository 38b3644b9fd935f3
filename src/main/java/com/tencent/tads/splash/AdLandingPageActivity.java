/*
 * Hosts an ad landing page by handing most of the activity's work to an AdLandingPageWrapper built
 * in onCreate. The wrapper is given an inline delegate that creates the page as a TadPage and
 * answers its other questions with fixed values. Each lifecycle callback, the result callback and
 * finish forward to the wrapper only once it exists. Outgoing activity launches go through the
 * wrapper before the platform sees them.
 */
package com.tencent.tads.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.adcore.view.AdCorePage;
import com.tencent.adcore.view.AdCorePageListener;
import com.tencent.tads.data.TadOrder;
import com.tencent.tads.view.TadPage;
import com.tencent.tads.view.TitleBarHandler;

public class AdLandingPageActivity extends FragmentActivity {

    /**
     * Assigned in onCreate and null before that, which is why every forwarding method checks it
     * first.
     */
    private AdLandingPageWrapper delegate;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate feeds the wrapper its URL, order and animation choices; apart from page
        // creation and order resolution, each answer here is a constant and ignores its arguments,
        // and no current order is reported.
        delegate = new AdLandingPageWrapper(this, new AdLandingPageWrapper.LandingPageDelegate() {
            @Override
            public TadOrder resolveOrder(Activity activity, String landingUrl) {
                return super.resolveOrder(activity, landingUrl);
            }

            @Override
            public String getLandingUrl(String action) {
                return "";
            }

            @Override
            public String getLandingUrlKey() {
                return "";
            }

            @Override
            public TadOrder getCurrentOrder() {
                return null;
            }

            @Override
            public boolean isEnterAnimEnabled(boolean landingPageLoadFailedHere) {
                // Both animation hooks ignore the load-failure flag, so enter and exit animations
                // stay off in every case.
                return false;
            }

            @Override
            public boolean isExitAnimEnabled(boolean landingPageLoadFailedHere) {
                return false;
            }

            @Override
            public AdCorePage createAdPage(Context context, AdCorePageListener listener, boolean autoShowALandingPage,
                                           boolean autoUserCommercialUA,
                                           TitleBarHandler titleBarHandler, TadOrder currentOrder) {

                // Every argument the wrapper supplies is passed through to TadPage unchanged.
                return new TadPage(context, listener, autoShowALandingPage, autoUserCommercialUA, titleBarHandler, currentOrder);
            }
        });
        if (delegate != null) {
            delegate.onCreate(savedInstanceState);
        }
    }

    @Override
    public void finish() {
        // The superclass finish runs first; the wrapper's closing broadcast follows it.
        super.finish();
        if (delegate != null) {
            delegate.closeWithBroadcast();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through finish, so they also reach closeWithBroadcast.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The wrapper is torn down before the activity's own destroy work.
        if (delegate != null) {
            delegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (delegate != null) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        // The wrapper resumes before the superclass; onPause follows the same order.
        if (delegate != null) {
            delegate.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (delegate != null) {
            delegate.onPause();
        }
        super.onPause();
    }

    // The wrapper gets the first chance to handle the jump; otherwise start the activity normally.
    @Override
    public void startActivity(Intent intent) {
        if (delegate == null || !delegate.handleIntentJump(intent)) {
            super.startActivity(intent);
        }
    }
}
