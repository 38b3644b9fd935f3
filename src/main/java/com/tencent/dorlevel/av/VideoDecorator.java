package com.tencent.dorlevel.av;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.eyeem.decorator.base_classes.AbstractDecorator;
import com.facebook.drawee.view.SimpleDraweeView;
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

/**
 * An extra class as child of decorator to make classes to extend
 */

public abstract class VideoDecorator extends AbstractDecorator<VideoBlueprint> {

    /**
     * The cast holds only while the shared decorators object is a VideoViewDecorators.
     * VideoViewDecoratoredAct.Builder ensures this by passing that class. Decorators bound through
     * another builder type throw ClassCastException here.
     */
    protected final VideoViewDecorators getVideoDecorators() {
        return (VideoViewDecorators) decorators;
    }

    /**
     * The nested interfaces below hold no state or default behaviour. A decorator implements only
     * the ones it handles, alongside the lifecycle hooks further down.
     */
    public interface DataCallback {
        void onDataLoaded(ReportRecord data);

        void onCodeReceived(Integer code);
    }

    public interface SizeListener {
        void onLayoutChanged(int width, int height);
    }

    public interface TextAccessor {
        void setText(CharSequence text);

        CharSequence getText();
    }

    public interface LoadingController {

        void onRefresh2();

        boolean isLoading();

        VideoUserInfo getPlayInfo();
    }

    public interface ViewProvider {
        BoodoVideoView getVideoView();

        Context getContext4();
    }

    public interface ControllerProvider {
        BoodoVideoStyle getPlayerInfo();

        VideoController getVideoListener();
    }

    /**
     * getUgcItem answers at once for a position. loadUgcItemAsync instead hands its
     * RelatedVideoList to onDone, a Kotlin Function1 returning Unit, so the result can arrive
     * after the call returns.
     */
    public interface UgcLoader {
        RelatedVideoList getUgcItem(int pos);

        void loadUgcItemAsync(int pos, Function1<? super RelatedVideoList, Unit> onDone);
    }

    public interface PanelListener {

        void onShare(String cover, String title, int which);

        void onSpeedChanged(float speed, int which);

        void onProgressChanged(int volume);

        void onSeekTo(int which, long click);

        void onTitleChanged(String title);

        void onToastShown(String title, boolean isPush);

        void onMuteChanged(boolean isPlaying);

        void onReset();

        void onDefinitionChanged(int which);

        int getCurrentIndex();

        void setCurrentIndex(int currentIndex);
    }

    public interface FlagListener {
        void onFlagsChanged(boolean mIsPlaying, boolean mIsLoading, boolean mIsError, boolean mIsAd);
    }

    public interface SeekBarController {
        BaseTopAndBottomBar getMediaInfo();

        void onStartTrackingTouch(SeekBar seekBar);

        int getProgress();

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface PlayStateController {
        void setPlaying(boolean b);

        boolean isPlaying();
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean b);
    }

    public interface ControllerActions {

        void onShowMessage(String text);

        void onShowMessageWithFlag(String text, boolean param);

        void onHide();

        void onRetry();

        void onSwitchSource(VideoDefinition definition, boolean param);

        void onShowTip(String text);

        void onResume();

        void onShowControls(boolean forceRefresh);

        boolean isShowing();

        void onPlay();
    }

    /**
     * Both lookups are keyed by the handler's Class. getBusiness therefore yields the requested
     * subtype without a cast at the call site, and hasBusiness lets a caller test for it first.
     */
    public interface BusinessProvider {
        <T extends VideoBusinessHandler> boolean hasBusiness(Class<T> clazz);

        <T extends VideoBusinessHandler> T getBusiness(Class<T> clazz);
    }

    public interface PostViewHolder {
        PostData getPostData();

        OnVideoUIListener getUgcInfo();

        void bindAvatar(ImageView mAvatar, SimpleDraweeView v);

        void onActionClick(View v);

        void onItemClick(View v);
    }

    public interface PostActionListener {
        void onPostSelected(PostData data);

        void onPostLiked(PostData data);

        void onPostShared(PostData data);

        void onPostDeleted(PostData data);
    }

    public interface PostUpdateListener {
        void onPostUpdated(PostData data);
    }

    public interface PlaybackView {
        void setTitle(String title);

        void setVisible(boolean set);

        void setProgress(int progress);

        String getName();

        boolean isPlayingNow();

        boolean isFullscreenNow();

        void refresh();

        int getDuration();

        AbstractVideoPlayer getPlaybackItem();

        void hide();
    }

    /**
     * Receives the player built so far and returns the one to use. The result may be the same
     * instance or a replacement.
     */
    public interface Interceptor {
        AbstractVideoPlayer intercept(AbstractVideoPlayer preview);
    }

    public interface VideoStateListener {
        void onCompleted();

