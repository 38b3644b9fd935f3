/*
 * Keeps one EventController per Context in a static map: create makes or reuses it, find reaches
 * it through a widget's Context, and release drops it and clears its handlers. Each controller
 * holds an ordered handler list, and postEvent offers an event to those handlers one by one until
 * one returns true.
 */
package com.tencent.ads.legonative.event;

import android.content.Context;
import android.view.View;

import com.tencent.ads.legonative.LNWidget;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventController {

    private static final String TAG = EventController.class.getSimpleName();
    
    /**
     * Registry keyed by Context. An entry stays until release(Context) removes it, so each create
     * should be matched by a release for the same Context.
     */
    private static Map<Context, EventController> controllerMap = new HashMap<Context, EventController>();
    private List<EventHandler> eventHandlers = new ArrayList<EventHandler>();
    
    private EventController() {
        
    }
    
    /**
     * Returns the controller already registered for this Context, or makes and registers one, so
     * repeated calls with one Context share a single instance and its handlers.
     */
    public static EventController create(Context context) {
        Log.d(TAG, "create");
        EventController controller = controllerMap.get(context);
        if(controller == null) {
            controller = new EventController();
            controllerMap.put(context, controller);
        }
        return controller;
    }
    
    /**
     * Looks up by the widget's Context only when the widget is a View. If it is not a View, or no
     * controller was created for that Context, the result is a new unregistered controller with no
     * handlers, so events posted to it reach nobody.
     */
    public static EventController find(LNWidget widget) {
        if(widget instanceof View) {
            EventController controller = controllerMap.get(((View) widget).getContext());
            if(controller != null) {
                return controller;
            }
        }
        Log.w(TAG, "find failed: widget is not view!");
        return new EventController();
    }
    
    /**
     * The map entry is removed before the handlers are cleared. A Context with no entry is
     * ignored.
     */
    public static void release(Context context) {
        EventController controller = controllerMap.remove(context);
        if(controller != null) {
            controller.release();
        }
    }
    
    public void addHandler(EventHandler eventHandler) {
        this.eventHandlers.add(eventHandler);
    }
    
    public void removeHandler(EventHandler eventHandler) {
        this.eventHandlers.remove(eventHandler);
    }
    
    /**
     * Handlers are tried in the order they were added, and the first whose onEvent returns true
     * ends delivery, so later handlers never see that event. With no handlers the event is only
     * logged.
     */
    public void postEvent(EventMessage eventMessage) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("postEvent: id - ")
                .append(eventMessage.getId())
                .append(", message - ")
                .append(eventMessage.getMessage());
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        for(EventHandler handler : eventHandlers) {
            if(handler.onEvent(eventMessage)) {
                StringBuilder interceptBuilder = StringOptimizer.obtainStringBuilder()
                        .append("postEvent: (")
                        .append(handler)
                        .append(") has intercept the event:")
                        .append(eventMessage.getId());
                StringOptimizer.recycleStringBuilder(interceptBuilder);
                Log.d(TAG, interceptBuilder.toString());
                break;
            }
        }
    }
    
    public void removeEvent(EventMessage eventMessage) {
    }
    
    private void release() {
        eventHandlers.clear();
    }
}
