package com.tencent.dorlevel.widget.pullrefresh;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\r\n\u0002\b\u0002\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&J\b\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007", d2 = {
        "Lcom/tencent/dorlevel/widget/pullrefresh/PullRefreshTipsProvider;",
        "", "getRefreshTips", "", "getRefreshViewTips", "getTipsOffset", "", "app_release"})
public interface PullRefreshTipsProvider {
    // 提示不要放里面，传进来，里面只处理消失一个功能
    CharSequence getRefreshTips();

    // 提示不要放里面，传进来，里面只处理消失一个
    // 功能
    CharSequence getRefreshViewTips();

    int getTipsOffset();
}
