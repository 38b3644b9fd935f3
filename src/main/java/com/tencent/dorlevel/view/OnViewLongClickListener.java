package com.tencent.dorlevel.view;

import android.view.View;

import com.tencent.dorlevel.view.data.BaseData;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0015\n\0\bf\u0018\u00002\u00020\u0001J(\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\f", d2 = {"Lcom/tencent/dorlevel/view/OnViewLongClickListener;", "", "onLongClickListener", "", "v", "Landroid/view/View;", "data", "Lcom/tencent/dorlevel/view/data/BaseData;", "position", "", "location", "", "app_release"})
public interface OnViewLongClickListener {
    void onLongClickListener(View view, BaseData baseData, int position, int[] location);
}
