/*
 * Immutable protobuf response holding two optional nested messages: a tab module list under tag 1
 * and extra data under tag 2, each serialized through that type's own ADAPTER. The nested adapter
 * writes only the non-null fields, in tag order, followed by the retained unknown bytes. Decode
 * fills a Builder field by field and keeps any unrecognized tag so it survives a re-encode.
 * Redaction recurses into both nested messages and drops unknown fields. A nested enum maps wire
 * integers 0 to 5 to named extra-info keys and back.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class NavOperateResponse extends Message<NavOperateResponse, NavOperateResponse.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<NavOperateResponse> ADAPTER = new ProtoAdapter_NavOperateResponse();
    /**
     * A null field means absent: it is skipped by encodedSize, encode, toString and hashCode.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_data;
    /**
     * Declared after extra_data here, but encode and toString both handle tag 1 first.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.TabModuleInfoList#ADAPTER")
    public final TabModuleInfoList tab_module_list;

    public static final class Builder extends Message.Builder<NavOperateResponse, Builder> {
        public ExtraData extra_data;
        public TabModuleInfoList tab_module_list;

        public Builder extra_data(ExtraData extraData) {
            this.extra_data = extraData;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public NavOperateResponse build() {
            // Constructor arguments run tab list first, then extra data, which is the reverse of
            // the field order in this builder.
            return new NavOperateResponse(this.tab_module_list, this.extra_data, buildUnknownFields());
        }

        public Builder tab_module_list(TabModuleInfoList tabModuleInfoList) {
            this.tab_module_list = tabModuleInfoList;
            return this;
        }
    }

    private static final class ProtoAdapter_NavOperateResponse extends ProtoAdapter<NavOperateResponse> {
        ProtoAdapter_NavOperateResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, NavOperateResponse.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(NavOperateResponse navOperateResponse) {
            int i;
            int i2 = 0;
            if (navOperateResponse.tab_module_list != null) {
                // A present field counts its tag, its length prefix and the nested body; an absent
                // one adds 0.
                i = TabModuleInfoList.ADAPTER.encodedSizeWithTag(1, navOperateResponse.tab_module_list);
            } else {
                i = 0;
            }
            if (navOperateResponse.extra_data != null) {
                i2 = ExtraData.ADAPTER.encodedSizeWithTag(2, navOperateResponse.extra_data);
            }
            // Must equal the byte count encode produces, because a parent message writes this size
            // as the length prefix.
            return i + i2 + navOperateResponse.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, NavOperateResponse navOperateResponse) throws IOException {
            if (navOperateResponse.tab_module_list != null) {
                TabModuleInfoList.ADAPTER.encodeWithTag(writer, 1, navOperateResponse.tab_module_list);
            }
            if (navOperateResponse.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 2, navOperateResponse.extra_data);
            }
            // Unknown bytes are written last, after both known fields.
            writer.writeBytes(navOperateResponse.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public NavOperateResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag 1 replaces the earlier value through the setter
                            // instead of merging the two messages.
                            builder.tab_module_list(TabModuleInfoList.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.extra_data(ExtraData.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Any tag other than 1 or 2 is read with the raw adapter for its wire
                            // type and kept for re-encoding.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // End of message: endMessage takes the token from beginMessage, and only then
                    // is the builder built.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public NavOperateResponse redact(NavOperateResponse navOperateResponse) {
            Builder newBuilder = navOperateResponse.newBuilder();
            if (newBuilder.tab_module_list != null) {
                // Each nested message is redacted through its own adapter so redaction applies
                // inside it too.
                newBuilder.tab_module_list = TabModuleInfoList.ADAPTER.redact(newBuilder.tab_module_list);
            }
            if (newBuilder.extra_data != null) {
                newBuilder.extra_data = ExtraData.ADAPTER.redact(newBuilder.extra_data);
            }
            // Unknown fields are dropped last, after the nested values have been replaced.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public NavOperateResponse(TabModuleInfoList tabModuleInfoList, ExtraData extraData) {
        this(tabModuleInfoList, extraData, ByteString.EMPTY);
    }

    public NavOperateResponse(TabModuleInfoList tabModuleInfoList, ExtraData extraData, ByteString byteString) {
        super(ADAPTER, byteString);
        // Stored as given with no copy; null is allowed and means the field is absent.
        this.tab_module_list = tabModuleInfoList;
        this.extra_data = extraData;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder shares the same nested instances with this message rather than copies.
        builder.tab_module_list = this.tab_module_list;
        builder.extra_data = this.extra_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object, com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NavOperateResponse)) {
            return false;
        }
        NavOperateResponse navOperateResponse = (NavOperateResponse) obj;
        // Internal.equals treats two nulls as equal and a null and a non-null as different.
        return unknownFields().equals(navOperateResponse.unknownFields()) && Internal.equals(this.tab_module_list, navOperateResponse.tab_module_list) && Internal.equals(this.extra_data, navOperateResponse.extra_data);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A cached value of 0 means not computed yet, so a real hash of 0 is worked out again on
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each field folds in as h*37 plus its hash, with null adding 0; e.g. unknown hash 1, list
        // hash 2 and extra hash 3 give (1*37+2)*37+3 = 1446.
        int hashCode2 = (unknownFields().hashCode() * 37) + (this.tab_module_list != null ? this.tab_module_list.hashCode() : 0);
        int i2 = (hashCode2 * 37) + (this.extra_data != null ? this.extra_data.hashCode() : 0);
        this.hashCode = i2;
        return i2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.tab_module_list != null) {
            sb.append(", tab_module_list=");
            sb.append(this.tab_module_list);
        }
        if (this.extra_data != null) {
            sb.append(", extra_data=");
            sb.append(this.extra_data);
        }
        // The first two characters ", " are replaced by the class prefix; with both fields null
        // the result is "NavOperateResponse{}".
        StringBuilder replace = sb.replace(0, 2, "NavOperateResponse{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Each constant carries the integer written on the wire; getValue returns it, and fromValue
     * maps it back.
     */
    public enum NavOperateExtraInfoKey implements WireEnum {
        NAV_OPERATE_EXTRA_INFO_KEY_UNSPECIFIED(0),
        NAV_OPERATE_EXTRA_INFO_KEY_PAGE_TITLE_DATA(1),
        NAV_OPERATE_EXTRA_INFO_KEY_PAGE_TITLE_UI(2),
        NAV_OPERATE_EXTRA_INFO_KEY_PAGE_REPORT_MAP(3),
        NAV_OPERATE_EXTRA_INFO_KEY_PAGE_APK_BANNER(4),
        NAV_USER_EXTRA_INFO_KEY_RIGHT_FIX_IMAGE_TAG_TEXT(5);
        
        /**
         * The adapter built by newEnumAdapter converts between constants and their integers when
         * these keys are encoded or decoded.
         */
        public static final ProtoAdapter<NavOperateExtraInfoKey> ADAPTER = ProtoAdapter.newEnumAdapter(NavOperateExtraInfoKey.class);
        private final int value;

        private NavOperateExtraInfoKey(int i) {
            this.value = i;
        }

        public static NavOperateExtraInfoKey fromValue(int i) {
            switch (i) {
                case 0:
                    return NAV_OPERATE_EXTRA_INFO_KEY_UNSPECIFIED;
                case 1:
                    return NAV_OPERATE_EXTRA_INFO_KEY_PAGE_TITLE_DATA;
                case 2:
                    return NAV_OPERATE_EXTRA_INFO_KEY_PAGE_TITLE_UI;
                case 3:
                    return NAV_OPERATE_EXTRA_INFO_KEY_PAGE_REPORT_MAP;
                case 4:
                    return NAV_OPERATE_EXTRA_INFO_KEY_PAGE_APK_BANNER;
                case 5:
                    return NAV_USER_EXTRA_INFO_KEY_RIGHT_FIX_IMAGE_TAG_TEXT;
                default:
                    // Numbers outside 0 to 5 return null, which Wire's enum adapter reports as an
                    // unknown constant during decode.
                    return null;
            }
        }

        @Override // com.squareup.wire.WireEnum
        public int getValue() {
            return this.value;
        }
    }
}
