package com.tencent.dorlevel.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.data.Label;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.builder.BaseItemBuilder;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LabelsItemBuilder extends BaseItemBuilder<LabelsData> {
    @Override
    public View getItemView(Context context, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_splash_label, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(cont…ash_label, parent, false)");
        return inflate;
    }

    @Override
    public void boundDataToItem(Context context, LaputaViewHolder holder, LabelsData data, OnViewClickListener mOnViewClickListener, RecyclerView.OnScrollListener mRVScrollListen, int businessId, String tabName, String third_id, ItemStyle itemStyle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");

        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(third_id, "third_id");
        RelativeLayout relativeLayout = (RelativeLayout) holder.findView(R.id.root_layout);
        TextView textView = (TextView) holder.findView(R.id.channel_name);
        final ImageView imageView = (ImageView) holder.findView(R.id.choose);
        Label guideInfo = data.getGuideInfo();
        textView.setText(guideInfo != null && guideInfo.name != null ? guideInfo.name : "");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(textView, data, holder.getAdapterPosition());
                }
            }
        });
        if (data.isSelect()) {
            relativeLayout.setBackgroundResource(R.drawable.label_choose_bg);
            imageView.setBackgroundResource(R.drawable.label_choose_icon);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            return;
        }
        relativeLayout.setBackgroundResource(R.drawable.label_un_choose_bg);
        imageView.setBackgroundResource(R.drawable.label_un_choose_icon);
        textView.setTextColor(ContextCompat.getColor(context, R.color.label_un_choose_text_color));
    }
}
