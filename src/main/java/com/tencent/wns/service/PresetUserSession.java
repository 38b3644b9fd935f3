/*
 * A session for the fixed account "999" with uin 999 that always reports push as allowed and
 * deferred and carries one extra string. restoreFrom reads that string from a stored record, and
 * toString writes it back as the seventh of eight semicolon-separated fields, followed by 2.
 */
package com.tencent.wns.service;

import com.tencent.caster.lib.StringOptimizer;

public class PresetUserSession extends AbstractBizServant
{
	private String extraData;

	public PresetUserSession(SessionOptions options, String[] fields)
	{
		super(options, fields);
		// Set after super, so the account and uin are forced back to 999 whatever the stored
		// fields held.
		setAccount("999");
		setUin(999L);
	}

	public PresetUserSession(SessionOptions options, boolean pushEnable)
	{
		super(options, "999", false, pushEnable, 0);
		setAccount("999");
		setUin(999L);
		setPushArgs(pushEnable, 0);
	}

	@Override
	protected void onTicketError(int errorCode)
	{
	}

	// Extra data sits at index 4 in six-field records and at index 6 in records of more than seven fields.
	@Override
	public void restoreFrom(String[] fields)
	{
		super.restoreFrom(fields);
		if ((fields != null) && (fields.length > 4))
		{
			if (fields.length == 6)
			{
				// Six-field records hold no values for these two ids, so both are cleared.
				this.xiaomiId = null;
				this.huaweiId = null;
				setExtraData(fields[4]);
			}

			if (fields.length > 7)
			{
				// Matches toString, which writes eight fields with the extra string at index 6.
				setExtraData(fields[6]);
			}
		}
	}

	@Override
	public boolean isPushDeferred()
	{
		return true;
	}

	@Override
	public boolean isPushAllowed()
	{
		return true;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = StringOptimizer.obtainStringBuilder();

		sb.append("").append(this.account).append(";");
		sb.append(this.guest).append(";");
		sb.append(this.pushEnable).append(";");
		sb.append(this.pushFlag).append(";");
		sb.append(this.xiaomiId).append(";");
		sb.append(this.huaweiId).append(";");
		// A null extra string is written as empty, so the record still has eight fields.
		sb.append(getExtraData() == null ? "" : getExtraData()).append(";");
		sb.append(2);

		StringOptimizer.recycleStringBuilder(sb);

		return sb.toString();
	}

	public String getExtraData()
	{
		return this.extraData;
	}

	public void setExtraData(String extraData)
	{
		this.extraData = extraData;
	}
}
