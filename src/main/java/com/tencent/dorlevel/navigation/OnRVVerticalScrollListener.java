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
