/*
 * Binds a horizontal carousel of recommended accounts that sits inside an outer list. getItemView
 * inflates a layout that holds an inner RecyclerView. On each bind, boundDataToItem queues an
 * exposure report for the module and styles the fixed header. It then either refreshes the inner
 * adapter a recycled view already holds or creates and attaches a new one. Finally it attaches the
 * outer scroll listener and a horizontal layout manager to the inner list.
 */
package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.ExposureReportUtils;
import com.tencent.dorlevel.report.data.BizReportData;
import com.tencent.dorlevel.view.BaseAdapter;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.FollowTabHorizontalKOLRecommendData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FollowTabKOLRecommendHorizontalItemBuilder extends BaseItemBuilder<FollowTabHorizontalKOLRecommendData> {
    @Override
    public View getItemView(Context context, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_follow_horizontal_rv_layout, viewGroup, false);
        inflate.findViewById(R.id.inner_rv);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "v");
        return inflate;
    }

    @Override
    public void boundDataToItem(Context context, LaputaViewHolder laputaViewHolder, FollowTabHorizontalKOLRecommendData followTabHorizontalKOLRecommendData, OnViewClickListener onViewClickListener, RecyclerView.OnScrollListener onScrollListener, int i, String str, String str2, ItemStyle itemStyle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(followTabHorizontalKOLRecommendData, "data");
        Intrinsics.checkParameterIsNotNull(str, "tabName");
        Intrinsics.checkParameterIsNotNull(str2, "third_id");
        // Exposure report for the recommendation module
        BizReportData bizReportData = new BizReportData();
        bizReportData.page_id = "118";
        bizReportData.ext10 = "关注feeds间推荐模块";
        bizReportData.oper_obj_type = "3";
        bizReportData.oper_obj_id = "30151";
        // ret_id is the only field taken from the payload; the other report fields are constants
        // for this module.
        bizReportData.ret_id = followTabHorizontalKOLRecommendData.getReportToUin();
        ExposureReportUtils.INSTANCE.addReportData(bizReportData);
        TextView textView = (TextView) laputaViewHolder.findView(R.id.title_name);
        // The title text, color and bold face are fixed, so every instance of this module shows
        // the same header.
        textView.setTextColor(Color.parseColor("#FF333333"));
        textView.setText("可能让你来电的波星人");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // 4 is View.INVISIBLE, so the header button keeps its space in the layout but is hidden
        // and takes no taps.
        laputaViewHolder.findView(R.id.title_btn).setVisibility(4);
        RecyclerView recyclerView = (RecyclerView) laputaViewHolder.findView(R.id.inner_rv);
        // A recycled view keeps its inner adapter, so only the list is swapped; if the attached
        // adapter is not a BaseAdapter, nothing is updated.
        if (recyclerView.getAdapter() != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            BaseAdapter baseAdapter = (BaseAdapter) (!(adapter instanceof BaseAdapter) ? null : adapter);
            if (baseAdapter != null) {
                baseAdapter.resetAdapterData(followTabHorizontalKOLRecommendData.getKolList());
            }
        } else {
            // This branch runs only on a view's first bind, so the click listener set here stays
            // with the view across later rebinds.
            BaseAdapter baseAdapter2 = new BaseAdapter<>(context, null, 2, null);
            baseAdapter2.resetAdapterData(followTabHorizontalKOLRecommendData.getKolList());
            baseAdapter2.setMOnViewClickListener(onViewClickListener);
            recyclerView.setAdapter(baseAdapter2);
        }
        // Removing before adding stops the same listener from being registered twice when the view
        // is bound again.
        if (onScrollListener != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        }
        // 0 is LinearLayoutManager.HORIZONTAL and false means not reversed; a fresh manager
        // replaces the old one on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
    }
}
