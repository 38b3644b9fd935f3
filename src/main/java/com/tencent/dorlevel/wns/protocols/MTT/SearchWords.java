package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SearchWords extends O0000Oo0 {

	/**
	 * 搜索热词查询关键字
	 */
	public String sQueryWord;

	/**
	 * 搜索热词
	 */
	public ArrayList<String> vKeywords;

	/**
	 * apk列表
	 */
	public ArrayList<String> vApknames;

	/**
	 * Tag 3, the only field written whatever its value.
	 */
	public int iQueryWordFlag;

	/**
	 * 会话id
	 */
	public String sSessionId;

	/**
	 * 扩展的信息
	 */
	public byte[] vExtInfo;

	/**
	 * Strings start empty, and the lists and vExtInfo start as null; a default object therefore
	 * writes tags 0, 3 and 4 only.
	 */
	public SearchWords() {
		this.sQueryWord = "";
		this.vKeywords = null;
		this.vApknames = null;
		this.iQueryWordFlag = 0;
		this.sSessionId = "";
		this.vExtInfo = null;
	}

	public SearchWords(String sQueryWord) {
		this();
		this.sQueryWord = sQueryWord;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames, int iQueryWordFlag) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
		this.iQueryWordFlag = iQueryWordFlag;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames, int iQueryWordFlag, String sSessionId) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
		this.iQueryWordFlag = iQueryWordFlag;
		this.sSessionId = sSessionId;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames, int iQueryWordFlag, String sSessionId,
			byte[] vExtInfo) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
		this.iQueryWordFlag = iQueryWordFlag;
		this.sSessionId = sSessionId;
		this.vExtInfo = vExtInfo;
	}

	@Override
	public void writeTo(O0000OOo _os) {
		if (null != this.sQueryWord) {
			_os.O000000o(this.sQueryWord, 0);
		}
		if (null != this.vKeywords) {
			_os.O000000o(this.vKeywords, 1);
		}
		if (null != this.vApknames) {
			_os.O000000o(this.vApknames, 2);
		}
		_os.O000000o(this.iQueryWordFlag, 3);
		if (null != this.sSessionId) {
			_os.O000000o(this.sSessionId, 4);
		}
		// vExtInfo uses tag 6 and tag 5 is not used by this class; readFrom reads tag 6 as well,
		// so the two must change together.
		if (null != this.vExtInfo) {
			_os.O000000o(this.vExtInfo, 6);
		}
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		// Every field is read with the flag false, matching writeTo, where every tag but 3 may be
		// skipped.
		this.sQueryWord = _is.O000000o(0, false);
		this.vKeywords = (ArrayList<String>) _is.O000000o(
				(Object) SearchWords.cache_vKeywords, 1, false);
		this.vApknames = (ArrayList<String>) _is.O000000o(
				(Object) SearchWords.cache_vApknames, 2, false);
		this.iQueryWordFlag = _is.O000000o(this.iQueryWordFlag, 3, false);
		this.sSessionId = _is.O000000o(4, false);
		this.vExtInfo = (byte[]) _is
				.O000000o(SearchWords.cache_vExtInfo, 6, false);
	}

	/**
	 * Shared static lists holding one empty string each, passed to the reads for tags 1 and 2.
	 */
	static ArrayList<String> cache_vKeywords;
	static {
		(SearchWords.cache_vKeywords = new ArrayList<String>())
				.add("");
	}

	static ArrayList<String> cache_vApknames;
	static {
		(SearchWords.cache_vApknames = new ArrayList<String>())
				.add("");
	}

	/**
	 * One-byte array passed to the read for tag 6.
	 */
	static byte[] cache_vExtInfo;
	static {
		SearchWords.cache_vExtInfo = new byte[1];
		SearchWords.cache_vExtInfo[0] = 0;
	}

	private static final long serialVersionUID = 0L;
}
