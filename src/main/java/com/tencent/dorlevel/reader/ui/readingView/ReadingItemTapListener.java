package com.tencent.dorlevel.reader.ui.readingView;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.reader.ui.readingView.zoomLibrary.ZoomEngine;
import com.tencent.dorlevel.reader.ui.readingView.zoomLibrary.ZoomLayoutOriginal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\b&\u0018\0 \"2\u00020\u0001:\u0003!\"#B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0002J\u0010\u0010\u0014\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0002J\u0018\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J \u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u00112\u0006\u0010\u001e\u001a\u00020\u0011H&J\u0010\u0010\u001f\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001cH&J\u0010\u0010 \u001a\u00020\u001a2\u0006\u0010\u0012\u001a\u00020\u0013H&R+\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u00068B@BX\u0082\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\f\u0010\r\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006$"}, d2 = {"Lcom/tencent/dorlevel/reader/ui/readingView/ReadingItemTapListener;", "Landroidx/recyclerview/widget/RecyclerView$SimpleOnItemTouchListener;", "mReadingView", "Lcom/tencent/dorlevel/reader/ui/readingView/ReadingView;", "(Lcom/tencent/dorlevel/reader/ui/readingView/ReadingView;)V", "<set-?>", "Landroidx/core/view/GestureDetectorCompat;", "mGestureDetectorCompat", "getMGestureDetectorCompat", "()Landroidx/core/view/GestureDetectorCompat;", "setMGestureDetectorCompat", "(Landroidx/core/view/GestureDetectorCompat;)V", "mGestureDetectorCompat$delegate", "Lkotlin/properties/ReadWriteProperty;", "getMReadingView", "()Lcom/tencent/dorlevel/reader/ui/readingView/ReadingView;", "getHorizontalRegion", "Lcom/tencent/dorlevel/reader/ui/readingView/ReadingItemTapListener$ClickRegion;", "e", "Landroid/view/MotionEvent;", "getVerticalRegion", "onInterceptTouchEvent", "", "rv", "Landroidx/recyclerview/widget/RecyclerView;", "onReadingItemClick", "", "vh", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "regionHorizontal", "regionVertical", "onReadingItemDoubleClick", "onReadingItemLongPress", "ClickRegion", "Companion", "ReadingGestureDetectorListener", "app_release"})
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
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\n\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\n\u00a8\u0006\u000b"}, d2 = {"Lcom/tencent/dorlevel/reader/ui/readingView/ReadingItemTapListener$ClickRegion;", "", "(Ljava/lang/String;I)V", "LEFT", "HORIZONTAL_MIDDLE", "RIGHT", "HORIZONTAL_MIDDLE_UP", "HORIZONTAL_MIDDLE_DOWN", "UP", "VERTICAL_MIDDLE", "DOWN", "app_release"})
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
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0082\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\n"}, d2 = {"Lcom/tencent/dorlevel/reader/ui/readingView/ReadingItemTapListener$ReadingGestureDetectorListener;", "Landroid/view/GestureDetector$SimpleOnGestureListener;", "(Lcom/tencent/dorlevel/reader/ui/readingView/ReadingItemTapListener;)V", "onDoubleTap", "", "e", "Landroid/view/MotionEvent;", "onLongPress", "", "onSingleTapConfirmed", "app_release"})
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
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"Lcom/tencent/dorlevel/reader/ui/readingView/ReadingItemTapListener$Companion;", "", "()V", "TAG", "", "app_release"})
    public static final class Companion {
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
