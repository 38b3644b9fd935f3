/*
 * Fans the reader activity's lifecycle callbacks, view and web events, and UI or data requests out
 * to a list of ReaderDecorator objects that the superclass builds from a
 * ReaderDecoratoredAct.Builder. The constructor points each decorator's decorators field back at
 * this chain, so a decorator can call these same methods to reach its peers. Event hooks go to
 * every index unconditionally. Command methods filter by an instanceof test on an Instigate
 * interface, and query methods ask the inherited getInstigator for a single implementor and fall
 * back to a default. The list, size and getInstigator are inherited from AbstractDecorators, and
 * getNonComposable hands that superclass the array of single-answer interfaces.
 */
package com.tencent.dorlevel.pureReader.buleprint;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.eyeem.decorator.base_classes.AbstractDecorators;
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
 * The decorator chain of the reader. Hooks go to every decorator in list order; a service call
 * (void) goes to every decorator implementing its Instigate interface, in list order; a service
 * query goes to the first decorator implementing it, and answers false / "" when none does.
 *
 * @see BaseActivity
 * @see ReaderDecoratoredAct
 * @see ReaderDecorator
 */
public final class ReaderDecorators
        extends AbstractDecorators<BaseActivity, ReaderDecorator, ReaderDecoratoredAct.Builder> {

    /**
     * Interfaces answered by a single decorator (the queries below use getInstigator).
     */
    private static final Class[] NON_COMPOSABLE = {
            ReaderDecorator.InstigateTopBar.class,
            ReaderDecorator.InstigateBottomBar.class,
            ReaderDecorator.InstigateSectionInfo.class,
            ReaderDecorator.InstigateWebView.class,
            ReaderDecorator.InstigateComicView.class
    };

    /**
     * Builds the decorator list through the superclass, then gives each decorator a reference back
     * to this chain.
     */
    public ReaderDecorators(ReaderDecoratoredAct.Builder builder)
            throws InstantiationException, IllegalAccessException {
        // The checked exceptions declared above can come only from this call, because nothing
        // after it throws them. The list must exist before the loop below reads it.
        super(builder);
        for (int i = 0; i < size; i++) {
            // The back-reference is assigned only after super returns, so a decorator's own
            // constructor runs before this class sets the field and cannot use the chain through
            // it.
            decorators.get(i).decorators = this;
        }
    }

    /**
     * Passes the same Bundle to indices 0 through size-1 in order. An earlier decorator's onCreate
     * finishes before a later one's starts, so a later decorator sees whatever the earlier ones
     * set up.
     */
    public void onCreate(Bundle bundle) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onCreate(bundle);
        }
    }

    /**
     * Forwards in list order, with no filtering and no early exit. If a decorator throws, the
     * later ones in the list are skipped for this call.
     */
    public void onStart() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onStart();
        }
    }

    public void onPause() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onPause();
        }
    }

    public void onResume() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onResume();
        }
    }

    public void onStop() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onStop();
        }
    }

    /**
     * Runs in the same forward order as onCreate, not reversed, so the first decorator is
     * destroyed before any later one.
     */
    public void onDestroy() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onDestroy();
        }
    }

    /**
     * Fans the finish signal out to each index and changes no state of its own.
     */
    public void finish() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).finish();
        }
    }

    /**
     * Signals that the comic has been initialised, in list order. The chain keeps no flag of its
     * own, so calling it twice notifies each decorator twice.
     */
    public void onComicInited() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onComicInited();
        }
    }

    /**
     * The sectionId goes out unchanged and unchecked, so a null or empty id reaches every
     * decorator as is.
     */
    public void onSectionChanged(String sectionId) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onSectionChanged(sectionId);
        }
    }

    /**
     * Each decorator gets the same ReaderLayerFrameLayout instance, one after another in list
     * order.
     */
    public void onRootViewCreated(ReaderLayerFrameLayout rootView) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onRootViewCreated(rootView);
        }
    }

    /**
     * Hands the same toolbar container to each decorator in turn, as onRootViewCreated does for
     * the root view.
     */
    public void onToolBarRootCreated(RelativeLayout toolBar) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onToolBarRootCreated(toolBar);
        }
    }

    public void onTopBarCreated(RelativeLayout topBarContainer) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onTopBarCreated(topBarContainer);
        }
    }

    /**
     * The mode int is forwarded without any range check, so each decorator has to handle values it
     * does not know.
     */
    public void onPureModeChange(int mode) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onPureModeChange(mode);
        }
    }

    /**
     * Passes the WebView and its new url to each decorator, including decorators that do not
     * implement InstigateWebView.
     */
    public void onWebUrlChanged(WebView webView, String url) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebUrlChanged(webView, url);
        }
    }

    /**
     * The error code, description and failing url are relayed untouched. Choosing a reaction, such
     * as an error dialog, is left to the decorators.
     */
    public void onWebViewReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebViewReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Tells every decorator that the activity unbinds it (ReaderDecorator.unbind).
     */
    public void unbind() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).unbind();
        }
    }

    /**
     * Example: with decorators [A, B, C], where only A and C implement InstigateTopBar,
     * A.showTopBar runs first, then C.showTopBar, and B is skipped.
     */
    public void showTopBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            // The instanceof test skips non-implementors. Unlike the queries further down, this
            // loop does not stop at the first match, so each implementor's method runs.
            if (decorator instanceof ReaderDecorator.InstigateTopBar) {
                ((ReaderDecorator.InstigateTopBar) decorator).showTopBar();
            }
        }
    }

    public void hideTopBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateTopBar) {
                ((ReaderDecorator.InstigateTopBar) decorator).hideTopBar();
            }
        }
    }

    /**
     * Each implementor flips its own state, so with two implementors each one toggles once per
     * call.
     */
    public void toggleTopBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateTopBar) {
                ((ReaderDecorator.InstigateTopBar) decorator).toggleTopBar();
            }
        }
    }

    /**
     * The argument is named sectionId and passed as is to each InstigateTopBar implementor's
     * setTitle.
     */
    public void setTitle(String sectionId) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateTopBar) {
                ((ReaderDecorator.InstigateTopBar) decorator).setTitle(sectionId);
            }
        }
    }

    /**
     * Same dispatch pattern as the top bar methods, filtered on InstigateBottomBar.
     */
    public void showBottomBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateBottomBar) {
                ((ReaderDecorator.InstigateBottomBar) decorator).showBottomBar();
            }
        }
    }

    public void hideBottomBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateBottomBar) {
                ((ReaderDecorator.InstigateBottomBar) decorator).hideBottomBar();
            }
        }
    }

    public void toggleBottomBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateBottomBar) {
                ((ReaderDecorator.InstigateBottomBar) decorator).toggleBottomBar();
            }
        }
    }

    /**
     * The anim flag is forwarded unchanged to each InstigateCollect implementor.
     */
    public void showCollect(boolean anim) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateCollect) {
                ((ReaderDecorator.InstigateCollect) decorator).showCollect(anim);
            }
        }
    }

    public void hideCollect() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateCollect) {
                ((ReaderDecorator.InstigateCollect) decorator).hideCollect();
            }
        }
    }

    /**
     * Forwards isFirst to each InstigateViewModel implementor, which starts the comic info setup.
     */
    public void triggerComicInfoInit(boolean isFirst) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateViewModel) {
                ((ReaderDecorator.InstigateViewModel) decorator).triggerComicInfoInit(isFirst);
            }
        }
    }

    /**
     * isNext picks the direction of the section change, and the value is passed through unchanged.
     */
    public void triggerSectionChange(boolean isNext) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateViewModel) {
                ((ReaderDecorator.InstigateViewModel) decorator).triggerSectionChange(isNext);
            }
        }
    }

    /**
     * The same two callback objects go to each InstigateComicSection implementor. Whatever each
     * implementor invokes reaches this caller, so with two implementors the caller can hear back
     * twice.
     */
    public void checkComicSectionExist(boolean isFirst, String sectionId, Function0<Unit> sucessCallback, Function1<? super Integer, Unit> errorCallback) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateComicSection) {
                ((ReaderDecorator.InstigateComicSection) decorator).checkComicSectionExist(isFirst, sectionId, sucessCallback, errorCallback);
            }
        }
    }

    /**
     * InstigateSectionInfo is listed in NON_COMPOSABLE, yet this loop still reaches every
     * implementor in the list rather than a single one.
     */
    public void reportDuration(String sectionId) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateSectionInfo) {
                ((ReaderDecorator.InstigateSectionInfo) decorator).reportDuration(sectionId);
            }
        }
    }

    /**
     * InstigateComicView is in NON_COMPOSABLE too. As with reportDuration, this loop calls every
     * matching decorator.
     */
    public void onNewSectionNeedAdded(String sectionId) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateComicView) {
                ((ReaderDecorator.InstigateComicView) decorator).onNewSectionNeedAdded(sectionId);
            }
        }
    }

    /**
     * The sectionUrl, requestMode and both callbacks are shared by all implementors. The chain
     * adds no result handling of its own.
     */
    public void addSectionData(String sectionId, String sectionUrl, int requestMode, Function0<Unit> sucessCallback, Function1<? super Integer, Unit> errorCallback) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateComicView) {
                ((ReaderDecorator.InstigateComicView) decorator).addSectionData(sectionId, sectionUrl, requestMode, sucessCallback, errorCallback);
            }
        }
    }

    /**
     * The two boolean flags travel unchanged, leaving toast and loading behaviour to the
     * implementor.
     */
    public void jumpToSectionId(String targetSectionId, int requestMode, boolean needToastIfNoPermission, boolean needLoading) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateComicView) {
                ((ReaderDecorator.InstigateComicView) decorator).jumpToSectionId(targetSectionId, requestMode, needToastIfNoPermission, needLoading);
            }
        }
    }

    /**
     * Each InstigateDataLoader implementor receives the same SectionDataCallback. The chain
     * neither waits for nor merges their results.
     */
    public void loadSectionData(String comicId, String sectionId, PureComicSourceInfo sourceInfo, PureComicSectionInfo sectionInfo, DataLoaderDecorator.SectionDataCallback callback) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateDataLoader) {
                ((ReaderDecorator.InstigateDataLoader) decorator).loadSectionData(comicId, sectionId, sourceInfo, sectionInfo, callback);
            }
        }
    }

    public void showSourceDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateSource) {
                ((ReaderDecorator.InstigateSource) decorator).showSourceDialog();
            }
        }
    }

    /**
     * Reports the end of a source change to each InstigateSource implementor, with success telling
     * them how it ended.
     */
    public void onSourceChangeEnd(String sectionId, boolean success) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateSource) {
                ((ReaderDecorator.InstigateSource) decorator).onSourceChangeEnd(sectionId, success);
            }
        }
    }

    /**
     * The dialog methods below all filter on InstigateDialog and take only what each signature
     * passes.
     */
    public void showNormalLoadingDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateDialog) {
                ((ReaderDecorator.InstigateDialog) decorator).showNormalLoadingDialog();
            }
        }
    }

    public void hideNormalLoadingDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateDialog) {
                ((ReaderDecorator.InstigateDialog) decorator).hideNormalLoadingDialog();
            }
        }
    }

    public void showWebErrorDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateDialog) {
                ((ReaderDecorator.InstigateDialog) decorator).showWebErrorDialog();
            }
        }
    }

    /**
     * The PureComicSourceInfo is forwarded as given, with no null check here.
     */
    public void showCleanErrorDialog(PureComicSourceInfo data) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateDialog) {
                ((ReaderDecorator.InstigateDialog) decorator).showCleanErrorDialog(data);
            }
        }
    }

    /**
     * A single boolean drives visibility. showRetryView and showProgressView below reach the same
     * InstigateLoadingView implementors.
     */
    public void setLoadingViewVisibility(boolean visible) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateLoadingView) {
                ((ReaderDecorator.InstigateLoadingView) decorator).setLoadingViewVisibility(visible);
            }
        }
    }

    public void showRetryView() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateLoadingView) {
                ((ReaderDecorator.InstigateLoadingView) decorator).showRetryView();
            }
        }
    }

    public void showProgressView() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateLoadingView) {
                ((ReaderDecorator.InstigateLoadingView) decorator).showProgressView();
            }
        }
    }

    /**
     * Both show and text are forwarded together, so implementors receive the text even when show
     * is false.
     */
    public void showErrorPage(boolean show, String text) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateErrorPage) {
                ((ReaderDecorator.InstigateErrorPage) decorator).showErrorPage(show, text);
            }
        }
    }

    /**
     * Switches to web mode through each InstigateWebMode implementor and takes no arguments.
     */
    public void gotoWebMode() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateWebMode) {
                ((ReaderDecorator.InstigateWebMode) decorator).gotoWebMode();
            }
        }
    }

    /**
     * Forwards the visible flag to each InstigateSettings implementor.
     */
    public void setSettingsVisibility(boolean visible) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateSettings) {
                ((ReaderDecorator.InstigateSettings) decorator).setSettingsVisibility(visible);
            }
        }
    }

    public void showTopTip() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateTopTip) {
                ((ReaderDecorator.InstigateTopTip) decorator).showTopTip();
            }
        }
    }

    public void showPayToast() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateToast) {
                ((ReaderDecorator.InstigateToast) decorator).showPayToast();
            }
        }
    }

    /**
     * Two-argument form. The overload below adds ext1 and reaches the same InstigateBizReport
     * implementors.
     */
    public void report(String operObjType, String operObjId) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateBizReport) {
                ((ReaderDecorator.InstigateBizReport) decorator).report(operObjType, operObjId);
            }
        }
    }

    public void report(String operObjType, String operObjId, String ext1) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator decorator = decorators.get(i);
            if (decorator instanceof ReaderDecorator.InstigateBizReport) {
                ((ReaderDecorator.InstigateBizReport) decorator).report(operObjType, operObjId, ext1);
            }
        }
    }

    public boolean isTopBarShown() {
        // The result of getInstigator is cast to the interface passed in. A null answer maps to
        // false, so callers cannot tell a hidden bar from a chain with no top-bar decorator.
        ReaderDecorator.InstigateTopBar instigator = (ReaderDecorator.InstigateTopBar) getInstigator(ReaderDecorator.InstigateTopBar.class);
        return instigator != null ? instigator.isTopBarShown() : false;
    }

    public boolean isBottomBarShown() {
        // Same fallback as isTopBarShown, for the bottom bar.
        ReaderDecorator.InstigateBottomBar instigator = (ReaderDecorator.InstigateBottomBar) getInstigator(ReaderDecorator.InstigateBottomBar.class);
        return instigator != null ? instigator.isBottomBarShown() : false;
    }

    public String getCurrentSectionId() {
        // With no InstigateSectionInfo decorator, the caller gets an empty string, not null.
        ReaderDecorator.InstigateSectionInfo instigator = (ReaderDecorator.InstigateSectionInfo) getInstigator(ReaderDecorator.InstigateSectionInfo.class);
        return instigator != null ? instigator.getCurrentSectionId() : "";
    }

    public String getCurrentWebSectionId() {
        // Reads the section id from the web-view side, which can differ from getCurrentSectionId
        // because the two come from different interfaces.
        ReaderDecorator.InstigateWebView instigator = (ReaderDecorator.InstigateWebView) getInstigator(ReaderDecorator.InstigateWebView.class);
        return instigator != null ? instigator.getCurrentWebSectionId() : "";
    }

    public boolean isComicViewEmpty() {
        // If no decorator implements InstigateComicView, the answer is false, so a missing comic
        // view counts as not empty.
        ReaderDecorator.InstigateComicView instigator = (ReaderDecorator.InstigateComicView) getInstigator(ReaderDecorator.InstigateComicView.class);
        return instigator != null ? instigator.isComicViewEmpty() : false;
    }

    @Override
    protected Class[] getNonComposable() {
        // Returns the shared static array itself, not a copy, so a write into it would change the
        // set for every instance.
        return NON_COMPOSABLE;
    }
}
