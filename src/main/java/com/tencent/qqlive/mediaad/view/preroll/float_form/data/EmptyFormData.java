/*
 * Implements IFormData for no input field: every text getter returns an empty string and
 * getMaxLength returns 0, the same values FirstFormData and SecondFormData return when they hold
 * no field.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form.data;

public class EmptyFormData implements IFormData {

    public EmptyFormData() {

    }

    @Override
    public String getHint() {
        return "";
    }

    @Override
    public String getKeyBoardHint() {
        return "";
    }

    @Override
    public String getErrorHint() {
        return "";
    }

    @Override
    public String getRegular() {
        return "";
    }

    @Override
    public String getInputId() {
        return "";
    }

    @Override
    public int getMaxLength() {
        return 0;
    }
}
