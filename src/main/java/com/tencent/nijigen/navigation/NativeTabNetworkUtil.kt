/*
 * Supplies the building blocks for reactive network calls behind a profile fetch, a comic tab feed
 * and a subscribe tab list. Function objects unwrap a FromServiceMsg to its response, or to a
 * PostData. Consumer objects turn a result or an error into a callback plus a log line.
 * SubscribeTabRequestInit fills in a request builder. The classes hold only their constructor
 * inputs, and the objects keep no state, so one instance serves all callers.
 */
package com.tencent.nijigen.navigation

import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.nijigen.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.nijigen.view.data.PostData
import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityFeedsInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabReq
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

object NativeTabNetworkUtil {

    /**
     * The callback gets the emitted profile, which may be null, and runs
     * before the log line is built.
     */
    class PersonInfoConsumer(private val callback: (ProfileInfoData?) -> Unit, private val profile: ProfileInfoData?) : Consumer<ProfileInfoData> {
        @Throws(Exception::class)
        override fun accept(data: ProfileInfoData?) {
            // The callback runs for every emission and before any logging, so a null profile is
            // still passed on; only a non-null profile is logged.
            callback(data)
            data?.let {
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("uin is ").append(it.uin).append(",name is ").append(it.name).append(",intro is ").append(it.intro).append(", ")
                        .append("sex is ").append(it.sex).append(",avatar is ").append(it.avatar).append(",userFlag is ").append(it.userFlag)
                        .append(" ,leftBb is ").append(it.leftBb).append("，focusNum is ").append(it.focusNum).append(',').append("fansNum is ").append(it.fansNum)
                        .append(" ,feedsNum is ").append(it.feedsNum).append("，newFansNum is ").append(it.newFansNum).append(",joinDays is ").append(it.joinDays).append(',')
                        .append("introDetailUrl is ").append(it.introDetailUrl).append(",followDetailUrl is ").append(it.followDetailUrl).append(',').append("fansDetailUrl is ").append(it.fansDetailUrl)
                        .append(",leftBbDetailUrl is ").append(it.leftBbDetailUrl)
                StringOptimizer.recycleStringBuilder(builder)
                // Every profile field goes into one debug line under the getPersonInfoData tag.
                LogUtil.debug("NativeTabNetworkUtil.getPersonInfoData", builder.toString())
            }
        }

    }


