package com.tencent.dorlevel.navigation.attentiontab;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.view.BaseVisibleAdapter;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.FollowTabHorizontalKOLRecommendData;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FollowTabAdapter<T extends BaseData> extends BaseVisibleAdapter<T> {
    public static final FollowTabAdapter.Companion Companion = new FollowTabAdapter.Companion(null);
    public static final int HORIZONTAL_KOL_RECOMMEND_MAX_SIZE_POSITION = 6;
    public static final int HORIZONTAL_KOL_RECOMMEND_POSITION = 5;
    private ArrayList<T> mCacheDataList;
    private LaputaViewHolder mTaskItemViewHolder;

    public FollowTabAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super(context);
    }

    public final void setCacheDataList(ArrayList<T> cacheDataList) {
        Intrinsics.checkParameterIsNotNull(cacheDataList, "cacheDataList");
        this.mCacheDataList = cacheDataList;
    }

    public final void addTaskItem2CacheList(T data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ArrayList<T> cacheList = this.mCacheDataList;
        if (cacheList != null) {
            Collection<T> collection = cacheList;
            if (true ^ collection.isEmpty()) {
                // keep an item of type 23 at the head of the list
                if (((BaseData) cacheList.get(0)).getItemType() == 23) {
                    cacheList.add(1, data);
                } else {
                    cacheList.add(0, data);
                }
            } else {
                cacheList.add(data);
            }
            resetAdapterData(cacheList);
        }
    }

    public final void removeTaskItem(T data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ArrayList<T> cacheList = this.mCacheDataList;
        if (cacheList != null) {
            cacheList.remove(data);
        }
        getMData().remove(data);
    }

    public final void refreshTaskItem() {
        LaputaViewHolder laputaViewHolder = this.mTaskItemViewHolder;
        if (laputaViewHolder != null) {
            super.onBindViewHolder(laputaViewHolder, laputaViewHolder.getLayoutPosition());
        }
    }

    public void onBindViewHolder(LaputaViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onBindViewHolder(holder, position);
        if (((BaseData) getMData().get(position)).getItemType() == 29) {
            this.mTaskItemViewHolder = holder;
        }
    }

    public void onViewRecycled(LaputaViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (Intrinsics.areEqual(this.mTaskItemViewHolder, holder)) {
            this.mTaskItemViewHolder = (LaputaViewHolder) null;
        }
        super.onViewRecycled((RecyclerView.ViewHolder) holder);
    }

    public final int insertHorizontalKOLRecommendItem(T data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        int position;
        if (getMData().size() > 6) {
            position = 5;
        } else {
            BaseData previous = (BaseData) getMData().get(getMData().size() - 2);
            if (previous instanceof PostData) {
                previous.setShowSeparator(true);
            }
            if (data instanceof FollowTabHorizontalKOLRecommendData) {
                data.setShowSeparator(false);
            }
            position = getMData().size() - 1;
        }
        insertAdapterData(position, data);
        return position;
    }

    public final void addFeedTipData(T item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        getMData().add(0, item);
    }

    public final void removeCachedList(JSONObject extra) {
        String feedId = extra != null ? extra.optString("feedId") : null;
        ArrayList<T> cacheList = this.mCacheDataList;
        if (cacheList != null) {
            int size = cacheList.size();
            for (int i = 0; i < size; i++) {
                BaseData item = (BaseData) CollectionsKt.getOrNull((List) cacheList, i);
                if ((item instanceof PostData) && Intrinsics.areEqual((Object) ((PostData) item).getPostId(), (Object) feedId)) {
                    cacheList.remove(i);
                    return;
                }
            }
        }
    }

    public List<Integer> getPositionableItemTypes() {
        return CollectionsKt.listOf(Integer.valueOf(4), Integer.valueOf(19), Integer.valueOf(42), Integer.valueOf(28));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
