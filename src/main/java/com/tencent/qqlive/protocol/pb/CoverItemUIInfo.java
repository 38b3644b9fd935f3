/*
 * Holds optional display data as an immutable Wire message: a nested Poster under tag 1, a date
 * string under tag 2 and an int32 rank_num under tag 3. The fields are declared in a different
 * order from their tags, but the adapter sizes and writes them in tag order 1, 2, 3 and then
 * appends unknown fields. decode fills a Builder and keeps unrecognised tags as raw bytes. redact
 * recurses only into poster, since the other two fields are plain values.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class CoverItemUIInfo extends com.squareup.wire.Message<CoverItemUIInfo, CoverItemUIInfo.Builder> {
    public static final ProtoAdapter<CoverItemUIInfo> ADAPTER = new ProtoAdapter_CoverItemUIInfo();
    /**
     * Neither the Builder nor the constructors substitute this value. An unset rank_num stays null
     * and is omitted from the encoding, whereas an explicit 0 is written as a key byte plus a
     * one-byte value.
     */
    public static final Integer DEFAULT_RANK_NUM = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Likewise never applied: a null date is skipped during encoding, not replaced.
     */
    public static final String DEFAULT_DATE = "";
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String date;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer rank_num;

    private static final class ProtoAdapter_CoverItemUIInfo extends ProtoAdapter<CoverItemUIInfo> {
        ProtoAdapter_CoverItemUIInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CoverItemUIInfo.class);
        }

        @Override
        public int encodedSize(CoverItemUIInfo coverItemUIInfo) {
            int i = 0;
            // Sums three optional terms. For example, rank_num 5 costs 2 bytes (key plus one
            // varint byte), while rank_num -1 costs 11, because int32 negatives are sign-extended
            // to a 10-byte varint.
            int encodedSizeWithTag = coverItemUIInfo.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, coverItemUIInfo.poster) : 0;
            int encodedSizeWithTag2 = coverItemUIInfo.date != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, coverItemUIInfo.date) : 0;
            if (coverItemUIInfo.rank_num != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(3, coverItemUIInfo.rank_num);
            }
            // Any change to encode must be mirrored here, because Wire writes this total as the
            // length prefix when the message is nested in another.
            return (i + (encodedSizeWithTag2 + encodedSizeWithTag)) + coverItemUIInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter write8BitInt, CoverItemUIInfo coverItemUIInfo) throws IOException {
            if (coverItemUIInfo.poster != null) {
                Poster.ADAPTER.encodeWithTag(write8BitInt, 1, coverItemUIInfo.poster);
            }
            if (coverItemUIInfo.date != null) {
                ProtoAdapter.STRING.encodeWithTag(write8BitInt, 2, coverItemUIInfo.date);
            }
            if (coverItemUIInfo.rank_num != null) {
                ProtoAdapter.INT32.encodeWithTag(write8BitInt, 3, coverItemUIInfo.rank_num);
            }
            write8BitInt.writeBytes(coverItemUIInfo.unknownFields());
        }

        @Override
        public CoverItemUIInfo decode(ProtoReader it) throws IOException {
            Builder newBuilder = new Builder();
            long token = it.beginMessage();
            while (true) {
                int tag = it.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        newBuilder.poster(Poster.ADAPTER.decode(it));
                        break;
                    case 2:
                        newBuilder.date(ProtoAdapter.STRING.decode(it));
                        break;
                    case 3:
                        // A repeated tag overwrites the earlier value, so the last poster, date or
                        // rank_num read is the one kept.
                        newBuilder.rank_num(ProtoAdapter.INT32.decode(it));
                        break;
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = it.peekFieldEncoding();
                        // Unrecognised tags are stored with their wire encoding, so re-encoding
                        // reproduces them after the known fields.
                        newBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(it));
                        break;
                }
            }
            it.endMessage(token);
            return newBuilder.build();
        }

        @Override
        public CoverItemUIInfo redact(CoverItemUIInfo coverItemUIInfo) {
            Builder newBuilder = coverItemUIInfo.newBuilder();
            // date and rank_num are kept as they are; only the poster's contents are passed
            // through its adapter's redact, and then unknown fields are dropped.
            if (newBuilder.poster != null) {
                newBuilder.poster = Poster.ADAPTER.redact(newBuilder.poster);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CoverItemUIInfo, Builder> {
        public String date;
        public Poster poster;
        public Integer rank_num;

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder date(String str) {
            this.date = str;
            return this;
        }

        public Builder rank_num(Integer num) {
            this.rank_num = num;
            return this;
        }

        @Override
        public CoverItemUIInfo build() {
            // The arguments go in the order poster, date, rank_num, matching the constructor
            // rather than the order in which the builder declares its fields.
            return new CoverItemUIInfo(this.poster, this.date, this.rank_num, super.buildUnknownFields());
        }
    }

    public CoverItemUIInfo(Poster poster, String str, Integer num) {
        this(poster, str, num, ByteString.EMPTY);
    }

    public CoverItemUIInfo(Poster poster, String str, Integer num, ByteString byteString) {
        super(ADAPTER, byteString);
        this.poster = poster;
        this.date = str;
        this.rank_num = num;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the three references and the unknown bytes, so calling build on an untouched
        // builder gives an equal message.
        builder.poster = this.poster;
        builder.date = this.date;
        builder.rank_num = this.rank_num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CoverItemUIInfo)) {
            return false;
        }
        CoverItemUIInfo coverItemUIInfo = (CoverItemUIInfo) other;
        // Equality requires matching unknown bytes plus equal poster, date and rank_num.
        // Internal.equals treats two nulls as equal, so an unset field matches only another unset
        // field.
        return unknownFields().equals(coverItemUIInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.poster, coverItemUIInfo.poster) && com.squareup.wire.internal.Internal.equals(this.date, coverItemUIInfo.date) && com.squareup.wire.internal.Internal.equals(this.rank_num, coverItemUIInfo.rank_num);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds four terms (unknown fields, poster, date, rank_num) with a factor of 37 between
        // each, so field order affects the hash; nulls add 0. The result is cached in the
        // inherited hashCode field, where 0 means not yet computed.
        int hashCode2 = ((((((unknownFields().hashCode() * 37) + (this.poster != null ? this.poster.hashCode() : 0)) * 37) + (this.date != null ? this.date.hashCode() : 0)) * 37) + (this.rank_num != null ? this.rank_num.hashCode() : 0));
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.poster != null) {
            stringBuilder.append(", poster=").append(this.poster);
        }
        if (this.date != null) {
            stringBuilder.append(", date=").append(this.date);
        }
        if (this.rank_num != null) {
            stringBuilder.append(", rank_num=").append(this.rank_num);
        }
        // The first field's leading ", " is replaced by the class prefix. For example, with only
        // date set to "x", the output is "CoverItemUIInfo{date=x}".
        return stringBuilder.replace(0, 2, "CoverItemUIInfo{").append('}').toString();
    }
}