    object PersonInfoErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // A business failure reports its own code and message; any other throwable falls back
            // to ReadHelper's default code and to its message, or an empty string when it has
            // none.
            val errCode = (e as? WnsBusinessException)?.errorCode ?: ReadHelper.defaultErrorCode()
            val errMsg = (e as? WnsBusinessException)?.errorMsg ?: e.message ?: ""
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("errorCode=").append(errCode)
                    .append("， errorMsg=").append(errMsg)
            StringOptimizer.recycleStringBuilder(builder)
            // Uses the same tag as PersonInfoConsumer, so success and failure logs of the profile
            // fetch share one tag.
            LogUtil.debug("NativeTabNetworkUtil.getPersonInfoData", builder.toString())
        }

    }

    /**
     * Builds PostData from the response's info through FeedDataConverter, then appends the serial
     * list to it; when info is null the result stays null and the serial list is dropped.
     */
    object PostDataExtractor : Function<FromServiceMsg<SGetCommunityFeedsInfoRsp>, PostData?> {
        override fun apply(t: FromServiceMsg<SGetCommunityFeedsInfoRsp>): PostData? {
            var serialData: PostData? = null
            t.response.let { it ->
                it.info?.let {
                    serialData = FeedDataConverter.convert(it)
                }
                it.serialList?.let {
                    // The serial list is added only after conversion, so it goes onto the
                    // converted object; it is skipped when that object or its serialInfoList is
                    // null.
                    serialData?.serialInfoList?.addAll(it)
                }
            }
            return serialData
        }

    }

    /**
     * Turns a tab response into the feed list for the resolved tab index, tags comic items with
     * algorithm info, logs the size and end flag, then reports to the callback with error code 0.
     */
    class TabFeedsConsumer(private val tabIndex: Int,
                           private val callback: (errorCode: Int, feeds: ArrayList<BaseData>?, isEnd: Boolean, totalFeed: Long) -> Unit) : Consumer<GetTabInfoRsp> {
        override fun accept(rsp: GetTabInfoRsp) {

            val realTabIndex = resolveTabIndex(tabIndex)
            val feeds = buildFeedList(rsp.designInfo, realTabIndex)

            val feedsRsp = rsp.designInfo.feeds
            val algorithmList = FeedDataConverter.convertAlgorithmList(feedsRsp.algorithmList)
            // attach the algorithm info of each comic feed, matched by feed id
            val algoInfoMap = feedsRsp.algoInfoList.map { it.id to it }.toMap()
            for (item in feeds) {
                if (item is ComicFeedItemData) {
                    val info = algoInfoMap[item.id]
                    // Comic items with no matching entry keep whatever algorithmInfo they already
                    // had.
                    if (info != null) {
                        item.algorithmInfo = AlgorithmInfo(info.rule_id, info.algorithmSource, algorithmList)
                    }
                }
            }
            val lastFeedId = (feeds.lastOrNull() as? ComicFeedItemData)?.id ?: ""
            FeedsPageInfo(feeds, feedsRsp.isEnd == 1, lastFeedId, isNewUser = feedsRsp.isNewUser)

            // The end flag passed to the callback comes from the top-level rsp.isEnd, not from
            // designInfo.feeds.isEnd; only the value 1 counts as true, so 0 or 2 both mean more
            // pages remain.
            val isEnd = rsp.isEnd == 1
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("fetch comic tab feeds data success. ")
                    .append("size = ").append(feeds.size).append(", ")
                    .append("isEnd = ").append(isEnd)
                    .append(".")
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug("NativeTabNetworkUtil", builder.toString())
            // Error code 0 marks success, while TabFeedsErrorHandler reports a business code or
            // -1.
            callback(0, feeds, isEnd, rsp.totalFeed)

        }

    }

    /**
     * Unwraps the service message so that later steps see only the bare tab response.
     */
    object TabInfoExtractor : Function<FromServiceMsg<GetTabInfoRsp>, GetTabInfoRsp> {
        override fun apply(it: FromServiceMsg<GetTabInfoRsp>): GetTabInfoRsp = it.response

    }

    class TabFeedsErrorHandler(
            private val callback: (Int, ArrayList<BaseData>?, Boolean, Long) -> Unit) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("fetch comic tab feeds data failed. ")
                    .append("msg = ").append(e.message)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error("NativeTabNetworkUtil", builder.toString())
            // A failure gives the business error code, or -1 for any other throwable. It also
            // passes null feeds, isEnd true and a total of 0, so the callback keeps the same shape
            // as on success.
            callback((e as? WnsBusinessException)?.errorCode ?: -1, null, true, 0L)
        }

    }

    /**
     * Implements the builder function type, so an instance can go wherever a builder-configuring
     * lambda is expected; it sets the service command and the packet given at construction.
     */
    class SubscribeTabRequestInit(private val req: SGetSubscribeTabReq) : (ToServiceMsg.Builder<SGetSubscribeTabReq>) -> Unit {
        override fun invoke(requestHolder: ToServiceMsg.Builder<SGetSubscribeTabReq>) {
            requestHolder.apply {
                setCmd("community.BoodoSubscribeTabMtServer.BoodoSubscribeTabMtObj/GetSubscribeTab")
                setRequestPacket(req)
            }
        }

    }

    object SubscribeTabErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            (e as? WnsBusinessException)?.let {
                it.errorCode
            }
        }

    }

    /**
     * Unwraps the message to its response, so SubscribeTabResponseHandler can check ret.
     */
    object SubscribeTabRspExtractor : Function<FromServiceMsg<SGetSubscribeTabRsp>, SGetSubscribeTabRsp> {
        override fun apply(t: FromServiceMsg<SGetSubscribeTabRsp>): SGetSubscribeTabRsp = t.response

    }

    class SubscribeTabResponseHandler(private val callback: (list: List<SubscribeTabInfo>?, error: SubscribeTabError?) -> Unit) : Consumer<SGetSubscribeTabRsp> {
        override fun accept(rsp: SGetSubscribeTabRsp) {
            // A ret of 0 means success: the list goes out with a null error. Any other ret gives a
            // null list and a SubscribeTabError carrying ret and errmsg; for example, ret 5 yields
            // SubscribeTabError(5, errmsg).
            if (rsp.ret == 0) {
                callback(rsp.SubscribeTabList, null)
            } else {
                callback(null, SubscribeTabError(rsp.ret, rsp.errmsg))
            }
        }

    }
}
