/*
 * Wire enum of negative-feedback reasons, numbered 0 to 7 with 0 meaning unspecified, each
 * constant storing its protobuf number. fromValue turns a received number back into a constant,
 * and getValue returns the number for encoding.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 负反馈理由类型
 */
public enum FeedbackReasonType implements WireEnum {
    REASON_TYPE_UNSPECIFIED(0),
    //重复推荐
    REASON_TYPE_REPEAT_RECOMMEND(1),
    //不喜欢该作者
    REASON_TYPE_DISLIKE_AUTHOR(2),
    //内容质量差
    REASON_TYPE_POOR_CONTENT(3),
    //封面图质量差
    REASON_TYPE_POOR_COVER_IMAGE(4),
    //引起身体不适
    REASON_TYPE_CAUSE_DISCOMFORT(5),
    //假内容/谣言
    REASON_TYPE_FAKE_CONTENT(6),
    //不喜欢该标签
    REASON_TYPE_DISLIKE_TAG(7);

    /**
     * Codec that reads and writes these constants as their protobuf numbers.
     */
    public static final ProtoAdapter<FeedbackReasonType> ADAPTER = ProtoAdapter.newEnumAdapter(FeedbackReasonType.class);
    private final int value;

    FeedbackReasonType(int i){
        this.value = i;
    }

    /**
     * Maps each number from 0 to 7 to the constant declared with it, so the switch must stay in
     * step with the constructor arguments above.
     */
    public static FeedbackReasonType fromValue(int value){
        switch (value){
            case 0:
                return REASON_TYPE_UNSPECIFIED;
            case 1:
                return REASON_TYPE_REPEAT_RECOMMEND;
            case 2:
                return REASON_TYPE_DISLIKE_AUTHOR;
            case 3:
                return REASON_TYPE_POOR_CONTENT;
            case 4:
                return REASON_TYPE_POOR_COVER_IMAGE;
            case 5:
                return REASON_TYPE_CAUSE_DISCOMFORT;
            case 6:
                return REASON_TYPE_FAKE_CONTENT;
            case 7:
                return REASON_TYPE_DISLIKE_TAG;
            default:
                // Any number outside 0 to 7, such as 8 or -1, gives null, and callers must handle
                // it.
                return null;
        }
    }

    @Override
    public int getValue(){
        return this.value;
    }
}
