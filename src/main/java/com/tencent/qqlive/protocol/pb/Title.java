/*
 * Immutable protobuf message for a title and a subtitle string, with its Wire codec and builder.
 * ProtoAdapter_Title.decode reads tags 1 and 2 into a Builder and calls build. Encode writes only
 * the non-null strings, then the preserved unknown bytes. Changes go through newBuilder, because
 * the fields are final.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

/**
 * 标题块
 */
public final class Title extends com.squareup.wire.Message<Title, Title.Builder> {
  public static final ProtoAdapter<Title> ADAPTER = new ProtoAdapter_Title();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  /**
   * These defaults are not used by decode or build, so a missing title or subtitle stays null.
   */
  public static final String DEFAULT_SUB_TITLE = "";

  /**
   * 标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * 副标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_title;

  public Title(String title, String sub_title) {
    this(title, sub_title, ByteString.EMPTY);
  }

  /**
   * unknownFields holds bytes from tags other than 1 and 2, so a decode and encode round trip
   * keeps them.
   */
  public Title(String title, String sub_title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.sub_title = sub_title;
  }

  @Override
  public Builder newBuilder() {
    // Copies both strings and the unknown bytes, so an unchanged rebuild is equal to this
    // instance.
    Builder builder = new Builder();
    builder.title = title;
    builder.sub_title = sub_title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Title)) return false;
    Title o = (Title) other;
    // Equality includes the unknown bytes, so messages that differ only in unrecognised tags are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(title, o.title)
        && com.squareup.wire.internal.Internal.equals(sub_title, o.sub_title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Uses the hash cached on the Message base, where 0 means not yet computed; null strings add 0
    // after the multiply by 37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (sub_title != null ? sub_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (sub_title != null) builder.append(", sub_title=").append(sub_title);
    // Removes the leading ", " of the first present field. For example, only title "Hi" becomes
    // Title{title=Hi}, and nothing set gives Title{}.
    return builder.replace(0, 2, "Title{").append('}').toString();
  }

  private static final class ProtoAdapter_Title extends ProtoAdapter<Title> {
    ProtoAdapter_Title() {
      super(FieldEncoding.LENGTH_DELIMITED, Title.class);
    }

    @Override
    public int encodedSize(Title value) {
      // Kept in step with encode. Each string costs a key, a length and its UTF-8 bytes, so title
      // "Hi" with no subtitle totals 1 + 1 + 2 = 4 bytes.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Title value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.sub_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_title);
      // Unknown bytes are appended verbatim after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Title decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; if a tag repeats, the later string replaces the earlier
      // one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sub_title(ProtoAdapter.STRING.decode(reader)); break;
          // Other tags are read by wire type and kept on the builder, so they reappear on encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage, using the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Title redact(Title value) {
      // Only the unknown fields are removed; both strings stay as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable form used by decode and newBuilder; either string may remain null.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<Title, Builder> {
    public String title;

    public String sub_title;

    public Builder() {
    }

    /**
     * 标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 副标题
     */
    public Builder sub_title(String sub_title) {
      this.sub_title = sub_title;
      return this;
    }

    @Override
    public Title build() {
      // Builds with the unknown-field bytes gathered on the builder.
      return new Title(title, sub_title, super.buildUnknownFields());
    }
  }
}
