/*
 * Holds one display item of ten optional fields and converts it to and from protobuf bytes with
 * Wire. Tags 1 to 8 hold strings and tags 9 and 10 hold int32 counts. A null field means the field
 * is absent: encode skips it, encodedSize counts 0 for it, toString leaves it out, and equals
 * treats two nulls as equal. Decoding fills a Builder tag by tag and then calls build(). Unknown
 * tags are kept as raw bytes and written after the known fields. The fields are declared in a
 * different order from their tags, but every method that walks them uses tag order, 1 to 10.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class EpisodeCalendarSegmentItem extends com.squareup.wire.Message<EpisodeCalendarSegmentItem, EpisodeCalendarSegmentItem.Builder> {
    public static final ProtoAdapter<EpisodeCalendarSegmentItem> ADAPTER = new ProtoAdapter_EpisodeCalendarSegmentItem();
    /**
     * None of these DEFAULT_ values is applied by the constructors, build() or decode here. A
     * field that was never set stays null, not "" or 0.
     */
    public static final String DEFAULT_BG_GRADIENT_BEGIN_COLOR = "";
    public static final String DEFAULT_BG_GRADIENT_END_COLOR = "";
    public static final String DEFAULT_BORDER_COLOR = "";
    public static final Integer DEFAULT_END_COUNT = 0;
    public static final String DEFAULT_LEFT_TEXT = "";
    public static final String DEFAULT_LEFT_TEXT_COLOR = "";
    public static final String DEFAULT_PATTERN_IMAGE_URL = "";
    public static final String DEFAULT_RIGHT_TEXT = "";
    public static final String DEFAULT_RIGHT_TEXT_COLOR = "";
    public static final Integer DEFAULT_START_COUNT = 0;

    private static final long serialVersionUID = 0;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bg_gradient_begin_color;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bg_gradient_end_color;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String border_color;
    /**
     * The tag number, not the field's place in the source, decides where the field sits on the
     * wire and in the constructor argument list.
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer end_count;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String left_text_color;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String pattern_image_url;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String right_text_color;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer start_count;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String left_text;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String right_text;

    public EpisodeCalendarSegmentItem(String left_text, String right_text, String left_text_color, String right_text_color, String bg_gradient_begin_color, String bg_gradient_end_color, String border_color, String pattern_image_url, Integer start_count, Integer end_count) {
        this(left_text, right_text, left_text_color, right_text_color, bg_gradient_begin_color, bg_gradient_end_color, border_color, pattern_image_url, start_count, end_count, ByteString.EMPTY);
    }

    /**
     * Arguments follow tag order 1 to 10 and are stored as given, nulls included. Swapping two
     * String arguments compiles without error but silently mixes up the fields.
     */
    public EpisodeCalendarSegmentItem(String left_text, String right_text, String left_text_color, String right_text_color, String bg_gradient_begin_color, String bg_gradient_end_color, String border_color, String pattern_image_url, Integer start_count, Integer end_count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.left_text = left_text;
        this.right_text = right_text;
        this.left_text_color = left_text_color;
        this.right_text_color = right_text_color;
        this.bg_gradient_begin_color = bg_gradient_begin_color;
        this.bg_gradient_end_color = bg_gradient_end_color;
        this.border_color = border_color;
        this.pattern_image_url = pattern_image_url;
        this.start_count = start_count;
        this.end_count = end_count;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.left_text = this.left_text;
        builder.right_text = this.right_text;
        builder.left_text_color = this.left_text_color;
        builder.right_text_color = this.right_text_color;
        builder.bg_gradient_begin_color = this.bg_gradient_begin_color;
        builder.bg_gradient_end_color = this.bg_gradient_end_color;
        builder.border_color = this.border_color;
        builder.pattern_image_url = this.pattern_image_url;
        builder.start_count = this.start_count;
        builder.end_count = this.end_count;
        // The unknown bytes travel into the builder, so a decode, edit and build round trip keeps
        // them.
        builder.addUnknownFields(super.unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EpisodeCalendarSegmentItem)) {
            return false;
        }
        EpisodeCalendarSegmentItem episodeCalendarSegmentItem = (EpisodeCalendarSegmentItem) obj;
        // Internal.equals compares null-safely and in tag order. The unknown bytes are checked
        // first, so items that differ only in unrecognised data are unequal.
        if (!super.unknownFields().equals(episodeCalendarSegmentItem.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.left_text, episodeCalendarSegmentItem.left_text) || !com.squareup.wire.internal.Internal.equals(this.right_text, episodeCalendarSegmentItem.right_text) || !com.squareup.wire.internal.Internal.equals(this.left_text_color, episodeCalendarSegmentItem.left_text_color) || !com.squareup.wire.internal.Internal.equals(this.right_text_color, episodeCalendarSegmentItem.right_text_color) || !com.squareup.wire.internal.Internal.equals(this.bg_gradient_begin_color, episodeCalendarSegmentItem.bg_gradient_begin_color) || !com.squareup.wire.internal.Internal.equals(this.bg_gradient_end_color, episodeCalendarSegmentItem.bg_gradient_end_color) || !com.squareup.wire.internal.Internal.equals(this.border_color, episodeCalendarSegmentItem.border_color) || !com.squareup.wire.internal.Internal.equals(this.pattern_image_url, episodeCalendarSegmentItem.pattern_image_url) || !com.squareup.wire.internal.Internal.equals(this.start_count, episodeCalendarSegmentItem.start_count) || !com.squareup.wire.internal.Internal.equals(this.end_count, episodeCalendarSegmentItem.end_count)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = super.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies the running hash by 37 and adds the next field's hash, or 0 when
        // that field is null. With unknown-bytes hash h and only left_text set with hash t, the
        // result is (h*37 + t) * 37^9, so any change in field order changes every hash.
        int hashCode = ((((((super.unknownFields().hashCode() * 37) + (this.left_text != null ? this.left_text.hashCode() : 0)) * 37) + (this.right_text != null ? this.right_text.hashCode() : 0)) * 37) + (this.left_text_color != null ? this.left_text_color.hashCode() : 0)) * 37;
        int i2 = 0;
        int hashCode2 = (((((((((((hashCode + (this.right_text_color != null ? this.right_text_color.hashCode() : 0)) * 37) + (this.bg_gradient_begin_color != null ? this.bg_gradient_begin_color.hashCode() : 0)) * 37) + (this.bg_gradient_end_color != null ? this.bg_gradient_end_color.hashCode() : 0)) * 37) + (this.border_color != null ? this.border_color.hashCode() : 0)) * 37) + (this.pattern_image_url != null ? this.pattern_image_url.hashCode() : 0)) * 37) + (this.start_count != null ? this.start_count.hashCode() : 0)) * 37;
        // end_count is the last term and is added without a further multiply by 37.
        if (this.end_count != null) {
            i2 = this.end_count.hashCode();
        }
        int i3 = hashCode2 + i2;
        // Cached in the inherited field. The message is immutable, so the value cannot go stale. A
        // result of 0 is recomputed on each call.
        super.hashCode = i3;
        return i3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only null is skipped; an empty string still prints as "left_text=".
        if (this.left_text != null) {
            sb.append(", left_text=");
            sb.append(this.left_text);
        }
        if (this.right_text != null) {
            sb.append(", right_text=");
            sb.append(this.right_text);
        }
        if (this.left_text_color != null) {
            sb.append(", left_text_color=");
            sb.append(this.left_text_color);
        }
        if (this.right_text_color != null) {
            sb.append(", right_text_color=");
            sb.append(this.right_text_color);
        }
        if (this.bg_gradient_begin_color != null) {
            sb.append(", bg_gradient_begin_color=");
            sb.append(this.bg_gradient_begin_color);
        }
        if (this.bg_gradient_end_color != null) {
            sb.append(", bg_gradient_end_color=");
            sb.append(this.bg_gradient_end_color);
        }
        if (this.border_color != null) {
            sb.append(", border_color=");
            sb.append(this.border_color);
        }
        if (this.pattern_image_url != null) {
            sb.append(", pattern_image_url=");
            sb.append(this.pattern_image_url);
        }
        if (this.start_count != null) {
            sb.append(", start_count=");
            sb.append(this.start_count);
        }
        if (this.end_count != null) {
            sb.append(", end_count=");
            sb.append(this.end_count);
        }
        // Overwrites the ", " before the first printed field. If every field is null, the empty
        // buffer gives EpisodeCalendarSegmentItem{}.
        StringBuilder replace = sb.replace(0, 2, "EpisodeCalendarSegmentItem{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable staging area used by decode and newBuilder. All fields start null, and each setter
     * returns the builder so calls can be chained.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<EpisodeCalendarSegmentItem, Builder> {
        public String bg_gradient_begin_color;
        public String bg_gradient_end_color;
        public String border_color;
        public Integer end_count;
        public String left_text;
        public String left_text_color;
        public String pattern_image_url;
        public String right_text;
        public String right_text_color;
        public Integer start_count;

        /**
         * Passing null clears the field, so it is left out when encoding.
         */
        public Builder left_text(String left_text) {
            this.left_text = left_text;
            return this;
        }

        public Builder right_text(String right_text) {
            this.right_text = right_text;
            return this;
        }

        public Builder left_text_color(String left_text_color) {
            this.left_text_color = left_text_color;
            return this;
        }

        public Builder right_text_color(String right_text_color) {
            this.right_text_color = right_text_color;
            return this;
        }

        public Builder bg_gradient_begin_color(String bg_gradient_begin_color) {
            this.bg_gradient_begin_color = bg_gradient_begin_color;
            return this;
        }

        public Builder bg_gradient_end_color(String bg_gradient_end_color) {
            this.bg_gradient_end_color = bg_gradient_end_color;
            return this;
        }

        public Builder border_color(String border_color) {
            this.border_color = border_color;
            return this;
        }

        public Builder pattern_image_url(String pattern_image_url) {
            this.pattern_image_url = pattern_image_url;
            return this;
        }

        public Builder start_count(Integer start_count) {
            this.start_count = start_count;
            return this;
        }

        public Builder end_count(Integer end_count) {
            this.end_count = end_count;
            return this;
        }

        /**
         * Each call creates a new, independent item, so one builder can be reused to produce
         * several.
         */
        public EpisodeCalendarSegmentItem build() {
            return new EpisodeCalendarSegmentItem(this.left_text, this.right_text, this.left_text_color, this.right_text_color, this.bg_gradient_begin_color, this.bg_gradient_end_color, this.border_color, this.pattern_image_url, this.start_count, this.end_count, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_EpisodeCalendarSegmentItem extends ProtoAdapter<EpisodeCalendarSegmentItem> {
        ProtoAdapter_EpisodeCalendarSegmentItem() {
            // LENGTH_DELIMITED because an embedded item is written as a length prefix followed by
            // its bytes.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, EpisodeCalendarSegmentItem.class);
        }

        public int encodedSize(EpisodeCalendarSegmentItem episodeCalendarSegmentItem) {
            int i;
            int i2;
            int i3;
            int i4;
            int i5;
            int i6;
            int i7;
            int i8;
            int i9;
            // i10 starts at 0 because only end_count lacks an else branch. Every term must match
            // what encode writes, or the length prefix of an enclosing message would be wrong.
            int i10 = 0;
            if (episodeCalendarSegmentItem.left_text != null) {
                // A string costs key + length varint + UTF-8 bytes. For left_text "ab": key 1<<3|2
                // = 10 takes one byte, the length 2 takes one byte, plus 2 data bytes, 4 in all.
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, episodeCalendarSegmentItem.left_text);
            } else {
                i = 0;
            }
            if (episodeCalendarSegmentItem.right_text != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, episodeCalendarSegmentItem.right_text);
            } else {
                i2 = 0;
            }
            int i11 = i + i2;
            if (episodeCalendarSegmentItem.left_text_color != null) {
                i3 = ProtoAdapter.STRING.encodedSizeWithTag(3, episodeCalendarSegmentItem.left_text_color);
            } else {
                i3 = 0;
            }
            int i12 = i11 + i3;
            if (episodeCalendarSegmentItem.right_text_color != null) {
                i4 = ProtoAdapter.STRING.encodedSizeWithTag(4, episodeCalendarSegmentItem.right_text_color);
            } else {
                i4 = 0;
            }
            int i13 = i12 + i4;
            if (episodeCalendarSegmentItem.bg_gradient_begin_color != null) {
                i5 = ProtoAdapter.STRING.encodedSizeWithTag(5, episodeCalendarSegmentItem.bg_gradient_begin_color);
            } else {
                i5 = 0;
            }
            int i14 = i13 + i5;
            if (episodeCalendarSegmentItem.bg_gradient_end_color != null) {
                i6 = ProtoAdapter.STRING.encodedSizeWithTag(6, episodeCalendarSegmentItem.bg_gradient_end_color);
            } else {
                i6 = 0;
            }
            int i15 = i14 + i6;
            if (episodeCalendarSegmentItem.border_color != null) {
                i7 = ProtoAdapter.STRING.encodedSizeWithTag(7, episodeCalendarSegmentItem.border_color);
            } else {
                i7 = 0;
            }
            int i16 = i15 + i7;
            if (episodeCalendarSegmentItem.pattern_image_url != null) {
                i8 = ProtoAdapter.STRING.encodedSizeWithTag(8, episodeCalendarSegmentItem.pattern_image_url);
            } else {
                i8 = 0;
            }
            int i17 = i16 + i8;
            if (episodeCalendarSegmentItem.start_count != null) {
                // An int32 costs key + varint. start_count 5 takes 1 + 1 = 2 bytes, but a negative
                // value such as -1 is sign-extended to a 10-byte varint, 11 bytes in all.
                i9 = ProtoAdapter.INT32.encodedSizeWithTag(9, episodeCalendarSegmentItem.start_count);
            } else {
                i9 = 0;
            }
            int i18 = i17 + i9;
            if (episodeCalendarSegmentItem.end_count != null) {
                // Key 10<<3 = 80 is below 128, so it still fits in one byte, as do the keys of
                // tags 1 to 9.
                i10 = ProtoAdapter.INT32.encodedSizeWithTag(10, episodeCalendarSegmentItem.end_count);
            }
            // Unknown fields add their raw byte count as stored, since encode copies them
            // verbatim.
            return i18 + i10 + episodeCalendarSegmentItem.unknownFields().size();
        }

        public void encode(ProtoWriter writer, EpisodeCalendarSegmentItem episodeCalendarSegmentItem) throws IOException {
            // Fields are written in ascending tag order. Decode accepts any order, but this keeps
            // the output stable for equal items.
            if (episodeCalendarSegmentItem.left_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, episodeCalendarSegmentItem.left_text);
            }
            if (episodeCalendarSegmentItem.right_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, episodeCalendarSegmentItem.right_text);
            }
            if (episodeCalendarSegmentItem.left_text_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, episodeCalendarSegmentItem.left_text_color);
            }
            if (episodeCalendarSegmentItem.right_text_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, episodeCalendarSegmentItem.right_text_color);
            }
            if (episodeCalendarSegmentItem.bg_gradient_begin_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, episodeCalendarSegmentItem.bg_gradient_begin_color);
            }
            if (episodeCalendarSegmentItem.bg_gradient_end_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, episodeCalendarSegmentItem.bg_gradient_end_color);
            }
            if (episodeCalendarSegmentItem.border_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, episodeCalendarSegmentItem.border_color);
            }
            if (episodeCalendarSegmentItem.pattern_image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, episodeCalendarSegmentItem.pattern_image_url);
            }
            if (episodeCalendarSegmentItem.start_count != null) {
                // The value is written as a varint with no sign encoding, which is why negatives
                // take the full 10 bytes counted in encodedSize.
                ProtoAdapter.INT32.encodeWithTag(writer, 9, episodeCalendarSegmentItem.start_count);
            }
            if (episodeCalendarSegmentItem.end_count != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 10, episodeCalendarSegmentItem.end_count);
            }
            // Unknown bytes come last, after every known field.
            writer.writeBytes(episodeCalendarSegmentItem.unknownFields());
        }

        public EpisodeCalendarSegmentItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 ends this item's bytes. Any other tag is routed by number.
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag appears more than once, the later value overwrites the
                            // earlier one through the setter, so the last one on the wire wins.
                            builder.left_text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.right_text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.left_text_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.right_text_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.bg_gradient_begin_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.bg_gradient_end_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.border_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            builder.pattern_image_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 9:
                            builder.start_count(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 10:
                            builder.end_count(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // The encoding is peeked before reading so that the raw value is
                            // decoded with the matching wire type and kept, not thrown away.
                            com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage must pair with the token from beginMessage so the reader returns
                    // to the enclosing message's scope.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Clears only the unknown bytes; all ten known fields, text and URL included, are kept as
         * they are.
         */
        public EpisodeCalendarSegmentItem redact(EpisodeCalendarSegmentItem episodeCalendarSegmentItem) {
            Builder newBuilder = episodeCalendarSegmentItem.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
