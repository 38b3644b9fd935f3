/*
 * Tracks one view holder's visibility inside a RecyclerView and turns it into two notifications on
 * that holder. The first is an immediate exposure as soon as any part of the item view is visible.
 * The second is delayed and fires only after the item stays above a visibility ratio for a set
 * time. Visibility is checked when the holder is shown (posted so layout has run), on each
 * range-exposure event while shown, and on reset. Hiding the holder or dismissing the list ends
 * the exposure and cancels the delayed task.
 */
package com.tencent.dorlevel.list.framework.behavior;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.channel.ChannelItem;
import com.tencent.dorlevel.list.behavior.channel.DefaultListBehavior;
import com.tencent.dorlevel.list.behavior.channel.ValidExposureConfiguration;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.view.data.BaseData;

/**
 * item 展现行为的实现
 */
public class ListItemExposureAndDismissBehavior extends DefaultListBehavior implements IListLifecycleBehavior, ChannelItem {

    private static String TAG = "ListItemExposureAndDismissBehavior";

    /**
     * The holder whose itemView is measured and whose dispatch methods receive the notifications.
     */
    private BaseViewHolder behavior;
    private RecyclerView listView;
    /**
     * True between onHolderShown and onHolderHidden; onExposeRange ignores events outside that
     * window.
     */
    private boolean attached = false;
    /**
     * Guards both directions, so exposure is dispatched once per visible period and the exposure
     * change once when the item leaves.
     */
    private boolean exposed = false;
    /**
     * Set when exposeCheckTask is scheduled and cleared only by cancelDismissTask. After the task
     * fires, no new one is scheduled until the item drops below the ratio or is hidden.
     */
    private boolean dismissPending = false;
    /**
     * A value of -1 means no ratio requirement. Together with a zero exposeDelay, it turns off the
     * delayed check in checkExposure.
     */
    private float exposeRatio = -1f;
    private long exposeDelay = 0;

    /**
     * Fires after exposeDelay and does nothing if the pending flag was cleared meanwhile. It uses
     * the list captured in startExposeTask.
     */
    private Runnable exposeCheckTask = new Runnable() {
        @Override
        public void run() {
            if (dismissPending && listView != null) {
                notifyDismiss(listView);
            }
        }
    };

    private Runnable attachTask = null;

    public ListItemExposureAndDismissBehavior(BaseViewHolder viewHolder) {
        behavior = viewHolder;
    }

    /**
     * Data needing valid exposure gets a 1000 ms delay and a 0.8 ratio. Other data resets both to
     * the disabled values, so a reused holder drops the previous item's settings. When the holder
     * has no BaseData, this is skipped and the old values stay.
     */
    private void configureExposure(BaseData data) {
        if (ValidExposureConfiguration.INSTANCE.isNeedValidExposureFrom(data)) {
            exposeDelay = 1000;
            exposeRatio = 0.8f;
        } else {
            exposeDelay = 0;
            exposeRatio = -1f;
        }
    }

    @Override
    public void onHolderShown(RecyclerView.ViewHolder holder) {
        super.onHolderShown(holder);
        attached = true;
        final Object t = behavior.getData2();
        final BaseData data = t != null && t instanceof BaseData
                ? (BaseData) t
                : null;
        if (data != null) {
            configureExposure(data);
        }
        // Posting defers the first check until the item view has been laid out, so
        // getLocalVisibleRect sees its real position. The list is looked up lazily by walking
        // parents and then cached.
        attachTask = new Runnable() {
            @Override
            public void run() {
                if (listView == null) listView = findRecyclerView(holder, data);
                if (listView != null) {
                    checkExposure(listView, false);
                } else {
                    LogUtil.instance.debug(TAG, String.format("list still null after find! retId=%s, position=%s",
                            (data == null ? "null" : data.getReportRetId()), holder.getAdapterPosition()));
                }
            }
        };
        holder.itemView.post(attachTask);
    }

