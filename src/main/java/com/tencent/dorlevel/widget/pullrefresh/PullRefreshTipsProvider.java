/*
 * Declares the two tip texts and the integer offset that a pull-refresh tip display reads.
 */
package com.tencent.dorlevel.widget.pullrefresh;


public interface PullRefreshTipsProvider {
    // 提示不要放里面，传进来，里面只处理消失一个功能
    CharSequence getRefreshTips();

    // 提示不要放里面，传进来，里面只处理消失一个
    // 功能
    CharSequence getRefreshViewTips();

    int getTipsOffset();
}
