/*
 * Pairs a nested AdPoster (tag 1) with a DSP name string (tag 2) as an immutable Wire protobuf
 * message. The Builder collects the two values, and build() fixes them in place along with any
 * unknown fields. The private adapter turns bytes into a Builder and a message back into bytes.
 * The nested poster is sized, written, read and redacted through AdPoster.ADAPTER, so this class
 * delegates every step for that field to the nested message.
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

public final class AdFocusImagePoster extends Message<AdFocusImagePoster, AdFocusImagePoster.Builder> {
    public static final ProtoAdapter<AdFocusImagePoster> ADAPTER = new ProtoAdapter_AdFocusImagePoster();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_DSP_NAME = "";
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String dsp_name;
    /**
     * This is a nested message, so it is sized and written by AdPoster's own adapter rather than
     * by a scalar one.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdPoster#ADAPTER")
    public final AdPoster poster;

    public static final class Builder extends Message.Builder<AdFocusImagePoster, Builder> {
        public String dsp_name;
        public AdPoster poster;

        public Builder poster(AdPoster adPoster) {
            this.poster = adPoster;
            return this;
        }

        public Builder dsp_name(String str) {
            this.dsp_name = str;
            return this;
        }

        public AdFocusImagePoster build() {
            return new AdFocusImagePoster(this.poster, this.dsp_name, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdFocusImagePoster extends ProtoAdapter<AdFocusImagePoster> {
        ProtoAdapter_AdFocusImagePoster() {
            super(FieldEncoding.LENGTH_DELIMITED, AdFocusImagePoster.class);
        }

        public int encodedSize(AdFocusImagePoster adFocusImagePoster) {
            // Adds up the same terms as encode in a different order, which doesn't change the sum;
            // what matters is that each null field adds 0 here and is skipped in encode.
            return (adFocusImagePoster.dsp_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, adFocusImagePoster.dsp_name) : 0) + ((adFocusImagePoster.poster != null ? AdPoster.ADAPTER.encodedSizeWithTag(1, adFocusImagePoster.poster) : 0) + adFocusImagePoster.unknownFields().size());
        }

        public void encode(ProtoWriter writer, AdFocusImagePoster adFocusImagePoster) throws IOException {
            // Writes poster before dsp_name, in tag order, and the unknown bytes last.
            if (adFocusImagePoster.poster != null) {
                AdPoster.ADAPTER.encodeWithTag(writer, 1, adFocusImagePoster.poster);
            }
            if (adFocusImagePoster.dsp_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, adFocusImagePoster.dsp_name);
            }
            writer.writeBytes(adFocusImagePoster.unknownFields());
        }

        public AdFocusImagePoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag == 1) {
                    // A repeated tag 1 replaces the earlier poster instead of merging into it.
                    builder.poster(AdPoster.ADAPTER.decode(reader));
                } else if (tag != 2) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.dsp_name(ProtoAdapter.STRING.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public AdFocusImagePoster redact(AdFocusImagePoster adFocusImagePoster) {
            Builder newBuilder = adFocusImagePoster.newBuilder();
            // The nested poster is passed through its own adapter's redact, so whatever that
            // adapter strips is stripped here too; dsp_name is kept as it is.
            if (newBuilder.poster != null) {
                newBuilder.poster = AdPoster.ADAPTER.redact(newBuilder.poster);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience form with empty unknown fields; poster comes first, matching the order build()
     * uses.
     */
    public AdFocusImagePoster(AdPoster adPoster, String str) {
        this(adPoster, str, ByteString.EMPTY);
    }

    public AdFocusImagePoster(AdPoster adPoster, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.poster = adPoster;
        this.dsp_name = str;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.dsp_name = this.dsp_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdFocusImagePoster)) {
            return false;
        }
        AdFocusImagePoster adFocusImagePoster = (AdFocusImagePoster) obj;
        // Compares the unknown fields, then poster using the nested message's equals, then
        // dsp_name; through Internal.equals a null is equal only to a null.
        if (unknownFields().equals(adFocusImagePoster.unknownFields()) && Internal.equals(this.poster, adFocusImagePoster.poster) && Internal.equals(this.dsp_name, adFocusImagePoster.dsp_name)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // The poster's own hashCode feeds into this value, so the cached result depends on the
            // nested message's hash; 0 still means not yet computed.
            i = ((unknownFields().hashCode() * 37) + (this.poster != null ? this.poster.hashCode() : 0)) * 37;
            i += this.dsp_name != null ? this.dsp_name.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.poster != null) {
            stringBuilder.append(", poster=");
            stringBuilder.append(this.poster);
        }
        if (this.dsp_name != null) {
            stringBuilder.append(", dsp_name=");
            stringBuilder.append(this.dsp_name);
        }
        // Replaces the leading ", " of the first appended field with the prefix; a message with
        // both fields null prints AdFocusImagePoster{}.
        stringBuilder.replace(0, 2, "AdFocusImagePoster{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
