/*
 * Holds one immutable protocol-buffer message with twelve optional fields (integers, a long,
 * strings, a boolean, three enums and one nested message), built on the Wire library. Instances
 * come from the nested Builder or from the private adapter's decode, which reads tagged fields
 * from a ProtoReader into a Builder and then calls build. The same adapter, exposed as ADAPTER and
 * passed to the superclass, sizes and writes each non-null field under its tag. It then appends
 * the unknown bytes kept from decoding, so fields this class does not recognise survive a round
 * trip. A null field means absent: encode skips it, equals treats two nulls as equal, and toString
 * leaves it out.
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

public final class VideoRightInfo extends Message<VideoRightInfo, VideoRightInfo.Builder> {
    /**
     * Single adapter instance that every VideoRightInfo is constructed with; sizing, encoding,
     * decoding and redaction for the type all run through it.
     */
    public static final ProtoAdapter<VideoRightInfo> ADAPTER = new ProtoAdapter_VideoRightInfo();
    /**
     * build copies builder fields exactly as they are, so a field that was never set stays null
     * rather than holding its DEFAULT_ value; a caller that wants the default must substitute it
     * when it reads null.
     */
    public static final Integer DEFAULT_CID_PAY_TYPE = 0;
    public static final VideoItemCloundResourcesState DEFAULT_CLOUD_RES = VideoItemCloundResourcesState.VIDEO_ITEM_CLOUND_RESOURCES_STATE_UNKNOW;
    public static final Integer DEFAULT_COPY_RIGHT = 0;
    public static final Integer DEFAULT_PAY_TYPE = 0;
    public static final String DEFAULT_PREVIEW_BUTTON_TITLE = "";
    public static final Long DEFAULT_PREVIEW_PLAY_TIME = 0L;
    public static final String DEFAULT_PUGC_PAY_BAR_PROMOTION_TIPS = "";
    public static final VideoItemShowState DEFAULT_SHOW_STATE = VideoItemShowState.VIDEO_ITEM_SHOW_STATE_UNSPECIFIED;
    public static final Boolean DEFAULT_IS_PUGC_KNOWLEDGE = false;
    public static final VideoItemVidEncryptState DEFAULT_VID_ENCRYPT = VideoItemVidEncryptState.VIDEO_ITEM_VID_ENCRYPT_STATE_UNKNOWN;
    public static final String DEFAULT_WEB_PLAY_URL = "";
    /**
     * Fixed serial version for Java serialization of the message.
     */
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.VideoItemCloundResourcesState#ADAPTER", tag = 12)
    public final VideoItemCloundResourcesState cloud_res;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 10)
    public final Integer cid_pay_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer copy_right;
    /**
     * Nested message field; it is the only field that redact processes recursively rather than
     * copying as is.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.VideoPlayCopyRightErrorInfo#ADAPTER", tag = 7)
    public final VideoPlayCopyRightErrorInfo error_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean is_pugc_knowledge;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer pay_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String preview_button_title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long preview_play_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String pugc_pay_bar_promotion_tips;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.VideoItemShowState#ADAPTER", tag = 5)
    public final VideoItemShowState show_state;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.VideoItemVidEncryptState#ADAPTER", tag = 11)
    public final VideoItemVidEncryptState vid_encrypt;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String web_play_url;

    /**
     * Mutable staging area for a message. Its fields are public and start null, and each setter
     * stores its argument, nulls included, and returns this so calls can be chained before build.
     */
    public static final class Builder extends Message.Builder<VideoRightInfo, Builder> {
        public Integer cid_pay_type;
        public VideoItemCloundResourcesState cloud_res;
        public Integer copy_right;
        public VideoPlayCopyRightErrorInfo error_info;
        public Boolean is_pugc_knowledge;
        public Integer pay_type;
        public String preview_button_title;
        public Long preview_play_time;
        public String pugc_pay_bar_promotion_tips;
        public VideoItemShowState show_state;
        public VideoItemVidEncryptState vid_encrypt;
        public String web_play_url;

        /**
         * Passing null clears pay_type, so encode then omits tag 1 entirely.
         */
        public Builder pay_type(Integer num) {
            this.pay_type = num;
            return this;
        }

        public Builder copy_right(Integer num) {
            this.copy_right = num;
            return this;
        }

        public Builder preview_play_time(Long l) {
            this.preview_play_time = l;
            return this;
        }

        public Builder preview_button_title(String str) {
            this.preview_button_title = str;
            return this;
        }

        public Builder show_state(VideoItemShowState videoItemShowState) {
            this.show_state = videoItemShowState;
            return this;
        }

        public Builder web_play_url(String str) {
            this.web_play_url = str;
            return this;
        }

        public Builder error_info(VideoPlayCopyRightErrorInfo videoPlayCopyRightErrorInfo) {
            this.error_info = videoPlayCopyRightErrorInfo;
            return this;
        }

        public Builder is_pugc_knowledge(Boolean bool) {
            this.is_pugc_knowledge = bool;
            return this;
        }

        public Builder pugc_pay_bar_promotion_tips(String str) {
            this.pugc_pay_bar_promotion_tips = str;
            return this;
        }

        public Builder cid_pay_type(Integer num) {
            this.cid_pay_type = num;
            return this;
        }

        public Builder vid_encrypt(VideoItemVidEncryptState videoItemVidEncryptState) {
            this.vid_encrypt = videoItemVidEncryptState;
            return this;
        }

        public Builder cloud_res(VideoItemCloundResourcesState videoItemCloundResourcesState) {
            this.cloud_res = videoItemCloundResourcesState;
            return this;
        }

        /**
         * Passes the twelve fields in the constructor's positional order, plus the unknown-field
         * bytes gathered through addUnknownField or addUnknownFields; swapping two arguments of
         * the same type, such as the Integer ones, would still compile but would mislabel the
         * data.
         */
        @Override
        public VideoRightInfo build() {
            return new VideoRightInfo(this.pay_type, this.copy_right, this.preview_play_time, this.preview_button_title, this.show_state, this.web_play_url, this.error_info, this.is_pugc_knowledge, this.pugc_pay_bar_promotion_tips, this.cid_pay_type, this.vid_encrypt, this.cloud_res, super.buildUnknownFields());
        }
    }

    /**
     * Wire adapter for this type; LENGTH_DELIMITED tells the library that, when this message is
     * embedded in another one, it is written as a length prefix followed by its bytes.
     */
    private static final class ProtoAdapter_VideoRightInfo extends ProtoAdapter<VideoRightInfo> {
        ProtoAdapter_VideoRightInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoRightInfo.class);
        }

        /**
         * Returns the exact byte count that encode will write, adding each non-null field's
         * key-plus-value size and the raw unknown bytes. Every tag from 1 to 12 is below 16, so
         * each key costs one byte. For example, pay_type 5 alone gives 1 key byte plus 1 varint
         * byte, which is 2, while a negative INT32 needs a 10-byte varint.
         */
        @Override
        public int encodedSize(VideoRightInfo video_right_Info) {
            int i;
            // The running total is split: i collects tags 1 to 11 and i2 holds only tag 12, and
            // the two are added at the return, so both must stay in the sum if fields are added or
            // reordered.
            int i2 = 0;
            if (video_right_Info.pay_type != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(1, video_right_Info.pay_type);
            } else {
                i = 0;
            }
            if (video_right_Info.copy_right != null) {
                i += ProtoAdapter.INT32.encodedSizeWithTag(2, video_right_Info.copy_right);
            }
            if (video_right_Info.preview_play_time != null) {
                i += ProtoAdapter.INT64.encodedSizeWithTag(3, video_right_Info.preview_play_time);
            }
            if (video_right_Info.preview_button_title != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(4, video_right_Info.preview_button_title);
            }
            if (video_right_Info.show_state != null) {
                i += VideoItemShowState.ADAPTER.encodedSizeWithTag(5, video_right_Info.show_state);
            }
            if (video_right_Info.web_play_url != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(6, video_right_Info.web_play_url);
            }
            if (video_right_Info.error_info != null) {
                i += VideoPlayCopyRightErrorInfo.ADAPTER.encodedSizeWithTag(7, video_right_Info.error_info);
            }
            if (video_right_Info.is_pugc_knowledge != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(8, video_right_Info.is_pugc_knowledge);
            }
            if (video_right_Info.pugc_pay_bar_promotion_tips != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(9, video_right_Info.pugc_pay_bar_promotion_tips);
            }
            if (video_right_Info.cid_pay_type != null) {
                i += ProtoAdapter.INT32.encodedSizeWithTag(10, video_right_Info.cid_pay_type);
            }
            if (video_right_Info.vid_encrypt != null) {
                i += VideoItemVidEncryptState.ADAPTER.encodedSizeWithTag(11, video_right_Info.vid_encrypt);
            }
            if (video_right_Info.cloud_res != null) {
                i2 = VideoItemCloundResourcesState.ADAPTER.encodedSizeWithTag(12, video_right_Info.cloud_res);
            }
            // Unknown fields are kept as already-encoded bytes, so their contribution is simply
            // the ByteString length.
            return (i + i2) + video_right_Info.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order and skips nulls, so absent fields cost nothing;
         * the sizes from encodedSize must cover exactly these writes plus the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, VideoRightInfo video_right_Info) throws IOException {
            if (video_right_Info.pay_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, video_right_Info.pay_type);
            }
            if (video_right_Info.copy_right != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, video_right_Info.copy_right);
            }
            if (video_right_Info.preview_play_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, video_right_Info.preview_play_time);
            }
            if (video_right_Info.preview_button_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, video_right_Info.preview_button_title);
            }
            if (video_right_Info.show_state != null) {
                VideoItemShowState.ADAPTER.encodeWithTag(writer, 5, video_right_Info.show_state);
            }
            if (video_right_Info.web_play_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, video_right_Info.web_play_url);
            }
            if (video_right_Info.error_info != null) {
                VideoPlayCopyRightErrorInfo.ADAPTER.encodeWithTag(writer, 7, video_right_Info.error_info);
            }
            if (video_right_Info.is_pugc_knowledge != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, video_right_Info.is_pugc_knowledge);
            }
            if (video_right_Info.pugc_pay_bar_promotion_tips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, video_right_Info.pugc_pay_bar_promotion_tips);
            }
            if (video_right_Info.cid_pay_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 10, video_right_Info.cid_pay_type);
            }
            if (video_right_Info.vid_encrypt != null) {
                VideoItemVidEncryptState.ADAPTER.encodeWithTag(writer, 11, video_right_Info.vid_encrypt);
            }
            if (video_right_Info.cloud_res != null) {
                VideoItemCloundResourcesState.ADAPTER.encodeWithTag(writer, 12, video_right_Info.cloud_res);
            }
            // Replays the preserved unknown bytes last, so tags this class does not recognise are
            // passed on unchanged when a decoded message is encoded again.
            writer.writeBytes(video_right_Info.unknownFields());
        }

        /**
         * Builds a message from the reader. beginMessage returns a token, nextTag yields each
         * field number until -1 marks the end, and endMessage with the same token closes the
         * message before build. A repeated tag overwrites the earlier value through its setter, so
         * the last occurrence wins for every field here, including error_info, which is replaced
         * rather than merged.
         */
        @Override
        public VideoRightInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.pay_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.copy_right(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.preview_play_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 4:
                            builder.preview_button_title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            // An enum number with no matching constant throws
                            // EnumConstantNotFoundException. The raw number is then kept as a
                            // VARINT unknown field under the same tag, so show_state stays null
                            // but the value is still written back out by encode.
                            try {
                                builder.show_state(VideoItemShowState.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 6:
                            builder.web_play_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.error_info(VideoPlayCopyRightErrorInfo.ADAPTER.decode(reader));
                            break;
                        case 8:
                            builder.is_pugc_knowledge(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 9:
                            builder.pugc_pay_bar_promotion_tips(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 10:
                            builder.cid_pay_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 11:
                            // Same fallback as tag 5: an unrecognised vid_encrypt number is stored
                            // as an unknown VARINT field rather than failing the whole decode.
                            try {
                                builder.vid_encrypt(VideoItemVidEncryptState.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        case 12:
                            // Same fallback for cloud_res: an unmatched number goes to the unknown
                            // fields under tag 12 and the field stays null.
                            try {
                                builder.cloud_res(VideoItemCloundResourcesState.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e3) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e3.value);
                                break;
                            }
                        // A tag outside 1 to 12 is read with the raw adapter for its wire type and
                        // stored as an unknown field; for example, a length-delimited tag 13 keeps
                        // its bytes and is re-emitted by encode.
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        /**
         * Copies the message through newBuilder, replaces error_info with its own redacted form,
         * and drops all unknown fields; the other eleven fields are carried over unchanged.
         */
        @Override
        public VideoRightInfo redact(VideoRightInfo video_right_Info) {
            Builder newBuilder = video_right_Info.newBuilder();
            if (newBuilder.error_info != null) {
                newBuilder.error_info = VideoPlayCopyRightErrorInfo.ADAPTER.redact(newBuilder.error_info);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience constructor for messages with no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public VideoRightInfo(Integer num, Integer num2, Long l, String str, VideoItemShowState videoItemShowState, String str2, VideoPlayCopyRightErrorInfo videoPlayCopyRightErrorInfo, Boolean bool, String str3, Integer num3, VideoItemVidEncryptState videoItemVidEncryptState, VideoItemCloundResourcesState videoItemCloundResourcesState) {
        this(num, num2, l, str, videoItemShowState, str2, videoPlayCopyRightErrorInfo, bool, str3, num3, videoItemVidEncryptState, videoItemCloundResourcesState, ByteString.EMPTY);
    }

    /**
     * Parameters follow tag order 1 to 12 (pay_type, copy_right, preview_play_time and so on
     * through cloud_res), not the order in which the fields are declared. The superclass keeps the
     * adapter and the unknown bytes, and the values are stored as given, with no null check and no
     * default applied.
     */
    public VideoRightInfo(Integer num, Integer num2, Long l, String str, VideoItemShowState videoItemShowState, String str2, VideoPlayCopyRightErrorInfo videoPlayCopyRightErrorInfo, Boolean bool, String str3, Integer num3, VideoItemVidEncryptState videoItemVidEncryptState, VideoItemCloundResourcesState videoItemCloundResourcesState, ByteString byteString) {
        super(ADAPTER, byteString);
        this.pay_type = num;
        this.copy_right = num2;
        this.preview_play_time = l;
        this.preview_button_title = str;
        this.show_state = videoItemShowState;
        this.web_play_url = str2;
        this.error_info = videoPlayCopyRightErrorInfo;
        this.is_pugc_knowledge = bool;
        this.pugc_pay_bar_promotion_tips = str3;
        this.cid_pay_type = num3;
        this.vid_encrypt = videoItemVidEncryptState;
        this.cloud_res = videoItemCloundResourcesState;
    }

    /**
     * Returns a fresh Builder holding this message's current field references and unknown fields;
     * changing the builder and calling build yields a new message, while this one stays as it was.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pay_type = this.pay_type;
        builder.copy_right = this.copy_right;
        builder.preview_play_time = this.preview_play_time;
        builder.preview_button_title = this.preview_button_title;
        builder.show_state = this.show_state;
        builder.web_play_url = this.web_play_url;
        builder.error_info = this.error_info;
        builder.is_pugc_knowledge = this.is_pugc_knowledge;
        builder.pugc_pay_bar_promotion_tips = this.pugc_pay_bar_promotion_tips;
        builder.cid_pay_type = this.cid_pay_type;
        builder.vid_encrypt = this.vid_encrypt;
        builder.cloud_res = this.cloud_res;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares the unknown fields first, then all twelve fields with Internal.equals, which treats
     * two nulls as equal. A message carrying an unknown field differs from one without it even
     * when every known field matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoRightInfo)) {
            return false;
        }
        VideoRightInfo video_right_Info = (VideoRightInfo) obj;
        if (unknownFields().equals(video_right_Info.unknownFields()) && Internal.equals(this.pay_type, video_right_Info.pay_type) && Internal.equals(this.copy_right, video_right_Info.copy_right) && Internal.equals(this.preview_play_time, video_right_Info.preview_play_time) && Internal.equals(this.preview_button_title, video_right_Info.preview_button_title) && Internal.equals(this.show_state, video_right_Info.show_state) && Internal.equals(this.web_play_url, video_right_Info.web_play_url) && Internal.equals(this.error_info, video_right_Info.error_info) && Internal.equals(this.is_pugc_knowledge, video_right_Info.is_pugc_knowledge) && Internal.equals(this.pugc_pay_bar_promotion_tips, video_right_Info.pugc_pay_bar_promotion_tips) && Internal.equals(this.cid_pay_type, video_right_Info.cid_pay_type) && Internal.equals(this.vid_encrypt, video_right_Info.vid_encrypt) && Internal.equals(this.cloud_res, video_right_Info.cloud_res)) {
            return true;
        }
        return false;
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Since the fields are final, a
     * cached value stays valid.
     */
    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds in the unknown-field hash and then each field's hash (0 for null) in tag order as
        // h = h * 37 + next, using the same fields as equals so that equal messages hash alike.
        // For example, with only pay_type = 5 set the result is (U * 37 + 5) * 37^11, where U is
        // the unknown bytes' hash, wrapping on int overflow.
        int hashCode = (((((((((((((((((((((((unknownFields().hashCode() * 37) + (this.pay_type != null ? this.pay_type.hashCode() : 0)) * 37) + (this.copy_right != null ? this.copy_right.hashCode() : 0)) * 37) + (this.preview_play_time != null ? this.preview_play_time.hashCode() : 0)) * 37) + (this.preview_button_title != null ? this.preview_button_title.hashCode() : 0)) * 37) + (this.show_state != null ? this.show_state.hashCode() : 0)) * 37) + (this.web_play_url != null ? this.web_play_url.hashCode() : 0)) * 37) + (this.error_info != null ? this.error_info.hashCode() : 0)) * 37) + (this.is_pugc_knowledge != null ? this.is_pugc_knowledge.hashCode() : 0)) * 37) + (this.pugc_pay_bar_promotion_tips != null ? this.pugc_pay_bar_promotion_tips.hashCode() : 0)) * 37) + (this.cid_pay_type != null ? this.cid_pay_type.hashCode() : 0)) * 37) + (this.vid_encrypt != null ? this.vid_encrypt.hashCode() : 0)) * 37) + (this.cloud_res != null ? this.cloud_res.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Each non-null field is appended with a leading ", ", and the final replace swaps the first
     * two characters for the class prefix. With only copy_right = 1 set this gives
     * VideoRightInfo{copy_right=1}; with no fields set, replace on the empty builder yields
     * VideoRightInfo{}. Unknown fields never appear in the output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.pay_type != null) {
            sb.append(", pay_type=").append(this.pay_type);
        }
        if (this.copy_right != null) {
            sb.append(", copy_right=").append(this.copy_right);
        }
        if (this.preview_play_time != null) {
            sb.append(", preview_play_time=").append(this.preview_play_time);
        }
        if (this.preview_button_title != null) {
            sb.append(", preview_button_title=").append(this.preview_button_title);
        }
        if (this.show_state != null) {
            sb.append(", show_state=").append(this.show_state);
        }
        if (this.web_play_url != null) {
            sb.append(", web_play_url=").append(this.web_play_url);
        }
        if (this.error_info != null) {
            sb.append(", error_info=").append(this.error_info);
        }
        if (this.is_pugc_knowledge != null) {
            sb.append(", is_pugc_knowledge=").append(this.is_pugc_knowledge);
        }
        if (this.pugc_pay_bar_promotion_tips != null) {
            sb.append(", pugc_pay_bar_promotion_tips=").append(this.pugc_pay_bar_promotion_tips);
        }
        if (this.cid_pay_type != null) {
            sb.append(", cid_pay_type=").append(this.cid_pay_type);
        }
        if (this.vid_encrypt != null) {
            sb.append(", vid_encrypt=").append(this.vid_encrypt);
        }
        if (this.cloud_res != null) {
            sb.append(", cloud_res=").append(this.cloud_res);
        }
        return sb.replace(0, 2, "VideoRightInfo{").append('}').toString();
    }
}
