/*
 * Binds a ComicEndData to an end-of-comic feed item. It shows the pay and update text, loads a
 * thanks list, and wires up collect and power buttons. A collect click first checks login. It then
 * asks ReadHelper to collect or uncollect, passing this holder as the ReaderCallback. onSuccess
 * flips data.isCollected, posts a CollectStatusEvent and redraws the button on the UI thread,
 * while onError only logs. A power click opens the activity's power panel. Each count the panel
 * reports is appended as a thanks entry through the same thanksViewManager that onBindData
 * attached to the list.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.reader

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.Account
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.av.business.ugc.layout.ThanksViewManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.navigation.recommend.AlgoReportData
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.decoder.CollectStatusEvent
import com.tencent.dorlevel.reader.decoder.ComicEndData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.formatTime
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.view.data.ThanksData
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam

class ComicEndViewHolder(itemView: View) : BaseFeedViewHolder<ComicEndData>(itemView), ReaderCallback<SBatchCollectComicRspParam> {

    companion object {
        private const val TAG = "ComicEndViewHolder"
    }
    /**
     * One manager per holder, reused across binds: onBindData reattaches and refreshes it, and
     * powerClickListener appends to it.
     */
    private val thanksViewManager = ThanksViewManager()

    /**
     * Null data only logs and returns, so the views keep whatever the previous bind set.
     */
    override fun onBindData(data: ComicEndData?) {
        if (data == null) {
            LogUtil.error(TAG, "[onBindData] data is null!")
            return
        }
        // The title view is shown only when payStatus is non-zero.
        itemView.findViewById<View>(R.id.title).setVisibility(data.payStatus != 0)
        val typeView = itemView.findViewById<TextView>(R.id.type)
        val timeView = itemView.findViewById<TextView>(R.id.time)

        typeView.text = if (isComicFinish(data)) "" else ""
        // For an unfinished comic the text is a fixed prefix, the formatted update time and a
        // trailing character. updateTime is scaled by 1000 before formatting, so a stored 100 is
        // passed as 100000.
        timeView.text = if (isComicFinish(data)) "" else StringOptimizer.obtainStringBuilder().let { builder ->
            builder.append("\u4f5c\u8005\u5927\u5927\u4e0a\u6b21\u66f4\u65b0\u662f")
            builder.append(TimeUtils.formatTime(data.updateTime * 1000L))
            builder.append('\uFF5E')
            StringOptimizer.recycleStringBuilder(builder)
            builder.toString()
        }
        itemView.findViewById<RecyclerView>(R.id.list_thanks).let { recyclerView ->
            thanksViewManager.loadView(recyclerView)
            // Item type 2057 here matches the itemType given to entries that the power panel
            // appends later.
            thanksViewManager.refreshData(data.comicId, 1, 2057)
        }
        val collectView = itemView.findViewById<View>(R.id.collect_view)
        val tvCollect = itemView.findViewById<TextView>(R.id.tv_collect)
        val iconCollect = itemView.findViewById<ImageView>(R.id.icon_collect)
        tvCollect.text = if (data.isCollected) "" else ""
        // The icon reflects isCollected at bind time; onSuccess swaps it after each successful
        // request.
        iconCollect.setImageResource(if (data.isCollected) R.drawable.manga_end_collected else R.drawable.manga_end_collect)
        // Both listeners are created once per holder and read data when clicked, so they act on
        // whatever was last bound.
        collectView.setOnClickListener(collectViewClickListener)
        itemView.findViewById<View>(R.id.power_container).setOnClickListener(powerClickListener)

        ReportHelper.send(
            ReportManager2,
            pageId = data.page_Id,
            actionType = "",
            subActionType = "",
            objType = data.reportObjType,
            retId = data.reportRetId)
    }

    /**
     * When logged out, checkLoginIn starts login and the click does nothing else.
     */
    private val collectViewClickListener = View.OnClickListener {
        if (checkLoginIn()) {
            // The status is 2 when already collected and 1 otherwise; isCollected itself changes
            // only in onSuccess.
            val collectStatus = if (data.isCollected) 2L else 1L
            ReadHelper.getInstance(context).collectComic(
                data.comicId,
                collectStatus,
                System.currentTimeMillis() / 1000,
                data.authorId,
                this)
            ReportHelper.send(
                ReportManager2,
                pageId = "",
                actionType = "",
                subActionType = "",
                objType = "",
                retId = data.reportRetId,
                objId = data.reportId)

            AlgoReportData().run {
                // This is chosen from the state before the request completes: 152 if the comic was
                // collected when clicked, 150 if not.
                actionType = if (data.isCollected) 152 else 150
                itemId = data.itemId
                pageId = "138"
                dispatchId = 6806545
                extend2 = data.algoInfo
                extend1 = data.extend1
                toShareData(data.extend3)
                RecommendUtil.algorithmReport(this)
            }
        }
    }

    /**
     * The panel is used only when the context is a MangaReaderActivity with a non-null powerPanel;
     * the report below is sent in every case.
     */
    private val powerClickListener = View.OnClickListener {
        (context as? MangaReaderActivity)?.let { activity ->
            activity.powerPanel?.let { panel ->
                panel.setComicId(data.comicId)
                panel.setComicName(data.comicName)
                panel.show()
                // Each callback builds a new entry with the reported count and appends it to the
                // end of the thanks list.
                panel.madePowerListener = { count ->
                    ThanksData().run {
                        itemType = 2057
                        uid = AccountUtil.LoginState.uid
                        // A missing profile gives an empty avatar and nickname.
                        avatar = UserInfoManager.instance.profileInfo?.avatar ?: ""
                        this.count = count
                        nickname = UserInfoManager.instance.profileInfo?.name ?: ""

                        thanksViewManager.insertDataToEnd(this)
                    }
                }
            }
        }
        ReportHelper.send(
            ReportManager2,
            pageId = data.page_Id,
            actionType = "",
            subActionType = "",
            objType = data.reportObjType,
            retId = data.reportRetId)
    }

    private fun isComicFinish(data: ComicEndData): Boolean {
        // A comic counts as finished when its type equals ComicEndData.defaultType.
        return data.type == ComicEndData.defaultType
    }

    /**
     * Returns false and starts login when logged out; login is started only if the context is a
     * BaseActivity.
     */
    private fun checkLoginIn(): Boolean {
        if (!AccountUtil.LoginState.isLogin()) {
            (context as? BaseActivity)?.let { activity ->
                Account.AccountDefaults.login(AccountUtil.LoginState, activity)
            }
            return false
        }
        return true
    }

    override fun getExposureParam(): PvExposureParam {
        // payStatus 0, 1 and 2 map to "1", "2" and "3"; any other value falls back to "1", so 5
        // gives "1".
        val posType = when (data.payStatus) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            else -> "1"
        }
        return PvExposureParam(
            feedsType = "30455",
            objType = data.reportObjType,
            retId = data.reportRetId,
            objId = data.reportId,
            posType = posType)
    }

    /**
     * 收藏成功处理
     */
    override fun onSuccess(rspParam: SBatchCollectComicRspParam) {
        val tvCollect = itemView.findViewById<TextView>(R.id.tv_collect)
        val iconCollect = itemView.findViewById<ImageView>(R.id.icon_collect)

        // Toggles the local state without reading rspParam, so each success inverts it: true
        // becomes false and the uncollected icon is shown.
        data.isCollected = !data.isCollected
        if (data.isCollected) {
            //收藏成功
            RxBus.post(CollectStatusEvent(1))
            // The event is posted first, then the view updates run inside ui.
            ui {
                tvCollect.text = ""
                iconCollect.setImageResource(R.drawable.manga_end_collected)
            }
        } else {
            //取消收藏成功
            RxBus.post(CollectStatusEvent(2))
            ui {
                tvCollect.text = ""
                iconCollect.setImageResource(R.drawable.manga_end_collect)
            }
        }
    }

    /**
     * 收藏操作错误码处理
     */
    override fun onError(errCode: Int, errMsg: String) {
        // Failure only logs; isCollected and the button keep their current state.
        LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder().let { builder ->
            builder.append("handle collect error: errCode = ")
            builder.append(errCode)
            builder.append("  errMsg = ")
            builder.append(errMsg)
            StringOptimizer.recycleStringBuilder(builder)
            builder.toString()
        })
    }
}
