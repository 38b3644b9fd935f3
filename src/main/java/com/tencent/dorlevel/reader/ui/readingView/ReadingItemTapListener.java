package com.tencent.dorlevel.reader.ui.readingView;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.reader.ui.readingView.zoomLibrary.ZoomEngine;
import com.tencent.dorlevel.reader.ui.readingView.zoomLibrary.ZoomLayoutOriginal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class ReadingItemTapListener extends RecyclerView.SimpleOnItemTouchListener {
    public static final String TAG = "ReadingItemTapListener";
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReadingItemTapListener.class), "mGestureDetectorCompat", "getMGestureDetectorCompat()Landroidx/core/view/GestureDetectorCompat;"))};
    public static final Companion Companion = new Companion(null);
    private final com.tencent.dorlevel.reader.ui.readingView.ReadingView mReadingView;
    private final ReadWriteProperty mGestureDetectorCompat$delegate;
    
    /**
     * Called when an item of the reading list is tapped once.
     *
     * @param vh view holder of the tapped item
     * @param motionEventRegionHorizontal screen region of the tap in horizontal mode
     * @param motionEventRegionVertical screen region of the tap in vertical mode
     */
    public abstract void onReadingItemClick(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView.ViewHolder vh, @org.jetbrains.annotations.NotNull()
    com.tencent.dorlevel.reader.ui.readingView.ReadingItemTapListener.ClickRegion motionEventRegionHorizontal, @org.jetbrains.annotations.NotNull()
    com.tencent.dorlevel.reader.ui.readingView.ReadingItemTapListener.ClickRegion motionEventRegionVertical);
    
    /**
     * Called when an item of the reading list is double tapped.
     *
     * @param vh view holder of the tapped item
     */
    public abstract void onReadingItemDoubleClick(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView.ViewHolder vh);
    
    /**
     * Called when the reading list is long pressed.
     */
    public abstract void onReadingItemLongPress(@org.jetbrains.annotations.NotNull()
    android.view.MotionEvent e);
    
    /**
     * 分析 MotionEvent 的位置，返回他的Region类型
     */
    private final com.tencent.dorlevel.reader.ui.readingView.ReadingItemTapListener.ClickRegion getHorizontalRegion(android.view.MotionEvent e) {
        float x = e.getX();
        Resources resources = BaseApplicationLike.getBaseApplication().getApplication().getResources();
        int quarterWidth = resources.getDisplayMetrics().widthPixels / 4;
        if (x < quarterWidth) {
            return ClickRegion.LEFT;
        } else if (x > quarterWidth * 3) {
            return ClickRegion.RIGHT;
        }
        float y = e.getY();
        Resources resourcesForHeight = BaseApplicationLike.getBaseApplication().getApplication().getResources();
        int eighthHeight = resourcesForHeight.getDisplayMetrics().heightPixels / 8;
        return y < eighthHeight ? ClickRegion.HORIZONTAL_MIDDLE_UP
                : y > eighthHeight * 7 ? ClickRegion.HORIZONTAL_MIDDLE_DOWN : ClickRegion.HORIZONTAL_MIDDLE;
    }
    
    private final com.tencent.dorlevel.reader.ui.readingView.ReadingItemTapListener.ClickRegion getVerticalRegion(android.view.MotionEvent e) {
        float y = e.getY();
        Resources resources = BaseApplicationLike.getBaseApplication().getApplication().getResources();
        int quarterHeight = resources.getDisplayMetrics().heightPixels / 4;
        return y < quarterHeight ? ClickRegion.UP : y > quarterHeight * 3 ? ClickRegion.DOWN : ClickRegion.VERTICAL_MIDDLE;
    }
    
    public ReadingItemTapListener(@org.jetbrains.annotations.NotNull()
    com.tencent.dorlevel.reader.ui.readingView.ReadingView mReadingView) {
        super();
        this.mReadingView = mReadingView;
        this.mGestureDetectorCompat$delegate = Delegates.INSTANCE.notNull();
        GestureDetectorCompat compat = new GestureDetectorCompat(this.mReadingView.getContext(),
                new ReadingGestureDetectorListener());
        compat.setIsLongpressEnabled(true);
        setMGestureDetectorCompat(compat);
    }
    
    public final com.tencent.dorlevel.reader.ui.readingView.ReadingView getMReadingView() {
        return mReadingView;
    }
    
    @java.lang.Override()
    public boolean onInterceptTouchEvent(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView rv, @org.jetbrains.annotations.NotNull()
    android.view.MotionEvent e) {
        getMGestureDetectorCompat().onTouchEvent(e);
        return false;
    }
    
    private final androidx.core.view.GestureDetectorCompat getMGestureDetectorCompat() {
        return (GestureDetectorCompat) mGestureDetectorCompat$delegate.getValue(this, $$delegatedProperties[0]);
    }
    
    private final void setMGestureDetectorCompat(androidx.core.view.GestureDetectorCompat compat) {
        mGestureDetectorCompat$delegate.setValue(this, $$delegatedProperties[0], compat);
    }
    
    public static enum ClickRegion {
        LEFT,
        HORIZONTAL_MIDDLE,
        RIGHT,
        HORIZONTAL_MIDDLE_UP,
        HORIZONTAL_MIDDLE_DOWN,
        UP,
        VERTICAL_MIDDLE,
        DOWN;
        
        ClickRegion() {
        }
    }
    
    private final class ReadingGestureDetectorListener extends android.view.GestureDetector.SimpleOnGestureListener {
        
        @java.lang.Override()
        public void onLongPress(@org.jetbrains.annotations.NotNull()
        android.view.MotionEvent e) {
            ReadingItemTapListener.this.onReadingItemLongPress(e);
        }
        
        @java.lang.Override()
        public boolean onSingleTapConfirmed(@org.jetbrains.annotations.NotNull()
        android.view.MotionEvent e) {
            if (!getMReadingView().getMReadingList().getMOmitSingleTap()) {
                getMReadingView().getMReadingList().setMOmitSingleTap(true);
                View view = getMReadingView().getMReadingList().findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    RecyclerView.ViewHolder viewHolder = getMReadingView().getMReadingList().getChildViewHolder(view);
                    onReadingItemClick(viewHolder, getHorizontalRegion(e), getVerticalRegion(e));
                }
            }
            return true;
        }
        
        @java.lang.Override()
        public boolean onDoubleTap(@org.jetbrains.annotations.NotNull()
        android.view.MotionEvent e) {
            // in display mode 1 the whole list shares one zoom layout, otherwise each item zooms itself
            boolean sharedZoom = getMReadingView().getDisplayMode() == 1;
            ZoomEngine engine = sharedZoom ? getMReadingView().getZoomLayout().getEngine() : null;
            View view = getMReadingView().getMReadingList().findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                if (!sharedZoom) {
                    engine = view instanceof ZoomLayoutOriginal ? ((ZoomLayoutOriginal) view).getEngine() : null;
                }
                RecyclerView.ViewHolder viewHolder = getMReadingView().getMReadingList().getChildViewHolder(view);
                onReadingItemDoubleClick(viewHolder);
            }
            if (engine != null && getMReadingView().getMOuterReadingZoomLayout().isNeedIntercept()) {
                if (engine.getZoom() > 1.0F) {
                    engine.zoomTo(1.0F, true);
                } else {
                    engine.zoomToMax(e.getX(), e.getY());
                }
            }
            return true;
        }
        
        public ReadingGestureDetectorListener() {
            super();
        }
    }
    
    public static final class Companion {
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
