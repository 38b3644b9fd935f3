package com.tencent.dorlevel.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.event.IEventReceiver
import com.tencent.dorlevel.danmaku.manager.BoodoMangaDanmakuManager
import com.tencent.dorlevel.download.common.DownLoadConstants
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.pay.PayAction
import com.tencent.dorlevel.pay.PayDialog
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.dorlevel.reader.data.MangaPage
import com.tencent.dorlevel.reader.data.ReaderSettingInfo
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.reader.startup.MangaEngine
import com.tencent.dorlevel.reader.startup.MangaEngineEvent
import com.tencent.dorlevel.reader.startup.MangaStartupCallback
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.reader.ad.OpEvent
import com.tencent.dorlevel.reader.ad.StManager
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.utils.CryptUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressRsp
import java.io.File

/**
 * The comic reader: shows the pages of one section of a comic, in the read mode saved in the
 * reader settings (scrolling down, or one page at a time left to right, or right to left for
 * Japanese comics). Without a section id it opens where the reader last left the comic (the
 * progress kept by the backend), else the section at sectionIndex of the comic's section list.
 * Each section starts through the start engine (reader/startup: token, buy info, permission), and
 * with no backend from the downloaded copy (the engine's offline start). Leaving the screen saves the
 * page read. A section for sale that the user has not bought stays locked behind the buy panel, and the pay dialog (PayDialog) offers it: buying, or a reward video. The share sheet helpers of this screen are in MangaReaderActivity.kt.
 * Danmaku of the page on screen are laid over the pages (BoodoMangaDanmakuManager), and the
 * danmaku editor bar at the bottom writes one on that page.
 */
class MangaReaderActivity : BaseActivity(), IEventReceiver {

    companion object {
        private const val TAG = "MangaReaderActivity"

        private const val EXTRA_COMIC_ID = "comicId"
        private const val EXTRA_SECTION_INDEX = "sectionIndex"
        private const val EXTRA_SECTION_ID = "sectionId"
        private const val EXTRA_SECTION_TITLE = "sectionTitle"
        private const val EXTRA_SOURCE_OF_ENTRANCE = "sourceOfEntrance"
        private const val EXTRA_PAGE_ID = "pageId"

        /**
         * Opens the reader on a section of a comic: the one with sectionId, or else the one at
         * sectionIndex in the comic's section list. sourceOfEntrance is the JSON the opener reports
         * (where the reader was opened from and when); pageId is the opener's report page.
         */
        fun openReader(context: Context, comicId: String, sectionIndex: Int = 0, sectionId: String? = null,
                       sectionTitle: String? = null, sourceOfEntrance: String? = null, pageId: String? = null) {
            LogUtil.info(TAG, "openReader: comic=$comicId, sectionIndex=$sectionIndex, section=$sectionId, from=$sourceOfEntrance")
            val intent = Intent(context, MangaReaderActivity::class.java)
            intent.putExtra(EXTRA_COMIC_ID, comicId)
            intent.putExtra(EXTRA_SECTION_INDEX, sectionIndex)
            intent.putExtra(EXTRA_SECTION_ID, sectionId ?: "")
            intent.putExtra(EXTRA_SECTION_TITLE, sectionTitle ?: "")
            intent.putExtra(EXTRA_SOURCE_OF_ENTRANCE, sourceOfEntrance ?: "")
            intent.putExtra(EXTRA_PAGE_ID, pageId ?: "")
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Opens a collected comic on the section the collection list points at (sectionId).
         */
        fun openMangaReader(activity: Activity, comicId: String, sectionCount: Long, sectionId: String, comicSource: Int,
                            sourceOfEntrance: String, business_id: String = "") {
            LogUtil.info(TAG, "openMangaReader: comic=$comicId, section=$sectionId, sections=$sectionCount, source=$comicSource")
            openReader(activity, comicId, 0, sectionId, null, sourceOfEntrance, business_id)
        }
    }

    private var comicId = ""
    private var sectionId = ""
    private var sectionIndex = 0
    private var comicType = 0
    private val readerSetting = ReaderSettingInfo()
    private val pages = ArrayList<MangaImage>()
    private lateinit var pageList: RecyclerView
    private lateinit var payPanel: LinearLayout
    private var sectionName: String? = null
    private var resumePicId = ""
    private lateinit var danmakuManager: BoodoMangaDanmakuManager
    private var danmakuPage = -1
    private val viewModel = MangaReaderViewModel()
    private var engine: MangaEngine? = null
    private var payDialog: PayDialog? = null
    private lateinit var adSlot: TextView

    /** The start engine's view model of the section opened. */
    fun viewModel(): MangaReaderViewModel = viewModel

    /** The read mode the pages are shown in (ReaderSettingInfo.READ_MODE_*). */
    fun getReadMode(): Int = readerSetting.readMode

    fun getCurrentComicId(): String = comicId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        comicId = intent.getStringExtra(EXTRA_COMIC_ID) ?: intent.getStringExtra("id") ?: ""
        sectionId = intent.getStringExtra(EXTRA_SECTION_ID) ?: ""
        sectionIndex = intent.getIntExtra(EXTRA_SECTION_INDEX, 0)
        resumePicId = intent.getStringExtra(EXTRA_PAGE_ID) ?: ""
        if (comicId.isEmpty()) {
            LogUtil.error(TAG, "no comic id, nothing to read")
            finish()
            return
        }
        pageList = RecyclerView(this)
        pageList.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        when (getReadMode()) {
            ReaderSettingInfo.READ_MODE_PAGER, ReaderSettingInfo.READ_MODE_JAPANESE -> {
                // One page at a time; Japanese comics are read from right to left.
                pageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                        getReadMode() == ReaderSettingInfo.READ_MODE_JAPANESE)
                PagerSnapHelper().attachToRecyclerView(pageList)
            }
            else -> pageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }
        pageList.adapter = PageAdapter(pages, getReadMode() != ReaderSettingInfo.READ_MODE_SCROLL)
        setContentView(pageList)
        payPanel = createPayPanel()
        addContentView(payPanel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        initDanmaku()
        initAdSlot()
        loadSection()
    }

