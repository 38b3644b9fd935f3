/*
 * Shows a full-screen dialog for editing one text field of a floating form, checks the entered
 * text and reports the result to an IFormInputListener. showInputDialog builds the dialog on first
 * use from the listener's context, then loads the text, hint and length limit for the given text
 * area id, looked up against the AdFormInfo set through updateAdInfo. Confirm, cancel, a tap on
 * the blank area and the keyboard closing all end in doDialogDismiss, which hides the keyboard,
 * detaches the keyboard listener, dismisses the dialog and clears the text. onPageOut also drops
 * the dialog, so the next show rebuilds it.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.toast.ToastUtil;
import com.tencent.qqlive.utils.AppUIUtils;

/**
 * 输入框弹窗辅助类
 */
class FloatFormInputDialogHelper implements SoftKeyboardHelper.SoftKeyboardStateListener {
    private static final String TAG = "FloatFormInputDialogHelper";
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];
    /**
     * Padding in pixels added to all four sides of the confirm button's touch area.
     */
    private static final int W20 = AppUIUtils.getDimen(R.dimen.w20);

    private SoftKeyboardHelper mSoftKeyboardHelper;
    private Dialog mInputDialog;
    private View mRootView;
    private EditText mContentEdit;
    private final IFormInputListener mInputCallBack;
    /**
     * Id of the field being edited. It is set on each show, used to look up the hint, limit and
     * validation rules, and passed back in onConfirm.
     */
    private int mTextAreaId;

    private AdFormInfo mAdFormInfo;

    public interface IFormInputListener {
        Context getDialogContext();

        void onConfirm(int textAreaId, String inputContent);

        void onCancel();

        void onSoftKeyboardOpened();

        void onSoftKeyboardClosed();
    }

    FloatFormInputDialogHelper(IFormInputListener callBack) {
        mInputCallBack = callBack;
    }

    /**
     * When context is null this returns without creating anything, so mInputDialog stays null;
     * showInputDialog checks for that after calling it.
     */
    private void init(Context context) {
        if (context == null) {
            return;
        }
        mInputDialog = new Dialog(context, R.style.FloatFormInputStyle);
        mRootView = View.inflate(context, R.layout.float_form_input_layout, null);
        // The root view fills the window, so a tap that no child consumes lands here and closes
        // the dialog as a cancel.
        mRootView.setOnClickListener(mEmptyAreaClick);
        mInputDialog.setContentView(mRootView);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.setOnCancelListener(mCancelClick);
        // On Android, setOnClickListener marks the view clickable even when the listener is null,
        // so taps on the bar are consumed there and do not reach the root's empty-area handler.
        mInputDialog.findViewById(R.id.config_bar).setOnClickListener(null);
        mContentEdit = mInputDialog.findViewById(R.id.float_form_input_edittext);
        mContentEdit.requestFocus();

        final Button confirmBtn = mInputDialog.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(mConfirmClick);
        AppUIUtils.expandTouchAreaAdvanced(confirmBtn, W20, W20, W20, W20);
        Window dialogWindow = mInputDialog.getWindow();
        if (dialogWindow != null) {
            //撑满弹窗
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            // ADJUST_RESIZE shrinks the window above the soft keyboard, so the input bar stays
            // visible while typing.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    void showInputDialog(int textAreaId, String inputContent) {
        if (mInputCallBack == null || mInputCallBack.getDialogContext() == null) {
            QAdLog.e(TAG, "showInputDialog error, mInputCallBack.getDialogContext() is null.");
            return;
        }

        final String safeInputContent = QADUtil.getSafeString(inputContent);
        mTextAreaId = textAreaId;

        // The dialog is built lazily and only once, until onPageOut clears it.
        if (mInputDialog == null) {
            init(mInputCallBack.getDialogContext());
        }

        if (mInputDialog == null) {
            QAdLog.e(TAG, "showInputDialog error, InputDialog is null.");
            return;
        }

        if (mContentEdit != null) {
            final String hint = FloatFormDataHelper.getKeyBoardHint(mAdFormInfo, mTextAreaId);
            final int maxLength = FloatFormDataHelper.getMaxLength(mAdFormInfo, mTextAreaId);

            int length = safeInputContent.length();
            mContentEdit.setHint(hint);
            // Filters are cleared before setText, so a LengthFilter left from another field cannot
            // cut the new content short.
            mContentEdit.setFilters(NO_FILTERS);
            mContentEdit.setText(safeInputContent);
            // The limit is set after the text, so it governs further typing; the cursor goes to
            // the end but never past the limit, e.g. 3 characters with maxLength 5 puts it at 3.
            if (maxLength > 0) {
                mContentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                //光标置于指定位置
                mContentEdit.setSelection(Math.min(length, maxLength));
            } else {
                //不设置限制
                mContentEdit.setFilters(NO_FILTERS);
                //光标置于指定位置
                mContentEdit.setSelection(length);
            }
        }

        // The helper is created once. The listener is added on every show because doDialogDismiss
        // removes it.
        if (mSoftKeyboardHelper == null) {
            mSoftKeyboardHelper = new SoftKeyboardHelper(mRootView);
            mSoftKeyboardHelper.addSoftKeyboardStateListener(mRootView, this);
        } else {
            mSoftKeyboardHelper.addSoftKeyboardStateListener(mRootView, this);
        }

        QAdLog.d(TAG, "showInputDialog");
        QADUtil.showDialog(mInputDialog);
    }

    //控制dialog消失
    private void doDialogDismiss() {
        if (mInputDialog == null) {
            return;
        }
        //隐藏输入键盘
        hideKeyBoard();
        if (mSoftKeyboardHelper != null) {
            mSoftKeyboardHelper.removeSoftKeyboardStateListener();
        }
        QAdLog.d(TAG, "doDialogDismiss");
        QADUtil.dismissDialog(mInputDialog);
        clearText();
    }

    /**
     * Nulling the dialog makes the next showInputDialog call init again with the listener's
     * current context.
     */
    void onPageOut() {
        doDialogDismiss();
        //销毁dialog
        mInputDialog = null;
    }

    private void clearText() {
        if (null != mContentEdit) {
            mContentEdit.setText("");
        }
    }

    //隐藏键盘
    private void hideKeyBoard() {
        if (mInputDialog == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)
                mInputDialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the edit text's window token, so it needs the view to be
        // attached.
        if (null != imm && null != mContentEdit) {
            imm.hideSoftInputFromWindow(mContentEdit.getWindowToken(), 0);
        }
    }

    //点击确认按钮
    private final View.OnClickListener mConfirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mInputCallBack != null && mContentEdit != null) {
                //校验
                final String inputContent = mContentEdit.getText().toString();
                // Invalid input shows the field's error hint and leaves the dialog open without
                // calling back.
                if (FloatFormDataHelper.verify(mAdFormInfo, mTextAreaId, inputContent)) {
                    // 输入数据合法
                    doDialogDismiss();
                    mInputCallBack.onConfirm(mTextAreaId, inputContent);
                } else {
                    // 输入有误，提示并不隐藏弹窗
                    ToastUtil.showToastLong(FloatFormDataHelper.getErrorHint(mAdFormInfo, mTextAreaId));
                }
            }
        }
    };

    //弹窗被取消，如点击弹窗外（背景部分）
    private final DialogInterface.OnCancelListener mCancelClick = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            doDialogDismiss();
            if (mInputCallBack != null) {
                mInputCallBack.onCancel();
            }
        }
    };

    //点击输入框空白区域
    private final View.OnClickListener mEmptyAreaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doDialogDismiss();
            if (mInputCallBack != null) {
                mInputCallBack.onCancel();
            }
        }
    };

    /**
     * The keyboard height is ignored; only the event is forwarded.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        if (mInputCallBack != null) {
            mInputCallBack.onSoftKeyboardOpened();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        doDialogDismiss();
        if (mInputCallBack != null) {
            mInputCallBack.onSoftKeyboardClosed();
        }
    }

    /**
     * Read on every show and confirm, so it must be set before the dialog is shown for hints,
     * limits and validation to apply.
     */
    void updateAdInfo(AdFormInfo adFormInfo) {
        mAdFormInfo = adFormInfo;
    }
}
