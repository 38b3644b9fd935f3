/*
 * Builds the manga reader's share sheet and handles taps on its items. ShareSheetBuilder is
 * applied to a ShareDialogHelper.Builder; it sets the activity, the title, the items, the click
 * handler and the dismiss hook. ShareItemClickHandler branches on the item type. For QQ, Qzone and
 * WeChat it resolves a cover URL into a shared Ref and passes it to ShareHelper.shareComic with an
 * action object. When that action is called back, it chooses between the returned local image and
 * the stored URL. WxShareCallback turns the outcome of a WeChat share into report events.
 */
package com.tencent.dorlevel.reader

import android.content.DialogInterface
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.account.core.WXMessageCallback
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.immersivevideo.source.ShortLinkDataSource
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.dorlevel.share.ShareHelper
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.ComicActionRouter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import kotlin.jvm.internal.Ref

/**
 * Holds the share content and the reader activity, and implements the function type (Builder) ->
 * Unit so it can be passed wherever a builder lambda is expected.
 */
internal class ShareSheetBuilder(val sheetItems: Array<ArrayList<ActionSheetItem>>,
                                 val imageUrl: String?,
                                 val defaultImage: String?,
                                 val title: String,
                                 val desc: String,
                                 val jumpUrl: String,
                                 val actionUrl: String,
                                 val hybridUrl: String?,
                                 val mangaInfo: BaseMangaInfo,
                                 val activity: MangaReaderActivity) : (ShareDialogHelper.Builder) -> Unit {
    override fun invoke(builder: ShareDialogHelper.Builder) {
        builder.mActivity = activity
        builder.setMTitle(activity.resources.getString(R.string.share_to_friend))
        builder.setMActionSheetItems(sheetItems)
        // click handle
        builder.setMItemClickListener(ShareItemClickHandler(this))
        builder.setMDismissListener(DialogInterface.OnDismissListener {
            activity.onShareDismissed()
        })
    }
}

internal class ShareItemClickHandler(val builder: ShareSheetBuilder) : ShareDialogHelper.OnItemClickListener {

    /**
     * Returns true for every type, including unmatched ones, which do nothing.
     */
    override fun onItemClick(item: ActionSheetItem, view: View?): Boolean {
        LogUtil.debug(ClassNameUtils.getName(this), "[ID855385753] onItemClick action=" + item.type + " ")
        when (item.type) {
            0 -> {
                // The URL lives in a Ref because the QqShareAction reads it only when shareComic
                // calls back. For example, if the cover is null or blank, defaultImage is stored
                // and the action later falls back to it.
                val shareUrl = Ref.ObjectRef<String?>()
                shareUrl.element = builder.activity.viewModel().info.value?.cover
                // fall back to the default image when there is no cover
                if (shareUrl.element.isNullOrBlank()) {
                    shareUrl.element = builder.defaultImage
                }
                ShareHelper.instance.shareComic("comic", ShareType.SHARE_TYPE_QQ,
                        builder.mangaInfo.id, shareUrl.element, QqShareAction(this, shareUrl))
            }
            1 -> {
                val shareUrl = Ref.ObjectRef<String?>()
                shareUrl.element = builder.activity.viewModel().info.value?.cover
                if (shareUrl.element.isNullOrBlank()) {
                    shareUrl.element = builder.defaultImage
                }
                ShareHelper.instance.shareComic("comic", ShareType.SHARE_TYPE_QZONE,
                        builder.mangaInfo.id, shareUrl.element, QzoneShareAction(this, shareUrl))
            }
            2 -> {
                val shareUrl = Ref.ObjectRef<String?>()
                shareUrl.element = builder.activity.viewModel().info.value?.cover
                if (shareUrl.element.isNullOrBlank()) {
                    shareUrl.element = builder.defaultImage
                }
                ShareHelper.instance.shareComic("comic", ShareType.SHARE_TYPE_WECHAT,
                        builder.mangaInfo.id, shareUrl.element, WechatShareAction(this, shareUrl))
                // Only WeChat reports at click time; WxShareCallback later reports the result
                // under the same event id "20087" and objType "3".
                builder.activity.reportShareEvent("2", "20087", objType = "3")
                builder.activity.shareBtnClickAlgorithmReport(3L)
            }
            3 -> {
                // Friend-circle sharing uses the builder's imageUrl directly, so the cover and the
                // Ref fallback play no part here.
                builder.activity.actionSendToWhatCircle(builder.title, builder.imageUrl, builder.desc, builder.defaultImage)
            }
            4 -> {//short link
                // The event is reported before the short link request.
                builder.activity.reportShareEvent("2", "20087", objType = "5")
                ShortLinkDataSource().getShortLink(builder.imageUrl) { }
            }
            104 -> {
                builder.activity.onShareFavorite()
                builder.activity.reportShareEvent("2", "200111", objType = "5")
            }
            107 -> {
                HybridHelper.openHybridActivity(builder.activity, builder.hybridUrl)
                builder.activity.reportShareEvent("2", "200112", objType = "6")
            }
            110 -> {
                val pageTag = MangaReaderActivity.getPageTag(builder.activity.getCurrentUrl())
                // The jump happens only when adStrategy is non-null, but the event below is
                // reported either way.
                builder.activity.viewModel().info.value?.adStrategy?.let { str ->
                    ComicActionRouter.JumpLauncher.jump(builder.activity, pageTag, str, ComicActionRouter.JumpLauncher.getPageType(builder.hybridUrl), "138", "4", builder.activity.getCurrentUrl())
                }
                builder.activity.reportShareEvent("2", "200778", objType = "8")
            }
        }
        return true
    }

}

