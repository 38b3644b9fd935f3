/*
 * Builds and configures the app's dialogs: ComicDialog alerts with a title, a message and two
 * buttons, bottom ActionSheet confirmations, CommonLoginDialog prompts and a privacy-consent
 * dialog. The ComicDialog builders share one order: construct with the comicDialog style, set the
 * layout, fill in the title, message and buttons, then turn off cancelling on an outside touch.
 * The privacy dialog's message comes from getPrivacyContent, which turns the two agreement names
 * in its text into red clickable ranges. Only createBottomConfirmDialog shows its dialog itself;
 * every other builder returns the dialog unshown for the caller.
 */
package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.tencent.dorlevel.IDialogFactory
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.widget.ComicDialog
import com.tencent.dorlevel.widget.CommonLoginDialog
import com.tencent.dorlevel.widget.actionsheet.ActionSheet

/**
 * Holds no fields, so each call builds a fresh dialog and nothing is shared between dialogs.
 */
object DialogUtils : IDialogFactory {
    /** A plain system alert dialog of [context] to fill in (message, buttons) and show. */
    @JvmStatic
    fun createDefaultDialog(context: Context): android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(context)


    /**
     * Resource-id overload required by IDialogFactory. keepDialogAfterClick and the optional
     * colors go to both buttons alike.
     */
    override fun createCustomDialog(
        context: Context, titleText: String?, contentText: String, lBtnText: Int, rBtnText: Int,
        onCancel: DialogInterface.OnClickListener?,
        onConfirm: DialogInterface.OnClickListener?,
        keepDialogAfterClick: Boolean,
        lBtnTextColor: Int?, rBtnTextColor: Int?): ComicDialog {
        val comicDialog = ComicDialog(context, R.style.comicDialog)
        comicDialog.setContentView(R.layout.dialog_comic)
        comicDialog.setTitle(titleText)
        comicDialog.setMessage(contentText)
        comicDialog.setNegativeButton(lBtnText, onCancel, keepDialogAfterClick, lBtnTextColor)
        comicDialog.setPositiveButton(rBtnText, onConfirm, keepDialogAfterClick, rBtnTextColor)
        comicDialog.setCanceledOnTouchOutside(false)
        return comicDialog
    }

    /**
     * String-label overload. Unlike the resource-id version, it passes no keep-open flag and no
     * colors, so those are left to ComicDialog's two-argument button setters.
     */
    fun createCustomDialog(context: Context, titleText: String?, contentText: String,
        lBtnText: String? = null, rBtnText: String? = null,
        onCancel: DialogInterface.OnClickListener? = null,
        onConfirm: DialogInterface.OnClickListener? = null): ComicDialog {
        val comicDialog = ComicDialog(context, R.style.comicDialog)
        comicDialog.setContentView(R.layout.dialog_comic)
        comicDialog.setTitle(titleText)
        comicDialog.setMessage(contentText)
        comicDialog.setNegativeButton(lBtnText, onCancel)
        comicDialog.setPositiveButton(rBtnText, onConfirm)
        comicDialog.setCanceledOnTouchOutside(false)
        return comicDialog
    }

    /** A dialog with a title, a message and two buttons: the negative one on the left, the positive one on the right. */
    fun createTwoButtonDialog(context: Context, title: String?, message: String, negativeText: String? = null,
                              positiveText: String? = null, negativeListener: DialogInterface.OnClickListener? = null,
                              positiveListener: DialogInterface.OnClickListener? = null): ComicDialog =
            createCustomDialog(context, title, message, negativeText, positiveText, negativeListener, positiveListener)

    /**
     * Delegates to createBottomConfirmDialog with a fixed prompt, confirm label and cancel label,
     * so callback runs only when the confirm label is tapped.
     */
    fun createConfirmCancelFollowDialog(context: Context, callback: () -> Unit) {
        createBottomConfirmDialog(context, callback, "确认要取消关注吗( °ー°〃)", "取消关注", "我手滑了")
    }

    /**
     * Passes an empty message, cancel and ok labels, no title, no listeners, keepDialogAfterClick
     * false and default colors. The caller fills in the rest.
     */
    fun createCustomDialog(context: Context): ComicDialog {
        return createCustomDialog(context, null, "", R.string.cancel, R.string.ok, null, null, false, null, null)
    }

