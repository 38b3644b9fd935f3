/*
 * Fans calls from the video view out to a list of VideoViewDecorator objects, and routes queries
 * to the one decorator that holds a given role. Three call shapes recur. Lifecycle methods call
 * every decorator in list order. Capability methods call only the decorators that implement a
 * nested interface, tested with instanceof. Single-owner methods fetch one decorator through
 * getInstigator and fall back to null, false or 0 when none is registered. The constructor points
 * each decorator back at this object, so decorators reach one another through these same methods.
 * Boolean queries stop at the first decorator that answers true.
 */
package com.tencent.dorlevel.av;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.eyeem.decorator.base_classes.AbstractDecorators;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.dorlevel.av.VideoViewDecorator.AnimeBase;
import com.tencent.dorlevel.av.VideoViewDecorator.AnimeDataSource;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateBusinessManager;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateToolbar;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateController;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateCutDown;
import com.tencent.dorlevel.av.VideoViewDecorator.AnimeProgressSaver;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateTopBottomBar;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateCollect;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateReport;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigatePlayerHook;
import com.tencent.dorlevel.av.VideoViewDecorator.RespondPlayerState;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateUserInfo;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateDanmakuVisibility;
import com.tencent.dorlevel.av.VideoViewDecorator.AnimeUiController;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateCenterController;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateImmersiveTopBottomBar;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigatePlayer;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateDanmaku;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateTips;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateSocialUI;
import com.tencent.dorlevel.av.VideoViewDecorator.UgcVideoCallback;
import com.tencent.dorlevel.av.VideoViewDecorator.UgcInfo;
import com.tencent.dorlevel.av.VideoViewDecorator.TopBottomBar;
import com.tencent.dorlevel.av.VideoViewDecorator.RespondVideoInfo;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateGesture;
import com.tencent.dorlevel.av.VideoViewDecorator.AnimeFavorite;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateDebugInfo;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateCorner;
import com.tencent.dorlevel.av.VideoViewDecorator.RespondWindowState;
import com.tencent.dorlevel.av.VideoViewDecorator.AnimeCallback;
import com.tencent.dorlevel.av.VideoViewDecorator.UgcVideoRelatedSource;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateRootContainer;
import com.tencent.dorlevel.av.VideoViewDecorator.RespondControllerBusiness;
import com.tencent.dorlevel.av.VideoViewDecorator.DelegateHostView;
import com.tencent.dorlevel.av.VideoViewDecorator.InstigateSeparateDanmaku;
import com.tencent.dorlevel.av.blueprint.VideoBlueprint;
import com.tencent.dorlevel.av.blueprint.VideoLayerFrameLayout;
import com.tencent.dorlevel.av.business.VideoBusinessHandler;
import com.tencent.dorlevel.av.business.VideoBusinessListener;
import com.tencent.dorlevel.av.business.anim.AnimeInfo;
import com.tencent.dorlevel.av.business.anim.AnimePlayData;
import com.tencent.dorlevel.av.business.anim.AnimeStateChangedListener;
import com.tencent.dorlevel.av.business.ugc.OnVideoUIListener;
import com.tencent.dorlevel.av.business.ugc.source.RelatedVideoList;
import com.tencent.dorlevel.av.controller.BoodoVideoStyle;
import com.tencent.dorlevel.av.controller.VideoController;
import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.av.controller.data.VideoSection;
import com.tencent.dorlevel.av.controller.data.VideoUserInfo;
import com.tencent.dorlevel.av.controller.toolbar.BaseTopAndBottomBar;
import com.tencent.dorlevel.av.player.AbstractVideoPlayer;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.danmaku.editor.IDanmakuEditCallback;
import com.tencent.dorlevel.data.ExtraInfo;
import com.tencent.dorlevel.view.data.PostData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Final aggregate over the decorators built by VideoViewDecoratoredAct.Builder. The inherited
 * fields size and decorators drive every loop below, and the inherited getInstigator drives every
 * single-owner lookup.
 */
public final class VideoViewDecorators extends AbstractDecorators<VideoBlueprint, VideoViewDecorator, VideoViewDecoratoredAct.Builder> {

    /**
     * Each class listed here is exactly one of the roles this class reaches through a single
     * getInstigator call rather than a loop over all decorators: the fourteen entries match the
     * fourteen classes passed to getInstigator below. The getNonComposable override returns this
     * array. Keep it in step with those lookups when a single-owner role is added or removed.
     */
    private static final Class[] NON_COMPOSABLE = {
            DelegateHostView.class, 
            InstigateRootContainer.class, 
            InstigatePlayer.class, 
            InstigateUserInfo.class, 
            InstigatePlayerHook.class, 
            InstigateBusinessManager.class, 
            InstigateDanmaku.class, 
            AnimeBase.class, 
            UgcInfo.class, 
            UgcVideoRelatedSource.class, 
            InstigateController.class, 
            TopBottomBar.class, 
            InstigateCenterController.class, 
            InstigateDebugInfo.class,

    };

    /**
     * Builds the decorator list through the superclass, then wires each decorator back to this
     * aggregate. Every other method here depends on that wiring being complete before use.
     */
    public VideoViewDecorators(VideoViewDecoratoredAct.Builder builder) throws InstantiationException, IllegalAccessException {
        // The constructor declares InstantiationException and IllegalAccessException, and the loop
        // below throws neither. Those checked reflection exceptions can therefore only come from
        // this superclass call, and they pass straight to the caller.
        super(builder);
        // Runs after super(builder), so it iterates the decorators and size that the base
        // constructor leaves in place.
        for (int i = 0; i < size; i++) {
            // Back-reference. Each decorator's decorators field now points here, which lets one
            // decorator call, for example, getPlayer() or getController() on this object to reach
            // the decorator that owns that role.
            decorators.get(i).decorators = this;
        }
    }

