package com.tencent.dorlevel.publisher;


/**
 * 发布模式Map
 */
public final class PublishModeMap {
    // Indexed by PostType ordinal; unlisted modes stay 0 and match no numbered case.
    public static final int[] $SwitchMap$com$tencent$dorlevel$publisher$PublishMode = new int[PostType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$publisher$PublishMode[PostType.REEDIT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$publisher$PublishMode[PostType.HOT_TOPIC.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$publisher$PublishMode[PostType.DRAFT.ordinal()] = 3;
    }
}
