package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.qq.taf.jce.JceStruct;
import com.squareup.wire.Message;

/**
 * 转换逻辑，负责将pb数据结构的adaction对应转换为jce数据结构
 * @param <FROM> pb数据结构
 * @param <TO> jce数据结构
 */
public interface JCEConverter<FROM extends Message, TO extends JceStruct> {

    /**
     * 负责将pb数据结构转换为jce数据结构
     * @param from pb数据结构
     * @return jce数据结构
     */
    TO convert(FROM from);

}
