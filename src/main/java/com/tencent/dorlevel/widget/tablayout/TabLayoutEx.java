package com.tencent.dorlevel.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.R;

/**
 * The app's tab strip: the material TabLayout with its own Tab / listener types, a business
 * callback told of tab selection (see TabLayoutExUtils) and a fixed-width indicator.
 */
public class TabLayoutEx extends TabLayout {

    /** Told of the tab position on selection changes; handleBusiness runs on selection. */
    public interface HandleBusinessCallback {
        void handleBusiness(int position);

        default void onTabSelected(int position) {
            handleBusiness(position);
        }

        default void onTabUnselected(int position) {
        }

        default void onTabReselected(int position) {
        }

        default void onBusinessTabClick(int position) {
        }

        default void onTabPrepared(int position) {
        }
    }

    /** Told where the strip is scrolled: 1 at its start, 2 at its end, 3 between. */
    public interface OnScrollStateListener {
        void onScrollStateChanged(int state);
    }

    public static class SimpleHandleBusinessCallback implements HandleBusinessCallback {
        @Override
        public void handleBusiness(int position) {
        }

        @Override
        public void onTabSelected(int position) {
            handleBusiness(position);
        }
    }

    public static class Tab extends TabLayout.Tab {
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class TabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
        public TabLayoutOnPageChangeListener(TabLayoutEx tabLayout) {
            super(tabLayout);
        }
    }

    /** A tab whose custom view is the app's tab layout (change_font_size_tab) shows the tab's text in it. */
    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        View custom = tab.getCustomView();
        TextView name = custom == null ? null : custom.findViewById(R.id.change_font_size_tab_name);
        if (name != null && TextUtils.isEmpty(name.getText())) {
            name.setText(tab.getText());
        }
        super.addTab(tab, position, setSelected);
    }

    private HandleBusinessCallback handleBusinessCallback;
    private OnScrollStateListener onScrollStateListener;

    public TabLayoutEx(Context context) {
        super(context);
    }

    public TabLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    public HandleBusinessCallback getHandleBusinessCallback() {
        return handleBusinessCallback;
    }

    public void setHandleBusinessCallback(HandleBusinessCallback handleBusinessCallback) {
        this.handleBusinessCallback = handleBusinessCallback;
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        this.onScrollStateListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollStateListener != null) {
            onScrollStateListener.onScrollStateChanged(!canScrollHorizontally(-1) ? 1 : !canScrollHorizontally(1) ? 2 : 3);
        }
    }

    /** A scalable indicator is as wide as the tab's text, not the whole tab. */
    public void setIndicatorScalable(boolean scalable) {
        setTabIndicatorFullWidth(!scalable);
    }

    public Tab getTabItem(int index) {
        TabLayout.Tab tab = getTabAt(index);
        return tab instanceof Tab ? (Tab) tab : null;
    }

    public void addOnTabSelectedListener(final OnTabSelectedListener listener) {
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(tab instanceof Tab ? (Tab) tab : null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(tab instanceof Tab ? (Tab) tab : null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(tab instanceof Tab ? (Tab) tab : null);
            }
        });
    }

    private int indicatorBottomPadding;

    /** Lifts an indicator drawable set afterwards this far above the strip's bottom. */
    public void setIndicatorDrawableBottomPadding(int padding) {
        indicatorBottomPadding = padding;
    }

    public void setSelectedTabIndicatorDrawable(Drawable drawable) {
        setSelectedTabIndicator(indicatorBottomPadding == 0 || drawable == null ? drawable
                : new android.graphics.drawable.InsetDrawable(drawable, 0, 0, 0, indicatorBottomPadding));
    }

    /** Draws the indicator as a bar of this width centred under the selected tab. */
    public void setSelectedTabIndicatorWidth(int width) {
        setSelectedTabIndicator(new FixedWidthIndicator(width));
    }

    private static class FixedWidthIndicator extends Drawable {
        private final int width;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect rect = new Rect();

        FixedWidthIndicator(int width) {
            this.width = width;
            paint.setColor(0xFF000000);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int w = Math.min(width, bounds.width());
            int left = bounds.centerX() - w / 2;
            rect.set(left, bounds.top, left + w, bounds.bottom);
            canvas.drawRect(rect, paint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            if (tint != null) {
                paint.setColor(tint.getColorForState(getState(), tint.getDefaultColor()));
                invalidateSelf();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
