package com.tencent.dorlevel.msgCenter.interact.collect

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.msgCenter.interact.BaseInteractChildFragment
import com.tencent.dorlevel.msgCenter.interact.InteractDataTransUtils
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel.CollectModel
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel.InteractModel
import com.tencent.dorlevel.view.data.BaseData
import io.reactivex.functions.Consumer

/**
 * 收藏tab 关注fragment数据
 *
 */
class InteractCollectAttentionFragment : BaseInteractChildFragment() {

    override fun getExposureOperObjId(): String {
        return ""
    }

    override fun getLiveData(): MutableLiveData<InteractModel>? {
        return viewModel?.collectAttentionLiveData
    }

    override fun getExposureExt10(): String {
        return ""
    }

    override fun initData() {
        if (firstLoad) {
            loadingStart()
        }
        val seq = viewModel?.collectAttentionLiveData?.value?.sequence ?: 0L
        val single = InteractDataTransUtils.getInteractList(seq, 6)
        if (single != null) {
            val disposable = single.subscribe(Consumer {
                val datas = ArrayList<BaseData>()
                val collectModel = CollectModel()
                initViewModelReqData(collectModel, it)
                val parents = it.parents
                val userInfo = it.myUserInfo
                it.list.forEach { item ->
                    val interactData = CollectInteractData()
                    InteractDataTransUtils.transInteractData(interactData, item)
                    interactData.userInfo = userInfo
                    interactData.parents = parents
                    if (isVisibleToSee) {
                        if ((viewModel?.unReadSeq ?: 0L) > 0L) {
                            interactData.isRead = item.sequence <= (viewModel?.unReadSeq ?: 0L)
                        } else {
                            if (firstLoad) {
                                interactData.isRead = item.sequence <= collectModel.unReadSeq
                            } else {
                                //判断是否已读
                                interactData.isRead = item.sequence <=
                                    (viewModel?.collectAttentionLiveData?.value?.unReadSeq ?: collectModel.unReadSeq)
                            }
                        }
                    } else {
                        if (firstLoad) {
                            interactData.isRead = item.sequence <= collectModel.unReadSeq
                        } else {
                            //判断是否已读
                            interactData.isRead = item.sequence <=
                                (viewModel?.collectAttentionLiveData?.value?.unReadSeq ?: collectModel.unReadSeq)
                        }
                    }
                    datas.add(interactData)
                }
                loadSuccess(collectModel, datas)
                loadingFinish()
                isShowWangKaIcon(false)
            }, Consumer { loadError("InteractCollectAttentionFragment", it, "30250", "1") })
            addDisposable(disposable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): InteractCollectAttentionFragment {
            val args = Bundle()
            args.putInt("bundleTab", 5)
            args.putInt("bundleType", 2)
            val fragment = InteractCollectAttentionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
