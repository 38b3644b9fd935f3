/*
 * Carries a login flow step through the Rx event bus as an immutable type, result and sequence id.
 * type is meant to hold one of the EVENT_ constants. Every constructor ends in the three-argument
 * one, so every event is logged when created. The mask-and-marker constructor follows Kotlin's
 * default-argument form, and the shorter constructors reach it with fixed masks.
 */
package com.tencent.dorlevel.login;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PickerLoginEvent extends RxBaseEvent {
    private final int type;
    private final int result;
    private final long seqId;
    /**
     * A type left at its default of 0 reads as EVENT_WX_START.
     */
    public final static int EVENT_WX_START = 0;
    public final static int EVENT_WX_CALLBACK = 1;
    public final static int EVENT_LOGIN_FINISH = 2;
    public final static String TAG = "PickerLoginEvent";
    public final static Companion Companion = new Companion();
    
    public final int getResult() {
        return result;
    }
    
    public final long getSeqId() {
        return seqId;
    }
    
    public final int getType() {
        return type;
    }
    
    @Override
    public String toString() {
        return "PickerLoginEvent, type[" + type + "], result[" + result + "], seqId[" + seqId + "]";
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
    
    public PickerLoginEvent(int type, int result, long seqId) {
        super();
        this.type = type;
        this.result = result;
        this.seqId = seqId;
        LogUtil.INSTANCE.d(TAG,
                "post PickerLoginEvent, type[" + this.type + "], result[" + this.result + "], seqId[" + this.seqId + "]");
    }
    
    // Each bit set in mask replaces the matching argument with its default value
    public PickerLoginEvent(int type, int result, long seqId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults type to 0, bit 2 defaults result to 0, and bit 4 sets seqId to the
        // current time. For example, mask 4 with seqId 0 keeps type and result and takes the
        // current time.
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? 0 : result, (mask & 4) != 0 ? System.currentTimeMillis() : seqId);
    }
    
    /** Stamped with the current time, as the defaults constructor does. */
    public PickerLoginEvent(int type, int result) {
        this(type, result, 0L, 4, null);
    }

    public PickerLoginEvent() {
        // Mask 7 sets all three bits, giving type 0, result 0 and a time-based seqId.
        this(0, 0, 0L, 7, null);
    }
}
