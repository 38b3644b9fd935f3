/*
 * Shows JavaScript alert, confirm, prompt and before-unload requests from an X5 WebView as native
 * AlertDialogs, and writes console messages to the debug log. Each dialog handler first checks
 * that the view's context is an Activity that is not finishing and, for a QCWebView, that the view
 * is not paused; if not, it cancels the JS result at once. Only one dialog is held, and a new
 * request dismisses a visible earlier one before building its own. The shared userResponded flag
 * ties the click, cancel and dismiss listeners together, so a dismissal cancels only a result that
 * no button or cancel has already answered.
 */
package com.tencent.vas.component.webview.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.util.DpUtils;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vas.component.webview.ResourceIds.StringIds;
import com.tencent.vas.component.webview.WebViewLogger;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.net.MalformedURLException;
import java.net.URL;

public class JsDialogChromeClient extends WebChromeClient {
    /**
     * The dialog shown most recently by any of the four handlers; each request replaces it, and
     * dismissDialog cancels it.
     */
    private AlertDialog dialog;
    // Set once the JS result has been answered, so dismissing the dialog does not cancel it again
    private boolean userResponded = false;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        try {
            String log = "";
            StringBuilder builder;
            if (consoleMessage.messageLevel() != null) {
                builder = StringOptimizer.obtainStringBuilder().append(log).append("messageLevel=").append(consoleMessage.messageLevel().toString());
                StringOptimizer.recycleStringBuilder(builder);
                log = builder.toString();
            }
            if (consoleMessage.sourceId() != null) {
                builder = StringOptimizer.obtainStringBuilder().append(log).append(", sourceId=").append(consoleMessage.sourceId());
                StringOptimizer.recycleStringBuilder(builder);
                log = builder.toString();
            }
            if (consoleMessage.lineNumber() != 0) {
                builder = StringOptimizer.obtainStringBuilder().append(log).append(", lineNumber=").append(consoleMessage.lineNumber());
                StringOptimizer.recycleStringBuilder(builder);
                log = builder.toString();
            }
            if (consoleMessage.message() != null) {
                builder = StringOptimizer.obtainStringBuilder().append(log).append(", message=").append(consoleMessage.message());
                StringOptimizer.recycleStringBuilder(builder);
                log = builder.toString();
            }
            builder = StringOptimizer.obtainStringBuilder().append("QCWebChromeClient onConsoleMessage:").append(log);
            StringOptimizer.recycleStringBuilder(builder);
            WebViewLogger.debug("WEBVIEWCHECK", builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            WebViewLogger.info("WEBVIEWCHECK", e.getMessage());
        }
        return false;
    }

