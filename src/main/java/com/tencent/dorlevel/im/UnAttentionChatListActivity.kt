/*
 * Lists the chat conversations that pass the un-attention filter and keeps that list in step with
 * new messages and deletions. initData reads the conversation list on a background thread, records
 * every peer id and passes the filtered list to the view model's LiveData. The observer set in
 * initViewModel fills the adapter, then fetches profiles for the recorded ids. Incoming messages
 * from MessageEventObservable and DeleteChatMessageEvent posts on RxBus update rows in place.
 * Tapping a row opens a chat, and a long press offers deletion.
 */
package com.tencent.dorlevel.im

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.chat.message.event.MessageEventObservable
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.ext.message.TIMManagerExt
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.attention.ChatItemBinder
import com.tencent.dorlevel.im.chat.ConversationAdapter
import com.tencent.dorlevel.im.conversation.ChatData
import com.tencent.dorlevel.im.conversation.ConversationUtils
import com.tencent.dorlevel.im.conversation.UnAttentionChatViewModel
import com.tencent.dorlevel.im.ChatUserProfileCache
import com.tencent.dorlevel.message.im.ChatActivity
import com.tencent.dorlevel.msgCenter.ChatListEvent
import com.tencent.dorlevel.msgCenter.ConversationDeleteEvent
import com.tencent.dorlevel.msgCenter.DeleteChatMessageEvent
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.sendReport
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.OnViewLongClickListener
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_un_attention_chat_list.*
import java.util.Observer
import kotlin.properties.Delegates

class UnAttentionChatListActivity : BaseActivity(), View.OnClickListener {
    companion object {

    }

