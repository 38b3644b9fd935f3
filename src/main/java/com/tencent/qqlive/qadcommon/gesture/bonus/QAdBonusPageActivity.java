/*
 * Shows a full-screen page that plays the video described by the QAdBonusPageParams in the intent
 * extras. On top of the video it places a skip button and, when the video is already cached, a
 * small tip label. If the params name a local file that exists, that file plays directly;
 * otherwise the URL is fetched by vid on a worker thread and passed back to the UI thread to load.
 * Lifecycle callbacks are forwarded to the player, a controller is registered for player events,
 * and page events with codes 8, 6 and 7 go to the QAdDrawGestureManager singleton on load, skip
 * and destroy.
 */
package com.tencent.qqlive.qadcommon.gesture.bonus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.gesture.QAdDrawGestureManager;
import com.tencent.qqlive.qadcommon.split_page.player.ISplitPagePlayer;
import com.tencent.qqlive.qadcommon.split_page.player.VideoParams;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEventObserver;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadcore.utility.AdCheckUtils;
import com.tencent.qqlive.qadcore.view.QADBaseActivity;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdVidUrlInfo;

import java.util.ArrayList;

public class QAdBonusPageActivity extends QADBaseActivity {

    private static final String TAG = "QAdBonusPageActivity";
    /**
     * Definition requested when the URL has to be fetched by vid.
     */
    private static final String DEFAULT_VID_DEFINITION = "fhd";
    private static final String SKIP_BACKGROUND_COLOR = "#72000000";
    private static final String SKIP_BACKGROUND_STROKE_COLOR = "#99ffffff";
    private static final String TIPS_ALREADY_WIFI_PRELOAD = "已WIFI预加载";
    public static final String PARAM_PAGE_INFO = "param_page_info";

    private QAdBonusPageParams mParams;
    /**
     * Created up front so later steps never read null, even when parsing the params fails and
     * buildVideoParams never fills it.
     */
    private VideoParams mVideoParams = new VideoParams();
    private ISplitPagePlayer mPlayer;
    private QAdBonusPagePlayerController mPlayerController;
    /**
     * True only when a local file was found. It decides whether the tip label is shown and is
     * passed along with event 8.
     */
    private boolean mIsVideoCached;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the entering page fades in; 0 means no exit animation.
        overridePendingTransition(R.anim.fade_in, 0);

        setFullScreen();
        setContentView(R.layout.qad_activity_ad_bonus_page);

        ViewGroup playerContainerView = findViewById(R.id.player_container_view);
        ViewGroup playerControllerView = findViewById(R.id.player_controller_view);

        // The order matters. parseParams sets mIsVideoCached before initTipsView reads it, the
        // player must exist before its controller, and startPlay runs last because it needs both
        // mVideoParams and mPlayer.
        parseParams();
        initSkipView();
        initTipsView();
        initPlayer(playerContainerView);
        if (mPlayer != null) {
            mPlayerController = new QAdBonusPagePlayerController(this, mPlayer, playerControllerView, mParams);
            PlayerEventObserver.register(mPlayerController);
        }

