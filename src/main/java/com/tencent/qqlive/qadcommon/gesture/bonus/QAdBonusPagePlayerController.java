/*
 * Drives the player overlay of the bonus page: it wires touch and click listeners on the playing
 * and end views, shows a loading view, and reacts to PlayerEvent callbacks. onEvent turns start,
 * progress, completion and error ids into showing the playing view, updating a 0–100 progress bar
 * against the duration saved at start, switching to the end view, or showing a toast and finishing
 * the Activity 2 seconds later. A 5-second timeout begun in the constructor treats a video that
 * never started as failed. The touch coordinates from the last down and up events travel with each
 * action click to QAdDrawGestureManager.dispatchBonusPageEvent. release reports a close reason
 * when the video did not finish.
 */
package com.tencent.qqlive.qadcommon.gesture.bonus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.gesture.QAdDrawGestureManager;
import com.tencent.qqlive.qadcommon.split_page.player.ISplitPagePlayer;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEvent;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEventListener;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Map;

public class QAdBonusPagePlayerController implements View.OnClickListener, View.OnTouchListener,
        PlayerEventListener {

    private static final String TAG = "QAdBonusPagePlayerController";

    /**
     * Text of the toast shown on failure.
     */
    private static final String PLAY_FAILED_MSG = "视频加载失败";
    /**
     * Milliseconds between the failure toast and finishing the Activity.
     */
    private static final int PLAY_FAILED_CLOSE_DELAY_TIME = 2000;

    /**
     * If no start event arrives within this many milliseconds after construction, the page is
     * treated as failed.
     */
    private static final int PLAY_TIMEOUT_CLOSE_DELAY_TIME = 5000;

    private Context mActivityContext;
    private QAdBonusPageParams mPageParams;
    private ISplitPagePlayer mPlayer;

    // 触摸位置数据
    private float mTouchDownX;
    /**
     * With mTouchDownX, these hold the raw screen coordinates of the last ACTION_DOWN and
     * ACTION_UP on any view using this touch listener; makeClickInfo sends whatever values were
     * recorded last.
     */
    private float mTouchDownY;
    private float mTouchUpX;
    private float mTouchUpY;

    /**
     * Duration in milliseconds, taken from a start event's timeOffset; it stays 0 until a positive
     * value arrives, which keeps progress at 0.
     */
    private int mVideoDuration;
    private View mPlayingView;
    private View mPlayingActionButton;
    private ImageView mMuteView;

    private View mEndView;
    private View mEndActionButton;
    private View mReplayButton;

    private View mAdLoadingView;
    /**
     * Null when no service handler or loading service is configured; showLoading and hideLoading
     * then do nothing.
     */
    private QADServiceHandler.LoadingService mLoadingService;

    private ProgressBar mProgressBar;
    /**
     * Last mute state applied through setMuteStatus; the mute button toggles from this value.
     */
    private boolean mIsMute;

    /**
     * These four flags are only ever set to true; the timeout check reads the start flag, and
     * release reads the other three to pick a close reason.
     */
    private boolean mIsVideoPlayStart;// 是否开始播放
    private boolean mIsVideoPlayFailed;// 是否播放失败
    private boolean mIsVideoPlayFinish;// 是否播放结束
    private boolean mIsUserSkip;// 是否用户主动关闭

    /**
     * playerControllerView must contain every view id looked up below, because each result has a
     * listener set on it without a null check.
     */
    public QAdBonusPagePlayerController(Context activityContext, ISplitPagePlayer player,
            ViewGroup playerControllerView, QAdBonusPageParams pageParams) {
        mActivityContext = activityContext;
        mPlayer = player;
        mPageParams = pageParams;

        // 播放中View
        mPlayingView = playerControllerView.findViewById(R.id.player_playing_view);
        // The playing view and both action buttons use touch listeners rather than click
        // listeners, so raw coordinates are recorded before the action fires on ACTION_UP.
        mPlayingView.setOnTouchListener(this);
        mPlayingActionButton = playerControllerView.findViewById(R.id.player_playing_action_button);
        buildActionButtonStyle(mPlayingActionButton);
        mPlayingActionButton.setOnTouchListener(this);
        // The button is hidden only when params exist and ask for that; with null params it stays
        // visible and unstyled.
        if (mPageParams != null && !mPageParams.isShowActionButton()) {
            mPlayingActionButton.setVisibility(View.GONE);
        }
        mMuteView = playerControllerView.findViewById(R.id.player_mute_view);
        mMuteView.setOnClickListener(this);

        // 结束View
        mEndView = playerControllerView.findViewById(R.id.player_end_view);
        mEndActionButton = playerControllerView.findViewById(R.id.player_end_action_button);
        buildActionButtonStyle(mEndActionButton);
        mEndActionButton.setOnTouchListener(this);
        mReplayButton = playerControllerView.findViewById(R.id.player_end_replay_view);
        mReplayButton.setOnClickListener(this);

        mProgressBar = playerControllerView.findViewById(R.id.player_progress_bar);

        // loading
        initLoadingView(activityContext, playerControllerView);
        // Loading stays visible until the first start event reaches handlerPlayStart.
        showLoading();

        // 检查加载超时
        checkPlayTimeout();
    }

    /**
     * Corner radius 100 px gives rounded ends at common button heights; the color strings from the
     * params must be parseable by Color.parseColor.
     */
    private void buildActionButtonStyle(View actionButton) {
        if (actionButton == null || mPageParams == null) {
            return;
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(100);
        gd.setColor(Color.parseColor(mPageParams.getActionButtonBackgroundColor()));
        actionButton.setBackgroundDrawable(gd);
        // The same method styles both buttons, so the text view is looked up by the playing id
        // first and by the end id second.
        TextView actionText = actionButton.findViewById(R.id.player_playing_action_button_text);
        if (actionText == null) {
            actionText = actionButton.findViewById(R.id.player_end_action_button_text);
        }
        if (actionText != null) {
            actionText.setText(mPageParams.getActionButtonText());
            actionText.setTextColor(Color.parseColor(mPageParams.getActionButtonColor()));
        }
    }

    /**
     * The loading view comes from an optional service; it is added centered at wrap_content size
     * and starts hidden until showLoading.
     */
    private void initLoadingView(Context context, ViewGroup playerControllerView) {
        QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
        if (serviceHandler != null) {
            mLoadingService = serviceHandler.generateAdLoadingService();
            if (mLoadingService != null) {
                mAdLoadingView = mLoadingService.getLoadingView(context);
                if (mAdLoadingView != null) {
                    FrameLayout.LayoutParams mLoadingViewLp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    mLoadingViewLp.gravity = Gravity.CENTER;
                    playerControllerView.addView(mAdLoadingView, mLoadingViewLp);
                    mAdLoadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showLoading() {
        if (mLoadingService != null && mAdLoadingView != null) {
            mAdLoadingView.setVisibility(View.VISIBLE);
            mLoadingService.startLoading();
        }
    }

    private void hideLoading() {
        if (mLoadingService != null && mAdLoadingView != null) {
            mLoadingService.stopLoading();
            mAdLoadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Exactly one of the playing and end overlays is visible after this method or showEndView
     * runs.
     */
    private void showPlayingView() {
        if (mPlayingView != null) {
            mPlayingView.setVisibility(View.VISIBLE);
        }
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
    }

    private void showEndView() {
        if (mPlayingView != null) {
            mPlayingView.setVisibility(View.GONE);
        }
        if (mEndView != null) {
            mEndView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Schedules one check on the UI thread 5000 ms after construction; if no start event has
     * arrived by then and release has not yet cleared the context, the failure path runs.
     */
    private void checkPlayTimeout() {
        QAdThreadManager.INSTANCE.execOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                if (!mIsVideoPlayStart) {
                    if (null != mActivityContext) {
                        handlerPlayFailed();
                    }
                }
            }
        }, PLAY_TIMEOUT_CLOSE_DELAY_TIME);
    }


    // ---------------------------------------------------- 播放器事件 ----------------------------------------------------

    @Override
    public void onEvent(PlayerEvent playerEvent) {
        // Ids are matched as literals and must equal the player's EVENT_START (1),
        // EVENT_PROGRESS_UPDATE (14), EVENT_COMPLETE (4) and EVENT_ERROR (5); any other id is
        // ignored.
        switch (playerEvent.eventId) {
            case 1: // 开始播放
                handlerPlayStart();
                // Only a positive duration replaces the stored value, so a start event carrying 0
                // or -1 keeps the previous one.
                if (playerEvent.timeOffset > 0) {
                    mVideoDuration = playerEvent.timeOffset;
                }
                break;
            case 14: // 进度更新
                computeProgressAndUpdate(playerEvent.timeOffset);
                break;
            case 4: // 播放完成
                handlerPlayFinish();
                break;
            case 5: // 播放出错
                handlerPlayFailed();
                break;

        }
    }

    /**
     * 计算进度
     *
     * @param currentPosition 当前播放位置
     */
    private void computeProgressAndUpdate(int currentPosition) {
        // Integer percentage, truncated: a position of 4500 ms in a 15000 ms video gives 450000 /
        // 15000 = 30.
        int totalDuration = mVideoDuration;
        int progress = 0;
        if (totalDuration <= 0) {
            progress = 0;
        } else {
            progress = (currentPosition * 100) / totalDuration;
        }
        updateProgress(progress);
    }

    /**
     * 更新进度
     *
     * @param progress 进度
     */
    private void updateProgress(int progress) {
        if (mProgressBar != null) {
            // Clamping to 0–100 means a position slightly past the stored duration still shows
            // 100.
            if (progress < 0) {
                mProgressBar.setProgress(0);
            } else if (progress > 100) {
                mProgressBar.setProgress(100);
            } else {
                mProgressBar.setProgress(progress);
            }
        }
    }

    /**
     * Forwards the mute state to the player, swaps the icon, and records the state the mute button
     * toggles from.
     */
    private void setMuteStatus(boolean isMute) {
        if (mPlayer != null) {
            mPlayer.setOutputMute(isMute);
        }
        if (mMuteView != null) {
            mMuteView.setImageResource(isMute ? R.drawable.qad_muted : R.drawable.qad_un_mute);
        }
        mIsMute = isMute;
    }

    // ---------------------------------------------------- 事件处理 ----------------------------------------------------

    /**
     * 处理Touch事件
     *
     * @param v     触摸控件
     * @param event 事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every non-null event returns true, so the view keeps receiving the gesture through
        // ACTION_UP; moves and cancels are ignored.
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getRawX();
                mTouchDownY = event.getRawY();
                StringBuilder downBuilder = StringOptimizer.obtainStringBuilder().append("down x: ")
                        .append(mTouchDownX).append(", y: ").append(mTouchDownY);
                StringOptimizer.recycleStringBuilder(downBuilder);
                QAdLog.d(TAG, downBuilder.toString());
                break;
            case MotionEvent.ACTION_UP:
                mTouchUpX = event.getRawX();
                mTouchUpY = event.getRawY();
                StringBuilder upBuilder = StringOptimizer.obtainStringBuilder().append("up x: ").append(mTouchUpX)
                        .append(", y: ").append(mTouchUpY);
                StringOptimizer.recycleStringBuilder(upBuilder);
                QAdLog.d(TAG, upBuilder.toString());
                // The action fires on any ACTION_UP, however far it is from the down point.
                handlerActionClick(v);
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the mute and replay views are registered for clicks.
        if (v.getId() == R.id.player_mute_view) {
            handlerMuteClick();
        } else if (v.getId() == R.id.player_end_replay_view) {
            handlerReplayClick();
        }
    }

    /**
     * 处理点击事件
     *
     * @param view 点击控件
     */
    private void handlerActionClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.player_playing_view) {
            handlerPlayingFullscreenActionClick();
        } else if (view.getId() == R.id.player_playing_action_button) {
            handlerPlayingActionClick();
        } else if (view.getId() == R.id.player_end_action_button) {
            handlerEndActionClick();
        }
    }

    /**
     * 播放中点击
     */
    private void handlerPlayingActionClick() {
        // Event code 1 is sent for the playing-state button, 11 for the playing area and 2 for the
        // end button, each with the touch coordinates.
        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(mActivityContext,
                1, makeClickInfo());
    }

    /**
     * 播放中切换全屏点击
     */
    private void handlerPlayingFullscreenActionClick() {
        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(mActivityContext,
                11, makeClickInfo());
    }

    /**
     * 结束点击
     */
    private void handlerEndActionClick() {
        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(mActivityContext,
                2, makeClickInfo());
    }

    private Map<String, String> makeClickInfo() {
        // Each click gets a new map; the floats are written with String.valueOf, so 120.5 becomes
        // "120.5".
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("DOWN_X", String.valueOf(mTouchDownX));
        extraInfo.put("DOWN_Y", String.valueOf(mTouchDownY));
        extraInfo.put("UP_X", String.valueOf(mTouchUpX));
        extraInfo.put("UP_Y", String.valueOf(mTouchUpY));
        return extraInfo;
    }

    private void handlerAutoActionClick() {
        // Code 4 is sent with no extra info, and only from handlerPlayFinish when the params
        // request an action at video end.
        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(mActivityContext,
                4, null);
    }

    /**
     * 点击静音
     */
    private void handlerMuteClick() {
        // The toggle happens first so the event carries the new state: muting from unmuted sends
        // true.
        setMuteStatus(!mIsMute);
        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(mActivityContext,
                5, mIsMute);
    }

    /**
     * 点击重播
     */
    private void handlerReplayClick() {
        if (mPlayer != null) {
            mPlayer.restart();
        }
        // The playing view is shown at once rather than waiting for the start event that the
        // player's restart emits.
        showPlayingView();
        QAdDrawGestureManager.getInstance().dispatchBonusPageEvent(mActivityContext,
                3, null);
    }

    /**
     * 处理视频播放开始事件
     */
    private void handlerPlayStart() {
        // Setting this flag makes the pending timeout check do nothing.
        mIsVideoPlayStart = true;
        showPlayingView();
        hideLoading();
        // Mute is reapplied from the params on every start event, including after resume and
        // replay, which overrides an earlier toggle of the mute button.
        if (mPageParams != null && mPageParams.isMutePlay()) {
            setMuteStatus(true);
        } else {
            setMuteStatus(false);
        }
    }

    /**
     * 视频播放完毕
     */
    private void handlerPlayFinish() {
        // This flag makes release skip the close-reason event.
        mIsVideoPlayFinish = true;
        showEndView();
        // Code 9 reports whether the automatic action ran; when it did, code 4 is sent just before
        // it.
        if (mPageParams != null && mPageParams.isDoActionWhenVideoEnd()) {
            handlerAutoActionClick();
            QAdDrawGestureManager
                    .getInstance().dispatchBonusPageEvent(
                    mActivityContext, 9, true);
        } else {
            QAdDrawGestureManager
                    .getInstance().dispatchBonusPageEvent(
                    mActivityContext, 9, false);
        }
    }

    private void handlerPlayFailed() {
        mIsVideoPlayFailed = true;
        // With a context, the toast is shown and a finish is scheduled 2000 ms later; a context
        // that is not an Activity only gets the toast.
        if (null != mActivityContext) {
            Toast.makeText(mActivityContext, PLAY_FAILED_MSG, Toast.LENGTH_LONG).show();
            // 视频加载超时也关闭页面
            QAdThreadManager.INSTANCE.execOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    // The field is read when the delayed task runs, so a release in between (which
                    // nulls it) prevents the finish.
                    if (mActivityContext instanceof Activity) {
                        ((Activity) mActivityContext).finish();
                    }
                }
            }, PLAY_FAILED_CLOSE_DELAY_TIME);
        }
    }

    /**
     * 标记用户主动关闭
     */
    public void notifySkipEvent() {
        // Makes release report reason 2, unless playback failed, which takes precedence.
        mIsUserSkip = true;
    }

    public void release() {
        // Clearing the context disarms the pending timeout and finish tasks, because both check
        // this field when they run.
        mActivityContext = null;

        if (!mIsVideoPlayFinish) {
            // 关闭原因: 1 播放失败, 2 用户关闭, 3 其他
            int skipReason;
            // Failure wins over a user skip, and a user skip wins over "other"; for example, a
            // user closing after a failed load reports 1.
            if (mIsVideoPlayFailed) {
                skipReason = 1;
            } else if (mIsUserSkip) {
                skipReason = 2;
            } else {
                skipReason = 3;
            }
            // Code 10 carries the close reason; nothing is sent when the video finished.
            QAdDrawGestureManager
                    .getInstance().dispatchBonusPageEvent(mActivityContext,
                    10, skipReason);
        }
    }
}
