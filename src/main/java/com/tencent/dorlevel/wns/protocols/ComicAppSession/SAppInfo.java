/*
 * Holds a client's application and device description and converts it to and from the JCE tagged
 * binary format. Fields are set directly through the public members or by one of the telescoping
 * constructors, each of which fills a leading run of fields in tag order. writeTo emits each field
 * under a fixed numeric tag from 0 to 18, and readFrom pulls the same tags back in the same
 * ascending order, so a field's tag and type must match in both methods. Every tag is optional on
 * read, so a buffer that carries only the first few fields still decodes.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * As a JceStruct subclass it is encoded through writeTo and decoded through readFrom, whether it
 * stands alone or sits inside another struct's field.
 */
public final class SAppInfo extends JceStruct
{
	private static final long serialVersionUID = 0;
	/**
	 * Static template shared by every instance and handed to the stream in readFrom, so the stream
	 * knows to decode tag 3 as a String-to-String map.
	 */
	static Map<String, String> cache_ext_info = new HashMap<String, String>();
	static int cache_terminal_type = 0;
	/**
	 * Tag 0, written unconditionally, so it is present in the output even when it is 0.
	 */
	public long version_code = 0L;

	/**
	 * Tag 1. String fields default to the empty string rather than null, so writeTo includes them;
	 * setting one to null drops its tag from the output.
	 */
	public String version_name = "";

	public int platform = 0;

	/**
	 * Tag 3. Unlike the string fields it starts as null, so a freshly built instance omits tag 3
	 * unless a map is supplied.
	 */
	public Map<String, String> ext_info = null;

	public String imei = "";

	public int terminal_type = 0;

	public String egame_id = "";

	public String channel = "";

	public String idfa = "";

	public String mac = "";

	/**
	 * Tag 10, one of the four numeric fields (tags 0, 2, 5 and 10) that writeTo always emits.
	 */
	public int net = 0;

	public String screenQuality = "";

	public String device_type = "";

	public String device_model = "";

	public String sOperator = "";

	public String mqq_sub_ver = "";

	public String unifiedImei = "";

	public String qimei = "";

	public String qimeiNew = "";

	static
	{
		// Prototype entry that tells the reader the map's key and value types
		cache_ext_info.put("", "");
	}
	
	/**
	 * Leaves every field at its declared default, which is also what readFrom falls back to for
	 * numeric tags absent from the input.
	 */
	public SAppInfo()
	{
	}
	/**
	 * Each further constructor takes one more argument, in tag order, and leaves the remaining
	 * fields at their defaults; for example SAppInfo(5L, "x", 2) sets tags 0 to 2 and leaves
	 * ext_info null, so tag 3 is not written.
	 */
	public SAppInfo(long version_code)
	{
		this.version_code = version_code;
	}

	public SAppInfo(long version_code, String version_name)
	{
		this.version_code = version_code;
		this.version_name = version_name;
	}

