package unnamed

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.nijigen.R
import com.tencent.nijigen.feeds.BaseFeedViewHolder
import com.tencent.nijigen.feeds.ViewClickBehavior
import com.tencent.nijigen.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.recommend.RecommendNavigator
import com.tencent.nijigen.report.ReportManager2
import com.tencent.nijigen.report.data.PvExposureParam
import com.tencent.nijigen.report.data.ReportParamFactory
import com.tencent.nijigen.utils.LogUtil
import com.tencent.nijigen.view.data.GuessYouChasingData

class ChasingHomeViewHolder(itemView: View) : BaseFeedViewHolder<GuessYouChasingData>(itemView) {

    override fun onBindData(data: GuessYouChasingData?) {
        data?.items?.getOrNull(0)?.let {
            itemView.findViewById<TextView>(R.id.tv_comic_name).text = it.comicName

            itemView.findViewById<TextView>(R.id.tv_comic_reader_section).text = it.sectionName
        }
    }

    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam(pageId = "30500"
                , position = data.reportPosition
                , moduleId = data.getReportObjType()
                , sceneId = data.getReportRetId()
                , numOfShow = data.items.size
                , operType = "1"
                , numOfInvoke = "${data.items.size}"
                , status = "0")
    }

    override fun onExposure(view: RecyclerView?, holder: RecyclerView.ViewHolder?) {
        super.onExposure(view, holder)
        data?.items?.getOrNull(0)?.let {
            RecommendNavigator.reportExposure(context, it, "30501", 1)
        }

        LogUtil.d(TAG, "[ID81513799]  guess what you chasing home item exposure")
        LogUtil.d(TAG, "[ID81513799]  guess what you chasing home first comic exposure")
    }

    override fun onRegisterLifecycleBehavior(list: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(list)
        list?.let {
            list.add(object : ViewClickBehavior<GuessYouChasingData>() {
                override fun onItemViewLongClick(itemView: View, data: GuessYouChasingData, position: Int, activity: Activity) {
                    data.items.getOrNull(0)?.let {
                        RecommendNavigator.navigate(it, activity)

                        LogUtil.d(TAG, "[ID81513799]  guess what you chasing home item clicked")

                        // The host's page id is preferred; otherwise it is derived from where the data came from
                        ReportManager2.report(
                                pageId = host?.getSettings()?.getPageId() ?: ReportParamFactory.getPageId(data.getDataFrom()),
                                moduleId = "", subModuleId = "", positionId = "",
                                objType = it.getReportObjType(), ret = it.getReportRetId())
                    }
                }
            })
        }
    }

    companion object {
        private const val TAG = "ChasingHomeViewHolder"
    }
}
