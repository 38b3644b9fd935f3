/*
 * Holds one record made of an id string, a text string, an integer size, a colour string, a long
 * user number, x and y integers, a long timestamp and an integer type, and moves them to and from
 * JCE tags 0 to 8. writeTo emits the tags in ascending order and readFrom reads them back in the
 * same order, all as optional. The three strings are written only when non-null, while all six
 * numeric fields are written on every call.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDanmuDetail extends JceStruct
{
	private static final long serialVersionUID = 0L;
	public String danmuId;
	public String content;
	public int frontSize;
	public String frontColor;
	public long uin;
	public int coordinateX;
	public int coordinateY;
	public long postTs;
	public int type;
	
	/**
	 * Every field starts as an empty string or zero. Each longer constructor repeats these
	 * defaults and then assigns its arguments in declaration order, so a constructor with n
	 * arguments sets the first n fields and leaves the rest at their defaults. For example,
	 * SDanmuDetail("d", "c", 12) leaves frontColor "", uin 0, postTs 0 and type 0.
	 */
	public SDanmuDetail()
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
	}
	public SDanmuDetail(String var_danmuId)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
	}
	public SDanmuDetail(String var_danmuId, String var_content)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
	}
	public SDanmuDetail(String var_danmuId, String var_content, int var_frontSize)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
		this.frontSize = var_frontSize;
	}
	public SDanmuDetail(String var_danmuId, String var_content, int var_frontSize, String var_frontColor)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
		this.frontSize = var_frontSize;
		this.frontColor = var_frontColor;
	}
	public SDanmuDetail(String var_danmuId, String var_content, int var_frontSize, String var_frontColor, long var_uin)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
		this.frontSize = var_frontSize;
		this.frontColor = var_frontColor;
		this.uin = var_uin;
	}
	public SDanmuDetail(String var_danmuId, String var_content, int var_frontSize, String var_frontColor, long var_uin, int var_coordinateX)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
		this.frontSize = var_frontSize;
		this.frontColor = var_frontColor;
		this.uin = var_uin;
		this.coordinateX = var_coordinateX;
	}
	public SDanmuDetail(String var_danmuId, String var_content, int var_frontSize, String var_frontColor, long var_uin, int var_coordinateX, int var_coordinateY)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
		this.frontSize = var_frontSize;
		this.frontColor = var_frontColor;
		this.uin = var_uin;
		this.coordinateX = var_coordinateX;
		this.coordinateY = var_coordinateY;
	}
	public SDanmuDetail(String var_danmuId, String var_content, int var_frontSize, String var_frontColor, long var_uin, int var_coordinateX, int var_coordinateY, long var_postTs)
	{
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
		this.frontSize = var_frontSize;
		this.frontColor = var_frontColor;
		this.uin = var_uin;
		this.coordinateX = var_coordinateX;
		this.coordinateY = var_coordinateY;
		this.postTs = var_postTs;
	}
	public SDanmuDetail(String var_danmuId, String var_content, int var_frontSize, String var_frontColor, long var_uin, int var_coordinateX, int var_coordinateY, long var_postTs, int var_type) {
		this.danmuId = "";
		this.content = "";
		this.frontSize = 0;
		this.frontColor = "";
		this.uin = 0L;
		this.coordinateX = 0;
		this.coordinateY = 0;
		this.postTs = 0L;
		this.type = 0;
		this.danmuId = var_danmuId;
		this.content = var_content;
		this.frontSize = var_frontSize;
		this.frontColor = var_frontColor;
		this.uin = var_uin;
		this.coordinateX = var_coordinateX;
		this.coordinateY = var_coordinateY;
		this.postTs = var_postTs;
		this.type = var_type;
	}
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Null strings for tags 0, 1 and 3 are skipped, so the reader sees those tags as absent.
		if (null != this.danmuId)
		{
			_os.write(this.danmuId, 0);
		}
		if (null != this.content)
		{
			_os.write(this.content, 1);
		}
		// Primitives are written unconditionally, so a field that is still at its zero default
		// looks the same on the wire as one the sender set to zero.
		_os.write(this.frontSize, 2);
		if (null != this.frontColor)
		{
			_os.write(this.frontColor, 3);
		}
		// uin and postTs go out as long values, and readFrom passes long fallbacks for tags 4 and
		// 7, so the types match on both sides.
		_os.write(this.uin, 4);
		_os.write(this.coordinateX, 5);
		_os.write(this.coordinateY, 6);
		_os.write(this.postTs, 7);
		_os.write(this.type, 8);
	}
	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag numbers mirror writeTo exactly. Renumbering or swapping tags on only one side makes
		// values decode into the wrong fields.
		this.danmuId = _is.readString(0, false);
		this.content = _is.readString(1, false);
		// Each numeric read passes the field's current value as the fallback, so an absent tag
		// leaves the field unchanged: zero on a new object.
		this.frontSize = _is.read(this.frontSize, 2, false);
		this.frontColor = _is.readString(3, false);
		this.uin = _is.read(this.uin, 4, false);
		this.coordinateX = _is.read(this.coordinateX, 5, false);
		this.coordinateY = _is.read(this.coordinateY, 6, false);
		this.postTs = _is.read(this.postTs, 7, false);
		// Tag 8 is the highest in use, and any added field needs a tag that neither writeTo nor
		// readFrom already uses.
		this.type = _is.read(this.type, 8, false);
	}
}
