package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds nine fields, numbered 0 to 8 in declaration order. Only danmuId, content and frontColor
 * can be skipped on write. The six numeric fields are always written.
 */
public final class SDanmuDetail extends O0000Oo0
{
	private static final long serialVersionUID = 0L;
	public String danmuId;
	public String content;
	public int frontSize;
	public String frontColor;
	/**
	 * uin and postTs are long, and readFrom passes the long field itself into the read call.
	 * Changing either field's type changes which write and read calls Java selects for it.
	 */
	public long uin;
	public int coordinateX;
	public int coordinateY;
	public long postTs;
	public int type;
	
	/**
	 * Every default is an empty string or zero. Each longer constructor repeats these defaults and
	 * then applies its own arguments.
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
	/**
	 * This constructor sets every field, so the repeated defaults below are all overwritten.
	 */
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
	public void writeTo(O0000OOo _os)
	{
		// Null strings are left out. The numeric writes below have no condition, so a zero value
		// is still sent.
		if (null != this.danmuId)
		{
			_os.O000000o(this.danmuId, 0);
		}
		if (null != this.content)
		{
			_os.O000000o(this.content, 1);
		}
		_os.O000000o(this.frontSize, 2);
		if (null != this.frontColor)
		{
			_os.O000000o(this.frontColor, 3);
		}
		_os.O000000o(this.uin, 4);
		_os.O000000o(this.coordinateX, 5);
		_os.O000000o(this.coordinateY, 6);
		_os.O000000o(this.postTs, 7);
		_os.O000000o(this.type, 8);
	}
	@Override
	public void readFrom(O0000O0o_2 _is)
	{
		// The numbers here must match writeTo exactly. Each numeric read passes the field's
		// current value, which the constructors set to zero unless an argument replaced it.
		this.danmuId = _is.O000000o(0, false);
		this.content = _is.O000000o(1, false);
		this.frontSize = _is.O000000o(this.frontSize, 2, false);
		this.frontColor = _is.O000000o(3, false);
		this.uin = _is.O000000o(this.uin, 4, false);
		this.coordinateX = _is.O000000o(this.coordinateX, 5, false);
		this.coordinateY = _is.O000000o(this.coordinateY, 6, false);
		this.postTs = _is.O000000o(this.postTs, 7, false);
		this.type = _is.O000000o(this.type, 8, false);
	}
}
