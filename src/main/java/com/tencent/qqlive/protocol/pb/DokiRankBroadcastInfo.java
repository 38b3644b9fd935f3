/*
 * Holds one immutable protobuf message with seven optional strings, one Integer and a nested
 * ImageTagText, and converts it to and from the wire format through the Wire library. The private
 * adapter's encode skips null fields, writes tags 1 to 9 in ascending order, and then appends any
 * unknown-field bytes kept from an earlier decode. Its decode reads tags into a Builder until the
 * message ends and then builds the result. newBuilder and Builder.build copy values in both
 * directions, so a copy-modify-build round trip keeps unrecognised fields. equals, hashCode and
 * toString all treat a null field as absent.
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

public final class DokiRankBroadcastInfo extends Message<DokiRankBroadcastInfo, DokiRankBroadcastInfo.Builder> {
    /**
     * Single codec instance, handed to the Message base by the constructor. Other messages reach a
     * type's codec through a field of this name in their WireField adapter strings, as tag 6 below
     * does for ImageTagText.
     */
    public static final ProtoAdapter<DokiRankBroadcastInfo> ADAPTER = new ProtoAdapter_DokiRankBroadcastInfo();
    /**
     * These defaults are exposed for callers only. No code in this class substitutes them, so an
     * unset field stays null rather than becoming "" or 0.
     */
    public static final String DEFAULT_BACKGROUND_URL = "";
    public static final String DEFAULT_DOKI_FACE_URL = "";
    public static final Integer DEFAULT_DOKI_HEAD_URL_TYPE = 0;
    public static final String DEFAULT_RANK_CARD_TASK_KEY = "";
    public static final String DEFAULT_RANK_SUB_TITLE = "";
    public static final String DEFAULT_RANK_THIRD_LINE = "";
    public static final String DEFAULT_RANK_TIPS_URL = "";
    public static final String DEFAULT_RANK_TITLE = "";

    private static final long serialVersionUID = 0;
    /**
     * Each tag here must match the number hard-coded for that field in encodedSize, encode and
     * decode below. Changing one without the others breaks compatibility with bytes already
     * written.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String background_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String doki_face_url;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")

    public final Integer doki_head_url_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String rank_tips_url;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String rank_title;
    /**
     * This field is a nested message, written as a length-prefixed block through ImageTagText's
     * own codec. It is the only field that redact descends into.
     */
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")

    public final ImageTagText image_tag_text;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String rank_sub_title;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String rank_third_line;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String rank_card_task_key;

    /**
     * The codec uses LENGTH_DELIMITED because a message embedded in another is written as a
     * length-prefixed byte block.
     */
    private static final class ProtoAdapter_DokiRankBroadcastInfo extends ProtoAdapter<DokiRankBroadcastInfo> {
        ProtoAdapter_DokiRankBroadcastInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiRankBroadcastInfo.class);
        }

        /**
         * Sums the tag-plus-payload size of every non-null field and the raw unknown bytes. This
         * total must agree byte for byte with what encode writes, because it serves as the length
         * prefix when this message is nested. For example, background_url "ab" costs 1 tag byte, 1
         * length byte and 2 data bytes, which is 4.
         */
        public int encodedSize(DokiRankBroadcastInfo value) {
            int i = 0;
            int encodedSizeWithTag = (value.background_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.background_url) : 0) + (value.doki_face_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.doki_face_url) : 0) + (value.doki_head_url_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.doki_head_url_type) : 0) + (value.rank_tips_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.rank_tips_url) : 0) + (value.rank_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.rank_title) : 0) + (value.image_tag_text != null ? ImageTagText.ADAPTER.encodedSizeWithTag(6, value.image_tag_text) : 0) + (value.rank_sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.rank_sub_title) : 0);
            // i holds tag 8's share and stays 0 when rank_third_line is null. The return line adds
            // it back to the running sum.
            if (value.rank_third_line != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(8, value.rank_third_line);
            }
            // Unknown fields count at their raw byte length, since encode copies them verbatim.
            return (value.rank_card_task_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.rank_card_task_key) : 0) + (i + encodedSizeWithTag) + value.unknownFields().size();
        }

        /**
         * A field is omitted only when it is null. An empty string is still written, as a tag byte
         * and a zero length byte, so "" and null do not round-trip the same way.
         */
        public void encode(ProtoWriter writer, DokiRankBroadcastInfo value) throws IOException {
            if (value.background_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.background_url);
            }
            if (value.doki_face_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.doki_face_url);
            }
            if (value.doki_head_url_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.doki_head_url_type);
            }
            if (value.rank_tips_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rank_tips_url);
            }
            if (value.rank_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rank_title);
            }
            if (value.image_tag_text != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 6, value.image_tag_text);
            }
            if (value.rank_sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.rank_sub_title);
            }
            if (value.rank_third_line != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.rank_third_line);
            }
            if (value.rank_card_task_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.rank_card_task_key);
            }
            // Unknown fields go last and unchanged, so tags this class does not know survive a
            // decode/encode cycle.
            writer.writeBytes(value.unknownFields());
        }

        public DokiRankBroadcastInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage once the message ends; it
            // scopes reading to this message's bytes when the message is nested.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 when this message's bytes are used up.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    // Each setter simply assigns. If a tag appears twice, the later value replaces
                    // the earlier one, including the nested message at tag 6.
                    case 1:
                        builder.background_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.doki_face_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.doki_head_url_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.rank_tips_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.rank_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.image_tag_text(ImageTagText.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.rank_sub_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.rank_third_line(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.rank_card_task_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any unrecognised tag is read with its own wire encoding and stored on
                        // the builder, so encode can write it back unchanged.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Produces a copy in which the nested ImageTagText is redacted by its own codec and all
         * unknown fields are dropped. The string and integer fields are kept as they are.
         */
        public DokiRankBroadcastInfo redact(DokiRankBroadcastInfo value) {
            Builder newBuilder = value.newBuilder();
            if (newBuilder.image_tag_text != null) {
                newBuilder.image_tag_text = ImageTagText.ADAPTER.redact(newBuilder.image_tag_text);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Uses ByteString.EMPTY, so a message built this way carries no unknown fields.
     */
    public DokiRankBroadcastInfo(String background_url, String doki_face_url, Integer doki_head_url_type, String rank_tips_url, String rank_title, ImageTagText image_tag_text, String rank_sub_title, String rank_third_line, String rank_card_task_key) {
        this(background_url, doki_face_url, doki_head_url_type, rank_tips_url, rank_title, image_tag_text, rank_sub_title, rank_third_line, rank_card_task_key, ByteString.EMPTY);
    }

    /**
     * Values are stored exactly as given; null is the only way to mark a field absent.
     */
    public DokiRankBroadcastInfo(String background_url, String doki_face_url, Integer doki_head_url_type, String rank_tips_url, String rank_title, ImageTagText image_tag_text, String rank_sub_title, String rank_third_line, String rank_card_task_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.background_url = background_url;
        this.doki_face_url = doki_face_url;
        this.doki_head_url_type = doki_head_url_type;
        this.rank_tips_url = rank_tips_url;
        this.rank_title = rank_title;
        this.image_tag_text = image_tag_text;
        this.rank_sub_title = rank_sub_title;
        this.rank_third_line = rank_third_line;
        this.rank_card_task_key = rank_card_task_key;
    }

    /**
     * The copy assigns references, so the returned builder shares the same ImageTagText instance.
     * Unknown fields are copied over so that build() keeps them.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.background_url = this.background_url;
        builder.doki_face_url = this.doki_face_url;
        builder.doki_head_url_type = this.doki_head_url_type;
        builder.rank_tips_url = this.rank_tips_url;
        builder.rank_title = this.rank_title;
        builder.image_tag_text = this.image_tag_text;
        builder.rank_sub_title = this.rank_sub_title;
        builder.rank_third_line = this.rank_third_line;
        builder.rank_card_task_key = this.rank_card_task_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in equality, so two messages with the same known fields but
     * different unrecognised bytes are not equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DokiRankBroadcastInfo)) {
            return false;
        }
        DokiRankBroadcastInfo o = (DokiRankBroadcastInfo) other;
        return unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.background_url, o.background_url) && com.squareup.wire.internal.Internal.equals(this.doki_face_url, o.doki_face_url) && com.squareup.wire.internal.Internal.equals(this.doki_head_url_type, o.doki_head_url_type) && com.squareup.wire.internal.Internal.equals(this.rank_tips_url, o.rank_tips_url) && com.squareup.wire.internal.Internal.equals(this.rank_title, o.rank_title) && com.squareup.wire.internal.Internal.equals(this.image_tag_text, o.image_tag_text) && com.squareup.wire.internal.Internal.equals(this.rank_sub_title, o.rank_sub_title) && com.squareup.wire.internal.Internal.equals(this.rank_third_line, o.rank_third_line) && com.squareup.wire.internal.Internal.equals(this.rank_card_task_key, o.rank_card_task_key);
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * hash that works out to exactly 0 is therefore recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running value by 37 and adds the next field's hash, with 0 for
        // a null field, in tag order starting from the unknown fields.
        int hashCode = ((((((((((((((((unknownFields().hashCode() * 37) + (this.background_url != null ? this.background_url.hashCode() : 0)) * 37) + (this.doki_face_url != null ? this.doki_face_url.hashCode() : 0)) * 37) + (this.doki_head_url_type != null ? this.doki_head_url_type.hashCode() : 0)) * 37) + (this.rank_tips_url != null ? this.rank_tips_url.hashCode() : 0)) * 37) + (this.rank_title != null ? this.rank_title.hashCode() : 0)) * 37) + (this.image_tag_text != null ? this.image_tag_text.hashCode() : 0)) * 37) + (this.rank_sub_title != null ? this.rank_sub_title.hashCode() : 0)) * 37) + (this.rank_third_line != null ? this.rank_third_line.hashCode() : 0)) * 37;
        // The last field is added after the final multiply, so it is not scaled by 37.
        if (this.rank_card_task_key != null) {
            hashCode += this.rank_card_task_key.hashCode();
        }
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Each present field adds a leading ", ". replace(0, 2, ...) swaps the first separator for the
     * class name and brace. For example, ", rank_title=x" becomes
     * "DokiRankBroadcastInfo{rank_title=x}". With every field null, the builder is empty, the
     * replace range is clamped to it, and the result is "DokiRankBroadcastInfo{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.background_url != null) {
            builder.append(", background_url=").append(this.background_url);
        }
        if (this.doki_face_url != null) {
            builder.append(", doki_face_url=").append(this.doki_face_url);
        }
        if (this.doki_head_url_type != null) {
            builder.append(", doki_head_url_type=").append(this.doki_head_url_type);
        }
        if (this.rank_tips_url != null) {
            builder.append(", rank_tips_url=").append(this.rank_tips_url);
        }
        if (this.rank_title != null) {
            builder.append(", rank_title=").append(this.rank_title);
        }
        if (this.image_tag_text != null) {
            builder.append(", image_tag_text=").append(this.image_tag_text);
        }
        if (this.rank_sub_title != null) {
            builder.append(", rank_sub_title=").append(this.rank_sub_title);
        }
        if (this.rank_third_line != null) {
            builder.append(", rank_third_line=").append(this.rank_third_line);
        }
        if (this.rank_card_task_key != null) {
            builder.append(", rank_card_task_key=").append(this.rank_card_task_key);
        }
        return builder.replace(0, 2, "DokiRankBroadcastInfo{").append('}').toString();
    }

    /**
     * A mutable staging area. Its public fields are set directly by newBuilder and redact, and the
     * setters return this so calls can be chained.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DokiRankBroadcastInfo, Builder> {
        public String background_url;
        public String doki_face_url;
        public Integer doki_head_url_type;
        public ImageTagText image_tag_text;
        public String rank_card_task_key;
        public String rank_sub_title;
        public String rank_third_line;
        public String rank_tips_url;
        public String rank_title;

        public Builder background_url(String background_url) {
            this.background_url = background_url;
            return this;
        }

        public Builder doki_face_url(String doki_face_url) {
            this.doki_face_url = doki_face_url;
            return this;
        }

        public Builder doki_head_url_type(Integer doki_head_url_type) {
            this.doki_head_url_type = doki_head_url_type;
            return this;
        }

        public Builder rank_tips_url(String rank_tips_url) {
            this.rank_tips_url = rank_tips_url;
            return this;
        }

        public Builder rank_title(String rank_title) {
            this.rank_title = rank_title;
            return this;
        }
        public Builder image_tag_text(ImageTagText image_tag_text) {
            this.image_tag_text = image_tag_text;
            return this;
        }

        public Builder rank_sub_title(String rank_sub_title) {
            this.rank_sub_title = rank_sub_title;
            return this;
        }

        public Builder rank_third_line(String rank_third_line) {
            this.rank_third_line = rank_third_line;
            return this;
        }

        public Builder rank_card_task_key(String rank_card_task_key) {
            this.rank_card_task_key = rank_card_task_key;
            return this;
        }

        /**
         * buildUnknownFields collects whatever was passed to addUnknownField or addUnknownFields,
         * which is how decode and newBuilder carry unrecognised tags into the new instance.
         */
        public DokiRankBroadcastInfo build() {
            return new DokiRankBroadcastInfo(this.background_url, this.doki_face_url, this.doki_head_url_type, this.rank_tips_url, this.rank_title, this.image_tag_text, this.rank_sub_title, this.rank_third_line, this.rank_card_task_key, super.buildUnknownFields());
        }
    }
}
