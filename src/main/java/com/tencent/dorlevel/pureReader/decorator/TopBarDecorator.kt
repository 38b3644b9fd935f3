/*
 * Builds the reader's top bar and handles its back and More buttons. onToolBarRootCreated inflates
 * the bar, wraps it in a full-width container on the toolbar root, and hands that container to
 * getDecorators().onTopBarCreated; until then topContainer is null, so show, hide and
 * isTopBarShown have no effect or report false. The title starts as the comic name and then shows
 * the section's 1-based position whenever setTitle finds the section. More opens a share dialog
 * whose items share, open hybrid pages or add a shortcut, and each tap is reported. Page URLs come
 * from the config's "reader" array, with [comicId] and [sourceId] placeholders filled in.
 */
package com.tencent.dorlevel.pureReader.decorator

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.view.VideoShareHelper
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.share.ShareContent
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.ComicActionRouter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.widget.BadgeView
import com.tencent.dorlevel.widget.actionsheet.ActionSheetFactory
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem

class TopBarDecorator : BaseReaderDecorator(), View.OnClickListener, ReaderDecorator.InstigateTopBar {

    companion object {
        private const val TAG = "TopBarDecorator"

        /**
         * page_id keys matched against the config's "reader" array by getUrlFormatByPageId.
         */
        private const val PAGE_ID_SHARE = "share"
        private const val PAGE_ID_OTHER_FEEDBACK = "otherFeedback"
        private const val PAGE_ID_OTHER_DETAIL = "otherDetail"
    }

    /**
     * The wrapper RelativeLayout created in onToolBarRootCreated, not the inflated bar itself, so
     * show and hide move the bar together with anything other decorators add to the wrapper.
     */
    private var topContainer: View? = null

    private var btnBack: View? = null
    private var btnMore: View? = null
    private var topBar: View? = null
    private var tvTitle: TextView? = null
    private var tvPageInfo: TextView? = null
    /**
     * Created only when ActionSheetFactory.needShowShortcutGuide is true at inflation, and unbound
     * on the first More click.
     */
    private var shareRedPoint: BadgeView? = null

