/*
 * Shows the ranking list for one subarea tag. It reuses data cached in an activity-scoped view
 * model and loads from the network only when the cache has no entry. onCreate reads the tag and
 * works out the request tag. initView then fills the list and starts observing the view model's
 * map for later updates. Every fill goes through resetAdapterData, which sets each item's layout
 * type. Clicks open post details and send a report, and shown items queue exposure reports that
 * carry the tag.
 */
package com.tencent.nijigen.navigation.subarea

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.dorlevel.BaseFragment
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData
import com.tencent.nijigen.navigation.subarea.viewmodel.SubareaViewModel
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.firstImage
import com.tencent.dorlevel.view.helper.PostHelper
import kotlinx.android.synthetic.main.layout_sub_area_rank.view.rankList

class SubAreaRankFragment : BaseFragment(), OnViewClickListener {

    var listAdapter: BaseAdapter<BaseData>? = null
    var subareaViewModel: SubareaViewModel? = null
    /**
     * Key into the shared rank map and session id in reports; requestTagName is what the loader
     * receives.
     */
    var tagName = ""
    var requestTagName = ""
    /**
     * Set only when an activity is attached in onCreate; if it stays empty, an empty tagName also
     * counts as the all tab.
     */
    private var rankAllTabName: String = ""

    companion object {
        const val TAG = "SubAreaRankFragment"
        const val ARGUMENT_NAME = "tagName"

        /**
         * A null bundle leaves arguments unset, so tagName ends up as "".
         */
        fun newInstance(bundle: Bundle? = null): SubAreaRankFragment {
            val fragment = SubAreaRankFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so sibling rank fragments share one rankData map.
            subareaViewModel = ViewModelProviders.of(it).get(SubareaViewModel::class.java)
            subareaViewModel?.run {
                lifecycle.addObserver(this)
            }
            rankAllTabName = it.resources.getString(R.string.subarea_rank_all)
        }

        tagName = arguments?.getString(ARGUMENT_NAME) ?: ""
        // Example: if tagName equals the "all" tab label, the request tag is ""; any other tag is
        // sent unchanged.
        requestTagName = if (tagName == rankAllTabName) "" else tagName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_sub_area_rank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        LogUtil.d(TAG, "initView ")
        context?.run {
            listAdapter = SubAreaRankAdapter(this)
            // view!! throws unless the view exists, so initView must run from onViewCreated or
            // later.
            view!!.rankList.adapter = listAdapter
            listAdapter?.setOnViewClickListener(this@SubAreaRankFragment)

            view!!.rankList.layoutManager = LinearLayoutManager(this)
            val subareaRankMap = subareaViewModel?.rankData?.value
            val subareaRankData = subareaRankMap?.get(tagName)
            // The cache is used only when both the map and this tag's entry exist.
            if (subareaRankMap != null && subareaRankData != null) {
                LogUtil.d(TAG, "$tagName get data from observe")
                subareaRankMap[tagName] = subareaRankData
                resetAdapterData(subareaRankData)
            } else {
                // Loads asynchronously. The callback caches the result only if a map already
                // existed, then fills the adapter.
                FeedsRankingData.loadTagRankingList(7, requestTagName) {
                    LogUtil.d(TAG, "$tagName get data from network")
                    subareaRankMap?.put(tagName, it)
                    resetAdapterData(it)
                }
            }
        }

        subareaViewModel?.run {
            // Bound to the view's lifecycle owner, so the observer is dropped with the view. When
            // it becomes active, it also receives the current map again.
            rankData?.observe(this@SubAreaRankFragment.viewLifecycleOwner, Observer {
                LogUtil.d(TAG, "rankData observe ")
                resetData(it)
            })
        }
    }

    fun resetData(observerData: HashMap<String, FeedsRankingData.TagRankingListInfo>) {
        // Looks up by the raw argument rather than tagName, so a null argument matches only a null
        // key. A missing entry leaves the list unchanged.
        observerData[arguments?.getString(ARGUMENT_NAME)]?.run {
            resetAdapterData(this)
        }
    }

    fun resetAdapterData(rankListInfo: FeedsRankingData.TagRankingListInfo) {
        // Copies the list, but itemType is still changed on the shared data objects, including
        // cached ones.
        val resultList = ArrayList<BaseData>(rankListInfo.dataList)
        resultList.forEach { data ->
            // Choose the ranking item layout from the post type
            val type = when ((data as? PostData)?.postType) {
                2 -> 71
                1 -> if ((data as PostData).firstImage() == null) {
                    71
                } else {
                    72
                }
                3 -> 73
                4 -> 74
                else -> data.itemType
            }
            data.itemType = type
        }
        listAdapter?.resetAdapterData(resultList)
    }

    /**
     * Only taps on ranking_item_view are handled. The report is sent even when the detail page is
     * not opened because detailURL is empty or there is no context.
     */
    override fun onViewClick(v: View, data: BaseData, position: Int) {
        when (v.id) {
            R.id.ranking_item_view -> {
                (data as? PostData)?.let {
                    context?.let { context ->
                        if (it.detailURL.isNotEmpty()) {
                            PostHelper.openPostDetailPage(context, it, it.page_Id)
                        }
                    }
                    ReportManager.reportBizData(
                            oper_act_type = "102",
                            oper_obj_type = "2",
                            oper_obj_id = "200259",
                            ses_id = tagName,
                            obj_type = it.reportObjType,
                            ret_id = it.reportRetId,
                            to_uin = it.reportToUin,
                            s_location = it.reportPosition)
                }
            }
        }
    }

    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        (data as? PostData)?.run {
            // Builds one BizReportData inside run and returns it, so the filled object is what
            // gets queued.
            ExposureReportUtils.addReportData(BizReportData().run {
                this.pageId = page_Id
                     this.operObjType = "3"
                this.operObjId = "30558"
                this.sesId = tagName
                this.objType = reportObjType
                this.retId = reportRetId
                this.toUin = reportToUin
                // data is the same post as this, so the position comes from the shown item.
                this.sLocation = data.reportPosition
                return@run this
            })
        }
    }

    class SubAreaRankAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context) {
        /**
         * Returns a single type, 4.
         */
        fun getPositionableItemTypes(): List<Int> {
            return listOf(4)
        }
    }
}
