package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * One entrance entry. Its fields use tags 0 to 13 with none skipped, and writeTo and readFrom must
 * keep the same tag for each field.
 */
public final class SEntranceConfig extends O0000Oo0 {
	private static final long serialVersionUID = 0L;

	public int id = 0;

	public String tabId = "";

	public String name = "";

	public String iconUrl = "";

	public String jumpUrl = "";

	public int platForm = 0;

	/**
	 * The version bounds are plain strings, one begin/end pair per platform. Nothing in this class
	 * parses or compares them.
	 */
	public String androidBeginVersion = "";

	public String androidEndVersion = "";

	public String iosBeginVersion = "";

	public String iosEndVersion = "";

	public String secondTitle = "";

	public int userScope = 0;

	/**
	 * needLogin and isShowWithoutLogin are separate ints under tags 12 and 13. Both are always
	 * sent, including when zero.
	 */
	public int needLogin = 0;

	public int isShowWithoutLogin = 0;

	public SEntranceConfig() {
	}

	/**
	 * Each constructor sets a prefix of the fields in declaration order and leaves the rest at
	 * their defaults. For example, SEntranceConfig(5, "t") sets id and tabId, while name stays ""
	 * and needLogin stays 0.
	 */
	public SEntranceConfig(int id) {
		this.id = id;
	}

	public SEntranceConfig(int id, String tabId) {
		this.id = id;
		this.tabId = tabId;
	}

	public SEntranceConfig(int id, String tabId, String name) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion, String androidEndVersion) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
		this.androidEndVersion = androidEndVersion;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion, String androidEndVersion, String iosBeginVersion) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
		this.androidEndVersion = androidEndVersion;
		this.iosBeginVersion = iosBeginVersion;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion, String androidEndVersion, String iosBeginVersion, String iosEndVersion) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
		this.androidEndVersion = androidEndVersion;
		this.iosBeginVersion = iosBeginVersion;
		this.iosEndVersion = iosEndVersion;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion, String androidEndVersion, String iosBeginVersion, String iosEndVersion, String secondTitle) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
		this.androidEndVersion = androidEndVersion;
		this.iosBeginVersion = iosBeginVersion;
		this.iosEndVersion = iosEndVersion;
		this.secondTitle = secondTitle;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion, String androidEndVersion, String iosBeginVersion, String iosEndVersion, String secondTitle, int userScope) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
		this.androidEndVersion = androidEndVersion;
		this.iosBeginVersion = iosBeginVersion;
		this.iosEndVersion = iosEndVersion;
		this.secondTitle = secondTitle;
		this.userScope = userScope;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion, String androidEndVersion, String iosBeginVersion, String iosEndVersion, String secondTitle, int userScope, int needLogin) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
		this.androidEndVersion = androidEndVersion;
		this.iosBeginVersion = iosBeginVersion;
		this.iosEndVersion = iosEndVersion;
		this.secondTitle = secondTitle;
		this.userScope = userScope;
		this.needLogin = needLogin;
	}

	public SEntranceConfig(int id, String tabId, String name, String iconUrl, String jumpUrl, int platForm, String androidBeginVersion, String androidEndVersion, String iosBeginVersion, String iosEndVersion, String secondTitle, int userScope, int needLogin, int isShowWithoutLogin) {
		this.id = id;
		this.tabId = tabId;
		this.name = name;
		this.iconUrl = iconUrl;
		this.jumpUrl = jumpUrl;
		this.platForm = platForm;
		this.androidBeginVersion = androidBeginVersion;
		this.androidEndVersion = androidEndVersion;
		this.iosBeginVersion = iosBeginVersion;
		this.iosEndVersion = iosEndVersion;
		this.secondTitle = secondTitle;
		this.userScope = userScope;
		this.needLogin = needLogin;
		this.isShowWithoutLogin = isShowWithoutLogin;
	}

	@Override
	public void writeTo(O0000OOo _os) {
		_os.O000000o(this.id, 0);
		if (null != this.tabId) {
			_os.O000000o(this.tabId, 1);
		}
		if (null != this.name) {
			_os.O000000o(this.name, 2);
		}
		if (null != this.iconUrl) {
			_os.O000000o(this.iconUrl, 3);
		}
		if (null != this.jumpUrl) {
			_os.O000000o(this.jumpUrl, 4);
		}
		_os.O000000o(this.platForm, 5);
		if (null != this.androidBeginVersion) {
			_os.O000000o(this.androidBeginVersion, 6);
		}
		if (null != this.androidEndVersion) {
			_os.O000000o(this.androidEndVersion, 7);
		}
		if (null != this.iosBeginVersion) {
			_os.O000000o(this.iosBeginVersion, 8);
		}
		if (null != this.iosEndVersion) {
			_os.O000000o(this.iosEndVersion, 9);
		}
		if (null != this.secondTitle) {
			_os.O000000o(this.secondTitle, 10);
		}
		_os.O000000o(this.userScope, 11);
		_os.O000000o(this.needLogin, 12);
		_os.O000000o(this.isShowWithoutLogin, 13);
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.id = _is.O000000o(this.id, 0, false);
		this.tabId = _is.O000000o(1, false);
		this.name = _is.O000000o(2, false);
		this.iconUrl = _is.O000000o(3, false);
		this.jumpUrl = _is.O000000o(4, false);
		this.platForm = _is.O000000o(this.platForm, 5, false);
		this.androidBeginVersion = _is.O000000o(6, false);
		this.androidEndVersion = _is.O000000o(7, false);
		this.iosBeginVersion = _is.O000000o(8, false);
		this.iosEndVersion = _is.O000000o(9, false);
		this.secondTitle = _is.O000000o(10, false);
		this.userScope = _is.O000000o(this.userScope, 11, false);
		this.needLogin = _is.O000000o(this.needLogin, 12, false);
		this.isShowWithoutLogin = _is.O000000o(this.isShowWithoutLogin, 13, false);
	}
}
