/*
 * Maps three display scenes to their wire numbers 0, 1 and 2, and the adapter reads and writes
 * them as protobuf enum values.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EpisodeCalendarShowScene implements WireEnum {
    EPISODE_CALENDAR_SHOW_SCENE_UNKNOWN(0),
    EPISODE_CALENDAR_SHOW_SCENE_FULLSCREEN(1),
    EPISODE_CALENDAR_SHOW_SCENE_HALFSCREEN(2);
    
    public static final ProtoAdapter<EpisodeCalendarShowScene> ADAPTER = ProtoAdapter.newEnumAdapter(EpisodeCalendarShowScene.class);

    private final int value;

    private EpisodeCalendarShowScene(int i) {
        this.value = i;
    }

    /**
     * Reverse of getValue. Any number other than 0, 1 or 2 gives null, not the UNKNOWN constant,
     * so callers must check for null.
     */
    public static EpisodeCalendarShowScene fromValue(int i) {
        if (i == 0) {
            return EPISODE_CALENDAR_SHOW_SCENE_UNKNOWN;
        }
        if (i == 1) {
            return EPISODE_CALENDAR_SHOW_SCENE_FULLSCREEN;
        }
        if (i != 2) {
            return null;
        }
        return EPISODE_CALENDAR_SHOW_SCENE_HALFSCREEN;
    }

    public int getValue() {
        return this.value;
    }
}
