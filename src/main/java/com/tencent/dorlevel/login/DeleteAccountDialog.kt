/*
 * Shows a fixed-size account-deletion notice whose text and buttons depend on whether it was
 * opened with TYPE_LOGIN or TYPE_LOGOUT. The constructor inflates the layout, sizes the window and
 * picks the visible controls. All three buttons share one OnDialogClickListener, which closes the
 * dialog and then forwards the choice to the optional OnDeleteAccountListener. show() also sends a
 * report for either known type.
 */
package com.tencent.dorlevel.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.widget.BaseDialog

/**
 * 信息确认界面
 */
class DeleteAccountDialog
/**
 * Any type other than the two constants leaves the tip text and button visibility as the layout
 * defines them, and no report is sent on show. deleteDate is only used for TYPE_LOGIN.
 */
constructor(context: Context, themeResId: Int = R.style.LoginDialog, private val type: Int, deleteDate: String = "", retryLogin: OnDeleteAccountListener? = null) : BaseDialog(context, themeResId) {
    companion object {
        const val TYPE_LOGIN = 1 //登录流程
        const val TYPE_LOGOUT = 2 //注销流程
        private const val WIDTH = 260.0f
        private const val HEIGHT = 274.0f
    }

    // Inner, so it can call the enclosing dialog's dismiss().
    inner class OnDialogClickListener(private val retryLogin: OnDeleteAccountListener?) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (v?.id) {
                // Acknowledge and cancel both lead to onConfirm. The shared login loading
                // indicator is cleared only while logged in. The dialog closes before the callback
                // runs.
                R.id.btn_logout_i_know, R.id.cancel_login -> {
                    if (AccountUtil.LoginState.isLogin()) {
                        AccountUtil.LoginState.dismissLoading()
                    }
                    dismiss()
                    retryLogin?.onConfirm()
                }

                // Recover is the only button that reports from here.
                R.id.recover_account_login -> {
                    dismiss()
                    retryLogin?.onRecover()
                    ReportManager2.report(pageId = "", operObjType = "", operObjId = "")
                }
            }
        }

    }

    init {
        setMode(2)
        setPriority(2)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_account_tips, null)
        setContentView(contentView)
        // The window is 260 by 274 dp, converted to pixels for the current screen density.
        window.attributes.width = ViewUtil.instance.dip2px(context, WIDTH)
        window.attributes.height = ViewUtil.instance.dip2px(context, HEIGHT)
        window.setWindowAnimations(R.style.CustomAnimationDialog)
        setCanceledOnTouchOutside(false)

        when (type) {
            TYPE_LOGIN -> {
                // String.format puts deleteDate into the privacy_delete_tips template.
                findViewById<TextView>(ViewIds.Id.delete_account_tips).apply { text = String.format(context.resources.getString(R.string.privacy_delete_tips), deleteDate) }
                findViewById<LinearLayout>(ViewIds.Id.delete_btn_container).visibility = View.VISIBLE
                findViewById<SUBaseButton>(ViewIds.Id.btn_logout_i_know).visibility = View.GONE
            }
            TYPE_LOGOUT -> {
                findViewById<TextView>(ViewIds.Id.delete_account_tips).apply { text = context.resources.getString(R.string.privacy_login_tips) }
                findViewById<LinearLayout>(ViewIds.Id.delete_btn_container).visibility = View.GONE
                findViewById<SUBaseButton>(ViewIds.Id.btn_logout_i_know).visibility = View.VISIBLE
            }
        }

        // One listener instance serves all three buttons, and it tells them apart by view id.
        val onDialogClick = OnDialogClickListener(retryLogin)
        findViewById<SUBaseButton>(ViewIds.Id.btn_logout_i_know).setOnClickListener(onDialogClick)
        findViewById<SUBaseButton>(ViewIds.Id.cancel_login).setOnClickListener(onDialogClick)
        findViewById<SUBaseButton>(ViewIds.Id.recover_account_login).setOnClickListener(onDialogClick)
    }

    override fun show() {
        super.show()

        // Unknown types map to null, so the dialog still shows but nothing is reported.
        val eventObject = when (type) {
            TYPE_LOGIN -> {
                ""
            }
            TYPE_LOGOUT -> {
                ""
            }
            else -> null
        }

        if (eventObject != null) {
            ReportManager2.report(pageId = "", operObjType = "", operObjId = eventObject)
        }
    }

}
