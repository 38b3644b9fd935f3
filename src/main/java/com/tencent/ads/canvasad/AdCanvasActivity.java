/*
 * Full-screen activity that shows a canvas landing page in a CanvasViewWrapper. onCreate reads the
 * ad ids, page URL and display flags from the launching intent, whose extras
 * CanvasAdHelper.openCanvasLandingPage writes. It configures the wrapper and installs a listener
 * that turns wrapper callbacks into a report ping, a jump to a normal landing page, or closing the
 * activity. Lifecycle and state-saving callbacks are forwarded to the wrapper, each guarded
 * because onCreate can finish without building it.
 */
package com.tencent.ads.canvasad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.adcore.report.AdCoreReportEvent;
import com.tencent.adcore.report.AdCoreReporter;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;

/**
 * 全屏落地页界面
 */
public class AdCanvasActivity extends Activity {
    private static final String TAG = "AdCanvasActivity";
    private CanvasViewWrapper canvasViewWrapper;
    /**
     * Kept as fields because the listener callbacks read oid, soid and reqId long after onCreate
     * returns.
     */
    String oid, soid, reqId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without an intent there is no page URL to show, so the activity closes and
        // canvasViewWrapper stays null.
        if (intent == null) {
            SLog.w(TAG, "intent == null, return.");
            finish();
            return;
        }

        String adtype = intent.getStringExtra("adtype");
        oid = intent.getStringExtra("oid");
        soid = intent.getStringExtra("soid");
        // CanvasAdHelper.openCanvasLandingPage never puts "reqid", so on that path reqId is null.
        reqId = intent.getStringExtra("reqid");
        String canvasUrl = intent.getStringExtra("canvasUrl");

        // Both flags default to true when the extra is absent; CanvasAdHelper omits "isVertical"
        // when its argument is null.
        boolean isVertical = intent.getBooleanExtra("isVertical", true);

        boolean isVideoDefaultMute = intent.getBooleanExtra("isVideoDefaultMute", true);

        canvasViewWrapper = new CanvasViewWrapper(this);
        canvasViewWrapper.setAdtype(adtype);
        canvasViewWrapper.setOid(oid);
        canvasViewWrapper.setSoid(soid);
        canvasViewWrapper.setUserData(AdCoreUtils.getUserData(reqId));

        canvasViewWrapper.setUrl(canvasUrl);
        canvasViewWrapper.setVertical(isVertical);
        canvasViewWrapper.setVideoDefaultMute(isVideoDefaultMute);
        canvasViewWrapper.setTitleShareVisable(false);

        canvasViewWrapper.setListener(new CanvasViewWrapper.CanvasViewListener() {
            @Override
            public void doMindPing(String actid) {
                SLog.d(TAG, "doMindPing, actionId: " + actid);
                // The ping is sent only when the configured URL passes AdCoreUtils.isHttpUrl;
                // otherwise the call does nothing.
                String url = AdCoreConfig.getInstance().getMindUrl();
                if (AdCoreUtils.isHttpUrl(url)) {
                    // Builds key=value pairs with each value URL-encoded and joined by "&"; the
                    // last pair, data, has no trailing separator.
                    StringBuilder sb = new StringBuilder();
                    sb.append("oid").append("=").append(AdCoreUtils.urlEncode(oid)).append("&");
                    sb.append("mid").append("=").append(AdCoreUtils.urlEncode(oid)).append("&");
                    sb.append("soid").append("=").append(AdCoreUtils.urlEncode(soid)).append("&");

                    sb.append("actid").append("=").append(AdCoreUtils.urlEncode(actid)).append("&");
                    sb.append("chid").append("=").append(AdCoreUtils.urlEncode(AdCoreSetting.getChid())).append("&");
                    sb.append("appversion").append("=").append(AdCoreUtils.urlEncode("190118")).
                            append("&");
                    sb.append("pf").append("=").append(AdCoreUtils.urlEncode(AdCoreSystemUtil.getPf())).append("&");
                    sb.append("dtype").append("=").append(AdCoreUtils.urlEncode("3")).append("&");
                    sb.append("data").append("=")
                            .append(AdCoreUtils.urlEncode(AdCoreUtils.getUserData(reqId)));

                    if (!url.endsWith("&") && !url.endsWith("?")) {
                        sb.insert(0, "&");
                    }
                    sb.insert(0, url);
                    String urlStr = sb.toString();
                    // The finished URL goes to the reporter as a single event through
                    // reportEventNow.
                    AdCoreReportEvent event = new AdCoreReportEvent(urlStr);
                    AdCoreReporter.getInstance().reportEventNow(event);
                }
            }

            @Override
            public void doMonitorPing(String body) {
                SLog.d(TAG, "doMonitorPing, postBody: " + body);
            }

            @Override
            public boolean doJumpNormalLandingPage(String url) {
                SLog.d(TAG, "doJumpNormalLandingPage, url: " + url);
                boolean isSuccess = false;
                // A host-supplied canvas listener takes priority, and its return value becomes the
                // result.
                if (AdCanvasManager.getInstance().getCanvasAdListener() != null) {
                    isSuccess = AdCanvasManager.getInstance().getCanvasAdListener()
                            .doJumpNormalLandingPage(AdCanvasActivity.this, url);
                } else {
                    // Fallback path: the landing page activity is looked up by name, and if that
                    // class is absent the method returns false without navigating.
                    Class<?> landingPageAcvityClass = null;
                    try {
                        landingPageAcvityClass = Class.forName("com.tencent.tads.splash.AdLandingPageActivity");
                    } catch (Throwable t) {
                        SLog.w(TAG, "find AdLandingPageActivity class failed");
                    }
                    SLog.d(TAG, "doJumpNormalLandingPage, landingPageAcvityClass: " + landingPageAcvityClass);
                    if (landingPageAcvityClass != null) {
                        Intent clickIntent = new Intent(AdCanvasActivity.this, landingPageAcvityClass);
                        clickIntent.putExtra("landing_page_oid", oid);
                        clickIntent.putExtra("landing_page_player", true);
                        clickIntent.putExtra("AD_LANDING_PAGE_URL", url);
                        // NEW_TASK is added to the intent before it is started from this activity.
                        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        try {
                            startActivity(clickIntent);
                        } catch (Throwable t) {
                            SLog.e(TAG, "doJumpNormalLandingPage, startActivity error.", t);
                        }
                        isSuccess = true;
                    }
                }
                return isSuccess;
            }

            @Override
            public void doClose() {
                SLog.d(TAG, "doClose");
                // Closing the canvas ends this activity, which triggers onDestroy and, through it,
                // canvasViewWrapper.onDestroy.
                finish();
            }

            @Override
            public void doShare(String url, String photoUrl, String text, String name) {
                SLog.d(TAG, "doShare");
                //可以自行扩展分享方式
            }
        });
        // Called last, once every setter and the listener have been applied to the wrapper.
        canvasViewWrapper.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canvasViewWrapper != null) {
            canvasViewWrapper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (canvasViewWrapper != null) {
            canvasViewWrapper.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (canvasViewWrapper != null) {
            canvasViewWrapper.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The super call runs first, then the wrapper adds its own entries to the same outState
        // bundle.
        super.onSaveInstanceState(outState);
        if (canvasViewWrapper != null) {
            canvasViewWrapper.onSaveInstanceState(outState);
        }
    }
}