	public SAppInfo(long version_code, String version_name, int platform)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
	}

	/**
	 * Stores the caller's map reference as is, so later changes to that map show up in the next
	 * writeTo.
	 */
	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality, String device_type)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
		this.device_type = device_type;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality, String device_type, String device_model)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
		this.device_type = device_type;
		this.device_model = device_model;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality, String device_type, String device_model, String sOperator)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
		this.device_type = device_type;
		this.device_model = device_model;
		this.sOperator = sOperator;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality, String device_type, String device_model, String sOperator, String mqq_sub_ver)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
		this.device_type = device_type;
		this.device_model = device_model;
		this.sOperator = sOperator;
		this.mqq_sub_ver = mqq_sub_ver;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality, String device_type, String device_model, String sOperator, String mqq_sub_ver, String unifiedImei)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
		this.device_type = device_type;
		this.device_model = device_model;
		this.sOperator = sOperator;
		this.mqq_sub_ver = mqq_sub_ver;
		this.unifiedImei = unifiedImei;
	}

	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality, String device_type, String device_model, String sOperator, String mqq_sub_ver, String unifiedImei, String qimei)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
		this.device_type = device_type;
		this.device_model = device_model;
		this.sOperator = sOperator;
		this.mqq_sub_ver = mqq_sub_ver;
		this.unifiedImei = unifiedImei;
		this.qimei = qimei;
	}
	
	/**
	 * The only constructor that sets all nineteen fields.
	 */
	public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, int net, String screenQuality, String device_type, String device_model, String sOperator, String mqq_sub_ver, String unifiedImei, String qimei, String qimeiNew)
	{
		this.version_code = version_code;
		this.version_name = version_name;
		this.platform = platform;
		this.ext_info = ext_info;
		this.imei = imei;
		this.terminal_type = terminal_type;
		this.egame_id = egame_id;
		this.channel = channel;
		this.idfa = idfa;
		this.mac = mac;
		this.net = net;
		this.screenQuality = screenQuality;
		this.device_type = device_type;
		this.device_model = device_model;
		this.sOperator = sOperator;
		this.mqq_sub_ver = mqq_sub_ver;
		this.unifiedImei = unifiedImei;
		this.qimei = qimei;
		this.qimeiNew = qimeiNew;
	}
	
	/**
	 * Writes fields in ascending tag order. Numeric fields are always written; each reference
	 * field is written only when non-null, so a null field means its tag is absent from the
	 * output.
	 */
	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.version_code, 0);
		if (null != this.version_name) {
			_os.write(this.version_name, 1);
		}
		_os.write(this.platform, 2);
		if (null != this.ext_info) {
			_os.write(this.ext_info, 3);
		}
		if (null != this.imei) {
			_os.write(this.imei, 4);
		}
		// Tag 5 is written unconditionally, between the optional imei and egame_id tags.
		_os.write(this.terminal_type, 5);
		if (null != this.egame_id) {
			_os.write(this.egame_id, 6);
		}
		if (null != this.channel) {
			_os.write(this.channel, 7);
		}
		if (null != this.idfa) {
			_os.write(this.idfa, 8);
		}
		if (null != this.mac) {
			_os.write(this.mac, 9);
		}
		_os.write(this.net, 10);
		if (null != this.screenQuality) {
			_os.write(this.screenQuality, 11);
		}
		if (null != this.device_type) {
			_os.write(this.device_type, 12);
		}
		if (null != this.device_model) {
			_os.write(this.device_model, 13);
		}
		if (null != this.sOperator) {
			_os.write(this.sOperator, 14);
		}
		if (null != this.mqq_sub_ver) {
			_os.write(this.mqq_sub_ver, 15);
		}
		if (null != this.unifiedImei) {
			_os.write(this.unifiedImei, 16);
		}
		if (null != this.qimei) {
			_os.write(this.qimei, 17);
		}
		if (null != this.qimeiNew) {
			_os.write(this.qimeiNew, 18);
		}
	}
	
	/**
	 * Reads each tag as optional (the false argument), so a missing tag raises no error. For
	 * numeric fields the current value is passed as the fallback, so an absent tag leaves the
	 * field unchanged: if net is 3 and tag 10 is missing, net stays 3.
	 */
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.version_code = _is.read(this.version_code, 0, false);
		// readString takes no fallback value, so unlike the numeric reads it cannot keep the
		// field's earlier value when tag 1 is absent; the field takes whatever the stream returns.
		this.version_name = _is.readString(1, false);
		this.platform = _is.read(this.platform, 2, false);

		// Casts the stream's Object result back to the map type; the cache_ext_info template only
		// supplies the key and value types, so tag 3 must hold a String-to-String map in the
		// encoded data.
		this.ext_info = (Map<String, String>) _is.read((Object) cache_ext_info, 3, false);

		this.imei = _is.readString(4, false);

		this.terminal_type = _is.read(this.terminal_type, 5, false);

		this.egame_id = _is.readString(6, false);

		this.channel = _is.readString(7, false);

		this.idfa = _is.readString(8, false);

		this.mac = _is.readString(9, false);

		this.net = _is.read(this.net, 10, false);

		this.screenQuality = _is.readString(11, false);

		this.device_type = _is.readString(12, false);

		this.device_model = _is.readString(13, false);

		this.sOperator = _is.readString(14, false);

		// Tags 15 to 18 come last in both methods; because every read is optional, a buffer that
		// ends at tag 14 still decodes, and these four strings get whatever readString returns for
		// an absent tag.
		this.mqq_sub_ver = _is.readString(15, false);
		this.unifiedImei = _is.readString(16, false);
		this.qimei = _is.readString(17, false);
		this.qimeiNew = _is.readString(18, false);
	}
}
