/*
 * Groups a list of SearchInfo entries under a class name and class type, encoded as JCE tags 0 to
 * 2. writeTo skips a null list or name, and readFrom treats all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 存放搜索词类型信息<br>
 */
public final class SearchTypeInfo extends JceStruct {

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

	public SearchTypeInfo() {
		this.vSearchInfo = null;
		this.sClassName = "";
		// iClassType defaults to -1, which is also the value a fresh instance keeps after readFrom
		// if tag 2 is absent.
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
	public void writeTo(JceOutputStream _os) {
		// A null list or name is left off the stream, so a reader sees that tag as absent.
		if (null != this.vSearchInfo) {
			_os.write(this.vSearchInfo, 0);
		}
		if (null != this.sClassName) {
			_os.write(this.sClassName, 1);
		}
		_os.write(this.iClassType, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.vSearchInfo = (ArrayList<SearchInfo>) _is.read(
				(Object) SearchTypeInfo.cache_vSearchInfo, 0, false);
		this.sClassName = _is.readString(1, false);
		this.iClassType = _is.read(this.iClassType, 2, false);
	}

	static ArrayList<SearchInfo> cache_vSearchInfo;
	static {
		(SearchTypeInfo.cache_vSearchInfo = new ArrayList<SearchInfo>())
				.add(new SearchInfo());
	}

	private static final long serialVersionUID = 0L;
}
