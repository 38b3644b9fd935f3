package com.tencent.dorlevel.hybrid.titlebar;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.hybrid.ui.HybridBaseTitleBar;
import com.tencent.hybrid.util.ImmersiveUtils;
import com.tencent.dorlevel.R;


public class BoodoHybridDebugTitleBar extends HybridBaseTitleBar implements View.OnClickListener {
    public static final String TAG = "BoodoHybridDebugTitleBar";
    public static final Companion Companion = new Companion();
    private Intent params;
    private TextView rightView;
    private EditText urlEditor;

    @Override
    public void init(Activity activity, Intent intent, View.OnClickListener onClickListener) {
        super.init(activity, intent, onClickListener);
        this.titleBar = LayoutInflater.from(activity).inflate(R.layout.browser_title_bar_debug, null);
        this.urlEditor = (EditText) this.titleBar.findViewById(R.id.urlEditor);
        this.rightView = (TextView) this.titleBar.findViewById(R.id.rightText);
        TextView textView = this.rightView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        EditText editText = this.urlEditor;
        if (editText != null) {
            CharSequence stringExtra = intent.getStringExtra("url");
            if (stringExtra != null) {
                editText.setText(stringExtra);
            } else {
                editText.setText("");
            }
        }
        this.params = intent;
        View view = this.titleBar;
        if (ImmersiveUtils.getImmersiveMode() == 1) {
            view.setPadding(view.getPaddingLeft(), ImmersiveUtils.getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @Override
    public int getTitleBarHeight() {
        Activity activity = this.activity;
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.normal_title_height);
        return ImmersiveUtils.getImmersiveMode() == 1 ? ImmersiveUtils.getStatusBarHeight(this.activity) + dimensionPixelSize : dimensionPixelSize;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightText:
                onRightTextClick();
                return;
            default:
                return;
        }
    }

    public void onRightTextClick() {
        Intent intent = this.params;
        if (intent != null) {
            switch (intent.getIntExtra("type", 0)) {
                case 0:
                    EditText editText = this.urlEditor;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            String url = text.toString();
                            if (url != null) {
                                this.hybridView.loadUrl(url);
                                return;
                            }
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

    public BoodoHybridDebugTitleBar(int type) {
        super(type);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
