/*
 * Base for the volume-drag overlay: it turns a volume fraction into a percentage label and
 * switches between the sound icon and the mute icon. Subclasses set dragVolume and dragVolumeImg
 * and supply the two drawables.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;

public abstract class QAdBaseVolumeDragView extends LinearLayout implements IQAdVolumeDragView {

    protected Context mContext;
    protected TextView dragVolume;
    protected ImageView dragVolumeImg;

    public QAdBaseVolumeDragView(Context context) {
        super(context);
        initView(context);
    }

    public QAdBaseVolumeDragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QAdBaseVolumeDragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        this.mContext = context;
    }

    /**
     * The label truncates percent * 100, so 0.5 gives "50%" and 0.999 gives "99%". The icon
     * follows volume on its own: any value above 0 shows the sound drawable, and 0 or below shows
     * the mute drawable.
     */
    @Override
    public void refreshVolume(float percent, float volume) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(Integer.toString((int) (percent * 100)))
                .append("%");
        StringOptimizer.recycleStringBuilder(builder);
        String str = builder.toString();
        if (dragVolume != null) {
            dragVolume.setText(str);
        }

        if (dragVolumeImg != null) {
            if (volume > 0) {
                dragVolumeImg.setImageResource(getAdSoundDrawable());
            } else {
                dragVolumeImg.setImageResource(getAdSoundMuteDrawable());
            }
        }
    }
}
