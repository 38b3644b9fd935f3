/*
 * Holds three optional strings under tags 1 to 3 as an immutable protobuf message on the Wire
 * runtime, keeping any unrecognised fields as raw bytes. New instances come from the constructors
 * or from the Builder, which newBuilder prefills for copy-and-change edits. The private adapter
 * behind ADAPTER sizes, encodes, decodes and redacts the message, using the STRING adapter for
 * every field.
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

public final class LiveVideoUIInfo extends Message<LiveVideoUIInfo, LiveVideoUIInfo.Builder> {
  public static final ProtoAdapter<LiveVideoUIInfo> ADAPTER = new ProtoAdapter_LiveVideoUIInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults for the three strings; build() does not apply them, so an unset field stays
   * null instead of taking these values.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_SUB_TITLE = "";

  public static final String DEFAULT_POSTER_IMG_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String poster_img_url;

  /**
   * No preserved unknown fields; delegates with ByteString.EMPTY.
   */
  public LiveVideoUIInfo(String title, String sub_title, String poster_img_url) {
    this(title, sub_title, poster_img_url, ByteString.EMPTY);
  }

  public LiveVideoUIInfo(String title, String sub_title, String poster_img_url,
      ByteString unknownFields) {
    // Stores each string as given, null included; null means absent and that tag is not written.
    super(ADAPTER, unknownFields);
    this.title = title;
    this.sub_title = sub_title;
    this.poster_img_url = poster_img_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.sub_title = sub_title;
    builder.poster_img_url = poster_img_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveVideoUIInfo)) return false;
    LiveVideoUIInfo o = (LiveVideoUIInfo) other;
    // Unknown bytes take part in equality, so an otherwise identical message decoded with extra
    // fields is not equal to one built locally.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(sub_title, o.sub_title)
        && Internal.equals(poster_img_url, o.poster_img_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field, with 0 meaning not computed; a field
    // that is null adds 0 before the next multiply by 37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (sub_title != null ? sub_title.hashCode() : 0);
      result = result * 37 + (poster_img_url != null ? poster_img_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (sub_title != null) builder.append(", sub_title=").append(sub_title);
    if (poster_img_url != null) builder.append(", poster_img_url=").append(poster_img_url);
    // Only title="abc" set gives the buffer ", title=abc", which becomes
    // "LiveVideoUIInfo{title=abc}"; values are printed in full.
    return builder.replace(0, 2, "LiveVideoUIInfo{").append('}').toString();
  }

  /**
   * Mutable builder with public fields; build() performs no checks, and a null setter argument
   * clears that field.
   */
  public static final class Builder extends Message.Builder<LiveVideoUIInfo, Builder> {
    public String title;

    public String sub_title;

    public String poster_img_url;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder sub_title(String sub_title) {
      this.sub_title = sub_title;
      return this;
    }

    public Builder poster_img_url(String poster_img_url) {
      this.poster_img_url = poster_img_url;
      return this;
    }

    @Override
    public LiveVideoUIInfo build() {
      return new LiveVideoUIInfo(title, sub_title, poster_img_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveVideoUIInfo extends ProtoAdapter<LiveVideoUIInfo> {
    ProtoAdapter_LiveVideoUIInfo() {
      // LENGTH_DELIMITED makes an enclosing message write this one as a length prefix followed by
      // encodedSize bytes.
      super(FieldEncoding.LENGTH_DELIMITED, LiveVideoUIInfo.class);
    }

    @Override
    public int encodedSize(LiveVideoUIInfo value) {
      // This has to match encode byte for byte: title="ab" costs one key byte, one length byte and
      // two UTF-8 bytes, 4 in all, and the unknown bytes are added unchanged.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_title) : 0)
          + (value.poster_img_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.poster_img_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveVideoUIInfo value) throws IOException {
      // Written in tag order with nulls skipped; the unknown bytes follow last.
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.sub_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_title);
      if (value.poster_img_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.poster_img_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveVideoUIInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message; a repeated tag overwrites the
      // earlier string.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sub_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.poster_img_url(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is decoded with the raw adapter for its wire encoding and kept, so it
          // survives re-encoding.
          default: {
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
    public LiveVideoUIInfo redact(LiveVideoUIInfo value) {
      // The strings are copied unchanged and only the unknown fields are cleared, so the result
      // differs from the input only when the input had unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
