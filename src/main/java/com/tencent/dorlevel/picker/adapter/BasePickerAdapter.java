package com.tencent.dorlevel.picker.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0010!\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0005\b&\u0018\0*\u0004\b\0\u0010\u0001*\b\b\u0001\u0010\u0002*\u00020\u00032\b\u0012\u0004\u0012\u0002H\u00020\u0004:\u0001\"B\u001b\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\b\u00a2\u0006\u0002\u0010\tJ\u0013\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00028\0\u00a2\u0006\u0002\u0010\u001bJ\u0014\u0010\u0018\u001a\u00020\u00192\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\bJ\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00028\u00000\bJ\u0010\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u001eH\u0016J\u0013\u0010 \u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00028\0\u00a2\u0006\u0002\u0010\u001bJ\u0014\u0010 \u001a\u00020\u00192\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\bJ\u0014\u0010!\u001a\u00020\u00192\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00028\u00000\bR\u0014\u0010\u0005\u001a\u00020\u0006X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u001a\u0010\f\u001a\b\u0012\u0004\u0012\u00028\u00000\rX\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\"\u0010\u0010\u001a\n\u0012\u0004\u0012\u00028\0\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0016\u001a\b\u0012\u0004\u0012\u00028\u00000\rX\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u000f\u00a8\u0006#", d2 = {"Lcom/tencent/dorlevel/picker/adapter/BasePickerAdapter;", "T", "VH", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "context", "Landroid/content/Context;", "list", "", "(Landroid/content/Context;Ljava/util/List;)V", "getContext", "()Landroid/content/Context;", "dataSet", "", "getDataSet", "()Ljava/util/List;", "onSelectStateChangedListener", "Lcom/tencent/dorlevel/picker/adapter/BasePickerAdapter$OnSelectStateChangedListener;", "getOnSelectStateChangedListener", "()Lcom/tencent/dorlevel/picker/adapter/BasePickerAdapter$OnSelectStateChangedListener;", "setOnSelectStateChangedListener", "(Lcom/tencent/dorlevel/picker/adapter/BasePickerAdapter$OnSelectStateChangedListener;)V", "selections", "getSelections", "add", "", "item", "(Ljava/lang/Object;)V", "getSelectionList", "posData2List", "", "position", "set", "updateSelections", "OnSelectStateChangedListener", "app_release"})
public abstract class BasePickerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context context;
    private final List<T> dataSet = (List) new ArrayList<>();
    private final List<T> selections = (List) new ArrayList<>();
    private OnSelectStateChangedListener<? super T> onSelectStateChangedListener;

    public BasePickerAdapter(Context context, List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        this.dataSet.addAll((Collection) list);
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\bf\u0018\0*\u0006\b\u0002\u0010\u0001 \u00002\u00020\u0002J\u001d\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00028\u00022\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a2\u0006\u0002\u0010\b\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/picker/adapter/BasePickerAdapter$OnSelectStateChangedListener;", "T", "", "onSelectStateChanged", "", "item", "state", "", "(Ljava/lang/Object;Z)V", "app_release"})
    public interface OnSelectStateChangedListener<T> {
        void onSelectStateChanged(T item, boolean state);
    }

    protected final Context getContext() {
        return this.context;
    }

    public final OnSelectStateChangedListener<T> getOnSelectStateChangedListener() {
        return (OnSelectStateChangedListener<T>) this.onSelectStateChangedListener;
    }

    public final void setOnSelectStateChangedListener(OnSelectStateChangedListener<? super T> onSelectStateChangedListener) {
        this.onSelectStateChangedListener = onSelectStateChangedListener;
    }

    protected final List<T> getDataSet() {
        return this.dataSet;
    }

    protected final List<T> getSelections() {
        return this.selections;
    }

    public final void add(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.dataSet.addAll((Collection) list);
        notifyDataSetChanged();
    }

    public final void add(T item) {
        this.dataSet.add(item);
        notifyDataSetChanged();
    }

    public final void set(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.dataSet.clear();
        this.dataSet.addAll((Collection) list);
        notifyDataSetChanged();
    }

    public final void set(T item) {
        this.dataSet.clear();
        this.dataSet.add(item);
        notifyDataSetChanged();
    }

    public final void updateSelections(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "selections");
        this.selections.removeAll((Collection) list);
        List<T> dataSet = this.dataSet;
        for (int i = 0, length = dataSet.size(); i < length; i++) {
            T item = dataSet.get(i);
            int indexOf = list.indexOf(item);
            // Refresh items that are newly selected or were deselected; payload is the 1-based selection order
            if (indexOf >= 0 || this.selections.contains(item)) {
                notifyItemChanged(posData2List(i), Integer.valueOf(indexOf + 1));
            }
        }
        this.selections.clear();
        this.selections.addAll((Collection) list);
    }

    public int posData2List(int i) {
        return i;
    }

    public final List<T> getSelectionList() {
        return this.selections;
    }
}
