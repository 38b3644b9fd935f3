/*
 * Defines an immutable protobuf message on the Wire runtime with a list of ImageInfo entries under
 * repeated tag 1 and an optional UserInfo under tag 2. The Builder collects values, the
 * constructors store the list through Internal.immutableCopyOf, and the nested ProtoAdapter
 * encodes, decodes and redacts instances. Unknown tags met while decoding are kept as raw bytes
 * and written again after the known fields. The code treats the list as non-null: equals, hashCode
 * and toString all use it without null checks.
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

public final class DokiCardBaseInfo extends Message<DokiCardBaseInfo, DokiCardBaseInfo.Builder> {
    public static final ProtoAdapter<DokiCardBaseInfo> ADAPTER = new ProtoAdapter_DokiCardBaseInfo();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageInfo#ADAPTER")
    public final List<ImageInfo> image_list;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER")
    public final UserInfo user_info;

    public static final class Builder extends Message.Builder<DokiCardBaseInfo, Builder> {
        /**
         * The list starts as an empty mutable list so decode can append each repeated entry
         * directly.
         */
        public List<ImageInfo> image_list = Internal.newMutableList();
        public UserInfo user_info;

        /**
         * Lists that contain null elements are rejected. The given list itself is kept rather than
         * a copy, and the constructor makes the copy when the message is built.
         */
        public Builder image_list(List<ImageInfo> list) {
            Internal.checkElementsNotNull(list);
            this.image_list = list;
            return this;
        }

        public Builder user_info(UserInfo userInfo) {
            this.user_info = userInfo;
            return this;
        }

        @Override
        public DokiCardBaseInfo build() {
            return new DokiCardBaseInfo(this.image_list, this.user_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DokiCardBaseInfo extends ProtoAdapter<DokiCardBaseInfo> {
        ProtoAdapter_DokiCardBaseInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiCardBaseInfo.class);
        }

        @Override
        public int encodedSize(DokiCardBaseInfo dokiCardBaseInfo) {
            // The repeated adapter gives every element its own tag-1 key and length prefix, so an
            // empty list adds 0 bytes. user_info counts only when present.
            return (ImageInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, dokiCardBaseInfo.image_list) + (dokiCardBaseInfo.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(2, dokiCardBaseInfo.user_info) : 0)) + dokiCardBaseInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DokiCardBaseInfo dokiCardBaseInfo) throws IOException {
            // An empty list writes nothing. Otherwise there is one tag-1 entry per image, in list
            // order.
            ImageInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, dokiCardBaseInfo.image_list);
            if (dokiCardBaseInfo.user_info != null) {
                UserInfo.ADAPTER.encodeWithTag(writer, 2, dokiCardBaseInfo.user_info);
            }
            writer.writeBytes(dokiCardBaseInfo.unknownFields());
        }

        @Override
        public DokiCardBaseInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag-1 occurrence carries one ImageInfo, and entries are
                            // appended in arrival order. Two occurrences yield a two-element list.
                            builder.image_list.add(ImageInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.user_info(UserInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public DokiCardBaseInfo redact(DokiCardBaseInfo dokiCardBaseInfo) {
            Builder newBuilder = dokiCardBaseInfo.newBuilder();
            // Each image element is redacted inside the builder's own copy of the list, so the
            // original message is left untouched.
            Internal.redactElements(newBuilder.image_list, ImageInfo.ADAPTER);
            if (newBuilder.user_info != null) {
                newBuilder.user_info = UserInfo.ADAPTER.redact(newBuilder.user_info);
            }
            // Dropping unknown fields keeps only declared data in the redacted copy.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DokiCardBaseInfo(List<ImageInfo> list, UserInfo userInfo) {
        this(list, userInfo, ByteString.EMPTY);
    }

    public DokiCardBaseInfo(List<ImageInfo> list, UserInfo userInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        // The message stores a frozen copy, so it stays the same even if the caller later changes
        // the list it passed in.
        this.image_list = Internal.immutableCopyOf("image_list", list);
        this.user_info = userInfo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own mutable copy, so adding to builder.image_list does not alter
        // this message.
        builder.image_list = Internal.copyOf("image_list", this.image_list);
        builder.user_info = this.user_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DokiCardBaseInfo)) {
            return false;
        }
        DokiCardBaseInfo dokiCardBaseInfo = (DokiCardBaseInfo) obj;
        if (!(unknownFields().equals(dokiCardBaseInfo.unknownFields()) && this.image_list.equals(dokiCardBaseInfo.image_list) && Internal.equals(this.user_info, dokiCardBaseInfo.user_info))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash folds unknown fields, then the list's hash, then user_info or 0, each step with
        // multiplier 37. It is cached after the first non-zero result.
        int hashCode = (((unknownFields().hashCode() * 37) + this.image_list.hashCode()) * 37) + (this.user_info != null ? this.user_info.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list is left out of the text, just like a null single field.
        if (!this.image_list.isEmpty()) {
            stringBuilder.append(", image_list=").append(this.image_list);
        }
        if (this.user_info != null) {
            stringBuilder.append(", user_info=").append(this.user_info);
        }
        return stringBuilder.replace(0, 2, "DokiCardBaseInfo{").append('}').toString();
    }
}
