/*
 * Wire protobuf message with three optional scalar fields: a string key (tag 1), an int32 count
 * (tag 2) and a string tips text (tag 3). A field that is null is treated as absent: encodedSize
 * and encode skip it, and decode leaves it null when its tag never appears. The Builder feeds the
 * constructor, newBuilder copies the values back out, and the nested adapter moves instances to
 * and from bytes. Tags it does not recognise survive a decode–encode round trip as unknown fields.
 * The hash is cached after the first computation.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class LiveMultiCameraConfig extends com.squareup.wire.Message<LiveMultiCameraConfig, LiveMultiCameraConfig.Builder> {
    public static final ProtoAdapter<LiveMultiCameraConfig> ADAPTER = new ProtoAdapter_LiveMultiCameraConfig();
    public static final String DEFAULT_MULTI_CAMERA_KEY = "";
    public static final String DEFAULT_MULTI_CAMERA_TIPS = "";
    public static final Integer DEFAULT_MULTI_CAMERA_TIPS_COUNT = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String multi_camera_key;
    /**
     * Tag 3 is declared before tag 2; wire order follows tag numbers, not the order in which
     * fields are declared.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String multi_camera_tips;
    /**
     * Boxed, so that an absent count stays null and is left out of encoding instead of being
     * written as 0.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer multi_camera_tips_count;

    /**
     * Mutable holder filled by decode or by callers; any field left unset stays null and is not
     * encoded.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<LiveMultiCameraConfig, Builder> {
        public String multi_camera_key;
        public String multi_camera_tips;
        public Integer multi_camera_tips_count;

        public Builder multi_camera_key(String str) {
            this.multi_camera_key = str;
            return this;
        }

        public Builder multi_camera_tips_count(Integer num) {
            this.multi_camera_tips_count = num;
            return this;
        }

        public Builder multi_camera_tips(String str) {
            this.multi_camera_tips = str;
            return this;
        }

        @Override
        public LiveMultiCameraConfig build() {
            // Arguments go in as key, count, tips to match the constructor's (String, Integer,
            // String) order, not the order in which the fields are declared.
            return new LiveMultiCameraConfig(this.multi_camera_key, this.multi_camera_tips_count, this.multi_camera_tips, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LiveMultiCameraConfig extends ProtoAdapter<LiveMultiCameraConfig> {
        ProtoAdapter_LiveMultiCameraConfig() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, LiveMultiCameraConfig.class);
        }

        @Override
        public int encodedSize(LiveMultiCameraConfig liveMultiCameraConfig) {
            // Each non-null field adds its tagged size, a null field adds 0, and the unknown bytes
            // add their length. This total must match what encode writes, or the length prefix of
            // an enclosing message would be wrong.
            return (liveMultiCameraConfig.multi_camera_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, liveMultiCameraConfig.multi_camera_key) : 0) + (liveMultiCameraConfig.multi_camera_tips_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, liveMultiCameraConfig.multi_camera_tips_count) : 0) + (liveMultiCameraConfig.multi_camera_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, liveMultiCameraConfig.multi_camera_tips) : 0)  + liveMultiCameraConfig.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, LiveMultiCameraConfig liveMultiCameraConfig) throws IOException {
            // Fields are written in tag order 1, 2, 3 and only when they are non-null; the unknown
            // bytes always come last.
            if (liveMultiCameraConfig.multi_camera_key != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, liveMultiCameraConfig.multi_camera_key);
            }
            if (liveMultiCameraConfig.multi_camera_tips_count != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, liveMultiCameraConfig.multi_camera_tips_count);
            }
            if (liveMultiCameraConfig.multi_camera_tips != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, liveMultiCameraConfig.multi_camera_tips);
            }
            protoWriter.writeBytes(liveMultiCameraConfig.unknownFields());
        }

        @Override
        public LiveMultiCameraConfig decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    switch (tag) {
                        case 2:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // on the wire wins.
                            builder.multi_camera_tips_count(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        case 3:
                            builder.multi_camera_tips(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        default:
                            com.squareup.wire.FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                            // Unrecognised tags are kept in their raw form so that re-encoding
                            // writes them back.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    builder.multi_camera_key(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            // Reached only through the break on tag -1; it closes the scope that beginMessage
            // opened.
            protoReader.endMessage(token);
            return builder.build();
        }

        @Override
        public LiveMultiCameraConfig redact(LiveMultiCameraConfig liveMultiCameraConfig) {
            Builder newBuilder = liveMultiCameraConfig.newBuilder();
            // No field of this message is redacted; only the unknown fields are dropped.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public LiveMultiCameraConfig(String str, Integer num, String str2) {
        this(str, num, str2, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, nulls included; the ByteString holds unknown fields for
     * re-encoding.
     */
    public LiveMultiCameraConfig(String str, Integer num, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.multi_camera_key = str;
        this.multi_camera_tips_count = num;
        this.multi_camera_tips = str2;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.multi_camera_key = this.multi_camera_key;
        builder.multi_camera_tips_count = this.multi_camera_tips_count;
        builder.multi_camera_tips = this.multi_camera_tips;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveMultiCameraConfig)) {
            return false;
        }
        LiveMultiCameraConfig liveMultiCameraConfig = (LiveMultiCameraConfig) obj;
        // Internal.equals compares without failing on null, so two null fields count as equal;
        // unknown fields must also match.
        if (unknownFields().equals(liveMultiCameraConfig.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.multi_camera_key, liveMultiCameraConfig.multi_camera_key) && com.squareup.wire.internal.Internal.equals(this.multi_camera_tips_count, liveMultiCameraConfig.multi_camera_tips_count) && com.squareup.wire.internal.Internal.equals(this.multi_camera_tips, liveMultiCameraConfig.multi_camera_tips)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        // The hash chains as h = ((u*37 + key)*37 + count)*37 + tips, with null fields adding 0.
        // For example, u=1, key 2, count 3 and tips 4 give ((37+2)*37+3)*37+4 = 53506.
        i = ((unknownFields().hashCode() * 37) + (this.multi_camera_key != null ? this.multi_camera_key.hashCode() : 0)) * 37;
        if (this.multi_camera_tips_count != null) {
            i2 = this.multi_camera_tips_count.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.multi_camera_tips != null) {
            i2 = this.multi_camera_tips.hashCode();
        } else {
            i2 = 0;
        }
        i += i2;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.multi_camera_key != null) {
            stringBuilder.append(", multi_camera_key=").append(this.multi_camera_key);
        }
        if (this.multi_camera_tips_count != null) {
            stringBuilder.append(", multi_camera_tips_count=").append(this.multi_camera_tips_count);
        }
        if (this.multi_camera_tips != null) {
            stringBuilder.append(", multi_camera_tips=").append(this.multi_camera_tips);
        }
        // Drops the leading ", " of the first part present; with every field null the replace just
        // inserts the name, giving LiveMultiCameraConfig{}.
        return stringBuilder.replace(0, 2, "LiveMultiCameraConfig{").append('}').toString();
    }
}
