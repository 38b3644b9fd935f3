/*
 * Receives the result of an IM login while a loading dialog is showing. On success it dismisses
 * the dialog and opens the chat screen again with the stored identify, nickName, medal and extra
 * values, so the chat opens only after login finishes. On error it logs, dismisses the dialog and
 * shows a toast, without retrying.
 */
package com.tencent.dorlevel.message.im

import android.app.Activity
import com.tencent.imsdk.TIMCallBack
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.widget.CustomLoadingDialog

class ChatOpenLoginCallback(
        private val dialog: CustomLoadingDialog,
        private val activity: Activity,
        private val identify: String,
        private val nickName: String?,
        private val medalId: String?,
        private val medalIcon: String?,
        private val extra: String?
) : TIMCallBack {

    override fun onSuccess() {
        LogUtil.instance.warn(
                "chat.ChatActivity",
                "start to reopen chat activity because login im success."
        )
        dialog.dismiss()
        ChatActivity.openChatActivity(
                activity,
                identify,
                nickName,
                medalId,
                medalIcon,
                extra
        )
    }

    override fun onError(code: Int, desc: String?) {
        LogUtil.instance
                .error("chat.ChatActivity", "open chat activity failed. because im login failed.")
        dialog.dismiss()
        ToastUtil2.instance.show2(activity, "")
    }
}
