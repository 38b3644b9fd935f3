/*
 * Runs a one-to-one chat screen for a single peer identifier. The static launcher checks the
 * identifier and the IM session, then starts the screen with its arguments as intent extras. On
 * creation, initData reads those extras, initView builds the message list and input controls, and
 * initConfig starts a ChatPresenter. The presenter reports back through ChatViewImp, which updates
 * ChatAdapter, the new-message tip and the title, while text, emoticon and picked-image input is
 * sent back through the presenter. The order matters: extras must be read before views use the
 * nickname, and mAdapter must exist before the presenter starts calling back.
 */
package com.tencent.dorlevel.message.im

import com.tencent.dorlevel.send
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.caster.lib.StringOptimizer
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMImageType
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.ext.message.TIMMessageDraft
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.comment.DorlevelPanelRuntime
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.IMManager
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.im.chat.controller.ChatPresenter
import com.tencent.dorlevel.im.chat.view.emoticon.EmoticonPanel
import com.tencent.dorlevel.im.chat.view.emoticon.EmoticonPanelCallback
import com.tencent.dorlevel.im.conversation.report.ChatItemMessageReportData
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.EmojiReddotUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.SendCheckRun
import com.tencent.dorlevel.im.model.utils.TimeUtils
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.ChatMoreMenuDialog
import com.tencent.dorlevel.widget.CustomLoadingDialog
import com.tencent.dorlevel.widget.EditTextCursorWatcher
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.widget.emoticonpanel.PanelEngineSingleton
import com.tencent.qcloud.presentation.viewfeatures.ChatView
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlin.properties.Delegates

/**
 * All clicks registered in initView go to onClick below, which dispatches on the view id; medal
 * taps arrive through onMedalClick.
 */
class ChatActivity : BaseActivity(), View.OnClickListener,UserNameView.OnMedalClickListener {
    companion object {
        private const val TAG = "chat.ChatActivity"
        const val TAG_OF_CHAT = "chat"
        private const val KEY_OF_IDENTIFY = "key_of_identify"
        private const val KEY_OF_NICKNAME = "key_of_nickname"
        private const val KEY_OF_MEDAL_ID = "key_of_medal_id"
        private const val KEY_OF_MEDAL_ICON = "key_of_medal_icon"
        private const val KEY_OF_MEDAL_DETAIL = "key_of_medal_detail"
        private const val KEY_OF_SOURCE = "key_of_source"

        /**
         * Static entry point, with checks in a fixed order: make sure IM is initialised, reject an
         * empty identifier by throwing, quietly refuse to chat with the logged-in user, and defer
         * the launch while IM is not logged in. Only when all of these pass is the activity
         * started directly.
         */
        fun openChatActivity(activity: Activity, identify: String, nickName: String? = null,
                             medalId: String? = null, medalIcon: String? = null, medalDetail: String? = null,
                             source: Int = SOURCE_OF_CONVERATION_LIST) {
            if (!IMManager.isInit()) {
                IMManager.init3()
            }

            if(identify.isEmpty()) {
                throw IllegalArgumentException("open chat activity with invalidate identify.")
            }

            // The identifier is compared with the account uid as a string, so a match only logs a
            // warning and returns without opening anything.
            if(identify == AccountUtil.getUid().toString()) {
                LogUtil.warn(TAG, "open chat activity failed. can't chat with self.")
                return
            }

            // When not logged in, the loading dialog and the launch arguments go to
            // ChatOpenLoginCallback, and this call returns without starting the activity itself.
            if (!IMManager.isLogin()) {
                val loadingDialog = CustomLoadingDialog(activity)
                loadingDialog.show()
                IMManager.login3(ChatOpenLoginCallback(loadingDialog, activity, identify, nickName, medalId, medalIcon,
                        medalDetail))
                return
            }

            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(KEY_OF_IDENTIFY, identify)
            // Null optional arguments are stored as empty strings, so initData reads a value for
            // every key this method writes.
            intent.putExtra(KEY_OF_NICKNAME, nickName ?: "")
            intent.putExtra(KEY_OF_MEDAL_ID, medalId ?: "")
            intent.putExtra(KEY_OF_MEDAL_ICON, medalIcon ?: "")
            intent.putExtra(KEY_OF_MEDAL_DETAIL, medalDetail ?: "")
            intent.putExtra(KEY_OF_SOURCE, source)

            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_right_in,R.anim.slide_remain)
        }

