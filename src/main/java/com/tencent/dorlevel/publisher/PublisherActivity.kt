/*
 * Runs a post editor screen where the user writes a title and body and attaches images, one video
 * or one audio clip, a cover, labels and related works, then publishes or saves a draft. The
 * editable state lives in PublisherViewModel; the activity fills it from the launch Intent, a
 * restored draft or a remote post, and writes it back as picker, cropper and editor results
 * arrive. Publishing converts the view model through PublishDataConverter and hands the result to
 * UploadManager. Background uploads finish at once or wait for an UploadEvent; text tasks report
 * through a callback while a loading dialog shows. The screen switches between an edit state
 * (keyboard or emoticon panel up, publish area collapsed) and a ready state that reopens the
 * publish area after a 200 ms delay. Closing stops audio and video cells and either deletes the
 * draft or returns it to the caller.
 */
package com.tencent.dorlevel.publisher

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.comment.EmoticonPanelCallback
import com.tencent.dorlevel.comment.PublisherEmoticonPanel
import com.tencent.dorlevel.comment.PublisherPanelRuntime
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.debug.doraemon.DoraemonTrigger
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.LoginManager
import com.tencent.dorlevel.picker.CropperActivity
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.videotool.ChooseVideoCoverActivity
import com.tencent.dorlevel.publisher.audio.AudioCellController
import com.tencent.dorlevel.publisher.audio.CoverCellController
import com.tencent.dorlevel.publisher.audio.ImageCellController
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.publisher.audio.MediaCellFactory
import com.tencent.dorlevel.publisher.audio.BaseCellController
import com.tencent.dorlevel.publisher.audio.VideoCellController
import com.tencent.dorlevel.publisher.data.ProductInfo
import com.tencent.dorlevel.publisher.data.PublishSession
import com.tencent.dorlevel.publisher.data.PublishTagInfo
import com.tencent.dorlevel.publisher.draft.DraftData
import com.tencent.dorlevel.publisher.draft.DraftManager
import com.tencent.dorlevel.publisher.reedit.PostDataConverter
import com.tencent.dorlevel.ReportHelper.ReportSender
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.upload.PublishEvent
import com.tencent.dorlevel.upload.PublishTask
import com.tencent.dorlevel.upload.SimplePublishTaskCallback
import com.tencent.dorlevel.upload.UploadManager
import com.tencent.dorlevel.upload.job.UploadEvent
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.KeyboardStatusDetector
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PageTracker
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.ThumbnailUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.VideoUtil
import com.tencent.dorlevel.utils.ViewUtil
import android.webkit.URLUtil.isNetworkUrl
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PublisherAddItemData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.PublisherImageData
import com.tencent.dorlevel.view.data.RelatedOriginalItemData
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.CustomLoadingDialog
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration
import com.tencent.dorlevel.widget.emoticonpanel.PanelEngineSingleton
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.ArrayList
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.json.JSONArray
import org.json.JSONObject

