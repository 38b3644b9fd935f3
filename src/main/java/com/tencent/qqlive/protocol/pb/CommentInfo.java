/*
 * Defines an immutable protobuf message for comment data: a string key (tag 1), a nested
 * CommentUIInfo (tag 2) and a nested Action (tag 3), plus any unrecognised fields kept as raw
 * bytes. Instances come from the Builder or the constructors, and newBuilder copies the values
 * back out so that an altered copy can be built. The nested ProtoAdapter writes only the set
 * fields, in tag order. It reads tagged fields into a Builder until the reader reports the end,
 * and it keeps unknown tags so they survive a decode followed by a re-encode. Equality and hashing
 * cover all three fields and the unknown bytes, and the hash is cached in the inherited field.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class CommentInfo extends Message<CommentInfo, CommentInfo.Builder> {
    /**
     * The single codec for this type; the constructor hands it to the superclass, and the nested
     * adapters of enclosing messages refer to it by name in their WireField annotations.
     */
    public static final ProtoAdapter<CommentInfo> ADAPTER = new ProtoAdapter_CommentInfo();
    public static final String DEFAULT_COMMENT_KEY = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Action#ADAPTER")
    public final Action action;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String comment_key;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.CommentUIInfo#ADAPTER")
    public final CommentUIInfo comment_ui;

    public CommentInfo(String str, CommentUIInfo commentUIInfo, Action action) {
        // Passing ByteString.EMPTY gives a message with no unknown fields.
        this(str, commentUIInfo, action, ByteString.EMPTY);
    }

    public CommentInfo(String str, CommentUIInfo commentUIInfo, Action action, ByteString byteString) {
        super(ADAPTER, byteString);
        this.comment_key = str;
        this.comment_ui = commentUIInfo;
        this.action = action;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.comment_key = this.comment_key;
        builder.comment_ui = this.comment_ui;
        builder.action = this.action;
        // Unknown fields are copied too, so a message rebuilt from this builder still re-encodes
        // the extra bytes it was decoded with.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentInfo)) {
            return false;
        }
        CommentInfo commentInfo = (CommentInfo) obj;
        // Internal.equals treats two nulls as equal, so an absent field matches only another
        // absent field. Because unknown bytes must also match, two messages with equal known
        // values but different extra tags are unequal.
        if (!unknownFields().equals(commentInfo.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.comment_key, commentInfo.comment_key) || !com.squareup.wire.internal.Internal.equals(this.comment_ui, commentInfo.comment_ui) || !com.squareup.wire.internal.Internal.equals(this.action, commentInfo.action)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Zero in the cached field means the hash has not been computed yet, so a hash that
        // genuinely comes out as zero is recomputed on every call.
        int i = this.hashCode;
        if (i == 0) {
            // Folds in unknown fields, then the key, then the UI info, then the action,
            // multiplying by 37 at each step and counting a null field as 0. For example, with all
            // fields null and an unknown-field hash h, this gives h*37*37 and the next line gives
            // h*37*37*37.
            int hashCode2 = ((this.comment_key != null ? this.comment_key.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37;
            i = (((this.comment_ui != null ? this.comment_ui.hashCode() : 0) + hashCode2) * 37) + (this.action != null ? this.action.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.comment_key != null) {
            sb.append(", comment_key=").append(this.comment_key);
        }
        if (this.comment_ui != null) {
            sb.append(", comment_ui=").append(this.comment_ui);
        }
        if (this.action != null) {
            sb.append(", action=").append(this.action);
        }
        // Each present field adds a leading ", ", and replace swaps the first two characters for
        // the type name. When every field is null the builder is empty, replace clamps its end to
        // the length, and the result is CommentInfo{}.
        return sb.replace(0, 2, "CommentInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_CommentInfo extends ProtoAdapter<CommentInfo> {
        ProtoAdapter_CommentInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CommentInfo.class);
        }

        public int encodedSize(CommentInfo commentInfo) {
            // Must agree with encode: a null field adds no bytes here and is skipped there.
            // Unknown fields are counted at their raw byte size because encode writes them
            // verbatim.
            return (commentInfo.comment_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, commentInfo.comment_key) : 0) + (commentInfo.comment_ui != null ? CommentUIInfo.ADAPTER.encodedSizeWithTag(2, commentInfo.comment_ui) : 0) + (commentInfo.action != null ? Action.ADAPTER.encodedSizeWithTag(3, commentInfo.action) : 0) + commentInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CommentInfo commentInfo) throws IOException {
            if (commentInfo.comment_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, commentInfo.comment_key);
            }
            if (commentInfo.comment_ui != null) {
                CommentUIInfo.ADAPTER.encodeWithTag(writer, 2, commentInfo.comment_ui);
            }
            if (commentInfo.action != null) {
                Action.ADAPTER.encodeWithTag(writer, 3, commentInfo.action);
            }
            // Unknown fields are written after all known tags, exactly as they were kept at decode
            // time.
            writer.writeBytes(commentInfo.unknownFields());
        }

        public CommentInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage to close this
            // message's bounds in the stream.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    // If a tag appears more than once, each occurrence overwrites the builder
                    // field, so the last one wins.
                    case 1:
                        builder.comment_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.comment_ui(CommentUIInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.action(Action.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored,
                        // so fields unknown to this class are carried along, not lost.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Returns a copy in which the nested messages are redacted by their own adapters and the
         * unknown fields are dropped; comment_key is copied unchanged.
         */
        public CommentInfo redact(CommentInfo commentInfo) {
            Builder newBuilder = commentInfo.newBuilder();
            if (newBuilder.comment_ui != null) {
                newBuilder.comment_ui = CommentUIInfo.ADAPTER.redact(newBuilder.comment_ui);
            }
            if (newBuilder.action != null) {
                newBuilder.action = Action.ADAPTER.redact(newBuilder.action);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable holder whose public fields can be set directly or through the chained setters; build
     * accepts any of them left null.
     */
    public static final class Builder extends Message.Builder<CommentInfo, Builder> {
        public Action action;
        public String comment_key;
        public CommentUIInfo comment_ui;

        public Builder comment_key(String str) {
            this.comment_key = str;
            return this;
        }

        public Builder comment_ui(CommentUIInfo commentUIInfo) {
            this.comment_ui = commentUIInfo;
            return this;
        }

        public Builder action(Action action) {
            this.action = action;
            return this;
        }

        public CommentInfo build() {
            // buildUnknownFields gathers whatever was added through addUnknownField or
            // addUnknownFields, such as the bytes copied in by newBuilder.
            return new CommentInfo(this.comment_key, this.comment_ui, this.action, super.buildUnknownFields());
        }
    }
}
