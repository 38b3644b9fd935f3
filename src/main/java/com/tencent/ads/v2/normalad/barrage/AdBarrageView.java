/*
 * Builds, in code, a white card with rounded ends that shows one ad in a horizontal row: a 26dp
 * icon with a small blue label over its bottom-right corner, a title of up to two lines that takes
 * the spare width, and an orange link with an arrow image from assets. Both constructors build the
 * whole child tree first. setData then puts the AdItem's image and title into it, so views made by
 * create are ready to show. The item is kept so that click and detach handlers can read it back.
 */
package com.tencent.ads.v2.normalad.barrage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.ads.data.AdItem;
import com.tencent.ads.utility.Utils;

public class AdBarrageView extends LinearLayout {

    private ImageView iconIv;
    private TextView descTv;
    private TextView moreTv;
    /**
     * Holds the last item passed to setData and is returned unchanged by getData; it stays null
     * until setData runs.
     */
    private AdItem data;

    public AdBarrageView(Context context) {
        this(context, null);
    }

    /**
     * Runs initView right away, so iconIv and descTv exist before setData can be called.
     */
    public AdBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static AdBarrageView create(Context context, AdItem data) {
        AdBarrageView adView = new AdBarrageView(context);
        adView.setData(data);
        return adView;
    }

    /**
     * A LinearLayout is horizontal by default, so the order of the addView calls gives the
     * left-to-right order: icon frame, title, link.
     */
    public void initView() {
        FrameLayout fl = new FrameLayout(getContext());
        int size = Utils.dip2px(26);
        // The frame is a 26dp square with a 2dp margin on every side; the icon and the label are
        // stacked inside it.
        LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        int margin = Utils.dip2px(2);
        lp.setMargins(margin, margin, margin, margin);
        fl.setLayoutParams(lp);

        iconIv = new CircleImageView(getContext());
        iconIv.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        iconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fl.addView(iconIv);

        // Added to the frame after the icon, so the FrameLayout draws it on top of the image.
        TextView adMarkTv = new TextView(getContext());
        adMarkTv.setTextColor(Color.WHITE);
        int adColor = Color.parseColor("#0d8bf4");
        adMarkTv.setBackgroundColor(adColor);
        adMarkTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        adMarkTv.setLayoutParams(flp);
        adMarkTv.setPadding(Utils.dip2px(2), 0, Utils.dip2px(2), 0);
        fl.addView(adMarkTv);
        adMarkTv.setText("广告");
        // A 1dp radius with the same blue fill gives the label slightly rounded corners.
        makeBgCorner(adMarkTv, Utils.dip2px(1), adColor);

        addView(fl);

        descTv = new TextView(getContext());
        descTv.setMaxLines(2);
        // A width of 0 with weight 1 gives the title all the width left between icon and link, so
        // a long title wraps to its two lines and does not push the link off the card.
        LayoutParams clp = new LinearLayout.LayoutParams(0,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        clp.weight = 1;
        clp.leftMargin = Utils.dip2px(5);
        clp.rightMargin = margin;
        clp.topMargin = Utils.dip2px(4);
        clp.bottomMargin = Utils.dip2px(4);
        descTv.setLayoutParams(clp);
        descTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        descTv.setTextColor(Color.BLACK);
        addView(descTv);

        moreTv = new TextView(getContext());

        moreTv.setText("详情");
        moreTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        moreTv.setTextColor(Color.parseColor("#ff7700"));
        LayoutParams dlp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dlp.setMargins(margin, margin, Utils.dip2px(7), margin);
        Drawable drawable = Utils.drawableFromAssets("images/qqlive/ad_arrow.png", Utils.sDensity / 2.0F);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set here
        // from the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        moreTv.setLayoutParams(dlp);
        moreTv.setCompoundDrawables(null, null, drawable, null);
        // This padding is 2 raw pixels, not converted from dp like the other spacings.
        moreTv.setCompoundDrawablePadding(2);
        addView(moreTv);

        setGravity(Gravity.CENTER_VERTICAL);
        // A 16dp corner radius on the white card itself.
        makeBgCorner(this, Utils.dip2px(16), Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The 1px stroke uses the fill color, so it adds no visible border. setBackground only exists
     * from API 16, so older devices use setBackgroundDrawable.
     */
    private void makeBgCorner(View view, int radius, int color) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(color);
        backgroundDrawable.setCornerRadius(radius);
        backgroundDrawable.setStroke(1, color);
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(backgroundDrawable);
        } else {
            view.setBackground(backgroundDrawable);
        }
    }

    public void setData(AdItem data) {
        this.data = data;
        iconIv.setImageBitmap(data.getAdImage());
        descTv.setText(data.getTitle());
    }

    public AdItem getData() {
        return data;
    }
}
