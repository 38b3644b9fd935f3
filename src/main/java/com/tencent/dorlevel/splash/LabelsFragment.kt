/*
 * Shows a first-run label picker and sends the user's picks to the server. A background thread
 * loads the labels from LabelUtils.getNewLabels(), or from a bundled JSON asset when that is
 * empty, and posts them to a two-row horizontal grid on the UI thread. Each tap toggles an item's
 * isSelect flag and keeps chooseLabels in step with it. The next button sends the chosen names,
 * grouped by type, in one WNS request. Skip, success, a zero uid or a second failed send each call
 * onCloseListener.onClose(), and newFlag is stored as 0 after skip or success and as 1 after a
 * failed send.
 */
package com.tencent.dorlevel.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.data.Label
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.guideMt.SModifyNewGuideInfoReq
import com.tencent.dorlevel.wns.protocols.guideMt.SModifyNewGuideInfoRsp
import com.tencent.dorlevel.wns.protocols.guideMt.SNewGuideReqInfo
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable

import kotlinx.android.synthetic.main.labels_fragment.*

import org.json.JSONObject

import java.io.IOException
import java.util.HashSet
import java.util.concurrent.TimeUnit

class LabelsFragment : BaseFragment() {

    companion object {

        internal val TAG = "LabelsFragment"

        val SP_NAME_USER_LABELS = "labels"

        fun newInstance(bundle: Bundle? = null): LabelsFragment {
            val labelsFragment = LabelsFragment()
            // Arguments are set only when a bundle is given, so the default null leaves the
            // fragment with no arguments.
            bundle?.let { labelsFragment.arguments = it }
            return labelsFragment
        }

    }

    var adapter: BaseAdapter<LabelsData>? = null

    /**
     * Preference-backed, and set to true only after the label report succeeds.
     */
    private var isFristShowRecommendTipData by PreferenceExt.preference("recommend_tip", "item_recommend_tip", true, false)

    /**
     * Preference-backed with a default of 1; it becomes 0 on skip or on a successful report, and 1
     * after a failed report.
     */
    private var newFlag by PreferenceExt.preference("splash", "new_flags", 1, false)

    interface OnCloseListener {
        fun onClose();
    }

    private var onCloseListener: OnCloseListener? = null

    /**
     * Allows exactly one automatic resend per fragment instance; nothing resets it to false.
     */
    private var hasRetry = false

    /**
     * Blocks repeated next taps from starting a second request while one is pending; it is cleared
     * only just before the single retry.
     */
    private var isReporting: Boolean = false

    /**
     * Holds the items whose isSelect is true: an item is added when toggled on and removed when
     * toggled off, so its size is the count reported on next.
     */
    private val chooseLabels: HashSet<LabelsData> = hashSetOf()

    /**
     * Preference-backed, and set to true by reportLabels only when the user is logged in.
     */
    private var visitor_has_modify by PreferenceExt.preference("splash", "visitor_has_modify", false, false)

