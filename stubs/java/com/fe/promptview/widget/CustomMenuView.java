/*
 * Stand-in for the PromptView library's pop-up menu view (com.fe.promptview, not served by any registry),
 * written from the app's callers (CustomMenuHelper) with only the members they call: one row of text items,
 * a tap on an item reports its position and text to the listener.
 */
package com.fe.promptview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomMenuView extends LinearLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, String content);
    }

    private OnMenuItemClickListener listener;

    public CustomMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xE6333333);
    }

    public void setItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows one item per entry, in order. */
    public void setMContentArray(String[] contents) {
        removeAllViews();
        for (int i = 0; i < contents.length; i++) {
            final int position = i;
            final String content = contents[i] == null ? "" : contents[i];
            TextView item = new TextView(getContext());
            item.setText(content);
            item.setTextColor(0xFFFFFFFF);
            item.setGravity(Gravity.CENTER);
            item.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
            item.setMinHeight((int) (36 * getResources().getDisplayMetrics().density));
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuItemClick(position, content);
                }
            });
            addView(item);
        }
    }
}
