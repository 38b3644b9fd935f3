package com.tencent.dorlevel.av;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.eyeem.decorator.base_classes.AbstractDecorators;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.dorlevel.av.VideoDecorator.AnimBindable;
import com.tencent.dorlevel.av.VideoDecorator.AnimationRunner;
import com.tencent.dorlevel.av.VideoDecorator.BusinessProvider;
import com.tencent.dorlevel.av.VideoDecorator.ControllerActions;
import com.tencent.dorlevel.av.VideoDecorator.ControllerProvider;
import com.tencent.dorlevel.av.VideoDecorator.DanmakuCallback;
import com.tencent.dorlevel.av.VideoDecorator.DataCallback;
import com.tencent.dorlevel.av.VideoDecorator.FlagListener;
import com.tencent.dorlevel.av.VideoDecorator.FullscreenController;
import com.tencent.dorlevel.av.VideoDecorator.InfoReporter;
import com.tencent.dorlevel.av.VideoDecorator.Interceptor;
import com.tencent.dorlevel.av.VideoDecorator.LifecycleHook;
import com.tencent.dorlevel.av.VideoDecorator.LoadingController;
import com.tencent.dorlevel.av.VideoDecorator.LockListener;
import com.tencent.dorlevel.av.VideoDecorator.PageCallback;
import com.tencent.dorlevel.av.VideoDecorator.PanelListener;
import com.tencent.dorlevel.av.VideoDecorator.PlayStateController;
import com.tencent.dorlevel.av.VideoDecorator.PlaybackView;
import com.tencent.dorlevel.av.VideoDecorator.PlayerCore;
import com.tencent.dorlevel.av.VideoDecorator.PlayerEventListener2;
import com.tencent.dorlevel.av.VideoDecorator.PostActionListener;
import com.tencent.dorlevel.av.VideoDecorator.PostUpdateListener;
import com.tencent.dorlevel.av.VideoDecorator.PostViewHolder;
import com.tencent.dorlevel.av.VideoDecorator.SeekBarController;
import com.tencent.dorlevel.av.VideoDecorator.SeekListener;
import com.tencent.dorlevel.av.VideoDecorator.SizeListener;
import com.tencent.dorlevel.av.VideoDecorator.StateCallback;
import com.tencent.dorlevel.av.VideoDecorator.TextAccessor;
import com.tencent.dorlevel.av.VideoDecorator.TextListener;
import com.tencent.dorlevel.av.VideoDecorator.TransitionHook;
import com.tencent.dorlevel.av.VideoDecorator.TransitionListener;
import com.tencent.dorlevel.av.VideoDecorator.UgcLoader;
import com.tencent.dorlevel.av.VideoDecorator.VideoLayerHost;
import com.tencent.dorlevel.av.VideoDecorator.VideoStateListener;
import com.tencent.dorlevel.av.VideoDecorator.ViewProvider;
import com.tencent.dorlevel.av.VideoDecorator.VisibilityListener;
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
import com.tencent.dorlevel.danmaku.editor.DanmakuSender2;
import com.tencent.dorlevel.data.ReportRecord;
import com.tencent.dorlevel.view.data.PostData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoViewDecorators extends AbstractDecorators<VideoBlueprint, VideoDecorator, VideoViewDecoratoredAct.Builder> {

    /**
     * Each type listed here is reached in this class only through getInstigator, which yields a
     * single decorator or null. Every other decorator interface is broadcast with an instanceof
     * loop over all decorators. Keep this list in step with the getInstigator calls below, since
     * getNonComposable reports exactly this array.
     */
    private static final Class[] NON_COMPOSABLE = {
            ViewProvider.class, 
            VideoLayerHost.class, 
            PlaybackView.class, 
            LoadingController.class, 
            Interceptor.class, 
            BusinessProvider.class, 
            PlayerCore.class, 
            AnimBindable.class, 
            PostViewHolder.class, 
            UgcLoader.class, 
            ControllerProvider.class, 
            SeekBarController.class, 
            PanelListener.class, 
            TextAccessor.class,

    };

    /**
     * The checked exceptions come from the superclass constructor and pass through unchanged, so
     * callers must handle both.
     */
    public VideoViewDecorators(VideoViewDecoratoredAct.Builder builder) throws InstantiationException, IllegalAccessException {
        super(builder);
    }

    /**
     * This is broadcast to every decorator in list order. No instanceof filter is needed because
     * every element is a VideoDecorator. An exception thrown by one decorator stops delivery to
     * all those after it; the same holds for every loop in this class.
     */
    public final void onRootViewCreated(BoodoVideoView view) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onAttachVideoView(view);
        }
    }

    public final void onVideoContainerCreated(VideoLayerFrameLayout layout) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onAttachLayerLayout(layout);
        }
    }

    public final void onControllerCreated(VideoController controller) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onControllerAttached(controller);
        }
    }

    /**
     * The flag goes unchanged to every decorator's onPlayingChanged.
     */
    public final void onControllerReset(boolean playing) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onPlayingChanged(playing);
        }
    }

    public final void onRootViewInited() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onStart();
        }
    }

    /**
     * At page stop, decorators are reached through their onDestroy. This class's own onDestroy,
     * below, sends onRefresh instead, so moving teardown between the two changes which decorator
     * hook runs.
     */
    public final void onPageStop() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onDestroy();
        }
    }

    /**
     * Both scroll offsets go to onSizeChanged on every decorator, with no filtering by type.
     */
    public final void onPageScroll(int scrollX, int scrollY) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onSizeChanged(scrollX, scrollY);
        }
    }

    /**
     * Decorators receive onRefresh here, not onDestroy.
     */
    public final void onDestroy() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onRefresh();
        }
    }

    /**
     * Width and height are forwarded in that order to every decorator's onBufferUpdate.
     */
    public final void onVideoSizeSet(int width, int height) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onBufferUpdate(width, height);
        }
    }

    public final void onFullscreenStateChanged(boolean fullscreen) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onFullscreenChanged(fullscreen);
        }
    }

    /**
     * The previous style is passed first and the new one second, so implementers can compare the
     * two.
     */
    public final void onVideoStyleChanged(BoodoVideoStyle lastVideoStyle, BoodoVideoStyle newVideoStyle) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onViewModeChanged(lastVideoStyle, newVideoStyle);
        }
    }

    public final void onAddBusinessListener(VideoBusinessListener listener) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            videoDecorator.onBusinessAttached(listener);
        }
    }

    /**
     * Returns null when no decorator supplies ViewProvider, so callers that need a Context must
     * check for it.
     */
    public final Context getContext() {
        ViewProvider viewProvider = (ViewProvider) getInstigator(ViewProvider.class);
        return viewProvider != null ? viewProvider.getContext4() : null;
    }

    /**
     * Uses the same ViewProvider as getContext and returns null under the same condition.
     */
    public final BoodoVideoView getHost() {
        ViewProvider viewProvider = (ViewProvider) getInstigator(ViewProvider.class);
        return viewProvider != null ? viewProvider.getVideoView() : null;
    }

    /**
     * Only TransitionHook implementers hear about the attach; other decorators are skipped.
     */
    public final void onAttachedToWindow() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof TransitionHook) {
                ((TransitionHook) videoDecorator).onStartTransition();
            }
        }
    }

    /**
     * Detach goes to the same TransitionHook set as the attach above, through onEndTransition.
     */
    public final void onDetachedFromWindow() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof TransitionHook) {
                ((TransitionHook) videoDecorator).onEndTransition();
            }
        }
    }

    /**
     * Only LifecycleHook implementers are called, here through onEnter.
     */
    public final void onPlayerBound() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof LifecycleHook) {
                ((LifecycleHook) videoDecorator).onEnter();
            }
        }
    }

    /**
     * Player start is delivered as onExit to every LifecycleHook.
     */
    public final void onPlayerStart() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof LifecycleHook) {
                ((LifecycleHook) videoDecorator).onExit();
            }
        }
    }

    /**
     * Ad start is delivered as onPause to every LifecycleHook.
     */
    public final void onPlayerAdStart() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof LifecycleHook) {
                ((LifecycleHook) videoDecorator).onPause();
            }
        }
    }

    /**
     * Returns null when no VideoLayerHost decorator is present.
     */
    public final VideoLayerFrameLayout getRootContainer() {
        VideoLayerHost videoLayerHost = (VideoLayerHost) getInstigator(VideoLayerHost.class);
        return videoLayerHost != null ? videoLayerHost.getVideoLayer() : null;
    }

    /**
     * Every PlaybackView accessor resolves the provider again on each call, and nothing is cached
     * in this class. Getters fall back to null, 0 or false when no provider exists.
     */
    public final AbstractVideoPlayer getPlayer() {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        return playbackView != null ? playbackView.getPlaybackItem() : null;
    }

    /**
     * Does nothing when no PlaybackView exists; the same holds for the other PlaybackView setters
     * below.
     */
    public final void checkPlayer() {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        if (playbackView != null) {
            playbackView.hide();
        }
    }

    public final void setPlayerType(int playType) {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        if (playbackView != null) {
            playbackView.setProgress(playType);
        }
    }

    /**
     * Returns 0 when no PlaybackView exists, which a caller cannot tell apart from a real 0
     * reported by the provider.
     */
    public final int getPlayerType() {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        return playbackView != null ? playbackView.getDuration() : 0;
    }

    public final String getSource() {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        return playbackView != null ? playbackView.getName() : null;
    }

    public final void setSource(String source) {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        if (playbackView != null) {
            playbackView.setTitle(source);
        }
    }

    public final void enableTVKScroll(boolean isScroll) {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        if (playbackView != null) {
            playbackView.setVisible(isScroll);
        }
    }

    /**
     * Returns false when no PlaybackView is present.
     */
    public final boolean isStarted() {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        return playbackView != null ? playbackView.isPlayingNow() : false;
    }

    /**
     * Returns false when no PlaybackView is present, like the check above.
     */
    public final boolean isCompleted() {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        return playbackView != null ? playbackView.isFullscreenNow() : false;
    }

    public final void removeDisplayView() {
        PlaybackView playbackView = (PlaybackView) getInstigator(PlaybackView.class);
        if (playbackView != null) {
            playbackView.refresh();
        }
    }

    /**
     * Returns null when no LoadingController exists.
     */
    public final VideoUserInfo getCurrentVideoUserInfo() {
        LoadingController loadingController = (LoadingController) getInstigator(LoadingController.class);
        return loadingController != null ? loadingController.getPlayInfo() : null;
    }

    /**
     * Does nothing when no LoadingController is present.
     */
    public final void playOrUpdateUserInfo() {
        LoadingController loadingController = (LoadingController) getInstigator(LoadingController.class);
        if (loadingController != null) {
            loadingController.onRefresh2();
        }
    }

    /**
     * Returns false when no LoadingController exists.
     */
    public final boolean isVip() {
        LoadingController loadingController = (LoadingController) getInstigator(LoadingController.class);
        return loadingController != null ? loadingController.isLoading() : false;
    }

    /**
     * Both sizes are forwarded unscaled to every SizeListener.
     */
    public final void updateGestureLayoutSize(int width, int heightP) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof SizeListener) {
                ((SizeListener) videoDecorator).onLayoutChanged(width, heightP);
            }
        }
    }

    /**
     * The string goes to onTitleSet on every TextListener.
     */
    public final void setCornerColor(String color) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof TextListener) {
                ((TextListener) videoDecorator).onTitleSet(color);
            }
        }
    }

    /**
     * The string goes to onSubtitleSet on every TextListener.
     */
    public final void setCornerRadius(String heightP) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof TextListener) {
                ((TextListener) videoDecorator).onSubtitleSet(heightP);
            }
        }
    }

    /**
     * When no Interceptor decorator exists, this returns null rather than handing videoPlayer
     * back. A caller that stores the result must check for null before replacing its own player
     * reference.
     */
    public final AbstractVideoPlayer hookPlayerInitialize(AbstractVideoPlayer videoPlayer) {
        Interceptor interceptor = (Interceptor) getInstigator(Interceptor.class);
        return interceptor != null ? interceptor.intercept(videoPlayer) : null;
    }

    /**
     * The result type follows the clazz argument. The method returns null when no BusinessProvider
     * exists, so callers can test with hasBusiness first.
     */
    public final <T extends VideoBusinessHandler> T getBusinessHandler(Class<T> clazz) {
        BusinessProvider businessProvider = (BusinessProvider) getInstigator(BusinessProvider.class);
        return businessProvider != null ? businessProvider.getBusiness(clazz) : null;
    }

    /**
     * Returns false when no BusinessProvider is present, which matches the null from
     * getBusinessHandler.
     */
    public final <T extends VideoBusinessHandler> boolean hasBusiness(Class<T> clazz) {
        BusinessProvider businessProvider = (BusinessProvider) getInstigator(BusinessProvider.class);
        return businessProvider != null ? businessProvider.hasBusiness(clazz) : false;
    }

    /**
     * The long value goes unchanged to onSeekRequest on each SeekListener.
     */
    public final void onSetVideoDuration(long vodId) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof SeekListener) {
                ((SeekListener) videoDecorator).onSeekRequest(vodId);
            }
        }
    }

    /**
     * The string goes to onUrlChanged on each SeekListener.
     */
    public final void onSetVideoTitle(String vodId) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof SeekListener) {
                ((SeekListener) videoDecorator).onUrlChanged(vodId);
            }
        }
    }

    /**
     * The vararg array is passed on as the same reference, including null. The receiver therefore
     * sees any later change the caller makes to its elements.
     */
    public final void postEvent(int player, Object[] vararg) {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        if (playerCore != null) {
            playerCore.onEvent(player, vararg);
        }
    }

    public final void enableDanmaku() {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        if (playerCore != null) {
            playerCore.onPrepare();
        }
    }

    public final void disableDanmaku(boolean disable) {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        if (playerCore != null) {
            playerCore.setMuted(disable);
        }
    }

    /**
     * Returns false when no PlayerCore exists, so without a core the answer is always no.
     */
    public final boolean canPullDanmakuEditor() {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        return playerCore != null ? playerCore.isBuffering() : false;
    }

    /**
     * Returns null when no PlayerCore is present.
     */
    public final String showTipsWhenNoPermission() {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        return playerCore != null ? playerCore.getUrl() : null;
    }

    public final void onDanmakuEditorClick(String url) {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        if (playerCore != null) {
            playerCore.setUrl(url);
        }
    }

    /**
     * Returns false when no PlayerCore is present.
     */
    public final boolean isDanmakuOpen() {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        return playerCore != null ? playerCore.isReady() : false;
    }

    /**
     * Returns null when no PlayerCore is present, so the sender must be checked before use.
     */
    public final DanmakuSender2 getDanmakuSender() {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        return playerCore != null ? playerCore.getDanmakuView() : null;
    }

    /**
     * Both screen values are forwarded unchanged and in the same order.
     */
    public final void setDanmakuLayerSize(int oldScreen, int newScreen) {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        if (playerCore != null) {
            playerCore.onSizeChanged2(oldScreen, newScreen);
        }
    }

    public final void setDanmakuLayerTopMargin(int top) {
        PlayerCore playerCore = (PlayerCore) getInstigator(PlayerCore.class);
        if (playerCore != null) {
            playerCore.onBufferChanged(top);
        }
    }

    public final void setAnimeSectionId(String sectionId) {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        if (animBindable != null) {
            animBindable.setLabel(sectionId);
        }
    }

    /**
     * Does nothing when no AnimBindable is present, as do the other AnimBindable setters.
     */
    public final void setAnimeCurrentSection(VideoSection sectionIndex) {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        if (animBindable != null) {
            animBindable.setAnimeSection(sectionIndex);
        }
    }

    public final void setAnimeInfo(AnimeInfo animeInfo) {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        if (animBindable != null) {
            animBindable.setAnimState(animeInfo);
        }
    }

    /**
     * This getter and the AnimBindable getters after it return null when no AnimBindable exists.
     */
    public final String getAnimeId() {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        return animBindable != null ? animBindable.getLabel() : null;
    }

    public final String getCurrentAnimeSectionId() {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        return animBindable != null ? animBindable.getDescription() : null;
    }

    public final VideoSection getCurrentAnimeSection() {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        return animBindable != null ? animBindable.getItem() : null;
    }

    public final AnimeInfo getAnimeInfo() {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        return animBindable != null ? animBindable.getAnimState() : null;
    }

    public final AnimeStateChangedListener getAnimeListener() {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        return animBindable != null ? animBindable.getAnimInfo() : null;
    }

    /**
     * The play data is dropped when no AnimBindable exists.
     */
    public final void startAnimation(AnimePlayData animePlayData) {
        AnimBindable animBindable = (AnimBindable) getInstigator(AnimBindable.class);
        if (animBindable != null) {
            animBindable.startPlay(animePlayData);
        }
    }

    /**
     * This is broadcast to every PageCallback.
     */
    public final void setAnimeSectionUi(VideoSection section) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PageCallback) {
                ((PageCallback) videoDecorator).onBindItem(section);
            }
        }
    }

    public final void setAnimeCollectStatusUi(int todayCount) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PageCallback) {
                ((PageCallback) videoDecorator).onPageSelected(todayCount);
            }
        }
    }

    /**
     * Every AnimationRunner receives the same listener instance. When there are no runners, the
     * listener is dropped without any error.
     */
    public final void setAnimeInfoFetchedListener(Function1<? super AnimeInfo, Unit> listener) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimationRunner) {
                ((AnimationRunner) videoDecorator).runAnimation(listener);
            }
        }
    }

    /**
     * The same single-instance rule as above applies, through runSwitch.
     */
    public final void setAnimeCurrentSectionFetchedListener(Function1<? super VideoSection, Unit> listener) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof AnimationRunner) {
                ((AnimationRunner) videoDecorator).runSwitch(listener);
            }
        }
    }

    /**
     * The int is forwarded unchanged to every StateCallback.
     */
    public final void setAnimeType(int type) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof StateCallback) {
                ((StateCallback) videoDecorator).onStateChanged(type);
            }
        }
    }

    public final void setAnimeCollectStatus(boolean collected) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof StateCallback) {
                ((StateCallback) videoDecorator).onEnabledChanged(collected);
            }
        }
    }

    /**
     * Despite its name, this returns nothing; it only calls onStateStart on every StateCallback.
     */
    public final void getAnimeCollectStatusToSetting() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof StateCallback) {
                ((StateCallback) videoDecorator).onStateStart();
            }
        }
    }

    public final void setAnimeExtraInfo(ReportRecord reportRecord) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof DataCallback) {
                ((DataCallback) videoDecorator).onDataLoaded(reportRecord);
            }
        }
    }

    /**
     * errorCode is boxed and passed through as it is, so DataCallback implementers can receive
     * null.
     */
    public final void saveAnimePlayProgress(Integer errorCode) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof DataCallback) {
                ((DataCallback) videoDecorator).onCodeReceived(errorCode);
            }
        }
    }

    public final void onAnimeIdChanged(String animeId) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof TransitionListener) {
                ((TransitionListener) videoDecorator).onMessage(animeId);
            }
        }
    }

    /**
     * Only TransitionListener implementers see the section, through onBusinessAttached.
     */
    public final void onAnimeStartPlay(VideoSection section) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof TransitionListener) {
                ((TransitionListener) videoDecorator).onBusinessAttached(section);
            }
        }
    }

    /**
     * The arguments keep their order: callback, then from, then uuid.
     */
    public final void onAnimeSectionChanged(String callback, VideoSection from, VideoSection uuid) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof TransitionListener) {
                ((TransitionListener) videoDecorator).onTransition(callback, from, uuid);
            }
        }
    }

    public final void onUgcVideoInfoSet(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PostUpdateListener) {
                ((PostUpdateListener) videoDecorator).onPostUpdated(data);
            }
        }
    }

    /**
     * Returns null when no PostViewHolder exists.
     */
    public final PostData getUgcPostData() {
        PostViewHolder postViewHolder = (PostViewHolder) getInstigator(PostViewHolder.class);
        return postViewHolder != null ? postViewHolder.getPostData() : null;
    }

    /**
     * Both views go to the PostViewHolder in the same order. Nothing happens when there is no
     * holder.
     */
    public final void onLikeClick(ImageView segment, SimpleDraweeView ivLikeAnim) {
        PostViewHolder postViewHolder = (PostViewHolder) getInstigator(PostViewHolder.class);
        if (postViewHolder != null) {
            postViewHolder.bindAvatar(segment, ivLikeAnim);
        }
    }

    /**
     * Nothing happens when no PostViewHolder exists.
     */
    public final void onCollectClick(View view) {
        PostViewHolder postViewHolder = (PostViewHolder) getInstigator(PostViewHolder.class);
        if (postViewHolder != null) {
            postViewHolder.onItemClick(view);
        }
    }

    /**
     * Nothing happens when no PostViewHolder exists.
     */
    public final void onFollowClick(View line) {
        PostViewHolder postViewHolder = (PostViewHolder) getInstigator(PostViewHolder.class);
        if (postViewHolder != null) {
            postViewHolder.onActionClick(line);
        }
    }

    /**
     * Returns null when no PostViewHolder exists.
     */
    public final OnVideoUIListener getOnVideoUIListener() {
        PostViewHolder postViewHolder = (PostViewHolder) getInstigator(PostViewHolder.class);
        return postViewHolder != null ? postViewHolder.getUgcInfo() : null;
    }

    /**
     * This is the synchronous form of the lookup above. It returns null when no UgcLoader exists.
     */
    public final RelatedVideoList getRecommendVideos(int index) {
        UgcLoader ugcLoader = (UgcLoader) getInstigator(UgcLoader.class);
        return ugcLoader != null ? ugcLoader.getUgcItem(index) : null;
    }

    /**
     * This is the asynchronous form: the callback is handed to the UgcLoader. With no UgcLoader
     * the callback is never invoked, so a caller must not wait on it.
     */
    public final void getRecommendVideos(int index, Function1<? super RelatedVideoList, Unit> length) {
        UgcLoader ugcLoader = (UgcLoader) getInstigator(UgcLoader.class);
        if (ugcLoader != null) {
            ugcLoader.loadUgcItemAsync(index, length);
        }
    }

    /**
     * Returns null when no ControllerProvider exists.
     */
    public final VideoController getController() {
        ControllerProvider controllerProvider = (ControllerProvider) getInstigator(ControllerProvider.class);
        return controllerProvider != null ? controllerProvider.getVideoListener() : null;
    }

    /**
     * Returns null when no ControllerProvider exists.
     */
    public final BoodoVideoStyle getVideoStyle() {
        ControllerProvider controllerProvider = (ControllerProvider) getInstigator(ControllerProvider.class);
        return controllerProvider != null ? controllerProvider.getPlayerInfo() : null;
    }

    /**
     * Returns null when no SeekBarController exists.
     */
    public final BaseTopAndBottomBar getTopBottomBar() {
        SeekBarController seekBarController = (SeekBarController) getInstigator(SeekBarController.class);
        return seekBarController != null ? seekBarController.getMediaInfo() : null;
    }

    /**
     * Returns 0 when no SeekBarController exists.
     */
    public final int getDuration() {
        SeekBarController seekBarController = (SeekBarController) getInstigator(SeekBarController.class);
        return seekBarController != null ? seekBarController.getProgress() : 0;
    }

    /**
     * Touch start is dropped when no SeekBarController exists, and so is the matching stop below.
     */
    public final void onStartTrackingTouch(SeekBar seekBar) {
        SeekBarController seekBarController = (SeekBarController) getInstigator(SeekBarController.class);
        if (seekBarController != null) {
            seekBarController.onStartTrackingTouch(seekBar);
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBarController seekBarController = (SeekBarController) getInstigator(SeekBarController.class);
        if (seekBarController != null) {
            seekBarController.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * All four flags are forwarded in their given order to each FlagListener.
     */
    public final void displayToolBar(boolean state, boolean replay, boolean bufferingLongerThan, boolean fullscreen) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof FlagListener) {
                ((FlagListener) videoDecorator).onFlagsChanged(state, replay, bufferingLongerThan, fullscreen);
            }
        }
    }

    /**
     * Returns true as soon as one PlayStateController reports isPlaying, and the loop stops there,
     * so later decorators are not asked. Returns false when no decorator implements the interface.
     */
    public final boolean isBottomControllerVisible() {
        boolean visible = false;
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayStateController && ((PlayStateController) videoDecorator).isPlaying()) {
                visible = true;
                break;
            }
        }
        return visible;
    }

    /**
     * This sets every PlayStateController. The query above, by contrast, stops at the first one
     * that reports true.
     */
    public final void setBottomControllerVisible(boolean visible) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayStateController) {
                ((PlayStateController) videoDecorator).setPlaying(visible);
            }
        }
    }

    /**
     * This and the three methods after it share the PostActionListener broadcast, but each one
     * calls a different callback.
     */
    public final void setCollectUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PostActionListener) {
                ((PostActionListener) videoDecorator).onPostSelected(data);
            }
        }
    }

    public final void setFollowUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PostActionListener) {
                ((PostActionListener) videoDecorator).onPostLiked(data);
            }
        }
    }

    public final void setLikeUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PostActionListener) {
                ((PostActionListener) videoDecorator).onPostDeleted(data);
            }
        }
    }

    public final void setPowerUI(PostData data) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PostActionListener) {
                ((PostActionListener) videoDecorator).onPostShared(data);
            }
        }
    }

    /**
     * The text and the flag go together to every ControllerActions.
     */
    public final void setTitle(String countDown, boolean fromUser) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onShowMessageWithFlag(countDown, fromUser);
            }
        }
    }

    public final void setShareIconVisibility() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onPlay();
            }
        }
    }

    public final void setNextButtonState(boolean enabled) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onShowControls(enabled);
            }
        }
    }

    public final void setSectionRelatedUIVisibility() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onHide();
            }
        }
    }

    public final void setDefinitionRelatedUIVisibility() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onRetry();
            }
        }
    }

    /**
     * This only queries and changes nothing. It returns true when any ControllerActions reports
     * isShowing, stopping at the first match, and false when none exists.
     */
    public final boolean setPlaySpeedVisibility() {
        boolean showing = false;
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions && ((ControllerActions) videoDecorator).isShowing()) {
                showing = true;
                break;
            }
        }
        return showing;
    }

    public final void setStarBtnStatus() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onResume();
            }
        }
    }

    public final void setDefinition(String definition) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onShowMessage(definition);
            }
        }
    }

    public final void setSpeed(String content) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onShowTip(content);
            }
        }
    }

    /**
     * The definition and the jump flag are forwarded unchanged to every ControllerActions.
     */
    public final void startSwitchDefinition(VideoDefinition definition, boolean jump) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof ControllerActions) {
                ((ControllerActions) videoDecorator).onSwitchSource(definition, jump);
            }
        }
    }

    /**
     * The same any-match rule applies to FullscreenController.isFullscreen. It returns false when
     * no decorator implements it.
     */
    public final boolean isCollect() {
        boolean collected = false;
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof FullscreenController && ((FullscreenController) videoDecorator).isFullscreen()) {
                collected = true;
                break;
            }
        }
        return collected;
    }

    /**
     * Both this method and the next one reach FullscreenController, but this one calls
     * setFullscreen on every implementer.
     */
    public final void setCollectStatus(boolean collected) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof FullscreenController) {
                ((FullscreenController) videoDecorator).setFullscreen(collected);
            }
        }
    }

    /**
     * This one calls setLandscape, not setFullscreen, on every FullscreenController.
     */
    public final void updateCollectStatus(boolean collected) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof FullscreenController) {
                ((FullscreenController) videoDecorator).setLandscape(collected);
            }
        }
    }

    public final void hideCutDownTimer() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof DanmakuCallback) {
                ((DanmakuCallback) videoDecorator).onDismiss();
            }
        }
    }

    /**
     * The millisecond value and the trigger string are forwarded without conversion.
     */
    public final void setCutDownTime(long lastAddMillis, String triggerTime) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof DanmakuCallback) {
                ((DanmakuCallback) videoDecorator).onCommentAdded(lastAddMillis, triggerTime);
            }
        }
    }

    /**
     * Every DanmakuCallback receives the same listener. When there are none, the listener is
     * dropped.
     */
    public final void setOnCutDownClickListener(Function0<Unit> listener) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof DanmakuCallback) {
                ((DanmakuCallback) videoDecorator).runWhenReady(listener);
            }
        }
    }

    /**
     * Nothing happens when no PanelListener exists, as with the other PanelListener setters.
     */
    public final void showCenterController(int displayChild) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onProgressChanged(displayChild);
        }
    }

    public final void hideCenterController() {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onReset();
        }
    }

    public final void tempShowCenterController(int id, long cover) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onSeekTo(id, cover);
        }
    }

    /**
     * Returns 0 when no PanelListener exists, which a caller cannot tell apart from index 0.
     */
    public final int getCenterControllerDisplayChild() {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        return panelListener != null ? panelListener.getCurrentIndex() : 0;
    }

    public final void setPlayCenterVisibility(boolean visible) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onMuteChanged(visible);
        }
    }

    public final void setPlayCenterImageResource(int resId) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.setCurrentIndex(resId);
        }
    }

    public final void setBufferingText(String bufferingText) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onTitleChanged(bufferingText);
        }
    }

    public final void setPlayTipState(String id, String refer, int state) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onShare(id, refer, state);
        }
    }

    public final void setDragProgress(String progress, boolean forward) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onToastShown(progress, forward);
        }
    }

    /**
     * The float and the int are forwarded unchanged.
     */
    public final void setAdjustProgress(float maxProgress, int interval) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onSpeedChanged(maxProgress, interval);
        }
    }

    public final void setCenterCommonTips(int tips) {
        PanelListener panelListener = (PanelListener) getInstigator(PanelListener.class);
        if (panelListener != null) {
            panelListener.onDefinitionChanged(tips);
        }
    }

    /**
     * Only LockListener implementers receive the flag.
     */
    public final void showDanmaku(boolean show) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof LockListener) {
                ((LockListener) videoDecorator).onLockChanged(show);
            }
        }
    }

    /**
     * Only VisibilityListener implementers receive the flag.
     */
    public final void setSeparateDanmakuVisible(boolean show) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof VisibilityListener) {
                ((VisibilityListener) videoDecorator).onVisibilityChanged(show);
            }
        }
    }

    public final void onAdSkipClick() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof VideoStateListener) {
                ((VideoStateListener) videoDecorator).onPrepared();
            }
        }
    }

    public final void onOpenVipClick() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof VideoStateListener) {
                ((VideoStateListener) videoDecorator).onCompleted();
            }
        }
    }

    public final void onTopRightCornerOpenVipClick() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof VideoStateListener) {
                ((VideoStateListener) videoDecorator).onError();
            }
        }
    }

    /**
     * The definition and the jump flag go to every VideoStateListener.
     */
    public final void onSwitchDefinition(VideoDefinition state, boolean jump) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof VideoStateListener) {
                ((VideoStateListener) videoDecorator).onTokenChanged(state, jump);
            }
        }
    }

    public final void setUpRightVipVisibility(boolean state) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayerEventListener2) {
                ((PlayerEventListener2) videoDecorator).onPlayStateChanged(state);
            }
        }
    }

    /**
     * The text and the code are forwarded unchanged to every PlayerEventListener2.
     */
    public final void showPlayerToast(String tipsShownWhenLoading, long errorCode) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayerEventListener2) {
                ((PlayerEventListener2) videoDecorator).onUrlLoaded(tipsShownWhenLoading, errorCode);
            }
        }
    }

    public final void hidePlayerToast() {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayerEventListener2) {
                ((PlayerEventListener2) videoDecorator).onStart2();
            }
        }
    }

    /**
     * All three arguments are forwarded in order.
     */
    public final void displayDefSwitchTip(boolean show, CharSequence changed, boolean wifiTip) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayerEventListener2) {
                ((PlayerEventListener2) videoDecorator).onErrorShown(show, changed, wifiTip);
            }
        }
    }

    public final void toast(String position, long duration) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayerEventListener2) {
                ((PlayerEventListener2) videoDecorator).onDataLoaded(position, duration);
            }
        }
    }

    public final void showSpeedTip(long startTime, boolean visible) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayerEventListener2) {
                ((PlayerEventListener2) videoDecorator).onProgress(startTime, visible);
            }
        }
    }

    public final void hideSpeedTip(boolean repay) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof PlayerEventListener2) {
                ((PlayerEventListener2) videoDecorator).onFullscreenToggled(repay);
            }
        }
    }

    /**
     * The reportBizData overloads are chosen by arity. This two-argument form calls reportPair on
     * every InfoReporter.
     */
    public final void doBusinessReport(String id, String videoId) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InfoReporter) {
                ((InfoReporter) videoDecorator).reportPair(id, videoId);
            }
        }
    }

    /**
     * The three-argument form calls reportTriple.
     */
    public final void doBusinessReport(String id, String videoId, String page) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InfoReporter) {
                ((InfoReporter) videoDecorator).reportTriple(id, videoId, page);
            }
        }
    }

    /**
     * The four-argument form calls reportQuad.
     */
    public final void doBusinessReport(String id, String videoId, String uniqueKey, String heightP) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InfoReporter) {
                ((InfoReporter) videoDecorator).reportQuad(id, videoId, uniqueKey, heightP);
            }
        }
    }

    /**
     * Six strings are forwarded in order to reportSextet.
     */
    public final void reportBizData(String name, String arg, String length, String width, String height, String configData) {
        for (int i = 0; i < size; i++) {
            VideoDecorator videoDecorator = decorators.get(i);
            if (videoDecorator instanceof InfoReporter) {
                ((InfoReporter) videoDecorator).reportSextet(name, arg, length, width, height, configData);
            }
        }
    }

    /**
     * Returns null when no TextAccessor exists.
     */
    public final CharSequence getDebugInfo() {
        TextAccessor textAccessor = (TextAccessor) getInstigator(TextAccessor.class);
        return textAccessor != null ? textAccessor.getText() : null;
    }

    /**
     * The text is dropped when no TextAccessor exists.
     */
    public final void setDebugInfo(CharSequence debugInfo) {
        TextAccessor textAccessor = (TextAccessor) getInstigator(TextAccessor.class);
        if (textAccessor != null) {
            textAccessor.setText(debugInfo);
        }
    }

    /**
     * The same static array instance is returned on every call, so a caller that writes into it
     * changes the result for every later caller. Treat it as read-only.
     */
    @Override
    protected final Class[] getNonComposable() {
        return NON_COMPOSABLE;
    }
}
