/*
 * Base ListBehavior whose list, holder and item callbacks all do nothing, so subclasses override
 * only the events they need. It holds the channel model set through setChannelModel.
 * getChannelModel never returns null: when no model has been set, or null was set, it logs and
 * reports the miss and returns a placeholder model instead.
 */
package com.tencent.dorlevel.list.behavior.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.list.data.BaseChannelModel;
import com.tencent.dorlevel.list.data.IChannelModel;
import com.tencent.dorlevel.report.ReportManager2;
import com.tencent.dorlevel.utils.LogUtil;

/**
 * 空实现 默认{@link ListBehavior}
 */
public class DefaultListBehavior implements ListBehavior {

    private IChannelModel channelModel;

    /**
     * Created once per instance and returned on every read while no model is set, so all such
     * callers share one placeholder object.
     */
    private BaseChannelModel defaultChannelModel = new BaseChannelModel("", "", 0);

    protected IChannelModel getChannelModel() {
        IChannelModel model;
        // Each read while the model is unset logs an error and sends a report event, so frequent
        // calls produce repeated reports.
        if (channelModel == null) {
            LogUtil.INSTANCE.error("DefaultListLifecycleBehavior", "getChannelModel return null");
            ReportManager2.INSTANCE.report("behavior", "getChannelModel", "return null",
                    this.getClass().getSimpleName(), "", "", "", "",
                    "", "", "", "");
            model = defaultChannelModel;
        } else {
            model = channelModel;
        }
        return model;
    }

    /**
     * Passing null brings back the placeholder fallback in getChannelModel.
     */
    @Override
    public void setChannelModel(IChannelModel channelModel) {
        this.channelModel = channelModel;
    }

    /**
     * These empty overrides let subclasses call super without side effects.
     */
    @Override
    public void onExpose(RecyclerView rv, String reason) {

    }

    @Override
    public void onRefresh(RecyclerView rv, String reason) {

    }

    @Override
    public void onDismiss2(RecyclerView rv, String reason) {

    }

    @Override
    public void onReset(RecyclerView rv, String reason) {

    }

    @Override
    public void onResume(RecyclerView rv, String reason) {

    }

    @Override
    public void onExposeRange(RecyclerView rv, String reason, int firstIndex, int lastIndex) {

    }

    @Override
    public void onExposeAt(RecyclerView rv, String reason, int index) {

    }

    @Override
    public void onHolderState(RecyclerView.ViewHolder holder, boolean isLeft) {

    }

    @Override
    public void onHolderAttached(RecyclerView parent, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onHolderDetached(RecyclerView parent, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onHolderRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onHolderShown(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onHolderHidden(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemShown(View item, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemHidden(View item, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemDismissed(View item, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemExposed(View item, RecyclerView.ViewHolder holder) {

    }
}
