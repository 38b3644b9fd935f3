/*
 * Holds one calendar entry message with two strings, a list of nested segment messages and two int
 * counts, encoded with Wire. The Builder collects values, starting from an empty mutable list, and
 * build() hands them with any unknown bytes to the full constructor, while newBuilder() reverses
 * this for edits. The private adapter decodes by filling a Builder tag by tag, appending one
 * segment per tag-3 record. It encodes fields in tag order, then the unknown bytes, delegating
 * each segment to EpisodeCalendarSegmentItem.ADAPTER. Redaction recurses into the segments.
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
 * 剧集日历条目
 */
public final class EpisodeCalendarItem extends Message<EpisodeCalendarItem, EpisodeCalendarItem.Builder> {
    public static final ProtoAdapter<EpisodeCalendarItem> ADAPTER = new ProtoAdapter_EpisodeCalendarItem();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_TITLE_COLOR = "";

    public static final Integer DEFAULT_CALENDAR_START_COUNT = 0;

    public static final Integer DEFAULT_CALENDAR_END_COUNT = 0;

    /**
     * 标题
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    /**
     * 标题颜色
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title_color;

    /**
     * item列表
     */
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.EpisodeCalendarSegmentItem#ADAPTER")
    public final List<EpisodeCalendarSegmentItem> episode_calendar_segment_items;

    /**
     * 日历开始计数
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer calendar_start_count;

    /**
     * 日历结束计数
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer calendar_end_count;

    public EpisodeCalendarItem(String title, String title_color, List<EpisodeCalendarSegmentItem> episode_calendar_segment_items, Integer calendar_start_count, Integer calendar_end_count) {
        // This form carries no unknown fields.
        this(title, title_color, episode_calendar_segment_items, calendar_start_count, calendar_end_count, ByteString.EMPTY);
    }

    public EpisodeCalendarItem(String title, String title_color, List<EpisodeCalendarSegmentItem> episode_calendar_segment_items, Integer calendar_start_count, Integer calendar_end_count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.title_color = title_color;
        // The list is stored as whatever Internal.immutableCopyOf returns for it. The scalars are
        // stored as given and may be null, meaning absent.
        this.episode_calendar_segment_items = Internal.immutableCopyOf("episode_calendar_segment_items", episode_calendar_segment_items);
        this.calendar_start_count = calendar_start_count;
        this.calendar_end_count = calendar_end_count;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.title_color = title_color;
        // The builder gets the list returned by Internal.copyOf, not the message's own field.
        builder.episode_calendar_segment_items = Internal.copyOf("episode_calendar_segment_items", episode_calendar_segment_items);
        builder.calendar_start_count = calendar_start_count;
        builder.calendar_end_count = calendar_end_count;
        // Unknown fields come along so that a rebuilt message still writes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EpisodeCalendarItem)) return false;
        EpisodeCalendarItem o = (EpisodeCalendarItem) other;
        // The list goes through its own equals, which compares elements in order, so the same
        // segments in another order make the messages unequal. The nullable scalars go through
        // Internal.equals instead.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(title, o.title)
                && Internal.equals(title_color, o.title_color)
                && episode_calendar_segment_items.equals(o.episode_calendar_segment_items)
                && Internal.equals(calendar_start_count, o.calendar_start_count)
                && Internal.equals(calendar_end_count, o.calendar_end_count);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited field, with 0 meaning not yet computed, so a mix
        // that happens to equal 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (title_color != null ? title_color.hashCode() : 0);
            // The list's hash is added with no null branch, unlike the four nullable fields around
            // it. An empty list still contributes its List hash of 1.
            result = result * 37 + episode_calendar_segment_items.hashCode();
            result = result * 37 + (calendar_start_count != null ? calendar_start_count.hashCode() : 0);
            result = result * 37 + (calendar_end_count != null ? calendar_end_count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (title != null) builder.append(", title=").append(title);
        if (title_color != null) builder.append(", title_color=").append(title_color);
        // An empty list is left out just like a null scalar. For example, only title "A" set gives
        // "EpisodeCalendarItem{title=A}" once the leading ", " is replaced.
        if (!episode_calendar_segment_items.isEmpty()) builder.append(", episode_calendar_segment_items=").append(episode_calendar_segment_items);
        if (calendar_start_count != null) builder.append(", calendar_start_count=").append(calendar_start_count);
        if (calendar_end_count != null) builder.append(", calendar_end_count=").append(calendar_end_count);
        return builder.replace(0, 2, "EpisodeCalendarItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EpisodeCalendarItem, Builder> {
        public String title;

        public String title_color;

        public List<EpisodeCalendarSegmentItem> episode_calendar_segment_items;

        public Integer calendar_start_count;

        public Integer calendar_end_count;

        public Builder() {
            // Starting with an empty mutable list lets decode call add() for each tag-3 record
            // without a null check.
            episode_calendar_segment_items = Internal.newMutableList();
        }

        /**
         * 标题
         */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * 标题颜色
         */
        public Builder title_color(String title_color) {
            this.title_color = title_color;
            return this;
        }

