package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.qq.taf.O000000o.O0000Oo0;
import com.squareup.wire.O00000o0_2;

/**
 * Always returns null; used when no specific converter fits the input.
 */
class EmptyJCEConverter implements JCEConverter<O00000o0_2, O0000Oo0>{

    @Override
    public O0000Oo0 convert(O00000o0_2 from) {
        return null;
    }
}
