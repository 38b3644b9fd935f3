package com.tencent.qqlive.mediaad.view.preroll.float_form.data;

/**
 * One input field of the float form.
 */
public interface IFormData {
    String getHint();

    String getKeyBoardHint();

    String getErrorHint();

    String getRegular();

    String getInputId();

    int getMaxLength();
}
