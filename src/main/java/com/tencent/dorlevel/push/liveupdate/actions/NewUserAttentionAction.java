package com.tencent.dorlevel.push.liveupdate.actions;

import com.tencent.dorlevel.im.utils.ChatAttentionUtil;
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction;


public final class NewUserAttentionAction extends LiveUpdateAction {
    public NewUserAttentionAction(int flags) {
        super(flags);
    }

    @Override
    public void update() {
        ChatAttentionUtil.INSTANCE.getAttentionList();
    }
}
