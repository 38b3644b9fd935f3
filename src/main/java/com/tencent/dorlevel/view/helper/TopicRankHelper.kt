/*
 * Decides whether the topic rank card list and guide bar may be shown. It combines in-memory flags
 * that last one app launch with yyyy-MM-dd dates kept in SpConfigManager preferences. The two
 * checks read each other's dates: the card list is blocked on the day the guide bar was clicked,
 * and the guide bar is blocked on the day it was shown. Callers should ask a canShow method first
 * and call the matching record method after showing, or the limits never engage. It also maps
 * medal levels to drawables and turns holder positions into 1-based report strings.
 */
package com.tencent.dorlevel.view.helper

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.community.MainPageTopicRankInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TopicRankHelper {

    private const val TOPIC_RANK_SP_NAME = "topic_rank_sp"
    private const val TOPIC_RANK_GUIDE_BAR_LAST_CLICK_DATE = "topic_rank_guide_bar_last_click_date"
    private const val TOPIC_RANK_CARD_LIST_LAST_SHOW_DATE = "topic_rank_list_card_last_show_date"
    private const val TOPIC_RANK_RECORD_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * Only keys 1 to 10 are present, so any other level returns null from get.
     */
    val MEDAL_MAP = hashMapOf<Int, Int>().apply {
        put(1, R.drawable.su_icon_grade_medal_1)
        put(2, R.drawable.su_icon_grade_medal_2)
        put(3, R.drawable.su_icon_grade_medal_3)
        put(4, R.drawable.su_icon_grade_medal_4)
        put(5, R.drawable.su_icon_grade_medal_5)
        put(6, R.drawable.su_icon_grade_medal_6)
        put(7, R.drawable.su_icon_grade_medal_7)
        put(8, R.drawable.su_icon_grade_medal_8)
        put(9, R.drawable.su_icon_grade_medal_9)
        put(10, R.drawable.su_icon_grade_medal_10)
    }

    /**
     * When this debug preference is true, both canShow methods skip the date comparison.
     */
    private var closeDateLimit by SpConfigManager
            .createPreference("debug_setting_sp", "topic_rank_close_date_limit", false, false)

    /**
     * These flags live in memory only, so they start false again after each process start.
     */
    private var hasShownTopicRankCardListInCurrentAppStart = false

    private var hasShownTopicRankGuideBarInCurrentAppStart = false

    /**
     * The default date differs from today's date, so a fresh install is not blocked by it.
     */
    private var lastGuideBarClickDate by SpConfigManager.createPreference(
        TOPIC_RANK_SP_NAME,
        TOPIC_RANK_GUIDE_BAR_LAST_CLICK_DATE,
        "2020-01-01",
        true
    )

    private var lastCardListShowDate by SpConfigManager.createPreference(
        TOPIC_RANK_SP_NAME,
        TOPIC_RANK_CARD_LIST_LAST_SHOW_DATE,
        "2020-01-01",
        true
    )

    var cardGroupCacheItem: TopicRankCardGroupCacheItem? = null

    /**
     * Example: the guide bar was clicked today, so lastGuideBarClickDate equals today's string and
     * this returns false even after a relaunch. Tomorrow the strings differ, so it returns true if
     * the list has not been shown this launch. A given topicRankInfo also requires isAccessRank ==
     * 0.
     */
    fun canShowTopicRankCardList(topicRankInfo: MainPageTopicRankInfo? = null): Boolean {
        // Debug switch: only the per-launch limit applies, not the per-day one
        return if (closeDateLimit) {
            !hasShownTopicRankCardListInCurrentAppStart
        } else {
            if (topicRankInfo != null) {
                !hasShownTopicRankCardListInCurrentAppStart &&
                        topicRankInfo.isAccessRank == 0 &&
                        lastGuideBarClickDate != getCurrentDateString()
            } else {
                !hasShownTopicRankCardListInCurrentAppStart &&
                        lastGuideBarClickDate != getCurrentDateString()
            }
        }
    }

    /**
     * This is blocked on any day recordTopicRankGuideBarShowTime has run, because that method
     * writes lastCardListShowDate.
     */
    fun canShowTopicRankGuideBar(topicRankInfo: MainPageTopicRankInfo? = null): Boolean {
        // Debug switch: only the per-launch limit applies, not the per-day one
        return if (closeDateLimit) {
            !hasShownTopicRankGuideBarInCurrentAppStart
        } else {
            if (topicRankInfo != null) {
                !hasShownTopicRankGuideBarInCurrentAppStart &&
                        topicRankInfo.isAccessRank == 0 &&
                        lastCardListShowDate != getCurrentDateString()
            } else {
                !hasShownTopicRankGuideBarInCurrentAppStart &&
                        lastCardListShowDate != getCurrentDateString()
            }
        }
    }

    /**
     * Only the card list flag is cleared; the guide bar flag stays set until the process restarts.
     */
    fun clearStatus() {
        hasShownTopicRankCardListInCurrentAppStart = false
    }

    fun recordTopicRankCardListShowTime() {
        hasShownTopicRankCardListInCurrentAppStart = true
    }

    fun recordTopicRankGuideBarClickTime() {
        lastGuideBarClickDate = getCurrentDateString()
    }

    fun recordTopicRankGuideBarShowTime() {
        hasShownTopicRankGuideBarInCurrentAppStart = true
        lastCardListShowDate = getCurrentDateString()
    }

    /**
     * Each call builds a new formatter in the device's default time zone, so the per-day limit
     * lifts at local midnight.
     */
    private fun getCurrentDateString(): String =
        SimpleDateFormat(TOPIC_RANK_RECORD_DATE_FORMAT, Locale.CHINA).format(Date())

    /**
     * adapterPosition is 0-based, so the first row reports "1". NO_POSITION (-1) would report "0".
     */
    fun getReportPosition(holder: RecyclerView.ViewHolder): String =
        (holder.adapterPosition + 1).toString()
}