        /**
         * Source codes are read back in initData (2 is the default), in initConfig for the
         * un-attention flag, and in the duration and PV report methods.
         */
        const val SOURCE_OF_USER_PROFILE = 1
        const val SOURCE_OF_CONVERATION_LIST = 2
        const val SOURCE_OF_UN_ATTENTION_CONVERSATION_LIST = 3
    }
    /**
     * Delegates.notNull makes any read before the first assignment throw. Identifier and nickname
     * are set in initData, the adapter in initView and the presenter in initConfig.
     */
    internal var mAdapter: ChatAdapter by Delegates.notNull()
    internal var mPresenter:ChatPresenter by Delegates.notNull()
    internal var mIdentify: String by Delegates.notNull()
    private var mNickName: String by Delegates.notNull()
    private var mSource by Delegates.notNull<Int>()
    private var mMedalId = ""//勋章ID
    /**
     * Holds the last medal ID reported by exposureMedal, so the same medal is not reported twice
     * in a row.
     */
    private var mExposuredMedalId = ""//记录曝光过的勋章ID
    private var mMedalIcon = ""
    private var mMedalDetail = ""
    /**
     * Starts false and is recomputed from the peer profile in onUserProfileUpdate. When true, the
     * more-menu dialog shows its extra item.
     */
    private var mCanShield = false
    /**
     * The red dot appears only while this and mShowSmileReddot are both true (see
     * refreshPanelSmileReddot).
     */
    private var mEmojiPanelSmileShow = true//切换按钮当前是否显示笑脸图标
    /**
     * Holds the event-bus subscription made in onCreate and is cleared in onDestroy.
     */
    private val mCompositeDisposable = CompositeDisposable()

    private var mShowSmileReddot = false//红点显示

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel runtime is installed on the shared singleton before the layout is inflated and
        // set back to null in onDestroy.
        PanelEngineSingleton.instance.panelRuntime = DorlevelPanelRuntime(applicationContext)

        setContentView(R.layout.activity_chat)
        initData()
        initView()
        initConfig()
        // Emotion panel events are observed on the main thread because the handler touches views.
        mCompositeDisposable.add(
                RxBus.instance.toFlowable(EmotionPanelEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<EmotionPanelEvent> {
                            override fun accept(event: EmotionPanelEvent) {
                                when (event.type) {
                                    // Event types 100–102 report only an emotion resource type.
                                    // Types 200–202 also report the event text as actionType, with
                                    // an empty string when the text is null. Any other type is
                                    // ignored.
                                    100, 101, 102 -> {
                                        ReportManager2.send("", operModule = "", operId = "",
                                                resourceType = EmotionPanelEvent.getReportEmotionType(event.type))
                                    }
                                    200, 201, 202 -> {
                                        ReportManager2.send("", operModule = "", operId = "", actionType = event.text ?: "",
                                                resourceType = EmotionPanelEvent.getReportEmotionType(event.type))
                                    }
                                    /*表情红点*/
                                    400, 401 -> {
                                        // 400 turns the dot on only if EmojiReddotUtils still
                                        // allows it; 401 always turns it off.
                                        mShowSmileReddot = event.type == 400 && EmojiReddotUtils.canShowEmojiPanelSmileReddot
                                        refreshPanelSmileReddot()
                                    }
                                }
                            }
                        })
        )

        //满足条件时显示表情红点
        if (EmojiReddotUtils.canShowBoodoEmojiReddot && EmojiReddotUtils.canShowEmojiPanelSmileReddot) {
            // Posted after the subscription above is registered, so this screen's own handler can
            // receive it and switch the dot on.
            RxBus.instance.post(EmotionPanelEvent(400))
        }
    }

    /**
     * Reuses this instance for a new conversation. Extras are re-read and views rebuilt, including
     * a new adapter. The old presenter is stopped while mPresenter still refers to it, and
     * initConfig then replaces it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
        initView()
        mPresenter.stop()
        initConfig()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The presenter is stopped first, and the current input text is then handed to it as the
     * draft. The bus subscription is released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        PanelEngineSingleton.instance.panelRuntime = null
        mPresenter.stop()
        mPresenter.saveDraft(findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).text.toString())
        mCompositeDisposable.clear()
    }

    private fun initData() {
        // A missing intent or missing identifier both become an empty string, which throws. The
        // screen therefore cannot run without an identifier.
        mIdentify = intent?.getStringExtra(KEY_OF_IDENTIFY) ?: ""
        if(mIdentify.isEmpty()) {
            throw IllegalArgumentException("open chat activity with invalidate identify.")
        }

        mNickName = intent?.getStringExtra(KEY_OF_NICKNAME) ?: ""
        mMedalId = intent?.getStringExtra(KEY_OF_MEDAL_ID) ?: ""
        mMedalIcon = intent?.getStringExtra(KEY_OF_MEDAL_ICON) ?: ""
        mMedalDetail = intent?.getStringExtra(KEY_OF_MEDAL_DETAIL) ?: ""
        // Falls back to the conversation-list source when the extra is absent.
        mSource = intent?.getIntExtra(KEY_OF_SOURCE, SOURCE_OF_CONVERATION_LIST) ?: SOURCE_OF_CONVERATION_LIST
        LogUtil.warn(TAG, StringOptimizer.obtainStringBuilder()
                .append("get arguments: identifier = ").append(mIdentify)
                .append(", nickname = ").append(mNickName)
                .append(", medalIcon:").append(mMedalIcon)
                .append(", medalDetail:").append(mMedalDetail)
                .let {
                    StringOptimizer.recycleStringBuilder(it)
                    it.toString()
                })
    }

    private fun initView() {
        findViewById<TextView>(R.id.left_txt).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_title_bar_back, 0, 0, 0)
        findViewById<TextView>(R.id.right_txt).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_title_bar_more, 0)
        // 设置右边按钮大小
        val layoutParams = findViewById<TextView>(R.id.right_txt).layoutParams
        // The more button is resized to a 20 dp square only when its parent is a RelativeLayout.
        // Otherwise the XML size stays.
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.width = ConvertUtil.dp2px(20f)
            layoutParams.height = ConvertUtil.dp2px(20f)
            findViewById<TextView>(R.id.right_txt).layoutParams = layoutParams
        }
        // Shows the nickname shortened by getShowNick, together with the medal icon and detail
        // passed in the intent. Profile updates rewrite this later.
        findViewById<UserNameView>(R.id.center_txt).setUserInfo(UserNameView.UserInfo2(getShowNick(mNickName),
               mMedalIcon,mMedalDetail,mIdentify,this))
        exposureMedal()

        // A vertical, non-reversed list puts the newest message at index count−1, which is why
        // every "scroll to latest" call uses getMessagesCount() − 1.
        findViewById<RecyclerView>(R.id.chat_recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.chat_recycler_view).itemAnimator = DefaultItemAnimator()
        mAdapter = ChatAdapter()
        findViewById<RecyclerView>(R.id.chat_recycler_view).adapter = mAdapter

        setSystemUiStyle(true)

        // The panel starts hidden. Its callback routes emoticon input into the edit box.
        findViewById<EmoticonPanel>(R.id.chat_emo_panel).hidePanel()
        findViewById<EmoticonPanel>(R.id.chat_emo_panel).callback = mEmoPanelCallback
        findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).imeOptions = EditorInfo.IME_ACTION_SEND
        // 初始显示笑脸
        setChatSwitchPanelBtnImageResource(R.drawable.chat_smile_icon)

        findViewById<ImageButton>(R.id.chat_switch_panel_btn).setOnClickListener(this)
        findViewById<ImageButton>(R.id.chat_select_pic_btn).setOnClickListener(this)
        findViewById<Button>(R.id.chat_send_btn).setOnClickListener(this)
        findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The send action is always consumed, even for blank text, which simply sends
                // nothing. Other IME actions return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).text.toString().isNotBlank()) {
                        doSend()
                    }
                    return true
                }
                return false
            }
        })
        findViewById<View>(R.id.chat_input_mask).setOnClickListener(this)
        findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).setOnClickListener(this)
        findViewById<TextView>(R.id.left_txt).setOnClickListener(this)
        findViewById<TextView>(R.id.right_txt).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.chat_new_msg_tip).setOnClickListener(this)
        // Once a scroll settles on the last message, the new-message tip is dismissed. For
        // example, with 20 messages and last visible index 19, the tip hides.
        findViewById<RecyclerView>(R.id.chat_recycler_view).setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        if (layoutManager.findLastVisibleItemPosition() == mAdapter.getMessagesCount() - 1) {
                            findViewById<FrameLayout>(R.id.chat_new_msg_tip).visibility = View.GONE
                        }
                    }

                }
            }
        })

        findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //Do nothing.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text keeps the send button disabled, which matches the blank
                // check in the IME handler above.
                findViewById<Button>(R.id.chat_send_btn).isEnabled = s != null && !s.isBlank()
            }

            override fun afterTextChanged(s: Editable?) {
                //Do nothing.
            }

        })
    }

    private fun initConfig() {
        // A new ChatViewImp is created for every presenter. The un-attention flag is set before
        // start().
        mPresenter = ChatPresenter(ChatViewImp(), mIdentify, TIMConversationType.C2C,mSource)
        if(SOURCE_OF_UN_ATTENTION_CONVERSATION_LIST == mSource) {
            mPresenter.setFromUnAttention(true)
        }
        mPresenter.start()
    }

    /**
     * Keeps at most 12 characters and adds "..."; for example, a 15-character name shows its first
     * 12 characters followed by "...", while a 12-character name is unchanged.
     */
    private fun getShowNick(nickName:String):String {
        return if(nickName.length > 12) {
            nickName.substring(0,12)+"..."
        } else {
            nickName
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_txt -> {
                finish()
            }
            R.id.right_txt -> {
                showMoreMenu()
            }
            R.id.chat_switch_panel_btn -> {
                // When the panel is already open, the panel switches between emoticons and
                // keyboard. Otherwise the list scrolls to the latest message, the touch mask
                // appears and the emoticon panel opens.
                if (findViewById<EmoticonPanel>(R.id.chat_emo_panel).isPanelShow()) {
                    findViewById<EmoticonPanel>(R.id.chat_emo_panel).switchPanel(findViewById<EditTextCursorWatcher>(R.id.chat_edit_view))
                } else {
                    findViewById<RecyclerView>(R.id.chat_recycler_view).scrollToPosition(mAdapter.getMessagesCount() - 1)
                    // The mask sits over the message list; tapping it calls hideEmoPanel.
                    findViewById<View>(R.id.chat_input_mask).visibility = View.VISIBLE
                    findViewById<EmoticonPanel>(R.id.chat_emo_panel).showEmoPanel()
                }
                ReportManager2.send("", operModule = "", operId = "", culpritIdentID = mIdentify)
            }
            R.id.chat_select_pic_btn -> {
                // Closes an open panel before the picker. The launch goes through the same
                // SendCheckRun gate as text sending, and request code 101 is matched in
                // onActivityResult.
                if (findViewById<EmoticonPanel>(R.id.chat_emo_panel).isPanelShow()) {
                    findViewById<EmoticonPanel>(R.id.chat_emo_panel).hidePanel()
                }
                checkExam {
                    PickerActivity.launch(this, 101, 0, 9)
                }
                ReportManager2.send("", operModule = "", operId = "", culpritIdentID = mIdentify)
            }
            R.id.chat_edit_view -> {
                // Forces touch focus on the edit box before asking the panel to show the keyboard,
                // and also scrolls to the latest message and shows the mask.
                findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).apply {
                    this.isFocusableInTouchMode = true
                    this.requestFocus()
                    this.requestFocusFromTouch()
                }
                findViewById<RecyclerView>(R.id.chat_recycler_view).scrollToPosition(mAdapter.getMessagesCount() - 1)
                findViewById<View>(R.id.chat_input_mask).visibility = View.VISIBLE
                findViewById<EmoticonPanel>(R.id.chat_emo_panel).showImmPanel(findViewById<EditTextCursorWatcher>(R.id.chat_edit_view)
                )
            }
            R.id.chat_send_btn ->{
                doSend()
            }
            R.id.chat_input_mask -> {
                hideEmoPanel()
            }
            R.id.chat_new_msg_tip -> {
                findViewById<FrameLayout>(R.id.chat_new_msg_tip).visibility = View.GONE
                findViewById<RecyclerView>(R.id.chat_recycler_view).scrollToPosition(mAdapter.getMessagesCount() - 1)
            }
        }
    }

    /**
     * Wraps an action in SendCheckRun with argument 4. Whether and when the action runs is decided
     * inside SendCheckRun.
     */
    private fun checkExam(function: () -> Unit) {
        SendCheckRun(this, 4) { function() }
    }

    /**
     * The report is sent on every attempt, before the gate decides whether sending goes ahead.
     */
    private fun doSend() {
        val textResourceId = if (BoodoDanmakuConfig.danmakuSwitch.isEnabled()) "" else ""
        ReportManager2.send("", operModule = "", operId = "", resourceType = textResourceId)
        checkExam {
            sendMsgWithoutCheck()
        }
    }

    /**
     * Only runs once the gate allows it. Non-empty text becomes a message with a single text
     * element. The box is cleared in every case, so text left behind by a blocked gate remains in
     * the box.
     */
    private fun sendMsgWithoutCheck() {
        if (!TextUtils.isEmpty(this.findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).text)) {
            val timMessage = TIMMessage()
            val messageNodeText = TIMTextElem()
            messageNodeText.setText(findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).text.toString())
            timMessage.addElement(messageNodeText)
            mPresenter.sendMessage(timMessage)
        }
        findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).setText("")
    }

    /**
     * Closing the panel always resets the toggle to the smile icon, which also refreshes the red
     * dot.
     */
    private fun hideEmoPanel() {
        findViewById<View>(R.id.chat_input_mask).visibility = View.GONE
        findViewById<EmoticonPanel>(R.id.chat_emo_panel).hidePanel()
        setChatSwitchPanelBtnImageResource(R.drawable.chat_smile_icon)
    }

    private fun setChatSwitchPanelBtnImageResource(resourceId: Int) {
        // The toggle state is derived from which icon is set, so the red dot can only appear while
        // the smile icon is shown.
        mEmojiPanelSmileShow = resourceId == R.drawable.chat_smile_icon
        findViewById<ImageButton>(R.id.chat_switch_panel_btn)?.apply {
            this.setImageResource(resourceId)
        }
        refreshPanelSmileReddot()
    }

    private fun refreshPanelSmileReddot() {
        findViewById<ImageView>(R.id.chat_emoji_reddot)?.apply {
            setVisibility(mEmojiPanelSmileShow && mShowSmileReddot)
        }
    }

    /**
     * Created on first use and reused afterwards, so later menu changes must be applied to this
     * same instance.
     */
    private var moreMenuDialog: ChatMoreMenuDialog? = null

    private fun showMoreMenu() {
        if (moreMenuDialog == null) {
            moreMenuDialog = ChatMoreMenuDialog(this).also {
                // If the profile has already arrived, the extra item is added at creation.
                // Otherwise onUserProfileUpdate adds it to the existing dialog.
                if(mCanShield) {
                    it.showOtherItem()
                }
                it.listener = ChatMoreMenuListener(this)
            }
        }
        moreMenuDialog?.run {
            // The blacklist state is read each time the menu opens, so the first item shows block
            // or cancel-block to match it.
            if(mPresenter.isInBlackList) {
                setFirstItemData(R.drawable.chat_more_menu_block_item_icon, R.string.chat_more_menu_cancel_block_item_txt)
            } else {
                setFirstItemData(R.drawable.chat_more_menu_block_item_icon, R.string.chat_more_menu_block_item_txt)
            }
            show()
        }
    }

    /**
     * A property initializer, so the callback exists before onCreate calls initView, which
     * attaches it.
     */
    private val mEmoPanelCallback = ChatEmoticonPanelCallback()

    inner class ChatEmoticonPanelCallback : EmoticonPanelCallback {

        // Inserts emoticon content at the edit box cursor rather than at the end.
        override fun onAppendContent(content: Editable) {
            StringOptimizer.obtainStringBuilder().append("[ChatEmoticonPanelCallback] onAppendContent. content=")
                .append(content)
                .let {
                    StringOptimizer.recycleStringBuilder(it)
                    LogUtil.info(TAG, it.toString())
                }
            findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).appendTextWithCursor(content)
        }

        override fun onDelBtnClick() {
            LogUtil.info(TAG, "[ChatEmoticonPanelCallback] onDelBtnClick.")
            // Sends a synthetic DEL key-down, so deletion behaves like the keyboard backspace at
            // the cursor.
            findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }

        override fun onSwitchPanel(immShow: Boolean) {
            // While the keyboard shows, the toggle offers the smile icon; while the emoticon panel
            // shows, it offers the keyboard icon.
            setChatSwitchPanelBtnImageResource(if (immShow) R.drawable.chat_smile_icon else R.drawable.chat_keyboard_icon)
        }
    }

    /**
     * The presenter's view callbacks; each method turns presenter output into adapter or view
     * updates.
     */
    inner class ChatViewImp : ChatView {

        override fun showBlockedTip(show: Boolean) {
            if (show) {
                findViewById<TextView>(R.id.chat_tips).run {
                    text = getString(R.string.chat_ignore_tips)
                    visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.chat_tips).run {
                    visibility = View.GONE
                }
            }
        }

        override fun showDraft(draft: TIMMessageDraft) {
            // Only the first draft element is restored, and only when it is text; other drafts
            // leave the box unchanged.
            if(draft.elems.size > 0) {
                val elem = draft.elems[0]
                if(elem is TIMTextElem) {
                    findViewById<EditTextCursorWatcher>(R.id.chat_edit_view).setText(elem.text)
                }
            }
        }

        override fun onReceiveMessage(message: TIMMessage) {
            // Scrolls only when the adapter reports that it took the message.
            if(mAdapter.addMessage(message)) {
                findViewById<RecyclerView>(R.id.chat_recycler_view).scrollToPosition(mAdapter.getMessagesCount() - 1)
            }
        }

        /**
         * The bottom check runs before the new message is added, so count−1 is the previous last
         * item. For example, with 10 messages and last visible index 9, the list appends and
         * scrolls; otherwise it appends and updates the new-message tip.
         */
        override fun onSendMessage(message: TIMMessage) {
            val layoutManager = findViewById<RecyclerView>(R.id.chat_recycler_view).layoutManager
            if (layoutManager is LinearLayoutManager) {
                if (layoutManager.findLastVisibleItemPosition() == mAdapter.getMessagesCount() - 1) {
                    mAdapter.addMessage(message)
                    findViewById<RecyclerView>(R.id.chat_recycler_view).scrollToPosition(mAdapter.getMessagesCount() - 1)
                } else {
                    mAdapter.addMessage(message)
                    var messageCount = 1
                    if (findViewById<FrameLayout>(R.id.chat_new_msg_tip).isVisible()) {
                        // A visible tip showing 3 becomes 4. Unparsable text counts as 0, so it
                        // becomes 1. A hidden tip starts at 1.
                        messageCount = findViewById<TextView>(R.id.chat_new_msg_count).text.toString().toIntOrNull() ?: 0
                        messageCount++
                    }

                    findViewById<FrameLayout>(R.id.chat_new_msg_tip).visibility = View.VISIBLE
                    // Counts above 90 use the big background, so 90 still uses the small one and
                    // 91 uses the big one.
                    findViewById<FrameLayout>(R.id.chat_new_msg_tip).background = if (messageCount > 90) {
                        resources.getDrawable(R.drawable.chat_new_msg_big_icon)
                    } else {
                        resources.getDrawable(R.drawable.chat_new_msg_small_icon)
                    }
                    findViewById<TextView>(R.id.chat_new_msg_count).text = messageCount.toString()
                }
            }
        }

        /**
         * A fresh load jumps to the latest message. A load-more keeps the current position.
         */
        override fun onMessageDataBack(success: Boolean, messages: List<TIMMessage>, isEnd: Boolean, isLoadMore: Boolean) {
            mAdapter.onMessageDataBack(success, messages, isEnd, isLoadMore)
            if(!isLoadMore) {
                findViewById<RecyclerView>(R.id.chat_recycler_view).scrollToPosition(mAdapter.getMessagesCount() - 1)
            }
        }

        override fun onRemoveMessage(message: TIMMessage) {
            mAdapter.removeMessage(message)
        }

        /**
         * Only the peer's profile updates the title, medal and menu state; the user's own profile
         * only reaches the adapter.
         */
        override fun onUserProfileUpdate(profile: TIMUserProfile, isSelf: Boolean) {
            mAdapter.onUserProfileUpdate(profile, isSelf)
            if(!isSelf) {
                try {
                    // Custom info values are cast to ByteArray, and a missing key gives an empty
                    // string. Any failure, such as a failed cast, clears all three medal fields
                    // together.
                    mMedalId = String((profile.customInfo["MedalID"] ?: "".toByteArray()) as ByteArray)
                    mMedalIcon = String((profile.customInfo["Medal"] ?: "".toByteArray()) as ByteArray)
                    mMedalDetail = String((profile.customInfo["MedalUrl"] ?: "".toByteArray()) as ByteArray)
                } catch (th: Throwable) {
                    LogUtil.warn(TAG, "get medal info failed.", th)
                    mMedalId = ""
                    mMedalIcon = ""
                    mMedalDetail = ""
                }

                // An empty nickname falls back to the profile identifier.
                mNickName = profile.nickName
                if(mNickName.isEmpty()) {
                    mNickName = profile.identifier
                }

                findViewById<UserNameView>(R.id.center_txt).setUserInfo(UserNameView.UserInfo2(getShowNick(mNickName),
                        mMedalIcon,mMedalDetail,mIdentify,this@ChatActivity))
                exposureMedal()
                // A missing "Offcial" value defaults to "0". Only the exact string "1" turns
                // mCanShield off.
                mCanShield = String((profile.customInfo["Offcial"] ?: "0".toByteArray()) as ByteArray).let {
                    it != "1"
                }
                // Only adds the item to an already created dialog. When mCanShield becomes false,
                // an existing dialog is not changed here.
                if(mCanShield) {
                    moreMenuDialog?.also {
                        it.showOtherItem()
                    }
                }
            }
        }
    }

    /**
     * A null message gives empty strings and DEFAULT_TYPE. Otherwise only element 0 decides the
     * type and content.
     */
    fun toReportMessage(msg: TIMMessage?): ChatItemMessageReportData {
        var userName = ""
        var type: Int = ChatItemMessageReportData.DEFAULT_TYPE
        var content: String = ""
        var time: String = ""
        if (msg != null) {
            val messageNode = msg.getElement(0)
            userName = msg.sender ?: ""
            type = when (messageNode) {
                is TIMTextElem -> {
                    ChatItemMessageReportData.TEXT_TYPE
                }
                is TIMImageElem -> {
                    ChatItemMessageReportData.IMAGE_TYPE
                }
                else -> {
                    ChatItemMessageReportData.DEFAULT_TYPE
                }
            }
            when (messageNode) {
                is TIMTextElem -> {
                    content = messageNode.text
                }
                is TIMImageElem -> {
                    // The content is the URL of the Original-type image. If several match, the
                    // last one wins. Other element types leave the content empty.
                    for (timImage in messageNode.imageList){
                        if (timImage.type == TIMImageType.Original){
                            content = timImage.url
                        }
                    }
                }
            }
            // The message timestamp is in seconds and is multiplied by 1000 to milliseconds for
            // formatting.
            time = TimeUtils.formatTime(msg.timestamp()*1000, "yyyy-MM-dd HH:mm:ss")
        }
        return ChatItemMessageReportData().apply {
            this@apply.author = userName
            this@apply.type = type
            this@apply.content = content
            this@apply.time = time
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Matches request code 101 used by the picker launch. Results that are not RESULT_OK
            // are ignored.
            101 -> {
                if (Activity.RESULT_OK == resultCode) { //success
                    val pickType = data?.getIntExtra("keyPickerType", -1)
                    val selectedList = data?.getStringArrayListExtra("keySelectedFiles")
                    // A missing picker type (-1) or any type other than 0 is logged and nothing is
                    // sent.
                    if (pickType == null || pickType != 0) {
                        LogUtil.error(TAG, "selected from an invalid picker")
                        return
                    }
                    selectedList?.also {
                        // Each selected path becomes its own message with one image element, sent
                        // in list order.
                        it.forEach {
                            val timMessage = TIMMessage()
                            val img = TIMImageElem()
                            //gif 图片通过反射强制设置 imageFormat
                            if(it.endsWith(".gif")) {
                                val imageFormatField = TIMImageElem::class.java.getDeclaredField("imageFormat")
                                imageFormatField.isAccessible = true
                                imageFormatField.set(img, 2)
                            }
                            img.path = it
                            timMessage.addElement(img)
                            // Logs the format the element ends up with after the reflective write.
                            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder().append("imageFormat = ").append(img.imageFormat.toString()).let {
                                StringOptimizer.recycleStringBuilder(it)
                                it.toString()
                            })
                            mPresenter.sendMessage(timMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports a tap using the current medal ID, which onUserProfileUpdate may have replaced.
     */
    override fun onMedalClick() {
        ReportManager2.send("", operModule = "", operId = "", actionType = mMedalId, exposure = "")
    }

    /**
     * A blank ID is never reported, and a repeat of the last reported ID is skipped. The field is
     * not reset in initData, so the same medal in a conversation opened through onNewIntent is not
     * reported again.
     */
    private fun exposureMedal() {
        if(mMedalId.isNotBlank() && mMedalId != mExposuredMedalId) {
            ReportManager2.send("", operModule = "", operId = "", actionType = mMedalId, exposure = "")
            mExposuredMedalId = mMedalId
        }
    }

    override fun getDurationReportPageId(): String = "264"

    /**
     * No extra data is returned when the screen was opened from a user profile; every other source
     * returns a one-entry map.
     */
    override fun getDurationReportExt(): Map<String, String>? = if(mSource == SOURCE_OF_USER_PROFILE) null else mapOf("" to "1")

    override fun getPageId(): String = "169"

    /**
     * ext1 carries the numeric source code, ext2 is "1" only when the peer is followed, and toUin
     * is the peer identifier.
     */
    override fun getPvParam(): PvExposureParam {
        val entranceId = mSource.toString()
        val identify = mIdentify
        val is_follow = if(ChatAttentionUtil.isAttention(mIdentify))"1" else ""
        return PvExposureParam(operObjId = "10067", ext1 = entranceId, ext2 = is_follow, toUin = identify)
    }
}
