/*
 * Hosts a player view that fills this frame layout and forwards setup calls to it, while
 * coordinating a max view display with a separately attached ad video view. A show request made
 * before that video view is attached is remembered with its listener and replayed from
 * onAdVideoViewAttached. Countdown updates and the scale animation are simply skipped while no
 * video view is attached.
 */
package com.tencent.qqlive.mediaad.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.mediaad.view.IQAdVideoView;
import com.tencent.qqlive.playerinterface.IQAdPlayerLayout;
import com.tencent.qqlive.playerinterface.IQAdPlayerView;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdPlayerLayout extends FrameLayout implements IQAdPlayerLayout {

    private static final String TAG = QAdPlayerLayout.class.getSimpleName();

    private IQAdVideoView mQAdVideoView;
    private IQAdPlayerView mQAdPlayerView;

    private boolean isMaxViewScaled;
    private boolean needShowMaxViewWhenAttach;
    private IQAdVideoView.QAdVideoViewForMaxViewListener videoViewForMaxViewListener;

    public QAdPlayerLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public QAdPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QAdPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setId(R.id.qad_player_layout_container_view);

        mQAdPlayerView = QAdPlayerUtils.createQAdPlayerView(context);

        // -1 by -1 means MATCH_PARENT on both sides, so the player view fills the layout,
        // centered.
        FrameLayout.LayoutParams params = new LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        addView(mQAdPlayerView.getPlayerView(), params);
    }

    public void setPlayerCallback(IQAdPlayerView.IQAdPlayerViewCallback callback) {
        mQAdPlayerView.setPlayerCallback(callback);
    }

    public void setVideoWidthAndHeight(int w, int h) {
        mQAdPlayerView.setVideoWidthAndHeight(w, h);
    }

    public IQAdPlayerView getQAdPlayerView() {
        return mQAdPlayerView;
    }

    public void readyRender() {
        // Runs through the thread manager's UI thread, so callers on other threads can use it. It
        // turns the background black, marks the player opaque and gives the player view focus.
        QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.BLACK);
                mQAdPlayerView.setOpaqueInfo(true);
                mQAdPlayerView.getPlayerView().requestFocus();
            }
        });
    }

    public void handlerMaxViewShowWhenViewAttach(IQAdVideoView.QAdVideoViewForMaxViewListener listener) {
        QAdLog.d(TAG, "handlerMaxViewShow");
        videoViewForMaxViewListener = listener;
        // The axis setting is applied before the attach check, so it takes effect even when the
        // show itself is deferred.
        mQAdPlayerView.setXYaxis(2);

        if (mQAdVideoView != null) {
            mQAdVideoView.handlerMaxViewShow(videoViewForMaxViewListener);
            QAdLog.i(TAG, "handlerMaxViewShow success");
        } else {
            needShowMaxViewWhenAttach = true;
            QAdLog.w(TAG, "handlerMaxViewShow fail: wait attach");
        }
    }

    public void handlerMaxViewCountDownUpdate(int seconds) {
        if (mQAdVideoView != null) {
            mQAdVideoView.handlerMaxViewCountDownUpdate(seconds);
            QAdLog.i(TAG, "handlerMaxViewCountDownUpdate:" + seconds);
        }
    }

    public void handlerMaxViewScaleAnim(long delayMillis) {
        QAdLog.d(TAG, "handlerMaxViewScaleAnim");
        // The flag is set and never cleared, so the animation runs at most once per layout. A call
        // made before attach does not set it, so a later call can still succeed.
        if (!isMaxViewScaled && mQAdVideoView != null) {
            isMaxViewScaled = true;
            mQAdVideoView.handlerMaxViewScaleAnim(delayMillis);
            QAdLog.i(TAG, "handlerMaxViewScaleAnim success");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change from zero is forwarded. For example, 0x0 to 1080x608 calls
        // setVideoWidthAndHeight(1080, 608), while a later change to 608x1080 is not passed on.
        if (oldw == 0 && oldh == 0 && mQAdPlayerView != null) {
            setVideoWidthAndHeight(w, h);
        }
    }

    @Override
    public void onAdVideoViewAttached(IQAdVideoView adVideoView) {
        if (adVideoView != null) {
            mQAdVideoView = adVideoView;
            // Replays a show that arrived before attach, then clears the flag so a later attach
            // does not show it again.
            if (needShowMaxViewWhenAttach) {
                mQAdVideoView.handlerMaxViewShow(videoViewForMaxViewListener);
                needShowMaxViewWhenAttach = false;
                QAdLog.i(TAG, "onViewAttachedToWindow handlerMaxViewShow");
            }
        }
    }

    @Override
    public void removeView(View view) {
        // Drops the video view reference only when that exact view is removed, but clears the max
        // view listener for any removed view.
        if (view == mQAdVideoView) {
            mQAdVideoView = null;
        }
        videoViewForMaxViewListener = null;
        super.removeView(view);
    }
}
