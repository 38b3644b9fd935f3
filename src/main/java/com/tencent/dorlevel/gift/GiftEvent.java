/*
 * A named event subclassing RxBaseEvent. The name is set once at construction and read back
 * through getEventName, and the two constants hold the names for receiving a new-user gift and for
 * an old user getting none.
 */
package com.tencent.dorlevel.gift;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftEvent extends RxBaseEvent {

    public static final String EVENT_NAME_OF_GET_NEW_USER_GIFT = "get_new_user_gift";

    public static final String EVENT_NAME_OF_NO_GIFT_FOR_OLD_USER = "no_gift_for_old_user";

    public static final Companion Companion = new Companion(null);

    private final String eventName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getEventName() {
        return this.eventName;
    }

    public GiftEvent(String eventName) {
        // A null name throws at once, so getEventName never returns null.
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        this.eventName = eventName;
    }
}
