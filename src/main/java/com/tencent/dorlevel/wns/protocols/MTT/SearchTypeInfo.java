package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * 存放搜索词类型信息<br>
 */
public final class SearchTypeInfo extends O0000Oo0 {

	/**
	 * 搜索词
	 */
	public ArrayList<SearchInfo> vSearchInfo;

	/**
	 * 搜索分类名
	 */
	public String sClassName;

	/**
	 * 默认为-1
	 */
	public int iClassType;

	/**
	 * iClassType defaults to -1 and sClassName to an empty string; vSearchInfo stays null until
	 * set.
	 */
	public SearchTypeInfo() {
		this.vSearchInfo = null;
		this.sClassName = "";
		this.iClassType = -1;
	}

	public SearchTypeInfo(ArrayList<SearchInfo> vSearchInfo) {
		this();
		this.vSearchInfo = vSearchInfo;
	}

	public SearchTypeInfo(ArrayList<SearchInfo> vSearchInfo, String sClassName) {
		this();
		this.vSearchInfo = vSearchInfo;
		this.sClassName = sClassName;
	}

	public SearchTypeInfo(ArrayList<SearchInfo> vSearchInfo, String sClassName,
			int iClassType) {
		this();
		this.vSearchInfo = vSearchInfo;
		this.sClassName = sClassName;
		this.iClassType = iClassType;
	}

	@Override
	public void writeTo(O0000OOo _os) {
		// Only tag 2 is always written; tags 0 and 1 are left out when null, and readFrom reads
		// all three with the flag false.
		if (null != this.vSearchInfo) {
			_os.O000000o(this.vSearchInfo, 0);
		}
		if (null != this.sClassName) {
			_os.O000000o(this.sClassName, 1);
		}
		_os.O000000o(this.iClassType, 2);
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.vSearchInfo = (ArrayList<SearchInfo>) _is.O000000o(
				(Object) SearchTypeInfo.cache_vSearchInfo, 0, false);
		this.sClassName = _is.O000000o(1, false);
		this.iClassType = _is.O000000o(this.iClassType, 2, false);
	}

	/**
	 * One default SearchInfo in a shared static list, passed to the read for tag 0.
	 */
	static ArrayList<SearchInfo> cache_vSearchInfo;
	static {
		(SearchTypeInfo.cache_vSearchInfo = new ArrayList<SearchInfo>())
				.add(new SearchInfo());
	}

	private static final long serialVersionUID = 0L;
}
