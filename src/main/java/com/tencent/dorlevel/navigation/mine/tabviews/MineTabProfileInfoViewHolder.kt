/*
 * Fills the profile card at the top of the mine tab, showing either a login panel or the logged-in
 * profile depending on the data's user status. onBindData chooses between bindUnLogin and
 * bindLogin, and bindLogin passes the same data to helpers for the avatar, name, medal icon, level
 * icon and the four counters. Each clickable child forwards its view and this holder to
 * onItemClick. The protocol checkbox is unchecked both in onResume and in bindUnLogin, so it
 * starts unchecked after every resume and every logged-out bind.
 */
package com.tencent.dorlevel.navigation.mine.tabviews

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.login.LoginAction
import com.tencent.dorlevel.navigation.mine.MineTabClickBehavior
import com.tencent.dorlevel.navigation.profile.NewMedalCollector
import com.tencent.dorlevel.navigation.profile.UserLevelHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.redpoint.IRedPointView
import com.tencent.dorlevel.redpoint.RedPointView
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.reportAction
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.view.helper.FontHelper
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import org.jetbrains.anko.dip

class MineTabProfileInfoViewHolder(itemView: View) : BaseFeedViewHolder<ProfileInfoData>(itemView) {
    /**
     * One LoginAction per holder; here it is only used to ask whether WeChat is installed.
     */
    private val loginAction = LoginAction()

    override fun onResume(list: RecyclerView?, channel: String?) {
        super.onResume(list, channel)
        // The nullable cast lets a missing view be skipped instead of throwing, while a view of
        // another type would still fail the cast.
        val checkBox = findView(R.id.userProtocolSwitch) as CheckBox?
        if (checkBox != null) {
            checkBox.isChecked = false
        }
    }

