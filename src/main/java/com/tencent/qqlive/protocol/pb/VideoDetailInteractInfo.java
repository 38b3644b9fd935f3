/*
 * Defines an immutable protocol-buffer message on the Wire runtime. It holds an H5 URL, an integer
 * type, a nested Poster, a nested Operation, a repeated string list and a boolean flag under tags
 * 1 to 6. Instances come either from the Builder or from the nested adapter's decode, which reads
 * tags one by one into a Builder and calls build at the end of input. The adapter's encodedSize
 * and encode must agree field for field, because Wire uses the size to frame the message before
 * writing it. Unknown tags met while decoding are kept as raw bytes and written back after the
 * known fields, so re-encoding preserves them.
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
import java.util.List;

public final class VideoDetailInteractInfo extends Message<VideoDetailInteractInfo, VideoDetailInteractInfo.Builder> {
    /**
     * Shared adapter passed to the constructor's super call and used for every encode and decode
     * of this type; it is created during class initialization, before any instance exists.
     */
    public static final ProtoAdapter<VideoDetailInteractInfo> ADAPTER = new ProtoAdapter_VideoDetailInteractInfo();
    /**
     * The constructor and the Builder never read these defaults, so an unset field stays null
     * rather than becoming 0, an empty string or false.
     */
    public static final Integer DEFAULT_INTERACT_TYPE = 0;
    public static final String DEFAULT_INTERACT_H5_URL = "";
    public static final Boolean DEFAULT_HIDE_STORY_LINE = false;
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not declaration order, fix the wire layout; encode writes the fields in
     * ascending tag order from 1 to 6.
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean hide_story_line;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster interact_poster;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer interact_type;
    /**
     * In a built message this list is never null, since the constructor stores an immutable copy;
     * an absent field shows up as an empty list.
     */
    @WireField(tag = 5, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final List<String> jump_mask_data_key;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation operation;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String interact_h5_url;

    public VideoDetailInteractInfo(String interact_h5_url, Integer interact_type, Poster interact_poster, Operation operation, List<String> jump_mask_data_key, Boolean hide_story_line) {
        this(interact_h5_url, interact_type, interact_poster, operation, jump_mask_data_key, hide_story_line, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not recognise, so a decode
     * followed by an encode keeps them.
     */
    public VideoDetailInteractInfo(String interact_h5_url, Integer interact_type, Poster interact_poster, Operation operation, List<String> jump_mask_data_key, Boolean hide_story_line, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.interact_h5_url = interact_h5_url;
        this.interact_type = interact_type;
        this.interact_poster = interact_poster;
        this.operation = operation;
        // Immutable copy, so later changes to the caller's or the builder's list cannot alter this
        // message.
        this.jump_mask_data_key = Internal.immutableCopyOf("jump_mask_data_key", jump_mask_data_key);
        this.hide_story_line = hide_story_line;
    }

    /**
     * Copies each field into a fresh Builder so a changed message can be derived from this one;
     * the nested Poster and Operation are shared by reference, not copied.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.interact_h5_url = this.interact_h5_url;
        builder.interact_type = this.interact_type;
        builder.interact_poster = this.interact_poster;
        builder.operation = this.operation;
        // Mutable copy, so the builder can add or replace entries without touching this message's
        // immutable list.
        builder.jump_mask_data_key = Internal.copyOf("jump_mask_data_key", this.jump_mask_data_key);
        builder.hide_story_line = this.hide_story_line;
        // Unknown fields carry over, so a message rebuilt from this builder still encodes the same
        // unrecognised tags.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VideoDetailInteractInfo)) {
            return false;
        }
        VideoDetailInteractInfo o = (VideoDetailInteractInfo) other;
        // Unknown fields count toward equality, so two messages with identical known fields but
        // different unrecognised bytes compare unequal; the list is compared directly because it
        // is never null.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.interact_h5_url, o.interact_h5_url) || !Internal.equals(this.interact_type, o.interact_type) || !Internal.equals(this.interact_poster, o.interact_poster) || !Internal.equals(this.operation, o.operation) || !this.jump_mask_data_key.equals(o.jump_mask_data_key) || !Internal.equals(this.hide_story_line, o.hide_story_line)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed; a message
        // whose hash really is 0 is simply recomputed on each call, which gives the same answer
        // because the message is immutable.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Starts from the unknown-fields hash, then for each field in constructor order adds its
        // hash (0 when null) and multiplies by 37; the list hash is added without a null check
        // because the list is never null.
        int result2 = ((this.interact_h5_url != null ? this.interact_h5_url.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37;
        int result3 = ((this.interact_type != null ? this.interact_type.hashCode() : 0) + result2) * 37;
        int result4 = ((this.interact_poster != null ? this.interact_poster.hashCode() : 0) + result3) * 37;
        int result5 = (((this.operation != null ? this.operation.hashCode() : 0) + result4) * 37) + this.jump_mask_data_key.hashCode();
        int result6 = (this.hide_story_line != null ? this.hide_story_line.hashCode() : 0) + (result5 * 37);
        this.hashCode = result6;
        return result6;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.interact_h5_url != null) {
            builder.append(", interact_h5_url=").append(this.interact_h5_url);
        }
        if (this.interact_type != null) {
            builder.append(", interact_type=").append(this.interact_type);
        }
        if (this.interact_poster != null) {
            builder.append(", interact_poster=").append(this.interact_poster);
        }
        if (this.operation != null) {
            builder.append(", operation=").append(this.operation);
        }
        if (!this.jump_mask_data_key.isEmpty()) {
            builder.append(", jump_mask_data_key=").append(this.jump_mask_data_key);
        }
        if (this.hide_story_line != null) {
            builder.append(", hide_story_line=").append(this.hide_story_line);
        }
        // Each present field is appended with a leading ", ", and replace swaps the first two
        // characters for the class prefix. With only interact_type = 2 set, ", interact_type=2"
        // becomes "VideoDetailInteractInfo{interact_type=2}". With nothing set the builder is
        // empty, and the result is "VideoDetailInteractInfo{}".
        return builder.replace(0, 2, "VideoDetailInteractInfo{").append('}').toString();
    }

    /**
     * Mutable staging object; its fields are public, so the adapter's decode and redact set them
     * directly and bypass the setter checks.
     */
    public static final class Builder extends Message.Builder<VideoDetailInteractInfo, Builder> {
        public Boolean hide_story_line;
        public String interact_h5_url;
        public Poster interact_poster;
        public Integer interact_type;
        /**
         * Starts as an empty mutable list so decode can append tag-5 entries one at a time.
         */
        public List<String> jump_mask_data_key = Internal.newMutableList();
        public Operation operation;

        public Builder interact_h5_url(String interact_h5_url) {
            this.interact_h5_url = interact_h5_url;
            return this;
        }

        public Builder interact_type(Integer interact_type) {
            this.interact_type = interact_type;
            return this;
        }

        public Builder interact_poster(Poster interact_poster) {
            this.interact_poster = interact_poster;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        public Builder jump_mask_data_key(List<String> jump_mask_data_key) {
            // Rejects a list with a null element, then keeps the caller's list by reference, so
            // changes the caller makes before build are still picked up; build takes the copy.
            Internal.checkElementsNotNull(jump_mask_data_key);
            this.jump_mask_data_key = jump_mask_data_key;
            return this;
        }

        public Builder hide_story_line(Boolean hide_story_line) {
            this.hide_story_line = hide_story_line;
            return this;
        }

        /**
         * Each call makes a fresh immutable message; the builder stays usable and can build again.
         */
        public VideoDetailInteractInfo build() {
            return new VideoDetailInteractInfo(this.interact_h5_url, this.interact_type, this.interact_poster, this.operation, this.jump_mask_data_key, this.hide_story_line, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoDetailInteractInfo extends ProtoAdapter<VideoDetailInteractInfo> {
        ProtoAdapter_VideoDetailInteractInfo() {
            // LENGTH_DELIMITED because this message, when nested, is written as a length-prefixed
            // run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, VideoDetailInteractInfo.class);
        }

        /**
         * Returns the exact byte count encode will write. That count is each non-null field's
         * tagged size, one tagged entry per list element (nothing for an empty list), plus the raw
         * unknown bytes.
         */
        public int encodedSize(VideoDetailInteractInfo value) {
            int i;
            int i2 = 0;
            int i3 = 0;
            if (value.interact_h5_url != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.interact_h5_url);
            } else {
                i = 0;
            }
            if (value.interact_type != null) {
                i3 = ProtoAdapter.INT32.encodedSizeWithTag(2, value.interact_type);
            }
            if (value.interact_poster != null) {
                i2 = Poster.ADAPTER.encodedSizeWithTag(3, value.interact_poster);
            }
            return (value.operation != null ? Operation.ADAPTER.encodedSizeWithTag(4, value.operation) : 0) + i + i3 + i2 + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.jump_mask_data_key) + (value.hide_story_line != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.hide_story_line) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoDetailInteractInfo value) throws IOException {
            if (value.interact_h5_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.interact_h5_url);
            }
            if (value.interact_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.interact_type);
            }
            if (value.interact_poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 3, value.interact_poster);
            }
            if (value.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 4, value.operation);
            }
            // One tag-5 entry per element, in list order; an empty list writes nothing.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.jump_mask_data_key);
            if (value.hide_story_line != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.hide_story_line);
            }
            // Unknown fields are written last, after all known tags, matching the final term of
            // encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        public VideoDetailInteractInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up; endMessage must then
                // get the token from beginMessage to close the nested scope.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // Single-valued tags go through setters that overwrite, so if a tag
                        // appears more than once the last value read wins.
                        builder.interact_h5_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.interact_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.interact_poster(Poster.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.operation(Operation.ADAPTER.decode(reader));
                        break;
                    case 5:
                        // Repeated tag: each occurrence appends one string, keeping wire order.
                        builder.jump_mask_data_key.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.hide_story_line(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read by its wire encoding and stored raw, so it
                        // survives re-encoding and takes part in equals.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Nested Poster and Operation go through their own adapters' redact, the remaining fields
         * are kept unchanged, and all unknown fields are dropped.
         */
        public VideoDetailInteractInfo redact(VideoDetailInteractInfo value) {
            Builder builder = value.newBuilder();
            if (builder.interact_poster != null) {
                builder.interact_poster = Poster.ADAPTER.redact(builder.interact_poster);
            }
            if (builder.operation != null) {
                builder.operation = Operation.ADAPTER.redact(builder.operation);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
