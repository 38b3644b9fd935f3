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

class InteractCommentAttentionFragment : BaseInteractChildFragment() {
    companion object {
        fun newInstance(): InteractCommentAttentionFragment {
            val bundle = Bundle()
            bundle.putInt("bundleTab", 4)
            bundle.putInt("bundleType", 2)
            return InteractCommentAttentionFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLiveData(): MutableLiveData<InteractViewModel.InteractModel>? = viewModel?.liveData

    override fun getExposureOperObjId(): String = "30247"

    override fun getExposureExt10(): String = "2"

    override fun initData() {
        if (firstLoad) {
            loadingStart()
        }
        val sequence = viewModel?.liveData?.value?.sequence ?: 0L
        val disposable = InteractDataTransUtils.getInteractList(sequence, 2)?.subscribe({ item ->
            val parents = item.parents
            val userInfo = item.myUserInfo
            val interactList = item.list
            val mData = ArrayList<BaseData>()
            val model = InteractViewModel.CommentModel()
            initViewModelReqData(model, item)
            for (interactItem in interactList) {
                val comment = InteractCommentData()
                InteractDataTransUtils.transInteractData(comment, interactItem)
                comment.userInfo = userInfo
                comment.parents = parents
                // Items up to the last read sequence are shown as read
                run p@ {
                    if (isVisibleToSee && (viewModel?.unReadSeq ?: 0L) > 0L) {
                        comment.isRead = interactItem.sequence <= ((viewModel?.unReadSeq) ?: 0L)
                        return@p
                    }
                    comment.isRead = if (firstLoad) {
                        interactItem.sequence <= model.unReadSeq
                    } else {
                        interactItem.sequence <= (viewModel?.liveData?.value?.unReadSeq ?: model.unReadSeq)
                    }
                }
                mData.add(comment)
            }
            loadSuccess(model, mData)
            loadingFinish()
            isShowWangKaIcon(false)
        }, { throwable ->
            loadError("InteractCommentAttentionFragment", throwable, "30250", "2")
        })
        disposable?.let { addDisposable(it) }
    }

    override fun comment() {
        activity?.apply {
            val hint = "${viewModel?.currentData?.myUserInfo?.nick}："
            EmoticonPanelActivity.open(this, 101, "", hint, 0, "", false, 0, false, 0, true, false,
                EmoticonPanelActivity.ExtraInfo(1, 0, 0, "", "", hint,
                    ReportConfig("171", viewModel?.currentData?.reportObjType ?: "")), 0, null, 0, 0, false)
        }

        val type = viewModel?.currentData?.commentFrom?.type
        val ext = when (type) {
            "vote" -> ""
            else -> when (viewModel?.currentData?.stateUserCount) {
                1L -> "4"
                2L -> "3"
                else -> "4"
            }
        }
        ReportManager2.report(pageId = "171", resLocation = ext,
            objId = viewModel?.currentData?.commentFrom?.id ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