    /** The danmaku layer over the pages, and the editor bar that opens the danmaku editor. */
    private fun initDanmaku() {
        val container = FrameLayout(this)
        addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        danmakuManager = BoodoMangaDanmakuManager(this, container, this)
        danmakuManager.workId = comicId
        danmakuManager.readMode = getReadMode()
        val editor = TextView(this)
        editor.id = R.id.danmaku_editor
        editor.hint = danmakuManager.getRandomHintContent()
        editor.setOnClickListener {
            if (AccountUtil.isLogin()) {
                danmakuManager.showDanmakuEditorDialog(this)
            } else {
                AccountUtil.login(this, getString(R.string.danmaku_send_login_title))
            }
        }
        addContentView(editor, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        pageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onPageShown()
            }
        })
    }

    /** The section's tail slot: an ad or operation entry StManager finds for the section read shows here. */
    private fun initAdSlot() {
        adSlot = TextView(this)
        adSlot.visibility = View.GONE
        addContentView(adSlot, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        subscribe(OpEvent::class.java) {
            if (it.type == 0 && it.data.comicId == comicId && it.data.sectionId == sectionId) {
                adSlot.text = listOfNotNull(it.data.title(), it.data.desc()).joinToString("\n")
                adSlot.visibility = View.VISIBLE
                StManager.onStDataShow(it.data)
            }
        }
        StManager.setUp(this, comicId)
    }

    /** Tells the danmaku manager the page now first on screen, with its neighbours. */
    private fun onPageShown() {
        if (pages.isEmpty()) {
            return
        }
        val first = (pageList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().coerceIn(0, pages.size - 1)
        if (first == danmakuPage) {
            return
        }
        danmakuPage = first
        danmakuManager.onPageChanged(MangaPage(sectionId, pages[first].picId),
                pages.getOrNull(first - 1)?.let { MangaPage(sectionId, it.picId) },
                pages.getOrNull(first + 1)?.let { MangaPage(sectionId, it.picId) })
    }

    /** Events of the danmaku manager; the reader shows no danmaku count, so they are only logged. */
    override fun postEvent(id: Int, vararg params: Any?) {
        LogUtil.debug(TAG, "danmaku event $id")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        danmakuManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        if (::danmakuManager.isInitialized) {
            danmakuManager.onResume()
        }
        StManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        saveProgress()
        if (::danmakuManager.isInitialized) {
            danmakuManager.onPause()
        }
    }

    /** Sends the backend the first page on screen of the section read (kept locally when that fails). */
    private fun saveProgress() {
        if (pages.isEmpty()) {
            return
        }
        val first = (pageList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val page = pages[first.coerceIn(0, pages.size - 1)]
        MangaProgressHelper.updateReadProgress(comicId, sectionId, sectionName, page.picId, 0, 0, comicType)
    }

    override fun onDestroy() {
        engine?.stop()
        payDialog?.dismiss()
        ReadHelper.release(this)
        if (::danmakuManager.isInitialized) {
            danmakuManager.destroy()
        }
        StManager.onDestroy()
        super.onDestroy()
    }

    private fun loadSection() {
        if (sectionId.isNotEmpty()) {
            querySection()
            return
        }
        // No section given: go on where the reader left off, if the backend keeps a progress.
        ReadHelper.getInstance(this).queryComicProgress(comicId, null, object : ReaderCallback<SQueryReadProgressRsp> {
            override fun onSuccess(data: SQueryReadProgressRsp) {
                if (data.comicSectionId.isNullOrEmpty()) {
                    querySectionAtIndex()
                    return
                }
                sectionId = data.comicSectionId
                resumePicId = data.comicPicId ?: ""
                querySection()
            }

            override fun onError(errCode: Int, errMsg: String) {
                querySectionAtIndex()
            }
        })
    }

    private fun querySectionAtIndex() {
        // Find the section at sectionIndex in the comic's section list.
        ReadHelper.getInstance(this).queryComicDetail(comicId, 0, SQueryComicDetailBodyPageInfo(0, 1, 50), false,
                object : ReaderCallback<SQueryComicDetailBodyComicInfo> {
                    override fun onSuccess(data: SQueryComicDetailBodyComicInfo) {
                        comicType = data.type
                        val ids = ArrayList<String>()
                        if (data.chapterSplit && data.comicChapterSplit != null) {
                            data.comicChapterSplit.forEach { ids.addAll(it.sectionIds) }
                        } else if (data.sectionIds != null) {
                            ids.addAll(data.sectionIds)
                        }
                        if (ids.isEmpty()) {
                            onLoadFailed(0, "comic $comicId has no section")
                            return
                        }
                        sectionIndex = sectionIndex.coerceIn(0, ids.size - 1)
                        sectionId = ids[sectionIndex]
                        querySection()
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        onLoadFailed(errCode, errMsg)
                    }
                })
    }

    /**
     * Starts the section through the start engine: a readable section's pages are then fetched, one
     * for sale shows the buy panel; when the backend can't be reached, the downloaded copy is read.
     */
    private fun querySection() {
        viewModel.mangaId = comicId
        viewModel.chapterId = sectionId
        startEngine(false, object : MangaStartupCallback {
            override fun onSuccess(viewModel: MangaReaderViewModel) {
                viewModel.liveData.value?.let { comicType = it.type }
                if (viewModel.errCode == MangaEngineEvent.ERROR_PAY_REQUIRED) {
                    LogUtil.info(TAG, "section $sectionId of comic $comicId is for sale")
                    payPanel.visibility = View.VISIBLE
                    showPayDialog()
                } else {
                    querySectionDetail()
                }
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                queryDownloadedSection(errCode, errMsg)
            }

            override fun onCancel() {
            }
        })
    }

    private fun startEngine(offline: Boolean, callback: MangaStartupCallback) {
        engine?.stop()
        engine = MangaEngine.create().also { it.start(viewModel, callback, offline, comicType) }
    }

    private fun querySectionDetail() {
        ReadHelper.getInstance(this).querySectionDetail(comicId, sectionId, comicType, sectionIndex,
                object : ReaderCallback<BaseChapterInfo> {
                    override fun onSuccess(data: BaseChapterInfo) {
                        showSection(data)
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        onLoadFailed(errCode, errMsg)
                    }
                })
    }

    /** Unreachable (offline): the section as downloaded, if it was, through the engine's offline start. */
    private fun queryDownloadedSection(errCode: Int, errMsg: String) {
        startEngine(true, object : MangaStartupCallback {
            override fun onSuccess(viewModel: MangaReaderViewModel) {
                val section = viewModel.liveData.value?.sectionList?.firstOrNull { it.id == sectionId }
                if (section == null) {
                    onLoadFailed(errCode, errMsg)
                } else {
                    showSection(section)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                LogUtil.info(TAG, "section $sectionId of comic $comicId not downloaded: $msg")
                onLoadFailed(errCode, errMsg)
            }

            override fun onCancel() {
            }
        })
    }

    private fun showSection(data: BaseChapterInfo) {
        if (isFinishing) {
            return
        }
        title = data.name
        sectionName = data.name
        pages.clear()
        data.pictures.forEach {
            if (it is MangaImage) {
                pages.add(it)
            }
        }
        pageList.adapter?.notifyDataSetChanged()
        if (pages.isEmpty()) {
            // No pages: the section may be for sale; ask what the user bought.
            checkBuyState()
            return
        }
        // Resume on the page the opener asked for, or the saved one, if this section has it.
        val resumeAt = pages.indexOfFirst { it.picId == resumePicId }
        if (resumeAt > 0) {
            (pageList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(resumeAt, 0)
        }
        // The page on screen is known once the list is laid out; danmaku are then shown on it.
        danmakuPage = -1
        pageList.post {
            onPageShown()
            if (danmakuManager.config.isDanmakuOpen && !danmakuManager.isDanmakuEnabled()) {
                danmakuManager.enableDanmaku()
            }
        }
        adSlot.visibility = View.GONE
        StManager.updateSectionAdInfo(comicId, sectionId, viewModel.liveData.value?.nextSectionId == null)
        LogUtil.info(TAG, "section $sectionId of comic $comicId: ${pages.size} pages")
    }

    /**
     * A section that is not readable but payable, and not bought, shows the buy panel; any other
     * section without pages failed to load.
     */
    private fun checkBuyState() {
        ReadHelper.getInstance(this).queryUserBuyInfo(comicId, arrayListOf(sectionId), object : ReaderCallback<MangaBuyInfo> {
            override fun onSuccess(data: MangaBuyInfo) {
                val permission = data.chapterPermissionMap[sectionId]
                val payStatus = data.chapterPayStatusMap[sectionId] ?: MangaBuyInfo.PAY_STATUS_UNKNOWN
                if (permission != null && (permission and MangaBuyInfo.FLAG_READABLE) == 0
                        && (permission and MangaBuyInfo.FLAG_PAYABLE) != 0 && payStatus != MangaBuyInfo.PAY_STATUS_BOUGHT) {
                    LogUtil.info(TAG, "section $sectionId of comic $comicId is for sale, payStatus=$payStatus")
                    payPanel.visibility = View.VISIBLE
                    showPayDialog()
                } else {
                    onLoadFailed(0, "section $sectionId has no page, permission=$permission")
                }
            }

            override fun onError(errCode: Int, errMsg: String) {
                onLoadFailed(errCode, errMsg)
            }
        })
    }

    /** The locked section's panel: what the section is, and the button that opens the pay dialog again. */
    private fun createPayPanel(): LinearLayout {
        val panel = LinearLayout(this)
        panel.orientation = LinearLayout.VERTICAL
        panel.gravity = Gravity.CENTER
        panel.visibility = View.GONE
        val tip = TextView(this)
        tip.id = R.id.reader_pay_tip
        tip.setText(R.string.reader_pay_tip)
        panel.addView(tip)
        val buy = Button(this)
        buy.id = R.id.reader_pay_buy
        buy.setText(R.string.reader_pay_buy)
        buy.setOnClickListener { showPayDialog() }
        panel.addView(buy)
        return panel
    }

    /** The pay dialog of the locked section: its price and the user's balance; buying it opens the section. */
    private fun showPayDialog() {
        if (isFinishing || payDialog?.isShowing == true) {
            return
        }
        val dialog = PayDialog(this, PayAction.PayRequest(comicId, arrayListOf(sectionId)))
        dialog.payCallback = object : PayAction.PayActionCallback {
            override fun onSuccess(req: PayAction.PayRequest, tipString: String, isGift: Boolean) {
                payPanel.visibility = View.GONE
                querySection()
            }

            override fun onFailure(req: PayAction.PayRequest, errorCode: Int, errorMsg: String) {
                LogUtil.warn(TAG, "buy section $sectionId of comic $comicId failed: code=$errorCode, msg=$errorMsg")
            }

            override fun onGiftPaySuccess(req: PayAction.PayRequest, giftId: Long) {
                onSuccess(req, "", true)
            }
        }
        payDialog = dialog
        dialog.build().show()
    }

    private fun onLoadFailed(errCode: Int, errMsg: String) {
        LogUtil.error(TAG, "load comic $comicId section $sectionId failed: code=$errCode, msg=$errMsg")
        if (!isFinishing) {
            Toast.makeText(this, R.string.reader_load_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * One image view per page: a whole screen per page when paged, else the screen's width and the
     * height that keeps the page's own proportions.
     */
    private class PageAdapter(private val pages: List<MangaImage>, private val paged: Boolean) : RecyclerView.Adapter<PageHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val view = SimpleDraweeView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    if (paged) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
            return PageHolder(view)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pages[position]
            if (!paged && page.width > 0 && page.height > 0) {
                holder.image.aspectRatio = page.width.toFloat() / page.height
            } else {
                holder.image.aspectRatio = 0f
            }
            // A downloaded page is shown from its saved file (kept encrypted under the page's secret key).
            val saved = File(DownLoadConstants.DIR_PATH, page.downloadPath)
            val bitmap = if (saved.isFile) CryptUtil.decrypt(page.secretKey, saved.readBytes()).let { BitmapFactory.decodeByteArray(it, 0, it.size) } else null
            if (bitmap != null) holder.image.setImageBitmap(bitmap) else holder.image.setImageURI(page.uri)
        }

        override fun getItemCount(): Int = pages.size
    }

    private class PageHolder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)
}
