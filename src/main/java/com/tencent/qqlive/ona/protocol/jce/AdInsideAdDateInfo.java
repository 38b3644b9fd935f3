/*
 * Holds one date key with its list of order abstracts and converts both to and from JCE tagged
 * binary form. writeTo puts dateKey at tag 0 and the list at tag 1, skipping either one when it is
 * null, and readFrom reads both back as optional tags.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdInsideAdDateInfo extends JceStruct {
	/**
	 * A static one-element list whose single AdInsideOrderAbstract tells the reader which element
	 * type to decode at tag 1. It is built once in the static block.
	 */
	static ArrayList<AdInsideOrderAbstract> cache_orderAbstractList;
	public ArrayList<AdInsideOrderAbstract> orderAbstractList;

	static {
		cache_orderAbstractList = new ArrayList();
		com.tencent.qqlive.ona.protocol.jce.AdInsideOrderAbstract orderAbstract = new com.tencent.qqlive.ona.protocol.jce.AdInsideOrderAbstract();
		cache_orderAbstractList.add(orderAbstract);
	}

	public AdInsideAdDateInfo() {
		this.orderAbstractList = null;
	}

	public AdInsideAdDateInfo(String dateKey, ArrayList<AdInsideOrderAbstract> orderAbstractList) {
		this.dateKey = dateKey;
		this.orderAbstractList = orderAbstractList;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.dateKey) {
			_os.write(this.dateKey, 0);
		}

		if (null != this.orderAbstractList) {
			_os.write(this.orderAbstractList, 1);
		}

	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.dateKey = _is.readString(0, false);
		this.orderAbstractList = ((ArrayList)_is.read(cache_orderAbstractList, 1, false));
	}

	/**
	 * This initializer runs before either constructor body, so the no-arg constructor leaves
	 * dateKey as an empty string and orderAbstractList as null.
	 */
	public String dateKey = "";
}
