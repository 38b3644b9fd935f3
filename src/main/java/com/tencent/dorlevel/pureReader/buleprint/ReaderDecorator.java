package com.tencent.dorlevel.pureReader.buleprint;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.eyeem.decorator.base_classes.AbstractDecorator;
import com.tencent.dorlevel.BaseActivity;
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout;
import com.tencent.nijigen.pureReader.comicsection.SectionInfo;
import com.tencent.nijigen.pureReader.decorator.chapter.ChapterInfo;
import com.tencent.nijigen.pureReader.source.PureComicSourceInfo;
import com.tencent.smtt.sdk.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base for reader decorators bound to a BaseActivity. Every hook has an empty body, so a subclass
 * overrides only the ones it needs.
 */
public abstract class ReaderDecorator extends AbstractDecorator<BaseActivity> {
    /**
     * Returns the bound decorators typed as {@link ReaderDecorators}.
     *
     * @return the reader decorators
     */
    protected final ReaderDecorators getReaderDecorators() {
        // Throws ClassCastException if the decorators were not built as ReaderDecorators, which is
        // the class ReaderDecoratoredAct.Builder names.
        return (ReaderDecorators) decorators;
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

    public void finish2() {
    }

    /******************************回调*****************************************/
    public void onWebUrlChanged2(WebView webView, String nextUrl) {
    }

    public void onWebViewReceivedError3(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onComicInited2() {
    }

    public void onSectionChanged2(String nextUrl) {
    }

    public void onPureModeChange(int mode) {
    }

    /**
     * The nested callback interfaces have no default methods, so each implementer must supply
     * every member.
     */
    public interface MenuListener {
        boolean isMenuShown();

        void onMenuHidden();

        void onMenuShown();

        void onMenuToggled();
    }


    public void onRootViewCreated(ReaderLayerFrameLayout readerLayerFrameLayout) {
    }

    public void onToolBarRootCreated2(RelativeLayout toolBar) {
    }

    public void onTopBarCreated2(RelativeLayout top) {
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface ToggleListener {
        void onEnabled(boolean enabled);

        void onSelected(boolean selected);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface TextProvider {
        String getText();

        void setText(String text);
    }

    public interface TitleProvider {
        String getTitle();
    }



    public interface PanelListener {
        boolean isEnabled();

        void onClose();

        void onDismiss();

        void onReload();

        void onTitleChanged(String title);
    }

    public interface PageLoadListener {
        void onLoadStart(String url);

        void onLoadProgress(String url, int progress, boolean onLoad, boolean load);

        /**
         * callback and try_again are Kotlin function types; from Java, call invoke() on them, and
         * any lambda passed in must return Unit.INSTANCE.
         */
        void onLoadRequest(String url, String caller, int resId, Function0<Unit> callback, Function1<? super Integer, Unit> try_again);

        boolean isReady();
    }

    public interface LoadCallback {
        void onLoad(boolean success, String error, Function0<Unit> callback, Function1<? super Integer, Unit> try_again);
    }

    public interface BooleanListener {
        void onToggle(boolean selected);
    }


    public interface FlagListener {
        void onFlagChanged(String key, boolean flag);
    }

    public interface PairListener {
        void onPair(String key, String value);

        void onTriple(String k1, String k2, String v);
    }

    public interface TextListener {
        void onText(String text);

        void onResult(boolean success, String callback);
    }

    public interface OpenListener {
        void onOpen(String url, String type, PureComicSourceInfo page, SectionInfo nextPage, ChapterInfo section);

        /**
         * Returns the resource.info SectionInfo, a different class from the comicsection
         * SectionInfo that onOpen takes, hence the full name.
         */
        com.tencent.nijigen.resource.info.SectionInfo getSourceInfo();
    }


    public interface SourceListener {
        void onStart3();

        void onSourceChanged(PureComicSourceInfo whichButton);

        void onStop2();

        void onPrevious();

        void onNext();

    }

    public interface ScrollListener {
        void onScrollEnabled(boolean scrollView);

        void onScrollEnd();
    }

    public interface VisibilityListener {
        void onShow();

        void onHide();

        void onVisibilityChanged(boolean visible);
    }


    public interface Callback {
        void onDone();
    }

}
