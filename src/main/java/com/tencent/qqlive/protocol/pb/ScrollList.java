/*
 * Defines an immutable protobuf message with three optional strings, a module id, a section id and
 * block info, at tags 1 to 3. Values come from the Builder or from ADAPTER.decode, which fills a
 * Builder tag by tag, keeps any unrecognized tags as raw unknown bytes and then calls build.
 * Encoding writes each non-null string in tag order followed by those unknown bytes, and
 * encodedSize must give the same byte count. newBuilder, equals, hashCode and toString cover the
 * three strings together with the unknown bytes.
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

public final class ScrollList extends Message<ScrollList, ScrollList.Builder> {
    public static final ProtoAdapter<ScrollList> ADAPTER = new ProtoAdapter_ScrollList();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not used by the constructors or by build. An unset field stays null and
     * is left out when encoding.
     */
    public static final String DEFAULT_TARGET_MODULE_ID = "";

    public static final String DEFAULT_TARGET_SECTION_ID = "";

    public static final String DEFAULT_TARGET_BLOCK_INFO = "";

    /**
     * 跳转的模块id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String target_module_id;

    /**
     * 跳转的章节id
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String target_section_id;

    /**
     * 跳转的页面块信息
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String target_block_info;

    /**
     * Same as the four-argument constructor, with no unknown fields.
     */
    public ScrollList(String target_module_id, String target_section_id, String target_block_info) {
        this(target_module_id, target_section_id, target_block_info, ByteString.EMPTY);
    }

    /**
     * Arguments are stored as passed, and null means absent rather than empty. An empty string is
     * a present value, so it is still encoded with its tag and a zero length.
     */
    public ScrollList(String target_module_id, String target_section_id, String target_block_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.target_module_id = target_module_id;
        this.target_section_id = target_section_id;
        this.target_block_info = target_block_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.target_module_id = target_module_id;
        builder.target_section_id = target_section_id;
        builder.target_block_info = target_block_info;
        // Copying unknownFields() into the builder lets newBuilder().build() return a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ScrollList)) return false;
        ScrollList o = (ScrollList) other;
        // Internal.equals compares nulls without throwing. The unknown bytes must match too, so a
        // message decoded with an extra tag is not equal to one built from only these three
        // strings.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(target_module_id, o.target_module_id)
                && Internal.equals(target_section_id, o.target_section_id)
                && Internal.equals(target_block_info, o.target_block_info);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed, so a hash that
        // really is 0 is recomputed on each call. Fields fold in order as result*37 plus each
        // hash, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (target_module_id != null ? target_module_id.hashCode() : 0);
            result = result * 37 + (target_section_id != null ? target_section_id.hashCode() : 0);
            result = result * 37 + (target_block_info != null ? target_block_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (target_module_id != null) builder.append(", target_module_id=").append(target_module_id);
        if (target_section_id != null) builder.append(", target_section_id=").append(target_section_id);
        if (target_block_info != null) builder.append(", target_block_info=").append(target_block_info);
        // Drops the leading ", " of the first present field. With only target_section_id = "s1"
        // set, the output is "ScrollList{target_section_id=s1}"; with no field set, it is
        // "ScrollList{}".
        return builder.replace(0, 2, "ScrollList{").append('}').toString();
    }

    private static final class ProtoAdapter_ScrollList extends ProtoAdapter<ScrollList> {
        ProtoAdapter_ScrollList() {
            super(FieldEncoding.LENGTH_DELIMITED, ScrollList.class);
        }

        @Override
        public int encodedSize(ScrollList value) {
            // A present string costs one key byte, a varint length and its UTF-8 bytes. For
            // example, target_module_id = "m1" costs 1 + 1 + 2 = 4 bytes, while a null field costs
            // nothing. The total must equal what encode writes.
            return (value.target_module_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.target_module_id) : 0)
                    + (value.target_section_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_section_id) : 0)
                    + (value.target_block_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.target_block_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ScrollList value) throws IOException {
            if (value.target_module_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.target_module_id);
            if (value.target_section_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_section_id);
            if (value.target_block_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.target_block_info);
            // Unknown bytes go last and are written exactly as stored, so tags from other senders
            // are passed on.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ScrollList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order and may repeat. Each known tag overwrites the builder
            // field, so the last value read wins, and the loop ends when nextTag returns -1 at the
            // end of this message.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.target_module_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.target_section_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.target_block_info(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // peekFieldEncoding gives the wire type of the current tag, so the
                        // matching raw adapter reads exactly that field's bytes and keeps them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ScrollList redact(ScrollList value) {
            // Redaction removes only the unknown bytes. The three strings carry no redaction mark
            // and are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * No field is required, so build accepts a builder with any subset of fields set, including
     * none.
     */
    public static final class Builder extends Message.Builder<ScrollList, Builder> {
        public String target_module_id;

        public String target_section_id;

        public String target_block_info;

        public Builder target_module_id(String target_module_id) {
            this.target_module_id = target_module_id;
            return this;
        }

        public Builder target_section_id(String target_section_id) {
            this.target_section_id = target_section_id;
            return this;
        }

        public Builder target_block_info(String target_block_info) {
            this.target_block_info = target_block_info;
            return this;
        }

        @Override
        public ScrollList build() {
            // buildUnknownFields() hands over the bytes collected by addUnknownField during decode
            // or copied in by newBuilder.
            return new ScrollList(target_module_id, target_section_id, target_block_info, super.buildUnknownFields());
        }
    }
}
