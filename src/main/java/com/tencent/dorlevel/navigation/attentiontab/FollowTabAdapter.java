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
import kotlin.Metadata;

import org.json.JSONObject;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 !*\b\b\0\u0010\u0001*\u00020\u00022\b\u0012\u0004\u0012\u0002H\u00010\u0003:\u0001!B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0013\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00028\0\u00a2\u0006\u0002\u0010\u000eJ\u0013\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00028\0\u00a2\u0006\u0002\u0010\u000eJ\u000e\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012H\u0016J\u0013\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0010\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0015J\u0018\u0010\u0016\u001a\u00020\f2\u0006\u0010\u0017\u001a\u00020\n2\u0006\u0010\u0018\u001a\u00020\u0013H\u0016J\u0010\u0010\u0019\u001a\u00020\f2\u0006\u0010\u0017\u001a\u00020\nH\u0016J\u0006\u0010\u001a\u001a\u00020\fJ\u0010\u0010\u001b\u001a\u00020\f2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dJ\u0013\u0010\u001e\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00028\0\u00a2\u0006\u0002\u0010\u000eJ\u0014\u0010\u001f\u001a\u00020\f2\f\u0010 \u001a\b\u0012\u0004\u0012\u00028\u00000\bR\u0016\u0010\u0007\u001a\n\u0012\u0004\u0012\u00028\0\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/tencent/dorlevel/navigation/attentiontab/FollowTabAdapter;", "T", "Lcom/tencent/dorlevel/view/data/BaseData;", "Lcom/tencent/dorlevel/view/BaseVisibleAdapter;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "mCacheDataList", "Ljava/util/ArrayList;", "mTaskItemViewHolder", "Lcom/tencent/dorlevel/widget/LaputaViewHolder;", "addFeedTipData", "", "item", "(Lcom/tencent/dorlevel/view/data/BaseData;)V", "addTaskItem2CacheList", "data", "getPositionableItemTypes", "", "", "insertHorizontalKOLRecommendItem", "(Lcom/tencent/dorlevel/view/data/BaseData;)I", "onBindViewHolder", "holder", "position", "onViewRecycled", "refreshTaskItem", "removeCachedList", "extra", "Lorg/json/JSONObject;", "removeTaskItem", "setCacheDataList", "cacheDataList", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/navigation/attentiontab/FollowTabAdapter$Companion;", "", "()V", "HORIZONTAL_KOL_RECOMMEND_MAX_SIZE_POSITION", "", "HORIZONTAL_KOL_RECOMMEND_POSITION", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
