/*
 * Declares the storage contract for push messages and account tickets: push records are inserted,
 * queried, counted and trimmed per uin, while B2 tickets are saved, fetched and removed per
 * account string and flag.
 */
package com.tencent.wns.ticket.db;

import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.PushMessage;

public abstract class TicketDao {

	public abstract long insertRecord(long addtime, PushMessage msg, byte source);

	public abstract PushMessage[] queryRecords(long uin, long count);

	public abstract int countRecords(long uin, long cmd);

	public abstract int deleteRecords(long uin, long keepCount);

	public abstract boolean saveB2Ticket(String account, B2Ticket b2, int flag);

	public abstract B2Ticket getB2Ticket(String account, int flag);

	public abstract AccountInfo getAccountInfo(String account);

	public abstract boolean removeTicket(String account, int flag);
}
