/*
 * Stores a feed entry's base info paired with an image list as an immutable Wire protobuf message,
 * and both fields may be null. The nested Builder collects field values and build() freezes them
 * into a message. newBuilder() goes the other way, copying the fields and the unknown bytes into a
 * fresh Builder. The private adapter converts to and from wire bytes. encodedSize and encode emit
 * tag 1, then tag 2, then any retained unknown bytes. decode reads tags into a Builder until the
 * message ends, and redact rebuilds a copy with the nested messages redacted and unknown fields
 * dropped.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class FeedImageListInfo extends Message<FeedImageListInfo, FeedImageListInfo.Builder> {
    /**
     * Every constructor call passes this adapter to the superclass, which lets a message encode
     * itself through it.
     */
    public static final ProtoAdapter<FeedImageListInfo> ADAPTER = new ProtoAdapter_FeedImageListInfo();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo baseInfo;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.ImageInfoList#ADAPTER")
    public final ImageInfoList imageList;

    public FeedImageListInfo(FeedBaseInfo feedBaseInfo, ImageInfoList imageInfoList) {
        this(feedBaseInfo, imageInfoList, ByteString.EMPTY);
    }

    /**
     * byteString carries the raw bytes of tags this class does not recognise. Keeping them means a
     * decode followed by an encode does not lose them. build() supplies the bytes gathered by the
     * builder.
     */
    public FeedImageListInfo(FeedBaseInfo feedBaseInfo, ImageInfoList imageInfoList, ByteString byteString) {
        super(ADAPTER, byteString);
        this.baseInfo = feedBaseInfo;
        this.imageList = imageInfoList;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        builder.imageList = this.imageList;
        // Unknown bytes are carried over, so a message rebuilt from this builder re-encodes them
        // unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedImageListInfo)) {
            return false;
        }
        FeedImageListInfo feedImageListInfo = (FeedImageListInfo) obj;
        // Unknown fields take part in equality, so messages with identical known fields but
        // different unrecognised tags are unequal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(feedImageListInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.baseInfo, feedImageListInfo.baseInfo) && com.squareup.wire.internal.Internal.equals(this.imageList, feedImageListInfo.imageList);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose hash genuinely comes out as 0 is therefore recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: with an unknown-field hash of 1 and both fields null, the result is
        // ((1*37)+0)*37+0 = 1369. Int overflow simply wraps.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.baseInfo != null ? this.baseInfo.hashCode() : 0)) * 37) + (this.imageList != null ? this.imageList.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.baseInfo != null) {
            sb.append(", baseInfo=").append(this.baseInfo);
        }
        if (this.imageList != null) {
            sb.append(", imageList=").append(this.imageList);
        }
        // Each present field is written with a leading ", ", and replace swaps the first two
        // characters for the class prefix. With only baseInfo set, ", baseInfo=X" becomes
        // "FeedImageListInfo{baseInfo=X}". With neither field set, the empty buffer yields
        // "FeedImageListInfo{}".
        return sb.replace(0, 2, "FeedImageListInfo{").append('}').toString();
    }

    /**
     * Fields are public and are assigned directly by newBuilder and redact. The setters only
     * return this for chaining and validate nothing, so either field may stay null.
     */
    public static final class Builder extends Message.Builder<FeedImageListInfo, Builder> {
        public FeedBaseInfo baseInfo;
        public ImageInfoList imageList;

        public Builder baseInfo(FeedBaseInfo feedBaseInfo) {
            this.baseInfo = feedBaseInfo;
            return this;
        }

        public Builder imageList(ImageInfoList imageInfoList) {
            this.imageList = imageInfoList;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public FeedImageListInfo build() {
            // Unknown fields added through addUnknownField or addUnknownFields are packed into the
            // ByteString here.
            return new FeedImageListInfo(this.baseInfo, this.imageList, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedImageListInfo extends ProtoAdapter<FeedImageListInfo> {
        ProtoAdapter_FeedImageListInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedImageListInfo.class);
        }

        /**
         * Must agree exactly with encode. A null field adds 0; otherwise it counts its tag, length
         * prefix and body, and the unknown bytes count at their raw size.
         */
        public int encodedSize(FeedImageListInfo feedImageListInfo) {
            int i;
            int i2 = 0;
            if (feedImageListInfo.baseInfo != null) {
                i = FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, feedImageListInfo.baseInfo);
            } else {
                i = 0;
            }
            if (feedImageListInfo.imageList != null) {
                i2 = ImageInfoList.ADAPTER.encodedSizeWithTag(2, feedImageListInfo.imageList);
            }
            return i + i2 + feedImageListInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, FeedImageListInfo feedImageListInfo) throws IOException {
            if (feedImageListInfo.baseInfo != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(protoWriter, 1, feedImageListInfo.baseInfo);
            }
            if (feedImageListInfo.imageList != null) {
                ImageInfoList.ADAPTER.encodeWithTag(protoWriter, 2, feedImageListInfo.imageList);
            }
            // Unknown bytes go last, after the known tags, exactly as decode captured them.
            protoWriter.writeBytes(feedImageListInfo.unknownFields());
        }

        public FeedImageListInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // nextTag returns -1 once the bytes of this message, bounded by beginMessage, are
                // used up.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // If tag 1 occurs more than once, the last decoded value is kept
                            // because the setter overwrites.
                            builder.baseInfo(FeedBaseInfo.ADAPTER.decode(protoReader));
                            break;
                        case 2:
                            builder.imageList(ImageInfoList.ADAPTER.decode(protoReader));
                            break;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire
                            // encoding and stored, so encode can write it back.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    // endMessage pairs with beginMessage and restores the reader's outer limit
                    // before the built message is returned.
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        public FeedImageListInfo redact(FeedImageListInfo feedImageListInfo) {
            // The work happens on a builder copy, so the input message is left as it was. Non-null
            // nested messages are redacted by their own adapters, and clearUnknownFields drops
            // every unrecognised tag from the result.
            Builder newBuilder = feedImageListInfo.newBuilder();
            if (newBuilder.baseInfo != null) {
                newBuilder.baseInfo = FeedBaseInfo.ADAPTER.redact(newBuilder.baseInfo);
            }
            if (newBuilder.imageList != null) {
                newBuilder.imageList = ImageInfoList.ADAPTER.redact(newBuilder.imageList);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
