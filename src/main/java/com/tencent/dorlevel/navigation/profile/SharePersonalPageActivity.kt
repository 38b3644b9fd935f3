/*
 * Shows a shareable card for one user's profile. The companion launcher passes the uin and a host
 * flag as Intent extras. onCreate binds the views, then refreshView subscribes to profile data for
 * that uin and hands each emitted ProfileInfoData to helpers that fill in the name, level, medals,
 * gender, title, stats, join days, avatar and flag icon. The QR code encodes getShareUrl (the
 * prefix plus the uin) once its view is laid out. The subscription is kept in a field and disposed
 * in onDestroy.
 */
package com.tencent.dorlevel.navigation.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.reportOperation
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.QRCodeUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.widget.drawable.RoundRectDrawable
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.textResource

/**
 * Supplies the title, share URL, share report and duration-report values through overrides of
 * BaseShareActivity.
 */
class SharePersonalPageActivity : BaseShareActivity() {

    private var mShareUrlPrefix = "https://cards.example/gc/pages/share/user_card.html?_wv=1&from=2008001&uin="

    private var mShareAvatarCover: View? = null
    private var mShareAvatar: SimpleDraweeView? = null
    private var mSexImageView: ImageView? = null

    private var mLevelView: SimpleDraweeView? = null

    private var mShareFlag: ImageView? = null

    private var mShareQRCode: ImageView? = null

    private var mUserName: TextView? = null

    //勋章的入口
    private var mUserMedal: SimpleDraweeView? = null

    private var mUserInfoPage: LinearLayout? = null

    private var mUserIntro: TextView? = null

    private var mFansNum: TextView? = null

    private var mLikesNum: TextView? = null

    private var mLightingNum: TextView? = null

    private var mJoinDaysNumOne: TextView? = null

    private var mJoinDaysNumTwo: TextView? = null

    private var mJoinDaysNumThree: TextView? = null

    private var mJoinDaysNumFour: TextView? = null

    private var mTitleView: TextView? = null

    private var mTitleLayout: LinearLayout? = null

    private var mMedalLayout: LinearLayout? = null
    private var mMedalCount: TextView? = null
    private var mMedalDesc: TextView? = null
    private var mMedalContainer: LinearLayout? = null


    private var disposable: Disposable? = null

    /**
     * Starts as the logged-in uid and is replaced in onCreate from the Intent. Both refreshView
     * and getShareUrl read it, so it must be set before either runs.
     */
    private var mUin: Long = AccountUtil.LoginState.uid

    /**
     * Nullable, so getTitleName compares it with == true; null then picks the guest title.
     */
    private var mIsHost: Boolean? = true

    companion object {
        private const val TAG = "SharePersonalPageActivity"
        const val KEY_IS_HOST = "isHost"
        private const val KEY_UIN = ""

        /**
         * Puts both values into the Intent under the same keys that onCreate reads back. Any
         * caller that skips this launcher gets the logged-in uid and host mode.
         */
        fun openSharePersonalPageActivity(activity: Activity, uin: Long, isHost: Boolean) {
            val intent = Intent(activity, SharePersonalPageActivity::class.java)
            intent.putExtra(KEY_UIN, uin)
            intent.putExtra(KEY_IS_HOST, isHost)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_personl_page)
        // Falls back to the logged-in uid both when the extra is absent and when the intent is
        // null.
        mUin = intent?.getLongExtra(KEY_UIN, AccountUtil.LoginState.uid) ?: AccountUtil.LoginState.uid
        mIsHost = intent?.getBooleanExtra(KEY_IS_HOST, true)
        initView()
        // Must follow initView: the data callback writes into fields that initView binds, and the
        // null-safe calls would silently skip any view not yet found.
        refreshView()

        showHintShakeAnimation()
    }

    /**
     * Sends the operation report on every resume, not only the first, so coming back from a share
     * target reports again.
     */
    override fun onResume() {
        super.onResume()

        ReportManager2.reportOperation(
                pageId = "",
                operModule = "",
                operObjType = "",
                extInfo = ""
        )
    }

