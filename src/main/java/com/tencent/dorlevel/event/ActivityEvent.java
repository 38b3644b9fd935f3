package com.tencent.dorlevel.event;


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
    
    public static final class Companion
    {
        
        private Companion() {}
    }
}
