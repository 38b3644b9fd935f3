/*
 * Adds a collect button to the reader toolbar and keeps it visible only while the current comic is
 * not collected. onToolBarRootCreated builds the hidden button and subscribes to account events.
 * onComicInited and every login or logout event call resetCollectStatus, which asks ReadHelper for
 * the server status when logged in and clears it when logged out. A click either sends a collect
 * request or starts login, and a successful collect hides the button. The isCollected flag is
 * shared by all these paths and gates showCollect, and unbind removes the account listener.
 */
package com.tencent.dorlevel.pureReader.decorator

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import java.util.Observer

class CollectDecorator : BaseReaderDecorator(), View.OnClickListener, ReaderDecorator.InstigateCollect {

    companion object {
        private const val TAG = "CollectDecorator"
        /**
         * Both paddings are computed once, when the companion object is first initialised.
         */
        private val DRAWABLE_PADDING = ConvertUtil.dp2px(5f)
        private val LEFT_PADDING = ConvertUtil.dp2px(15f)
    }

    private var collectView: TextView? = null

    /**
     * Set from the server status, from a successful collect, or cleared on logout. showCollect
     * will not show the button while this is true.
     */
    private var isCollected = false

    /**
     * Kept so unbind can hand the same listener back to removeAccountStateListener. It is null
     * until onToolBarRootCreated has run.
     */
    private var accountChangeObserver: Observer? = null

    /**
     * Loaded lazily on first use, and the same Animation instance is reused for every later show.
     */
    private val slideRightIn: Animation by lazy {
        AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_right_in)
    }

    private val slideRightOut: Animation by lazy {
        AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_right_out)
    }

    override fun onToolBarRootCreated(rootView: RelativeLayout) {
        val context = rootView.context

        // The button starts hidden and only appears later through showCollect, once the collected
        // state is known.
        collectView = TextView(context).apply {
            val def2 = ResourceUtil.getDimenInt(R.dimen.pure_reader_collect_btn_width)
            val def3 = ResourceUtil.getDimenInt(R.dimen.pure_reader_collect_btn_height)
            val params = RelativeLayout.LayoutParams(def2, def3)
            gravity = Gravity.END

            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.topMargin = ResourceUtil.getDimenInt(R.dimen.pure_reader_collect_btn_top_margin)
            layoutParams = params

            gravity = Gravity.CENTER_VERTICAL
            setBackgroundResource(R.drawable.collect_bg)
            compoundDrawablePadding = DRAWABLE_PADDING
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_read_collect, 0, 0, 0)
            leftPadding = LEFT_PADDING
            textResource = R.string.read_collection_comic
            textColor = Color.WHITE
            textSize = 13f
        }.also { it.setVisibility(false) }

        rootView.addView(collectView)
        collectView?.setOnClickListener(this)
        // Registration happens only after the view exists, so account events never reach a null
        // collectView through this path. Each call replaces the stored observer.
        registerAccountChangeObserver()
    }

    override fun onComicInited() {
        super.onComicInited()

        resetCollectStatus(AccountUtil.isLogin())
    }

    private fun registerAccountChangeObserver() {
        accountChangeObserver = GlobalEventManager.addAccountStateListener {
            // Other account state types are ignored, since only login and logout change whether
            // the status can be fetched.
            if (it.type == GlobalEventManager.AccountStateType.LOGIN
                    || it.type == GlobalEventManager.AccountStateType.LOGOUT) {
                resetCollectStatus(AccountUtil.isLogin())
            }
        }
    }

    private fun resetCollectStatus(isLogIn: Boolean) {
        LogUtil.debug(TAG, "resetCollectStatus, isLogIn=$isLogIn")
        if (isLogIn) {
            // With no viewModel yet, nothing is fetched and the button keeps its current state.
            viewModel?.let {
                ReadHelper.getInstance(readerActivity).getComicCollectStatus(it.comicId, object : ReaderCallback<GetComicCollectStatusRspElement> {
                    override fun onSuccess(data: GetComicCollectStatusRspElement) {
                        LogUtil.debug(TAG, "getComicCollectStatus, data=${data.status}")
                        // Any status value other than 1 counts as not collected.
                        isCollected = data.status == 1
                        // Status 1 with the button shown hides it. Status 1 with the button hidden
                        // falls into the else branch, where showCollect does nothing because
                        // isCollected is already true. Any other status shows the button.
                        if (isCollected && collectView?.isVisible() == true) {
                            // 当已收藏 && 此时正在显示时隐藏 收藏按钮；
                            // 当已收藏 && 此时没有显示时，之前也没有显示过，那么后面也不用显示了
                            hideCollect()
                        } else {
                            // 当未收藏时显示收藏按钮
                            showCollect(false)
                        }

                    }

                    // On error, isCollected and the visibility stay as they were.
                    override fun onError(code: Int, errMsg: String) {
                        LogUtil.warn(TAG, "getComicCollectStatus error, $code--$errMsg")
                    }
                })
            }
        } else {
            // A logged-out user has no known collected state, so the flag is cleared and the
            // button is offered. Tapping it then starts login.
            isCollected = false
            showCollect(false)  // 刚退出登录，显示收藏按钮
        }
    }

    override fun onClick(view: View?) {
        if (AccountUtil.isLogin()) {
            val comic = viewModel
            if (comic != null) {
                // The timestamp is sent in whole seconds; for example, 12_345 ms becomes 12.
                ReadHelper.getInstance(readerActivity).collectComic(comic.comicId, 1, System.currentTimeMillis() / 1000, 7, object : ReaderCallback<SBatchCollectComicRspParam> {
                    override fun onSuccess(data: SBatchCollectComicRspParam) {
                        // The flag is set before hideCollect so that a later showCollect call
                        // cannot bring the button back.
                        isCollected = true
                        ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application,
                                ResourceUtil.getString(R.string.collect_success))
                        hideCollect()
                    }

                    // A failed request leaves the button shown, so the user can tap it again.
                    override fun onError(code: Int, errMsg: String) {
                        LogUtil.warn(TAG, errMsg)
                    }
                })
            }
        } else {
            // After login succeeds, the LOGIN event reaches the observer, which refetches the
            // status through resetCollectStatus.
            AccountUtil.login(readerActivity as Activity)
        }
    }

    override fun showCollect(anim: Boolean) {
        // All three conditions must hold: the button is hidden, the comic is not collected, and
        // pureMode equals 1. A null collectView or viewModel makes the check false, so nothing is
        // shown.
        if (collectView?.isVisible() == false && !isCollected && viewModel?.pureMode == 1) {
            collectView?.setVisibility(true)
            collectView?.startAnimation(slideRightIn)
        }
    }

    override fun hideCollect() {
        // This guard keeps the slide-out animation from replaying on a button that is already
        // hidden.
        if (collectView?.isVisible() == true) {
            collectView?.setVisibility(false)
            collectView?.startAnimation(slideRightOut)
        }
    }

    private fun unregisterAccountChangeObserver() {
        accountChangeObserver?.let { GlobalEventManager.removeAccountStateListener(it) }
    }

    override fun unbind() {
        super.unbind()

        // Once the listener is removed, account events no longer call resetCollectStatus on this
        // decorator.
        unregisterAccountChangeObserver()
    }
}
