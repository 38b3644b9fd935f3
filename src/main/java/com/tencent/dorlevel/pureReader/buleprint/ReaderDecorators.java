package com.tencent.dorlevel.pureReader.buleprint;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.eyeem.decorator.base_classes.AbstractDecorators;
import com.tencent.dorlevel.BaseActivity;
import com.tencent.nijigen.pureReader.decorator.ChapterModels;
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout;
import com.tencent.nijigen.pureReader.section.SectionInfo;
import com.tencent.nijigen.pureReader.source.PureComicSourceInfo;
import com.tencent.nijigen.test.data.TestData;
import com.tencent.smtt.sdk.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * @see BaseActivity
 * @see ReaderDecoratoredAct
 * @see ReaderDecorator
 */
public final class ReaderDecorators
        extends AbstractDecorators<BaseActivity, ReaderDecorator, ReaderDecoratoredAct.Builder> {

    /**
     * Interfaces listed here are reached through getInstigator, which yields a single decorator or
     * null, instead of through the broadcast loops below. Every type this class looks up with
     * getInstigator appears in this array, so a new single-answer lookup needs its interface added
     * here too.
     */
    private static final Class[] NON_COMPOSABLE = {
            ReaderDecorator.OpenListener.class,
            ReaderDecorator.TextProvider.class,
            ReaderDecorator.TitleProvider.class
    };

    /**
     * Any InstantiationException or IllegalAccessException from the base constructor is passed on
     * unchanged to the caller.
     */
    public ReaderDecorators(ReaderDecoratoredAct.Builder builder)
            throws InstantiationException, IllegalAccessException {
        super(builder);
    }

    public void onCreate(Bundle bundle) {
        // Lifecycle events go to every decorator in list order, index 0 up to size. An exception
        // from one decorator stops the loop, so later decorators miss the event. With no
        // decorators this does nothing.
        for (int i = 0; i < size; i++) {
            decorators.get(i).onCreate(bundle);
        }
    }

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

    public void onStop() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onStop();
        }
    }

    public void onDestroy() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onDestroy();
        }
    }

    public void finish() {
        // Each decorator's finish2 is called, not finish.
        for (int i = 0; i < size; i++) {
            decorators.get(i).finish2();
        }
    }

    public void onResume() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onResume();
        }
    }

    /**
     * Forwards to onComicInited2 on every decorator, with no interface check.
     */
    public void onComicInited() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onComicInited2();
        }
    }

    public void onSectionChanged(String str) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onSectionChanged2(str);
        }
    }

    public void onRootViewCreated(ReaderLayerFrameLayout readerLayerFrameLayout) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onRootViewCreated(readerLayerFrameLayout);
        }
    }

    public void onToolBarRootCreated(RelativeLayout relativeLayout) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onToolBarRootCreated2(relativeLayout);
        }
    }

    public void onTopBarCreated(RelativeLayout relativeLayout) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onTopBarCreated2(relativeLayout);
        }
    }

    /**
     * The loop counter is i2 because i is the mode argument passed unchanged to each decorator.
     */
    public void onPureModeChange(int i) {
        for (int i2 = 0; i2 < size; i2++) {
            decorators.get(i2).onPureModeChange(i);
        }
    }

    public void onWebUrlChanged(WebView webView, String str) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebUrlChanged2(webView, str);
        }
    }

    public void onWebViewReceivedError(WebView webView, int i, String str, String str2) {
        for (int i2 = 0; i2 < size; i2++) {
            decorators.get(i2).onWebViewReceivedError3(webView, i, str, str2);
        }
    }

    /**
     * Only decorators that implement PanelListener are called. This method calls onClose on each
     * of them.
     */
    public void toggleTopBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.PanelListener) {
                ((ReaderDecorator.PanelListener) readerDecorator).onClose();
            }
        }
    }

    /**
     * Calls onDismiss on each PanelListener.
     */
    public void showTopBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.PanelListener) {
                ((ReaderDecorator.PanelListener) readerDecorator).onDismiss();
            }
        }
    }

    /**
     * Calls onReload on each PanelListener.
     */
    public void hideTopBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.PanelListener) {
                ((ReaderDecorator.PanelListener) readerDecorator).onReload();
            }
        }
    }

    /**
     * Returns true as soon as one PanelListener reports isEnabled, and skips the rest. Returns
     * false when no decorator is a PanelListener, including an empty list.
     */
    public boolean isTopBarShown() {
        boolean z = false;
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if ((readerDecorator instanceof ReaderDecorator.PanelListener) && ((ReaderDecorator.PanelListener) readerDecorator).isEnabled()) {
                z = true;
                break;
            }
        }
        return z;
    }

    public void setTitle(String str) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.PanelListener) {
                ((ReaderDecorator.PanelListener) readerDecorator).onTitleChanged(str);
            }
        }
    }

    /**
     * Only decorators that implement MenuListener receive this.
     */
    public void toggleBottomBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.MenuListener) {
                ((ReaderDecorator.MenuListener) readerDecorator).onMenuToggled();
            }
        }
    }

    public void showBottomBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.MenuListener) {
                ((ReaderDecorator.MenuListener) readerDecorator).onMenuShown();
            }
        }
    }

    public void hideBottomBar() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.MenuListener) {
                ((ReaderDecorator.MenuListener) readerDecorator).onMenuHidden();
            }
        }
    }

    /**
     * True at the first MenuListener whose isMenuShown holds. False when there is none.
     */
    public boolean isBottomBarShown() {
        boolean z = false;
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if ((readerDecorator instanceof ReaderDecorator.MenuListener) && ((ReaderDecorator.MenuListener) readerDecorator).isMenuShown()) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * The flag goes unchanged to onScrollEnabled on every ScrollListener.
     */
    public void showCollect(boolean z) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.ScrollListener) {
                ((ReaderDecorator.ScrollListener) readerDecorator).onScrollEnabled(z);
            }
        }
    }

    public void hideCollect() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.ScrollListener) {
                ((ReaderDecorator.ScrollListener) readerDecorator).onScrollEnd();
            }
        }
    }

    /**
     * Returns null when no OpenListener can be found. Otherwise returns what that listener's
     * getSourceInfo gives.
     */
    public TestData getTestData() {
        ReaderDecorator.OpenListener openListener = (ReaderDecorator.OpenListener) getInstigator(ReaderDecorator.OpenListener.class);
        TestData testData = null;
        if (openListener != null) {
            testData = openListener.getSourceInfo();
        }
        return testData;
    }

    /**
     * Only the single OpenListener from getInstigator gets the request. If there is none, the
     * section data is dropped without any signal to the caller.
     */
    public void loadSectionData(String currentTxtSectionId, String selectedSourceId, PureComicSourceInfo sourceInfo, SectionInfo sectionInfo, ChapterModels.ChapterInfo sectionData) {
        ReaderDecorator.OpenListener openListener = (ReaderDecorator.OpenListener) getInstigator(ReaderDecorator.OpenListener.class);
        if (null != openListener) {
            openListener.onOpen(currentTxtSectionId, selectedSourceId, sourceInfo, sectionInfo, sectionData);
        }
    }

    /**
     * Calls onRefresh on every RefreshListener.
     */
    public void gotoWebMode() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.RefreshListener) {
                ((ReaderDecorator.RefreshListener) readerDecorator).onRefresh();
            }
        }
    }

    /**
     * The four dialog methods below all dispatch to SourceListener. This one calls onPrevious.
     */
    public void showSourceDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.SourceListener) {
                ((ReaderDecorator.SourceListener) readerDecorator).onPrevious();
            }
        }
    }

    /**
     * Calls onSourceChanged with the same sourceInfo on each SourceListener.
     */
    public void showCleanErrorDialog(PureComicSourceInfo sourceInfo) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.SourceListener) {
                ((ReaderDecorator.SourceListener) readerDecorator).onSourceChanged(sourceInfo);
            }
        }
    }

    public void showWebErrorDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.SourceListener) {
                ((ReaderDecorator.SourceListener) readerDecorator).onNext();
            }
        }
    }

    /**
     * Calls onStop2 on each SourceListener. hideNormalLoadingDialog calls onStart3.
     */
    public void showNormalLoadingDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.SourceListener) {
                ((ReaderDecorator.SourceListener) readerDecorator).onStop2();
            }
        }
    }

    public void hideNormalLoadingDialog() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.SourceListener) {
                ((ReaderDecorator.SourceListener) readerDecorator).onStart3();
            }
        }
    }

    /**
     * Calls onEnabled on each ToggleListener. triggerSectionChange calls onSelected.
     */
    public void triggerComicInfoInit(boolean z) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.ToggleListener) {
                ((ReaderDecorator.ToggleListener) readerDecorator).onEnabled(z);
            }
        }
    }

    public void triggerSectionChange(boolean z) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.ToggleListener) {
                ((ReaderDecorator.ToggleListener) readerDecorator).onSelected(z);
            }
        }
    }

    /**
     * Every LoadCallback gets the same onSuccess and onError. With more than one LoadCallback,
     * each may call them, so the callbacks can run once per decorator, or never if there is none.
     */
    public void checkComicSectionExist(boolean z, String str, Function0<Unit> onSuccess, Function1<? super Integer, Unit> onError) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.LoadCallback) {
                ((ReaderDecorator.LoadCallback) readerDecorator).onLoad(z, str, onSuccess, onError);
            }
        }
    }

    /**
     * Returns null when no TextProvider is found.
     */
    public String getCurrentSectionId() {
        ReaderDecorator.TextProvider textProvider = (ReaderDecorator.TextProvider) getInstigator(ReaderDecorator.TextProvider.class);
        String str = null;
        if (textProvider != null) {
            str = textProvider.getText();
        }
        return str;
    }

    /**
     * Hands the string to the TextProvider through setText. With no provider it is dropped.
     */
    public void reportDuration(String str) {
        ReaderDecorator.TextProvider textProvider = (ReaderDecorator.TextProvider) getInstigator(ReaderDecorator.TextProvider.class);
        if (textProvider != null) {
            textProvider.setText(str);
        }
    }

    /**
     * Returns null when no TitleProvider is found. Otherwise returns its getTitle.
     */
    public String getCurrentWebSectionId() {
        ReaderDecorator.TitleProvider titleProvider = (ReaderDecorator.TitleProvider) getInstigator(ReaderDecorator.TitleProvider.class);
        String str = null;
        if (titleProvider != null) {
            str = titleProvider.getTitle();
        }
        return str;
    }

    public void setLoadingViewVisibility(boolean z) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.VisibilityListener) {
                ((ReaderDecorator.VisibilityListener) readerDecorator).onVisibilityChanged(z);
            }
        }
    }

    /**
     * Calls onShow on each VisibilityListener. showProgressView calls onHide.
     */
    public void showRetryView() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.VisibilityListener) {
                ((ReaderDecorator.VisibilityListener) readerDecorator).onShow();
            }
        }
    }

    public void showProgressView() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.VisibilityListener) {
                ((ReaderDecorator.VisibilityListener) readerDecorator).onHide();
            }
        }
    }

    /**
     * Calls onAction on every ActionCallback.
     */
    public void showTopTip() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.ActionCallback) {
                ((ReaderDecorator.ActionCallback) readerDecorator).onAction();
            }
        }
    }

    public void onSourceChangeEnd(String str, boolean z) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.FlagListener) {
                ((ReaderDecorator.FlagListener) readerDecorator).onFlagChanged(str, z);
            }
        }
    }

    /**
     * Calls onToggle on every BooleanListener.
     */
    public void setSettingsVisibility(boolean z) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.BooleanListener) {
                ((ReaderDecorator.BooleanListener) readerDecorator).onToggle(z);
            }
        }
    }

    /**
     * Both report overloads go to PairListener. Two strings go to onPair, three go to onTriple.
     */
    public void report(String str, String str2) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.PairListener) {
                ((ReaderDecorator.PairListener) readerDecorator).onPair(str, str2);
            }
        }
    }

    public void report(String str, String str2, String str3) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.PairListener) {
                ((ReaderDecorator.PairListener) readerDecorator).onTriple(str, str2, str3);
            }
        }
    }

    /**
     * As in checkComicSectionExist, every PageLoadListener gets the same onSuccess and onError
     * pair.
     */
    public void addSectionData(String str, String str2, int i, Function0<Unit> onSuccess, Function1<? super Integer, Unit> onError) {
        for (int i2 = 0; i2 < size; i2++) {
            ReaderDecorator readerDecorator = decorators.get(i2);
            if (readerDecorator instanceof ReaderDecorator.PageLoadListener) {
                ((ReaderDecorator.PageLoadListener) readerDecorator).onLoadRequest(str, str2, i, onSuccess, onError);
            }
        }
    }

    /**
     * Calls onLoadProgress with the same section id, int and flags on every PageLoadListener.
     */
    public void jumpToSectionId(String str, int i, boolean z, boolean z2) {
        for (int i2 = 0; i2 < size; i2++) {
            ReaderDecorator readerDecorator = decorators.get(i2);
            if (readerDecorator instanceof ReaderDecorator.PageLoadListener) {
                ((ReaderDecorator.PageLoadListener) readerDecorator).onLoadProgress(str, i, z, z2);
            }
        }
    }

    /**
     * True at the first PageLoadListener whose isReady holds. False when no PageLoadListener is
     * present.
     */
    public boolean isComicViewEmpty() {
        boolean z = false;
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if ((readerDecorator instanceof ReaderDecorator.PageLoadListener) && ((ReaderDecorator.PageLoadListener) readerDecorator).isReady()) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Calls onLoadStart on every PageLoadListener.
     */
    public void onNewSectionNeedAdded(String str) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.PageLoadListener) {
                ((ReaderDecorator.PageLoadListener) readerDecorator).onLoadStart(str);
            }
        }
    }

    public void setErrorText(String str) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.TextListener) {
                ((ReaderDecorator.TextListener) readerDecorator).onText(str);
            }
        }
    }

    /**
     * Calls onResult on every TextListener. setErrorText calls onText.
     */
    public void showErrorPage(boolean z, String str) {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.TextListener) {
                ((ReaderDecorator.TextListener) readerDecorator).onResult(z, str);
            }
        }
    }

    /**
     * Calls onDone on every Callback.
     */
    public void showPayToast() {
        for (int i = 0; i < size; i++) {
            ReaderDecorator readerDecorator = decorators.get(i);
            if (readerDecorator instanceof ReaderDecorator.Callback) {
                ((ReaderDecorator.Callback) readerDecorator).onDone();
            }
        }
    }

    /**
     * The base class reads this to know which interfaces are not composed. It returns the shared
     * static array itself, so writing into the result changes it for every instance.
     */
    @Override
    protected final Class[] getNonComposable() {
        return NON_COMPOSABLE;
    }
}
