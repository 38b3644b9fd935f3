/*
 * Builds a tip row for a RecyclerView list: getItemView inflates the tip layout, and
 * boundDataToItem fills the head image, centre text, button label and close icon from a TipsData.
 * It then wires the button and the close icon to one shared OnViewClickListener.
 */
package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.TipsData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

public final class TipsItemBuilder extends BaseItemBuilder<TipsData> {
    @Override
    public View getItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_tips_layout, parent, false);
    }

    @Override
    public void boundDataToItem(final Context context, final LaputaViewHolder holder, final TipsData data, final OnViewClickListener listener,
                                RecyclerView.OnScrollListener rvScrollListener, int businessId, String tabName, String third_id, ItemStyle itemStyle) {
        ImageView iv_head = (ImageView) holder.findView(R.id.img_tips_head);
        TextView tv_center = (TextView) holder.findView(R.id.tv_tips_center_text);
        final Button btn_tips = (Button) holder.findView(R.id.btn_tips_text);
        final ImageView iv_close = (ImageView) holder.findView(R.id.img_tips_close);

        iv_head.setImageResource(data.getLeftImgResId());

        // Android never assigns resource id 0, so 0 here means no string resource, and the raw
        // centre text is used instead.
        if (data.getCenterTextResId() != 0) {
            tv_center.setText(data.getCenterTextResId());
        } else {
            tv_center.setText((CharSequence) data.getCenterText());
        }

        btn_tips.setText(data.getBtnTextResId());
        iv_close.setVisibility(data.isShowCloseBtn() ? View.VISIBLE : View.GONE);

        // The listener is checked when the click happens, and getAdapterPosition is read then too,
        // so the position matches the row's current place and can be RecyclerView.NO_POSITION if
        // the row is being removed.
        btn_tips.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(btn_tips, data, holder.getAdapterPosition());
            }
        });

        // Both clicks go to the same listener, which tells them apart only by the view passed in,
        // either btn_tips or iv_close.
        iv_close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(iv_close, data, holder.getAdapterPosition());
            }
        });
    }
}
