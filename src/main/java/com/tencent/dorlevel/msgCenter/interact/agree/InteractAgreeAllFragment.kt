package com.tencent.dorlevel.msgCenter.interact.agree

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.msgCenter.interact.BaseInteractChildFragment
import com.tencent.dorlevel.msgCenter.interact.InteractDataTransUtils
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel
import com.tencent.dorlevel.view.data.BaseData

/**
 * The likes tab's "all" page of BaseInteractFragment: the likes on the user's contents (request cmdType 3),
 * a page at a time; what the user saw before (up to the unread sequence) shows as read.
 */
open class InteractAgreeAllFragment : BaseInteractChildFragment() {

    open val cmdType = 3

    override fun getLiveData(): MutableLiveData<InteractViewModel.InteractModel>? = viewModel?.agreeAllLiveData

    override fun getExposureOperObjId(): String = ""

    override fun getExposureExt10(): String = ""

    override fun initData() {
        if (firstLoad) {
            loadingStart()
        }
        val seq = getLiveData()?.value?.sequence ?: 0L
        InteractDataTransUtils.getInteractList(seq, cmdType)?.subscribe({ rsp ->
            val model = InteractViewModel.DefaultInteractModel()
            initViewModelReqData(model, rsp)
            val readSeq = if (firstLoad) model.unReadSeq else getLiveData()?.value?.unReadSeq ?: model.unReadSeq
            val datas = ArrayList<BaseData>()
            rsp.list.forEach { item ->
                val agree = AgreeInteractItem()
                InteractDataTransUtils.transInteractData(agree, item)
                agree.myUserInfo = rsp.myUserInfo
                agree.contentInfoMap = rsp.parents
                agree.contentId = item.parentId
                agree.isRead = item.sequence <= readSeq
                datas.add(agree)
            }
            loadSuccess(model, datas)
            loadingFinish()
        }, { loadError("InteractAgreeAllFragment", it, "30250", "3") })?.let { addDisposable(it) }
    }

    companion object {
        fun newInstance(): InteractAgreeAllFragment = InteractAgreeAllFragment().apply {
            arguments = Bundle().apply {
                putInt("bundleTab", 3)
                putInt("bundleType", 1)
            }
        }
    }
}
