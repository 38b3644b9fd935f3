/*
 * Turns one search label record into a circle home header item, along with its list of operation
 * entries. The outer companion's convertFrom copies the basic fields from SSearchLabelInfo. It
 * decides subject status from two type fields, and that flag then picks the first subhead text and
 * the button text. Each SOperateItem goes through OperationInfo.convertFrom. The report getters
 * give the fixed object type "22" and the item id.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.wns.protocols.community.SOperateItem
import com.tencent.dorlevel.wns.protocols.community.SSearchLabelInfo

/**
 * 圈子首页二级头
 */

/** 热门话题 搜索圈子列表返回的数据 */
class TopCircleData : BaseData(94) {

    /** 话题 id */
    var id = ""

    /** 话题按钮文案 */
    var btnText = ""

    /** 封面图URL */
    var cover = ""

    /** 搜索关键词 */
    var keyWord = ""

    /** 话题名称 */
    var name = ""

    /** 二级头上面的栏位 */
    var subhead1 = ""

    /** 二级头下面的栏位 */
    var subhead2 = ""

    /** 是否为话题，默认为false */
    var isSubject = false

    /** 链接 */
    var url = ""

    /** 类型 */
    var type = 0

    /** tag运营活动列表 */
    var operationList = ArrayList<OperationInfo>()

    class OperationInfo {
        /** 运营活动id */
        var id = ""

        /** 运营活动类别 */
        var category = 0

        /** 运营活动描述 */
        var desc = ""

        companion object {
            /**
             * Builds a new OperationInfo per call: the numeric id is turned into text, the title
             * goes into desc and the category is copied unchanged.
             */
            fun convertFrom(data: SOperateItem): OperationInfo {
                val info = OperationInfo()
                info.id = data.id.toString()
                info.desc = data.title
                info.category = data.category
                return info
            }
        }

        /** 标签运营活动类别对应的文字 */
        fun getCategoryTextStr(): String {
            // Any category outside 1 to 5, including the default 0, gives an empty string.
            return when (this.category) {
                1 -> "标签"
                2 -> "活动"
                3 -> "话题"
                4 -> "专题"
                5 -> "大标签"
                else -> ""
            }
        }
    }

    companion object {
        fun convertFrom(info: SSearchLabelInfo, keyword: String): BaseData {
            val data = TopCircleData()

            data.id = info.id.toString()
            data.url = info.url
            data.name = info.label
            data.cover = info.pic_url
            // tagType 为 1 且 smallTagType 为 6 时视为话题
            data.isSubject = (info.tagType == 1 && info.smallTagType == 6)

            // 帖子数 或者 热度 + 讨论数
            data.subhead1 = if (data.isSubject) {
                // Only subject entries show two numbers, popularity first and then discussion
                // count, both widened to Long before formatting.
                val result = ConvertUtil.number2String(info.hotValue.toLong())
                val userCount = ConvertUtil.number2String(info.userCount.toLong())
                "${result}人气 ${userCount}次讨论"
            } else {
                // Entries that are not subjects show only the formatted user count as a post
                // total.
                ConvertUtil.number2String(info.userCount) + "个帖子"
            }

            // 描述 ==> 副标题
            data.subhead2 = info.desc

            // 按钮文案
            if (data.isSubject) {
                // Entries that are not subjects keep the empty default button text.
                data.btnText = "参与"
            }

            // Operation entries keep the protocol's order, and an empty operateList leaves
            // operationList empty.
            for (ele in info.operateList) {
                data.operationList.add(OperationInfo.convertFrom(ele))
            }
            // The keyword is stored exactly as the caller passed it, not taken from info.
            data.keyWord = keyword
            return data
        }
    }

    override fun getReportObjType(): String {
        return "22"
    }

    override fun getReportRetId(): String {
        return this.id
    }

    override fun getReportToUin(): String {
        return ""
    }
}
