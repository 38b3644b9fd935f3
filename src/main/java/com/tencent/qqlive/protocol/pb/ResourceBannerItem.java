/*
 * Holds one banner resource entry as an immutable protobuf message and converts it to and from the
 * wire format with the Wire library. Callers assemble values through Builder, and its build()
 * hands every field to the full constructor. When decoding, the nested adapter reads tagged fields
 * into a fresh Builder; when encoding, it writes the fields that are present in tag order 1 to 11.
 * Nested message fields are delegated to their own types' ADAPTER instances. Unrecognised tags and
 * unrecognised enum numbers are kept as unknown fields, so they survive a decode–encode round trip
 * but are dropped by redact.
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
import java.util.Map;

/**
 * Equality and hashing cover every field plus the unknown-field bytes, so two items decoded from
 * inputs that differ only in unrecognised tags are not equal.
 */
public final class ResourceBannerItem extends Message<ResourceBannerItem, ResourceBannerItem.Builder> {
    /**
     * The shared codec is also handed to the superclass in the constructor, so Message's own
     * serialization helpers go through it.
     */
    public static final ProtoAdapter<ResourceBannerItem> ADAPTER = new ProtoAdapter_ResourceBannerItem();

    /**
     * These are declared defaults, but the constructors store whatever they receive, so a field
     * left unset stays null rather than taking these values.
     */
    public static final ResourceActionType DEFAULT_ACTION_TYPE = ResourceActionType.RESOURCE_ACTION_TYPE_UNKNOWN;

    public static final String DEFAULT_CONTEXT_INFO = "";

    public static final String DEFAULT_REPORT_KEY = "";

    public static final String DEFAULT_REPORT_PARAMS = "";

    public static final String DEFAULT_RESOURCE_ITEM_ID = "";

    private static final long serialVersionUID = 0L;