    /**
     * Unfiltered broadcast: every decorator receives the view in list order, with no instanceof
     * test. The method must therefore be declared on VideoViewDecorator itself.
     */
    public final void onRootViewCreated(BoodoVideoView view) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onRootViewCreated(view);
        }
    }

    /**
     * Same unfiltered pattern as onRootViewCreated. Each decorator gets the same layout object, in
     * list order.
     */
    public final void onVideoContainerCreated(VideoLayerFrameLayout layout) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onVideoContainerCreated(layout);
        }
    }

    /**
     * Gives the controller to every decorator. Decorators that need it later can also ask
     * getController(), which goes through the InstigateController owner instead.
     */
    public final void onControllerCreated(VideoController controller) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onControllerCreated(controller);
        }
    }

    /**
     * Passes the playing flag unchanged to every decorator, in list order.
     */
    public final void onControllerReset(boolean playing) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onControllerReset(playing);
        }
    }

    /**
     * Unfiltered broadcast with no arguments. Each decorator is called once, in list order.
     */
    public final void onRootViewInited() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onRootViewInited();
        }
    }

    /**
     * Page-level stop signal sent to every decorator. The loop does not skip decorators that also
     * hold single-owner roles.
     */
    public final void onPageStop() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onPageStop();
        }
    }

    /**
     * Forwards both scroll offsets unchanged to each decorator. No filtering or coalescing happens
     * here.
     */
    public final void onPageScroll(int scrollX, int scrollY) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onPageScroll(scrollX, scrollY);
        }
    }

    /**
     * Calls onDestroy on every decorator. Nothing here clears the list or the back-references set
     * in the constructor.
     */
    public final void onDestroy() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onDestroy();
        }
    }

    /**
     * Each decorator receives the same width and height, in list order.
     */
    public final void onVideoSizeSet(int width, int height) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onVideoSizeSet(width, height);
        }
    }

    /**
     * Broadcasts the new fullscreen flag to every decorator.
     */
    public final void onFullscreenStateChanged(boolean fullscreen) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onFullscreenStateChanged(fullscreen);
        }
    }

    /**
     * Both the previous and the new style are passed, so a decorator can react to the transition
     * itself rather than only to the end state.
     */
    public final void onVideoStyleChanged(BoodoVideoStyle lastVideoStyle, BoodoVideoStyle newVideoStyle) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onVideoStyleChanged(lastVideoStyle, newVideoStyle);
        }
    }

    /**
     * Hands the same listener object to every decorator. A decorator that keeps it shares that
     * instance with the others.
     */
    public final void onAddBusinessListener(VideoBusinessListener listener) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            videoDecorator.onAddBusinessListener(listener);
        }
    }

    /**
     * The Context comes from the DelegateHostView owner. The result is null when no decorator
     * fills that role, so callers must null-check it.
     */
    public final Context getContext() {
        DelegateHostView delegateHostView = (DelegateHostView) getInstigator(DelegateHostView.class);
        return delegateHostView != null ? delegateHostView.getContext() : null;
    }

    /**
     * Same lookup as getContext. The result is null without a DelegateHostView decorator.
     */
    public final BoodoVideoView getHost() {
        DelegateHostView delegateHostView = (DelegateHostView) getInstigator(DelegateHostView.class);
        return delegateHostView != null ? delegateHostView.getHost() : null;
    }

    /**
     * Only decorators that implement RespondWindowState are told. A decorator with a matching
     * method but without the interface is skipped, so implementing the interface is what
     * subscribes it.
     */
    public final void onAttachedToWindow() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondWindowState) {
                ((RespondWindowState) videoDecorator).onAttachedToWindow();
            }
        }
    }

    /**
     * Mirror of onAttachedToWindow, with the same filter by RespondWindowState.
     */
    public final void onDetachedFromWindow() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondWindowState) {
                ((RespondWindowState) videoDecorator).onDetachedFromWindow();
            }
        }
    }

    /**
     * Player-state events reach only RespondPlayerState decorators, in list order.
     */
    public final void onPlayerBound() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondPlayerState) {
                ((RespondPlayerState) videoDecorator).onPlayerBound();
            }
        }
    }

    /**
     * Same filter as onPlayerBound.
     */
    public final void onPlayerStart() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondPlayerState) {
                ((RespondPlayerState) videoDecorator).onPlayerStart();
            }
        }
    }

    /**
     * Same RespondPlayerState filter. The ad start is reported separately from onPlayerStart, so a
     * decorator may see either call, or both.
     */
    public final void onPlayerAdStart() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondPlayerState) {
                ((RespondPlayerState) videoDecorator).onPlayerAdStart();
            }
        }
    }

    /**
     * Null when no InstigateRootContainer decorator is registered.
     */
    public final VideoLayerFrameLayout getRootContainer() {
        InstigateRootContainer instigateRootContainer = (InstigateRootContainer) getInstigator(InstigateRootContainer.class);
        return instigateRootContainer != null ? instigateRootContainer.getRootContainer() : null;
    }

    /**
     * The player comes from the single InstigatePlayer owner. The result is null when that role is
     * absent, including when this is called from another decorator during setup.
     */
    public final AbstractVideoPlayer getPlayer() {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        return instigatePlayer != null ? instigatePlayer.getPlayer() : null;
    }

    /**
     * Silently does nothing without an InstigatePlayer owner.
     */
    public final void checkPlayer() {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        if (instigatePlayer != null) {
            instigatePlayer.checkPlayer();
        }
    }

    /**
     * The int is forwarded as is. With no owner the call is dropped, and getPlayerType keeps
     * returning 0.
     */
    public final void setPlayerType(int playType) {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        if (instigatePlayer != null) {
            instigatePlayer.setPlayerType(playType);
        }
    }

    /**
     * Returns 0 when no InstigatePlayer is registered. A caller cannot tell that apart from an
     * owner that really reports type 0.
     */
    public final int getPlayerType() {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        return instigatePlayer != null ? instigatePlayer.getPlayerType() : 0;
    }

    /**
     * Null without an owner, so a null source can mean either no player role or no source set.
     */
    public final String getSource() {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        return instigatePlayer != null ? instigatePlayer.getSource() : null;
    }

    /**
     * Forwards the source string unchanged. It is dropped when no InstigatePlayer exists.
     */
    public final void setSource(String source) {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        if (instigatePlayer != null) {
            instigatePlayer.setSource(source);
        }
    }

    /**
     * Forwards isScroll to the player owner. It has no effect without one.
     */
    public final void enableTVKScroll(boolean isScroll) {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        if (instigatePlayer != null) {
            instigatePlayer.enableTVKScroll(isScroll);
        }
    }

    /**
     * False when no player owner exists, the same as a player that has not started.
     */
    public final boolean isStarted() {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        return instigatePlayer != null ? instigatePlayer.isStarted() : false;
    }

    /**
     * False without a player owner. A missing role therefore reads as "not completed".
     */
    public final boolean isCompleted() {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        return instigatePlayer != null ? instigatePlayer.isCompleted() : false;
    }

    /**
     * No-op without an InstigatePlayer decorator.
     */
    public final void removeDisplayView() {
        InstigatePlayer instigatePlayer = (InstigatePlayer) getInstigator(InstigatePlayer.class);
        if (instigatePlayer != null) {
            instigatePlayer.removeDisplayView();
        }
    }

    /**
     * Null when no InstigateUserInfo decorator is registered.
     */
    public final VideoUserInfo getCurrentVideoUserInfo() {
        InstigateUserInfo instigateUserInfo = (InstigateUserInfo) getInstigator(InstigateUserInfo.class);
        return instigateUserInfo != null ? instigateUserInfo.getCurrentVideoUserInfo() : null;
    }

    /**
     * Delegated to the single user-info owner. It is skipped entirely if that role is absent.
     */
    public final void playOrUpdateUserInfo() {
        InstigateUserInfo instigateUserInfo = (InstigateUserInfo) getInstigator(InstigateUserInfo.class);
        if (instigateUserInfo != null) {
            instigateUserInfo.playOrUpdateUserInfo();
        }
    }

    /**
     * A missing InstigateUserInfo role reads as false, the same as a non-VIP user.
     */
    public final boolean isVip() {
        InstigateUserInfo instigateUserInfo = (InstigateUserInfo) getInstigator(InstigateUserInfo.class);
        return instigateUserInfo != null ? instigateUserInfo.isVip() : false;
    }

    /**
     * Every InstigateGesture decorator gets the same width and height. If two are registered, both
     * resize.
     */
    public final void updateGestureLayoutSize(int width, int heightP) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateGesture) {
                ((InstigateGesture) videoDecorator).updateGestureLayoutSize(width, heightP);
            }
        }
    }

    /**
     * The colour travels as a String, unparsed here. Each InstigateCorner decorator receives it.
     */
    public final void setCornerColor(String color) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCorner) {
                ((InstigateCorner) videoDecorator).setCornerColor(color);
            }
        }
    }

    /**
     * The radius is passed as a String, with no conversion in this class, to every InstigateCorner
     * decorator.
     */
    public final void setCornerRadius(String heightP) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCorner) {
                ((InstigateCorner) videoDecorator).setCornerRadius(heightP);
            }
        }
    }

    /**
     * The hook owner returns the player to use. With no InstigatePlayerHook registered the result
     * is null, not the videoPlayer argument, so a caller that wants the original player on that
     * path must keep its own reference.
     */
    public final AbstractVideoPlayer hookPlayerInitialize(AbstractVideoPlayer videoPlayer) {
        InstigatePlayerHook instigatePlayerHook = (InstigatePlayerHook) getInstigator(InstigatePlayerHook.class);
        return instigatePlayerHook != null ? instigatePlayerHook.hookPlayerInitialize(videoPlayer) : null;
    }

    /**
     * The type parameter lets the caller receive the handler already typed as T. The result is
     * null when no InstigateBusinessManager exists or when that manager returns null.
     */
    public final <T extends VideoBusinessHandler> T getBusinessHandler(Class<T> clazz) {
        InstigateBusinessManager instigateBusinessManager = (InstigateBusinessManager) getInstigator(InstigateBusinessManager.class);
        return instigateBusinessManager != null ? instigateBusinessManager.getBusinessHandler(clazz) : null;
    }

    /**
     * False both when the manager role is missing and when the manager reports no such business.
     */
    public final <T extends VideoBusinessHandler> boolean hasBusiness(Class<T> clazz) {
        InstigateBusinessManager instigateBusinessManager = (InstigateBusinessManager) getInstigator(InstigateBusinessManager.class);
        return instigateBusinessManager != null ? instigateBusinessManager.hasBusiness(clazz) : false;
    }

    /**
     * The long argument is forwarded unchanged to every RespondVideoInfo decorator.
     */
    public final void onSetVideoDuration(long vodId) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondVideoInfo) {
                ((RespondVideoInfo) videoDecorator).onSetVideoDuration(vodId);
            }
        }
    }

    /**
     * Forwards the title string to each RespondVideoInfo decorator, in list order.
     */
    public final void onSetVideoTitle(String vodId) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondVideoInfo) {
                ((RespondVideoInfo) videoDecorator).onSetVideoTitle(vodId);
            }
        }
    }

    /**
     * The varargs array is passed on as the same Object[], so the danmaku owner sees the elements
     * in the same order. With no InstigateDanmaku owner the event is dropped.
     */
    public final void postEvent(int player, Object... vararg) {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        if (instigateDanmaku != null) {
            instigateDanmaku.postEvent(player, vararg);
        }
    }

    /**
     * Only the single InstigateDanmaku owner is called. The InstigateDanmakuVisibility decorators
     * used by showDanmaku are a separate role.
     */
    public final void enableDanmaku() {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        if (instigateDanmaku != null) {
            instigateDanmaku.enableDanmaku();
        }
    }

    /**
     * Passes the flag to the danmaku owner. No-op without one.
     */
    public final void disableDanmaku(boolean disable) {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        if (instigateDanmaku != null) {
            instigateDanmaku.disableDanmaku(disable);
        }
    }

    /**
     * False without a danmaku owner, so the editor is treated as unavailable.
     */
    public final boolean canPullDanmakuEditor() {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        return instigateDanmaku != null ? instigateDanmaku.canPullDanmakuEditor() : false;
    }

    /**
     * Returns the owner's string. Null means either no danmaku owner or no tip from it.
     */
    public final String showTipsWhenNoPermission() {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        return instigateDanmaku != null ? instigateDanmaku.showTipsWhenNoPermission() : null;
    }

    /**
     * Forwards the string to the danmaku owner unchanged.
     */
    public final void onDanmakuEditorClick(String url) {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        if (instigateDanmaku != null) {
            instigateDanmaku.onDanmakuEditorClick(url);
        }
    }

    /**
     * A missing danmaku owner reads as closed.
     */
    public final boolean isDanmakuOpen() {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        return instigateDanmaku != null ? instigateDanmaku.isDanmakuOpen() : false;
    }

    /**
     * Null when no InstigateDanmaku decorator is registered.
     */
    public final IDanmakuEditCallback getDanmakuSender() {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        return instigateDanmaku != null ? instigateDanmaku.getDanmakuSender() : null;
    }

    /**
     * Both screen values go to the danmaku owner in the same order.
     */
    public final void setDanmakuLayerSize(int oldScreen, int newScreen) {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        if (instigateDanmaku != null) {
            instigateDanmaku.setDanmakuLayerSize(oldScreen, newScreen);
        }
    }

    /**
     * The top margin is forwarded as an int. It is ignored without an owner.
     */
    public final void setDanmakuLayerTopMargin(int top) {
        InstigateDanmaku instigateDanmaku = (InstigateDanmaku) getInstigator(InstigateDanmaku.class);
        if (instigateDanmaku != null) {
            instigateDanmaku.setDanmakuLayerTopMargin(top);
        }
    }

    /**
     * The anime getters and setters all target one AnimeBase decorator, so the values set here are
     * what the getters below read back from that same object.
     */
    public final void setAnimeSectionId(String sectionId) {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        if (animeBase != null) {
            animeBase.setAnimeSectionId(sectionId);
        }
    }

    /**
     * Delegated to the AnimeBase owner. Dropped when no AnimeBase is registered.
     */
    public final void setAnimeCurrentSection(VideoSection sectionIndex) {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        if (animeBase != null) {
            animeBase.setAnimeCurrentSection(sectionIndex);
        }
    }

    /**
     * Stores through the AnimeBase owner. getAnimeInfo later reads from the same owner.
     */
    public final void setAnimeInfo(AnimeInfo animeInfo) {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        if (animeBase != null) {
            animeBase.setAnimeInfo(animeInfo);
        }
    }

    /**
     * Null without an AnimeBase decorator.
     */
    public final String getAnimeId() {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        return animeBase != null ? animeBase.getAnimeId() : null;
    }

    /**
     * Null when the AnimeBase role is absent.
     */
    public final String getCurrentAnimeSectionId() {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        return animeBase != null ? animeBase.getCurrentAnimeSectionId() : null;
    }

    /**
     * Returns the owner's current section, or null with no AnimeBase.
     */
    public final VideoSection getCurrentAnimeSection() {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        return animeBase != null ? animeBase.getCurrentAnimeSection() : null;
    }

    /**
     * Null when no AnimeBase is registered.
     */
    public final AnimeInfo getAnimeInfo() {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        return animeBase != null ? animeBase.getAnimeInfo() : null;
    }

    /**
     * The listener object comes from the AnimeBase owner. It is null without one.
     */
    public final AnimeStateChangedListener getAnimeListener() {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        return animeBase != null ? animeBase.getAnimeListener() : null;
    }

    /**
     * Passes the play data to the AnimeBase owner. No animation starts if that role is absent.
     */
    public final void startAnimation(AnimePlayData animePlayData) {
        AnimeBase animeBase = (AnimeBase) getInstigator(AnimeBase.class);
        if (animeBase != null) {
            animeBase.startAnimation(animePlayData);
        }
    }

    /**
     * UI updates go to every AnimeUiController, unlike the AnimeBase setters above, which reach
     * one owner.
     */
    public final void setAnimeSectionUi(VideoSection section) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeUiController) {
                ((AnimeUiController) videoDecorator).setAnimeSectionUi(section);
            }
        }
    }

    /**
     * The int is forwarded unchanged to each AnimeUiController.
     */
    public final void setAnimeCollectStatusUi(int todayCount) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeUiController) {
                ((AnimeUiController) videoDecorator).setAnimeCollectStatusUi(todayCount);
            }
        }
    }

    /**
     * Every AnimeDataSource decorator receives the same listener object.
     */
    public final void setAnimeInfoFetchedListener(Function1<? super AnimeInfo, Unit> listener) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeDataSource) {
                ((AnimeDataSource) videoDecorator).setAnimeInfoFetchedListener(listener);
            }
        }
    }

    /**
     * Same fan-out as setAnimeInfoFetchedListener. Each AnimeDataSource gets this one listener
     * instance.
     */
    public final void setAnimeCurrentSectionFetchedListener(Function1<? super VideoSection, Unit> listener) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeDataSource) {
                ((AnimeDataSource) videoDecorator).setAnimeCurrentSectionFetchedListener(listener);
            }
        }
    }

    /**
     * Each AnimeFavorite decorator receives the type int.
     */
    public final void setAnimeType(int type) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeFavorite) {
                ((AnimeFavorite) videoDecorator).setAnimeType(type);
            }
        }
    }

    /**
     * Broadcast to all AnimeFavorite decorators. This is separate from setCollectStatus, which
     * targets InstigateCollect.
     */
    public final void setAnimeCollectStatus(boolean collected) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeFavorite) {
                ((AnimeFavorite) videoDecorator).setAnimeCollectStatus(collected);
            }
        }
    }

    /**
     * Despite the getter-style name, this returns nothing. It only triggers the method on each
     * AnimeFavorite decorator.
     */
    public final void getAnimeCollectStatusToSetting() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeFavorite) {
                ((AnimeFavorite) videoDecorator).getAnimeCollectStatusToSetting();
            }
        }
    }

    /**
     * Each AnimeProgressSaver decorator receives the same ExtraInfo object.
     */
    public final void setAnimeExtraInfo(ExtraInfo extraInfo) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeProgressSaver) {
                ((AnimeProgressSaver) videoDecorator).setAnimeExtraInfo(extraInfo);
            }
        }
    }

    /**
     * errorCode is a boxed Integer and is forwarded as is, null included, to every
     * AnimeProgressSaver.
     */
    public final void saveAnimePlayProgress(Integer errorCode) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeProgressSaver) {
                ((AnimeProgressSaver) videoDecorator).saveAnimePlayProgress(errorCode);
            }
        }
    }

    /**
     * Callback fan-out to every AnimeCallback decorator, in list order.
     */
    public final void onAnimeIdChanged(String animeId) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeCallback) {
                ((AnimeCallback) videoDecorator).onAnimeIdChanged(animeId);
            }
        }
    }

    /**
     * Each AnimeCallback decorator gets the section that started.
     */
    public final void onAnimeStartPlay(VideoSection section) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeCallback) {
                ((AnimeCallback) videoDecorator).onAnimeStartPlay(section);
            }
        }
    }

    /**
     * All three arguments are passed in the same order to each AnimeCallback decorator.
     */
    public final void onAnimeSectionChanged(String callback, VideoSection from, VideoSection uuid) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimeCallback) {
                ((AnimeCallback) videoDecorator).onAnimeSectionChanged(callback, from, uuid);
            }
        }
    }

    /**
     * Every UgcVideoCallback decorator receives the same PostData.
     */
    public final void onUgcVideoInfoSet(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof UgcVideoCallback) {
                ((UgcVideoCallback) videoDecorator).onUgcVideoInfoSet(data);
            }
        }
    }

    /**
     * Null when no UgcInfo decorator is registered.
     */
    public final PostData getUgcPostData() {
        UgcInfo ugcInfo = (UgcInfo) getInstigator(UgcInfo.class);
        return ugcInfo != null ? ugcInfo.getUgcPostData() : null;
    }

    /**
     * Both views go to the single UgcInfo owner. The click is ignored without one.
     */
    public final void onLikeClick(ImageView segment, SimpleDraweeView ivLikeAnim) {
        UgcInfo ugcInfo = (UgcInfo) getInstigator(UgcInfo.class);
        if (ugcInfo != null) {
            ugcInfo.onLikeClick(segment, ivLikeAnim);
        }
    }

    /**
     * Delegated to the UgcInfo owner. No-op if absent.
     */
    public final void onCollectClick(View view) {
        UgcInfo ugcInfo = (UgcInfo) getInstigator(UgcInfo.class);
        if (ugcInfo != null) {
            ugcInfo.onCollectClick(view);
        }
    }

    /**
     * Forwards the view to the UgcInfo owner.
     */
    public final void onFollowClick(View line) {
        UgcInfo ugcInfo = (UgcInfo) getInstigator(UgcInfo.class);
        if (ugcInfo != null) {
            ugcInfo.onFollowClick(line);
        }
    }

    /**
     * Null without a UgcInfo decorator.
     */
    public final OnVideoUIListener getOnVideoUIListener() {
        UgcInfo ugcInfo = (UgcInfo) getInstigator(UgcInfo.class);
        return ugcInfo != null ? ugcInfo.getOnVideoUIListener() : null;
    }

    /**
     * Synchronous form. The result is null when no UgcVideoRelatedSource exists.
     */
    public final RelatedVideoList getRecommendVideos(int index) {
        UgcVideoRelatedSource ugcVideoRelatedSource = (UgcVideoRelatedSource) getInstigator(UgcVideoRelatedSource.class);
        return ugcVideoRelatedSource != null ? ugcVideoRelatedSource.getRecommendVideos(index) : null;
    }

    /**
     * Asynchronous form. When no UgcVideoRelatedSource is registered the callback is never
     * invoked, so a caller waiting on it gets no answer, whereas the synchronous overload returns
     * null.
     */
    public final void getRecommendVideos(int index, Function1<? super RelatedVideoList, Unit> length) {
        UgcVideoRelatedSource ugcVideoRelatedSource = (UgcVideoRelatedSource) getInstigator(UgcVideoRelatedSource.class);
        if (ugcVideoRelatedSource != null) {
            ugcVideoRelatedSource.getRecommendVideos(index, length);
        }
    }

    /**
     * The controller comes from the single InstigateController owner. It is null without one.
     */
    public final VideoController getController() {
        InstigateController instigateController = (InstigateController) getInstigator(InstigateController.class);
        return instigateController != null ? instigateController.getController() : null;
    }

    /**
     * Null without an InstigateController decorator.
     */
    public final BoodoVideoStyle getVideoStyle() {
        InstigateController instigateController = (InstigateController) getInstigator(InstigateController.class);
        return instigateController != null ? instigateController.getVideoStyle() : null;
    }

    /**
     * Null when the TopBottomBar role is missing.
     */
    public final BaseTopAndBottomBar getTopBottomBar() {
        TopBottomBar topBottomBar = (TopBottomBar) getInstigator(TopBottomBar.class);
        return topBottomBar != null ? topBottomBar.getTopBottomBar() : null;
    }

    /**
     * Returns 0 without a TopBottomBar owner, which is indistinguishable from a zero duration.
     */
    public final int getDuration() {
        TopBottomBar topBottomBar = (TopBottomBar) getInstigator(TopBottomBar.class);
        return topBottomBar != null ? topBottomBar.getDuration() : 0;
    }

    /**
     * Seek-bar touch start goes only to the TopBottomBar owner.
     */
    public final void onStartTrackingTouch(SeekBar seekBar) {
        TopBottomBar topBottomBar = (TopBottomBar) getInstigator(TopBottomBar.class);
        if (topBottomBar != null) {
            topBottomBar.onStartTrackingTouch(seekBar);
        }
    }

    /**
     * Pairs with onStartTrackingTouch on the same owner. Both are dropped without one.
     */
    public final void onStopTrackingTouch(SeekBar seekBar) {
        TopBottomBar topBottomBar = (TopBottomBar) getInstigator(TopBottomBar.class);
        if (topBottomBar != null) {
            topBottomBar.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * All four flags go, in order, to every InstigateTopBottomBar decorator. This is separate from
     * the single TopBottomBar owner used above.
     */
    public final void displayToolBar(boolean state, boolean replay, boolean bufferingLongerThan, boolean fullscreen) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTopBottomBar) {
                ((InstigateTopBottomBar) videoDecorator).displayToolBar(state, replay, bufferingLongerThan, fullscreen);
            }
        }
    }

    /**
     * Logical OR over InstigateImmersiveTopBottomBar decorators that stops at the first true.
     * Example: for [plain, immersive reporting false, immersive reporting true] the result is true
     * after two calls. With none registered it is false.
     */
    public final boolean isBottomControllerVisible() {
        boolean visible = false;
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateImmersiveTopBottomBar && ((InstigateImmersiveTopBottomBar) videoDecorator).isBottomControllerVisible()) {
                visible = true;
                break;
            }
        }
        return visible;
    }

    /**
     * Sets the flag on every immersive bar, while isBottomControllerVisible only needs one of them
     * to report true.
     */
    public final void setBottomControllerVisible(boolean visible) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateImmersiveTopBottomBar) {
                ((InstigateImmersiveTopBottomBar) videoDecorator).setBottomControllerVisible(visible);
            }
        }
    }

    /**
     * Each InstigateSocialUI decorator receives the PostData.
     */
    public final void setCollectUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateSocialUI) {
                ((InstigateSocialUI) videoDecorator).setCollectUI(data);
            }
        }
    }

    /**
     * Same fan-out to InstigateSocialUI decorators as setCollectUI.
     */
    public final void setFollowUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateSocialUI) {
                ((InstigateSocialUI) videoDecorator).setFollowUI(data);
            }
        }
    }

    /**
     * Broadcast to every InstigateSocialUI decorator.
     */
    public final void setLikeUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateSocialUI) {
                ((InstigateSocialUI) videoDecorator).setLikeUI(data);
            }
        }
    }

    /**
     * Each InstigateSocialUI decorator receives the same PostData.
     */
    public final void setPowerUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateSocialUI) {
                ((InstigateSocialUI) videoDecorator).setPowerUI(data);
            }
        }
    }

    /**
     * Both arguments go unchanged to every InstigateToolbar decorator.
     */
    public final void setTitle(String countDown, boolean fromUser) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setTitle(countDown, fromUser);
            }
        }
    }

    /**
     * Triggers the method on each InstigateToolbar. No value is passed or returned.
     */
    public final void setShareIconVisibility() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setShareIconVisibility();
            }
        }
    }

    /**
     * Each toolbar decorator receives the enabled flag.
     */
    public final void setNextButtonState(boolean enabled) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setNextButtonState(enabled);
            }
        }
    }

    /**
     * Called on every InstigateToolbar decorator, in list order.
     */
    public final void setSectionRelatedUIVisibility() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setSectionRelatedUIVisibility();
            }
        }
    }

    /**
     * Same toolbar fan-out with no arguments.
     */
    public final void setDefinitionRelatedUIVisibility() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setDefinitionRelatedUIVisibility();
            }
        }
    }

    /**
     * Calls toolbars in order and stops at the first that returns true. Toolbars after that one
     * are not called at all. Example: for [toolbar A returning true, toolbar B], B never runs and
     * the result is true. With no toolbar the result is false.
     */
    public final boolean setPlaySpeedVisibility() {
        boolean showing = false;
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar && ((InstigateToolbar) videoDecorator).setPlaySpeedVisibility()) {
                showing = true;
                break;
            }
        }
        return showing;
    }

    /**
     * Broadcast to each InstigateToolbar decorator.
     */
    public final void setStarBtnStatus() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setStarBtnStatus();
            }
        }
    }

    /**
     * The definition string goes to every toolbar decorator.
     */
    public final void setDefinition(String definition) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setDefinition(definition);
            }
        }
    }

    /**
     * Each InstigateToolbar decorator receives the speed text.
     */
    public final void setSpeed(String content) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).setSpeed(content);
            }
        }
    }

    /**
     * Both the definition object and the jump flag go to every toolbar. Compare
     * onSwitchDefinition, which targets RespondControllerBusiness.
     */
    public final void startSwitchDefinition(VideoDefinition definition, boolean jump) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateToolbar) {
                ((InstigateToolbar) videoDecorator).startSwitchDefinition(definition, jump);
            }
        }
    }

    /**
     * Logical OR over InstigateCollect decorators that stops at the first true. With no collect
     * decorator it returns false.
     */
    public final boolean isCollect() {
        boolean collected = false;
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCollect && ((InstigateCollect) videoDecorator).isCollect()) {
                collected = true;
                break;
            }
        }
        return collected;
    }

    /**
     * Every InstigateCollect decorator receives the flag.
     */
    public final void setCollectStatus(boolean collected) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCollect) {
                ((InstigateCollect) videoDecorator).setCollectStatus(collected);
            }
        }
    }

    /**
     * Same fan-out as setCollectStatus, but calling updateCollectStatus.
     */
    public final void updateCollectStatus(boolean collected) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCollect) {
                ((InstigateCollect) videoDecorator).updateCollectStatus(collected);
            }
        }
    }

    /**
     * Each InstigateCutDown decorator is told to hide.
     */
    public final void hideCutDownTimer() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCutDown) {
                ((InstigateCutDown) videoDecorator).hideCutDownTimer();
            }
        }
    }

    /**
     * Both arguments go unchanged to every InstigateCutDown decorator.
     */
    public final void setCutDownTime(long lastAddMillis, String triggerTime) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCutDown) {
                ((InstigateCutDown) videoDecorator).setCutDownTime(lastAddMillis, triggerTime);
            }
        }
    }

    /**
     * Every InstigateCutDown decorator receives the same listener object.
     */
    public final void setOnCutDownClickListener(Function0<Unit> listener) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateCutDown) {
                ((InstigateCutDown) videoDecorator).setOnCutDownClickListener(listener);
            }
        }
    }

    /**
     * The center-controller methods all target one InstigateCenterController owner and are dropped
     * when it is absent.
     */
    public final void showCenterController(int displayChild) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.showCenterController(displayChild);
        }
    }

    /**
     * No-op without a center-controller owner.
     */
    public final void hideCenterController() {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.hideCenterController();
        }
    }

    /**
     * Both arguments are forwarded to the center-controller owner.
     */
    public final void tempShowCenterController(int id, long cover) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.tempShowCenterController(id, cover);
        }
    }

    /**
     * Returns 0 when no owner exists, the same value as an owner that reports child 0.
     */
    public final int getCenterControllerDisplayChild() {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        return instigateCenterController != null ? instigateCenterController.getCenterControllerDisplayChild() : 0;
    }

    /**
     * Forwarded to the single center-controller owner.
     */
    public final void setPlayCenterVisibility(boolean visible) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.setPlayCenterVisibility(visible);
        }
    }

    /**
     * The resource id is passed on unchanged.
     */
    public final void setPlayCenterImageResource(int resId) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.setPlayCenterImageResource(resId);
        }
    }

    /**
     * The text goes to the center-controller owner. It is ignored without one.
     */
    public final void setBufferingText(String bufferingText) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.setBufferingText(bufferingText);
        }
    }

    /**
     * All three arguments reach the owner in the same order.
     */
    public final void setPlayTipState(String id, String refer, int state) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.setPlayTipState(id, refer, state);
        }
    }

    /**
     * Passes the progress text and direction flag to the owner.
     */
    public final void setDragProgress(String progress, boolean forward) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.setDragProgress(progress, forward);
        }
    }

    /**
     * Both values are forwarded as given. No clamping happens here.
     */
    public final void setAdjustProgress(float maxProgress, int interval) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.setAdjustProgress(maxProgress, interval);
        }
    }

    /**
     * The int is passed on to the center-controller owner.
     */
    public final void setCenterCommonTips(int tips) {
        InstigateCenterController instigateCenterController = (InstigateCenterController) getInstigator(InstigateCenterController.class);
        if (instigateCenterController != null) {
            instigateCenterController.setCenterCommonTips(tips);
        }
    }

    /**
     * Goes to every InstigateDanmakuVisibility decorator, not to the InstigateDanmaku owner used
     * by enableDanmaku.
     */
    public final void showDanmaku(boolean show) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateDanmakuVisibility) {
                ((InstigateDanmakuVisibility) videoDecorator).showDanmaku(show);
            }
        }
    }

    /**
     * A separate interface, InstigateSeparateDanmaku, receives this flag.
     */
    public final void setSeparateDanmakuVisible(boolean show) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateSeparateDanmaku) {
                ((InstigateSeparateDanmaku) videoDecorator).setSeparateDanmakuVisible(show);
            }
        }
    }

    /**
     * Click events fan out to every RespondControllerBusiness decorator.
     */
    public final void onAdSkipClick() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondControllerBusiness) {
                ((RespondControllerBusiness) videoDecorator).onAdSkipClick();
            }
        }
    }

    /**
     * Same RespondControllerBusiness fan-out as onAdSkipClick.
     */
    public final void onOpenVipClick() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondControllerBusiness) {
                ((RespondControllerBusiness) videoDecorator).onOpenVipClick();
            }
        }
    }

    /**
     * Broadcast to each RespondControllerBusiness decorator.
     */
    public final void onTopRightCornerOpenVipClick() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondControllerBusiness) {
                ((RespondControllerBusiness) videoDecorator).onTopRightCornerOpenVipClick();
            }
        }
    }

    /**
     * Both arguments go to each RespondControllerBusiness decorator.
     */
    public final void onSwitchDefinition(VideoDefinition state, boolean jump) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof RespondControllerBusiness) {
                ((RespondControllerBusiness) videoDecorator).onSwitchDefinition(state, jump);
            }
        }
    }

    /**
     * The tips methods broadcast to every InstigateTips decorator, in list order.
     */
    public final void setUpRightVipVisibility(boolean state) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTips) {
                ((InstigateTips) videoDecorator).setUpRightVipVisibility(state);
            }
        }
    }

    /**
     * The text and the long code are forwarded unchanged to each tips decorator.
     */
    public final void showPlayerToast(String tipsShownWhenLoading, long errorCode) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTips) {
                ((InstigateTips) videoDecorator).showPlayerToast(tipsShownWhenLoading, errorCode);
            }
        }
    }

    /**
     * Each InstigateTips decorator is called.
     */
    public final void hidePlayerToast() {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTips) {
                ((InstigateTips) videoDecorator).hidePlayerToast();
            }
        }
    }

    /**
     * All three arguments reach every tips decorator in the same order.
     */
    public final void displayDefSwitchTip(boolean show, CharSequence changed, boolean wifiTip) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTips) {
                ((InstigateTips) videoDecorator).displayDefSwitchTip(show, changed, wifiTip);
            }
        }
    }

    /**
     * Both arguments go unchanged to each InstigateTips decorator.
     */
    public final void toast(String position, long duration) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTips) {
                ((InstigateTips) videoDecorator).toast(position, duration);
            }
        }
    }

    /**
     * The start time and visibility flag reach each tips decorator.
     */
    public final void showSpeedTip(long startTime, boolean visible) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTips) {
                ((InstigateTips) videoDecorator).showSpeedTip(startTime, visible);
            }
        }
    }

    /**
     * Each InstigateTips decorator receives the flag.
     */
    public final void hideSpeedTip(boolean repay) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateTips) {
                ((InstigateTips) videoDecorator).hideSpeedTip(repay);
            }
        }
    }

    /**
     * Each report overload calls the overload with the same arity on every InstigateReport
     * decorator. Any decorator implementing that interface therefore receives every report.
     */
    public final void doBusinessReport(String id, String videoId) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateReport) {
                ((InstigateReport) videoDecorator).doBusinessReport(id, videoId);
            }
        }
    }

    /**
     * Three-argument form. It is forwarded in order to each InstigateReport decorator.
     */
    public final void doBusinessReport(String id, String videoId, String page) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateReport) {
                ((InstigateReport) videoDecorator).doBusinessReport(id, videoId, page);
            }
        }
    }

    /**
     * Four-argument form, with arguments passed in the same order.
     */
    public final void doBusinessReport(String id, String videoId, String uniqueKey, String heightP) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateReport) {
                ((InstigateReport) videoDecorator).doBusinessReport(id, videoId, uniqueKey, heightP);
            }
        }
    }

    /**
     * All six strings go unchanged to every InstigateReport decorator.
     */
    public final void reportBizData(String name, String arg, String length, String width, String height, String configData) {
        for (int i = 0; i < size; i++) {
            VideoViewDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InstigateReport) {
                ((InstigateReport) videoDecorator).reportBizData(name, arg, length, width, height, configData);
            }
        }
    }

    /**
     * Null when no InstigateDebugInfo decorator is registered.
     */
    public final CharSequence getDebugInfo() {
        InstigateDebugInfo instigateDebugInfo = (InstigateDebugInfo) getInstigator(InstigateDebugInfo.class);
        return instigateDebugInfo != null ? instigateDebugInfo.getDebugInfo() : null;
    }

    /**
     * Stored through the single debug-info owner. Dropped without one.
     */
    public final void setDebugInfo(CharSequence debugInfo) {
        InstigateDebugInfo instigateDebugInfo = (InstigateDebugInfo) getInstigator(InstigateDebugInfo.class);
        if (instigateDebugInfo != null) {
            instigateDebugInfo.setDebugInfo(debugInfo);
        }
    }

    /**
     * Supplies NON_COMPOSABLE, the same fixed array on every call.
     */
    @Override
    protected final Class[] getNonComposable() {
        return NON_COMPOSABLE;
    }
}
