/*
 * Defines a message with one field, a map from 32-bit integer keys to Poster messages stored at
 * tag 1, plus the Wire adapter that encodes and decodes it. The adapter delegates each entry to a
 * map adapter built from INT32 for keys and Poster.ADAPTER for values, so Poster's own encoding
 * rules apply inside each entry. Builders collect entries in a mutable map, and the constructor
 * fixes them into the message.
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

public final class PosterMap extends Message<PosterMap, PosterMap.Builder> {
    public static final ProtoAdapter<PosterMap> ADAPTER = new ProtoAdapter_PosterMap();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Map<Integer, Poster> poster_map;

    private static final class ProtoAdapter_PosterMap extends ProtoAdapter<PosterMap> {
        /**
         * Built once per adapter and reused for sizing, writing and reading the map field.
         */
        private final ProtoAdapter<Map<Integer, Poster>> poster_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Poster.ADAPTER);

        ProtoAdapter_PosterMap() {
            super(FieldEncoding.LENGTH_DELIMITED, PosterMap.class);
        }

        @Override
        public int encodedSize(PosterMap posterMap) {
            // Sizes every entry as its own tag-1 record and adds the raw length of the unknown
            // fields, so an empty map with no unknown fields sizes to 0.
            return this.poster_map.encodedSizeWithTag(1, posterMap.poster_map) + posterMap.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PosterMap posterMap) throws IOException {
            this.poster_map.encodeWithTag(writer, 1, posterMap.poster_map);
            writer.writeBytes(posterMap.unknownFields());
        }

        @Override
        public PosterMap decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Protocol-buffer maps are sent as repeated entries, so each tag-1 record
                        // decodes to one entry and putAll accumulates them. A key that appears
                        // again replaces the earlier Poster.
                        builder.poster_map.putAll(this.poster_map.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PosterMap redact(PosterMap posterMap) {
            Builder newBuilder = posterMap.newBuilder();
            // Redacts each Poster value with its own adapter, which strips that value's unknown
            // fields, before clearing this message's unknown fields.
            Internal.redactElements(newBuilder.poster_map, Poster.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<PosterMap, Builder> {
        public Map<Integer, Poster> poster_map = Internal.newMutableMap();

        /**
         * Checks the entries before storing them. The builder then keeps this same map, so later
         * changes the caller makes to it show up in the next build.
         */
        public Builder poster_map(Map<Integer, Poster> map) {
            Internal.checkElementsNotNull(map);
            this.poster_map = map;
            return this;
        }

        @Override
        public PosterMap build() {
            return new PosterMap(this.poster_map, super.buildUnknownFields());
        }
    }

    public PosterMap(Map<Integer, Poster> map) {
        this(map, ByteString.EMPTY);
    }

    public PosterMap(Map<Integer, Poster> map, ByteString byteString) {
        super(ADAPTER, byteString);
        // The message keeps its own unmodifiable copy, so edits to the builder's map after build
        // do not reach it.
        this.poster_map = Internal.immutableCopyOf("poster_map", map);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder a mutable copy, so editing it leaves this message untouched.
        builder.poster_map = Internal.copyOf("poster_map", this.poster_map);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PosterMap)) {
            return false;
        }
        PosterMap posterMap = (PosterMap) obj;
        // Map equality ignores entry order, and Poster equality includes each value's unknown
        // fields.
        if (unknownFields().equals(posterMap.unknownFields()) && this.poster_map.equals(posterMap.poster_map)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Cached like Poster's hash: 0 means not yet computed, so a true zero result is recomputed
        // on each call.
        i = (unknownFields().hashCode() * 37) + this.poster_map.hashCode();
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty map is left out of the text, which yields "PosterMap{}".
        if (!this.poster_map.isEmpty()) {
            stringBuilder.append(", poster_map=").append(this.poster_map);
        }
        return stringBuilder.replace(0, 2, "PosterMap{").append('}').toString();
    }
}
