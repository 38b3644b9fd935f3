/*
 * Maps each TIMConversationType ordinal to a case number (System 1, C2C 2, Group 3, Invalid 4) for
 * switch lookups; the array is sized to the enum, so any constant not set here reads as 0.
 */
package com.tencent.chat.message.event;

import com.tencent.imsdk.TIMConversationType;


public final class TIMConversationTypeMap {
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMConversationType = new int[TIMConversationType.values().length];

    static {
        $SwitchMap$com$tencent$imsdk$TIMConversationType[TIMConversationType.System.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMConversationType[TIMConversationType.C2C.ordinal()] = 2;
        $SwitchMap$com$tencent$imsdk$TIMConversationType[TIMConversationType.Group.ordinal()] = 3;
        $SwitchMap$com$tencent$imsdk$TIMConversationType[TIMConversationType.Invalid.ordinal()] = 4;
    }
}
