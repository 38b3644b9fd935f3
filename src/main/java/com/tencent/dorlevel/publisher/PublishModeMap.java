package com.tencent.dorlevel.publisher;


/**
 * 发布模式Map
 */
public final class PublishModeMap {
    // Indexed by PublishMode ordinal; unlisted modes stay 0 and match no numbered case.
    public static final int[] $SwitchMap$com$tencent$dorlevel$publisher$PublishMode = new int[PublishMode.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$publisher$PublishMode[PublishMode.REEDIT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$publisher$PublishMode[PublishMode.HOT_TOPIC.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$publisher$PublishMode[PublishMode.DRAFT.ordinal()] = 3;
    }
}
