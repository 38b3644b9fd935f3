package com.tencent.dorlevel.push.liveupdate.actions;

import com.tencent.dorlevel.im.utils.ChatAttentionUtil;
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/push/liveupdate/actions/NewUserAttentionAction;", "Lcom/tencent/dorlevel/push/liveupdate/LiveUpdateAction;", "flags", "", "(I)V", "update", "", "app_release"})
public final class NewUserAttentionAction extends LiveUpdateAction {
    public NewUserAttentionAction(int flags) {
        super(flags);
    }

    @Override
    public void update() {
        ChatAttentionUtil.INSTANCE.getAttentionList();
    }
}
