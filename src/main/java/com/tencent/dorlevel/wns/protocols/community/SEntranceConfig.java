/*
 * Describes one entrance entry: its tab, name, icon and jump link, a platform value, per-platform
 * version bounds, a second title and three login-related int flags. It maps these to JCE tags 0
 * through 13. Values are set through public fields or a constructor. writeTo emits them in tag
 * order, and readFrom restores them by the same tags without requiring any. No static state is
 * shared between instances.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Tags run without gaps from 0 to 13 in field declaration order. A new field would take tag 14 in
 * both writeTo and readFrom.
 */
public final class SEntranceConfig extends JceStruct {
	private static final long serialVersionUID = 0L;

	/**
	 * Written unconditionally as tag 0, so a default of zero is still sent rather than left out.
	 */
	public int id = 0;

	public String tabId = "";

	public String name = "";

	public String iconUrl = "";

	public String jumpUrl = "";

	/**
	 * Written every time under tag 5. Nothing here gives meaning to particular values or checks
	 * that they line up with the version fields.
	 */
	public int platForm = 0;

	/**
	 * The four version fields are carried as plain text. Nothing in this class parses, compares or
	 * validates them, and any that is null is left out of the output.
	 */
	public String androidBeginVersion = "";

	public String androidEndVersion = "";

	public String iosBeginVersion = "";

	public String iosEndVersion = "";

	public String secondTitle = "";

	/**
	 * userScope, needLogin and isShowWithoutLogin are written under tags 11 to 13 even when zero.
	 * A reader of this class's output therefore always finds all three.
	 */
	public int userScope = 0;

	public int needLogin = 0;

	public int isShowWithoutLogin = 0;

	/**
	 * Empty strings and zero ints throughout; the usual instance to decode into with readFrom.
	 */
	public SEntranceConfig() {
	}

	/**
	 * Each constructor takes one more field in tag order and leaves the rest at their defaults.
	 * For example, SEntranceConfig(3, "t") gives id 3, tabId "t", an empty name and needLogin 0.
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

	/**
	 * The only constructor that sets all fourteen fields.
	 */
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

	/**
	 * Strings are written only when non-null. Passing null for a string drops that tag from the
	 * output instead of sending an empty value.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		if (null != this.tabId) {
			_os.write(this.tabId, 1);
		}
		if (null != this.name) {
			_os.write(this.name, 2);
		}
		if (null != this.iconUrl) {
			_os.write(this.iconUrl, 3);
		}
		if (null != this.jumpUrl) {
			_os.write(this.jumpUrl, 4);
		}
		_os.write(this.platForm, 5);
		if (null != this.androidBeginVersion) {
			_os.write(this.androidBeginVersion, 6);
		}
		if (null != this.androidEndVersion) {
			_os.write(this.androidEndVersion, 7);
		}
		if (null != this.iosBeginVersion) {
			_os.write(this.iosBeginVersion, 8);
		}
		if (null != this.iosEndVersion) {
			_os.write(this.iosEndVersion, 9);
		}
		if (null != this.secondTitle) {
			_os.write(this.secondTitle, 10);
		}
		_os.write(this.userScope, 11);
		_os.write(this.needLogin, 12);
		_os.write(this.isShowWithoutLogin, 13);
	}

	/**
	 * Every tag is read with required set to false, so input from a writer that sends fewer tags
	 * still decodes. Missing int tags keep the current field value, which is passed in as the
	 * fallback. Each string field simply takes whatever readString returns.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// Because the current value is the fallback, calling readFrom on a constructed instance
		// keeps the constructor's int values for any int tags absent from the input.
		this.id = _is.read(this.id, 0, false);
		this.tabId = _is.readString(1, false);
		this.name = _is.readString(2, false);
		this.iconUrl = _is.readString(3, false);
		this.jumpUrl = _is.readString(4, false);
		this.platForm = _is.read(this.platForm, 5, false);
		// Version strings are read back as text, with no check on their format or on whether begin
		// comes before end.
		this.androidBeginVersion = _is.readString(6, false);
		this.androidEndVersion = _is.readString(7, false);
		this.iosBeginVersion = _is.readString(8, false);
		this.iosEndVersion = _is.readString(9, false);
		this.secondTitle = _is.readString(10, false);
		this.userScope = _is.read(this.userScope, 11, false);
		this.needLogin = _is.read(this.needLogin, 12, false);
		this.isShowWithoutLogin = _is.read(this.isShowWithoutLogin, 13, false);
	}
}
