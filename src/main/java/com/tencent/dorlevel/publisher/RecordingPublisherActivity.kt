/*
 * Hosts the screen for publishing a finished recording: it collects a description, tags, a cover,
 * a wanted voice gender and an optional comic section, then queues an upload or saves a combined
 * video locally. openPublisher packs all inputs into intent extras, and onCreate reads them back
 * through initData, then builds the PublisherViewModel, binds views, and feeds the cover and
 * labels into it. The ViewModel's LiveData is the shared state: view listeners write into it and
 * the observers set up in initViewModel redraw the views. The Publish button validates through the
 * ViewModel and hands the result to UploadManager in doPublish; the save-local action combines
 * pictures and audio into a video on a background thread.
 */
package com.tencent.dorlevel.publisher

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.publisher.data.PublishCategoryTagHelper
import com.tencent.dorlevel.publisher.data.PublishTagInfo
import com.tencent.dorlevel.recording.dialog.PublishDialog
import com.tencent.dorlevel.recording.record.data.VoiceBeautifyData
import com.tencent.dorlevel.recording.record.video.ICombineVideo
import com.tencent.dorlevel.recording.record.video.VideoCombineManager
import com.tencent.dorlevel.recording.RecordingConstants
import com.tencent.dorlevel.recording.record.audio.audio.Constant
import com.tencent.dorlevel.recording.record.audio.audio.data.AudioDataUtils
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.upload.UploadManager
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.CustomLoadingDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import org.json.JSONArray

class RecordingPublisherActivity: BaseActivity(), View.OnClickListener{


