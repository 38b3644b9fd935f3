/*
 * Immutable protobuf message that holds a title bar, a string key and an ordered list of
 * navigation items, with a Wire adapter to encode it and a Builder to assemble it. Data arrives in
 * one of two ways: decode fills a Builder tag by tag and calls build, or a caller fills a Builder
 * directly. Both paths end in the four-argument constructor. newBuilder copies a message back into
 * a Builder for edits, and tags this class does not know are kept as unknown fields, so
 * re-encoding preserves them.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class NavigationTitleBar extends com.squareup.wire.Message<NavigationTitleBar, NavigationTitleBar.Builder> {
	
    public static final ProtoAdapter<NavigationTitleBar> ADAPTER = new ProtoAdapter_NavigationTitleBar();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_DEFAULT_DATA_KEY = "";
    
    @WireField(tag=1, adapter="com.tencent.qqlive.protocol.pb.DetailTitleBar#ADAPTER")
    public final DetailTitleBar title;
    
    @WireField(tag=2, adapter="com.squareup.wire.ProtoAdapter#STRING")
    public final String default_data_key;
    
    /**
     * Repeated field. decode appends one element for each tag-3 record, and the constructor stores
     * it through immutableCopyOf, so the rest of the class reads it without null checks.
     */
    @WireField(tag=3, label=WireField.Label.REPEATED, adapter="com.tencent.qqlive.protocol.pb.DetailNavigationItem#ADAPTER")
    public final List<DetailNavigationItem> navigation_items;

    public NavigationTitleBar(DetailTitleBar title, String default_data_key, List<DetailNavigationItem> navigation_items) {
        this(title, default_data_key, navigation_items, ByteString.EMPTY);
    }

    public NavigationTitleBar(DetailTitleBar title, String default_data_key, List<DetailNavigationItem> navigation_items, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.default_data_key = default_data_key;
        this.navigation_items = com.squareup.wire.internal.Internal.immutableCopyOf("navigation_items", navigation_items);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.default_data_key = default_data_key;
        // Gives the builder its own mutable copy, so edits made through the builder never change
        // this message's list.
        builder.navigation_items = com.squareup.wire.internal.Internal.copyOf("navigation_items", navigation_items);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
	public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NavigationTitleBar)) return false;
        NavigationTitleBar o = (NavigationTitleBar) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognized bytes compare unequal.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(title, o.title)
                && com.squareup.wire.internal.Internal.equals(default_data_key, o.default_data_key)
                && navigation_items.equals(o.navigation_items);
    }

    @Override
	public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose real hash is 0 just recomputes it on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (default_data_key != null ? default_data_key.hashCode() : 0);
            result = result * 37 + navigation_items.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
	public String toString() {
        StringBuilder builder = new StringBuilder();
        if (title != null) builder.append(", title=").append(title);
        if (default_data_key != null) builder.append(", default_data_key=").append(default_data_key);
        if (!navigation_items.isEmpty()) builder.append(", navigation_items=").append(navigation_items);
        // Each present field is appended with a leading comma and space, and replace(0, 2, ...)
        // swaps the first of these for the class prefix. With no fields set the builder is empty,
        // replace clamps to its length, and the result is NavigationTitleBar{}.
        return builder.replace(0, 2, "NavigationTitleBar{").append('}').toString();
    }

    private static final class ProtoAdapter_NavigationTitleBar extends ProtoAdapter<NavigationTitleBar> {
        ProtoAdapter_NavigationTitleBar() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, NavigationTitleBar.class);
        }

        @Override
		public int encodedSize(NavigationTitleBar value) {
            // Must match encode byte for byte. Null fields add nothing, the repeated list adds one
            // tagged record per element (nothing for an empty list), and preserved unknown bytes
            // are counted as they are.
            return (value.title != null ? DetailTitleBar.ADAPTER.encodedSizeWithTag(1, value.title) : 0)
                    + (value.default_data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.default_data_key) : 0)
                    + DetailNavigationItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.navigation_items)
                    + value.unknownFields().size();
        }

        @Override
		public void encode(ProtoWriter writer, NavigationTitleBar value) throws IOException {
            if (value.title != null) DetailTitleBar.ADAPTER.encodeWithTag(writer, 1, value.title);
            if (value.default_data_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.default_data_key);
            DetailNavigationItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.navigation_items);
            writer.writeBytes(value.unknownFields());
        }

        @Override
		public NavigationTitleBar decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the nested length, so nextTag returns -1 at the
            // end of this message rather than at the end of the outer stream.
            long token = reader.beginMessage();
            int tag;
			while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // If tag 1 or 2 appears more than once, each occurrence overwrites the earlier
                    // value, so the last one wins.
                    case 1: builder.title(DetailTitleBar.ADAPTER.decode(reader)); break;
                    case 2: builder.default_data_key(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.navigation_items.add(DetailNavigationItem.ADAPTER.decode(reader)); break;
                    default: {
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognized tags are read with the raw adapter for their wire encoding
                        // and kept, so nothing is lost on re-encoding.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
		public NavigationTitleBar redact(NavigationTitleBar value) {
            // Works on a builder copy. It redacts the nested title and each list element with
            // their own adapters and drops unknown fields, while default_data_key passes through
            // unchanged.
            Builder builder = value.newBuilder();
            if (builder.title != null) builder.title = DetailTitleBar.ADAPTER.redact(builder.title);
            com.squareup.wire.internal.Internal.redactElements(builder.navigation_items, DetailNavigationItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<NavigationTitleBar, Builder> {
        public DetailTitleBar title;
        public String default_data_key;
        public List<DetailNavigationItem> navigation_items;

        public Builder() {
            // Starts with an empty mutable list because decode adds to it directly.
            navigation_items = com.squareup.wire.internal.Internal.newMutableList();
        }

        public Builder title(DetailTitleBar title) {
            this.title = title;
            return this;
        }

        public Builder default_data_key(String default_data_key) {
            this.default_data_key = default_data_key;
            return this;
        }

        /**
         * Rejects null elements but keeps the caller's list object itself, so later changes to
         * that list show up until build copies it.
         */
        public Builder navigation_items(List<DetailNavigationItem> navigation_items) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(navigation_items);
            this.navigation_items = navigation_items;
            return this;
        }

        @Override
		public NavigationTitleBar build() {
            return new NavigationTitleBar(title, default_data_key, navigation_items, super.buildUnknownFields());
        }
    }
}
