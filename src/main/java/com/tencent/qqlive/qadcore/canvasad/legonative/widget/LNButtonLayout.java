/*
 * Builds a centered-text button inside a frame from a list of named properties and reports itself
 * to the event controller. applyProperties sets text, text color and font size as each property is
 * read. It collects size, border and fill in locals and applies them together once the loop
 * reaches the last property. A non-blank clickUrl then turns a tap on the whole layout into event
 * 20010 carrying that URL. Attaching to a window posts event 31000 with the layout as source,
 * which a parent LNFrameLayout counts toward its own completion.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import java.util.List;

/**
 *  Button layout.
 */
public class LNButtonLayout extends FrameLayout implements LNWidget {

    /**
     * Created once per instance and returned by getWidgetId; LNFrameLayout keys its status map by
     * this id.
     */
    private String widgetId = Utils.makeWidgetId(this);

    /**
     * Set from the clickUrl property; only a non-blank value makes the layout clickable.
     */
    private String clickUrl;
    private TextView mButton;

    /**
     * Zero means unset; the getters then fall back to the device size.
     */
    private int width, height;

    public LNButtonLayout(Context context) {
        super(context);

        // The inner TextView is the visible button, centered inside the frame; the click listener
        // is set on the frame, not on this view.
        mButton = new TextView(context);
        mButton.setGravity(Gravity.CENTER);
        this.addView(mButton);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Posted on every attach, so a view that is detached and reattached reports 31000 again.
        EventController controller = EventController.find(this);
        if (controller != null) {
            controller.postEvent(EventMessage.makeEvent(31000, this));
        }
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // An empty list returns here, so no background, size or click listener is applied at all.
        if (properties == null || properties.isEmpty()) {
            return;
        }

        // Zero means not given: both sizes must be positive for the text view size to change.
        int btnHeight = 0;
        int btnWidth = 0;

        int borderWidth = 0;
        // The default fill of 0 is fully transparent in ARGB, and the border defaults to white.
        int btnColor = 0;
        int borderColor = Color.WHITE;

        for (int i = 0; i < properties.size(); i ++) {
            //init UI of button.
            LNProperty property = properties.get(i);

            // A later property with the same name overwrites an earlier one, since each branch
            // just assigns.
            if ("title".equals(property.getName())) {
                String text = property.getValueString();

                // A null or empty title keeps the current text.
                if (!TextUtils.isEmpty(text)) {
                    if (mButton != null) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("text = ").append(text);
                        Log.i("LNButton", builder.toString());
                        StringOptimizer.recycleStringBuilder(builder);

                        mButton.setText(text);
                    }
                }
            } else if ("textColor".equals(property.getName())) {

                int textColor = property.getValueColor();
                if (mButton != null) {
                    mButton.setTextColor(textColor);

                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("textColor = ").append(textColor);
                    Log.i("LNButton", builder.toString());
                    StringOptimizer.recycleStringBuilder(builder);

                }
            } else if ("fontSize".equals(property.getName())) {

                float textSize = property.getValueFloat();

                // Sizes are raw pixels; zero or negative values are ignored.
                if (textSize > 0) {
                    if (mButton != null) {
                        mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("textSize = ").append(textSize);
                        Log.i("LNButton", builder.toString());
                        StringOptimizer.recycleStringBuilder(builder);

                    }
                }
            } else if ("btnHeight".equals(property.getName())) {
                // Fractions are truncated, so 48.9 becomes 48.
                btnHeight = (int) property.getValueFloat();
            } else if ("btnWidth".equals(property.getName())) {
                btnWidth = (int) property.getValueFloat();

            } else if ("borderColor".equals(property.getName())) {
                borderColor = property.getValueColor();

                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("borderColor = ").append(borderColor);
                Log.i("LNButton", builder.toString());
                StringOptimizer.recycleStringBuilder(builder);
            } else if ("borderWidth".equals(property.getName())) {
                borderWidth = (int) property.getValueFloat();

                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("borderWidth = ").append(borderWidth);
                Log.i("LNButton", builder.toString());
                StringOptimizer.recycleStringBuilder(builder);
            } else if ("btnColor".equals(property.getName())) {
                btnColor = property.getValueColor();

                // Only pure white is swapped for transparent, so a white btnColor lets the parent
                // show through; any other color, even near-white, is kept.
                if (btnColor == Color.WHITE) {
                    btnColor = Color.TRANSPARENT;
                }

                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("color = ").append(btnColor);
                Log.i("LNButton", builder.toString());
                StringOptimizer.recycleStringBuilder(builder);

            } else if ("clickUrl".equals(property.getName())) {
                clickUrl = property.getValueString();
            }

            // Runs once, on the last property, so every size, border and color value in the list
            // is known before they are applied together.
            if (i == properties.size() - 1) {
                //apply size of button.
                if (btnHeight > 0 && btnWidth > 0) {
                    // Existing layout params are reused and resized, otherwise new ones are made;
                    // either way the text view is centered in the frame.
                    LayoutParams layoutParam = (LayoutParams) mButton.getLayoutParams();
                    if (layoutParam == null) {
                        layoutParam = new LayoutParams(btnWidth, btnHeight);
                    } else {
                        layoutParam.height = btnHeight;
                        layoutParam.width = btnWidth;
                    }
                    layoutParam.gravity = Gravity.CENTER;
                    mButton.setLayoutParams(layoutParam);
                }

                GradientDrawable shape = new GradientDrawable();
                shape.setColor(btnColor);

                // Without a positive border width the drawable is fill-only and borderColor has no
                // effect.
                if (borderWidth > 0) {
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setStroke(borderWidth, borderColor);
                }

                if (mButton != null) {
                    mButton.setBackgroundDrawable(shape);
                }

                //set click listener.
                setOnClickListener();
            }
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        // no sub widget
    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    @Override
    public int getWidgetWidth() {
        // Example: width 0 returns Utils.deviceWidth(), width 320 returns 320.
        return this.width == 0 ? Utils.deviceWidth() : this.width;
    }

    @Override
    public int getWidgetHeight() {
        return this.height == 0 ? Utils.deviceHeight() : this.height;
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
    public boolean onEvent(EventMessage message) {
        return false;
    }

    private void setOnClickListener() {
        // A null, empty or whitespace-only URL leaves the layout without a listener.
        if (clickUrl == null || clickUrl.trim().length() == 0) {
            return;
        }

        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The controller is looked up at click time, not when the listener is set.
                EventController eventController = EventController.find(LNButtonLayout.this);
                if (eventController != null) {
                    eventController.postEvent(
                            EventMessage.makeEvent(20010,
                                    clickUrl));
                }
            }
        });
    }
}
