/*
 * Immutable protobuf message with two optional nested messages, a poster at tag 1 and an operation
 * at tag 3, plus any unrecognised fields kept as raw bytes. The nested adapter writes each
 * non-null field with its tag and then the unknown bytes. It rebuilds an instance by reading tags
 * into a Builder until the reader reports the end. Every field is final, so a changed copy is made
 * through newBuilder and build. Equality, hashing and redaction all take the unknown bytes into
 * account.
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

public final class VideoSequentPlayInfo extends Message<VideoSequentPlayInfo, VideoSequentPlayInfo.Builder> {
    public static final ProtoAdapter<VideoSequentPlayInfo> ADAPTER = new ProtoAdapter_VideoSequentPlayInfo();
    private static final long serialVersionUID = 0;
    /**
     * Written on the wire as tag 3 even though it is declared before poster; output order follows
     * tag numbers, not declaration order. Null means the field was absent.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER", tag = 3)
    public final Operation operation;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER", tag = 1)
    public final Poster poster;

    public VideoSequentPlayInfo(Poster poster, Operation operation) {
        this(poster, operation, ByteString.EMPTY);
    }

    public VideoSequentPlayInfo(Poster poster, Operation operation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.poster = poster;
        this.operation = operation;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.operation = this.operation;
        // Carries the unknown bytes over, so a message rebuilt from this builder still re-encodes
        // fields this class does not model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VideoSequentPlayInfo)) {
            return false;
        }
        VideoSequentPlayInfo o = (VideoSequentPlayInfo) other;
        // Unknown bytes count toward equality, so two messages with the same poster and operation
        // differ if only one was decoded with an extra unrecognised field.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.poster, o.poster) || !Internal.equals(this.operation, o.operation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 is read as not yet computed, so a message whose hash happens to be 0
        // recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (((unknownFields().hashCode() * 37) + (this.poster != null ? this.poster.hashCode() : 0)) * 37) + (this.operation != null ? this.operation.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.poster != null) {
            builder.append(", poster=");
            builder.append(this.poster);
        }
        if (this.operation != null) {
            builder.append(", operation=");
            builder.append(this.operation);
        }
        // Each present field was prefixed with ", ", so replacing the first two characters turns
        // the leading separator into the class name. With both fields null the builder is empty,
        // replace clips the range to length 0, and the result is "VideoSequentPlayInfo{}".
        StringBuilder replace = builder.replace(0, 2, "VideoSequentPlayInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<VideoSequentPlayInfo, Builder> {
        public Operation operation;
        public Poster poster;

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        @Override
        public VideoSequentPlayInfo build() {
            return new VideoSequentPlayInfo(this.poster, this.operation, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoSequentPlayInfo extends ProtoAdapter<VideoSequentPlayInfo> {
        ProtoAdapter_VideoSequentPlayInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoSequentPlayInfo.class);
        }

        @Override
        public int encodedSize(VideoSequentPlayInfo value) {
            // This sum must equal the bytes encode writes, because an enclosing message takes its
            // length prefix from it; a null field adds nothing.
            return (value.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, value.poster) : 0) + (value.operation != null ? Operation.ADAPTER.encodedSizeWithTag(3, value.operation) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoSequentPlayInfo value) throws IOException {
            if (value.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, value.poster);
            }
            if (value.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 3, value.operation);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VideoSequentPlayInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // A second tag 1 in the input replaces the earlier poster, because the
                            // setter overwrites rather than merges.
                            builder.poster(Poster.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.operation(Operation.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            // Any other tag, such as 2, is decoded by its wire type alone and kept
                            // as raw bytes, so re-encoding preserves it.
                            builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public VideoSequentPlayInfo redact(VideoSequentPlayInfo value) {
            Builder builder = value.newBuilder();
            // Nested messages are redacted through their own adapters, and unknown fields are then
            // dropped because their content cannot be inspected.
            if (builder.poster != null) {
                builder.poster = Poster.ADAPTER.redact(builder.poster);
            }
            if (builder.operation != null) {
                builder.operation = Operation.ADAPTER.redact(builder.operation);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
