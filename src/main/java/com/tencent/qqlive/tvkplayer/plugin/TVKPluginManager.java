/*
 * Keeps a registry of plugins and fans each player event out to them, logging the event before a
 * full broadcast. The five-argument onEvent sends to every registered plugin in list order, while
 * the seven-argument one narrows delivery to a filter list or to everyone outside it. Nothing is
 * delivered while no plugin is registered. Position and download events are logged at a configured
 * sampling rate through two counters owned by this instance, and logContext swaps the log tag.
 */
package com.tencent.qqlive.tvkplayer.plugin;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TVKPluginManager implements ITVKPlayerLogged {
    private String mTAG = "TVKPlayer[TVKPluginManager.java]";
    private TVKPlayerLogContext mPlayerLogContext;

    private int positionUpdateNum = 0;
    private int progressUpdateNum = 0;

    /**
     * Copy-on-write, so each for-each loop below walks a snapshot: plugins added or removed by a
     * callback during dispatch do not change the current delivery.
     */
    private final CopyOnWriteArrayList<ITVKPluginBase> mPluginList = new CopyOnWriteArrayList<>();

    public void addPlugin(ITVKPluginBase plugin) {

        if(null != plugin) {
            // The lock makes the contains check and the add one step against other addPlugin
            // calls, so a plugin registered twice is stored once.
            synchronized (mPluginList) {

                if (!mPluginList.contains(plugin)) {
                    mPluginList.add(plugin);
                }
            }
        }
    }

    public void removePlugin(ITVKPluginBase plugin) {
        mPluginList.remove(plugin);
    }

    public void onEvent(int eventId, int arg1, int arg2, String data, Object obj, boolean excludeFilterPluginList, List<ITVKPluginBase> filterPluginList) {

        if(!mPluginList.isEmpty()) {

            // A null or empty filter list falls through to the plain broadcast, whatever
            // excludeFilterPluginList says.
            if (null != filterPluginList && filterPluginList.size() > 0) {

                if(!excludeFilterPluginList) {

                    // Filter entries get the event even if never registered; this branch and the
                    // exclude branch both skip the event log.
                    for (ITVKPluginBase plugin : filterPluginList) {
                        if(null != plugin) {
                            plugin.onEvent(eventId, arg1, arg2, data, obj);
                        }
                    }
                }

                else {

                    // deliver once to every plugin that is not in the filter list
                    for (ITVKPluginBase plugin : mPluginList) {
                        if(null != plugin && !filterPluginList.contains(plugin)) {
                            plugin.onEvent(eventId, arg1, arg2, data, obj);
                        }
                    }

                }
            }

            else {
                onEvent(eventId, arg1, arg2, data, obj);
            }

        }
    }

    public void onEvent(int eventId, int arg1, int arg2, String data, Object obj) {

        if(!mPluginList.isEmpty()) {

            printEventDescription(eventId, arg1, arg2, data, obj);

            for (ITVKPluginBase plugin : mPluginList) {

                if(null != plugin) {
                    plugin.onEvent(eventId, arg1, arg2, data, obj);
                }
            }
        }
    }

    public void removeAllPlugin() {
        mPluginList.clear();
    }

    public void release() {
        mPluginList.clear();
    }

    private void printEventDescription(int eventId, int arg1, int arg2, String data, Object obj) {

        switch (eventId) {

            case TVKEventId.PLAYER_STATE_POSITION_UPDATE:

                // Logs the first update and then every Nth, N being the configured frequency: with
                // N = 5 the counter reads 0, logs and resets, 1 to 4 stay silent, and the sixth
                // call, at 5, logs again; incrementing after the reset keeps the counter within 0
                // to N.
                if (positionUpdateNum % TVKMediaPlayerConfig.PlayerConfig.update_position_log_print_frequence.getValue() == 0) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("EventId:").append(TVKEventId.stringDefine(eventId)).append(", position:").append(obj);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(mTAG, builder.toString());
                    positionUpdateNum = 0;
                }

                positionUpdateNum++;
                break;

            // Status changes and progress updates share one counter, so together they are sampled
            // at the progress frequency rather than each on its own.
            case TVKEventId.PLAYER_STATE_DOWNLOAD_STATUS_CHANGED:
            case TVKEventId.PLAYER_STATE_DOWNLOAD_PROGRESS_UPDATE:

                if (progressUpdateNum % TVKMediaPlayerConfig.PlayerConfig.progress_log_print_frequence.getValue() == 0) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("EventId:").append(TVKEventId.stringDefine(eventId))
                            .append(", arg1:").append(arg1).append(", arg2:").append(arg2).append(", ").append(obj);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(mTAG, builder.toString());
                    progressUpdateNum = 0;
                }

                progressUpdateNum++;
                break;

            default: {
                // Every other event is logged each time, with its id label and arg1, arg2 only;
                // data and obj are left out.
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("EventId:").append(TVKEventId.stringDefine(eventId)).append(", arg1:").append(arg1).append(", arg2:").append(arg2);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                break;
            }
        }
    }

    @Override
    public void logContext(TVKPlayerLogContext playerLogContext) {

        // The tag is rebuilt from the context's prefix, life cycle id and play task id, so later
        // log lines from this manager carry that session's identity.
        mTAG = TVKPlayerLogContext.commonPlayerTag(playerLogContext.tagPrefix(), playerLogContext.lifeCycleId(), playerLogContext.playTaskId(), "TVKPluginManager");

    }
}
