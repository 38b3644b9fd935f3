/*
 * A danmaku input screen built on the emoticon panel activity; it decides from config flags and
 * orientation whether the user may pick a colour, and hands the chosen colour back through
 * intentPutExtra. onCreate binds views, then updateDanmakuStatus reads the permission flags that
 * initData fills from BoodoDanmakuConfig. It then wires listeners and queries send rights. A
 * StateSyncEvent subscription redraws the colour area when those flags change. Back presses,
 * stopping and leaving for the level page all record page duration through reportPageExit. Going
 * to the background closes the screen.
 */
package com.tencent.dorlevel.danmaku.editor

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.danmaku.adapter.DanmuColorPickAdapter
import com.tencent.dorlevel.danmaku.boodo.BoodoDanmakuHandler
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.config.BoodoMangaDanmakuConfig
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.DanmakuEditEvent
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import java.util.Observer

class MangaDanmakuEditorActivity : EmoticonPanelActivity(), View.OnClickListener {

    companion object {
        const val TAG = "DanmakuEditorActivity"
    }

    private var examContent: TextView? = null
    private var colorDanmuExam: View? = null
    private var danmuTestCircle: ImageView? = null
    private var colorPickList: RecyclerView? = null
    private var editxt: View? = null
    /**
     * Local copies of the BoodoDanmakuConfig flags; the StateSyncEvent handler compares against
     * them to tell whether anything changed.
     */
    private var canSendDanmaku = false
    private var canSendColorDanmaku = false
    private var isLandscape = false

    private var frontOrBackgroundObserver: Observer? = null
    /**
     * Colours from the "danmuColorList" extra; initColorPickList replaces them with the
     * R.array.danmaku_color_list defaults when empty or rejected by
     * ColorUtil.checkLegalityColorList.
     */
    private var colorList = arrayListOf<String>()
    private var danmakuMangaConfig = BoodoMangaDanmakuConfig()
    /**
     * The currently chosen colour string, written into the result intent as "front_color"; it
     * stays empty until initColorPickList runs, which only happens when sending is allowed.
     */
    private var frontColor = ""
    override var sendClickOperObjId = "29597"
    private var reportConfig = ReportConfig()
    private var workId = ""
    private var sectionId = ""
    /**
     * In landscape, true means the picker is collapsed to the single chosen colour and false means
     * the full list is expanded. Portrait never flips it, so every portrait pick is reported.
     */
    private var isSelectColor = true

    private val reporter = BoodoDanmakuReporter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is read once here, so the layout mode chosen by updateDanmakuStatus is fixed
        // for this activity instance.
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        initFindView()
        initView()
        initListener()
        BoodoDanmakuHandler.queryDanmakuSendRight()

