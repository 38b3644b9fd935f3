/*
 * A bold, centered text header for pull-to-refresh. setTips shows the given text and posts a
 * delayed task on the shared UI handler that calls the Callback's onTipsDismiss one second later.
 * onPullReset forwards to onTipsReset. The view never hides itself: the callback passed at
 * construction decides what dismissal and reset do. Of the pull listener events, only reset has
 * any effect.
 */
package com.tencent.dorlevel.widget.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.thread.ThreadManager;
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * 下拉刷新完成后显示提示文字的头部View
 */
public class PullRefreshTipsView extends FrameLayout implements PullRefreshLayout.OnPullListener {

    private TextView mTips;
    /**
     * Delay in milliseconds between the latest setTips call and the dismiss callback.
     */
    private static final long TIPS_SHOW_TIME = 1000;
    private Callback mCallback;
    /**
     * Kept as a single instance so that removeCallbacks in setTips can find and cancel the earlier
     * post.
     */
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCallback != null) {
                mCallback.onTipsDismiss();
            }
        }
    };

    public PullRefreshTipsView(Context context, PullRefreshLayout refreshLayout,
            Callback callback) {
        super(context);
        setBackgroundResource(R.drawable.re_refresh_tips_bg);

        mTips = new TextView(context);
        mTips.setTextColor(Color.argb(255, 51, 51, 51));
        mTips.setTextSize(13);
        mTips.setTypeface(Typeface.DEFAULT_BOLD);

        FrameLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(mTips, params);
        mCallback = callback;
    }

    public void setTips(CharSequence str) {
        mTips.setText(str);
        // Each call schedules a dismiss 1000 ms later. An earlier pending dismissal is
        // cancelled first.
        ThreadManager.INSTANCE.getUIHandler().removeCallbacks(mDismissRunnable);
        // Example: calls at 0 ms and 600 ms leave one pending dismiss, which fires at 1600 ms.
        ThreadManager.INSTANCE.getUIHandler().postDelayed(mDismissRunnable, TIPS_SHOW_TIME);
    }

    /**
     * Pull progress, hold and finish events are ignored.
     */
    @Override
    public void onPullChange(float showMore) {
    }

    @Override
    public void onPullHoldTrigger() {
    }

    @Override
    public void onPullHoldUnTrigger() {
    }

    @Override
    public void onPullHolding() {
    }

    @Override
    public void onPullFinish(boolean b) {
    }

    @Override
    public void onPullReset() {
        // With a null callback, both the dismiss and reset notifications do nothing.
        if (mCallback != null) {
            mCallback.onTipsReset();
        }
    }

    public interface Callback {

        void onTipsDismiss();

        void onTipsReset();
    }
}
