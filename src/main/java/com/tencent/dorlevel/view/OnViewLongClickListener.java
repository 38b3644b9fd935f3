package com.tencent.dorlevel.view;

import android.view.View;

import com.tencent.dorlevel.view.data.BaseData;


public interface OnViewLongClickListener {
    void onLongClickListener(View view, BaseData baseData, int position, int[] location);
}
