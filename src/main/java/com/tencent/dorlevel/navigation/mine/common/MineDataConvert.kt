/*
 * Turns profile, sign-in and entrance responses from the server, plus a JSON extra, into the data
 * objects the mine tab shows. convertJsonToInfoData patches an existing ProfileInfoData in place,
 * while the response extensions each build a fresh object. toAdapterList maps entrances to list
 * items and runs each one through the stored coupon red point ext, so every item reads that shared
 * preference.
 */
package com.tencent.dorlevel.navigation.mine.common

import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.mine.data.MineTabSignInfo
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.community.SEntranceInfo
import com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import org.json.JSONObject

object MineDataConvert {

    // Stored red point ext for the coupon entry; empty when there is none.
    private val myCoupon: String by SpConfigManager.instance.createPreference("redpoint", "tabProfile.myCoupon", "")

    /**
     * Each field changes only when its key is present, so absent keys keep the values data already
     * had. When "profile" is missing, only the medal fields can change.
     */
    fun convertJsonToInfoData(extra: JSONObject, data: ProfileInfoData) {
        extra.optJSONObject("profile")?.also {
            data.cover = if (it.has("cover")) it.optString("cover") else data.cover
            data.avatar = if (it.has("avatar")) it.optString("avatar") else data.avatar
            data.name = if (it.has("name")) it.optString("name") else data.name
            data.intro = if (it.has("intro")) it.optString("intro") else data.intro
            data.sex = if (it.has("sex")) it.optInt("sex") else data.sex
        }
        // The medal keys are read from the top level of extra, not from the nested "profile"
        // object.
        data.medalInfo.medal_lv_id = if (extra.has("medalId")) extra.optInt("medalId") else data.medalInfo.medal_lv_id
        data.medalInfo.medal_lv_img = if (extra.has("medalUrl")) extra.optString("medalUrl") else data.medalInfo.medal_lv_img
    }

    fun SPersonalInfoRsp.convertProfileInfoData(): ProfileInfoData {
        val data = ProfileInfoData()
        data.uin = uin
        data.name = name
        data.intro = intro
        data.sex = sex
        data.avatar = avatar
        data.userFlag = userFlag
        data.leftBb = leftBb
        data.focusNum = focusNum
        data.fansNum = fansNum
        data.feedsNum = feedsNum
        data.newFansNum = newFansNum
        data.introDetailUrl = introDetailUrl
        data.followDetailUrl = followDetailUrl
        data.fansDetailUrl = fansDetailUrl
        data.leftBbDetailUrl = leftBbDetailUrl
        // A null medal_info gives a default MedalInfo, so medalInfo is never left null for the
        // writes in convertJsonToInfoData.
        data.medalInfo = medal_info?.run { FeedDataConverter.convertMedalInfo(this) } ?: MedalInfo()
        data.payActType = payActType
        data.payWording = payWording
        data.level = userLevel
        data.levelName = userLevelName
        // Only the value 1 counts as passed; 0, 2 or any other value gives false.
        data.isPassExam = isPassExam == 1
        // Status comes from the login state at the moment of conversion, not from the response: 1
        // when logged in, 2 otherwise.
        data.userStatus = if (!AccountUtil.LoginState.isLogin()) 2 else 1
        return data
    }

    fun SGetMyTabSignInInfoRsp.convertSignInInfoData(): MineTabSignInfo {
        val info = MineTabSignInfo()
        info.tip = tip
        info.boodoUrl = boodoUrl
        info.needLogin = needLogin
        // highlight is true only when the server sends 1.
        info.highlight = highlight == 1
        return info
    }

    /**
     * An empty list returns an empty list, and no preference read takes place.
     */
    fun ArrayList<SEntranceInfo>.toAdapterList(itemType: Int = 85, moduleName: String = ""): List<MineTabItemData> {
        val list = ArrayList<MineTabItemData>()
        forEachIndexed { index, it ->
            val data = MineTabItemData(itemType).also { item ->
                item.id = it.id.toString()
                item.tabId = it.tabId
                item.name = it.name
                item.secondTitle = it.secondTitle
                item.iconUrl = it.iconUrl
                item.jumpUrl = it.jumpUrl
                item.needLogin = it.needLogin == 1
                // Only the final entry is marked last; with three entries, only index 2 gets
                // isLast true.
                item.isLast = index == this@toAdapterList.size - 1
                item.moduleName = moduleName
            }
            // The preference is read again for every item. A non-empty ext changes the item itself
            // and returns that same item.
            list.add(if (myCoupon.isEmpty()) data else data.parseRedPointExt(myCoupon))
        }
        return list
    }

    // Applies the red point subtitle when the ext targets this item's tab.
    private fun MineTabItemData.parseRedPointExt(ext: String): MineTabItemData {
        try {
            val obj = JSONObject(ext)
            val subTitle: String = obj.optString("subtitle")
            val tabId: String = obj.optString("tabid")
            // Both tab ids are compared as strings, so they must match exactly.
            if (this.tabId == tabId) {
                this.secondTitle = subTitle
                this.hasRedPoint = true
            }
        } catch (e: Exception) {
            LogUtil.instance.debug("MineDataConvert", "parseRedPointExt fail ${e.message}")
        }
        return this
    }
}
