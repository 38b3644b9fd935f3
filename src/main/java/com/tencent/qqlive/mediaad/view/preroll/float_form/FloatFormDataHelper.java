/*
 * Builds a per-field IFormData from AdFormInfo for text area 1 or 2 and reads field settings from
 * it. Any other id falls back to one shared empty instance. Every lookup creates a new IFormData,
 * so results always reflect the info passed in. It also validates input against the field's
 * pattern and length limit, and chooses the button title for the normal or submitted state.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.mediaad.view.preroll.float_form.data.EmptyFormData;
import com.tencent.qqlive.mediaad.view.preroll.float_form.data.FirstFormData;
import com.tencent.qqlive.mediaad.view.preroll.float_form.data.IFormData;
import com.tencent.qqlive.mediaad.view.preroll.float_form.data.SecondFormData;
import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.util.regex.Pattern;

/**
 * 负责
 * 1. 表单子数据的创建
 * 2. 根据表单子数据的信息 以及 当前的状态，来决定 UI 显示
 */
class FloatFormDataHelper {

    static final int FIRST_TEXT_AREA_ID = 1;
    static final int SECOND_TEXT_AREA_ID = 2;

    /**
     * Button 区域的不同状态
     */
    static final int STATE_NORMAL = 1;
    static final int STATE_SUBMITTED = 2;

    private static final IFormData EMPTY_FORM_DATA = new EmptyFormData();

    static String getHint(AdFormInfo info,  int textAreaId) {
        return newFormData(info, textAreaId).getHint();
    }

    static String getErrorHint(AdFormInfo info, int textAreaId) {
        return newFormData(info, textAreaId).getErrorHint();
    }

    static String getKeyBoardHint(AdFormInfo info, int textAreaId) {
        return newFormData(info, textAreaId).getKeyBoardHint();
    }

    static String getInputId(AdFormInfo info, int textAreaId) {
        return newFormData(info, textAreaId).getInputId();
    }

    static int getMaxLength(AdFormInfo info, int textAreaId) {
        return newFormData(info, textAreaId).getMaxLength();
    }

    /**
     * Null or empty input fails before any form data is built. For example, with maxLength 11 and
     * no pattern, "12345678901" passes, while a 12-character string fails.
     */
    static boolean verify(AdFormInfo info, int textAreaId, String inputTxt) {
        if (TextUtils.isEmpty(inputTxt)) {
            return false;
        }
        String regular = newFormData(info, textAreaId).getRegular();
        int maxLength = newFormData(info, textAreaId).getMaxLength();
        return verifyRegular(regular, inputTxt) && verifyMaxLength(maxLength, inputTxt);
    }

    /**
     * @param adFormInfo 广告信息
     * @param state Button 当前状态
     */
    static String getSummitButtonTitle(AdFormInfo adFormInfo, int state) {
        if (adFormInfo == null) {
            return "";
        }
        String title = "";
        switch (state) {
            case STATE_NORMAL: {
                title = QADUtil.getSafeString(adFormInfo.buttonTitle);
                break;
            }
            case STATE_SUBMITTED: {
                title = QADUtil.getSafeString(adFormInfo.buttonSubmittedTitle);
                break;
            }
        }
        return title;
    }

    private static boolean verifyRegular(String regex, @NonNull String inputTxt) {
        // An empty pattern accepts anything. Pattern.matches must match the whole input, not just
        // part of it.
        return TextUtils.isEmpty(regex) || Pattern.matches(regex, inputTxt);
    }

    private static boolean verifyMaxLength(int maxLength, @NonNull String inputTxt) {
        // A limit of zero or less means no limit. Length counts UTF-16 chars.
        return maxLength <= 0 || inputTxt.length() <= maxLength;
    }

    private static IFormData newFormData(AdFormInfo info, int textAreaId) {
        switch (textAreaId) {
            case FIRST_TEXT_AREA_ID: {
                return new FirstFormData(info);
            }
            case SECOND_TEXT_AREA_ID: {
                return new SecondFormData(info);
            }
            default: {
                // Unknown ids share one EmptyFormData instead of allocating a new one.
                return EMPTY_FORM_DATA;
            }
        }
    }
}
