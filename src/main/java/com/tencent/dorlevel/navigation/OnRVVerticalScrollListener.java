package com.tencent.dorlevel.navigation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.tencent.dorlevel.utils.DeviceUtil;
import com.tencent.dorlevel.utils.FrescoUtil;
import com.tencent.dorlevel.utils.QAPMUtil;
import com.tencent.dorlevel.view.BaseAdapter;
import com.tencent.dorlevel.view.data.BaseData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0010\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0011\b&\u0018\0 42\u00020\u0001:\u00014B\u0011\u0012\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u0006H\u0016J\u0018\u0010\u001f\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u0006H\u0002J\u0012\u0010 \u001a\u00020\u001b2\b\u0010!\u001a\u0004\u0018\u00010\bH\u0016J\u0012\u0010\"\u001a\u00020\u001b2\b\u0010#\u001a\u0004\u0018\u00010$H\u0016J\u0018\u0010%\u001a\u00020\u001b2\u0006\u0010#\u001a\u00020$2\u0006\u0010&\u001a\u00020\u0006H\u0016J \u0010'\u001a\u00020\u001b2\u0006\u0010#\u001a\u00020$2\u0006\u0010(\u001a\u00020\u00062\u0006\u0010)\u001a\u00020\u0006H\u0016J\u0010\u0010*\u001a\u00020\u001b2\u0006\u0010)\u001a\u00020\u0006H\u0016J\b\u0010+\u001a\u00020\u001bH\u0016J\b\u0010,\u001a\u00020\u001bH\u0016J\u0010\u0010-\u001a\u00020\u001b2\u0006\u0010)\u001a\u00020\u0006H\u0016J\b\u0010.\u001a\u00020\u001bH\u0016J\b\u0010/\u001a\u00020\u001bH\u0016J\u000e\u00100\u001a\u00020\u001b2\u0006\u00101\u001a\u00020\u0006J\u000e\u00102\u001a\u00020\u001b2\u0006\u00103\u001a\u00020\u0006R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\r\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001a\u0010\u0012\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u000f\"\u0004\b\u0014\u0010\u0011R\u000e\u0010\u0015\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u0004\u00a8\u00065", d2 = {"Lcom/tencent/dorlevel/navigation/OnRVVerticalScrollListener;", "Landroidx/recyclerview/widget/RecyclerView$OnScrollListener;", "tag", "", "(Ljava/lang/String;)V", "mFirstVisiblePosition", "", "mFirstVisibleViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "mInit", "", "mLastVisiblePosition", "mLastVisibleViewHolder", "mScrolledToTargetPositionApartFromBottom4Exposure", "getMScrolledToTargetPositionApartFromBottom4Exposure", "()Z", "setMScrolledToTargetPositionApartFromBottom4Exposure", "(Z)V", "mScrolledToTargetPositionApartFromBottom4Preload", "getMScrolledToTargetPositionApartFromBottom4Preload", "setMScrolledToTargetPositionApartFromBottom4Preload", "mTargetPositionToBottom4Exposure", "mTargetPositionToBottom4Preload", "getTag", "()Ljava/lang/String;", "setTag", "onItemExposure", "", "itemData", "Lcom/tencent/dorlevel/view/data/BaseData;", "rangeToBottom", "onItemExposureInternal", "onItemVisibilityChanged", "vh", "onScrollEnd", "recyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "onScrollStateChanged", "newState", "onScrolled", "dx", "dy", "onScrolledDown", "onScrolledToBottom", "onScrolledToTop", "onScrolledUp", "onScrolledUpToBottomByTargetPosition4ExposureReport", "onScrolledUpToBottomByTargetPosition4Preload", "setExposureRange", "exposureRange", "setPreloadRange", "preloadRange", "Companion", "app_release"})
public abstract class OnRVVerticalScrollListener extends OnScrollListener {
    public static final int EXPOSURE_POSITION = 8;
    public static final int SCROLL_DOWN = 1;
    public static final int SCROLL_UP = -1;
    public static final String TAG = "OnRVVerticalScrollListener";
    public static final Companion Companion = new Companion(null);
    private int mFirstVisiblePosition;
    private ViewHolder mFirstVisibleViewHolder;
    private int mLastVisiblePosition;
    private ViewHolder mLastVisibleViewHolder;
    private boolean mScrolledToTargetPositionApartFromBottom4Exposure;
    private boolean mScrolledToTargetPositionApartFromBottom4Preload;
    private String tag;
    private boolean mInit;
    private int mTargetPositionToBottom4Preload;
    private int mTargetPositionToBottom4Exposure;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/navigation/OnRVVerticalScrollListener$Companion;", "", "()V", "EXPOSURE_POSITION", "", "SCROLL_DOWN", "SCROLL_UP", "TAG", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String str) {
        this.tag = str;
    }

    public final boolean getMScrolledToTargetPositionApartFromBottom4Preload() {
        return this.mScrolledToTargetPositionApartFromBottom4Preload;
    }

    public final void setMScrolledToTargetPositionApartFromBottom4Preload(boolean scrolled) {
        this.mScrolledToTargetPositionApartFromBottom4Preload = scrolled;
    }

    public final void setPreloadRange(int preloadRange) {
        this.mTargetPositionToBottom4Preload = preloadRange;
    }

    public final boolean getMScrolledToTargetPositionApartFromBottom4Exposure() {
        return this.mScrolledToTargetPositionApartFromBottom4Exposure;
    }

    public final void setMScrolledToTargetPositionApartFromBottom4Exposure(boolean scrolled) {
        this.mScrolledToTargetPositionApartFromBottom4Exposure = scrolled;
    }

    public final void setExposureRange(int exposureRange) {
        this.mTargetPositionToBottom4Exposure = exposureRange;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (this.mInit) {
            this.mInit = false;
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                this.mFirstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                this.mFirstVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(this.mFirstVisiblePosition);
                this.mLastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                this.mLastVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(this.mLastVisiblePosition);
            }
            if (itemCount >= 3) {
                Adapter adapter2 = recyclerView.getAdapter();
                if (adapter2 instanceof BaseAdapter) {
                    onItemExposure((BaseData) ((BaseAdapter) adapter2).getMData().get(0), itemCount + 0);
                    onItemExposure((BaseData) ((BaseAdapter) adapter2).getMData().get(1), itemCount - 1);
                    onItemExposure((BaseData) ((BaseAdapter) adapter2).getMData().get(2), itemCount - 2);
                }
            }
        }
        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        }
        if (!recyclerView.canScrollVertically(1)) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
                // An item of view type 11 at the end does not count as reaching the bottom
                if (findViewHolderForAdapterPosition == null || findViewHolderForAdapterPosition.getItemViewType() != 11) {
                    onScrolledToBottom();
                }
            }
        }
        if (dy < 0) {
            onScrolledDown(dy);
            LayoutManager layoutManager2 = recyclerView.getLayoutManager();
            if (layoutManager2 instanceof LinearLayoutManager) {
                int lastVisiblePosition = ((LinearLayoutManager) layoutManager2).findLastVisibleItemPosition();
                if (!(lastVisiblePosition == this.mLastVisiblePosition || this.mLastVisiblePosition == 0)) {
                    onItemVisibilityChanged(this.mLastVisibleViewHolder);
                    this.mLastVisiblePosition = lastVisiblePosition;
                    this.mLastVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(this.mLastVisiblePosition);
                }
            }
        }
        if (dy > 0) {
            onScrolledUp(dy);
            LayoutManager layoutManager3 = recyclerView.getLayoutManager();
            if (layoutManager3 instanceof LinearLayoutManager) {
                int lastVisiblePosition = ((LinearLayoutManager) layoutManager3).findLastVisibleItemPosition();
                if (itemCount <= this.mTargetPositionToBottom4Preload + lastVisiblePosition && !this.mScrolledToTargetPositionApartFromBottom4Preload) {
                    this.mScrolledToTargetPositionApartFromBottom4Preload = true;
                    onScrolledUpToBottomByTargetPosition4Preload();
                }
                if (itemCount <= lastVisiblePosition + this.mTargetPositionToBottom4Exposure && !getMScrolledToTargetPositionApartFromBottom4Exposure()) {
                    setMScrolledToTargetPositionApartFromBottom4Exposure(true);
                    onScrolledUpToBottomByTargetPosition4ExposureReport();
                }
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager3).findFirstVisibleItemPosition();
                if (firstVisiblePosition != this.mFirstVisiblePosition) {
                    onItemVisibilityChanged(this.mFirstVisibleViewHolder);
                    this.mFirstVisiblePosition = firstVisiblePosition;
                    this.mFirstVisibleViewHolder = recyclerView.findViewHolderForLayoutPosition(this.mFirstVisiblePosition);
                }
                if (lastVisiblePosition != this.mLastVisiblePosition && this.mLastVisiblePosition != 0) {
                    this.mLastVisiblePosition = lastVisiblePosition;
                    this.mLastVisibleViewHolder = recyclerView.findViewHolderForLayoutPosition(this.mLastVisiblePosition);
                    Adapter adapter3 = recyclerView.getAdapter();
                    if (adapter3 instanceof BaseAdapter) {
                        onItemExposureInternal((BaseData) ((BaseAdapter) adapter3).getMData().get(this.mLastVisiblePosition), ((BaseAdapter) adapter3).getItemCount() - this.mLastVisiblePosition);
                    }
                }
            }
        }
    }

    public void onScrolledUp(int dy) {
    }

    public void onScrolledUpToBottomByTargetPosition4Preload() {
    }

    public void onScrolledUpToBottomByTargetPosition4ExposureReport() {
    }

    public void onScrolledDown(int dy) {
    }

    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }

    public void onItemVisibilityChanged(ViewHolder viewHolder) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        QAPMUtil qAPMUtil = QAPMUtil.INSTANCE;
        StringBuilder stringBuilder = new StringBuilder();
        String tag = getTag();
        if (tag == null) {
            Context context = recyclerView.getContext();
            Class<?> contextClass = context != null ? context.getClass() : null;
            tag = contextClass != null ? contextClass.getSimpleName() : null;
        }
        qAPMUtil.handleFrameMonitor(newState, stringBuilder.append(tag).append("_onScroll").toString());
        switch (newState) {
            case 0:
                onScrollEnd(recyclerView);
                if (!DeviceUtil.INSTANCE.isHighEndDevice()) {
                    FrescoUtil.INSTANCE.resume();
                    return;
                }
                return;
            case 2:
                if (!DeviceUtil.INSTANCE.isHighEndDevice()) {
                    FrescoUtil.INSTANCE.pause();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onScrollEnd(RecyclerView recyclerView) {
    }

    private final void onItemExposureInternal(BaseData baseData, int rangeToBottom) {
        long currentTimeMillis = System.currentTimeMillis();
        onItemExposure(baseData, rangeToBottom);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
    }

    public void onItemExposure(BaseData itemData, int rangeToBottom) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
    }

    public OnRVVerticalScrollListener() {
        this(null, 1, null);
    }

    public OnRVVerticalScrollListener(String str) {
        this.tag = str;
        this.mInit = true;
        this.mTargetPositionToBottom4Preload = 5;
        this.mTargetPositionToBottom4Exposure = 8;
    }

    // Default-argument bridge: bit 0 of the mask means the tag was omitted
    public OnRVVerticalScrollListener(String str, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : str);
    }
}
