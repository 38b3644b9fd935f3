/*
 * Wire enum of the kinds of data a feedback entry can relate to, numbered 0 to 3 with 0 meaning
 * unspecified. fromValue converts a protobuf number back to a constant, and getValue returns it.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 关联数据类型
 */
public enum FeedbackRelatedType implements WireEnum {
    RELATED_TYPE_UNSPECIFIED(0),
    RELATED_TYPE_AUTHOR(1),
    RELATED_TYPE_COVER_IMAGE(2),
    RELATED_TYPE_TAG(3);

    public static final ProtoAdapter<FeedbackRelatedType> ADAPTER = ProtoAdapter.newEnumAdapter(FeedbackRelatedType.class);
    private final int value;

    FeedbackRelatedType(int i){
        this.value = i;
    }

    public static FeedbackRelatedType fromValue(int value){
        if(value == 0){
            return RELATED_TYPE_UNSPECIFIED;
        }
        if(value == 1){
            return RELATED_TYPE_AUTHOR;
        }
        if(value == 2){
            return RELATED_TYPE_COVER_IMAGE;
        }
        // Reaching this point means the value is not 0, 1 or 2, so only 3 continues to the last
        // constant. Any other number, for example 4 or -1, returns null.
        if(value != 3){
            return null;
        }
        return RELATED_TYPE_TAG;
    }

    @Override
    public int getValue(){
        return this.value;
    }
}
