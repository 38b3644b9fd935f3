/*
 * Holds a picture address and a float ratio as an immutable protobuf message, and moves it to and
 * from the wire format through its nested adapter. The adapter's decode fills a Builder field by
 * field and then calls build. Its encode and encodedSize walk the same two fields in tag order and
 * then append any unrecognised bytes kept in unknownFields. newBuilder copies the values back into
 * a Builder, so a changed copy is made by newBuilder, then the setters, then build. Both fields
 * may be null, which means the field is absent on the wire.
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

public final class CalendarPictureInfo extends Message<CalendarPictureInfo, CalendarPictureInfo.Builder> {
    /**
     * Every instance passes this shared adapter to super, so all encoding and decoding runs
     * through the nested class below.
     */
    public static final ProtoAdapter<CalendarPictureInfo> ADAPTER = new ProtoAdapter_CalendarPictureInfo();
    public static final String DEFAULT_PICTURE_URL = "";
    /**
     * Nothing in this class applies this value: a missing tag 2 leaves pic_ratio null rather than
     * 0.0f.
     */
    public static final Float DEFAULT_PIC_RATIO = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String picture_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float pic_ratio;

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.picture_url = this.picture_url;
        builder.pic_ratio = this.pic_ratio;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Builds a message with no unknown fields, for use when the message is created by hand rather
     * than decoded.
     */
    public CalendarPictureInfo(String str, Float f) {
        this(str, f, ByteString.EMPTY);
    }

    public CalendarPictureInfo(String str, Float f, ByteString byteString) {
        super(ADAPTER, byteString);
        this.picture_url = str;
        this.pic_ratio = f;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CalendarPictureInfo)) {
            return false;
        }
        CalendarPictureInfo calendarPictureInfo = (CalendarPictureInfo) obj;
        // Unknown bytes take part in equality, so two messages with the same picture_url and
        // pic_ratio but different unrecognised fields compare unequal.
        if (unknownFields().equals(calendarPictureInfo.unknownFields()) && Internal.equals(this.picture_url, calendarPictureInfo.picture_url) && Internal.equals(this.pic_ratio, calendarPictureInfo.pic_ratio)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and zero means not yet computed, so a
        // message whose hash happens to be 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds in the unknown fields, then picture_url, then pic_ratio with multiplier 37, using
        // 0 for a null field, which covers the same values equals compares.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.picture_url != null ? this.picture_url.hashCode() : 0)) * 37) + (this.pic_ratio != null ? this.pic_ratio.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.picture_url != null) {
            sb.append(", picture_url=");
            sb.append(this.picture_url);
        }
        if (this.pic_ratio != null) {
            sb.append(", pic_ratio=");
            sb.append(this.pic_ratio);
        }
        // Swaps the leading ", " of the first appended pair for the class prefix. When both fields
        // are null the buffer is empty, replace clamps its end to length 0, and the result is
        // "CalendarPictureInfo{}".
        StringBuilder replace = sb.replace(0, 2, "CalendarPictureInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<CalendarPictureInfo, Builder> {
        public Float pic_ratio;
        public String picture_url;

        public Builder picture_url(String str) {
            this.picture_url = str;
            return this;
        }

        public Builder pic_ratio(Float f) {
            this.pic_ratio = f;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public CalendarPictureInfo build() {
            // buildUnknownFields hands over any bytes gathered through addUnknownField during
            // decode, or copied in by newBuilder.
            return new CalendarPictureInfo(this.picture_url, this.pic_ratio, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CalendarPictureInfo extends ProtoAdapter<CalendarPictureInfo> {
        ProtoAdapter_CalendarPictureInfo() {
            // LENGTH_DELIMITED tells the library how to frame this message when it appears as a
            // field inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, CalendarPictureInfo.class);
        }

        public int encodedSize(CalendarPictureInfo calendarPictureInfo) {
            // Must agree byte for byte with encode, so only non-null fields count. For example,
            // picture_url "" costs 2 bytes (key plus zero length) and pic_ratio 0.0f costs 5 bytes
            // (key plus a four-byte float), giving 7 before unknown fields.
            int encodedSizeWithTag = (calendarPictureInfo.picture_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, calendarPictureInfo.picture_url) : 0) + (calendarPictureInfo.pic_ratio != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, calendarPictureInfo.pic_ratio) : 0);
            return encodedSizeWithTag + calendarPictureInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CalendarPictureInfo calendarPictureInfo) throws IOException {
            if (calendarPictureInfo.picture_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, calendarPictureInfo.picture_url);
            }
            if (calendarPictureInfo.pic_ratio != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, calendarPictureInfo.pic_ratio);
            }
            // Unknown fields are appended after the known ones, so re-encoding a decoded message
            // keeps fields this class does not recognise.
            writer.writeBytes(calendarPictureInfo.unknownFields());
        }

        public CalendarPictureInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the bytes of this message are used up, and endMessage
                // with the token from beginMessage closes the message before build.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // unparsed, so it survives a later encode. A repeated known tag simply
                        // replaces the earlier value in the builder.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.pic_ratio(ProtoAdapter.FLOAT.decode(reader));
                    }
                } else {
                    builder.picture_url(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        public CalendarPictureInfo redact(CalendarPictureInfo calendarPictureInfo) {
            Builder newBuilder = calendarPictureInfo.newBuilder();
            // Neither field is marked for redaction, so redacting only drops the unknown fields
            // and returns a copy with both values kept.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
