/*
 * Maps each BoodoVideoStyle to an ordered list of decorator classes and loads that list into a new
 * VideoViewDecoratoredAct.Builder. Reusable groups are declared as class arrays and joined with +
 * into per-style lists, so each list is its groups laid end to end in declaration order.
 * getVideoViewDecorators picks one list, adds its classes to the builder in that order, and then
 * appends DebugInfoDecorator when PlayerDebugHelper asks for it. The caller gets the builder back
 * to finish.
 */
package com.tencent.dorlevel.av.blueprint

import com.tencent.dorlevel.av.VideoViewDecoratoredAct
import com.tencent.dorlevel.av.business.anim.decorator.AnimeBaseDecorator
import com.tencent.dorlevel.av.business.anim.decorator.AnimeBusinessDecorator
import com.tencent.dorlevel.av.business.anim.decorator.AnimeCoverDecorator
import com.tencent.dorlevel.av.business.anim.decorator.AnimeFavDecorator
import com.tencent.dorlevel.av.business.anim.decorator.AnimeProgressDecorator
import com.tencent.dorlevel.av.business.anim.decorator.AnimeSectionDecorator
import com.tencent.dorlevel.av.business.anim.decorator.AnimeSourceDecorator
import com.tencent.dorlevel.av.business.anim.decorator.AnimeUiDecorator
import com.tencent.dorlevel.av.business.danmaku.DanmakuConfigDecorator
import com.tencent.dorlevel.av.business.danmaku.UgcVideoDanmakuDecorator
import com.tencent.dorlevel.av.business.ugc.UgcInfoDecorator
import com.tencent.dorlevel.av.business.ugc.UgcVideoRelatedSourceDecorator
import com.tencent.dorlevel.av.business.ugc.UgcVideoReplayDecorator
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.decorator.BizManagerDecorator
import com.tencent.dorlevel.av.decorator.ControllerDecorator
import com.tencent.dorlevel.av.decorator.DebugInfoDecorator
import com.tencent.dorlevel.av.decorator.FullscreenDecorator
import com.tencent.dorlevel.av.decorator.GestureDecorator
import com.tencent.dorlevel.av.decorator.HostViewDecorator
import com.tencent.dorlevel.av.decorator.OrientationDecorator
import com.tencent.dorlevel.av.decorator.PlayerDebugHelper
import com.tencent.dorlevel.av.decorator.PlayerDecorator
import com.tencent.dorlevel.av.decorator.UserInfoDecorator
import com.tencent.dorlevel.av.decorator.VideoSizeCompatDecorator
import com.tencent.dorlevel.av.decorator.controller.ImmersiveTopBtmBarDecorator
import com.tencent.dorlevel.av.decorator.controller.LoadingDecorator
import com.tencent.dorlevel.av.decorator.controller.SeekBarDecorator
import com.tencent.dorlevel.av.decorator.controller.TipsDecorator
import com.tencent.dorlevel.av.decorator.controller.ToolbarDecorator
import com.tencent.dorlevel.av.feeds.FeedsAutoPlayDanmakuDecorator
import com.tencent.dorlevel.av.feeds.FeedsBaseDecorator
import com.tencent.dorlevel.av.feeds.FeedsPlayerDecorator

/**
 * Being an object, its arrays are built once, on first access, and shared by every call to
 * getVideoViewDecorators; the shown code never writes to them after that.
 */
object VideoDecoratorConfig {
    /**
     * Ten classes used alone for TYPE_BASE and as the front of the anime, post and immersive
     * lists, so editing or reordering this array changes all four. The feeds list copies five of
     * these by hand rather than deriving from this array.
     */
    private val baseVideoViewDecorators = arrayOf<Class<out BaseVideoDecorator>>(
        ControllerDecorator::class.java,
        HostViewDecorator::class.java,
        UserInfoDecorator::class.java,
        PlayerDecorator::class.java,
        GestureDecorator::class.java,
        OrientationDecorator::class.java,
        BizManagerDecorator::class.java,
        TipsDecorator::class.java,
        ToolbarDecorator::class.java,
        VideoSizeCompatDecorator::class.java
    )

    //动漫的部分
    private val animeDecoratorGroup = arrayOf<Class<out BaseVideoDecorator>>(
        LoadingDecorator::class.java,
        AnimeBaseDecorator::class.java,
        AnimeBusinessDecorator::class.java,
        AnimeCoverDecorator::class.java,
        AnimeUiDecorator::class.java,
        AnimeFavDecorator::class.java,
        AnimeSourceDecorator::class.java,
        AnimeProgressDecorator::class.java,
        AnimeSectionDecorator::class.java,
        DanmakuConfigDecorator::class.java,
        FullscreenDecorator::class.java,
        SeekBarDecorator::class.java
    )

    // UGC组件
    private val ugcDecoratorGroup = arrayOf<Class<out BaseVideoDecorator>>(
        UgcInfoDecorator::class.java,
        UgcVideoDanmakuDecorator::class.java,
        AnimeSectionDecorator::class.java,
        UgcVideoReplayDecorator::class.java,
        UgcVideoRelatedSourceDecorator::class.java
    )

