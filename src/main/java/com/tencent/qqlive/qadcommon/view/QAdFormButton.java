/*
 * Styles a platform Button for forms: every constructor calls initView, which sets the background
 * drawable, the title colour from resources and a 16 dp text size.
 */
package com.tencent.qqlive.qadcommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.tencent.qqlive.qadcore.R;

@SuppressLint("AppCompatCustomView")
public class QAdFormButton extends Button {
    public QAdFormButton(Context context) {
        super(context);
        initView();
    }

    public QAdFormButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QAdFormButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.qad_form_button_bg);
        setTextColor(getResources().getColor(R.color.qad_form_button_title_color));
        // The DIP unit scales the 16 by screen density only, not by the user's font size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }
}
