/*
 * Holds three optional text fields of a protobuf message and converts it to and from the wire
 * format through the Wire library. The nested adapter writes the fields in tag order 1, 2, 3 and
 * then appends any unknown fields kept from decoding. Decode fills a Builder, and its build turns
 * that into an immutable instance. newBuilder and Builder.build round-trip an instance, and redact
 * uses that path to drop only the unknown fields. A null field means absent: encode and toString
 * skip it.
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

public final class CPLiveInfo extends Message<CPLiveInfo, CPLiveInfo.Builder> {
    /**
     * Each constructor passes this shared adapter to the superclass, so the base Message
     * serializes instances with it.
     */
    public static final ProtoAdapter<CPLiveInfo> ADAPTER = new CPLiveInfoAdapter();

    public static final String DEFAULT_AVATAR_LOTTIE_URL = "";
    public static final String DEFAULT_LIVE_CONTENT = "";
    public static final String DEFAULT_LIVE_LOTTIE_URL = "";

    private static final long serialVersionUID = 0;

    /**
     * Tags do not follow declaration order: live_content is tag 1, avatar_lottie_url is tag 2 and
     * live_lottie_url is tag 3, and the adapter writes them in tag order.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String avatar_lottie_url;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String live_content;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String live_lottie_url;

    /**
     * Takes the values in tag order rather than field order (live_content, avatar_lottie_url,
     * live_lottie_url) and records no unknown fields.
     */
    public CPLiveInfo(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of fields with no tag here; they count in equals and
     * hashCode and are written back on encode.
     */
    public CPLiveInfo(String str, String str2, String str3, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.live_content = str;
        this.avatar_lottie_url = str2;
        this.live_lottie_url = str3;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CPLiveInfo)) {
            return false;
        }
        CPLiveInfo cPLiveInfo = (CPLiveInfo) obj;
        // Two messages differ if their unknown bytes differ, even when all three strings match;
        // Internal.equals treats two nulls as equal.
        if (unknownFields().equals(cPLiveInfo.unknownFields()) && Internal.equals(this.live_content, cPLiveInfo.live_content) && Internal.equals(this.avatar_lottie_url, cPLiveInfo.avatar_lottie_url) && Internal.equals(this.live_lottie_url, cPLiveInfo.live_lottie_url)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Reads the hash cached in the field inherited from Message. Zero means not yet computed,
        // so a message whose hash really is zero is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown fields and then each string with a factor of 37, counting a null
        // string as 0. This follows the same fields as equals, so equal messages hash alike.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.live_content != null ? this.live_content.hashCode() : 0)) * 37;
        String str = this.avatar_lottie_url;
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.live_lottie_url;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.live_content != null) {
            sb.append(", live_content=");
            sb.append(this.live_content);
        }
        if (this.avatar_lottie_url != null) {
            sb.append(", avatar_lottie_url=");
            sb.append(this.avatar_lottie_url);
        }
        if (this.live_lottie_url != null) {
            sb.append(", live_lottie_url=");
            sb.append(this.live_lottie_url);
        }
        // Each present field adds a leading ", ", and this swaps the first two characters for the
        // class prefix. With all fields null the builder is empty, replace clamps its end to
        // length 0, and the result is "CPLiveInfo{}".
        StringBuilder replace = sb.replace(0, 2, "CPLiveInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class CPLiveInfoAdapter extends ProtoAdapter<CPLiveInfo> {
        CPLiveInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CPLiveInfo.class);
        }

        /**
         * Must count exactly the bytes encode writes. For example, live_content "abc" alone gives
         * one key byte, one length byte and three content bytes, so 5, plus the size of the
         * unknown bytes.
         */
        public int encodedSize(CPLiveInfo cPLiveInfo) {
            int i;
            int i2;
            int i3;
            if (cPLiveInfo.live_content != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, cPLiveInfo.live_content);
            } else {
                i = 0;
            }
            if (cPLiveInfo.avatar_lottie_url != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, cPLiveInfo.avatar_lottie_url);
            } else {
                i2 = 0;
            }
            if (cPLiveInfo.live_lottie_url != null) {
                i3 = ProtoAdapter.STRING.encodedSizeWithTag(3, cPLiveInfo.live_lottie_url);
            } else {
                i3 = 0;
            }
            return i + i2 + i3 + cPLiveInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CPLiveInfo cPLiveInfo) throws IOException {
            if (cPLiveInfo.live_content != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, cPLiveInfo.live_content);
            }
            if (cPLiveInfo.avatar_lottie_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, cPLiveInfo.avatar_lottie_url);
            }
            if (cPLiveInfo.live_lottie_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, cPLiveInfo.live_lottie_url);
            }
            // Unknown fields go last, so bytes for tags this class lacks survive a decode and
            // encode round trip.
            writer.writeBytes(cPLiveInfo.unknownFields());
        }

        public CPLiveInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A nextTag of -1 marks the end of this message; endMessage closes the scope
                // opened by beginMessage before the builder is built.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // If a tag appears again, the later value overwrites the earlier one, so the
                    // last occurrence wins.
                    builder.live_content(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.avatar_lottie_url(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 3) {
                    // Any tag other than 1, 2 or 3 is read with its raw encoding and kept as an
                    // unknown field rather than dropped.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.live_lottie_url(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        /**
         * Keeps all three strings and discards only the unknown fields.
         */
        public CPLiveInfo redact(CPLiveInfo cPLiveInfo) {
            Builder newBuilder = cPLiveInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Copies the three strings and the unknown bytes, so building from an unchanged builder yields
     * a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.live_content = this.live_content;
        builder.avatar_lottie_url = this.avatar_lottie_url;
        builder.live_lottie_url = this.live_lottie_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable holder filled by decode and newBuilder with no checks. Any field may stay null, and
     * build passes that through as absent.
     */
    public static final class Builder extends Message.Builder<CPLiveInfo, Builder> {
        public String avatar_lottie_url;
        public String live_content;
        public String live_lottie_url;

        public Builder avatar_lottie_url(String str) {
            this.avatar_lottie_url = str;
            return this;
        }

        public Builder live_content(String str) {
            this.live_content = str;
            return this;
        }

        public Builder live_lottie_url(String str) {
            this.live_lottie_url = str;
            return this;
        }

        public CPLiveInfo build() {
            return new CPLiveInfo(this.live_content, this.avatar_lottie_url, this.live_lottie_url, super.buildUnknownFields());
        }
    }
}
