/*
 * Review states of an application, numbered 0 to 3. 0 is unknown or not applied, 1 is still under
 * review, and 2 and 3 are the approve and reject outcomes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/** 
 *@desc 申请审核状态
 */
public final class ENewDarenApplyStatus implements Serializable {
	private static final long serialVersionUID = 0;
	
	// 未知/未申请
	public static final int _E_APPLY_STATUS_NONE = 0;
	
	// 申请中
	public static final int _E_APPLY_STATUS_UNAUTH = 1;
	
	// 已通过
	public static final int _E_APPLY_STATUS_OK = 2;
	
	// 未通过
	public static final int _E_APPLY_STATUS_FAIL = 3;
}
