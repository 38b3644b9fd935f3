/*
 * Holds six optional fields as an immutable protobuf message under tags 1 to 6: two strings, an
 * int32, two int64s and a float. It converts the message to and from bytes. The nested adapter
 * writes each non-null field in tag order, then the kept unknown-field bytes. decode switches on
 * each tag to fill a Builder, and its build() creates the instance. newBuilder copies an instance
 * back into a Builder, which redact uses to strip unknown fields. equals, hashCode and toString
 * treat null as an absent field and visit the fields in the same fixed order.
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

public final class LiveVideoBaseInfo extends Message<LiveVideoBaseInfo, LiveVideoBaseInfo.Builder> {
    public static final ProtoAdapter<LiveVideoBaseInfo> ADAPTER = new ProtoAdapter_LiveVideoBaseInfo();
    public static final Long DEFAULT_END_TIME = Long.valueOf(0);
    public static final Integer DEFAULT_PAY_STATUS = Integer.valueOf(0);
    public static final String DEFAULT_PID = "";
    public static final Long DEFAULT_START_TIME = Long.valueOf(0);
    public static final String DEFAULT_STREAM_ID = "";
    public static final Float DEFAULT_STREAM_RATIO = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared alphabetically, but their tags decide wire order; encode goes from tag 1
     * to 6.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long end_time;
    /**
     * INT32 rather than SINT32, so a negative pay_status is sign-extended and costs ten bytes plus
     * its tag.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer pay_status;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String pid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long start_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String stream_id;
    /**
     * FLOAT is fixed width: four bytes plus a one-byte tag whenever it is non-null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 6)
    public final Float stream_ratio;

    /**
     * Mutable counterpart of the message: setters store values without checks and return the
     * builder for chaining.
     */
    public static final class Builder extends Message.Builder<LiveVideoBaseInfo, Builder> {
        public Long end_time;
        public Integer pay_status;
        public String pid;
        public Long start_time;
        public String stream_id;
        public Float stream_ratio;

        public Builder pid(String str) {
            this.pid = str;
            return this;
        }

        public Builder stream_id(String str) {
            this.stream_id = str;
            return this;
        }

        public Builder pay_status(Integer num) {
            this.pay_status = num;
            return this;
        }

        public Builder start_time(Long l) {
            this.start_time = l;
            return this;
        }

        public Builder end_time(Long l) {
            this.end_time = l;
            return this;
        }

        public Builder stream_ratio(Float f) {
            this.stream_ratio = f;
            return this;
        }

        @Override
        public LiveVideoBaseInfo build() {
            // Argument order must match the constructor's pid-to-stream_ratio order. Several
            // parameters share a type, so a swap would still compile.
            return new LiveVideoBaseInfo(this.pid, this.stream_id, this.pay_status, this.start_time, this.end_time, this.stream_ratio, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LiveVideoBaseInfo extends ProtoAdapter<LiveVideoBaseInfo> {
        ProtoAdapter_LiveVideoBaseInfo() {
            // LENGTH_DELIMITED is the encoding used when this message is nested as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, LiveVideoBaseInfo.class);
        }

        @Override
        public int encodedSize(LiveVideoBaseInfo liveVideoBaseInfo) {
            // Sums the same per-field sizes that encode writes. Example: pid "abc" costs 1 tag + 1
            // length + 3 bytes = 5, and stream_ratio costs 5. With the rest null, that gives 10
            // plus the unknown-field bytes.
            return ((liveVideoBaseInfo.pay_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, liveVideoBaseInfo.pay_status) : 0) + ((((liveVideoBaseInfo.pid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, liveVideoBaseInfo.pid) : 0) + (liveVideoBaseInfo.stream_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, liveVideoBaseInfo.stream_id) : 0)) + (liveVideoBaseInfo.start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, liveVideoBaseInfo.start_time) : 0)) + (liveVideoBaseInfo.end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, liveVideoBaseInfo.end_time) : 0)) + (liveVideoBaseInfo.stream_ratio != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(6, liveVideoBaseInfo.stream_ratio) : 0)) + liveVideoBaseInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LiveVideoBaseInfo liveVideoBaseInfo) throws IOException {
            // Fields go out in ascending tag order, and null fields are skipped entirely rather
            // than written as defaults.
            if (liveVideoBaseInfo.pid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, liveVideoBaseInfo.pid);
            }
            if (liveVideoBaseInfo.stream_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, liveVideoBaseInfo.stream_id);
            }
            if (liveVideoBaseInfo.pay_status != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, liveVideoBaseInfo.pay_status);
            }
            if (liveVideoBaseInfo.start_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, liveVideoBaseInfo.start_time);
            }
            if (liveVideoBaseInfo.end_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 5, liveVideoBaseInfo.end_time);
            }
            if (liveVideoBaseInfo.stream_ratio != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 6, liveVideoBaseInfo.stream_ratio);
            }
            // Unknown bytes come last so unrecognised tags survive a decode and re-encode.
            writer.writeBytes(liveVideoBaseInfo.unknownFields());
        }

        @Override
        public LiveVideoBaseInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // After the loop, this token is passed to endMessage to close this message's scope in
            // the reader.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 means no tags remain in this message.
                if (nextTag == -1) {
                    break;
                }
                // A repeated tag overwrites the earlier value through its setter, so the last
                // occurrence wins.
                switch (nextTag) {
                    case 1:
                        builder.pid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.stream_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.pay_status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.start_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.end_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.stream_ratio(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are kept as raw data with their peeked wire encoding
                        // instead of being skipped.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public LiveVideoBaseInfo redact(LiveVideoBaseInfo liveVideoBaseInfo) {
            // Clears only unknown fields; all six known fields are copied through unchanged.
            Builder newBuilder = liveVideoBaseInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public LiveVideoBaseInfo(String pid, String stream_id, Integer pay_status, Long start_time, Long end_time, Float stream_ratio) {
        // Starts with no unknown fields.
        this(pid, stream_id, pay_status, start_time, end_time, stream_ratio, ByteString.EMPTY);
    }

    public LiveVideoBaseInfo(String pid, String stream_id, Integer pay_status, Long start_time, Long end_time, Float stream_ratio, ByteString byteString) {
        // The super constructor stores the adapter and unknown bytes that encode, equals and
        // newBuilder later read back.
        super(ADAPTER, byteString);
        this.pid = pid;
        this.stream_id = stream_id;
        this.pay_status = pay_status;
        this.start_time = start_time;
        this.end_time = end_time;
        this.stream_ratio = stream_ratio;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pid = this.pid;
        builder.stream_id = this.stream_id;
        builder.pay_status = this.pay_status;
        builder.start_time = this.start_time;
        builder.end_time = this.end_time;
        builder.stream_ratio = this.stream_ratio;
        // Unknown bytes are copied so a message rebuilt from this builder still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveVideoBaseInfo)) {
            return false;
        }
        LiveVideoBaseInfo liveVideoBaseInfo = (LiveVideoBaseInfo) obj;
        // Unknown fields are compared as well as all six fields. Internal.equals treats two nulls
        // as equal, and null against a value as different.
        if (unknownFields().equals(liveVideoBaseInfo.unknownFields()) && Internal.equals(this.pid, liveVideoBaseInfo.pid) && Internal.equals(this.stream_id, liveVideoBaseInfo.stream_id) && Internal.equals(this.pay_status, liveVideoBaseInfo.pay_status) && Internal.equals(this.start_time, liveVideoBaseInfo.start_time) && Internal.equals(this.end_time, liveVideoBaseInfo.end_time) && Internal.equals(this.stream_ratio, liveVideoBaseInfo.stream_ratio)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The cached hashCode uses 0 for "not yet computed", so a real hash of 0 is recomputed on
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the unknown-field hash, then for each field in tag order multiplies by 37
        // and adds that field's hash, with null adding 0. Reordering fields changes the result.
        int result = (((((((((((unknownFields().hashCode() * 37) + (this.pid != null ? this.pid.hashCode() : 0)) * 37) + (this.stream_id != null ? this.stream_id.hashCode() : 0)) * 37) + (this.pay_status != null ? this.pay_status.hashCode() : 0)) * 37) + (this.start_time != null ? this.start_time.hashCode() : 0)) * 37) + (this.end_time != null ? this.end_time.hashCode() : 0)) * 37) + (this.stream_ratio != null ? this.stream_ratio.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each present field is appended with a leading ", ".
        if (this.pid != null) {
            stringBuilder.append(", pid=");
            stringBuilder.append(this.pid);
        }
        if (this.stream_id != null) {
            stringBuilder.append(", stream_id=");
            stringBuilder.append(this.stream_id);
        }
        if (this.pay_status != null) {
            stringBuilder.append(", pay_status=");
            stringBuilder.append(this.pay_status);
        }
        if (this.start_time != null) {
            stringBuilder.append(", start_time=");
            stringBuilder.append(this.start_time);
        }
        if (this.end_time != null) {
            stringBuilder.append(", end_time=");
            stringBuilder.append(this.end_time);
        }
        if (this.stream_ratio != null) {
            stringBuilder.append(", stream_ratio=");
            stringBuilder.append(this.stream_ratio);
        }
        // Replaces the leading ", " of the first present field with the class name and brace. With
        // every field null, the buffer is empty and the result is LiveVideoBaseInfo{}.
        stringBuilder.replace(0, 2, "LiveVideoBaseInfo{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
