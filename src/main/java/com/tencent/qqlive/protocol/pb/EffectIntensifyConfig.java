/*
 * Holds an immutable two-field protobuf message, an on/off flag and a float progress, encoded with
 * Wire. Values are made through the nested Builder, whose build() hands its fields and collected
 * unknown bytes to the full constructor, while newBuilder() goes the other way for edits. The
 * private adapter turns a message into bytes and back. Decode fills a fresh Builder tag by tag,
 * and encode writes each non-null field followed by the unknown bytes, so tags this code does not
 * know survive a decode and re-encode.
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

/**
 * 特效强化配置
 */
public final class EffectIntensifyConfig extends Message<EffectIntensifyConfig, EffectIntensifyConfig.Builder> {
    /**
     * Shared codec for this type, passed to the superclass by every constructor.
     */
    public static final ProtoAdapter<EffectIntensifyConfig> ADAPTER = new ProtoAdapter_EffectIntensifyConfig();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ENABLE_INTENSITY = false;

    public static final Float DEFAULT_INTENSITY_PROGRESS = 0.0f;

    /**
     * 是否启用强化
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_intensity;

    /**
     * 强化进度
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float intensity_progress;

    public EffectIntensifyConfig(Boolean enable_intensity, Float intensity_progress) {
        // With no unknown bytes, this form compares and hashes like a message decoded from bytes
        // that held only tags 1 and 2.
        this(enable_intensity, intensity_progress, ByteString.EMPTY);
    }

    public EffectIntensifyConfig(Boolean enable_intensity, Float intensity_progress, ByteString unknownFields) {
        // Either scalar may stay null, meaning absent, and absent fields are skipped when
        // encoding.
        super(ADAPTER, unknownFields);
        this.enable_intensity = enable_intensity;
        this.intensity_progress = intensity_progress;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.enable_intensity = enable_intensity;
        builder.intensity_progress = intensity_progress;
        // Unknown fields are carried over so that a rebuilt copy still writes them out.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EffectIntensifyConfig)) return false;
        EffectIntensifyConfig o = (EffectIntensifyConfig) other;
        // Unknown bytes take part in equality, so two messages with the same flag and progress but
        // different unrecognized tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(enable_intensity, o.enable_intensity)
                && Internal.equals(intensity_progress, o.intensity_progress);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. If the
        // mix itself comes out as 0, it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
            // example, with unknown-bytes hash h and only enable_intensity=true, the result is
            // (h*37 + 1231)*37 + 0.
            result = result * 37 + (enable_intensity != null ? enable_intensity.hashCode() : 0);
            result = result * 37 + (intensity_progress != null ? intensity_progress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (enable_intensity != null) builder.append(", enable_intensity=").append(enable_intensity);
        if (intensity_progress != null) builder.append(", intensity_progress=").append(intensity_progress);
        // Every append starts with ", ", so replacing the first two characters swaps that prefix
        // for the type name. With both fields null the builder is empty, replace clamps its end to
        // 0, and the result is "EffectIntensifyConfig{}".
        return builder.replace(0, 2, "EffectIntensifyConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EffectIntensifyConfig, Builder> {
        public Boolean enable_intensity;

        public Float intensity_progress;

        public Builder() {
        }

        /**
         * 是否启用强化
         */
        public Builder enable_intensity(Boolean enable_intensity) {
            this.enable_intensity = enable_intensity;
            return this;
        }

        /**
         * 强化进度
         */
        public Builder intensity_progress(Float intensity_progress) {
            this.intensity_progress = intensity_progress;
            return this;
        }

        @Override
        public EffectIntensifyConfig build() {
            // buildUnknownFields turns what decode or addUnknownFields put on the builder into the
            // bytes the message keeps.
            return new EffectIntensifyConfig(enable_intensity, intensity_progress, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_EffectIntensifyConfig extends ProtoAdapter<EffectIntensifyConfig> {
        ProtoAdapter_EffectIntensifyConfig() {
            // LENGTH_DELIMITED is how this message is framed when nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, EffectIntensifyConfig.class);
        }

        @Override
        public int encodedSize(EffectIntensifyConfig value) {
            // The size counts only non-null fields plus the raw unknown bytes. For example,
            // enable_intensity=true costs 2 bytes (key 0x08 and varint 1) and a progress costs 5
            // bytes (key 0x15 and a 4-byte float), so both set with no unknowns gives 7.
            return (value.enable_intensity != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_intensity) : 0)
                 + (value.intensity_progress != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.intensity_progress) : 0)
                 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, EffectIntensifyConfig value) throws IOException {
            if (value.enable_intensity != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_intensity);
            if (value.intensity_progress != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.intensity_progress);
            // Unknown bytes are already in tagged form, so they go out as-is after the known
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public EffectIntensifyConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read, and the token from the first must be
            // passed to the second.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. A repeated tag overwrites
            // the earlier value through the setter, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.enable_intensity(ProtoAdapter.BOOL.decode(reader)); break;
                    case 2: builder.intensity_progress(ProtoAdapter.FLOAT.decode(reader)); break;
                    default: {
                        // An unknown tag is read raw according to its wire type and kept on the
                        // builder, not dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public EffectIntensifyConfig redact(EffectIntensifyConfig value) {
            // Redaction only strips unknown fields; the flag and progress pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
