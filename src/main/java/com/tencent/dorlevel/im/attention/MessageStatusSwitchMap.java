/*
 * Two tables, built once when the class loads, turn TIMMessageStatus and TIMElemType ordinals into
 * case numbers for switch code. The seven listed message statuses map to 1 through 7, and Text and
 * Image map to 1 and 2.
 */
package com.tencent.dorlevel.im.attention;

import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessageStatus;


public final class MessageStatusSwitchMap {
    /**
     * Sized by the enum's value count so any ordinal indexes safely; unlisted statuses stay 0.
     */
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMMessageStatus = new int[TIMMessageStatus.values().length];
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMElemType;

    static {
        $SwitchMap$com$tencent$imsdk$TIMMessageStatus[TIMMessageStatus.SendSucc.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMMessageStatus[TIMMessageStatus.SendFail.ordinal()] = 2;
        $SwitchMap$com$tencent$imsdk$TIMMessageStatus[TIMMessageStatus.HasDeleted.ordinal()] = 3;
        $SwitchMap$com$tencent$imsdk$TIMMessageStatus[TIMMessageStatus.LocalImported.ordinal()] = 4;
        $SwitchMap$com$tencent$imsdk$TIMMessageStatus[TIMMessageStatus.HasRevoked.ordinal()] = 5;
        $SwitchMap$com$tencent$imsdk$TIMMessageStatus[TIMMessageStatus.Invalid.ordinal()] = 6;
        $SwitchMap$com$tencent$imsdk$TIMMessageStatus[TIMMessageStatus.Sending.ordinal()] = 7;
        // Element types other than Text and Image stay 0, which matches no case.
        $SwitchMap$com$tencent$imsdk$TIMElemType = new int[TIMElemType.values().length];
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Text.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Image.ordinal()] = 2;
    }
}
