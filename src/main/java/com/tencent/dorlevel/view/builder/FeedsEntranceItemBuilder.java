/*
 * Builds a RecyclerView row that shows an entry's icon and name from an EntranceItem. getItemView
 * inflates item_entrance_item without attaching it. boundDataToItem then fills that view through
 * the holder in three steps: it registers the icon with the holder's visibility container when
 * there is one, sets the loading and error placeholders, and only then assigns the icon URL and
 * the name.
 */
package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.image.VisibleMultifunctionImageView;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.widget.visible.VisibleComponent;
import com.tencent.dorlevel.navigation.visible.VisibleContainer;
import com.tencent.dorlevel.view.BaseVisibleAdapter;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.EntranceItem;
import com.tencent.dorlevel.view.helper.PlaceHolderHelper;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedsEntranceItemBuilder extends BaseItemBuilder<EntranceItem> {
    @Override
    public View getItemView(Context context, ViewGroup viewGroup) {
        // These Kotlin runtime checks throw at once on a null context or parent, so the failure
        // does not surface later inside the inflater.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the view itself; passing the parent
        // still lets the root's layout parameters resolve against it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_entrance_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…ance_item, parent, false)");
        return inflate;
    }

    @Override
    public void boundDataToItem(Context context, LaputaViewHolder laputaViewHolder, EntranceItem entranceItem, OnViewClickListener onViewClickListener, RecyclerView.OnScrollListener onScrollListener, int i, String str, String str2, ItemStyle itemStyle) {
        // Only context, holder, data, tab name and third id are checked; the listeners and item
        // style are not checked and may be null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(entranceItem, "data");
        Intrinsics.checkParameterIsNotNull(str, "tabName");
        Intrinsics.checkParameterIsNotNull(str2, "third_id");
        // The cast requires the layout's entrance_icon to be a VisibleMultifunctionImageView; any
        // other view type throws here.
        VisibleMultifunctionImageView visibleMultifunctionImageView = (VisibleMultifunctionImageView) laputaViewHolder.findView(R.id.entrance_icon);
        // Only visible-aware holders track the icon for visibility callbacks
        BaseVisibleAdapter.LaputaVisibleVIewHolder visibleViewHolder = !(laputaViewHolder instanceof BaseVisibleAdapter.LaputaVisibleVIewHolder) ? null : (BaseVisibleAdapter.LaputaVisibleVIewHolder) laputaViewHolder;
        // A plain holder, or one without a container, skips registration, and the icon below still
        // loads.
        if (visibleViewHolder != null) {
            VisibleContainer container = visibleViewHolder.getContainer();
            if (container != null) {
                container.bindChild((VisibleComponent) visibleMultifunctionImageView);
            }
        }
        // Both placeholder drawables are in place before setImageUrl runs, so the view already has
        // them when the load starts.
        visibleMultifunctionImageView.setPlaceHolderDrawable(PlaceHolderHelper.INSTANCE.getPlaceHolder(R.drawable.native_img_loading_s));
        visibleMultifunctionImageView.setFailedDrawable(PlaceHolderHelper.INSTANCE.getPlaceHolder(R.drawable.native_img_error_s));
        visibleMultifunctionImageView.setImageUrl(entranceItem.getIconUrl());
        ((TextView) laputaViewHolder.findView(R.id.entrance_text)).setText(entranceItem.getName());
    }
}
