package com.tencent.dorlevel.pureReader.buleprint;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.eyeem.decorator.base_classes.AbstractDecorator;
import com.tencent.dorlevel.BaseActivity;
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout;
import com.tencent.dorlevel.pureReader.decorator.DataLoaderDecorator;
import com.tencent.dorlevel.pureReader.section.PureComicSectionInfo;
import com.tencent.dorlevel.pureReader.source.PureComicSourceInfo;
import com.tencent.smtt.sdk.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base for reader decorators bound to a BaseActivity. Every hook has an empty body, so a subclass
 * overrides only the ones it needs. A decorator takes on a service of the reader by implementing
 * one of the nested Instigate interfaces; ReaderDecorators forwards each call to the decorators
 * that implement it.
 */
public abstract class ReaderDecorator extends AbstractDecorator<BaseActivity> {
    /**
     * The chain this decorator belongs to, typed as {@link ReaderDecorators}. It hides the
     * library's untyped field of the same name, so the reader decorators can call the chain's
     * methods on it directly; ReaderDecorators sets it when it creates its decorators.
     */
    protected ReaderDecorators decorators;

    /**
     * Returns the bound decorators typed as {@link ReaderDecorators}.
     *
     * @return the reader decorators
     */
    protected final ReaderDecorators getReaderDecorators() {
        return decorators;
    }

    /**
     * Same as {@link #getReaderDecorators()}.
     */
    protected final ReaderDecorators getDecorators() {
        return decorators;
    }

    /*******************************声明周期****************************************/

    protected void onCreate(Bundle savedInstanceState) {
    }

    /**
     * ReaderDecoratoredAct calls the ReaderDecorators lifecycle methods after each super call, not
     * before.
     */
    protected void onStart() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    public void finish() {
    }

    /**
     * Called when the activity unbinds its decorators (in its onDestroy).
     */
    public void unbind() {
    }

    /******************************回调*****************************************/
    public void onWebUrlChanged(WebView webView, String url) {
    }

    public void onWebViewReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onComicInited() {
    }

    public void onSectionChanged(String sectionId) {
    }

    public void onPureModeChange(int mode) {
    }

    public void onRootViewCreated(ReaderLayerFrameLayout rootView) {
    }

    public void onToolBarRootCreated(RelativeLayout toolBar) {
    }

    public void onTopBarCreated(RelativeLayout topBarContainer) {
    }

    /******************************服务*****************************************/
    // callback parameters are Kotlin function types: a Kotlin lambda fits them directly; from
    // Java, call invoke() and return Unit.INSTANCE.

    public interface InstigateTopBar {
        void showTopBar();

        void hideTopBar();

        boolean isTopBarShown();

        void toggleTopBar();

        void setTitle(String sectionId);
    }

    public interface InstigateBottomBar {
        void showBottomBar();

        void hideBottomBar();

        boolean isBottomBarShown();

        void toggleBottomBar();
    }

    public interface InstigateCollect {
        void showCollect(boolean anim);

        void hideCollect();
    }

    public interface InstigateViewModel {
        void triggerComicInfoInit(boolean isFirst);

        void triggerSectionChange(boolean isNext);
    }

    public interface InstigateComicSection {
        void checkComicSectionExist(boolean isFirst, String sectionId, Function0<Unit> sucessCallback,
                                    Function1<? super Integer, Unit> errorCallback);
    }

    public interface InstigateSectionInfo {
        String getCurrentSectionId();

        void reportDuration(String sectionId);
    }

    public interface InstigateWebView {
        String getCurrentWebSectionId();
    }

    public interface InstigateComicView {
        void onNewSectionNeedAdded(String sectionId);

        void addSectionData(String sectionId, String sectionUrl, int requestMode, Function0<Unit> sucessCallback,
                            Function1<? super Integer, Unit> errCallback);

        void jumpToSectionId(String targetSectionId, int requestMode, boolean needToastIfNoPermission, boolean needLoading);

        boolean isComicViewEmpty();
    }

    public interface InstigateDataLoader {
        void loadSectionData(String comicId, String sectionId, PureComicSourceInfo sourceInfo,
                             PureComicSectionInfo sectionInfo, DataLoaderDecorator.SectionDataCallback callback);
    }

    public interface InstigateSource {
        void showSourceDialog();

        void onSourceChangeEnd(String sectionId, boolean success);
    }

    public interface InstigateDialog {
        void showNormalLoadingDialog();

        void hideNormalLoadingDialog();

        void showWebErrorDialog();

        void showCleanErrorDialog(PureComicSourceInfo data);
    }

    public interface InstigateLoadingView {
        void setLoadingViewVisibility(boolean visible);

        void showRetryView();

        void showProgressView();
    }

    public interface InstigateErrorPage {
        void showErrorPage(boolean show, String text);
    }

    public interface InstigateWebMode {
        void gotoWebMode();
    }

    public interface InstigateSettings {
        void setSettingsVisibility(boolean visible);
    }

    public interface InstigateTopTip {
        void showTopTip();
    }

    public interface InstigateToast {
        void showPayToast();
    }

    public interface InstigateBizReport {
        void report(String operObjType, String operObjId);

        void report(String operObjType, String operObjId, String ext1);
    }
}
