/*
 * Holds one optional signed 32-bit value, refresh_time_out, as an immutable protobuf message and
 * converts it to and from bytes. The nested adapter does the byte work. encodedSize and encode
 * write field 1 only when it is non-null, then append the kept unknown-field bytes. decode walks
 * the tags into a Builder, and its build() makes the instance. newBuilder copies an instance back
 * into a Builder, which redact uses to drop unknown fields, while equals, hashCode and toString
 * treat null as an absent field.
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

public final class LiveTabModuleExtraInfo extends Message<LiveTabModuleExtraInfo, LiveTabModuleExtraInfo.Builder> {
    /**
     * Single shared adapter handed to every instance's super constructor; encoding and decoding go
     * through it.
     */
    public static final ProtoAdapter<LiveTabModuleExtraInfo> ADAPTER = new ProtoAdapter_LiveTabModuleExtraInfo();
    public static final Integer DEFAULT_REFRESH_TIME_OUT = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 uses SINT32 zigzag encoding, so small negative numbers stay short: -1 becomes 1 on the
     * wire. Null means the field was absent.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", tag = 1)
    public final Integer refresh_time_out;

    public static final class Builder extends Message.Builder<LiveTabModuleExtraInfo, Builder> {
        public Integer refresh_time_out;

        /**
         * Returns the same builder for chaining; a later call overwrites an earlier one.
         */
        public Builder refresh_time_out(Integer num) {
            this.refresh_time_out = num;
            return this;
        }

        @Override
        public LiveTabModuleExtraInfo build() {
            // Nothing is required, so an empty builder builds a message whose field is null.
            return new LiveTabModuleExtraInfo(this.refresh_time_out, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LiveTabModuleExtraInfo extends ProtoAdapter<LiveTabModuleExtraInfo> {
        ProtoAdapter_LiveTabModuleExtraInfo() {
            // LENGTH_DELIMITED is the encoding used when this message sits as a field inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, LiveTabModuleExtraInfo.class);
        }

        @Override
        public int encodedSize(LiveTabModuleExtraInfo liveTabModuleExtraInfo) {
            // Must match encode byte for byte. Example: refresh_time_out = -1 gives one tag byte
            // plus one zigzag byte, 2 bytes, plus the unknown-field bytes; null adds 0.
            return (liveTabModuleExtraInfo.refresh_time_out != null ? ProtoAdapter.SINT32.encodedSizeWithTag(1, liveTabModuleExtraInfo.refresh_time_out) : 0) + liveTabModuleExtraInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LiveTabModuleExtraInfo liveTabModuleExtraInfo) throws IOException {
            if (liveTabModuleExtraInfo.refresh_time_out != null) {
                ProtoAdapter.SINT32.encodeWithTag(writer, 1, liveTabModuleExtraInfo.refresh_time_out);
            }
            // Unknown bytes are written after the known field, so tags this class does not
            // recognise survive a decode and re-encode.
            writer.writeBytes(liveTabModuleExtraInfo.unknownFields());
        }

        @Override
        public LiveTabModuleExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // This token must reach endMessage once the tags run out, closing this message's scope
            // in the reader.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 signals that no tags remain in this message.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // Any tag other than 1 is read with its own wire encoding and kept as raw
                    // unknown data rather than dropped.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 appears twice, the setter overwrites, so the last value wins.
                    builder.refresh_time_out(ProtoAdapter.SINT32.decode(reader));
                }
            }
        }

        @Override
        public LiveTabModuleExtraInfo redact(LiveTabModuleExtraInfo liveTabModuleExtraInfo) {
            Builder newBuilder = liveTabModuleExtraInfo.newBuilder();
            // Only unknown fields are removed; refresh_time_out is kept.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public LiveTabModuleExtraInfo(Integer num) {
        // Starts with no unknown fields.
        this(num, ByteString.EMPTY);
    }

    public LiveTabModuleExtraInfo(Integer num, ByteString byteString) {
        super(ADAPTER, byteString);
        this.refresh_time_out = num;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.refresh_time_out = this.refresh_time_out;
        // Carries the unknown bytes over so a rebuilt message re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveTabModuleExtraInfo)) {
            return false;
        }
        LiveTabModuleExtraInfo liveTabModuleExtraInfo = (LiveTabModuleExtraInfo) obj;
        // Unknown fields count, so equal refresh_time_out values with different unknown bytes are
        // not equal; Internal.equals treats two nulls as equal.
        if (unknownFields().equals(liveTabModuleExtraInfo.unknownFields()) && Internal.equals(this.refresh_time_out, liveTabModuleExtraInfo.refresh_time_out)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // The cached hashCode uses 0 for "not yet computed", so a hash that really is 0 is
        // recomputed on every call.
        if (i != 0) {
            return i;
        }
        // A null field contributes 0 after the unknown-field hash is multiplied by 37.
        int result = ((unknownFields().hashCode() * 37) + (this.refresh_time_out != null ? this.refresh_time_out.hashCode() : 0));
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.refresh_time_out != null) {
            stringBuilder.append(", refresh_time_out=");
            stringBuilder.append(this.refresh_time_out);
        }
        // The field is appended with a leading ", ", and this swaps those two characters for the
        // class name and brace. With the field null, the buffer is empty and the result is
        // LiveTabModuleExtraInfo{}.
        stringBuilder.replace(0, 2, "LiveTabModuleExtraInfo{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
