/*
 * Immutable protobuf message for one entry with display text (tag 1), content text (tag 2), a
 * string-to-string map of page parameters (tag 5) and an item id (tag 6), plus unknown fields kept
 * as raw bytes. OptionalItemList holds these as its repeated tag-2 elements and calls this ADAPTER
 * to size, encode, decode and redact each one. A Builder gathers the fields and build freezes them
 * into a message, while newBuilder goes the other way. The nested adapter serializes the map
 * through a Wire map adapter it keeps in a field. equals, hashCode and toString all cover the four
 * fields and the unknown fields.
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

public final class OptionalItemText extends Message<OptionalItemText, OptionalItemText.Builder> {
    public static final ProtoAdapter<OptionalItemText> ADAPTER = new OptionalItemTextAdapter();
    /**
     * The constructor and decode do not apply these defaults, so an absent string field stays
     * null.
     */
    public static final String DEFAULT_CONTENT_TEXT = "";
    public static final String DEFAULT_ITEM_ID = "";
    public static final String DEFAULT_SHOW_TEXT = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content_text;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String item_id;
    /**
     * On the wire the map is a series of key/value entry records under tag 5, and an empty map
     * writes nothing.
     */
    @WireField(keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_params;
    /**
     * Tags 3 and 4 are not declared, so such fields in the input end up among the unknown fields.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String show_text;

    public OptionalItemText(String str, String str2, Map<String, String> map, String str3) {
        this(str, str2, map, str3, ByteString.EMPTY);
    }

    /**
     * The map is copied into an immutable map, so later changes to the caller's map or a Builder's
     * map never reach this message. The strings are stored as given and may be null.
     */
    public OptionalItemText(String str, String str2, Map<String, String> map, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.show_text = str;
        this.content_text = str2;
        this.page_params = Internal.immutableCopyOf("page_params", map);
        this.item_id = str3;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalItemText)) {
            return false;
        }
        OptionalItemText optionalItemText = (OptionalItemText) obj;
        if (unknownFields().equals(optionalItemText.unknownFields()) && Internal.equals(this.show_text, optionalItemText.show_text) && Internal.equals(this.content_text, optionalItemText.content_text) && this.page_params.equals(optionalItemText.page_params) && Internal.equals(this.item_id, optionalItemText.item_id)) {
            return true;
        }
        return false;
    }

    /**
     * The result is cached in the inherited hashCode field, with zero meaning not yet computed. It
     * folds hashes in the order unknown fields, show_text, content_text, page_params, item_id,
     * multiplying by 37 before each addition. A null string counts as 0.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        int i2 = 0;
        int hashCode2 = (hashCode + (this.show_text != null ? this.show_text.hashCode() : 0)) * 37;
        int hashCode3 = hashCode2 + (this.content_text != null ? this.content_text.hashCode() : 0);
        int hashCode4 = ((hashCode3 * 37) + this.page_params.hashCode()) * 37;
        if (this.item_id != null) {
            i2 = this.item_id.hashCode();
        }
        int i3 = hashCode4 + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Each present field is appended with a leading ", " and the first two characters are then
     * replaced by the class name and brace. For example, show_text "A" and item_id "x" give
     * "OptionalItemText{show_text=A, item_id=x}". An empty map is skipped like a null string.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.show_text != null) {
            sb.append(", show_text=");
            sb.append(this.show_text);
        }
        if (this.content_text != null) {
            sb.append(", content_text=");
            sb.append(this.content_text);
        }
        if (!this.page_params.isEmpty()) {
            sb.append(", page_params=");
            sb.append(this.page_params);
        }
        if (this.item_id != null) {
            sb.append(", item_id=");
            sb.append(this.item_id);
        }
        StringBuilder replace = sb.replace(0, 2, "OptionalItemText{");
        replace.append('}');
        return replace.toString();
    }

    private static final class OptionalItemTextAdapter extends ProtoAdapter<OptionalItemText> {
        /**
         * Created once per adapter and reused for sizing, encoding and decoding tag 5.
         */
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(STRING, STRING);

        OptionalItemTextAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, OptionalItemText.class);
        }

        /**
         * Must match encode exactly, since the sum becomes the length prefix when this message
         * sits inside OptionalItemList.
         */
        public int encodedSize(OptionalItemText object) {
            return (object.show_text != null ? STRING.encodedSizeWithTag(1, object.show_text) : 0) + (object.content_text != null ? STRING.encodedSizeWithTag(2, object.content_text) : 0) + this.page_params.encodedSizeWithTag(5, object.page_params) + (object.item_id != null ? STRING.encodedSizeWithTag(6, object.item_id) : 0) + object.unknownFields().size();
        }

        /**
         * Writes in tag order 1, 2, 5, 6, skipping null strings. Each map entry is written as its
         * own tag-5 record.
         */
        public void encode(ProtoWriter writer, OptionalItemText object) throws IOException {
            if (object.show_text != null) {
                STRING.encodeWithTag(writer, 1, object.show_text);
            }
            if (object.content_text != null) {
                STRING.encodeWithTag(writer, 2, object.content_text);
            }
            this.page_params.encodeWithTag(writer, 5, object.page_params);
            if (object.item_id != null) {
                STRING.encodeWithTag(writer, 6, object.item_id);
            }
            writer.writeBytes(object.unknownFields());
        }

        /**
         * Each tag-5 record decodes to a map that putAll merges into the Builder's map. Entries
         * spread across many records therefore add up, and a repeated key keeps its last value.
         */
        public OptionalItemText decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.show_text(STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.content_text(STRING.decode(reader));
                } else if (nextTag == 5) {
                    builder.page_params.putAll(this.page_params.decode(reader));
                } else if (nextTag != 6) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.item_id(STRING.decode(reader));
                }
            }
        }

        /**
         * Only the unknown fields are dropped; all four declared fields, including the map, are
         * kept.
         */
        public OptionalItemText redact(OptionalItemText object) {
            Builder newBuilder = object.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * The map is copied into a fresh mutable map so decode-style putAll or direct edits on the
     * Builder leave this message unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show_text = this.show_text;
        builder.content_text = this.content_text;
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.item_id = this.item_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Fields are public and may be set directly. The map starts empty and mutable so decode can
     * merge entries into it.
     */
    public static final class Builder extends Message.Builder<OptionalItemText, Builder> {
        public String content_text;
        public String item_id;
        public Map<String, String> page_params = Internal.newMutableMap();
        public String show_text;

        public Builder show_text(String str) {
            this.show_text = str;
            return this;
        }

        public Builder content_text(String str) {
            this.content_text = str;
            return this;
        }

        /**
         * Rejects null keys or values, then keeps the caller's map itself; build makes the
         * immutable copy.
         */
        public Builder page_params(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.page_params = map;
            return this;
        }

        public Builder item_id(String str) {
            this.item_id = str;
            return this;
        }

        /**
         * Each call creates a new message with its own map copy, so one Builder can build many
         * times.
         */
        public OptionalItemText build() {
            return new OptionalItemText(this.show_text, this.content_text, this.page_params, this.item_id, super.buildUnknownFields());
        }
    }
}
