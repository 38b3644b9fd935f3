/*
 * Pairs two Button messages as an immutable protobuf message: more_button under tag 1 and
 * change_button under tag 2, with a nested adapter for wire conversion. Button.ADAPTER handles
 * both buttons for sizing, encoding, decoding and redaction. Any other tag that is read is kept in
 * unknownFields and written back after the buttons. Decoding fills a Builder and calls build, and
 * newBuilder reverses that to produce an editable copy.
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

public final class ChangeBar extends Message<ChangeBar, ChangeBar.Builder> {
    public static final ProtoAdapter<ChangeBar> ADAPTER = new ProtoAdapter_ChangeBar();
    private static final long serialVersionUID = 0;
    /**
     * Declared before more_button, but it is tag 2 and the second constructor argument. The
     * encoder writes tag 1 first regardless of field order.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Button#ADAPTER")
    public final Button change_button;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Button#ADAPTER")
    public final Button more_button;

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.more_button = this.more_button;
        builder.change_button = this.change_button;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The argument order is (more_button, change_button), and because both are Button a swap
     * compiles without error, so callers must follow this order.
     */
    public ChangeBar(Button button, Button button2) {
        this(button, button2, ByteString.EMPTY);
    }

    public ChangeBar(Button button, Button button2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.more_button = button;
        this.change_button = button2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeBar)) {
            return false;
        }
        ChangeBar changeBar = (ChangeBar) obj;
        // Both buttons and the unknown bytes must all match for two bars to be equal.
        if (unknownFields().equals(changeBar.unknownFields()) && Internal.equals(this.more_button, changeBar.more_button) && Internal.equals(this.change_button, changeBar.change_button)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // more_button is folded in before change_button, so swapping the two buttons normally
        // changes the hash. The result is cached in the inherited hashCode field unless it is 0.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.more_button != null ? this.more_button.hashCode() : 0)) * 37) + (this.change_button != null ? this.change_button.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.more_button != null) {
            sb.append(", more_button=");
            sb.append(this.more_button);
        }
        if (this.change_button != null) {
            sb.append(", change_button=");
            sb.append(this.change_button);
        }
        // With only change_button set, the result is "ChangeBar{change_button=...}", because the
        // ", " removed is the one before the first non-null field.
        StringBuilder replace = sb.replace(0, 2, "ChangeBar{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<ChangeBar, Builder> {
        public Button change_button;
        public Button more_button;

        public Builder more_button(Button button) {
            this.more_button = button;
            return this;
        }

        public Builder change_button(Button button) {
            this.change_button = button;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public ChangeBar build() {
            // Passes the fields in the constructor's (more_button, change_button) order, not the
            // order they are declared in the builder.
            return new ChangeBar(this.more_button, this.change_button, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChangeBar extends ProtoAdapter<ChangeBar> {
        ProtoAdapter_ChangeBar() {
            super(FieldEncoding.LENGTH_DELIMITED, ChangeBar.class);
        }

        public int encodedSize(ChangeBar changeBar) {
            // Counts only non-null buttons, each with its tag key and length prefix, plus the
            // unknown byte count, matching what encode writes.
            int encodedSizeWithTag = (changeBar.more_button != null ? Button.ADAPTER.encodedSizeWithTag(1, changeBar.more_button) : 0) + (changeBar.change_button != null ? Button.ADAPTER.encodedSizeWithTag(2, changeBar.change_button) : 0);
            return encodedSizeWithTag + changeBar.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ChangeBar changeBar) throws IOException {
            if (changeBar.more_button != null) {
                Button.ADAPTER.encodeWithTag(writer, 1, changeBar.more_button);
            }
            if (changeBar.change_button != null) {
                Button.ADAPTER.encodeWithTag(writer, 2, changeBar.change_button);
            }
            // Unknown bytes go after both buttons, so re-encoding keeps tags this class does not
            // read.
            writer.writeBytes(changeBar.unknownFields());
        }

        public ChangeBar decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        // Other tags are kept raw, according to their wire type, so they can be
                        // re-encoded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.change_button(Button.ADAPTER.decode(reader));
                    }
                } else {
                    builder.more_button(Button.ADAPTER.decode(reader));
                }
            }
        }

        public ChangeBar redact(ChangeBar changeBar) {
            Builder newBuilder = changeBar.newBuilder();
            // Each non-null button is redacted by Button.ADAPTER, and then this level's unknown
            // fields are cleared, so the copy keeps only tags 1 and 2.
            if (newBuilder.more_button != null) {
                newBuilder.more_button = Button.ADAPTER.redact(newBuilder.more_button);
            }
            if (newBuilder.change_button != null) {
                newBuilder.change_button = Button.ADAPTER.redact(newBuilder.change_button);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
