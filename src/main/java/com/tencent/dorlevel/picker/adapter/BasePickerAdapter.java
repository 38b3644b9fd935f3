package com.tencent.dorlevel.picker.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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
