// Stand-in for DoKit's title bar (debug tool kit, not served in this generation): a bar whose right button
// (a close word) calls the listener's onRightClick.
package com.didichuxing.doraemonkit.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class HomeTitleBar extends FrameLayout {

    public interface OnTitleBarClickListener {
        void onRightClick();
    }

    private OnTitleBarClickListener listener;

    public HomeTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView right = new TextView(context);
        right.setText("Close");
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }
}