    /**
     * Only recognised enum numbers reach this field; decode moves an unknown number into the
     * unknown fields and leaves this null.
     */
    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.ResourceActionType#ADAPTER",
            tag = 1
    )
    public final ResourceActionType action_type;

    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.ResourceActionBarInfo#ADAPTER",
            tag = 2
    )
    public final ResourceActionBarInfo action_info;

    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.AppInfo#ADAPTER",
            tag = 3
    )
    public final AppInfo app_info;

    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.MarketInfo#ADAPTER",
            tag = 4
    )
    public final MarketInfo market_info;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String context_info;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String report_key;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String report_params;

    /**
     * The string-to-string map is sent as repeated tag-8 entries. After construction it is an
     * immutable copy, and toString omits it when it is empty rather than when it is null.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final Map<String, String> report_dict;

    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.GameBookInfo#ADAPTER",
            tag = 9
    )
    public final GameBookInfo game_book_info;

    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.HalfScreenInfo#ADAPTER",
            tag = 10
    )
    public final HalfScreenInfo half_screen_info;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 11
    )
    public final String resource_item_id;

    /**
     * Convenience constructor for fresh values that carry no unknown fields.
     */
    public ResourceBannerItem(ResourceActionType action_type, ResourceActionBarInfo action_info, AppInfo app_info, MarketInfo market_info, String context_info, String report_key, String report_params, Map<String, String> report_dict, GameBookInfo game_book_info, HalfScreenInfo half_screen_info, String resource_item_id) {
        this(action_type, action_info, app_info, market_info, context_info, report_key, report_params, report_dict, game_book_info, half_screen_info, resource_item_id, ByteString.EMPTY);
    }

    /**
     * Builder.build uses this main constructor. The map copy made here means later changes to the
     * caller's map do not reach this message, and Wire's immutableCopyOf rejects a null map.
     */
    public ResourceBannerItem(ResourceActionType action_type, ResourceActionBarInfo action_info, AppInfo app_info, MarketInfo market_info, String context_info, String report_key, String report_params, Map<String, String> report_dict, GameBookInfo game_book_info, HalfScreenInfo half_screen_info, String resource_item_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.action_type = action_type;
        this.action_info = action_info;
        this.app_info = app_info;
        this.market_info = market_info;
        this.context_info = context_info;
        this.report_key = report_key;
        this.report_params = report_params;
        this.report_dict = Internal.immutableCopyOf("report_dict", report_dict);
        this.game_book_info = game_book_info;
        this.half_screen_info = half_screen_info;
        this.resource_item_id = resource_item_id;
    }

    /**
     * Creates an editable copy. Nested message and string references are shared, while the map is
     * copied into a mutable map so builder edits leave this instance untouched. Unknown fields
     * carry over, so rebuilding preserves them.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.action_type = this.action_type;
        builder.action_info = this.action_info;
        builder.app_info = this.app_info;
        builder.market_info = this.market_info;
        builder.context_info = this.context_info;
        builder.report_key = this.report_key;
        builder.report_params = this.report_params;
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.game_book_info = this.game_book_info;
        builder.half_screen_info = this.half_screen_info;
        builder.resource_item_id = this.resource_item_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResourceBannerItem)) {
            return false;
        }
        ResourceBannerItem o = (ResourceBannerItem) other;
        // Unknown fields are compared first, and Internal.equals treats two nulls as equal. The
        // map is compared directly because the constructor guarantees it is non-null.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.action_type, o.action_type) && Internal.equals(this.action_info, o.action_info) && Internal.equals(this.app_info, o.app_info) && Internal.equals(this.market_info, o.market_info) && Internal.equals(this.context_info, o.context_info) && Internal.equals(this.report_key, o.report_key) && Internal.equals(this.report_params, o.report_params) && this.report_dict.equals(o.report_dict) && Internal.equals(this.game_book_info, o.game_book_info) && Internal.equals(this.half_screen_info, o.half_screen_info) && Internal.equals(this.resource_item_id, o.resource_item_id);
    }

    public int hashCode() {
        // Reads the lazily cached hash kept by Message. 0 means not yet computed, so a message
        // whose real hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // This is a 37-multiplier fold that starts from the unknown-field hash, with each null
            // field contributing 0. For example, if the unknown-field hash is 1 and action_type
            // hashes to 5, the fold gives 1*37+5=42; an absent action_info then gives
            // 42*37+0=1554, and so on through the later fields, with int overflow wrapping.
            int result2 = (((((this.action_type != null ? this.action_type.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37) + (this.action_info != null ? this.action_info.hashCode() : 0)) * 37) + (this.app_info != null ? this.app_info.hashCode() : 0);
            result = (((((((((((((((result2 * 37) + (this.market_info != null ? this.market_info.hashCode() : 0)) * 37) + (this.context_info != null ? this.context_info.hashCode() : 0)) * 37) + (this.report_key != null ? this.report_key.hashCode() : 0)) * 37) + (this.report_params != null ? this.report_params.hashCode() : 0)) * 37) + this.report_dict.hashCode()) * 37) + (this.game_book_info != null ? this.game_book_info.hashCode() : 0)) * 37) + (this.half_screen_info != null ? this.half_screen_info.hashCode() : 0)) * 37) + (this.resource_item_id != null ? this.resource_item_id.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        // Each present field is appended with a leading ", ". For example, if only report_key="k"
        // is set, the buffer holds ", report_key=k" and the replace below turns it into
        // "ResourceBannerItem{report_key=k}". With nothing set, the buffer is empty and the result
        // is "ResourceBannerItem{}".
        StringBuilder builder = new StringBuilder();
        if (this.action_type != null) {
            builder.append(", action_type=").append(this.action_type);
        }
        if (this.action_info != null) {
            builder.append(", action_info=").append(this.action_info);
        }
        if (this.app_info != null) {
            builder.append(", app_info=").append(this.app_info);
        }
        if (this.market_info != null) {
            builder.append(", market_info=").append(this.market_info);
        }
        if (this.context_info != null) {
            builder.append(", context_info=").append(this.context_info);
        }
        if (this.report_key != null) {
            builder.append(", report_key=").append(this.report_key);
        }
        if (this.report_params != null) {
            builder.append(", report_params=").append(this.report_params);
        }
        if (!this.report_dict.isEmpty()) {
            builder.append(", report_dict=").append(this.report_dict);
        }
        if (this.game_book_info != null) {
            builder.append(", game_book_info=").append(this.game_book_info);
        }
        if (this.half_screen_info != null) {
            builder.append(", half_screen_info=").append(this.half_screen_info);
        }
        if (this.resource_item_id != null) {
            builder.append(", resource_item_id=").append(this.resource_item_id);
        }
        return builder.replace(0, 2, "ResourceBannerItem{").append('}').toString();
    }

    /**
     * This codec keeps no per-call state, only the map adapter, so the single ADAPTER instance is
     * shared by all callers.
     */
    private static final class ProtoAdapter_ResourceBannerItem extends ProtoAdapter<ResourceBannerItem> {
        /**
         * The map codec writes each entry as its own tag-8 embedded message with a string key and
         * value.
         */
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_ResourceBannerItem() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ResourceBannerItem.class);
        }

        /**
         * The size must agree byte for byte with encode, because a parent message writes it as the
         * length prefix before calling encode. Each absent field adds 0, and unknown fields add
         * their raw byte count.
         */
        public int encodedSize(ResourceBannerItem value) {
            int result;
            int result2;
            int result3;
            int result4;
            int i = 0;
            if (value.action_type != null) {
                result = ResourceActionType.ADAPTER.encodedSizeWithTag(1, value.action_type);
            } else {
                result = 0;
            }
            if (value.action_info != null) {
                result2 = ResourceActionBarInfo.ADAPTER.encodedSizeWithTag(2, value.action_info);
            } else {
                result2 = 0;
            }
            int encodedSizeWithTag = result + result2;
            if (value.app_info != null) {
                result3 = AppInfo.ADAPTER.encodedSizeWithTag(3, value.app_info);
            } else {
                result3 = 0;
            }
            int encodedSizeWithTag2 = encodedSizeWithTag + result3;
            if (value.market_info != null) {
                result4 = MarketInfo.ADAPTER.encodedSizeWithTag(4, value.market_info);
            } else {
                result4 = 0;
            }
            int encodedSizeWithTag3 = encodedSizeWithTag2 + result4;
            int result5 = value.context_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.context_info) : 0;
            int result6 = value.report_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.report_key) : 0;
            if (value.report_params != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(7, value.report_params);
            }
            // The map adapter is called unconditionally; an empty map contributes 0 bytes.
            int encodedSizeWithTag4 = encodedSizeWithTag3 + result5 + result6 + i + this.report_dict.encodedSizeWithTag(8, value.report_dict);
            int encodedSizeWithTag5 = value.game_book_info != null ? GameBookInfo.ADAPTER.encodedSizeWithTag(9, value.game_book_info) : 0;
            int encodedSizeWithTag6 = value.half_screen_info != null ? HalfScreenInfo.ADAPTER.encodedSizeWithTag(10, value.half_screen_info) : 0;
            int result7 = value.resource_item_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.resource_item_id) : 0;
            return encodedSizeWithTag4 + encodedSizeWithTag5 + encodedSizeWithTag6 + result7 + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order and appends the preserved unknown bytes last. Null
         * fields are skipped entirely, so a decoded copy cannot tell an absent field from a null
         * one.
         */
        public void encode(ProtoWriter writer, ResourceBannerItem value) throws IOException {
            if (value.action_type != null) {
                ResourceActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type);
            }
            if (value.action_info != null) {
                ResourceActionBarInfo.ADAPTER.encodeWithTag(writer, 2, value.action_info);
            }
            if (value.app_info != null) {
                AppInfo.ADAPTER.encodeWithTag(writer, 3, value.app_info);
            }
            if (value.market_info != null) {
                MarketInfo.ADAPTER.encodeWithTag(writer, 4, value.market_info);
            }
            if (value.context_info != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.context_info);
            }
            if (value.report_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.report_key);
            }
            if (value.report_params != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.report_params);
            }
            // No null check is needed here: the map is never null, and an empty map writes
            // nothing.
            this.report_dict.encodeWithTag(writer, 8, value.report_dict);
            if (value.game_book_info != null) {
                GameBookInfo.ADAPTER.encodeWithTag(writer, 9, value.game_book_info);
            }
            if (value.half_screen_info != null) {
                HalfScreenInfo.ADAPTER.encodeWithTag(writer, 10, value.half_screen_info);
            }
            if (value.resource_item_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.resource_item_id);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Fields may arrive in any order and may repeat; for singular fields the last value read
         * wins through the builder setter.
         */
        public ResourceBannerItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the nested length, so nextTag returns -1 at the
            // end of this message rather than at the end of the stream.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            try {
                                builder.action_type(ResourceActionType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 2:
                            builder.action_info(ResourceActionBarInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.app_info(AppInfo.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.market_info(MarketInfo.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.context_info(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.report_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.report_params(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            // Each tag-8 occurrence decodes one entry and putAll merges it in, so
                            // a repeated key keeps the last value seen.
                            builder.report_dict.putAll(this.report_dict.decode(reader));
                            break;
                        case 9:
                            builder.game_book_info(GameBookInfo.ADAPTER.decode(reader));
                            break;
                        case 10:
                            builder.half_screen_info(HalfScreenInfo.ADAPTER.decode(reader));
                            break;
                        case 11:
                            builder.resource_item_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read raw, using the wire type carried in the
                            // tag, and stored so they are written back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Returns a copy in which nested messages are replaced by their own redacted forms and
         * unknown fields are dropped. The enum, strings and map pass through unchanged.
         */
        public ResourceBannerItem redact(ResourceBannerItem value) {
            Builder builder = value.newBuilder();
            if (builder.action_info != null) {
                builder.action_info = ResourceActionBarInfo.ADAPTER.redact(builder.action_info);
            }
            if (builder.app_info != null) {
                builder.app_info = AppInfo.ADAPTER.redact(builder.app_info);
            }
            if (builder.market_info != null) {
                builder.market_info = MarketInfo.ADAPTER.redact(builder.market_info);
            }
            if (builder.game_book_info != null) {
                builder.game_book_info = GameBookInfo.ADAPTER.redact(builder.game_book_info);
            }
            if (builder.half_screen_info != null) {
                builder.half_screen_info = HalfScreenInfo.ADAPTER.redact(builder.half_screen_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields can be set directly or through the chained setters. build may be called more than
     * once, and each call makes a fresh immutable copy of the map.
     */
    public static final class Builder extends Message.Builder<ResourceBannerItem, Builder> {
        public ResourceActionBarInfo action_info;

        public ResourceActionType action_type;

        public AppInfo app_info;

        public String context_info;

        public GameBookInfo game_book_info;

        public HalfScreenInfo half_screen_info;

        public MarketInfo market_info;

        public String report_key;

        public String report_params;

        public String resource_item_id;

        /**
         * Starts as an empty mutable map so decode can putAll into it without calling a setter
         * first.
         */
        public Map<String, String> report_dict = Internal.newMutableMap();

        public Builder action_type(ResourceActionType action_type) {
            this.action_type = action_type;
            return this;
        }

        public Builder action_info(ResourceActionBarInfo action_info) {
            this.action_info = action_info;
            return this;
        }

        public Builder app_info(AppInfo app_info) {
            this.app_info = app_info;
            return this;
        }

        public Builder market_info(MarketInfo market_info) {
            this.market_info = market_info;
            return this;
        }

        public Builder context_info(String context_info) {
            this.context_info = context_info;
            return this;
        }

        public Builder report_key(String report_key) {
            this.report_key = report_key;
            return this;
        }

        public Builder report_params(String report_params) {
            this.report_params = report_params;
            return this;
        }

        /**
         * Rejects null keys or values up front through checkElementsNotNull. The map itself is
         * stored here and is not copied until build.
         */
        public Builder report_dict(Map<String, String> report_dict) {
            Internal.checkElementsNotNull(report_dict);
            this.report_dict = report_dict;
            return this;
        }

        public Builder game_book_info(GameBookInfo game_book_info) {
            this.game_book_info = game_book_info;
            return this;
        }

        public Builder half_screen_info(HalfScreenInfo half_screen_info) {
            this.half_screen_info = half_screen_info;
            return this;
        }

        public Builder resource_item_id(String resource_item_id) {
            this.resource_item_id = resource_item_id;
            return this;
        }

        /**
         * Passes along the unknown fields gathered through addUnknownField and addUnknownFields
         * together with every declared field.
         */
        public ResourceBannerItem build() {
            return new ResourceBannerItem(this.action_type, this.action_info, this.app_info, this.market_info, this.context_info, this.report_key, this.report_params, this.report_dict, this.game_book_info, this.half_screen_info, this.resource_item_id, super.buildUnknownFields());
        }
    }
}
