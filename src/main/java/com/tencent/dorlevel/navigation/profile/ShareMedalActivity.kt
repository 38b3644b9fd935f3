/*
 * Shows a medal-sharing card built from a JSON string carried in the launching Intent, and leaves
 * the sharing flow to BaseShareActivity. openShareMedalActivity stores the JSON under the
 * "medalInfo" extra. onCreate parses it into the fields through initMedalInfo before initView
 * reads them, so that order matters. The share URL comes from the parsed QR code URL, and both
 * share and page-view reports carry the medal id.
 */
package com.tencent.dorlevel.navigation.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.formatTime
import com.tencent.dorlevel.utils.view.setStatusBarFlag
import com.zenvero.ImmersiveConfig
import org.json.JSONObject

class ShareMedalActivity : BaseShareActivity() {
    private var mAvatar = ""

    private var mNickname = ""

    private var mMedalId = 0

    /**
     * Milliseconds, converted from the seconds value in the JSON; it stays 0 when parsing fails or
     * the key is absent.
     */
    private var mGrantTs: Long = 0

    private var mMedalUrl = ""

    private var mMedalName = ""

    private var mMedalDescription = ""

    /**
     * This default is shown as the sequence whenever grantRank is missing or parsing fails.
     */
    private var mMedalSequence: Long = 99999999

    /**
     * Returned unchanged by getShareUrl, so an Intent without medal info leaves the share URL
     * empty.
     */
    private var qrCodeUrl = ""

    companion object {
        private const val TAG = "ShareMedalActivity"

        fun openShareMedalActivity(activity: Activity, medalInfo: String) {
            val intent = Intent(activity, ShareMedalActivity::class.java)
            intent.putExtra("medalInfo", medalInfo)
            activity.startActivity(intent)
        }
    }

    /**
     * Runs during construction, so shareConfig is already set before the base class's onCreate and
     * initView use it.
     */
    init {
        shareConfig = BaseShareActivity.Config().apply {
            saveBackground = false
            heightRatio = 0
            widthMargin = 590
            widthRatio = 795
            minScale = 0.8f
            maxScale = 1.25f
            pivotX = 0.5f
            pivotY = 0.2f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_medal)
        // Must come before initView, which reads every field this call fills; setContentView must
        // come first so the later findViewById calls resolve.
        initMedalInfo()
        initView()
        showHintShakeAnimation()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarFlag(this, ImmersiveConfig.BarFlag.FLAG_HIDE_BAR, true)
    }

    override fun initView() {
        super.initView()
        var sb: StringBuilder
        var avatar = findViewById<SimpleDraweeView>(R.id.avatar)
        // A blank avatar skips both loading and rounding, so the view keeps its default hierarchy.
        if (mAvatar.isNotBlank()) {
            ImageLoader.loadImage(avatar, ImageUrlUtils.getImageUrl(mAvatar),
                    ConvertUtil.dp2px(33f, applicationContext),
                    ConvertUtil.dp2px(33f, applicationContext))
            // A 16.5dp radius is half the 33dp load size; setRoundAsCircle then makes the 1dp
            // white border follow a circle.
            val roundingParams = RoundingParams.fromCornersRadius(ConvertUtil.dp2px(16.5f, applicationContext)
                    .toFloat())
            roundingParams.setBorder(Color.WHITE, ConvertUtil.dp2px(1f, applicationContext).toFloat())
            roundingParams.setRoundAsCircle(true)
            val hierarchy = avatar.hierarchy
            hierarchy.setRoundingParams(roundingParams)
        }
        findViewById<TextView>(R.id.nickname).text = mNickname
        sb = StringOptimizer.obtainStringBuilder()
                .append(TimeUtils.formatTime(mGrantTs))
                .append("")
        StringOptimizer.recycleStringBuilder(sb)
        // With no grantTs this formats a timestamp of 0, not an empty string.
        findViewById<TextView>(R.id.description).text = sb.toString()
        if (mMedalUrl.isNotBlank())
            ImageLoader.loadImage(findViewById<SimpleDraweeView>(R.id.medal), ImageUrlUtils.getImageUrl(mMedalUrl),
                    ConvertUtil.dp2px(225f, applicationContext),
                    ConvertUtil.dp2px(225f, applicationContext))
        findViewById<TextView>(R.id.medal_name).text = mMedalName
        sb = StringOptimizer.obtainStringBuilder()
                .append('“')
                .append(mMedalDescription)
                .append('”')
        StringOptimizer.recycleStringBuilder(sb)
        findViewById<TextView>(R.id.medal_description).text = sb.toString()
        // The rank gets a '第' prefix, so grantRank 12 shows as "第12".
        sb = StringOptimizer.obtainStringBuilder()
                .append('第')
                .append(mMedalSequence)
                .append("")
        StringOptimizer.recycleStringBuilder(sb)
        findViewById<TextView>(R.id.medal_sequence).text = sb.toString()
    }

    override fun getTitleName(): String {
        return ""
    }

    override fun getShareUrl(): String {
        return qrCodeUrl
    }

    override fun onShare(shareType: ShareType?) {
        val reportPair = getShareReportParam(shareType)
        // The pair from getShareReportParam supplies target and subTarget, and the medal id
        // travels in extra13.
        ReportHelper.ReportSender.reportAction(ReportManager2, "", actionName = "", extra13 = mMedalId.toString(), target = reportPair.first, subTarget = reportPair.second)
    }

    private fun initMedalInfo() {
        try {
            // A missing Intent or extra returns quietly and leaves every field at its default.
            val intent = intent ?: return
            val medalInfoStr = intent.getStringExtra("medalInfo") ?: return
            // Malformed JSON throws here and is caught below. Fields assigned before the failure
            // keep their parsed values, and the rest keep their defaults.
            val medalInfo = JSONObject(medalInfoStr)

            mAvatar = medalInfo.optString("headUrl", "")
            var sb = StringOptimizer.obtainStringBuilder().append("avatar = ").append(mAvatar)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.d(TAG, sb.toString())
            mNickname = medalInfo.optString("name", "")
            // grantTs is delivered in seconds
            mGrantTs = medalInfo.optLong("grantTs", 0L) * 1000
            mMedalId = medalInfo.optInt("medalId", 0)
            mMedalUrl = medalInfo.optString("medalImgUrl", "")
            mMedalName = medalInfo.optString("medalName", "")
            mMedalDescription = medalInfo.optString("medalDesc", "")
            mMedalSequence = medalInfo.optLong("grantRank", 99999999)
            // The fallback applies only when the key is absent; a present but empty qrcodeUrl
            // yields an empty share URL.
            qrCodeUrl = medalInfo.optString("qrcodeUrl", "https://app.example/")
        } catch (e: Throwable) {
            LogUtil.e(TAG, "parse medal info failed.", e)
            return
        }
    }

    override fun getPageId(): String = "184"

    override fun getPvParam(): PvExposureParam {
        // The medal id is sent as ext5; it reads 0 if the medal info was missing or unparsable.
        return PvExposureParam(moduleId = "10089", ext5 = mMedalId.toString())
    }
}
