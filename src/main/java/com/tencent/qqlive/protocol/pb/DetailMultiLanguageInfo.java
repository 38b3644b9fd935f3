/*
 * Immutable protobuf message pairing a current language id (tag 1, string) with a repeated list of
 * DetailVideoLanguageInfo entries (tag 2), plus raw bytes for unrecognised fields. The nested
 * adapter decodes by appending each tag-2 element to a Builder list and then building; encode
 * writes tag 1, then each list element, then the unknown bytes. The message keeps an immutable
 * copy of the list, while newBuilder hands out a mutable copy, so edits made through a builder
 * never reach an existing message. A null id means absent.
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

public final class DetailMultiLanguageInfo extends Message<DetailMultiLanguageInfo, DetailMultiLanguageInfo.Builder> {
    public static final ProtoAdapter<DetailMultiLanguageInfo> ADAPTER = new ProtoAdapter_DetailMultiLanguageInfo();
    /**
     * No code here applies this default; an absent tag 1 leaves cur_language_id null.
     */
    public static final String DEFAULT_CUR_LANGUAGE_ID = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.DetailVideoLanguageInfo#ADAPTER")
    public final List<DetailVideoLanguageInfo> all_languages;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cur_language_id;

    public DetailMultiLanguageInfo(String str, List<DetailVideoLanguageInfo> list) {
        this(str, list, ByteString.EMPTY);
    }

    public DetailMultiLanguageInfo(String str, List<DetailVideoLanguageInfo> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.cur_language_id = str;
        // Copied into an immutable list, so later changes to the caller's or builder's list cannot
        // alter this message.
        this.all_languages = Internal.immutableCopyOf("all_languages", list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cur_language_id = this.cur_language_id;
        // A mutable copy, so the builder may add or remove entries without touching this message's
        // list.
        builder.all_languages = Internal.copyOf("all_languages", this.all_languages);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailMultiLanguageInfo)) {
            return false;
        }
        DetailMultiLanguageInfo detailMultiLanguageInfo = (DetailMultiLanguageInfo) obj;
        // List equality is element by element in order, so the same languages in a different order
        // make the messages unequal.
        if (!(unknownFields().equals(detailMultiLanguageInfo.unknownFields()) && Internal.equals(this.cur_language_id, detailMultiLanguageInfo.cur_language_id) && this.all_languages.equals(detailMultiLanguageInfo.all_languages))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Yields (U * 37 + C) * 37 + L for the hashes of the unknown bytes, cur_language_id (null
        // as 0) and the list; the trailing * 1 changes nothing. U = 1, C = 2, L = 3 gives 1446.
        i = ((((unknownFields().hashCode() * 37) + (this.cur_language_id != null ? this.cur_language_id.hashCode() : 0)) * 37) + this.all_languages.hashCode()) * 1;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.cur_language_id != null) {
            stringBuilder.append(", cur_language_id=").append(this.cur_language_id);
        }
        // An empty list is left out of the text, just as it adds nothing to the encoding.
        if (!this.all_languages.isEmpty()) {
            stringBuilder.append(", all_languages=").append(this.all_languages);
        }
        return stringBuilder.replace(0, 2, "DetailMultiLanguageInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailMultiLanguageInfo extends ProtoAdapter<DetailMultiLanguageInfo> {
        ProtoAdapter_DetailMultiLanguageInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailMultiLanguageInfo.class);
        }

        @Override
        public int encodedSize(DetailMultiLanguageInfo detailMultiLanguageInfo) {
            // The repeated adapter sizes every element with its own tag 2 header, so an empty list
            // contributes 0.
            return (detailMultiLanguageInfo.cur_language_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, detailMultiLanguageInfo.cur_language_id) : 0)
                    + DetailVideoLanguageInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, detailMultiLanguageInfo.all_languages)
                    + detailMultiLanguageInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, DetailMultiLanguageInfo detailMultiLanguageInfo) throws IOException {
            if (detailMultiLanguageInfo.cur_language_id != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, detailMultiLanguageInfo.cur_language_id);
            }
            DetailVideoLanguageInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, detailMultiLanguageInfo.all_languages);
            protoWriter.writeBytes(detailMultiLanguageInfo.unknownFields());
        }

        @Override
        public DetailMultiLanguageInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.cur_language_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        // Each tag-2 occurrence carries one element, appended in arrival order to
                        // the list that the Builder field initialiser starts empty.
                        builder.all_languages.add(DetailVideoLanguageInfo.ADAPTER.decode(protoReader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailMultiLanguageInfo redact(DetailMultiLanguageInfo detailMultiLanguageInfo) {
            Builder builder = detailMultiLanguageInfo.newBuilder();
            // Each list element is replaced by its redacted form from its own adapter; the id is
            // kept and unknown fields are dropped.
            Internal.redactElements(builder.all_languages, DetailVideoLanguageInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DetailMultiLanguageInfo, Builder> {
        public String cur_language_id;
        /**
         * Starts as an empty mutable list so decode can add to it directly.
         */
        public List<DetailVideoLanguageInfo> all_languages = Internal.newMutableList();

        public Builder cur_language_id(String str) {
            this.cur_language_id = str;
            return this;
        }

        public Builder all_languages(List<DetailVideoLanguageInfo> list) {
            // The caller's list is checked for null elements and then stored as is, not copied;
            // the copy happens only when build passes it to the constructor.
            Internal.checkElementsNotNull(list);
            this.all_languages = list;
            return this;
        }

        @Override
        public DetailMultiLanguageInfo build() {
            return new DetailMultiLanguageInfo(this.cur_language_id, this.all_languages, super.buildUnknownFields());
        }
    }
}