        /**
         * item列表
         */
        public Builder episode_calendar_segment_items(List<EpisodeCalendarSegmentItem> episode_calendar_segment_items) {
            // After the element check, the caller's list object itself becomes the builder's. It
            // replaces anything decode or earlier calls added, and later edits the caller makes to
            // it are seen by build().
            Internal.checkElementsNotNull(episode_calendar_segment_items);
            this.episode_calendar_segment_items = episode_calendar_segment_items;
            return this;
        }

        /**
         * 日历开始计数
         */
        public Builder calendar_start_count(Integer calendar_start_count) {
            this.calendar_start_count = calendar_start_count;
            return this;
        }

        /**
         * 日历结束计数
         */
        public Builder calendar_end_count(Integer calendar_end_count) {
            this.calendar_end_count = calendar_end_count;
            return this;
        }

        @Override
        public EpisodeCalendarItem build() {
            // Each call passes the builder's current list and unknown bytes, so build() can be
            // called again after further changes.
            return new EpisodeCalendarItem(title, title_color, episode_calendar_segment_items, calendar_start_count, calendar_end_count, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_EpisodeCalendarItem extends ProtoAdapter<EpisodeCalendarItem> {
        ProtoAdapter_EpisodeCalendarItem() {
            super(FieldEncoding.LENGTH_DELIMITED, EpisodeCalendarItem.class);
        }

        @Override
        public int encodedSize(EpisodeCalendarItem value) {
            // The size sums the non-null scalars, one tagged, length-prefixed record per list
            // element, and the raw unknown bytes. For example, title "ab" alone is 4 bytes: key
            // 0x0A, length 2 and the two characters.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
                 + (value.title_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title_color) : 0)
                 + EpisodeCalendarSegmentItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.episode_calendar_segment_items)
                 + (value.calendar_start_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.calendar_start_count) : 0)
                 + (value.calendar_end_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.calendar_end_count) : 0)
                 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, EpisodeCalendarItem value) throws IOException {
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            if (value.title_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title_color);
            // Written without a check, because an empty list produces no bytes.
            EpisodeCalendarSegmentItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.episode_calendar_segment_items);
            if (value.calendar_start_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.calendar_start_count);
            if (value.calendar_end_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.calendar_end_count);
            // Unknown bytes follow all known fields, already in tagged form.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public EpisodeCalendarItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage once the loop ends.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.title_color(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-3 record holds one segment, so segments are appended in wire order.
                    // The scalar tags instead overwrite, and the last value wins.
                    case 3: builder.episode_calendar_segment_items.add(EpisodeCalendarSegmentItem.ADAPTER.decode(reader)); break;
                    case 4: builder.calendar_start_count(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.calendar_end_count(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read raw by their wire type and kept, so
                        // re-encoding preserves them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public EpisodeCalendarItem redact(EpisodeCalendarItem value) {
            Builder builder = value.newBuilder();
            // Each segment is replaced by its own adapter's redacted form before this message's
            // unknown fields are cleared. The strings and counts are kept.
            Internal.redactElements(builder.episode_calendar_segment_items, EpisodeCalendarSegmentItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
