/*
 * Defines an immutable Wire protobuf message that carries one optional string, cid, under tag 1.
 * The nested adapter converts instances to and from wire bytes. decode fills a Builder tag by tag
 * and then calls build. encodedSize must match exactly what encode writes, because Wire uses that
 * size as the length prefix when this message is nested. Unrecognised tags are kept as raw bytes,
 * so a decode followed by an encode passes them through.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class CoverItemBaseInfo extends com.squareup.wire.Message<CoverItemBaseInfo, CoverItemBaseInfo.Builder> {
    /**
     * Other messages name this field in their WireField annotations, so its name and visibility
     * must stay as they are.
     */
    public static final ProtoAdapter<CoverItemBaseInfo> ADAPTER = new ProtoAdapter_CoverItemBaseInfo();
    private static final long serialVersionUID = 0;
    /**
     * Neither the constructors nor the Builder apply this constant: an unset cid stays null and is
     * left out of the encoding.
     */
    public static final String DEFAULT_CID = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cid;

    private static final class ProtoAdapter_CoverItemBaseInfo extends ProtoAdapter<CoverItemBaseInfo> {
        ProtoAdapter_CoverItemBaseInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CoverItemBaseInfo.class);
        }

        @Override
        public int encodedSize(CoverItemBaseInfo coverItemBaseInfo) {
            // Starts at zero so a null cid adds nothing. For cid "abc" the total is one key byte,
            // one length byte and three data bytes, giving 5 before unknown fields are added.
            int i = 0;
            if (coverItemBaseInfo.cid != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, coverItemBaseInfo.cid);
            }
            return i + coverItemBaseInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter write8BitInt, CoverItemBaseInfo coverItemBaseInfo) throws IOException {
            if (coverItemBaseInfo.cid != null) {
                ProtoAdapter.STRING.encodeWithTag(write8BitInt, 1, coverItemBaseInfo.cid);
            }
            write8BitInt.writeBytes(coverItemBaseInfo.unknownFields());
        }

        @Override
        public CoverItemBaseInfo decode(ProtoReader it) throws IOException {
            Builder newBuilder = new Builder();
            long token = it.beginMessage();
            while (true) {
                // nextTag returns -1 once the bounds set by beginMessage are reached, which ends
                // the loop.
                int tag = it.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last cid in the
                        // input is the one kept.
                        newBuilder.cid(ProtoAdapter.STRING.decode(it));
                        break;
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = it.peekFieldEncoding();
                        // Any other tag is read raw with its own wire encoding and stored, so
                        // encode writes it back unchanged after cid.
                        newBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(it));
                        break;
                }
            }
            it.endMessage(token);
            return newBuilder.build();
        }

        @Override
        public CoverItemBaseInfo redact(CoverItemBaseInfo coverItemBaseInfo) {
            // Only the unknown fields are cleared; cid is kept as it is.
            Builder newBuilder = coverItemBaseInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CoverItemBaseInfo, Builder> {
        public String cid;

        public Builder cid(String str) {
            this.cid = str;
            return this;
        }

        @Override
        public CoverItemBaseInfo build() {
            return new CoverItemBaseInfo(this.cid, super.buildUnknownFields());
        }
    }

    public CoverItemBaseInfo(String str) {
        this(str, ByteString.EMPTY);
    }

    public CoverItemBaseInfo(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.cid = str;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cid = this.cid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CoverItemBaseInfo)) {
            return false;
        }
        CoverItemBaseInfo coverItemBaseInfo = (CoverItemBaseInfo) other;
        return unknownFields().equals(coverItemBaseInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.cid, coverItemBaseInfo.cid);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that really comes out as 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2 = ((unknownFields().hashCode() * 37) + (this.cid != null ? this.cid.hashCode() : 0));
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.cid != null) {
            stringBuilder.append(", cid=").append(this.cid);
        }
        // Each present field adds a leading ", ", and replace swaps those first two characters for
        // the class prefix. With no cid the builder is empty, replace clamps its end, and the
        // result is "CoverItemBaseInfo{}".
        return stringBuilder.replace(0, 2, "CoverItemBaseInfo{").append('}').toString();
    }
}
