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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0003JV\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00122\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\u0018\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u0018\u001a\u00020\u0019H\u0016¨\u0006\u001a", d2 = {"Lcom/tencent/dorlevel/splash/LabelsItemBuilder;", "Lcom/tencent/dorlevel/view/builder/BaseItemBuilder;", "Lcom/tencent/dorlevel/splash/LabelsData;", "()V", "boundDataToItem", "", "context", "Landroid/content/Context;", "holder", "Lcom/tencent/dorlevel/widget/LaputaViewHolder;", "data", "mOnViewClickListener", "Lcom/tencent/dorlevel/view/OnViewClickListener;", "mRVScrollListen", "Landroidx/recyclerview/widget/RecyclerView$OnScrollListener;", "businessId", "", "tabName", "", "third_id", "itemStyle", "Lcom/tencent/dorlevel/view/ItemStyle;", "getItemView", "Landroid/view/View;", "parent", "Landroid/view/ViewGroup;", "app_release"})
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
