/*
 * Response carrying a result code, a list of SearchInfo entries, a list of Icon entries and a
 * search time on JCE tags 0 to 3. writeTo emits all four fields unconditionally and readFrom
 * requires all four tags. The two lists are decoded using shared one-element sample lists held in
 * static fields.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 搜索词数据<br>
 */
public final class SearchRsp extends JceStruct {

	/**
	 * 返回码
	 */
	public byte resultCode;

	/**
	 * 搜索类数据
	 */
	public ArrayList<SearchInfo> vSearchInfo;

	/**
	 * 相关Icon数据
	 */
	public ArrayList<Icon> imageRes;

	public int iSearchTime;

	/**
	 * Both lists start null, and only callers or readFrom fill them.
	 */
	public SearchRsp() {
		this.resultCode = 0;
		this.vSearchInfo = null;
		this.imageRes = null;
		this.iSearchTime = 0;
	}

	public SearchRsp(byte resultCode) {
		this();
		this.resultCode = resultCode;
	}

	public SearchRsp(byte resultCode, ArrayList<SearchInfo> vSearchInfo) {
		this();
		this.resultCode = resultCode;
		this.vSearchInfo = vSearchInfo;
	}

	public SearchRsp(byte resultCode, ArrayList<SearchInfo> vSearchInfo,
			ArrayList<Icon> imageRes) {
		this();
		this.resultCode = resultCode;
		this.vSearchInfo = vSearchInfo;
		this.imageRes = imageRes;
	}

	public SearchRsp(byte resultCode, ArrayList<SearchInfo> vSearchInfo,
			ArrayList<Icon> imageRes, int iSearchTime) {
		this();
		this.resultCode = resultCode;
		this.vSearchInfo = vSearchInfo;
		this.imageRes = imageRes;
		this.iSearchTime = iSearchTime;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.resultCode, 0);
		_os.write(this.vSearchInfo, 1);
		_os.write(this.imageRes, 2);
		_os.write(this.iSearchTime, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.resultCode = _is.read(this.resultCode, 0, true);
		// The cast is unchecked. The static sample list only tells read to decode a list of
		// SearchInfo on tag 1, and the returned list replaces the field.
		this.vSearchInfo = (ArrayList<SearchInfo>) _is.read(
				(Object) SearchRsp.cache_vSearchInfo, 1, true);
		this.imageRes = (ArrayList<Icon>) _is.read((Object) SearchRsp.cache_imageRes, 2,
				true);
		this.iSearchTime = _is.read(this.iSearchTime, 3, true);
	}

	/**
	 * Each sample list holds one default element that marks the element type. The static sample
	 * lists are shared by every instance.
	 */
	static ArrayList<SearchInfo> cache_vSearchInfo;
	static {
		(SearchRsp.cache_vSearchInfo = new ArrayList<SearchInfo>())
				.add(new SearchInfo());
	}

	static ArrayList<Icon> cache_imageRes;
	static {
		(SearchRsp.cache_imageRes = new ArrayList<Icon>())
				.add(new Icon());
	}

	private static final long serialVersionUID = 0L;
}
