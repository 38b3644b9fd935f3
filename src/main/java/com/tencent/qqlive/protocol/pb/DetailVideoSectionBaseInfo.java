/*
 * Holds one immutable protobuf message of four strings and two 32-bit integers under tags 1 to 6,
 * plus unrecognised bytes kept as unknown fields. Its ADAPTER converts between instances and wire
 * bytes. decode reads tags into a Builder until the message ends and then builds, while
 * encodedSize and encode cover the same present fields, so the reported size matches the bytes
 * written. newBuilder and Builder.build copy all fields in each direction, and redact passes a
 * copy through the Builder with only its unknown bytes removed. equals, hashCode and toString read
 * the six fields and the unknown bytes together.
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

public final class DetailVideoSectionBaseInfo extends Message<DetailVideoSectionBaseInfo, DetailVideoSectionBaseInfo.Builder> {
    public static final ProtoAdapter<DetailVideoSectionBaseInfo> ADAPTER = new ProtoAdapter_DetailVideoSectionBaseInfo();
    /**
     * Decoding and build leave an absent field null rather than setting it to one of these values,
     * so null and the default stay distinct states for callers.
     */
    public static final String DEFAULT_CID = "";
    public static final Integer DEFAULT_HORIZONTAL_MAX_SHOW_SIZE = Integer.valueOf(0);
    public static final String DEFAULT_VIDEO_DATA_KEY = "";
    public static final String DEFAULT_VIDEO_SECTION_AD_KEY = "";
    public static final String DEFAULT_VIDEO_SECTION_KEY = "";
    public static final Integer DEFAULT_VERTICAL_MAX_SHOW_SIZE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;

    /**
     * Strings are written as UTF-8 with a length prefix. For example, "abc" under tag 2 costs 1
     * key byte, 1 length byte and 3 data bytes, 5 bytes in all.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cid;

    /**
     * INT32 values are written as varints: 5 under tag 4 costs 2 bytes with its key. A negative
     * number is sign-extended and takes 10 bytes, so -1 under tag 4 costs 11 bytes.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer horizontal_max_show_size;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer vertical_max_show_size;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String video_data_key;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String video_section_ad_key;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String video_section_key;

    /**
     * The parameters follow tag order, so vertical_max_show_size (tag 3) comes before
     * horizontal_max_show_size (tag 4), although the fields are declared the other way round. This
     * form records no unknown fields.
     */
    public DetailVideoSectionBaseInfo(String video_section_key, String cid, Integer vertical_max_show_size, Integer horizontal_max_show_size, String video_section_ad_key, String video_data_key) {
        this(video_section_key, cid, vertical_max_show_size, horizontal_max_show_size, video_section_ad_key, video_data_key, ByteString.EMPTY);
    }

    public DetailVideoSectionBaseInfo(String video_section_key, String cid, Integer vertical_max_show_size, Integer horizontal_max_show_size, String video_section_ad_key, String video_data_key, ByteString unknownFields) {
        // No field is checked, so null, negative sizes and any strings are stored as given.
        super(ADAPTER, unknownFields);
        this.video_section_key = video_section_key;
        this.cid = cid;
        this.vertical_max_show_size = vertical_max_show_size;
        this.horizontal_max_show_size = horizontal_max_show_size;
        this.video_section_ad_key = video_section_ad_key;
        this.video_data_key = video_data_key;
    }

    /**
     * Copies each field and the unknown bytes into a fresh Builder; build() on it, unchanged,
     * gives an instance equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.video_section_key = this.video_section_key;
        builder.cid = this.cid;
        builder.vertical_max_show_size = this.vertical_max_show_size;
        builder.horizontal_max_show_size = this.horizontal_max_show_size;
        builder.video_section_ad_key = this.video_section_ad_key;
        builder.video_data_key = this.video_data_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown bytes match and all six fields are pairwise equal, null matching
     * only null. Integer fields compare by value through equals, not by reference.
     */
    public boolean equals(Object other) {
        boolean equals;
        boolean z = true;
        if (other == this) {
            equals = true;
        } else if (!(other instanceof DetailVideoSectionBaseInfo)) {
            equals = false;
        } else {
            DetailVideoSectionBaseInfo o = (DetailVideoSectionBaseInfo) other;
            if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.video_section_key, o.video_section_key) && Internal.equals(this.cid, o.cid) && Internal.equals(this.vertical_max_show_size, o.vertical_max_show_size) && Internal.equals(this.horizontal_max_show_size, o.horizontal_max_show_size) && Internal.equals(this.video_section_ad_key, o.video_section_ad_key) && Internal.equals(this.video_data_key, o.video_data_key))) {
                z = false;
            }
            equals = z;
        }
        return equals;
    }

    public int hashCode() {
        int result;
        int i = 0;
        // A cached value of 0 counts as not yet computed, so a true hash of 0 is recomputed on
        // each call.
        int result2 = this.hashCode;
        if (result2 != 0) {
            return result2;
        }
        // Unknown bytes come first, then the fields in tag order, with a factor of 37 between
        // steps and 0 for any null field.
        result2 = (unknownFields().hashCode() * 37) + (this.video_section_key != null ? this.video_section_key.hashCode() : 0);
        result2 = ((((((((result2 * 37) + (this.cid != null ? this.cid.hashCode() : 0)) * 37) + (this.vertical_max_show_size != null ? this.vertical_max_show_size.hashCode() : 0)) * 37) + (this.horizontal_max_show_size != null ? this.horizontal_max_show_size.hashCode() : 0)) * 37) + (this.video_section_ad_key != null ? this.video_section_ad_key.hashCode() : 0)) * 37;
        if (this.video_data_key != null) {
            i = this.video_data_key.hashCode();
        }
        result = result2 + i;
        this.hashCode = result;
        return result;
    }

    /**
     * Only non-null fields appear, each after ", ". Values are printed without quotes or escaping,
     * so a string containing ", " looks like a field separator.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.video_section_key != null) {
            builder.append(", video_section_key=").append(this.video_section_key);
        }
        if (this.cid != null) {
            builder.append(", cid=").append(this.cid);
        }
        if (this.vertical_max_show_size != null) {
            builder.append(", vertical_max_show_size=").append(this.vertical_max_show_size);
        }
        if (this.horizontal_max_show_size != null) {
            builder.append(", horizontal_max_show_size=").append(this.horizontal_max_show_size);
        }
        if (this.video_section_ad_key != null) {
            builder.append(", video_section_ad_key=").append(this.video_section_ad_key);
        }
        if (this.video_data_key != null) {
            builder.append(", video_data_key=").append(this.video_data_key);
        }
        // Replacing the first two characters turns the leading ", " into
        // "DetailVideoSectionBaseInfo{". With all fields null the result is just
        // "DetailVideoSectionBaseInfo{}".
        return builder.replace(0, 2, "DetailVideoSectionBaseInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailVideoSectionBaseInfo extends ProtoAdapter<DetailVideoSectionBaseInfo> {
        ProtoAdapter_DetailVideoSectionBaseInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailVideoSectionBaseInfo.class);
        }

        /**
         * Adds the sizes in a different grouping from encode's order (tags 2 to 6 plus the unknown
         * bytes, then tag 1), which gives the same total. For example, video_section_key "abc"
         * with vertical_max_show_size 5 and nothing else gives 5 + 2 = 7 bytes.
         */
        public final int encodedSize(DetailVideoSectionBaseInfo value) {
            int encodedSize;
            int encodedSize2;
            int encodedSize3;
            if (value.video_section_key != null) {
                encodedSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_section_key);
            } else {
                encodedSize = 0;
            }
            if (value.cid != null) {
                encodedSize2 = ProtoAdapter.STRING.encodedSizeWithTag(2, value.cid);
            } else {
                encodedSize2 = 0;
            }
            if (value.vertical_max_show_size != null) {
                encodedSize2 += ProtoAdapter.INT32.encodedSizeWithTag(3, value.vertical_max_show_size);
            }
            if (value.horizontal_max_show_size != null) {
                encodedSize2 += ProtoAdapter.INT32.encodedSizeWithTag(4, value.horizontal_max_show_size);
            }
            if (value.video_section_ad_key != null) {
                encodedSize2 += ProtoAdapter.STRING.encodedSizeWithTag(5, value.video_section_ad_key);
            }
            if (value.video_data_key != null) {
                encodedSize3 = ProtoAdapter.STRING.encodedSizeWithTag(6, value.video_data_key);
            } else {
                encodedSize3 = 0;
            }
            // encodedSize4 covers everything except tag 1, which is added on the next line.
            int encodedSize4 = (encodedSize2 + encodedSize3) + value.unknownFields().size();
            return encodedSize4 + encodedSize;
        }

        /**
         * Writes the present fields in ascending tag order and then the unknown bytes, so an
         * unrecognised field read by decode is written back.
         */
        public final void encode(ProtoWriter writer, DetailVideoSectionBaseInfo value) throws IOException {
            if (value.video_section_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_section_key);
            }
            if (value.cid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cid);
            }
            if (value.vertical_max_show_size != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.vertical_max_show_size);
            }
            if (value.horizontal_max_show_size != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.horizontal_max_show_size);
            }
            if (value.video_section_ad_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.video_section_ad_key);
            }
            if (value.video_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.video_data_key);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag/value pairs until nextTag reports -1 at the end of this message. A tag seen
         * twice keeps only its last value, because each setter overwrites.
         */
        public final DetailVideoSectionBaseInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.video_section_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.cid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.vertical_max_show_size(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 4:
                            builder.horizontal_max_show_size(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 5:
                            builder.video_section_ad_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.video_data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Tags outside 1 to 6 are decoded with the raw adapter for their wire type
                        // and kept as unknown fields instead of being dropped.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage, given the token from beginMessage, closes this message's bounds
                    // before the builder is turned into an instance.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * This message has no nested messages to recurse into. Redaction therefore copies the six
         * fields as they are and drops only the unknown bytes.
         */
        public final DetailVideoSectionBaseInfo redact(DetailVideoSectionBaseInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable, unsynchronised builder whose public fields may be set directly or through
     * chaining setters. null leaves a field absent.
     */
    public static final class Builder extends Message.Builder<DetailVideoSectionBaseInfo, Builder> {
        public String cid;
        public Integer horizontal_max_show_size;
        public Integer vertical_max_show_size;
        public String video_data_key;
        public String video_section_ad_key;
        public String video_section_key;

        public Builder video_section_key(String video_section_key) {
            this.video_section_key = video_section_key;
            return this;
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        /**
         * Accepts any Integer, including null or negative values; no range is enforced here or in
         * build.
         */
        public Builder vertical_max_show_size(Integer vertical_max_show_size) {
            this.vertical_max_show_size = vertical_max_show_size;
            return this;
        }

        public Builder horizontal_max_show_size(Integer horizontal_max_show_size) {
            this.horizontal_max_show_size = horizontal_max_show_size;
            return this;
        }

        public Builder video_section_ad_key(String video_section_ad_key) {
            this.video_section_ad_key = video_section_ad_key;
            return this;
        }

        public Builder video_data_key(String video_data_key) {
            this.video_data_key = video_data_key;
            return this;
        }

        /**
         * Creates a new instance on each call, passing the fields in tag order along with the
         * unknown bytes collected so far.
         */
        public DetailVideoSectionBaseInfo build() {
            return new DetailVideoSectionBaseInfo(this.video_section_key, this.cid, this.vertical_max_show_size, this.horizontal_max_show_size, this.video_section_ad_key, this.video_data_key, super.buildUnknownFields());
        }
    }
}
