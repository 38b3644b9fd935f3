package com.tencent.dorlevel.navigation

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebReq
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp
import com.tencent.dorlevel.wns.protocols.community.SCollectFeedReq
import com.tencent.dorlevel.wns.protocols.community.SCollectFeedRsp
import com.tencent.dorlevel.wns.protocols.community.SCountComplainReq
import com.tencent.dorlevel.wns.protocols.community.SCountComplainRsp
import com.tencent.dorlevel.wns.protocols.community.SCountPriseReq
import com.tencent.dorlevel.view.data.BannerData
import com.tencent.dorlevel.wns.protocols.community.SColdStartItemInfo
import com.tencent.dorlevel.wns.protocols.community.SGetComicTabFeedsIdRsp
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdReq
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdRsp
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.feeds.toComicFeedItem
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoReq
import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoRsp
import com.tencent.dorlevel.wns.protocols.ComicTab.TabDesignInfo
import com.tencent.dorlevel.wns.protocols.community.SCountPriseRsp
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabReq
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp
import com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab
import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListRsp
import com.tencent.dorlevel.wns.protocols.comic_center.UpdateComicDisplayReq
import com.tencent.dorlevel.wns.protocols.comic_center.UpdateComicDisplayRsp
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.disposables.Disposable
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFamousListRsp
import com.tencent.dorlevel.wns.protocols.community.SIsMyFollowUserPostFeedsReq
import com.tencent.dorlevel.wns.protocols.community.SIsMyFollowUserPostFeedsRsp
import com.tencent.dorlevel.wns.protocols.community.SMessFollowReq
import com.tencent.dorlevel.wns.protocols.community.SMessFollowRsp
import com.tencent.wns.exception.WnsException
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import io.reactivex.Observable
import com.tencent.dorlevel.login.AccountUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.wns.WnsClient
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.json.JSONArray

object NativeTabNetworkUtil {

	/** Whether collecting is switched on; the config step turns it on at the start. */
	@Volatile
	var isCollectSwitchOn = false
		private set

	fun setCollectSwitch(on: Boolean) {
		isCollectSwitchOn = on
	}

	/**
	 * One page of a recommend feed.
	 *
	 * @param dataList the items of the page
	 * @param isEnd no page follows
	 * @param lastFeedId id of the page's first feed, where the next request goes on from
	 * @param listId the server's id of the list the page belongs to
	 * @param isNewUser the server treats the user as new
	 * @param idList ids of the page's items, grouped as the server sent them
	 * @param isFirstPage the page is the first of its list
	 * @param tabId the tab the page was asked for
	 */
	class RecommendPostInfo(
		val dataList: ArrayList<BaseData>,
		val isEnd: Boolean,
		val lastFeedId: String = "",
		val listId: Int = 0,
		val isNewUser: Boolean = false,
		val idList: ArrayList<ArrayList<Any>?>? = null,
		val isFirstPage: Boolean = false,
		val tabId: String = ""
	) : java.io.Serializable {
		/** The page is the one kept from an earlier answer ([pullRecommendPostId] hands it when the server fails). */
		var isCacheTimeOut: Boolean = false
	}

	/** The recommend tab's first page, as last answered or changed by the page ([updateRecommendData]). */
	@Volatile
	private var recommendData: RecommendPostInfo? = null

	fun updateRecommendData(info: RecommendPostInfo) {
		recommendData = info
	}

