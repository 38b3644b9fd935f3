/*
 * Defines an immutable Wire protobuf message that pairs a nested Attent message (tag 1) with two
 * enum choices (tags 2 and 3), plus unrecognized fields kept as raw bytes. The nested adapter
 * decodes into a Builder, writes the set fields in tag order followed by the unknown bytes, and
 * sizes that same output. Enum values are read through each enum's own ADAPTER. An enum number the
 * enum does not list is not lost: it is stored as an unknown varint under its tag, and the enum
 * field stays null. Redaction recurses into the Attent through its adapter and clears unknown
 * fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.WireField;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class DetailToolBarInfo extends Message<DetailToolBarInfo, DetailToolBarInfo.Builder> {
    public static final ProtoAdapter<DetailToolBarInfo> ADAPTER = new ProtoAdapter_DetailToolBarInfo();

    /**
     * The nested message is encoded, sized and redacted only through Attent.ADAPTER, so this class
     * depends on that adapter existing.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Attent#ADAPTER")
    public final Attent attent_item;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.DetailToolBarLeftSideUIType#ADAPTER")
    public final DetailToolBarLeftSideUIType left_side_ui_type;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.DetailToolBarPresentRightType#ADAPTER")
    public final DetailToolBarPresentRightType present_right_info;
    private static final long serialVersionUID = 0;
    /**
     * Both defaults are the value-0 constants, but neither the Builder nor the decoder applies
     * them; an absent enum stays null.
     */
    public static final DetailToolBarPresentRightType DEFAULT_PRESENT_RIGHT_INFO = DetailToolBarPresentRightType.DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_UNSPECIFIED;
    public static final DetailToolBarLeftSideUIType DEFAULT_LEFT_SIDE_UI_TYPE = DetailToolBarLeftSideUIType.DETAIL_TOOLBAR_LEFT_SIDE_UI_TYPE_UNSPECIFIED;

    public static final class Builder extends Message.Builder<DetailToolBarInfo, Builder> {
        public Attent attent_item;
        public DetailToolBarLeftSideUIType left_side_ui_type;
        public DetailToolBarPresentRightType present_right_info;

        @Override // com.squareup.wire.Message.Builder
        public DetailToolBarInfo build() {
            // The arguments follow tag order: attent_item (1), present_right_info (2),
            // left_side_ui_type (3).
            return new DetailToolBarInfo(this.attent_item, this.present_right_info, this.left_side_ui_type, super.buildUnknownFields());
        }

        public Builder attent_item(Attent attent) {
            this.attent_item = attent;
            return this;
        }

        public Builder left_side_ui_type(DetailToolBarLeftSideUIType detailToolBarLeftSideUIType) {
            this.left_side_ui_type = detailToolBarLeftSideUIType;
            return this;
        }

        public Builder present_right_info(DetailToolBarPresentRightType detailToolBarPresentRightType) {
            this.present_right_info = detailToolBarPresentRightType;
            return this;
        }
    }

    private static final class ProtoAdapter_DetailToolBarInfo extends ProtoAdapter<DetailToolBarInfo> {
        ProtoAdapter_DetailToolBarInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailToolBarInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DetailToolBarInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // If tag 1 appears more than once, the setter overwrites the earlier value, so
                    // only the last Attent is kept.
                    builder.attent_item(Attent.ADAPTER.decode(reader));
                } else if (nextTag != 2) {
                    // A tag other than 1, 2 or 3 falls through to generic handling, which reads it
                    // with the raw adapter for its wire type and keeps it as an unknown field.
                    if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            builder.left_side_ui_type(DetailToolBarLeftSideUIType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The enum adapter throws this exception when a number has no
                            // constant. The number is kept so it can be re-encoded: for example,
                            // value 5 under tag 3 becomes unknown (3, VARINT, 5), and
                            // left_side_ui_type stays null.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    try {
                        // Tag 2 follows the same rule as tag 3: a number that
                        // DetailToolBarPresentRightType does not list goes into the unknown fields
                        // under tag 2.
                        builder.present_right_info(DetailToolBarPresentRightType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e2.value);
                    }
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, DetailToolBarInfo detailToolBarInfo) throws IOException {
            Attent attent = detailToolBarInfo.attent_item;
            if (attent != null) {
                Attent.ADAPTER.encodeWithTag(writer, 1, attent);
            }
            DetailToolBarPresentRightType detailToolBarPresentRightType = detailToolBarInfo.present_right_info;
            if (detailToolBarPresentRightType != null) {
                DetailToolBarPresentRightType.ADAPTER.encodeWithTag(writer, 2, detailToolBarPresentRightType);
            }
            DetailToolBarLeftSideUIType detailToolBarLeftSideUIType = detailToolBarInfo.left_side_ui_type;
            if (detailToolBarLeftSideUIType != null) {
                DetailToolBarLeftSideUIType.ADAPTER.encodeWithTag(writer, 3, detailToolBarLeftSideUIType);
            }
            // Unknown fields, including any unlisted enum numbers stored during decode, are
            // written after the three known fields.
            writer.writeBytes(detailToolBarInfo.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(DetailToolBarInfo detailToolBarInfo) {
            Attent attent = detailToolBarInfo.attent_item;
            // The result must match encode exactly. Each enum adds one key byte plus the varint
            // size of its number, so any listed constant takes 2 bytes.
            int encodedSizeWithTag = attent != null ? Attent.ADAPTER.encodedSizeWithTag(1, attent) : 0;
            DetailToolBarPresentRightType detailToolBarPresentRightType = detailToolBarInfo.present_right_info;
            if (detailToolBarPresentRightType != null) {
                encodedSizeWithTag += DetailToolBarPresentRightType.ADAPTER.encodedSizeWithTag(2, detailToolBarPresentRightType);
            }
            DetailToolBarLeftSideUIType detailToolBarLeftSideUIType = detailToolBarInfo.left_side_ui_type;
            return encodedSizeWithTag + (detailToolBarLeftSideUIType != null ? DetailToolBarLeftSideUIType.ADAPTER.encodedSizeWithTag(3, detailToolBarLeftSideUIType) : 0) + detailToolBarInfo.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DetailToolBarInfo redact(DetailToolBarInfo detailToolBarInfo) {
            Builder newBuilder = detailToolBarInfo.newBuilder();
            Attent attent = newBuilder.attent_item;
            if (attent != null) {
                // The nested message is replaced by its redacted copy; the two enums need no
                // redaction and are copied unchanged.
                newBuilder.attent_item = Attent.ADAPTER.redact(attent);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DetailToolBarInfo(Attent attent, DetailToolBarPresentRightType detailToolBarPresentRightType, DetailToolBarLeftSideUIType detailToolBarLeftSideUIType) {
        this(attent, detailToolBarPresentRightType, detailToolBarLeftSideUIType, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message, java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailToolBarInfo)) {
            return false;
        }
        DetailToolBarInfo detailToolBarInfo = (DetailToolBarInfo) obj;
        // Internal.equals treats two nulls as equal; Attent equality is delegated to Attent's own
        // equals.
        return unknownFields().equals(detailToolBarInfo.unknownFields()) && Internal.equals(this.attent_item, detailToolBarInfo.attent_item) && Internal.equals(this.present_right_info, detailToolBarInfo.present_right_info) && Internal.equals(this.left_side_ui_type, detailToolBarInfo.left_side_ui_type);
    }

    @Override // com.squareup.wire.Message, java.lang.Object
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Enum hashCode in Java comes from Object identity, so this cached value is stable within
        // one process but can differ between runs.
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.attent_item != null ? this.attent_item.hashCode() : 0)) * 37) + (this.present_right_info != null ? this.present_right_info.hashCode() : 0)) * 37) + (this.left_side_ui_type != null ? this.left_side_ui_type.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.attent_item = this.attent_item;
        builder.present_right_info = this.present_right_info;
        builder.left_side_ui_type = this.left_side_ui_type;
        // Copying the unknown fields lets build() keep them, including any enum numbers saved as
        // unknown during decode.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message, java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.attent_item != null) {
            sb.append(", attent_item=");
            sb.append(this.attent_item);
        }
        if (this.present_right_info != null) {
            sb.append(", present_right_info=");
            sb.append(this.present_right_info);
        }
        if (this.left_side_ui_type != null) {
            sb.append(", left_side_ui_type=");
            sb.append(this.left_side_ui_type);
        }
        // The leading ", " is replaced by the class name; with every field null the result is
        // "DetailToolBarInfo{}".
        StringBuilder replace = sb.replace(0, 2, "DetailToolBarInfo{");
        replace.append('}');
        return replace.toString();
    }

    public DetailToolBarInfo(Attent attent, DetailToolBarPresentRightType detailToolBarPresentRightType, DetailToolBarLeftSideUIType detailToolBarLeftSideUIType, ByteString byteString) {
        // Message keeps the adapter and the unknown bytes; the three fields are stored as given,
        // with no check for null.
        super(ADAPTER, byteString);
        this.attent_item = attent;
        this.present_right_info = detailToolBarPresentRightType;
        this.left_side_ui_type = detailToolBarLeftSideUIType;
    }
}
