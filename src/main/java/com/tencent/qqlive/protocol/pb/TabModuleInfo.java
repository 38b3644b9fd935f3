/*
 * Holds one protobuf message with eight optional fields (an int32 mod_type, six strings and a
 * nested ExtraData), using Wire's Message and Builder pattern. Decoding reads tags in any order
 * into a Builder and then calls build. Encoding writes only the non-null fields in tag order 1 to
 * 8, then the unknown fields kept from decoding. The message fields are final, so changes go
 * through newBuilder, the setters and build. The size calculation, encoder, equals, hashCode and
 * toString all treat a null field as absent.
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

public final class TabModuleInfo extends Message<TabModuleInfo, TabModuleInfo.Builder> {
    public static final ProtoAdapter<TabModuleInfo> ADAPTER = new ProtoAdapter_TabModuleInfo();
    /**
     * The constructors and decode never substitute these DEFAULT_ values. An absent field stays
     * null in the message instead of becoming 0 or an empty string.
     */
    public static final Integer DEFAULT_MOD_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_TAB_ID = "";
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_DATA_TYPE = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_ICON_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared in a different order from their tags. The tag in each annotation,
     * not the declaration order, fixes the wire layout, from mod_type at 1 to extra_data at 8.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER", tag = 8)
    public final ExtraData extra_data;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String icon_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer mod_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String subtitle;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String tab_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String data_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String data_type;

    public TabModuleInfo(Integer mod_type, String tab_id, String data_key, String data_type, String title, String subtitle, String icon_url, ExtraData extra_data) {
        // Messages created directly carry no unknown fields. Only Builder.build supplies collected
        // unknown bytes through the nine-argument form.
        this(mod_type, tab_id, data_key, data_type, title, subtitle, icon_url, extra_data, ByteString.EMPTY);
    }

    public TabModuleInfo(Integer mod_type, String tab_id, String data_key, String data_type, String title, String subtitle, String icon_url, ExtraData extra_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mod_type = mod_type;
        this.tab_id = tab_id;
        this.data_key = data_key;
        this.data_type = data_type;
        this.title = title;
        this.subtitle = subtitle;
        this.icon_url = icon_url;
        this.extra_data = extra_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mod_type = this.mod_type;
        builder.tab_id = this.tab_id;
        builder.data_key = this.data_key;
        builder.data_type = this.data_type;
        builder.title = this.title;
        builder.subtitle = this.subtitle;
        builder.icon_url = this.icon_url;
        builder.extra_data = this.extra_data;
        // All eight fields and the unknown fields move into a fresh Builder, so edits start from
        // this message's full state, including bytes from unrecognised tags.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof TabModuleInfo)) {
            return false;
        }
        TabModuleInfo that2 = (TabModuleInfo) that;
        // Unknown fields count toward equality alongside all eight fields. Two messages that
        // differ only in unrecognised bytes are not equal.
        if (unknownFields().equals(that2.unknownFields()) && Internal.equals(this.mod_type, that2.mod_type) && Internal.equals(this.tab_id, that2.tab_id) && Internal.equals(this.data_key, that2.data_key) && Internal.equals(this.data_type, that2.data_type) && Internal.equals(this.title, that2.title) && Internal.equals(this.subtitle, that2.subtitle) && Internal.equals(this.icon_url, that2.icon_url) && Internal.equals(this.extra_data, that2.extra_data)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // i holds extra_data's hash and stays 0 when extra_data is null.
        int i = 0;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int i2 = unknownFields().hashCode() * 37;
        if (this.mod_type != null) {
            hashCode = this.mod_type.hashCode();
        } else {
            hashCode = 0;
        }
        // Each field folds in as running = (running + fieldHash) * 37, in constructor order, with
        // a null field adding 0. For example, if only mod_type = 1 is set and u is the
        // unknown-field hash, the result is (u*37 + 1) * 37^7. This wraps on int overflow.
        i2 = (i2 + hashCode) * 37;
        if (this.tab_id != null) {
            hashCode = this.tab_id.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.data_key != null) {
            hashCode = this.data_key.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.data_type != null) {
            hashCode = this.data_type.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.title != null) {
            hashCode = this.title.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.subtitle != null) {
            hashCode = this.subtitle.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.icon_url != null) {
            hashCode = this.icon_url.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.extra_data != null) {
            i = this.extra_data.hashCode();
        }
        // extra_data is added last, with no multiply after it.
        result = i2 + i;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.mod_type != null) {
            builder.append(", mod_type=").append(this.mod_type);
        }
        if (this.tab_id != null) {
            builder.append(", tab_id=").append(this.tab_id);
        }
        if (this.data_key != null) {
            builder.append(", data_key=").append(this.data_key);
        }
        if (this.data_type != null) {
            builder.append(", data_type=").append(this.data_type);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (this.subtitle != null) {
            builder.append(", subtitle=").append(this.subtitle);
        }
        if (this.icon_url != null) {
            builder.append(", icon_url=").append(this.icon_url);
        }
        if (this.extra_data != null) {
            builder.append(", extra_data=").append(this.extra_data);
        }
        // Each present field adds a leading ", ", and replace(0, 2, ...) turns the first one into
        // the prefix. For example, only title = "A" prints "TabModuleInfo{title=A}", and a message
        // with every field null prints "TabModuleInfo{}".
        return builder.replace(0, 2, "TabModuleInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_TabModuleInfo extends ProtoAdapter<TabModuleInfo> {
        ProtoAdapter_TabModuleInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, TabModuleInfo.class);
        }

        @Override
        public int encodedSize(TabModuleInfo value) {
            // This must equal the bytes encode produces. It uses the same null checks and tags,
            // and counts the unknown-field bytes written at the end.
            return (value.mod_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.mod_type) : 0)
                    + (value.tab_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.tab_id) : 0)
                    + (value.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.data_key) : 0)
                    + (value.data_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.data_type) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.title) : 0)
                    + (value.subtitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.subtitle) : 0)
                    + (value.icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.icon_url) : 0)
                    + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(8, value.extra_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TabModuleInfo value) throws IOException {
            // Fields are written in ascending tag order no matter how they are declared. A null
            // field writes nothing, so it decodes back as null.
            if (value.mod_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mod_type);
            }
            if (value.tab_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tab_id);
            }
            if (value.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.data_key);
            }
            if (value.data_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_type);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title);
            }
            if (value.subtitle != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.subtitle);
            }
            if (value.icon_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.icon_url);
            }
            if (value.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 8, value.extra_data);
            }
            // Unknown fields come last, so bytes from unrecognised tags survive a
            // decode-then-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TabModuleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage after the loop. nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins. For tag 8, a second ExtraData replaces the first and nothing
                        // merges the two.
                        builder.mod_type(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 2:
                        builder.tab_id(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 3:
                        builder.data_key(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 4:
                        builder.data_type(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 5:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 6:
                        builder.subtitle(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 7:
                        builder.icon_url(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 8:
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        continue;
                    default:
                        // Any other tag is read raw, according to its wire encoding, and kept on
                        // the builder instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        continue;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public TabModuleInfo redact(TabModuleInfo value) {
            // Only extra_data is redacted, through ExtraData's own adapter. mod_type and the six
            // strings are carried over unchanged, and unknown fields are cleared from the copy.
            Builder builder = value.newBuilder();
            if (builder.extra_data != null) {
                builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Every field starts null. The setters assign without validation and return this for chaining,
     * so build accepts any mix of set and unset fields.
     */
    public static final class Builder extends Message.Builder<TabModuleInfo, Builder> {
        public String data_key;
        public String data_type;
        public ExtraData extra_data;
        public String icon_url;
        public Integer mod_type;
        public String subtitle;
        public String tab_id;
        public String title;

        public Builder mod_type(Integer mod_type) {
            this.mod_type = mod_type;
            return this;
        }

        public Builder tab_id(String tab_id) {
            this.tab_id = tab_id;
            return this;
        }

        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }

        public Builder data_type(String data_type) {
            this.data_type = data_type;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        public Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        @Override
        public TabModuleInfo build() {
            // super.buildUnknownFields() supplies the unknown fields gathered through
            // addUnknownField or addUnknownFields.
            return new TabModuleInfo(this.mod_type, this.tab_id, this.data_key, this.data_type, this.title, this.subtitle, this.icon_url, this.extra_data, super.buildUnknownFields());
        }
    }
}
