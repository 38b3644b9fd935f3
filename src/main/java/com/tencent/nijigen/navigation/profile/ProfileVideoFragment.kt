/*
 * Shows one user's items as a two-column grid feed on top of BaseFeedListFragment. Loading runs
 * through the PersonalDynamicDataSource returned here and the requests built by
 * createRequestParam. The user id travels from newInstance through the fragment arguments into uin
 * in onCreate, so requests only carry a real uin when the fragment is created through newInstance.
 * A DataSyncManager callback registered in onCreate re-runs the refresh when a stick-to-top event
 * arrives, as does onPageViewRefresh.
 */
package com.tencent.nijigen.navigation.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.DataSyncManager
import com.tencent.nijigen.R
import com.tencent.dorlevel.list.base.BaseFeedListFragment
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.nijigen.navigation.profile.adapter.ProfileVideoAdapter
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicReq
import com.tencent.dorlevel.navigation.profile.datasource.PersonalDynamicDataSource
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration
import org.jetbrains.anko.dip
import org.json.JSONObject
import java.io.Serializable

class ProfileVideoFragment : BaseFeedListFragment<ProfileDynamicReq, List<BaseData>, ProfileVideoAdapter>() {

    /**
     * Falls back to 0 when the fragment has no arguments.
     */
    private var uin: Long = 0
    private val source = PersonalDynamicDataSource()

    override fun getDataSource(): PersonalDynamicDataSource {
        return source
    }

    companion object {
        /**
         * These argument keys must match those read in onCreate; channel must implement
         * Serializable or the cast throws ClassCastException.
         */
        fun newInstance(uin: Long, channel: IChannelModel): ProfileVideoFragment {
            val fragment = ProfileVideoFragment()
            val bundle = Bundle()
            bundle.putLong("key_uin", uin)
            bundle.putSerializable("channel_key", channel as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getRefreshViewTips(): CharSequence = ""

    override fun getTipsOffset(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uin = arguments?.getLong("key_uin", 0) ?: 0L

        DataSyncManager(this).apply {
            setCallback(object : DataSyncManager.Callback {
                override fun onPostStickTop(json: JSONObject?) {
                    // A null json logs as the text null, since toString on a nullable receiver
                    // does not throw.
                    LogUtil.info("ProfileVideoFragment", StringOptimizer.obtainStringBuilder().append("onPostStickTop: ").append(json.toString()).apply {
                        StringOptimizer.recycleStringBuilder(this)
                    }.toString())
                    doRefreshAction()
                }
            })
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.profile_video_tab
    }


    /**
     * The loaded list needs no unwrapping, so it is passed through as is.
     */
    override fun parseDataListFromResult(data: List<BaseData>): List<BaseData> {
        return data
    }

    override fun initRecyclerView(view: View): RecyclerView {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = GridLayoutManager(activity, 2)
        recyclerView.layoutManager = layoutManager
        val itemDividerHeight = view.context.dip(10)
        // The span count 2 must match the GridLayoutManager's so the 10dp spacing lines up with
        // the columns.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, itemDividerHeight, true))
        return recyclerView
    }

    override fun createFeedAdapter(): ProfileVideoAdapter {
        return ProfileVideoAdapter()
    }

    override fun onPageViewRefresh() {
        doRefreshAction()
    }

    override fun onLoadMoreSuccess(param: ProfileDynamicReq, data: List<BaseData>, isLastPage: Boolean) {
        super.onLoadMoreSuccess(param, data, isLastPage)
        // Once the last page has loaded, the bottom loading view is shown after the base class has
        // handled the data.
        if (isLastPage) {
            showBottomLoadingView()
        }
    }

    override fun onRefreshEmpty() {
        showErrorView(7)
    }

    override fun createRequestParam(isLoadInitial: Boolean): ProfileDynamicReq {
        // isLoadInitial is ignored, so refresh and load more send identical parameters for the
        // same uin.
        return ProfileDynamicReq(uin, 18, 3)
    }
}