    override fun onBindData(data: ProfileInfoData?) {
        // Null data changes nothing, so a reused holder keeps whatever the previous bind left on
        // screen.
        if (data != null) {
            // status 2: user is not logged in
            if (data.userStatus == 2) {
                bindUnLogin(context)
            } else {
                bindLogin(data)
            }
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        if (behaviors != null) {
            // A new MineTabClickBehavior is appended on every call, so calling this twice with the
            // same list registers two.
            behaviors.add(MineTabClickBehavior())
        }
    }

    override fun getExposureParam(): PvExposureParam {
        // A fresh default parameter object with no fields filled in.
        return PvExposureParam()
    }

    /**
     * The values 8 and 0 are View.GONE and View.VISIBLE. Both bind paths set every section's
     * visibility explicitly because holders are reused: this hides the profile sections and shows
     * the login container, and bindLogin does the reverse.
     */
    private fun bindUnLogin(context: Context) {
        (findView(R.id.mine_tab_avatar_container) as FrameLayout).visibility = 8
        (findView(R.id.mine_tab_card_top_container) as RelativeLayout).visibility = 8
        (findView(R.id.mine_tab_number_container) as LinearLayout).visibility = 8
        (findView(R.id.login_container) as RelativeLayout).visibility = 0
        (findView(R.id.userProtocolSwitch) as CheckBox).isChecked = false
        val loginQq = findView(R.id.login_qq) as LinearLayout
        val loginWechat = findView(R.id.login_wechat) as LinearLayout
        val isInstalledWX = loginAction.isInstalledWX(context)
        // The WeChat button appears only when the app is installed, and the action report is sent
        // only in that case, once per bind.
        if (!isInstalledWX) {
            loginWechat.visibility = 8
        } else {
            loginWechat.visibility = 0
            report("30657", "3", 2)
        }
        // Listeners are set again on each bind and replace the previous ones rather than stacking.
        loginQq.setOnClickListener { onItemClick(it, this) }
        loginWechat.setOnClickListener { onItemClick(it, this) }
        (findView(R.id.userProtocolTxt) as TextView).setOnClickListener { onItemClick(it, this) }
        (findView(R.id.privateProtocolTxt) as TextView).setOnClickListener { onItemClick(it, this) }
        // The divider follows the WeChat button's visibility, so with only the QQ button showing
        // no separator remains.
        findView<View>(R.id.login_diver).visibility = if (isInstalledWX) 0 else 8
    }

    /**
     * The login panel is hidden and the sections are shown before any content is filled in,
     * undoing whatever bindUnLogin may have set on this reused holder.
     */
    private fun bindLogin(data: ProfileInfoData) {
        (findView(R.id.login_container) as RelativeLayout).visibility = 8
        val avatarContainer = findView(R.id.mine_tab_avatar_container) as FrameLayout
        avatarContainer.visibility = 0
        avatarContainer.setOnClickListener { onItemClick(it, this) }
        (findView(R.id.mine_tab_card_top_container) as RelativeLayout).visibility = 0
        (findView(R.id.mine_tab_number_container) as LinearLayout).visibility = 0
        (findView(R.id.mine_tab_card_top_container) as RelativeLayout).setOnClickListener { onItemClick(it, this) }
        bindAvatar(data)
        bindName(data)
        bindMedalImg(data)
        bindUserLevel(data)
        bindLoginContainer(data)
    }

    private fun report(objId: String, type: String, sesId: Int) {
        // The session id is converted to a string; object type and id are passed through
        // unchanged.
        ReportManager2.reportAction(pageId = "", operObjType = type, operObjId = objId, sesId = sesId.toString())
    }

    private fun bindAvatar(data: ProfileInfoData) {
        val avatar = findView<SimpleDraweeView>(R.id.mine_tab_avatar)
        // Circular rounding is applied to the drawee hierarchy on every bind before the image URI
        // is loaded.
        avatar.hierarchy.roundingParams = RoundingParams.asCircle()
        ImageLoader.loadImage(avatar, Uri.parse(data.avatar))
        val avatarCover = findView<View>(R.id.mine_tab_avatar_cover)
        // The value 1 is View.LAYER_TYPE_SOFTWARE, so the cover drawable is rendered in a software
        // layer.
        avatarCover.setLayerType(1, null)
        val headCoverDrawable = HeadCoverDrawable()
        headCoverDrawable.setDrawBackground(true)
        // The cover takes the avatar's size (R.dimen.mine_tab_avatar_width_height) from its view's bounds.
        headCoverDrawable.setBgColor(Color.argb(0, 255, 255, 255))
        // Alpha 0 makes the fill fully transparent, and -1 is opaque white (0xFFFFFFFF), so only a
        // thin white border is drawn over the avatar.
        headCoverDrawable.setBorderColor(-1)
        headCoverDrawable.setBorderWidth(0.01f)
        // The tag position is 18dp by 20dp converted to pixels, so it scales with screen density.
        headCoverDrawable.setVPosition(Point(ConvertUtil.dp2px(18.0f), ConvertUtil.dp2px(20.0f)))
        // The tag is drawn only when userFlag masked with UserData.VERIFIED_FLAG equals exactly 2;
        // any other masked result, including 0, turns it off.
        headCoverDrawable.setDrawVTag((data.userFlag and UserData.VERIFIED_FLAG) == 2)
        avatarCover.background = headCoverDrawable
    }

    private fun bindName(data: ProfileInfoData) {
        (findView(R.id.mine_tab_user_name) as TextView).text = data.name
    }

    private fun bindMedalImg(data: ProfileInfoData) {
        val medalView = findView(R.id.iv_medal) as SimpleDraweeView
        // A null or empty medal image URL hides the icon. The click listener is still attached,
        // but a GONE view receives no clicks.
        if (!TextUtils.isEmpty(data.medalInfo.medal_lv_img)) {
            // The image is requested at 19dp square, in pixels, for both width and height.
            val size = ConvertUtil.dp2px(19.0f)
            ImageLoader.loadImage(medalView, Uri.parse(data.medalInfo.medal_lv_img), size, size)
            medalView.visibility = 0
        } else {
            medalView.visibility = 8
        }
        medalView.setOnClickListener { onItemClick(it, this) }
    }

    private fun bindUserLevel(data: ProfileInfoData) {
        val userLevelIcon = findView(R.id.iv_user_level) as SimpleDraweeView
        // The level icon is a local drawable chosen from the level, turned into a URI so the same
        // image loader can display it.
        ImageLoader.loadImage(userLevelIcon, ImageLoader.getResUri(UserLevelHelper.getUserLevelImageRes(data.level, true)))
        userLevelIcon.setOnClickListener { v ->
            onItemClick(v, this)
            // The click is forwarded first, then the red point stored in the icon's tag is
            // cleared; before the first bind creates it, the tag is empty and nothing is cleared.
            val redPoint = userLevelIcon.tag as? IRedPointView
            redPoint?.clear()
        }
        val levelContainer = findView(R.id.user_level_container) as FrameLayout
        // the red point is created once and kept in the icon's tag
        if (userLevelIcon.tag as? IRedPointView == null) {
            val redPointView = RedPointView(userLevelIcon.context)
            redPointView.setBackgroundShape(7)
            // The red point is an 8dp square bitmap, attached to the level container rather than
            // the icon, under the key "tabProfile.userLevel".
            redPointView.setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.redpoint))
            val size = context.dip(8)
            redPointView.setWidthAndHeight(size, size)
            redPointView.bind(levelContainer, "tabProfile.userLevel")
            userLevelIcon.tag = redPointView
        }
    }

    private fun bindLoginContainer(data: ProfileInfoData) {
        bindFollow(data)
        bindFans(data)
        bindAction(data)
        bindMedal(data)
    }

    private fun bindFollow(data: ProfileInfoData) {
        (findView(R.id.mine_tab_follow_container) as LinearLayout).setOnClickListener { onItemClick(it, this) }
        val followNumber = findView(R.id.mine_tab_follow_number) as TextView
        // Counts are shown with plain toString and no abbreviation; for example, 12345 appears as
        // "12345".
        followNumber.text = data.focusNum.toString()
        followNumber.typeface = FontHelper.getDINAlternateBoldTypeface()
    }

    private fun bindFans(data: ProfileInfoData) {
        val newFansNumber = findView(R.id.mine_tab_new_fans_number) as TextView
        (findView(R.id.mine_tab_fans_container) as RelativeLayout).setOnClickListener { onItemClick(it, this) }
        val fansNumber = findView(R.id.mine_tab_fans_number) as TextView
        fansNumber.text = data.fansNum.toString()
        fansNumber.typeface = FontHelper.getDINAlternateBoldTypeface()
        // The new-fans badge is hidden on every bind, whatever the data holds.
        newFansNumber.visibility = 8
    }

    private fun bindAction(data: ProfileInfoData) {
        (findView(R.id.mine_tab_feeds_container) as LinearLayout).setOnClickListener { onItemClick(it, this) }
        val feedsNumber = findView(R.id.mine_tab_feeds_number) as TextView
        feedsNumber.text = data.feedsNum.toString()
        feedsNumber.typeface = FontHelper.getDINAlternateBoldTypeface()
    }

    private fun bindMedal(data: ProfileInfoData) {
        (findView(R.id.mine_tab_medal_container) as RelativeLayout).setOnClickListener { onItemClick(it, this) }
        val medalNumber = findView(R.id.mine_tab_medal_number) as TextView
        medalNumber.text = data.medalInfo.medal_count.toString()
        medalNumber.typeface = FontHelper.getDINAlternateBoldTypeface()
        val newMedalNumber = findView(R.id.mine_tab_new_medal_number) as TextView
        // A positive new-medal count takes priority and is shown as a number. Only when it is zero
        // or less is the stored flag medal_has_shown under medal_info consulted, with false as its
        // default.
        val newMedals = NewMedalCollector.getNewMedals()
        val newMedalCount = NewMedalCollector.calcMedalCount(newMedals)
        if (newMedalCount > 0) {
            newMedalNumber.visibility = 0
            newMedalNumber.text = newMedalCount.toString()
        } else if (!SpConfigManager.getValue("medal_info", "medal_has_shown", false, true)) {
            // medal page never opened: show the "new" hint
            newMedalNumber.visibility = 0
            newMedalNumber.text = newMedalNumber.context.getString(R.string.mine_tab_new_medal)
        } else {
            newMedalNumber.visibility = 8
        }
    }

    /**
     * An empty companion object with no members.
     */
    companion object
}
