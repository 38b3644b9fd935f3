package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdFormInputFieldInfo extends JceStruct {
    public String inputId = "";
    public String hint = "";
    public String errorHint = "";
    public String keyBoardHint = "";
    public int maxLength = 0;
    public String regular = "";

    public AdFormInputFieldInfo() {
    }

    public AdFormInputFieldInfo(String inputId, String hint, String errorHint, String keyBoardHint, int maxLength, String regular) {
        this.inputId = inputId;
        this.hint = hint;
        this.errorHint = errorHint;
        this.keyBoardHint = keyBoardHint;
        this.maxLength = maxLength;
        this.regular = regular;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (inputId != null) {
            os.write(inputId, 0);
        }
        if (hint != null) {
            os.write(hint, 1);
        }
        if (errorHint != null) {
            os.write(errorHint, 2);
        }
        if (keyBoardHint != null) {
            os.write(keyBoardHint, 3);
        }
        os.write(maxLength, 4);
        if (regular != null) {
            os.write(regular, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        inputId = is.readString(0, false);
        hint = is.readString(1, false);
        errorHint = is.readString(2, false);
        keyBoardHint = is.readString(3, false);
        maxLength = is.read(maxLength, 4, false);
        regular = is.readString(5, false);
    }
}
