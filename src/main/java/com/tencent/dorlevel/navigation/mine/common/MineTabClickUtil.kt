/*
 * Routes clicks on the mine tab's views to handlers that report the click, sometimes log it, and
 * then open a profile, a hybrid web page, the exam dialog or a login flow. onViewClick is the
 * entry point and switches on the view id; most handlers navigate only when the nullable activity
 * is present. Several handlers run the caller's block before navigating, so the caller can act
 * just before leaving the tab. The branches depend on ProfileInfoData.userStatus equal to 1 or on
 * AccountUtil's login state, and the medal and level handlers also write persisted preferences.
 */
package com.tencent.dorlevel.navigation.mine.common

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.gift.GiftUtils
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginAction
import com.tencent.dorlevel.navigation.mine.data.WelfareCenterModuleData
import com.tencent.dorlevel.navigation.profile.NewMedalCollector
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.profile.UserLevelHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.reportAction
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PageTracker
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.ExamDialog

/**
 * Holds no fields of its own; the only state it touches is stored through SpConfigManager
 * preferences.
 */
object MineTabClickUtil {

    /**
     * A new LoginAction is built on every call, even for clicks that are not login buttons, and
     * ids not listed here do nothing. The uin argument is used only on the medal path, where it
     * goes into the medal page URL when the viewer is not the host.
     */
    fun onViewClick(activity: FragmentActivity?, v: View, infoData: ProfileInfoData, uin: Long, block: () -> Unit) {
        val loginAction = LoginAction()
        when (v.id) {
            // Both the icon and its container go to clickMedal; only the icon id adds the extra
            // report in reportMedalClick.
            R.id.iv_medal,
            R.id.mine_tab_medal_container -> {
                clickMedal(v, activity, infoData, uin)
            }
            R.id.iv_user_level -> {
                clickUserLevel(activity, infoData)
            }
            R.id.login_qq -> {
                clickLoginQq(activity, loginAction)
            }
            R.id.login_wechat -> {
                clickLoginWechat(activity, loginAction)
            }
            R.id.mine_tab_follow_container -> {
                clickFollow(activity, infoData, block)
            }
            R.id.mine_tab_fans_container -> {
                clickFans(activity, infoData, block)
            }
            R.id.mine_tab_feeds_container -> {
                clickAction(activity, infoData, block)
            }
            R.id.mine_tab_avatar_container, R.id.mine_tab_card_top_container -> {
                clickCard(activity, infoData, block)
            }
            R.id.userProtocolTxt -> {
                clickUserProtocol(activity)
            }
            R.id.privateProtocolTxt -> {
                clickPrivateProtocol(activity)
            }
        }
    }

    /**
     * With userStatus 1 the click is reported and, given an activity, block runs, the tracked page
     * is set and the profile for data.uin opens. Any other status sends a different report and
     * starts login instead. With status 1 and a null activity, neither block nor navigation runs.
     */
    private fun clickCard(activity: Activity?, data: ProfileInfoData, block: () -> Unit) {
        if (data.userStatus == 1) {
            ReportManager2.reportAction(
                    pageId = "",
                    operObjType = "",
                    operObjId = "",
                    bizSubid = "")
            LogUtil.instance.debug("MineTabClickUtil",
                    "[mine_tab_report] page_id = 163, oper_obj_type = 2 , oper_obj_id = \"20522\",biz_subid = \"6\"")

            if (activity != null) {
                block()
                PageTracker.setCurrentPage("page-me")
                ProfileActivity.openProfileActivity(activity, data.uin)
            }
        } else {
            ReportManager2.reportAction(
                    pageId = "",
                    operObjType = "",
                    operObjId = "")
            LogUtil.instance.debug("MineTabClickUtil",
                    "[mine_tab_report] page_id = 163, oper_obj_type = 2 , oper_obj_id = \"20523\"")
            showLoginDiLogUtil(activity)
        }
    }

    /**
     * Public entry for the welfare-center tile; data that is not WelfareCenterModuleData is
     * ignored without any report. When signInfo or boodoUrl is null, an empty string is still
     * passed to openHybridActivity.
     */
    fun clickTask(activity: Activity?, data: BaseData) {
        if (data is WelfareCenterModuleData) {
            ReportManager2.reportAction(
                    pageId = "",
                    operObjType = "",
                    operObjId = ""
            )
            LogUtil.instance.debug("MineTabClickUtil",
                    "[mine_tab_report] page_id = 163, oper_obj_type = 2 , oper_obj_id = \"20527\"")
            if (AccountUtil.LoginState.isLogin()) {
                val boodoUrl = data.signInfo?.boodoUrl ?: ""
                if (activity != null) {
                    HybridHelper.openHybridActivity(activity, boodoUrl)
                }
            } else {
                showLoginDiLogUtil(activity)
            }
        }
    }

