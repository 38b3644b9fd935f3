/*
 * Builds a search-result user card from an SSearchUserInfo. The companion's convertFrom copies
 * profile fields through FeedDataConverter, uses an empty MedalInfo when medal_info is null, and
 * attaches at most three post items. The BaseData overrides give report values: uin is the report
 * id and the to-uin is blank. updateFollowState rewrites followState after the card is built.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.community.SSearchUserInfo
import kotlin.math.min

class ComplexUserData : BaseData(90) {
    var uin: String = ""
    var nick: String = ""
    var headUrl: String = ""
    var followState: Int = 0
    var homeUrl: String = ""
    var vFlag: Int = 0
    var introduce: String = ""
    var fansCount: Int = 0
    var keyword: String = ""
    var medalInfo: MedalInfo = MedalInfo()
    var postList: ArrayList<BaseData> = ArrayList()
    var reportFeedType: Int = 0

    /**
     * Stores 1 or 0, while convertFrom copies followStatus as it arrives.
     */
    override fun updateFollowState(isFollow: Boolean) {
        followState = if (isFollow) 1 else 0
    }

    override fun getReportObjType(): String {
        return "21"
    }

    override fun getReportRetId(): String {
        return uin
    }

    override fun getReportToUin(): String {
        return ""
    }

    companion object {
        fun convertFrom(data: SSearchUserInfo, keyword: String): BaseData {
            val complexPostData = ComplexUserData()

            complexPostData.uin = FeedDataConverter.convert(data.baseUserInfo.uin)
            complexPostData.nick = FeedDataConverter.convert(data.baseUserInfo.nick)
            complexPostData.headUrl = FeedDataConverter.convert(data.baseUserInfo.head)
            complexPostData.followState = data.baseUserInfo.followStatus
            complexPostData.homeUrl = FeedDataConverter.convert(data.baseUserInfo.url)
            // Only bit value 2 of userFlag is kept, so vFlag is 0 or 2; for example, userFlag 3
            // gives 2.
            complexPostData.vFlag = data.baseUserInfo.userFlag and 2
            complexPostData.introduce = FeedDataConverter.convert(data.baseUserInfo.intro)
            complexPostData.fansCount = data.baseUserInfo.fansNum
            complexPostData.keyword = keyword
            complexPostData.medalInfo = data.baseUserInfo.medal_info?.let {
                FeedDataConverter.convertMedalInfo(it)
            } ?: MedalInfo()

            complexPostData.reportFeedType = data.baseUserInfo.report_feed_type

            /*
             * 最多展示3条post
             */
            val postCount = min(data.feedList.size, 3)
            // postCount caps the loop, so with five feeds only indexes 0 to 2 are converted, and
            // only index 2 gets true as the last-item flag. dataType 2 yields a BrevityTextData,
            // and any other value yields a BrevityMediaData.
            data.feedList.take(postCount).forEachIndexed { index, sFeeds ->
                if (sFeeds.dataType == 2) {
                    val post = BrevityTextData.convertFrom(sFeeds, index == (postCount - 1))

                    complexPostData.postList.add(post)
                } else {
                    val post = BrevityMediaData.convertFrom(sFeeds, index == (postCount - 1))

                    complexPostData.postList.add(post)
                }
            }
            return complexPostData
        }
    }
}
