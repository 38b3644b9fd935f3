/*
 * Defines an immutable Wire protobuf message describing a download: a type, a URL, package and app
 * details, a version code, a channel id, two boolean flags and a nested AdDownloadReminder.
 * Instances come from the Builder or the constructors, and newBuilder copies an instance back into
 * a Builder for edits. The nested adapter turns instances into protobuf bytes and back.
 * encodedSize and encode walk the same non-null fields in tag order, decode fills a Builder tag by
 * tag, and redact strips unknown bytes here and in the reminder. Tags the code does not model are
 * kept as unknown fields so they survive a decode and re-encode.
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

public final class AdDownloadAction extends Message<AdDownloadAction, AdDownloadAction.Builder> {
    /**
     * Single shared codec; every instance hands it to the superclass, and WireField annotations
     * name adapters in this Class#ADAPTER form, as tag 10 below does for the reminder.
     */
    public static final ProtoAdapter<AdDownloadAction> ADAPTER = new ProtoAdapter_AdDownloadAction();

    /**
     * Protobuf default for every field except reminder; the constructors do not apply these, so a
     * field left null stays null.
     */
    public static final AdDownloadType DEFAULT_DOWNLOAD_TYPE = AdDownloadType.AD_DOWNLOAD_TYPE_UNKNOWN;
    public static final String DEFAULT_DOWNLOAD_URL = "";
    public static final String DEFAULT_PACKAGE_NAME = "";
    public static final String DEFAULT_APP_ICON_URL = "";
    public static final String DEFAULT_APP_NAME = "";
    public static final Integer DEFAULT_VERSION_CODE = 0;
    public static final String DEFAULT_CHANNEL_ID = "";
    public static final Boolean DEFAULT_AUTO_DOWNLOAD = false;
    public static final Boolean DEFAULT_AUTO_INSTALL = false;
    private static final long serialVersionUID = 0;
    /**
     * The tag is the protobuf field number written on the wire, so changing one makes bytes
     * written under the old number decode into a different field or into unknown fields.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdDownloadType#ADAPTER")
    public final AdDownloadType download_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String download_url;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String package_name;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String app_icon_url;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String app_name;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer version_code;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String channel_id;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean auto_download;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean auto_install;
    @WireField(tag = 10, adapter = "com.tencent.qqlive.protocol.pb.AdDownloadReminder#ADAPTER")
    public final AdDownloadReminder reminder;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY, so encode writes only
     * the known fields.
     */
    public AdDownloadAction(AdDownloadType download_type, String download_url, String package_name, String app_icon_url, String app_name, Integer version_code, String channel_id, Boolean auto_download, Boolean auto_install, AdDownloadReminder reminder) {
        this(download_type, download_url, package_name, app_icon_url, app_name, version_code, channel_id, auto_download, auto_install, reminder, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, null included, and the adapter treats null as an absent
     * field; unknownFields holds raw bytes of unmodelled tags that encode writes back verbatim.
     */
    public AdDownloadAction(AdDownloadType download_type, String download_url, String package_name, String app_icon_url, String app_name, Integer version_code, String channel_id, Boolean auto_download, Boolean auto_install, AdDownloadReminder reminder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.download_type = download_type;
        this.download_url = download_url;
        this.package_name = package_name;
        this.app_icon_url = app_icon_url;
        this.app_name = app_name;
        this.version_code = version_code;
        this.channel_id = channel_id;
        this.auto_download = auto_download;
        this.auto_install = auto_install;
        this.reminder = reminder;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field reference into a fresh Builder; the reminder is shared rather than
        // cloned, which works because its fields are final, and addUnknownFields carries the raw
        // bytes over so a rebuilt message keeps them.
        Builder builder = new Builder();
        builder.download_type = this.download_type;
        builder.download_url = this.download_url;
        builder.package_name = this.package_name;
        builder.app_icon_url = this.app_icon_url;
        builder.app_name = this.app_name;
        builder.version_code = this.version_code;
        builder.channel_id = this.channel_id;
        builder.auto_download = this.auto_download;
        builder.auto_install = this.auto_install;
        builder.reminder = this.reminder;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdDownloadAction)) {
            return false;
        }
        AdDownloadAction o = (AdDownloadAction) other;
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unknown bytes are unequal; Internal.equals counts two nulls as equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.download_type, o.download_type) && Internal.equals(this.download_url, o.download_url) && Internal.equals(this.package_name, o.package_name) && Internal.equals(this.app_icon_url, o.app_icon_url) && Internal.equals(this.app_name, o.app_name) && Internal.equals(this.version_code, o.version_code) && Internal.equals(this.channel_id, o.channel_id) && Internal.equals(this.auto_download, o.auto_download) && Internal.equals(this.auto_install, o.auto_install) && Internal.equals(this.reminder, o.reminder)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // message whose hash truly is 0 is recomputed on each call, which gives the same answer
        // because no field can change.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Folds the unknown bytes and then each field in tag order as h = h * 37 + fieldHash, with
        // null counting as 0; the trailing * 37 makes room for reminder, added next, and the field
        // set matches equals so equal messages hash alike.
        int hashCode2 = ((((((((((((((((((unknownFields().hashCode() * 37) + (this.download_type != null ? this.download_type.hashCode() : 0)) * 37) + (this.download_url != null ? this.download_url.hashCode() : 0)) * 37) + (this.package_name != null ? this.package_name.hashCode() : 0)) * 37) + (this.app_icon_url != null ? this.app_icon_url.hashCode() : 0)) * 37) + (this.app_name != null ? this.app_name.hashCode() : 0)) * 37) + (this.version_code != null ? this.version_code.hashCode() : 0)) * 37) + (this.channel_id != null ? this.channel_id.hashCode() : 0)) * 37) + (this.auto_download != null ? this.auto_download.hashCode() : 0)) * 37) + (this.auto_install != null ? this.auto_install.hashCode() : 0)) * 37;
        if (this.reminder != null) {
            hashCode = this.reminder.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode2 + hashCode;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field appends a segment starting with ", "; null fields are left out
        // entirely.
        StringBuilder builder = new StringBuilder();
        if (this.download_type != null) {
            builder.append(", download_type=").append(this.download_type);
        }
        if (this.download_url != null) {
            builder.append(", download_url=").append(this.download_url);
        }
        if (this.package_name != null) {
            builder.append(", package_name=").append(this.package_name);
        }
        if (this.app_icon_url != null) {
            builder.append(", app_icon_url=").append(this.app_icon_url);
        }
        if (this.app_name != null) {
            builder.append(", app_name=").append(this.app_name);
        }
        if (this.version_code != null) {
            builder.append(", version_code=").append(this.version_code);
        }
        if (this.channel_id != null) {
            builder.append(", channel_id=").append(this.channel_id);
        }
        if (this.auto_download != null) {
            builder.append(", auto_download=").append(this.auto_download);
        }
        if (this.auto_install != null) {
            builder.append(", auto_install=").append(this.auto_install);
        }
        if (this.reminder != null) {
            builder.append(", reminder=").append(this.reminder);
        }
        // Replaces the first segment's leading ", " with the class name and brace; when every
        // field is null the builder is empty, replace clamps its end index to 0, and the result is
        // AdDownloadAction{}.
        return builder.replace(0, 2, "AdDownloadAction{").append('}').toString();
    }

    private static final class ProtoAdapter_AdDownloadAction extends ProtoAdapter<AdDownloadAction> {
        ProtoAdapter_AdDownloadAction() {
            // LENGTH_DELIMITED tells Wire this message is written as a length-prefixed byte run
            // wherever it is nested.
            super(FieldEncoding.LENGTH_DELIMITED, AdDownloadAction.class);
        }

        @Override
        public int encodedSize(AdDownloadAction value) {
            int i = 0;
            int i2 = 0;
            // Adds the tagged size of each non-null field, skipping nulls just as encode does; the
            // total must equal what encode writes, because Wire uses it as the length prefix when
            // this message is nested.
            int encodedSizeWithTag = (value.download_type != null ? AdDownloadType.ADAPTER.encodedSizeWithTag(1, value.download_type) : 0) + (value.download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.download_url) : 0) + (value.package_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.package_name) : 0) + (value.app_icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_icon_url) : 0) + (value.app_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_name) : 0) + (value.version_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.version_code) : 0) + (value.channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.channel_id) : 0) + (value.auto_download != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.auto_download) : 0);
            if (value.auto_install != null) {
                i2 = ProtoAdapter.BOOL.encodedSizeWithTag(9, value.auto_install);
            }
            encodedSizeWithTag += i2;
            if (value.reminder != null) {
                i = AdDownloadReminder.ADAPTER.encodedSizeWithTag(10, value.reminder);
            }
            // Unknown bytes count at their raw size since encode writes them unchanged.
            return encodedSizeWithTag + i + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdDownloadAction value) throws IOException {
            // Fields go out in ascending tag order, each only when non-null, so a null field is
            // absent from the output rather than written as its default.
            if (value.download_type != null) {
                AdDownloadType.ADAPTER.encodeWithTag(writer, 1, value.download_type);
            }
            if (value.download_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.download_url);
            }
            if (value.package_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.package_name);
            }
            if (value.app_icon_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_icon_url);
            }
            if (value.app_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_name);
            }
            if (value.version_code != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.version_code);
            }
            if (value.channel_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.channel_id);
            }
            if (value.auto_download != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.auto_download);
            }
            if (value.auto_install != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.auto_install);
            }
            if (value.reminder != null) {
                AdDownloadReminder.ADAPTER.encodeWithTag(writer, 10, value.reminder);
            }
            // Unknown bytes go last and unchanged, so tags this class did not recognise survive a
            // decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdDownloadAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage lets endMessage close exactly this message's bytes;
            // nextTag returns -1 when those bytes run out.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                // Every case calls a setter, so a tag seen twice overwrites the earlier value, and
                // for tag 10 the later reminder replaces the earlier one whole.
                switch (nextTag) {
                    case 1:
                        try {
                            builder.download_type(AdDownloadType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        builder.download_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.package_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.app_icon_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.app_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.version_code(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.channel_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.auto_download(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.auto_install(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 10:
                        builder.reminder(AdDownloadReminder.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw codec for its wire type and stored as
                        // an unknown field unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdDownloadAction redact(AdDownloadAction value) {
            // Redaction works on a copy: the nested reminder goes through its own adapter's redact
            // and unknown bytes are dropped, while the known fields here keep their values.
            Builder builder = value.newBuilder();
            if (builder.reminder != null) {
                builder.reminder = AdDownloadReminder.ADAPTER.redact(builder.reminder);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator filled by decode, newBuilder and callers; its fields are public and can
     * be set directly, as redact does, or through the setters, which accept null and return this
     * so calls chain.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdDownloadAction, Builder> {
        public String app_icon_url;
        public String app_name;
        public Boolean auto_download;
        public Boolean auto_install;
        public String channel_id;
        public AdDownloadType download_type;
        public String download_url;
        public String package_name;
        public AdDownloadReminder reminder;
        public Integer version_code;

        public Builder download_type(AdDownloadType download_type) {
            this.download_type = download_type;
            return this;
        }

        public Builder download_url(String download_url) {
            this.download_url = download_url;
            return this;
        }

        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        public Builder app_icon_url(String app_icon_url) {
            this.app_icon_url = app_icon_url;
            return this;
        }

        public Builder app_name(String app_name) {
            this.app_name = app_name;
            return this;
        }

        public Builder version_code(Integer version_code) {
            this.version_code = version_code;
            return this;
        }

        public Builder channel_id(String channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder auto_download(Boolean auto_download) {
            this.auto_download = auto_download;
            return this;
        }

        public Builder auto_install(Boolean auto_install) {
            this.auto_install = auto_install;
            return this;
        }

        public Builder reminder(AdDownloadReminder reminder) {
            this.reminder = reminder;
            return this;
        }

        @Override
        public AdDownloadAction build() {
            // Passes every field as it stands, nulls included, together with the unknown bytes
            // gathered through addUnknownField or addUnknownFields.
            return new AdDownloadAction(this.download_type, this.download_url, this.package_name, this.app_icon_url, this.app_name, this.version_code, this.channel_id, this.auto_download, this.auto_install, this.reminder, super.buildUnknownFields());
        }
    }
}