        // Focus the input field once it has been laid out
        editxt?.post {
            editxt?.requestFocus()
        }
    }

    private fun initFindView() {
        examContent = findViewById(R.id.exam_content)
        examContent?.text = BoodoDanmakuConfig.config.colorDanmuText
        colorDanmuExam = findViewById(R.id.color_danmu_exam)
        colorPickList = findViewById(R.id.color_pick_list)
        danmuTestCircle = findViewById(R.id.danmu_test_circle)
        editxt = findViewById(R.id.emo_panel_edt_layout_edt_txt)
    }

    override fun initData() {
        canSendDanmaku = BoodoDanmakuConfig.isDanmakuOpen()
        canSendColorDanmaku = BoodoDanmakuConfig.canSendColorDanmaku
        colorList = intent.getStringArrayListExtra("danmuColorList") ?: arrayListOf()
        // The safe cast falls back to a default ReportConfig when the extra is missing or has
        // another type.
        reportConfig = (intent.getSerializableExtra("reportConfig") as? ReportConfig) ?: ReportConfig()
        workId = intent.getStringExtra("workId") ?: ""
        sectionId = intent.getStringExtra("sectionId") ?: ""
    }

    private fun initView() {
        updateDanmakuStatus()
    }

    private fun initListener() {
        colorDanmuExam?.setOnClickListener(this)
        // The UI is redrawn only when either flag actually differs from the cached copy, so
        // repeated event_danmaku_info events do not repeat the exposure reports in
        // updateDanmakuStatus.
        subscribe(StateSyncEvent::class.java) {
            if (it.eventName == "event_danmaku_info") {
                if (canSendDanmaku != BoodoDanmakuConfig.isDanmakuOpen() ||
                    canSendColorDanmaku != BoodoDanmakuConfig.canSendColorDanmaku) {
                    LogUtil.debug(TAG, "receive danmakuInfo and status changed")
                    canSendDanmaku = BoodoDanmakuConfig.isDanmakuOpen()
                    canSendColorDanmaku = BoodoDanmakuConfig.canSendColorDanmaku
                    updateDanmakuStatus()
                }
            }
        }

        subscribe(EmotionPanelEvent::class.java) {
            // Types 100 and 101 both report inputClickOperId with an empty extra argument; 301
            // reports emoticonClickOperId.
            when (it.type) {
                100 -> reporter.reportClick(reportConfig, reportConfig.inputClickOperId, workId, sectionId, "")
                101 -> reporter.reportClick(reportConfig, reportConfig.inputClickOperId, workId, sectionId, "")
                301 -> reporter.reportClick(reportConfig, reportConfig.emoticonClickOperId, workId, sectionId)
            }
        }

        // The edit field consumes key events itself, so back must be handled here as well as in
        // onKeyDown. Other keys go to the activity's superclass onKeyDown, not to the view.
        editxt?.setOnKeyListener { view, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    reportPageExit()
                    finish()
                    true
                }
                else -> return@setOnKeyListener super.onKeyDown(keyCode, event)
            }
        }

        // The observer is kept so onDestroy can unregister it.
        frontOrBackgroundObserver = GlobalEventManager.observeFrontOrBackground { isFront ->
            if (!isFront) {
                finish() // 退后台时关闭弹幕弹窗
            }
        }
    }

    /**
     * When sending is closed, both the colour sample and the list are hidden, and no colour list
     * is built. Otherwise the orientation picks the layout.
     */
    private fun updateDanmakuStatus() {
        if (canSendDanmaku) {
            if (isLandscape) {
                showLandscapeMode()
            } else {
                showPortraitMode()
            }
            if (canSendColorDanmaku) {
                reporter.reportExposure(reportConfig, reportConfig.oper_obj_id_danmaku_editor_exposure, workId, sectionId)
            } else {
                reporter.reportExposure(reportConfig, reportConfig.oper_obj_id_danmaku_editor_exposure, workId, sectionId)
            }
        } else {
            colorDanmuExam?.visibility = View.GONE
            colorPickList?.visibility = View.GONE
        }
    }

    /** The time spent on the editor, reported as a page leave is (BaseActivity.onPause). */
    private fun reportPageExit() {
        DurationReportHelper.recordPageChange(getDurationReportPageId(), getDurationReportExt())
    }

    override fun getDurationReportPageId(): String {
        return "138"
    }

    /**
     * Same handling as the edit field's key listener, for back presses that reach the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                reportPageExit()
                finish()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Duration is also recorded on every stop, including background moves that the observer then
     * turns into finish.
     */
    override fun onStop() {
        super.onStop()
        reportPageExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer added in initListener.
        frontOrBackgroundObserver?.let {
            GlobalEventManager.removeFrontOrBackgroundObserver(it)
        }
    }

    private fun initColorPickList(selectColorIndex: Int = 0) {
        // For example, an empty extra list makes the picker use the resource array instead.
        if (colorList.isEmpty() || !ColorUtil.checkLegalityColorList(colorList)) {
            colorList = resources.getStringArray(R.array.danmaku_color_list).toCollection(arrayListOf())
        }
        if (colorList.isNotEmpty()) {
            val colorAdapter = DanmuColorPickAdapter(this, colorList, selectColorIndex)
            val layoutManager = LinearLayoutManager(this)
            // Guards an out-of-range start index: selectColorIndex 5 with three colours falls back
            // to colorList[0].
            frontColor = if (selectColorIndex < colorList.size) colorList[selectColorIndex] else colorList[0]
            colorPickList?.setAnimation(null)
            colorPickList?.adapter = colorAdapter
            colorPickList?.layoutManager = layoutManager
            // Orientation is set on the same manager object already attached, so the list still
            // lays out horizontally.
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            colorAdapter.setOnColorPickListener(object : DanmuColorPickAdapter.OnColorPickListener {
                // In landscape the style toggle flips isSelectColor before the report check.
                // Tapping the collapsed chip expands the list (isSelectColor becomes false, no
                // report). Tapping a colour in the expanded list collapses it (true again) and
                // reports.
                override fun onColorPickChanged(color: String, index: Int) {
                    // 横屏切换颜色
                    if (isLandscape) {
                        changeColorPickListStyle(colorAdapter, color)
                    }
                    frontColor = color
                    // The chosen index is kept in danmakuMangaConfig; changeColorPickListStyle
                    // uses it to mark the selection when re-expanding.
                    danmakuMangaConfig.danmakuColorIndex = index
                    if (isSelectColor) {
                        // Passes danmakuMangaConfig.lineSpacing, as a string, as the report's
                        // extra argument.
                        reporter.reportClick(reportConfig, reportConfig.selectColorOperId, workId, sectionId, danmakuMangaConfig.lineSpacing.toString())
                    }
                }
            })
        }
    }

    /**
     * Toggles between the full list at the expanding width and a one-item list holding only the
     * picked colour at the selected width. Reassigning layoutParams makes the view apply the new
     * width.
     */
    private fun changeColorPickListStyle(adapter: DanmuColorPickAdapter, color: String) {
        if (isSelectColor) {
            adapter.setData(colorList, danmakuMangaConfig.danmakuColorIndex)
            colorPickList?.layoutParams?.apply {
                width = resources.getDimensionPixelSize(R.dimen.danmaku_color_pick_expanding_width)
            }.also {
                colorPickList?.layoutParams = it
            }
            isSelectColor = false
        } else {
            adapter.setData(arrayListOf(color), 0)
            colorPickList?.layoutParams?.apply {
                width = resources.getDimensionPixelSize(R.dimen.danmaku_color_pick_selected_width)
            }.also {
                colorPickList?.layoutParams = it
            }
            isSelectColor = true
        }
    }

    override fun intentPutExtra(intent: Intent?) {
        // The chosen colour is passed under "front_color"; it is empty if no colour list was
        // built.
        intent?.putExtra("front_color", frontColor)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Landscape with colour rights reveals the picker in place of the sample. Landscape
            // without them asks in a dialog first, and confirming opens levelJumpUrl. Portrait
            // only shows the sample when colour is locked, so a tap there opens levelJumpUrl
            // directly. Both paths that leave for levelJumpUrl post DanmakuEditEvent(finishEdit =
            // true) and finish.
            R.id.color_danmu_exam -> {
                if (isLandscape) {
                    if (canSendColorDanmaku) {
                        colorPickList?.visibility = View.VISIBLE
                        colorDanmuExam?.visibility = View.GONE
                    } else {
                        val dialog = DialogUtils.createTwoButtonDialog(this@MangaDanmakuEditorActivity,
                            "", "", positiveText = "", positiveListener = DialogInterface.OnClickListener { d, _ ->
                            HybridHelper.openHybridActivity(this@MangaDanmakuEditorActivity,
                                BoodoDanmakuConfig.config.levelJumpUrl)
                            reporter.reportClick(reportConfig, reportConfig.fansDanmakuDialogConfirmOperId, workId, sectionId)
                            d.dismiss()

                            RxBus.post(DanmakuEditEvent(
                                finishEdit = true
                            ))
                            finish()
                        })

                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.show()
                        reporter.reportClick(reportConfig, reportConfig.fansDanmakuEntryOperId, workId, sectionId)
                    }
                } else {
                    reportPageExit()
                    HybridHelper.openHybridActivity(this@MangaDanmakuEditorActivity,
                        BoodoDanmakuConfig.config.levelJumpUrl)

                    RxBus.post(DanmakuEditEvent(
                        finishEdit = true
                    ))
                    reporter.reportClick(reportConfig, reportConfig.fansDanmakuEntryOperId, workId, sectionId)
                    finish()
                }
            }
        }
    }

    /**
     * Landscape starts with the sample visible and the list hidden but already filled, so a tap on
     * the sample can show the list at once. The lock exposure is reported only when colour is not
     * allowed.
     */
    private fun showLandscapeMode() {
        setColorIconResource()
        colorDanmuExam?.visibility = View.VISIBLE
        colorPickList?.visibility = View.GONE
        initColorPickList()
        if (!canSendColorDanmaku) {
            reporter.reportExposure(reportConfig, reportConfig.colorLockShowOperId, workId, sectionId)
        }
    }

    /**
     * Portrait shows the list right away when colour is allowed, and the sample otherwise.
     */
    private fun showPortraitMode() {
        setColorIconResource()
        showColorPickOrExam(canSendColorDanmaku)
    }

    /**
     * Both the sample view and the test circle get the same drawable, chosen by colour permission:
     * the lock image when colour is not allowed.
     */
    private fun setColorIconResource() {
        if (canSendColorDanmaku) {
            (colorDanmuExam as? ImageView)?.setImageResource(R.drawable.danmu_color_exam)
            danmuTestCircle?.setImageResource(R.drawable.danmu_color_exam)
        } else {
            (colorDanmuExam as? ImageView)?.setImageResource(R.drawable.danmu_color_exam_lock)
            danmuTestCircle?.setImageResource(R.drawable.danmu_color_exam_lock)
        }
    }

    private fun showColorPickOrExam(show: Boolean) {
        if (show) {
            colorPickList?.visibility = View.VISIBLE
            colorDanmuExam?.visibility = View.GONE
            initColorPickList()
        } else {
            // Resetting the index to 0 when colour is locked keeps an earlier non-default pick out
            // of the config.
            danmakuMangaConfig.danmakuColorIndex = 0
            colorPickList?.visibility = View.GONE
            colorDanmuExam?.visibility = View.VISIBLE
        }
    }

}
