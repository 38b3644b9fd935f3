/*
 * Wraps an inflated layout holding an input field and an error label, and forwards text, hint,
 * input-type and length settings to the input field. The error label drives the visual state:
 * setError writes the label and switches the input's background between the normal and error
 * drawables, and isError reads the label back. setEnabled switches between the normal and disabled
 * backgrounds. Each forwarder first checks for a missing child, so calls do nothing if the layout
 * lacks the expected ids.
 */
package com.tencent.qqlive.qadcommon.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qqlive.qadcore.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QAdFormEditText extends FrameLayout {

    /**
     * Looked up once in init; null only if the inflated layout has no view with that id.
     */
    private EditText inputView;
    private TextView errorView;

    public QAdFormEditText(Context context) {
        super(context);
        init(context);
    }

    public QAdFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QAdFormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly under this
     * frame before the two lookups run.
     */
    private void init(Context context) {
        inflate(context, R.layout.qad_view_form_edittext, this);
        inputView = findViewById(R.id.qad_form_input);
        errorView = findViewById(R.id.qad_form_input_error);
    }

    /**
     * Clearing the error also restores the normal background.
     */
    public void reset() {
        setError(null);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (inputView != null) {
            inputView.addTextChangedListener(watcher);
        }
    }

    public void setSingleLine() {
        if (inputView != null) {
            inputView.setSingleLine();
        }
    }

    public void setImeOptions(int imeoption) {
        if (inputView != null) {
            inputView.setImeOptions(imeoption);
        }
    }

    public void setInputType(int inputType) {
        if (inputView != null) {
            inputView.setInputType(inputType);
        }
    }

    /**
     * A positive limit replaces every existing filter with one length filter, e.g. 11 caps input
     * at 11 characters; zero or a negative value removes all filters, including any set elsewhere.
     */
    public void setMaxLength(int maxLength) {
        if (inputView != null) {
            if (maxLength > 0) {
                inputView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            } else {
                inputView.setFilters(new InputFilter[0]);
            }
        }
    }

    public String getText() {
        return inputView == null ? null : inputView.getText().toString();
    }

    public void setText(CharSequence text) {
        if (inputView != null) {
            inputView.setText(text);
        }
    }

    public void setTextSize(float size) {
        if (inputView != null) {
            inputView.setTextSize(size);
        }
    }

    public void setHint(CharSequence hint) {
        if (inputView != null) {
            inputView.setHint(hint);
        }
    }

    public void setHint(int resid) {
        if (inputView != null) {
            inputView.setHint(resid);
        }
    }

    /**
     * Null clears the label and restores the normal background; any non-null text, even an empty
     * string, selects the error background, although isError reports false for that empty text.
     */
    public void setError(CharSequence text) {
        if (errorView != null) {
            errorView.setText(text);
            if (text == null) {
                setBackgroundStatus(BackgroundStatus.NORMAL);
            } else {
                setBackgroundStatus(BackgroundStatus.ERROR);
            }
        }
    }

    /**
     * True only when the label holds at least one character.
     */
    public boolean isError() {
        return errorView != null && errorView.getText().toString().length() > 0;
    }

    /**
     * Enabling always picks the normal background, even while an error text is still shown; the
     * error label itself is left unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (inputView != null) {
            inputView.setEnabled(enabled);
        }

        if (enabled) {
            setBackgroundStatus(BackgroundStatus.NORMAL);
        } else {
            setBackgroundStatus(BackgroundStatus.DISABLE);
        }
    }

    /**
     * Source-only annotation grouping the three background states as int constants for
     * setBackgroundStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BackgroundStatus {
        int NORMAL = 0;
        int ERROR = 1;
        int DISABLE = 2;
    }

    /**
     * Maps each state to its drawable; any other value leaves the background as it is.
     */
    private void setBackgroundStatus(@BackgroundStatus int status) {
        if (inputView != null) {
            switch (status) {
                case BackgroundStatus.NORMAL:
                    inputView.setBackgroundResource(R.drawable.qad_form_edittext_bg_normal);
                    break;
                case BackgroundStatus.ERROR:
                    inputView.setBackgroundResource(R.drawable.qad_form_edittext_bg_error);
                    break;
                case BackgroundStatus.DISABLE:
                    inputView.setBackgroundResource(R.drawable.qad_form_edittext_bg_disable);
                    break;
            }
        }
    }
}
