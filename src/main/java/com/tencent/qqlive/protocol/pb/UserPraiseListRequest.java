/*
 * Carries a single string-to-string page_context map as a protobuf message and converts it to
 * bytes and back through the nested adapter. The constructor stores an unmodifiable copy of the
 * map, so a built message stays fixed. The Builder holds a mutable map, which decode fills entry
 * by entry. newBuilder and build pass the map and the unknown fields back and forth, copying the
 * map at each step. The three PB_ string constants name the package, service and method.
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
import java.util.Map;

public final class UserPraiseListRequest extends Message<UserPraiseListRequest, UserPraiseListRequest.Builder> {
    public static final String PB_METHOD_NAME = "getUserPraiseList";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "UserPraiseService";
    public static final ProtoAdapter<UserPraiseListRequest> ADAPTER = new ProtoAdapter_UserPraiseListRequest();
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final Map<String, String> page_context;

    public UserPraiseListRequest(Map<String, String> page_context) {
        this(page_context, ByteString.EMPTY);
    }

    public UserPraiseListRequest(Map<String, String> page_context, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf gives the message its own unmodifiable map, so later changes to
        // the caller's map do not show up here.
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a mutable copy, so editing it leaves this message untouched.
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserPraiseListRequest)) {
            return false;
        }
        UserPraiseListRequest o = (UserPraiseListRequest) other;
        // Unknown fields count toward equality along with the map contents.
        return unknownFields().equals(o.unknownFields()) && this.page_context.equals(o.page_context);
    }

    public int hashCode() {
        // Cached like other message hashes; a hash that comes out as 0 is recomputed on every
        // call. For example, an unknown-field hash u and a map hash m give u*37+m.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (unknownFields().hashCode() * 37) + this.page_context.hashCode();
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty map is left out, which gives "UserPraiseListRequest{}". Otherwise replace
        // removes the leading ", ".
        if (!this.page_context.isEmpty()) {
            builder.append(", page_context=");
            builder.append(this.page_context);
        }
        return builder.replace(0, 2, "UserPraiseListRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserPraiseListRequest, Builder> {
        /**
         * Starts as an empty mutable map so that decode can putAll into it without any setter
         * call.
         */
        public Map<String, String> page_context = Internal.newMutableMap();

        public Builder page_context(Map<String, String> page_context) {
            // The setter keeps the caller's map itself, not a copy, so changes made to that map
            // before build() appear in the built message; build() then takes the copy.
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        public UserPraiseListRequest build() {
            return new UserPraiseListRequest(this.page_context, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserPraiseListRequest extends ProtoAdapter<UserPraiseListRequest> {
        /**
         * A string-to-string map adapter created once per adapter instance and shared by
         * encodedSize, encode and decode.
         */
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_UserPraiseListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UserPraiseListRequest.class);
        }

        public int encodedSize(UserPraiseListRequest value) {
            // Must match encode: the map's tagged size plus the raw bytes of the unknown fields.
            return this.page_context.encodedSizeWithTag(1, value.page_context) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserPraiseListRequest value) throws IOException {
            this.page_context.encodeWithTag(writer, 1, value.page_context);
            writer.writeBytes(value.unknownFields());
        }

        public UserPraiseListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // In protobuf map encoding each tag-1 record carries one entry, so
                            // entries are merged with putAll. When a key appears twice, the later
                            // value wins.
                            builder.page_context.putAll(this.page_context.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * There are no nested messages to redact, so only the unknown fields are dropped; the map
         * is kept as the copy made by newBuilder.
         */
        public UserPraiseListRequest redact(UserPraiseListRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
