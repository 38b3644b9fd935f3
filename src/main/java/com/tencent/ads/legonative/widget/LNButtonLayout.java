/*
 * Builds a FrameLayout holding one centred TextView that serves as a button, styled from a list of
 * named properties. applyProperties writes text, text colour and font size straight onto the
 * TextView. Size, fill colour and border are gathered in locals and applied together at the last
 * list entry, after which a click listener is installed if a click URL was given. Events go
 * through the EventController found for this view: event 31000 is posted on attach, and a click
 * posts 20010 carrying the URL.
 */
package com.tencent.ads.legonative.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.ads.legonative.LNProperty;
import com.tencent.ads.legonative.LNRenderer;
import com.tencent.ads.legonative.LNWidget;
import com.tencent.ads.legonative.event.EventController;
import com.tencent.ads.legonative.event.EventMessage;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

public class LNButtonLayout extends FrameLayout implements LNWidget{
    private String widgetId = Utils.makeWidgetId(this);


    /**
     * Created and added in the constructor, so it is never null here even though applyProperties
     * checks it.
     */
    private TextView mButton;
    /**
     * Read when a click happens, not when the listener is made, so a later applyProperties that
     * sets a new non-blank URL changes what the existing listener posts.
     */
    private String clickUrl;
    /**
     * Zero means unset; the getters then fall back to the device size.
     */
    private int width;
    private int height;

    public LNButtonLayout(Context context) {
        super(context);
        mButton = new TextView(context);
        mButton.setGravity(Gravity.CENTER);
        addView(mButton);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventController controller = EventController.find(this);
        if(controller != null) {
            // Posted as soon as the view is attached, with this layout as the message.
            // LNGalleryView forwards a 31000 from its first page, so a button used as that page
            // triggers the forward.
            controller.postEvent(EventMessage.makeEvent(31000, this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void applyProperties(List<LNProperty> properties) {
        // The final styling step runs inside the loop on the last index, so an empty list must
        // return here or nothing would be styled.
        if(properties == null || properties.isEmpty()) {
            return;
        }
        // These accumulate across iterations because size, fill and border are applied only once,
        // after every property has been seen.
        int btnHeight = 0;
        int btnWidth = 0;
        int color = Color.TRANSPARENT;
        int borderColor = Color.WHITE;
        int borderWidth = 0;
        for(int i = 0; i < properties.size(); i++) {
            LNProperty property = properties.get(i);
            if("title".equals(property.getName())) {
                String title = (String)property.getValueString();
                if(!TextUtils.isEmpty(title) && mButton != null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("text = ").append(title);
                    Log.i("LNButton", builder.toString());
                    StringOptimizer.recycleStringBuilder(builder);
                    mButton.setText(title);
                }
            } else if("textColor".equals(property.getName())) {
                int textColor = property.getValueColor();
                if(mButton != null) {
                    mButton.setTextColor(textColor);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("textColor = ").append(textColor);
                    Log.i("LNButton", builder.toString());
                    StringOptimizer.recycleStringBuilder(builder);
                }
            } else if("fontSize".equals(property.getName())) {
                float textSize = property.getValueFloat();
                if(textSize > 0 && mButton != null) {
                    // Sizes are taken as raw pixels, and zero or negative values are ignored.
                    mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("textSize = ").append(textSize);
                    Log.i("LNButton", builder.toString());
                    StringOptimizer.recycleStringBuilder(builder);
                }
            } else if("btnHeight".equals(property.getName())) {
                btnHeight = (int)property.getValueFloat();
            } else if("btnWidth".equals(property.getName())) {
                btnWidth = (int)property.getValueFloat();
            } else if("clickUrl".equals(property.getName())) {
                clickUrl = property.getValueString();
            } else if("isBold".equals(property.getName())) {
                // not supported
            } else if("borderColor".equals(property.getName())) {
                borderColor = property.getValueColor();
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("borderColor = ").append(borderColor);
                Log.i("LNButton", builder.toString());
                StringOptimizer.recycleStringBuilder(builder);
            } else if("borderWidth".equals(property.getName())) {
                borderWidth = (int)property.getValueFloat();
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("borderWidth = ").append(borderWidth);
                Log.i("LNButton", builder.toString());
                StringOptimizer.recycleStringBuilder(builder);
            } else if("btnColor".equals(property.getName())) {
                color = property.getValueColor();
                // A colour of -1 is replaced by 0, the same value as the Color.TRANSPARENT
                // default.
                if(color == -1) {
                    color = 0;
                }
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("color = ").append(color);
                Log.i("LNButton", builder.toString());
                StringOptimizer.recycleStringBuilder(builder);
            }
            // Runs once, on the last property, so values from any position in the list are already
            // collected.
            if(i == properties.size() - 1) {
                LayoutParams lp = null;
                // Both dimensions must be positive; if either is missing the button keeps its
                // current size.
                if(btnHeight > 0 && btnWidth > 0) {
                    // The addView call in the constructor normally gives the button FrameLayout
                    // params already, so these are edited in place and cast rather than replaced.
                    ViewGroup.LayoutParams params = mButton.getLayoutParams();
                    if(params == null) {
                        lp = new LayoutParams(btnWidth, btnHeight);
                    } else {
                        params.height = btnHeight;
                        params.width = btnWidth;
                        lp = (LayoutParams)params;
                    }
                    lp.gravity = Gravity.CENTER;
                    mButton.setLayoutParams(lp);
                }
                // A new drawable is always set, so a call without btnColor or border resets the
                // background to transparent with no stroke.
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(color);
                // A stroke is drawn only for a positive width; the border colour alone has no
                // effect.
                if(borderWidth > 0) {
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setStroke(borderWidth, borderColor);
                }
                if(mButton != null) {
                    mButton.setBackgroundDrawable(shape);
                }
                // This is the private no-argument overload below, not View.setOnClickListener.
                setOnClickListener();
            }
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {

    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    @Override
    public int getWidgetWidth() {
        // Example: an unset width of 0 reports Utils.deviceWidth() instead.
        return width == 0 ? Utils.deviceWidth() : width;
    }

    @Override
    public int getWidgetHeight() {
        return height == 0 ? Utils.deviceHeight() : height;
    }

    @Override
    public void setWidgetWidth(int width) {
        this.width = width;
    }

    @Override
    public void setWidgetHeight(int height) {
        this.height = height;
    }

    @Override
    public String getWidgetId() {
        return widgetId;
    }

    @Override
    public boolean onEvent(EventMessage msg) {
        return false;
    }

    private void setOnClickListener() {
        // A null, empty or whitespace-only URL leaves the layout without a click listener.
        if(clickUrl == null || clickUrl.trim().length() == 0) {
            return ;
        }
        // The listener is set on the whole layout, not on the TextView, so taps anywhere in the
        // frame post the event.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Looked up on every click, and nothing is posted when no controller is found.
                EventController controller = EventController.find(LNButtonLayout.this);
                if(controller != null) {
                    controller.postEvent(EventMessage.makeEvent(20010, clickUrl));
                }
            }
        });
    }
}
