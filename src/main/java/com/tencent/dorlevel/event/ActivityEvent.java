package com.tencent.dorlevel.event;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0005\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\b", d2 = {"Lcom/tencent/dorlevel/event/ActivityEvent;", "", "type", "", "(I)V", "getType", "()I", "Companion", "app_release"})
public final class ActivityEvent
{
    public static final com.tencent.dorlevel.event.ActivityEvent.Companion Companion = new com.tencent.dorlevel.event.ActivityEvent.Companion();
    public static final int FIRST_ACTIVITY_ON_CREATE = 0;
    public static final int FIRST_ACTIVITY_ON_RESUME = 1;
    public static final int ACTIVITY_ON_RESUME = 2;
    private
    final int type;
    
    public final int getType() { return type; }
    
    public ActivityEvent(int type)
    { super();
        this.type = type; }
    
    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/event/ActivityEvent$Companion;", "", "()V", "ACTIVITY_ON_RESUME", "", "FIRST_ACTIVITY_ON_CREATE", "FIRST_ACTIVITY_ON_RESUME", "app_release"})
    public static final class Companion
    {
        
        private Companion() {}
    }
}
