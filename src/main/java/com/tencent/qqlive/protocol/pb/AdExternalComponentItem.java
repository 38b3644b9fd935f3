/*
 * Defines an immutable Wire protobuf message that holds a component type, a URL and a telephone
 * string, along with its Builder and its ProtoAdapter. The adapter's decode fills a Builder one
 * tag at a time and then calls build; newBuilder copies the values back out so a modified copy can
 * be made. Null fields are left out of encoding, size and toString. Unrecognised tags are kept as
 * unknown-field bytes so they are written back unchanged when the message is encoded again.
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

public final class AdExternalComponentItem extends Message<AdExternalComponentItem, AdExternalComponentItem.Builder> {
    /**
     * The constructor passes this adapter to Message, so it must be set up before any instance is
     * created.
     */
    public static final ProtoAdapter<AdExternalComponentItem> ADAPTER = new ProtoAdapter_AdExternalComponentItem();
    public static final AdComponentType DEFAULT_COMPONENT_TYPE = AdComponentType.AD_COMPONENT_TYPE_UNKNOWN;
    public static final String DEFAULT_TEL = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdComponentType#ADAPTER")
    public final AdComponentType component_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tel;
    /**
     * The url field is wire tag 2 and tel is tag 3, although tel is declared first.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;

    public static final class Builder extends Message.Builder<AdExternalComponentItem, Builder> {
        public AdComponentType component_type;
        public String tel;
        public String url;

        public Builder component_type(AdComponentType adComponentType) {
            this.component_type = adComponentType;
            return this;
        }

        public Builder url(String str) {
            this.url = str;
            return this;
        }

        public Builder tel(String str) {
            this.tel = str;
            return this;
        }

        @Override
        public AdExternalComponentItem build() {
            // The arguments follow the constructor's order (type, url, tel); swapping the last two
            // strings would silently exchange url and tel.
            return new AdExternalComponentItem(this.component_type, this.url, this.tel, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdExternalComponentItem extends ProtoAdapter<AdExternalComponentItem> {
        ProtoAdapter_AdExternalComponentItem() {
            super(FieldEncoding.LENGTH_DELIMITED, AdExternalComponentItem.class);
        }

        @Override
        public int encodedSize(AdExternalComponentItem adExternalComponentItem) {
            // The total must match exactly what encode writes: the tag and payload of each
            // non-null field, plus the raw unknown-field bytes.
            return (adExternalComponentItem.component_type != null ? AdComponentType.ADAPTER.encodedSizeWithTag(1, adExternalComponentItem.component_type) : 0) + ((adExternalComponentItem.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, adExternalComponentItem.url) : 0) + (adExternalComponentItem.tel != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, adExternalComponentItem.tel) : 0)) + adExternalComponentItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdExternalComponentItem adExternalComponentItem) throws IOException {
            if (adExternalComponentItem.component_type != null) {
                AdComponentType.ADAPTER.encodeWithTag(writer, 1, adExternalComponentItem.component_type);
            }
            if (adExternalComponentItem.url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, adExternalComponentItem.url);
            }
            if (adExternalComponentItem.tel != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, adExternalComponentItem.tel);
            }
            // Unknown fields are written last, byte for byte as they were captured.
            writer.writeBytes(adExternalComponentItem.unknownFields());
        }

        @Override
        public AdExternalComponentItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage below so the reader can
            // check that this nested message was fully consumed.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 means the end of this message's bytes has been reached.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        try {
                            builder.component_type(AdComponentType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        builder.url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.tel(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For any other tag, the wire type is peeked so the value can be read raw
                        // and kept under its original tag and encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdExternalComponentItem redact(AdExternalComponentItem adExternalComponentItem) {
            Builder newBuilder = adExternalComponentItem.newBuilder();
            // Only the unknown fields are removed here; all three known values carry over
            // unchanged.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AdExternalComponentItem(AdComponentType adComponentType, String str, String str2) {
        // ByteString.EMPTY stands for a message with no unknown fields.
        this(adComponentType, str, str2, ByteString.EMPTY);
    }

    public AdExternalComponentItem(AdComponentType adComponentType, String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.component_type = adComponentType;
        this.url = str;
        this.tel = str2;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.component_type = this.component_type;
        builder.url = this.url;
        builder.tel = this.tel;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdExternalComponentItem)) {
            return false;
        }
        AdExternalComponentItem adExternalComponentItem = (AdExternalComponentItem) obj;
        // Two messages are equal only if their unknown-field bytes match as well, so identical
        // known values with different leftover tags compare unequal.
        if (unknownFields().equals(adExternalComponentItem.unknownFields()) && Internal.equals(this.component_type, adExternalComponentItem.component_type) && Internal.equals(this.url, adExternalComponentItem.url) && Internal.equals(this.tel, adExternalComponentItem.tel)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed yet, so a hash that truly works out to 0 is
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines as ((unknown*37 + type)*37 + url)*37 + tel, using 0 for each null field.
        i = (unknownFields().hashCode() * 37) + (this.component_type != null ? this.component_type.hashCode() : 0);
        i = (i * 37) + (this.url != null ? this.url.hashCode() : 0);
        i = (i * 37) + (this.tel != null ? this.tel.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.component_type != null) {
            stringBuilder.append(", component_type=").append(this.component_type);
        }
        if (this.url != null) {
            stringBuilder.append(", url=").append(this.url);
        }
        if (this.tel != null) {
            stringBuilder.append(", tel=").append(this.tel);
        }
        // Each part begins with ", ", so replacing the first two characters turns, for example, ",
        // url=x" into "AdExternalComponentItem{url=x}". When every field is null, the replace on
        // the empty builder just inserts the prefix, giving "AdExternalComponentItem{}".
        return stringBuilder.replace(0, 2, "AdExternalComponentItem{").append('}').toString();
    }
}
