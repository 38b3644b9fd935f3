package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PostLoadingItemBuilder extends BaseItemBuilder<BaseData> {
    @Override // com.tencent.dorlevel.view.builder.BaseItemBuilder
    public View getItemView(Context context, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int layoutId = R.layout.base_post_loading;
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026t_loading, parent, false)");
        return view;
    }

    @Override // com.tencent.dorlevel.view.builder.BaseItemBuilder
    public void boundDataToItem(Context context, LaputaViewHolder laputaViewHolder, BaseData baseData, OnViewClickListener onViewClickListener, RecyclerView.OnScrollListener onScrollListener, int businessId, String tabName, String third_id, ItemStyle itemStyle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(baseData, "data");
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(third_id, "third_id");
    }
}
