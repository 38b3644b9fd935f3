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
 * Base of the video view's decorators. The hooks below are sent to every decorator by
 * {@link VideoViewDecorators} and have empty bodies, so a decorator overrides only what it reacts to.
 * A decorator takes part in a group of calls by implementing one of the nested interfaces: the
 * method of the same name in VideoViewDecorators reaches the implementers (the first one only, for
 * the types listed in VideoViewDecorators' NON_COMPOSABLE).
 */
public abstract class VideoViewDecorator extends AbstractDecorator<VideoBlueprint> {

    /**
     * The chain this decorator belongs to, typed; set by VideoViewDecorators when it builds the chain.
     */
    protected VideoViewDecorators decorators;

    public VideoViewDecorators getDecorators() {
        return decorators;
    }

    public void onRootViewCreated(BoodoVideoView view) {
    }

    public void onVideoContainerCreated(VideoLayerFrameLayout layout) {
    }

    public void onControllerCreated(VideoController controller) {
    }

    public void onControllerReset(boolean playing) {
    }

    public void onRootViewInited() {
    }

    public void onPageStop() {
    }

    public void onPageScroll(int scrollX, int scrollY) {
    }

    public void onDestroy() {
    }

    public void onVideoSizeSet(int width, int height) {
    }

    public void onFullscreenStateChanged(boolean fullscreen) {
    }

    public void onVideoStyleChanged(BoodoVideoStyle lastVideoStyle, BoodoVideoStyle newVideoStyle) {
    }

    public void onAddBusinessListener(VideoBusinessListener listener) {
    }

    public interface DelegateHostView {
        Context getContext();

        BoodoVideoView getHost();
    }

    public interface RespondWindowState {
        void onAttachedToWindow();

        void onDetachedFromWindow();
    }

    public interface RespondPlayerState {
        void onPlayerBound();

        void onPlayerStart();

        void onPlayerAdStart();
    }

    public interface InstigateRootContainer {
        VideoLayerFrameLayout getRootContainer();
    }

    public interface InstigatePlayer {
        AbstractVideoPlayer getPlayer();

        void checkPlayer();

        void setPlayerType(int playType);

        int getPlayerType();

        String getSource();

        void setSource(String source);

        void enableTVKScroll(boolean isScroll);

        boolean isStarted();

        boolean isCompleted();

        void removeDisplayView();
    }

    public interface InstigateUserInfo {
        VideoUserInfo getCurrentVideoUserInfo();

        void playOrUpdateUserInfo();

        boolean isVip();
    }

    public interface InstigateGesture {
        void updateGestureLayoutSize(int width, int heightP);
    }

    public interface InstigateCorner {
        void setCornerColor(String color);

        void setCornerRadius(String heightP);
    }

    public interface InstigatePlayerHook {
        AbstractVideoPlayer hookPlayerInitialize(AbstractVideoPlayer videoPlayer);
    }

    public interface InstigateBusinessManager {
        <T extends VideoBusinessHandler> T getBusinessHandler(Class<T> clazz);

        <T extends VideoBusinessHandler> boolean hasBusiness(Class<T> clazz);
    }

    public interface RespondVideoInfo {
        void onSetVideoDuration(long vodId);

        void onSetVideoTitle(String vodId);
    }

    public interface InstigateDanmaku {
        void postEvent(int player, Object[] vararg);

        void enableDanmaku();

        void disableDanmaku(boolean disable);

        boolean canPullDanmakuEditor();

        String showTipsWhenNoPermission();

        void onDanmakuEditorClick(String url);

        boolean isDanmakuOpen();

        IDanmakuEditCallback getDanmakuSender();

        void setDanmakuLayerSize(int oldScreen, int newScreen);

        void setDanmakuLayerTopMargin(int top);
    }

    public interface AnimeBase {
        void setAnimeSectionId(String sectionId);

        void setAnimeCurrentSection(VideoSection sectionIndex);

        void setAnimeInfo(AnimeInfo animeInfo);

        String getAnimeId();

        String getCurrentAnimeSectionId();

        VideoSection getCurrentAnimeSection();

        AnimeInfo getAnimeInfo();

        AnimeStateChangedListener getAnimeListener();

        void startAnimation(AnimePlayData animePlayData);
    }

    public interface AnimeUiController {
        void setAnimeSectionUi(VideoSection section);

        void setAnimeCollectStatusUi(int todayCount);
    }

    public interface AnimeDataSource {
        void setAnimeInfoFetchedListener(Function1<? super AnimeInfo, Unit> listener);

        void setAnimeCurrentSectionFetchedListener(Function1<? super VideoSection, Unit> listener);
    }

    public interface AnimeFavorite {
        void setAnimeType(int type);

        void setAnimeCollectStatus(boolean collected);

        void getAnimeCollectStatusToSetting();
    }

    public interface AnimeProgressSaver {
        void setAnimeExtraInfo(ExtraInfo extraInfo);

        void saveAnimePlayProgress(Integer errorCode);
    }

    public interface AnimeCallback {
        void onAnimeIdChanged(String animeId);

        void onAnimeStartPlay(VideoSection section);

        void onAnimeSectionChanged(String callback, VideoSection from, VideoSection uuid);
    }

    public interface UgcVideoCallback {
        void onUgcVideoInfoSet(PostData data);
    }

    public interface UgcInfo {
        PostData getUgcPostData();

        void onLikeClick(ImageView segment, SimpleDraweeView ivLikeAnim);

        void onCollectClick(View view);

        void onFollowClick(View line);

        OnVideoUIListener getOnVideoUIListener();
    }

    public interface UgcVideoRelatedSource {
        RelatedVideoList getRecommendVideos(int index);

        void getRecommendVideos(int index, Function1<? super RelatedVideoList, Unit> length);
    }

    public interface InstigateController {
        VideoController getController();

        BoodoVideoStyle getVideoStyle();
    }

    public interface TopBottomBar {
        BaseTopAndBottomBar getTopBottomBar();

        int getDuration();

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface InstigateTopBottomBar {
        void displayToolBar(boolean state, boolean replay, boolean bufferingLongerThan, boolean fullscreen);
    }

    public interface InstigateImmersiveTopBottomBar {
        boolean isBottomControllerVisible();

        void setBottomControllerVisible(boolean visible);
    }

    public interface InstigateSocialUI {
        void setCollectUI(PostData data);

        void setFollowUI(PostData data);

        void setLikeUI(PostData data);

        void setPowerUI(PostData data);
    }

    public interface InstigateToolbar {
        void setTitle(String countDown, boolean fromUser);

        void setShareIconVisibility();

        void setNextButtonState(boolean enabled);

        void setSectionRelatedUIVisibility();

        void setDefinitionRelatedUIVisibility();

        boolean setPlaySpeedVisibility();

        void setStarBtnStatus();

        void setDefinition(String definition);

        void setSpeed(String content);

        void startSwitchDefinition(VideoDefinition definition, boolean jump);
    }

    public interface InstigateCollect {
        boolean isCollect();

        void setCollectStatus(boolean collected);

        void updateCollectStatus(boolean collected);
    }

    public interface InstigateCutDown {
        void hideCutDownTimer();

        void setCutDownTime(long lastAddMillis, String triggerTime);

        void setOnCutDownClickListener(Function0<Unit> listener);
    }

    public interface InstigateCenterController {
        void showCenterController(int displayChild);

        void hideCenterController();

        void tempShowCenterController(int id, long cover);

        int getCenterControllerDisplayChild();

        void setPlayCenterVisibility(boolean visible);

        void setPlayCenterImageResource(int resId);

        void setBufferingText(String bufferingText);

        void setPlayTipState(String id, String refer, int state);

        void setDragProgress(String progress, boolean forward);

        void setAdjustProgress(float maxProgress, int interval);

        void setCenterCommonTips(int tips);
    }

    public interface InstigateDanmakuVisibility {
        void showDanmaku(boolean show);
    }

    public interface InstigateSeparateDanmaku {
        void setSeparateDanmakuVisible(boolean show);
    }

    public interface RespondControllerBusiness {
        void onAdSkipClick();

        void onOpenVipClick();

        void onTopRightCornerOpenVipClick();

        void onSwitchDefinition(VideoDefinition state, boolean jump);
    }

    public interface InstigateTips {
        void setUpRightVipVisibility(boolean state);

        void showPlayerToast(String tipsShownWhenLoading, long errorCode);

        void hidePlayerToast();

        void displayDefSwitchTip(boolean show, CharSequence changed, boolean wifiTip);

        void toast(String position, long duration);

        void showSpeedTip(long startTime, boolean visible);

        void hideSpeedTip(boolean repay);
    }

    public interface InstigateReport {
        void doBusinessReport(String id, String videoId);

        void doBusinessReport(String id, String videoId, String page);

        void doBusinessReport(String id, String videoId, String uniqueKey, String heightP);

        void reportBizData(String name, String arg, String length, String width, String height, String configData);
    }

    public interface InstigateDebugInfo {
        CharSequence getDebugInfo();

        void setDebugInfo(CharSequence debugInfo);
    }

}
