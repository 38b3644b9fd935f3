/*
 * Holds one immutable record of eleven optional app-package fields, plus any fields it does not
 * recognize, and converts it to and from the protobuf wire format through the Wire library. The
 * nested Builder collects values and calls the full constructor. The adapter's decode reads tags
 * into a Builder, and its encode writes each non-null field in tag order and then the preserved
 * unknown bytes. A null field means absent: it is skipped when encoding, sizing, printing and
 * hashing. newBuilder copies a message back into a Builder, which is how a changed copy is made
 * and how redact drops unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

/**
 * 软件信息
 */
public final class AppInfo extends Message<AppInfo, AppInfo.Builder> {
    /**
     * The single adapter instance that the constructor hands to the base Message, which uses it to
     * serialize any AppInfo; it is created before any instance, so the constructor never receives
     * null here.
     */
    public static final ProtoAdapter<AppInfo> ADAPTER = new ProtoAdapter_AppInfo();

    public static final String DEFAULT_ICON_URL = "";
    public static final String DEFAULT_CHANNEL_ID = "";
    public static final String DEFAULT_APP_NAME = "";
    public static final String DEFAULT_PACKAGE_NAME = "";
    public static final String DEFAULT_OPEN_URL = "";
    public static final Integer DEFAULT_VERSION_CODE = 0;
    public static final String DEFAULT_APK_SIZE = "";
    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_EXT_INFO = "";
    public static final String DEFAULT_GAME_APP_ID = "";
    public static final String DEFAULT_DOWNLOAD_URL = "";

    /**
     * 下载地址
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String download_url;

    /**
     * 包名
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String package_name;

    /**
     * 软件名称
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String app_name;

    /**
     * 图标URL
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String icon_url;

    /**
     * 打开URL
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String open_url;

    /**
     * 版本号
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer version_code;

    /**
     * 渠道ID
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String channel_id;

    /**
     * 安装包大小
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String apk_size;

    /**
     * 包MD5
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String md5;

    /**
     * 扩展信息
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ext_info;

    /**
     * 游戏APP应用ID
     */
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String game_app_id;

    private static final long serialVersionUID = 0L;