    /**
     * Returns the nearest RecyclerView ancestor, or null if the holder, its view or such an
     * ancestor is absent.
     */
    private RecyclerView findRecyclerView(RecyclerView.ViewHolder holder, BaseData data) {
        if (holder != null && holder.itemView != null) {
            ViewParent parent = holder.itemView.getParent();
            while (parent != null) {
                if (parent instanceof RecyclerView) {
                    LogUtil.instance.debug(TAG, String.format("find recyclerview for viewholder success! retId=%s, position=%s",
                            (data == null ? "null" : data.getReportRetId()), holder.getAdapterPosition()));
                    return (RecyclerView) parent;
                }
                parent = parent.getParent();
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public void onHolderHidden(RecyclerView.ViewHolder holder) {
        super.onHolderHidden(holder);
        attached = false;
        // Hiding sends the exposure change with fromScroll false and cancels the delayed task. The
        // posted first check is also removed, so it cannot run after the holder is hidden.
        if (exposed) notifyExposeChange(false);
        if (dismissPending) cancelDismissTask();
        if (attachTask != null) {
            holder.itemView.removeCallbacks(attachTask);
            attachTask = null;
        }
    }

    @Override
    public void onExposeRange(RecyclerView rv, String reason, int firstIndex, int lastIndex) {
        super.onExposeRange(rv, reason, firstIndex, lastIndex);
        if (attached) checkExposure(rv, true);
    }

    private void checkExposure(RecyclerView rv, boolean fromScroll) {
        checkExposed(rv, fromScroll);
        // The delayed check runs only when valid exposure is configured, that is, a positive delay
        // or ratio.
        if (exposeDelay > 0 || exposeRatio > 0) checkDismiss(rv);
    }

    private void checkDismiss(RecyclerView rv) {
        // Schedules once when the item crosses above the ratio and cancels when it falls back
        // below. A later crossing restarts the full delay.
        if (!dismissPending && isVisibleEnough(behavior.itemView, true)) {
            startExposeTask(rv, true);
        } else if (dismissPending && !isVisibleEnough(behavior.itemView, true)) {
            cancelDismissTask();
        }
    }

    private void checkExposed(RecyclerView rv, boolean fromScroll) {
        if (!exposed && isVisibleEnough(behavior.itemView, false)) {
            startExposeTask(rv, false);
        } else if (exposed && !isVisibleEnough(behavior.itemView, false)) {
            notifyExposeChange(fromScroll);
        }
    }

    /**
     * With checkRatio false, any visible height counts. With it true, the visible share must
     * exceed exposeRatio: 170 of 200 px gives 0.85 and passes 0.8, while 150 gives 0.75 and fails.
     * A zero-height view always fails, which also avoids dividing by zero.
     */
    private boolean isVisibleEnough(View itemView, boolean checkRatio) {
        Rect rect = new Rect();
        return behavior.itemView.getLocalVisibleRect(rect)
                && itemView.getHeight() > 0
                && rect.height() > 0
                && (checkRatio
                ? ((float) rect.height() / (float) (itemView.getHeight())) > exposeRatio
                : rect.height() > 0);
    }

    /**
     * With dismiss false, exposure is dispatched at once. With it true, the list is stored for the
     * delayed task, which is posted on the UI thread after exposeDelay.
     */
    private void startExposeTask(RecyclerView rv, boolean dismiss) {
        if (!dismiss) {
            onExposed(rv);
        } else {
            listView = rv;
            dismissPending = true;
            ThreadManager2.INSTANCE.postOnUiThreadDelayed(exposeCheckTask, exposeDelay);
        }
    }

    private void notifyExposeChange(boolean fromScroll) {
        setExposed(fromScroll);
    }

    private void cancelDismissTask() {
        dismissPending = false;
        // Both steps are needed: clearing the flag lets checkDismiss schedule again, and the
        // removal stops the queued task from firing.
        ThreadManager2.INSTANCE.getUiHandler().removeCallbacks(exposeCheckTask);
    }

    public void setExposed(boolean fromScroll) {
        if (exposed) {
            exposed = false;
            behavior.dispatchExposeChange(behavior, fromScroll);
        }
    }

    public void onExposed(RecyclerView rv) {
        if (!exposed) {
            exposed = true;
            behavior.dispatchToHolders(rv, behavior);
        }
    }

    private void notifyDismiss(RecyclerView rv) {
        behavior.dispatchDismissToHolders(rv, behavior);
    }

    @Override
    public void onReset(RecyclerView rv, String reason) {
        // Unlike onExposeRange, reset rechecks even while attached is false, and passes fromScroll
        // false.
        checkExposure(rv, false);
    }

    @Override
    public void onDismiss2(RecyclerView rv, String reason) {
        // Ends the exposure and the delayed task but leaves attached unchanged, so a later range
        // event can expose the item again.
        if (exposed) notifyExposeChange(false);
        if (dismissPending) cancelDismissTask();
    }

}
