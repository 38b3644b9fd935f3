/*
 * Describes a connected client, including network address fields, and converts it to and from JCE
 * tagged binary form. Constructors fill a leading run of fields in declaration order; writeTo
 * emits them under fixed tags, and readFrom reads the same tags back, each as optional. The tags
 * are not contiguous: after tag 2 the numbering resumes at 10, so this struct uses none of tags 3
 * to 9.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SClientInfo extends JceStruct
{
	private static final long serialVersionUID = 0;
	public long wid = 0L;

	public String qua = "";

	public String device_info = "";

	/**
	 * Tag 10, a single byte; together with client_ipv4 (tag 11) and client_port (tag 12) it is
	 * always written, even when zero.
	 */
	public byte ip_type = 0;

	public int client_ipv4 = 0;

	public int client_port = 0;

	/**
	 * Tag 13, held as a string rather than a number and written only when non-null.
	 */
	public String client_ipv6 = "";

	public int terminal_tunnel = 0;

	public String strGuid = "";

	public String strQBID = "";
	
	public SClientInfo()
	{
	}
	public SClientInfo(long wid)
	{
		this.wid = wid;
	}

	public SClientInfo(long wid, String qua)
	{
		this.wid = wid;
		this.qua = qua;
	}

	public SClientInfo(long wid, String qua, String device_info)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
	}

	/**
	 * Each constructor adds one parameter in field order, and fields not passed keep their
	 * defaults, so SClientInfo(1L, "q") leaves device_info as "" and still writes tag 2 as an
	 * empty string.
	 */
	public SClientInfo(long wid, String qua, String device_info, byte ip_type)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
		this.ip_type = ip_type;
	}

	public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
		this.ip_type = ip_type;
		this.client_ipv4 = client_ipv4;
	}

	public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
		this.ip_type = ip_type;
		this.client_ipv4 = client_ipv4;
		this.client_port = client_port;
	}

	public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port, String client_ipv6)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
		this.ip_type = ip_type;
		this.client_ipv4 = client_ipv4;
		this.client_port = client_port;
		this.client_ipv6 = client_ipv6;
	}

	public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port, String client_ipv6, int terminal_tunnel)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
		this.ip_type = ip_type;
		this.client_ipv4 = client_ipv4;
		this.client_port = client_port;
		this.client_ipv6 = client_ipv6;
		this.terminal_tunnel = terminal_tunnel;
	}
	
	public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port, String client_ipv6, int terminal_tunnel, String strGuid)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
		this.ip_type = ip_type;
		this.client_ipv4 = client_ipv4;
		this.client_port = client_port;
		this.client_ipv6 = client_ipv6;
		this.terminal_tunnel = terminal_tunnel;
		this.strGuid = strGuid;
	}

	public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port, String client_ipv6, int terminal_tunnel, String strGuid, String strQBID)
	{
		this.wid = wid;
		this.qua = qua;
		this.device_info = device_info;
		this.ip_type = ip_type;
		this.client_ipv4 = client_ipv4;
		this.client_port = client_port;
		this.client_ipv6 = client_ipv6;
		this.terminal_tunnel = terminal_tunnel;
		this.strGuid = strGuid;
		this.strQBID = strQBID;
	}
	/**
	 * Numeric fields (tags 0, 10, 11, 12 and 14) are always written; string fields are written
	 * only when non-null, so nulling one removes its tag.
	 */
	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.wid, 0);
		if (null != this.qua) {
			_os.write(this.qua, 1);
		}
		if (null != this.device_info) {
			_os.write(this.device_info, 2);
		}
		_os.write(this.ip_type, 10);
		_os.write(this.client_ipv4, 11);
		_os.write(this.client_port, 12);
		if (null != this.client_ipv6) {
			_os.write(this.client_ipv6, 13);
		}
		_os.write(this.terminal_tunnel, 14);
		if (null != this.strGuid) {
			_os.write(this.strGuid, 15);
		}
		if (null != this.strQBID) {
			_os.write(this.strQBID, 16);
		}
	}
	
	/**
	 * Numeric reads fall back to the field's current value when a tag is absent, so reading a
	 * buffer with only tags 0 to 2 keeps ip_type, client_ipv4, client_port and terminal_tunnel as
	 * they were before the call.
	 */
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.wid = _is.read(this.wid, 0, false);
		this.qua = _is.readString(1, false);
		this.device_info = _is.readString(2, false);
		// Tag 10 is read right after tag 2, mirroring the gap in writeTo.
		this.ip_type = _is.read(this.ip_type, 10, false);
		this.client_ipv4 = _is.read(this.client_ipv4, 11, false);
		this.client_port = _is.read(this.client_port, 12, false);
		this.client_ipv6 = _is.readString(13, false);
		this.terminal_tunnel = _is.read(this.terminal_tunnel, 14, false);
		this.strGuid = _is.readString(15, false);
		this.strQBID = _is.readString(16, false);
	}
}
