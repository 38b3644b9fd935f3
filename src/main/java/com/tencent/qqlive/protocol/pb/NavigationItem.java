/*
 * Immutable protobuf message for one navigation entry, with five optional fields under tags 1 to
 * 5: a nested title, a selected flag, an action data key string, an item type enum and a
 * string-to-string map. The nested Wire adapter sizes and writes the non-null fields in tag order
 * and then the retained unknown bytes. Decode rebuilds a Builder tag by tag, merging map entries
 * and keeping unrecognized tags and unknown enum numbers as unknown fields. The constructor
 * freezes the map, newBuilder gives back a mutable copy, and redaction recurses only into the
 * title.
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

public final class NavigationItem extends Message<NavigationItem, NavigationItem.Builder> {
    /**
     * The DEFAULT_ constants are only declared: build and decode never substitute them, so an
     * unset field stays null.
     */
    public static final String DEFAULT_ACTION_DATA_KEY = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<NavigationItem> ADAPTER = new ProtoAdapter_NavigationItem();
    public static final NavigationItemType DEFAULT_ITEM_TYPE = NavigationItemType.NAVIGATION_ITEM_TYPE_UNSPECIFIED;
    public static final Boolean DEFAULT_SELECTED_TAB = false;
    /**
     * Fields are declared alphabetically here, but encode writes them in tag order from 1 to 5.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String action_data_key;
    /**
     * Each map entry travels as its own tag-5 record, and an empty map writes nothing.
     */
    @WireField(tag = 5, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> data_params;
    /**
     * A number with no matching constant is not stored here; decode keeps it as an unknown tag-4
     * field instead.
     */
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.NavigationItemType#ADAPTER")
    public final NavigationItemType item_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean selected_tab;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER")
    public final Title title;

    public static final class Builder extends Message.Builder<NavigationItem, Builder> {
        public String action_data_key;
        public Map<String, String> data_params;
        public NavigationItemType item_type;
        public Boolean selected_tab;
        public Title title;

        public Builder() {
            // Starts as an empty map, not null, so decode can putAll entries into it.
            this.data_params = Internal.newMutableMap();
        }

        public Builder action_data_key(String str) {
            this.action_data_key = str;
            return this;
        }

        public Builder data_params(Map<String, String> map) {
            // Rejects a map holding null keys or values; the map is kept by reference until build
            // copies it.
            Internal.checkElementsNotNull(map);
            this.data_params = map;
            return this;
        }

        public Builder item_type(NavigationItemType navigationItemType) {
            this.item_type = navigationItemType;
            return this;
        }

        public Builder selected_tab(Boolean bool) {
            this.selected_tab = bool;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public NavigationItem build() {
            // Constructor arguments follow tag order, from title to data_params, then the unknown
            // bytes.
            return new NavigationItem(this.title, this.selected_tab, this.action_data_key, this.item_type, this.data_params, buildUnknownFields());
        }

        public Builder title(Title title) {
            this.title = title;
            return this;
        }
    }

    private static final class ProtoAdapter_NavigationItem extends ProtoAdapter<NavigationItem> {
        /**
         * Map adapter reused for every encode and decode of tag 5.
         */
        private final ProtoAdapter<Map<String, String>> data_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_NavigationItem() {
            super(FieldEncoding.LENGTH_DELIMITED, NavigationItem.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(NavigationItem navigationItem) {
            int i;
            int i2;
            int i3 = 0;
            if (navigationItem.title != null) {
                i = Title.ADAPTER.encodedSizeWithTag(1, navigationItem.title);
            } else {
                i = 0;
            }
            if (navigationItem.selected_tab != null) {
                // Example: selected_tab true under tag 2 costs 2 bytes, one for the tag and one
                // for the varint value.
                i2 = ProtoAdapter.BOOL.encodedSizeWithTag(2, navigationItem.selected_tab);
            } else {
                i2 = 0;
            }
            int i4 = i + i2;
            if (navigationItem.action_data_key != null) {
                i3 = ProtoAdapter.STRING.encodedSizeWithTag(3, navigationItem.action_data_key);
            }
            // item_type counts only when set; the map term is always added but is 0 for an empty
            // map, and the unknown bytes come last.
            return i4 + i3 + (navigationItem.item_type != null ? NavigationItemType.ADAPTER.encodedSizeWithTag(4, navigationItem.item_type) : 0) + this.data_params.encodedSizeWithTag(5, navigationItem.data_params) + navigationItem.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, NavigationItem navigationItem) throws IOException {
            if (navigationItem.title != null) {
                Title.ADAPTER.encodeWithTag(writer, 1, navigationItem.title);
            }
            if (navigationItem.selected_tab != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, navigationItem.selected_tab);
            }
            if (navigationItem.action_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, navigationItem.action_data_key);
            }
            if (navigationItem.item_type != null) {
                NavigationItemType.ADAPTER.encodeWithTag(writer, 4, navigationItem.item_type);
            }
            // Called even for an empty map, which then writes no bytes.
            this.data_params.encodeWithTag(writer, 5, navigationItem.data_params);
            writer.writeBytes(navigationItem.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public NavigationItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.title(Title.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // A repeated scalar tag simply overwrites the earlier value through
                            // the setter.
                            builder.selected_tab(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.action_data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            // An enum number with no constant makes the adapter throw; catching it
                            // keeps the raw number as a varint unknown field under tag 4, so
                            // item_type stays null but re-encoding still writes the value.
                            try {
                                builder.item_type(NavigationItemType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 5:
                            // Each tag-5 record decodes as a one-entry map, so putAll gathers
                            // them; a later duplicate key wins.
                            builder.data_params.putAll(this.data_params.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Unrecognized tags are read with the raw adapter for their wire type
                            // and kept for re-encoding.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage needs the token from beginMessage and must run before the builder
                    // is built.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public NavigationItem redact(NavigationItem navigationItem) {
            Builder newBuilder = navigationItem.newBuilder();
            // Only title is redacted recursively; the flag, key, enum and map are copied
            // unchanged.
            if (newBuilder.title != null) {
                newBuilder.title = Title.ADAPTER.redact(newBuilder.title);
            }
            // Unknown fields, including an unmatched tag-4 enum number, are dropped by redaction.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public NavigationItem(Title title, Boolean bool, String str, NavigationItemType navigationItemType, Map<String, String> map) {
        this(title, bool, str, navigationItemType, map, ByteString.EMPTY);
    }

    public NavigationItem(Title title, Boolean bool, String str, NavigationItemType navigationItemType, Map<String, String> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = title;
        // Scalars and the nested title are stored as given; null means the field is absent.
        this.selected_tab = bool;
        this.action_data_key = str;
        this.item_type = navigationItemType;
        // Immutable copy, so later changes to the caller's or a builder's map do not show here.
        this.data_params = Internal.immutableCopyOf("data_params", map);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.selected_tab = this.selected_tab;
        builder.action_data_key = this.action_data_key;
        builder.item_type = this.item_type;
        // Mutable copy, so edits made through the builder never reach this message's map.
        builder.data_params = Internal.copyOf("data_params", this.data_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object, com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NavigationItem)) {
            return false;
        }
        NavigationItem navigationItem = (NavigationItem) obj;
        // Nullable fields are compared with Internal.equals, where two nulls count as equal; the
        // map is never null, so it uses equals directly.
        return unknownFields().equals(navigationItem.unknownFields()) && Internal.equals(this.title, navigationItem.title) && Internal.equals(this.selected_tab, navigationItem.selected_tab) && Internal.equals(this.action_data_key, navigationItem.action_data_key) && Internal.equals(this.item_type, navigationItem.item_type) && this.data_params.equals(navigationItem.data_params);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A cached value of 0 means not computed yet, so a real hash of 0 is worked out again on
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2 = (unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0);
        int i2 = this.selected_tab != null ? this.selected_tab.hashCode() : 0;
        // Each step is h*37 plus the next field's hash, with null adding 0, in tag order; e.g.
        // unknown hash 1, title hash 2 and every other field contributing 0 gives
        // (((1*37+2)*37)*37)*37*37 = 39*37^4.
        int hashCode3 = ((i2 + (hashCode2 * 37)) * 37) + (this.action_data_key != null ? this.action_data_key.hashCode() : 0);
        int hashCode4 = ((hashCode3 * 37) + (this.item_type != null ? this.item_type.hashCode() : 0)) * 37;
        int hashCode5 = hashCode4 + this.data_params.hashCode();
        this.hashCode = hashCode5;
        return hashCode5;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.selected_tab != null) {
            sb.append(", selected_tab=");
            sb.append(this.selected_tab);
        }
        if (this.action_data_key != null) {
            sb.append(", action_data_key=");
            sb.append(this.action_data_key);
        }
        if (this.item_type != null) {
            sb.append(", item_type=");
            sb.append(this.item_type);
        }
        // An empty map is left out of the text, just like a null field.
        if (!this.data_params.isEmpty()) {
            sb.append(", data_params=");
            sb.append(this.data_params);
        }
        // The leading ", " of the first present field is swapped for the class prefix; with
        // nothing set the result is "NavigationItem{}".
        StringBuilder replace = sb.replace(0, 2, "NavigationItem{");
        replace.append('}');
        return replace.toString();
    }
}
