/*
 * Channel an application arrived through. 0 marks an abnormal application for operations staff to
 * check; 1 and 2 are the two normal channels.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/** 
 *@desc 渠道
 */
public final class ENewDarenApplyType implements Serializable {
	private static final long serialVersionUID = 0;

	// 无,异常申请，通知运营查看
	public static final int _E_NEWDAREN_APPLY_TYPE_NONE = 0;
	
	// 微博圈圈接口申请
	public static final int _E_NEWDAREN_APPLY_TYPE_PLATFORM = 1;
	
	// 邮箱申请
	public static final int _E_NEWDAREN_APPLY_TYPE_EMAIL = 2;
}
