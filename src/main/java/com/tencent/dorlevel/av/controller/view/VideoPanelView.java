/*
 * An abstract RelativeLayout that hosts a list panel with one selected item. The constructor
 * inflates a root layout chosen by the subclass into this view and finds the RecyclerView with id
 * list. It gives that list the subclass's layout manager and adapter, then calls initialize. The
 * layout manager, adapter and layout resource id are each computed once, on first access, through
 * Kotlin Lazy delegates. The panel keeps the data list and a selected index.
 * setCurrentSelectedIndex moves the selected flag on both the SelectableItem data and any visible
 * view holders. Subclasses hook in through setSelectState, dataList and onDataListSet.
 */
package com.tencent.dorlevel.av.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.widget.common.SelectableItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class VideoPanelView<VH extends RecyclerView.ViewHolder, ADAPTER extends RecyclerView.Adapter<VH>, DATA extends SelectableItem> extends RelativeLayout {
    /**
     * Property metadata for the three delegates, in the order layout, adapter, layoutResId. The
     * getters fetch entries 0, 1 and 2 but never use them.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoPanelView.class), "layout", "getLayout()Landroidx/recyclerview/widget/RecyclerView$LayoutManager;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoPanelView.class), "adapter", "getAdapter()Landroidx/recyclerview/widget/RecyclerView$Adapter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoPanelView.class), "layoutResId", "getLayoutResId()I"))};
    /**
     * The constructor reads this delegate, so the subclass's getLayoutManager runs during super
     * construction, before the subclass's own field initializers have run. The same holds for the
     * adapter and the layout id.
     */
    private final Lazy layout$delegate = LazyKt.lazy(new Function0<RecyclerView.LayoutManager>() {
        @Override
        public RecyclerView.LayoutManager invoke() {
            return getLayoutManager();
        }
    });
    private final Lazy adapter$delegate = LazyKt.lazy(new Function0<ADAPTER>() {
        @Override
        public ADAPTER invoke() {
            return getViewAdapter();
        }
    });
    private final Lazy layoutResId$delegate = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return getRootLayoutResId();
        }
    });
    private final RecyclerView list;
    private AdapterView.OnItemClickListener onItemClickListener;
    private List<DATA> data;
    /**
     * -1 means nothing is selected; getOrNull then yields null for data lookups at this index.
     */
    private int currentSelectedIndex = -1;

    protected abstract ADAPTER getViewAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract void initialize(View view);

    protected abstract int getRootLayoutResId();

    protected final RecyclerView getList() {
        return this.list;
    }

    public final int getCurrentSelectedIndex() {
        return this.currentSelectedIndex;
    }

    public final AdapterView.OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private final int orientation;
    private final boolean needCopyLink;
    private final boolean needAddDesktop;

    public final boolean getNeedCopyLink() {
        return this.needCopyLink;
    }

    public final boolean getNeedAddDesktop() {
        return this.needAddDesktop;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public VideoPanelView(Context context) {
        this(context, null);
    }

    public VideoPanelView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VideoPanelView(Context context, AttributeSet attributeSet, int i) {
        this(context, 0, attributeSet, i);
    }

    /**
     * orientation is the panel's direction as its subclass reads it (getOrientation), set before
     * the panel's layout is inflated and initialized.
     */
    public VideoPanelView(Context context, int orientation, AttributeSet attributeSet, int i) {
        this(context, orientation, attributeSet, i, false, false);
    }

    /**
     * needCopyLink / needAddDesktop are stored before initialize runs (it runs inside this
     * constructor), so a share panel can read them there.
     */
    public VideoPanelView(Context context, int orientation, AttributeSet attributeSet, int i, boolean needCopyLink, boolean needAddDesktop) {
        super(context, attributeSet, i);
        this.orientation = orientation;
        this.needCopyLink = needCopyLink;
        this.needAddDesktop = needAddDesktop;
        // Inflating with this as root attaches the layout to the panel and returns the panel
        // itself, so the lookup below searches the whole inflated tree.
        View inflate = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        View findViewById = inflate.findViewById(com.tencent.dorlevel.R.id.list);
        // If the layout has no RecyclerView with id list, either the cast throws or list is null
        // and the next call fails.
        this.list = (RecyclerView) findViewById;
        this.list.setLayoutManager(getLayout());
        this.list.setAdapter(getAdapter());
        // Runs last, so subclasses see list with its manager and adapter already attached.
        initialize(inflate);
    }

    protected final List<DATA> getData() {
        return this.data;
    }

    protected final void setData(List<DATA> list) {
        this.data = list;
    }

    protected final RecyclerView.LayoutManager getLayout() {
        Lazy lazy = this.layout$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (RecyclerView.LayoutManager) lazy.getValue();
    }

    protected final ADAPTER getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (ADAPTER) lazy.getValue();
    }

    // Deselects the previous item, selects the new one and scrolls to it.
    public final void setCurrentSelectedIndex(int i) {
        RecyclerView.ViewHolder viewHolder;
        RecyclerView.ViewHolder viewHolder2;
        // Looks up the holder of the old selection; a row that is not currently laid out yields
        // null.
        RecyclerView.ViewHolder findViewHolderForLayoutPosition = this.list.findViewHolderForLayoutPosition(this.currentSelectedIndex);
        if (!(findViewHolderForLayoutPosition instanceof RecyclerView.ViewHolder)) {
            findViewHolderForLayoutPosition = null;
        }
        viewHolder = findViewHolderForLayoutPosition;
        List<DATA> dataList = dataList();
        if (dataList != null) {
            // getOrNull returns null for -1 or any out-of-range index, so no item is touched in
            // that case.
            SelectableItem selectableItem = (SelectableItem) CollectionsKt.getOrNull(dataList, this.currentSelectedIndex);
            if (selectableItem != null) {
                selectableItem.setSelected(false);
            }
        }
        if (viewHolder != null) {
            setSelectState((VH) viewHolder, false);
        } else {
            // The old row is not on screen, so the adapter is asked to rebind it instead of
            // updating a holder directly.
            getAdapter().notifyItemChanged(this.currentSelectedIndex);
        }
        // For example, moving from 2 to 5 clears item 2's flag and updates holder 2 or rebinds it.
        // It then sets item 5's flag, updates holder 5 if it is laid out, and scrolls to 5.
        this.currentSelectedIndex = i;
        findViewHolderForLayoutPosition = this.list.findViewHolderForLayoutPosition(this.currentSelectedIndex);
        if (!(findViewHolderForLayoutPosition instanceof RecyclerView.ViewHolder)) {
            findViewHolderForLayoutPosition = null;
        }
        viewHolder2 = findViewHolderForLayoutPosition;
        dataList = dataList();
        if (dataList != null) {
            SelectableItem orNull = (SelectableItem) CollectionsKt.getOrNull(dataList, this.currentSelectedIndex);
            if (orNull != null) {
                orNull.setSelected(true);
            }
        }
        // A new row that is not laid out gets no notify here; only its data item's flag changes.
        if (viewHolder2 != null) {
            setSelectState((VH) viewHolder2, true);
        }
        // Passing -1 clears the selection without scrolling.
        if (this.currentSelectedIndex <= -1) {
            return;
        }
        this.list.scrollToPosition(this.currentSelectedIndex);
        getLayoutManager().scrollToPosition(this.currentSelectedIndex);
    }

    public final void setDataList(List<DATA> list) {
        // areEqual compares with equals, so a list with the same elements skips the refresh. A
        // list changed in place and passed again also skips it.
        if (!Intrinsics.areEqual(this.data, list)) {
            this.data = list;
            onDataListSet(this.data);
        }
    }

    // Subclasses update the holder's look for the selected state.
    protected void setSelectState(VH viewHolder, boolean z) {
    }

    /**
     * Reads the data field directly, not the overridable dataList that setCurrentSelectedIndex
     * uses.
     */
    protected final DATA getCurrentData() {
        List<DATA> list = this.data;
        return list != null ? (DATA) CollectionsKt.getOrNull(list, this.currentSelectedIndex) : null;
    }

    /**
     * getRootLayoutResId runs only once; the boxed Integer from the delegate is unboxed here.
     */
    private final int getLayoutResId() {
        Lazy lazy = this.layoutResId$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return ((Number) lazy.getValue()).intValue();
    }

    /**
     * setCurrentSelectedIndex sets and clears the selected flags on the items this returns;
     * override it to point at a different list.
     */
    protected List<DATA> dataList() {
        return this.data;
    }

    /**
     * By default every row is rebound after a new list is set.
     */
    protected void onDataListSet(List<DATA> list) {
        getAdapter().notifyDataSetChanged();
    }

    // Sets the panel's title; a layout without a title view (id title) shows none.
    public final void setTitle(int stringRes) {
        // Searches this panel's inflated layout.
        View title = findViewById(com.tencent.dorlevel.R.id.title);
        if (title instanceof TextView) {
            ((TextView) title).setText(stringRes);
        }
    }
}
