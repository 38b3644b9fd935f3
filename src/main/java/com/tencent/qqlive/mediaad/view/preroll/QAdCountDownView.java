/*
 * Count-down view for pre-roll ads: it inflates its layout and binds the base class's count-down,
 * skip and warning-tip views. The enter-VIP view is inflated from a ViewStub the first time
 * initCustomView runs.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.R;

public class QAdCountDownView extends QAdBaseCountDownView {
    public QAdCountDownView(Context context) {
        super(context);
    }

    public QAdCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The fields are bound before super.init runs, so the base initialisation sees them
        // already set.
        inflate(context, R.layout.preroll_count_down_view, this);
        mWarnerTipButtonLayout = findViewById(R.id.warnertips_layout);
        mLcdTimeTextView = findViewById(R.id.lcd_time);
        // Sets the digit count of the count-down text to two.
        mLcdTimeTextView.setDigitNum(2);
        mSkipTextViewSeparator = findViewById(R.id.tv_separator);
        mSkipTextViewTip = findViewById(R.id.tv_skip_tips);
        mSkipTrueViewButtonLayout = findViewById(R.id.skip_true_view_layout);
        mSkipTextViewLeftTimeTip = findViewById(R.id.tv_left_time_tip);
        super.init(context);
    }

    @Override
    public void initCustomView() {
        super.initCustomView();
        intEnterVipPageView();
    }

    public void intEnterVipPageView() {
        // A ViewStub can be inflated only once and is then removed from the layout, so the null
        // check stops a second call from looking it up again.
        if (mEnterVipLayout == null) {
            mEnterVipLayout = ((ViewStub) findViewById(R.id.entervip_layout)).inflate();
            mEnterVipPageView = mEnterVipLayout.findViewById(R.id.tv_enter_vip_page);
        }
    }
}
