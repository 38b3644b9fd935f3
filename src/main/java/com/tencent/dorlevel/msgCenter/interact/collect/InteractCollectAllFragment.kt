package com.tencent.dorlevel.msgCenter.interact.collect

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.msgCenter.interact.BaseInteractChildFragment
import com.tencent.dorlevel.msgCenter.interact.InteractDataTransUtils
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel.CollectModel
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel.InteractModel
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp
import io.reactivex.functions.Consumer

/**
 * 收藏tab tab数据fragment
 *
 */
class InteractCollectAllFragment : BaseInteractChildFragment() {

    override fun getExposureOperObjId(): String {
        return ""
    }

    override fun getLiveData(): MutableLiveData<InteractModel>? {
        return viewModel?.collectAllLiveData
    }

    override fun getExposureExt10(): String {
        return ""
    }

    override fun initData() {
        if (firstLoad) {
            loadingStart()
        }
        val seq = viewModel?.collectAllLiveData?.value?.sequence ?: 0L
        val single = InteractDataTransUtils.getInteractList(seq, 5)
        if (single != null) {
            val disposable = single.subscribe(Consumer {
                if (isVisibleToSee) {
                    viewModel?.unReadSeq = it.unReadSeq
                    isShowWangKaIcon(false)
                }
                val collectModel = CollectModel()
                initViewModelReqData(collectModel, it)
                val datas = ArrayList<BaseData>()
                mapCollectData(datas, it, collectModel)
                loadSuccess(collectModel, datas)
                loadingFinish()
            }, Consumer { loadError("InteractCollectAllFragment", it, "30250", "1") })

            addDisposable(disposable)
        }
    }

    private fun mapCollectData(
        datas: ArrayList<BaseData>,
        it: CGetInteractListRsp,
        collectModel: CollectModel
    ) {
        val parents = it.parents
        val userInfo = it.myUserInfo
        it.list.forEach { item ->
            val interactData = CollectInteractData()
            InteractDataTransUtils.transInteractData(interactData, item)
            interactData.userInfo = userInfo
            interactData.parents = parents
            if (firstLoad) {
                interactData.isRead = item.sequence <= collectModel.unReadSeq
            } else {
                //判断是否已读
                interactData.isRead = item.sequence <=
                    (viewModel?.collectAllLiveData?.value?.unReadSeq ?: collectModel.unReadSeq)
            }
            datas.add(interactData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): InteractCollectAllFragment {
            val args = Bundle()
            args.putInt("bundleTab", 5)
            args.putInt("bundleType", 1)
            val fragment = InteractCollectAllFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
