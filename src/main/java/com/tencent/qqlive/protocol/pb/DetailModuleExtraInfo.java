/*
 * Immutable protobuf message with two optional fields, a nested ModuleDriftInfo under tag 1 and a
 * DetailModuleType under tag 2, plus raw bytes for fields it does not recognise. The nested
 * adapter decodes tags into a Builder and then builds the result, while newBuilder copies a
 * message back out for edits. encodedSize and encode must agree field for field, because callers
 * rely on the size when framing the message. A null field means absent: it is skipped on the wire,
 * in toString and in hashing.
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

public final class DetailModuleExtraInfo extends Message<DetailModuleExtraInfo, DetailModuleExtraInfo.Builder> {
    public static final ProtoAdapter<DetailModuleExtraInfo> ADAPTER = new ProtoAdapter_DetailModuleExtraInfo();
    /**
     * No code here applies this default; a message built without module_type keeps null there and
     * writes no tag 2.
     */
    public static final DetailModuleType DEFAULT_MODULE_TYPE = DetailModuleType.DETAIL_MODULE_TYPE_UNSPECIFIED;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.ModuleDriftInfo#ADAPTER")
    public final ModuleDriftInfo drift_info;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.DetailModuleType#ADAPTER")
    public final DetailModuleType module_type;

    public DetailModuleExtraInfo(ModuleDriftInfo moduleDriftInfo, DetailModuleType detailModuleType) {
        this(moduleDriftInfo, detailModuleType, ByteString.EMPTY);
    }

    /**
     * byteString holds the fields this schema does not know, so they survive a decode and
     * re-encode; the two-argument form passes ByteString.EMPTY.
     */
    public DetailModuleExtraInfo(ModuleDriftInfo moduleDriftInfo, DetailModuleType detailModuleType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.drift_info = moduleDriftInfo;
        this.module_type = detailModuleType;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.drift_info = this.drift_info;
        builder.module_type = this.module_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailModuleExtraInfo)) {
            return false;
        }
        DetailModuleExtraInfo detailModuleExtraInfo = (DetailModuleExtraInfo) obj;
        // Unknown bytes take part, so messages with equal fields but different retained unknown
        // fields still compare unequal.
        if (!(unknownFields().equals(detailModuleExtraInfo.unknownFields()) && Internal.equals(this.drift_info, detailModuleExtraInfo.drift_info) && Internal.equals(this.module_type, detailModuleExtraInfo.module_type))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // true hash of 0 is simply recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        i = (unknownFields().hashCode() * 37) + (this.drift_info != null ? this.drift_info.hashCode() : 0);
        if (this.module_type != null) {
            i2 = this.module_type.hashCode();
        }
        // Yields (U * 37 + D) * 37 + M for the hashes of the unknown bytes, drift_info and
        // module_type, with null counting as 0; U = 1, D = 2, M = 3 gives (37 + 2) * 37 + 3 =
        // 1446.
        i = (i * 37) + i2;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.drift_info != null) {
            stringBuilder.append(", drift_info=").append(this.drift_info);
        }
        if (this.module_type != null) {
            stringBuilder.append(", module_type=").append(this.module_type);
        }
        // Each present field adds a ", " prefix and replace(0, 2, ...) swaps the first one for the
        // class name; with both fields null the builder is empty, replace clamps its end to length
        // 0, and the text is DetailModuleExtraInfo{}.
        return stringBuilder.replace(0, 2, "DetailModuleExtraInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailModuleExtraInfo extends ProtoAdapter<DetailModuleExtraInfo> {
        ProtoAdapter_DetailModuleExtraInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailModuleExtraInfo.class);
        }

        @Override
        public int encodedSize(DetailModuleExtraInfo detailModuleExtraInfo) {
            return (detailModuleExtraInfo.drift_info != null ? ModuleDriftInfo.ADAPTER.encodedSizeWithTag(1, detailModuleExtraInfo.drift_info) : 0)
                    + (detailModuleExtraInfo.module_type != null ? DetailModuleType.ADAPTER.encodedSizeWithTag(2, detailModuleExtraInfo.module_type) : 0)
                    + detailModuleExtraInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, DetailModuleExtraInfo detailModuleExtraInfo) throws IOException {
            if (detailModuleExtraInfo.drift_info != null) {
                ModuleDriftInfo.ADAPTER.encodeWithTag(protoWriter, 1, detailModuleExtraInfo.drift_info);
            }
            if (detailModuleExtraInfo.module_type != null) {
                DetailModuleType.ADAPTER.encodeWithTag(protoWriter, 2, detailModuleExtraInfo.module_type);
            }
            protoWriter.writeBytes(detailModuleExtraInfo.unknownFields());
        }

        @Override
        public DetailModuleExtraInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A second tag 1 replaces the earlier value rather than merging with it.
                        builder.drift_info(ModuleDriftInfo.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        // If the number matches no constant, module_type keeps its previous value,
                        // which is null unless an earlier tag 2 set it.
                        try {
                            builder.module_type(DetailModuleType.ADAPTER.decode(protoReader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException enumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) enumConstantNotFoundException.value);
                        }
                        break;
                    default:
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // Other tags are read with the raw adapter for their wire encoding and
                        // kept, so encode writes them back out.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            // Must pair with the beginMessage token to close this message's scope.
            protoReader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailModuleExtraInfo redact(DetailModuleExtraInfo detailModuleExtraInfo) {
            // Works on a copy: drift_info is redacted by its own adapter, module_type is kept, and
            // all unknown fields are dropped.
            Builder builder = detailModuleExtraInfo.newBuilder();
            if (builder.drift_info != null) {
                builder.drift_info = ModuleDriftInfo.ADAPTER.redact(builder.drift_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DetailModuleExtraInfo, Builder> {
        public ModuleDriftInfo drift_info;
        public DetailModuleType module_type;

        public Builder drift_info(ModuleDriftInfo moduleDriftInfo) {
            this.drift_info = moduleDriftInfo;
            return this;
        }

        public Builder module_type(DetailModuleType detailModuleType) {
            this.module_type = detailModuleType;
            return this;
        }

        @Override
        public DetailModuleExtraInfo build() {
            // Unset fields stay null; the builder's collected unknown fields become the message's
            // byte string.
            return new DetailModuleExtraInfo(this.drift_info, this.module_type, super.buildUnknownFields());
        }
    }
}
