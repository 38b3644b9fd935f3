/*
 * Registry that maps integer ids to plugins, plus a dispatcher that applies upload command
 * segments to them. Each id keeps one plugin. callPlugins broadcasts an action array to every
 * registered plugin. dispatchActions walks the segments of an UploadParams, picks the plugin by
 * processId, and sets its params, starts it or stops it according to processType.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.LogInterfaces;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.Preconditions;
import com.tencent.mtt.log.internal.command.CommandSegment;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum SdkPluginManager {
    INSTANCE;

    /**
     * A concurrent map, so lookups and broadcasts can run while plugins are being added; like any
     * ConcurrentHashMap, it refuses null values.
     */
    private final Map<Integer, LogInterfaces.ITeslyPlugin> plugins = new ConcurrentHashMap<>();

    public void addPlugin(int id, LogInterfaces.ITeslyPlugin plugin) {
        // The first plugin registered for an id wins. Later calls with the same id are ignored and
        // not logged.
        if (!plugins.containsKey(id)) {
            plugins.put(id, Preconditions.checkNotNull(plugin));
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("addPlugin: ").append(id).append(", ").append(plugin);
            StringOptimizer.recycleStringBuilder(builder);
            InternalLog.debug("LOGSDK_SdkPluginManager", builder.toString());
        }
    }

    public void callPlugins(final Object... actions) {
        CollectionUtils.forEachValue(plugins, new PluginActionCallback(this, actions));
    }

    public boolean isInUse(int id) {
        LogInterfaces.ITeslyPlugin plugin = plugins.get(id);
        // False when no plugin is registered for the id.
        boolean inUse = plugin != null && plugin.isInUse();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isInUse, ").append(id).append(", ").append(inUse);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.debug("LOGSDK_SdkPluginManager", builder.toString());

        return inUse;
    }

    public LogInterfaces.ITeslyPlugin getPlugin(int id) {
        return plugins.get(id);
    }

    public static void dispatchActions(UploadParams params) {
        if (params == null
                || CollectionUtils.isEmpty(params.segments)) {
            return;
        }

        // 分发动作到对应的插件实例，统一进行处理
        Context context = AppContextHolder.getContext();
        // Without a stored context no segment is applied, because starting a plugin needs one.
        if (context == null) {
            return;
        }

        for (CommandSegment segment : (ArrayList<CommandSegment>) params.segments) {
            int id = segment.processId;
            int action = segment.processType;
            List<String> params1 = segment.processParams;

            LogInterfaces.ITeslyPlugin plugin = INSTANCE.getPlugin(id);
            if (plugin != null) {
                // processType 3 sets params; 1 marks the plugin in use and starts it with the app
                // context; 2 marks it unused and stops it. Other types and unknown ids are
                // skipped. Example: a segment with processId 5 and processType 1 starts a plugin
                // only if one was added under id 5.
                switch (action) {
                    case 3:
                        plugin.setParams(params1);
                        break;
                    case 1:
                        plugin.setInUse(true);
                        plugin.start(context);
                        break;
                    case 2:
                        plugin.setInUse(false);
                        plugin.stop();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
