package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import okio.ByteString;

public final class AdFeedVideoInfo extends Message<AdFeedVideoInfo, AdFeedVideoInfo.Builder> {
    public static final ProtoAdapter<AdFeedVideoInfo> ADAPTER = new ProtoAdapter_AdFeedVideoInfo();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;

    public AdFeedVideoInfo(String vid) {
        this(vid, ByteString.EMPTY);
    }

    public AdFeedVideoInfo(String vid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vid = vid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vid = vid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdFeedVideoInfo)) return false;
        AdFeedVideoInfo o = (AdFeedVideoInfo) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(vid, o.vid);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (vid != null ? vid.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (vid != null) builder.append(", vid=").append(vid);
        return builder.replace(0, 2, "AdFeedVideoInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdFeedVideoInfo, Builder> {
        public String vid;

        public Builder() {
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        @Override
        public AdFeedVideoInfo build() {
            return new AdFeedVideoInfo(vid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdFeedVideoInfo extends ProtoAdapter<AdFeedVideoInfo> {

        ProtoAdapter_AdFeedVideoInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AdFeedVideoInfo.class);
        }

        @Override
        public int encodedSize(AdFeedVideoInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.vid)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFeedVideoInfo value) throws IOException {
            if (value.vid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdFeedVideoInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.vid(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdFeedVideoInfo redact(AdFeedVideoInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
