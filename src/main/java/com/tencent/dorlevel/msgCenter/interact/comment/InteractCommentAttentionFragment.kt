package com.tencent.dorlevel.msgCenter.interact.comment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.comment.EmoticonPanelActivity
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

    override fun getExposureOperObjId(): String? = "30247"

    override fun getExposureExt10(): String? = "2"

    override fun initData() {
        if (isPageLoaded) {
            loadingStart()
        }
        val sequence = viewModel?.liveData?.value?.sequence ?: 0L
        val disposable = InteractDataTransUtils.getInteractList(sequence, 2)?.subscribe({ item ->
            val parents = item.parents
            val userInfo = item.myUserInfo
            val interactList = item.list
            val mData = ArrayList<BaseData>()
            val model = InteractViewModel.InteractModelImpl()
            updateModel(model, item)
            for (interactItem in interactList) {
                val comment = InteractCommentData()
                InteractDataTransUtils.bindInteractItem(comment, interactItem)
                comment.userInfo = userInfo
                comment.parents = parents
                // Items up to the last read sequence are shown as read
                run p@ {
                    if (isVisibleToSee() && (viewModel?.sequence ?: 0L) > 0L) {
                        comment.isRead = interactItem.sequence <= ((viewModel?.sequence) ?: 0L)
                        return@p
                    }
                    comment.isRead = if (isPageLoaded) {
                        interactItem.sequence <= model.lastSequence
                    } else {
                        interactItem.sequence <= (viewModel?.liveData?.value?.lastSequence ?: model.lastSequence)
                    }
                }
                mData.add(comment)
            }
            loadSuccess(model, mData)
            loadingFinish()
            setLoading(false)
        }, { throwable ->
            loadError("InteractCommentAttentionFragment", throwable, "30250", "2")
        })
        disposable?.let { addDisposable(it) }
    }

    override fun comment() {
        activity?.apply {
            EmoticonPanelActivity.show(this, 101, "", null, "${viewModel?.commentData?.myUserInfo?.nick}：",
                extraInfo = EmoticonPanelActivity.ExtraInfo(1, "171",
                    viewModel?.commentData?.reportObjType ?: "", viewModel?.commentData?.reportRetId ?: ""))
        }

        val type = viewModel?.commentData?.commentFrom?.type
        val ext = when (type) {
            "vote" -> ""
            else -> when (viewModel?.commentData?.stateUserCount) {
                1 -> "4"
                2 -> "3"
                else -> "4"
            }
        }
        ReportHelper.reportUserAction(ReportManager2, "", null, null, null, "", "", ext, null, null, null,
            viewModel?.commentData?.commentFrom?.id ?: "", null, null, null, null, 0L, null, 0, null, null, null,
            null, null, null, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
