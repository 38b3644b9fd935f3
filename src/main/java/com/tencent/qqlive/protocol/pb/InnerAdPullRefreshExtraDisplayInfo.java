/*
 * Holds the pull-to-refresh effect's display data as an immutable Wire protobuf message: a
 * background color string, a background image ratio and a map of text entries keyed by int.
 * Decoding reads each tag into a Builder and then builds the message, while encoding writes fields
 * 1 to 3 and then the preserved unknown bytes. The constructor freezes the map, and newBuilder
 * hands back a mutable copy for editing. encodedSize must add up to exactly the bytes encode
 * writes.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

//刷新动效信息
public final class InnerAdPullRefreshExtraDisplayInfo extends Message<InnerAdPullRefreshExtraDisplayInfo, InnerAdPullRefreshExtraDisplayInfo.Builder> {
    /**
     * Shared codec for this message; other messages that embed it refer to it through this field,
     * just as the annotations here refer to PullRefreshTextInfo#ADAPTER.
     */
    public static final ProtoAdapter<InnerAdPullRefreshExtraDisplayInfo> ADAPTER = new ProtoAdapter_InnerAdPullRefreshExtraDisplayInfo();
    public static final String DEFAULT_BG_COLOR = "";
    public static final Float DEFAULT_BG_IMAGE_RATIO = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;

    //刷新动效背景色
    @com.squareup.wire.WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bg_color;

    //刷新动效背景图片比例
    @com.squareup.wire.WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float bg_image_ratio;

    //刷新文案
    @com.squareup.wire.WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.PullRefreshTextInfo#ADAPTER")
    public final Map<Integer, PullRefreshTextInfo> text_info;

    private static final class ProtoAdapter_InnerAdPullRefreshExtraDisplayInfo extends ProtoAdapter<InnerAdPullRefreshExtraDisplayInfo> {
        /**
         * Map codec built once per adapter: each map entry goes on the wire as its own tag-3
         * record holding key field 1 (int32) and value field 2 (a PullRefreshTextInfo).
         */
        private final ProtoAdapter<Map<Integer, PullRefreshTextInfo>> text_info = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, PullRefreshTextInfo.ADAPTER);

        ProtoAdapter_InnerAdPullRefreshExtraDisplayInfo() {
            // LENGTH_DELIMITED means that when this message is nested in another, it is written as
            // a byte-length prefix followed by its fields.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, InnerAdPullRefreshExtraDisplayInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public InnerAdPullRefreshExtraDisplayInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, and endMessage must be
                // paired with the token from beginMessage before building.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    builder.bg_color(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 2) {
                    builder.bg_image_ratio(ProtoAdapter.FLOAT.decode(reader));
                } else if (tag != 3) {
                    com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-3 record decodes to a one-entry map and putAll merges them, so a
                    // repeated key keeps the later value; for example, entries (5,A) then (5,B)
                    // leave 5 mapped to B.
                    builder.text_info.putAll(this.text_info.decode(reader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, InnerAdPullRefreshExtraDisplayInfo innerAdPullRefreshExtraDisplayInfo) throws IOException {
            String str = innerAdPullRefreshExtraDisplayInfo.bg_color;
            // Null fields are skipped, so an unset field is absent on the wire rather than written
            // as a default.
            if (str != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, str);
            }
            Float f = innerAdPullRefreshExtraDisplayInfo.bg_image_ratio;
            if (f != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, f);
            }
            // An empty map writes nothing; otherwise each entry becomes one tagged record.
            this.text_info.encodeWithTag(writer, 3, innerAdPullRefreshExtraDisplayInfo.text_info);
            // Unknown fields go last, after all known fields, in the bytes they were read as.
            writer.writeBytes(innerAdPullRefreshExtraDisplayInfo.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(InnerAdPullRefreshExtraDisplayInfo innerAdPullRefreshExtraDisplayInfo) {
            String str = innerAdPullRefreshExtraDisplayInfo.bg_color;
            int i = 0;
            // Mirrors encode field by field. For example, bg_color "ab" costs 1 tag byte + 1
            // length byte + 2 = 4 bytes, and a non-null ratio, being a fixed 32-bit float, costs 1
            // + 4 = 5.
            int encodedSizeWithTag = str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, str) : 0;
            Float f = innerAdPullRefreshExtraDisplayInfo.bg_image_ratio;
            if (f != null) {
                i = ProtoAdapter.FLOAT.encodedSizeWithTag(2, f);
            }
            return encodedSizeWithTag + i + this.text_info.encodedSizeWithTag(3, innerAdPullRefreshExtraDisplayInfo.text_info) + innerAdPullRefreshExtraDisplayInfo.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public InnerAdPullRefreshExtraDisplayInfo redact(InnerAdPullRefreshExtraDisplayInfo innerAdPullRefreshExtraDisplayInfo) {
            Builder newBuilder = innerAdPullRefreshExtraDisplayInfo.newBuilder();
            // Redacts inside each map value through the nested adapter and drops unknown fields;
            // bg_color and bg_image_ratio are kept as they are.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.text_info, PullRefreshTextInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public InnerAdPullRefreshExtraDisplayInfo(String str, Float f, Map<Integer, PullRefreshTextInfo> map) {
        this(str, f, map, ByteString.EMPTY);
    }

    public InnerAdPullRefreshExtraDisplayInfo(String str, Float f, Map<Integer, PullRefreshTextInfo> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.bg_color = str;
        this.bg_image_ratio = f;
        // Stores an immutable copy, so the caller's map (often the Builder's) can change
        // afterwards without affecting this message.
        this.text_info = com.squareup.wire.internal.Internal.immutableCopyOf("text_info", map);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.bg_color = this.bg_color;
        builder.bg_image_ratio = this.bg_image_ratio;
        // The builder gets a mutable copy, so edits made through it cannot reach this message's
        // immutable map.
        builder.text_info = com.squareup.wire.internal.Internal.copyOf("text_info", this.text_info);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdPullRefreshExtraDisplayInfo)) {
            return false;
        }
        InnerAdPullRefreshExtraDisplayInfo innerAdPullRefreshExtraDisplayInfo = (InnerAdPullRefreshExtraDisplayInfo) obj;
        // Unknown fields take part, so two messages with the same known values but different
        // unknown bytes are not equal.
        return unknownFields().equals(innerAdPullRefreshExtraDisplayInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.bg_color, innerAdPullRefreshExtraDisplayInfo.bg_color) && com.squareup.wire.internal.Internal.equals(this.bg_image_ratio, innerAdPullRefreshExtraDisplayInfo.bg_image_ratio) && this.text_info.equals(innerAdPullRefreshExtraDisplayInfo.text_info);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose real hash is 0 recomputes it on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.bg_color;
        int i2 = 0;
        // Combines the unknown fields and then each field in declaration order with factor 37,
        // with null counting as 0, covering the same fields that equals compares.
        int hashCode2 = (((((unknownFields().hashCode() * 37) + (str != null ? str.hashCode() : 0)) * 37) + (this.bg_image_ratio != null ? this.bg_image_ratio.hashCode() : i2)) * 37) + this.text_info.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.bg_color != null) {
            sb.append(", bg_color=");
            sb.append(this.bg_color);
        }
        if (this.bg_image_ratio != null) {
            sb.append(", bg_image_ratio=");
            sb.append(this.bg_image_ratio);
        }
        if (!this.text_info.isEmpty()) {
            sb.append(", text_info=");
            sb.append(this.text_info);
        }
        // Each appended field starts with ", ", and replacing the first two characters turns that
        // leading separator into the class-name prefix; with no fields set the result is just
        // "InnerAdPullRefreshExtraDisplayInfo{}".
        StringBuilder replace = sb.replace(0, 2, "InnerAdPullRefreshExtraDisplayInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<InnerAdPullRefreshExtraDisplayInfo, Builder> {
        public String bg_color;
        public Float bg_image_ratio;
        /**
         * Starts as an empty mutable map, so decode can putAll into it without a null check.
         */
        public Map<Integer, PullRefreshTextInfo> text_info = com.squareup.wire.internal.Internal.newMutableMap();

        public Builder bg_color(String str) {
            this.bg_color = str;
            return this;
        }

        public Builder bg_image_ratio(Float f) {
            this.bg_image_ratio = f;
            return this;
        }

        public Builder text_info(Map<Integer, PullRefreshTextInfo> map) {
            // Rejects null keys or values up front. The map is kept by reference until build
            // copies it, so changes made to it before build still show.
            com.squareup.wire.internal.Internal.checkElementsNotNull(map);
            this.text_info = map;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public InnerAdPullRefreshExtraDisplayInfo build() {
            // Passes on the unknown fields collected during decode or copied in by newBuilder.
            return new InnerAdPullRefreshExtraDisplayInfo(this.bg_color, this.bg_image_ratio, this.text_info, super.buildUnknownFields());
        }
    }
}
