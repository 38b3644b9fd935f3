/*
 * Holds a video-detail reply as an immutable protobuf message with four fields: a repeated list of
 * Module entries, an optional page id string, a string-to-string map and an optional ExtraData.
 * The nested adapter turns bytes into a message by filling a Builder tag by tag and calling
 * build(). It turns a message back into bytes by writing each present field in tag order, then any
 * unknown fields. newBuilder() seeds a Builder from an existing message, and redact() relies on
 * that. encodedSize() must stay in step with encode(), since it is computed separately to size the
 * output.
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
import java.util.Map;

public final class VideoDetailResponse extends Message<VideoDetailResponse, VideoDetailResponse.Builder> {
    /**
     * The single codec for this type; both constructors hand it to the Message base, and other
     * messages embed this type through it.
     */
    public static final ProtoAdapter<VideoDetailResponse> ADAPTER = new ProtoAdapter_VideoDetailResponse();
    public static final String DEFAULT_REPORT_PAGE_ID = "";
    private static final long serialVersionUID = 0;
    /**
     * Optional tag 4; null means absent and is skipped in sizing, encoding, hashing and toString.
     */
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_data;
    /**
     * Repeated tag 4 is not used here; each list element is one tag-1 record on the wire, and an
     * empty list writes nothing.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Module#ADAPTER")
    public final List<Module> modules;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_page_id;
    /**
     * Tag 3 map; each entry travels as its own tag-3 record.
     */
    @WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;

    public static final class Builder extends Message.Builder<VideoDetailResponse, Builder> {
        public ExtraData extra_data;
        /**
         * Collections start empty, not null, so decode() can add to them directly without calling
         * the setters.
         */
        public List<Module> modules = Internal.newMutableList();
        public String report_page_id;
        public Map<String, String> report_dict = Internal.newMutableMap();

        /**
         * Replaces the whole list with the caller's list object rather than appending to the
         * current one.
         */
        public Builder modules(List<Module> list) {
            Internal.checkElementsNotNull(list);
            this.modules = list;
            return this;
        }

        public Builder report_page_id(String str) {
            this.report_page_id = str;
            return this;
        }

        public Builder report_dict(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.report_dict = map;
            return this;
        }

        public Builder extra_data(ExtraData extraData) {
            this.extra_data = extraData;
            return this;
        }

        @Override
        public VideoDetailResponse build() {
            // Unknown fields gathered through addUnknownField during decode are carried into the
            // built message here.
            return new VideoDetailResponse(this.modules, this.report_page_id, this.report_dict, this.extra_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoDetailResponse extends ProtoAdapter<VideoDetailResponse> {
        /**
         * Built once per adapter and shared by encodedSize, encode and decode, so tag-3 sizing and
         * writing use the same entry format.
         */
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_VideoDetailResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoDetailResponse.class);
        }

        @Override
        public int encodedSize(VideoDetailResponse videoDetailResponse) {
            // Must equal the byte count encode() writes: each null optional adds 0 exactly where
            // encode() skips it, and unknown fields add their raw byte length.
            return (((Module.ADAPTER.asRepeated().encodedSizeWithTag(1, videoDetailResponse.modules) + (videoDetailResponse.report_page_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, videoDetailResponse.report_page_id) : 0)) + this.report_dict.encodedSizeWithTag(3, videoDetailResponse.report_dict)) + (videoDetailResponse.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(4, videoDetailResponse.extra_data) : 0)) + videoDetailResponse.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoDetailResponse videoDetailResponse) throws IOException {
            // Known fields are written in tag order 1 to 4, and unknown bytes follow at the end,
            // so a decode/encode round trip moves unknown fields after the known ones.
            Module.ADAPTER.asRepeated().encodeWithTag(writer, 1, videoDetailResponse.modules);
            if (videoDetailResponse.report_page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, videoDetailResponse.report_page_id);
            }
            this.report_dict.encodeWithTag(writer, 3, videoDetailResponse.report_dict);
            if (videoDetailResponse.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 4, videoDetailResponse.extra_data);
            }
            writer.writeBytes(videoDetailResponse.unknownFields());
        }

        @Override
        public VideoDetailResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads fields until nextTag() returns -1, which marks the end of the bounds opened by
            // beginMessage().
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Each tag-1 record appends one Module, so three records give a
                        // three-element list in wire order.
                        builder.modules.add(Module.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // A repeated tag 2 overwrites the earlier value, so the last one wins.
                        builder.report_page_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 record is merged with putAll, so a key that appears twice
                        // keeps its later value.
                        builder.report_dict.putAll(this.report_dict.decode(reader));
                        break;
                    case 4:
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept with their wire encoding so encode() can
                        // write them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Closes the token from beginMessage(); the two calls must pair.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public VideoDetailResponse redact(VideoDetailResponse videoDetailResponse) {
            // Redacts nested modules and extra_data and drops unknown fields; report_page_id and
            // report_dict are kept as they are.
            Builder newBuilder = videoDetailResponse.newBuilder();
            Internal.redactElements(newBuilder.modules, Module.ADAPTER);
            if (newBuilder.extra_data != null) {
                newBuilder.extra_data = ExtraData.ADAPTER.redact(newBuilder.extra_data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VideoDetailResponse(List<Module> list, String str, Map<String, String> map, ExtraData extraData) {
        this(list, str, map, extraData, ByteString.EMPTY);
    }

    /**
     * byteString carries the unknown fields; the four-argument constructor passes ByteString.EMPTY
     * for a message with none.
     */
    public VideoDetailResponse(List<Module> list, String str, Map<String, String> map, ExtraData extraData, ByteString byteString) {
        super(ADAPTER, byteString);
        this.modules = Internal.immutableCopyOf("modules", list);
        this.report_page_id = str;
        this.report_dict = Internal.immutableCopyOf("report_dict", map);
        this.extra_data = extraData;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.modules = Internal.copyOf("modules", this.modules);
        builder.report_page_id = this.report_page_id;
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.extra_data = this.extra_data;
        // Unknown fields are carried over so that build() on an untouched builder reproduces this
        // message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoDetailResponse)) {
            return false;
        }
        VideoDetailResponse videoDetailResponse = (VideoDetailResponse) obj;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unknown bytes are not equal.
        if (!unknownFields().equals(videoDetailResponse.unknownFields()) || !this.modules.equals(videoDetailResponse.modules) || !Internal.equals(this.report_page_id, videoDetailResponse.report_page_id) || !this.report_dict.equals(videoDetailResponse.report_dict) || !Internal.equals(this.extra_data, videoDetailResponse.extra_data)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The base class caches the hash in a field where 0 means "not yet computed"; a message
        // whose hash really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        // Each step multiplies the running value by 37 and adds the next field's hash, and a null
        // field counts as 0.
        int hashCode = ((((((unknownFields().hashCode() * 37) + this.modules.hashCode()) * 37) + (this.report_page_id != null ? this.report_page_id.hashCode() : 0)) * 37) + this.report_dict.hashCode()) * 37;
        if (this.extra_data != null) {
            i2 = this.extra_data.hashCode();
        } else {
            i2 = 0;
        }
        hashCode += i2;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.modules.isEmpty()) {
            stringBuilder.append(", modules=").append(this.modules);
        }
        if (this.report_page_id != null) {
            stringBuilder.append(", report_page_id=").append(this.report_page_id);
        }
        if (!this.report_dict.isEmpty()) {
            stringBuilder.append(", report_dict=").append(this.report_dict);
        }
        if (this.extra_data != null) {
            stringBuilder.append(", extra_data=").append(this.extra_data);
        }
        // Each part starts with ", ", and replace(0, 2, …) swaps the first one for the prefix; a
        // page id "p" alone gives "VideoDetailResponse{report_page_id=p}", and with nothing set
        // the builder is empty and the result is "VideoDetailResponse{}".
        return stringBuilder.replace(0, 2, "VideoDetailResponse{").append('}').toString();
    }
}
