/*
 * Defines an immutable Wire protobuf message with seven optional fields (feed_id, seq, time,
 * time_desc, user_info, data_key, c_from) and the adapter that converts it to and from protobuf
 * bytes. Values are collected in the nested Builder and frozen by build().
 * ProtoAdapter_FeedBaseInfo walks the fields one by one on encode, and on decode it rebuilds them
 * through a fresh Builder. Tags the adapter does not recognise are kept as raw unknown-field bytes
 * and written back after the known fields, so a decode-then-encode round trip keeps them.
 * user_info is itself a message and is sized, encoded, decoded and redacted through
 * UserInfo.ADAPTER.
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

public final class FeedBaseInfo extends Message<FeedBaseInfo, FeedBaseInfo.Builder> {
    public static final ProtoAdapter<FeedBaseInfo> ADAPTER = new ProtoAdapter_FeedBaseInfo();
    /**
     * Zero values per field type; the constructor and decoder never fill these in, so a field
     * absent from the input stays null rather than taking these values.
     */
    public static final String DEFAULT_DATA_KEY = "";
    public static final Integer DEFAULT_C_FROM = 0;
    public static final String DEFAULT_FEED_ID = "";
    public static final String DEFAULT_SEQ = "";
    public static final String DEFAULT_TIME_DESC = "";
    public static final Long DEFAULT_TIME = 0L;
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from tag order: data_key and c_from carry tags 6 and 7, and the
     * adapter encodes in ascending tag order 1 to 7, not in the order the fields are listed.
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer c_from;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String feed_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String seq;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long time;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String time_desc;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER")
    public final UserInfo user_info;

    /**
     * Form for messages built in code, with no unknown fields attached.
     */
    public FeedBaseInfo(String feed_id, String seq, Long time, String time_desc, UserInfo user_info, String data_key, Integer c_from) {
        this(feed_id, seq, time, time_desc, user_info, data_key, c_from, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null or range checks; any field may be null, meaning
     * it is absent on the wire. Fields are final, so newBuilder() is how a changed copy is
     * derived.
     */
    public FeedBaseInfo(String feed_id, String seq, Long time, String time_desc, UserInfo user_info, String data_key, Integer c_from, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.feed_id = feed_id;
        this.seq = seq;
        this.time = time;
        this.time_desc = time_desc;
        this.user_info = user_info;
        this.data_key = data_key;
        this.c_from = c_from;
    }

    @Override
    public Builder newBuilder() {
        // Copies all seven fields and the unknown bytes, so build() on an untouched builder yields
        // a message equal to this one; user_info is shared by reference, not deep-copied.
        Builder builder = new Builder();
        builder.feed_id = this.feed_id;
        builder.seq = this.seq;
        builder.time = this.time;
        builder.time_desc = this.time_desc;
        builder.user_info = this.user_info;
        builder.data_key = this.data_key;
        builder.c_from = this.c_from;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedBaseInfo)) {
            return false;
        }
        FeedBaseInfo o = (FeedBaseInfo) other;
        // Unknown-field bytes take part in equality, so two messages with the same seven fields
        // but different preserved unknown tags are not equal; Internal.equals treats two nulls as
        // equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.feed_id, o.feed_id) && Internal.equals(this.seq, o.seq) && Internal.equals(this.time, o.time) && Internal.equals(this.time_desc, o.time_desc) && Internal.equals(this.user_info, o.user_info) && Internal.equals(this.data_key, o.data_key) && Internal.equals(this.c_from, o.c_from);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose hash really comes out as 0 is recomputed on every call and gets the same
        // answer, because the fields are final.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Starts from the unknown-field hash, then for each field in tag order multiplies the
        // running value by 37 and adds the field's hash, with null adding 0; int overflow simply
        // wraps.
        int result2 = (((((((((((((unknownFields().hashCode() * 37) + (this.feed_id != null ? this.feed_id.hashCode() : 0)) * 37) + (this.seq != null ? this.seq.hashCode() : 0)) * 37) + (this.time != null ? this.time.hashCode() : 0)) * 37) + (this.time_desc != null ? this.time_desc.hashCode() : 0)) * 37) + (this.user_info != null ? this.user_info.hashCode() : 0)) * 37) + (this.data_key != null ? this.data_key.hashCode() : 0)) * 37) + (this.c_from != null ? this.c_from.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.feed_id != null) {
            builder.append(", feed_id=").append(this.feed_id);
        }
        if (this.seq != null) {
            builder.append(", seq=").append(this.seq);
        }
        if (this.time != null) {
            builder.append(", time=").append(this.time);
        }
        if (this.time_desc != null) {
            builder.append(", time_desc=").append(this.time_desc);
        }
        if (this.user_info != null) {
            builder.append(", user_info=").append(this.user_info);
        }
        if (this.data_key != null) {
            builder.append(", data_key=").append(this.data_key);
        }
        if (this.c_from != null) {
            builder.append(", c_from=").append(this.c_from);
        }
        // Every appended part starts with ", ", so replacing characters 0 to 2 swaps the first
        // separator for the class prefix: with only seq "7" set, ", seq=7" becomes
        // "FeedBaseInfo{seq=7}". With every field null the builder is empty, replace clamps its
        // end to length 0, and the result is "FeedBaseInfo{}".
        return builder.replace(0, 2, "FeedBaseInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_FeedBaseInfo extends ProtoAdapter<FeedBaseInfo> {
        ProtoAdapter_FeedBaseInfo() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length prefix followed by its encoded body.
            super(FieldEncoding.LENGTH_DELIMITED, FeedBaseInfo.class);
        }

        @Override
        public int encodedSize(FeedBaseInfo value) {
            int i;
            // Total byte size of what encode() writes; it must match encode() exactly, since a
            // parent message writes this size as the length prefix before the body.
            int i2 = 0;
            if (value.feed_id != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.feed_id);
            } else {
                i = 0;
            }
            int i3 = i + (value.seq != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.seq) : 0);
            if (value.time != null) {
                i2 = ProtoAdapter.INT64.encodedSizeWithTag(3, value.time);
            }
            // Each set field costs its tag key, plus a length prefix for strings and user_info,
            // plus its payload: feed_id "abc" costs 1 + 1 + 3 = 5 bytes. A present zero still
            // counts, because only null is skipped: time = 0 adds 2 bytes (key and one varint
            // byte). Unknown-field bytes are added verbatim.
            return (((i2 + i3) + (value.time_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.time_desc) : 0)) + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(5, value.user_info) : 0)) + (value.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.data_key) : 0) + (value.c_from != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.c_from) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedBaseInfo value) throws IOException {
            // Null fields are omitted entirely; a non-null empty string or zero is still written,
            // so the receiver can tell absent from zero.
            if (value.feed_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feed_id);
            }
            if (value.seq != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seq);
            }
            if (value.time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time);
            }
            if (value.time_desc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time_desc);
            }
            if (value.user_info != null) {
                UserInfo.ADAPTER.encodeWithTag(writer, 5, value.user_info);
            }
            if (value.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.data_key);
            }
            if (value.c_from != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.c_from);
            }
            // Preserved unknown fields go after all known ones, already in key-plus-value form, so
            // they need no re-encoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedBaseInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage limits reading to this message's bytes and returns a token that
            // endMessage must get back once nextTag reports -1 at the end of that range.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // Fields may arrive in any order; a tag seen twice overwrites the earlier value,
                // including user_info, which is replaced, not merged.
                switch (tag) {
                    case 1:
                        builder.feed_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.seq(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.time_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.user_info(UserInfo.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.c_from(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept under that tag, so fields from a newer schema survive a decode and
                        // re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public FeedBaseInfo redact(FeedBaseInfo value) {
            // Returns a copy in which user_info is redacted by its own adapter and unknown fields
            // are dropped; this message's scalar and string fields carry no redaction marker and
            // pass through unchanged.
            Builder builder = value.newBuilder();
            if (builder.user_info != null) {
                builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area whose public fields start null; build() applies no defaults and checks
     * nothing, so an empty builder produces a message with every field absent.
     */
    public static final class Builder extends Message.Builder<FeedBaseInfo, Builder> {
        public String data_key;
        public Integer c_from;
        public String feed_id;
        public String seq;
        public Long time;
        public String time_desc;
        public UserInfo user_info;

        public Builder feed_id(String feed_id) {
            this.feed_id = feed_id;
            return this;
        }

        public Builder seq(String seq) {
            this.seq = seq;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder time_desc(String time_desc) {
            this.time_desc = time_desc;
            return this;
        }

        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }

        public Builder c_from(Integer c_from) {
            this.c_from = c_from;
            return this;
        }

        @Override
        public FeedBaseInfo build() {
            // Passes the fields by position in tag order (feed_id, seq, time, time_desc,
            // user_info, data_key, c_from), which differs from the declaration order above;
            // buildUnknownFields packs whatever addUnknownField(s) collected.
            return new FeedBaseInfo(this.feed_id, this.seq, this.time, this.time_desc, this.user_info, this.data_key, this.c_from, super.buildUnknownFields());
        }
    }
}
