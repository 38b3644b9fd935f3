/*
 * Immutable protobuf message holding two optional strings and an optional nested AdWebAction,
 * built through its Builder and serialised by the nested Wire adapter. Decoding reads tags into a
 * Builder and then calls build, keeping unrecognised fields as raw bytes so that encode writes
 * them back after the known fields. Any field may be null: null fields are skipped by encodedSize,
 * encode and toString, count as 0 in hashCode and are compared null-safely in equals.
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

public final class AdVnAction extends Message<AdVnAction, AdVnAction.Builder> {
    /**
     * Shared adapter handed to the superclass by the constructors, so every instance serialises
     * through ProtoAdapter_AdVnAction.
     */
    public static final ProtoAdapter<AdVnAction> ADAPTER = new ProtoAdapter_AdVnAction();
    public static final String DEFAULT_ADVERTISER_ID = "";
    public static final String DEFAULT_VN_CANVAS_CONTENT = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String advertiser_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String vn_canvas_content;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdWebAction#ADAPTER", tag = 3)
    public final AdWebAction failed_action;

    private static final class ProtoAdapter_AdVnAction extends ProtoAdapter<AdVnAction> {
        ProtoAdapter_AdVnAction() {
            super(FieldEncoding.LENGTH_DELIMITED, AdVnAction.class);
        }

        /**
         * Sums the tagged size of each non-null field plus the byte length of the retained unknown
         * fields; it must agree byte for byte with encode, because length-delimited framing of
         * this message relies on it.
         */
        @Override
        public int encodedSize(AdVnAction value) {
            int i;
            int i2 = 0;
            if (value.advertiser_id != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.advertiser_id);
            } else {
                i = 0;
            }
            if (value.vn_canvas_content != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, value.vn_canvas_content);
            }
            int i3 = i + i2;
            if (value.failed_action != null) {
                i3 += AdWebAction.ADAPTER.encodedSizeWithTag(3, value.failed_action);
            }
            return i3 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdVnAction value) throws IOException {
            if (value.advertiser_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.advertiser_id);
            }
            if (value.vn_canvas_content != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vn_canvas_content);
            }
            if (value.failed_action != null) {
                AdWebAction.ADAPTER.encodeWithTag(writer, 3, value.failed_action);
            }
            // Unknown fields go last, after tags 1 to 3, as the raw bytes kept from decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdVnAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is needed by endMessage to close this message's bounds,
            // so that decoding stays within this message's length.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 marks the end of this message.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.advertiser_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.vn_canvas_content(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.failed_action(AdWebAction.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read with the raw adapter for their wire
                            // encoding and stored on the builder, so an unknown tag such as a tag
                            // 7 varint survives a decode and encode round trip.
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
         * Produces a copy with unknown fields dropped and the nested action redacted by its own
         * adapter; the two strings are copied unchanged.
         */
        @Override
        public AdVnAction redact(AdVnAction value) {
            Builder newBuilder = value.newBuilder();
            if (newBuilder.failed_action != null) {
                newBuilder.failed_action = AdWebAction.ADAPTER.redact(newBuilder.failed_action);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable staging object; its fields are public and are set directly by redact, and build does
     * not validate them, so any field may stay null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdVnAction, Builder> {
        public String advertiser_id;
        public AdWebAction failed_action;
        public String vn_canvas_content;

        public Builder advertiser_id(String str) {
            this.advertiser_id = str;
            return this;
        }

        public Builder vn_canvas_content(String str) {
            this.vn_canvas_content = str;
            return this;
        }

        public Builder failed_action(AdWebAction adWebAction) {
            this.failed_action = adWebAction;
            return this;
        }

        @Override
        public AdVnAction build() {
            return new AdVnAction(this.advertiser_id, this.vn_canvas_content, this.failed_action, super.buildUnknownFields());
        }
    }

    /**
     * Convenience form that attaches no unknown fields.
     */
    public AdVnAction(String str, String str2, AdWebAction adWebAction) {
        this(str, str2, adWebAction, ByteString.EMPTY);
    }

    public AdVnAction(String str, String str2, AdWebAction adWebAction, ByteString byteString) {
        super(ADAPTER, byteString);
        this.advertiser_id = str;
        this.vn_canvas_content = str2;
        this.failed_action = adWebAction;
    }

    /**
     * Copies field references and unknown field bytes, so build on an unchanged builder gives an
     * equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.advertiser_id = this.advertiser_id;
        builder.vn_canvas_content = this.vn_canvas_content;
        builder.failed_action = this.failed_action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdVnAction)) {
            return false;
        }
        AdVnAction adVnAction = (AdVnAction) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unknown bytes are unequal.
        if (!(unknownFields().equals(adVnAction.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.advertiser_id, adVnAction.advertiser_id) && com.squareup.wire.internal.Internal.equals(this.vn_canvas_content, adVnAction.vn_canvas_content) && com.squareup.wire.internal.Internal.equals(this.failed_action, adVnAction.failed_action))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hashCode field is a cache inherited from Message, where 0 means not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Folds as ((unknown*37 + advertiser_id)*37 + vn_canvas_content)*37 + failed_action, with
        // each null field contributing 0.
        int hashCode = unknownFields().hashCode() * 37;
        i = ((this.advertiser_id != null ? this.advertiser_id.hashCode() : 0) + hashCode) * 37;
        hashCode = (this.vn_canvas_content != null ? this.vn_canvas_content.hashCode() : 0) + i;
        i = hashCode * 37;
        if (this.failed_action != null) {
            i2 = this.failed_action.hashCode();
        }
        i = i + i2;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.advertiser_id != null) {
            stringBuilder.append(", advertiser_id=");
            stringBuilder.append(this.advertiser_id);
        }
        if (this.vn_canvas_content != null) {
            stringBuilder.append(", vn_canvas_content=");
            stringBuilder.append(this.vn_canvas_content);
        }
        if (this.failed_action != null) {
            stringBuilder.append(", failed_action=");
            stringBuilder.append(this.failed_action);
        }
        // Each present field was appended with a leading ", ", so replacing the first two
        // characters swaps that separator for the class prefix; with no field set the builder is
        // empty, the replace only inserts the prefix, and the result is AdVnAction{}.
        return stringBuilder.replace(0, 2, "AdVnAction{").append('}').toString();
    }
}
