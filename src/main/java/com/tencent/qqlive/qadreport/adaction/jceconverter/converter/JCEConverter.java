package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.qq.taf.O000000o.O0000Oo0;
import com.squareup.wire.O00000o0_2;

/**
 * 转换逻辑，负责将pb数据结构的adaction对应转换为jce数据结构
 * @param <FROM> pb数据结构
 * @param <TO> jce数据结构
 */
public interface JCEConverter<FROM extends O00000o0_2, TO extends O0000Oo0> {

    /**
     * 负责将pb数据结构转换为jce数据结构
     * @param from pb数据结构
     * @return jce数据结构
     */
    TO convert(FROM from);

}
