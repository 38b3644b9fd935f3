/*
 * Immutable protobuf message with three optional strings: title (tag 1), sub_title (tag 2) and
 * image_url (tag 3). Instances come from the constructors, from Builder.build, or from
 * ADAPTER.decode, which fills a Builder tag by tag. ADAPTER.encode and encodedSize write the same
 * non-null fields back in tag order. Unrecognised fields are kept in unknownFields so they survive
 * a decode-encode round trip, and equals, hashCode and newBuilder all take them into account.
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

public final class MileStoneItem extends Message<MileStoneItem, MileStoneItem.Builder> {
    public static final ProtoAdapter<MileStoneItem> ADAPTER = new ProtoAdapter_MileStoneItem();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for each string; the class never substitutes them, so an absent field stays
     * null.
     */
    public static final String DEFAULT_IMAGE_URL = "";

    public static final String DEFAULT_SUB_TITLE = "";

    public static final String DEFAULT_TITLE = "";

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;

    /**
     * 主标题
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    public MileStoneItem(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    /**
     * byteString holds the raw bytes of unrecognised fields, which encode writes back after the
     * known ones.
     */
    public MileStoneItem(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = str;
        this.sub_title = str2;
        this.image_url = str3;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.sub_title = this.sub_title;
        builder.image_url = this.image_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MileStoneItem)) {
            return false;
        }
        MileStoneItem mileStoneItem = (MileStoneItem) obj;
        // Equal only when all three strings match, nulls included, and the unknown-field bytes are
        // identical.
        return unknownFields().equals(mileStoneItem.unknownFields()) && Internal.equals(this.title, mileStoneItem.title) && Internal.equals(this.sub_title, mileStoneItem.sub_title) && Internal.equals(this.image_url, mileStoneItem.image_url);
    }

    public int hashCode() {
        // The hash is cached in the superclass field, where zero means not yet computed, so a real
        // hash of zero is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Mixes unknownFields, title, sub_title and image_url with multiplier 37, counting a null
        // field as 0.
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.sub_title != null ? this.sub_title.hashCode() : 0)) * 37) + (this.image_url != null ? this.image_url.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.sub_title != null) {
            sb.append(", sub_title=");
            sb.append(this.sub_title);
        }
        if (this.image_url != null) {
            sb.append(", image_url=");
            sb.append(this.image_url);
        }
        // Each present field was prefixed with a comma and space, and replacing the first two
        // chars swaps that prefix for the class name. With only title "A" set, ", title=A" becomes
        // "MileStoneItem{title=A}". With no fields set, replace clamps its end to the empty
        // builder and the result is "MileStoneItem{}".
        StringBuilder replace = sb.replace(0, 2, "MileStoneItem{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<MileStoneItem, Builder> {
        public String image_url;

        public String sub_title;

        public String title;

        public MileStoneItem build() {
            // buildUnknownFields packs every field added through addUnknownField or
            // addUnknownFields into one ByteString.
            return new MileStoneItem(this.title, this.sub_title, this.image_url, super.buildUnknownFields());
        }

        public Builder image_url(String str) {
            this.image_url = str;
            return this;
        }

        public Builder sub_title(String str) {
            this.sub_title = str;
            return this;
        }

        public Builder title(String str) {
            this.title = str;
            return this;
        }
    }

    private static final class ProtoAdapter_MileStoneItem extends ProtoAdapter<MileStoneItem> {
        ProtoAdapter_MileStoneItem() {
            super(FieldEncoding.LENGTH_DELIMITED, MileStoneItem.class);
        }

        @Override
        public MileStoneItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        // A tag seen twice overwrites the earlier value, so the last one wins.
                        case 1:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.sub_title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.image_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Any other tag is read with the encoding its wire type declares and is
                        // stored as an unknown field rather than dropped.
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage checks that exactly this message's bytes were consumed and
                    // restores the outer limit before the builder is frozen.
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        /**
         * The strings are kept, since none is a nested message, and only the unknown fields are
         * dropped.
         */
        public MileStoneItem redact(MileStoneItem mileStoneItem) {
            Builder newBuilder = mileStoneItem.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override
        public int encodedSize(MileStoneItem mileStoneItem) {
            // Must equal what encode writes: tag plus length-prefixed bytes for each non-null
            // string, plus the raw unknown-field bytes.
            return ((mileStoneItem.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, mileStoneItem.title) : 0) + (mileStoneItem.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, mileStoneItem.sub_title) : 0)) + (mileStoneItem.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, mileStoneItem.image_url) : 0) + mileStoneItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MileStoneItem mileStoneItem) throws IOException {
            if (mileStoneItem.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, mileStoneItem.title);
            }
            if (mileStoneItem.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, mileStoneItem.sub_title);
            }
            if (mileStoneItem.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, mileStoneItem.image_url);
            }
            // Unknown fields go after the known ones, so re-encoding can move them relative to
            // their input position.
            writer.writeBytes(mileStoneItem.unknownFields());
        }
    }
}
