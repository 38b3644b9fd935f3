package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in (the ad SDK's base of the pre-roll countdown view, missing from the tree): holds the parts a countdown
 * layout binds (warner tip, LCD time, skip tips, true-view skip, enter-VIP) and builds the view on creation; a
 * subclass inflates its layout and binds them in init, then its custom views.
 */
public abstract class QAdBaseCountDownView extends FrameLayout {
    protected View mWarnerTipButtonLayout;
    protected QAdBaseLCDDigits mLcdTimeTextView;
    protected TextView mSkipTextViewSeparator;
    protected TextView mSkipTextViewTip;
    protected View mSkipTrueViewButtonLayout;
    protected TextView mSkipTextViewLeftTimeTip;
    protected View mEnterVipLayout;
    protected View mEnterVipPageView;

    public QAdBaseCountDownView(Context context) {
        super(context);
        init(context);
    }

    public QAdBaseCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        initCustomView();
    }

    public void initCustomView() {
    }
}