class PublisherActivity : BaseActivity(), View.OnClickListener, MediaCellFactory.OnMediaCellClickListener,
        LabelFactory.OnLabelClickListener, KeyboardStatusDetector.KeyboardVisibilityListener, OnViewClickListener {
    /**
     * Snapshot of the view model taken right after a remote post is loaded in initData.
     * isPublishDataChanged compares against it, and doPublish attaches it as the parent of new
     * publish data.
     */
    private var reEditRemotePublishData: PublishData? = null
    /**
     * Kept within 0..4 by initIntentData; setupButtons activates the add-image button only for 0
     * or 1.
     */
    private var dataType: Int = 0
    private var viewModel: PublisherViewModel? = null
    /**
     * Labels parsed from the KEY_LABEL_LIST JSON string in initData and pushed into the view
     * model.
     */
    private var defaultLabels: ArrayList<PublishTagInfo>? = null
    /**
     * Local PublishData for PostType.REEDIT. doPublish fills it in place from the view model and
     * updates the existing upload task, so it must be present whenever postType is REEDIT.
     */
    private var reeditData: PublishData? = null

    /**
     * The draft the editor was opened with. It is the baseline for compareContent when deciding
     * whether there are unsaved changes, and its draftId is copied into new drafts so that saving
     * overwrites it.
     */
    private var draftData: DraftData? = null
    /**
     * Set once a publish is queued or succeeds; finish then deletes the opening draft instead of
     * returning a new one.
     */
    private var isPublished = false

    /**
     * Remote post being re-edited under REEDIT_REMOTE; its postId matches UploadEvents in
     * initPostReeditEvent.
     */
    private var postData: PostData? = null

    /**
     * Launch type read from KEY_PUBLISH_TYPE_KEY and compared against the PUBLISH_TYPE_* constants
     * in the companion.
     */
    var publishType: Int = 0

    private var publishBtnContainer: LinearLayout? = null
    private var saveLocalView: View? = null
    private var saveDraftView: View? = null
    private var pubView: View? = null
    private var saveLocalImg: ImageView? = null
    private var saveLocalBtn: TextView? = null
    private var saveDraftBtn: TextView? = null
    private var saveDraftImg: ImageView? = null
    private var switchSaveVideo: CheckBox? = null
    private var popupDialogue: PopupWindow? = null
    private var keyboardStatusDetector: KeyboardStatusDetector? = null
    /**
     * Set by clickSaveDraft and returned to the caller in finish under KEY_OF_RESULT_SAVE_DRAFT.
     */
    private var isSaveDraft = false

    /**
     * Backs the image grid: PublisherImageData tiles, plus an optional trailing
     * PublisherAddItemData tile.
     */
    private var mediasAdapter: BaseAdapter<BaseData>? = null
    /**
     * Created only by createProductList, so it stays null when the config shows neither the
     * related-work tool nor its entrance; every use goes through a safe call.
     */
    private var originalsAdapter: BaseAdapter<BaseData>? = null

    var postType = PostType.COMMON

    /**
     * Cap on related originals; starts at 10 and can be replaced by parseConfigForLimitNumber from
     * remote config.
     */
    var originalsLimits = 10

    /**
     * Replaced by the PublisherConfig parcelable in the launch Intent when one is present;
     * otherwise the default is kept.
     */
    var config: PublisherConfig = PublisherConfig.getDefault()

    /**
     * Progress dialog for text-task publishing and for remote re-edits waiting on an UploadEvent.
     * It is dismissed by publishTaskListener or by initPostReeditEvent.
     */
    private val dialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog(this, ResourceUtil.getString(R.string.upload_post_tip))
    }

    /**
     * Delegates.notNull throws if this is read before initGestureListener assigns it; initView
     * assigns it before the touch listener that reads it is installed.
     */
    private var gestureListener: MyOnGestureDetector by Delegates.notNull()

    private var gestureDetector: GestureDetector by Delegates.notNull()

    /**
     * Extra report argument passed to ReportSender calls; afterPickerResult resets it for video
     * and audio picks.
     */
    private var exOper: String = ""

    /**
     * Value returned by the video cover chooser under request 102 and passed back into
     * ChooseVideoCoverActivity on the next open; it defaults to 1 when absent.
     */
    private var defaultCoverValue: Long = 1L

    private val viewHelper = PublisherActivityViewHelper(this)

    /**
     * Shown while clickSaveLocal copies the video on a worker thread. It cannot be cancelled, so
     * the user cannot touch the screen until the copy finishes.
     */
    private val loadingDialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog(this, "正在保存视频").apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    val forceCropLandCover: Boolean by lazy { false }

    /**
     * Callback used only for foreground text tasks (addTextTask and updateTextTask). Background
     * media uploads report through UploadEvent instead.
     */
    private val publishTaskListener = object : SimplePublishTaskCallback() {
        override fun onTaskFailed(task: PublishTask, errCode: Int, errMsg: String) {
            LogUtil.log(TAG, " [ID64753587] onTaskFailed name=publishTaskListener;result=fail;task=$task;errCode=$errCode;errMsg=$errMsg")
            super.onTaskFailed(task, errCode, errMsg)
            dialog.dismiss()
            ToastUtil.show(applicationContext, errMsg, 2)
        }

        // isPublished is set before finish() so that finish deletes the draft rather than
        // returning it. A remote re-edit skips the jump to the follow tab and only returns
        // PUBLISH_RESULT_OK.
        override fun onTaskSuccess(task: PublishTask) {
            LogUtil.log(TAG, " [ID64753587] onTaskSuccess name=publishTaskListener;result=succ;task=$task;")
            super.onTaskSuccess(task)
            dialog.dismiss()
            val bundle = Bundle()
            bundle.putBoolean("key_is_task_success", true)
            RxBus.post(PublishEvent(1, null, bundle))
            isPublished = true
            PageTracker.end("action-publish")
            setResult(PUBLISH_RESULT_OK)
            finish()
            if (postType != PostType.REEDIT_REMOTE) {
                Router.buildRelative("index")
                        .with("tab_name", "follow")
                        .with("key_of_scroll_to_follow_top", true)
                        .go(this@PublisherActivity)
            }
        }
    }

    /**
     * Side length of one square grid tile: the screen width minus both side margins and the two
     * gaps between three columns, divided by 3. For example, (1080 - 2*30 - 2*12) / 3 = 332 px.
     */
    private val imageItemSize: Int by lazy {
        (ViewUtil.getScreenWidth() -
                resources.getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2 -
                resources.getDimensionPixelSize(R.dimen.publisher_image_list_space) * 2) / 3
    }

    /**
     * Only reports the from and to adapter positions of a drag swap; the view model's media list
     * is not reordered here.
     */
    private val onImageDragListener = object : RecyclerItemTouchCallback.OnItemDragListener {
        override fun onSwap(recyclerView: RecyclerView, from: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder) {
            val fromPos = from.adapterPosition
            val toPos = target.adapterPosition
            ReportSender.report("", null, fromPos.toString(), null,
                    "", "", null, null, null, getReportPublisherType(), null, null,
                    null, null, null, 0L, null, 0, null, toPos.toString())
        }
    }

    /**
     * Posted with a 200 ms delay by toReadyPublishState and cancelled by toEditState. The
     * finishing and destroyed checks keep it from touching views after the screen has closed. It
     * restores the publish button height, the toolbar, the config area and the rich media cells,
     * then rechecks whether the layout fits.
     */
    private val showPublishAreaRunnable = Runnable {
        if (!isFinishing && !isDestroyed) {
            publishBtnContainer?.layoutParams?.height = resources.getDimensionPixelOffset(R.dimen.publisher_button)
            updateToolBarVisibility(false)
            findViewById<LinearLayout>(R.id.config_container).setVisibility(true)
            findViewById<AutoBreakLayout>(R.id.rich_media_container)?.let {
                it.setVisibility(true)
            }
            refreshRichMediaCells()
            checkLayout()
        }
    }

    /**
     * Only the storage permission is requested up front; openPicker checks it again before opening
     * the picker.
     */
    override fun initNecessaryPermissions(): ArrayList<String> {
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permissionList
    }

    override fun getPermissionTitle(): String {
        return "波洞需要相机和存储权限"
    }

    /**
     * Setup order matters: the launch Intent is read into postType, config and postData before
     * views are built, because initView and initData branch on them. The rich media picker result
     * is applied last, after the view model exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.log(TAG, "[ID64753587] onCreate savedInstanceState=$savedInstanceState;publishType=$publishType")
        // Assigned before super.onCreate and cleared again in finish, so the emoticon panel engine
        // refers to this activity only while it is open.
        PanelEngineSingleton.instance.panelRuntime = PublisherPanelRuntime(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.publisher_activity)
        initConfig()
        initViewModel()
        initView()
        initData()
        initRichMedia()
        // Paired with PublishSession.release in onDestroy and setSource(null) in finish.
        PublishSession.start()
        // Registers this activity for onVisibilityChanged callbacks; the registration is undone in
        // onDestroy.
        keyboardStatusDetector = KeyboardStatusDetector.registerActivity(this, this)
    }

    /**
     * Rereads the extras of the new Intent, then reruns initData, which clears and rebuilds the
     * rich media cells and restores the view model.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            initIntentData(intent)
            LogUtil.d(TAG, "get config of publish activity. postType = $postType, defaultLabels = ${defaultLabels?.size}")
        }
        initData()
    }

    /**
     * Each child of the rich media container carries its cell controller as its view tag; only
     * BaseCellController tags are told that they are visible again.
     */
    private fun refreshRichMediaCells() {
        val cellCount = findViewById<AutoBreakLayout>(R.id.rich_media_container).childCount
        for (i in 0 until cellCount) {
            findViewById<AutoBreakLayout>(R.id.rich_media_container).getChildAt(i).tag.let {
                if (it is BaseCellController) {
                    it.onCellShow()
                }
            }
        }
    }

    /**
     * Stops audio and video cells when the screen is no longer visible, so playback does not
     * continue in the background.
     */
    override fun onStop() {
        super.onStop()
        val cellCount = findViewById<AutoBreakLayout>(R.id.rich_media_container).childCount
        for (i in 0 until cellCount) {
            findViewById<AutoBreakLayout>(R.id.rich_media_container).getChildAt(i).tag.let {
                if (it is AudioCellController || it is VideoCellController) {
                    // The second type check gives the compiler a type that has quit(); the first
                    // check limits the call to audio and video cells.
                    if (it is BaseCellController) {
                        it.quit()
                    }
                }
            }
        }
    }

    /**
     * Order: release the players, decide the draft result, then super.finish. Later steps clear
     * the session source and the panel runtime set in onCreate.
     */
    override fun finish() {
        // 关闭 activity 时调用 stop，以释放资源
        val cellCount = findViewById<AutoBreakLayout>(R.id.rich_media_container).childCount
        for (i in 0 until cellCount) {
            findViewById<AutoBreakLayout>(R.id.rich_media_container).getChildAt(i).tag.let {
                if (it is AudioCellController || it is VideoCellController) {
                    if (it is BaseCellController) {
                        it.quit()
                    }
                }
            }
        }
        // After a publish the opening draft is removed. Otherwise, when drafts are enabled and the
        // content is valid, the new draft is returned to the caller, which decides whether to save
        // it. KEY_OF_RESULT_NEED_SAVE_DRAFT is true when compareContent reports a difference from
        // the opening draft.
        if (isPublished) {
            DraftManager.delete(draftData)
        } else if (config.enableSaveDraft) {
            val newDraft = getDraft()
            if (newDraft != null) {
                val result = Intent()
                result.putExtra(KEY_OF_RESULT_DRAFT_DATA, newDraft as Serializable)
                result.putExtra(KEY_OF_RESULT_NEED_SAVE_DRAFT, newDraft.compareContent(draftData) != 0)
                result.putExtra(KEY_OF_RESULT_SAVE_DRAFT, isSaveDraft)
                setResult(RESULT_OK, result)
            }
        }
        super.finish()
        overridePendingTransition(R.anim.slide_remain, R.anim.slide_bottom_out)
        PublishSession.setSource(null)
        PanelEngineSingleton.instance.panelRuntime = null
    }

    /**
     * Request 3 comes from the related-work picker, 101 from the media picker and 102 from the
     * cover picker; every other code goes to PublisherCommonUtil. Whatever the result, the screen
     * returns to the ready-to-publish state afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> if (resultCode == RESULT_OK) {
                // 获取选中的 product
                val product = data?.getSerializableExtra("keyProduction")
                // Duplicates are detected by contentId, so selecting a work that is already listed
                // does nothing.
                if (product != null && product is ProductInfo) {
                    // 如果已经添加过的，则不能重复添加
                    var isAddedFlag = false
                    originalsAdapter?.getAdapterDataList()?.let {
                        for (item in it) {
                            if (item is RelatedOriginalItemData && item.contentId == product.contentId) {
                                isAddedFlag = true
                            }
                        }
                    }
                    if (!isAddedFlag) {
                        originalsAdapter?.addItem(
                                RelatedOriginalItemData().apply {
                                    name = product.name
                                    contentId = product.contentId
                                    type = product.type
                                    tags = product.tags
                                    coverUrl = product.coverUrl
                                    originalType = product.originalType
                                }
                        )
                        // Scrolls to the new last row; with a single item the position is 0.
                        val pos = (originalsAdapter?.itemCount ?: 0) - 1
                        findViewById<RecyclerView>(R.id.publisher_product_list)
                                ?.scrollToPosition(if (pos > 0) pos else 0)
                        // A fresh ArrayList copy is assigned so that the LiveData receives a list
                        // distinct from the adapter's own.
                        viewModel?.relatedOriginals?.value = originalsAdapter?.getAdapterDataList()?.let { ArrayList(it) }
                        findViewById<NestedScrollView>(R.id.post_content_container)
                                .fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
            101 -> if (resultCode == RESULT_OK) {
                afterPickerResult(data)
            }
            102 -> if (resultCode == RESULT_OK) {
                val type = data?.getIntExtra("keyPickerType", -1)
                val selectedFiles = data?.getStringArrayListExtra("keySelectedFiles")
                // Stored even when no file was picked, so the next cover chooser opens with this
                // value.
                defaultCoverValue = data?.getLongExtra("defaultCoverValueKey", 1L) ?: 1L
                // Only image-picker results (type 0) are accepted as a cover; a missing Intent
                // also lands here, because the type is then null.
                if (type != 0) {
                    LogUtil.d(TAG, "selected from an invalid picker")
                } else if (selectedFiles != null && selectedFiles.isNotEmpty()) {
                    viewModel?.cover?.value = selectedFiles[0]
                } else {
                    LogUtil.d(TAG, "selected nothing from picker")
                }
            }
            else -> PublisherCommonUtil.commonActivityResultCallback(requestCode, resultCode, data, viewModel)
        }
        toReadyPublishState()
    }

    /**
     * Routes every click registered with this listener by view id; any open popup is dismissed
     * after the click is handled.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_txt -> {
                LogUtil.log(TAG, " [ID64753587] onClick action=click;name=backPressed")
                onBackPressed()
                ReportSender.report("", null, null, null, "",
                        "", null, null, "", getReportPublisherType())
            }
            R.id.add_image -> {
                LogUtil.log(TAG, " [ID64753587] onClick action=click;name=add_image")
                openPicker(0)
            }
            R.id.relative_work_entrance, R.id.add_original -> clickAddOriginal()
            R.id.add_emoticon -> clickAddEmotion()
            R.id.tag -> {
                LogUtil.log(TAG, " [ID64753587] onClick action=click;name=tag")
                // Request code 201 is not matched in onActivityResult, so its result is handled by
                // PublisherCommonUtil.commonActivityResultCallback.
                HybridHelper.openHybridActivityForResult(this, 201, "publisher", "label_setting", 0, null, null, 2)
                ReportSender.report("", null, null, null, "",
                        "", null, exOper, "", getReportPublisherType(), null, null,
                        null, findViewById<RelativeLayout>(R.id.content).toString())
            }
            R.id.serial_container -> {
                LogUtil.log(TAG, " [ID64753587] onClick action=click;name=serial_container")
                PublisherCommonUtil.openHybridActivityForResult(this, viewModel)
                ReportSender.report("", null, null, null, "",
                        "", null, exOper, "", getReportPublisherType())
            }
            R.id.btn_finish -> {
                LogUtil.log(TAG, " [ID64753587] onClick action=click;name=btn_finish")
                toReadyPublishState()
            }
            R.id.view_save_draft -> clickSaveDraft()
            R.id.view_save_local -> clickSaveLocal()
        }

        if (popupDialogue?.isShowing == true) {
            popupDialogue?.dismiss()
        }
    }

    /**
     * Toggles between the emoticon panel and the soft keyboard. The keyboard goes to whichever
     * editor the focus listeners last marked as selected, and the content editor is the fallback.
     */
    private fun clickAddEmotion() {
        LogUtil.log(TAG, " [ID64753587] onClick action=click;name=add_emoticon")
        val emoticonPanel = findViewById<PublisherEmoticonPanel>(R.id.emoticon_panel)
        if (emoticonPanel.visibility == View.VISIBLE) {
            hideEmoticon()
            // 显示系统键盘
            val target: EditText = if (findViewById<EditText>(R.id.post_title_editor).isSelected)
                findViewById(R.id.post_title_editor) else findViewById(R.id.content_editor)
            showSoftInput(target)
        } else {
            hideSoftInput()
            showEmoticon()
        }

        toEditState()
    }

    /**
     * Blocks the related-work picker once the list reaches originalsLimits. Request code 3 matches
     * the branch in onActivityResult that adds the chosen work.
     */
    private fun clickAddOriginal() {
        LogUtil.log(TAG, " [ID64753587] onClick action=click;name=add_original")
        if ((originalsAdapter?.itemCount ?: 0) >= originalsLimits) {
            //显示警告
            ToastUtil2.show2(this, "安利作品最多只能添加$originalsLimits")
        } else {
            PickPGCActivity.openPGCForResult(this, exOper, 3)
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_remain)
            ReportSender.report("", null,
                    null, null, "", "", null, exOper, "", getReportPublisherType())
        }
    }

    /**
     * Saves the first media path to the album on a worker thread. The dialog is dismissed through
     * runOnUiThread because the work does not run on the UI thread.
     */
    private fun clickSaveLocal() {
        viewModel?.media?.value?.let {
            val videoPath = it.getOrNull(0)
            if (videoPath != null) {
                loadingDialog.show()
                ThreadManager2.doPost {
                    VideoUtil.saveVideoToAlbum(this, videoPath)
                    runOnUiThread { loadingDialog.dismiss() }
                }
            }
        }
    }

    /**
     * Saves only when the content differs from the opening draft, and finishes the screen from the
     * save callback. An unchanged draft just shows a toast. isSaveDraft is set even when there is
     * no valid draft to save.
     */
    private fun clickSaveDraft() {
        LogUtil.log(TAG, "[ID64753587] onClick action=click;name=btn_save_draft")
        val newDraft = getDraft()
        if (newDraft != null) {
            LogUtil.log(TAG, "[ID64753587] onClick it.title=${newDraft.title};it.createTime=${newDraft.createTime};it.content.length=${newDraft.content?.length}")
            if (newDraft.compareContent(draftData) != 0) {
                DraftManager.save(this, newDraft) { finish() }
            } else {
                val toast = resources.getString(R.string.draft_save_toast_content)
                ToastUtil2.show2(this, toast)
            }
        }
        isSaveDraft = true
        ReportSender.report("", null, null, null, "",
                "", null, exOper, "", getReportPublisherType())
    }

    /**
     * Checks run in order: the view model's own checkPublish message, then the upload task count
     * limit, then doPublishWithCheck. A missing view model yields the "nothing in publisher"
     * string, which blocks publishing.
     */
    private fun clickPublish() {
        // Unchecked gives 0; checked or an absent switch gives 1.
        viewModel?.allowSaveVideo = if (switchSaveVideo?.isChecked == false) 0 else 1
        val labels = viewModel?.labels?.value
        val serial = viewModel?.extra?.value?.getString("serialName")
        val watermarkEnabled = viewModel?.extra?.value?.getInt("isWaterMark")
        ReportSender.report("", null, null,
                null, "", "", null, exOper, "", getReportPublisherType(), null,
                null, null, null,
                null, 0L, null,
                viewModel?.relatedOriginals?.value?.size ?: 0, null,
                if (labels != null && labels.size > 0) "1" else "2",
                if (!TextUtils.isEmpty(serial)) "1" else "2",
                if (watermarkEnabled == 1) "1" else "2", null, null, "")
        val publishResult = viewModel?.checkPublish(config) ?: resources.getString(R.string.nothing_in_publisher)
        LogUtil.log(TAG, " [ID64753587] onClick action=click;name=publish;labels=$labels;" +
                "labels.size=${labels?.size};serialName=$serial;watermark=$watermarkEnabled;result=$publishResult；" +
                "postType=$postType;UploadManager.getInstance().hasReachCountLimit()=" +
                "${UploadManager.getInstance().hasReachCountLimit()}")
        if (publishResult.isNotBlank()) {
            ToastUtil2.show2(this, publishResult)
        } else if (postType != PostType.REEDIT && UploadManager.getInstance().hasReachCountLimit()) {
            ToastUtil2.show2(this, "发射器电波过载，超出任务限制")
        } else {
            doPublishWithCheck()
        }
    }

    /**
     * When checkIfContentValid returns true a toast is shown and nothing is published. A remote
     * re-edit whose converted data equals the loaded snapshot is refused. Everything else goes to
     * doPublish.
     */
    private fun doPublishWithCheck() {
        if (viewModel?.checkIfContentValid() == true) {
            LogUtil.i(TAG, "doPublishWithCheck, media is not valid")
            ToastUtil2.show2(applicationContext, "待发布的资源不存在")
        } else if (postType == PostType.REEDIT_REMOTE
                && postData != null
                && isPublishDataChanged().not()) {
            ToastUtil2.showResource(BaseApplicationLike.gApplicationLike.application,
                    R.string.reedit_post_content_not_changed)
            LogUtil.i(TAG, "reedit but post content not changed, can not publish")
        } else {
            doPublish()
        }
    }

    /**
     * Returns false when the view model is missing; otherwise it returns the negation of an
     * equality check against the snapshot taken in initData.
     */
    private fun isPublishDataChanged(): Boolean {
        val vm = viewModel
        return vm != null && !isPublishDataEqual(PublishDataConverter.convertModel2Entity(vm), reEditRemotePublishData)
    }

    /**
     * Compares type and seven fields through CompareUtil. A null previous snapshot counts as
     * unequal, so the data is treated as changed.
     */
    private fun isPublishDataEqual(current: PublishData, previous: PublishData?): Boolean {
        val type = current.type
        return previous != null && type == previous.type
                && CompareUtil.isEqual(current.title, previous.title)
                && CompareUtil.isEqual(current.content, previous.content)
                && CompareUtil.isEqual(current.media, previous.media)
                && CompareUtil.isEqual(current.labels, previous.labels)
                && CompareUtil.isEqual(current.thumbnail, previous.thumbnail)
                && CompareUtil.isEqual(current.extra, previous.extra)
                && CompareUtil.isEqual(current.cover, previous.cover)
    }

    /**
     * Background uploads become media tasks, and the screen either finishes or waits on an
     * UploadEvent. Otherwise a text task is queued with publishTaskListener while the loading
     * dialog shows. In both modes REEDIT fills reeditData in place and updates its task; other
     * post types create new PublishData whose parent is the remote snapshot.
     */
    private fun doPublish() {
        LogUtil.log(TAG, " [ID64753587] doPublish postType=$postType;")
        PageTracker.start("action-publish")
        if (viewModel?.isBackgroundUpload == true) {
            if (postType != PostType.REEDIT) {
                viewModel?.let { vm ->
                    val publishData = PublishDataConverter.convertModel2Entity(vm)
                    publishData.parent = reEditRemotePublishData
                    publishData.frontEndUniqueId = vm.frontEndUniqueId
                    UploadManager.getInstance().addMediaTask(publishData)
                }
            } else {
                viewModel?.let { vm ->
                    PublishDataConverter.convertModel2Entity(vm, reeditData!!)
                    UploadManager.getInstance().updateMediaTask(reeditData!!)
                }
            }

            // Set before finish() so the opening draft is deleted instead of returned.
            isPublished = true
            // Hot topic and remote re-edit return PUBLISH_RESULT_OK to the caller; every other
            // type jumps to the follow tab of the index page.
            if (postType != PostType.HOT_TOPIC && postType != PostType.REEDIT_REMOTE) {
                Router.buildRelative("index")
                        .with("tab_name", "follow")
                        .with("key_of_scroll_to_follow_top", true)
                        .go(this)
            } else {
                setResult(PUBLISH_RESULT_OK)
            }
            // A remote re-edit stays open behind the dialog until initPostReeditEvent sees a
            // success or failure event for the post.
            if (postType == PostType.REEDIT_REMOTE) dialog.show() else finish()
        } else {
            if (postType != PostType.REEDIT) {
                viewModel?.let { vm ->
                    val publishData = PublishDataConverter.convertModel2Entity(vm)
                    publishData.parent = reEditRemotePublishData
                    UploadManager.getInstance().addTextTask(publishData, publishTaskListener)
                }
            } else {
                viewModel?.let { vm ->
                    PublishDataConverter.convertModel2Entity(vm, reeditData!!)
                    UploadManager.getInstance().updateTextTask(reeditData!!, publishTaskListener)
                }
            }
            dialog.show()
        }
    }

    /**
     * Returns null when the view model is missing or its data is not valid. The opening draft's
     * draftId is carried over so that saving replaces that draft instead of adding a second one.
     */
    private fun getDraft(): DraftData? {
        val vm = viewModel
        return if (vm != null && vm.isDataValid) {
            val newDraft = PublishDataConverter.convertModel2DraftData(vm)
            draftData?.let { newDraft.draftId = it.draftId }
            newDraft
        } else {
            null
        }
    }

    /**
     * Asks whether to save only when drafts are enabled and the content differs from the opening
     * draft; both buttons end by finishing, and a save finishes only after it completes.
     */
    override fun onBackPressed() {
        if (config.enableSaveDraft) {
            val newDraft = getDraft()
            if (newDraft != null && newDraft.compareContent(draftData) != 0) {
                val exitDialog = DialogUtils.createDefaultDialog(this)
                        .setMessage(getText(R.string.out_publisher_notice))
                        .setPositiveButton(R.string.save, DialogInterface.OnClickListener { _, _ ->
                            DraftManager.save(this, newDraft) { finish() }
                        })
                        .setNegativeButton(R.string.not_save, DialogInterface.OnClickListener { _, _ ->
                            finish()
                        })
                        .create()
                exitDialog.setCanceledOnTouchOutside(true)
                exitDialog.show()
                return
            }
        }
        finish()
    }

    /**
     * Dispatches on the controller stored in the clicked view's tag. Image cells open a preview at
     * the clicked path, audio cells either edit the cover or toggle playback, video cells preview,
     * and cover cells choose or crop a cover.
     */
    override fun onCellClick(view: View, path: String) {
        val cellController = view.tag
        if (cellController is ImageCellController) {
            LogUtil.log(TAG, " [ID64753587] onCellClick action=click;name=ImageCellController")
            viewModel?.media?.value?.let { paths ->
                PickerActivity.openPreview(this, 0, paths, paths.indexOf(path), view)
            }
        } else if (cellController is AudioCellController) {
            LogUtil.log(TAG, " [ID64753587] onCellClick action=click;name=AudioCellController")
            if (view.id == R.id.cover) {
                val coverPath = viewModel?.cover?.value
                // The explicit null check only lets the compiler treat coverPath as non-null. A
                // local file is cropped square at the cell height; a blank cover or a network URL
                // reopens the picker under request 102.
                if (!(coverPath).isNullOrBlank() && coverPath != null && !isNetworkUrl(coverPath)) {
                    CropperActivity.openCropper(this, cellController.size.height,
                            cellController.size.height, cellController.coverPath,
                            0, false, false, false, 0, opSource = "")
                } else {
                    PickerActivity.openPicker(this, 102, 0, 1, mediaTypeName = "")
                }
            } else {
                cellController.togglePlayback()
            }
        } else if (cellController is VideoCellController) {
            cellController.preview()
        } else if (cellController is CoverCellController) {
            LogUtil.log(TAG, " [ID64753587] onCellClick action=click;name=CoverCellController")
            // Type 1 is video and type 2 is audio, matching the picker types used in
            // updateBySelections; -1 means no media has been chosen yet.
            val type = viewModel?.type?.value ?: -1
            when (type) {
                1 -> {
                    viewModel?.media?.value?.getOrNull(0)?.let {
                        LogUtil.d(TAG, "toChooseVideoCover videoPath is $it")
                        // A remote video cannot be read for frames locally, so the user picks an
                        // image instead. A local video's dimensions are read first, for example
                        // 1920 by 1080, and passed to the cover chooser.
                        if (isNetworkUrl(it)) {
                            PickerActivity.openPicker(this, 102, 0, 1, mediaTypeName = "")
                        } else {
                            val size = VideoUtil.getVideoSize(it)
                            viewModel?.videoCoverWidth = size[0]
                            viewModel?.videoCoverHeight = size[1]
                            ChooseVideoCoverActivity.openCoverPicker(this, it,
                                    viewModel?.videoCoverWidth, viewModel?.videoCoverHeight,
                                    102, defaultCoverValue, config.exceedMaxVideoDuration, forceCropLandCover)
                        }
                    }
                }
                2 -> {
                    // With no cover the picker opens; with an existing cover it is cropped to the
                    // cover cell's own width and height.
                    if ((viewModel?.cover?.value).isNullOrBlank()) {
                        PickerActivity.openPicker(this, 102, 0, 1, mediaTypeName = "")
                    } else {
                        CropperActivity.openCropper(this, cellController.width, cellController.height,
                                cellController.coverPath, 0, false, false, false, 0, opSource = "")
                    }
                }
            }
            val action = if (type == 1) "20054" else "20060"
            ReportSender.report("", null, null,
                    null, "", action, if ((cellController.coverPath).isNullOrBlank()) "" else "", null, "",
                    getReportPublisherType())
        }
    }

    /**
     * Video and audio deletions need confirmation, then stop the player, drop the path, clear the
     * cover and reset the duration. Reassigning media.value with the same list notifies observers
     * of the change.
     */
    override fun onDeleteCellClick(view: View, path: String) {
        val cellController = view.tag
        if (cellController is VideoCellController) {
            LogUtil.log(TAG, " [ID64753587] onDeleteCellClick action=click;name=VideoCellController")
            DialogUtils.createDefaultDialog(this)
                    .setMessage(getText(R.string.delete_confirm))
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
                        cellController.quit()
                        viewModel?.let { vm ->
                            val paths = vm.media.value
                            paths?.remove(path)
                            vm.mediaDuration = 0L
                            vm.media.value = paths
                            vm.cover.value = ""
                            vm.clearSavePath(path)
                        }
                    })
                    .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { _, _ -> })
                    .show()
        } else if (cellController is AudioCellController) {
            LogUtil.log(TAG, " [ID64753587] onDeleteCellClick action=click;name=AudioCellController")
            DialogUtils.createDefaultDialog(this)
                    .setMessage(getText(R.string.publisher_delete_audio))
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
                        cellController.quit()
                        viewModel?.let { vm ->
                            val paths = vm.media.value
                            paths?.remove(path)
                            vm.mediaTitle = ""
                            vm.mediaArtist = ""
                            vm.mediaDuration = 0L
                            vm.media.value = paths
                            vm.cover.value = ""
                            vm.clearSavePath(path)
                        }
                    })
                    .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { _, _ -> })
                    .show()
        } else if (cellController is CoverCellController) {
            // Only the cover is cleared; the media stays.
            viewModel?.cover?.value = ""
        }
    }

    override fun onLabelClick(view: View, text: String) {
    }

    override fun onDeleteLabelClick(view: View, text: String) {
    }

    /**
     * Handles clicks raised from items of both adapters, keyed by the clicked child view id.
     */
    override fun onViewClick(view: View, data: BaseData, pos: Int) {
        when (view.id) {
            R.id.publisher_add_item -> {
                LogUtil.log(TAG, " [ID64753587] onClick action=click;name=add_image")
                openPicker(0)
                ReportSender.report("", null, null, null, "", "",
                        null, null, null, getReportPublisherType())
            }
            R.id.publisher_image_item_cover -> {
                PublisherCommonUtil.openPicker(this, view, data, viewModel)
            }
            R.id.publisher_image_item_delete -> {
                LogUtil.log(TAG, " [ID64753587] onDeleteCellClick action=click;name=ImageCellController")
                if (data is PublisherImageData) {
                    val paths = viewModel?.media?.value
                    // The path is removed from the list in place, and the list is then reassigned
                    // so that LiveData observers see the change.
                    paths?.remove(data.path)
                    viewModel?.media?.value = paths
                    viewModel?.clearSavePath(data.path)
                }
            }
            R.id.remove_cover -> {
                LogUtil.log(TAG, " [ID64753587] onViewClick action=click;name=remove_cover")
                // pos is the adapter position delivered with the click; the remaining items are
                // copied back into the view model.
                originalsAdapter?.removeAdapterDataItem(pos)
                viewModel?.relatedOriginals?.value = originalsAdapter?.getAdapterDataList()?.let { ArrayList(it) }
                ReportSender.report("", null, null, null, "", "", null,
                        exOper, "", getReportPublisherType())
            }
        }
    }

    /**
     * Reads the launch Intent and subscribes to publish events, with the subscription tied to the
     * activity's disposables.
     */
    private fun initConfig() {
        intent?.let { intent ->
            initIntentData(intent)
            LogUtil.log(TAG, " [ID64753587] initConfig action=get config of publish activity;" +
                    "postType = $postType;defaultLabels = ${defaultLabels?.size};dataType=$dataType;" +
                    "publishType=$publishType;config=$config;reeditData=$reeditData;draftData=$draftData")
        }
        addDisposable(PublisherCommonUtil.addPublishEventDisposable(this, viewModel))
    }

    /**
     * dataType values outside 0..4 fall back to 0, so 7 becomes 0. KEY_POST_TYPE must hold a valid
     * PostType ordinal, because values()[n] throws for any other number. The as? casts give null
     * when an extra has the wrong type.
     */
    private fun initIntentData(intent: Intent) {
        val type = intent.getIntExtra("dataType", 0)
        dataType = if (type < 0 || type > 4) 0 else type
        postType = PostType.values()[intent.getIntExtra(KEY_POST_TYPE, PostType.COMMON.ordinal)]
        reeditData = intent.getSerializableExtra(KEY_REEDIT_DATA) as? PublishData
        draftData = intent.getSerializableExtra(KEY_DRAFT_DATA) as? DraftData
        postData = intent.getSerializableExtra(KEY_REEDIT_REMOTE_DATA) as? PostData
        publishType = intent.getIntExtra(KEY_PUBLISH_TYPE_KEY, 0)
        // Safe call: nothing is written while the view model does not exist yet.
        viewModel?.process?.value = publishType
        intent.getParcelableExtra<PublisherConfig>(KEY_OF_CONFIG)?.let {
            this.config = it
        }
        initPostReeditEvent()
    }

    /**
     * Events count only for a remote re-edit of the same postId that was sent as a background
     * upload. Type 2 dismisses the dialog and closes the screen; type 3 dismisses it and shows the
     * event's error message, or a default string when it has none.
     */
    private fun initPostReeditEvent() {//监听编辑发送通知，关闭编辑页面
        addDisposable(RxBus.toFlowable(UploadEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    val id = event.data.postId
                    if (postType == PostType.REEDIT_REMOTE && id == postData?.postId
                            && viewModel?.isBackgroundUpload == true) {
                        if (event.type == 2) {
                            dialog.dismiss()
                            finish()
                        } else if (event.type == 3) {
                            dialog.dismiss()
                            val errMsg = event.arg?.getString("keyErrorMsg",
                                    ResourceUtil.getString(R.string.post_publish_error))
                                    ?: ResourceUtil.getString(R.string.post_publish_error)
                            ToastUtil.show(applicationContext, errMsg, 2)
                        }
                    }
                })
    }

    /**
     * ViewModelProviders returns the same instance across configuration changes for this activity.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PublisherViewModel::class.java)
        viewHelper.bindViewModel(viewModel)
    }

    /**
     * Rebuilds the grid from the given paths. An add tile is appended while the album tool is
     * hidden and the count is below maxMediaCount; with a limit of 9 and 4 paths, the grid shows 5
     * tiles.
     */
    fun updateImageList(selections: ArrayList<String>) {
        val items = ArrayList<BaseData>()
        for (s in selections) {
            items.add(PublisherImageData().apply {
                path = s
                width = imageItemSize
                height = imageItemSize
            })
        }
        if (!config.needShowAlbumTool() && items.size < config.maxMediaCount) {
            items.add(PublisherAddItemData().apply {
                imageResId = R.drawable.publisher_add_media_icon
                width = imageItemSize
                height = imageItemSize
            })
        }
        mediasAdapter?.setData(items)
    }

    /**
     * Does nothing when a cover is already set. Otherwise the extracted thumbnail path becomes the
     * cover when the callback fires.
     */
    fun generateVideoThumbnail(videoPath: String, isRemote: Boolean) {
        if ((viewModel?.cover?.value).isNullOrBlank()) { //提取封面
            ThumbnailUtil.getThumbnail(videoPath, null, object : ThumbnailUtil.ThumbnailCallback {
                override fun onGetThumbnail(thumbnail: String) {
                    viewModel?.cover?.value = thumbnail
                }
            }, isRemote)
        }
    }

    /**
     * Video and audio publishing use the rich media cells instead of the image grid.
     */
    private fun isRichMedia(): Boolean {
        return publishType == PUBLISH_TYPE_VIDEO || publishType == PUBLISH_TYPE_AUDIO
    }

    private fun initView() {
        saveLocalView = findViewById(R.id.view_save_local)
        saveDraftView = findViewById(R.id.view_save_draft)
        pubView = findViewById(R.id.btn_publish)
        publishBtnContainer = findViewById(R.id.publish_container)
        saveLocalBtn = findViewById(R.id.btn_save_local)
        saveLocalImg = findViewById(R.id.iv_save_local)
        saveDraftBtn = findViewById(R.id.btn_save_draft)
        saveDraftImg = findViewById(R.id.iv_save_draft)
        // The save-to-album entry starts hidden; checkLocalBtnSelector skips views that are gone.
        saveLocalView?.let { it.setVisibility(false) }
        // A remote re-edit cannot be saved as a draft, so that button is hidden.
        if (postData != null) {
            saveDraftView?.let { it.setVisibility(false) }
        }
        (pubView?.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
        findViewById<UserNameView>(R.id.center_txt).visibility = View.GONE
        findViewById<View>(R.id.bottom_line).visibility = View.GONE
        setupButtons(true)
        if (isRichMedia()) {
            findViewById<ImageView>(R.id.add_image).visibility = View.GONE
            findViewById<TextView>(R.id.left_txt).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_title_bar_back, 0, 0, 0)
        } else {
            findViewById<TextView>(R.id.left_txt).text = ""
        }
        findViewById<TextView>(R.id.left_txt).setOnClickListener(this)
        // AvoidRepeatClickListener filters repeated taps so that one press does not queue the
        // publish twice.
        pubView?.setOnClickListener(object : AvoidRepeatClickListener() {
            override fun onViewClick(v: View) {
                clickPublish()
            }
        })
        switchSaveVideo = findViewById(R.id.switch_save)
        switchSaveVideo?.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.allowSaveVideo = if (isChecked) 1 else 0
        }
        initTitleView()
        initContentView()
        updateToolBarVisibility(false)
        initSerialEntrance()
        initWatermarkView()
        initRelativeWorkEntrance()
        initAllowDownload()
        initGestureListener()

        // Taps on the scroll area go to the gesture detector, whose callback focuses the body
        // editor and shows the keyboard.
        findViewById<NestedScrollView>(R.id.post_content_container).setOnTouchListener { _, motionEvent: MotionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }

        // The isSelected flags record which editor the emoticon panel and the keyboard toggle
        // should target, since focus itself moves to empty_editText when the panel opens.
        findViewById<EditText>(R.id.post_title_editor).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideEmoticon()
                toEditState()
                findViewById<EditText>(R.id.post_title_editor).isSelected = true
                findViewById<EditText>(R.id.content_editor).isSelected = false
            }
        }
        findViewById<EditText>(R.id.content_editor).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideEmoticon()
                toEditState()
                findViewById<EditText>(R.id.post_title_editor).isSelected = false
                findViewById<EditText>(R.id.content_editor).isSelected = true
            }
        }
        findViewById<PublisherEmoticonPanel>(R.id.emoticon_panel).callback = object : EmoticonPanelCallback {
            // The title editor inserts at the cursor when the cursor is inside the text and
            // appends otherwise; with 5 characters and the cursor at 5, the content is appended.
            // The body editor always appends.
            override fun onAppendContent(content: Editable) {
                if (findViewById<EditText>(R.id.post_title_editor).isSelected) {
                    // 当前焦点在标题输入框
                    val start = findViewById<EditText>(R.id.post_title_editor).selectionStart
                    val editable = findViewById<EditText>(R.id.post_title_editor).editableText
                    if (start >= 0 && start < editable.length) {
                        editable.insert(start, content)
                    } else {
                        editable.append(content)
                    }
                } else {
                    findViewById<EditText>(R.id.content_editor).append(content)
                }
                ReportSender.report("", null, null, null, "",
                        "", null, exOper, "", getReportPublisherType(), null, null,
                        null, content.toString())
            }

            // Sends a DEL key-down to the selected editor, which deletes the character before its
            // cursor as the keyboard would.
            override fun onDelBtnClick() {
                val editor = if (findViewById<EditText>(R.id.post_title_editor).isSelected)
                    findViewById<EditText>(R.id.post_title_editor) else findViewById(R.id.content_editor)
                editor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
        }
        mediasAdapter = BaseAdapter(this)
        mediasAdapter?.setOnViewClickListener(this)
        val imageList = findViewById<RecyclerView>(R.id.image_list)
        imageList.adapter = mediasAdapter
        imageList.layoutManager = GridLayoutManager(this, IMAGE_LIST_SPAN_COUNT)
        val spacing = imageList.resources.getDimensionPixelSize(R.dimen.publisher_image_list_space)
        imageList.addItemDecoration(GridSpacingItemDecoration(IMAGE_LIST_SPAN_COUNT, spacing, false))
        // The grid sits inside a NestedScrollView, so its own nested scrolling is off and the
        // outer container scrolls.
        imageList.isNestedScrollingEnabled = false
        val imageListCallback = RecyclerItemTouchCallback(mediasAdapter)
        imageListCallback.setOnItemDragListener(onImageDragListener)
        val imageListItemTouchHelper = ItemTouchHelper(imageListCallback)
        imageListItemTouchHelper.attachToRecyclerView(imageList)
        // 长按图片开始拖动排序
        imageList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private val longPressDetector = GestureDetector(imageList.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onLongPress(e: MotionEvent) {
                            val child = imageList.findChildViewUnder(e.x, e.y) ?: return
                            imageListItemTouchHelper.startDrag(imageList.getChildViewHolder(child))
                        }
                    })

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                longPressDetector.onTouchEvent(e)
                return false
            }
        })
        initRelativeWorkContainer()
    }

    /**
     * For a remote re-edit the switch starts checked when the first video's state is 1, and it is
     * hidden for original posts. Otherwise the option shows only for video publishing.
     */
    private fun initAllowDownload() {
        if (postType == PostType.REEDIT_REMOTE) {
            val isAllowSaveVideo = postData?.videos?.getOrNull(0)?.state?.toInt() == 1
            switchSaveVideo?.isChecked = isAllowSaveVideo
            findViewById<RelativeLayout>(R.id.allow_save_container).setVisibility(
                    publishType == PUBLISH_TYPE_VIDEO && postData?.isOriginal != true)
        } else {
            findViewById<RelativeLayout>(R.id.allow_save_container).setVisibility(
                    publishType == PUBLISH_TYPE_VIDEO)
        }
    }

    /**
     * The related-works list goes under the editor when the toolbar tool is shown, or into the
     * config area when only the entrance is shown. With neither, no list or adapter is created.
     */
    private fun initRelativeWorkContainer() {
        if (config.needShowRelativeWorkTool()) {
            val productList = createProductList()
            productList.isNestedScrollingEnabled = false
            findViewById<LinearLayout>(R.id.edit_container).addView(productList)
        } else if (config.showRelativeWorkEntrance) {
            val productList = createProductList()
            productList.isNestedScrollingEnabled = true
            findViewById<LinearLayout>(R.id.config_container).addView(productList)
        }
    }

    /**
     * The fixed id lets onActivityResult find the list again to scroll to a newly added work.
     */
    private fun createProductList(): RecyclerView {
        val productIDs = RecyclerView(this)
        productIDs.id = R.id.publisher_product_list
        originalsAdapter = BaseAdapter(this)
        originalsAdapter?.setOnViewClickListener(this)
        productIDs.adapter = originalsAdapter
        productIDs.layoutManager = LinearLayoutManager(this)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = productIDs.resources.getDimensionPixelSize(R.dimen.publisher_product_list_top_margin)
        productIDs.layoutParams = params
        return productIDs
    }

    /**
     * The entrance row appears only when the entrance is enabled and the toolbar tool is not
     * shown, so the two never show together.
     */
    private fun initRelativeWorkEntrance() {
        if (!config.needShowRelativeWorkTool() && config.showRelativeWorkEntrance) {
            val relativeWorkEntrance = findViewById<RelativeLayout>(R.id.relative_work_entrance)
            relativeWorkEntrance.visibility = View.VISIBLE
            relativeWorkEntrance.setOnClickListener(this)
        } else {
            val relativeWorkEntrance = findViewById<RelativeLayout>(R.id.relative_work_entrance)
            relativeWorkEntrance.visibility = View.GONE
        }
    }

    private fun initSerialEntrance() {
        if (!config.showSerialEntrance) {
            val serialEntrance = findViewById<RelativeLayout>(R.id.serial_container)
            serialEntrance.visibility = View.GONE
        } else {
            val serialEntrance = findViewById<RelativeLayout>(R.id.serial_container)
            serialEntrance.visibility = View.VISIBLE
            serialEntrance.setOnClickListener(this)
        }
    }

    /**
     * Creates the extra Bundle when absent. When one already exists it is changed in place without
     * reassigning the LiveData value.
     */
    private fun initWatermarkView() {
        // watermark options
        findViewById<CheckBox>(R.id.watermark_checkbox).setOnCheckedChangeListener { _, isChecked ->
            var bundle = viewModel?.extra?.value
            if (bundle == null) {
                bundle = Bundle()
                viewModel?.extra?.value = bundle
            }
            bundle.putInt("isWaterMark", if (isChecked) 1 else 0)
        }
        findViewById<CheckBox>(R.id.watermark_checkbox).setOnClickListener {
            ReportSender.report("", null, null, null, "", "",
                    if (findViewById<CheckBox>(R.id.watermark_checkbox).isChecked) "" else "",
                    null, "", getReportPublisherType())
        }
    }

    /**
     * Tracks the trimmed body text. Over the maximum, a toast and a counter with the current
     * length in red appear; over the warning line, a plain counter appears; otherwise the counter
     * is hidden. With a maximum of 500 and a warning at 450, 480 characters show "480/500" and 520
     * show "520/500" in red. The text is stored in every case, without being cut.
     */
    private fun initContentView() {
        if (config.contentHint.isNotBlank()) {
            findViewById<EditText>(R.id.content_editor).hint = config.contentHint
        }

        findViewById<EditText>(R.id.content_editor).minHeight =
                ConvertUtil.dp2px(config.contentViewMinHeight)
        val contentTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                val oldContent = viewModel?.content?.value
                if (oldContent != str) {
                    if (str.length > config.maxContentLength) { // 最大文本长度限制
                        val hint = resources.getString(config.longContentTip, config.maxContentLength)
                        ToastUtil2.show2(this@PublisherActivity, hint)
                        val lengthStr = str.length.toString()
                        val maxStr = config.maxContentLength.toString()
                        val wordNumHint = SpannableStringBuilder().append(lengthStr).append("/").append(maxStr)
                        wordNumHint.setSpan(ForegroundColorSpan(resources.getColor(R.color.base_red)),
                                0, lengthStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        findViewById<TextView>(R.id.tv_content_length).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_content_length).text = wordNumHint
                    } else if (str.length > config.warnContentLength) { // 文本长度警告线
                        findViewById<TextView>(R.id.tv_content_length).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_content_length).text =
                                "${str.length}/${config.maxContentLength}"
                    } else {
                        findViewById<TextView>(R.id.tv_content_length).visibility = View.GONE
                    }
                    viewModel?.content?.value = str
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        findViewById<EditText>(R.id.content_editor).addTextChangedListener(contentTextWatcher)
    }

    /**
     * When titles are enabled, text longer than maxTitleLength is cut back and the cursor is moved
     * to the end. The resulting setText fires this watcher again with the shortened text, and that
     * pass stores it in the view model.
     */
    private fun initTitleView() {
        if (!config.showTitle) {
            findViewById<EditText>(R.id.post_title_editor).visibility = View.GONE
            findViewById<View>(R.id.separation).visibility = View.GONE
        } else {
            val titleTextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val str = s.toString().trim()
                    val oldTitle = viewModel?.title?.value
                    if (oldTitle != str) {
                        if (str.length > config.maxTitleLength) {
                            val hint = resources.getString(R.string.title_too_long, config.maxTitleLength)
                            ToastUtil2.show2(this@PublisherActivity, hint)
                            findViewById<EditText>(R.id.post_title_editor).setText(str.substring(0, config.maxTitleLength))
                            findViewById<EditText>(R.id.post_title_editor).setSelection(config.maxTitleLength)
                        } else {
                            viewModel?.title?.value = str
                        }
                    }
                    // DoraemonTrigger.check is called each time the trimmed title is empty.
                    if (str == "") {
                        DoraemonTrigger.check()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }

            findViewById<EditText>(R.id.post_title_editor).addTextChangedListener(titleTextWatcher)
        }
    }

    /**
     * The lambda focuses the body editor and shows the keyboard when MyOnGestureDetector invokes
     * it.
     */
    private fun initGestureListener() {
        gestureListener = MyOnGestureDetector {
            val editText = findViewById<EditText>(R.id.content_editor)
            if (editText != null) {
                toEditState()
                showSoftInput(editText)
            }
        }
        gestureDetector = GestureDetector(this, gestureListener)
    }

    /**
     * Order matters: the cells are reset and the rich media container cleared before the view
     * model is restored, labels are applied after the restore, and the remote snapshot is taken
     * last so that it reflects the loaded post.
     */
    private fun initData() {
        viewModel?.initPublishCells()
        viewModel?.frontEndUniqueId = intent.getStringExtra(KEY_FRONT_END_UNIQUEID) ?: ""
        findViewById<AutoBreakLayout>(R.id.rich_media_container).removeAllViews()
        tryRestoreViewModel()
        // A malformed label string is logged and leaves the labels unchanged instead of aborting
        // setup.
        try {
            val labelString = intent.getStringExtra(KEY_LABEL_LIST)
            if (labelString != null) {
                val array = JSONArray(labelString)
                defaultLabels = PublishTagInfo.parse(array)
                PublisherCommonUtil.updateLabels(viewModel, defaultLabels!!)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, e.toString())
            LogUtil.log(TAG, "[ID64753587] initData exceptionMsg=$e")
        }
        toReadyPublishState()
        parseConfigForLimitNumber()
        if (postType == PostType.REEDIT_REMOTE && postData != null) {
            viewModel?.let { vm ->
                reEditRemotePublishData = PublishDataConverter.convertModel2Entity(vm)
            }
        }
    }

    /**
     * A remote re-edit fills the view model from postData; other types restore from the draft JSON
     * when there is one. Setting the editor text then runs the title and body watchers.
     */
    private fun tryRestoreViewModel() {
        val data = postData
        if (postType == PostType.REEDIT_REMOTE && data != null) {
            viewModel?.let { vm ->
                PostDataConverter.fillPublishDataWithPostData(data, vm)
            }
        } else {
            val draft = getDraftJson()
            LogUtil.log(TAG, " [ID64753587] initData action=getDraft;draft = $draft")
            if (!(draft).isNullOrBlank()) {
                viewModel?.let { vm ->
                    PublishDataConverter.convertJson2Model(JSONObject(draft), vm)
                }
            }
        }

        viewModel?.let { vm ->
            findViewById<EditText>(R.id.post_title_editor).setText(vm.title.value ?: "")
            findViewById<EditText>(R.id.content_editor).setText(vm.content.value ?: "")
            val list = ArrayList<BaseData>()
            vm.relatedOriginals.value?.forEach {
                list.add(it)
            }
            originalsAdapter?.setData(list)
        }
    }

    /**
     * Offers the app's permission settings page; declining only shows a toast.
     */
    private fun getSDCardPermission() {
        AlertDialog.Builder(this)
                .setMessage(R.string.no_sdcard_permission)
                .setPositiveButton(R.string.ok) { _, _ ->
                    PermissionUtil2.gotoPermissionSetting(this, packageName)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    ToastUtil2.show2(this, "没有存储权限,无法访问相册")
                }.show()
    }

    /**
     * Rejects a picker type that differs from the media already chosen, asks for storage
     * permission when missing, and otherwise opens the picker while media is below maxMediaCount;
     * at the limit a type-specific toast is shown.
     */
    private fun openPicker(type: Int) {
        val curType = viewModel?.type?.value ?: -1
        if (curType != -1 && curType != type) {
            ToastUtil2.showResource(this, R.string.different_type_tips)
        } else if (ActivityCompat.checkSelfPermission(applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            getSDCardPermission()
        } else {
            val count = viewModel?.media?.value?.size ?: 0
            if (count < config.maxMediaCount) {
                doOpenPicker(type)
                val smbAction = when (type) {
                    0 -> ""
                    1 -> ""
                    2 -> ""
                    else -> ""
                }
                ReportSender.report("", null,
                        null, null, "", smbAction, null, null, "", getReportPublisherType())
            } else {
                val hint = when (type) {
                    0 -> resources.getString(R.string.image_limit_tips, config.maxMediaCount)
                    1 -> resources.getString(R.string.video_limit_tips, config.maxMediaCount)
                    2 -> resources.getString(R.string.audio_limit_tips, config.maxMediaCount)
                    else -> null
                }
                hint?.let { ToastUtil2.show2(this, it) }
            }
        }
    }

    /**
     * REEDIT restores from reeditData and HOT_TOPIC or DRAFT from draftData; other types return an
     * empty string, so nothing is restored.
     */
    private fun getDraftJson(): String {
        return when (postType) {
            PostType.REEDIT -> {
                val json = reeditData?.let { PublishDataConverter.convertEntity2Json(it) }
                json?.toString() ?: ""
            }
            PostType.HOT_TOPIC, PostType.DRAFT -> {
                val json = draftData?.let { PublishDataConverter.convertDraft2Json(it) }
                json?.toString() ?: ""
            }
            else -> ""
        }
    }

    /**
     * Passes the remaining capacity to the picker: with a limit of 9 and 3 chosen, up to 6 more
     * can be selected. Request 101 routes the result to afterPickerResult.
     */
    private fun doOpenPicker(type: Int) {
        val curType = viewModel?.type?.value ?: -1
        if (curType != -1 && curType != type) {
            ToastUtil2.show2(this, "当前发布器类型是$curType")
            LogUtil.w(TAG, "publisher type is locked")
        } else {
            val count = viewModel?.media?.value?.size ?: 0
            val available = config.maxMediaCount - count
            if (available <= 0) {
                ToastUtil2.show2(this, "")
                LogUtil.w(TAG, "cannot select any more")
            } else {
                val mediaTypeName = when (type) {
                    0 -> ""
                    else -> ""
                }
                PickerActivity.openPicker(this, 101, type, available, mediaTypeName = mediaTypeName)
            }
        }
    }

    /**
     * A result of a different type than the current one is ignored. The first pick fixes the type
     * and becomes the media list; later picks are appended. mediaPatch receives only the newly
     * picked paths.
     */
    private fun updateBySelections(type: Int, selections: ArrayList<String>) {
        val curType = viewModel?.type?.value ?: -1
        if (curType == -1 || curType == type) {
            if (curType == -1) {
                viewModel?.type?.value = type
                viewModel?.media?.value = selections
                viewModel?.mediaPatch?.value = selections
            } else {
                var paths = viewModel?.media?.value
                if (paths == null) {
                    paths = selections
                } else {
                    paths.addAll(selections)
                }
                viewModel?.media?.value = paths
                viewModel?.mediaPatch?.value = selections
            }
            when (type) {
                0 -> {
                    val cells = viewModel?.publishData?.value ?: ArrayList()
                    for (selection in selections) {
                        // inJustDecodeBounds reads only the image dimensions without loading
                        // pixels.
                        val optSize = BitmapFactory.Options()
                        optSize.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(selection, optSize)
                        cells.add(PublisherViewModel.ImageData(selection, optSize.outWidth, optSize.outHeight))
                    }
                    viewModel?.publishData?.value = cells
                    LogUtil.d(TAG, "on pick image back. ${viewModel?.publishData?.value}")
                }
                1 -> {
                    // Video and audio keep only the first selection as a cell.
                    val selection = selections[0]
                    val cells = viewModel?.publishData?.value ?: ArrayList()
                    cells.add(PublisherViewModel.VideoData(selection))
                    viewModel?.publishData?.value = cells
                    LogUtil.d(TAG, "on pick video back. ${viewModel?.publishData?.value}")
                }
                2 -> {
                    val selection = selections[0]
                    val title = viewModel?.mediaTitle ?: ""
                    val artist = viewModel?.mediaArtist ?: ""
                    val duration = viewModel?.mediaDuration ?: 0L
                    val cells = viewModel?.publishData?.value ?: ArrayList()
                    cells.add(PublisherViewModel.AudioData(selection, duration, title, artist))
                    viewModel?.publishData?.value = cells
                    LogUtil.d(TAG, "on pick audio back. ${viewModel?.publishData?.value}")
                }
            }
        }
    }

    /**
     * Audio cells get the new cover as they are passed. The first CoverCellController is reset for
     * a blank path or loads the image, and the loop stops there, so children after it are not
     * visited.
     */
    fun updateCover(path: String?) {
        val container = findViewById<AutoBreakLayout>(R.id.rich_media_container)
        for (i in 0 until container.childCount) {
            val tag = findViewById<AutoBreakLayout>(R.id.rich_media_container).getChildAt(i).tag
            if (tag !is CoverCellController) {
                if (tag is AudioCellController) {
                    tag.updateCover(path)
                }
                continue
            }
            if ((path).isNullOrBlank()) {
                tag.reset()
            } else {
                tag.load(path)
            }
            break
        }
    }

    /**
     * requestFocus comes first because the input method shows the keyboard for the focused view.
     */
    private fun showSoftInput(view: View) {
        view.requestFocus()
        val imm = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, 0)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Hides the keyboard for whichever view currently holds focus, and the done button with it.
     */
    private fun hideSoftInput() {
        val inputManager = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.let {
            val token = currentFocus?.windowToken
            it.hideSoftInputFromWindow(token, 0)
        }
        findViewById<TextView>(R.id.btn_finish).visibility = View.GONE
    }

    /**
     * add_image is activated only when check is true and dataType is 0 or 1; add_original stays
     * activated while related originals are below originalsLimits.
     */
    fun setupButtons(check: Boolean) {
        findViewById<ImageView>(R.id.add_image).isActivated = check && (dataType == 0 || dataType == 1)
        findViewById<ImageView>(R.id.add_emoticon).isActivated = true
        val count = viewModel?.relatedOriginals?.value?.size ?: 0
        findViewById<ImageView>(R.id.add_original).isActivated = count < originalsLimits
    }

    /**
     * Free height is the screen height minus the config panel, title bar, publish button and 24
     * dp. Above 216 dp the default layout is kept; otherwise the body is wrapped so it can scroll.
     * With a 2000 px screen, a 900 px panel, a 132 px title and a 150 px button at 3x density,
     * 2000 - (900 + 132 + 150 + 72) = 746 px, which exceeds 648 px, so the default layout stays.
     */
    fun checkLayout() {
        val totalH = ScreenUtil.getScreenHeight()
        LogUtil.d(TAG, "checkout layout totalH is $totalH")

        // Posted so that the config panel's height is read after layout.
        findViewById<LinearLayout>(R.id.publisher_config)?.post {
            val titleH = resources.getDimensionPixelSize(R.dimen.normal_title_height)
            val remainH = totalH - (findViewById<LinearLayout>(R.id.publisher_config).height +
                    titleH +
                    resources.getDimensionPixelSize(R.dimen.publisher_button) +
                    dip(24))
            LogUtil.d(TAG, "checkout layout remainH is $remainH and configH is " +
                    findViewById<LinearLayout>(R.id.publisher_config).height)

            if (remainH > dip(216)) {
                recoverDefaultLayout()
                LogUtil.d(TAG, "checkout out ok")
            } else {
                LogUtil.d(TAG, "need re layout")
                ensureContentMinHeight()
            }
        }
    }

    // 剩余高度不足时把内容区放进可滚动容器，并保证其最小高度
    private fun ensureContentMinHeight() {
        // The parent check keeps repeated calls from nesting scroll views. The post container is
        // fixed at 216 dp with the config panel below it, and the content view is moved into a new
        // NestedScrollView that takes over its old layout params.
        val content = findViewById<RelativeLayout>(R.id.content)
        if (content.parent !is NestedScrollView) {
            (findViewById<NestedScrollView>(R.id.post_content_container)
                    .layoutParams as? RelativeLayout.LayoutParams)
                    ?.run {
                        removeRule(RelativeLayout.ABOVE)
                        height = dip(216)
                    }
            (findViewById<LinearLayout>(R.id.publisher_config)
                    .layoutParams as? RelativeLayout.LayoutParams)
                    ?.run {
                        removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.BELOW, R.id.post_content_container)
                    }
            val scrollView = NestedScrollView(this)
            scrollView.layoutParams = content.layoutParams
            content.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            val parent = content.parent as? ViewGroup
            parent?.removeView(content)
            parent?.addView(scrollView)
            scrollView.addView(content)
        }
    }

    // 撤销 ensureContentMinHeight 的外层滚动容器，恢复默认布局
    private fun recoverDefaultLayout() {
        // Undoes ensureContentMinHeight: the post container fills the space above the config panel
        // again, the panel returns to the bottom, and the content takes back the wrapper's layout
        // params in the wrapper's place.
        val content = findViewById<RelativeLayout>(R.id.content)
        val scrollView = content.parent as? NestedScrollView
        if (scrollView != null) {
            (findViewById<NestedScrollView>(R.id.post_content_container)
                    .layoutParams as? RelativeLayout.LayoutParams)
                    ?.run {
                        addRule(RelativeLayout.ABOVE, R.id.publisher_config)
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
            val configParams = findViewById<LinearLayout>(R.id.publisher_config)
                    .layoutParams as? RelativeLayout.LayoutParams
            configParams?.removeRule(RelativeLayout.BELOW)
            configParams?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            val parent = scrollView.parent as? ViewGroup
            content.layoutParams = scrollView.layoutParams
            scrollView.removeView(content)
            parent?.removeView(scrollView)
            parent?.addView(content)
        }
    }

    /**
     * Cancels a pending showPublishAreaRunnable so the publish area does not reopen while typing,
     * collapses the publish buttons to zero height, and hides the config and rich media areas.
     */
    private fun toEditState() {
        LogUtil.d(TAG, "toEditState")
        popupDialogue?.dismiss()
        ThreadManager2.getUiHandler().removeCallbacks(showPublishAreaRunnable)
        findViewById<TextView>(R.id.btn_finish).visibility = View.VISIBLE
        publishBtnContainer?.layoutParams?.height = 0
        updateToolBarVisibility(true)
        findViewById<LinearLayout>(R.id.config_container).setVisibility(false)
        findViewById<AutoBreakLayout>(R.id.rich_media_container).setVisibility(false)
        recoverDefaultLayout()
    }

    /**
     * Moving focus to the hidden empty_editText takes it off the real editors, so tapping them
     * again triggers their focus listeners. The publish area reappears 200 ms later unless editing
     * resumes first.
     */
    private fun toReadyPublishState() {
        LogUtil.log(TAG, " [ID64753587] toReadyPublishState action=toReadyPublishState")
        findViewById<EditText>(R.id.empty_editText).requestFocus()
        hideSoftInput()
        hideEmoticon()
        ThreadManager2.getUiHandler().postDelayed(showPublishAreaRunnable, 200L)
    }

    /**
     * Tool buttons get listeners only when the config shows the toolbar. The related-work button
     * is also hidden for original posts.
     */
    private fun updateToolBarVisibility(isEtFocused: Boolean) {
        val show = config.needShowToolBar(isEtFocused)
        setToolBarVisibility(show)
        if (show) {
            findViewById<ImageView>(R.id.add_emoticon).visibility =
                    if (config.needShowFaceTool()) View.VISIBLE else View.GONE

            findViewById<ImageView>(R.id.add_image).visibility =
                    if (config.needShowAlbumTool()) View.VISIBLE else View.GONE

            findViewById<ImageView>(R.id.add_original).visibility =
                    if (config.needShowRelativeWorkTool() && postData?.isOriginal != true) View.VISIBLE else View.GONE

            findViewById<ImageView>(R.id.add_emoticon).setOnClickListener(this)
            findViewById<ImageView>(R.id.add_image).setOnClickListener(this)
            findViewById<ImageView>(R.id.add_original).setOnClickListener(this)
        }
    }

    /**
     * The toolbar is hidden by setting its height to 0 instead of changing its visibility.
     */
    private fun setToolBarVisibility(visible: Boolean) {
        val toolBarHeight = if (visible) resources.getDimensionPixelOffset(R.dimen.publisher_toolbar_height) else 0
        findViewById<RelativeLayout>(R.id.toolbar_container)?.layoutParams?.height = toolBarHeight
    }

    /**
     * Focus moves to the hidden editor so that neither real editor holds focus while the panel is
     * open, and the button icon switches to the keyboard.
     */
    private fun showEmoticon() {
        findViewById<EditText>(R.id.empty_editText).requestFocus()
        findViewById<PublisherEmoticonPanel>(R.id.emoticon_panel).showEmoPanel()
        findViewById<ImageView>(R.id.add_emoticon).setImageResource(R.drawable.btn_keyboard)
        ReportSender.report("", null, null, null, "",
                "", null, exOper, "", getReportPublisherType())
        ReportSender.report("", null, null, null, "",
                "", null, exOper, "", getReportPublisherType())
    }

    private fun hideEmoticon() {
        findViewById<ImageView>(R.id.add_emoticon).setImageResource(R.drawable.btn_emoji)
        findViewById<PublisherEmoticonPanel>(R.id.emoticon_panel).hidePanel()
    }

    /**
     * Scans the "publisher" array of the common config for entries whose page_id is "promotions".
     * When several match, the last one sets originalsLimits, and a missing value keeps the current
     * limit.
     */
    private fun parseConfigForLimitNumber() {
        val jsonObject = CommonConfig.getJson()
        if (jsonObject != null) {
            val publisherJsonArray = jsonObject.optJSONArray("publisher")
            if (publisherJsonArray != null && publisherJsonArray.length() > 0) {
                for (i in 0 until publisherJsonArray.length()) {
                    val obj = publisherJsonArray.optJSONObject(i)
                    if (obj.optString("page_id") == "promotions") {
                        originalsLimits = obj.optInt("max_numbers_of_promotions", originalsLimits)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PublishSession.release()
        keyboardStatusDetector?.unRegister()
    }

    /**
     * With the emoticon panel open, the keyboard is forced closed and the edit state is kept.
     * Otherwise the keyboard's visibility alone picks the edit or ready state.
     */
    override fun onVisibilityChanged(keyboardVisible: Boolean) {
        val isEmoticonPanelShow = findViewById<PublisherEmoticonPanel>(R.id.emoticon_panel).isVisible()
        LogUtil.i(TAG, "onVisibilityChanged: emoticon=$isEmoticonPanelShow, keyboard=$keyboardVisible")
        if (isEmoticonPanelShow) {
            val inputManager = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.let {
                val token = currentFocus?.windowToken
                it.hideSoftInputFromWindow(token, 0)
            }
            toEditState()
        } else if (keyboardVisible) {
            toEditState()
        } else {
            toReadyPublishState()
        }
    }

    /**
     * For video and audio publishing, the launcher can pass a picker result Intent under
     * key_picker_params; it is applied as if the picker had just returned.
     */
    private fun initRichMedia() {
        if (isRichMedia()) {
            val pickerParams = intent.getParcelableExtra<Intent>("key_picker_params")
            pickerParams?.let {
                afterPickerResult(it)
            }
        }
    }

    /**
     * Enables the draft button and icon to match whether the view model data is valid, touching
     * them only when the state differs. When the button is null, both safe calls do nothing.
     */
    fun checkDraftBtnSelector() {
        viewModel?.let { vm ->
            val active = vm.isDataValid
            val button = saveDraftBtn
            if (button == null || active != button.isEnabled) {
                saveDraftImg?.isEnabled = active
                saveDraftBtn?.isEnabled = active
            }
        }
    }

    /**
     * Skips the work while the save-to-album entry is gone; otherwise the entry is enabled exactly
     * when a first media path exists.
     */
    fun checkLocalBtnSelector() {
        val view = saveLocalView
        if (view == null || view.visibility != View.GONE) {
            val shouldEnable = viewModel?.media?.value?.getOrNull(0) != null
            saveLocalBtn?.isEnabled = shouldEnable
            saveLocalImg?.isEnabled = shouldEnable
        }
    }

    /**
     * Picker types 0 to 3 are accepted. Paths are de-duplicated in order, so ["a","b","a"] becomes
     * ["a","b"]. Audio title, artist and duration are stored before the cells are built, because
     * updateBySelections reads them.
     */
    private fun afterPickerResult(data: Intent?) {
        val selectType = data?.getIntExtra("keyPickerType", -1)
        val selectFiles = data?.getStringArrayListExtra("keySelectedFiles")
        if (selectType == 1) {
            exOper = ""
        } else if (selectType == 2) {
            exOper = ""
        }
        val selections = ArrayList<String>()
        selectFiles?.forEach {
            if (!selections.contains(it)) {
                selections.add(it)
            }
        }
        if (selectType != null && selectType >= 0 && selectType < 4) {
            if (selections.isEmpty()) {
                LogUtil.d(TAG, "selected nothing from picker")
            } else {
                if (selectType == 2 && data != null) {
                    viewModel?.mediaTitle = data.getStringExtra(PickerActivity.KEY_MEDIA_TITLE)
                    viewModel?.mediaArtist = data.getStringExtra(PickerActivity.KEY_MEDIA_ARTIST)
                    viewModel?.mediaDuration = data.getLongExtra("keyMediaDuration", 0L)
                }
                updateBySelections(selectType, selections)
            }
        } else {
            LogUtil.d(TAG, "selected from an invalid picker")
        }
    }

    /**
     * Hides the floating audio ball while this screen is in front and resets
     * GlobleMediaStatusContext.result.result to -1.
     */
    override fun onResume() {
        super.onResume()
        AudioFloatBallManager.hideFloatBall()
        GlobleMediaStatusContext.result.result = -1
        LogUtil.log(TAG, " [ID64753587] onResume action=onresume;")
    }

    override fun getPageId(): String {
        return "103"
    }

    override fun getPvParam(): PvExposureParam {
        return PvExposureParam("10004", getReportPublisherType(),
                ext1 = intent.getStringExtra(KEY_PAGE_SOURCE) ?: "",
                ext2 = intent.getStringExtra(KEY_PAGE_NAME) ?: "")
    }

    fun getReportPublisherType(): String {
        return when (publishType) {
            PUBLISH_TYPE_VIDEO -> ""
            PUBLISH_TYPE_AUDIO -> ""
            PUBLISH_TYPE_PHOTOGRAPH -> ""
            else -> ""
        }
    }

    /**
     * PUBLISH_TYPE_* values are compared with publishType. PUBLISH_RESULT_OK is the result code
     * returned after a publish, and the KEY_* strings name Intent extras read on launch or set on
     * the result.
     */
    companion object {
        const val IMAGE_LIST_SPAN_COUNT = 3
        const val KEY_DRAFT_DATA = "key_draft_data"
        const val KEY_FRONT_END_UNIQUEID = "key_front_end_uniqueId"
        const val KEY_LABEL_LIST = "key_label_list"
        const val KEY_OF_CONFIG = "key_of_config"
        const val KEY_OF_RESULT_DRAFT_DATA = "key_of_result_draft_data"
        const val KEY_OF_RESULT_NEED_SAVE_DRAFT = "key_of_result_need_save_draft"
        const val KEY_OF_RESULT_SAVE_DRAFT = "key_of_result_save_draft"
        const val KEY_PAGE_NAME = "key_page_name"
        const val KEY_PAGE_SOURCE = "key_page_source"
        const val KEY_POST_TYPE = "key_post_type"
        const val KEY_PUBLISH_TYPE_KEY = "key_publish_type"
        const val KEY_REEDIT_DATA = "key_reedit_data"
        const val KEY_REEDIT_REMOTE_DATA = "key_reedit_remote_data"
        const val PUBLISH_REQUEST_CODE_PIC_TEXT = 100
        const val PUBLISH_RESULT_OK = 10
        const val PUBLISH_TAG = "publish"
        const val PUBLISH_TYPE_AUDIO = 3
        const val PUBLISH_TYPE_PHOTOGRAPH = 4
        const val PUBLISH_TYPE_TEXT_AND_PIC = 1
        const val PUBLISH_TYPE_VIDEO = 2
        const val SP_KEY_DRAFT_OF_COMMON = "sp_key_draft_of_common"
        const val SP_KEY_DRAFT_OF_HOT_TOPIC = "sp_key_draft_of_hot_topic"
        const val SP_KEY_FIRST_SHOW_PGC_LIST_TIP = "ps_key_first_show_pgc_list"
        const val SP_KEY_HAS_SHOW_DRAFT_TIP = "sp_key_of_has_show_draft_tip"
        const val SP_NAME_OF_PUBLISH = "publisher"
        const val TAG = "publish.PublisherActivity"
        const val VIDEO_COVER_LAND_H = 94.0f
        const val VIDEO_COVER_LAND_W = 162.0f
        const val VIDEO_COVER_PORTRAIT_H = 111.0f
        const val VIDEO_COVER_PORTRAIT_W = 83.0f

        /**
         * Builds a per-user preferences name by appending the logged-in uid to "publisher_".
         */
        fun getSpName(): String {
            return "publisher_${LoginManager.getUid()}"
        }
    }
}
