/*
 * Models one protobuf message holding a preload switch, a creative id and a list of destination
 * URL strings, together with the Wire adapter that reads and writes it. Callers either fill a
 * Builder and call build, or decode bytes through ADAPTER, whose decode loop fills the same
 * Builder tag by tag. The built message is immutable, and newBuilder copies it back into a Builder
 * for edits. Tags 1 to 3 link the fields to the adapter's encode, encodedSize and decode branches,
 * so a tag change must be made in all of them.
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

public final class AdWebPreloadItem extends Message<AdWebPreloadItem, AdWebPreloadItem.Builder> {
    /**
     * These defaults are only exposed to callers. Nothing in this class puts them into null
     * fields, so an unset field stays null and is left out on encode.
     */
    public static final String DEFAULT_CREATIVE_ID = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<AdWebPreloadItem> ADAPTER = new ProtoAdapter_AdWebPreloadItem();
    public static final Boolean DEFAULT_ENABLE_PRELOAD = false;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_preload;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String creative_id;
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final List<String> dest_url_list;

    public AdWebPreloadItem(Boolean bool, String str, List<String> list) {
        this(bool, str, list, ByteString.EMPTY);
    }

    public AdWebPreloadItem(Boolean bool, String str, List<String> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.enable_preload = bool;
        this.creative_id = str;
        // The list is turned into a read-only copy, so later changes to the Builder's list do not
        // reach the message. equals, hashCode, toString and the adapter all use this list without
        // a null check.
        this.dest_url_list = Internal.immutableCopyOf("dest_url_list", list);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.enable_preload = this.enable_preload;
        builder.creative_id = this.creative_id;
        builder.dest_url_list = Internal.copyOf("dest_url_list", this.dest_url_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdWebPreloadItem)) {
            return false;
        }
        AdWebPreloadItem adWebPreloadItem = (AdWebPreloadItem) obj;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognized tags are not equal.
        return unknownFields().equals(adWebPreloadItem.unknownFields()) && Internal.equals(this.enable_preload, adWebPreloadItem.enable_preload) && Internal.equals(this.creative_id, adWebPreloadItem.creative_id) && this.dest_url_list.equals(adWebPreloadItem.dest_url_list);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash has not been computed yet. A message whose real hash is 0 is
        // simply recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.enable_preload != null ? this.enable_preload.hashCode() : 0)) * 37) + (this.creative_id != null ? this.creative_id.hashCode() : 0)) * 37) + this.dest_url_list.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.enable_preload != null) {
            sb.append(", enable_preload=");
            sb.append(this.enable_preload);
        }
        if (this.creative_id != null) {
            sb.append(", creative_id=");
            sb.append(this.creative_id);
        }
        if (!this.dest_url_list.isEmpty()) {
            sb.append(", dest_url_list=");
            sb.append(this.dest_url_list);
        }
        // The first two characters, the leading ", " of the first present field, are replaced by
        // the type name and a brace. For example, with only creative_id "x" set the result is
        // AdWebPreloadItem{creative_id=x}. With nothing set, replace clamps its end to the empty
        // buffer and gives AdWebPreloadItem{}.
        StringBuilder replace = sb.replace(0, 2, "AdWebPreloadItem{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<AdWebPreloadItem, Builder> {
        public String creative_id;
        public List<String> dest_url_list = Internal.newMutableList();
        public Boolean enable_preload;

        public Builder enable_preload(Boolean bool) {
            this.enable_preload = bool;
            return this;
        }

        public Builder creative_id(String str) {
            this.creative_id = str;
            return this;
        }

        public Builder dest_url_list(List<String> list) {
            // This throws if any element is null. The list itself is held by reference until build
            // copies it, and decode appends straight to whatever list is held here.
            Internal.checkElementsNotNull(list);
            this.dest_url_list = list;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public AdWebPreloadItem build() {
            return new AdWebPreloadItem(this.enable_preload, this.creative_id, this.dest_url_list, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdWebPreloadItem extends ProtoAdapter<AdWebPreloadItem> {
        ProtoAdapter_AdWebPreloadItem() {
            super(FieldEncoding.LENGTH_DELIMITED, AdWebPreloadItem.class);
        }

        @Override
        public int encodedSize(AdWebPreloadItem adWebPreloadItem) {
            // This must count exactly what encode writes: each optional field only when it is
            // non-null, the repeated field once per element with its own tag, and the raw bytes of
            // the unknown fields.
            return (adWebPreloadItem.enable_preload != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, adWebPreloadItem.enable_preload) : 0) + (adWebPreloadItem.creative_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, adWebPreloadItem.creative_id) : 0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, adWebPreloadItem.dest_url_list) + adWebPreloadItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdWebPreloadItem adWebPreloadItem) throws IOException {
            if (adWebPreloadItem.enable_preload != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, adWebPreloadItem.enable_preload);
            }
            if (adWebPreloadItem.creative_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, adWebPreloadItem.creative_id);
            }
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, adWebPreloadItem.dest_url_list);
            // Unknown fields kept from decoding are written back after the known ones, so a
            // message with unrecognized tags is re-encoded without losing them.
            writer.writeBytes(adWebPreloadItem.unknownFields());
        }

        @Override
        public AdWebPreloadItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 marks the end of this message's bytes. endMessage closes the scope
                // opened by beginMessage before the Builder is built.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.enable_preload(ProtoAdapter.BOOL.decode(reader));
                } else if (nextTag == 2) {
                    builder.creative_id(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Tag 3 may repeat. Each occurrence appends one URL, so the wire order is
                    // kept.
                    builder.dest_url_list.add(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public AdWebPreloadItem redact(AdWebPreloadItem adWebPreloadItem) {
            // Redaction only drops unknown fields here, because no field is a nested message.
            Builder newBuilder = adWebPreloadItem.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