    /**
     * Reassigned and filled on the background thread in initData, then handed to the adapter
     * through a UI-thread post.
     */
    var labels = ArrayList<LabelsData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.labels_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData because the adapter it creates receives the posted
        // labels; a null adapter would drop them silently through the safe call.
        initView()
        initAnimation()
        initData()

    }


    private fun initView() {

        next.setOnClickListener {
            LogUtil.d(TAG, "user report Labels ")
            // Reports the number of selected labels as ext3 before reportLabels runs, so the count
            // is sent even on a repeated tap that reportLabels ignores.
            ReportManager.reportBizData(
                    page_id = "152",
                    oper_obj_type = "2",
                    oper_obj_id = "20452",
                    ext3 = chooseLabels.size.toString())
            reportLabels()

        }
        skipBtn.setOnClickListener {
            LogUtil.d(TAG, "user jump ")
            // Skipping sends no labels but still marks the guide flag as done.
            newFlag = 0
            onCloseListener?.onClose()

        }
        // The adapter and its click handling exist only when the fragment has a context at this
        // point.
        context?.let {
            adapter = BaseAdapter(it)
            adapter?.mOnViewClickListener = object : OnViewClickListener {
                override fun onViewClick(v: View, data: BaseData, position: Int) {
                    if (data is LabelsData) {
                        // The item's own flag drives both the set update below and the redrawn
                        // cell.
                        data.isSelect = !data.isSelect
                        if (data.isSelect) {
                            chooseLabels.add(data)
                            ReportManager.reportBizData(
                                    page_id = "152",
                                    oper_obj_type = "2",
                                    oper_obj_id = "20451",
                                    biz_subid = "1",
                                    ext1 = data.guideInfo?.type.toString(),
                                    ext2 = data.guideInfo?.name.toString())
                        } else {
                            if (chooseLabels.contains(data)) {
                                chooseLabels.remove(data)
                            }
                            ReportManager.reportBizData(
                                    page_id = "152",
                                    oper_obj_type = "2",
                                    oper_obj_id = "20451",
                                    biz_subid = "2",
                                    ext1 = data.guideInfo?.type.toString(),
                                    ext2 = data.guideInfo?.name.toString())
                        }
                        // Redraws only the tapped cell so it picks up the new isSelect state.
                        adapter?.notifyItemChanged(position)
                    }

                }
            }
            recyclerView.adapter = adapter
        }
        val snapHelper = LinearSnapHelper()
        // A span of 2 with HORIZONTAL orientation gives two rows that scroll sideways, and the
        // snap helper settles the scroll on the nearest item after a fling.
        val mLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = mLayoutManager
        snapHelper.attachToRecyclerView(recyclerView)
        // swap the top image on the fourth tick
        val disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).take(4).subscribe { aLong ->
            if (aLong != null && aLong == 3L) {
                // The first tick fires at once, so tick 3 arrives about 1500 ms after subscription
                // (0, 500, 1000, 1500 ms), and take(4) then completes the stream.
                top.setBackgroundResource(R.drawable.guide_top_two)
            }

        }
        addDisposable(disposable)


    }

    /**
     * Fades the bottom, top and next views from transparent to opaque at the same time over 1000
     * ms.
     */
    private fun initAnimation() {
        val animatorBottom = ObjectAnimator.ofFloat(bottom, "alpha", 0f, 1f)
        animatorBottom.duration = 1000

        val animatorNext = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f)
        animatorNext.duration = 1000

        val animatorTop = ObjectAnimator.ofFloat(top, "alpha", 0f, 1f)
        animatorTop.duration = 1000

        val animatorSet = AnimatorSet()

        animatorSet.playTogether(animatorBottom, animatorTop, animatorNext)
        animatorSet.start()
    }

    private fun initData() {

        // All label loading and JSON parsing runs on the sub-thread handler, and only the adapter
        // update is posted back to the UI handler.
        ThreadManager.getSubThreadHandler().post {

            labels = ArrayList()
            val newLabels = LabelUtils.getNewLabels()
            // Labels from LabelUtils take precedence; the bundled asset is read only when that
            // list is empty.
            if (newLabels.isNotEmpty()) {
                newLabels.forEach {
                    labels.add(LabelsData().apply { guideInfo = it })
                }
                LogUtil.d(TAG, "newLabels size = ${newLabels.size}")
                ThreadManager.getUIHandler().post { adapter?.resetAdapterData(labels) }
            } else {
                LogUtil.d(TAG, "newLabels size = ${newLabels.size}")
                // An IOException while opening or reading the asset yields an empty string, which
                // leads only to the log in the final else branch.
                val strResponse = BaseApplicationLike.gApplicationLike.application.assets.run {
                    try {
                        LabelUtils.getStringFromInputStream(open(LabelUtils.fileName))
                    } catch (e: IOException) {
                        LogUtil.d(TAG, e.message)
                        ""
                    }

                }
                if (strResponse.isNotEmpty()) {
                    LogUtil.d(TAG, strResponse.toString())
                    // The asset is expected to hold three objects, kol_list, pgc_list and
                    // interest_list, each with an int type and a tag_info array.
                    val jsonObject = JSONObject(strResponse.toString())
                    val kolList = jsonObject.optJSONObject("kol_list")
                    val pgcList = jsonObject.optJSONObject("pgc_list")
                    val interestList = jsonObject.optJSONObject("interest_list")

                    // Groups are appended as interest, then pgc, then kol, so the grid shows them
                    // in that order, and each group's type is copied onto its labels so
                    // reportLabels can sort picks by type.
                    val interestType = interestList.optInt("type")
                    val interestTags = interestList.optJSONArray("tag_info")
                    if (interestTags.length() > 0) {
                        for (i in 0 until interestTags.length()) {
                            // Entries of tag_info that are not JSON objects are skipped by the
                            // when.
                            when (val item = interestTags[i]) {
                                is org.json.JSONObject -> labels.add(LabelsData().apply {
                                    guideInfo = Label().apply {
                                        name = item.optString("name")
                                                ?: ""
                                        cover_url = item.optString("cover_url")
                                                ?: ""
                                        type = interestType
                                    }
                                })
                            }
                        }
                    }
                    val pgcType = pgcList.optInt("type")
                    val pgcTags = pgcList.optJSONArray("tag_info")
                    if (pgcTags.length() > 0) {
                        for (i in 0 until pgcTags.length()) {
                            when (val item = pgcTags[i]) {
                                is org.json.JSONObject -> labels.add(LabelsData().apply {
                                    guideInfo = Label().apply {
                                        name = item.optString("name")
                                                ?: ""
                                        cover_url = item.optString("cover_url")
                                                ?: ""
                                        type = pgcType
                                    }
                                })
                            }
                        }
                    }
                    val kolType = kolList.optInt("type")
                    val kolTags = kolList.optJSONArray("tag_info")
                    if (kolTags.length() > 0) {
                        for (i in 0 until kolTags.length()) {
                            when (val item = kolTags[i]) {
                                is org.json.JSONObject -> labels.add(LabelsData().apply {
                                    guideInfo = Label().apply {
                                        name = item.optString("name")
                                                ?: ""
                                        cover_url = item.optString("cover_url")
                                                ?: ""
                                        type = kolType
                                    }
                                })
                            }
                        }
                    }

                    // With no parsed labels, nothing is posted and the adapter keeps whatever data
                    // it already had.
                    if (labels.isNotEmpty()) {
                        ThreadManager.getUIHandler().post { adapter?.resetAdapterData(labels) }
                    } else {
                        LogUtil.d(TAG, "labels is empty")
                    }

                } else {
                    LogUtil.d(TAG, "strResponse is empty")
                }

            }
        }


    }

    /**
     * Sends the chosen label names unless a report is already in progress, and closes the page
     * when the uid is 0 or when the request ends.
     */
    private fun reportLabels() {
        if (!isReporting) {
            if (AccountUtil.isLogin()) {
                // Runs before the uid check, so a logged-in user is marked even if the page then
                // closes without sending.
                visitor_has_modify = true
            }
            isReporting = true
            // Changes the next button's background as the in-progress cue; nothing here restores
            // it.
            next.setBackgroundResource(R.drawable.guide_reporting)
            if (AccountUtil.getUid() == 0L) {
                // A zero uid closes the page without any request, and isReporting stays true, so
                // later taps do nothing.
                onCloseListener?.onClose()
            } else {
                val kolnames = arrayListOf<String>()
                // Picks are split by their guideInfo type, and a pick with a null guideInfo or
                // name, or a type matching none of the three constants, is sent in no list.
                chooseLabels.filter { it.guideInfo?.type == LabelsData.TYPE_KOL }.forEach {
                    it.guideInfo?.name?.let { name ->
                        kolnames.add(name)
                    }
                }
                val pgcnames = arrayListOf<String>()
                chooseLabels.filter { it.guideInfo?.type == LabelsData.TYPE_PGC }.forEach {
                    it.guideInfo?.name?.let { name ->
                        pgcnames.add(name)
                    }
                }
                val interestnames = arrayListOf<String>()
                chooseLabels.filter { it.guideInfo?.type == LabelsData.TYPE_INTEREST }.forEach {
                    it.guideInfo?.name?.let { name ->
                        interestnames.add(name)
                    }
                }
                val modifyNewGuideInfoReq = ToServiceMsg.build<SModifyNewGuideInfoReq> {
                    // The request timeout is 10000 ms, so a stalled send ends in the error branch
                    // after about 10 s.
                    timeout = 10000
                    cmd = "community.NewGuideMtServer.NewGuideMtObj/modifyNewGuideInfo"
                    requestPacket = SModifyNewGuideInfoReq().apply {
                        merge_flag = 0
                        new_guide = SNewGuideReqInfo().apply {
                            kol_tag = kolnames
                            pgc_tag = pgcnames
                            interest_tag = interestnames
                            // Server time is used when it is positive; otherwise the device clock
                            // is used.
                            time_stamp = if (BaseApplicationLike.getServerTime() > 0) BaseApplicationLike.getServerTime() else System.currentTimeMillis()
                        }
                    }
                }
                val disposable = WnsClient.INSTANCE
                        .sendWnsRequest(modifyNewGuideInfoReq, SModifyNewGuideInfoRsp::class.java)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .map(Function<FromServiceMsg<SModifyNewGuideInfoRsp>, SModifyNewGuideInfoRsp> {
                            // Only the response body is passed on, and the success handler does
                            // not inspect it.
                            it.data
                        }).subscribe(Consumer<SModifyNewGuideInfoRsp> {
                            LogUtil.d(TAG, "user report success , newFlag = 0")
                            // Success stores both preferences before closing, so these values are
                            // saved even if the listener is unset.
                            isFristShowRecommendTipData = true
                            newFlag = 0
                            onCloseListener?.onClose()
                        }, Consumer<Throwable> {
                    newFlag = 1
                    // Non-WNS errors fall back to ReadHelper.UN_WNS_ERROR_CODE and to the
                    // throwable's message or an empty string.
                    val errorCode = (it as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                    val errorMsg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
                    LogUtil.d(LabelsFragment.TAG, "report fail !newFlag = 1,errorCode=$errorCode" + "errorMsg=$errorMsg")
                    // retry the report once; the retry closes the page, or this failure does when
                    // no retry remains
                    if (!hasRetry) {
                        // isReporting must be cleared first, or the guard at the top of
                        // reportLabels would skip the recursive call. For example, a first failure
                        // triggers one resend, and a second failure takes the else branch and
                        // closes the page.
                        hasRetry = true
                        isReporting = false
                        reportLabels()
                    } else {
                        onCloseListener?.onClose()
                    }

                })
                addDisposable(disposable)
            }
        }


    }

    /**
     * Until this is called, skip, success and final failure update state but close nothing.
     */
    fun setOnCloseListener(listener: OnCloseListener) {
        this.onCloseListener = listener
    }
}
