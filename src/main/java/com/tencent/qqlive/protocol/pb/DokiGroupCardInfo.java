/*
 * Defines an immutable protobuf message for a group card on the Wire runtime: a nested base-info
 * message plus two strings, with its adapter and builder. Decoding runs bytes through
 * ProtoAdapter_DokiGroupCardInfo.decode into a Builder, and the Builder's build() calls the full
 * constructor. Encoding writes tags 1 to 3 for non-null fields, then the raw unknown-field bytes.
 * newBuilder() turns a message back into a builder, which redact() works on. Fields missing on the
 * wire stay null.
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

public final class DokiGroupCardInfo extends Message<DokiGroupCardInfo, DokiGroupCardInfo.Builder> {
    public static final ProtoAdapter<DokiGroupCardInfo> ADAPTER = new ProtoAdapter_DokiGroupCardInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUB_TITLE = "";

    /**
     * 基础卡片信息
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.DokiCardBaseInfo#ADAPTER")
    public final DokiCardBaseInfo card_info;

    /**
     * doki分组卡片标题
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    /**
     * doki分组卡片子标题
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;

    public DokiGroupCardInfo(DokiCardBaseInfo card_info, String title, String sub_title) {
        this(card_info, title, sub_title, ByteString.EMPTY);
    }

    /**
     * unknownFields keeps the bytes of tags this class does not know, so they survive re-encoding.
     */
    public DokiGroupCardInfo(DokiCardBaseInfo card_info, String title, String sub_title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.card_info = card_info;
        this.title = title;
        this.sub_title = sub_title;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.card_info = this.card_info;
        builder.title = this.title;
        builder.sub_title = this.sub_title;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DokiGroupCardInfo)) {
            return false;
        }
        DokiGroupCardInfo o = (DokiGroupCardInfo) other;
        // Unknown fields count toward equality first; each known field is then compared with
        // Internal.equals, which accepts nulls.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(this.card_info, o.card_info)
                && Internal.equals(this.title, o.title)
                && Internal.equals(this.sub_title, o.sub_title);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. It
        // folds unknown fields, card_info, title and sub_title with multiplier 37, and a null
        // field adds 0. For example, with all three fields null the result is
        // unknownFields().hashCode() * 37 * 37 * 37.
        int result = this.hashCode;
        if (result == 0) {
            result = (((((unknownFields().hashCode() * 37) + (this.card_info != null ? this.card_info.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.sub_title != null ? this.sub_title.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field gets a leading ", ", and the final line replaces the first separator
        // with "DokiGroupCardInfo{". An all-null message prints "DokiGroupCardInfo{}" because
        // replace clamps its end to the empty length.
        StringBuilder builder = new StringBuilder();
        if (this.card_info != null) {
            builder.append(", card_info=").append(this.card_info);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (this.sub_title != null) {
            builder.append(", sub_title=").append(this.sub_title);
        }
        return builder.replace(0, 2, "DokiGroupCardInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DokiGroupCardInfo extends ProtoAdapter<DokiGroupCardInfo> {
        ProtoAdapter_DokiGroupCardInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiGroupCardInfo.class);
        }

        @Override
        public int encodedSize(DokiGroupCardInfo value) {
            // Has to match encode() exactly: a field counts only when it is non-null, and unknown
            // bytes add their raw size.
            return (value.card_info != null ? DokiCardBaseInfo.ADAPTER.encodedSizeWithTag(1, value.card_info) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_title) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DokiGroupCardInfo value) throws IOException {
            if (value.card_info != null) {
                DokiCardBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.card_info);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            }
            if (value.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_title);
            }
            // Unknown bytes are written after the known tags, in the form they were kept during
            // decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DokiGroupCardInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // nextTag() returns -1 at the end of this message's bytes, which ends the loop. A tag
            // that appears twice overwrites the earlier value in the builder.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.card_info(DokiCardBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.sub_title(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are decoded with the raw adapter for their wire
                            // type and kept as unknown fields, so they are written out again on
                            // encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public DokiGroupCardInfo redact(DokiGroupCardInfo value) {
            // Redacts a builder copy, leaving the input untouched. Nested card_info goes through
            // its own adapter's redact, unknown fields are cleared, and title and sub_title are
            // kept unchanged.
            Builder builder = value.newBuilder();
            if (builder.card_info != null) {
                builder.card_info = DokiCardBaseInfo.ADAPTER.redact(builder.card_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DokiGroupCardInfo, Builder> {
        public DokiCardBaseInfo card_info;
        public String sub_title;
        public String title;

        public Builder card_info(DokiCardBaseInfo card_info) {
            this.card_info = card_info;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        @Override
        public DokiGroupCardInfo build() {
            // Builds a new immutable message from the current fields plus the unknown fields
            // collected during decode.
            return new DokiGroupCardInfo(this.card_info, this.title, this.sub_title, super.buildUnknownFields());
        }
    }
}
