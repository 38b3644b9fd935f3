/*
 * Backs a RecyclerView chat list with one list of IM messages, ordered oldest first, with an
 * optional loading placeholder at index 0 when older history remains. Each message's view type
 * comes from its first element, and custom elements are told apart by the "msgType" field of their
 * JSON payload. When the placeholder is bound, the adapter posts a ChatEvent asking for older
 * messages. The host answers through onMessageDataBack, which prepends the page and clears the
 * loading flag. New messages are appended at the bottom through addMessage, and profile updates
 * redraw every row.
 */
package com.tencent.dorlevel.message.im

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserProfile
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.chat.event.ChatEvent
import com.tencent.dorlevel.message.im.status.BaseMsgViewHolder
import com.tencent.dorlevel.message.im.status.LoadingViewHolder
import com.tencent.dorlevel.message.im.status.MsgViewHolderFactory
import org.json.JSONException
import org.json.JSONObject

class ChatAdapter : RecyclerView.Adapter<BaseMsgViewHolder>() {

    /**
     * Index 0 may hold the loading placeholder rather than a real message, so code that wants the
     * oldest real message must skip it.
     */
    private var data: ArrayList<TIMMessage> = ArrayList()

    /**
     * Chosen per row by the message's isSelf flag in onBindViewHolder and may still be null when
     * binding happens.
     */
    private var mSelfProfile: TIMUserProfile? = null
    private var mOppositeProfile: TIMUserProfile? = null

