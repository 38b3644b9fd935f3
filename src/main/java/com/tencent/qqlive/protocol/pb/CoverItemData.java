/*
 * Wraps two optional nested messages, the base info under tag 1 and the UI info under tag 2, as
 * one immutable Wire message. Its adapter hands each field to that nested type's own ADAPTER for
 * sizing, writing, reading and redaction. As a result, changes inside those messages flow through
 * without any edits here. Decoding fills a Builder and builds once the reader reports the end of
 * the message. Unknown tags are kept as raw bytes and written back after the known fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class CoverItemData extends com.squareup.wire.Message<CoverItemData, CoverItemData.Builder> {
    public static final ProtoAdapter<CoverItemData> ADAPTER = new ProtoAdapter_CoverItemData();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.CoverItemBaseInfo#ADAPTER")
    public final CoverItemBaseInfo base_info;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.CoverItemUIInfo#ADAPTER")
    public final CoverItemUIInfo ui_info;

    private static final class ProtoAdapter_CoverItemData extends ProtoAdapter<CoverItemData> {
        ProtoAdapter_CoverItemData() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CoverItemData.class);
        }

        @Override
        public int encodedSize(CoverItemData coverItemData) {
            int i = 0;
            // Each present nested field costs its key byte, a length prefix and the nested
            // message's own encodedSize; a null field costs nothing. For example, a base info
            // holding only cid "abc" is 5 bytes inside, so it adds 1 + 1 + 5 = 7 here.
            int encodedSizeWithTag = coverItemData.base_info != null ? CoverItemBaseInfo.ADAPTER.encodedSizeWithTag(1, coverItemData.base_info) : 0;
            if (coverItemData.ui_info != null) {
                i = CoverItemUIInfo.ADAPTER.encodedSizeWithTag(2, coverItemData.ui_info);
            }
            return (i + encodedSizeWithTag) + coverItemData.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter write8BitInt, CoverItemData coverItemData) throws IOException {
            // Fields are written in tag order, 1 then 2, and null fields are skipped entirely.
            if (coverItemData.base_info != null) {
                CoverItemBaseInfo.ADAPTER.encodeWithTag(write8BitInt, 1, coverItemData.base_info);
            }
            if (coverItemData.ui_info != null) {
                CoverItemUIInfo.ADAPTER.encodeWithTag(write8BitInt, 2, coverItemData.ui_info);
            }
            write8BitInt.writeBytes(coverItemData.unknownFields());
        }

        @Override
        public CoverItemData decode(ProtoReader it) throws IOException {
            Builder newBuilder = new Builder();
            long token = it.beginMessage();
            while (true) {
                int tag = it.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // The nested decode reads only its own length-delimited region. If tag 1
                        // appears twice, the later message replaces the earlier one rather than
                        // being combined with it.
                        newBuilder.base_info(CoverItemBaseInfo.ADAPTER.decode(it));
                        break;
                    case 2:
                        newBuilder.ui_info(CoverItemUIInfo.ADAPTER.decode(it));
                        break;
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = it.peekFieldEncoding();
                        // Tags other than 1 and 2 are stored with their wire encoding, so they are
                        // re-encoded unchanged.
                        newBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(it));
                        break;
                }
            }
            it.endMessage(token);
            return newBuilder.build();
        }

        @Override
        public CoverItemData redact(CoverItemData coverItemData) {
            Builder newBuilder = coverItemData.newBuilder();
            // Redaction recurses into each non-null nested message so that their unknown fields
            // are cleared too. It then clears this message's own unknown fields.
            if (newBuilder.base_info != null) {
                newBuilder.base_info = CoverItemBaseInfo.ADAPTER.redact(newBuilder.base_info);
            }
            if (newBuilder.ui_info != null) {
                newBuilder.ui_info = CoverItemUIInfo.ADAPTER.redact(newBuilder.ui_info);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CoverItemData, Builder> {
        public CoverItemBaseInfo base_info;
        public CoverItemUIInfo ui_info;

        public Builder base_info(CoverItemBaseInfo coverItemBaseInfo) {
            this.base_info = coverItemBaseInfo;
            return this;
        }

        public Builder ui_info(CoverItemUIInfo coverItemUIInfo) {
            this.ui_info = coverItemUIInfo;
            return this;
        }

        @Override
        public CoverItemData build() {
            // buildUnknownFields gathers whatever decode or newBuilder added through
            // addUnknownField or addUnknownFields. Fields that were never set stay null.
            return new CoverItemData(this.base_info, this.ui_info, super.buildUnknownFields());
        }
    }

    /**
     * Convenience form for building in code: it supplies no unknown fields and passes
     * ByteString.EMPTY.
     */
    public CoverItemData(CoverItemBaseInfo coverItemBaseInfo, CoverItemUIInfo coverItemUIInfo) {
        this(coverItemBaseInfo, coverItemUIInfo, ByteString.EMPTY);
    }

    public CoverItemData(CoverItemBaseInfo coverItemBaseInfo, CoverItemUIInfo coverItemUIInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.base_info = coverItemBaseInfo;
        this.ui_info = coverItemUIInfo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Only references are copied into the builder, so reassigning a builder field afterwards
        // leaves this instance unchanged.
        builder.base_info = this.base_info;
        builder.ui_info = this.ui_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CoverItemData)) {
            return false;
        }
        CoverItemData coverItemData = (CoverItemData) other;
        // Equality requires identical unknown-field bytes as well as equal nested messages.
        // Internal.equals treats two nulls as equal.
        return unknownFields().equals(coverItemData.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.base_info, coverItemData.base_info) && com.squareup.wire.internal.Internal.equals(this.ui_info, coverItemData.ui_info);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown fields, base_info and ui_info in that order, multiplying by 37 between
        // terms so swapping the two nested values changes the hash; null fields contribute 0. The
        // result is cached in the inherited hashCode field, where 0 means not yet computed.
        int hashCode2 = ((((unknownFields().hashCode() * 37) + (this.base_info != null ? this.base_info.hashCode() : 0)) * 37) + (this.ui_info != null ? this.ui_info.hashCode() : 0));
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.base_info != null) {
            stringBuilder.append(", base_info=").append(this.base_info);
        }
        if (this.ui_info != null) {
            stringBuilder.append(", ui_info=").append(this.ui_info);
        }
        // Only non-null fields appear; with both fields null the output is "CoverItemData{}".
        return stringBuilder.replace(0, 2, "CoverItemData{").append('}').toString();
    }
}