/**
 * Runs when shareComic calls back; the Boolean selects the image passed to ShareHelper.share.
 */
internal class WechatShareAction(private val handler: ShareItemClickHandler, private val shareUrl: Ref.ObjectRef<String?>) : (Boolean, String) -> Unit {
    override fun invoke(result: Boolean, image: String) {
        shareToWechat(result, image)
    }

    private fun shareToWechat(result: Boolean, localImage: String) {
        // When result is true the local image is used, even if it is blank; when false, the cover
        // or default URL is used.
        val shareImage = if (result) localImage else shareUrl.element
        with(handler.builder) {
            // The same shareImage fills two argument slots, and WxShareCallback gets the builder
            // so it can report through the activity.
            ShareHelper.instance.share(activity, 0, title, imageUrl, desc, shareImage, jumpUrl, actionUrl, shareImage, WxShareCallback(this))
        }
    }
}

internal class QzoneShareAction(private val handler: ShareItemClickHandler, private val shareUrl: Ref.ObjectRef<String?>) : (Boolean, String) -> Unit {
    override fun invoke(result: Boolean, image: String) {
        shareToQzone(result, image)
    }

    private fun shareToQzone(result: Boolean, localImage: String) {
        // Unlike WeChat and QQ, Qzone also falls back when the local image is blank; for example,
        // result true with localImage "" uses shareUrl.element.
        val shareImage = if (!result || localImage.isBlank()) shareUrl.element else localImage
        with(handler.builder) {
            activity.actionSendToQZONE(mangaInfo, title, desc, shareImage)
        }
    }
}

internal class QqShareAction(private val handler: ShareItemClickHandler, private val shareUrl: Ref.ObjectRef<String?>) : (Boolean, String) -> Unit {
    override fun invoke(result: Boolean, image: String) {
        shareToQq(result, image)
    }

    private fun shareToQq(result: Boolean, localImage: String) {
        // Explicitly nullable because shareUrl.element may still be null when neither a cover nor
        // a default image exists.
        val shareImage: String? = if (result) localImage else shareUrl.element
        with(handler.builder) {
            activity.shareToQqWithInfo(mangaInfo, title, imageUrl, desc, shareImage)
        }
    }
}

/**
 * Maps the WeChat outcome to resultCode "1" for complete, "2" for error and "3" for cancel, all
 * under event "20087" with objType "3".
 */
internal class WxShareCallback(private val builder: ShareSheetBuilder) : WXMessageCallback {
    override fun onCancel() {
        builder.activity.reportShareEvent("2", "20087", objType = "3", resultCode = "3")
    }

    override fun onComplete() {
        builder.activity.reportShareEvent("2", "20087", objType = "3", resultCode = "1")
    }

    /**
     * The error code and message are not included in the report, only resultCode "2".
     */
    override fun onError(errCode: Int, errorString: String) {
        builder.activity.reportShareEvent("2", "20087", objType = "3", resultCode = "2")
    }
}
