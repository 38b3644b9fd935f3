/*
 * Immutable Wire protobuf message with an optional int32 lineCount (tag 1), an optional string
 * bgImageUrl (tag 2) and a repeated list of ImageTagText entries (tag 3). The Builder collects
 * values, the constructors freeze the list into an immutable copy, and ADAPTER converts the
 * message to and from bytes while keeping unrecognized tags as unknown fields. Scalars are written
 * only when non-null. The list is always handed to the repeated adapter, which writes one tagged
 * entry per element and nothing for an empty list.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class HowToHotWord extends com.squareup.wire.Message<HowToHotWord, HowToHotWord.Builder> {
    public static final ProtoAdapter<HowToHotWord> ADAPTER;
    public static final String DEFAULT_BGIMAGEURL = "";
    public static final Integer DEFAULT_LINECOUNT = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bgImageUrl;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer lineCount;
    /**
     * Holds an immutable copy of the list passed to the constructor, so later changes to the
     * Builder's list do not reach this message.
     */
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final List<ImageTagText> tag_text;

    public static final class Builder extends com.squareup.wire.Message.Builder<HowToHotWord, Builder> {
        public String bgImageUrl;
        public Integer lineCount;
        /**
         * Starts as an empty mutable list so that decode can append elements one at a time without
         * first creating a list.
         */
        public List<ImageTagText> tag_text = com.squareup.wire.internal.Internal.newMutableList();

        @Override
        public final HowToHotWord build() {
            // Constructor order is lineCount, bgImageUrl, tag_text, matching tag order.
            return new HowToHotWord(this.lineCount, this.bgImageUrl, this.tag_text, super.buildUnknownFields());
        }

        public final Builder lineCount(Integer num) {
            this.lineCount = num;
            return this;
        }

        public final Builder bgImageUrl(String str) {
            this.bgImageUrl = str;
            return this;
        }

        /**
         * Replaces the whole list rather than appending to it. The element check runs before the
         * assignment, so a list holding null is rejected and the builder keeps its previous list.
         */
        public final Builder tag_text(List<ImageTagText> list) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(list);
            this.tag_text = list;
            return this;
        }
    }

    private static final class ProtoAdapter_HowToHotWord extends ProtoAdapter<HowToHotWord> {
        ProtoAdapter_HowToHotWord() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, HowToHotWord.class);
        }

        @Override
        public final int encodedSize(HowToHotWord howToHotWord) {
            // The repeated size is summed per element, each element with its own key and length,
            // so an empty list adds 0. For example, lineCount 5 alone costs 1 key byte plus 1
            // varint byte, which is 2, plus the unknown-field bytes.
            int encodedSizeWithTag = (howToHotWord.lineCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, howToHotWord.lineCount) : 0) + (howToHotWord.bgImageUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, howToHotWord.bgImageUrl) : 0);
            return (encodedSizeWithTag + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(3, howToHotWord.tag_text)) + howToHotWord.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, HowToHotWord howToHotWord) throws IOException {
            if (howToHotWord.lineCount != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, howToHotWord.lineCount);
            }
            if (howToHotWord.bgImageUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, howToHotWord.bgImageUrl);
            }
            // No null check here, unlike the scalars: the list is never null on a built message,
            // and an empty list writes nothing.
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 3, howToHotWord.tag_text);
            writer.writeBytes(howToHotWord.unknownFields());
        }

        @Override
        public final HowToHotWord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.lineCount(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.bgImageUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 occurrence appends one element, so entries keep their wire
                        // order; repeats accumulate here, while tags 1 and 2 overwrite.
                        builder.tag_text.add(ImageTagText.ADAPTER.decode(reader));
                        break;
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final HowToHotWord redact(HowToHotWord howToHotWord) {
            Builder newBuilder = howToHotWord.newBuilder();
            // Redacts every list element with ImageTagText's adapter; this changes only the
            // Builder's own copy made by newBuilder, not this message's list.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.tag_text, ImageTagText.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    static {
        ADAPTER = new ProtoAdapter_HowToHotWord();
    }

    public HowToHotWord(Integer num, String str, List<ImageTagText> list) {
        this(num, str, list, ByteString.EMPTY);
    }

    public HowToHotWord(Integer num, String str, List<ImageTagText> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.lineCount = num;
        this.bgImageUrl = str;
        this.tag_text = com.squareup.wire.internal.Internal.immutableCopyOf("tag_text", list);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.lineCount = this.lineCount;
        builder.bgImageUrl = this.bgImageUrl;
        // copyOf gives the Builder a mutable list of its own, so adding to builder.tag_text leaves
        // this immutable message unchanged.
        builder.tag_text = com.squareup.wire.internal.Internal.copyOf("tag_text", this.tag_text);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HowToHotWord)) {
            return false;
        }
        HowToHotWord howToHotWord = (HowToHotWord) obj;
        // The list is compared with List.equals, element by element and in order, so the same
        // entries in a different order are not equal.
        return unknownFields().equals(howToHotWord.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.lineCount, howToHotWord.lineCount) && com.squareup.wire.internal.Internal.equals(this.bgImageUrl, howToHotWord.bgImageUrl) && this.tag_text.equals(howToHotWord.tag_text);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        i2 = unknownFields().hashCode() * 37;
        int hashCode = this.lineCount != null ? this.lineCount.hashCode() : 0;
        if (this.bgImageUrl != null) {
            i = this.bgImageUrl.hashCode();
        }
        // The result is ((U*37 + L)*37 + B)*37 + T, where absent scalars count 0 and T is the
        // list's hash; for example, U=1, L=2, B=0, T=3 gives ((37+2)*37+0)*37+3 = 53394.
        i = (((i2 + hashCode) * 37) + i) * 37;
        i2 = this.tag_text.hashCode();
        this.hashCode = i + i2;
        return i + i2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.lineCount != null) {
            stringBuilder.append(", lineCount=");
            stringBuilder.append(this.lineCount);
        }
        if (this.bgImageUrl != null) {
            stringBuilder.append(", bgImageUrl=");
            stringBuilder.append(this.bgImageUrl);
        }
        // An empty list is left out of the text, just as a null scalar is.
        if (!this.tag_text.isEmpty()) {
            stringBuilder.append(", tag_text=");
            stringBuilder.append(this.tag_text);
        }
        // Replacing the first two characters turns the leading ", " into the class prefix; with
        // nothing set the result is "HowToHotWord{}".
        return stringBuilder.replace(0, 2, "HowToHotWord{").append('}').toString();
    }
}
