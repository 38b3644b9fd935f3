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
import com.tencent.dorlevel.danmaku.editor.IDanmakuEditCallback;
import com.tencent.dorlevel.data.ExtraInfo;
import com.tencent.dorlevel.view.data.PostData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An extra class as child of decorator to make classes to extend
 */

public abstract class VideoViewDecorator extends AbstractDecorator<VideoBlueprint> {

    /**
     * The chain this decorator belongs to, typed; VideoViewDecorators sets it when it builds the chain
     * (VideoViewDecoratoredAct.Builder passes that class).
     */
    protected VideoViewDecorators decorators;

    public final VideoViewDecorators getDecorators() {
        return decorators;
    }

    /**
     * The nested interfaces below hold no state or default behaviour. A decorator implements only
     * the ones it handles, alongside the lifecycle hooks further down.
     */
    public interface AnimeProgressSaver {
        void setAnimeExtraInfo(ExtraInfo extraInfo);

        void saveAnimePlayProgress(Integer errorCode);
    }

    public interface InstigateGesture {
        void updateGestureLayoutSize(int width, int heightP);
    }

    public interface InstigateDebugInfo {
        void setDebugInfo(CharSequence debugInfo);

        CharSequence getDebugInfo();
    }

    public interface InstigateUserInfo {

        void playOrUpdateUserInfo();

        boolean isVip();

        VideoUserInfo getCurrentVideoUserInfo();
    }

    public interface DelegateHostView {
        BoodoVideoView getHost();

        Context getContext();
    }

    public interface InstigateController {
        BoodoVideoStyle getVideoStyle();

        VideoController getController();
    }

    /**
     * getUgcItem answers at once for a position. loadUgcItemAsync instead hands its
     * RelatedVideoList to onDone, a Kotlin Function1 returning Unit, so the result can arrive
     * after the call returns.
     */
    public interface UgcVideoRelatedSource {
        RelatedVideoList getRecommendVideos(int index);

        void getRecommendVideos(int index, Function1<? super RelatedVideoList, Unit> length);
    }

    public interface InstigateCenterController {

        void setPlayTipState(String id, String refer, int state);

        void setAdjustProgress(float maxProgress, int interval);

        void showCenterController(int displayChild);

        void tempShowCenterController(int id, long cover);

        void setBufferingText(String bufferingText);

        void setDragProgress(String progress, boolean forward);

        void setPlayCenterVisibility(boolean visible);

        void hideCenterController();

        void setPlayCenterImageResource(int resId);

        int getCenterControllerDisplayChild();

        void setCenterCommonTips(int tips);
    }

    public interface InstigateTopBottomBar {
        void displayToolBar(boolean state, boolean replay, boolean bufferingLongerThan, boolean fullscreen);
    }

    public interface TopBottomBar {
        BaseTopAndBottomBar getTopBottomBar();

        void onStartTrackingTouch(SeekBar seekBar);

        int getDuration();

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface InstigateImmersiveTopBottomBar {
        void setBottomControllerVisible(boolean visible);

        boolean isBottomControllerVisible();
    }

    public interface InstigateDanmakuVisibility {
        void showDanmaku(boolean show);
    }

    public interface InstigateToolbar {

        void setDefinition(String definition);

        void setTitle(String countDown, boolean fromUser);

        void setShareIconVisibility();

        void setSectionRelatedUIVisibility();

        void startSwitchDefinition(VideoDefinition definition, boolean jump);

        void setSpeed(String content);

        void setDefinitionRelatedUIVisibility();

        void setNextButtonState(boolean enabled);

        boolean setPlaySpeedVisibility();

        void setStarBtnStatus();
    }

    /**
     * Both lookups are keyed by the handler's Class. getBusiness therefore yields the requested
     * subtype without a cast at the call site, and hasBusiness lets a caller test for it first.
     */
    public interface InstigateBusinessManager {
        <T extends VideoBusinessHandler> boolean hasBusiness(Class<T> clazz);

        <T extends VideoBusinessHandler> T getBusinessHandler(Class<T> clazz);
    }

    public interface UgcInfo {
        PostData getUgcPostData();

        OnVideoUIListener getOnVideoUIListener();

        void onLikeClick(ImageView segment, SimpleDraweeView ivLikeAnim);

        void onCollectClick(View view);

        void onFollowClick(View line);
    }

    public interface InstigateSocialUI {
        void setCollectUI(PostData data);

        void setFollowUI(PostData data);

        void setLikeUI(PostData data);

        void setPowerUI(PostData data);
    }

    public interface UgcVideoCallback {
        void onUgcVideoInfoSet(PostData data);
    }

    public interface InstigatePlayer {
        void setSource(String source);

        void enableTVKScroll(boolean isScroll);

        void setPlayerType(int playType);

        String getSource();

        boolean isStarted();

        boolean isCompleted();

        void checkPlayer();

        int getPlayerType();

        AbstractVideoPlayer getPlayer();

        void removeDisplayView();
    }

    /**
     * Receives the player built so far and returns the one to use. The result may be the same
     * instance or a replacement.
     */
    public interface InstigatePlayerHook {
        AbstractVideoPlayer hookPlayerInitialize(AbstractVideoPlayer videoPlayer);
    }

    public interface RespondControllerBusiness {
        void onAdSkipClick();

        void onOpenVipClick();

        void onTopRightCornerOpenVipClick();

