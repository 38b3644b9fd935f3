/*
 * Fallback converter that ignores its input message and always yields a null JCE structure.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.qq.taf.jce.JceStruct;
import com.squareup.wire.Message;

class EmptyJCEConverter implements JCEConverter<Message, JceStruct>{

    @Override
    public JceStruct convert(Message from) {
        return null;
    }
}
