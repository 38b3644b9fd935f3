/*
 * Holds one share entry as an immutable protobuf message and converts it to and from the wire
 * format. Each field has an optional value (null when absent), plus a repeated list of pictures
 * and any bytes whose tags were not recognised. A Builder gathers values and build() passes them
 * to the full constructor. The nested adapter is the single codec: encodedSize and encode walk the
 * fields in tag order, and decode fills a fresh Builder tag by tag before building. newBuilder
 * copies a message back into a Builder, so edits work as copy, change and rebuild.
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

/**
 * Instances never change after construction, which is why hashCode can cache its result in the
 * inherited hashCode field.
 */
public final class ShareItem extends Message<ShareItem, ShareItem.Builder> {
    /**
     * Shared codec for every ShareItem; the constructor hands it to the superclass, and nested
     * messages elsewhere refer to it by name in their own field annotations.
     */
    public static final ProtoAdapter<ShareItem> ADAPTER = new ProtoAdapter_ShareItem();
    public static final Float DEFAULT_ASPECT_RATIO = Float.valueOf(0.0f);
    public static final String DEFAULT_CAPTION_KEY = "";
    public static final String DEFAULT_KNOWLEDGE_KEY = "";
    public static final String DEFAULT_SHARE_CONTENT = "";
    public static final String DEFAULT_SHARE_CONTENT_TAIL = "";
    public static final String DEFAULT_SHARE_DATA_KEY = "";
    public static final ShareIconType DEFAULT_SHARE_ICON_TYPE = ShareIconType.SHARE_ICON_TYPE_UNSPECIFIED;
    public static final String DEFAULT_SHARE_IMG_URL = "";
    public static final String DEFAULT_SHARE_SINGLE_TITLE = "";
    public static final ShareStyle DEFAULT_SHARE_STYLE = ShareStyle.SHARE_STYLE_UNSPECIFIED;
    public static final String DEFAULT_SHARE_SUBTITLE = "";
    public static final String DEFAULT_SHARE_TITLE = "";
    public static final String DEFAULT_SHARE_URL = "";
    public static final Integer DEFAULT_ENTRANCE_MASK = 0;
    public static final Long DEFAULT_TOTAL_TIME = 0L;
    private static final long serialVersionUID = 0;
    /**
     * The tag and adapter in each annotation must agree with the tag used for that field in
     * encodedSize, encode and decode below. Changing a field's tag means changing all four places,
     * or old and new data will stop round-tripping.
     */
    @WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float aspect_ratio;
    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String caption_key;
    @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer entrance_mask;
    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String knowledge_key;
    @WireField(tag = 11, adapter = "com.tencent.qqlive.protocol.pb.MiniProgramInfo#ADAPTER")
    public final MiniProgramInfo mini_program_info;
    @WireField(tag = 17, adapter = "com.tencent.qqlive.protocol.pb.PublisherInfo#ADAPTER")
    public final PublisherInfo publisher_info;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_content;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_content_tail;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_data_key;
    @WireField(tag = 13, adapter = "com.tencent.qqlive.protocol.pb.ShareIconType#ADAPTER")
    public final ShareIconType share_icon_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_img_url;
    /**
     * Stays non-null and immutable on every built instance, because the constructor always stores
     * an immutable copy. An absent field is an empty list rather than null.
     */
    @WireField(tag = 10, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.PicData#ADAPTER")
    public final List<PicData> share_pics;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_single_title;
    @WireField(tag = 9, adapter = "com.tencent.qqlive.protocol.pb.ShareStyle#ADAPTER")
    public final ShareStyle share_style;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_subtitle;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_title;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_url;
    @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long total_time;

    /**
     * Mutable staging object; every scalar field starts as null, meaning "not present", and stays
     * null unless a setter or decode assigns it. Setters return this, so calls can be chained
     * before build().
     */
    public static final class Builder extends Message.Builder<ShareItem, Builder> {
        public Float aspect_ratio;
        public String caption_key;
        public Integer entrance_mask;
        public String knowledge_key;
        public MiniProgramInfo mini_program_info;
        public PublisherInfo publisher_info;
        public String share_content;
        public String share_content_tail;
        public String share_data_key;
        public ShareIconType share_icon_type;
        public String share_img_url;
        public String share_single_title;
        public ShareStyle share_style;
        public String share_subtitle;
        public String share_title;
        public String share_url;
        public Long total_time;
        /**
         * Starts as an empty mutable list, so decode can append one picture per tag-10 record
         * without creating the list first.
         */
        public List<PicData> share_pics = Internal.newMutableList();

        public Builder share_url(String str) {
            this.share_url = str;
            return this;
        }

        public Builder share_title(String str) {
            this.share_title = str;
            return this;
        }

        public Builder share_subtitle(String str) {
            this.share_subtitle = str;
            return this;
        }

        public Builder share_img_url(String str) {
            this.share_img_url = str;
            return this;
        }

        public Builder share_data_key(String str) {
            this.share_data_key = str;
            return this;
        }

        public Builder share_single_title(String str) {
            this.share_single_title = str;
            return this;
        }

        public Builder share_content(String str) {
            this.share_content = str;
            return this;
        }

        public Builder share_content_tail(String str) {
            this.share_content_tail = str;
            return this;
        }

        public Builder share_style(ShareStyle shareStyle) {
            this.share_style = shareStyle;
            return this;
        }

        /**
         * Checks the given list for null elements, then keeps the caller's list itself rather than
         * a copy. Changes the caller makes to it before build() therefore show up in the built
         * message.
         */
        public Builder share_pics(List<PicData> list) {
            Internal.checkElementsNotNull(list);
            this.share_pics = list;
            return this;
        }

        public Builder mini_program_info(MiniProgramInfo miniProgramInfo) {
            this.mini_program_info = miniProgramInfo;
            return this;
        }

        public Builder caption_key(String str) {
            this.caption_key = str;
            return this;
        }

        public Builder share_icon_type(ShareIconType shareIconType) {
            this.share_icon_type = shareIconType;
            return this;
        }

        public Builder knowledge_key(String str) {
            this.knowledge_key = str;
            return this;
        }

        public Builder total_time(Long l) {
            this.total_time = l;
            return this;
        }

        public Builder entrance_mask(Integer num) {
            this.entrance_mask = num;
            return this;
        }

        public Builder publisher_info(PublisherInfo publisherInfo) {
            this.publisher_info = publisherInfo;
            return this;
        }

        public Builder aspect_ratio(Float f) {
            this.aspect_ratio = f;
            return this;
        }

        @Override
        public ShareItem build() {
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order exactly; swapping two String arguments would compile but silently
            // mix up fields. buildUnknownFields carries along the unrecognised records gathered by
            // addUnknownField during decode.
            return new ShareItem(this.share_url, this.share_title, this.share_subtitle, this.share_img_url, this.share_data_key, this.share_single_title, this.share_content, this.share_content_tail, this.share_style, this.share_pics, this.mini_program_info, this.caption_key, this.share_icon_type, this.knowledge_key, this.total_time, this.entrance_mask, this.publisher_info, this.aspect_ratio, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED tells the wire layer that a ShareItem nested inside another message is
     * written as a length prefix followed by its bytes.
     */
    private static final class ProtoAdapter_ShareItem extends ProtoAdapter<ShareItem> {
        ProtoAdapter_ShareItem() {
            super(FieldEncoding.LENGTH_DELIMITED, ShareItem.class);
        }

        @Override
        public int encodedSize(ShareItem shareItem) {
            // Holds only the size of the aspect_ratio field, which is added separately from the
            // long sum below; it stays 0 when that field is null.
            int i = 0;
            // Every optional field adds its tag-plus-value size only when non-null, so absent
            // fields cost nothing. For example, share_url "ab" adds 4 bytes: one key byte for tag
            // 1, one length byte and two content bytes. The picture list is added without a null
            // check because it is never null, and an empty list adds 0.
            int encodedSizeWithTag = (shareItem.share_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, shareItem.share_url) : 0) + (shareItem.share_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, shareItem.share_title) : 0) + (shareItem.share_subtitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, shareItem.share_subtitle) : 0) + (shareItem.share_img_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, shareItem.share_img_url) : 0) + (shareItem.share_data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, shareItem.share_data_key) : 0) + (shareItem.share_single_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, shareItem.share_single_title) : 0) + (shareItem.share_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, shareItem.share_content) : 0) + (shareItem.share_content_tail != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, shareItem.share_content_tail) : 0) + (shareItem.share_style != null ? ShareStyle.ADAPTER.encodedSizeWithTag(9, shareItem.share_style) : 0) + PicData.ADAPTER.asRepeated().encodedSizeWithTag(10, shareItem.share_pics) + (shareItem.mini_program_info != null ? MiniProgramInfo.ADAPTER.encodedSizeWithTag(11, shareItem.mini_program_info) : 0) + (shareItem.caption_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, shareItem.caption_key) : 0) + (shareItem.share_icon_type != null ? ShareIconType.ADAPTER.encodedSizeWithTag(13, shareItem.share_icon_type) : 0) + (shareItem.knowledge_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, shareItem.knowledge_key) : 0) + (shareItem.total_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(15, shareItem.total_time) : 0) + (shareItem.entrance_mask != null ? ProtoAdapter.INT32.encodedSizeWithTag(16, shareItem.entrance_mask) : 0) + (shareItem.publisher_info != null ? PublisherInfo.ADAPTER.encodedSizeWithTag(17, shareItem.publisher_info) : 0);
            if (shareItem.aspect_ratio != null) {
                // Tags 16 and up need a two-byte key. A float at tag 18 therefore costs 2 key
                // bytes plus 4 fixed bytes, which is 6 in total.
                i = ProtoAdapter.FLOAT.encodedSizeWithTag(18, shareItem.aspect_ratio);
            }
            // Unrecognised fields are written back out verbatim, so their raw byte count is part
            // of the size. This total must match what encode writes, or any length prefix a parent
            // message writes will be wrong.
            return encodedSizeWithTag + i + shareItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ShareItem shareItem) throws IOException {
            // Fields are written in ascending tag order, and any null field is skipped completely.
            // Nothing is written for a field that was never set, so a reader cannot tell it apart
            // from a field that was never sent.
            if (shareItem.share_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, shareItem.share_url);
            }
            if (shareItem.share_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, shareItem.share_title);
            }
            if (shareItem.share_subtitle != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, shareItem.share_subtitle);
            }
            if (shareItem.share_img_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, shareItem.share_img_url);
            }
            if (shareItem.share_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, shareItem.share_data_key);
            }
            if (shareItem.share_single_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, shareItem.share_single_title);
            }
            if (shareItem.share_content != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, shareItem.share_content);
            }
            if (shareItem.share_content_tail != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, shareItem.share_content_tail);
            }
            if (shareItem.share_style != null) {
                ShareStyle.ADAPTER.encodeWithTag(writer, 9, shareItem.share_style);
            }
            // Writes one tag-10 record for each picture, in list order. An empty list writes
            // nothing, and decode rebuilds the same order by appending.
            PicData.ADAPTER.asRepeated().encodeWithTag(writer, 10, shareItem.share_pics);
            if (shareItem.mini_program_info != null) {
                MiniProgramInfo.ADAPTER.encodeWithTag(writer, 11, shareItem.mini_program_info);
            }
            if (shareItem.caption_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, shareItem.caption_key);
            }
            if (shareItem.share_icon_type != null) {
                ShareIconType.ADAPTER.encodeWithTag(writer, 13, shareItem.share_icon_type);
            }
            if (shareItem.knowledge_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, shareItem.knowledge_key);
            }
            if (shareItem.total_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 15, shareItem.total_time);
            }
            if (shareItem.entrance_mask != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 16, shareItem.entrance_mask);
            }
            if (shareItem.publisher_info != null) {
                PublisherInfo.ADAPTER.encodeWithTag(writer, 17, shareItem.publisher_info);
            }
            if (shareItem.aspect_ratio != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 18, shareItem.aspect_ratio);
            }
            // Unknown fields go last, after all known tags. A message decoded and then re-encoded
            // keeps the data it did not understand, though not its original position.
            writer.writeBytes(shareItem.unknownFields());
        }

        @Override
        public ShareItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            FieldEncoding fieldEncoding;
            // The token from beginMessage must be passed back to endMessage below. That pairing
            // bounds reading to this message's bytes when it is nested inside another message.
            long token = reader.beginMessage();
            while (true) {
                // Returns -1 once this message's bytes are used up, which ends the loop. For a
                // scalar tag that appears more than once, each later value replaces the earlier
                // one through its setter, so the last occurrence wins.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.share_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.share_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.share_subtitle(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.share_img_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.share_data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.share_single_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.share_content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.share_content_tail(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        // An enum number this build does not know raises
                        // EnumConstantNotFoundException. Catching it leaves share_style null
                        // instead of failing the whole message.
                        try {
                            builder.share_style(ShareStyle.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keeps the unknown enum number as a varint unknown field under tag 9,
                            // so re-encoding writes the same number back even though share_style
                            // itself stays null.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 10:
                        // Appends directly to the builder's list rather than calling the
                        // share_pics setter, so repeated tag-10 records build up instead of
                        // replacing one another.
                        builder.share_pics.add(PicData.ADAPTER.decode(reader));
                        break;
                    case 11:
                        builder.mini_program_info(MiniProgramInfo.ADAPTER.decode(reader));
                        break;
                    case 12:
                        builder.caption_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        try {
                            builder.share_icon_type(ShareIconType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            // Same handling as share_style: an unrecognised icon-type number is
                            // kept as a varint unknown field under tag 13, and share_icon_type is
                            // left null.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                            break;
                        }
                    case 14:
                        builder.knowledge_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        builder.total_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 16:
                        builder.entrance_mask(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 17:
                        builder.publisher_info(PublisherInfo.ADAPTER.decode(reader));
                        break;
                    case 18:
                        builder.aspect_ratio(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    default:
                        // For a tag this class does not know, the wire type is read first, so that
                        // the raw adapter for that wire type can consume exactly that field's
                        // bytes. The raw value is then kept as an unknown field instead of being
                        // dropped.
                        fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ShareItem redact(ShareItem shareItem) {
            // Works on a copy from newBuilder, so the message passed in is left untouched. Its
            // string and number fields pass through unchanged; only the nested messages are handed
            // to their own adapters for redaction.
            Builder newBuilder = shareItem.newBuilder();
            // Replaces each picture in the builder's mutable copy with its redacted form, applying
            // PicData's own redaction rules.
            Internal.redactElements(newBuilder.share_pics, PicData.ADAPTER);
            if (newBuilder.mini_program_info != null) {
                newBuilder.mini_program_info = MiniProgramInfo.ADAPTER.redact(newBuilder.mini_program_info);
            }
            if (newBuilder.publisher_info != null) {
                newBuilder.publisher_info = PublisherInfo.ADAPTER.redact(newBuilder.publisher_info);
            }
            // Unknown fields are dropped from the redacted copy, because their meaning, and so
            // whether they are sensitive, cannot be judged here.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience form for code that has no unknown fields; it delegates to the full constructor
     * with an empty byte string.
     */
    public ShareItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, ShareStyle shareStyle, List<PicData> list, MiniProgramInfo miniProgramInfo, String str9, ShareIconType shareIconType, String str10, Long l, Integer num, PublisherInfo publisherInfo, Float f) {
        this(str, str2, str3, str4, str5, str6, str7, str8, shareStyle, list, miniProgramInfo, str9, shareIconType, str10, l, num, publisherInfo, f, ByteString.EMPTY);
    }

    /**
     * Parameters follow tag order 1 to 18, with the unknown-field bytes last; the positional
     * string parameters map to fields only by that order.
     */
    public ShareItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, ShareStyle shareStyle, List<PicData> list, MiniProgramInfo miniProgramInfo, String str9, ShareIconType shareIconType, String str10, Long l, Integer num, PublisherInfo publisherInfo, Float f, ByteString byteString) {
        super(ADAPTER, byteString);
        this.share_url = str;
        this.share_title = str2;
        this.share_subtitle = str3;
        this.share_img_url = str4;
        this.share_data_key = str5;
        this.share_single_title = str6;
        this.share_content = str7;
        this.share_content_tail = str8;
        this.share_style = shareStyle;
        // Stores an immutable copy, so later changes to the builder's or caller's list cannot
        // alter this message, and attempts to modify share_pics fail.
        this.share_pics = Internal.immutableCopyOf("share_pics", list);
        this.mini_program_info = miniProgramInfo;
        this.caption_key = str9;
        this.share_icon_type = shareIconType;
        this.knowledge_key = str10;
        this.total_time = l;
        this.entrance_mask = num;
        this.publisher_info = publisherInfo;
        this.aspect_ratio = f;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.share_url = this.share_url;
        builder.share_title = this.share_title;
        builder.share_subtitle = this.share_subtitle;
        builder.share_img_url = this.share_img_url;
        builder.share_data_key = this.share_data_key;
        builder.share_single_title = this.share_single_title;
        builder.share_content = this.share_content;
        builder.share_content_tail = this.share_content_tail;
        builder.share_style = this.share_style;
        // Hands the builder a mutable copy of the immutable list, so builder edits such as
        // decode-style appends work without touching this message.
        builder.share_pics = Internal.copyOf("share_pics", this.share_pics);
        builder.mini_program_info = this.mini_program_info;
        builder.caption_key = this.caption_key;
        builder.share_icon_type = this.share_icon_type;
        builder.knowledge_key = this.knowledge_key;
        builder.total_time = this.total_time;
        builder.entrance_mask = this.entrance_mask;
        builder.publisher_info = this.publisher_info;
        builder.aspect_ratio = this.aspect_ratio;
        // Carries unknown fields across, so an edit-and-rebuild of a decoded message still
        // re-encodes data this class did not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareItem)) {
            return false;
        }
        ShareItem shareItem = (ShareItem) obj;
        // Two messages are equal only if their unknown-field bytes also match, so messages that
        // agree on every known field can still differ. Internal.equals treats two nulls as equal,
        // and share_pics is compared with equals directly because it is never null.
        if (unknownFields().equals(shareItem.unknownFields()) && Internal.equals(this.share_url, shareItem.share_url) && Internal.equals(this.share_title, shareItem.share_title) && Internal.equals(this.share_subtitle, shareItem.share_subtitle) && Internal.equals(this.share_img_url, shareItem.share_img_url) && Internal.equals(this.share_data_key, shareItem.share_data_key) && Internal.equals(this.share_single_title, shareItem.share_single_title) && Internal.equals(this.share_content, shareItem.share_content) && Internal.equals(this.share_content_tail, shareItem.share_content_tail) && Internal.equals(this.share_style, shareItem.share_style) && this.share_pics.equals(shareItem.share_pics) && Internal.equals(this.mini_program_info, shareItem.mini_program_info) && Internal.equals(this.caption_key, shareItem.caption_key) && Internal.equals(this.share_icon_type, shareItem.share_icon_type) && Internal.equals(this.knowledge_key, shareItem.knowledge_key) && Internal.equals(this.total_time, shareItem.total_time) && Internal.equals(this.entrance_mask, shareItem.entrance_mask) && Internal.equals(this.publisher_info, shareItem.publisher_info) && Internal.equals(this.aspect_ratio, shareItem.aspect_ratio)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A stored 0 means "not computed yet". A message whose real hash works out to 0 is simply
        // recomputed on each call, with the same result.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode;
            int i2;
            int i3;
            // The hash starts from the unknown-field hash and then, field by field in tag order,
            // adds the field's hash (0 when null) and multiplies by 37. With unknown-field hash U
            // and share_url hash A, this first step gives (A + 37U) * 37. Int overflow simply
            // wraps around.
            int hashCode2 = ((this.share_url != null ? this.share_url.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37;
            if (this.share_title != null) {
                hashCode = this.share_title.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_subtitle != null) {
                hashCode = this.share_subtitle.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_img_url != null) {
                hashCode = this.share_img_url.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_data_key != null) {
                hashCode = this.share_data_key.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_single_title != null) {
                hashCode = this.share_single_title.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_content != null) {
                hashCode = this.share_content.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_content_tail != null) {
                hashCode = this.share_content_tail.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_style != null) {
                hashCode = this.share_style.hashCode();
            } else {
                hashCode = 0;
            }
            // The picture list is folded in without a null check because it is never null. List
            // hashing depends on order, so the same pictures in another order give a different
            // hash.
            hashCode2 = (((hashCode2 + hashCode) * 37) + this.share_pics.hashCode()) * 37;
            if (this.mini_program_info != null) {
                hashCode = this.mini_program_info.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.caption_key != null) {
                hashCode = this.caption_key.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.share_icon_type != null) {
                hashCode = this.share_icon_type.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.knowledge_key != null) {
                hashCode = this.knowledge_key.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.total_time != null) {
                hashCode = this.total_time.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.entrance_mask != null) {
                hashCode = this.entrance_mask.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.publisher_info != null) {
                hashCode = this.publisher_info.hashCode();
            } else {
                hashCode = 0;
            }
            int i4 = (hashCode2 + hashCode) * 37;
            if (this.aspect_ratio != null) {
                i2 = this.aspect_ratio.hashCode();
            } else {
                i2 = 0;
            }
            // The last field is added without a final multiply by 37, which completes the fold.
            // The result is then stored so later calls return it at once.
            i3 = i2 + i4;
            this.hashCode = i3;
            i = i3;
        }
        return i;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ". Null fields and an empty picture
        // list are left out entirely, so the text shows only the fields that are set.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.share_url != null) {
            stringBuilder.append(", share_url=").append(this.share_url);
        }
        if (this.share_title != null) {
            stringBuilder.append(", share_title=").append(this.share_title);
        }
        if (this.share_subtitle != null) {
            stringBuilder.append(", share_subtitle=").append(this.share_subtitle);
        }
        if (this.share_img_url != null) {
            stringBuilder.append(", share_img_url=").append(this.share_img_url);
        }
        if (this.share_data_key != null) {
            stringBuilder.append(", share_data_key=").append(this.share_data_key);
        }
        if (this.share_single_title != null) {
            stringBuilder.append(", share_single_title=").append(this.share_single_title);
        }
        if (this.share_content != null) {
            stringBuilder.append(", share_content=").append(this.share_content);
        }
        if (this.share_content_tail != null) {
            stringBuilder.append(", share_content_tail=").append(this.share_content_tail);
        }
        if (this.share_style != null) {
            stringBuilder.append(", share_style=").append(this.share_style);
        }
        if (!this.share_pics.isEmpty()) {
            stringBuilder.append(", share_pics=").append(this.share_pics);
        }
        if (this.mini_program_info != null) {
            stringBuilder.append(", mini_program_info=").append(this.mini_program_info);
        }
        if (this.caption_key != null) {
            stringBuilder.append(", caption_key=").append(this.caption_key);
        }
        if (this.share_icon_type != null) {
            stringBuilder.append(", share_icon_type=").append(this.share_icon_type);
        }
        if (this.knowledge_key != null) {
            stringBuilder.append(", knowledge_key=").append(this.knowledge_key);
        }
        if (this.total_time != null) {
            stringBuilder.append(", total_time=").append(this.total_time);
        }
        if (this.entrance_mask != null) {
            stringBuilder.append(", entrance_mask=").append(this.entrance_mask);
        }
        if (this.publisher_info != null) {
            stringBuilder.append(", publisher_info=").append(this.publisher_info);
        }
        if (this.aspect_ratio != null) {
            stringBuilder.append(", aspect_ratio=").append(this.aspect_ratio);
        }
        // Replaces the first two characters, the leading ", ", with the class prefix. share_url
        // "u" alone gives ", share_url=u", which becomes "ShareItem{share_url=u}". With nothing
        // set the builder is empty, replace clips its end to length 0, and the result is
        // "ShareItem{}".
        return stringBuilder.replace(0, 2, "ShareItem{").append('}').toString();
    }
}
