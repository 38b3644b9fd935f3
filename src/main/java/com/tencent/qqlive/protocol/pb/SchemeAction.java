/*
 * Defines an immutable protobuf message that holds five optional strings at wire tags 1 to 5, plus
 * any unrecognized fields kept as raw bytes. Instances come from the Builder or from
 * ADAPTER.decode, which fills a Builder tag by tag and then calls build. Encoding writes only the
 * non-null fields, in tag order, and then appends the preserved unknown bytes, so a decode
 * followed by an encode keeps tags this class does not know. newBuilder copies an instance back
 * into a Builder for edits, and equals, hashCode and toString all cover the same five fields plus
 * the unknown bytes.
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
 * Sheme 的 action.
 */
public final class SchemeAction extends Message<SchemeAction, SchemeAction.Builder> {
    /**
     * Shared codec for this message type. The constructor passes it to the base class, so every
     * instance encodes and decodes through it.
     */
    public static final ProtoAdapter<SchemeAction> ADAPTER = new ProtoAdapter_SchemeAction();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ constants is read in this class. The constructors and build store
     * whatever the caller passed, so an unset field stays null rather than taking these values.
     */
    public static final String DEFAULT_ACTION_APP_FOR_ANDROID = "";

    public static final String DEFAULT_ACTION_APP_FOR_IOS = "";

    public static final String DEFAULT_ACTION_SCHEME_FOR_ANDROID = "";

    public static final String DEFAULT_ACTION_SCHEME_FOR_IOS = "";

    public static final String DEFAULT_ACTION_H5_URL = "";

