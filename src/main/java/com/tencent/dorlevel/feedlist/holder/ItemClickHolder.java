/*
 * Keeps two lists of ChannelItem, headers and footers, and relays most list and holder events to
 * them: each relay wraps the call in a ValueCallback2 and hands it to forEachItem, which visits
 * the items. Click and long-click listeners installed through bindClick and bindLongClick feed
 * into onItemShown and onItemDismissed, which relay the same way. The two final RecyclerView hooks
 * first set or clear the inherited adapter and then raise onHolderShown or onHolderHidden on this
 * holder, so items hear about visibility only after the adapter changes. onListWriteBack is the
 * one callback here that is not relayed.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.settings.callback.ValueCallback2;
import com.tencent.dorlevel.feedlist.holder.channel.ChannelItem;
import com.tencent.dorlevel.list.behavior.channel.ItemViewCallback;
import com.tencent.dorlevel.list.framework.logic.IListWriteBackHandler;
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards list and holder lifecycle events to its header items, then its footer items. Null
 * entries are skipped.
 */
public class ItemClickHolder extends FeedAdapterHolder implements ItemViewCallback, IListWriteBackHandler, ListBehaviorCallback, ViewHolderCallback {
    /**
     * These initializers run after super(view) returns but before the constructor body, so both
     * lists already exist when initHeaders and initFooters receive them.
     */
    private final List<ChannelItem> headers = new ArrayList<>();
    private final List<ChannelItem> footers = new ArrayList<>();

    /**
     * initHeaders and initFooters run from this constructor, before any subclass field
     * initializers. Overrides must not read subclass fields.
     */
    ItemClickHolder(View view) {
        super(view);
        initHeaders(headers);
        initFooters(footers);
    }

    /**
     * Items a subclass adds to the passed list become the headers; this class has no later method
     * for adding headers, so this hook is the only place for them here.
     */
    protected void initHeaders(List<ChannelItem> headers) {
    }

    /**
     * Items added here skip the duplicate check that addFooter applies, so the same item added
     * twice is visited twice.
     */
    protected void initFooters(List<ChannelItem> footers) {

    }

    /**
     * An item already in the list (by equals) is not added a second time.
     */
    public void addFooter(ChannelItem item) {
        // The check uses ChannelItem.equals and scans the whole list, so each add costs time in
        // proportion to the number of footers.
        if (!footers.contains(item)) {
            footers.add(item);
        }
    }

    /**
     * Visits headers, then footers, each in insertion order. A null callback does nothing. A
     * callback that adds items while this runs would break the ArrayList iteration.
     */
    protected void forEachItem(ValueCallback2<ChannelItem> callback) {
        if (callback == null) {
            return;
        }

        for (ChannelItem item : headers) {
            if (item != null) {
                callback.onResult(item);
            }
        }

        for (ChannelItem item : footers) {
            if (item != null) {
                callback.onResult(item);
            }
        }
    }

