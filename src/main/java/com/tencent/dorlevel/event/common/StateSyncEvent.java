package com.tencent.dorlevel.event.common;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata(mv = {1, 1, 15}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\b\u0016\u0018\0 \u00112\u00020\u0001:\u0002\u0011\u0012B-\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tR\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0013\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000bR\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0013", d2 = {"Lcom/tencent/dorlevel/event/common/StateSyncEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "eventName", "", "op", "extra", "Lorg/json/JSONObject;", "target", "Lcom/tencent/dorlevel/event/common/StateSyncEvent$Target;", "(Ljava/lang/String;Ljava/lang/String;Lorg/json/JSONObject;Lcom/tencent/dorlevel/event/common/StateSyncEvent$Target;)V", "getEventName", "()Ljava/lang/String;", "getExtra", "()Lorg/json/JSONObject;", "getOp", "getTarget", "()Lcom/tencent/dorlevel/event/common/StateSyncEvent$Target;", "Companion", "Target", "app_release"})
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
    
    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0005\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005\u00a8\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/event/common/StateSyncEvent$Target;", "", "(Ljava/lang/String;I)V", "ALL", "H5_ONLY", "NATIVE_ONLY", "app_release"})
    public static enum Target
    {
        ALL(), H5_ONLY(), NATIVE_ONLY();
        
    }
    
    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0013\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/tencent/dorlevel/event/common/StateSyncEvent$Companion;", "", "()V", "APP_WORK_SECTION_EVENT", "", "EVENT_APP_USER_INFO_CHANGED", "EVENT_APP_WORK_COLLECT", "EVENT_BOOCOIN_CHANGE", "EVENT_CHANNEL_UPDATE", "EVENT_COMMENT_CHANGE", "EVENT_OPE_TAB_UPDATE", "EVENT_POST_CHANGE", "FINISH_TASK_REPORT", "OP_DELETE", "OP_FOLLOW", "OP_PAY", "OP_POST_PUBLISH", "OP_POST_REPLY", "OP_PRAISE", "OP_RECHARGE", "PAY_BY_BOODO_COIN", "TAG", "TITLE_BAR_TAB_SELECTED", "app_release"})
    public static final class Companion
    {
        
        private Companion() {}
    }
}
