package com.tencent.dorlevel.navigation

import android.widget.ImageView
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebReq
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp
import com.tencent.dorlevel.wns.protocols.community.SCountPriseReq
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFamousListRsp
import com.tencent.dorlevel.wns.protocols.community.SIsMyFollowUserPostFeedsReq
import com.tencent.dorlevel.wns.protocols.community.SIsMyFollowUserPostFeedsRsp
import com.tencent.wns.FileCleaner
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.json.JSONArray

object NativeTabNetworkUtil {
    /**
     * 推荐达人列表拉取失败时回调错误码
     */
    private class PullKolErrorConsumer(
            private val callback: (List<BaseData>?, Int) -> Unit) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            LogUtil.warn("NativeTabNetworkUtilpullKOL", "pullKOL error.", it)
            // A null list marks failure. The code is the WNS business error code, or -1 when the
            // throwable carries none.
            callback.invoke(null, (it as? FileCleaner.WnsBusinessException)?.errorCode ?: -1)
        }
    }

    private class FamousListMapper(
            private val dstId: Int,
            private val ufrom: Boolean,
            private val expPos: Int
    ) : Function<FromServiceMsg<SGetCommunityRecommendFamousListRsp>, ArrayList<BaseData>> {

        override fun apply(it: FromServiceMsg<SGetCommunityRecommendFamousListRsp>): ArrayList<BaseData> {
            val rsp = it.response
            return ArrayList<BaseData>().also { feeds ->
                rsp.list.forEach { item ->
                    feeds.add(FeedDataConverter.convertFamous(item, dstId, ufrom, expPos))
                }
                // Positions are 1-based and follow list order, so three converted items get 1, 2
                // and 3. Here i is always below feeds.size, so getOrNull never yields null.
                repeat(feeds.size) { i ->
                    feeds.getOrNull(i)?.position = i + 1
                }
            }
        }
    }

    private object PullCompletedAction : Action {
        override fun run() {
            LogUtil.debug("NativeTabNetworkUtilpullCollectList", "pullCollectList completed")
        }
    }

    class PraiseClickListener(
            private val type: Int,
            private val post: PostData,
            private val icon: ImageView,
            private val countText: TextView,
            private val labelText: TextView
    ): Function5<Int, String, Long, Int, Int, Unit> {
        /**
         * Only the last argument, the result or error code, is forwarded. The other four are
         * ignored.
         */
        override fun invoke(p1: Int, p2: String, p3: Long, p4: Int, p5: Int) {
            updatePraiseView(p5, type, post, icon, countText, labelText)
        }
    }

    class CountPraiseRequestBuilder(
            private val req: SCountPriseReq
    ) : Function1<ToServiceMsg.Builder<SCountPriseReq>, Unit> {

        override fun invoke(builder: ToServiceMsg.Builder<SCountPriseReq>) {
            builder.run {
                setCmd("community.CountMtServer.CountMtObj/Prise")
                setRequestPacket(req)
            }
        }

    }

    private class CollectListRequestBuilder(
            private val isMine: Boolean,
            private val req: SCollectListWebReq
    ): Function1<ToServiceMsg.Builder<SCollectListWebReq>, Unit> {

        override fun invoke(builder: ToServiceMsg.Builder<SCollectListWebReq>) {
            builder.run {
                // isMine picks between the caller's own collect list and another user's. Both use
                // the same request packet type.
                setCmd(if (isMine) "comic_collect_mt_svr/getMyCollectList" else "comic_collect_mt_svr/getUserCollectList")
                setRequestPacket(req)
            }
        }
    }

    private class CollectListMapper(
            private val dstId: Int
    ) : Function<FromServiceMsg<SCollectListWebRsp>, CollectList> {

        override fun apply(it: FromServiceMsg<SCollectListWebRsp>): CollectList {
            val rsp = it.response
            val list = ArrayList<GroupMangaItemData>()
            rsp.favList.mapTo(list) { FeedDataConverter.convertFav(it, dstId) }
            // The JSON array mirrors the converted items in the same order, so an empty favList
            // gives an empty array.
            val jsonArr = JSONArray().also {
                list.forEach { bd -> it.put(PostProtocols.toJson(bd)) }
            }
            return rsp.run {
                CollectList(ret, errmsg, total, isEnd, idList, allCollectUrl, list, jsonArr, updateComicNum, isShowAll)
            }
        }
    }

    private object FollowFeedsResponseMapper : Function<FromServiceMsg<SIsMyFollowUserPostFeedsRsp>, SIsMyFollowUserPostFeedsRsp> {
        /**
         * The response is passed through unchanged, with no conversion.
         */
        override fun apply(it: FromServiceMsg<SIsMyFollowUserPostFeedsRsp>): SIsMyFollowUserPostFeedsRsp = it.response
    }

    private class FollowFeedsRequestBuilder(
            private val req: SIsMyFollowUserPostFeedsReq
    ) : Function1<ToServiceMsg.Builder<SIsMyFollowUserPostFeedsReq>, Unit> {

        override fun invoke(builder: ToServiceMsg.Builder<SIsMyFollowUserPostFeedsReq>) {
            builder.run {
                setCmd("community.RelationchainMtServer.RelationchainMtObj/isMyFollowUserPostFeeds")
                setRequestPacket(req)
            }
        }

    }

    private class CollectListLogConsumer(
            private val callback: (CollectList?, Int) -> Unit) : Consumer<CollectList> {

        override fun accept(it: CollectList) {
            // 0 is passed as the success code, matching the -1 or error code used on failure.
            callback.invoke(it, 0)
            LogUtil.debug("NativeTabNetworkUtilpullCollectList", StringOptimizer.obtainStringBuilder().append("pullCollectList result: ").append(it).apply { StringOptimizer.recycleStringBuilder(this) }.toString())
        }
    }

    private class ToastErrorConsumer2(
            private val handler: (Int, String, Long, Int, Int) -> Unit
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            // Failure reaches the same five-argument handler as a response, with -1 or "" as
            // filler. Only the last argument carries the code: the WNS business error code, or -1
            // for any other throwable.
            handler.invoke(-1, "", -1, -1, (it as? FileCleaner.WnsBusinessException)?.errorCode ?: -1)
            (it as? FileCleaner.ServerMessageException)?.serverMsg?.also {
                if (it.isNotBlank()) {
                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, it)
                }
            }
        }
    }
}
