/*
 * Holds the per-packet header fields that UpstreamPacker.pack writes out, with plain accessors.
 * The protocol and client versions are static, so they are shared by every packet in the process,
 * and their setters affect all packets built afterwards.
 */
package com.tencent.wns.data.request;

public class PacketBase {

	/**
	 * Four-byte marker that pack() writes at the start of each packet body, directly before the
	 * body length field.
	 */
	public final static byte[] magic = { 0x77, 0x6E, 0x73, 0x00 };

	private static String logTag = "Stream";

	protected static String clientVersion = "V1_AND_QZ_3.5.3_610_YYB_D";

	/**
	 * 协议版本号
	 */
	public static int protocolVersion = 0x00010002;

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	protected int appId = 0;

	/**
	 * Only the low byte goes on the wire. Values 2, 3 and 4 also add the extra words written by
	 * writeFlagHeader.
	 */
	protected char packType = 0;

	public void setPackType(char packType) {
		this.packType = packType;
	}

	protected byte packVersion = 0x02;

	public void setBodyLength(int bodyLength) {
		this.bodyLength = bodyLength;
	}

	/**
	 * pack() combines this with a fixed value through BitUtils when a proxy header is written. The
	 * actual body length is patched separately into the four bytes after the marker.
	 */
	protected int bodyLength = 0;

	/**
	 * @return the protocolVersion
	 */
	public static int getProtocolVersion() {
		return protocolVersion;
	}

	/**
	 * 设置协议版本号
	 */
	public static void setProtocolVersion(int version) {
		protocolVersion = version;
	}

	/**
	 * user id
	 */
	protected long userId = 0;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * Written with a two-byte length prefix after the user id. Null is written as length zero with
	 * no data.
	 */
	protected byte[] extraData = null;

	protected byte[] busiBuffer = null;

	/**
	 * @return the clientVersion
	 */
	public static String getClientVersion() {
		return clientVersion;
	}

	/**
	 * @param version
	 *            the clientVersion to set
	 */
	public static void setClientVersion(String version) {
		clientVersion = version;
	}

	protected String cmd = "";

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setBusiBuffer(byte[] busiBuffer) {
		this.busiBuffer = busiBuffer;
	}

	public void setExtraData(byte[] extraData) {
		this.extraData = extraData;
	}

	public void setPackVersion(byte packVersion) {
		this.packVersion = packVersion;
	}

	protected int seqNo = 0;

	protected int packFlags = 0;

	protected byte cryptorType = 0;

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	public void setPackFlags(int packFlags) {
		this.packFlags = packFlags;
	}

	public void setCryptorType(byte cryptorType) {
		this.cryptorType = cryptorType;
	}

	// Request2's names for the fields above: uin is userId, command is cmd, the session key goes
	// in the extra data and the encrypted body is the busi buffer that pack() writes.
	public long getUin() {
		return userId;
	}

	public void setUin(long uin) {
		this.userId = uin;
	}

	public String getCommand() {
		return cmd;
	}

	public void setCommand(String command) {
		this.cmd = command;
	}

	public void setSessionKey(byte[] sessionKey) {
		this.extraData = sessionKey;
	}

	public void setEncryptedBody(byte[] body) {
		this.busiBuffer = body;
	}

}