    /**
     * 底部弹出式确认对话框
     *
     * @param content 提示语
     * @param confirmText 确认按钮文本
     * @param cancelText 取消按钮文本
     */
    fun createBottomConfirmDialog(context: Context, callback: () -> Unit, content: String, confirmText: String, cancelText: String) {
        val actionSheetDialog = ActionSheet.create(context)
        actionSheetDialog.setMainTitle(content)
        actionSheetDialog.addButton(confirmText, ActionSheet.DEFAULT_STYLE_BTN)
        actionSheetDialog.addCancelButton(cancelText)
        actionSheetDialog.setOnButtonClickListener(object : ActionSheet.OnButtonClickListener {
            override fun onClick(clickedView: android.view.View, which: Int) {
                // The confirm button is recognised by comparing its action_sheet_button text with
                // confirmText, not by which. Any button whose label equals confirmText counts as
                // confirm. A missing TextView gives null, which never matches. In the unfollow
                // case, the confirm label and the cancel label differ, so only the first triggers
                // callback.
                val title = clickedView.findViewById<TextView>(R.id.action_sheet_button)?.text?.toString()
                val isConfirmBtn = title == confirmText
                if (isConfirmBtn) {
                    callback()
                }
            }
        })
        actionSheetDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                // Runs whichever way the sheet closes, so the sheet's removeListener cleanup
                // always follows dismissal.
                actionSheetDialog.removeListener()
            }
        })
        actionSheetDialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface?) {
            }
        })
        actionSheetDialog.show()
    }


    fun createHintAppUpdateDialog(
        context: Context, titleText: String?, contentText: String, rBtnText: Int,
        onCancel: DialogInterface.OnClickListener? = null,
        onConfirm: DialogInterface.OnClickListener? = null,
        keepDialogAfterClick: Boolean = false,
        lBtnTextColor: Int? = null, rBtnTextColor: Int? = null): ComicDialog {

        // The negative button is fixed to the not-update-now label; only the positive label comes
        // from the caller.
        val dialog = ComicDialog(context, R.style.comicDialog)
        dialog.setPriority(5)
        dialog.setContentView(R.layout.dialog_comic)
        dialog.setTitle(titleText)
        // Html.fromHtml with a mode flag exists only from API 24 (N). Older devices use the
        // single-argument form, which is deprecated from N onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.setMessage(Html.fromHtml(contentText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            dialog.setMessage(Html.fromHtml(contentText));
        }
        dialog.setNegativeButton(R.string.not_update_now, onCancel, keepDialogAfterClick, lBtnTextColor);
        dialog.setPositiveButton(rBtnText, onConfirm, keepDialogAfterClick, rBtnTextColor);
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    /**
     * Both click listeners receive the dialog, the activity and both extra callbacks, so either
     * button can reach either callback.
     */
    fun createPushSwitchTipDialog(context: Activity,extraOnToSetting: (() -> Unit)? = null,extraOnCancel: (() -> Unit)? = null): CommonLoginDialog {
        val commonDialog = CommonLoginDialog(context)
        commonDialog.setImgResource(R.drawable.collection_bg)
        commonDialog.setContent(context.resources.getString(R.string.open_notice_content))
        commonDialog.setConfirmTextAndListener(
                context.resources.getString(R.string.open_notice),PushSwitchConfirmClickListener(commonDialog,context,extraOnToSetting,extraOnCancel))
        commonDialog.setRefuseTextAndListener(
                context.resources.getString(R.string.cancel),PushSwitchRefuseClickListener(commonDialog,context,extraOnToSetting,extraOnCancel))
        return commonDialog
    }

    fun createPrivacyDialog(context: Context, onCancel: DialogInterface.OnClickListener? = null,
                            onConfirm: DialogInterface.OnClickListener? = null): ComicDialog {
        // Turns off the window animation and blocks both the back key and outside touches, so the
        // user must answer with one of the two buttons. Exposure reporting is set up with a page
        // id and a PvExposureParam.
        val comicDialog = ComicDialog(context, R.style.comicDialog)
        comicDialog.isNeedWindowAnimation = false
        comicDialog.setPriority(1)
        comicDialog.setContentView(R.layout.dialog_privacy)
        // Looked up only after setContentView(dialog_privacy), because a Dialog's findViewById
        // finds nothing before its content is set. The view is passed on so the clickable spans
        // can be attached to it.
        val textView = comicDialog.findViewById<TextView>(R.id.dialogText)
        comicDialog.setMessage(getPrivacyContent(context, textView))
        comicDialog.setNegativeButton(R.string.privacy_dialog_not_use_right_now, onCancel, false, null)
        comicDialog.setPositiveButton(R.string.privacy_dialog_agree, onConfirm, false, null)
        comicDialog.setCanceledOnTouchOutside(false)
        comicDialog.setCancelable(false)
        comicDialog.setExposureReport(true)
        comicDialog.reportPageId = "101"
        comicDialog.reportPvExposureParam = PvExposureParam("39806")
        return comicDialog
    }

    /**
     *
     * @param systemBrowser true:使用系统浏览器打开链接；false:使用统一的webview加载打开
     */
    fun getPrivacyContent(context: Context,textView: TextView, systemBrowser: Boolean = false): CharSequence {
        val content = context.getString(R.string.privacy_dialog_content)
        val serviceAgreement = context.getString(R.string.platform_service_protocol)
        val privacy = context.getString(R.string.privacy_protocol)

        // Each agreement name is found with indexOf, so only its first occurrence gets a span. A
        // name not in the text (-1) is skipped, and the text is still returned without that span.
        // Example: with content "Read A and B" and the service name "A", the index is 5, so the
        // span covers 5 to 5 + 1.
        val spannableStringBuilder = SpannableStringBuilder(content)

        content.indexOf(serviceAgreement).takeIf { it != -1 }?.run {
            SpanUtils.setClickableSpan(textView,spannableStringBuilder,ColorRangeSpan(this,this + serviceAgreement.length,R.color.base_red),PrivacyServiceProtocolClickListener(context, systemBrowser))
        }

        content.indexOf(privacy).takeIf { it != -1 }?.run {
            SpanUtils.setClickableSpan(textView,spannableStringBuilder,ColorRangeSpan(this,this + privacy.length,R.color.base_red),PrivacyProtocolClickListener(context,systemBrowser))
        }
        return spannableStringBuilder
    }
    internal fun openUrl(context: Context,url: String,systemBrowser : Boolean){
        // With systemBrowser true, an ACTION_VIEW intent hands the parsed URL to whatever app
        // handles it. Otherwise HybridHelper opens it in the app's own web activity.
        if (systemBrowser) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }else{
            HybridHelper.openHybridActivity(context,url)
        }

    }


    /**
     * Sets only the content text and the image. Buttons and listeners are left to the caller
     * before showing.
     */
    fun createMangaCollectDialog(context: Context): CommonLoginDialog {
        val collectionDialog = CommonLoginDialog(context)
        collectionDialog.setContent(
                context.resources.getString(R.string.manga_collect_content)
        )
        collectionDialog.setImgResource(R.drawable.collection_bg)
        return collectionDialog
    }
}
