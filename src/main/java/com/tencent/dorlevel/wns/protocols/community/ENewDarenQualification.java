/*
 * Eligibility result for an applicant. 0 and 1 give the reason for failing (too few posts, or too
 * few fans), and 2 means the applicant qualifies.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/** 
 *@desc 申请资格
 */
public final class ENewDarenQualification implements Serializable {
	private static final long serialVersionUID = 0;
	
	// 帖子数不足
	public static final int _E_NO_ENOUGH_FEEDS = 0;
	
	// 粉丝不足/或者没有微博账号
	public static final int _E_NO_ENOUGH_FANS_OR_RECOMMENDED = 1;
	
	// 符合入财条件
	public static final int _E_QUALIFICATION_OK = 2;
}
