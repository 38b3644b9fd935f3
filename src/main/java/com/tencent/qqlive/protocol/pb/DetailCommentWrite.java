/*
 * Holds six optional fields (four strings, two booleans) as an immutable protobuf message, built
 * through the nested Builder and read or written on the wire by the private adapter exposed as
 * ADAPTER. Decoding fills a Builder tag by tag and then calls build. Encoding walks the same tags
 * 1 to 6 in order and then appends any unknown fields kept from decoding. A null field means
 * absent: encode, encodedSize and toString skip it, and hashCode counts it as 0.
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

public final class DetailCommentWrite extends Message<DetailCommentWrite, DetailCommentWrite.Builder> {
    /**
     * Created during class initialization, before any instance exists, so every constructor can
     * pass it to Message.
     */
    public static final ProtoAdapter<DetailCommentWrite> ADAPTER = new ProtoAdapter_DetailCommentWrite();

    /**
     * These DEFAULT_ values are not applied by the constructors or the decoder, so a field missing
     * from the wire stays null rather than taking them.
     */
    public static final String DEFAULT_COMMENT_KEY = "";
    public static final Boolean DEFAULT_IS_WRITEABLE = Boolean.valueOf(false);
    public static final String DEFAULT_COMMENT_TIPS = "";
    public static final String DEFAULT_FILTER_KEY = "";
    public static final String DEFAULT_TITLE = "";
    public static final Boolean DEFAULT_IS_HIDE = Boolean.valueOf(false);
    private static final long serialVersionUID = 0L;
    /**
     * The tag numbers are the field identity on the wire and must match the cases in encode,
     * encodedSize and decode; renumbering one sends older encoded data to the wrong field or into
     * the unknown fields.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String comment_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean is_writeable;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String comment_tips;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String filter_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean is_hide;

    public DetailCommentWrite(String commentKey, Boolean isWriteable, String commentTips, String filterKey, String title, Boolean isHide) {
        this(commentKey, isWriteable, commentTips, filterKey, title, isHide, ByteString.EMPTY);
    }

    /**
     * Both constructors end here: values are stored as given, including null, and byteString
     * becomes unknownFields(), which encode writes back after the known tags.
     */
    public DetailCommentWrite(String commentKey, Boolean isWriteable, String commentTips, String filterKey, String title, Boolean isHide, ByteString byteString) {
        super(ADAPTER, byteString);
        this.comment_key = commentKey;
        this.is_writeable = isWriteable;
        this.comment_tips = commentTips;
        this.filter_key = filterKey;
        this.title = title;
        this.is_hide = isHide;
    }

    /**
     * Copies every field and the unknown fields into a fresh Builder, so an altered copy can be
     * built without touching this immutable instance; redact starts from this.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.comment_key = this.comment_key;
        builder.is_writeable = this.is_writeable;
        builder.comment_tips = this.comment_tips;
        builder.filter_key = this.filter_key;
        builder.title = this.title;
        builder.is_hide = this.is_hide;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown-field bytes and all six fields match, with Internal.equals
     * treating two nulls as equal, so a message decoded with one extra unrecognized tag differs
     * from one without it.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCommentWrite)) {
            return false;
        }
        DetailCommentWrite detailCommentWrite = (DetailCommentWrite) obj;
        if (!(unknownFields().equals(detailCommentWrite.unknownFields()) && Internal.equals(this.comment_key, detailCommentWrite.comment_key) && Internal.equals(this.is_writeable, detailCommentWrite.is_writeable) && Internal.equals(this.comment_tips, detailCommentWrite.comment_tips) && Internal.equals(this.filter_key, detailCommentWrite.filter_key) && Internal.equals(this.title, detailCommentWrite.title) && Internal.equals(this.is_hide, detailCommentWrite.is_hide))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so a
        // real result of 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int isHideHash = 0;
        // Folds the unknown fields and then each field in declaration order as h = h*37 +
        // fieldHash, a null adding 0; e.g. with only title set to hash 5 and unknown-field hash u,
        // the result is (u*37^5 + 5)*37.
        int partialHash = ((((((((((unknownFields().hashCode() * 37) + (this.comment_key != null ? this.comment_key.hashCode() : 0)) * 37) + (this.is_writeable != null ? this.is_writeable.hashCode() : 0)) * 37) + (this.comment_tips != null ? this.comment_tips.hashCode() : 0)) * 37) + (this.filter_key != null ? this.filter_key.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37;
        if (this.is_hide != null) {
            isHideHash = this.is_hide.hashCode();
        }
        int result = partialHash + isHideHash;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        // Each present field is appended with a leading ", " and the first two characters are then
        // replaced by the prefix: comment_key "a" and is_hide true give
        // "DetailCommentWrite{comment_key=a, is_hide=true}", and no fields give
        // "DetailCommentWrite{}".
        StringBuilder sb = new StringBuilder();
        if (this.comment_key != null) {
            sb.append(", comment_key=");
            sb.append(this.comment_key);
        }
        if (this.is_writeable != null) {
            sb.append(", is_writeable=");
            sb.append(this.is_writeable);
        }
        if (this.comment_tips != null) {
            sb.append(", comment_tips=");
            sb.append(this.comment_tips);
        }
        if (this.filter_key != null) {
            sb.append(", filter_key=");
            sb.append(this.filter_key);
        }
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.is_hide != null) {
            sb.append(", is_hide=");
            sb.append(this.is_hide);
        }
        StringBuilder replace = sb.replace(0, 2, "DetailCommentWrite{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable staging object whose setters accept null without checks; build snapshots the fields
     * together with any unknown fields gathered through addUnknownField.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DetailCommentWrite, Builder> {
        public String comment_key;
        public String comment_tips;
        public String filter_key;
        public Boolean is_hide;
        public Boolean is_writeable;
        public String title;

        public Builder comment_key(String commentKey) {
            this.comment_key = commentKey;
            return this;
        }

        public Builder is_writeable(Boolean isWriteable) {
            this.is_writeable = isWriteable;
            return this;
        }

        public Builder comment_tips(String commentTips) {
            this.comment_tips = commentTips;
            return this;
        }

        public Builder filter_key(String filterKey) {
            this.filter_key = filterKey;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder is_hide(Boolean isHide) {
            this.is_hide = isHide;
            return this;
        }

        public DetailCommentWrite build() {
            return new DetailCommentWrite(this.comment_key, this.is_writeable, this.comment_tips, this.filter_key, this.title, this.is_hide, super.buildUnknownFields());
        }
    }

    /**
     * The three methods below must agree on which fields are present and on their tags, or sizes
     * and bytes drift apart.
     */
    private static final class ProtoAdapter_DetailCommentWrite extends ProtoAdapter<DetailCommentWrite> {
        ProtoAdapter_DetailCommentWrite() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailCommentWrite.class);
        }

        /**
         * Must equal the byte count that encode produces: each non-null field costs its tag plus
         * value, absent ones cost 0, and the unknown-field bytes are added as they are.
         */
        public int encodedSize(DetailCommentWrite detailCommentWrite) {
            return (detailCommentWrite.comment_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, detailCommentWrite.comment_key) : 0) + (detailCommentWrite.is_writeable != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, detailCommentWrite.is_writeable) : 0) + (detailCommentWrite.comment_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, detailCommentWrite.comment_tips) : 0) + (detailCommentWrite.filter_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, detailCommentWrite.filter_key) : 0) + (detailCommentWrite.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, detailCommentWrite.title) : 0) + (detailCommentWrite.is_hide != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, detailCommentWrite.is_hide) : 0) + detailCommentWrite.unknownFields().size();
        }

        public void encode(ProtoWriter writer, DetailCommentWrite detailCommentWrite) throws IOException {
            if (detailCommentWrite.comment_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, detailCommentWrite.comment_key);
            }
            if (detailCommentWrite.is_writeable != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, detailCommentWrite.is_writeable);
            }
            if (detailCommentWrite.comment_tips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, detailCommentWrite.comment_tips);
            }
            if (detailCommentWrite.filter_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, detailCommentWrite.filter_key);
            }
            if (detailCommentWrite.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, detailCommentWrite.title);
            }
            if (detailCommentWrite.is_hide != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, detailCommentWrite.is_hide);
            }
            // Unknown fields go last, so tags this class does not know survive a decode and
            // re-encode.
            writer.writeBytes(detailCommentWrite.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message; a tag seen twice
         * overwrites the earlier value, so the last occurrence wins.
         */
        public DetailCommentWrite decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.comment_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.is_writeable(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.comment_tips(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.filter_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.is_hide(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // Any tag outside 1 to 6 is kept raw with its wire encoding, so it is
                            // re-encoded and counts in equals and hashCode.
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        /**
         * No field is marked for redaction, so redacting only drops the unknown fields and
         * rebuilds from the same six values.
         */
        public DetailCommentWrite redact(DetailCommentWrite detailCommentWrite) {
            Builder newBuilder = detailCommentWrite.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
