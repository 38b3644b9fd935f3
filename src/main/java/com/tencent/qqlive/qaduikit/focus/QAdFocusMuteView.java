/*
 * Provides a mute toggle for a focus ad. It inflates a layout holding one image view and swaps
 * that view's drawable between a sound-off and a sound-on icon according to the mute flag.
 */
package com.tencent.qqlive.qaduikit.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qqlive.qaduikit.R;

/**
 * 焦点图静音按钮
 */
public class QAdFocusMuteView extends FrameLayout {

    private ImageView mMuteView;

    public QAdFocusMuteView(Context context) {
        this(context, null);
    }

    public QAdFocusMuteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFocusMuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout and returns this, so the lookup
        // searches the children just added.
        View rootView = inflate(context, R.layout.qad_uv_focus_ad_mute_view, this);
        mMuteView = rootView.findViewById(R.id.qad_focus_mute_image_view);
    }

    /**
     * 设置静音状态
     */
    public void setMute(boolean isMute) {
        mMuteView.setImageResource(isMute ? R.drawable.qad_focus_ad_ic_sound_off :
                R.drawable.qad_focus_ad_ic_sound_on);
    }
}
