/*
 * A fragment that loads the comment entries of the interaction message list, turns each server
 * item into InteractCommentData with its read state, and passes the page to the base class's
 * loadSuccess. initData uses the sequence held in the view model's live data as the paging cursor.
 * comment() opens the emoticon reply panel for the view model's current item and then reports the
 * action. Instances come from newInstance, which stores the tab and type in the arguments bundle.
 */
package com.tencent.dorlevel.msgCenter.interact.comment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.msgCenter.interact.BaseInteractChildFragment
import com.tencent.dorlevel.msgCenter.interact.InteractDataTransUtils
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData

class InteractCommentAllFragment : BaseInteractChildFragment() {

    override fun getLiveData(): MutableLiveData<InteractViewModel.InteractModel>? {
        return viewModel?.liveData
    }

    override fun getExposureOperObjId(): String {
        return "30247"
    }

    override fun getExposureExt10(): String {
        return "2"
    }

    override fun initData() {
        if (firstLoad) {
            loadingStart()
        }
        // The cursor is the sequence already in live data, or 0 before any page has loaded. The
        // subscription is kept through addDisposable.
        InteractDataTransUtils.getInteractList(viewModel?.liveData?.value?.sequence
                ?: 0L, 1)?.subscribe({ response ->
            if (isVisibleToSee) {
                // The unread sequence is stored on the view model only while the fragment is
                // visible.
                viewModel?.unReadSeq = response.unReadSeq
                isShowWangKaIcon(false)
            }
            val sList = ArrayList<BaseData>()
            val interactModel = InteractViewModel.CommentModel()
            initViewModelReqData(interactModel, response)
            val parentData = response.parents
            for (item in response.list) {
                val commentItem = InteractCommentData()
                InteractDataTransUtils.transInteractData(commentItem, item)
                commentItem.myUserInfo = response.myUserInfo
                commentItem.parents = parentData
                // On first load, read state is compared with this response's unReadSeq. Later
                // pages prefer the value already in live data. With unReadSeq 50, an item at 40 is
                // read and one at 60 is unread.
                if (firstLoad) {
                    commentItem.isRead = item.sequence <= interactModel.unReadSeq
                } else {
                    commentItem.isRead = item.sequence <= (viewModel?.liveData?.value?.unReadSeq
                            ?: interactModel.unReadSeq)
                }
                sList.add(commentItem)
            }
            loadSuccess(interactModel, sList)
            loadingFinish()
        }, { error ->
            loadError("InteractCommentAllFragment", error, "30250", "2")
        })?.let { addDisposable(it) }
    }

    override fun comment() {
        val model = viewModel?.currentData
        activity?.let { activity ->
            val hint = "回复${model?.myUserInfo?.nick}："
            EmoticonPanelActivity.open(activity, 100, "评论", hint, 0, "", false, 0, false, 0, true, false,
                    EmoticonPanelActivity.ExtraInfo(1, 0, 0, "评论", "", hint,
                            ReportConfig("134", model?.reportObjType ?: "")), 0, null, 0, 0, false)
        }
        // A vote source is checked first, so a vote comment with stateUserCount 2 still reports
        // "7".
        val operatePosition = when {
            model?.commentFrom?.type == "vote" -> "7"
            model?.stateUserCount == 2L -> "3"
            else -> "4"
        }
        ReportManager2.report(pageId = "171", operObjType = "2", operObjId = "20025",
                resLocation = operatePosition, objId = model?.commentFrom?.id
                ?: "", ext10 = "2")
    }

    companion object {
        fun newInstance(): InteractCommentAllFragment {
            val bundle = Bundle().apply {
                putInt("bundleTab", 4)
                putInt("bundleType", 1)
            }
            val fragment = InteractCommentAllFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
