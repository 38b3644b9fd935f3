/*
 * Builds the floating card that slides in over the immersive ad: an icon, a title, a subtitle, a
 * close button and a progress-style action button, inflated from one layout. Both constructors run
 * init, which finds the children and sets the button's sizes and default colors. The setters then
 * forward content and colors to those children. QAdImmersiveView moves the card in and out by
 * changing its left padding and wires its clicks through setClick.
 */
package com.tencent.qqlive.qaduikit.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdActionButtonProgressView;
import com.tencent.qqlive.utils.ColorUtils;

public class QAdImmersiveFloatCardView extends RelativeLayout {

    private TXImageView mImmersiveFloatCardIcon;
    private TextView mImmersiveFloatCardTitle;
    private TextView mImmersiveFloatCardSubTitle;
    private ImageView mImmersiveFloatCardCloseBtn;
    private QAdActionButtonProgressView mImmersiveFloatCardActionBtn;

    public QAdImmersiveFloatCardView(Context context) {
        super(context);
        init(context);
    }

    public QAdImmersiveFloatCardView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        // Must run before the lookups below, because they search the children this inflate
        // attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.qad_immersive_float_card, this);
        mImmersiveFloatCardIcon = (TXImageView) findViewById(R.id.immersive_float_card_icon);
        mImmersiveFloatCardTitle = (TextView) findViewById(R.id.immersive_float_card_title);
        mImmersiveFloatCardSubTitle = (TextView) findViewById(R.id.immersive_float_card_subtitle);
        // This id is spelled "immersion", unlike the other ids here, so it must match the layout
        // as written.
        mImmersiveFloatCardCloseBtn = (ImageView) findViewById(R.id.immersion_float_card_close);
        mImmersiveFloatCardActionBtn = (QAdActionButtonProgressView) findViewById(R.id.immersive_float_card_action_btn);
        // The sizes and radius are the shared constants from QAdImmersiveView, which keeps this
        // button the same size as the other two.
        mImmersiveFloatCardActionBtn.updateTextSizeAndIconSize(QAdImmersiveView.IMMERSIVE_ACT_BTN_TEXT_SIZE,
                QAdImmersiveView.IMMERSIVE_ACT_BTN_ICON_WIDTH, QAdImmersiveView.IMMERSIVE_ACT_BTN_ICON_HEIGHT,
                QAdImmersiveView.IMMERSIVE_ACT_BTN_BG_RADIUS);
        // updateActionColor takes a string, so the color int is written as "#" followed by its hex
        // digits; for example, 0xFFFFFFFF becomes "#ffffffff".
        StringBuilder actionColorStringBuilder = StringOptimizer.obtainStringBuilder()
                .append("#").append(Integer.toHexString(getResources().getColor(R.color.skin_cf1)));
        StringOptimizer.recycleStringBuilder(actionColorStringBuilder);
        String actionColor = actionColorStringBuilder.toString();
        mImmersiveFloatCardActionBtn.updateActionColor(actionColor);
        // The background comes from bottom_progress_bg, whereas the end mask button uses
        // skin_button_bgc1.
        mImmersiveFloatCardActionBtn.updateActionBgColor(ColorUtils.getColor(R.color.bottom_progress_bg));
        mImmersiveFloatCardActionBtn.updateBtnHighLightColor(ColorUtils.getColor(R.color.skin_cb));
        // Starts fully filled, so the highlight color covers the whole button.
        mImmersiveFloatCardActionBtn.updateBtnProgress(100);
    }

    public void setImmersiveFloatCardIcon(String appIcon){
        mImmersiveFloatCardIcon.updateImageView(appIcon, 0);
    }

    public void setImmersiveFloatCardTitle(String title){
        mImmersiveFloatCardTitle.setText(title);
    }

    public void setImmersiveFloatCardSubTitle(String subTitle){
        mImmersiveFloatCardSubTitle.setText(subTitle);
    }

    public void setImmersiveFloatCardActionBtnTv(String buttonText){
        mImmersiveFloatCardActionBtn.updateActionTv(buttonText);
    }

    public void setImmersiveFloatCardActionBtnIcon(String iconUrl, int placeHolder){
        mImmersiveFloatCardActionBtn.updateActionIcon(iconUrl, placeHolder);
    }

    public void setImmersiveFloatCardActionBtnBgHighLightColor(@ColorInt int bgHighLightColor){
        mImmersiveFloatCardActionBtn.updateBtnHighLightColor(bgHighLightColor);
    }

    public void setImmersiveFloatCardActionBtnBgProgress(float progress){
        mImmersiveFloatCardActionBtn.updateBtnProgress(progress);
    }

    /**
     * The close button shares the one listener with the other children, so the caller tells them
     * apart by the view passed in. Giving the root a listener makes the card clickable, so taps
     * between children stop at the card.
     */
    public void setClick(OnClickListener listener){
        mImmersiveFloatCardIcon.setOnClickListener(listener);
        mImmersiveFloatCardTitle.setOnClickListener(listener);
        mImmersiveFloatCardSubTitle.setOnClickListener(listener);
        mImmersiveFloatCardActionBtn.setOnClickListener(listener);
        mImmersiveFloatCardCloseBtn.setOnClickListener(listener);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费点击，阻止事件向下层传递
            }
        });
    }
}