    @Override
    @CallSuper
    public void onHolderAttached(final RecyclerView recyclerView, final RecyclerView.ViewHolder holder){
        // The holder argument is passed on as given by the caller, not replaced with this holder.
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onHolderAttached(recyclerView, holder);
            }
        });
    }

    @Override
    public void onHolderDetached(final RecyclerView recyclerView, final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onHolderDetached(recyclerView, holder);
            }
        });
    }

    protected void bindClick(final View target) {
        // Force is false here, so a view that already has a listener keeps it. For itemView, that
        // is the row click set up by the BaseViewHolder constructor.
        bindClick(target, false);
    }

    /**
     * Without force, a view that already has a click listener keeps it. A click is reported to the
     * items as onItemShown.
     */
    protected void bindClick(final View target, boolean force) {
        if (force || !target.hasOnClickListeners()) {
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked target is passed as the view, so items can tell which child view
                    // was tapped.
                    onItemShown(target, ItemClickHolder.this);
                }
            });
        }
    }

    /**
     * Replaces any existing long-click listener. It reports onItemDismissed and returns true, so
     * the long press is consumed.
     */
    protected void bindLongClick(final View target) {
        target.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemDismissed(target, ItemClickHolder.this);
                return true;
            }
        });
    }

    /**
     * The BaseViewHolder constructor sends the whole-row click here.
     */
    @Override
    public void onItemHidden(final View view, final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onItemHidden(view, holder);
            }
        });
    }

    @Override
    public void onItemDismissed(final View view, final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onItemDismissed(view, holder);
            }
        });
    }

    /**
     * The BaseViewHolder constructor sends the row long press here, so a long press on the row
     * ends in onItemExposed for every item.
     */
    @Override
    public void onItemExposed(final View view, final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onItemExposed(view, holder);
            }
        });
    }

    @Override
    @CallSuper
    public void onItemShown(final View view, final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onItemShown(view, holder);
            }
        });
    }

    @Override
    public void onExpose(final RecyclerView recyclerView, final String eventId) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onExpose(recyclerView, eventId);
            }
        });
    }

    @Override
    @CallSuper
    public void onExposeAt(final RecyclerView recyclerView, final String eventId, final int position) {
        // Each item gets the same position, passed through unchanged.
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onExposeAt(recyclerView, eventId, position);
            }
        });
    }

    @Override
    @CallSuper
    public void onExposeRange(final RecyclerView recyclerView, final String eventId, final int startPosition, final int endPosition) {
        // Start and end are passed as received, with no check of their order or range.
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onExposeRange(recyclerView, eventId, startPosition, endPosition);
            }
        });
    }

    /**
     * Raised by onDetachedFromRecyclerView when the holder leaves the list while it is dragging or
     * settling.
     */
    @Override
    public void onHolderRecycled(final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onHolderRecycled(holder);
            }
        });
    }

    @Override
    public void onHolderState(final RecyclerView.ViewHolder holder, final boolean state) {
        // Only relays the flag. This class gives no meaning to true or false.
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onHolderState(holder, state);
            }
        });
    }

    @Override
    @CallSuper
    public void onHolderShown(final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onHolderShown(holder);
            }
        });
    }

    @Override
    @CallSuper
    public void onHolderHidden(final RecyclerView.ViewHolder holder) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onHolderHidden(holder);
            }
        });
    }

    @Override
    @CallSuper
    public void onDismiss2(final RecyclerView recyclerView, final String tag) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onDismiss2(recyclerView, tag);
            }
        });
    }


    @Override
    @CallSuper
    public void onReset(final RecyclerView recyclerView, final String tag) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onReset(recyclerView, tag);
            }
        });
    }

    /**
     * Does nothing here. Subclasses override it to receive data sent by
     * BaseViewHolder.dispatchToHolders.
     */
    @Override
    public void onListWriteBack(ListWriteBackData data) {
        // NOP
    }

    /**
     * Unlike the shown, hidden and exposure relays, onResume and onRefresh are not marked
     * CallSuper, so an override without super silently cuts items off from these events.
     */
    @Override
    public void onResume(final RecyclerView recyclerView, final String tag) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onResume(recyclerView, tag);
            }
        });
    }

    @Override
    public void onRefresh(final RecyclerView recyclerView, final String tag) {
        forEachItem(new ValueCallback2<ChannelItem>() {
            @Override
            public void onResult(ChannelItem item) {
                item.onRefresh(recyclerView, tag);
            }
        });
    }

    /**
     * Final, so this step cannot be skipped: the adapter is stored before the holder is reported
     * as shown.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // getAdapter may return null when the list has no adapter; in that case the holder stores
        // null, the same as after a detach.
        setAdapter(recyclerView.getAdapter());
        // This holder is passed as the holder argument, so items receive the same object that
        // forEachItem is running on.
        onHolderShown(this);
    }

    /**
     * The adapter is cleared and the holder reported hidden even when recyclerView is null. Only
     * the scroll-state check needs the list.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Clearing comes first, so items reacting to onHolderHidden already see no adapter.
        setAdapter(null);
        onHolderHidden(this);
        // A null list still gets the hidden report above; only the recycle check below is skipped.
        if (recyclerView == null) {
            return;
        }

        // Detached while the list is still scrolling: also report the holder as recycled.
        int state = recyclerView.getScrollState();
        // An idle list (SCROLL_STATE_IDLE) gives only the hidden report. For example, a detach
        // during a fling is in the settling state and adds onHolderRecycled after onHolderHidden.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING || state == RecyclerView.SCROLL_STATE_SETTLING) {
            onHolderRecycled(this);
        }
    }
}
