/*
 * Full-screen activity that hosts an ad landing page through a QADLandingPageWrapper and forwards
 * to it the lifecycle, back press, activity results and activity launches. When the activity is
 * opened from the splash screen and a service handler is configured, that handler supplies the
 * wrapper; otherwise a plain wrapper is built.
 */
package com.tencent.qqlive.qadcore.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

public class QADLandingPageActivity extends QADBaseActivity {

    private static final String TAG = "QADLandingPageActivity";
    private QADLandingPageWrapper adLandingPageWrapper;
    private boolean isFromSplash;// 是否从启动页打开落地页

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isFromSplash = getIntent().getBooleanExtra("is_from_splash", false);

        QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
        // The handler's wrapper may be null, so every later use checks for it.
        if (isFromSplash && serviceHandler != null) {
            adLandingPageWrapper = serviceHandler.createSplashLandingPageWrapper(this);
        } else {
            adLandingPageWrapper = new QADLandingPageWrapper(this);
        }

        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onCreate(savedInstanceState);
        }
    }

    @Override
    public void finish() {
        // The wrapper is notified after the activity has been marked as finishing.
        super.finish();
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the page through finish, and therefore through the wrapper's finish,
        // instead of the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onPause();
        }
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent) {
        // The wrapper may take the intent; if there is no wrapper or it declines, the default
        // launch runs.
        if (adLandingPageWrapper == null || !adLandingPageWrapper.startActivity(intent)) {
            super.startActivity(intent);
        }
    }
}
