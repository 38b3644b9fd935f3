/*
 * Shared animation helpers for feed and anime video views. One builds a video view whose
 * decorators come from the chosen style. A pair of overloads applies praise (like) write-back
 * events to a count text view. Others play a one-shot follow label and a fade-and-slide on a
 * follow button. The four-argument praise overload supplies icon and colour styling as a callback
 * to the five-argument one, which filters the event, updates the count, runs the callback and then
 * may start the jet animation; no state is kept between calls.
 */
package com.tencent.dorlevel.av.business.anim

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.facebook.common.util.UriUtil
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeHierarchy
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.BaseAnimationListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.blueprint.VideoDecoratorConfig
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko.textColorResource

object AnimeUtil {
    /**
     * The same style is passed as the initial style and used for the decorator lookup, so the two
     * always match.
     */
    fun buildAnimeVideoView(context: Context, videoStyle: BoodoVideoStyle = BoodoVideoStyle.TYPE_ANIM_LANDSCAPE)
            : BoodoVideoView {
        return BoodoVideoView(context,
                initedVideoStyle = videoStyle,
                decoratorConfig = VideoDecoratorConfig.getVideoViewDecorators(videoStyle))
    }

    fun onListPraiseWriteBack(data: ListWriteBackData,
                              postData: PostData,
                              isPageShowing: Boolean?,
                              praiseTextView: TextView?,
                              callback: (Boolean) -> Unit) {
        // Both op and id must match exactly; any other write-back event is ignored.
        if (data.op != "PGG_COMMUNITY_POST_CHANGE_EVENT" || data.id != "prise") {
            return
        }
        // The empty-string default keeps an extra without a feedId key from matching a post that
        // has a real id.
        if (data.extra?.optString("feedId", "") != postData.feedId) {
            return
        }

        // An absent likeNum key keeps the post's current count and a null extra gives 0; for
        // example, an extra without likeNum on a post with likeNum 12 shows "12".
        val likeNum = data.extra?.optLong("likeNum", postData.likeNum) ?: 0L
        val type = data.extra?.optInt("type")
        var isLike = false
        // optInt returns 0 for a missing key, so an extra without type also counts as liked; only
        // a null extra or a non-zero type gives unliked.
        if (type != null && type == 0) {
            isLike = true
        }
        // With no text view nothing is updated and the callback is never invoked.
        if (praiseTextView != null) {
            praiseTextView.text = ConvertUtil.number2String(likeNum)
            // The callback runs before the animation, so the liked styling is already applied when
            // the jet starts.
            callback(isLike)
            // A null isPageShowing is treated like false and no animation plays.
            if (isPageShowing == true) {
                // 动画
                epochClickPriseAnim(praiseTextView, isLike)
            }
        }
    }

    fun onListPraiseWriteBack(data: ListWriteBackData,
                              postData: PostData,
                              isPageShowing: Boolean?,
                              praiseTextView: TextView?) {
        // Liked gives the red icon and red colour, unliked the default icon and nick colour; the
        // icon is set as the left compound drawable.
        onListPraiseWriteBack(data, postData, isPageShowing, praiseTextView) { isLike: Boolean ->
            val praiseIcon = if (isLike) R.drawable.epoch_like_red else R.drawable.epoch_like_default
            if (praiseTextView != null) {
                praiseTextView.textColorResource = if (isLike) R.color.feeds_prise_red else R.color.feeds_nick_color
            }
            praiseTextView?.setCompoundDrawablesWithIntrinsicBounds(PlaceHolderHelper.getPlaceHolder(praiseIcon), null, null, null)
        }
    }

    fun showViewWithAnimFollow(label: SimpleDraweeView?, button: TextView?) {
        val animationListener: BaseAnimationListener? = null
        // Built with the local resource scheme so the label can be reset to the static
        // follow_label image once the animation ends.
        val resUri = Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(R.drawable.follow_label.toString())
                .build()
        // Loads the animated follow label at 14dp square and attaches the listener that drives the
        // one-shot playback.
        ImageLoader.load(label as DraweeView<DraweeHierarchy>?, ImageLoader.DrawableUriUtil.getUri("follow_label.webp"), Dimen.dip14, Dimen.dip14, null, true,
                object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?) {
                        // If the result is not animated, no listener is set and the label and
                        // button stay visible.
                        val animatedDrawable = animatable as? AnimatedDrawable2 ?: return
                        animatedDrawable.setAnimationListener(object : BaseAnimationListener() {
                            override fun onAnimationStart(drawable: AnimatedDrawable2?) {
                                animationListener?.onAnimationStart(drawable)
                            }

                            override fun onAnimationFrame(
                                    drawable: AnimatedDrawable2?,
                                    frameNumber: Int) {
                                animationListener?.onAnimationFrame(drawable, frameNumber)
                                val frameCount = animatedDrawable.frameCount
                                // Stopping on the last frame makes the animation play once; with
                                // 30 frames it stops at frame 29, which then triggers
                                // onAnimationStop.
                                if (frameNumber == frameCount - 1) {
                                    animatedDrawable.stop()
                                }
                            }

                            // Both views are hidden before the label is reset to the static
                            // resource image.
                            override fun onAnimationStop(drawable: AnimatedDrawable2?) {
                                animationListener?.onAnimationStop(drawable)
                                label?.visibility = View.GONE
                                button?.visibility = View.GONE
                                //恢复占位图
                                label?.setImageURI(resUri.toString())
                            }
                        })
                    }
                })
    }

    /**
     * Only a like gets the jet animation; an unlike just shows the new count.
     */
    private fun epochClickPriseAnim(priseIcon: View, isShowAnim: Boolean) {
        if (isShowAnim) {
            //添加动画
            PraiseJetAnimeLayout(priseIcon.context).showPraiseJetAnimation(priseIcon)
        }
    }

    /**
     * Both parts wait the 400ms set offset, so the fade ends at 800ms and the 20dp slide left at
     * 1200ms; fillAfter keeps the view faded and shifted afterwards.
     */
    fun clickFollowAnim(view: TextView) {
        val animationSet = AnimationSet(false)
        val alphaAnimation = AlphaAnimation(1f, 0F)
        alphaAnimation.duration = 400
        val left = Dimen.dip20
        val translationAnimation = TranslateAnimation(0F, -left.toFloat(), 0F, 0F)
        translationAnimation.duration = 800
        animationSet.fillAfter = true
        animationSet.startOffset = 400
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translationAnimation)
        view.startAnimation(animationSet)
    }
}
