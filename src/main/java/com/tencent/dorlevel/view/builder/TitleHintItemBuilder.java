/*
 * Builds a summary row from a TitleHintData: getItemView inflates the summary layout, and
 * boundDataToItem writes the related-quantity text into it and sets its bottom padding from a dp
 * value in the data.
 */
package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.ViewUtil;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.TitleHintData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

public final class TitleHintItemBuilder extends BaseItemBuilder<TitleHintData> {
    @Override
    public View getItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.base_summary_item, parent, false);
    }

    @Override
    public void boundDataToItem(final Context context, final LaputaViewHolder holder, final TitleHintData data, final OnViewClickListener listener,
                                RecyclerView.OnScrollListener rvScrollListener, int businessId, String tabName, String third_id, ItemStyle itemStyle) {
        ((TextView) holder.findView(R.id.summary)).setText((CharSequence) data.getRelatedQuantityInfo());

        TextView summary = (TextView) holder.findView(R.id.summary);
        // Left, top and right padding are read back so only the bottom changes. The dp value goes
        // through ViewUtil.dip2px because setPadding takes pixels. It is set on every bind, so a
        // recycled row never keeps the previous item's padding.
        summary.setPadding(summary.getPaddingLeft(), summary.getPaddingTop(), summary.getPaddingRight(), ViewUtil.INSTANCE.dip2px(context, data.getPaddingBottomDp()));
    }
}
