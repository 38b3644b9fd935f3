/*
 * Kinds of application submitted: 0 is none or abnormal, 1 is new, 2 is modify, and 3 is the AUTH
 * kind.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/** 
*@desc 本次申请类型
*/

public final class EApplyType implements Serializable {
	private static final long serialVersionUID = 0;

	// 无，异常
	public static final int _E_APPLY_TYPE_NONE = 0;
	
	// 新申请
	public static final int _E_APPLY_TYPE_NEW = 1;
	
	// 修改申请
	public static final int _E_APPLY_TYPE_MODIFY = 2;
	
	public static final int _E_APPLY_TYPE_AUTH = 3;
}
