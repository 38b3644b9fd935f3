/*
 * Supplies the text a pull-refresh header shows as refresh tips.
 */
package com.tencent.dorlevel.widget.pullrefresh

interface PullRefreshTipsProvider {
    fun getRefreshTips(): CharSequence
}
