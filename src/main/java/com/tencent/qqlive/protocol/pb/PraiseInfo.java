/*
 * Defines an immutable protobuf message for one item's praise data, praise status, display info
 * and dislike status, together with the Wire adapter that turns it into bytes and back. ADAPTER's
 * encode writes each non-null field under tags 1 to 4 and then the unknown fields. decode reads
 * tags into a Builder, and build() creates the instance. newBuilder copies an instance back into a
 * Builder for modified copies. All four fields may be null; null fields are left out of the
 * encoding, the hash and the text form.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class PraiseInfo extends com.squareup.wire.Message<PraiseInfo, PraiseInfo.Builder> {
    /**
     * A single shared adapter, passed to the base Message by the constructor; the adapter strings
     * in the WireField annotations and PraiseListResponse's list encoding reach it by this static
     * name.
     */
    public static final ProtoAdapter<PraiseInfo> ADAPTER = new ProtoAdapter_PraiseInfo();

    /**
     * Defaults for the two enum fields; nothing in this class puts them in place of null, so an
     * unset field stays null.
     */
    public static final PraiseStatus DEFAULT_PRAISE_STATUS = PraiseStatus.PRAISE_STATUS_UNSPECIFIED;

    public static final DislikeStatus DEFAULT_DISLIKE_STATUS = DislikeStatus.DISLIKE_STATUS_UNSPECIFIED;

    private static final long serialVersionUID = 0L;

    /**
     * These tag numbers must match the ones used in encodedSize, encode and decode, because the
     * adapter writes and reads fields by number, not by name.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.PraiseBaseData#ADAPTER")
    public final PraiseBaseData praise_data;

    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.PraiseStatus#ADAPTER")
    public final PraiseStatus praise_status;

    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.PraiseUIInfo#ADAPTER")
    public final PraiseUIInfo praise_ui_info;

    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.DislikeStatus#ADAPTER")
    public final DislikeStatus dislike_status;

    public PraiseInfo(PraiseBaseData praise_data, PraiseStatus praise_status, PraiseUIInfo praise_ui_info, DislikeStatus dislike_status) {
        this(praise_data, praise_status, praise_ui_info, dislike_status, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not recognise, so re-encoding a
     * decoded message writes them back unchanged.
     */
    public PraiseInfo(PraiseBaseData praise_data, PraiseStatus praise_status, PraiseUIInfo praise_ui_info, DislikeStatus dislike_status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.praise_data = praise_data;
        this.praise_status = praise_status;
        this.praise_ui_info = praise_ui_info;
        this.dislike_status = dislike_status;
    }

    /**
     * Returns a Builder pre-filled with this message's values and unknown fields, so a changed
     * copy can be built while this instance stays as it is.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.praise_data = praise_data;
        builder.praise_status = praise_status;
        builder.praise_ui_info = praise_ui_info;
        builder.dislike_status = dislike_status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PraiseInfo)) return false;
        PraiseInfo o = (PraiseInfo) other;
        // Unknown fields take part in equality, so two messages with the same four fields but
        // different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(praise_data, o.praise_data)
                && com.squareup.wire.internal.Internal.equals(praise_status, o.praise_status)
                && com.squareup.wire.internal.Internal.equals(praise_ui_info, o.praise_ui_info)
                && com.squareup.wire.internal.Internal.equals(dislike_status, o.dislike_status);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // result that happens to be 0 is recomputed on each call. Each field is folded in as
        // result * 37 plus its hash, and a null field counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (praise_data != null ? praise_data.hashCode() : 0);
            result = result * 37 + (praise_status != null ? praise_status.hashCode() : 0);
            result = result * 37 + (praise_ui_info != null ? praise_ui_info.hashCode() : 0);
            result = result * 37 + (dislike_status != null ? dislike_status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", " so that the first two characters can
        // later be swapped for the class prefix.
        if (praise_data != null) builder.append(", praise_data=").append(praise_data);
        if (praise_status != null) builder.append(", praise_status=").append(praise_status);
        if (praise_ui_info != null) builder.append(", praise_ui_info=").append(praise_ui_info);
        if (dislike_status != null) builder.append(", dislike_status=").append(dislike_status);
        // Example: with only praise_status set, ", praise_status=X" becomes
        // "PraiseInfo{praise_status=X}". With no fields set, the builder is empty, replace clamps
        // its end to length 0, and the result is "PraiseInfo{}".
        return builder.replace(0, 2, "PraiseInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PraiseInfo extends ProtoAdapter<PraiseInfo> {
        ProtoAdapter_PraiseInfo() {
            // Length-delimited encoding is what lets this message sit nested inside another, as in
            // PraiseListResponse's repeated list.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, PraiseInfo.class);
        }

        @Override
        public int encodedSize(PraiseInfo value) {
            // This must equal exactly the bytes encode writes. Both skip null fields and both add
            // the raw unknown-field bytes, otherwise an enclosing message's length prefix would be
            // wrong.
            return (value.praise_data != null ? PraiseBaseData.ADAPTER.encodedSizeWithTag(1, value.praise_data) : 0)
                    + (value.praise_status != null ? PraiseStatus.ADAPTER.encodedSizeWithTag(2, value.praise_status) : 0)
                    + (value.praise_ui_info != null ? PraiseUIInfo.ADAPTER.encodedSizeWithTag(3, value.praise_ui_info) : 0)
                    + (value.dislike_status != null ? DislikeStatus.ADAPTER.encodedSizeWithTag(4, value.dislike_status) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PraiseInfo value) throws IOException {
            if (value.praise_data != null) PraiseBaseData.ADAPTER.encodeWithTag(writer, 1, value.praise_data);
            if (value.praise_status != null) PraiseStatus.ADAPTER.encodeWithTag(writer, 2, value.praise_status);
            if (value.praise_ui_info != null) PraiseUIInfo.ADAPTER.encodeWithTag(writer, 3, value.praise_ui_info);
            if (value.dislike_status != null) DislikeStatus.ADAPTER.encodeWithTag(writer, 4, value.dislike_status);
            // Unknown fields are written last, after the known tags, as the same bytes they were
            // read as.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PraiseInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 at
            // the end of that range, which ends the loop. If a tag appears twice, the later value
            // overwrites the earlier one in the builder.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.praise_data(PraiseBaseData.ADAPTER.decode(reader));
                        break;
                    case 2:
                        try {
                            // An enum number with no matching constant throws instead of
                            // returning. The catch keeps the raw number as an unknown varint under
                            // the same tag, so the field stays null but the value survives
                            // re-encoding.
                            builder.praise_status(PraiseStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        builder.praise_ui_info(PraiseUIInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        try {
                            builder.dislike_status(DislikeStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // as an unknown field, not skipped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PraiseInfo redact(PraiseInfo value) {
            // Redaction works on a builder copy: nested messages go through their own adapters'
            // redact, the two enum fields are kept as they are, and unknown fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.praise_data != null) builder.praise_data = PraiseBaseData.ADAPTER.redact(builder.praise_data);
            if (builder.praise_ui_info != null) builder.praise_ui_info = PraiseUIInfo.ADAPTER.redact(builder.praise_ui_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields can be set directly, as redact does, or through the chained setters, as decode does.
     * Nothing is validated, and build() accepts any of them as null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PraiseInfo, Builder> {
        public PraiseBaseData praise_data;

        public PraiseStatus praise_status;

        public PraiseUIInfo praise_ui_info;

        public DislikeStatus dislike_status;

        public Builder() {
        }

        public Builder praise_data(PraiseBaseData praise_data) {
            this.praise_data = praise_data;
            return this;
        }

        public Builder praise_status(PraiseStatus praise_status) {
            this.praise_status = praise_status;
            return this;
        }

        public Builder praise_ui_info(PraiseUIInfo praise_ui_info) {
            this.praise_ui_info = praise_ui_info;
            return this;
        }

        public Builder dislike_status(DislikeStatus dislike_status) {
            this.dislike_status = dislike_status;
            return this;
        }

        @Override
        public PraiseInfo build() {
            // buildUnknownFields returns whatever addUnknownField or addUnknownFields collected,
            // such as unrecognised tags met during decode.
            return new PraiseInfo(praise_data, praise_status, praise_ui_info, dislike_status, super.buildUnknownFields());
        }
    }
}
