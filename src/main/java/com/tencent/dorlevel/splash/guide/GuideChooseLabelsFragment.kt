/*
 * Shows a two-column grid of selectable labels in the onboarding guide, then lets the user submit
 * the choice or skip it before moving on through the GuideListener. Labels are loaded on a
 * background handler from LabelUtils and handed to the adapter on the UI handler. Each tap toggles
 * a LabelsData and keeps chooseLabels and the next button in step. Submitting sends the chosen
 * names, grouped by type, in one WNS request, or saves them locally when the uid is 0. A
 * successful submit and a skip both save a channel list that sortChannelDataList builds from the
 * channel data fetched in onCreate; setGuideListener must be called first, or the move to the next
 * page is skipped.
 */
package com.tencent.dorlevel.splash.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.ChannelTabManager
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.splash.LabelUtils
import com.tencent.dorlevel.splash.LabelsData
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.wns.protocols.guideMt.SModifyNewGuideInfoReq
import com.tencent.dorlevel.wns.protocols.guideMt.SModifyNewGuideInfoRsp
import com.tencent.dorlevel.wns.protocols.guideMt.SNewGuideReqInfo
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.labels_fragment.*
import java.util.concurrent.atomic.AtomicBoolean

class GuideChooseLabelsFragment : BaseFragment() {

