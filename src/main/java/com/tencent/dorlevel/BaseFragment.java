/*
 * Base fragment that merges lifecycle and visibility callbacks into one visible or invisible
 * signal and passes it to bound child components. onCreate, onResume, onPause, onHiddenChanged and
 * setUserVisibleHint are forwarded to a FragmentVisibilityManager, which calls back
 * onFragmentVisibilityChanged. That method forwards onVisible or onUnVisible to each child added
 * through bindChild, and on becoming visible it restores this fragment's report owner id and
 * records a user operation. RxBus subscriptions made through subscribe go into a
 * CompositeDisposable that onDestroy clears, and the fragment acts as a root container with no
 * parent.
 */
package com.tencent.dorlevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.event.rxbus.RxBusObservable;
import com.tencent.dorlevel.widget.visible.VisibleComponent;
import com.tencent.dorlevel.widget.visible.VisibleContainer;
import com.tencent.dorlevel.report.ReportLocalSession;
import com.tencent.dorlevel.report.ReportSession;
import com.tencent.dorlevel.userop.UserOpRecorder;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.manager.FragmentVisibilityManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class BaseFragment extends Fragment implements RxBusObservable, VisibleContainer {
    public static final Companion Companion;
    private final String logTag = this.getClass().getSimpleName();
    /**
     * Lazy holder for the child list; the list is created on the first getVisibleChildes call.
     */
    private final Lazy visibleChildes$delegate;
    /**
     * Keeps the ReportSession owner id captured in onCreate so it can be written back each time
     * this fragment becomes visible.
     */
    private final ReportLocalSession mReportInfo = new ReportLocalSession();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final FragmentVisibilityManager visibilityManager;
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "visibleChildes", "getVisibleChildes()Ljava/util/ArrayList;"))};

    static {
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    public BaseFragment() {
        this.visibleChildes$delegate = LazyKt.lazy((Function0)(new Function0<ArrayList<VisibleComponent>>() {
            public final ArrayList<VisibleComponent> invoke() {
                return new ArrayList<>();
            }
        }));
        // Adapts the manager's Kotlin Function1 to onFragmentVisibilityChanged: the generic invoke
        // unboxes the Boolean and returns Unit.INSTANCE, as Kotlin function types require.
        Function1 listener = new Function1() {
            public Object invoke(Object value) {
                this.invoke(((Boolean)value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                BaseFragment.this.onFragmentVisibilityChanged(it);
            }
        };
        // Built in the constructor so the manager exists before any lifecycle callback forwards to
        // it.
        this.visibilityManager = new FragmentVisibilityManager(listener);
    }

    /**
     * Copies four argument keys into a new Intent, and returns an empty Intent when there are no
     * arguments. Missing int keys become 0, a missing pageName becomes null and
     * no_title_back_button defaults to true.
     */
    protected final Intent getIntent() {
        Intent intent = new Intent();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            intent = new Intent();
            intent.putExtra("title_bar_type", arguments.getInt("title_bar_type"));
            intent.putExtra("progress_bar_type", arguments.getInt("progress_bar_type"));
            intent.putExtra("pageName", arguments.getString("pageName"));
            intent.putExtra("no_title_back_button", arguments.getBoolean("no_title_back_button", true));
        }

        return intent;
    }

    /**
     * With the fragment detached, getActivity is null and neither the window nor the host is
     * touched. When leaving fullscreen, flags stays 0, so setSystemUiVisibility(0) also clears any
     * earlier immersive flags.
     */
    public final void setFullscreen(boolean isFullscreen) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                byte baseFlags = 0;
                int flags = baseFlags;
                if (isFullscreen) {
                    // FLAG_LAYOUT_IN_SCREEN | FLAG_FULLSCREEN
                    window.addFlags(1280);
                    // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    flags = baseFlags | 5120;
                } else {
                    window.clearFlags(1280);
                }

                decorView.setSystemUiVisibility(flags);
            }
        }

        // The host is read again; if it is not a BaseActivity, candidate is null and no callback
        // is made. Otherwise the host is told that system UI is visible exactly when isFullscreen
        // is false.
        activity = this.getActivity();
        Object candidate = activity instanceof BaseActivity ? activity : null;
        BaseActivity baseActivity = (BaseActivity)candidate;
        boolean systemUiVisible;
        if (baseActivity != null) {
            if (!isFullscreen) {
                systemUiVisible = true;
            } else {
                systemUiVisible = false;
            }

            baseActivity.setSystemUiVisible(systemUiVisible);
        }

    }

    /**
     * Duplicates are ignored: binding the same child twice keeps one entry and calls setContainer
     * only once.
     */
    public void bindChild(VisibleComponent child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        if (!this.getVisibleChildes().contains(child)) {
            this.getVisibleChildes().add(child);
            LogUtil.INSTANCE.d(this.logTag, "bindChild current count is " + this.getVisibleChildes().size());
            child.setContainer((VisibleContainer)this);
        }

    }

    /**
     * Only removes the child from the list; the child's own container reference is left as it was.
     */
    public void unBindChild(VisibleComponent child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        this.getVisibleChildes().remove(child);
        LogUtil.INSTANCE.d(this.logTag, "unbindChild current count is " + this.getVisibleChildes().size());
    }

    /**
     * This fragment is a root container, so any parent passed in is discarded and getContainer
     * below returns null.
     */
    public void setContainer(VisibleContainer father) {
        Intrinsics.checkParameterIsNotNull(father, "father");
    }

    public VisibleContainer getContainer() {
        return null;
    }

    public void onScrollInContainer() {

    }

    public void onScrollStop() {
    }

    /**
     * Children are notified in bind order through a fail-fast iterator, so they must not bind or
     * unbind themselves from inside this callback.
     */
    public void onVisible() {
        LogUtil.INSTANCE.d(this.logTag, "onVisible");
        Iterator iterator = this.getVisibleChildes().iterator();

        while(iterator.hasNext()) {
            VisibleComponent child = (VisibleComponent)iterator.next();
            child.onVisible();
        }

    }

    public void onUnVisible() {
        LogUtil.INSTANCE.d(this.logTag, "onUnVisible ， child count is " + this.getVisibleChildes().size());
        Iterator iterator = this.getVisibleChildes().iterator();

        while(iterator.hasNext()) {
            VisibleComponent cmm = (VisibleComponent)iterator.next();
            cmm.onUnVisible();
        }

    }

    /**
     * Returns the live lazy list itself, so changes made through the result change the set of
     * bound children.
     */
    public List<VisibleComponent> getChildes() {
        return (List)this.getVisibleChildes();
    }

    /**
     * Events of eventClz from RxBus are delivered on the main thread, and the subscription is
     * tracked so that onDestroy ends it.
     */
    public <T> void subscribe(Class<T> eventClz, final Function1<? super T, Unit> onNext) {
        Intrinsics.checkParameterIsNotNull(eventClz, "eventClz");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");
        Disposable disposable = RxBus.INSTANCE.toFlowable(eventClz).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new Consumer<T>() {
            public final void accept(T it) {
                Intrinsics.checkExpressionValueIsNotNull(onNext.invoke(it), "invoke(...)");
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "RxBus.toFlowable(eventCl…read()).subscribe(onNext)");
        this.addDisposable(disposable);
    }

    /**
     * Returns the same disposable so the caller can still dispose it earlier than onDestroy.
     */
    public final Disposable addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.compositeDisposable.add(disposable);
        return disposable;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the current ReportSession owner id at creation; onFragmentVisibilityChanged
        // puts it back when the fragment becomes visible.
        this.mReportInfo.setReportObjOwnerId(ReportSession.INSTANCE.getObj_ownerId());
        this.visibilityManager.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
        // CompositeDisposable.clear disposes every tracked subscription and leaves the container
        // usable.
        this.compositeDisposable.clear();
    }

    public boolean isVisibleOfComponent() {
        return this.isFragmentVisible();
    }

    public final boolean isFragmentVisible() {
        return this.visibilityManager.isFragmentVisible();
    }

    /**
     * Each lifecycle override calls super first and then forwards the event to the manager, which
     * decides whether visibility changed.
     */
    public void onResume() {
        super.onResume();
        this.visibilityManager.onResume();
    }

    public void onPause() {
        super.onPause();
        this.visibilityManager.onPause();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.visibilityManager.onHiddenChanged(hidden);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibilityManager.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Children are notified first, and the report state is updated only on becoming visible. The
     * record is the class name plus the hash code, for example a name followed by [12345], which
     * tells instances of the same class apart.
     */
    public void onFragmentVisibilityChanged(boolean isVisible) {
        LogUtil.INSTANCE.i("FragmentVisibilityManager", "onFragmentVisibilityChanged, " + this.getClass().getSimpleName() + " isVisible=" + isVisible);
        if (isVisible) {
            this.onVisible();
        } else {
            this.onUnVisible();
        }

        if (isVisible) {
            ReportSession.INSTANCE.setObj_ownerId(this.mReportInfo.getReportObjOwnerId());
            UserOpRecorder.INSTANCE.addOpRecord(this.getClass().getName() + "[" + this.hashCode() + "]");
        }

    }

    private final ArrayList<VisibleComponent> getVisibleChildes() {
        Lazy delegate = this.visibleChildes$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ArrayList<VisibleComponent>)delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Creates a fragment without arguments, so its getIntent returns an empty Intent.
         */
        public final BaseFragment newInstance() {
            return new BaseFragment();
        }
    }
}