    /**
     * Both animations load lazily from the application context, so the first show or hide call
     * pays the load cost.
     */
    private val slideTopIn: Animation by lazy {
        AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_top_in)
    }

    private val slideTopOut: Animation by lazy {
        AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_top_out)
    }

    /**
     * Each URL string is read from config on first access and kept for this instance, so later
     * config changes are not seen; a missing entry yields an empty string.
     */
    private val shareUrlFormat: String by lazy {
        getUrlFormatByPageId(PAGE_ID_SHARE)
    }

    private val otherDetailFormat: String by lazy {
        getUrlFormatByPageId(PAGE_ID_OTHER_DETAIL)
    }

    private val otherFeedbackUrl: String by lazy {
        getUrlFormatByPageId(PAGE_ID_OTHER_FEEDBACK)
    }

    override fun onToolBarRootCreated(rootView: RelativeLayout) {
        val view = LayoutInflater.from(rootView.context).inflate(R.layout
                .reader_decorator_top_bar, rootView, false)

        btnBack = view.findViewById(R.id.btn_back)
        btnBack?.apply {
            // Pushes the back button below the notch; the margin applies only when the params are
            // LinearLayout.LayoutParams, and setLayoutParams re-applies the same object so the
            // change takes effect.
            val layoutParams = layoutParams
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = NotchUtils.getNotchHeight(rootView.context)
            }
            setLayoutParams(layoutParams)
        }
        btnBack?.setOnClickListener(this)

        btnMore = view.findViewById(R.id.btn_more)
        // The red dot on More exists only while the shortcut guide is needed.
        if (ActionSheetFactory.needShowShortcutGuide) {
            shareRedPoint = BadgeView(rootView.context).apply {
                setWidthAndHeight(Dimen.dip8, Dimen.dip8)
                setMargin(Dimen.dip5, 0)
            }
            btnMore?.apply {
                shareRedPoint?.bind(this)
            }
        }
        btnMore?.setOnClickListener(this)

        tvTitle = view.findViewById(R.id.tv_title) as TextView?
        tvPageInfo = view.findViewById(R.id.tv_page_info) as TextView?

        topBar = view.apply {
            // The inflated root is the bar itself, and its clicks go to onClick, which takes no
            // action for them.
            setOnClickListener(this@TopBarDecorator)

            // Inflating against rootView normally yields RelativeLayout params; if none were set,
            // the fallback is full width (-1) and a fixed bar height. The cast below throws if the
            // params are of another type.
            if (layoutParams == null) {
                layoutParams = RelativeLayout.LayoutParams(-1, ResourceUtil.getDimenInt(R.dimen
                        .reader_decorator_top_bar_height))
            }

            (layoutParams as RelativeLayout.LayoutParams).apply {
                // Pins the bar to the wrapper's top; reassigning the same params object makes the
                // rule take effect.
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams = this
            }
        }

        // The wrapper is full width (-1) with wrap-content height (-2) and is added to rootView
        // before decorators are told about it.
        RelativeLayout(rootView.context).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, -2)
            addView(topBar)
            rootView.addView(this)
        }.also {
            getDecorators().onTopBarCreated(it)
            topContainer = it
        }
    }

    /**
     * System UI is shown first, then the container is made visible and slides in.
     */
    override fun showTopBar() {
        readerActivity.setSystemUi(true)
        topContainer?.visibility = View.VISIBLE
        topContainer?.startAnimation(slideTopIn)
    }

    override fun hideTopBar() {
        // Hiding happens only when pureMode is 1; in other modes the call does nothing and the bar
        // stays on screen.
        if (viewModel?.pureMode == 1) {
            readerActivity.setSystemUi(false)
            topContainer?.startAnimation(slideTopOut)
            topContainer?.visibility = View.GONE
        }
    }

    override fun isTopBarShown(): Boolean {
        // Reports false before onToolBarRootCreated has created the container.
        return topContainer != null && topContainer?.visibility == View.VISIBLE
    }

    /**
     * When pureMode isn't 1, toggling a visible bar calls hideTopBar, which leaves the bar shown.
     */
    override fun toggleTopBar() {
        if (isTopBarShown()) {
            hideTopBar()
        } else {
            showTopBar()
        }
    }

    /**
     * The comic name is the first title; setTitle replaces it once a section position is known.
     */
    override fun onComicInited() {
        viewModel?.apply {
            tvTitle?.text = comicName
        }
    }

    override fun onSectionChanged(sectionId: String) {
        setTitle(sectionId)
    }

    /**
     * Example: sectionIds ["a","b","c"] and sectionId "c" give index 2, and the string is
     * formatted with 3. An unknown id or a null list leaves the current title unchanged.
     */
    override fun setTitle(sectionId: String) {
        viewModel?.apply {
            val index: Int? = sectionIds?.indexOf(sectionId)

            if (index != null && index >= 0) {
                tvTitle?.text = String.format(ResourceUtil.getString(R
                        .string.continue_read_manga_section), index + 1)
            }
        }
    }

    /**
     * Mode 0 titles the bar by the web section; other modes title it by the reader section. If the
     * two ids differ, the web section is checked. On success the pay toast shows unless that
     * section's permission is 1, and a section missing from sectionInfoMap shows nothing. On
     * failure only the error code is logged.
     */
    override fun onPureModeChange(mode: Int) {
        val webSid: String = getDecorators().currentWebSectionId
        val readerSid: String = getDecorators().currentSectionId
        LogUtil.debug(TAG, "onPureModeChange, mode=$mode, webSectionId=$webSid, readerSectionId=$readerSid")

        if (mode == 0) {
            setTitle(webSid)
        } else {
            getDecorators().currentSectionId.also {
                setTitle(it)
                if (webSid != readerSid) {
                    getDecorators().checkComicSectionExist(false, webSid, {
                        viewModel?.apply {
                            sectionInfoMap?.get(webSid)?.apply {
                                // every pay status other than 1 gets the pay toast
                                permission.takeIf { it != 1 }?.let {
                                    getDecorators().showPayToast()
                                }
                            }
                        }
                    }, {
                        errorCode ->
                        LogUtil.error(TAG, "onPureModeChange, checkComicSectionExist but failed, errorCode=$errorCode")
                    })
                }
            }
        }
    }


    /**
     * Back finishes the activity. More opens the dialog, reports the click and removes the red dot
     * for good.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                readerActivity.finish()
            }
            R.id.reader_top_bar -> {
            }
            R.id.btn_more -> {
                showMoreDialog()
                getDecorators().report("2", "200776")
                shareRedPoint?.unbind()
            }
        }
    }

    private fun showMoreDialog() {
        viewModel?.apply {
            // The dialog gets two rows: the local share targets, and a row holding download video,
            // report and go-to-detail.
            val localShareList = ActionSheetFactory.createLocalShareActionSheets()
            var otherList = arrayListOf(ActionSheetFactory.createDownloadVideoActionSheet(),
                    ActionSheetFactory.createReportActionSheet {
                        setTitle(ResourceUtil.getString(R.string.share_feedback))
                    },
                    ActionSheetFactory.createGoDetailActionSheet())

            ShareDialogHelper.build {
                mOutAct = readerActivity
                mTitle = ResourceUtil.getString(R.string.share_to_friend)
                mActionSheetItems = arrayOf(localShareList, otherList)
                mItemClickListener =
                        object : ShareDialogHelper.OnItemClickListener {
                            override fun onItemClick(item: ActionSheetItem, view: View?): Boolean {
                                var shareType: ShareType? = null
                                var reportType = ""
                                var reportBizId: String
                                // Ids 0 to 3 share to QQ, QZone, WeChat and Timeline, with bizIds
                                // "1" to "4" and report type 20087. 100 opens the feedback page,
                                // 107 opens the detail page for this comic and savedPureMode, and
                                // 110 adds a shortcut built from the detail URL. Any other id
                                // reports an empty type and bizId.
                                when (item.id) {
                                    0 -> {
                                        reportBizId = "1"
                                        reportType = "20087"
                                        shareType = ShareType.SHARE_TYPE_QQ
                                    }
                                    1 -> {
                                        reportBizId = "2"
                                        reportType = "20087"
                                        shareType = ShareType.SHARE_TYPE_QZONE
                                    }
                                    2 -> {
                                        reportBizId = "3"
                                        reportType = "20087"
                                        shareType = ShareType.SHARE_TYPE_WECHAT
                                    }
                                    3 -> {
                                        reportBizId = "4"
                                        reportType = "20087"
                                        shareType = ShareType.SHARE_TYPE_TIMELINE
                                    }
                                    100 -> {
                                        HybridHelper.openHybridActivity(readerActivity, otherFeedbackUrl)
                                        reportBizId = ""
                                        reportType = "200652"
                                    }
                                    107 -> {
                                        HybridHelper.openHybridActivity(readerActivity, generateUrl(otherDetailFormat, comicId, savedPureMode))
                                        reportBizId = ""
                                        reportType = "200653"
                                    }
                                    110 -> {
                                        // reads the view model again instead of the one the dialog was built with
                                        this@TopBarDecorator.viewModel?.let { model ->
                                            ComicActionRouter.addShortcut(readerActivity, model.coverUrl, model.comicName,
                                                    ComicActionRouter.buildUrl(generateUrl(otherDetailFormat, model.comicId, model.savedPureMode)),
                                                    "216", "4", model.comicId)
                                        }
                                        reportBizId = "8"
                                        reportType = "200778"
                                    }
                                    else -> {
                                        reportBizId = ""
                                    }
                                }

                                // Every tap is reported, unknown ids included, before any share
                                // starts.
                                getDecorators().report("2", reportType, reportBizId)
                                // Only the share items set shareType. The content uses the
                                // formatted share title with comicName, the share description,
                                // fromPageId and the share URL filled with comicId and
                                // savedPureMode.
                                shareType?.let {
                                    VideoShareHelper.share(readerActivity, it, ShareContent(String.format(ResourceUtil.getString(R.string.reader_share_title), comicName), ResourceUtil.getString(R.string.reader_share_desc), fromPageId, generateUrl(shareUrlFormat, comicId, savedPureMode)))
                                }
                                return true
                            }

                        }
                // Restores the reader's system UI state when the dialog closes, whichever way it
                // is dismissed.
                mDismissListener = DialogInterface.OnDismissListener {
                    readerActivity.setSystemUi()
                }
            }.show()
        }
    }

    /**
     * Returns the url of the first entry in the "reader" array whose page_id matches. A null
     * config, a missing array, an empty array (the 0..-1 range runs no loop) or no match all give
     * an empty string.
     */
    private fun getUrlFormatByPageId(pageId: String): String {
        CommonConfig.getJson()?.apply {
            optJSONArray("reader")?.apply {
                for (i in 0..length() - 1) {
                    val json = optJSONObject(i)
                    if (json.optString("page_id") == pageId) {
                        return json.optString("url")
                    }
                }
            }
        }

        return ""
    }

    /**
     * Replaces every occurrence of each placeholder. Example: "id=[comicId]&src=[sourceId]" with
     * "123" and 2 gives "id=123&src=2"; an empty format stays empty.
     */
    private fun generateUrl(urlFormat: String, comicId: String, sourceId: Int): String {
        return urlFormat.replace("[comicId]", comicId).replace("[sourceId]", sourceId.toString())
    }
}