    /**
     * Tag 1 is this field's key on the wire. Changing any tag number breaks compatibility with
     * data already encoded, while a field name can change without affecting the bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String action_app_for_android;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String action_app_for_ios;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String action_scheme_for_android;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String action_scheme_for_ios;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String action_h5_url;

    /**
     * Convenience constructor for callers with no unknown fields. It delegates with
     * ByteString.EMPTY, so unknownFields() is empty.
     */
    public SchemeAction(String action_app_for_android, String action_app_for_ios, String action_scheme_for_android, String action_scheme_for_ios, String action_h5_url) {
        this(action_app_for_android, action_app_for_ios, action_scheme_for_android, action_scheme_for_ios, action_h5_url, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, null included. A null field counts as absent and is skipped
     * by encode, encodedSize and toString.
     */
    public SchemeAction(String action_app_for_android, String action_app_for_ios, String action_scheme_for_android, String action_scheme_for_ios, String action_h5_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.action_app_for_android = action_app_for_android;
        this.action_app_for_ios = action_app_for_ios;
        this.action_scheme_for_android = action_scheme_for_android;
        this.action_scheme_for_ios = action_scheme_for_ios;
        this.action_h5_url = action_h5_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.action_app_for_android = action_app_for_android;
        builder.action_app_for_ios = action_app_for_ios;
        builder.action_scheme_for_android = action_scheme_for_android;
        builder.action_scheme_for_ios = action_scheme_for_ios;
        builder.action_h5_url = action_h5_url;
        // Unknown fields are copied into the builder too, so calling build right after newBuilder
        // gives a message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SchemeAction)) return false;
        SchemeAction o = (SchemeAction) other;
        // Two messages are equal only when their unknown bytes also match, so a decoded message
        // that carries an extra tag differs from one built with the same five strings.
        // Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(action_app_for_android, o.action_app_for_android)
                && Internal.equals(action_app_for_ios, o.action_app_for_ios)
                && Internal.equals(action_scheme_for_android, o.action_scheme_for_android)
                && Internal.equals(action_scheme_for_ios, o.action_scheme_for_ios)
                && Internal.equals(action_h5_url, o.action_h5_url);
    }

    @Override
    public int hashCode() {
        // hashCode is the cached field inherited from Message, and 0 means not yet computed; a
        // message whose real hash is 0 is recomputed on every call. Each step folds in the next
        // field as result*37 plus that field's hash, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (action_app_for_android != null ? action_app_for_android.hashCode() : 0);
            result = result * 37 + (action_app_for_ios != null ? action_app_for_ios.hashCode() : 0);
            result = result * 37 + (action_scheme_for_android != null ? action_scheme_for_android.hashCode() : 0);
            result = result * 37 + (action_scheme_for_ios != null ? action_scheme_for_ios.hashCode() : 0);
            result = result * 37 + (action_h5_url != null ? action_h5_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (action_app_for_android != null) builder.append(", action_app_for_android=").append(action_app_for_android);
        if (action_app_for_ios != null) builder.append(", action_app_for_ios=").append(action_app_for_ios);
        if (action_scheme_for_android != null) builder.append(", action_scheme_for_android=").append(action_scheme_for_android);
        if (action_scheme_for_ios != null) builder.append(", action_scheme_for_ios=").append(action_scheme_for_ios);
        if (action_h5_url != null) builder.append(", action_h5_url=").append(action_h5_url);
        // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first
        // separator for the class name. With only action_h5_url = "x" set, ", action_h5_url=x"
        // becomes "SchemeAction{action_h5_url=x}". With nothing set, the empty buffer becomes
        // "SchemeAction{}".
        return builder.replace(0, 2, "SchemeAction{").append('}').toString();
    }

    private static final class ProtoAdapter_SchemeAction extends ProtoAdapter<SchemeAction> {
        ProtoAdapter_SchemeAction() {
            // LENGTH_DELIMITED is how this message appears when it is nested in another message:
            // as a byte block with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, SchemeAction.class);
        }

        @Override
        public int encodedSize(SchemeAction value) {
            // This must agree byte for byte with encode, because the length prefix of an enclosing
            // message is sized from it. Each present string costs one key byte for tags 1 to 5, a
            // varint length and its UTF-8 bytes; for example, action_h5_url = "abc" adds 1 + 1 + 3
            // = 5 bytes.
            return (value.action_app_for_android != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.action_app_for_android) : 0)
                    + (value.action_app_for_ios != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.action_app_for_ios) : 0)
                    + (value.action_scheme_for_android != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.action_scheme_for_android) : 0)
                    + (value.action_scheme_for_ios != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.action_scheme_for_ios) : 0)
                    + (value.action_h5_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.action_h5_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SchemeAction value) throws IOException {
            if (value.action_app_for_android != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_app_for_android);
            if (value.action_app_for_ios != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action_app_for_ios);
            if (value.action_scheme_for_android != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.action_scheme_for_android);
            if (value.action_scheme_for_ios != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action_scheme_for_ios);
            if (value.action_h5_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.action_h5_url);
            // Unknown bytes are written after the known fields exactly as stored, keeping their
            // original tags and wire types.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SchemeAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop so the reader knows where this
            // message's bytes end. nextTag returns -1 once those bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A tag seen more than once overwrites the earlier value in the builder, so
                    // the last occurrence wins.
                    case 1: builder.action_app_for_android(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.action_app_for_ios(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.action_scheme_for_android(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.action_scheme_for_ios(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.action_h5_url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field, so tags this class lacks survive re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SchemeAction redact(SchemeAction value) {
            // Redaction here only drops unknown fields. None of the five strings is marked as
            // redacted, so all of them are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object whose fields can be set directly or through the chained setters. No
     * field is required, so build never rejects a partly filled builder.
     */
    public static final class Builder extends Message.Builder<SchemeAction, Builder> {
        public String action_app_for_android;

        public String action_app_for_ios;

        public String action_scheme_for_android;

        public String action_scheme_for_ios;

        public String action_h5_url;

        public Builder action_app_for_android(String action_app_for_android) {
            this.action_app_for_android = action_app_for_android;
            return this;
        }

        public Builder action_app_for_ios(String action_app_for_ios) {
            this.action_app_for_ios = action_app_for_ios;
            return this;
        }

        public Builder action_scheme_for_android(String action_scheme_for_android) {
            this.action_scheme_for_android = action_scheme_for_android;
            return this;
        }

        public Builder action_scheme_for_ios(String action_scheme_for_ios) {
            this.action_scheme_for_ios = action_scheme_for_ios;
            return this;
        }

        public Builder action_h5_url(String action_h5_url) {
            this.action_h5_url = action_h5_url;
            return this;
        }

        @Override
        public SchemeAction build() {
            // buildUnknownFields() returns the bytes gathered by addUnknownField and
            // addUnknownFields, so unknown data added during decode or copied by newBuilder ends
            // up in the new message.
            return new SchemeAction(action_app_for_android, action_app_for_ios, action_scheme_for_android, action_scheme_for_ios, action_h5_url, super.buildUnknownFields());
        }
    }
}
