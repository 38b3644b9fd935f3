/*
 * Defines an immutable Protocol Buffers message, built on the Wire runtime, that carries two
 * string-to-string maps: page_params under tag 1 and page_context under tag 3. Builder collects
 * values, and build() passes them to the constructor, which freezes copies. newBuilder() goes the
 * other way and hands back mutable copies. The nested adapter sizes, writes, parses and redacts
 * instances, and ADAPTER is the shared instance that the base class receives. Tags the adapter
 * does not know survive a decode and re-encode as unknown-field bytes.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class VideoListRequest extends Message<VideoListRequest, VideoListRequest.Builder> {
    /**
     * One shared adapter for the class; every constructor passes it to the base Message, which
     * routes encoding through it.
     */
    public static final ProtoAdapter<VideoListRequest> ADAPTER = new ProtoAdapter_VideoListRequest();
    public static final String PB_METHOD_NAME = "getPage";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "VideoListService";
    private static final long serialVersionUID = 0;

    /**
     * Never null after construction. An absent field decodes to an empty map, and the constructor
     * stores an unmodifiable copy.
     */
    @WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;

    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_params;

    /**
     * Mutable staging object. Its maps start empty rather than null so that decode can putAll into
     * them directly.
     */
    public static final class Builder extends Message.Builder<VideoListRequest, Builder> {
        public Map<String, String> page_context = Internal.newMutableMap();
        public Map<String, String> page_params = Internal.newMutableMap();

        /**
         * Rejects a null map or one with null keys or values. It keeps the caller's map itself,
         * and the copy is made later in build().
         */
        public Builder page_params(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.page_params = map;
            return this;
        }

        public Builder page_context(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.page_context = map;
            return this;
        }

        @Override
        public VideoListRequest build() {
            // Unknown fields gathered through addUnknownField during decode are carried into the
            // message here.
            return new VideoListRequest(this.page_params, this.page_context, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoListRequest extends ProtoAdapter<VideoListRequest> {
        /**
         * Built once per adapter. Each map entry travels as its own length-delimited record under
         * the field's tag.
         */
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_VideoListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoListRequest.class);
        }

        @Override
        public int encodedSize(VideoListRequest videoListRequest) {
            // Must agree byte for byte with encode(), because this size becomes the length prefix
            // when the message is nested in another one. An empty map adds 0 bytes.
            return (this.page_params.encodedSizeWithTag(1, videoListRequest.page_params) + this.page_context.encodedSizeWithTag(3, videoListRequest.page_context)) + videoListRequest.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoListRequest videoListRequest) throws IOException {
            this.page_params.encodeWithTag(writer, 1, videoListRequest.page_params);
            this.page_context.encodeWithTag(writer, 3, videoListRequest.page_context);
            // Unknown bytes go after the known fields. Data from tags this class does not know is
            // therefore re-emitted, though possibly in a different position.
            writer.writeBytes(videoListRequest.unknownFields());
        }

        @Override
        public VideoListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this message's bytes. endMessage must receive the token from
                // beginMessage before the builder is built.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        // Each tag-1 record holds one entry, so putAll merges them. If a key
                        // repeats, the value read last wins.
                        builder.page_params.putAll(this.page_params.decode(reader));
                        break;
                    case 3:
                        builder.page_context.putAll(this.page_context.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept as an unknown field rather than skipped.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public VideoListRequest redact(VideoListRequest videoListRequest) {
            // Redaction here only strips unknown fields; both maps are kept.
            Builder newBuilder = videoListRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VideoListRequest(Map<String, String> map, Map<String, String> map2) {
        this(map, map2, ByteString.EMPTY);
    }

    public VideoListRequest(Map<String, String> map, Map<String, String> map2, ByteString byteString) {
        super(ADAPTER, byteString);
        // The name argument labels the exception if the map is null. The result is a copy, so
        // later changes to the builder's map cannot reach this message.
        this.page_params = Internal.immutableCopyOf("page_params", map);
        this.page_context = Internal.immutableCopyOf("page_context", map2);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copies, so editing the builder leaves this built message unchanged.
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoListRequest)) {
            return false;
        }
        VideoListRequest videoListRequest = (VideoListRequest) obj;
        // Unknown fields count toward equality. Two messages with equal maps but different
        // unrecognised bytes are therefore unequal.
        if (unknownFields().equals(videoListRequest.unknownFields()) && this.page_params.equals(videoListRequest.page_params) && this.page_context.equals(videoListRequest.page_context)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Result is (u*37 + p)*37 + c, where u, p and c are the hashes of the unknown fields,
        // params and context. With both maps empty (hash 0) this is u*1369.
        i = ((unknownFields().hashCode() * 37) + this.page_params.hashCode()) * 37;
        int hashCode = i + this.page_context.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.page_params.isEmpty()) {
            stringBuilder.append(", page_params=").append(this.page_params);
        }
        if (!this.page_context.isEmpty()) {
            stringBuilder.append(", page_context=").append(this.page_context);
        }
        // Every part starts with ", ", and replace(0, 2, ...) swaps the first separator for the
        // class prefix. With both maps empty the builder is blank and the result is
        // VideoListRequest{}.
        return stringBuilder.replace(0, 2, "VideoListRequest{").append('}').toString();
    }
}
