package com.tencent.dorlevel.event.common;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public
class StateSyncEvent
        extends RxBaseEvent
{
    public static final com.tencent.dorlevel.event.common.StateSyncEvent.Companion Companion = new com.tencent.dorlevel.event.common.StateSyncEvent.Companion();
    public static final java.lang.String OP_PRAISE = "prise";
    public static final java.lang.String OP_FOLLOW = "follow";
    public static final java.lang.String OP_DELETE = "delete";
    public static final java.lang.String OP_POST_PUBLISH = "publish";
    public static final java.lang.String OP_POST_REPLY = "reply";
    public static final java.lang.String OP_PAY = "pay";
    public static final java.lang.String OP_RECHARGE = "reCharge";
    public static final java.lang.String EVENT_POST_CHANGE = "PGG_COMMUNITY_POST_CHANGE_EVENT";
    public static final java.lang.String EVENT_COMMENT_CHANGE = "PGG_COMMUNITY_COMMENT_CHANGE_EVENT";
    public static final java.lang.String EVENT_BOOCOIN_CHANGE = "EVENT_BOOCOIN_CHANGE_EVENT";
    public static final java.lang.String EVENT_APP_USER_INFO_CHANGED = "PGG_USER_PROFILE_EDIT_CHANGE_EVENT";
    public static final java.lang.String EVENT_APP_WORK_COLLECT = "APP_WORK_COLLECT_EVENT";
    public static final java.lang.String APP_WORK_SECTION_EVENT = "APP_WORK_SECTION_EVENT";
    public static final java.lang.String EVENT_CHANNEL_UPDATE = "EVENT_CHANNEL_UPDATE";
    public static final java.lang.String EVENT_OPE_TAB_UPDATE = "APP_OPE_TAB_UPDATE";
    public static final java.lang.String FINISH_TASK_REPORT = "FINISH_TASK_REPORT";
    public static final java.lang.String PAY_BY_BOODO_COIN = "payByBoodoCoin";
    public static final java.lang.String TITLE_BAR_TAB_SELECTED = "titleBarTabChange";
    private final java.lang.String eventName;
    private final java.lang.String op;
    private final org.json.JSONObject extra;
    private final com.tencent.dorlevel.event.common.StateSyncEvent.Target target;
    private static
    final java.lang.String TAG = "StateSyncEvent";
    
    public final java.lang.String getEventName() { return eventName; }
    
    public final java.lang.String getOp() { return op; }
    
    public final org.json.JSONObject getExtra() { return extra; }
    
    public final com.tencent.dorlevel.event.common.StateSyncEvent.Target getTarget() { return target; }
    
    public StateSyncEvent(java.lang.String eventName,
                                  java.lang.String op,
                                  org.json.JSONObject extra,
                                  com.tencent.dorlevel.event.common.StateSyncEvent.Target target)
    { super();
        this.eventName = eventName;
        this.op = op;
        this.extra = extra;
        this.target = target;
        LogUtil.INSTANCE.d(TAG,
                "post StateSyncEvent: " + this.eventName + " - " + this.target + " - " + this.op + " - " + this.extra); }
    
    // Bit 8 of defaultMask: target omitted, defaults to ALL
    public StateSyncEvent(java.lang.String eventName, java.lang.String op, JSONObject extra, Target target, int defaultMask, DefaultConstructorMarker marker)
    { this(eventName, op, extra, (defaultMask & 8) != 0 ? Target.ALL : target); }
    
    public static enum Target
    {
        ALL(), H5_ONLY(), NATIVE_ONLY();
        
    }
    
    public static final class Companion
    {
        
        private Companion() {}
    }
}
