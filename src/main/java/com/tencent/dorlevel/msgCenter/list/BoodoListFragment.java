package com.tencent.dorlevel.msgCenter.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.dorlevel.BaseFragment;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.errorview.ErrorView;
import com.tencent.dorlevel.view.BaseAdapter;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.widget.DefaultLoadingDialog;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class BoodoListFragment<T extends BaseData> extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoodoListFragment.class), "layoutManager", "getLayoutManager()Landroidx/recyclerview/widget/LinearLayoutManager;"))};
    public static final int MSG_ADD_FOOT = 1;
    public static final int MSG_IS_END = 3;
    public static final int MSG_REMOVE_FOOT = 2;
    public static final BoodoListFragment.Companion Companion = new BoodoListFragment.Companion(null);
    public static final int SCROLL_DOWN = 1;
    public static final int SCROLL_UP = -1;
    private BaseAdapter<T> adapter;
    private int errorImageId;
    private String errorStr = "";
    private volatile boolean firstLoad = true;
    private volatile boolean isEnd;
    private DefaultLoadingDialog loadingDialog;
    private final ReadWriteProperty layoutManager$delegate = Delegates.INSTANCE.notNull();
    private BoodoListFragment.SafeHandler<T> safeHandler;

    public abstract void initViewModel();

    public abstract void loadData();

    protected final BaseAdapter<T> getAdapter() {
        return this.adapter;
    }

    protected final void setAdapter(BaseAdapter<T> baseAdapter) {
        this.adapter = baseAdapter;
    }

    protected final boolean getFirstLoad() {
        return this.firstLoad;
    }

    protected final void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    protected final boolean isEnd() {
        return this.isEnd;
    }

    protected final void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.safeHandler = new BoodoListFragment.SafeHandler<>(this);
        initViewModel();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_interactive, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initView();
        initDefaultValues();
        initListener();
        initData();
    }

    public void initDefaultValues() {
    }

    public void initView() {
        Context context = getActivity();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "activity ?: return");
            this.loadingDialog = new DefaultLoadingDialog(context, R.style.defaultDialog);
            setLayoutManager(new LinearLayoutManager(context));
            RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.list);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "list");
            recyclerView.setLayoutManager(getLayoutManager());
            this.adapter = new BaseAdapter<>(context, com.tencent.dorlevel.view.ItemStyle.TRADITIONAL);
            RecyclerView recyclerView2 = (RecyclerView) getView().findViewById(R.id.list);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "list");
            recyclerView2.setAdapter(this.adapter);
            RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                    if (!recyclerView.canScrollVertically(1)) {
                        RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(BoodoListFragment.this.getLayoutManager().findLastVisibleItemPosition());
                        // view type 11 is the loading footer; don't trigger another load while it is shown
                        if (viewHolderForAdapterPosition == null || viewHolderForAdapterPosition.getItemViewType() != 11) {
                            BoodoListFragment.this.onScrolledToBottom();
                        }
                    }
                }
            };
            ((RecyclerView) getView().findViewById(R.id.list)).addOnScrollListener(scrollListener);
        }
    }

    private final void onScrolledToBottom() {
        if (this.isEnd) {
            sendIsEnd();
        } else {
            addFoot();
            initData();
        }
    }

    public void sendIsEnd() {
        BoodoListFragment.SafeHandler<T> handler = this.safeHandler;
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }

    public void addFoot() {
        BoodoListFragment.SafeHandler<T> handler = this.safeHandler;
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    public void removeFoot() {
        BoodoListFragment.SafeHandler<T> handler = this.safeHandler;
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    public void initListener() {
        ((SwipeRefreshLayout) getView().findViewById(R.id.refresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                BoodoListFragment.this.setFirstLoad(true);
                BoodoListFragment.this.initData();
            }
        });
    }

    public void initData() {
        if (this.firstLoad) {
            firstLoadingStart();
        } else {
            addFoot();
        }
        loadData();
    }

    private final void firstLoadingStart() {
        DefaultLoadingDialog defaultLoadingDialog = this.loadingDialog;
        if (defaultLoadingDialog != null) {
            defaultLoadingDialog.showLoading();
        }
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.list);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "list");
        recyclerView.setVisibility(4);
    }

    protected final void loadingFinish() {
        if (!this.firstLoad) {
            removeFoot();
        }
        DefaultLoadingDialog defaultLoadingDialog = this.loadingDialog;
        if (defaultLoadingDialog != null) {
            defaultLoadingDialog.dismissLoading();
        }
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.list);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "list");
        recyclerView.setVisibility(0);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh);
        Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout, "refresh");
        if (swipeRefreshLayout.isRefreshing()) {
            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getView().findViewById(R.id.refresh);
            Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout2, "refresh");
            swipeRefreshLayout2.setRefreshing(false);
        }
    }

    protected final void setErrorDesc(String errorStr) {
        Intrinsics.checkParameterIsNotNull(errorStr, "errorStr");
        this.errorStr = errorStr;
    }

    protected final void setErrorDesc(int resId) {
        String string = getString(resId);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(resId)");
        this.errorStr = string;
    }

    protected final void setErrorImage(int errorImageId) {
        this.errorImageId = errorImageId;
    }

    protected final void showError() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "this");
            ErrorView errorView = new ErrorView(context);
            errorView.setDescription(this.errorStr);
            if (this.errorImageId != 0) {
                errorView.setErrorImage(this.errorImageId);
            }
            // Reload drops the error view and loads again.
            errorView.setReloadOperator(v -> {
                ((RelativeLayout) getView().findViewById(R.id.root_container)).removeView(errorView);
                loadData();
                return kotlin.Unit.INSTANCE;
            });
            ((RelativeLayout) getView().findViewById(R.id.root_container)).addView(errorView, -1, -1);
        }
    }

    private final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) this.layoutManager$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.layoutManager$delegate.setValue(this, $$delegatedProperties[0], linearLayoutManager);
    }

    static final class SafeHandler<T extends BaseData> extends Handler {
        private final EndItemData isEndData = new EndItemData(10);
        private final LoadingItemData loadingTypeData = new LoadingItemData(11);
        private final WeakReference<BoodoListFragment<T>> ref;

        public SafeHandler(BoodoListFragment<T> boodoListFragment) {
            super();
            Intrinsics.checkParameterIsNotNull(boodoListFragment, "fragment");
            this.ref = new WeakReference<>(boodoListFragment);
        }

        public void handleMessage(Message message) {
            BaseAdapter adapter;
            Intrinsics.checkParameterIsNotNull(message, "msg");
            if (this.ref.get() != null) {
                BoodoListFragment boodoListFragment = this.ref.get();
                if (boodoListFragment != null) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) boodoListFragment, "ref.get() ?: return");
                    switch (message.what) {
                        case 1:
                            BaseData loadingItem = this.loadingTypeData;
                            if (!(loadingItem instanceof BaseData)) {
                                loadingItem = null;
                            }
                            if (loadingItem != null && (adapter = boodoListFragment.getAdapter()) != null) {
                                adapter.addPostLoadingItem(loadingItem);
                                return;
                            }
                            return;
                        case 2:
                            BaseAdapter adapter2 = boodoListFragment.getAdapter();
                            if (adapter2 != null) {
                                adapter2.removePostLoadingItem(this.loadingTypeData);
                            }
                            return;
                        case 3:
                            BaseData endItem = this.isEndData;
                            if (!(endItem instanceof BaseData)) {
                                endItem = null;
                            }
                            if (endItem != null) {
                                BaseAdapter adapter3 = boodoListFragment.getAdapter();
                                if (adapter3 != null) {
                                    adapter3.addPostLoadingItem(endItem);
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        }

        public static final class EndItemData extends BaseData {
            EndItemData(int type) {
                super(type);
            }

            @Override
            public String getReportObjType() {
                return "";
            }

            @Override
            public String getReportRetId() {
                return "";
            }

            @Override
            public String getReportToUin() {
                return "";
            }
        }

        public static final class LoadingItemData extends BaseData {
            LoadingItemData(int type) {
                super(type);
            }

            @Override
            public String getReportObjType() {
                return "";
            }

            @Override
            public String getReportRetId() {
                return "";
            }

            @Override
            public String getReportToUin() {
                return "";
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
