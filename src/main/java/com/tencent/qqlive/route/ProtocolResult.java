/*
 * Holds the decoded head of a network response as a generic JCE structure.
 */
package com.tencent.qqlive.route;

import com.qq.taf.jce.JceStruct;

/**
 * 网络请求返回的结果
 */
public class ProtocolResult {

    public JceStruct responseHead; //JCE格式的返回"head"的解析内容
}
