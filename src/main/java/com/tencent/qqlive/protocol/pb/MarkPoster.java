/*
 * Represents a message that pairs a Poster with a mark_info string, and converts it to and from
 * protobuf wire bytes through its ADAPTER. Builder collects field values, build() hands them plus
 * any kept unknown fields to the constructor, and newBuilder() copies them back for edits. The
 * adapter's decode fills a Builder tag by tag. Its encode writes tag 1, then tag 2, then the raw
 * unknown bytes, and encodedSize must report exactly the byte count encode produces. Instances do
 * not change after construction, apart from the cached hash.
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

public final class MarkPoster extends Message<MarkPoster, MarkPoster.Builder> {
    /**
     * The superclass constructor uses this shared adapter, and so do messages that embed
     * MarkPoster; being static, it exists before any instance does.
     */
    public static final ProtoAdapter<MarkPoster> ADAPTER = new ProtoAdapter_MarkPoster();
    public static final String DEFAULT_MARK_INFO = "";
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String mark_info;
    private static final long serialVersionUID = 0;

    public MarkPoster(Poster poster, String mark_info) {
        // Defaults unknown fields to empty, so a message built directly carries no extra bytes
        // when re-encoded.
        this(poster, mark_info, ByteString.EMPTY);
    }

    public MarkPoster(Poster poster, String mark_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.poster = poster;
        this.mark_info = mark_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.mark_info = this.mark_info;
        // Carries over unknown fields, so a message rebuilt after editing still re-encodes tags
        // this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MarkPoster)) {
            return false;
        }
        MarkPoster o = (MarkPoster) other;
        // Unknown field bytes take part in equality, so two messages with the same poster and
        // mark_info differ if only one was decoded with extra tags.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.poster, o.poster) && Internal.equals(this.mark_info, o.mark_info);
    }

    @Override
    public int hashCode() {
        // The base class caches the hash in this field, and zero means not yet computed, so a hash
        // that really is zero is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines as (unknown*37 + posterHash)*37 + markHash, with null fields counting as 0 and
        // int overflow wrapping; e.g. with unknown hash u, null poster and mark_info "a", the
        // result is (u*37)*37 + 97.
        int result = ((((this.unknownFields().hashCode() * 37) + (this.poster != null ? this.poster.hashCode() : 0)) * 37) + (this.mark_info != null ? this.mark_info.hashCode() : 0));
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.poster != null) {
            builder.append(", poster=").append(this.poster);
        }
        if (this.mark_info != null) {
            builder.append(", mark_info=").append(this.mark_info);
        }
        // Each present field is prefixed with ", ", and replacing the first two chars swaps that
        // leading separator for the class name, e.g. only mark_info "a" gives
        // "MarkPoster{mark_info=a}"; with no fields the empty buffer gives "MarkPoster{}".
        return builder.replace(0, 2, "MarkPoster{").append('}').toString();
    }

    private static final class ProtoAdapter_MarkPoster extends ProtoAdapter<MarkPoster> {
        ProtoAdapter_MarkPoster() {
            super(FieldEncoding.LENGTH_DELIMITED, MarkPoster.class);
        }

        @Override
        public int encodedSize(MarkPoster value) {
            // Must match encode byte for byte, since the writer relies on it for the length prefix
            // when this message is nested; null fields add nothing.
            return (value.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, value.poster) : 0) + (value.mark_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.mark_info) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarkPoster value) throws IOException {
            if (value.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, value.poster);
            }
            if (value.mark_info != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mark_info);
            }
            // Unknown fields go after the known ones, as the same bytes they were read as.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarkPoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the bytes of the current message are used up.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier poster rather than merging with
                        // it.
                        builder.poster(Poster.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.mark_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and kept, so they survive a decode and encode round trip.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Must get the token from beginMessage to close this message's byte range.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MarkPoster redact(MarkPoster value) {
            // Redacts the nested poster through Poster's own adapter, keeps mark_info as it is,
            // and drops all unknown fields.
            Builder builder = value.newBuilder();
            if (builder.poster != null) {
                builder.poster = Poster.ADAPTER.redact(builder.poster);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MarkPoster, Builder> {
        public String mark_info;
        public Poster poster;

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder mark_info(String mark_info) {
            this.mark_info = mark_info;
            return this;
        }

        @Override
        public MarkPoster build() {
            // buildUnknownFields returns the bytes gathered by addUnknownField and
            // addUnknownFields, or empty if there were none.
            return new MarkPoster(this.poster, this.mark_info, super.buildUnknownFields());
        }
    }
}
