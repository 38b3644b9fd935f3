package com.tencent.dorlevel.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.AccountManager;

import kotlin.Unit;

/**
 * Asks the user to sign in with QQ or WeChat and reports the outcome to its LoginCallback.
 * Type 1 offers QQ only. Only one login dialog is shown at a time (see canShow).
 */
public class LoginDialog extends Dialog {

    /**
     * The dialog calls onSuccess/onFailure/onCancel; callers override whichever names they use
     * (onLoginSuccess, onLoginFailure or onLoginFail, onLoginCancel), which these lead to.
     */
    public interface LoginCallback {
        default void onSuccess() {
            onLoginSuccess();
        }

        default void onFailure() {
            onLoginFailure();
        }

        default void onCancel() {
            onLoginCancel();
        }

        default void onLoginSuccess() {
        }

        default void onLoginFailure() {
            onLoginFail();
        }

        default void onLoginFail() {
        }

        default void onLoginCancel() {
        }
    }

    public interface LoginListener {
        void onLoginSuccess();

        void onLoginCancel();
    }

    private static volatile boolean showing = false;

    private final Context hostContext;
    private final String title;
    private final int type;
    private LoginCallback loginCallback;

    public LoginDialog(Context context, int themeResId) {
        this(context, themeResId, null, 0, 0);
    }

    public LoginDialog(Context context, int themeResId, String title, int type, int from) {
        super(context, themeResId);
        this.hostContext = context;
        this.title = title;
        this.type = type;
    }

    /** False while another login dialog is on screen. */
    public static boolean canShow() {
        return !showing;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(getContext());
        tip.setId(R.id.login_tip);
        tip.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.login_lead_text) : title);
        root.addView(tip);
        root.addView(button(R.id.login_qq, "QQ", 1));
        if (type != 1) {
            root.addView(button(R.id.login_wechat, "WeChat", 2));
        }
        TextView cancel = new TextView(getContext());
        cancel.setId(R.id.cancel_login);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> cancel());
        root.addView(cancel);
        setContentView(root);
    }

    private TextView button(int id, String text, final int loginType) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setOnClickListener(v -> login(loginType));
        return view;
    }

    /** Result 0 is success and 3 a cancelled login (see AccountManager.LoginCallback); others fail. */
    private void login(int loginType) {
        Activity activity = findActivity(hostContext);
        if (activity == null) {
            return;
        }
        AccountManager.Companion.getAccountManager().login(activity, loginType, helper -> {
            helper.onAuthFinished((result, data) -> {
                LoginCallback callback = loginCallback;
                dismiss();
                if (callback != null) {
                    if (result == 0) {
                        callback.onSuccess();
                    } else if (result == 3) {
                        callback.onCancel();
                    } else {
                        callback.onFailure();
                    }
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void show() {
        showing = true;
        super.show();
    }

    @Override
    public void cancel() {
        if (loginCallback != null) {
            loginCallback.onCancel();
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        showing = false;
        super.dismiss();
    }
}
