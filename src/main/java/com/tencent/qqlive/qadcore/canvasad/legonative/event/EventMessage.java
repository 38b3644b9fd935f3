/*
 * An event exchanged through EventController: an int id, an optional payload object, and a
 * string-keyed map of extra values created on first use. The nested classes group id constants by
 * source: system events in 10001–10005, page events in the 20000s, and widget events in the 30000s
 * with load results at 31000/31001.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.event;

import java.util.HashMap;
import java.util.Map;

public class EventMessage {
    private int id;
    private Object message;
    /**
     * Stays null until setOtherMessage is first called, so events without extras allocate no map.
     */
    private Map<String, Object> messageMap;

    public static final class PageEvent {
        public static final int JUMP_URL = 20010;
        public static final int PAGE_PAUSE = 20001;
        public static final int PAGE_RESUME = 20002;
    }

    public static final class SystemEvent {
        public static final int NETWORK_CHANGED = 10005;
        public static final int SCREEN_OFF = 10002;
        public static final int SCREEN_ON = 10001;
        public static final int USER_PRESENT = 10003;
        public static final int VOLUME_CHANGED = 10004;
    }

    public static final class WidgetEvent {
        public static final int PAGER_PAGE_LOAD_COST = 30004;
        public static final int PAGER_SCROLLING = 30001;
        public static final int PAGER_SCROLL_H = 30005;
        public static final int PAGER_SCROLL_TO_END = 30003;
        public static final int PAGER_SCROLL_V = 30006;
        public static final int PAGER_SELECTED = 30002;
        public static final int VIDEO_COMPLETE = 30013;
        public static final int VIDEO_INITED = 30010;
        public static final int VIDEO_PAUSE = 30012;
        public static final int VIDEO_PLAYING = 30011;
        public static final int VIDEO_POSITION_UPDATE = 30014;
        public static final int WIDGET_LOAD_FAILED = 31001;
        public static final int WIDGET_LOAD_FINISH = 31000;
    }

    public EventMessage(int id, Object message) {
        this.id = id;
        this.message = message;
    }

    public static EventMessage makeEvent(int id) {
        return makeEvent(id, null);
    }

    public static EventMessage makeEvent(int id, Object message) {
        return new EventMessage(id, message);
    }

    public int getId() {
        return this.id;
    }

    public Object getMessage() {
        return this.message;
    }

    /**
     * Putting an existing key replaces its earlier value.
     */
    public void setOtherMessage(String key, Object message) {
        if (this.messageMap == null) {
            this.messageMap = new HashMap();
        }
        this.messageMap.put(key, message);
    }

    /**
     * Returns null both when the key was never set and when no extra has been set at all.
     */
    public Object getOtherMessage(String key) {
        return this.messageMap != null ? this.messageMap.get(key) : null;
    }

    /**
     * Returns 0 for a null or non-Integer payload, so a result of 0 does not show whether an
     * integer was actually sent.
     */
    public int getMessageInteger() {
        if (this.message instanceof Integer) {
            return ((Integer) this.message).intValue();
        }
        return 0;
    }
}
