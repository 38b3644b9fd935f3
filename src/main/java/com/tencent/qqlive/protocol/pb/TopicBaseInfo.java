/*
 * Carries a topic's tag_id and extra_key as an immutable two-field protobuf message, with the same
 * Builder, adapter and unknown-field handling as the other messages in this package. A Builder
 * collects the values and build() freezes them; ADAPTER encodes non-null fields under tags 1 and 2
 * and decodes back through a fresh Builder. Tags other than 1 and 2 are kept as raw bytes in
 * unknownFields.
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

public final class TopicBaseInfo extends Message<TopicBaseInfo, TopicBaseInfo.Builder> {
    public static final ProtoAdapter<TopicBaseInfo> ADAPTER = new ProtoAdapter_TopicBaseInfo();
    /**
     * These defaults are not applied on decode or build; an absent field stays null.
     */
    public static final String DEFAULT_TAG_ID = "";
    public static final String DEFAULT_EXTRA_KEY = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tag_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String extra_key;

    public TopicBaseInfo(String tag_id, String extra_key) {
        // No unknown fields; the three-argument form attaches bytes kept from a decode.
        this(tag_id, extra_key, ByteString.EMPTY);
    }

    public TopicBaseInfo(String tag_id, String extra_key, ByteString byteString) {
        super(ADAPTER, byteString);
        this.tag_id = tag_id;
        this.extra_key = extra_key;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tag_id = this.tag_id;
        builder.extra_key = this.extra_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        // Preserved unknown bytes must match as well, so a re-decoded copy carrying an extra
        // unknown tag is not equal to the original.
        return obj == this || ((obj instanceof TopicBaseInfo) && unknownFields().equals(((TopicBaseInfo) obj).unknownFields()) && Internal.equals(this.tag_id, ((TopicBaseInfo) obj).tag_id) && Internal.equals(this.extra_key, ((TopicBaseInfo) obj).extra_key));
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = unknownFields().hashCode();
        // Hash is (unknown-field hash times 37 plus tag_id's hash) times 37 plus extra_key's hash,
        // nulls counting as 0; with both null it is the unknown-field hash times 1369, cached
        // unless it comes out 0.
        this.hashCode = (((hashCode * 37) + (this.tag_id != null ? this.tag_id.hashCode() : 0)) * 37) + (this.extra_key != null ? this.extra_key.hashCode() : 0);
        return this.hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.tag_id != null) {
            stringBuilder.append(", tag_id=").append(this.tag_id);
        }
        if (this.extra_key != null) {
            stringBuilder.append(", extra_key=").append(this.extra_key);
        }
        // With only tag_id "x" set the buffer holds ", tag_id=x", and the replace turns it into
        // "TopicBaseInfo{tag_id=x}"; with both null it yields "TopicBaseInfo{}".
        return stringBuilder.replace(0, 2, "TopicBaseInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_TopicBaseInfo extends ProtoAdapter<TopicBaseInfo> {
        ProtoAdapter_TopicBaseInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, TopicBaseInfo.class);
        }

        @Override
        public int encodedSize(TopicBaseInfo value) {
            // Kept in step with encode below, field by field, since the size is used for the
            // length prefix of a nested message.
            return (value.tag_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag_id) : 0)
                    + (value.extra_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.extra_key) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TopicBaseInfo value) throws IOException {
            if (value.tag_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag_id);
            }
            if (value.extra_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extra_key);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TopicBaseInfo decode(ProtoReader reader) throws IOException {
            // nextTag returns -1 once every byte between beginMessage and endMessage is read; a
            // tag seen twice keeps its last value.
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.tag_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.extra_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Unknown tags are stored with their reported encoding so re-encoding writes
                    // them back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public TopicBaseInfo redact(TopicBaseInfo value) {
            // Only the unknown fields are removed; tag_id and extra_key pass through.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<TopicBaseInfo, Builder> {
        public String extra_key;
        public String tag_id;

        public Builder tag_id(String tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        public Builder extra_key(String extra_key) {
            this.extra_key = extra_key;
            return this;
        }

        @Override
        public TopicBaseInfo build() {
            // Either field may still be null here, and unknown bytes gathered by addUnknownField
            // or newBuilder are attached.
            return new TopicBaseInfo(this.tag_id, this.extra_key, super.buildUnknownFields());
        }
    }
}
