/*
 * Carries one optional int32 protobuf field, tag 1, as an immutable Wire message. The Builder
 * collects the value, and build() fixes it together with any unknown-field bytes; newBuilder()
 * copies both back. The nested adapter writes the field only when it is non-null. On decode it
 * keeps unrecognised tags as unknown fields, so they are written again on encode.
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

public final class PageRecommendConfig extends Message<PageRecommendConfig, PageRecommendConfig.Builder> {
    public static final ProtoAdapter<PageRecommendConfig> ADAPTER = new ProtoAdapter_PageRecommendConfig();
    /**
     * The builder and adapter here do not apply this value: an absent field decodes to null, not
     * 0.
     */
    public static final Integer DEFAULT_SHOWMASK = 0;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer showMask;

    public static final class Builder extends Message.Builder<PageRecommendConfig, Builder> {
        public Integer showMask;

        public Builder showMask(Integer showMask) {
            this.showMask = showMask;
            return this;
        }

        public PageRecommendConfig build() {
            return new PageRecommendConfig(this.showMask, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PageRecommendConfig extends ProtoAdapter<PageRecommendConfig> {
        ProtoAdapter_PageRecommendConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, PageRecommendConfig.class);
        }

        public int encodedSize(PageRecommendConfig value) {
            // INT32 uses a varint. showMask 5 costs 1 tag byte plus 1 value byte = 2, and 300
            // costs 1 + 2 = 3. A negative value is sign-extended and takes 10 value bytes.
            return (value.showMask != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.showMask) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PageRecommendConfig value) throws IOException {
            if (value.showMask != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showMask);
            }
            writer.writeBytes(value.unknownFields());
        }

        public PageRecommendConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // The setter overwrites the field, so a later tag-1 record replaces an
                            // earlier one.
                            builder.showMask(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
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

        public PageRecommendConfig redact(PageRecommendConfig value) {
            // showMask is not marked redacted, so only the unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public PageRecommendConfig(Integer showMask) {
        this(showMask, ByteString.EMPTY);
    }

    public PageRecommendConfig(Integer showMask, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.showMask = showMask;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.showMask = this.showMask;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PageRecommendConfig)) {
            return false;
        }
        PageRecommendConfig o = (PageRecommendConfig) other;
        // The comparison handles null: two unset values are equal, but null and 0 differ.
        if (!(unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.showMask, o.showMask))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        // Worked: with unknown-field hash h and showMask 5, the result is h*37 + 5. An unset
        // showMask adds 0.
        int hashCode = unknownFields().hashCode() * 37;
        if (this.showMask != null) {
            i = this.showMask.hashCode();
        } else {
            i = 0;
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.showMask != null) {
            builder.append(", showMask=").append(this.showMask);
        }
        // Drops the leading ", " of the first part. With showMask unset, the output is
        // PageRecommendConfig{}.
        return builder.replace(0, 2, "PageRecommendConfig{").append('}').toString();
    }
}
