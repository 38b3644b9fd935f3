package com.tencent.dorlevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.event.rxbus.RxBusObservable;
import com.tencent.dorlevel.navigation.visible.VisibleComponent;
import com.tencent.dorlevel.navigation.visible.VisibleContainer;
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
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0v\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0014\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\0 >2\u00020\u00012\u00020\u00022\u00020\u0003:\u0001>B\u0005\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0016J\u0010\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u0010H\u0016J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00100\u001cH\u0016J\n\u0010\u001d\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u001e\u001a\u00020\u001fH\u0004J\u0006\u0010 \u001a\u00020!J\b\u0010\"\u001a\u00020!H\u0016J\u0012\u0010#\u001a\u00020\u00192\b\u0010$\u001a\u0004\u0018\u00010%H\u0016J\b\u0010&\u001a\u00020\u0019H\u0016J\u0010\u0010'\u001a\u00020\u00192\u0006\u0010(\u001a\u00020!H\u0016J\u0010\u0010)\u001a\u00020\u00192\u0006\u0010*\u001a\u00020!H\u0016J\b\u0010+\u001a\u00020\u0019H\u0016J\b\u0010,\u001a\u00020\u0019H\u0016J\b\u0010-\u001a\u00020\u0019H\u0016J\b\u0010.\u001a\u00020\u0019H\u0016J\b\u0010/\u001a\u00020\u0019H\u0016J\b\u00100\u001a\u00020\u0019H\u0016J\u0010\u00101\u001a\u00020\u00192\u0006\u00102\u001a\u00020\u0002H\u0016J\u000e\u00103\u001a\u00020\u00192\u0006\u00104\u001a\u00020!J\u0010\u00105\u001a\u00020\u00192\u0006\u00106\u001a\u00020!H\u0016J0\u00107\u001a\u00020\u0019\"\u0004\b\0\u001082\f\u00109\u001a\b\u0012\u0004\u0012\u0002H80:2\u0012\u0010;\u001a\u000e\u0012\u0004\u0012\u0002H8\u0012\u0004\u0012\u00020\u00190<H\u0016J\u0010\u0010=\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u0010H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0007\u001a\n \t*\u0004\u0018\u00010\b0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006?"},
        d2 = {"Lcom/tencent/dorlevel/BaseFragment;",
                "Landroidx/fragment/app/Fragment;", "Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;",
                "Lcom/tencent/dorlevel/event/rxbus/RxBusObservable;", "()V", "compositeDisposable",
                "Lio/reactivex/disposables/CompositeDisposable;", "logTag", "", "kotlin.jvm.PlatformType", "mReportInfo",
                "Lcom/tencent/dorlevel/report/ReportLocalSession;", "visibilityManager",
                "Lcom/tencent/dorlevel/utils/manager/FragmentVisibilityManager;", "visibleChildes", "Ljava/util/ArrayList;",
                "Lcom/tencent/dorlevel/navigation/visible/VisibleComponent;", "getVisibleChildes", "()Ljava/util/ArrayList;",
                "visibleChildes$delegate", "Lkotlin/Lazy;", "addDisposable", "Lio/reactivex/disposables/Disposable;",
                "disposable", "bindChild", "", "child", "getChildes", "", "getContainer", "getIntent",
                "Landroid/content/Intent;", "isFragmentVisible", "", "isVisibleOfComponent", "onCreate", "savedInstanceState",
                "Landroid/os/Bundle;", "onDestroy", "onFragmentVisibilityChanged", "isVisible", "onHiddenChanged", "hidden",
                "onPause", "onResume", "onScrollInContainer", "onScrollStop", "onUnVisible", "onVisible", "setContainer",
                "father", "setFullscreen", "isFullscreen", "setUserVisibleHint", "isVisibleToUser", "subscribe", "T",
                "eventClz", "Ljava/lang/Class;", "onNext", "Lkotlin/Function1;", "unBindChild", "Companion", "app_release"}
)
public class BaseFragment extends Fragment implements RxBusObservable, VisibleContainer {
    public static final Companion Companion;
    private final String logTag = this.getClass().getSimpleName();
    private final Lazy visibleChildes$delegate;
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
        Function1 listener = new Function1() {
            public Object invoke(Object value) {
                this.invoke(((Boolean)value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                BaseFragment.this.onFragmentVisibilityChanged(it);
            }
        };
        this.visibilityManager = new FragmentVisibilityManager(listener);
    }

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

    public void bindChild(VisibleComponent child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        if (!this.getVisibleChildes().contains(child)) {
            this.getVisibleChildes().add(child);
            LogUtil.INSTANCE.d(this.logTag, "bindChild current count is " + this.getVisibleChildes().size());
            child.setContainer((VisibleContainer)this);
        }

    }

    public void unBindChild(VisibleComponent child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        this.getVisibleChildes().remove(child);
        LogUtil.INSTANCE.d(this.logTag, "unbindChild current count is " + this.getVisibleChildes().size());
    }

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

    public List<VisibleComponent> getChildes() {
        return (List)this.getVisibleChildes();
    }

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

    public final Disposable addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.compositeDisposable.add(disposable);
        return disposable;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mReportInfo.setReportObjOwnerId(ReportSession.INSTANCE.getObj_ownerId());
        this.visibilityManager.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
        this.compositeDisposable.clear();
    }

    public boolean isVisibleOfComponent() {
        return this.isFragmentVisible();
    }

    public final boolean isFragmentVisible() {
        return this.visibilityManager.isFragmentVisible();
    }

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

    @Metadata(
            mv = {1, 1, 15},
            bv = {1, 0, 3},
            k = 1,
            d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004¨\u0006\u0005"},
            d2 = {"Lcom/tencent/dorlevel/BaseFragment$Companion;", "", "()V", "newInstance", "Lcom/tencent/dorlevel/BaseFragment;", "app_release"}
    )
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final BaseFragment newInstance() {
            return new BaseFragment();
        }
    }
}
