/*
 * Holds one search entry (short and full names, URL, image name and bytes, encoding type, default
 * flag, search name and id) and converts it to and from the JCE tagged binary format. Every
 * constructor calls the no-argument one first, so fields it does not take keep their defaults.
 * writeTo emits the fields in tag order 0 to 8, and readFrom reads the same tags back, with tags 0
 * to 4 required and the rest optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 存放搜索信息<br>
 */
public final class SearchInfo extends JceStruct {

	/**
	 * 搜索词缩写
	 */
	public String sShortName;

	/**
	 * 搜索词名字
	 */
	public String sAllName;

	/**
	 * 搜索词url
	 */
	public String sHref;

	/**
	 * 搜索图片名字
	 */
	public String sImageName;

	/**
	 * 搜索词编码类型
	 */
	public String sEncodeType;

	/**
	 * 是否默认搜索
	 */
	public int iDefault;

	/**
	 * Search name on tag 6. It is written only when non-null and read back as an optional string.
	 */
	public String sSearchName;

	/**
	 * 图标图片数据
	 */
	public byte[] sImageData;

	/**
	 * 搜索词id
	 */
	public int iSearchId;

	/**
	 * Text fields start empty, ints start at 0 and the image data starts null. A default instance
	 * therefore writes every tag except 7.
	 */
	public SearchInfo() {
		this.sShortName = "";
		this.sAllName = "";
		this.sHref = "";
		this.sImageName = "";
		this.sEncodeType = "";
		this.iDefault = 0;
		this.sSearchName = "";
		this.sImageData = null;
		this.iSearchId = 0;
	}

	/**
	 * Each constructor runs this() before assigning, so new SearchInfo("a", "b") leaves sHref as
	 * "" and iSearchId as 0.
	 */
	public SearchInfo(String sShortName) {
		this();
		this.sShortName = sShortName;
	}

	public SearchInfo(String sShortName, String sAllName) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
	}

	public SearchInfo(String sShortName, String sAllName, String sHref) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
		this.sHref = sHref;
	}

	public SearchInfo(String sShortName, String sAllName, String sHref,
			String sImageName) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
		this.sHref = sHref;
		this.sImageName = sImageName;
	}

	public SearchInfo(String sShortName, String sAllName, String sHref,
			String sImageName, String sEncodeType) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
		this.sHref = sHref;
		this.sImageName = sImageName;
		this.sEncodeType = sEncodeType;
	}

	public SearchInfo(String sShortName, String sAllName, String sHref,
			String sImageName, String sEncodeType, int iDefault) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
		this.sHref = sHref;
		this.sImageName = sImageName;
		this.sEncodeType = sEncodeType;
		this.iDefault = iDefault;
	}

	public SearchInfo(String sShortName, String sAllName, String sHref,
			String sImageName, String sEncodeType, int iDefault,
			String sSearchName) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
		this.sHref = sHref;
		this.sImageName = sImageName;
		this.sEncodeType = sEncodeType;
		this.iDefault = iDefault;
		this.sSearchName = sSearchName;
	}

	public SearchInfo(String sShortName, String sAllName, String sHref,
			String sImageName, String sEncodeType, int iDefault,
			String sSearchName, byte[] sImageData) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
		this.sHref = sHref;
		this.sImageName = sImageName;
		this.sEncodeType = sEncodeType;
		this.iDefault = iDefault;
		this.sSearchName = sSearchName;
		this.sImageData = sImageData;
	}

	public SearchInfo(String sShortName, String sAllName, String sHref,
			String sImageName, String sEncodeType, int iDefault,
			String sSearchName, byte[] sImageData, int iSearchId) {
		this();
		this.sShortName = sShortName;
		this.sAllName = sAllName;
		this.sHref = sHref;
		this.sImageName = sImageName;
		this.sEncodeType = sEncodeType;
		this.iDefault = iDefault;
		this.sSearchName = sSearchName;
		this.sImageData = sImageData;
		this.iSearchId = iSearchId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 5 are written without null checks, unlike tags 6 and 7, which are skipped when
		// their field is null.
		_os.write(this.sShortName, 0);
		_os.write(this.sAllName, 1);
		_os.write(this.sHref, 2);
		_os.write(this.sImageName, 3);
		_os.write(this.sEncodeType, 4);
		_os.write(this.iDefault, 5);
		if (null != this.sSearchName) {
			_os.write(this.sSearchName, 6);
		}
		if (null != this.sImageData) {
			_os.write(this.sImageData, 7);
		}
		// iSearchId is always written, so an id of 0 still appears on tag 8.
		_os.write(this.iSearchId, 8);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 4 are read as required, so input missing any of them fails to decode instead
		// of keeping defaults.
		this.sShortName = _is.readString(0, true);
		this.sAllName = _is.readString(1, true);
		this.sHref = _is.readString(2, true);
		this.sImageName = _is.readString(3, true);
		this.sEncodeType = _is.readString(4, true);
		// For the optional int tags, the current field value is the fallback, so a missing tag 5
		// or 8 leaves the value the object held before readFrom.
		this.iDefault = _is.read(this.iDefault, 5, false);
		this.sSearchName = _is.readString(6, false);
		// The static array is passed only as a sample of the expected type for tag 7, and the
		// decoded array replaces the field.
		this.sImageData = (byte[]) _is.read(SearchInfo.cache_sImageData, 7,
				false);
		this.iSearchId = _is.read(this.iSearchId, 8, false);
	}

	/**
	 * Shared one-byte sample used when decoding tag 7; its single zero byte carries no data.
	 */
	static byte[] cache_sImageData;

	static {
		SearchInfo.cache_sImageData = new byte[1];
		SearchInfo.cache_sImageData[0] = 0;
	}

	private static final long serialVersionUID = 0L;
}
