/*
 * Defines an immutable Wire message with three optional scalars: a copy_right flag (tag 1), a
 * cache_data_key string (tag 2) and a cache_item_count int32 (tag 3). Builder stages values, and
 * build() hands them to the constructor; newBuilder() copies them back together with any unknown
 * fields. The nested adapter writes only non-null fields, in tag order. It reads tags in any
 * order, lets the last value win, and keeps unrecognised tags as unknown bytes so they survive a
 * round trip.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class VideoOfflineCacheInfo extends Message<VideoOfflineCacheInfo, VideoOfflineCacheInfo.Builder> {
    public static final ProtoAdapter<VideoOfflineCacheInfo> ADAPTER = new ProtoAdapter_VideoOfflineCacheInfo();
    /**
     * build() never applies these defaults, so an unset field stays null and is not written.
     */
    public static final Integer DEFAULT_CACHE_ITEM_COUNT = Integer.valueOf(0);
    public static final String DEFAULT_CACHE_DATA_KEY = "";
    public static final Boolean DEFAULT_COPY_RIGHT = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cache_data_key;

    /**
     * Null when absent. A present value is encoded as a varint, so a negative count takes ten
     * payload bytes.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer cache_item_count;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean copy_right;

    /**
     * Every field starts null, and a field left unset is simply omitted on encode.
     */
    public static final class Builder extends Message.Builder<VideoOfflineCacheInfo, Builder> {
        public String cache_data_key;
        public Integer cache_item_count;
        public Boolean copy_right;

        public Builder copy_right(Boolean bool) {
            this.copy_right = bool;
            return this;
        }

        public Builder cache_data_key(String str) {
            this.cache_data_key = str;
            return this;
        }

        public Builder cache_item_count(Integer num) {
            this.cache_item_count = num;
            return this;
        }

        @Override
        public VideoOfflineCacheInfo build() {
            // Unknown fields collected during decode are attached to the message here.
            return new VideoOfflineCacheInfo(this.copy_right, this.cache_data_key, this.cache_item_count, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoOfflineCacheInfo extends ProtoAdapter<VideoOfflineCacheInfo> {
        ProtoAdapter_VideoOfflineCacheInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoOfflineCacheInfo.class);
        }

        @Override
        public int encodedSize(VideoOfflineCacheInfo videoOfflineCacheInfo) {
            // i holds the size of cache_data_key and stays 0 when the key is null.
            int i = 0;
            // Worked example: copy_right=true takes 2 bytes, cache_data_key="abc" takes 5 (key
            // byte, length byte and 3 bytes), and cache_item_count=5 takes 2. The total is 9 plus
            // any unknown bytes.
            int encodedSizeWithTag = videoOfflineCacheInfo.copy_right != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, videoOfflineCacheInfo.copy_right) : 0;
            if (videoOfflineCacheInfo.cache_data_key != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(2, videoOfflineCacheInfo.cache_data_key);
            }
            // A negative cache_item_count such as -1 takes 11 bytes with its key, because INT32
            // sign-extends to a 64-bit varint. This sum must equal what encode() writes.
            return ((encodedSizeWithTag + i) + (videoOfflineCacheInfo.cache_item_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, videoOfflineCacheInfo.cache_item_count) : 0)) + videoOfflineCacheInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoOfflineCacheInfo videoOfflineCacheInfo) throws IOException {
            if (videoOfflineCacheInfo.copy_right != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, videoOfflineCacheInfo.copy_right);
            }
            if (videoOfflineCacheInfo.cache_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, videoOfflineCacheInfo.cache_data_key);
            }
            if (videoOfflineCacheInfo.cache_item_count != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, videoOfflineCacheInfo.cache_item_count);
            }
            // Unknown bytes follow the known fields.
            writer.writeBytes(videoOfflineCacheInfo.unknownFields());
        }

        @Override
        public VideoOfflineCacheInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 signals the end of this message's bytes. endMessage must close the region
                // opened by beginMessage before build.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        // Setters overwrite, so a tag that repeats keeps its last value.
                        builder.copy_right(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.cache_data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.cache_item_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 3 are read with the raw adapter for their wire type
                        // and stored as unknown fields.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public VideoOfflineCacheInfo redact(VideoOfflineCacheInfo videoOfflineCacheInfo) {
            // Redaction only drops unknown fields; the flag, key and count are kept as they are.
            Builder newBuilder = videoOfflineCacheInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VideoOfflineCacheInfo(Boolean bool, String str, Integer num) {
        // Convenience form with no unknown fields.
        this(bool, str, num, ByteString.EMPTY);
    }

    public VideoOfflineCacheInfo(Boolean bool, String str, Integer num, ByteString byteString) {
        super(ADAPTER, byteString);
        // Values are stored as given with no copying. All three are immutable types, and any of
        // them may be null.
        this.copy_right = bool;
        this.cache_data_key = str;
        this.cache_item_count = num;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Boolean, String and Integer are immutable, so sharing them with the builder cannot
        // change this message.
        builder.copy_right = this.copy_right;
        builder.cache_data_key = this.cache_data_key;
        builder.cache_item_count = this.cache_item_count;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoOfflineCacheInfo)) {
            return false;
        }
        VideoOfflineCacheInfo videoOfflineCacheInfo = (VideoOfflineCacheInfo) obj;
        // Internal.equals treats two nulls as equal. Unknown fields are compared too.
        if (unknownFields().equals(videoOfflineCacheInfo.unknownFields()) && Internal.equals(this.copy_right, videoOfflineCacheInfo.copy_right) && Internal.equals(this.cache_data_key, videoOfflineCacheInfo.cache_data_key) && Internal.equals(this.cache_item_count, videoOfflineCacheInfo.cache_item_count)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field; 0 means not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Result is ((cr + u*37)*37 + key)*37 + count, with null as 0. With every field null this
        // is u*50653; copy_right=true adds 1231*1369 = 1,685,239.
        int hashCode = unknownFields().hashCode();
        int hashCode2 = this.copy_right != null ? this.copy_right.hashCode() : 0;
        hashCode2 = ((hashCode2 + (hashCode * 37)) * 37) + (this.cache_data_key != null ? this.cache_data_key.hashCode() : 0);
        hashCode = (hashCode2 * 37) + (this.cache_item_count != null ? this.cache_item_count.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.copy_right != null) {
            stringBuilder.append(", copy_right=").append(this.copy_right);
        }
        if (this.cache_data_key != null) {
            stringBuilder.append(", cache_data_key=").append(this.cache_data_key);
        }
        if (this.cache_item_count != null) {
            stringBuilder.append(", cache_item_count=").append(this.cache_item_count);
        }
        // The leading ", " of the first present field is replaced by the prefix. With all fields
        // null the output is VideoOfflineCacheInfo{}; with only a count of 3 it is
        // VideoOfflineCacheInfo{cache_item_count=3}.
        return stringBuilder.replace(0, 2, "VideoOfflineCacheInfo{").append('}').toString();
    }
}
