/*
 * Feedback row that inflates an icon, a title and a top divider into itself and forwards its
 * setters to those child views. The constructor chain ends in the three-argument form, which
 * inflates first and only then applies the optional XML attributes for text, icon, icon tint and
 * divider visibility, so the attributes can reach the child views.
 */
package com.tencent.qqlive.qaduikit.common.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.ColorUtils;

public class FeedBackItemView extends FrameLayout {

    private TXImageView mImage;
    private TextView mText;
    private View mDivision;

    public FeedBackItemView(@NonNull Context context) {
        this(context, null);
    }

    public FeedBackItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedBackItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.qad_layout_feedback_item, this);
        mImage = (TXImageView) findViewById(R.id.user_action_image);
        mText = (TextView) findViewById(R.id.user_action_title);
        mDivision = findViewById(R.id.user_action_division);
        initAttrs(context, attrs);
    }

    /**
     * Attributes absent from XML keep the layout's own text and image, since null text and
     * resource id 0 are skipped; divider visibility has no such guard and defaults to 0, which is
     * View.VISIBLE.
     */
    private void initAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeedBackItemView);
        String text = typedArray.getString(R.styleable.FeedBackItemView_text);
        int imageRes = typedArray.getResourceId(R.styleable.FeedBackItemView_img, 0);
        int division_visibility = typedArray.getInt(R.styleable.FeedBackItemView_division_visibility, 0);
        // Read as a color resource id, resolved later by setImageColor(int).
        int color = typedArray.getResourceId(R.styleable.FeedBackItemView_img_color, 0);
        typedArray.recycle();
        if (text != null) {
            setText(text);
        }

        if (imageRes != 0) {
            setImageResource(imageRes);
        }
        if (color != 0) {
            setImageColor(color);
        }
        setTopDivisionVisibility(division_visibility);
    }

    public void setImageResource(@DrawableRes int resId) {
        mImage.setImageResource(resId);
    }

    public void setImageDrawable(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
    }

    /**
     * Resolves the resource to an ARGB int and formats it as a '#'-prefixed hex string for
     * TXImageView, e.g. opaque red 0xFFFF0000 becomes "#ffff0000".
     */
    public void setImageColor(@ColorRes int color) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("#").append(Integer.toHexString(ColorUtils.getColor(color)));
        StringOptimizer.recycleStringBuilder(builder);
        mImage.setImageColor(builder.toString());
    }

    public void setImageColor(String color) {
        mImage.setImageColor(color);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTopDivisionVisibility(int visibility) {
        mDivision.setVisibility(visibility);
    }
}
