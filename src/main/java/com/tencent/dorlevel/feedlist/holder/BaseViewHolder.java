/*
 * Base for list item holders: it keeps the bound item, a position and a settings host, and routes
 * each bind to a full or payload-based partial bind, logging failures. Lifecycle behaviours are
 * built lazily by the onRegisterLifecycleBehavior hook, and setChannelPage and the static exposure
 * and dismiss dispatchers all walk that same list in registration order. Another static dispatcher
 * hands write-back data to every attached holder that handles it.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.settings.callback.ValueCallback2;
import com.tencent.dorlevel.feedlist.holder.channel.ChannelItem;
import com.tencent.dorlevel.list.framework.logic.IListWriteBackHandler;
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData;
import com.tencent.dorlevel.list.framework.logic.SettingsProvider;
import com.tencent.dorlevel.feeds.IExposureItem;
import com.tencent.dorlevel.list.framework.behavior.DefaultListLifecycleBehavior;
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior;
import com.tencent.dorlevel.list.framework.logic.IChannelPage;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewHolder<D> extends ItemClickHolder implements IExposureItem {
    /**
     * Source of settings and of the enabled flag; null until setHost and again after clearAdapter.
     */
    private SettingsProvider host;

    private int position = 0;
    private boolean selected = false;

    private D data;

    @Nullable
    private IChannelPage channelPage;

    /** The lifecycle behaviours of this holder, registered on first use. */
    private List<IListLifecycleBehavior> lifecycleBehaviors;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // A tap is forwarded to onItemHidden with the view and this holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseViewHolder.this.onItemHidden(view, BaseViewHolder.this);
            }
        });

        // A long press calls onItemExposed; returning true consumes it, so Android fires no click
        // for the same gesture.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                BaseViewHolder.this.onItemExposed(view, BaseViewHolder.this);
                return true;
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getItemPosition() {
        return position;
    }

    @Nullable
    public SettingsProvider getHost() {
        return host;
    }

    /**
     * Settings are copied into the items only when a host is given; null drops the host and leaves
     * the items as they were.
     */
    public void setHost(final SettingsProvider provider) {
        this.host = provider;
        if (host != null) {
            forEachItem(new ValueCallback2<ChannelItem>() {
                @Override
                public void onResult(ChannelItem item) {
                    item.setSettings(provider.getSettings());
                }
            });
        }
    }

    public boolean isHostBound() {
        // False with no host, otherwise whatever the host's isEnabled reports.
        return host != null ? host.isEnabled() : false;
    }

    @Override
    public void clearAdapter() {
        super.clearAdapter();
        // Dropping the host here makes isHostBound false until setHost is called again.
        this.host = null;
    }


    public D getData2() {
        return data;
    }

    public void bindData(D data, int position, List<Object> payLoads) throws Exception {
        try {
            // Stored before binding so getData2 returns the new item even when the bind throws.
            this.data = data;
            // Payloads request a partial bind
            if (payLoads != null && payLoads.size() != 0) {
                bindData(data, payLoads);
            } else {
                bindData(data);
            }
        } catch (Exception e) {
            LogUtil.INSTANCE.error("BaseViewHolder", (data == null ? "null" : data.getClass().getCanonicalName()) + ", bindDataError", e);
            onBindError(e);
        }
    }

    /**
     * Hook for subclasses; it may rethrow, which is why bindData declares Exception.
     */
    protected void onBindError(Exception e) throws Exception {

    }

    public abstract void bindData(D data);

    /**
     * Subclasses add the behaviours they need (click handling, exposure reports...). Called once,
     * the first time the behaviours are asked for.
     */
    public void onRegisterLifecycleBehavior(List<IListLifecycleBehavior> behaviors) {
    }

    /** Tells the holder's behaviours the channel of the page showing it. */
    public void setChannelPage(@Nullable IChannelPage channelPage) {
        this.channelPage = channelPage;
        // Reading the list here runs registration if it has not happened yet; only
        // DefaultListLifecycleBehavior instances get the channel model, which is null when the
        // page is null.
        for (IListLifecycleBehavior behavior : getLifecycleBehaviors()) {
            if (behavior instanceof DefaultListLifecycleBehavior) {
                ((DefaultListLifecycleBehavior) behavior).setChannelModel(channelPage == null ? null : channelPage.getChannelModel());
            }
        }
    }

    /** The page showing this holder's list, as last set by setChannelPage. */
    @Nullable
    public IChannelPage getChannelPage() {
        return channelPage;
    }

    public List<IListLifecycleBehavior> getLifecycleBehaviors() {
        // Lazy so the subclass hook runs once, on the first call from any caller; the list is then
        // reused.
        if (lifecycleBehaviors == null) {
            lifecycleBehaviors = new ArrayList<>();
            onRegisterLifecycleBehavior(lifecycleBehaviors);
        }
        return lifecycleBehaviors;
    }

    public Context getContext6() {
        return itemView.getContext();
    }

    public static void dispatchToHolders(RecyclerView recyclerView, ListWriteBackData data) {
        if (recyclerView == null || data == null) {
            return;
        }

        // Only child views currently attached to the RecyclerView are visited, so off-screen or
        // recycled holders get no write-back.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View contentView = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(contentView);
            if (holder instanceof IListWriteBackHandler) {
                ((IListWriteBackHandler) holder).onListWriteBack(data);
            }
        }
    }

    /** Tells the holder's behaviours that it was exposed in the list (see ListItemExposureAndDismissBehavior). */
    public static void dispatchToHolders(RecyclerView recyclerView, BaseViewHolder<?> holder) {
        // The holder must not be null, since its behaviours are read directly.
        for (IListLifecycleBehavior behavior : holder.getLifecycleBehaviors()) {
            behavior.onExposure(recyclerView, holder);
        }
    }

    /** Tells the holder's behaviours that its exposure ended; fromScroll tells whether a scroll moved it away. */
    public static void dispatchExposeChange(BaseViewHolder<?> holder, boolean fromScroll) {
        for (IListLifecycleBehavior behavior : holder.getLifecycleBehaviors()) {
            behavior.onDismiss(holder, fromScroll);
        }
    }

    /** The delayed dismiss of ListItemExposureAndDismissBehavior, told to the holder's behaviours as one not made by a scroll. */
    public static void dispatchDismissToHolders(RecyclerView recyclerView, BaseViewHolder<?> holder) {
        // Always reported as not caused by a scroll.
        dispatchExposeChange(holder, false);
    }

    /**
     * Default partial bind ignores the payloads and does a full bind; subclasses override it to
     * update only what changed.
     */
    public void bindData(D data, List<Object> payLoads) {
        bindData(data);
    }
}
