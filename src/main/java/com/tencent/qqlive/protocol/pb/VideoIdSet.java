/*
 * Carries up to three optional string ids, vid, cid and lid, as an immutable protobuf message on
 * tags 1, 2 and 3. The nested adapter decodes by filling a Builder field by field and calling
 * build(), and encodes by writing each non-null string in tag order followed by any unknown
 * fields. A null string means the field is absent, and every method here treats it the same way:
 * it writes no bytes, counts 0 toward the hash and does not appear in toString. newBuilder()
 * copies every field back into a Builder, which redact() uses.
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

public final class VideoIdSet extends Message<VideoIdSet, VideoIdSet.Builder> {
    /**
     * Shared codec passed to the Message base by both constructors.
     */
    public static final ProtoAdapter<VideoIdSet> ADAPTER = new ProtoAdapter_VideoIdSet();
    public static final String DEFAULT_CID = "";
    public static final String DEFAULT_LID = "";
    public static final String DEFAULT_VID = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cid;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String lid;
    /**
     * Declared last but carries tag 1; the wire order follows the tags, not the order of the
     * declarations.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;

    /**
     * Every field starts null, so a field that is never set is absent from the built message.
     */
    public static final class Builder extends Message.Builder<VideoIdSet, Builder> {
        public String cid;
        public String lid;
        public String vid;

        public Builder vid(String str) {
            this.vid = str;
            return this;
        }

        public Builder cid(String str) {
            this.cid = str;
            return this;
        }

        public Builder lid(String str) {
            this.lid = str;
            return this;
        }

        @Override
        public VideoIdSet build() {
            // Attaches any unknown fields collected during decode.
            return new VideoIdSet(this.vid, this.cid, this.lid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoIdSet extends ProtoAdapter<VideoIdSet> {
        ProtoAdapter_VideoIdSet() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoIdSet.class);
        }

        @Override
        public int encodedSize(VideoIdSet videoIdSet) {
            // Adds the sizes in lid, cid, vid order while encode() writes vid first; the order of
            // addition does not change the sum, but each null field must add 0 because encode()
            // skips it.
            return (videoIdSet.lid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, videoIdSet.lid) : 0) + ((videoIdSet.cid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, videoIdSet.cid) : 0) + (videoIdSet.vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, videoIdSet.vid) : 0)) + videoIdSet.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoIdSet videoIdSet) throws IOException {
            // Writes the fields in tag order 1 to 3, then appends the unknown bytes after them.
            if (videoIdSet.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, videoIdSet.vid);
            }
            if (videoIdSet.cid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, videoIdSet.cid);
            }
            if (videoIdSet.lid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, videoIdSet.lid);
            }
            writer.writeBytes(videoIdSet.unknownFields());
        }

        @Override
        public VideoIdSet decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A return of -1 means the message bounds from beginMessage() are used up.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Repeating a tag overwrites the earlier value, so the last vid, cid or
                        // lid on the wire wins.
                        builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.cid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.lid(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Keeps any unrecognised tag with its encoding so re-encoding writes it
                        // back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public VideoIdSet redact(VideoIdSet videoIdSet) {
            Builder newBuilder = videoIdSet.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Arguments are in the order vid, cid, lid; passing ByteString.EMPTY means the message has no
     * unknown fields.
     */
    public VideoIdSet(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    public VideoIdSet(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.vid = str;
        this.cid = str2;
        this.lid = str3;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vid = this.vid;
        builder.cid = this.cid;
        builder.lid = this.lid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoIdSet)) {
            return false;
        }
        VideoIdSet videoIdSet = (VideoIdSet) obj;
        // Unknown fields are compared as well as the three ids.
        if (!unknownFields().equals(videoIdSet.unknownFields()) || !Internal.equals(this.vid, videoIdSet.vid) || !Internal.equals(this.cid, videoIdSet.cid) || !Internal.equals(this.lid, videoIdSet.lid)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not computed", so a hash that works out to 0 is recomputed on
        // every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With no ids set the result reduces to u×37×37×37 = u×50653, where u is the unknown-field
        // hash.
        int hashCode = ((((((unknownFields().hashCode() * 37) + (this.vid != null ? this.vid.hashCode() : 0)) * 37) + (this.cid != null ? this.cid.hashCode() : 0)) * 37) + (this.lid != null ? this.lid.hashCode() : 0));
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.vid != null) {
            stringBuilder.append(", vid=").append(this.vid);
        }
        if (this.cid != null) {
            stringBuilder.append(", cid=").append(this.cid);
        }
        if (this.lid != null) {
            stringBuilder.append(", lid=").append(this.lid);
        }
        // Removes the leading ", " from the first part; vid "v" alone gives "VideoIdSet{vid=v}",
        // and with nothing set the result is "VideoIdSet{}".
        return stringBuilder.replace(0, 2, "VideoIdSet{").append('}').toString();
    }
}
