package com.tencent.dorlevel.immersivevideo.view

import android.app.Activity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.gallery.helper.GalleryHelper
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.view.data.PostData
import io.reactivex.functions.Predicate
import org.json.JSONObject

/**
 * Matches the event name PostDeleteCallback posts, so both strings must stay identical for delete
 * notifications to get through.
 */
object PostChangeEventFilter : Predicate<StateSyncEvent> {
    override fun test(it: StateSyncEvent): Boolean {
        return it.eventName == "PGG_COMMUNITY_POST_CHANGE_EVENT"
    }
}

class PostDeleteCallback(private val activity: Activity, private val postData: PostData) : GalleryHelper.DeletePostsCallback {
    override fun onDeleteSuccess(requestPostId: String) {
        ToastUtil2.instance.show2(activity, BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.delete_success))
        // The event is posted before the activity finishes, and listeners find the deleted post
        // under the "feedId" key.
        RxBus.instance.post(StateSyncEvent("PGG_COMMUNITY_POST_CHANGE_EVENT", "delete", JSONObject().apply { put("feedId", postData.feedId) }))
        activity.finish()
    }

    /**
     * On failure the activity stays open and only a toast is shown.
     */
    override fun onDeleteFailed(requestPostId: String, tr: Throwable?) {
        ToastUtil2.instance.show2(activity, BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.delete_failed))
    }
}

object IgnoreResultHandler : (Int) -> Unit {
    override fun invoke(p1: Int) = onIgnoreResult(p1)
    private fun onIgnoreResult(code: Int) {
        ui {
            // code为0表示忽略成功
            if (code == 0) {
                // The application context is used because this singleton holds no activity.
                ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.application,
                    BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.ignore_sucess))
            } else {
                // Any nonzero code, including negative ones, counts as failure.
                ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.application,
                    BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.ignore_failed))
            }
        }
    }
}

class NavigateAndFollowAction(
    private val postData: PostData,
    private val view: ImmersiveVideoControllerView,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() = openPostAndFollow()

    private fun openPostAndFollow() {
        NativeFollowNetworkUtil.follow(
            activity,
            0,
            postData,
            view.followIv,
            postData.feedId,
            postData.reportObjType,
            3
        )
        // The listener is optional; without one, only the follow request and the exposure report
        // happen.
        view.onControllerChangeListener?.onFollowClick(view.postData, false)
        view.reportExposureEvent("20011", "2", "16")
    }
}
