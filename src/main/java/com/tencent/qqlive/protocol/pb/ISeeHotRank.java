/*
 * A Wire protobuf message carrying a rank label, a 64-bit hot value and an icon URL under tags 1,
 * 2 and 3. Instances are immutable. The Builder collects field values, and the nested adapter
 * encodes, sizes, decodes and redacts messages; decoding fills a Builder and then calls build().
 * Tags the adapter does not know are kept as raw bytes, so a decode followed by an encode passes
 * them through unchanged.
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

public final class ISeeHotRank extends Message<ISeeHotRank, ISeeHotRank.Builder> {
    public static final ProtoAdapter<ISeeHotRank> ADAPTER;
    public static final String DEFAULT_HOT_ICON_URL = "";
    /**
     * Set to zero in the static block. build() does not apply it, so an unset hot_value stays null
     * rather than becoming 0.
     */
    public static final Long DEFAULT_HOT_VALUE;
    public static final String DEFAULT_RANK_TEXT = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers run opposite to declaration order; the adapter reads and writes by tag, so the
     * order of declaration has no effect on the wire.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String hot_icon_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long hot_value;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_text;

    public static final class Builder extends Message.Builder<ISeeHotRank, Builder> {
        public String hot_icon_url;
        public Long hot_value;
        public String rank_text;

        public Builder rank_text(String str) {
            this.rank_text = str;
            return this;
        }

        public Builder hot_value(Long l) {
            this.hot_value = l;
            return this;
        }

        public Builder hot_icon_url(String str) {
            this.hot_icon_url = str;
            return this;
        }

        @Override
        public ISeeHotRank build() {
            // Fields are passed through as they are, so null stays null, and any unknown fields
            // added to the builder go into the new message.
            return new ISeeHotRank(this.rank_text, this.hot_value, this.hot_icon_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ISeeHotRank extends ProtoAdapter<ISeeHotRank> {
        ProtoAdapter_ISeeHotRank() {
            // LENGTH_DELIMITED because a nested message is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ISeeHotRank.class);
        }

        @Override
        public int encodedSize(ISeeHotRank iSeeHotRank) {
            // Only non-null fields count, each as tag plus payload; for example, rank_text "ab"
            // adds 1 tag byte, 1 length byte and 2 data bytes, which is 4. The byte length of the
            // unknown fields is then added, so this total must stay in step with encode().
            return (((iSeeHotRank.rank_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, iSeeHotRank.rank_text) : 0) + (iSeeHotRank.hot_value != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, iSeeHotRank.hot_value) : 0)) + (iSeeHotRank.hot_icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, iSeeHotRank.hot_icon_url) : 0)) + iSeeHotRank.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ISeeHotRank iSeeHotRank) throws IOException {
            // Null fields are skipped entirely, matching the zero that encodedSize() counts for
            // them.
            if (iSeeHotRank.rank_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, iSeeHotRank.rank_text);
            }
            if (iSeeHotRank.hot_value != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, iSeeHotRank.hot_value);
            }
            if (iSeeHotRank.hot_icon_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, iSeeHotRank.hot_icon_url);
            }
            // Unknown fields are written last as raw bytes, after all the known tags.
            writer.writeBytes(iSeeHotRank.unknownFields());
        }

        @Override
        public ISeeHotRank decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, which closes this
            // message's length-bounded region of the input.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 means the end of this message's bytes has been reached.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, the later value replaces the earlier
                        // one in the builder.
                        builder.rank_text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.hot_value(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.hot_icon_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For an unrecognised tag, its wire encoding is peeked so the raw value
                        // can be read and kept instead of being lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ISeeHotRank redact(ISeeHotRank iSeeHotRank) {
            // All three known fields are kept, since none is marked redacted; only the unknown
            // fields are dropped.
            Builder newBuilder = iSeeHotRank.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    static {
        ProtoAdapter<ISeeHotRank> protoAdapter_ISeeHotRank = new ProtoAdapter_ISeeHotRank();
        ADAPTER = protoAdapter_ISeeHotRank;
        DEFAULT_HOT_VALUE = Long.valueOf(0);
    }

    public ISeeHotRank(String str, Long l, String str2) {
        this(str, l, str2, ByteString.EMPTY);
    }

    public ISeeHotRank(String str, Long l, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.rank_text = str;
        this.hot_value = l;
        this.hot_icon_url = str2;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rank_text = this.rank_text;
        builder.hot_value = this.hot_value;
        builder.hot_icon_url = this.hot_icon_url;
        // Copying the unknown fields lets a message rebuilt from this builder encode to the same
        // bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ISeeHotRank)) {
            return false;
        }
        ISeeHotRank iSeeHotRank = (ISeeHotRank) obj;
        // Unknown fields take part in equality, and Internal.equals treats two nulls as equal.
        if (!(unknownFields().equals(iSeeHotRank.unknownFields()) && Internal.equals(this.rank_text, iSeeHotRank.rank_text) && Internal.equals(this.hot_value, iSeeHotRank.hot_value) && Internal.equals(this.hot_icon_url, iSeeHotRank.hot_icon_url))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The cached hash lives in the superclass; a value of 0 means it has not been computed
        // yet.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is ((unknown*37 + rank)*37 + value)*37 + icon, where each null field
        // contributes 0.
        i = (unknownFields().hashCode() * 37) + (this.rank_text != null ? this.rank_text.hashCode() : 0);
        i = ((this.hot_value != null ? this.hot_value.hashCode() : 0) + (i * 37)) * 37;
        i += this.hot_icon_url != null ? this.hot_icon_url.hashCode() : 0;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.rank_text != null) {
            stringBuilder.append(", rank_text=").append(this.rank_text);
        }
        if (this.hot_value != null) {
            stringBuilder.append(", hot_value=").append(this.hot_value);
        }
        if (this.hot_icon_url != null) {
            stringBuilder.append(", hot_icon_url=").append(this.hot_icon_url);
        }
        // Every part starts with ", ", so the first two characters are replaced by the prefix;
        // hot_value 5 alone gives "ISeeHotRank{hot_value=5}", and all-null fields give
        // "ISeeHotRank{}".
        return stringBuilder.replace(0, 2, "ISeeHotRank{").append('}').toString();
    }
}
