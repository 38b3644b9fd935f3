/*
 * Exposes the first entry of an ad form's input field list as IFormData; the entry is picked once,
 * in the constructor. When formInfo is null or QADUtil.isEmpty reports the list empty, no entry is
 * kept and every getter returns an empty string, or 0 for max length.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form.data;

import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.ona.protocol.jce.AdFormInputFieldInfo;
import com.tencent.qqlive.qadconfig.util.QADUtil;

public class FirstFormData implements IFormData {
    private AdFormInputFieldInfo mInputInfo;

    public FirstFormData(AdFormInfo formInfo) {
        if (formInfo != null && !QADUtil.isEmpty(formInfo.inputFieldArray)) {
            mInputInfo = formInfo.inputFieldArray.get(0);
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
        // maxLength is returned as stored, while each string getter goes through
        // QADUtil.getSafeString.
        return mInputInfo != null ? mInputInfo.maxLength : 0;
    }
}
