/*
 * Holds an immutable message of five optional strings, a string-to-string map and a repeated list
 * of AdFormInputFieldInfo messages, and converts it to and from the protocol buffer wire format.
 * The Builder starts with an empty mutable map and list that decode fills record by record; build
 * hands them to the constructor, and newBuilder passes them back out for edits. Strings are
 * written only when non-null, while the map and list always go through their collection adapters,
 * followed by any unknown fields kept from decoding.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class AdBookFormInfo extends Message<AdBookFormInfo, AdBookFormInfo.Builder> {
	/**
	 * Passed to the superclass by every constructor; encoding, decoding and redaction of this type
	 * all go through it.
	 */
	public static final ProtoAdapter<AdBookFormInfo> ADAPTER = new ProtoAdapter_AdBookFormInfo();

	public static final String DEFAULT_TITLE = "";

	public static final String DEFAULT_REPORT_URL = "";

	public static final String DEFAULT_BUTTON_TITLE = "";

	public static final String DEFAULT_BUTTON_SUBMITTED_TITLE = "";

	public static final String DEFAULT_SECRET_KEY = "";

	private static final long serialVersionUID = 0L;

	@WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String title;

	@WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String report_url;

	/**
	 * Map field: on the wire each entry is a separate tag-3 record holding one string key and one
	 * string value.
	 */
	@WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final Map<String, String> report_map;

	/**
	 * Repeated field: each element is written as its own tag-4 record encoded by
	 * AdFormInputFieldInfo's adapter.
	 */
	@WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.AdFormInputFieldInfo#ADAPTER")
	public final List<AdFormInputFieldInfo> input_field_list;

	@WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String button_title;

	@WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String button_submitted_title;

	@WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String secret_key;

	public AdBookFormInfo(String title, String report_url, Map<String, String> report_map, List<AdFormInputFieldInfo> input_field_list, String button_title, String button_submitted_title, String secret_key) {
		this(title, report_url, report_map, input_field_list, button_title, button_submitted_title, secret_key, ByteString.EMPTY);
	}

	public AdBookFormInfo(String title, String report_url, Map<String, String> report_map, List<AdFormInputFieldInfo> input_field_list, String button_title, String button_submitted_title, String secret_key, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.title = title;
		this.report_url = report_url;
		// Unlike the string fields, the map and list are used without null checks in equals,
		// hashCode and toString, so a built message relies on both being non-null; an empty
		// collection stands for no entries.
		this.report_map = Internal.immutableCopyOf("report_map", report_map);
		this.input_field_list = Internal.immutableCopyOf("input_field_list", input_field_list);
		this.button_title = button_title;
		this.button_submitted_title = button_submitted_title;
		this.secret_key = secret_key;
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.title = title;
		builder.report_url = report_url;
		// The Builder's collection fields are filled through Internal.copyOf rather than plain
		// assignment, since decode and callers add to them in place before build.
		builder.report_map = Internal.copyOf("report_map", report_map);
		builder.input_field_list = Internal.copyOf("input_field_list", input_field_list);
		builder.button_title = button_title;
		builder.button_submitted_title = button_submitted_title;
		builder.secret_key = secret_key;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof AdBookFormInfo)) return false;
		AdBookFormInfo o = (AdBookFormInfo) other;
		// List equality needs equal elements in the same order, while map equality ignores entry
		// order; unknown fields must match too.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(title, o.title)
				&& Internal.equals(report_url, o.report_url)
				&& report_map.equals(o.report_map)
				&& input_field_list.equals(o.input_field_list)
				&& Internal.equals(button_title, o.button_title)
				&& Internal.equals(button_submitted_title, o.button_submitted_title)
				&& Internal.equals(secret_key, o.secret_key);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means the hash is not yet cached; the 37 multiplier is applied once per field in
		// declaration order, so reordering these lines changes every hash.
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (report_url != null ? report_url.hashCode() : 0);
			result = result * 37 + report_map.hashCode();
			result = result * 37 + input_field_list.hashCode();
			result = result * 37 + (button_title != null ? button_title.hashCode() : 0);
			result = result * 37 + (button_submitted_title != null ? button_submitted_title.hashCode() : 0);
			result = result * 37 + (secret_key != null ? secret_key.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (title != null) builder.append(", title=").append(title);
		if (report_url != null) builder.append(", report_url=").append(report_url);
		// Empty collections are left out of the text just like null strings, so a message holding
		// only an empty map prints as AdBookFormInfo{}.
		if (!report_map.isEmpty()) builder.append(", report_map=").append(report_map);
		if (!input_field_list.isEmpty()) builder.append(", input_field_list=").append(input_field_list);
		if (button_title != null) builder.append(", button_title=").append(button_title);
		if (button_submitted_title != null) builder.append(", button_submitted_title=").append(button_submitted_title);
		if (secret_key != null) builder.append(", secret_key=").append(secret_key);
		return builder.replace(0, 2, "AdBookFormInfo{").append('}').toString();
	}

	private static final class ProtoAdapter_AdBookFormInfo extends ProtoAdapter<AdBookFormInfo> {
		/**
		 * Built once per adapter instance and reused for sizing and encoding field 3 and for
		 * decoding each tag-3 entry.
		 */
		private final ProtoAdapter<Map<String, String>> report_map = newMapAdapter(STRING, STRING);

		ProtoAdapter_AdBookFormInfo() {
			super(FieldEncoding.LENGTH_DELIMITED, AdBookFormInfo.class);
		}

        @Override
        public int encodedSize(AdBookFormInfo value) {
			// Sums each field's tagged size in the same order and with the same null rules as
			// encode; the map and repeated adapters are called unconditionally and size the whole
			// collection.
			return (value.title != null ? STRING.encodedSizeWithTag(1, value.title) : 0)
					+ (value.report_url != null ? STRING.encodedSizeWithTag(2, value.report_url) : 0)
					+ report_map.encodedSizeWithTag(3, value.report_map)
					+ AdFormInputFieldInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.input_field_list)
					+ (value.button_title != null ? STRING.encodedSizeWithTag(5, value.button_title) : 0)
					+ (value.button_submitted_title != null ? STRING.encodedSizeWithTag(6, value.button_submitted_title) : 0)
					+ (value.secret_key != null ? STRING.encodedSizeWithTag(7, value.secret_key) : 0)
					+ value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdBookFormInfo value) throws IOException {
			if (value.title != null) STRING.encodeWithTag(writer, 1, value.title);
			if (value.report_url != null) STRING.encodeWithTag(writer, 2, value.report_url);
			report_map.encodeWithTag(writer, 3, value.report_map);
			AdFormInputFieldInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.input_field_list);
			if (value.button_title != null) STRING.encodeWithTag(writer, 5, value.button_title);
			if (value.button_submitted_title != null) STRING.encodeWithTag(writer, 6, value.button_submitted_title);
			if (value.secret_key != null) STRING.encodeWithTag(writer, 7, value.secret_key);
			// Unknown fields go last, after all known tags, as the raw bytes kept during decode.
			writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdBookFormInfo decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
				case 1: builder.title(STRING.decode(reader)); break;
				case 2: builder.report_url(STRING.decode(reader)); break;
				// Each tag-3 record decodes to one entry and is merged in, so a later record with
				// the same key replaces the earlier value.
				case 3: builder.report_map.putAll(report_map.decode(reader)); break;
				// Each tag-4 record adds one element, so list order follows the order of records
				// on the wire.
				case 4: builder.input_field_list.add(AdFormInputFieldInfo.ADAPTER.decode(reader)); break;
				case 5: builder.button_title(STRING.decode(reader)); break;
				case 6: builder.button_submitted_title(STRING.decode(reader)); break;
				case 7: builder.secret_key(STRING.decode(reader)); break;
				default: {
					FieldEncoding fieldEncoding = reader.peekFieldEncoding();
					// Unrecognized tags are read with their own wire encoding and kept so encode
					// can write them back.
					builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
				}
				}
			}
			reader.endMessage(token);
			return builder.build();
        }

        @Override
        public AdBookFormInfo redact(AdBookFormInfo value) {
			Builder builder = value.newBuilder();
			// Each list element is redacted with its own adapter before build; the strings and the
			// map are kept as they are, and only unknown fields are dropped.
			Internal.redactElements(builder.input_field_list, AdFormInputFieldInfo.ADAPTER);
			builder.clearUnknownFields();
			return builder.build();
        }
	}

	public static final class Builder extends Message.Builder<AdBookFormInfo, Builder> {
		public String title;

		public String report_url;

		public Map<String, String> report_map;

		public List<AdFormInputFieldInfo> input_field_list;

		public String button_title;

		public String button_submitted_title;

		public String secret_key;

		/**
		 * Starts with empty mutable collections so decode can add to report_map and
		 * input_field_list directly, without going through the setters.
		 */
		public Builder() {
			report_map = Internal.newMutableMap();
			input_field_list = Internal.newMutableList();
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder report_url(String report_url) {
			this.report_url = report_url;
			return this;
		}

		public Builder report_map(Map<String, String> report_map) {
			// Rejects null entries up front; the given map object itself becomes the Builder's
			// field, so later changes the caller makes to it show in this Builder until build.
			Internal.checkElementsNotNull(report_map);
			this.report_map = report_map;
			return this;
		}

		public Builder input_field_list(List<AdFormInputFieldInfo> input_field_list) {
			// Same rule as for the map: null elements are rejected, and the caller's list object
			// is stored as given.
			Internal.checkElementsNotNull(input_field_list);
			this.input_field_list = input_field_list;
			return this;
		}

		public Builder button_title(String button_title) {
			this.button_title = button_title;
			return this;
		}

		public Builder button_submitted_title(String button_submitted_title) {
			this.button_submitted_title = button_submitted_title;
			return this;
		}

		public Builder secret_key(String secret_key) {
			this.secret_key = secret_key;
			return this;
		}

		@Override
		public AdBookFormInfo build() {
			return new AdBookFormInfo(title, report_url, report_map, input_field_list, button_title, button_submitted_title, secret_key, super.buildUnknownFields());
		}
	}
}
