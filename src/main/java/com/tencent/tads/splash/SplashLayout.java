/*
 * Builds the splash screen's view tree in code and hands out its child views. getImageLayout
 * creates a new root FrameLayout, adds the welcome image, then calls createAdInfoUI to stack the
 * optional bottom logo and a hidden top-left info row on top. layoutSkip then adds a skip control
 * to that same root, so it must run after getImageLayout. Every builder writes into the shared
 * fields, and each rebuild replaces them, so views fetched through the getters belong to the
 * newest tree only.
 */
package com.tencent.tads.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.manager2.AdCoreManager;
import com.tencent.tads.util.TadUtil;
import com.tencent.tads.view.SplashImageView;

public final class SplashLayout {
    private Context context;
    private ImageView welcomeImageView;
    private View bottomLogo;
    private LinearLayout infoLayout;
    private StrokeTextView primaryText;
    private StrokeTextView secondaryText;
    private View skipView;
    private FrameLayout.LayoutParams skipParams;
    private FrameLayout.LayoutParams logoParams;
    /**
     * Replaced on every getImageLayout call; createAdInfoUI and layoutSkip add their children to
     * whichever instance is current.
     */
    private FrameLayout imageLayout;

    public SplashLayout(Context context) {
        this.context = context;
    }

    public ImageView getWelcomeImageView() {
        return welcomeImageView;
    }

    public View getBottomLogo() {
        return bottomLogo;
    }

    public StrokeTextView getSecondaryText() {
        return secondaryText;
    }

    public StrokeTextView getPrimaryText() {
        return primaryText;
    }

    public View getSkipView() {
        return skipView;
    }

    /**
     * Also replaces welcomeImageView, infoLayout and both text views, so references taken from an
     * earlier call point into the previous tree.
     */
    public FrameLayout getImageLayout() {
        imageLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        welcomeImageView = createWelcomeImage();

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("getImageLayout, mWelcomeImgView.visibility: ");
        sb.append(welcomeImageView == null ? "null" : String.valueOf(welcomeImageView.getVisibility()));
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d("SplashLayout", sb.toString());

        // The log line above records the image's visibility before it is forced to VISIBLE here.
        welcomeImageView.setVisibility(View.VISIBLE);
        imageLayout.addView(welcomeImageView, params);

        // Runs after the image is added because a FrameLayout draws later children on top, so the
        // logo and info row overlay the image.
        createAdInfoUI();

        return imageLayout;
    }

    /**
     * Does nothing before the first getImageLayout call, while welcomeImageView is still null.
     */
    public void hideWelcomeImage() {
        if (welcomeImageView != null) {
            welcomeImageView.setVisibility(View.GONE);
        }
    }

    private ImageView createWelcomeImage() {
        return new SplashImageView(context);
    }