    /**
     * Registered in initObserver and removed in onDestroy, so the same instance must be kept for
     * deleteObserver to match it.
     */
    private var observer: Observer? = null
    private var adapter: ConversationAdapter<ChatData>? = null
    /**
     * Peer ids of every conversation the SDK returns, not only the filtered ones. initData fills
     * it on the background thread, and the LiveData observer reads it to fetch profiles.
     */
    private var identifies = ArrayList<String>()
    /**
     * Delegates.notNull throws on any read before initViewModel assigns it, which is why
     * initViewModel runs before initData in onCreate.
     */
    private var viewModel: UnAttentionChatViewModel by Delegates.notNull()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.activity_un_attention_chat_list)

        // The adapter is created here, and the later init steps reach it through adapter?, so
        // running them first would quietly skip their adapter updates.
        initView()

        initViewModel()

        initObserver()

        initData()
    }

    private fun initView() {
        center_txt.text = getString(R.string.chat_un_attention_title)
        error_view.setErrorType(5)

        left_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_title_bar_back, 0, 0, 0)
        left_txt.setOnClickListener(this)


        adapter = ConversationAdapter(this)
        chat_list.adapter = adapter
        chat_list.layoutManager = LinearLayoutManager(this)

        adapter?.setOnViewClickListener(object : OnViewClickListener {
            override fun onViewClick(view: View, data: BaseData, position: Int) {
                if (data !is ChatData) {
                    return
                }

                // Only a non-empty identify opens the chat and sends the report; an empty one is
                // just logged.
                if (data.identify.isNotEmpty()) {
                    ChatActivity.openChatActivity(
                        this@UnAttentionChatListActivity,
                        data.identify,
                        data.name,
                        data.medalId,
                        data.medalIconUrl,
                        data.medalDetailUrl,
                        3
                    )

                    ReportManager2.sendReport(
                        pageId = "",
                        operModule = "",
                        operId = "",
                        operObjType = "",
                        toUin = data.identify,
                        ext1 = data.unreadNum.toString()
                    )
                } else {
                    LogUtil.instance.debug(ClassNameUtils.getClassName(this),
                        "identify = ${data.identify}")
                }

                // The unread count is cleared and the row redrawn in both branches, so a row with
                // an empty identify also loses its count.
                data.unreadNum = 0
                adapter?.notifyItemChanged(position)
            }
        })

        adapter?.mOnViewLongClickListener = object : OnViewLongClickListener {
            override fun onLongClickListener(view: View, data: BaseData, position: Int, location: IntArray) {
                // Presses whose location array holds fewer than two entries are ignored, and no
                // dialog is shown.
                if (location.size < 2) {
                    return
                }
                showDeleteDialog(view, data, position)
            }
        }
    }

    private fun showDeleteDialog(view: View, data: BaseData, position: Int) {
        // The block is handed to ChatItemBinder as the delete action for this view. The posted
        // event carries the row's unread count, or 0 when data is not a ChatData.
        ChatItemBinder.ChatInfoUpdater.bindDeleteAction(view, data) {
            LogUtil.instance.debug(ClassNameUtils.getClassName(this@UnAttentionChatListActivity),
                "delete chat item at unAttentionList ")
            RxBus.instance.post(ConversationDeleteEvent(
                type = ConversationDeleteEvent.defaultType(),
                unReadNum = (data as? ChatData)?.unreadNum ?: 0,
                deleteSource = ConversationDeleteEvent.defaultSource())
            )
            RxBus.instance.post(ChatListEvent(true, null))

            // Removal uses the position captured at long press, and the error view replaces the
            // list once the list is empty.
            adapter?.removeAdapterDataItem(position)
            if (adapter?.getAdapterDataList()?.isEmpty() == true) {
                showErrorView()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.left_txt -> finish()
            else -> return
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(UnAttentionChatViewModel::class.java)

        lifecycle.addObserver(viewModel)

        // A null or empty list is ignored here, because initData already shows the error view when
        // its filtered list is empty.
        viewModel.conversations.observe(this, androidx.lifecycle.Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            showContentView()
            adapter?.resetAdapterData(it)
            // updateChatInfo runs twice: right away below with the profiles already cached, and
            // again after the fetch stores new profiles in ChatUserProfileCache. Failures other
            // than UserProfileException end without a log.
            ChatItemBinder.ChatInfoUpdater.fetchUserProfiles(identifies)
                ?.subscribe({ profiles ->
                    profiles.forEach { userProfile ->
                        ChatUserProfileCache.add(userProfile.identifier, userProfile)
                    }
                    ChatItemBinder.ChatInfoUpdater.updateChatInfo(it, adapter)
                }) { throwable ->
                    if (throwable is UserProfileException) {
                        LogUtil.instance.error(ClassNameUtils.getClassName(this@UnAttentionChatListActivity),
                            "get user profile failed. code = ${throwable.code}, desc = ${throwable.desc}")
                    }
                }?.apply {
                    // When the fetch returns null, nothing is subscribed or tracked.
                    addDisposable(this)
                }

            ChatItemBinder.ChatInfoUpdater.updateChatInfo(it, adapter)
        })
    }

    private fun initObserver() {
        // Only TIMMessage payloads from MessageEventObservable are handled. The conversation is
        // added only when ConversationUtils reports its identify as effective and it is not an
        // attention chat.
        observer = Observer { observable, obj ->
            if (observable is MessageEventObservable && obj is TIMMessage) {
                showContentView()
                val chatInfo = ChatData(obj.conversation)
                if (ConversationUtils.INSTANCE.isEffectiveConversation(chatInfo.identify) && !chatInfo.attention) {
                    ChatItemBinder.ChatInfoUpdater.bindChatData(adapter, chatInfo)
                    ChatItemBinder.ChatInfoUpdater.updateProfile(chatInfo, adapter)?.apply { addDisposable(this) }
                }
            }
        }

        MessageEventObservable.instance.addObserver(observer)

        // Deletion events are received on the main thread, and each one refreshes every current
        // row through updateChatInfo.
        val oo = RxBus.instance.toFlowable(DeleteChatMessageEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter?.getAdapterDataList()?.also {
                    ChatItemBinder.ChatInfoUpdater.updateChatInfo(it, adapter)
                }
            }

        addDisposable(oo)
    }

    private fun initData() {
        // identifies is filled before onSuccess, so it is complete when the main-thread LiveData
        // observer reads it.
        val oo = Single.create<ArrayList<ChatData>> {
            val conversations = TIMManagerExt.getInstance().conversationList
            conversations.forEach {
                identifies.add(it.peer)
            }

            it.onSuccess(ConversationUtils.INSTANCE.getUnAttentionConversations(conversations))
        }
            .subscribeOn(ThreadManager2.Schedulers.background)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            // An empty filtered list shows the error view instead of updating the LiveData.
            if (it.isNotEmpty()) {
                viewModel.conversations.value = it
            } else {
                showErrorView()
            }
        }) {
            // Failures are only logged, and the views keep their current visibility.
            LogUtil.instance.debug(ClassNameUtils.getClassName(this@UnAttentionChatListActivity), "init Data fail")
        }

        addDisposable(oo)
    }

    private fun showErrorView() {
        error_view.visibility = View.VISIBLE
        chat_list.visibility = View.GONE
    }

    private fun showContentView() {
        error_view.visibility = View.GONE
        chat_list.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the observer added in initObserver so later messages no longer reach this
        // activity's adapter.
        MessageEventObservable.instance.deleteObserver(observer)
    }
}