    /**
     * Returns true in both branches, signalling that the request is handled here: the result is
     * either answered through the dialog or cancelled below.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        final Context context = view.getContext();
        // A dialog needs a live Activity window, and a paused QCWebView is treated like a
        // finishing Activity. Views that are not a QCWebView skip the pause check.
        if (context instanceof Activity && !((Activity) context).isFinishing() && (!(view instanceof QCWebView) || !((QCWebView) view).isPaused())) {
            // Dismissing the earlier dialog fires its dismiss listener, which cancels that
            // dialog's result if nothing answered it. An unanswered earlier call is thus cancelled
            // rather than left pending.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.userResponded = false;
            }
            // An alert has only an OK button, so closing it with the back key goes through the
            // cancel listener instead.
            this.dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(StringIds.button_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                    JsDialogChromeClient.this.userResponded = true;
                }
            }).create();
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                    JsDialogChromeClient.this.userResponded = true;
                }
            });
            // Covers dismissals that were neither a button click nor a cancel, such as the dismiss
            // caused by a newer request; without it the JS result would never be settled.
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    if (!JsDialogChromeClient.this.userResponded) {
                        result.cancel();
                        JsDialogChromeClient.this.userResponded = false;
                    }
                }
            });
            // Reset just before showing, because listeners of an earlier dialog may have left the
            // shared flag true.
            this.userResponded = false;
            this.dialog.show();
            return true;
        }
        // With no usable window, cancel so the script's alert call returns instead of waiting.
        result.cancel();
        return true;
    }

    /**
     * Same flow as onJsAlert with a Cancel button added: OK confirms, while Cancel, the back key
     * and an unanswered dismissal all cancel.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        final Context context = view.getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing() && (!(view instanceof QCWebView) || !((QCWebView) view).isPaused())) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.userResponded = false;
            }
            this.dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(StringIds.button_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                    JsDialogChromeClient.this.userResponded = true;
                }
            }).setNegativeButton(StringIds.button_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                    JsDialogChromeClient.this.userResponded = true;
                }
            }).create();
            this.dialog.setTitle(extractHost(url));
            this.dialog.setMessage(message);
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                    JsDialogChromeClient.this.userResponded = true;
                }
            });
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    if (!JsDialogChromeClient.this.userResponded) {
                        result.cancel();
                        JsDialogChromeClient.this.userResponded = false;
                    }
                }
            });
            this.userResponded = false;
            this.dialog.show();
            return true;
        }
        result.cancel();
        return true;
    }

    /**
     * Builds its own content view instead of using a plain message: the prompt text sits above a
     * text field prefilled with defaultValue.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        final Context context = view.getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing() && (!(view instanceof QCWebView) || !((QCWebView) view).isPaused())) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.userResponded = false;
            }
            AlertDialog.Builder promptBuilder = new AlertDialog.Builder(context);
            LinearLayout promptContainer = new LinearLayout(context);
            // 1 is LinearLayout.VERTICAL, so the text sits above the field, and gravity 1 centres
            // them horizontally. The -1 and -2 in the layout params are MATCH_PARENT and
            // WRAP_CONTENT.
            promptContainer.setOrientation(1);
            promptContainer.setGravity(1);
            final EditText promptEditView = new EditText(context);
            TextView promptTitleView = new TextView(context);
            promptTitleView.setTextColor(-16777216);
            promptTitleView.setText(message);
            promptContainer.addView(promptTitleView, new LinearLayout.LayoutParams(-1, -2));
            promptEditView.getPaint().setFakeBoldText(true);
            promptEditView.setInputType(1);
            // Select-all on focus lets typing replace the default value in one step.
            promptEditView.setSelectAllOnFocus(true);
            promptEditView.setHorizontallyScrolling(true);
            promptEditView.setText(defaultValue);
            LinearLayout.LayoutParams fillWrapLp = new LinearLayout.LayoutParams(-1, -2);
            // A top margin of 6 dp, converted to pixels for the screen density, separates the
            // field from the prompt text.
            fillWrapLp.setMargins(0, DpUtils.dp2px(context, 6.0F), 0, 0);
            promptContainer.addView(promptEditView, fillWrapLp);
            this.dialog = promptBuilder.setPositiveButton(StringIds.button_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Confirms with whatever the field holds when OK is pressed, whether or not
                    // the user edited it.
                    result.confirm(promptEditView.getText().toString());
                    JsDialogChromeClient.this.userResponded = true;
                }
            }).setNegativeButton(StringIds.button_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                    JsDialogChromeClient.this.userResponded = true;
                }
            }).create();
            this.dialog.setTitle(extractHost(url));
            // setView puts the text view and field into the dialog; the message is not also set
            // with setMessage.
            this.dialog.setView(promptContainer);
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                    JsDialogChromeClient.this.userResponded = true;
                }
            });
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    if (!JsDialogChromeClient.this.userResponded) {
                        result.cancel();
                        JsDialogChromeClient.this.userResponded = false;
                    }
                }
            });
            this.userResponded = false;
            this.dialog.show();
            return true;
        }
        result.cancel();
        return true;
    }

    /**
     * Asks whether to leave the page. The leave button confirms, so navigation goes on; the stay
     * button, the back key and an unanswered dismissal cancel, keeping the page.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
        final Context context = view.getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing() && (!(view instanceof QCWebView) || !((QCWebView) view).isPaused())) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.userResponded = false;
            }
            this.dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(StringIds.for_leave, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                    JsDialogChromeClient.this.userResponded = true;
                }
            }).setNegativeButton(StringIds.for_stay, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                    JsDialogChromeClient.this.userResponded = true;
                }
            }).create();
            // The title is a fixed string resource rather than the host used by confirm and
            // prompt.
            this.dialog.setTitle(StringIds.continue_to_leave);
            this.dialog.setMessage(message);
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                    JsDialogChromeClient.this.userResponded = true;
                }
            });
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    if (!JsDialogChromeClient.this.userResponded) {
                        result.cancel();
                        JsDialogChromeClient.this.userResponded = false;
                    }
                }
            });
            this.userResponded = false;
            this.dialog.show();
            return true;
        }
        result.cancel();
        return true;
    }

    /**
     * Uses cancel rather than dismiss, so the cancel listener answers the pending JS result with
     * cancel and marks it responded. Does nothing when no dialog is showing.
     */
    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }

    // Dialog title: the page host, "JavaScript" for data: URLs, or the raw url if it cannot be parsed
    private String extractHost(String url) {
        if (url == null) {
            return null;
        }
        // data: URLs have no host to show, so a fixed label is used.
        if (url.startsWith("data:")) {
            return "JavaScript";
        }
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