    private void createAdInfoUI() {
        // Reads the flag held in SplashState, not the same-named flag in SplashConfig.
        boolean needLogo = SplashState.needLogoCover;
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("createAdInforUI, mBottomLogo: ");
        sb.append(bottomLogo);
        sb.append(", needLogoCover: ");
        sb.append(needLogo);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d("SplashLayout", sb.toString());

        // The logo is attached only when already set; the click listener is added only when the
        // cover flag is on.
        if (null != bottomLogo) {
            if (needLogo) {
                bottomLogo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        SLog.d("SplashLayout", "logo is clicked!");
                    }
                });
            }

            // Created once and reused, so every rebuilt root places the logo with the same
            // bottom-aligned params.
            if (logoParams == null) {
                logoParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                logoParams.gravity = Gravity.BOTTOM;
            }
            // A view can have only one parent, so it is detached from any earlier root before
            // being added to the new one; it then stays hidden until shown elsewhere.
            TadUtil.removeFromParent(bottomLogo);
            imageLayout.addView(bottomLogo, logoParams);
            bottomLogo.setVisibility(View.GONE);
        }

        // Hidden until showAdInfo; its two texts are also GONE, so each must be made visible on
        // its own as well.
        infoLayout = new LinearLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setVisibility(View.GONE);
        params.gravity = Gravity.LEFT | Gravity.TOP;

        int margin = TadUtil.dip2px(10);
        params.setMargins(margin, margin, margin, margin);

        primaryText = new StrokeTextView(context);
        primaryText.setTextSize(10);
        primaryText.setTextColor(Color.WHITE);
        primaryText.setVisibility(View.GONE);
        int dp2 = TadUtil.dip2px(2);
        // The 2dp right padding separates the primary text from the secondary text placed after it
        // in the horizontal row.
        primaryText.setPadding(0, 0, dp2, 0);
        infoLayout.addView(primaryText);

        secondaryText = new StrokeTextView(context);
        secondaryText.setTextSize(10);
        secondaryText.setTextColor(Color.parseColor("#7fffffff"));
        secondaryText.setVisibility(View.GONE);
        infoLayout.addView(secondaryText);

        imageLayout.addView(infoLayout, params);
    }

    /**
     * canSkipTime is added straight to a pixel margin, so it acts as an extra bottom offset in
     * pixels as well as the switch between the two skip styles.
     */
    public void layoutSkip(int canSkipTime, String desc) {
        // If a skip view already exists, it is only moved to the current root, and the new
        // canSkipTime and desc are ignored.
        if (skipView != null && skipParams != null) {
            TadUtil.removeFromParent(skipView);
        } else {
            if (canSkipTime > 0 && AdCoreManager.getInstance().isReady()) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("layoutSkip isUseOrderSkip = true, ");
                sb.append("bottomMargin: ");
                sb.append(canSkipTime);
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d("SplashLayout", sb.toString());

                skipParams = new FrameLayout.LayoutParams(TadUtil.dip2px(60),
                        TadUtil.dip2px(36));

                int margin = TadUtil.dip2px(10);
                // Example: canSkipTime 50 gives a bottom margin of 50 + dip2px(10); the right
                // margin set here is then overwritten with 13dp.
                skipParams.setMargins(margin, margin, margin, canSkipTime + margin);
                skipParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                skipParams.rightMargin = TadUtil.dip2px(13);

                TextView tv = new TextView(context);
                String msg = "跳过";
                // A null or whitespace-only desc keeps the default label.
                if (desc != null && desc.trim().length() > 0) {
                    msg = desc;
                }
                tv.setText(msg);
                tv.setTextSize(14);
                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);
                GradientDrawable normal = new GradientDrawable();
                normal.setColor(Color.parseColor("#72000000"));
                normal.setCornerRadius(TadUtil.dip2px(4));
                // The stroke width is 3 raw pixels, unlike the other sizes, which are converted
                // from dp.
                normal.setStroke(3, Color.parseColor("#99ffffff"));
                tv.setBackgroundDrawable(normal);
                skipView = tv;
            } else {
                // Used when canSkipTime is not positive or AdCoreManager is not ready: an image in
                // a padded transparent container at the top right.
                LinearLayout layout = new LinearLayout(context);
                layout.setBackgroundColor(Color.TRANSPARENT);
                skipParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                skipParams.gravity = Gravity.TOP | Gravity.RIGHT;
                skipParams.topMargin = TadUtil.dip2px(3);
                skipParams.rightMargin = TadUtil.dip2px(3);
                int padding = TadUtil.dip2px(10);
                layout.setPadding(padding, padding, padding, padding);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        TadUtil.dip2px(71), TadUtil.dip2px(21));
                ImageView iv = new ImageView(context);
                String skipIcon = "splash/images/ad_skip.png";
                Drawable drawable = TadUtil.drawableFromAssets(skipIcon, 1.0F);
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("layoutSkip isUseOrderSkip = false, ");
                sb.append("skipDrawable: ");
                sb.append(drawable);
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d("SplashLayout", sb.toString());
                iv.setBackgroundDrawable(drawable);

                layout.addView(iv, lp);
                // Unlike the text variant, this one starts GONE, so the caller must reveal it.
                layout.setVisibility(View.GONE);
                skipView = layout;
            }
        }

        // imageLayout must already exist, so getImageLayout has to run before this.
        imageLayout.addView(skipView, skipParams);
    }

    public void showAdInfo() {
        if (infoLayout != null) {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

}
