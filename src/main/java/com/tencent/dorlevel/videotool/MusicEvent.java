/*
 * Event sent through the Rx base event class, carrying an integer type; TYPE_CANCEL_USE_MUSIC (1)
 * is the only type defined here.
 */
package com.tencent.dorlevel.videotool;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

public final class MusicEvent extends RxBaseEvent {

    private final int type;
    public static final int TYPE_CANCEL_USE_MUSIC = 1;
    public static final Companion Companion = new Companion();

    /**
     * Any int is accepted and stored unchecked.
     */
    public MusicEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {}

    }
}
