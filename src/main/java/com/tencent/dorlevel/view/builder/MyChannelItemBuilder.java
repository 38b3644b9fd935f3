/*
 * Renders one channel entry with its name and a delete icon. getItemView inflates item_my_channel.
 * boundDataToItem sets the name and routes taps on both the delete icon and the whole row to the
 * same OnViewClickListener. The only difference between the two callbacks is the view passed along
 * with the channel data and the position.
 */
package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.ChannelData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MyChannelItemBuilder extends BaseItemBuilder<ChannelData> {
    @Override
    public View getItemView(Context context, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_channel, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…y_channel, parent, false)");
        return inflate;
    }

    @Override
    public void boundDataToItem(Context context, LaputaViewHolder laputaViewHolder, ChannelData channelData, OnViewClickListener onViewClickListener, RecyclerView.OnScrollListener onScrollListener, int i, String str, String str2, ItemStyle itemStyle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(channelData, "data");
        Intrinsics.checkParameterIsNotNull(str, "tabName");
        Intrinsics.checkParameterIsNotNull(str2, "third_id");
        ((TextView) laputaViewHolder.findView(R.id.tab_text)).setText(channelData.getName());
        // Both click listeners are replaced on every bind, so a recycled view reports the data it
        // currently shows.
        ImageView imageView = (ImageView) laputaViewHolder.findView(R.id.delete_img);
        // The delete icon reports itself as the clicked view
        imageView.setOnClickListener(view -> {
            // With a null listener, a tap does nothing.
            if (onViewClickListener != null) {
                // The position is read at click time rather than bind time, so it tracks moved
                // items; it is RecyclerView.NO_POSITION (-1) if the holder has already been
                // removed.
                onViewClickListener.onViewClick(imageView, channelData, laputaViewHolder.getAdapterPosition());
            }
        });
        ((RelativeLayout) laputaViewHolder.findView(R.id.rl_my_channel)).setOnClickListener(view -> {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(view, channelData, laputaViewHolder.getAdapterPosition());
            }
        });
    }
}