    /**
     * VideoBusinessHandler is an interface, not a decorator class, and no decorator implements the
     * immersive business (ImmersiveVideoBusiness); the entry names BizManagerDecorator, the
     * decorator that hands out the business handlers (a second, unused instance here).
     */
    private val immersiveVideoViewDecoratorGroup = arrayOf<Class<out BaseVideoDecorator>>(
        ImmersiveTopBtmBarDecorator::class.java,
        BizManagerDecorator::class.java
    )

    /**
     * Holds only LoadingDecorator, which sits between the base and UGC groups in both post lists.
     */
    private val postVideoViewDecoratorGroup = arrayOf<Class<out BaseVideoDecorator>>(
        LoadingDecorator::class.java
    )

    /**
     * 动漫播放
     */
    private val animVideoViewDecorators = baseVideoViewDecorators + animeDecoratorGroup

    /**
     * UGC动态播放: 私有组件[postVideoViewDecoratorGroup]+[ugcDecoratorGroup]
     */
    private val postVideoViewDecoratorsWithoutDanmaku =
        (baseVideoViewDecorators + postVideoViewDecoratorGroup + ugcDecoratorGroup)
            .filter { it != UgcVideoDanmakuDecorator::class.java }.toTypedArray()


    /**
     * Object properties initialise top to bottom, so each derived list must stay below the arrays
     * it concatenates or it would read them before they are set. This list differs from
     * postVideoViewDecoratorsWithoutDanmaku by UgcVideoDanmakuDecorator and by FullscreenDecorator
     * appended last.
     */
    private val postVideoViewDecorators = baseVideoViewDecorators + postVideoViewDecoratorGroup + ugcDecoratorGroup +
            arrayOf<Class<out BaseVideoDecorator>>(
                // 无条件带有的组件:全屏
                FullscreenDecorator::class.java
            )

    /**
     * 沉浸式播放
     */
    private val immersiveVideoViewDecorators = baseVideoViewDecorators + immersiveVideoViewDecoratorGroup


    /**
     * Built by hand rather than from the base array: it keeps Controller, HostView, UserInfo,
     * Player and BizManager but drops Gesture, Orientation, Tips, Toolbar and VideoSizeCompat,
     * giving nine classes in all.
     */
    private val feedsAutoPlayDecorators = arrayOf<Class<out BaseVideoDecorator>>(
        //base组件：基础设置decorator
        ControllerDecorator::class.java,//controller渲染器
        HostViewDecorator::class.java,//controller挂载decorator
        UserInfoDecorator::class.java,//设置userinfodecorator
        PlayerDecorator::class.java,//video播放器的decorator
        BizManagerDecorator::class.java,//controller业务控制器

        //private组件：ugc的info信息和播放组件controller控制器
        UgcInfoDecorator::class.java,//controller的ugc信息控制decorator

        //独立组件：feeds播放和基础controller业务decorator
        FeedsPlayerDecorator::class.java,//feeds业务decorator
        FeedsBaseDecorator::class.java,//feeds基础业务
        FeedsAutoPlayDanmakuDecorator::class.java//feeds弹幕业务
    )


    /**
     * Returns a builder holding the classes for videoStyle in list order. For example,
     * TYPE_POST_PORTRAIT gives 10 base + 1 post + 5 UGC + FullscreenDecorator = 17 classes.
     * TYPE_POST_WITHOUT_DANMAKU gives 16 - 1 = 15, because the filter drops
     * UgcVideoDanmakuDecorator and no FullscreenDecorator is appended.
     */
    fun getVideoViewDecorators(videoStyle: BoodoVideoStyle): VideoViewDecoratoredAct.Builder {
        // A fresh builder per call, so decorators from an earlier style never carry over.
        val builder = VideoViewDecoratoredAct.Builder()

        // As an expression with no else branch, this when must name every BoodoVideoStyle value,
        // so a new style will not compile until it is given a list here.
        val cs = when (videoStyle) {
            BoodoVideoStyle.TYPE_ANIM_LANDSCAPE, BoodoVideoStyle.TYPE_ANIM_PORTRAIT -> animVideoViewDecorators
            BoodoVideoStyle.TYPE_IMMERSIVE -> immersiveVideoViewDecorators
            BoodoVideoStyle.TYPE_BASE -> baseVideoViewDecorators
            // The portrait and landscape post styles share one list, as do the two anime styles
            // above.
            BoodoVideoStyle.TYPE_POST_PORTRAIT, BoodoVideoStyle.TYPE_POST_LANDSCAPE -> postVideoViewDecorators
            BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY -> feedsAutoPlayDecorators
            BoodoVideoStyle.TYPE_POST_WITHOUT_DANMAKU -> postVideoViewDecoratorsWithoutDanmaku
        }

        // Classes are handed over in array order, which is the order in which the groups were
        // concatenated.
        for (decorator in cs) {
            builder.addDecorator(decorator)
        }

        // Checked on every call after the style list, so DebugInfoDecorator, when added at all, is
        // always the last class added.
        if (PlayerDebugHelper.needShowDebugInfo()) {
            builder.addDecorator(DebugInfoDecorator::class.java)
        }
        // The builder is returned unbuilt, and finishing it is left to the caller.
        return builder
    }
}
