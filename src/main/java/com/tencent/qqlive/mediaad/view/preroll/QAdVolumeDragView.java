/*
 * Concrete preroll volume drag view: it inflates its own layout, binds the image and text fields
 * of QAdBaseVolumeDragView, and supplies the mute and sound drawable ids that the base class
 * shows.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.R;

/**
 * 视频前贴片的声音拖动View
 */

public class QAdVolumeDragView extends QAdBaseVolumeDragView {

    public QAdVolumeDragView(Context context) {
        super(context);
    }

    public QAdVolumeDragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QAdVolumeDragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context mContext) {
        // The context is stored before inflating, since inflate uses the field.
        this.mContext = mContext;
        inflate(this.mContext, R.layout.preroll_drag_volume_view, this);
        dragVolumeImg = (ImageView) findViewById(R.id.drag_volume_img);
        dragVolume = (TextView) findViewById(R.id.drag_volume_txt);
        // The base initView runs after both fields are bound.
        super.initView(mContext);
    }

    @Override
    public int getAdSoundMuteDrawable() {
        // Resource id returned here lets the base class switch icons without knowing this layout.
        return R.drawable.ad_sound_mute;
    }

    @Override
    public int getAdSoundDrawable() {
        return R.drawable.ad_sound;
    }


}
