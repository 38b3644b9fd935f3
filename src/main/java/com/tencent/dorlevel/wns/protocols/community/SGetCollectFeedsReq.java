/*
 * Describes a request keyed by uin, with the ints start, end, sort and listSize and an optional
 * list of Long ids, encoded under JCE tags 0 to 5. Every primitive field is always written, so
 * zeros go on the wire too, while idList is written only when it is not null. readFrom reads each
 * tag as optional and keeps the current value of any primitive whose tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** 
 * 获取收藏的动态id的请求
 */
public final class SGetCollectFeedsReq extends JceStruct {

	public long uin = 0;

	public int start = 0;

	public int end = 0;

	public int sort = 0;

	public int listSize = 0;

	public ArrayList<Long> idList = null;

	public SGetCollectFeedsReq()
	{
	}

	public SGetCollectFeedsReq(long uin)
	{
		this.uin=uin;
	}

	public SGetCollectFeedsReq(long uin, int start)
	{
		this.uin=uin;
		this.start=start;
	}

	public SGetCollectFeedsReq(long uin, int start, int end)
	{
		this.uin=uin;
		this.start=start;
		this.end=end;
	}

	public SGetCollectFeedsReq(long uin, int start, int end, int sort)
	{
		this.uin=uin;
		this.start=start;
		this.end=end;
		this.sort=sort;
	}

	public SGetCollectFeedsReq(long uin, int start, int end, int sort, int listSize)
	{
		this.uin=uin;
		this.start=start;
		this.end=end;
		this.sort=sort;
		this.listSize=listSize;
	}

	public SGetCollectFeedsReq(long uin, int start, int end, int sort, int listSize, ArrayList<Long> idList)
	{
		this.uin=uin;
		this.start=start;
		this.end=end;
		this.sort=sort;
		this.listSize=listSize;
		this.idList=idList;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 0);
		_os.write(this.start, 1);
		_os.write(this.end, 2);
		_os.write(this.sort, 3);
		_os.write(this.listSize, 4);
		if (null != this.idList) {
			_os.write(this.idList, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.uin = (long) _is.read(this.uin, 0, false);
		this.start = (int) _is.read(this.start, 1, false);
		this.end = (int) _is.read(this.end, 2, false);
		this.sort = (int) _is.read(this.sort, 3, false);
		this.listSize = (int) _is.read(this.listSize, 4, false);
		this.idList = (ArrayList<Long>) _is.read(cache_idList, 5, false);
	}

	/**
	 * The single 0L element tells the decoder that tag 5 is a list of Long. The static block fills
	 * it once at class load, and every instance shares it.
	 */
	static ArrayList<Long> cache_idList;
	static {
		cache_idList = new ArrayList<Long>();
		long id = 0L;
		cache_idList.add(id);
	}
	private static final long serialVersionUID = 0L;
}