    /**
     * Set by loadMore and cleared only in onMessageDataBack, whether or not that call succeeds, so
     * one history request is in flight at a time.
     */
    private var mIsLoadingMore = false
    private var mIsEnd = true

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {

        if (position >= data.size) {
            throw (IndexOutOfBoundsException("get item type error. position = $position, data.size = ${data.size}"))
        }

        // Only the first element decides the type, so a message mixing text and image is shown as
        // whichever comes first.
        when (data[position].getElement(0).type) {
            TIMElemType.Text -> return MSG_TYPE_TEXT
            TIMElemType.Image -> return MSG_TYPE_IMAGE
            TIMElemType.Custom -> {

                // The custom msgType "10000" maps to an operation row and "loading" to the
                // placeholder; any other string, including "" for unparsable payloads, falls
                // through to unknown.
                val nType = getCustomMsgType(data[position])
                when (nType) {
                    "10000" -> return MSG_TYPE_OPERATION
                    "loading" -> return MSG_TYPE_LOADING
                }

                return MSG_TYPE_UNKNOWN
            }
            else -> {
            }
        }

        return MSG_TYPE_UNKNOWN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMsgViewHolder {
        return when (viewType) {
            MSG_TYPE_TEXT -> MsgViewHolderFactory.createTextMsgViewHolder(parent)
            MSG_TYPE_IMAGE -> MsgViewHolderFactory.createImageMsgViewHolder(parent)
            MSG_TYPE_OPERATION -> MsgViewHolderFactory.createOperationMsgViewHolder(parent)
            MSG_TYPE_LOADING -> MsgViewHolderFactory.createLoadingViewHolder(parent)
            else -> MsgViewHolderFactory.createUndentifiMsgViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseMsgViewHolder, position: Int) {
        if (position >= data.size) {
            throw IndexOutOfBoundsException("bind view holder error. position = $position, data.size = ${data.size}")
        }

        // A request for older history fires only when the top placeholder is bound, which happens
        // when the user scrolls to the top.
        if (position == 0) {
            if (LoadingViewHolder.isLoadingData(data[0])) {
                if (!mIsLoadingMore) {
                    loadMore()
                }
            }
        }

        val profile = if (data[position].isSelf) mSelfProfile else mOppositeProfile
        holder.bind(data[position], position, needShowTime(position), profile)
    }

    /**
     * The return inside the inline forEach leaves loadMore itself, so only the first
     * non-placeholder message, the oldest one loaded, is posted.
     */
    private fun loadMore() {

        mIsLoadingMore = true

        data.forEach {
            if (!LoadingViewHolder.isLoadingData(it)) {

                // event type 3: request older messages before this one
                RxBus.post(ChatEvent(3, it))

                return
            }
        }
    }

    /**
     * 判断position位置的data是否需要展示时间，时间间隔5分钟
     */
    private fun needShowTime(position: Int): Boolean {
        // Row 0 always shows a time, and later rows show one when the gap to the previous row is
        // at least 300 timestamp units; for example, 1000 then 1300 shows it, but 1000 then 1299
        // does not.
        return position >= data.size || position - 1 < 0
                || (data[position].timestamp() - data[position - 1].timestamp() >= 5 * 60)
    }

    fun onMessageDataBack(success: Boolean, messages: List<TIMMessage>, isEnd: Boolean, isLoadMore: Boolean) {
        this.mIsEnd = isEnd

        if (success) {
            if (data.size > 0) {
                // The old placeholder is removed first so the new page is inserted above the real
                // messages rather than above the placeholder.
                if (LoadingViewHolder.isLoadingData(data[0])) {
                    data.removeAt(0)
                    notifyItemRemoved(0)
                }
            }
            // Each message is inserted at index 0, so the page ends up in reverse of its given
            // order; [m1, m2, m3] becomes m3, m2, m1 at the top.
            messages.forEach {
                data.add(0, it)
            }
            notifyItemRangeInserted(0, messages.size)

            // A fresh placeholder goes back on top only while more history exists, so the next
            // scroll to the top can trigger loadMore again.
            if (!isEnd) {
                data.add(0, LoadingViewHolder.createLoadingData())
                notifyItemInserted(0)
            }
        }

        mIsLoadingMore = false
    }

    fun onUserProfileUpdate(profile: TIMUserProfile, isSelf: Boolean) {
        if (isSelf) {
            this.mSelfProfile = profile
        } else {
            this.mOppositeProfile = profile
        }

        // A full refresh, because any row may show the changed profile.
        this.notifyDataSetChanged()
    }

    /**
     * 添加一条消息。
     * @return
     * true: 表示列表结构被改变， 需要刷新消息列表的回话；
     * false: 表示已经添加过了本条消息，本次操作不会改变消息列表结构。
     */
    fun addMessage(message: TIMMessage) : Boolean {

        var result = false

        // indexOf relies on TIMMessage equality; a message already present is only rebound, for
        // example after its send status changes.
        val pos = data.indexOf(message)
        if (pos >= 0) {
            notifyItemChanged(pos)
        } else {
            data.add(message)
            notifyItemInserted(data.size - 1)
            result =  true
        }

        return result
    }

    fun removeMessage(message: TIMMessage) {
        val pos = data.indexOf(message)
        if (pos >= 0) {
            data.remove(message)
            notifyItemRemoved(pos)
            // Rebinds the row that slid into pos so its time header is recomputed against its new
            // neighbour.
            notifyItemChanged(pos)
        }
    }

    fun getMessagesCount() = data.size

    fun getLastNMessages(count : Int) : ArrayList<TIMMessage> {

        // A count above the size is clamped, and a negative count gives an empty range and an
        // empty list.
        val resultSize = if (count > data.size) data.size else count

        val result = ArrayList<TIMMessage>()
        for (i in data.size - resultSize until data.size) {
            val message = data.getOrNull(i) ?: TIMMessage()
            result.add(message)
        }

        return result
    }

    companion object {

        /**
         * These ids just need to be distinct, since getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        private const val MSG_TYPE_UNKNOWN    = 3
        private const val MSG_TYPE_TEXT       = 1
        private const val MSG_TYPE_IMAGE      = 2
        private const val MSG_TYPE_OPERATION  = 4 // operation message
        private const val MSG_TYPE_LOADING    = 5

        /**
         * Returns "" when the first element is not custom, has no msgType, or its payload is not
         * JSON.
         */
        fun getCustomMsgType(message: TIMMessage): String {
            var nType = ""

            // as? yields null for non-custom first elements, which leaves the default "".
            val customElem = message.getElement(0) as? TIMCustomElem
            if (customElem != null) {

                val customStr = customElem.data.toString(charset = Charsets.UTF_8)

                val jsonData = try { JSONObject(customStr) } catch (e: JSONException) { null }
                nType = jsonData?.optString("msgType") ?: ""
            }

            return nType
        }

        /**
         * The "detail" field holds JSON as a string and is parsed a second time; for example,
         * {"detail":"{\"a\":1}"} returns {"a":1}. An empty or invalid detail, or a non-custom
         * element, gives an empty object.
         */
        fun getCustomMsgData(message: TIMMessage): JSONObject {
            val customElem = message.getElement(0) as? TIMCustomElem
            if (customElem != null) {

                val customStr = customElem.data.toString(charset = Charsets.UTF_8)

                val detail = JSONObject(customStr).optString("detail")
                if (!TextUtils.isEmpty(detail)) {
                    return try { JSONObject(detail) } catch (e: JSONException) { JSONObject() }
                }
            }

            return JSONObject()
        }
    }
}
