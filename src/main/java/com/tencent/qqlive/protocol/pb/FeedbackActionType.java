/*
 * Wire enum of feedback action kinds, each constant paired with its protobuf number. fromValue
 * maps a number back to a constant, and getValue returns the number used on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 动作类型
 */
public enum FeedbackActionType implements WireEnum {
    ACTION_TYPE_UNSPECIFIED(0),
    ACTION_TYPE_ICON_CLINK(1),
    ACTION_TYPE_REASON_CLINK(2);
    public static final ProtoAdapter<FeedbackActionType> ADAPTER = ProtoAdapter.newEnumAdapter(FeedbackActionType.class);
    private final int value;

    FeedbackActionType(int i){
        this.value = i;
    }

    public static FeedbackActionType fromValue(int value){
        switch (value){
            case 0:
                return ACTION_TYPE_UNSPECIFIED;
            case 1:
                return ACTION_TYPE_ICON_CLINK;
            case 2:
                return ACTION_TYPE_REASON_CLINK;
            default:
                // Numbers outside 0 to 2 give null, so callers must check the result.
                return null;
        }
    }

    @Override
    public int getValue(){
        return this.value;
    }
}