    override fun initView() {
        super.initView()
        mShareAvatar = findViewById(R.id.share_avatar_img)
        mShareAvatarCover = findViewById(R.id.share_avatar_cover)
        mShareFlag = findViewById(R.id.share_v_flag_img)

        mSexImageView = findViewById(R.id.img_profile_gender)

        mLevelView = findViewById(R.id.iv_user_level)

        mShareQRCode = findViewById(R.id.share_qr_code)

        mUserName = findViewById(R.id.share_user_name)
        mUserMedal = findViewById(R.id.iv_medal)

        mUserInfoPage = findViewById(R.id.personal_information_table)
        mUserIntro = findViewById(R.id.share_user_intro)
        mFansNum = findViewById(R.id.share_fans_number)
        mLikesNum = findViewById(R.id.likes_number)
        mLightingNum = findViewById(R.id.lighting_number)
        mJoinDaysNumOne = findViewById(R.id.share_join_days_1)
        mJoinDaysNumTwo = findViewById(R.id.share_join_days_2)
        mJoinDaysNumThree = findViewById(R.id.share_join_days_3)
        mJoinDaysNumFour = findViewById(R.id.share_join_days_4)
        mTitleView = findViewById(R.id.title_view)
        mTitleLayout = findViewById(R.id.title_layout)
        mMedalLayout = findViewById(R.id.medal_me_layout)
        mMedalCount = findViewById(R.id.me_medal_count)
        mMedalDesc = findViewById(R.id.medal_me_desc)
        mMedalContainer = findViewById(R.id.me_medals)

        // Posted so it runs after layout, when the view's height is known. The bitmap is square,
        // using the height for both sides, and a missing view gives 0.
        mShareQRCode?.post {
            mShareQRCode?.setImageBitmap(QRCodeUtil.createQRCodeBitmap(getShareUrl(), mShareQRCode?.height ?: 0, mShareQRCode?.height ?: 0))
        }
    }

    /**
     * Only an exact true selects the host string; false or null both give the guest string.
     */
    override fun getTitleName(): String =
        getString(if (mIsHost == true) R.string.share_host_title else R.string.share_guest_title)

    override fun getShareUrl(): String =
        mShareUrlPrefix + mUin.toString()

    /**
     * Maps the chosen share channel to an object id and reports it both as operObjId and as ext1.
     * A null shareType falls to the else branch.
     */
    override fun onShare(shareType: ShareType?) {
        val operObjId = when (shareType) {
            ShareType.SHARE_TYPE_QQ -> ""

            ShareType.SHARE_TYPE_QZONE -> ""

            ShareType.SHARE_TYPE_WECHAT -> ""

            ShareType.SHARE_TYPE_TIMELINE -> ""

            else -> ""
        }
        ReportManager2.report(
                pageId = "",
                operObjType = "",
                operObjId = operObjId,
                ext1 = operObjId
        )
    }

    /**
     * A count of 0 or less hides the whole medal block. Otherwise the total text shows only when
     * count is at least 4, and at most three icons are drawn. For example, count 5 shows three
     * icons and the total text, while count 2 shows up to two icons and hides the total.
     */
    private fun loadMedalUi(pageData: ProfileInfoData) {
        val count = pageData.medalInfo.medal_count
        if (count <= 0) {
            mMedalLayout?.let { it.setVisibility(false) }
        } else {
            mMedalLayout?.let { it.setVisibility(true) }
            val hasMore = count >= 4
            mMedalCount?.let { it.setVisibility(hasMore) }
            mMedalDesc?.let { it.setVisibility(true) }
            mMedalDesc?.let { it.textResource = R.string.mine_tab_medal }
            mMedalContainer?.let { it.setVisibility(true) }
            // Cleared first because the callback can run more than once; without it, each emission
            // would append another row of icons.
            mMedalContainer?.removeAllViews()
            val iconSize = Dimen.dip17
            // Uses the first three entries of medals, whatever medal_count says; a null list adds
            // no icons.
            pageData.medals?.take(3)?.forEach {
                val imageView = SimpleDraweeView(this@SharePersonalPageActivity)
                imageView.hierarchy.setFailureImage(R.drawable.native_img_error_s)
                val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                layoutParams.rightMargin = Dimen.dip5
                mMedalContainer?.addView(imageView, layoutParams)
                ImageLoader.load(
                        imageView,
                        Uri.parse(it.medal_lv_img),
                        iconSize,
                        iconSize
                )
            }
            mMedalCount?.text = "共${count}个"
        }
    }

    /**
     * Sex code 1 shows the male icon and 2 the female icon; any other value hides the view.
     */
    private fun refreshSexUi(pageData: ProfileInfoData) {
        when (pageData.sex) {
            1 -> {
                mSexImageView?.visibility = View.VISIBLE
                mSexImageView?.setImageResource(R.drawable.personal_share_male_icon)
            }
            2 -> {
                mSexImageView?.visibility = View.VISIBLE
                mSexImageView?.setImageResource(R.drawable.personal_share_female_icon)
            }
            else -> mSexImageView?.visibility = View.GONE
        }
    }

