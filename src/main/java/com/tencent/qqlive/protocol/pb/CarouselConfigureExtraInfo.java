/*
 * Bundles three nested messages, for background, foreground and text details, into one immutable
 * protobuf message and converts it to and from wire bytes. Each nested field is encoded, sized,
 * decoded and redacted by the ADAPTER of its own type. This class only routes tags 1 to 3 to those
 * adapters and keeps any other tags as unknown fields. Decoding goes from the adapter into a
 * Builder and then build, while newBuilder copies an instance back into a Builder so a modified
 * copy can be made. Any of the three fields may be null, and a null field is left out of the
 * output.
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

public final class CarouselConfigureExtraInfo extends Message<CarouselConfigureExtraInfo, CarouselConfigureExtraInfo.Builder> {
    public static final ProtoAdapter<CarouselConfigureExtraInfo> ADAPTER = new ProtoAdapter_CarouselConfigureExtraInfo();
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers here must match the cases in the adapter's encode, encodedSize and decode, and
     * the adapter string names the nested type's ADAPTER that handles the bytes.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.BackgroundInfo#ADAPTER")
    public final BackgroundInfo background_info;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.ForegroundInfo#ADAPTER")
    public final ForegroundInfo foreground_info;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.TextInfo#ADAPTER")
    public final TextInfo text_info;

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.background_info = this.background_info;
        builder.foreground_info = this.foreground_info;
        builder.text_info = this.text_info;
        // Carrying the unknown fields over means that calling build on the copy keeps bytes this
        // class could not parse.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Leaves unknownFields empty.
     */
    public CarouselConfigureExtraInfo(BackgroundInfo backgroundInfo, ForegroundInfo foregroundInfo, TextInfo textInfo) {
        this(backgroundInfo, foregroundInfo, textInfo, ByteString.EMPTY);
    }

    public CarouselConfigureExtraInfo(BackgroundInfo backgroundInfo, ForegroundInfo foregroundInfo, TextInfo textInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.background_info = backgroundInfo;
        this.foreground_info = foregroundInfo;
        this.text_info = textInfo;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CarouselConfigureExtraInfo)) {
            return false;
        }
        CarouselConfigureExtraInfo carouselConfigureExtraInfo = (CarouselConfigureExtraInfo) obj;
        // Nested messages are compared with their own equals, and the unknown bytes must match
        // too, so messages decoded from inputs that differ only in unrecognised tags are unequal.
        if (unknownFields().equals(carouselConfigureExtraInfo.unknownFields()) && Internal.equals(this.background_info, carouselConfigureExtraInfo.background_info) && Internal.equals(this.foreground_info, carouselConfigureExtraInfo.foreground_info) && Internal.equals(this.text_info, carouselConfigureExtraInfo.text_info)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds in the unknown fields, then background, foreground and text, multiplying by 37 at
        // each step and using 0 for null. The result is cached in the inherited hashCode field
        // unless it comes out as 0.
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.background_info != null ? this.background_info.hashCode() : 0)) * 37) + (this.foreground_info != null ? this.foreground_info.hashCode() : 0)) * 37) + (this.text_info != null ? this.text_info.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.background_info != null) {
            sb.append(", background_info=");
            sb.append(this.background_info);
        }
        if (this.foreground_info != null) {
            sb.append(", foreground_info=");
            sb.append(this.foreground_info);
        }
        if (this.text_info != null) {
            sb.append(", text_info=");
            sb.append(this.text_info);
        }
        // Cuts the ", " in front of the first non-null field. With only text_info set, the output
        // starts "CarouselConfigureExtraInfo{text_info=", and with none set it is
        // "CarouselConfigureExtraInfo{}".
        StringBuilder replace = sb.replace(0, 2, "CarouselConfigureExtraInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<CarouselConfigureExtraInfo, Builder> {
        public BackgroundInfo background_info;
        public ForegroundInfo foreground_info;
        public TextInfo text_info;

        public Builder background_info(BackgroundInfo backgroundInfo) {
            this.background_info = backgroundInfo;
            return this;
        }

        public Builder foreground_info(ForegroundInfo foregroundInfo) {
            this.foreground_info = foregroundInfo;
            return this;
        }

        public Builder text_info(TextInfo textInfo) {
            this.text_info = textInfo;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public CarouselConfigureExtraInfo build() {
            // The nested messages held by the builder are handed straight to the constructor,
            // together with the collected unknown bytes.
            return new CarouselConfigureExtraInfo(this.background_info, this.foreground_info, this.text_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CarouselConfigureExtraInfo extends ProtoAdapter<CarouselConfigureExtraInfo> {
        ProtoAdapter_CarouselConfigureExtraInfo() {
            // LENGTH_DELIMITED is how this message is framed when it is nested inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, CarouselConfigureExtraInfo.class);
        }

        public int encodedSize(CarouselConfigureExtraInfo carouselConfigureExtraInfo) {
            // Each nested size from encodedSizeWithTag includes that field's key and length
            // prefix. The sum plus the unknown byte count must equal what encode writes, because
            // callers size their output from it.
            int encodedSizeWithTag = (carouselConfigureExtraInfo.background_info != null ? BackgroundInfo.ADAPTER.encodedSizeWithTag(1, carouselConfigureExtraInfo.background_info) : 0) + (carouselConfigureExtraInfo.foreground_info != null ? ForegroundInfo.ADAPTER.encodedSizeWithTag(2, carouselConfigureExtraInfo.foreground_info) : 0) + (carouselConfigureExtraInfo.text_info != null ? TextInfo.ADAPTER.encodedSizeWithTag(3, carouselConfigureExtraInfo.text_info) : 0);
            return encodedSizeWithTag + carouselConfigureExtraInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CarouselConfigureExtraInfo carouselConfigureExtraInfo) throws IOException {
            if (carouselConfigureExtraInfo.background_info != null) {
                BackgroundInfo.ADAPTER.encodeWithTag(writer, 1, carouselConfigureExtraInfo.background_info);
            }
            if (carouselConfigureExtraInfo.foreground_info != null) {
                ForegroundInfo.ADAPTER.encodeWithTag(writer, 2, carouselConfigureExtraInfo.foreground_info);
            }
            if (carouselConfigureExtraInfo.text_info != null) {
                TextInfo.ADAPTER.encodeWithTag(writer, 3, carouselConfigureExtraInfo.text_info);
            }
            // Written last, so a message that is decoded and then encoded puts known fields in tag
            // order ahead of unknown ones, even if the input interleaved them.
            writer.writeBytes(carouselConfigureExtraInfo.unknownFields());
        }

        public CarouselConfigureExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // A value of -1 from nextTag marks the end of this message's bytes, after which
                // the builder is finished.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            // Unrecognised tags are read with the raw adapter for their wire type,
                            // so encode can write the bytes back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.text_info(TextInfo.ADAPTER.decode(reader));
                        }
                    } else {
                        builder.foreground_info(ForegroundInfo.ADAPTER.decode(reader));
                    }
                } else {
                    builder.background_info(BackgroundInfo.ADAPTER.decode(reader));
                }
            }
        }

        public CarouselConfigureExtraInfo redact(CarouselConfigureExtraInfo carouselConfigureExtraInfo) {
            Builder newBuilder = carouselConfigureExtraInfo.newBuilder();
            // Redaction recurses into each non-null nested message through its own adapter, so
            // what gets stripped inside is decided by those types, and null fields are skipped.
            if (newBuilder.background_info != null) {
                newBuilder.background_info = BackgroundInfo.ADAPTER.redact(newBuilder.background_info);
            }
            if (newBuilder.foreground_info != null) {
                newBuilder.foreground_info = ForegroundInfo.ADAPTER.redact(newBuilder.foreground_info);
            }
            if (newBuilder.text_info != null) {
                newBuilder.text_info = TextInfo.ADAPTER.redact(newBuilder.text_info);
            }
            // Unknown fields at this level are dropped as well, so the redacted copy holds only
            // tags 1 to 3.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
