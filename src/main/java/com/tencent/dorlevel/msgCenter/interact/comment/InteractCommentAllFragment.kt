package com.tencent.dorlevel.msgCenter.interact.comment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.msgCenter.interact.BaseInteractChildFragment
import com.tencent.dorlevel.msgCenter.interact.InteractDataTransUtils
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData

class InteractCommentAllFragment : BaseInteractChildFragment() {

    override fun getLiveData(): MutableLiveData<InteractViewModel.InteractModel>? {
        return getViewModel()?.liveData
    }

    override fun getExposureOperObjId(): String {
        return "30247"
    }

    override fun getExposureExt10(): String {
        return "2"
    }

    override fun initData() {
        // The loading indicator starts only when interact data is already present.
        if (hasInteractData()) {
            loadingStart()
        }
        // With no cached model the request starts from sequence 0. The returned subscription goes
        // to addDisposable.
        InteractDataTransUtils.getInteractList(getViewModel()?.liveData?.value?.minSeq
                ?: 0L, 1)?.subscribe({ response ->
            if (isVisibleToSee()) {
                // Unread sequence and the loading flag change only while the page is visible. The
                // list is built either way.
                getViewModel()?.setUnReadSeq(response.unReadSeq)
                setLoading(false)
            }
            val sList = ArrayList<BaseData?>()
            val interactModel = InteractViewModel.InteractModelImpl()
            onInteractListLoaded(interactModel, response)
            val parentData = response.parents
            for (item in response.list) {
                val commentItem = InteractCommentData()
                InteractDataTransUtils.bindInteractItem(commentItem, item)
                commentItem.myUserInfo = response.myUserInfo
                commentItem.parents = parentData
                if (hasInteractData()) {
                    // With existing data, read state is judged against the model just handed to
                    // onInteractListLoaded. Without it, the cached maxSeq is used, falling back to
                    // that new model's value when no cached model exists.
                    commentItem.isRead = item.sequence <= interactModel.maxSeq
                } else {
                    commentItem.isRead = item.sequence <= (getViewModel()?.liveData?.value?.maxSeq
                            ?: interactModel.maxSeq)
                }
                sList.add(commentItem)
            }
            loadSuccess(interactModel, sList)
            refreshList()
        }, { error ->
            loadError("InteractCommentAllFragment", error, "30250", "2")
        })?.let { addDisposable(it) }
    }

    override fun comment() {
        val model = getViewModel()?.currentData
        activity?.let { activity ->
            EmoticonPanelActivity.showPanel(activity, 100, "评论", null,
                    "回复${model?.myUserInfo?.nick}：",
                    reportParams = EmoticonPanelActivity.ReportParams(1, "134",
                            model?.reportObjType ?: "",
                            model?.reportRetId ?: ""))
        }
        // Branch order matters: a "vote" source reports "7" even when stateUserCount is 2.
        // Otherwise, two users report "3" and anything else reports "4".
        val operatePosition = when {
            model?.commentFrom?.type == "vote" -> "7"
            model?.stateUserCount == 2 -> "3"
            else -> "4"
        }
        ReportManager2.report(pageId = "171", operModule = "2", subOperId = "20025",
                uiPageAction = operatePosition, otherProjSrcContent = model?.commentFrom?.id
                ?: "", uiSeq = "2")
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
