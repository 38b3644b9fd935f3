package com.tencent.dorlevel.view.data

/**
 * A community ranking card (item type 70): its title, where "more" leads (jumpUrl) and the ranked posts.
 */
class RankingCommunityData : BaseData(70) {
    var id: String = ""
    var title: String = ""
    var jumpUrl: String = ""
    /** When the ranking was last updated, as the card words it (CommunityRankViewHolder); no built answer sets it. */
    var updateTime: String = ""
    val postList: ArrayList<PostData> = ArrayList()

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = id
}