    companion object {
        /**
         * Post type for a joint recording; only this value is compared in the shown code, and it
         * turns on the gender selector and sets ex_oper to "2".
         */
        const val RECORDING_POST_TYPE_TOGETHER = 1
        const val RECORDING_POST_TYPE_MORE = 2
        const val RECORDING_POST_TYPE_SINGER = 3
        
        /**
         * Builds the intent extras and starts this screen for request code 999. When labels is
         * empty, the default label list comes from the remote config entry whose page_id is
         * "label_setting_dubbing", falling back to a built-in one-label JSON array, and
         * materialTags entries are appended to it.
         */
        fun openPublisher(activity: Activity, recordingId:String, productId:String,coverUrl:String?, postType:Int,comicId:String? = null,sectionId:String? = null, labels: String = "", pageFrom:Int = 0, pageName: String = "", isNeedGuide: Boolean = false, musicId: String = "", materialTags: String = "", isVoiceChange: Boolean = false, voiceBeautifyId: Int = 0) {
    val intent = Intent(activity, RecordingPublisherActivity::class.java)
    if (labels.isEmpty()) {
        var defaultLabelList: String? = null
        val config = CommonConfig.RemoteConfig.getConfig()
        if (config != null) {
            val publisher = config.optJSONArray("publisher")
            if (publisher != null && publisher.length() > 0) {
                // Every entry is checked, so if several entries match, the last match's
                // default_label wins.
                for (i in 0 until publisher.length()) {
                    val pages = publisher.optJSONObject(i)
                    if (pages.optString("page_id") == "label_setting_dubbing") {
                        defaultLabelList = pages.optString("default_label", "[{\"name\":\"配音专区\",\"type\":2,\"textColor\":\"#E0545A\",\"bgColor\":\"#FFF3F3\",\"category\":2}]")
                    }
                }
            }
        }
        if (defaultLabelList == null) {
            defaultLabelList = "[{\"name\":\"配音专区\",\"type\":2,\"textColor\":\"#E0545A\",\"bgColor\":\"#FFF3F3\",\"category\":2}]"
        }
        // Merges the material tags into the defaults. With the default materialTags of "" the
        // JSONArray constructor throws, the catch swallows it, and the unmerged default list is
        // stored instead.
        try {
            val defaultLabel = JSONArray(defaultLabelList)
            val materialLabelsJSONArray = JSONArray(materialTags)
            for (index in 0 until materialLabelsJSONArray.length()) {
                defaultLabel.put(materialLabelsJSONArray.optJSONObject(index))
            }
            defaultLabelList = defaultLabel.toString()
        } catch (e: Throwable) {
        }
        intent.putExtra("key_label_list", defaultLabelList)
    } else {
        intent.putExtra("key_label_list", labels)
    }
    intent.putExtra("recordingPageFrom", pageFrom)
    intent.putExtra("key_page_name", pageName)
    // Stored under the same key that initData reads back into id, which is the id sent with
    // reports and upload data.
    intent.putExtra("", productId)
    intent.putExtra("recordingPostType", postType)
    // With a guide to show, the cover is blanked; updateCover ignores an empty URL, so no cover
    // loads until the user picks one.
    intent.putExtra("coverUrl" , if (isNeedGuide) "" else coverUrl)
    intent.putExtra("recordingID" ,recordingId)
    intent.putExtra("isNeedGuide" , isNeedGuide)
    intent.putExtra("musicId" , musicId)
    intent.putExtra("isVoiceChanged" , isVoiceChange)
    intent.putExtra("key_voice_beautify_id" , voiceBeautifyId)
    if (comicId != null) {
        intent.putExtra("comicID" ,comicId)
    }
    if (sectionId != null) {
        intent.putExtra("sectionID" ,sectionId)
    }
    // The caller receives RESULT_OK with "recordingIsNeedFinish" from doPublish unless the page
    // origin is 1.
    activity.startActivityForResult(intent, 999)
    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_remain)
}
    }

    /**
     * Clamped to 0..4 in initData; any other value becomes 0.
     */
    private var dataType: Int = 0
    private var viewModel: PublisherViewModel? = null

    /**
     * Parsed from the "key_label_list" extra in initConfig and pushed into the ViewModel as the
     * starting tags.
     */
    private var defaultLabels: ArrayList<PublishTagInfo>? = null
    private var reeditData: PublishData? = null
    /**
     * Set only after a publish task has been handed to UploadManager.
     */
    private var isPublished = false
    private var isVoiceChange = false
    private var voiceBeautifyId = 0

    // view
    private var coverView: SimpleDraweeView? = null
    private var chooseTag: View? = null
    private var contentView: EditText? = null
    private var lableContainer: AutoBreakLayout? = null
    private var titleView: TextView? = null
    private var serialNameView : TextView? = null
    private var checkBoxAll:CheckBox? = null
    private var checkBoxMan:CheckBox? = null
    private var checkBoxWoman:CheckBox? = null
    private var viewAll: View? = null
    private var viewMan: View? = null
    private var viewWoman: View? = null
    private var toolBar: View? = null
    private var publishBtnContainer: LinearLayout? = null
    private var saveDraftLayout: LinearLayout? = null
    /**
     * The visible window height seen on the previous layout pass; the keyboard listener compares
     * each new height against it.
     */
    private var rootViewVisibleHeight = 0

    private var saveLocalLayout: LinearLayout? = null
    private var leftBack: TextView? = null
    private var builderContainer: View? = null

    /**
     * Created on first use, and it cannot be dismissed by the user, so the screen stays blocked
     * until the video combine reports success or failure.
     */
    private val dialog by lazy {
        CustomLoadingDialog(this, "正在合成视频").apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    /**
     * Only REEDIT changes behaviour: it skips the upload count check and updates reeditData
     * instead of adding a new task.
     */
    private var postType = PostType.COMMON

    private var recordingPostType = RECORDING_POST_TYPE_TOGETHER
    private var id = ""
    private var recordingId = ""
    private var musicId = ""

    /**
     * Report and page-exposure extra, "2" for joint recordings and "1" otherwise.
     */
    private var ex_oper = ""

    /**
     * Maximum description length enforced by the text watcher.
     */
    private var TEXT_LENGTH = 40

    /**
     * 需要在此添加需要申请的权限
     */
    override fun initNecessaryPermissions() : ArrayList<String> {
        val permissions  = ArrayList<String>()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permissions
    }

    override fun getPermissionTitle(): String {
        return "波洞需要相机和存储权限"
    }

    /**
     *生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // initData runs first because initView copies its fields into the ViewModel. initConfig
        // runs after initView so the cover and label observers already have views to draw into.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.audio_publisher_activity)
        initData()
        initViewModel() // 注意 initView必须在initViewModel之后
        initView()
        initConfig()
        initGuide()
        PublishCategoryTagHelper.requestData(1)
        ThreadManager2.cancel(Runnable {
            initKeyBoardListener()
        })
    }

    /**
     *监听键盘状态
     */

    private fun initKeyBoardListener(){
        // Starts from the full decor view height as the first comparison value.
        rootViewVisibleHeight = window.decorView.height
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            var visibleHeight = rect.height()

            val heightDiff = rootViewVisibleHeight - visibleHeight
            // A drop of more than a quarter of the last height counts as the keyboard opening. For
            // example, going from 2000 to 1200 px gives a difference of 800, which is more than
            // 500. Removing the pending hide runnable keeps a quick close-then-reopen from
            // flashing the publish buttons.
            if(heightDiff > rootViewVisibleHeight / 4){ // 键盘弹出
                ThreadManager2.getUiHandler().removeCallbacks(onKeyboardHideRunnable)

                publishBtnContainer?.setVisibility(visible = false)
                toolBar?.setVisibility(visible = true)
            } else if(visibleHeight - rootViewVisibleHeight > 200) { // 键盘隐藏
                ThreadManager2.getUiHandler().postDelayed(onKeyboardHideRunnable, 200L)
            }

            // Updated on every pass, so each comparison is against the previous frame and not the
            // original height.
            rootViewVisibleHeight = visibleHeight
        }
    }

    /**
     * 需要引导时弹出引导对话框
     */
    private fun initGuide(){
        // The only action the guide dialog offers just dismisses it; publishing continues on this
        // screen either way.
        if (intent.getBooleanExtra("isNeedGuide" , false)) {
            val dialog = PublishDialog(this)
            dialog.continuePublish = {
                dialog.dismiss()
            }
            dialog.setOnDismissListener { }
            dialog.show()
        }
    }

    /**
     * 初始化控件，并根据录制发布类型配置UI效果
     * */
    private fun initView() {
        val publishBtn = findViewById<Button>(R.id.btn_publish)
        coverView = findViewById<SimpleDraweeView>(R.id.cell)
        contentView = findViewById<EditText>(R.id.content_editor)
        lableContainer = findViewById<AutoBreakLayout>(R.id.label_container)
        chooseTag =  findViewById(R.id.tv_choose_tag)
        serialNameView = findViewById<TextView>(R.id.serial_name)
        titleView = findViewById<TextView>(R.id.center_txt)
        checkBoxAll = findViewById<CheckBox>(R.id.checkbox_all)
        checkBoxMan = findViewById<CheckBox>(R.id.checkbox_man)
        checkBoxWoman = findViewById<CheckBox>(R.id.checkbox_woman)
        builderContainer = findViewById(R.id.build_container)
        viewAll = findViewById(R.id.view_all)
        viewMan = findViewById(R.id.view_man)
        viewWoman = findViewById(R.id.view_woman)
        leftBack = findViewById<TextView>(R.id.left_txt)
        publishBtnContainer = findViewById(R.id.publish_container)

        saveDraftLayout = findViewById<LinearLayout>(R.id.view_save_draft)
        saveLocalLayout = findViewById<LinearLayout>(R.id.view_save_local)
        // Centers the save-local button, which is left on its own once the draft button is hidden
        // below.
        saveLocalLayout?.gravity = Gravity.CENTER
        //移除保存草稿按钮
        saveDraftLayout?.visibility = View.GONE

        leftBack?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_title_bar_back, 0, 0, 0)
        leftBack?.setOnClickListener(this)
        viewAll?.setOnClickListener(this)
        viewMan?.setOnClickListener(this)
        viewWoman?.setOnClickListener(this)
        contentView?.setOnClickListener(this)
        saveLocalLayout?.setOnClickListener(this)

        coverView?.setOnClickListener(this)

        // AvoidRepeatClickListener guards against double taps, which could otherwise queue the
        // same upload twice.
        publishBtn.setOnClickListener(object: AvoidRepeatClickListener(){
            override fun onViewClick(view: View?) {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                    moduleName = "",
                    resId = "",
                    did = "",
                    ext1 = ex_oper,
                    recordingId = id,
                    accsId = if (isVoiceChange) "" else "",
                    ext2 = VoiceBeautifyData.getBeautifyName(voiceBeautifyId)
                )

                // checkPublish returns a blank string when the post is valid and an error message
                // otherwise. If viewModel is null, the "nothing in publisher" text is used, so
                // publishing is refused.
                val content = viewModel?.checkPublish(PublisherConfig.getCommonConfig()) ?: resources.getString(R.string.nothing_in_publisher)
                if(content.isNotBlank()){
                    ToastUtil2.show2(this@RecordingPublisherActivity, content)
                }else{
                    // New posts are refused once UploadManager reports its task count limit;
                    // re-edits replace an existing task, so they skip the check.
                    if (postType != PostType.REEDIT && UploadManager.getInstance().hasReachCountLimit()) {
                        ToastUtil2.show2(this@RecordingPublisherActivity, "发射器电波过载，超出任务限制")
                    } else {
                        doPublish()
                    }
                }
            }
        })
        toolBar = findViewById(R.id.toolbar)

        val serialId = intent.getStringExtra("comicID")
        val sectionId = intent.getStringExtra("sectionID")
        // Both ids are needed; for example "12" and "7" give comicSectionId "12_7".
        if (serialId != null && sectionId != null){
            viewModel?.comicSectionId = StringOptimizer.obtainStringBuilder().append(serialId).append('_').append(sectionId).also { StringOptimizer.recycleStringBuilder(it) }.toString()
        }

        viewModel?.recordingPostType = recordingPostType
        viewModel?.id = id
        viewModel?.recordingId = recordingId

        viewModel?.musicId = musicId
        viewModel?.hasVoiceChange = isVoiceChange
        viewModel?.voiceBeautifyId = voiceBeautifyId

        // Joint recordings show the gender selector and default to 3, which checks "all". Other
        // types hide it and set 0, which the genderWant observer leaves unchecked.
        if (recordingPostType == RECORDING_POST_TYPE_TOGETHER){
            titleView?.text = resources.getString(R.string.recording_publish_title_together)
            builderContainer?.visibility = View.VISIBLE
            viewModel?.genderWant?.value = 3
        }else {
            titleView?.text = resources.getString(R.string.recording_publish_title_single)
            builderContainer?.visibility = View.GONE
            viewModel?.genderWant?.value = 0
        }

        contentView?.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The ViewModel always receives trimmed text. The editor itself is rewritten only
                // when the trimmed text is too long, so leading or trailing spaces stay visible
                // there.
                var result = s.toString().trim()
                val newLength = result.length
                // A 45-character paste keeps its first 40 characters and moves the cursor to the
                // end. The setText call fires this watcher again, but that second pass is short
                // enough to skip this branch, so it does not loop.
                if (newLength > TEXT_LENGTH) {
                    result = result.substring(0, 40)
                    contentView?.setText(result)
                    contentView?.setSelection(TEXT_LENGTH)
                    textContentOverToast()
                }
                // Skips writing an unchanged value, so content observers are not woken on every
                // watcher pass.
                if (viewModel?.content?.value != result) {
                    viewModel?.content?.value = result
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }

    private var lastToastTime = 0L
    
    private fun textContentOverToast() {
        // Throttles the over-length toast to at most one per 500 ms, because repeated pasting or
        // typing can hit the limit many times in a row.
        if(System.currentTimeMillis() - lastToastTime > 500) {
            lastToastTime = System.currentTimeMillis()
            // Uses the application context so the toast is not tied to this activity's window.
            ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, "最多不超过40个字")
        }
    }

    /**
     * 从intent中初始化数据，比如判断type等
     * */
    private fun initData() {
        val intent = intent
        if (intent != null) {
            var type = intent.getIntExtra("dataType", 0)
            if ((type < 0) || (type > 4)) {
                type = 0
            }
            dataType = type
            id =intent.getStringExtra("").toStringExt()
            recordingId = intent.getStringExtra("recordingID").toStringExt()
            val data = intent.getSerializableExtra("key_reedit_data")
            reeditData = if (data is PublishData) data else null
            recordingPostType = intent.getIntExtra("recordingPostType", RECORDING_POST_TYPE_TOGETHER)
            musicId = intent.getStringExtra("musicId").toStringExt()
            isVoiceChange = intent.getBooleanExtra("isVoiceChanged", false)
            voiceBeautifyId = intent.getIntExtra("key_voice_beautify_id", 0)

            // Derived after recordingPostType is read, so it follows the intent's post type.
            ex_oper = if (recordingPostType == RECORDING_POST_TYPE_TOGETHER) "2" else "1"
        }
        // Registered through addDisposable so the subscription follows this activity's lifecycle.
        val publishStatus = PublisherCommonUtil.addPublishEventDisposable(this, viewModel)
        addDisposable(publishStatus)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // Only views registered with this listener reach these branches. In initView those are
            // the back text, the three gender rows, the editor, the save-local layout and the
            // cover.
            R.id.keyboard_hide -> {
                hideImm()
            }
            R.id.view_save_local -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                    moduleName = "",
                    resId = "",
                    did = "",
                    recordingId = id,
                    accsId = if (isVoiceChange) "" else "",
                    ext2 = VoiceBeautifyData.getBeautifyName(voiceBeautifyId)
                )
                val logUtil = LogUtil
                logUtil.debug("RecordingPublisherActivity", "onClick begin save local")
                // Shown before background work starts; every combine callback below dismisses it
                // on the UI thread.
                dialog.show()
                ThreadManager2.doPost {
                    val sdf = SimpleDateFormat("", Locale.getDefault())
                    val date: String = sdf.format(GregorianCalendar().time)
                    // The output path is the recording root directory, a formatted current time
                    // and the mix output suffix joined together.
                    val tempPath = StringOptimizer.obtainStringBuilder().append(RecordingConstants.getRecordingRootDir()).append(date).append(Constant.MIX_OUTPUT_FILE_SUFFIX).also { StringOptimizer.recycleStringBuilder(it) }.toString()
                    // Combines the recording's picture list into a video at tempPath. Callbacks
                    // may arrive off the main thread, so UI work inside them is wrapped in ui { }.
                    VideoCombineManager(tempPath).compositeVideo(id = recordingId,
                        list = AudioDataUtils.getPictureList(recordingId), combineVideo = object: ICombineVideo {
                        override fun updateCombineProgress(progress: Int) {
                            logUtil.debug("RecordingPublisherActivity", StringOptimizer.obtainStringBuilder().append("save progress=").append(progress).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                        }

                        override fun combineFail(errorCode: Int, errorMsg: String) {
                            ui {
                                dialog.dismiss()
                                ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, "")
                            }
                            logUtil.error("RecordingPublisherActivity", StringOptimizer.obtainStringBuilder().append("combineVideo fail ").append(errorMsg).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                            ReportHelper.ReportSender.sendReport(
                                ReportManager2,
                                moduleName = "",
                                resId = "",
                                did = "",
                                hand = "",
                                recordingId = id,
                                ext2 = VoiceBeautifyData.getBeautifyName(voiceBeautifyId)
                            )
                        }

                        override fun combineSuccess(videoPath: String) {
                            logUtil.debug("RecordingPublisherActivity", StringOptimizer.obtainStringBuilder().append("combineSuccess videoPath=").append(videoPath).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                            ui {
                                dialog.dismiss()
                                if (videoPath.isNullOrEmpty()) {
                                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, "")
                                } else {
                                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, "")
                                    // 通知系统刷新图库
                                    BaseApplicationLike.gApplicationLike.application.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(videoPath))))
                                }
                            }
                            ReportHelper.ReportSender.sendReport(
                                ReportManager2,
                                moduleName = "",
                                resId = "",
                                did = "",
                                hand = "",
                                recordingId = id,
                                ext2 = VoiceBeautifyData.getBeautifyName(voiceBeautifyId)
                            )
                        }

                    })
                }
            }
            R.id.tag -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                    moduleName = "",
                    resId = "",
                    did = "",
                    ext1 = ex_oper,
                    recordingId = id
                )
                // Request code 201 does not match 102, so its result goes to PublisherCommonUtil's
                // common callback in onActivityResult.
                HybridHelper.openHybridActivityForResult(this, 201, "publisher",
                    "label_setting_dubbing", 0, null, null, 2)
            }
            R.id.serial_container -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                    moduleName = "",
                    resId = "",
                    did = "",
                    ext1 = ex_oper,
                    recordingId = id
                )
                PublisherCommonUtil.openHybridActivityForResult(this, viewModel)
            }
            R.id.content_editor -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                        moduleName = "",
                        resId = "",
                        did = "",
                        ext1 = ex_oper,
                        recordingId = id
                )
            }
            R.id.cell -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                        moduleName = "",
                        resId = "",
                        did = "",
                        ext1 = ex_oper,
                        recordingId = id
                )
                // Opens the picker for request code 102; onActivityResult takes the first selected
                // file of picker type 0 as the new cover.
                PickerActivity.openPicker(this,
                    102,
                    0,
                    1)
            }
            R.id.view_all -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                        moduleName = "",
                        resId = "",
                        did = "",
                        hand = "",
                        ext1 = ex_oper,
                        recordingId = id
                )
                // genderWant values: 3 means all, 1 means man, 2 means woman. The observer in
                // initViewModel turns the value into checkbox states.
                viewModel?.genderWant?.value = 3 }
            R.id.view_man -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                        moduleName = "",
                        resId = "",
                        did = "",
                        hand = "",
                        ext1 = ex_oper,
                        recordingId = id
                )
                viewModel?.genderWant?.value = 1 }
            R.id.view_woman -> {
                ReportHelper.ReportSender.sendReport(
                    ReportManager2,
                        moduleName = "",
                        resId = "",
                        did = "",
                        hand = "",
                        ext1 = ex_oper,
                        recordingId = id
                )
                viewModel?.genderWant?.value = 2 }
            R.id.left_txt -> {
                // Leaves without publishing and without setting a result.
                finish()
            }
        }
    }

    /**
     * 发布
     */
    private fun doPublish(){
        // A new post is converted from the ViewModel into a fresh entity. A re-edit writes the
        // ViewModel's values into the existing reeditData and asks UploadManager to update that
        // task.
        if(postType != PostType.REEDIT) {
            viewModel?.run() {
                val postData = PublishDataConverter.convertModel2Entity(this)
                UploadManager.getInstance().addMediaTask(postData)
            }
        }else{
            viewModel?.run {
                PublishDataConverter.convertModel2Entity(this, reeditData!!)
                UploadManager.getInstance().updateMediaTask(reeditData!!)
            }
        }
        isPublished = true
        // Page origin 1 routes to the index page's follow tab and scrolls it to the top. Every
        // other origin returns RESULT_OK with "recordingIsNeedFinish" to the caller and shows a
        // toast.
        if (intent.getIntExtra("recordingPageFrom",0) == 1) {
            Router.buildRelative(Router.getAbsoluteUrl("index"))
                .with("tab_name", "follow")
                .with("key_of_scroll_to_follow_top", true)
                      .go(this)
        } else {
            val result =Intent()
            result.putExtra("recordingIsNeedFinish",true)
            this.setResult(Activity.RESULT_OK, result)
            val txt = resources.getString(R.string.recording_publishing)
            ToastUtil2.show2(this, txt)
        }
        // The screen always closes after handing off the task; the upload itself continues in
        // UploadManager.
        finish()
    }

    /**
     * 这里是初始化ViewModel必须要监听的对象,统一在此监听
     * */
    private fun initViewModel() {
        // Scoped to this activity, so the ViewModel survives configuration changes while the
        // screen is alive.
        viewModel = ViewModelProviders.of(this).get(PublisherViewModel::class.java)
        viewModel?.run {
            type.value = 5
            // Starts with an empty list so the labels observer has a non-null value before
            // initConfig supplies the defaults.
            labels.value = ArrayList()
            // Only an empty value is pushed back into the editor, which clears it. Non-empty text
            // flows one way, from the watcher into the ViewModel, which avoids a setText feedback
            // loop.
            content.observe(this@RecordingPublisherActivity, Observer { content ->
                if (CheckUtil.INSTANCE.isEmpty(content))
                    contentView?.setText("")
            })
            cover.observe(this@RecordingPublisherActivity, Observer { coverUrl ->
                updateCover(coverUrl)
            })
            // Rebuilds every label chip from scratch on each change. It also stores the full tag
            // list as JSON in PublishCategoryTagHelper, and shows the "choose tag" hint only when
            // the list is empty.
            labels.observe(this@RecordingPublisherActivity, Observer <ArrayList<PublishTagInfo>>{ tags ->
                lableContainer?.removeAllViews()
                val tempJsonArray = JSONArray()
                tags?.forEach {
                    lableContainer?.addView(LabelFactory.createLabel(this@RecordingPublisherActivity, it.name))
                    tempJsonArray.put(it.toJsonObject())
                }
                PublishCategoryTagHelper.publishTags = tempJsonArray.toString()

                if (tags.size != 0){
                    chooseTag?.visibility = View.GONE
                }else{
                    chooseTag?.visibility = View.VISIBLE
                }

            })

            extra.observe(this@RecordingPublisherActivity, Observer { bundle: Bundle? ->
                bundle?.let {
                    val serialId = it.getLong("serialId")
                    val serialName = it.getString("serialName")
                    val sectionDescription = it.getString("serialContent")

                    // A serial id of 0, or a missing name or description, shows the "no
                    // serialization" text instead of the serial name.
                    if (serialId == 0L || CheckUtil.INSTANCE.isEmpty(serialName) || CheckUtil.INSTANCE.isEmpty(sectionDescription))
                        serialNameView?.text = resources.getString(R.string.single_no_serialize)
                    else
                        serialNameView?.text = serialName
                }
            })

            genderWant.observe(this@RecordingPublisherActivity,Observer { type: Int? ->
                when(type){
                    3 -> {
                        checkBoxAll?.setChecked(true)
                        checkBoxMan?.setChecked(false)
                        checkBoxWoman?.setChecked(false)
                    }
                    1 -> {
                        checkBoxAll?.setChecked(false)
                        checkBoxMan?.setChecked(true)
                        checkBoxWoman?.setChecked(false)
                    }
                    2 -> {
                        checkBoxAll?.setChecked(false)
                        checkBoxMan?.setChecked(false)
                        checkBoxWoman?.setChecked(true)
                    }
                }
            })

        }
    }

    /** 抽离更新封面的逻辑
     * @param coverUrl 封面路径
     */
    private fun updateCover(coverUrl: String?) {
        // Null and empty URLs are ignored, so an earlier cover stays in place.
        if (coverUrl != null && coverUrl != "") {
            coverView?.run {
                val dataSource = ImageUrlUtils.getImageUrl(
                    coverUrl)
                // Passes the view's current width and height so the image is loaded at the
                // displayed size.
                ImageLoader.loadImg(this as DraweeView<*>, dataSource,
                    width = width,
                    height = height)
            }
        }
    }

    /**
     * 初始化封面以及默认标签
     * */
    private fun initConfig() {
        // Writing the cover into LiveData triggers updateCover through the observer.
        viewModel?.cover?.value = intent.getStringExtra("coverUrl")

        val labelList: String? = intent.getStringExtra("key_label_list")
        // If the label extra is missing or not valid JSON, the error is logged and the labels stay
        // at the empty list set in initViewModel.
        try {
            val json = JSONArray(labelList)
            defaultLabels = PublishTagInfo.parse(json)
            PublisherCommonUtil.updateLabels(viewModel, defaultLabels!!)
        } catch (e: Exception) {
            LogUtil.error("RecordingPublisherActivity", e.toString())
        }
    }

    /** 处理封面图片的选择，其余请求交给通用回调处理
     * @param requestCode: 请求码
     * @param resultCode: 结果码
     * @param data Intent，从此中读取用户的操作结果以及结果值
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results are handled here. Hybrid page results, such as tag and serial
        // selection, go to the shared callback that updates the ViewModel.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                val type = data?.getIntExtra("keyPickerType", -1)
                val selectedList = data?.getStringArrayListExtra("keySelectedFiles")
                val logUtil = LogUtil
                when (type) {
                    0 -> {
                        if ((selectedList != null) && (selectedList.isNotEmpty()))
                            // Only the first selected file is used, since the picker was opened
                            // for a single cover.
                            viewModel?.cover?.value = selectedList[0]
                        else
                            logUtil.debug("RecordingPublisherActivity", "selected nothing from picker")
                    }
                    else -> logUtil.debug("RecordingPublisherActivity", "selected from an invalid picker")
                }
            }
        } else {
            PublisherCommonUtil.commonActivityResultCallback(requestCode, resultCode, data, viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared tag data that the labels observer wrote during this screen's life.
        PublishCategoryTagHelper.clearData()
        // Dismisses the loading dialog if a video combine is still running, so it does not outlive
        // the activity's window.
        if (dialog.isShowing)
            dialog.dismiss()
    }

    /**
     * 隐藏键盘
     */
    private fun hideImm() {
        val imm = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken,0)
    }

    /**
     * Runs 200 ms after the keyboard closes: it brings back the publish buttons and hides the
     * keyboard toolbar, reversing what the listener did on open.
     */
    private val onKeyboardHideRunnable =  Runnable{
        publishBtnContainer?.setVisibility(visible = true)
        toolBar?.setVisibility(visible = false)
    }

    override fun getPageId(): String {
        return "189"
    }

    override fun getPvParam(): PvExposureParam {
        // Exposure reporting carries the same id and ex_oper used by the click reports.
        return PvExposureParam("10102", objId = id, exOper = ex_oper)
    }
}
