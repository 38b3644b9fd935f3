/*
 * Immutable Wire protobuf message with six optional fields at tags 1 to 6: a boolean, three
 * strings, a nested AdActionButton and a 64-bit integer. The nested ADAPTER converts between
 * instances and wire bytes. On decode it reads tags into a Builder, and on encode it writes each
 * non-null field with its tag, followed by any unknown-field bytes kept from decoding. Builder
 * setters return the builder for chaining, and newBuilder seeds a builder from an existing
 * instance so a modified copy can be built. Null means absent throughout: it is skipped on encode,
 * left out of toString and hashes to 0.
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

public final class AdRemarktingItem extends Message<AdRemarktingItem, AdRemarktingItem.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<AdRemarktingItem> ADAPTER = new ProtoAdapter_AdRemarktingItem();
    /**
     * The constructors and decode leave an absent field null; they do not fill in these DEFAULT_
     * values.
     */
    public static final Boolean DEFAULT_SHOW_TYPE = false;
    public static final String DEFAULT_ICON_URL = "";
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_REMARKING_DELAY_TIME = 0L;
    public static final String DEFAULT_AD_REDIRECT_CONTEXT = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String icon_url;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 4,
            adapter = "com.tencent.qqlive.protocol.pb.AdActionButton#ADAPTER"
    )
    public final AdActionButton action_button;

    /**
     * Encoded as a plain int64 varint, so a negative value takes the full ten bytes on the wire
     * while 0 takes one.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long remarking_delay_time;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ad_redirect_context;

    public AdRemarktingItem(Boolean show_type, String icon_url, String title, AdActionButton action_button, Long remarking_delay_time, String ad_redirect_context) {
        // Arguments follow tag order 1 to 6. Swapping icon_url, title or ad_redirect_context,
        // which are all Strings, would still compile.
        this(show_type, icon_url, title, action_button, remarking_delay_time, ad_redirect_context, ByteString.EMPTY);
    }

    public AdRemarktingItem(Boolean show_type, String icon_url, String title, AdActionButton action_button, Long remarking_delay_time, String ad_redirect_context, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.show_type = show_type;
        this.icon_url = icon_url;
        this.title = title;
        this.action_button = action_button;
        this.remarking_delay_time = remarking_delay_time;
        this.ad_redirect_context = ad_redirect_context;
    }

    /**
     * Copies all six field references plus the unknown bytes. redact depends on this copy to keep
     * the scalar fields while it replaces action_button.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show_type = this.show_type;
        builder.icon_url = this.icon_url;
        builder.title = this.title;
        builder.action_button = this.action_button;
        builder.remarking_delay_time = this.remarking_delay_time;
        builder.ad_redirect_context = this.ad_redirect_context;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AdRemarktingItem)) {
            return false;
        } else {
            AdRemarktingItem o = (AdRemarktingItem)other;
            // All six fields and the unknown fields must match. Internal.equals treats two nulls
            // as equal, so an absent field matches only another absent field.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.show_type, o.show_type) && Internal.equals(this.icon_url, o.icon_url) && Internal.equals(this.title, o.title) && Internal.equals(this.action_button, o.action_button) && Internal.equals(this.remarking_delay_time, o.remarking_delay_time) && Internal.equals(this.ad_redirect_context, o.ad_redirect_context);
        }
    }

    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed, so a hash that truly works out
        // to 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Fields are folded in tag order with multiplier 37. Reordering these lines changes
            // the computed values, and a null field contributes 0.
            result = result * 37 + (this.show_type != null ? this.show_type.hashCode() : 0);
            result = result * 37 + (this.icon_url != null ? this.icon_url.hashCode() : 0);
            result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 37 + (this.action_button != null ? this.action_button.hashCode() : 0);
            result = result * 37 + (this.remarking_delay_time != null ? this.remarking_delay_time.hashCode() : 0);
            result = result * 37 + (this.ad_redirect_context != null ? this.ad_redirect_context.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.show_type != null) {
            builder.append(", show_type=").append(this.show_type);
        }

        if (this.icon_url != null) {
            builder.append(", icon_url=").append(this.icon_url);
        }

        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }

        if (this.action_button != null) {
            builder.append(", action_button=").append(this.action_button);
        }

        if (this.remarking_delay_time != null) {
            builder.append(", remarking_delay_time=").append(this.remarking_delay_time);
        }

        if (this.ad_redirect_context != null) {
            builder.append(", ad_redirect_context=").append(this.ad_redirect_context);
        }

        // With only title "Hi" set, the buffer holds ", title=Hi" and the replace gives
        // AdRemarktingItem{title=Hi}. With all fields null, the clamped replace gives
        // AdRemarktingItem{}.
        return builder.replace(0, 2, "AdRemarktingItem{").append('}').toString();
    }

    private static final class ProtoAdapter_AdRemarktingItem extends ProtoAdapter<AdRemarktingItem> {
        ProtoAdapter_AdRemarktingItem() {
            super(FieldEncoding.LENGTH_DELIMITED, AdRemarktingItem.class);
        }

        public int encodedSize(AdRemarktingItem value) {
            // Sums the tag plus payload size of each non-null field. For example, show_type true
            // costs 2 bytes (a tag byte and a one-byte varint), and icon_url "abc" costs 5 (tag,
            // length and three bytes). The total must match encode exactly, because an enclosing
            // message writes it as the length prefix.
            return (value.show_type != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_type) : 0) + (value.icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon_url) : 0) + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) : 0) + (value.action_button != null ? AdActionButton.ADAPTER.encodedSizeWithTag(4, value.action_button) : 0) + (value.remarking_delay_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.remarking_delay_time) : 0) + (value.ad_redirect_context != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.ad_redirect_context) : 0) + value.unknownFields().size();
        }

        /**
         * Fields are written in ascending tag order, each only when non-null, so a field set to
         * null and a field never set produce the same bytes.
         */
        public void encode(ProtoWriter writer, AdRemarktingItem value) throws IOException {
            if (value.show_type != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_type);
            }

            if (value.icon_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url);
            }

            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
            }

            if (value.action_button != null) {
                AdActionButton.ADAPTER.encodeWithTag(writer, 4, value.action_button);
            }

            if (value.remarking_delay_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.remarking_delay_time);
            }

            if (value.ad_redirect_context != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ad_redirect_context);
            }

            // Unknown bytes are appended after tag 6 exactly as received, which keeps fields this
            // class does not define.
            writer.writeBytes(value.unknownFields());
        }

        public AdRemarktingItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag;
                do {
                    // -1 marks the end of this message's bounded region. endMessage must get the
                    // token from beginMessage before the builder is built.
                    tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    // Each known tag sets its builder field directly, so when a tag repeats the
                    // last occurrence wins, and action_button is replaced rather than merged.
                    switch(tag) {
                        case 1:
                            builder.show_type(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 2:
                            builder.icon_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.action_button(AdActionButton.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.remarking_delay_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 6:
                            builder.ad_redirect_context(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // peekFieldEncoding reports the wire type of the current unknown tag,
                            // so its raw adapter reads exactly that field's bytes and the reader
                            // stays aligned for the next tag.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                } while(true);
            }
        }

        public AdRemarktingItem redact(AdRemarktingItem value) {
            // Only action_button goes through a nested redact. The boolean, string and integer
            // fields are copied unchanged, and the unknown fields are cleared.
            Builder builder = value.newBuilder();
            if (builder.action_button != null) {
                builder.action_button = AdActionButton.ADAPTER.redact(builder.action_button);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder used by decode and newBuilder. Its fields are public and can be assigned
     * directly, as redact does, or through the chaining setters.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdRemarktingItem, Builder> {
        public Boolean show_type;
        public String icon_url;
        public String title;
        public AdActionButton action_button;
        public Long remarking_delay_time;
        public String ad_redirect_context;

        public Builder() {
        }

        public Builder show_type(Boolean show_type) {
            this.show_type = show_type;
            return this;
        }

        public Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder action_button(AdActionButton action_button) {
            this.action_button = action_button;
            return this;
        }

        public Builder remarking_delay_time(Long remarking_delay_time) {
            this.remarking_delay_time = remarking_delay_time;
            return this;
        }

        public Builder ad_redirect_context(String ad_redirect_context) {
            this.ad_redirect_context = ad_redirect_context;
            return this;
        }

        public AdRemarktingItem build() {
            // super.buildUnknownFields packages the bytes collected by addUnknownField during
            // decode or by addUnknownFields in newBuilder, and the new message keeps them for
            // re-encoding.
            return new AdRemarktingItem(this.show_type, this.icon_url, this.title, this.action_button, this.remarking_delay_time, this.ad_redirect_context, super.buildUnknownFields());
        }
    }
}