    /**
     * The report is sent before the URL check, so a click with no followDetailUrl is still
     * reported but returns before block. block runs even when activity is null.
     */
    private fun clickFollow(activity: Activity?, data: ProfileInfoData, block: () -> Unit) {
        ReportManager2.reportAction(
                pageId = "",
                operObjType = "",
                operObjId = "",
                qt = data.focusNum)
        LogUtil.instance.debug("MineTabClickUtil",
                "[mine_tab_report] page_id = 163, oper_obj_type = 2 , oper_obj_id = \"20525\",qt = ${data.focusNum}")

        val followDetailUrl = data.followDetailUrl ?: return
        block()
        if (activity != null) {
            HybridHelper.openHybridActivity(activity, followDetailUrl)
        }

    }

    /**
     * Unlike clickFollow, a null fansDetailUrl returns before reporting, so that click leaves no
     * report or log.
     */
    private fun clickFans(activity: Activity?, data: ProfileInfoData, block: () -> Unit) {
        val fansDetailUrl = data.fansDetailUrl ?: return

        ReportManager2.reportAction(
                pageId = "",
                operObjType = "",
                operObjId = "",
                qt = data.fansNum)
        LogUtil.instance.debug("MineTabClickUtil",
                "[mine_tab_report] page_id = 163, oper_obj_type = 2 , oper_obj_id = \"20524\",qt = ${data.fansNum}")
        block()
        if (activity != null) {
            HybridHelper.openHybridActivity(activity, fansDetailUrl)
        }

    }

    /**
     * Opens the same profile page as clickCard, but checks no userStatus and does not set the
     * tracked page.
     */
    private fun clickAction(activity: Activity?, data: ProfileInfoData, block: () -> Unit) {
        reportClickAction("20526", bizSubid = "6")
        LogUtil.instance.debug("MineTabClickUtil",
                "[mine_tab_report] page_id = 163, oper_obj_type = 2 , oper_obj_id = \"20526\",biz_subid = \"6\"")

        if (activity != null) {
            block()
            ProfileActivity.openProfileActivity(activity, data.uin)
        }
    }

    /**
     * Every field defaults to an empty string, so callers pass only what they need; clickAction,
     * for example, passes just operObjId and bizSubid.
     */
    private fun reportClickAction(operObjId: String = "", secId: String = "", thirdId: String = "",
                                  fourthId: String = "", ext1: String = "", bizSubid: String = "") {
        ReportManager2.reportAction(
                pageId = "",
                operObjType = "",
                operObjId = operObjId,
                bizSubid = bizSubid,
                secId = secId,
                thirdId = thirdId,
                fourthId = fourthId,
                ext1 = ext1
        )
    }

    /**
     * openMedalPage reads NewMedalCollector.getNewMedals before onNewMedalBecomeOld is called
     * below. Without an activity, only reportMedalClick runs and the medal_has_shown preference is
     * left unchanged.
     */
    private fun clickMedal(v: View, activity: Activity?, data: ProfileInfoData, uin: Long) {
        reportMedalClick(v, data)

        if (activity != null) {

            openMedalPage(activity, data.medalInfo.medal_detail_url, data.userStatus == 1, uin)

            SpConfigManager.instance.setValue("medal_info", "medal_has_shown", true, true)
            NewMedalCollector.onNewMedalBecomeOld()

            ReportManager2.reportAction(
                    pageId = "",
                    rvq_page_id = if (data.userStatus == 1) {
                        ""
                    } else "",
                    operObjType = "",
                    operObjId = ""
            )
        }
    }

    private fun clickUserLevel(activity: Activity?, data: ProfileInfoData) {
        // Persisted flag: the exam dialog is offered only on the first click
        var levelExamJumped by SpConfigManager.instance.createPreference("MineTabSp", "level_exam_jumped", false, false)
        if (levelExamJumped) {
            UserLevelHelper.gotoUserLevelDetailPage(activity)
        } else {
            // Until the flag is set, isPassExam picks between the detail page and the exam page;
            // the 5 is passed through to ExamDialog as given.
            if (data.isPassExam) {
                UserLevelHelper.gotoUserLevelDetailPage(activity)
            } else {
                ExamDialog.gotoExamPage(activity, 5)
            }
            // The value is assigned through the delegate after either branch, so later calls read
            // true and go straight to the detail page, even if the exam was never finished.
            levelExamJumped = true
        }
        // This report is sent on every path and uses data.page_Id as the page id.
        ReportManager2.reportAction(
                pageId = data.page_Id,
                operObjType = "",
                operObjId = "")
    }

