package com.tencent.dorlevel.navigation

import android.content.Context
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.wns.protocols.community.SCollectFeedReq
import com.tencent.dorlevel.wns.protocols.community.SCollectFeedRsp
import com.tencent.dorlevel.wns.protocols.community.SCountComplainReq
import com.tencent.dorlevel.wns.protocols.community.SCountComplainRsp
import com.tencent.dorlevel.wns.protocols.community.SMessFollowReq
import com.tencent.dorlevel.wns.protocols.community.SMessFollowRsp
import com.tencent.wns.FileCleaner
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

object NativeTabNetworkUtil {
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
			val wnsError = e as? FileCleaner.WnsBusinessException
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
			val wnsError = e as? FileCleaner.WnsBusinessException
			val errorCode = wnsError?.errorCode ?: ReadHelper.NULL_CODE
			// The message falls back from the WNS message to the throwable's message, then to an
			// empty string, so the log line is never built from null.
			val errorMessage = wnsError?.errorMessage ?: e.message ?: ""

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
			val msg = (e as? FileCleaner.ToastException)?.errorMessage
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
}
