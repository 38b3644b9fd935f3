/*
 * Defines an immutable Wire protobuf message with one optional string at tag 1, plus its adapter.
 * A Builder collects the url and any unknown fields read by decode, and build() passes both to the
 * full constructor. encodedSize and encode cover the same data, the url when non-null followed by
 * the retained unknown bytes, and the size must match what encode writes.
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

public final class HalfScreenInfo extends Message<HalfScreenInfo, HalfScreenInfo.Builder> {
    public static final ProtoAdapter<HalfScreenInfo> ADAPTER;
    /**
     * Default for url; nothing here applies it, so an absent url stays null.
     */
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String url;

    public static final class Builder extends com.squareup.wire.Message.Builder<HalfScreenInfo, Builder> {
        public String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public HalfScreenInfo build() {
            return new HalfScreenInfo(this.url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_HalfScreenInfo extends ProtoAdapter<HalfScreenInfo> {
        ProtoAdapter_HalfScreenInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, HalfScreenInfo.class);
        }

        @Override
        public int encodedSize(HalfScreenInfo value) {
            return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HalfScreenInfo value) throws IOException {
            if (value.url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HalfScreenInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.url(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public HalfScreenInfo redact(HalfScreenInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    static {
        ADAPTER = new ProtoAdapter_HalfScreenInfo();
    }

    public HalfScreenInfo(String url) {
        this(url, ByteString.EMPTY);
    }

    /**
     * Both constructors pass the shared ADAPTER to Message, which uses it for serialization.
     */
    public HalfScreenInfo(String url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = this.url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof HalfScreenInfo)) {
            return false;
        }
        HalfScreenInfo o = (HalfScreenInfo) other;
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.url, o.url)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = ((unknownFields().hashCode() * 37) + (this.url != null ? this.url.hashCode() : 0));
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.url != null) {
            builder.append(", url=").append(this.url);
        }
        return builder.replace(0, 2, "HalfScreenInfo{").append('}').toString();
    }
}
