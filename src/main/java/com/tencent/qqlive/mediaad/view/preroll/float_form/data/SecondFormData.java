/*
 * Exposes the second entry of an ad form's input field list as IFormData, picked once in the
 * constructor. The entry is taken only when the list holds at least two items, checked by size
 * directly; otherwise every getter returns an empty string, or 0 for max length.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form.data;

import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.ona.protocol.jce.AdFormInputFieldInfo;
import com.tencent.qqlive.qadconfig.util.QADUtil;

public class SecondFormData implements IFormData {
    private AdFormInputFieldInfo mInputInfo;

    public SecondFormData(AdFormInfo formInfo) {
        // A list of exactly one field leaves mInputInfo null, so this object then returns the same
        // values as EmptyFormData.
        if (formInfo != null && formInfo.inputFieldArray != null && formInfo.inputFieldArray.size() > 1) {
            mInputInfo = formInfo.inputFieldArray.get(1);
        }
    }

    @Override
    public String getHint() {
        return mInputInfo != null ? QADUtil.getSafeString(mInputInfo.hint) : "";
    }

    @Override
    public String getKeyBoardHint() {
        return mInputInfo != null ? QADUtil.getSafeString(mInputInfo.keyBoardHint) : "";
    }

    @Override
    public String getErrorHint() {
        return mInputInfo != null ? QADUtil.getSafeString(mInputInfo.errorHint) : "";
    }

    @Override
    public String getRegular() {
        return mInputInfo != null ? QADUtil.getSafeString(mInputInfo.regular) : "";
    }

    @Override
    public String getInputId() {
        return mInputInfo != null ? QADUtil.getSafeString(mInputInfo.inputId) : "";
    }

    @Override
    public int getMaxLength() {
        return mInputInfo != null ? mInputInfo.maxLength : 0;
    }
}
