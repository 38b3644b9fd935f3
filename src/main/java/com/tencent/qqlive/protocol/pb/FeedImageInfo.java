/*
 * Defines a protobuf message of four optional strings and one optional 32-bit integer under tags 1
 * to 5, with its builder and Wire adapter. Values absent on the wire stay null. encodedSize and
 * encode both skip null fields in the same tag order, which keeps the computed size and the
 * written bytes in step. The adapter's decode loop reads tags until the message ends, passes each
 * known value to a builder setter, and stores any other tag as unknown bytes that encode later
 * writes back. Redaction leaves every known field in place and only drops those unknown bytes.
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

public final class FeedImageInfo extends Message<FeedImageInfo, FeedImageInfo.Builder> {
    public static final ProtoAdapter<FeedImageInfo> ADAPTER = new ProtoAdapter_FeedImageInfo();
    /**
     * No DEFAULT_ constant is applied in this class. decode leaves missing fields null, and encode
     * writes any non-null value, so an explicit empty string or 0 still goes on the wire.
     */
    public static final Integer DEFAULT_BUSINESS_TYPE = 0;
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_FEED_ID = "";
    public static final String DEFAULT_IMAGE_ID = "";
    public static final String DEFAULT_REPORT_DATA = "";
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared in a different order from their tags. The wire order is feed_id 1,
     * data_key 2, report_data 3, image_id 4, business_type 5.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer business_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String feed_id;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_data;

    public FeedImageInfo(String feedId, String dataKey, String reportData, String imageId, Integer businessType) {
        this(feedId, dataKey, reportData, imageId, businessType, ByteString.EMPTY);
    }

    /**
     * References are stored as given, with no checks. When encoded, the unknown-field bytes come
     * after the five known fields.
     */
    public FeedImageInfo(String feedId, String dataKey, String reportData, String imageId, Integer businessType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.feed_id = feedId;
        this.data_key = dataKey;
        this.report_data = reportData;
        this.image_id = imageId;
        this.business_type = businessType;
    }

    /**
     * The builder starts with the same five values and unknown fields, so calling build on it
     * unchanged gives an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.feed_id = this.feed_id;
        builder.data_key = this.data_key;
        builder.report_data = this.report_data;
        builder.image_id = this.image_id;
        builder.business_type = this.business_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedImageInfo)) {
            return false;
        }
        FeedImageInfo feedImageInfo = (FeedImageInfo) obj;
        // Every field, plus the unknown bytes, must match. Internal.equals counts two nulls as
        // equal, but null and "" as different.
        if (!unknownFields().equals(feedImageInfo.unknownFields()) || !Internal.equals(this.feed_id, feedImageInfo.feed_id) || !Internal.equals(this.data_key, feedImageInfo.data_key) || !Internal.equals(this.report_data, feedImageInfo.report_data) || !Internal.equals(this.image_id, feedImageInfo.image_id) || !Internal.equals(this.business_type, feedImageInfo.business_type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Zero marks an uncached hash, so a message that hashes to zero is recomputed on each
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Six parts are folded with factor 37 in tag order, with null counting as 0 and int
        // overflow wrapping. For unknown hash u with only business_type = 5 set, the result is
        // u*37^5 + 5.
        int hashCode = unknownFields().hashCode() * 37;
        String feedId = this.feed_id;
        int i2 = 0;
        int hashCode2 = (hashCode + (feedId != null ? feedId.hashCode() : 0)) * 37;
        String dataKey = this.data_key;
        int hashCode3 = (hashCode2 + (dataKey != null ? dataKey.hashCode() : 0)) * 37;
        String reportData = this.report_data;
        int hashCode4 = (hashCode3 + (reportData != null ? reportData.hashCode() : 0)) * 37;
        String imageId = this.image_id;
        int hashCode5 = (hashCode4 + (imageId != null ? imageId.hashCode() : 0)) * 37;
        Integer businessType = this.business_type;
        if (businessType != null) {
            i2 = businessType.hashCode();
        }
        int i3 = hashCode5 + i2;
        this.hashCode = i3;
        return i3;
    }

    public String toString() {
        // Null fields are left out, but an empty string still prints; for example, feed_id ""
        // alone yields FeedImageInfo{feed_id=}.
        StringBuilder sb = new StringBuilder();
        if (this.feed_id != null) {
            sb.append(", feed_id=");
            sb.append(this.feed_id);
        }
        if (this.data_key != null) {
            sb.append(", data_key=");
            sb.append(this.data_key);
        }
        if (this.report_data != null) {
            sb.append(", report_data=");
            sb.append(this.report_data);
        }
        if (this.image_id != null) {
            sb.append(", image_id=");
            sb.append(this.image_id);
        }
        if (this.business_type != null) {
            sb.append(", business_type=");
            sb.append(this.business_type);
        }
        StringBuilder replace = sb.replace(0, 2, "FeedImageInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Plain mutable fields with chaining setters. Nothing is checked before build.
     */
    public static final class Builder extends Message.Builder<FeedImageInfo, Builder> {
        public Integer business_type;
        public String data_key;
        public String feed_id;
        public String image_id;
        public String report_data;

        public Builder feed_id(String feedId) {
            this.feed_id = feedId;
            return this;
        }

        public Builder data_key(String dataKey) {
            this.data_key = dataKey;
            return this;
        }

        public Builder report_data(String reportData) {
            this.report_data = reportData;
            return this;
        }

        public Builder image_id(String imageId) {
            this.image_id = imageId;
            return this;
        }

        public Builder business_type(Integer businessType) {
            this.business_type = businessType;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public FeedImageInfo build() {
            return new FeedImageInfo(this.feed_id, this.data_key, this.report_data, this.image_id, this.business_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedImageInfo extends ProtoAdapter<FeedImageInfo> {
        ProtoAdapter_FeedImageInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedImageInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(FeedImageInfo feedImageInfo) {
            // The sum must equal what encode writes. For example, feed_id "abc" alone adds 5
            // bytes: one tag byte, one length byte and three UTF-8 bytes. business_type 0 adds 2
            // bytes, while a negative business_type adds 11, because int32 negatives take a
            // 10-byte varint.
            return (feedImageInfo.feed_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, feedImageInfo.feed_id) : 0) + (feedImageInfo.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, feedImageInfo.data_key) : 0) + (feedImageInfo.report_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, feedImageInfo.report_data) : 0) + (feedImageInfo.image_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, feedImageInfo.image_id) : 0) + (feedImageInfo.business_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, feedImageInfo.business_type) : 0) + feedImageInfo.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, FeedImageInfo feedImageInfo) throws IOException {
            if (feedImageInfo.feed_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, feedImageInfo.feed_id);
            }
            if (feedImageInfo.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, feedImageInfo.data_key);
            }
            if (feedImageInfo.report_data != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, feedImageInfo.report_data);
            }
            if (feedImageInfo.image_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, feedImageInfo.image_id);
            }
            if (feedImageInfo.business_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, feedImageInfo.business_type);
            }
            // Unknown bytes go last, after the five known fields.
            writer.writeBytes(feedImageInfo.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public FeedImageInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage when nextTag gives -1,
            // closing this message's length-delimited range.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    // A repeated tag overwrites the earlier value, since each case calls a plain
                    // setter.
                    switch (tag) {
                        case 1:
                            builder.feed_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.report_data(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.image_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            // INT32 reads the varint back as a signed int, so a 10-byte negative
                            // value decodes to its negative number again.
                            builder.business_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // An unknown tag is kept with its own wire encoding, so encode can
                            // write it back unchanged.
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

        @Override // com.squareup.wire.ProtoAdapter
        public FeedImageInfo redact(FeedImageInfo feedImageInfo) {
            // No field is redacted; only the unknown bytes are removed. The result therefore
            // equals the input whenever the input had no unknown fields.
            Builder newBuilder = feedImageInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