    /**
     * Public, so other screens can open the medal page. A blank medalDetailUrl becomes an empty
     * string. For the host, the new-medal string is appended only when it is non-blank; for anyone
     * else uin is appended, so isHost false with uin 12345 calls appendQuery(url, "12345").
     */
    fun openMedalPage(activity: Activity?, medalDetailUrl: String, isHost: Boolean, uin: Long) {
        if (activity != null) {
            var url = if (medalDetailUrl.isBlank()) ""
            else medalDetailUrl

            if (isHost) {
                val newMedalInfoUrl = NewMedalCollector.getNewMedals()
                if (newMedalInfoUrl.isNotBlank()) {
                    url = ImageUrlUtils.appendQuery(url, "$newMedalInfoUrl")
                }
            } else {
                url = ImageUrlUtils.appendQuery(url, "$uin")
            }

            HybridHelper.openHybridActivity(activity, url)
        }
    }

    /**
     * Only the icon id reports here; a click on the container skips this report.
     */
    private fun reportMedalClick(v: View, data: ProfileInfoData) {
        if (v.id == R.id.iv_medal) {
            ReportManager2.reportAction(
                    pageId = "",
                    rvq_page_id = if (data.userStatus == 1) {
                        ""
                    } else "",
                    operObjType = "",
                    operObjId = ""
            )
        }
    }

    /**
     * Login goes ahead only after checkUserProtocol returns true. The report's session id 1
     * matches the login type passed to doLogin. setFromRecommendGuide(false) runs even with a null
     * activity, and no other login path in this object calls it.
     */
    private fun clickLoginQq(activity: Activity?, loginAction: LoginAction) {
        val hasAgree = checkUserProtocol(activity)

        if (hasAgree) {
            report("", "2", 1)

            if (activity != null) {
                loginAction.doLogin(1, activity)
            }

            GiftUtils.setFromRecommendGuide(false, "MineTabClickUtil")
        }
    }

    /**
     * Uses the same gate as clickLoginQq, but with type 2 for both the report and doLogin, and no
     * gift flag reset.
     */
    private fun clickLoginWechat(activity: Activity?, loginAction: LoginAction) {
        val hasAgree = checkUserProtocol(activity)

        if (hasAgree) {
            report("", "2", 2)
            if (activity != null) {
                loginAction.doLogin(2, activity)
            }
        }
    }

    /**
     * Delegates to AccountUtil.login; a null activity does nothing.
     */
    fun showLoginDiLogUtil(activity: Activity?) {
        if (activity != null) {
            AccountUtil.login(activity)
        }
    }

    /**
     * sesId is sent as a string, so 1 becomes "1".
     */
    private fun report(objId: String, type: String, sesId: Int) {
        ReportManager2.reportAction(
                pageId = "",
                operObjType = type,
                operObjId = objId,
                sesId = sesId.toString())
    }

    /**
     * Looks the checkbox up in the activity's current view hierarchy. A null activity or a layout
     * without userProtocolSwitch returns false with no feedback, while an unchecked box also shows
     * a short toast before returning false.
     */
    private fun checkUserProtocol(activity: Activity?): Boolean {
        if (activity == null) return false
        val switch = activity.findViewById<CheckBox>(R.id.userProtocolSwitch) ?: return false

        if (switch.isChecked) {
            return true
        } else {
            ToastUtil2.instance.show2(activity, activity.resources.getString(R.string.login_user_protocol_allow),
                    Toast.LENGTH_SHORT)
        }
        return false
    }

    /**
     * The report is sent only when an activity exists; clickPrivateProtocol sends no report.
     */
    private fun clickUserProtocol(activity: Activity?) {
        if (activity != null) {
            HybridHelper.openHybridActivity(activity, "https://app.example/pages/app/user/agreement.html?_bdwv=1")
            ReportManager2.reportAction(pageId = "", operObjType = "", operObjId = "", bizSubid = "")
        }
    }

    private fun clickPrivateProtocol(activity: Activity?) {
        if (activity != null) {
            HybridHelper.openHybridActivity(activity,
                    "https://privacy.example/document/priview/322ea30321e74eb69fd2821bf98ae1d4")
        }
    }
}
