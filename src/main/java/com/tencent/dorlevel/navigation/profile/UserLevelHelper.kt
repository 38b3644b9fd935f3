/*
 * Maps user levels and welfare icon ids to drawable resources, and opens the level detail page in
 * a hybrid activity. Level lookup picks a colored or gray table, caps high levels and falls back
 * to the gray level-0 drawable. The detail URL comes from common config, with the current
 * account's uid appended as a uin parameter.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.Context
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.ImageUrlUtils

/**
 * 用户等级数据
 */
object UserLevelHelper {

    /**
     * Colored drawables keyed by levels 0 to 10; level 0 still uses the gray level-0 image.
     */
    private val lvMap = mapOf(0 to R.drawable.lv0_gray, 1 to R.drawable.lv1, 2 to R.drawable.lv2, 3 to R.drawable.lv3, 4 to R.drawable.lv4, 5 to R.drawable.lv5, 6 to R.drawable.lv6, 7 to R.drawable.lv7, 8 to R.drawable.lv8, 9 to R.drawable.lv9, 10 to R.drawable.lv10)

    private val lvGrayMap = mapOf(0 to R.drawable.lv0_gray, 1 to R.drawable.lv1_gray, 2 to R.drawable.lv2_gray, 3 to R.drawable.lv3_gray, 4 to R.drawable.lv4_gray, 5 to R.drawable.lv5_gray, 6 to R.drawable.lv6_gray, 7 to R.drawable.lv7_gray, 8 to R.drawable.lv8_gray, 9 to R.drawable.lv9_gray, 10 to R.drawable.lv10_gray)

    /**
     * Negative levels keep the lv0_gray default, and levels above 10 return lv10 in either branch;
     * otherwise the level is looked up in lvMap or lvGrayMap, e.g. level 3 gives lv3 when
     * isNotGray is true and lv3_gray when false, while 12 gives lv10.
     */
    fun getUserLevelImageRes(userLevel: Int, isNotGray: Boolean): Int {
        var result = R.drawable.lv0_gray
        if (isNotGray) {
            if (userLevel >= 0) {
                result = if (userLevel > 10) {
                    R.drawable.lv10
                } else {
                    lvMap[userLevel] ?: R.drawable.lv0_gray
                }
            }
        } else {
            if (userLevel >= 0) {
                result = if (userLevel > 10) R.drawable.lv10 else lvGrayMap[userLevel] ?: R.drawable.lv0_gray
            }
        }
        return result
    }

    /**
     * Passing the exam takes priority over the level: only a non-passed user at level 0 gets guide
     * 1, and every other non-passed level gets guide 2.
     */
    fun getUserLevelGuideImageRes(userLevel: Int, isPassExam: Boolean): Int {
        return if (isPassExam) {
            R.drawable.user_level_guide_3
        } else if (userLevel == 0) {
            R.drawable.user_level_guide_1
        } else {
            R.drawable.user_level_guide_2
        }
    }

    fun gotoUserLevelDetailPage(context: Context?) {
        // The user_level/detail_page_url config entry overrides the built-in default URL.
        var detailPageUrl = CommonConfig.instance.optString("user_level", "detail_page_url",
                "https://app.example/gc/pages/app/user/grade.html?_bdwv=273&_bdwvx=3&asyncMode=3&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF&sonic_remain_params=uin")
        detailPageUrl = ImageUrlUtils.appendParams(detailPageUrl, StringOptimizer.obtainStringBuilder().append("uin=").append(AccountUtil.getUid()).apply {
            StringOptimizer.recycleStringBuilder(this)
        }.toString())
        // Without a context the URL is still built, but nothing is opened.
        context?.let {
            HybridHelper.openHybridActivity(it, detailPageUrl)
        }
    }

    /**
     * Ids 2 through 8 select specific icons; 1 and any unmatched id keep the bodou default.
     */
    fun getWelfareIcon(iconId: Int): Int {
        var result = R.drawable.icon_welfare_bodou
        when (iconId) {
            2 -> result = R.drawable.icon_welfare_jieyuequan
            3 -> result = R.drawable.icon_welfare_vip_card
            4 -> result = R.drawable.icon_welfare_post
            5 -> result = R.drawable.icon_welfare_comment
            6 -> result = R.drawable.icon_welfare_danmaku
            7 -> result = R.drawable.icon_welfare_im
            8 -> result = R.drawable.icon_welfare_color_danmaku
        }
        return result
    }
}