    /**
     * Only the first title entry is shown. An empty or null list leaves the layout's visibility
     * unchanged, since nothing here hides it.
     */
    private fun refreshTitle(pageData: ProfileInfoData) {
        val title = pageData.titleInfo
        if (title?.size ?: 0 > 0) {
            mTitleView?.text = title?.get(0)?.title
            mTitleLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns early if the medal entry view is missing. A blank level-image URL hides it;
     * otherwise the image loads at 19dp square.
     */
    private fun refreshMedalUi(pageData: ProfileInfoData) {
        val medailView = mUserMedal ?: return
        if (pageData.medalInfo.medal_lv_img.isBlank()) {
            medailView.visibility = View.GONE
        } else {
            medailView.visibility = View.VISIBLE
            val size = ConvertUtil.dp2px(19F)
            ImageLoader.load(medailView, Uri.parse(pageData.medalInfo.medal_lv_img), size, size, null, true)
        }
    }

    private fun refreshUserInfoUi(pageData: ProfileInfoData) {
        // The intro view is only ever made visible here, never hidden, but its text is set in both
        // cases.
        if (pageData.intro != "") {
            mUserIntro?.visibility = View.VISIBLE
        }
        mUserIntro?.text = pageData.intro
        // Thresholds come from the remote "share_personal_page" object. When the config or object
        // is missing, the values are null and the elvis defaults below apply; optInt supplies the
        // same defaults for missing keys.
        val shareSettings = CommonConfig.RemoteConfig.getConfig()?.optJSONObject("share_personal_page")
        val fansMinNum = shareSettings?.optInt("min_fans_num", 10)
        val likesMinNum = shareSettings?.optInt("min_like_num", 100)
        val lightingMinNum = shareSettings?.optInt("min_power_num", 100)
        // Elvis binds tighter than >=, so each side compares against the threshold or its default.
        // Meeting any one threshold shows the stats table: for example, fansNum 3 with praiseNum
        // 150 shows it, because likes reach 100.
        if (pageData.fansNum >= fansMinNum ?: 10 || pageData.praiseNum >= likesMinNum ?: 100 || pageData.powerValue >= lightingMinNum ?: 100) {
            mUserInfoPage?.visibility = View.VISIBLE
        }
        mFansNum?.text = pageData.fansNum.toString()
        mLikesNum?.text = pageData.praiseNum.toString()
        mLightingNum?.text = pageData.powerValue.toString()
        refreshJoinDaysUi(pageData)
        mShareAvatar?.let {
            ImageLoader.load(it, Uri.parse(pageData.avatar), 0, 0, null, false, null, true)
            LogUtil.debug(TAG, "Share avatar url is ${pageData.avatar}.")
        }

    }

    /**
     * Splits joinDays into four digit boxes: thousands, hundreds, tens and ones. For example, 1234
     * gives 1,2,3,4 and 57 gives 0,0,5,7. From 10000 upward the first box holds several digits:
     * 12345 gives 12,3,4,5.
     */
    private fun refreshJoinDaysUi(pageData: ProfileInfoData) {

        val joinDays = pageData.joinDays

        val oneNum = joinDays.div(1000)
        val remainder = joinDays.minus(oneNum * 1000)
        val twoNum = remainder.div(100)
        val remainder2 = remainder.minus(twoNum * 100)
        val threeNum = remainder2.div(10)
        val fourNum = remainder2.minus(threeNum * 10)
        mJoinDaysNumOne?.text = oneNum.toString()
        mJoinDaysNumTwo?.text = twoNum.toString()
        mJoinDaysNumThree?.text = threeNum.toString()
        mJoinDaysNumFour?.text = fourNum.toString()

    }

    private fun refreshView() {
        // The lambda runs for each emitted profile, and every step in it is repeated on each
        // emission. The returned Disposable is kept so onDestroy can end the subscription.
        disposable = NativeTabNetworkUtil.observe(mUin) {
            mUserName?.text = it.name
            mLevelView?.let { levelView ->
                ImageLoader.load(levelView, ImageLoader.resIdToUri(UserLevelHelper.getUserLevelImageRes(it.level, true)))
            }

            refreshMedalUi(it)

            UserNameView.UserInfo2(it.name, it.medalInfo.medal_detail_url, it.medalInfo.medal_name, mUin.toString())
            loadMedalUi(it)
            refreshSexUi(it)

            refreshUserInfoUi(it)
            mShareAvatarCover?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            refreshTitle(it)

            // Builds a new rounded background with a 2dp radius on each emission.
            mShareAvatarCover?.let { shareAvatarCover ->
                val drawable = RoundRectDrawable()
                drawable.setRadius(ConvertUtil.dp2px(2F).toFloat())
                drawable.setBorderWidth(0)
                drawable.setBorderColor(Color.WHITE)
                shareAvatarCover.background = drawable
            }

            // Masks userFlag with UserData.flag; the flag icon shows only when the masked value
            // equals 2 and is hidden otherwise.
            val vipFlag = it.userFlag and UserData.flag
            if (vipFlag == 2) {
                mShareFlag?.visibility = View.VISIBLE
            } else {
                mShareFlag?.visibility = View.GONE
            }

        }
    }

    /**
     * Disposing ends the subscription, so the callback no longer writes into this destroyed
     * activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            it.dispose()
        }
    }

    /**
     * Returns a constant that is the same for host and guest, whatever uin is shown.
     */
    override fun getDurationReportPageId(): String {
        return "118"
    }

    override fun getDurationReportExt(): Map<String, String>? {
        return mapOf("" to "4")
    }
}