    /**
     * Convenience form for values built in code; it records no unknown fields by passing
     * ByteString.EMPTY.
     */
    public AppInfo(String download_url, String package_name, String app_name, String icon_url, String open_url, Integer version_code, String channel_id, String apk_size, String md5, String ext_info, String game_app_id) {
        this(download_url, package_name, app_name, icon_url, open_url, version_code, channel_id, apk_size, md5, ext_info, game_app_id, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no checks, so any field may be null; the unknown-field
     * bytes are kept by the base class and written back out by encode.
     */
    public AppInfo(String download_url, String package_name, String app_name, String icon_url, String open_url, Integer version_code, String channel_id, String apk_size, String md5, String ext_info, String game_app_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.download_url = download_url;
        this.package_name = package_name;
        this.app_name = app_name;
        this.icon_url = icon_url;
        this.open_url = open_url;
        this.version_code = version_code;
        this.channel_id = channel_id;
        this.apk_size = apk_size;
        this.md5 = md5;
        this.ext_info = ext_info;
        this.game_app_id = game_app_id;
    }

    /**
     * Copies all eleven fields and the unknown fields into a fresh Builder, so building it
     * unchanged gives a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.download_url = download_url;
        builder.package_name = package_name;
        builder.app_name = app_name;
        builder.icon_url = icon_url;
        builder.open_url = open_url;
        builder.version_code = version_code;
        builder.channel_id = channel_id;
        builder.apk_size = apk_size;
        builder.md5 = md5;
        builder.ext_info = ext_info;
        builder.game_app_id = game_app_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields are compared first, so two messages with the same known fields but different
     * unrecognized tags are unequal; the field comparisons treat two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppInfo)) return false;
        AppInfo o = (AppInfo) other;
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(download_url, o.download_url)
                && com.squareup.wire.internal.Internal.equals(package_name, o.package_name)
                && com.squareup.wire.internal.Internal.equals(app_name, o.app_name)
                && com.squareup.wire.internal.Internal.equals(icon_url, o.icon_url)
                && com.squareup.wire.internal.Internal.equals(open_url, o.open_url)
                && com.squareup.wire.internal.Internal.equals(version_code, o.version_code)
                && com.squareup.wire.internal.Internal.equals(channel_id, o.channel_id)
                && com.squareup.wire.internal.Internal.equals(apk_size, o.apk_size)
                && com.squareup.wire.internal.Internal.equals(md5, o.md5)
                && com.squareup.wire.internal.Internal.equals(ext_info, o.ext_info)
                && com.squareup.wire.internal.Internal.equals(game_app_id, o.game_app_id);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
     * message whose hash really is 0 is simply recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null adding 0; for
            // example, if the unknown-field hash is u and download_url is "a" (hash 97), the
            // result is 37u+97 after this line, and each later null field only multiplies it by
            // 37.
            result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
            result = result * 37 + (package_name != null ? package_name.hashCode() : 0);
            result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
            result = result * 37 + (icon_url != null ? icon_url.hashCode() : 0);
            result = result * 37 + (open_url != null ? open_url.hashCode() : 0);
            result = result * 37 + (version_code != null ? version_code.hashCode() : 0);
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (apk_size != null ? apk_size.hashCode() : 0);
            result = result * 37 + (md5 != null ? md5.hashCode() : 0);
            result = result * 37 + (ext_info != null ? ext_info.hashCode() : 0);
            result = result * 37 + (game_app_id != null ? game_app_id.hashCode() : 0);
            // A race between threads can only store the same value twice, because every input is
            // final.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field is appended with a leading ", " that the replace below overwrites
        // with the prefix; for example, app_name "x" and version_code 3 give ", app_name=x,
        // version_code=3" and then "AppInfo{app_name=x, version_code=3}".
        StringBuilder builder = new StringBuilder();
        if (download_url != null) builder.append(", download_url=").append(download_url);
        if (package_name != null) builder.append(", package_name=").append(package_name);
        if (app_name != null) builder.append(", app_name=").append(app_name);
        if (icon_url != null) builder.append(", icon_url=").append(icon_url);
        if (open_url != null) builder.append(", open_url=").append(open_url);
        if (version_code != null) builder.append(", version_code=").append(version_code);
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (apk_size != null) builder.append(", apk_size=").append(apk_size);
        if (md5 != null) builder.append(", md5=").append(md5);
        if (ext_info != null) builder.append(", ext_info=").append(ext_info);
        if (game_app_id != null) builder.append(", game_app_id=").append(game_app_id);
        // With every field null the buffer is empty; replace clamps its end index to the length 0
        // and yields "AppInfo{}".
        return builder.replace(0, 2, "AppInfo{").append('}').toString();
    }

    /**
     * Mutable collector with public fields and chained setters; each build call makes a new
     * AppInfo from the values held at that moment, so one Builder can produce several messages.
     */
    public static final class Builder extends Message.Builder<AppInfo, Builder> {

        /**
         * 下载地址
         */
        public String download_url;

        /**
         * 包名
         */
        public String package_name;

        /**
         * 软件名称
         */
        public String app_name;

        /**
         * 图标URL
         */
        public String icon_url;

        /**
         * 打开URL
         */
        public String open_url;

        /**
         * 版本号
         */
        public Integer version_code;

        /**
         * 渠道ID
         */
        public String channel_id;

        /**
         * 安装包大小
         */
        public String apk_size;

        /**
         * 包MD5
         */
        public String md5;

        /**
         * 扩展信息
         */
        public String ext_info;

        /**
         * 游戏APP应用ID
         */
        public String game_app_id;

        /**
         * Every field starts null, meaning absent.
         */
        public Builder() {
        }

        /**
         * 下载地址
         */
        public Builder download_url(String download_url) {
            // decode calls this setter for tag 1, as it does the matching setter for each other
            // tag; if a tag repeats in the input, the later value overwrites the earlier one.
            this.download_url = download_url;
            return this;
        }

        /**
         * 包名
         */
        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        /**
         * 软件名称
         */
        public Builder app_name(String app_name) {
            this.app_name = app_name;
            return this;
        }

        /**
         * 图标URL
         */
        public Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        /**
         * 打开URL
         */
        public Builder open_url(String open_url) {
            this.open_url = open_url;
            return this;
        }

        /**
         * 版本号
         */
        public Builder version_code(Integer version_code) {
            // Passing null clears the field, so encode leaves tag 6 out entirely instead of
            // writing 0.
            this.version_code = version_code;
            return this;
        }

        /**
         * 渠道ID
         */
        public Builder channel_id(String channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        /**
         * 安装包大小
         */
        public Builder apk_size(String apk_size) {
            this.apk_size = apk_size;
            return this;
        }

        /**
         * 包MD5
         */
        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        /**
         * 扩展信息
         */
        public Builder ext_info(String ext_info) {
            this.ext_info = ext_info;
            return this;
        }

        /**
         * 游戏APP应用ID
         */
        public Builder game_app_id(String game_app_id) {
            this.game_app_id = game_app_id;
            return this;
        }

        /**
         * No field is required, so this never fails for missing values; buildUnknownFields passes
         * on the bytes gathered by addUnknownField or addUnknownFields.
         */
        @Override
        public AppInfo build() {
            return new AppInfo(download_url, package_name, app_name,
                    icon_url, open_url, version_code, channel_id, apk_size,
                    md5, ext_info, game_app_id, super.buildUnknownFields());
        }
    }

    /**
     * Reads and writes the message body; the LENGTH_DELIMITED encoding means that, when nested
     * inside another message, the body is written after a length prefix.
     */
    private static final class ProtoAdapter_AppInfo extends ProtoAdapter<AppInfo> {
        ProtoAdapter_AppInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, AppInfo.class);
        }

        /**
         * Must equal the byte count encode writes, because writers rely on it for length prefixes;
         * each present string costs its tag, a length varint and its UTF-8 bytes, so download_url
         * "ab" adds 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int encodedSize(AppInfo value) {
            return (value.download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.download_url) : 0)
                    + (value.package_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.package_name) : 0)
                    + (value.app_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_name) : 0)
                    + (value.icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon_url) : 0)
                    + (value.open_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.open_url) : 0)
                    + (value.version_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.version_code) : 0)
                    + (value.channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.channel_id) : 0)
                    + (value.apk_size != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.apk_size) : 0)
                    + (value.md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.md5) : 0)
                    + (value.ext_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.ext_info) : 0)
                    + (value.game_app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.game_app_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppInfo value) throws IOException {
            // Fields go out in ascending tag order, and nulls are skipped so that absent fields
            // cost no bytes.
            if (value.download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.download_url);
            if (value.package_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_name);
            if (value.app_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_name);
            if (value.icon_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon_url);
            if (value.open_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.open_url);
            if (value.version_code != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.version_code);
            if (value.channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.channel_id);
            if (value.apk_size != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.apk_size);
            if (value.md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.md5);
            if (value.ext_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ext_info);
            if (value.game_app_id != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.game_app_id);
            // Unrecognized fields are written raw after all known ones, so a round trip keeps
            // their bytes even though their position may move.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage below so that the reader leaves
            // this message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.download_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.package_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.app_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.icon_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.open_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        // Reads a varint into a signed 32-bit value; a negative number was written
                        // in its ten-byte form.
                        builder.version_code(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.channel_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.apk_size(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.md5(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.ext_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.game_app_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Any tag other than 1 to 11 is read by the generic adapter for its wire type
                    // and kept, so encoding it again does not lose the data.
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // If this call is skipped, the reader's limits stay set to the nested message and
            // later reads of an enclosing message fail.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is marked for redaction, so every known field survives and only the
         * unknown fields are removed.
         */
        @Override
        public AppInfo redact(AppInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
