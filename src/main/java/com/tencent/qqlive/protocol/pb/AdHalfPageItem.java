/*
 * Holds an immutable protobuf message with an optional 64-bit close delay (tag 1) and an optional
 * display kind (tag 2), and keeps any unrecognised fields as raw bytes. When decoding, the nested
 * adapter fills a Builder tag by tag and then calls build. When encoding, it writes each non-null
 * field and then the preserved unknown bytes. newBuilder copies a message back into a Builder, and
 * redact uses that copy to drop the unknown fields.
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

public final class AdHalfPageItem extends Message<AdHalfPageItem, AdHalfPageItem.Builder> {
    public static final ProtoAdapter<AdHalfPageItem> ADAPTER = new ProtoAdapter_AdHalfPageItem();
    /**
     * These defaults are only exposed to callers; a field missing on the wire stays null, because
     * nothing here substitutes these values.
     */
    public static final Long DEFAULT_DELAY_CLOSE_TIME = 0L;
    public static final AdHalfPageDisplayType DEFAULT_DISPLAY_TYPE = AdHalfPageDisplayType.AD_HALF_PAGE_DISPLAY_TYPE_UNKNOWN;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long delay_close_time;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AdHalfPageDisplayType#ADAPTER")
    public final AdHalfPageDisplayType display_type;

    public AdHalfPageItem(Long l, AdHalfPageDisplayType adHalfPageDisplayType) {
        this(l, adHalfPageDisplayType, ByteString.EMPTY);
    }

    public AdHalfPageItem(Long l, AdHalfPageDisplayType adHalfPageDisplayType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.delay_close_time = l;
        this.display_type = adHalfPageDisplayType;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.delay_close_time = this.delay_close_time;
        builder.display_type = this.display_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdHalfPageItem)) {
            return false;
        }
        AdHalfPageItem adHalfPageItem = (AdHalfPageItem) obj;
        // Unknown fields count toward equality, so two messages with equal known values but
        // different extra bytes compare unequal.
        if (!unknownFields().equals(adHalfPageItem.unknownFields()) || !Internal.equals(this.delay_close_time, adHalfPageItem.delay_close_time) || !Internal.equals(this.display_type, adHalfPageItem.display_type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A zero in the inherited cache means the hash has not been computed yet; a hash that
        // really works out to zero is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode();
        Long l = this.delay_close_time;
        // Chains the unknown-field hash with each field's hash by multiplying by 37 at each step;
        // a null field contributes 0.
        int hashCode2 = (((hashCode * 37) + (l != null ? l.hashCode() : 0)) * 37) + (this.display_type != null ? this.display_type.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.delay_close_time != null) {
            sb.append(", delay_close_time=");
            sb.append(this.delay_close_time);
        }
        if (this.display_type != null) {
            sb.append(", display_type=");
            sb.append(this.display_type);
        }
        // Each field is appended with a leading ", " separator, so replacing the first two
        // characters turns that separator into the opening brace. For example, ", display_type=X"
        // becomes "AdHalfPageItem{display_type=X". With no fields set, the result is
        // "AdHalfPageItem{}".
        StringBuilder replace = sb.replace(0, 2, "AdHalfPageItem{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_AdHalfPageItem extends ProtoAdapter<AdHalfPageItem> {
        ProtoAdapter_AdHalfPageItem() {
            super(FieldEncoding.LENGTH_DELIMITED, AdHalfPageItem.class);
        }

        public int encodedSize(AdHalfPageItem adHalfPageItem) {
            // This size must match exactly what encode writes: only non-null fields, plus the
            // length of the unknown bytes.
            return (adHalfPageItem.delay_close_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, adHalfPageItem.delay_close_time) : 0) + (adHalfPageItem.display_type != null ? AdHalfPageDisplayType.ADAPTER.encodedSizeWithTag(2, adHalfPageItem.display_type) : 0) + adHalfPageItem.unknownFields().size();
        }

        public void encode(ProtoWriter writer, AdHalfPageItem adHalfPageItem) throws IOException {
            if (adHalfPageItem.delay_close_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, adHalfPageItem.delay_close_time);
            }
            if (adHalfPageItem.display_type != null) {
                AdHalfPageDisplayType.ADAPTER.encodeWithTag(writer, 2, adHalfPageItem.display_type);
            }
            // The unknown bytes are written after the known tags, so fields this class does not
            // model survive a decode and re-encode round trip.
            writer.writeBytes(adHalfPageItem.unknownFields());
        }

        public AdHalfPageItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of this message. endMessage must receive the token
                // from beginMessage before the Builder is built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    builder.delay_close_time(ProtoAdapter.INT64.decode(reader));
                } else if (tag != 2) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    try {
                        builder.display_type(AdHalfPageDisplayType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number outside 0 to 2 throws here. It is then stored as an
                        // unknown varint under tag 2, so re-encoding reproduces it while
                        // display_type stays null.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        public AdHalfPageItem redact(AdHalfPageItem adHalfPageItem) {
            Builder newBuilder = adHalfPageItem.newBuilder();
            // Both known fields are kept; only the unknown bytes are dropped.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<AdHalfPageItem, Builder> {
        public Long delay_close_time;
        public AdHalfPageDisplayType display_type;

        public Builder delay_close_time(Long l) {
            this.delay_close_time = l;
            return this;
        }

        public Builder display_type(AdHalfPageDisplayType adHalfPageDisplayType) {
            this.display_type = adHalfPageDisplayType;
            return this;
        }

        public AdHalfPageItem build() {
            return new AdHalfPageItem(this.delay_close_time, this.display_type, super.buildUnknownFields());
        }
    }
}
