/*
 * Provides the immersive-video controller bar and the small handlers used around it. The view
 * extends the shared top-and-bottom bar with the immersive layout, binds the follow button and the
 * portrait bottom controller, and reports exposures against its postData. Deletion and change
 * filtering share the event name PGG_COMMUNITY_POST_CHANGE_EVENT: PostDeleteCallback posts it on
 * RxBus, and PostChangeEventFilter passes only that name.
 */
package com.tencent.dorlevel.immersivevideo.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.tencent.hybrid.util.ImmersiveUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.toolbar.BaseTopAndBottomBar
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.gallery.helper.GalleryHelper
import com.tencent.dorlevel.immersivevideo.adapter.OnControllerViewStateChangeListener
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.view.data.PostData
import io.reactivex.functions.Predicate
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.json.JSONObject

/**
 * The controller bar of the immersive video style: the base bar's top bar, seekers and fullscreen
 * button from the immersive layout, plus the portrait bottom controller and the author's follow
 * button. postData is the post being shown; the follow action and the reports read it.
 */
class ImmersiveVideoControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseTopAndBottomBar(context, BoodoVideoStyle.TYPE_IMMERSIVE, attrs, defStyleAttr) {
    var postData: PostData? = null
    var onControllerChangeListener: OnControllerViewStateChangeListener? = null

    /**
     * If the layout lacks these ids, findViewById returns null, and assigning null to these
     * non-null types throws during construction.
     */
    var followIv: ImageView = findViewById(R.id.follow)
    var portraitBottomController: View = findViewById(R.id.portrait_bottom_controller)

    /**
     * topBar and landBottomBar belong to the base class; assigning them here is what lets
     * adjustNotchPadding pad this layout's bars.
     */
    init {
        topBar = findViewById(R.id.video_top_bar)
        landBottomBar = findViewById(R.id.land_bottom_bar)
    }

    override fun getLayoutId(videoStyle: BoodoVideoStyle) = R.layout.immersive_video_item_controller

    /**
     * An exposure row (operObjType "3") of the shown post's page; nothing is sent without a post.
     */
    fun reportExposureEvent(operObjId: String, sesId: String = "", bizSubId: String = "") {
        val data = postData ?: return
        ReportManager2.report(pageId = data.page_Id, operObjType = "3", operObjId = operObjId, sesId = sesId,
                bizSubId = bizSubId, objType = data.reportObjType, retId = data.getFeedsId())
    }

    /**
     * On a notched device, both sides of the landscape bottom bar and the top bar get the larger
     * of the notch height and the status bar height when island is true, and 0 otherwise. Without
     * a notch the padding is left as it is. Example: a notch of 80px and a status bar of 60px give
     * 80px on each side.
     */
    override fun adjustNotchPadding(island: Boolean) {
        if (NotchUtils.hasNotch(context)) {
            val notchWidth = Math.max(NotchUtils.getNotchHeight(context), ImmersiveUtils.getStatusBarHeight(context))
            landBottomBar?.leftPadding = if (island) notchWidth else 0
            landBottomBar?.rightPadding = if (island) notchWidth else 0
            topBar?.leftPadding = if (island) notchWidth else 0
            topBar?.rightPadding = if (island) notchWidth else 0
        }
    }
}

/**
 * Used as an RxBus filter so that only post-change events pass, under the same name that
 * PostDeleteCallback posts.
 */
object PostChangeEventFilter : Predicate<StateSyncEvent> {
    override fun test(it: StateSyncEvent): Boolean {
        return it.eventName == "PGG_COMMUNITY_POST_CHANGE_EVENT"
    }
}

class PostDeleteCallback(private val activity: Activity, private val postData: PostData) : GalleryHelper.DeletePostsCallback {
    override fun onDeleteSuccess(requestPostId: String) {
        ToastUtil2.instance.show2(activity, BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.delete_success))
        // Broadcasts action "delete" with the post's feedId before the activity finishes.
        RxBus.instance.post(StateSyncEvent("PGG_COMMUNITY_POST_CHANGE_EVENT", "delete", JSONObject().apply { put("feedId", postData.feedId) }))
        activity.finish()
    }

    /**
     * On failure only a toast is shown; the activity stays open and no event is posted.
     */
    override fun onDeleteFailed(requestPostId: String, tr: Throwable?) {
        ToastUtil2.instance.show2(activity, BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.delete_failed))
    }
}

object IgnoreResultHandler : (Int) -> Unit {
    override fun invoke(p1: Int) = onIgnoreResult(p1)
    private fun onIgnoreResult(code: Int) {
        // The toasts use the application context, so this singleton keeps no activity reference.
        ui {
            // code为0表示忽略成功
            if (code == 0) {
                ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.application,
                    BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.ignore_sucess))
            } else {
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
        // The listener and the exposure report read view.postData, not the constructor's post, so
        // the report is skipped when the view's post is null.
        view.onControllerChangeListener?.onFollowClick(view.postData, false)
        // Reports object id 20011 with session id "2" and business sub-id "16" on the view's post
        // page.
        view.reportExposureEvent("20011", "2", "16")
    }
}
