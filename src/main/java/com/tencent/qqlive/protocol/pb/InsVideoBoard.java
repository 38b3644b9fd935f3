/*
 * Holds one immutable protobuf message made of a user info, a play-related info, a pull bar, a
 * repeated list of hot comments, an int32-keyed map of effect intensity configs and extra data,
 * plus any unrecognized fields. The nested ProtoAdapter converts it to and from the wire format,
 * and its encodedSize and encode must walk the same fields under the same tags 1 to 6. Decoding
 * fills a Builder field by field and ends with build(), which calls the full constructor.
 * newBuilder goes the other way, so a message can be edited and rebuilt. The hash code is computed
 * once and then cached.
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
import java.util.Map;

public final class InsVideoBoard extends Message<InsVideoBoard, InsVideoBoard.Builder> {
    /**
     * Single adapter that every instance passes to its super constructor, and that callers use to
     * encode, decode and redact this message.
     */
    public static final ProtoAdapter<InsVideoBoard> ADAPTER = new ProtoAdapter_InsVideoBoard();

    private static final long serialVersionUID = 0L;

    /**
     * 主播信息
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER"
    )
    public final UserInfo actor_info;

    /**
     * 视频信息
     */
    @WireField(
            tag = 2,
            adapter = "com.tencent.qqlive.protocol.pb.InsVideoPlayRelatedInfo#ADAPTER"
    )
    public final InsVideoPlayRelatedInfo play_related_info;

    /**
     * Tag 3, a singular message field; it is left out of the encoding when null.
     */
    @WireField(
            tag = 3,
            adapter = "com.tencent.qqlive.protocol.pb.PullBar#ADAPTER"
    )
    public final PullBar pull_bar;

    /**
     * 热评
     */
    @WireField(
            tag = 4,
            adapter = "com.tencent.qqlive.protocol.pb.InsHotComment#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<InsHotComment> hot_comment;

    /**
     * 效果强度配置map
     */
    @WireField(
            tag = 5,
            keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
            adapter = "com.tencent.qqlive.protocol.pb.EffectIntensifyConfig#ADAPTER"
    )
    public final Map<Integer, EffectIntensifyConfig> effect_intensity_config_map;

    /**
     * 额外字段
     */
    @WireField(
            tag = 6,
            adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER"
    )
    public final ExtraData extra_data;

    /**
     * Constructor for messages with no unrecognized fields; it passes ByteString.EMPTY so no
     * unknown bytes are carried.
     */
    public InsVideoBoard(UserInfo actor_info, InsVideoPlayRelatedInfo play_related_info, PullBar pull_bar,
            List<InsHotComment> hot_comment, Map<Integer, EffectIntensifyConfig> effect_intensity_config_map,
            ExtraData extra_data) {
        this(actor_info, play_related_info, pull_bar, hot_comment, effect_intensity_config_map, extra_data, ByteString.EMPTY);
    }

    public InsVideoBoard(UserInfo actor_info, InsVideoPlayRelatedInfo play_related_info, PullBar pull_bar,
            List<InsHotComment> hot_comment, Map<Integer, EffectIntensifyConfig> effect_intensity_config_map,
            ExtraData extra_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.actor_info = actor_info;
        this.play_related_info = play_related_info;
        this.pull_bar = pull_bar;
        // equals, hashCode, toString and the adapter call methods on the list and map without null
        // checks, so these two fields are expected to be non-null.
        this.hot_comment = Internal.immutableCopyOf("hot_comment", hot_comment);
        this.effect_intensity_config_map = Internal.immutableCopyOf("effect_intensity_config_map", effect_intensity_config_map);
        this.extra_data = extra_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.actor_info = actor_info;
        builder.play_related_info = play_related_info;
        builder.pull_bar = pull_bar;
        builder.hot_comment = Internal.copyOf("hot_comment", hot_comment);
        builder.effect_intensity_config_map = Internal.copyOf("effect_intensity_config_map", effect_intensity_config_map);
        builder.extra_data = extra_data;
        // Unknown fields are carried over too, so a decoded message keeps the fields this class
        // does not model through newBuilder().build().
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InsVideoBoard)) return false;
        InsVideoBoard o = (InsVideoBoard) other;
        // Unknown fields are compared first, so two messages with equal known fields but different
        // unrecognized bytes are unequal. The singular fields may be null and go through
        // Internal.equals, while the list and map use their own equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(actor_info, o.actor_info)
                && Internal.equals(play_related_info, o.play_related_info)
                && Internal.equals(pull_bar, o.pull_bar)
                && hot_comment.equals(o.hot_comment)
                && effect_intensity_config_map.equals(o.effect_intensity_config_map)
                && Internal.equals(extra_data, o.extra_data);
    }

    @Override
    public int hashCode() {
        // hashCode is a field inherited from Message, where 0 means not yet computed. If the mix
        // happens to come out as 0, it is simply recomputed on each call and gives the same
        // result.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds one field's hash, with null counting as 0. For
            // example, with unknown-field hash h and actor_info hashing to a, the running value
            // after this line is h*37+a.
            result = result * 37 + (actor_info != null ? actor_info.hashCode() : 0);
            result = result * 37 + (play_related_info != null ? play_related_info.hashCode() : 0);
            result = result * 37 + (pull_bar != null ? pull_bar.hashCode() : 0);
            result = result * 37 + hot_comment.hashCode();
            result = result * 37 + effect_intensity_config_map.hashCode();
            result = result * 37 + (extra_data != null ? extra_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and replace(0, 2, ...) then swaps
        // the first separator for the class name. With only pull_bar set, ", pull_bar=X" becomes
        // "InsVideoBoard{pull_bar=X}". With nothing set, the buffer is empty and replace only
        // inserts, giving "InsVideoBoard{}".
        StringBuilder builder = new StringBuilder();
        if (actor_info != null) builder.append(", actor_info=").append(actor_info);
        if (play_related_info != null) builder.append(", play_related_info=").append(play_related_info);
        if (pull_bar != null) builder.append(", pull_bar=").append(pull_bar);
        if (!hot_comment.isEmpty()) builder.append(", hot_comment=").append(hot_comment);
        if (!effect_intensity_config_map.isEmpty()) builder.append(", effect_intensity_config_map=").append(effect_intensity_config_map);
        if (extra_data != null) builder.append(", extra_data=").append(extra_data);
        return builder.replace(0, 2, "InsVideoBoard{").append('}').toString();
    }

    private static final class ProtoAdapter_InsVideoBoard extends ProtoAdapter<InsVideoBoard> {
        /**
         * Map adapter built once per adapter instance. It encodes each map entry as its own
         * length-delimited record under tag 5, with an INT32 key and an EffectIntensifyConfig
         * value.
         */
        private final ProtoAdapter<Map<Integer, EffectIntensifyConfig>> effect_intensity_config_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, EffectIntensifyConfig.ADAPTER);

        ProtoAdapter_InsVideoBoard() {
            // LENGTH_DELIMITED because an embedded message is written with a byte-length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, InsVideoBoard.class);
        }

        @Override
        public int encodedSize(InsVideoBoard value) {
            // This must agree with encode byte for byte. Null singular fields add 0, empty
            // collections add nothing, and the unknown-field bytes are counted as they are.
            return (value.actor_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(1, value.actor_info) : 0)
                    + (value.play_related_info != null ? InsVideoPlayRelatedInfo.ADAPTER.encodedSizeWithTag(2, value.play_related_info) : 0)
                    + (value.pull_bar != null ? PullBar.ADAPTER.encodedSizeWithTag(3, value.pull_bar) : 0)
                    + InsHotComment.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hot_comment)
                    + effect_intensity_config_map.encodedSizeWithTag(5, value.effect_intensity_config_map)
                    + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(6, value.extra_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InsVideoBoard value) throws IOException {
            if (value.actor_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.actor_info);
            if (value.play_related_info != null) InsVideoPlayRelatedInfo.ADAPTER.encodeWithTag(writer, 2, value.play_related_info);
            if (value.pull_bar != null) PullBar.ADAPTER.encodeWithTag(writer, 3, value.pull_bar);
            // There is no null or empty check for the list and the map; an empty collection simply
            // writes no records.
            InsHotComment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hot_comment);
            effect_intensity_config_map.encodeWithTag(writer, 5, value.effect_intensity_config_map);
            if (value.extra_data != null) ExtraData.ADAPTER.encodeWithTag(writer, 6, value.extra_data);
            // Unknown fields are written last, after the known tags, so re-encoding a decoded
            // message keeps the fields this class does not model.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InsVideoBoard decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage so the reader returns
            // to the enclosing message's bounds.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.actor_info(UserInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.play_related_info(InsVideoPlayRelatedInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.pull_bar(PullBar.ADAPTER.decode(reader)); break;
                    // Repeated field: each tag-4 record appends one comment, in wire order.
                    case 4: builder.hot_comment.add(InsHotComment.ADAPTER.decode(reader)); break;
                    // putAll merges the decoded entries into the builder's map, so a key that
                    // appears again keeps the later value.
                    case 5: builder.effect_intensity_config_map.putAll(effect_intensity_config_map.decode(reader)); break;
                    case 6: builder.extra_data(ExtraData.ADAPTER.decode(reader)); break;
                    default:
                        // Unrecognized tags are kept as raw values with their wire encoding
                        // instead of being skipped, so encode can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public InsVideoBoard redact(InsVideoBoard value) {
            // Works on a builder so the input message is left unchanged. Nested messages and
            // collection elements are redacted through their own adapters, and the unknown fields
            // are dropped because this class cannot inspect their contents.
            Builder builder = value.newBuilder();
            if (builder.actor_info != null) builder.actor_info = UserInfo.ADAPTER.redact(builder.actor_info);
            if (builder.play_related_info != null) builder.play_related_info = InsVideoPlayRelatedInfo.ADAPTER.redact(builder.play_related_info);
            if (builder.pull_bar != null) builder.pull_bar = PullBar.ADAPTER.redact(builder.pull_bar);
            Internal.redactElements(builder.hot_comment, InsHotComment.ADAPTER);
            Internal.redactElements(builder.effect_intensity_config_map, EffectIntensifyConfig.ADAPTER);
            if (builder.extra_data != null) builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart used by decode and newBuilder; build() turns its current fields into a
     * new message.
     */
    public static final class Builder extends Message.Builder<InsVideoBoard, Builder> {
        public UserInfo actor_info;
        public InsVideoPlayRelatedInfo play_related_info;
        public PullBar pull_bar;
        public List<InsHotComment> hot_comment;
        public Map<Integer, EffectIntensifyConfig> effect_intensity_config_map;
        public ExtraData extra_data;

        public Builder() {
            // Starts the list and the map empty and mutable, so decode can add to them directly
            // with add and putAll.
            hot_comment = Internal.newMutableList();
            effect_intensity_config_map = Internal.newMutableMap();
        }

        public Builder actor_info(UserInfo actor_info) { this.actor_info = actor_info; return this; }
        public Builder play_related_info(InsVideoPlayRelatedInfo play_related_info) { this.play_related_info = play_related_info; return this; }
        public Builder pull_bar(PullBar pull_bar) { this.pull_bar = pull_bar; return this; }
        /**
         * Checks the elements, then stores the caller's list itself, so changes made to that list
         * before build() show up in the built message.
         */
        public Builder hot_comment(List<InsHotComment> hot_comment) { Internal.checkElementsNotNull(hot_comment); this.hot_comment = hot_comment; return this; }
        public Builder effect_intensity_config_map(Map<Integer, EffectIntensifyConfig> effect_intensity_config_map) { Internal.checkElementsNotNull(effect_intensity_config_map); this.effect_intensity_config_map = effect_intensity_config_map; return this; }
        public Builder extra_data(ExtraData extra_data) { this.extra_data = extra_data; return this; }

        @Override
        public InsVideoBoard build() {
            // super.buildUnknownFields() gathers what addUnknownField collected into the byte
            // string that the message stores.
            return new InsVideoBoard(actor_info, play_related_info, pull_bar, hot_comment, effect_intensity_config_map, extra_data, super.buildUnknownFields());
        }
    }
}
