/*
 * Configures a share-dialog builder for the profile tab. It binds the dialog to the hosting
 * activity, leaves the title empty, takes the item list from the fragment and installs a click
 * handler. The handler branches on each item's action code: 100 opens a complaint-report dialog
 * for the profile's uin, 105 opens the personal-page share screen, and 103 flips a stored block
 * flag for that uin and toasts the new state. Any other code does nothing.
 */
package com.tencent.nijigen.navigation.profile

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.nijigen.complainReport.ComplainReportUtil
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem

class ShareSheetBuilderConfigurer(private val context: FragmentActivity, private val fragment: MeTabFragment) : (ShareDialogHelper.Builder) -> Unit {
    override fun invoke(receiver: ShareDialogHelper.Builder) {
        with (receiver) {
            mOutAct = context
            mTitle = ""
            mActionSheetItems = fragment.createDefaultFunctionActionSheets()
            mItemClickListener = object : ShareDialogHelper.OnItemClickListener {
                override fun onItemClick(item: ActionSheetItem, view: View?): Boolean {
                    when (item.getAction()) {
                        // If the activity's resources are null, the title size falls back to 0f
                        // and the title color to 0; the report is tagged "comic_user" and carries
                        // the uin both as a string and as a number.
                        100 ->
                            DialogUtils.createCustomContentDialog(
                                context,
                                R.layout.dialog_user_complain_report,
                                R.string.complain_report_title,
                                context.resources?.getDimension(R.dimen.textSize13sp) ?: 0f,
                                context.resources?.getColor(R.color.dialogBase_custom_title_color) ?: 0,
                                R.string.cancel,
                                R.string.submit,
                                R.color.common_text_color,
                                R.color.common_text_color,
                                ComplainReportUtil.getOnCancleClickListener(),
                                ComplainReportUtil.getOnSubmitClickListener(context, fragment.mUin.toString(),
                                    "comic_user", R.id.edt_user_report_reason, R.id.radio_group_user_report,
                                    "MeTabFragment", uin = fragment.mUin), false, false).show()

                        // The last argument is true only when mUserState equals 1.
                        105 ->
                            SharePersonalPageActivity.openSharePersonalPageActivity(context,
                                fragment.mUin, fragment.mUserState == 1)

                        103 -> {
                            // The preference is looked up under the "profile_sp" name with the uin
                            // as a string, so each profile has its own block flag.
                            val preference = PreferenceExt.preference("profile_sp", fragment.mUin.toString(), false, true)
                            var isBlockUser: Boolean by preference
                            // Both the read and the write go through the preference delegate, so a
                            // stored false becomes true here and the toast reports a successful
                            // ignore.
                            isBlockUser = !isBlockUser
                            val stringRes : Int = if (isBlockUser) {
                                R.string.ignore_success
                            } else {
                                R.string.cancel_ignore_success
                            }
                            ToastUtil.show(context, BaseApplicationLike.gApplicationLike.application.getString(stringRes))
                        }
                    }
                    // Returns false for every action, whether or not a branch above matched it.
                    return false
                }
            }
        }
    }
}
