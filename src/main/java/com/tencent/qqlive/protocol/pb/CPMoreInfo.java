/*
 * Holds a list of image URL strings and an optional text as a protobuf message, encoded and
 * decoded through the Wire library. The nested adapter writes each list element as its own tag-1
 * field, then the text under tag 2, then any unknown fields. Decode collects these into a Builder,
 * and its build makes the message. newBuilder gives a builder with its own list, so edits there
 * leave the message alone, and redact goes through it to strip the unknown fields.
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

public final class CPMoreInfo extends Message<CPMoreInfo, CPMoreInfo.Builder> {
    public static final ProtoAdapter<CPMoreInfo> ADAPTER = new CPMoreInfoAdapter();

    public static final String DEFAULT_TEXT = "";

    private static final long serialVersionUID = 0;

    /**
     * Never null on a built message, because equals, hashCode, encode and toString use it without
     * a null check. An empty list means no elements were sent.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final List<String> image_url;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text;

    public CPMoreInfo(List<String> list, String str) {
        this(list, str, ByteString.EMPTY);
    }

    public CPMoreInfo(List<String> list, String str, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored through Internal.immutableCopyOf, so later edits to the list passed in, such as a
        // builder's, do not reach the message.
        this.image_url = Internal.immutableCopyOf("image_url", list);
        this.text = str;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CPMoreInfo)) {
            return false;
        }
        CPMoreInfo cPMoreInfo = (CPMoreInfo) obj;
        // List equality compares elements in order, so ["a","b"] and ["b","a"] make the messages
        // unequal.
        if (unknownFields().equals(cPMoreInfo.unknownFields()) && this.image_url.equals(cPMoreInfo.image_url) && Internal.equals(this.text, cPMoreInfo.text)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((unknownFields().hashCode() * 37) + this.image_url.hashCode()) * 37) + (this.text != null ? this.text.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list is left out of the text just like a null text; with neither present the
        // result is "CPMoreInfo{}".
        if (!this.image_url.isEmpty()) {
            sb.append(", image_url=");
            sb.append(this.image_url);
        }
        if (this.text != null) {
            sb.append(", text=");
            sb.append(this.text);
        }
        StringBuilder replace = sb.replace(0, 2, "CPMoreInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class CPMoreInfoAdapter extends ProtoAdapter<CPMoreInfo> {
        CPMoreInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CPMoreInfo.class);
        }

        public int encodedSize(CPMoreInfo cPMoreInfo) {
            // Each repeated string costs one key byte, one length byte and its content bytes. For
            // example, ["a","b"] gives 3 + 3 = 6 bytes, and an empty list gives 0.
            int encodedSizeWithTag = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, cPMoreInfo.image_url);
            int i = 0;
            if (cPMoreInfo.text != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(2, cPMoreInfo.text);
            }
            return encodedSizeWithTag + i + cPMoreInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CPMoreInfo cPMoreInfo) throws IOException {
            // Writes nothing for an empty list, so the field is then absent on the wire.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, cPMoreInfo.image_url);
            if (cPMoreInfo.text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, cPMoreInfo.text);
            }
            writer.writeBytes(cPMoreInfo.unknownFields());
        }

        public CPMoreInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // Each tag-1 occurrence appends, keeping wire order, while a repeated tag 2
                    // overwrites text so the last one wins.
                    builder.image_url.add(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 2) {
                    // Unknown tags are kept with their raw encoding so they can be written back on
                    // encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.text(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        public CPMoreInfo redact(CPMoreInfo cPMoreInfo) {
            Builder newBuilder = cPMoreInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable list, so adding to it does not touch this message's
        // list.
        builder.image_url = Internal.copyOf("image_url", this.image_url);
        builder.text = this.text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<CPMoreInfo, Builder> {
        public List<String> image_url = Internal.newMutableList();
        public String text;

        /**
         * Rejects null elements up front, then keeps the given list object itself until build
         * hands it to the constructor.
         */
        public Builder image_url(List<String> list) {
            Internal.checkElementsNotNull(list);
            this.image_url = list;
            return this;
        }

        public Builder text(String str) {
            this.text = str;
            return this;
        }

        public CPMoreInfo build() {
            return new CPMoreInfo(this.image_url, this.text, super.buildUnknownFields());
        }
    }
}
