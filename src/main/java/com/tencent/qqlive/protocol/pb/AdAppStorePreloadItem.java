/*
 * Holds an immutable message with an optional flag and an optional string, and converts it to and
 * from the protocol buffer wire format. The nested adapter writes field 1 as a bool and field 2 as
 * a string, skipping whichever is null, then appends any unknown fields kept from decoding. Decode
 * fills a Builder tag by tag and calls build, and newBuilder copies a message back into a Builder
 * for edits.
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

public final class AdAppStorePreloadItem extends Message<AdAppStorePreloadItem, AdAppStorePreloadItem.Builder> {
	/**
	 * Passed to the superclass by every constructor, so it has to be initialized before any
	 * instance is made; encoding, decoding and redaction of this type all go through it.
	 */
	public static final ProtoAdapter<AdAppStorePreloadItem> ADAPTER = new ProtoAdapter_AdAppStorePreloadItem();

	public static final Boolean DEFAULT_ENABLE_PRELOAD = false;

	public static final String DEFAULT_DOWNLOAD_URL = "";

	private static final long serialVersionUID = 0L;

	@WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
	public final Boolean enable_preload;

	@WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String download_url;

	public AdAppStorePreloadItem(Boolean enable_preload, String download_url) {
		this(enable_preload, download_url, ByteString.EMPTY);
	}

	/**
	 * Unknown fields are the raw bytes of tags this class does not recognize; the two-argument
	 * constructor passes an empty set.
	 */
	public AdAppStorePreloadItem(Boolean enable_preload, String download_url, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.enable_preload = enable_preload;
		this.download_url = download_url;
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.enable_preload = enable_preload;
		builder.download_url = download_url;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof AdAppStorePreloadItem)) return false;
		AdAppStorePreloadItem o = (AdAppStorePreloadItem) other;
		// Unknown fields take part in equality, so two messages with equal known values but
		// different retained extra bytes are not equal.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(enable_preload, o.enable_preload)
				&& Internal.equals(download_url, o.download_url);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited hashCode field, with zero meaning not yet computed;
		// a result that happens to be zero is simply recomputed on each call.
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (enable_preload != null ? enable_preload.hashCode() : 0);
			result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (enable_preload != null) builder.append(", enable_preload=").append(enable_preload);
		if (download_url != null) builder.append(", download_url=").append(download_url);
		// Each present field is appended with a leading comma and space, then the first two
		// characters are replaced by the class prefix: with only enable_preload true this gives
		// AdAppStorePreloadItem{enable_preload=true}, and with no fields set the empty buffer
		// becomes AdAppStorePreloadItem{}.
		return builder.replace(0, 2, "AdAppStorePreloadItem{").append('}').toString();
	}

	private static final class ProtoAdapter_AdAppStorePreloadItem extends ProtoAdapter<AdAppStorePreloadItem> {
		ProtoAdapter_AdAppStorePreloadItem() {
			super(FieldEncoding.LENGTH_DELIMITED, AdAppStorePreloadItem.class);
		}

        @Override
        public int encodedSize(AdAppStorePreloadItem value) {
			// Must add up exactly what encode writes, field for field and with the same null
			// checks, or the length written ahead of an enclosing message would not match its
			// bytes.
			return (value.enable_preload != null ? BOOL.encodedSizeWithTag(1, value.enable_preload) : 0)
					+ (value.download_url != null ? STRING.encodedSizeWithTag(2, value.download_url) : 0)
					+ value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdAppStorePreloadItem value) throws IOException {
			if (value.enable_preload != null) BOOL.encodeWithTag(writer, 1, value.enable_preload);
			if (value.download_url != null) STRING.encodeWithTag(writer, 2, value.download_url);
			writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdAppStorePreloadItem decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// nextTag returns -1 at the end of this message; a tag seen twice overwrites the
			// earlier value, so the last one wins.
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
				case 1: builder.enable_preload(BOOL.decode(reader)); break;
				case 2: builder.download_url(STRING.decode(reader)); break;
				default: {
					FieldEncoding fieldEncoding = reader.peekFieldEncoding();
					// Unrecognized tags are read raw with their own wire encoding and kept, so
					// re-encoding writes them back unchanged.
					builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
				}
				}
			}
			reader.endMessage(token);
			return builder.build();
        }

        @Override
        public AdAppStorePreloadItem redact(AdAppStorePreloadItem value) {
			Builder builder = value.newBuilder();
			// Redaction keeps both known fields and drops only the unknown bytes.
			builder.clearUnknownFields();
			return builder.build();
        }
	}

	public static final class Builder extends Message.Builder<AdAppStorePreloadItem, Builder> {
		public Boolean enable_preload;

		public String download_url;

		public Builder enable_preload(Boolean enable_preload) {
			this.enable_preload = enable_preload;
			return this;
		}

		public Builder download_url(String download_url) {
			this.download_url = download_url;
			return this;
		}

		@Override
		public AdAppStorePreloadItem build() {
			return new AdAppStorePreloadItem(enable_preload, download_url, super.buildUnknownFields());
		}
	}
}
