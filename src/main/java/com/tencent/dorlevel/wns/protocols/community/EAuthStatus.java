/*
 * Review states for an authentication application. 0 means unknown or never applied, and 4 means
 * not submitted. OK (2) and FAIL (3) are the two decided outcomes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 申请审核状态
 */
public final class EAuthStatus implements Serializable {
    private static final long serialVersionUID = 0;

    // 未知/未申请
    public static final int _E_AUTH_STATUS_NONE = 0;

    // 未认证
    public static final int _E_AUTH_STATUS_UNAUTH = 1;
    
    // 已认证
    public static final int _E_AUTH_STATUS_OK = 2;
    
    // 认证失败
    public static final int _E_AUTH_STATUS_FAIL = 3;
    
    // 未提交
    public static final int _E_AUTH_STATUS_UNSUBMIT = 4;
}
