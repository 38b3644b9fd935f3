/*
 * Wire protobuf message with two optional strings, an image URL (tag 1) and an activity URL (tag
 * 2), plus an optional nested Action message (tag 3). A null field counts as absent: it adds no
 * bytes in encodedSize, is skipped by encode and stays null after decode. The nested Action is
 * sized, written, decoded and redacted through Action.ADAPTER, so its own rules apply inside this
 * message. Unknown tags are preserved between decode and encode, and the hash is computed once and
 * cached.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class LivePlayerActivityInfo extends com.squareup.wire.Message<LivePlayerActivityInfo, LivePlayerActivityInfo.Builder> {
    public static final ProtoAdapter<LivePlayerActivityInfo> ADAPTER = new ProtoAdapter_LivePlayerActivityInfo();
    public static final String DEFAULT_ACTIVITY_URL = "";
    public static final String DEFAULT_IMAGE_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 3 holds a nested message, carried on the wire as a length-delimited sub-message written
     * by Action.ADAPTER.
     */
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Action#ADAPTER")
    public final Action action;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String activity_url;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;

    /**
     * Collects field values before build(); any field left null is omitted from encoding.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<LivePlayerActivityInfo, Builder> {
        public Action action;
        public String activity_url;
        public String image_url;

        public Builder image_url(String str) {
            this.image_url = str;
            return this;
        }

        public Builder activity_url(String str) {
            this.activity_url = str;
            return this;
        }

        public Builder action(Action action) {
            this.action = action;
            return this;
        }

        @Override
        public LivePlayerActivityInfo build() {
            // The constructor takes image_url, activity_url and action, in the same order as tags
            // 1 to 3.
            return new LivePlayerActivityInfo(this.image_url, this.activity_url, this.action, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LivePlayerActivityInfo extends ProtoAdapter<LivePlayerActivityInfo> {
        ProtoAdapter_LivePlayerActivityInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, LivePlayerActivityInfo.class);
        }

        @Override
        public int encodedSize(LivePlayerActivityInfo livePlayerActivityInfo) {
            // The sum of the tagged sizes of the non-null fields plus the length of the unknown
            // bytes must equal what encode writes; the nested Action's own size includes its
            // length prefix.
            return (livePlayerActivityInfo.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, livePlayerActivityInfo.image_url) : 0) + (livePlayerActivityInfo.activity_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, livePlayerActivityInfo.activity_url) : 0)  + (livePlayerActivityInfo.action != null ? Action.ADAPTER.encodedSizeWithTag(3, livePlayerActivityInfo.action) : 0) + livePlayerActivityInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, LivePlayerActivityInfo livePlayerActivityInfo) throws IOException {
            // Writes in tag order and skips nulls; the unknown bytes are appended last.
            if (livePlayerActivityInfo.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, livePlayerActivityInfo.image_url);
            }
            if (livePlayerActivityInfo.activity_url != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, livePlayerActivityInfo.activity_url);
            }
            if (livePlayerActivityInfo.action != null) {
                Action.ADAPTER.encodeWithTag(protoWriter, 3, livePlayerActivityInfo.action);
            }
            protoWriter.writeBytes(livePlayerActivityInfo.unknownFields());
        }

        @Override
        public LivePlayerActivityInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    switch (tag) {
                        case 2:
                            builder.activity_url(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 3:
                            // Decodes the nested Action as a sub-message; a second tag 3 replaces
                            // the earlier Action rather than merging with it.
                            builder.action(Action.ADAPTER.decode(protoReader));
                            break;
                        default:
                            com.squareup.wire.FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                            // Unknown tags are kept raw so a later encode can write them back.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    builder.image_url(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            protoReader.endMessage(token);
            return builder.build();
        }

        @Override
        public LivePlayerActivityInfo redact(LivePlayerActivityInfo livePlayerActivityInfo) {
            Builder newBuilder = livePlayerActivityInfo.newBuilder();
            // The nested Action is redacted by its own adapter, while the two URL strings are kept
            // as they are.
            if (newBuilder.action != null) {
                newBuilder.action = Action.ADAPTER.redact(newBuilder.action);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public LivePlayerActivityInfo(String str, String str2, Action action) {
        this(str, str2, action, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, nulls included; the ByteString carries unknown fields.
     */
    public LivePlayerActivityInfo(String str, String str2, Action action, ByteString byteString) {
        super(ADAPTER, byteString);
        this.image_url = str;
        this.activity_url = str2;
        this.action = action;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.image_url = this.image_url;
        builder.activity_url = this.activity_url;
        builder.action = this.action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LivePlayerActivityInfo)) {
            return false;
        }
        LivePlayerActivityInfo livePlayerActivityInfo = (LivePlayerActivityInfo) obj;
        // Null-tolerant comparison of every field plus the unknown bytes; two null fields are
        // equal.
        if (unknownFields().equals(livePlayerActivityInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.image_url, livePlayerActivityInfo.image_url) && com.squareup.wire.internal.Internal.equals(this.activity_url, livePlayerActivityInfo.activity_url) && com.squareup.wire.internal.Internal.equals(this.action, livePlayerActivityInfo.action)) {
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
        int i2;
        int hashCode = unknownFields().hashCode() * 37;
        if (this.image_url != null) {
            i2 = this.image_url.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.activity_url != null) {
            // i is still 0 from the cache check above, so a null activity_url adds 0 without
            // needing an else branch.
            i = this.activity_url.hashCode();
        }
        // Same 37-multiplier chain as the other messages: h = ((u*37 + image)*37 + activity)*37 +
        // action, with null fields adding 0.
        i2 = (i2 + i) * 37;
        if (this.action != null) {
            i = this.action.hashCode();
        } else {
            i = 0;
        }
        i2 += i;
        this.hashCode = i2;
        return i2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.image_url != null) {
            stringBuilder.append(", image_url=").append(this.image_url);
        }
        if (this.activity_url != null) {
            stringBuilder.append(", activity_url=").append(this.activity_url);
        }
        if (this.action != null) {
            stringBuilder.append(", action=").append(this.action);
        }
        // Replacing the first two characters drops the leading ", "; if every field is null the
        // name is simply inserted, giving LivePlayerActivityInfo{}.
        return stringBuilder.replace(0, 2, "LivePlayerActivityInfo{").append('}').toString();
    }
}
