/*
 * Builds the cover shown when the immersive ad video ends: a poster, a rounded app icon, a title,
 * a subtitle, a progress-style action button and a replay text view, all inflated from one layout.
 * Both constructors call init, which finds the children and gives the button its fixed sizes and
 * default colors, so every setter below relies on init having run. The setters pass strings,
 * colors and fill progress on to those children. setClick sends taps on all of them to the one
 * listener that QAdImmersiveView hands in.
 */
package com.tencent.qqlive.qaduikit.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.facebook.drawee.drawable.ScalingUtils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdActionButtonProgressView;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;

public class QAdImmersiveEndMaskView extends RelativeLayout {

    private TXImageView mImmersiveEndMaskAppIcon;
    private TXImageView mImmersiveEndMaskPlayerPoster;
    private TextView mImmersiveEndMaskTitle;
    private TextView mImmersiveEndMaskSubTitle;
    private QAdActionButtonProgressView mImmersiveEndMaskActionBtn;
    private TextView mImmersiveEndMaskReplayIcon;

    public QAdImmersiveEndMaskView(Context context) {
        super(context);
        init(context);
    }

    public QAdImmersiveEndMaskView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    /**
     * Inflates into this view itself, so the findViewById lookups below can only succeed after
     * this line.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.qad_immersive_end_mask, this);
        mImmersiveEndMaskPlayerPoster = (TXImageView) findViewById(R.id.immersive_end_mask_player_poster);
        mImmersiveEndMaskPlayerPoster.setPressDarKenEnable(false);
        mImmersiveEndMaskAppIcon = (TXImageView) findViewById(R.id.immersive_end_mask_icon);
        mImmersiveEndMaskAppIcon.setImageShape(TXImageView.TXImageShape.ROUND_CORNER);
        // Radius is 16dp converted to pixels and applies to the app icon only; the poster keeps
        // its default shape.
        mImmersiveEndMaskAppIcon.setCornersRadius(AppUIUtils.dip2px(16));
        mImmersiveEndMaskAppIcon.setPressDarKenEnable(false);
        mImmersiveEndMaskTitle = (TextView) findViewById(R.id.immersive_end_mask_title);
        mImmersiveEndMaskSubTitle = (TextView) findViewById(R.id.immersive_end_mask_subtitle);
        mImmersiveEndMaskActionBtn = (QAdActionButtonProgressView) findViewById(R.id.immersive_end_mask_action_btn);
        // Uses the same size and radius constants as the bottom bar button and the float card
        // button in QAdImmersiveView, so all three buttons match.
        mImmersiveEndMaskActionBtn.updateTextSizeAndIconSize(QAdImmersiveView.IMMERSIVE_ACT_BTN_TEXT_SIZE,
                QAdImmersiveView.IMMERSIVE_ACT_BTN_ICON_WIDTH, QAdImmersiveView.IMMERSIVE_ACT_BTN_ICON_HEIGHT,
                QAdImmersiveView.IMMERSIVE_ACT_BTN_BG_RADIUS);
        // The button's text color setter takes a string, so the resource color int becomes "#"
        // plus its hex digits; an opaque white 0xFFFFFFFF turns into "#ffffffff".
        StringBuilder actionColorStringBuilder = StringOptimizer.obtainStringBuilder()
                .append("#").append(Integer.toHexString(getResources().getColor(R.color.skin_cf1)));
        StringOptimizer.recycleStringBuilder(actionColorStringBuilder);
        String actionColor = actionColorStringBuilder.toString();
        mImmersiveEndMaskActionBtn.updateActionColor(actionColor);
        mImmersiveEndMaskActionBtn.updateActionBgColor(ColorUtils.getColor(R.color.skin_button_bgc1));
        mImmersiveEndMaskActionBtn.updateBtnHighLightColor(ColorUtils.getColor(R.color.skin_cb));
        // Starts fully filled at 100, the same value QAdImmersiveView uses to show the highlight,
        // while the bottom bar button starts at 0.
        mImmersiveEndMaskActionBtn.updateBtnProgress(100);
        mImmersiveEndMaskReplayIcon = (TextView) findViewById(R.id.immersive_ad_end_replay_view);
    }

    public void setImmersiveEndMaskAppIcon(String appIcon){
        mImmersiveEndMaskAppIcon.updateImageView(appIcon, 0);
    }

    public void setImmersiveEndMaskTitle(String title){
        mImmersiveEndMaskTitle.setText(title);
    }

    public void setImmersiveEndMaskSubTitle(String subTitle){
        mImmersiveEndMaskSubTitle.setText(subTitle);
    }

    public void setImmersiveEndMaskPlayerPoster(String playerPoster){
        // FIT_CENTER scales the whole poster to fit inside the view without cropping.
        mImmersiveEndMaskPlayerPoster.updateImageView(playerPoster, ScalingUtils.ScaleType.FIT_CENTER, 0);
    }

    public void setImmersiveEndMaskActionBtnText(String buttonText){
        mImmersiveEndMaskActionBtn.updateActionTv(buttonText);
    }

    public void setImmersiveEndMaskActionBtnIcon(String iconUrl, int placeHolder){
        mImmersiveEndMaskActionBtn.updateActionIcon(iconUrl, placeHolder);
    }

    public void setImmersiveEndMaskActionBtnBgColor(@ColorInt int bgColor){
        mImmersiveEndMaskActionBtn.updateActionBgColor(bgColor);
    }

    public void setImmersiveEndMaskActionBtnBgHighLightColor(@ColorInt int bgHighLightColor){
        mImmersiveEndMaskActionBtn.updateBtnHighLightColor(bgHighLightColor);
    }

    public void setEndMaskActionBtnBgProgress(float progress){
        mImmersiveEndMaskActionBtn.updateBtnProgress(progress);
    }

    /**
     * Every child gets the same listener, so the listener has to tell them apart by the view it
     * receives. Setting a listener on the root also makes the mask clickable, so taps on its empty
     * areas end here instead of reaching the views behind it.
     */
    public void setClick(OnClickListener listener){
        mImmersiveEndMaskAppIcon.setOnClickListener(listener);
        mImmersiveEndMaskTitle.setOnClickListener(listener);
        mImmersiveEndMaskSubTitle.setOnClickListener(listener);
        mImmersiveEndMaskActionBtn.setOnClickListener(listener);
        mImmersiveEndMaskReplayIcon.setOnClickListener(listener);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费点击，阻止事件向下层传递
            }
        });
    }
}
