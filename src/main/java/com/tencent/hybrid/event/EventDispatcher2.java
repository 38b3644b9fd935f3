/*
 * Keeps a registry of web views keyed by their web id and broadcasts JSON events from one view to
 * all the others. Views are held weakly, so the registry does not keep them alive. dispatchEvent
 * skips the sending view, collected views, views whose real context is not an Activity or is
 * finishing, and views with no URL. Every remaining view gets the event through
 * sendJsonEventWithExtra. Each step is reported through the shared EventReporter.
 */
package com.tencent.hybrid.event;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.HybridWebView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class EventDispatcher2 {

    /**
     * Entries whose view has been garbage-collected stay in the map until unregister is called
     * with that view.
     */
    private ConcurrentHashMap<String, WeakReference<HybridWebView>> views = new ConcurrentHashMap<>();

    public void register(HybridWebView v) {
        if (v != null) {
            // Registering a second view with the same web id replaces the earlier entry.
            views.put(v.getWebId(), new WeakReference<>(v));
        }
    }

    public void unregister(HybridWebView v) {
        if (v != null) {
            views.remove(v.getWebId());
        }
    }

    /**
     * Returns null for an empty id, an unknown id, or a view that has already been collected.
     */
    public HybridWebView findView(String webId) {
        if (!TextUtils.isEmpty(webId)) {
            WeakReference<HybridWebView> weakReference = views.get(webId);
            if (weakReference != null) {
                return weakReference.get();
            }
        }
        return null;
    }

    public void dispatchEvent(String webId, String event, JSONObject params, JSONObject header, List<String> forwardList) {
        EventReporter eventReporter = HybridManagerAccess.getLogger();
        StringBuilder sb;
        sb = StringOptimizer.obtainStringBuilder().append("dispatchEvent, id=").append(webId).append(" , event=").append(event);
        StringOptimizer.recycleStringBuilder(sb);
        eventReporter.reportError("EventDispatcher", sb.toString());
        // With nothing registered, only the first log line is written and no event is sent.
        if (views == null || views.size() <= 0) {
            return;
        }
        sb = StringOptimizer.obtainStringBuilder().append("dispatchEvent, dispatcher count=").append(views.size());
        StringOptimizer.recycleStringBuilder(sb);
        eventReporter.reportError("EventDispatcher", sb.toString());
        Collection<WeakReference<HybridWebView>> collection = views.values();

        for (WeakReference<HybridWebView> weakReference : collection) {
            HybridWebView meWeakRef = weakReference != null ? weakReference.get() : null;
            if (meWeakRef != null) {
                // The sender is recognised only by an equal web id, so a view registered under
                // another id would still receive its own event.
                if (TextUtils.equals(webId, meWeakRef.getWebId())) {
                    eventReporter.reportWarning("EventDispatcher", "avoid dispatch self event");
                    continue;
                }
                Activity activity;
                // A view whose context is not an Activity, or whose Activity is finishing, is
                // skipped without any log.
                if (meWeakRef.getRealContext() instanceof Activity) {
                    activity = (Activity) meWeakRef.getRealContext();
                } else {
                    activity = null;
                }
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        if (meWeakRef.getUrl() == null) {
                            eventReporter.reportWarning("EventDispatcher", "avoid dispatch empty page event");
                            continue;
                        }
                        sb = StringOptimizer.obtainStringBuilder().append("real dispatchEvent, id=").append(webId).append(" , event=").append(event);
                        StringOptimizer.recycleStringBuilder(sb);
                        eventReporter.reportError("EventDispatcher", sb.toString());
                        // Only params and header are passed on to the receiving view.
                        meWeakRef.sendJsonEventWithExtra(event, params, header);
                    }
                }
            } else {
                // Only a warning is logged here; the stale map entry is not removed.
                eventReporter.reportWarning("EventDispatcher", "dispatch wrong, webView is recycle");
            }
        }

    }
}
