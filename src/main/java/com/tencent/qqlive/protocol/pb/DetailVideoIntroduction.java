/*
 * Defines an immutable Wire protobuf message with three optional string fields (tags 1 to 3), an
 * optional nested message (tag 4) and a repeated list of elements (tag 5), plus its codec and
 * builder. The nested ADAPTER turns instances into protobuf bytes and back, and decode fills a
 * Builder whose build() produces the message. Instances are read-only: to change one, call
 * newBuilder(), edit the copy and build again. Fields not known to this schema are kept as raw
 * bytes, written back on encode and taken into equals and hashCode.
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

public final class DetailVideoIntroduction extends Message<DetailVideoIntroduction, DetailVideoIntroduction.Builder> {
    public static final ProtoAdapter<DetailVideoIntroduction> ADAPTER = new ProtoAdapter_DetailVideoIntroduction();
    /**
     * None of the code shown applies these defaults: a string missing from the input stays null
     * after decode.
     */
    public static final String DEFAULT_DETAIL_INFO = "";
    public static final String DEFAULT_SUB_TITLE = "";
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String detail_info;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.DetailMultiLanguageInfo#ADAPTER")
    public final DetailMultiLanguageInfo multi_language_info;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;
    /**
     * Repeated field: after construction it is never null, only possibly empty, and each element
     * is encoded as its own tag-5 entry.
     */
    @WireField(tag = 5, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final List<ImageTagText> rank_infos;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    private static final class ProtoAdapter_DetailVideoIntroduction extends ProtoAdapter<DetailVideoIntroduction> {
        ProtoAdapter_DetailVideoIntroduction() {
            // LENGTH_DELIMITED because when this message sits inside another it is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, DetailVideoIntroduction.class);
        }

        @Override
        public int encodedSize(DetailVideoIntroduction detailVideoIntroduction) {
            int encodedSizeWithTag;
            int i = 0;
            if (detailVideoIntroduction.title != null) {
                encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, detailVideoIntroduction.title);
            } else {
                encodedSizeWithTag = 0;
            }
            if (detailVideoIntroduction.sub_title != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(2, detailVideoIntroduction.sub_title);
            }
            if (detailVideoIntroduction.detail_info != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(3, detailVideoIntroduction.detail_info);
            }
            if (detailVideoIntroduction.multi_language_info != null) {
                i = DetailMultiLanguageInfo.ADAPTER.encodedSizeWithTag(4, detailVideoIntroduction.multi_language_info);
            }
            // An empty rank_infos adds 0, and the unknown fields add their raw byte count
            // unchanged.
            return (encodedSizeWithTag + i) + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(5, detailVideoIntroduction.rank_infos) + detailVideoIntroduction.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailVideoIntroduction detailVideoIntroduction) throws IOException {
            // Fields are written in ascending tag order, and null fields are skipped entirely, so
            // a missing field and an unset one look the same on the wire.
            if (detailVideoIntroduction.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, detailVideoIntroduction.title);
            }
            if (detailVideoIntroduction.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, detailVideoIntroduction.sub_title);
            }
            if (detailVideoIntroduction.detail_info != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, detailVideoIntroduction.detail_info);
            }
            if (detailVideoIntroduction.multi_language_info != null) {
                DetailMultiLanguageInfo.ADAPTER.encodeWithTag(writer, 4, detailVideoIntroduction.multi_language_info);
            }
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 5, detailVideoIntroduction.rank_infos);
            // Unknown fields go last, as the raw bytes captured by decode, so data from a newer
            // schema survives a decode and re-encode.
            writer.writeBytes(detailVideoIntroduction.unknownFields());
        }

        @Override
        public DetailVideoIntroduction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage so the reader can
            // check that the nested message's bytes were consumed exactly.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the current message's bytes are used up, and that ends
                // the loop.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // If a singular tag appears more than once, the later value overwrites the
                        // earlier one.
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.sub_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.detail_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.multi_language_info(DetailMultiLanguageInfo.ADAPTER.decode(reader));
                        break;
                    case 5:
                        // Each tag-5 entry appends one element, so entries that are not next to
                        // each other in the input still end up in a single list.
                        builder.rank_infos.add(ImageTagText.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded by their wire type and kept in the
                        // builder, so they reach the built message's unknownFields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public DetailVideoIntroduction redact(DetailVideoIntroduction detailVideoIntroduction) {
            Builder newBuilder = detailVideoIntroduction.newBuilder();
            if (newBuilder.multi_language_info != null) {
                newBuilder.multi_language_info = DetailMultiLanguageInfo.ADAPTER.redact(newBuilder.multi_language_info);
            }
            // Replaces each list element in place with its redacted form; this only touches the
            // builder's copy of the list, which newBuilder created.
            Internal.redactElements(newBuilder.rank_infos, ImageTagText.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable counterpart of the message: fields are public and can be set directly, and each
     * setter returns this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<DetailVideoIntroduction, Builder> {
        public String detail_info;
        public DetailMultiLanguageInfo multi_language_info;
        /**
         * Starts as an empty mutable list so that decode can append to it without a null check.
         */
        public List<ImageTagText> rank_infos = Internal.newMutableList();
        public String sub_title;
        public String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        public Builder detail_info(String detail_info) {
            this.detail_info = detail_info;
            return this;
        }

        public Builder multi_language_info(DetailMultiLanguageInfo detailMultiLanguageInfo) {
            this.multi_language_info = detailMultiLanguageInfo;
            return this;
        }

        public Builder rank_infos(List<ImageTagText> list) {
            // Rejects a null list or a null element up front; the list is then stored by
            // reference, and build() copies it.
            Internal.checkElementsNotNull(list);
            this.rank_infos = list;
            return this;
        }

        @Override
        public DetailVideoIntroduction build() {
            // Unknown fields collected through addUnknownField or addUnknownFields are passed to
            // the message as one ByteString.
            return new DetailVideoIntroduction(this.title, this.sub_title, this.detail_info, this.multi_language_info, this.rank_infos, super.buildUnknownFields());
        }
    }

    public DetailVideoIntroduction(String title, String sub_title, String detail_info, DetailMultiLanguageInfo detailMultiLanguageInfo, List<ImageTagText> list) {
        // Convenience form for messages built in code, which carry no unknown fields.
        this(title, sub_title, detail_info, detailMultiLanguageInfo, list, ByteString.EMPTY);
    }

    public DetailVideoIntroduction(String title, String sub_title, String detail_info, DetailMultiLanguageInfo detailMultiLanguageInfo, List<ImageTagText> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.sub_title = sub_title;
        this.detail_info = detail_info;
        this.multi_language_info = detailMultiLanguageInfo;
        // Stores an immutable copy, so later changes to the caller's or the builder's list do not
        // show through this message.
        this.rank_infos = Internal.immutableCopyOf("rank_infos", list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.sub_title = this.sub_title;
        builder.detail_info = this.detail_info;
        builder.multi_language_info = this.multi_language_info;
        // Gives the builder its own mutable copy of the list, because the message's list is
        // immutable and redact and decode change lists in place.
        builder.rank_infos = Internal.copyOf("rank_infos", this.rank_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailVideoIntroduction)) {
            return false;
        }
        DetailVideoIntroduction detailVideoIntroduction = (DetailVideoIntroduction) obj;
        // Messages are equal only when their unknown bytes and every field match; null fields
        // compare equal to null, and list order matters.
        if (!unknownFields().equals(detailVideoIntroduction.unknownFields()) || !Internal.equals(this.title, detailVideoIntroduction.title) || !Internal.equals(this.sub_title, detailVideoIntroduction.sub_title) || !Internal.equals(this.detail_info, detailVideoIntroduction.detail_info) || !Internal.equals(this.multi_language_info, detailVideoIntroduction.multi_language_info) || !this.rank_infos.equals(detailVideoIntroduction.rank_infos)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A cached value of 0 means the hash has not been computed yet; a hash that really comes
        // out as 0 is simply recomputed on each call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        // Folds each field into the running value by multiplying by 37 and adding the field's
        // hash, using 0 for null, with the unknown fields first.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37;
        if (this.sub_title != null) {
            i3 = this.sub_title.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.detail_info != null ? this.detail_info.hashCode() : 0);
        if (this.multi_language_info != null) {
            i = this.multi_language_info.hashCode();
        }
        i2 = ((hashCode * 37) + i) * 37 + this.rank_infos.hashCode();
        this.hashCode = i2;
        return i2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.title != null) {
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
        }
        if (this.sub_title != null) {
            stringBuilder.append(", sub_title=");
            stringBuilder.append(this.sub_title);
        }
        if (this.detail_info != null) {
            stringBuilder.append(", detail_info=");
            stringBuilder.append(this.detail_info);
        }
        if (this.multi_language_info != null) {
            stringBuilder.append(", multi_language_info=");
            stringBuilder.append(this.multi_language_info);
        }
        if (!this.rank_infos.isEmpty()) {
            stringBuilder.append(", rank_infos=");
            stringBuilder.append(this.rank_infos);
        }
        // Every part begins with ", ", so the first two characters are replaced by the class name
        // and brace. With only title "ab" set this gives DetailVideoIntroduction{title=ab}, and
        // with nothing set the empty buffer becomes DetailVideoIntroduction{}.
        return stringBuilder.replace(0, 2, "DetailVideoIntroduction{").append('}').toString();
    }
}