        void onSwitchDefinition(VideoDefinition state, boolean jump);
    }

    public interface AnimeUiController {
        void setAnimeCollectStatusUi(int todayCount);

        void setAnimeSectionUi(VideoSection section);
    }

    public interface InstigateTips {
        void hidePlayerToast();

        void showPlayerToast(String tipsShownWhenLoading, long errorCode);

        void toast(String position, long duration);

        void setUpRightVipVisibility(boolean state);

        void displayDefSwitchTip(boolean show, CharSequence changed, boolean wifiTip);

        void showSpeedTip(long startTime, boolean visible);

        void hideSpeedTip(boolean repay);
    }

    public interface InstigateDanmaku {

        void onDanmakuEditorClick(String url);

        boolean canPullDanmakuEditor();

        void setDanmakuLayerTopMargin(int top);

        void postEvent(int player, Object[] vararg);

        void disableDanmaku(boolean disable);

        boolean isDanmakuOpen();

        void setDanmakuLayerSize(int oldScreen, int newScreen);

        String showTipsWhenNoPermission();

        void enableDanmaku();

        IDanmakuEditCallback getDanmakuSender();
    }

    public interface RespondVideoInfo {
        void onSetVideoTitle(String vodId);

        void onSetVideoDuration(long vodId);
    }

    public interface InstigateCorner {
        void setCornerColor(String color);

        void setCornerRadius(String heightP);
    }

    public interface InstigateCollect {
        void setCollectStatus(boolean collected);

        boolean isCollect();

        void updateCollectStatus(boolean collected);
    }

    public interface InstigateSeparateDanmaku {
        void setSeparateDanmakuVisible(boolean show);
    }

    /**
     * runWhenReady takes the action as a Kotlin Function0 rather than running it at the call. The
     * implementer therefore decides when it executes.
     */
    public interface InstigateCutDown {
        void setOnCutDownClickListener(Function0<Unit> listener);

        void setCutDownTime(long lastAddMillis, String triggerTime);

        void hideCutDownTimer();
    }

    /**
     * Both runners deliver their result through a Kotlin callback instead of a return value, so
     * completion can come after the call has returned.
     */
    public interface AnimeDataSource {
        void setAnimeInfoFetchedListener(Function1<? super AnimeInfo, Unit> listener);

        void setAnimeCurrentSectionFetchedListener(Function1<? super VideoSection, Unit> listener);
    }

    public interface AnimeBase {
        VideoSection getCurrentAnimeSection();

        void setAnimeCurrentSection(VideoSection sectionIndex);

        void setAnimeInfo(AnimeInfo animeInfo);

        AnimeInfo getAnimeInfo();

        String getAnimeId();

        AnimeStateChangedListener getAnimeListener();

        void startAnimation(AnimePlayData animePlayData);

        String getCurrentAnimeSectionId();

        void setAnimeSectionId(String sectionId);
    }

    public interface InstigateReport {
        void doBusinessReport(String id, String videoId);

        void doBusinessReport(String id, String videoId, String page);

        void doBusinessReport(String id, String videoId, String uniqueKey, String heightP);

        void reportBizData(String name, String arg, String length, String width, String height, String configData);
    }

    public interface InstigateRootContainer {
        VideoLayerFrameLayout getRootContainer();
    }

    public interface RespondPlayerState {
        void onPlayerBound();

        void onPlayerStart();

        void onPlayerAdStart();
    }

    public interface RespondWindowState {
        void onAttachedToWindow();

        void onDetachedFromWindow();
    }

    public interface AnimeCallback {
        void onAnimeIdChanged(String animeId);

        void onAnimeSectionChanged(String callback, VideoSection from, VideoSection uuid);

        /**
         * This onAddBusinessListener takes a VideoSection and is unrelated to the decorator hook of
         * the same name that takes a VideoBusinessListener. A decorator implementing this
         * interface ends up with two overloads, and each must be overridden on its own.
         */
        void onAnimeStartPlay(VideoSection section);
    }

    /**
     * Every hook from here on has an empty body. A subclass overrides only the events it reacts to
     * and inherits a no-op for the rest. Callers can therefore invoke every hook on every
     * decorator.
     */
    public void onVideoSizeSet(int width, int height) {

    }

    public void onPageStop() {

    }

    public void onRootViewInited() {

    }

    public void onPageScroll(int position, int duration) {

    }

    public void onFullscreenStateChanged(boolean isFullscreen) {

    }

    /**
     * The base implementation ignores shouldInterceptFlags. Only overriding subclasses give it any
     * effect.
     */
    public void onControllerReset(boolean shouldInterceptFlags) {

    }

    public void onVideoStyleChanged(BoodoVideoStyle mode, BoodoVideoStyle info) {

    }

    public void onAddBusinessListener(VideoBusinessListener listener) {

    }

    public void onRootViewCreated(BoodoVideoView videoView) {

    }

    /**
     * The base holds no references, so there is nothing to release here. A subclass that keeps
     * what onRootViewCreated, onVideoContainerCreated or onControllerCreated handed it can drop those
     * references in its override.
     */
    public void onDestroy() {

    }

    public void onVideoContainerCreated(VideoLayerFrameLayout videoLayer) {

    }

    public void onControllerCreated(VideoController controller) {

    }

    public interface AnimeFavorite {
        void getAnimeCollectStatusToSetting();

        void setAnimeType(int type);

        void setAnimeCollectStatus(boolean collected);

    }

}
