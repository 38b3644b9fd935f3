package com.tencent.dorlevel.message.im.status

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.im.model.utils.TimeUtils
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserProfile

/**
 * One row of the chat list (layout chat_msg_item): an optional time line, a center panel for
 * rows without a side (loading), and a left and a right panel (avatar + message container) for
 * the other user's and the user's own messages. MsgViewHolderFactory puts the same bubble layout
 * into both containers; bind shows the side of the message and hands its bubble to the subclass.
 * A long press opens the subclass's message menu; while it is open the bubble is drawn selected.
 */
abstract class BaseMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val mMsgTime: TextView = itemView.findViewById(R.id.chat_item_time)
    protected val mCenterPanel: FrameLayout = itemView.findViewById(R.id.chat_item_center_panel)
    protected val mLeftPanel: View = itemView.findViewById(R.id.chat_item_left_panel)
    protected val mRightPanel: View = itemView.findViewById(R.id.chat_item_right_panel)
    private val mLeftAvatar: SimpleDraweeView = itemView.findViewById(R.id.chat_item_left_avatar)
    private val mRightAvatar: SimpleDraweeView = itemView.findViewById(R.id.chat_item_right_avatar)
    private val mLeftMsg: FrameLayout = itemView.findViewById(R.id.chat_item_left_msg)
    private val mRightMsg: FrameLayout = itemView.findViewById(R.id.chat_item_right_msg)

    private var mMessage: TIMMessage? = null
    private var mPosition = 0
    private var mMenuShowing = false

    fun bind(msg: TIMMessage, position: Int, showTime: Boolean, profile: TIMUserProfile?) {
        mMessage = msg
        mPosition = position
        initPanelVisibility()
        if (showTime) {
            mMsgTime.visibility = View.VISIBLE
            mMsgTime.text = TimeUtils.getChatTimeStr(msg.timestamp())
        } else {
            mMsgTime.visibility = View.GONE
        }
        showSystemMessage(mCenterPanel, msg, position)
        if (mLeftPanel.visibility != View.VISIBLE && mRightPanel.visibility != View.VISIBLE) {
            return
        }
        val container = if (msg.isSelf) mRightMsg else mLeftMsg
        val avatar = if (msg.isSelf) mRightAvatar else mLeftAvatar
        val faceUrl = profile?.faceUrl
        ImageLoader.load(avatar, if (faceUrl.isNullOrEmpty()) null else Uri.parse(faceUrl))
        showMsgContainer(container, msg, position)
        val bubbleView = container.getChildAt(0) ?: return
        showBubble(bubbleView, msg, position)
        showMessage(bubbleView, msg, position)
        bubbleView.setOnClickListener { onMessageClick(it, msg, position) }
        bubbleView.setOnLongClickListener { showMessageMenu(it, msg) }
    }

    /**
     * The side of the message is shown, the other side and the center panel are hidden.
     */
    open fun initPanelVisibility() {
        mCenterPanel.visibility = View.GONE
        val isSelf = mMessage?.isSelf == true
        mLeftPanel.visibility = if (isSelf) View.GONE else View.VISIBLE
        mRightPanel.visibility = if (isSelf) View.VISIBLE else View.GONE
    }

    /**
     * Keeps a gap on the side opposite the avatar, so a bubble never spans the whole row.
     */
    open fun showMsgContainer(v: View, msg: TIMMessage, position: Int) {
        val params = v.layoutParams
        if (params is RelativeLayout.LayoutParams) {
            val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, OPPOSITE_GAP_DP,
                v.resources.displayMetrics).toInt()
            if (msg.isSelf) {
                params.leftMargin = gap
            } else {
                params.rightMargin = gap
            }
            v.layoutParams = params
        }
    }

    abstract fun showMessage(bubbleView: View, msg: TIMMessage, position: Int)

    abstract fun showBubble(bubbleView: View, msg: TIMMessage, position: Int)

    abstract fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int)

    abstract fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int)

    /**
     * The items of the long-press menu; null or empty means no menu.
     */
    open fun getMessageMenuData(msg: TIMMessage): Array<String?>? = null

    open fun onMsgMenuItemClick(position: Int, content: String) {}

    fun getCurrentMessage(): TIMMessage? = mMessage

    /** True while this row's message menu is open. */
    fun isSelectMode(): Boolean = mMenuShowing

    /** Same state as isSelectMode, under the name some rows use. */
    fun inProgress(): Boolean = mMenuShowing

    private fun showMessageMenu(bubbleView: View, msg: TIMMessage): Boolean {
        val items = getMessageMenuData(msg)?.filterNotNull()
        if (items.isNullOrEmpty()) {
            return false
        }
        val menu = PopupMenu(bubbleView.context, bubbleView)
        items.forEachIndexed { index, item -> menu.menu.add(0, index, index, item) }
        menu.setOnMenuItemClickListener {
            onMsgMenuItemClick(mPosition, it.title.toString())
            true
        }
        menu.setOnDismissListener {
            mMenuShowing = false
            showBubble(bubbleView, msg, mPosition)
        }
        mMenuShowing = true
        showBubble(bubbleView, msg, mPosition)
        menu.show()
        return true
    }

    companion object {
        private const val OPPOSITE_GAP_DP = 56f
    }
}