        void onPrepared();

        void onError();

        void onTokenChanged(VideoDefinition info, boolean s);
    }

    public interface PageCallback {
        void onPageSelected(int position);

        void onBindItem(VideoSection item);
    }

    public interface PlayerEventListener2 {
        void onStart2();

        void onDataLoaded(String name, long id);

        void onUrlLoaded(String url, long id);

        void onPlayStateChanged(boolean playing);

        void onErrorShown(boolean mobileNetwork, CharSequence message, boolean inPlaybackState);

        void onProgress(long currentPosition, boolean isPlayable);

        void onFullscreenToggled(boolean shouldEnter);
    }

    public interface PlayerCore {

        void setUrl(String url);

        boolean isReady();

        void onBufferChanged(int bytes);

        void onEvent(int position, Object[] args);

        void setMuted(boolean mute);

        boolean isBuffering();

        void onSizeChanged2(int width, int height);

        String getUrl();

        void onPrepare();

        DanmakuSender2 getDanmakuView();
    }

    public interface SeekListener {
        void onUrlChanged(String url);

        void onSeekRequest(long position);
    }

    public interface TextListener {
        void onSubtitleSet(String time);

        void onTitleSet(String text);
    }

    public interface FullscreenController {
        void setFullscreen(boolean param);

        boolean isFullscreen();

        void setLandscape(boolean portrait);
    }

    public interface LockListener {
        void onLockChanged(boolean locked);
    }

    /**
     * runWhenReady takes the action as a Kotlin Function0 rather than running it at the call. The
     * implementer therefore decides when it executes.
     */
    public interface DanmakuCallback {
        void runWhenReady(Function0<Unit> action);

        void onCommentAdded(long position, String text);

        void onDismiss();
    }

    /**
     * Both runners deliver their result through a Kotlin callback instead of a return value, so
     * completion can come after the call has returned.
     */
    public interface AnimationRunner {
        void runAnimation(Function1<? super AnimeInfo, Unit> onDone);

        void runSwitch(Function1<? super VideoSection, Unit> onDone);
    }

    public interface AnimBindable {
        VideoSection getItem();

        void setItem(VideoSection item);

        void setAnimState(AnimeInfo animeState);

        AnimeInfo getAnimState();

        String getDescription();

        AnimeStateChangedListener getAnimInfo();

        void setAnimOrigin(AnimePlayData data);

        String getLabel();

        void setLabel(String str);
    }

    public interface InfoReporter {
        void reportPair(String trackName, String playId);

        void reportTriple(String trackName, String playId, String what);

        void reportQuad(String trackName, String time, String type, String what);

        void reportSextet(String trackName, String name, String type, String what, String vid,
                String offset);
    }

    public interface VideoLayerHost {
        VideoLayerFrameLayout getVideoLayer();
    }

    public interface LifecycleHook {
        void onEnter();

        void onExit();

        void onPause();
    }

    public interface TransitionHook {
        void onEndTransition();

        void onStartTransition();
    }

    public interface TransitionListener {
        void onMessage(String message);

        void onTransition(String event, VideoSection from, VideoSection to);

        /**
         * This onBusinessAttached takes a VideoSection and is unrelated to the decorator hook of
         * the same name that takes a VideoBusinessListener. A decorator implementing this
         * interface ends up with two overloads, and each must be overridden on its own.
         */
        void onBusinessAttached(VideoSection item);
    }

    /**
     * Every hook from here on has an empty body. A subclass overrides only the events it reacts to
     * and inherits a no-op for the rest. Callers can therefore invoke every hook on every
     * decorator.
     */
    public void onSizeChanged(int width, int height) {

    }

    public void onRefresh() {

    }

    public void onStart() {

    }

    public void onBufferUpdate(int position, int duration) {

    }

    public void onFullscreenChanged(boolean isFullscreen) {

    }

    /**
     * The base implementation ignores shouldInterceptFlags. Only overriding subclasses give it any
     * effect.
     */
    public void onPlayingChanged(boolean shouldInterceptFlags) {

    }

    public void onViewModeChanged(BoodoVideoStyle mode, BoodoVideoStyle info) {

    }

    public void onBusinessAttached(VideoBusinessListener listener) {

    }

    public void onAttachVideoView(BoodoVideoView videoView) {

    }

    /**
     * The base holds no references, so there is nothing to release here. A subclass that keeps
     * what onAttachVideoView, onAttachLayerLayout or onControllerAttached handed it can drop those
     * references in its override.
     */
    public void onDestroy() {

    }

    public void onAttachLayerLayout(VideoLayerFrameLayout videoLayer) {

    }

    public void onControllerAttached(VideoController controller) {

    }

    public interface StateCallback {
        void onStateStart();

        void onStateChanged(int s);

        void onEnabledChanged(boolean enabled);

    }

}
