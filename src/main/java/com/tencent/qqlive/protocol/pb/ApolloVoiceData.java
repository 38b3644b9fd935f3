/*
 * Represents an immutable protobuf message with a string id in field 1, a signed 64-bit duration
 * in field 2, a storage-policy enum in field 3, and any unrecognised bytes. Values reach the
 * nested Builder from its setters, from newBuilder copying an existing message, or from the nested
 * adapter while decoding, and build assembles the message. The adapter writes each field only when
 * it is non-null, in tag order, followed by the unknown bytes, and its size calculation follows
 * the same rule. A storage-policy number with no matching enum constant is kept as an unknown
 * field rather than failing the decode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ApolloVoiceData extends Message<ApolloVoiceData, ApolloVoiceData.Builder> {
    public static final ProtoAdapter<ApolloVoiceData> ADAPTER = new ProtoAdapter_ApolloVoiceData();
    /**
     * These defaults are only declared; neither the constructor nor the Builder applies them. An
     * unset duration therefore stays null and is not encoded, unlike an explicit 0, which is
     * encoded.
     */
    public static final Long DEFAULT_DURATION = 0L;
    public static final String DEFAULT_VOICE_ID = "";
    public static final ApolloVoiceDataStoragePolicy DEFAULT_STORAGE_POLICY = ApolloVoiceDataStoragePolicy.APOLLO_VOICE_DATA_STORAGE_POLICY_UNSPECIFIED;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String voice_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long duration;
    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.ApolloVoiceDataStoragePolicy#ADAPTER",
            tag = 3
    )
    public final ApolloVoiceDataStoragePolicy storage_policy;

    public ApolloVoiceData(String str, Long l, ApolloVoiceDataStoragePolicy apolloVoiceDataStoragePolicy) {
        this(str, l, apolloVoiceDataStoragePolicy, ByteString.EMPTY);
    }

    public ApolloVoiceData(String str, Long l,
                           ApolloVoiceDataStoragePolicy apolloVoiceDataStoragePolicy,
                           ByteString byteString) {
        // The unknown-field bytes go to the Message base class, and unknownFields() returns them
        // for equals, hashCode, encode and newBuilder.
        super(ADAPTER, byteString);
        this.voice_id = str;
        this.duration = l;
        this.storage_policy = apolloVoiceDataStoragePolicy;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.voice_id = this.voice_id;
        builder.duration = this.duration;
        builder.storage_policy = this.storage_policy;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApolloVoiceData)) {
            return false;
        }
        ApolloVoiceData apolloVoiceData = (ApolloVoiceData) obj;
        // Each field is compared null-safely, so a null duration differs from 0, which matches how
        // encode treats the two.
        return unknownFields().equals(apolloVoiceData.unknownFields()) &&
                Internal.equals(this.voice_id, apolloVoiceData.voice_id) &&
                Internal.equals(this.duration, apolloVoiceData.duration) &&
                Internal.equals(this.storage_policy, apolloVoiceData.storage_policy);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.voice_id;
        int i2 = 0;
        // Accumulates with multiplier 37 over unknown fields, voice id, duration and then storage
        // policy, each null counting as 0: (((u*37 + id)*37 + dur)*37) + policy.
        int hashCode2 = (((hashCode + (str != null ? str.hashCode() : 0)) * 37) +
                (this.duration != null ? this.duration.hashCode() : 0)) * 37;
        ApolloVoiceDataStoragePolicy apolloVoiceDataStoragePolicy = this.storage_policy;
        if (apolloVoiceDataStoragePolicy != null) {
            i2 = apolloVoiceDataStoragePolicy.hashCode();
        }
        int i3 = hashCode2 + i2;
        // Stored for later calls; because 0 marks an uncomputed hash, a result of 0 is recomputed
        // each time.
        this.hashCode = i3;
        return i3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.voice_id != null) {
            sb.append(", voice_id=").append(this.voice_id);
        }
        if (this.duration != null) {
            sb.append(", duration=").append(this.duration);
        }
        if (this.storage_policy != null) {
            sb.append(", storage_policy=").append(this.storage_policy);
        }
        // Replaces the leading ", " of the first present field; with all three fields null it
        // yields ApolloVoiceData{}.
        StringBuilder replace = sb.replace(0, 2, "ApolloVoiceData{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ApolloVoiceData
            extends ProtoAdapter<ApolloVoiceData> {
        ProtoAdapter_ApolloVoiceData() {
            super(
                    com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                    ApolloVoiceData.class
            );
        }

        public int encodedSize(ApolloVoiceData apolloVoiceData) {
            int i;
            int i2 = 0;
            if (apolloVoiceData.voice_id != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, apolloVoiceData.voice_id);
            } else {
                i = 0;
            }
            if (apolloVoiceData.duration != null) {
                // INT64 is a varint, so the size grows with magnitude. For example, 300 takes two
                // value bytes plus one tag byte, and any negative duration takes ten value bytes.
                i2 = ProtoAdapter.INT64.encodedSizeWithTag(2, apolloVoiceData.duration);
            }
            return i + i2 +
                    (apolloVoiceData.storage_policy != null ? ApolloVoiceDataStoragePolicy.ADAPTER.encodedSizeWithTag(
                            3,
                            apolloVoiceData.storage_policy
                    ) : 0) +
                    apolloVoiceData.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ApolloVoiceData apolloVoiceData)
                throws IOException {
            if (apolloVoiceData.voice_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        apolloVoiceData.voice_id);
            }
            if (apolloVoiceData.duration != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        apolloVoiceData.duration);
            }
            if (apolloVoiceData.storage_policy != null) {
                ApolloVoiceDataStoragePolicy.ADAPTER.encodeWithTag(writer, 3,
                        apolloVoiceData.storage_policy);
            }
            // The unknown bytes follow the known fields, so a reader sees tags 1 to 3 first and
            // any retained extra tags after them.
            writer.writeBytes(apolloVoiceData.unknownFields());
        }

        public ApolloVoiceData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed to endMessage once nextTag returns -1, closing
            // exactly this message's nested scope.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.voice_id(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 2) {
                    // Tag 2 is handled in the outer else below, so only tags other than 1, 2 and 3
                    // reach the unknown-field path.
                    if (nextTag != 3) {
                        com.squareup.wire.FieldEncoding peekFieldEncoding =
                                reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag,
                                peekFieldEncoding,
                                peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            builder.storage_policy(ApolloVoiceDataStoragePolicy.ADAPTER.decode(
                                    reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // A policy number with no enum constant makes the enum adapter throw.
                            // The raw number is saved as a varint unknown field under tag 3, so
                            // storage_policy stays null but the number is written back on encode.
                            builder.addUnknownField(nextTag,
                                    com.squareup.wire.FieldEncoding.VARINT,
                                    (long) e.value);
                        }
                    }
                } else {
                    // A repeated tag 2 overwrites the previous value, so the last one read is
                    // kept.
                    builder.duration(ProtoAdapter.INT64.decode(reader));
                }
            }
        }

        public ApolloVoiceData redact(ApolloVoiceData apolloVoiceData) {
            // Redaction keeps all three fields and only discards unknown fields.
            Builder newBuilder = apolloVoiceData.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<ApolloVoiceData, Builder> {
        /**
         * Builder fields start null, so calling build without any setter yields a message with
         * every field absent.
         */
        public Long duration;
        public String voice_id;
        public ApolloVoiceDataStoragePolicy storage_policy;

        public Builder voice_id(String str) {
            this.voice_id = str;
            return this;
        }

        public Builder duration(Long l) {
            this.duration = l;
            return this;
        }

        public Builder storage_policy(ApolloVoiceDataStoragePolicy apolloVoiceDataStoragePolicy) {
            this.storage_policy = apolloVoiceDataStoragePolicy;
            return this;
        }

        public ApolloVoiceData build() {
            return new ApolloVoiceData(this.voice_id,
                    this.duration,
                    this.storage_policy,
                    super.buildUnknownFields());
        }
    }
}
