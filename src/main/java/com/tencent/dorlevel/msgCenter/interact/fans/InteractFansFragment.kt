/*
 * Loads one page of the fan list from InteractDataTransUtils.getFansList and shows it. The paging
 * cursor (index and lastUin) is read from the FansModel held in the view model's live data. Only
 * entries with hasFollowMe == 1 are kept, and each one becomes a FansData with its follow state
 * set. loadSuccess then either puts a new model into the live data, when the page is visible, or
 * appends the rows to the existing model and the adapter. The subscription is registered through
 * addDisposable.
 */
package com.tencent.dorlevel.msgCenter.interact.fans

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.R
import com.tencent.dorlevel.msgCenter.interact.BaseInteractChildFragment
import com.tencent.dorlevel.msgCenter.interact.InteractDataTransUtils
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp

public class InteractFansFragment : BaseInteractChildFragment() {
    /**
     * Set from the "UIN" argument in initData, and 0 when that argument is missing.
     */
    private var currentUin: Long = 0

    companion object {
        /**
         * A null uin leaves "UIN" unset, so initData falls back to 0, which is the same result as
         * the default.
         */
        public fun newInstance(uin: Long? = 0L): InteractFansFragment {
            var bundle: Bundle = Bundle()
            if (uin != null) {
                bundle.putLong("UIN", uin)
            }
            var fragment: InteractFansFragment = InteractFansFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Returns null when viewModel is null, and every caller then skips its live-data step.
     */
    override fun getLiveData(): MutableLiveData<InteractViewModel.InteractModel>? {
        return viewModel?.liveData
    }

    fun setDataTypeView() {
        (getView()!!.findViewById<View>(R.id.data_type) as LinearLayout).setVisibility(8)
    }

    override fun getExposureOperObjId(): String {
        return "30248"
    }

    override fun getExposureExt10(): String {
        return "3"
    }

    override fun initData() {
        currentUin = getArguments()?.getLong("UIN", 0L) ?: 0L
        if (isVisibleToSee) {
            loadingStart()
        }
        val tmp: MutableLiveData<InteractViewModel.InteractModel>? = getLiveData()
        // The cursor is reused only if the current value is a FansModel; otherwise index and
        // lastUin are both 0, as on a first load.
        val tmp2: InteractViewModel.FansModel? = (if (tmp != null) tmp.getValue() else null) as? InteractViewModel.FansModel
        val tmpMethodCall: Long = tmp2?.index ?: 0L
        val tmpMethodCall2: Long = tmp2?.lastUin ?: 0L
        // If getFansList returns null, nothing is subscribed and no disposable is registered.
        val disposable = InteractDataTransUtils.getFansList(tmpMethodCall, currentUin, tmpMethodCall2)
            ?.subscribe({ rsp: SGetFansListRsp ->
                val data = ArrayList<BaseData>()
                val model = InteractViewModel.FansModel()
                // The model is filled from rsp before the list rows are built.
                initViewModelReqData(model, rsp)
                // Keep only users who follow the current user
                rsp.list.filter { it.hasFollowMe == 1 }
                    .mapTo(data) { info ->
                        val fansData = FansData()
                        InteractDataTransUtils.transFansData(fansData, info)
                        // Sets the follow state from hasFollow, which can differ from the
                        // hasFollowMe used in the filter.
                        fansData.followState = if (info.hasFollow == 1) FansData.FOLLOWED else FansData.UNFOLLOWED
                        fansData
                    }
                loadSuccess(model, data)
                loadingFinish()
            }, {
                // On error, only loadError runs here.
                loadError("InteractFansFragment", it, "30250", "3")
            })
        if (disposable != null) {
            addDisposable(disposable)
        }
    }

    override fun loadSuccess(model: InteractViewModel.InteractModel, data: ArrayList<BaseData>) {
        // When visible, the new model and its rows replace the live-data value.
        if (isVisibleToSee) {
            model.dataList = data
            val tmp: MutableLiveData<InteractViewModel.InteractModel>? = getLiveData()
            if (tmp != null) {
                tmp.setValue(model)
            }
            loadingFinish()
            // An empty page shows the error view only in this visible branch.
            if (data.isEmpty()) {
                showErrorView(6)
            }
            return
        }
        // When hidden, the rows are appended to the current model and the adapter; with no current
        // value, only the adapter receives them.
        val tmpMethodCall = handler
        if (tmpMethodCall != null) {
            tmpMethodCall.sendEmptyMessage(2)
        }
        val tmp2: MutableLiveData<InteractViewModel.InteractModel>? = getLiveData()
        var tmp3: InteractViewModel.InteractModel? = if (tmp2 != null) tmp2.getValue() else null
        if (tmp3 != null) {
            tmp3.dataList.addAll(data)
        }
        val tmpMethodCall2 = adapter
        if (tmpMethodCall2 != null) {
            tmpMethodCall2.addAdapterData(data)
        }
        loadingFinish()
    }

    override fun getPageId(): String {
        return "171"
    }

    fun getPvParam(): PvExposureParam {
        return PvExposureParam("10070", ext10 = "3")
    }
}