    companion object {
        @JvmField
        var TAG = "GuideChooseLabelsFragment"
        val SP_NAME_USER_LABELS = "labels"

        /**
         * Only a non-null bundle is set as arguments, so a call with no bundle leaves arguments
         * null.
         */
        fun newInstance(bundle: Bundle? = null): GuideChooseLabelsFragment {
            return GuideChooseLabelsFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    private var onCloseListener: GuideListener? = null
    /**
     * Delegated to PreferenceExt.preference, so reads and writes go to stored preferences rather
     * than to a field of this instance.
     */
    private var isFirstShowRecommendTipData by PreferenceExt.preference("recommend_tip", "item_recommend_tip", true, false)
    /**
     * Set to 0 on skip and on a successful submit, and to 1 when a submit fails.
     */
    private var newFlag by PreferenceExt.preference("splash", "new_flags", 1, false)
    /**
     * Holds chooseLabels in tap order; the contains checks in the click handler keep each label in
     * it once. sortChannelDataList places matching channels in this same order.
     */
    private val chooseLabels = ArrayList<LabelsData>()//保存已选标签数据用以上报成功失败了之后使用
    /**
     * Makes the exposure report below fire at most once per fragment instance.
     */
    private var hasExposure = false
    private var hasRetry = AtomicBoolean(false)
    /**
     * Set while a submit is under way so the next button cannot start a second one.
     */
    private var isReporting = AtomicBoolean(false)
    private var adapter: BaseAdapter<LabelsData>? = null
    /**
     * Both lists start empty and are filled only when the callback in onCreate runs, so a skip or
     * submit before then works with empty data.
     */
    private var fullChannelData: List<ChannelData> = ArrayList()
    private var defaultChannelData: List<ChannelData> = ArrayList()
    private var labels = ArrayList<LabelsData>()
    /**
     * Cleared only after a successful submit.
     */
    var isFirstSetChannelTab by PreferenceExt.preference("channelTabConfig", "isFirstSetChannel", true, false)

    override fun onResume() {
        super.onResume()
        LogUtil.d("[guide]", "GuideChooseLabelsFragment onResume")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.d("[guide]", "GuideChooseLabelsFragment $isVisibleToUser")
        if (isVisibleToUser && !hasExposure) {
            hasExposure = true
            ReportManager.reportBizData(page_id = "152", oper_obj_type = "1", oper_obj_id = "10049")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback's timing is up to NativeTabNetworkUtil; until it runs, sortChannelDataList
        // falls back to local data.
        NativeTabNetworkUtil.getNewUserRecommendChannelList {
            fullChannelData = it.fullChannelList
            defaultChannelData = it.defaultDataList
            LogUtil.d(TAG, "getting Default List succeed")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.labels_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the adapter exists before the posted label data reaches
        // adapter?.resetAdapterData; a null adapter would drop the data.
        initView()
        initData()
    }

    private fun initView() {
        next.isEnabled = false //一开始不能点
        // Besides the repeat-click guard of AvoidRepeatClickListener, isReporting ignores taps
        // while a request is pending.
        next.setOnClickListener(object : AvoidRepeatClickListener() {
            override fun onViewClick(v: View) {
                LogUtil.d(TAG, "user report Labels ")
                if (isReporting.get()) {
                    LogUtil.d(TAG, "is reporting so return")
                } else {
                    ReportManager.reportBizData(page_id = "152", oper_obj_type = "2", oper_obj_id = "20452", ext3 = chooseLabels.size.toString())
                    reportLabels()
                }
            }
        })
        // Skip sends no labels but still saves a channel list from chooseLabels, so labels picked
        // before skipping still shape the channel order.
        skipBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LogUtil.d(TAG, "user jump ")
                ReportManager.reportBizData(page_id = "152", oper_obj_type = "2", oper_obj_id = "29929")
                newFlag = 0
                LabelUtils.handleModify()
                ChannelTabManager.saveMyChannelData(sortChannelDataList())
                onCloseListener?.nextPage()
            }
        })
        // The adapter is created only with a non-null context; without it recyclerView gets no
        // adapter and loaded labels are never shown.
        context?.let {
            adapter = BaseAdapter(it)
            adapter?.mOnViewClickListener = object : OnViewClickListener {
                override fun onViewClick(v: View, data: BaseData, position: Int) {
                    if (data is LabelsData) {
                        // The selection flag lives on the shared LabelsData object, so
                        // notifyItemChanged redraws that row from the toggled value.
                        data.isSelect = !data.isSelect
                        if (data.isSelect) {
                            if (!chooseLabels.contains(data)) {
                                chooseLabels.add(data)
                            }
                            ReportManager.reportBizData(page_id = "152", oper_obj_type = "2", oper_obj_id = "20451", biz_subid = "1", ext2 = (data.guideInfo?.name
                                    ?: ""), ext1 = (data.guideInfo?.type
                                    ?: LabelsData.TYPE_INTEREST).toString())
                            RecommendUtil.algorithmReport(operType = 163, itemId = data.guideInfo?.name
                                    ?: "", pageId = "152", itemType = 0, position = 0,
                                    algorithmInfo = RecommendUtil.getAlgorithmInfo(), sceneId = 6748788)
                        } else {
                            if (chooseLabels.contains(data)) {
                                chooseLabels.remove(data)
                            }
                            ReportManager.reportBizData(page_id = "152", oper_obj_type = "2", oper_obj_id = "20451", biz_subid = "2", ext2 = (data.guideInfo?.name
                                    ?: ""), ext1 = (data.guideInfo?.type
                                    ?: LabelsData.TYPE_INTEREST).toString())
                        }
                        adapter?.notifyItemChanged(position)
                        // The button follows the list size: selecting one label enables it,
                        // deselecting that label disables it again.
                        if (chooseLabels.isEmpty()) {
                            next.setBackgroundResource(R.drawable.guide_btn_un_enable)
                            next.isEnabled = false
                            next.text = "点击选择几个吧"
                        } else {
                            next.setBackgroundResource(R.drawable.guide_btn_enable)
                            next.isEnabled = true
                            next.text = "选好了"
                        }
                    }
                }
            }
            recyclerView.adapter = adapter
        }
        recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(LabelItemDecoration(2, 8))
    }

    private fun initData() {
        // Loading runs on the sub-thread handler and only resetAdapterData goes back to the UI
        // handler.
        ThreadManager.getSubThreadHandler().post(object : Runnable {
            override fun run() {
                // A fresh list is made on each run, so the posted runnable hands the adapter this
                // run's data.
                labels = ArrayList()
                val newLabels = LabelUtils.getNewLabels()
                // Labels from getNewLabels take priority; the parsed file is read only when that
                // result is empty.
                if (newLabels.isNotEmpty()) {
                    LogUtil.d("sortLabelList", "choose label list from db ${newLabels.map { it.name }}")
                    for (label in newLabels) {
                        labels.add(LabelsData().apply {
                            guideInfo = label
                        })
                    }
                    LogUtil.d(TAG, "newLabels size = ${newLabels.size}")
                    ThreadManager.uiHandler.post(object : Runnable {
                        override fun run() {
                            adapter?.resetAdapterData(labels)
                        }
                    })
                } else {
                    // An empty parse result still resets the adapter, with the empty labels list.
                    val list = LabelUtils.parseLabelsFile()
                    LogUtil.d("sortLabelList", "choose label list from file = ${list.map { it.guideInfo?.name }}")
                    if (list.isNotEmpty()) {
                        for (data in list) {
                            labels.add(data)
                        }
                    }
                    ThreadManager.uiHandler.post(object : Runnable {
                        override fun run() {
                            adapter?.resetAdapterData(labels)
                        }
                    })
                }
            }
        })
    }

    private fun reportLabels() {
        // Only logged-in users trigger handleModify here, while skip calls it for everyone.
        if (AccountUtil.isLogin()) {
            LabelUtils.handleModify()
        }
        // In the uid 0 branch this flag is never cleared, so later taps on next are ignored once
        // the labels are saved locally.
        isReporting.set(true)
        // With uid 0 no request is sent: the choice goes to saveTemp, and newFlag and the channel
        // list are left unchanged.
        if (AccountUtil.getUid() == 0L) {
            LogUtil.d(TAG, "uid is 0,so return")
            LabelUtils.saveTemp(chooseLabels)
            onCloseListener?.nextPage()
        } else {
            LogUtil.d(TAG, "start reporting labels")
            // The same chooseLabels list is split three ways by label type, one name list per tag
            // field of the request.
            val kolLabelNames = LabelUtils.getLabelNameList(LabelsData.TYPE_KOL, chooseLabels)
            val pgcLabelNames = LabelUtils.getLabelNameList(LabelsData.TYPE_PGC, chooseLabels)
            val interestLabelNames = LabelUtils.getLabelNameList(LabelsData.TYPE_INTEREST, chooseLabels)
            addDisposable(WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build {
                timeout = 10000
                cmd = "community.NewGuideMtServer.NewGuideMtObj/modifyNewGuideInfo"
                requestPacket = SModifyNewGuideInfoReq().apply {
                    merge_flag = 0
                    new_guide = SNewGuideReqInfo().apply {
                        kol_tag = kolLabelNames
                        pgc_tag = pgcLabelNames
                        interest_tag = interestLabelNames
                        // Uses server time when it is positive and otherwise the device clock.
                        time_stamp = if (BaseApplicationLike.getServerTime() > 0)
                            BaseApplicationLike.getServerTime()
                        else
                            System.currentTimeMillis()
                    }
                }
            }, SModifyNewGuideInfoRsp::class.java)
                    .subscribeOn(ThreadManager.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { rsp -> rsp.data }
                    .subscribe({
                        // Runs on the main thread because of observeOn; the mapped response data
                        // is not read here.
                        LogUtil.d(TAG, "user report success , newFlag = 0")
                        isFirstShowRecommendTipData = true
                        newFlag = 0
                        ChannelTabManager.saveMyChannelData(sortChannelDataList())
                        isFirstSetChannelTab = false
                        // isReporting is cleared before nextPage, so the flag is already reset
                        // when the listener runs.
                        isReporting.set(false)
                        onCloseListener?.nextPage()
                    }, { throwable ->
                        newFlag = 1
                        // Non-WNS errors get ReadHelper.UN_WNS_ERROR_CODE, and the message falls
                        // back to throwable.message.
                        val errorCode = if (throwable is WnsException) throwable.errorCode else ReadHelper.UN_WNS_ERROR_CODE
                        val errorMsg = (if (throwable is WnsException) throwable.errorMsg else null) ?: throwable.message
                        LogUtil.d(TAG, "report fail !newFlag = 1,errorCode=" + errorCode + " errorMsg=" + (errorMsg
                                ?: ""))
                        // Retries at most once: hasRetry stays set for the life of the fragment.
                        // isReporting is cleared only here and on success, so once the retry has
                        // also failed, later taps on next are ignored. nextPage is called by the
                        // retry, or here when no retry remains.
                        if (!hasRetry.get()) {
                            // isReporting must be cleared before re-entering because reportLabels
                            // sets it again; the retry also repeats handleModify for logged-in
                            // users.
                            hasRetry.set(true)
                            isReporting.set(false)
                            reportLabels()//重试一次
                        } else {
                            onCloseListener?.nextPage()
                        }
                    }))
        }
    }

    /**
     * Channels whose originName equals a chosen label's name come first, in chooseLabels order,
     * then the remaining type-1 channels. Example: full list [A type 1, B type 2, C type 1] with
     * label B chosen gives [B, A, C]. B is removed from mySet, so it is not added a second time.
     */
    private fun sortChannelDataList(): ArrayList<ChannelData> {
        val result = ArrayList<ChannelData>()
        val mySet = ArrayList<ChannelData>(fullChannelData)
        if (chooseLabels.isNotEmpty()) {
            for (data in chooseLabels) {
                for (channelMore in fullChannelData) {
                    if (data.guideInfo?.name == channelMore.originName) {
                        result.add(channelMore)
                        mySet.removeAll { it.originName == channelMore.originName }
                    }
                }
            }
            val filter = mySet.filter { it.type == 1 }
            result.addAll(filter)
        } else {
            // An empty default list is replaced by the local type-1 channels and kept in the
            // field, so later calls reuse it.
            if (defaultChannelData.isEmpty()) {
                LogUtil.d(TAG, "the data from network is not completed , need to use the local data")
                defaultChannelData = ChannelTabManager.fullDataList.filter { it.type == 1 }
            }
            result.addAll(defaultChannelData)
        }
        return result
    }

    /**
     * Must be set before the user taps skip or next, since each path advances only through this
     * listener.
     */
    fun setGuideListener(listener: GuideListener) {
        onCloseListener = listener
    }
}
