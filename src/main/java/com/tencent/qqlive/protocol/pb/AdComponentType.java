/*
 * Lists four component kinds, each carrying the integer written on the wire; getValue returns that
 * number, and fromValue maps a number back, returning null for any number other than 0 to 3.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdComponentType implements WireEnum {
	AD_COMPONENT_TYPE_UNKNOWN(0),

	AD_COMPONENT_TYPE_PHONE(1),

	AD_COMPONENT_TYPE_FORM(2),

	AD_COMPONENT_TYPE_CONSULT(3);

	public static final ProtoAdapter<AdComponentType> ADAPTER = ProtoAdapter.newEnumAdapter(AdComponentType.class);

	private final int value;

	private AdComponentType(int value) {
		this.value = value;
	}

	public static AdComponentType fromValue(int value) {
		switch (value) {
			case 0: return AD_COMPONENT_TYPE_UNKNOWN;
			case 1: return AD_COMPONENT_TYPE_PHONE;
			case 2: return AD_COMPONENT_TYPE_FORM;
			case 3: return AD_COMPONENT_TYPE_CONSULT;
			default: return null;
		}
	}

	@Override
	public int getValue() {
		return value;
	}
}
