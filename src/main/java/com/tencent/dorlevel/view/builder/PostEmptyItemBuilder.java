/*
 * Shows a single hint line for an empty list state. getItemView inflates the shared
 * base_empty_item layout without attaching it to the parent. boundDataToItem copies the EmptyData
 * hint text into txt_empty_hint; no click or scroll handling is wired up.
 */
package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.EmptyData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PostEmptyItemBuilder extends BaseItemBuilder<EmptyData> {
    @Override
    public View getItemView(Context context, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Passing the parent with attachToRoot false lets the root's size parameters resolve
        // without adding the view, which the RecyclerView does itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_empty_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…mpty_item, parent, false)");
        return inflate;
    }

    @Override
    public void boundDataToItem(Context context, LaputaViewHolder laputaViewHolder, EmptyData emptyData, OnViewClickListener onViewClickListener, RecyclerView.OnScrollListener onScrollListener, int i, String str, String str2, ItemStyle itemStyle) {
        // A null context, holder, data, tab name or third id throws here, even though only the
        // holder and data are read below.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(emptyData, "data");
        Intrinsics.checkParameterIsNotNull(str, "tabName");
        Intrinsics.checkParameterIsNotNull(str2, "third_id");
        ((TextView) laputaViewHolder.findView(R.id.txt_empty_hint)).setText(emptyData.getHintText());
    }
}
