package com.tencent.dorlevel.hybrid.titlebar;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.hybrid.ui.HybridBaseTitleBar;
import com.tencent.hybrid.utils.ImmersiveUtils;
import com.tencent.dorlevel.R;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\0 \u00172\u00020\u00012\u00020\u0002:\u0001\u0017B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\f\u001a\u00020\u0004H\u0016J \u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u0002H\u0016J\u0010\u0010\u0013\u001a\u00020\u000e2\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u000eH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/tencent/dorlevel/hybrid/titlebar/BoodoHybridDebugTitleBar;",
        "Lcom/tencent/hybrid/ui/HybridBaseTitleBar;", "Landroid/view/View$OnClickListener;", "type", "", "(I)V",
        "params", "Landroid/content/Intent;", "rightView", "Landroid/widget/TextView;", "urlEditor",
        "Landroid/widget/EditText;", "getTitleBarHeight", "init", "", "activity", "Landroid/app/Activity;", "data",
        "clickListener", "onClick", "v", "Landroid/view/View;", "onRightTextClick", "Companion", "app_release"})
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
        view.setPadding(view.getLeft(), ImmersiveUtils.getStatusBarHeight(activity), view.getRight(), view.getBottom());
    }

    @Override
    public int getTitleBarHeight() {
        Activity activity = this.activity;
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.normal_title_height);
        return ImmersiveUtils.isSupporImmersive() == 1 ? ImmersiveUtils.getStatusBarHeight(this.activity) + dimensionPixelSize : dimensionPixelSize;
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/hybrid/titlebar/BoodoHybridDebugTitleBar$Companion;",
            "", "()V", "TAG", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }
    }
}
