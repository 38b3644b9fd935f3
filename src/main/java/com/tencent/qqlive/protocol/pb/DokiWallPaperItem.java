/*
 * Holds one wallpaper entry as an immutable Wire protobuf message: an image, two strings, a 64-bit
 * download count, and three further nested messages. It converts this entry to and from the wire
 * format. Decoding fills a Builder tag by tag and calls build. newBuilder copies an instance back
 * into a Builder so callers can change fields and build a new one. encodedSize and encode cover
 * tags 1 to 7 in the same order, skip null fields, and write unknown fields last, so unrecognised
 * tags survive a round trip. redact keeps the plain fields and recurses into the four nested
 * messages.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class DokiWallPaperItem extends Message<DokiWallPaperItem, DokiWallPaperItem.Builder> {
    /**
     * Shared codec instance; each constructor passes it to the Message superclass, which uses it
     * to encode the instance.
     */
    public static final ProtoAdapter<DokiWallPaperItem> ADAPTER = new ProtoAdapter_DokiWallPaperItem();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_WALLPAPER_ID = "";

    public static final String DEFAULT_WALLPAPER_DATA_KEY = "";

    public static final Long DEFAULT_DOWNLOAD_TIMES = 0L;

    /**
     * 壁纸配图
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.ImageInfo#ADAPTER")
    public final ImageInfo wallpaper_image_info;

    /**
     * 壁纸ID
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String wallpaper_id;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String wallpaper_data_key;

    /**
     * 此壁纸下载次数
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long download_times;

    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER")
    public final UserInfo user_info;

    /**
     * 壁纸分享信息
     */
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.ShareItem#ADAPTER")
    public final ShareItem share_item;

    /**
     * 动态壁纸资源参数
     */
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.DokiLiveWallPaperInfo#ADAPTER")
    public final DokiLiveWallPaperInfo live_wallpaper_info;

    /**
     * For callers with no unrecognised tags to keep; Builder.build and decode use the full
     * constructor with their collected unknown fields.
     */
    public DokiWallPaperItem(ImageInfo wallpaper_image_info, String wallpaper_id, String wallpaper_data_key, Long download_times, UserInfo user_info, ShareItem share_item, DokiLiveWallPaperInfo live_wallpaper_info) {
        this(wallpaper_image_info, wallpaper_id, wallpaper_data_key, download_times, user_info, share_item, live_wallpaper_info, ByteString.EMPTY);
    }

    /**
     * Fields are stored by reference without copying or validation; any of the seven may be null,
     * and null means the field is absent on the wire.
     */
    public DokiWallPaperItem(ImageInfo wallpaper_image_info, String wallpaper_id, String wallpaper_data_key, Long download_times, UserInfo user_info, ShareItem share_item, DokiLiveWallPaperInfo live_wallpaper_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.wallpaper_image_info = wallpaper_image_info;
        this.wallpaper_id = wallpaper_id;
        this.wallpaper_data_key = wallpaper_data_key;
        this.download_times = download_times;
        this.user_info = user_info;
        this.share_item = share_item;
        this.live_wallpaper_info = live_wallpaper_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.wallpaper_image_info = wallpaper_image_info;
        builder.wallpaper_id = wallpaper_id;
        builder.wallpaper_data_key = wallpaper_data_key;
        builder.download_times = download_times;
        builder.user_info = user_info;
        builder.share_item = share_item;
        builder.live_wallpaper_info = live_wallpaper_info;
        // Without this step, a copy made through the Builder would silently lose any tags this
        // class does not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DokiWallPaperItem)) return false;
        DokiWallPaperItem o = (DokiWallPaperItem) other;
        // Unknown fields are compared first, so entries that differ only in unrecognised tags are
        // unequal; each later comparison counts two nulls as equal and stops at the first
        // mismatch.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(wallpaper_image_info, o.wallpaper_image_info)
                && com.squareup.wire.internal.Internal.equals(wallpaper_id, o.wallpaper_id)
                && com.squareup.wire.internal.Internal.equals(wallpaper_data_key, o.wallpaper_data_key)
                && com.squareup.wire.internal.Internal.equals(download_times, o.download_times)
                && com.squareup.wire.internal.Internal.equals(user_info, o.user_info)
                && com.squareup.wire.internal.Internal.equals(share_item, o.share_item)
                && com.squareup.wire.internal.Internal.equals(live_wallpaper_info, o.live_wallpaper_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A cached value of 0 means not yet computed, so an entry whose hash really is 0 is
        // rehashed on every call; caching is valid only because all fields are final.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (wallpaper_image_info != null ? wallpaper_image_info.hashCode() : 0);
            result = result * 37 + (wallpaper_id != null ? wallpaper_id.hashCode() : 0);
            result = result * 37 + (wallpaper_data_key != null ? wallpaper_data_key.hashCode() : 0);
            // Long.hashCode folds the high and low 32 bits together, so download counts that
            // differ only above bit 31 can produce the same contribution.
            result = result * 37 + (download_times != null ? download_times.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (share_item != null ? share_item.hashCode() : 0);
            result = result * 37 + (live_wallpaper_info != null ? live_wallpaper_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (wallpaper_image_info != null) builder.append(", wallpaper_image_info=").append(wallpaper_image_info);
        if (wallpaper_id != null) builder.append(", wallpaper_id=").append(wallpaper_id);
        if (wallpaper_data_key != null) builder.append(", wallpaper_data_key=").append(wallpaper_data_key);
        if (download_times != null) builder.append(", download_times=").append(download_times);
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (share_item != null) builder.append(", share_item=").append(share_item);
        if (live_wallpaper_info != null) builder.append(", live_wallpaper_info=").append(live_wallpaper_info);
        // Each present field adds a leading ", ", and the replace turns the first one into the
        // class prefix; with only download_times 5 set, ", download_times=5" becomes
        // "DokiWallPaperItem{download_times=5}", and with nothing set the result is
        // "DokiWallPaperItem{}".
        return builder.replace(0, 2, "DokiWallPaperItem{").append('}').toString();
    }

    /**
     * Mutable, chainable builder; nothing is required, so build succeeds with every field null.
     */
    public static final class Builder extends Message.Builder<DokiWallPaperItem, Builder> {
        public ImageInfo wallpaper_image_info;

        public String wallpaper_id;

        public String wallpaper_data_key;

        public Long download_times;

        public UserInfo user_info;

        public ShareItem share_item;

        public DokiLiveWallPaperInfo live_wallpaper_info;

        public Builder() {
        }

        public Builder wallpaper_image_info(ImageInfo wallpaper_image_info) {
            this.wallpaper_image_info = wallpaper_image_info;
            return this;
        }

        public Builder wallpaper_id(String wallpaper_id) {
            this.wallpaper_id = wallpaper_id;
            return this;
        }

        public Builder wallpaper_data_key(String wallpaper_data_key) {
            this.wallpaper_data_key = wallpaper_data_key;
            return this;
        }

        public Builder download_times(Long download_times) {
            this.download_times = download_times;
            return this;
        }

        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder share_item(ShareItem share_item) {
            this.share_item = share_item;
            return this;
        }

        public Builder live_wallpaper_info(DokiLiveWallPaperInfo live_wallpaper_info) {
            this.live_wallpaper_info = live_wallpaper_info;
            return this;
        }

        @Override
        public DokiWallPaperItem build() {
            // buildUnknownFields returns what addUnknownField collected during decode, or what
            // newBuilder copied across.
            return new DokiWallPaperItem(wallpaper_image_info, wallpaper_id, wallpaper_data_key, download_times, user_info, share_item, live_wallpaper_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DokiWallPaperItem extends ProtoAdapter<DokiWallPaperItem> {
        ProtoAdapter_DokiWallPaperItem() {
            // LENGTH_DELIMITED because an embedded entry is written as a byte length followed by
            // its contents.
            super(FieldEncoding.LENGTH_DELIMITED, DokiWallPaperItem.class);
        }

        @Override
        public int encodedSize(DokiWallPaperItem value) {
            // Has to match encode exactly, field for field, because this number is written as the
            // length prefix when the entry is nested; a mismatch would corrupt the surrounding
            // message.
            return (value.wallpaper_image_info != null ? ImageInfo.ADAPTER.encodedSizeWithTag(1, value.wallpaper_image_info) : 0)
                    + (value.wallpaper_id != null ? STRING.encodedSizeWithTag(2, value.wallpaper_id) : 0)
                    + (value.wallpaper_data_key != null ? STRING.encodedSizeWithTag(3, value.wallpaper_data_key) : 0)
                    + (value.download_times != null ? INT64.encodedSizeWithTag(4, value.download_times) : 0)
                    + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(5, value.user_info) : 0)
                    + (value.share_item != null ? ShareItem.ADAPTER.encodedSizeWithTag(6, value.share_item) : 0)
                    + (value.live_wallpaper_info != null ? DokiLiveWallPaperInfo.ADAPTER.encodedSizeWithTag(7, value.live_wallpaper_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DokiWallPaperItem value) throws IOException {
            if (value.wallpaper_image_info != null) ImageInfo.ADAPTER.encodeWithTag(writer, 1, value.wallpaper_image_info);
            if (value.wallpaper_id != null) STRING.encodeWithTag(writer, 2, value.wallpaper_id);
            if (value.wallpaper_data_key != null) STRING.encodeWithTag(writer, 3, value.wallpaper_data_key);
            // INT64 uses a plain varint, so 300 takes one key byte plus two value bytes, three in
            // all, while any negative count always takes ten value bytes.
            if (value.download_times != null) INT64.encodeWithTag(writer, 4, value.download_times);
            if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 5, value.user_info);
            if (value.share_item != null) ShareItem.ADAPTER.encodeWithTag(writer, 6, value.share_item);
            if (value.live_wallpaper_info != null) DokiLiveWallPaperInfo.ADAPTER.encodeWithTag(writer, 7, value.live_wallpaper_info);
            // Unknown fields are copied verbatim after the known ones, already holding their own
            // tags and wire types.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DokiWallPaperItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Paired with endMessage below so that reading stops at this entry's own length when
            // it is nested inside another message.
            final long token = reader.beginMessage();
            // nextTag yields -1 once the message is exhausted; tags may arrive in any order, and a
            // repeated tag overwrites the earlier value through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.wallpaper_image_info(ImageInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.wallpaper_id(STRING.decode(reader)); break;
                    case 3: builder.wallpaper_data_key(STRING.decode(reader)); break;
                    case 4: builder.download_times(INT64.decode(reader)); break;
                    case 5: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
                    case 6: builder.share_item(ShareItem.ADAPTER.decode(reader)); break;
                    case 7: builder.live_wallpaper_info(DokiLiveWallPaperInfo.ADAPTER.decode(reader)); break;
                    default: {
                        final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The raw adapter for the peeked wire type consumes the value, so
                        // unrecognised tags stay in the builder instead of being lost or throwing
                        // the reader off.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            // Fields that never appeared stay null in the built entry.
            return builder.build();
        }

        @Override
        public DokiWallPaperItem redact(DokiWallPaperItem value) {
            // Starts from a full copy, then replaces only the four nested messages with their
            // redacted forms; wallpaper_id, wallpaper_data_key and download_times pass through
            // unchanged.
            Builder builder = value.newBuilder();
            if (builder.wallpaper_image_info != null) builder.wallpaper_image_info = ImageInfo.ADAPTER.redact(builder.wallpaper_image_info);
            if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
            if (builder.share_item != null) builder.share_item = ShareItem.ADAPTER.redact(builder.share_item);
            if (builder.live_wallpaper_info != null) builder.live_wallpaper_info = DokiLiveWallPaperInfo.ADAPTER.redact(builder.live_wallpaper_info);
            // Unknown fields are dropped because their contents cannot be redacted field by field.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
