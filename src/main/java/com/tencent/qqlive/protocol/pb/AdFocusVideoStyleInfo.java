/*
 * Immutable protobuf message for an ad video's style settings, encoded with the Wire library: a
 * UI-type enum, two INT64 values, two strings and a nested AdPlayFinishMaskInfo message under tags
 * 1 to 6. Instances come either from the mutable Builder or from the nested adapter's decode,
 * which fills a Builder field by field and then calls build. The shared ADAPTER computes sizes,
 * writes fields in tag order and produces redacted copies. Bytes under tags it does not know are
 * kept as unknown fields, so a decode followed by an encode carries them along.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class AdFocusVideoStyleInfo
        extends Message<AdFocusVideoStyleInfo, AdFocusVideoStyleInfo.Builder> {

    /**
     * One adapter instance is shared by every message of this type. The constructor hands it to
     * the Message superclass, and it is the entry point for encoding, decoding and redaction.
     */
    public static final ProtoAdapter<AdFocusVideoStyleInfo> ADAPTER = new ProtoAdapter_AdFocusVideoStyleInfo();

    private static final long serialVersionUID = 0L;

    public static final AdVideoUiType DEFAULT_VIDEO_UI_TYPE = AdVideoUiType.AD_VIDEO_UI_TYPE_UNKNOWN;

    public static final Long DEFAULT_PLAY_DURATION = 0L;

    public static final String DEFAULT_AD_TIP_TEXT = "";

    public static final String DEFAULT_WIFI_PRE_LOADED_TIPS = "";

    public static final Long DEFAULT_WIFI_PRE_LOADED_TIPS_SHOW_DURATION = 0L;

    /**
     * 广告视频UI样式
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.AdVideoUiType#ADAPTER"
    )
    public final AdVideoUiType video_ui_type;

    /**
     * Written under tag 2 as a varint-encoded INT64. A null value means the field is absent, and
     * nothing is written for it.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long play_duration;

    /**
     * 播放广告时展示的文案
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ad_tip_text;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String wifi_pre_loaded_tips;

    /**
     * Also INT64, under tag 5. Like every field here it may be null, and null is not replaced by
     * the matching DEFAULT constant anywhere in this class.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long wifi_pre_loaded_tips_show_duration;

    /**
     * 视频结束样式
     */
    @WireField(
            tag = 6,
            adapter = "com.tencent.qqlive.protocol.pb.AdPlayFinishMaskInfo#ADAPTER"
    )
    public final AdPlayFinishMaskInfo finish_mask_info;

    /**
     * Shortcut for a message with no unknown fields, using the empty ByteString.
     */
    public AdFocusVideoStyleInfo(AdVideoUiType video_ui_type, Long play_duration, String ad_tip_text, String wifi_pre_loaded_tips, Long wifi_pre_loaded_tips_show_duration, AdPlayFinishMaskInfo finish_mask_info) {
        this(video_ui_type, play_duration, ad_tip_text, wifi_pre_loaded_tips, wifi_pre_loaded_tips_show_duration, finish_mask_info, ByteString.EMPTY);
    }

    public AdFocusVideoStyleInfo(AdVideoUiType video_ui_type, Long play_duration, String ad_tip_text, String wifi_pre_loaded_tips, Long wifi_pre_loaded_tips_show_duration, AdPlayFinishMaskInfo finish_mask_info, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes. Those bytes are what
        // unknownFields() later returns to newBuilder, equals, hashCode, encode and encodedSize.
        super(ADAPTER, unknownFields);
        this.video_ui_type = video_ui_type;
        this.play_duration = play_duration;
        this.ad_tip_text = ad_tip_text;
        this.wifi_pre_loaded_tips = wifi_pre_loaded_tips;
        this.wifi_pre_loaded_tips_show_duration = wifi_pre_loaded_tips_show_duration;
        this.finish_mask_info = finish_mask_info;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes into a fresh Builder. Changing the builder
        // never touches this immutable message, and rebuilding without edits gives an equal
        // message.
        Builder builder = new Builder();
        builder.video_ui_type = video_ui_type;
        builder.play_duration = play_duration;
        builder.ad_tip_text = ad_tip_text;
        builder.wifi_pre_loaded_tips = wifi_pre_loaded_tips;
        builder.wifi_pre_loaded_tips_show_duration = wifi_pre_loaded_tips_show_duration;
        builder.finish_mask_info = finish_mask_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdFocusVideoStyleInfo)) return false;
        AdFocusVideoStyleInfo o = (AdFocusVideoStyleInfo) other;
        // Unknown bytes take part in equality, so two messages with the same six fields but
        // different unrecognized data are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(video_ui_type, o.video_ui_type)
                && com.squareup.wire.internal.Internal.equals(play_duration, o.play_duration)
                && com.squareup.wire.internal.Internal.equals(ad_tip_text, o.ad_tip_text)
                && com.squareup.wire.internal.Internal.equals(wifi_pre_loaded_tips, o.wifi_pre_loaded_tips)
                && com.squareup.wire.internal.Internal.equals(wifi_pre_loaded_tips_show_duration, o.wifi_pre_loaded_tips_show_duration)
                && com.squareup.wire.internal.Internal.equals(finish_mask_info, o.finish_mask_info);
    }

    @Override
    public int hashCode() {
        // The result is cached in the superclass's hashCode field, with 0 meaning not yet
        // computed. A message whose computed hash happens to be 0 is rehashed on every call, which
        // yields the same value each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field's hash, so field order
            // matters, and a null field adds 0.
            result = result * 37 + (video_ui_type != null ? video_ui_type.hashCode() : 0);
            result = result * 37 + (play_duration != null ? play_duration.hashCode() : 0);
            result = result * 37 + (ad_tip_text != null ? ad_tip_text.hashCode() : 0);
            result = result * 37 + (wifi_pre_loaded_tips != null ? wifi_pre_loaded_tips.hashCode() : 0);
            result = result * 37 + (wifi_pre_loaded_tips_show_duration != null ? wifi_pre_loaded_tips_show_duration.hashCode() : 0);
            result = result * 37 + (finish_mask_info != null ? finish_mask_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is prefixed with ", ", and the replace call below swaps the first
        // two characters for the class name and brace. For example, with only ad_tip_text set to
        // "hi", the text ", ad_tip_text=hi" becomes "AdFocusVideoStyleInfo{ad_tip_text=hi}". With
        // no fields set, the empty builder yields "AdFocusVideoStyleInfo{}".
        StringBuilder builder = new StringBuilder();
        if (video_ui_type != null) builder.append(", video_ui_type=").append(video_ui_type);
        if (play_duration != null) builder.append(", play_duration=").append(play_duration);
        if (ad_tip_text != null) builder.append(", ad_tip_text=").append(ad_tip_text);
        if (wifi_pre_loaded_tips != null) builder.append(", wifi_pre_loaded_tips=").append(wifi_pre_loaded_tips);
        if (wifi_pre_loaded_tips_show_duration != null) builder.append(", wifi_pre_loaded_tips_show_duration=").append(wifi_pre_loaded_tips_show_duration);
        if (finish_mask_info != null) builder.append(", finish_mask_info=").append(finish_mask_info);
        return builder.replace(0, 2, "AdFocusVideoStyleInfo{").append('}').toString();
    }

    /**
     * Mutable counterpart used to assemble a message. Its fields are public and each setter
     * returns the builder for chaining, with no checks, so any field may be left null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdFocusVideoStyleInfo, Builder> {
        public AdVideoUiType video_ui_type;

        public Long play_duration;

        public String ad_tip_text;

        public String wifi_pre_loaded_tips;

        public Long wifi_pre_loaded_tips_show_duration;

        public AdPlayFinishMaskInfo finish_mask_info;

        /**
         * 广告视频UI样式
         */
        public Builder video_ui_type(AdVideoUiType video_ui_type) {
            this.video_ui_type = video_ui_type;
            return this;
        }

        public Builder play_duration(Long play_duration) {
            this.play_duration = play_duration;
            return this;
        }

        /**
         * 播放广告时展示的文案
         */
        public Builder ad_tip_text(String ad_tip_text) {
            this.ad_tip_text = ad_tip_text;
            return this;
        }

        public Builder wifi_pre_loaded_tips(String wifi_pre_loaded_tips) {
            this.wifi_pre_loaded_tips = wifi_pre_loaded_tips;
            return this;
        }

        public Builder wifi_pre_loaded_tips_show_duration(Long wifi_pre_loaded_tips_show_duration) {
            this.wifi_pre_loaded_tips_show_duration = wifi_pre_loaded_tips_show_duration;
            return this;
        }

        /**
         * 视频结束样式
         */
        public Builder finish_mask_info(AdPlayFinishMaskInfo finish_mask_info) {
            this.finish_mask_info = finish_mask_info;
            return this;
        }

        @Override
        public AdFocusVideoStyleInfo build() {
            // Creates the message from the current values plus the unknown fields gathered through
            // addUnknownField or addUnknownFields.
            return new AdFocusVideoStyleInfo(video_ui_type, play_duration, ad_tip_text, wifi_pre_loaded_tips, wifi_pre_loaded_tips_show_duration, finish_mask_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdFocusVideoStyleInfo extends ProtoAdapter<AdFocusVideoStyleInfo> {
        ProtoAdapter_AdFocusVideoStyleInfo() {
            // Declared LENGTH_DELIMITED because, when embedded in another message, the whole
            // encoded body is written as a length-prefixed field.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, AdFocusVideoStyleInfo.class);
        }

        @Override
        public int encodedSize(AdFocusVideoStyleInfo value) {
            // Must agree byte for byte with encode. Each non-null field adds the size of its tag
            // plus its value, null fields add nothing, and the raw unknown bytes are counted as
            // they are. A message with every field null and no unknown fields has size 0.
            return (value.video_ui_type != null ? AdVideoUiType.ADAPTER.encodedSizeWithTag(1, value.video_ui_type) : 0)
                    + (value.play_duration != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.play_duration) : 0)
                    + (value.ad_tip_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ad_tip_text) : 0)
                    + (value.wifi_pre_loaded_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.wifi_pre_loaded_tips) : 0)
                    + (value.wifi_pre_loaded_tips_show_duration != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.wifi_pre_loaded_tips_show_duration) : 0)
                    + (value.finish_mask_info != null ? AdPlayFinishMaskInfo.ADAPTER.encodedSizeWithTag(6, value.finish_mask_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFocusVideoStyleInfo value) throws IOException {
            // Fields are written in ascending tag order and only when non-null, with the unknown
            // bytes appended last. After a round trip those bytes therefore follow the known
            // fields, wherever they appeared in the input.
            if (value.video_ui_type != null)
                AdVideoUiType.ADAPTER.encodeWithTag(writer, 1, value.video_ui_type);
            if (value.play_duration != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.play_duration);
            if (value.ad_tip_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ad_tip_text);
            if (value.wifi_pre_loaded_tips != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wifi_pre_loaded_tips);
            if (value.wifi_pre_loaded_tips_show_duration != null)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.wifi_pre_loaded_tips_show_duration);
            if (value.finish_mask_info != null)
                AdPlayFinishMaskInfo.ADAPTER.encodeWithTag(writer, 6, value.finish_mask_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdFocusVideoStyleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage below, which closes reading at
            // this message's boundary.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, ending the loop. A tag
            // seen twice simply overwrites the earlier value through the setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            // An enum number that AdVideoUiType does not define makes decode throw
                            // EnumConstantNotFoundException. The catch stores that number as a
                            // VARINT unknown field under tag 1, so it survives re-encoding, while
                            // video_ui_type keeps whatever value it had, or null if none.
                            builder.video_ui_type(AdVideoUiType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2:
                        builder.play_duration(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.ad_tip_text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.wifi_pre_loaded_tips(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.wifi_pre_loaded_tips_show_duration(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.finish_mask_info(AdPlayFinishMaskInfo.ADAPTER.decode(reader));
                        break;
                    default: {
                        // Any other tag is read raw using the wire type found in its key and saved
                        // as an unknown field rather than dropped.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdFocusVideoStyleInfo redact(AdFocusVideoStyleInfo value) {
            // Redaction starts from a full copy, redacts the nested finish mask through its own
            // adapter when present, and drops all unknown fields. The other five fields are copied
            // unchanged.
            Builder builder = value.newBuilder();
            if (builder.finish_mask_info != null)
                builder.finish_mask_info = AdPlayFinishMaskInfo.ADAPTER.redact(builder.finish_mask_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
