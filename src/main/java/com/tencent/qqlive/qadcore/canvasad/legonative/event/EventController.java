/*
 * Delivers EventMessages to handlers, with one controller per Context kept in a static map. Code
 * that owns the Context calls create to get or make its controller; widgets reach the same
 * instance through find, which looks up their view's Context. postEvent walks handlers in the
 * order they were added and stops at the first one that returns true. release(Context) drops the
 * mapping and clears its handlers.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.event;

import android.content.Context;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventController {
    private static final String TAG = EventController.class.getSimpleName();
    /**
     * Entries keep their Context strongly referenced until release(context) is called for it.
     */
    private static Map<Context, EventController> controllerMap = new HashMap();
    private List<EventHandler> eventHandlers = new ArrayList();

    private EventController() {
    }

    /**
     * Get-or-create: repeated calls with the same Context return the same instance.
     */
    public static EventController create(Context context) {
        Log.d(TAG, "create");
        EventController ret = controllerMap.get(context);
        if (ret == null) {
            ret = new EventController();
            controllerMap.put(context, ret);
        }
        return ret;
    }

    public static EventController find(LNWidget widget) {
        EventController ret;
        if ((widget instanceof View) && (ret = controllerMap.get(((View) widget).getContext())) != null) {
            return ret;
        }
        Log.w(TAG, "find failed: widget is not view!");
        // The fallback controller is not stored in the map, so handlers added to it or events
        // posted through it never meet the per-Context controller.
        return new EventController();
    }

    public static void release(Context context) {
        EventController ret = controllerMap.remove(context);
        if (ret != null) {
            ret.release();
        }
    }

    /**
     * Duplicates are allowed, and a handler added twice is offered each event twice unless an
     * earlier call intercepts it.
     */
    public void addHandler(EventHandler handler) {
        this.eventHandlers.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        this.eventHandlers.remove(handler);
    }

    /**
     * Handlers must not add or remove handlers on this controller inside onEvent, because the live
     * iterator would then throw ConcurrentModificationException.
     */
    public void postEvent(EventMessage event) {
        String tag = TAG;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("postEvent: id - ").append(event.getId()).append(", message - ").append(event.getMessage());
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(tag, builder.toString());
        Iterator<EventHandler> it = this.eventHandlers.iterator();
        while (it.hasNext()) {
            EventHandler handler = it.next();
            if (handler.onEvent(event)) {
                String interceptTag = TAG;
                StringBuilder interceptBuilder = StringOptimizer.obtainStringBuilder().append("postEvent: (").append(handler).append(") has intercept the event:").append(event.getId());
                StringOptimizer.recycleStringBuilder(interceptBuilder);
                Log.d(interceptTag, interceptBuilder.toString());
                return;
            }
        }
    }

    /**
     * Only reached from release(Context), after the controller has been removed from the map.
     */
    private void release() {
        this.eventHandlers.clear();
    }
}
