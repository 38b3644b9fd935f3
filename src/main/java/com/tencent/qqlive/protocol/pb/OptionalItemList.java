/*
 * Immutable protobuf message holding a title (tag 1), a repeated list of OptionalItemText entries
 * (tag 2), and the id of the currently selected item (tag 4), plus unrecognized fields kept as raw
 * bytes. Messages come from the constructors or Builder.build, and newBuilder copies a message
 * back into a mutable Builder for edits. The nested adapter writes the present fields in tag order
 * and reads them back in any order. It keeps tags it does not know so they survive a decode and
 * re-encode. equals, hashCode and toString all cover the same three fields together with the
 * unknown fields.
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

public final class OptionalItemList extends Message<OptionalItemList, OptionalItemList.Builder> {
    public static final ProtoAdapter<OptionalItemList> ADAPTER = new OptionalItemListAdapter();
    /**
     * The constructor and decode do not apply these defaults, so an absent string field stays
     * null.
     */
    public static final String DEFAULT_CURRENT_SELECT_ITEM_ID = "";
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String current_select_item_id;
    /**
     * Tag 3 is not declared, so a tag-3 field in the input ends up among the unknown fields.
     */
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.OptionalItemText#ADAPTER")
    public final List<OptionalItemText> optional_item_list;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    public OptionalItemList(String str, List<OptionalItemText> list, String str2) {
        this(str, list, str2, ByteString.EMPTY);
    }

    /**
     * The list is copied into an immutable list, so later changes to the caller's list or a
     * Builder's list never reach this message. The two strings are stored as given and may be
     * null.
     */
    public OptionalItemList(String str, List<OptionalItemText> list, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = str;
        this.optional_item_list = Internal.immutableCopyOf("optional_item_list", list);
        this.current_select_item_id = str2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalItemList)) {
            return false;
        }
        OptionalItemList optionalItemList = (OptionalItemList) obj;
        if (unknownFields().equals(optionalItemList.unknownFields()) && Internal.equals(this.title, optionalItemList.title) && this.optional_item_list.equals(optionalItemList.optional_item_list) && Internal.equals(this.current_select_item_id, optionalItemList.current_select_item_id)) {
            return true;
        }
        return false;
    }

    /**
     * The result is cached in the inherited hashCode field, and zero means not yet computed. Each
     * step multiplies the running total by 37 and adds the next hash, in the order unknown fields,
     * title, list, current_select_item_id; a null string counts as 0.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = ((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + this.optional_item_list.hashCode()) * 37;
        int i2 = 0;
        if (this.current_select_item_id != null) {
            i2 = this.current_select_item_id.hashCode();
        }
        int i3 = hashCode + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Each present field is appended with a leading ", ", then the first two characters are
     * replaced by the class name and brace. For example, only title "A" gives
     * "OptionalItemList{title=A}". With every field absent, replace still yields
     * "OptionalItemList{}" because StringBuilder.replace clamps the end to the length.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (!this.optional_item_list.isEmpty()) {
            sb.append(", optional_item_list=");
            sb.append(this.optional_item_list);
        }
        if (this.current_select_item_id != null) {
            sb.append(", current_select_item_id=");
            sb.append(this.current_select_item_id);
        }
        StringBuilder replace = sb.replace(0, 2, "OptionalItemList{");
        replace.append('}');
        return replace.toString();
    }

    private static final class OptionalItemListAdapter extends ProtoAdapter<OptionalItemList> {
        OptionalItemListAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, OptionalItemList.class);
        }

        /**
         * Sums the tagged size of each present field and the raw unknown bytes. This must agree
         * with encode field by field, since Wire uses it to write length prefixes when this
         * message is nested.
         */
        public int encodedSize(OptionalItemList object) {
            int i = 0;
            // The repeated adapter adds zero for an empty list, so the list needs no presence
            // check here.
            int encodedSizeWithTag = (object.title != null ? STRING.encodedSizeWithTag(1, object.title) : 0) + OptionalItemText.ADAPTER.asRepeated().encodedSizeWithTag(2, object.optional_item_list);
            if (object.current_select_item_id != null) {
                i = STRING.encodedSizeWithTag(4, object.current_select_item_id);
            }
            return encodedSizeWithTag + i + object.unknownFields().size();
        }

        /**
         * Writes tags 1, 2 and 4 only when present, then appends the unknown-field bytes unchanged
         * so fields this class does not know are kept.
         */
        public void encode(ProtoWriter writer, OptionalItemList object) throws IOException {
            if (object.title != null) {
                STRING.encodeWithTag(writer, 1, object.title);
            }
            OptionalItemText.ADAPTER.asRepeated().encodeWithTag(writer, 2, object.optional_item_list);
            if (object.current_select_item_id != null) {
                STRING.encodeWithTag(writer, 4, object.current_select_item_id);
            }
            writer.writeBytes(object.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message. Each tag-2 record
         * appends one element, while a repeated tag 1 or 4 keeps its last value.
         */
        public OptionalItemList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.title(STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.optional_item_list.add(OptionalItemText.ADAPTER.decode(reader));
                } else if (nextTag != 4) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.current_select_item_id(STRING.decode(reader));
                }
            }
        }

        /**
         * Returns a copy with each list element redacted by OptionalItemText's adapter and the
         * unknown fields dropped. Both strings are kept as they are.
         */
        public OptionalItemList redact(OptionalItemList object) {
            Builder newBuilder = object.newBuilder();
            Internal.redactElements(newBuilder.optional_item_list, OptionalItemText.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * The list is copied into a fresh mutable list so the Builder can add to it without touching
     * this immutable message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.optional_item_list = Internal.copyOf("optional_item_list", this.optional_item_list);
        builder.current_select_item_id = this.current_select_item_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Fields are public and may be set directly. The list starts empty and mutable so decode can
     * append elements one at a time.
     */
    public static final class Builder extends Message.Builder<OptionalItemList, Builder> {
        public String current_select_item_id;
        public List<OptionalItemText> optional_item_list = Internal.newMutableList();
        public String title;

        public Builder title(String str) {
            this.title = str;
            return this;
        }

        /**
         * Rejects null elements, then keeps the caller's list itself rather than a copy; build
         * makes the immutable copy.
         */
        public Builder optional_item_list(List<OptionalItemText> list) {
            Internal.checkElementsNotNull(list);
            this.optional_item_list = list;
            return this;
        }

        public Builder current_select_item_id(String str) {
            this.current_select_item_id = str;
            return this;
        }

        /**
         * Each call creates a new message with its own list copy, so one Builder can build many
         * times.
         */
        public OptionalItemList build() {
            return new OptionalItemList(this.title, this.optional_item_list, this.current_select_item_id, super.buildUnknownFields());
        }
    }
}