        startPlay();
    }

    private void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Newer API levels get the immersive flags. Older ones fall back to fewer flags,
                // and the oldest only hide the navigation bar.
                if (Build.VERSION.SDK_INT >= 19) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                } else if (Build.VERSION.SDK_INT >= 16) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        }
    }

    private void parseParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            QAdLog.e(TAG, "parseParams error, arguments is null!");
        } else {
            mParams = (QAdBonusPageParams) bundle.getSerializable(PARAM_PAGE_INFO);
            if (mParams == null) {
                QAdLog.e(TAG, "parseParams error, mParams is null!");
            } else {
                buildVideoParams();
            }
        }
    }

    private void buildVideoParams() {
        if (mParams != null) {
            mVideoParams.vid = mParams.getVid();
            mVideoParams.mute = mParams.isMutePlay();
            mVideoParams.volume = mParams.getVolumeRatio();
            // The local file is chosen over a vid lookup only if it exists on disk. Otherwise url
            // stays unset, and startPlay fetches it instead.
            if (QADUtil.isFileExist(mParams.getLocalVideoUrl())) {
                mVideoParams.url = mParams.getLocalVideoUrl();
                mIsVideoCached = true;
            }
        }
    }

    private void loadVideo() {
        StringBuilder info = StringOptimizer.obtainStringBuilder();
        info.append("loadVideo: ").append(mVideoParams.url);
        StringOptimizer.recycleStringBuilder(info);
        QAdLog.d(TAG, info.toString());

        if (mPlayer != null) {
            mPlayer.loadVideo(mVideoParams);

            // Event 8 is sent only after a load was requested, and it carries whether the file was
            // local.
            QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(this, 8, mIsVideoCached);
        }
    }

    private void requestVideoUrl(String vid) {
        if (TextUtils.isEmpty(vid)) {
            QAdLog.w(TAG, "requestVideoUrl fail: empty vid");
            return;
        }
        // The lookup does network and parsing work, so it runs off the UI thread. vid is
        // effectively final, which the anonymous class requires.
        QAdThreadManager.INSTANCE.execTask(new Runnable() {
            @Override
            public void run() {
                QAdVidUrlInfo info = new QAdVidUrlInfo(vid, DEFAULT_VID_DEFINITION);
                info.requestAndParseVideoInfo();
                ArrayList<QAdVidUrlInfo.Video> videoArrayList = info.getVideos();
                handlerVideoUrl(videoArrayList);
            }
        });
    }

    private void handlerVideoUrl(ArrayList<QAdVidUrlInfo.Video> videoArrayList) {
        // The result is posted back to the UI thread before mVideoParams or the player is touched.
        // Only the first entry is used, and a null or empty list leaves the page without a video.
        QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoArrayList == null || videoArrayList.size() == 0) {
                    return;
                }
                QAdVidUrlInfo.Video video = videoArrayList.get(0);
                mVideoParams.url = video.url;
                loadVideo();
            }
        });
    }

    private void initPlayer(ViewGroup containerView) {
        mPlayer = new QAdBonusPagePlayer();
        mPlayer.init(this, containerView);
    }

    /**
     * A non-empty url here means a local file was found. Otherwise the URL is fetched
     * asynchronously, and loadVideo runs later from handlerVideoUrl.
     */
    private void startPlay() {
        if (!TextUtils.isEmpty(mVideoParams.url)) {
            loadVideo();
        } else {
            // 非预加载逻辑，请求视频地址
            requestVideoUrl(mVideoParams.vid);
        }
    }

    private void initSkipView() {
        TextView skipView = newSkipView(this);
        FrameLayout.LayoutParams skipViewParams = newSkipViewParams();
        addContentView(skipView, skipViewParams);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSkip();
            }
        });
    }

    private TextView newSkipView(@NonNull final Context context) {
        QAdLog.i(TAG, "newSkipView");

        TextView skipView = new TextView(context);
        skipView.setText("跳过");
        skipView.setTextSize(14);
        skipView.setTextColor(Color.WHITE);
        skipView.setGravity(Gravity.CENTER);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(SKIP_BACKGROUND_COLOR));
        gradientDrawable.setCornerRadius(QADUtil.dip2px(4));
        // The stroke width is 3 raw pixels, unlike the corner radius, which is converted from dp.
        gradientDrawable.setStroke(3, Color.parseColor(SKIP_BACKGROUND_STROKE_COLOR));

        skipView.setBackgroundDrawable(gradientDrawable);
        return skipView;
    }

    private FrameLayout.LayoutParams newSkipViewParams() {
        // The button is 50 by 27 dp at the top right with 12 dp margins; its top margin grows by
        // the notch height when needed.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(QADUtil.dip2px(50), QADUtil.dip2px(27));
        int margin = QADUtil.dip2px(12);
        lp.setMargins(margin, changeTopMarginIfNeed(this, margin), margin, margin);
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        return lp;
    }

    private void initTipsView() {
        // Only a cached video shows the tip. It sits at the top left with 10 dp margins, opposite
        // the skip button.
        if (mIsVideoCached) {
            TextView textView = new TextView(this);
            textView.setText(TIPS_ALREADY_WIFI_PRELOAD);
            textView.setTextSize(10);
            textView.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            int margin = QADUtil.dip2px(10);
            lp.setMargins(margin, changeTopMarginIfNeed(this, margin), margin, margin);
            addContentView(textView, lp);
        }
    }

    /**
     * Adds the notch height to the given top margin only when every device check passes and
     * getNotchSize returns exactly two values, the second being the height. For example, 36 px
     * plus 80 px gives 116 px. Otherwise the margin is returned unchanged.
     */
    private int changeTopMarginIfNeed(Context context, int margin) {
        if (context != null && AdCheckUtils.isHuawei() &&
                AdCheckUtils.SupportHuaweiNotchInScreen(context)) {
            if (AdCheckUtils.shouldHandleHuaweiNotch()) {
                int[] hwNotchSize = AdCheckUtils.getNotchSize(context);
                if (hwNotchSize != null && hwNotchSize.length == 2) {
                    int hwNotchHeight = hwNotchSize[1];
                    margin = margin + hwNotchHeight;
                }
            }
        }
        return margin;
    }

    private void doSkip() {
        QAdLog.d(TAG, "doSkip");

        // Event 6 goes out before finish, so on the skip path onDestroy's event 7 follows it.
        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(this, 6, null);
        if (mPlayerController != null) {
            mPlayerController.notifySkipEvent();
        }
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are re-applied on every focus change, because non-sticky immersive mode is
        // cleared when the user reveals the system bars.
        setFullScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPlayer != null) {
            mPlayer.onPageStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.onPageResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.onPagePause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            mPlayer.onPageStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the player leaves the page, then the controller is
        // released, then event 7 is sent.
        if (mPlayer != null) {
            mPlayer.onPageOut();
        }

        if (mPlayerController != null) {
            mPlayerController.release();
        }

        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(this, 7, null);

        super.onDestroy();
    }
}
