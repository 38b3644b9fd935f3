/*
 * Adds a view-holder pattern on top of RecyclingPagerAdapter. Each item view keeps its holder in
 * its tag, so a recycled view reuses that holder and subclasses only create and bind. The class
 * also tracks the primary page in currentView. It tells item views that implement
 * VisibilityCompoment when they become or stop being the visible page, and when they are recycled.
 * The item count comes from the items list that subclasses set.
 */
package com.tencent.dorlevel.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class ViewHolderRecyclingPagerAdapter<VH extends ViewHolderRecyclingPagerAdapter.ViewHolder, T extends List<?>> extends RecyclingPagerAdapter {
    private @Nullable View currentView;
    protected T items;

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A new holder is tagged onto its view. Both the convertView branch and
        // getCurrentViewHolder read it back from that tag.
        if (convertView == null) {
            holder = onCreateViewHolder(container, position);
            holder.itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(items, (VH) holder, position);
        View itemView = holder.itemView;
        // A view that is rebound but is not the current page is marked invisible, so a recycled
        // view cannot keep a true hint from an earlier page.
        if (itemView != currentView && itemView instanceof VisibilityCompoment) {
            ((VisibilityCompoment) itemView).setUserVisibleHint(false);
        }
        return holder.itemView;
    }

    @NonNull
    public abstract VH onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindViewHolder(@NonNull T items, @NonNull VH holder, int position);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        View curView = (View) object;
        // This acts only when the page changes, so repeated calls for the same page do not toggle
        // the hints again.
        if (curView != currentView) {
            if (currentView instanceof VisibilityCompoment) {
                ((VisibilityCompoment) currentView).setUserVisibleHint(false);
            }
            if (curView instanceof VisibilityCompoment) {
                ((VisibilityCompoment) curView).setUserVisibleHint(true);
            }
            currentView = curView;
        }
    }

    @Override
    public void onViewRecycled(View recycleView) {
        if (recycleView instanceof VisibilityCompoment) {
            ((VisibilityCompoment) recycleView).onViewRecycle();
        }
    }

    public @Nullable VH getCurrentViewHolder() {
        return currentView == null ? null : (VH) currentView.getTag();
    }

    public @Nullable View getCurrentView() {
        return currentView;
    }

    public static class ViewHolder {
        @NonNull
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