	/**
	 * A page of the recommend tab's feed (RecommendFragment): the list [listId] after [lastFeedId], with [feedsNum]
	 * feeds already shown (0: the first page, which is kept) and the ids of the shown comics and posts to leave out.
	 * [task] gets the page, 0 and false; on an error the kept first page (if any, for a first page) or null, the
	 * error code and true; on the main thread.
	 */
	fun pullRecommendPostId(listId: Int, lastFeedId: String, dataFrom: Int, fromRecommend: Boolean, feedsNum: Int,
							isFirstColdStart: Boolean, isPullRefresh: Boolean = false, cacheComicId: ArrayList<String>? = null,
							cachePostId: ArrayList<String>? = null, task: (RecommendPostInfo?, Int, Boolean) -> Unit): Disposable {
		val req = SGetCommunityRecommendFeedsIdReq().also {
			it.dataType = getDataType()
			it.listId = listId
			it.lastFeedId = lastFeedId
			it.lastCnt = feedsNum
			it.withComicFeed = 1
			it.isFirstColdStart = if (isFirstColdStart) getIsFirstColdStart() else 0
			if (isPullRefresh) {
				it.cachedComicIds = cacheComicId
				it.cachedTopicIds = cachePostId
			}
		}
		return WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(RecommendFeedsRequest(req)), SGetCommunityRecommendFeedsIdRsp::class.java)
				.map { it.response }
				.subscribeOn(ThreadManager2.Schedulers.wns)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ rsp ->
					val info = RecommendPostInfo(buildRecommendList(dataFrom, fromRecommend, rsp), rsp.isEnd != 0,
							FeedDataConverter.convert(rsp.list?.firstOrNull()?.id), rsp.listId, rsp.isNewUser, isFirstPage = feedsNum == 0)
					if (feedsNum == 0) recommendData = info
					task(info, 0, false)
				}, {
					val kept = if (feedsNum == 0) recommendData?.also { it.isCacheTimeOut = true } else null
					task(kept, if (kept != null) 0 else (it as? WnsBusinessException)?.errorCode ?: -1, true)
				})
	}

	private class RecommendFeedsRequest(private val req: SGetCommunityRecommendFeedsIdReq) : (ToServiceMsg.Builder<SGetCommunityRecommendFeedsIdReq>) -> Unit {
		override fun invoke(builder: ToServiceMsg.Builder<SGetCommunityRecommendFeedsIdReq>) {
			builder.setCmd("community.MainPageMtServer.MainPageMtObj/getCommunityRecommendFeedsId")
			builder.setRequestPacket(req)
		}
	}

	/**
	 * One screen of a user's collect list.
	 *
	 * @param isEndOfScreen no more collected items follow
	 * @param mangaList the collected comics of the screen
	 * @param mangaJson the same items as JSON, in the same order
	 * @param isShow whether the user shows the list to others (the server's isShowAll)
	 */
	class CollectList(
		val ret: Int,
		val errmsg: String,
		val total: Long,
		val isEndOfScreen: Boolean,
		val idList: ArrayList<String>?,
		val allCollectUrl: String,
		val mangaList: ArrayList<GroupMangaItemData>,
		val mangaJson: JSONArray,
		val updateComicNum: Int,
		val isShow: Int
	) {
		override fun toString(): String = "CollectList(ret=$ret, total=$total, size=${mangaList.size}, isEndOfScreen=$isEndOfScreen, isShow=$isShow)"
	}

	/**
	 * Pulls the collected comics [start, end) of [uin] (the caller's own list when [uin] is the logged-in
	 * user, else that user's list). [callback] gets the converted CollectList (items tagged [dstId]) and 0,
	 * or null and the WNS error code (-1 for other failures). The raw response observable is returned for
	 * callers that combine it; the mapped chain here is its own subscription.
	 */
	fun pullCollectList(filter: Int, start: Int, end: Int, listSize: Int, uin: Long, iSortType: Int = 0,
						needNewWelfare: Int = 0, idList: ArrayList<String>? = null, dstId: Int = 0,
						callback: (CollectList?, Int) -> Unit): Observable<FromServiceMsg<SCollectListWebRsp>> {
		val req = SCollectListWebReq(filter, start, end, listSize, idList, 1, 1, uin, iSortType, needNewWelfare)
		return WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(CollectListRequestBuilder(uin == AccountUtil.getUid(), req)), SCollectListWebRsp::class.java).apply {
			map(CollectListMapper(dstId))
					.subscribeOn(ThreadManager2.Schedulers.wns)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(CollectListLogConsumer(callback), CollectListErrorConsumer(callback), PullCompletedAction)
		}
	}

	/**
	 * Shows a post's praise once the praise request answered. With code 0 the post takes the asked
	 * state ([type] 1 praised, 0 not) and its count moves by one; the icon, the count and the label
	 * then show the post's state (as SocialButtonsView does). Another code leaves the post as it was.
	 */
	private fun updatePraiseView(code: Int, type: Int, post: PostData, icon: ImageView, countText: TextView, labelText: TextView) {
		if (code == 0 && post.priseStatus != type) {
			post.priseStatus = type
			post.priseCount = maxOf(0L, post.priseCount + if (type == 1) 1L else -1L)
		}
		val praised = post.priseStatus == 1
		icon.setImageResource(if (praised) R.drawable.icon_praised else R.drawable.icon_praise)
		countText.text = if (post.priseCount > 0) post.priseCount.toString() else ""
		labelText.setText(if (praised) R.string.video_replay_has_praise else R.string.video_replay_praise)
		LogUtil.debug("NativeTabNetworkUtilpraise", "praise code=$code, type=$type, count=${post.priseCount}")
	}

	/**
	 * Passes a collect request's answer on: the new collect state with code 0 when ret is 0, else
	 * -1 with the server's ret.
	 */
	private fun handleCollectFeed(rsp: SCollectFeedRsp, callback: (Int, wnsErrorCode: Int) -> Unit) {
		LogUtil.debug("NativeTabNetworkUtilcollectFeed", "collectFeed ret=${rsp.ret}, state=${rsp.state}, msg=${rsp.errMsg}")
		if (rsp.ret == 0) {
			callback.invoke(rsp.state, 0)
		} else {
			callback.invoke(-1, rsp.ret)
		}
	}
	/**
	 * 关注接口返回结果处理
	 */
	private object MessFollowRetMapper : Function<FromServiceMsg<SMessFollowRsp>, Int> {
		/**
		 * Only the ret code of the response is passed on, and BatchFollowSuccessConsumer receives
		 * it as its result.
		 */
		override fun apply(t: FromServiceMsg<SMessFollowRsp>): Int {
			return t.response.ret
		}
	}

	/**
	 * 关注接口请求体组装规则
	 */
	private class MessFollowRequestBuilder(val req: SMessFollowReq) : (ToServiceMsg.Builder<SMessFollowReq>) -> Unit {
		override fun invoke(builder: ToServiceMsg.Builder<SMessFollowReq>) {
			builder.run {
				cmd = "community.RelationchainMtServer.RelationchainMtObj/messFollow"
				setRequestPacket(req)
			}
		}
	}

	/**
	 * 批量关注成功回调
	 */
	private class BatchFollowSuccessConsumer(private val callback: (Int, wnsErrorCode: Int) -> Unit) : Consumer<Int> {
		override fun accept(result: Int) {
			val builder = StringOptimizer.obtainStringBuilder().append("batchFollow success, result: ").append(result)
			StringOptimizer.recycleStringBuilder(builder)
			LogUtil.debug("NativeTabNetworkUtilbatchFollow", builder.toString())
			// A wnsErrorCode of 0 marks success. The error path always passes -1 as the result
			// instead.
			callback.invoke(result, 0)
		}
	}

	/**
	 * 批量关注异常捕获
	 */
	private class BatchFollowErrorConsumer(private val callback: (Int, wnsErrorCode: Int) -> Unit) : Consumer<Throwable> {
		override fun accept(e: Throwable) {
			LogUtil.warn("NativeTabNetworkUtilbatchFollow", "batchFollow error.", e)
			// Errors that are not WnsBusinessException still call back, with -1 as both the result
			// and the error code.
			val wnsError = e as? WnsBusinessException
			callback.invoke(-1, wnsError?.errorCode ?: -1)
		}
	}

	/**
	 * 批量关注结束
	 */
	private object BatchFollowCompleteAction : Action {
		override fun run() {
			LogUtil.debug("NativeTabNetworkUtilbatchFollow", "batchFollow complete.")
		}
	}

	/**
	 * The post data types a recommend feed request asks for: the post types the client has item
	 * views for (1, 2, 3, 4 and 6, as ProfileDynamicItemData maps them to view types).
	 */
	/** Reports [targetId] (of [appid], whose owner is [defendant]) for [type] with the user's words [desc]; a toast tells the answer. */
	fun submitComplain(context: Context, targetId: String, type: String, desc: String, appid: String, defendant: Long) {
		val req = SCountComplainReq().apply {
			this.targetid = targetId
			this.type = type
			this.desc = desc
			this.appid = appid
			this.defendant = defendant
		}
		WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(com.tencent.nijigen.navigation.NativeTabNetworkUtilComplainRequest(req)), SCountComplainRsp::class.java)
				.map(com.tencent.nijigen.navigation.NativeTabNetworkUtilComplainReport1)
				.subscribeOn(ThreadManager2.Schedulers.wns)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(com.tencent.nijigen.navigation.NativeTabNetworkUtilComplainReport2(context),
						com.tencent.nijigen.navigation.NativeTabNetworkUtilComplainReport3(context))
	}

	/** Whether the user's collected comics show to others on their page ([isShow] 1 shows them, 0 hides them). */
	fun updateComicDisplay(isShow: Int) {
		val req = UpdateComicDisplayReq().apply { this.isShow = isShow }
		WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(ComicDisplayRequestBuilder(req)), UpdateComicDisplayRsp::class.java)
				.subscribeOn(ThreadManager2.Schedulers.wns)
				.map(UpdateComicDisplayResponseMapper)
				.subscribe(UpdateComicDisplayNoOpConsumer, UpdateComicDisplayErrorHandler)
	}

	fun getDataType(): ArrayList<Int> = arrayListOf(1, 2, 3, 4, 6)

	/** 1 on the first launch after install (the server then treats the feed request as a cold start), else 0. */
	fun getIsFirstColdStart(): Int = if (GuideUtils.isFirstLaunch()) 1 else 0

	/**
	 * The items of a recommend-feed page, in the order of its index list (by id; without one: posts,
	 * then comic and video feeds, then banners): posts as recommend posts (item type 4, the post type
	 * of the recommend lists, see RecommendFeedAdapter) with [fromRecommend] and their algorithm info,
	 * comic and video feeds as comic feed items (19), banners (42). The page's recommend cards,
	 * chasing row and topic-rank info are not turned into items here.
	 */
	fun buildRecommendList(dataFrom: Int, fromRecommend: Boolean, rsp: SGetCommunityRecommendFeedsIdRsp): ArrayList<BaseData> {
		val algorithmList = FeedDataConverter.convertAlgorithms(rsp.algorithmList)
		val algoInfo = rsp.algoInfoList?.associateBy { it.id } ?: emptyMap()
		val algorithmOf = { id: String? -> algoInfo[id]?.let { AlgorithmInfo(it.rule_id, it.algorithmSource, algorithmList) } }
		val byId = LinkedHashMap<String, BaseData>()
		rsp.list?.forEach { feed ->
			byId[feed.id ?: ""] = FeedDataConverter.convertInto(PostData(4), feed, dataFrom).apply {
				setFromRecommend(fromRecommend)
				algorithmOf(feed.id)?.let { setAlgorithmInfo(it) }
			}
		}
		rsp.comicList?.comicFeeds?.forEach { byId[it.id ?: ""] = it.toComicFeedItem(dataFrom).apply { algorithmInfo = algorithmOf(it.id) } }
		rsp.comicList?.videoFeeds?.forEach { byId[it.id ?: ""] = it.toComicFeedItem(dataFrom).apply { algorithmInfo = algorithmOf(it.id) } }
		rsp.bannerList?.forEach { banner ->
			byId[banner.id ?: ""] = BannerData().apply {
				this.dataFrom = dataFrom
				imageUrl = banner.coverUrl ?: ""
				jumpUrl = banner.jumpUrl ?: ""
				picW = banner.picWidth
				picH = banner.picHeight
				actionName = banner.actName ?: ""
				contentType = banner.contentType ?: ""
				subTitle = banner.subTitle ?: ""
				btnText = banner.btnTitle ?: ""
			}
		}
		val index = rsp.indexList
		return ArrayList(if (index.isNullOrEmpty()) byId.values.toList() else index.mapNotNull { byId[it.id] })
	}

	/** The comic tab's feeds page (ac tab): its comic and video feeds in index order, as [buildRecommendList]. */
	fun buildRecommendList(dataFrom: Int, fromRecommend: Boolean, rsp: SGetComicTabFeedsIdRsp): ArrayList<BaseData> =
		buildRecommendList(dataFrom, fromRecommend, SGetCommunityRecommendFeedsIdRsp().also {
			it.algorithmList = rsp.algorithmList; it.comicList = rsp.comicList; it.indexList = rsp.indexList; it.algoInfoList = rsp.algoInfoList
		})

	/**
	 * Items the user met on the first cold start, sent with the recommend request. Nothing in the
	 * tree records such items yet, so the request carries none (null leaves the field out).
	 */
	fun getColdStartItems(isFirstColdStart: Boolean): ArrayList<SColdStartItemInfo>? {
		LogUtil.debug("NativeTabNetworkUtil", "getColdStartItems: first cold start=$isFirstColdStart, no items kept")
		return null
	}

	/** Feeds asked for per comic-tab page (a guess: the tree records no page size). */
	private const val COMIC_TAB_PAGE_SIZE = 10L

	/**
	 * One page of the comic tab ([type]: 1 comics, 2 videos) after [totalCnt] feeds: the design's
	 * comic and video feeds, in the order of its index list when it has one, as comic feed items
	 * (dataFrom 5 comics, 6 videos, as FeedsListMapper) with their algorithm info. [task] gets 0,
	 * the items, whether the list ended (isEnd 1) and the server's new feed count; on failure the WNS
	 * code (-1 for other errors), null, true and 0. The design's operation modules are not turned
	 * into items here.
	 */
	fun fetchComicTabFeedsData(type: Int, totalCnt: Long,
							   task: (retCode: Int, data: ArrayList<BaseData>?, isEnd: Boolean, newOffset: Long) -> Unit): Disposable {
		val req = GetTabInfoReq().also {
			it.type = type
			it.num = COMIC_TAB_PAGE_SIZE
			it.totalFeed = totalCnt
		}
		val msg = ToServiceMsg.build<GetTabInfoReq> {
			setCmd("ComicTab.ComicTabSvr.ComicTabServantObj/GetTabInfo")
			setRequestPacket(req)
		}
		return WnsClient.INSTANCE.sendWnsRequest(msg, GetTabInfoRsp::class.java)
				.map { it.response }
				.subscribeOn(ThreadManager2.Schedulers.wns)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(NativeTabNetworkUtilFetchComicTabFeedsData2(type, task), Consumer<Throwable> { e ->
					LogUtil.error("NativeTabNetworkUtil", "fetch comic tab feeds data failed. msg = ${e.message}")
					task((e as? WnsException)?.errorCode ?: -1, null, true, 0L)
				})
	}

	/** The comic tab page's data source of its tab [type] (1: 5, else 6). */
	fun convert2DataFrom(type: Int): Int = if (type == 1) 5 else 6

	/** The tab page's comic and video feeds as rows of [dataFrom], in the page's index order. */
	fun sortComicTabFeedsData(design: TabDesignInfo?, dataFrom: Int): ArrayList<BaseData> {
		val feeds = design?.feeds ?: return ArrayList()
		val byId = LinkedHashMap<String, ComicFeedItemData>()
		feeds.comicList?.comicFeeds?.forEach { byId[it.id] = it.toComicFeedItem(dataFrom) }
		feeds.comicList?.videoFeeds?.forEach { byId[it.id ?: ""] = it.toComicFeedItem(dataFrom) }
		val index = design.indexList
		val ordered = if (index.isNullOrEmpty()) byId.values.toList() else index.mapNotNull { byId[it.id] }
		return ArrayList<BaseData>(ordered)
	}

	/**
	 * Asks for the user's comic vouchers; [block] gets 0 and the response, or the WNS error code (-1
	 * for other failures) and null, on the main thread.
	 */
	fun requestComicVoucherList(block: (code: Int, rsp: SGetComicVoucherListRsp?) -> Unit): Disposable =
			WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(VoucherListRequestBuilder), SGetComicVoucherListRsp::class.java)
					.map(VoucherListMapper)
					.subscribeOn(ThreadManager2.Schedulers.wns)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(VoucherListSuccessConsumer(block), VoucherListErrorConsumer(block), VoucherListCompleteAction)

	/**
	 * Asks for all the subscribe tabs (the channels a user can pick); [task] gets the list and 0, or null
	 * and the server's ret (the WNS error code, -1 for other failures), on the main thread.
	 */
	fun requestSubscribeTabs(task: (list: ArrayList<SWebSubscribeTab>?, errorCode: Int) -> Unit): Disposable =
			WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(ChannelListRequest(SGetSubscribeTabReq())), SGetSubscribeTabRsp::class.java)
					.map { it.response }
					.subscribeOn(ThreadManager2.Schedulers.wns)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ if (it.ret == 0) task(it.SubscribeTabList, 0) else task(null, it.ret) },
							{ task(null, (it as? WnsBusinessException)?.errorCode ?: -1) })

	/** A new user's channels for the label guide: all of them, and the default ones (type 1). */
	class NewUserChannelInfo(val fullChannelList: MutableList<ChannelData>, val defaultDataList: List<ChannelData>)

	/** Asks for the subscribe tabs; [task] gets the new user's channels on the main thread (nothing on a failure). */
	fun getNewUserRecommendChannelList(task: (NewUserChannelInfo) -> Unit): Disposable =
			requestSubscribeTabs(NewUserRecommendChannelListHandler { it?.let(task) })

	/** The report parameters a praise request carries: the page ([appId]) and the operation id. */
	fun createReportInfo(appId: String, operId: String): HashMap<String, String> =
			hashMapOf("page_id" to appId, "oper_obj_id" to operId)

	/**
	 * Praises ([type] 1) or un-praises ([type] 2) the feed [feedId] of [toUin]. [callback] gets the
	 * server's ret, message, praise count and state, and a code: 0 when ret is 0, else ret (or the
	 * WNS error code, -1 for other failures, when the request itself failed).
	 */
	fun like(feedId: String, type: Int, reportInfo: Map<String, String>?, retId: String, objType: String, toUin: String,
			 callback: (ret: Int, errMsg: String, priseQuantity: Long, state: Int, code: Int) -> Unit) {
		val req = SCountPriseReq().also {
			it.targetid = feedId
			it.opid = type
			it.reportParams = HashMap(reportInfo ?: emptyMap()).apply {
				put("ret_id", retId)
				put("obj_type", objType)
			}
			it.touin = toUin.toLongOrNull() ?: 0L
		}
		WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(CountPraiseRequestBuilder(req)), SCountPriseRsp::class.java)
				.subscribeOn(ThreadManager2.Schedulers.wns)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ msg ->
					val rsp = msg.response
					callback(rsp.ret, rsp.errMsg ?: "", rsp.prise_num, rsp.state, rsp.ret)
				}, { e ->
					LogUtil.error("NativeTabNetworkUtilpraise", "praise failed: ${e.message}")
					val code = (e as? WnsException)?.errorCode ?: -1
					callback(code, (e as? WnsException)?.errorMsg ?: "", 0L, 0, if (code == 0) -1 else code)
				})
	}

	/**
	 * Shows a praise count on [textView] (empty when 0) in the praised ([isLike]) or normal state, and
	 * starts the praise animation of [animView] (when it has one loaded) for a new praise.
	 */
	fun updateLikeNormalWithAnimation(animView: SimpleDraweeView?, textView: TextView, count: Long, isLike: Boolean) {
		updateNormalLikeUI(isLike, textView, count)
		if (isLike) {
			animView?.controller?.animatable?.start()
		}
	}

	/**
	 * The immersive page's praise: [likeBtn] in the praised ([isLike]) or normal picture, [count] on [likeNum],
	 * and the praise animation of [animView] (when it has one loaded) for a new praise.
	 */
	fun updateLikeImmersiveWithAnimation(animView: SimpleDraweeView?, likeBtn: ImageView?, likeNum: TextView?, count: Long, isLike: Boolean) {
		likeBtn?.setImageResource(if (isLike) R.drawable.like_after_immersive else R.drawable.like_before_immersive)
		likeNum?.text = ConvertUtil.number2String(count)
		if (isLike) {
			animView?.controller?.animatable?.start()
		}
	}

	/** Shows a praise count on [textView] (empty when 0), selected when praised ([isLike]). */
	/** A praise count in [textView]: the count, or [text] (the word for praise) when there is none; selected when praised. */
	fun showPraiseCount(isPraised: Boolean, textView: TextView, count: Long, text: String) {
		textView.text = if (count > 0) count.toString() else text
		textView.isSelected = isPraised
	}

	fun updateNormalLikeUI(isLike: Boolean, textView: TextView, count: Long) {
		textView.text = if (count > 0) count.toString() else ""
		textView.isSelected = isLike
	}

	/**
	 * Asks for the profile of [uin] and hands it to [onInfo] on the main thread; failures are only
	 * logged. Dispose the result to stop listening.
	 */
	fun observe(uin: Long, onInfo: (ProfileInfoData) -> Unit): Disposable {
		val req = SPersonalInfoReq().apply {
			this.uin = uin
			this.type = 0
		}
		return WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(PersonInfoRequest(req)), SPersonalInfoRsp::class.java)
				.map(PersonalInfoMapper(ProfileInfoData()))
				.subscribeOn(ThreadManager2.Schedulers.wns)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ onInfo(it) }, { LogUtil.error("NativeTabNetworkUtilobserve", "personal info failed: ${it.message}") })
	}

	/**
	 * Sends a complaint about [targetId] (the complaint type, the user's own words, the source
	 * app id and the accused uid; [extra] goes as the request's extend_field, e.g. the attached
	 * chat records) and toasts the server's answer.
	 */
	fun report(context: Context, targetId: String, type: String, desc: String, appId: String, defendant: Long, extra: String = "") {
		val req = SCountComplainReq().also {
			it.targetid = targetId
			it.type = type
			it.desc = desc
			it.appid = appId
			it.defendant = defendant
			it.extend_field = extra
		}
		WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(ComplainReportRequestBuilder(req)), SCountComplainRsp::class.java)
				.map(ComplainRspMapper)
				.subscribeOn(ThreadManager2.Schedulers.wns)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ComplainReportSuccessConsumer(context), ComplainReportErrorConsumer(context))
	}

	private object ComplainRspMapper : Function<FromServiceMsg<SCountComplainRsp>, SCountComplainRsp> {
		override fun apply(t: FromServiceMsg<SCountComplainRsp>): SCountComplainRsp = t.response
	}

	private class ComplainReportRequestBuilder(private val req: SCountComplainReq) : (ToServiceMsg.Builder<SCountComplainReq>) -> Unit {
		override fun invoke(builder: ToServiceMsg.Builder<SCountComplainReq>) {
			builder.run {
				cmd = "community.CountMtServer.CountMtObj/ComplainReport"
				setRequestPacket(req)
			}
		}
	}

	/**
	 * On failure, the user always sees the same generic toast. The code and message are only
	 * written to the log.
	 */
	private class ComplainReportErrorConsumer(private val context: Context) : Consumer<Throwable> {
		override fun accept(e: Throwable) {
			val wnsError = e as? WnsBusinessException
			val errorCode = wnsError?.errorCode ?: ReadHelper.NULL_DATA_ERROR_CODE
			// The message falls back from the WNS message to the throwable's message, then to an
			// empty string, so the log line is never built from null.
			val errorMessage = wnsError?.errorMsg ?: e.message ?: ""

			ToastUtil2.show2(context, context.getString(R.string.complain_report_error_failed))
			val builder = StringOptimizer.obtainStringBuilder()
					.append("errorCode=").append(errorCode).append("， errorMsg=").append(errorMessage)
			StringOptimizer.recycleStringBuilder(builder)
			LogUtil.debug("NativeTabNetworkUtilcomplainReport", builder.toString())
		}
	}

	private class ComplainReportSuccessConsumer(private val context: Context) : Consumer<SCountComplainRsp> {
		override fun accept(rsp: SCountComplainRsp) {
			// Only 204001 (too frequent) and 204000 (duplicate) get their own text. A ret of 0 and
			// any unlisted ret show the same tip.
			val toastHint = when (rsp.ret) {
				204001 -> context.getString(R.string.complain_report_error_over_frequency)
				204000 -> context.getString(R.string.complain_report_error_duplicate)
				0 -> context.getString(R.string.chat_report_tips)
				else -> context.getString(R.string.chat_report_tips)
			}
			ToastUtil2.show2(context, toastHint)
			val builder = StringOptimizer.obtainStringBuilder()
					.append("ret is ").append(rsp.ret).append(" , toast is ").append(toastHint)
			StringOptimizer.recycleStringBuilder(builder)
			LogUtil.debug("NativeTabNetworkUtilcomplainReport", builder.toString())
		}
	}

	/**
	 * Only a ToastException with a non-blank message shows a toast. Every other error is dropped
	 * silently.
	 */
	object ToastErrorConsumer : Consumer<Throwable> {
		override fun accept(e: Throwable?) {
			val msg = (e as? WnsException)?.errorMsg
			if (!msg.isNullOrBlank()) {
				// The application context is used, so this consumer needs no Activity and holds no
				// reference to one.
				ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, msg)
			}
		}
	}

	private object CollectFeedRspMapper : Function<FromServiceMsg<SCollectFeedRsp>, SCollectFeedRsp> {
		override fun apply(t: FromServiceMsg<SCollectFeedRsp>): SCollectFeedRsp {
			return t.response
		}
	}

	private class CollectFeedRequestBuilder(private val req: SCollectFeedReq) : (ToServiceMsg.Builder<SCollectFeedReq>) -> Unit {
		override fun invoke(builder: ToServiceMsg.Builder<SCollectFeedReq>) {
			builder.run {
				cmd = "community.CollectFeedsServer.CollectFeedsObj/CollectFeed"
				setRequestPacket(req)
			}
		}
	}

	private class CollectFeedSuccessConsumer(private val callback: (Int, wnsErrorCode: Int) -> Unit) : Consumer<SCollectFeedRsp> {
		override fun accept(rsp: SCollectFeedRsp) {
			NativeTabNetworkUtil.handleCollectFeed(rsp, callback)
		}
	}
    /**
     * 推荐达人列表拉取失败时回调错误码
     */
    private class PullKolErrorConsumer(
            private val callback: (List<BaseData>?, Int) -> Unit) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            LogUtil.warn("NativeTabNetworkUtilpullKOL", "pullKOL error.", it)
            // A null list marks failure. The code is the WNS business error code, or -1 when the
            // throwable carries none.
            callback.invoke(null, (it as? WnsBusinessException)?.errorCode ?: -1)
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

    /** A request's business error: the reply's ret and message. */
    class ErrorInfo(val code: Int, val msg: String)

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
            handler.invoke(-1, "", -1, -1, (it as? WnsBusinessException)?.errorCode ?: -1)
            (it as? WnsException)?.errorMsg?.also {
                if (it.isNotBlank()) {
                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, it)
                }
            }
        }
    }
}
