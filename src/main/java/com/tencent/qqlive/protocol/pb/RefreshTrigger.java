/*
 * Holds a protobuf message with an optional 64-bit poll gap and two repeated string lists, built
 * through the nested Builder and read or written by a Wire adapter. The adapter writes field tags
 * 1 to 3 from the message and, when decoding, fills a Builder tag by tag before building the
 * immutable message. Tags it does not recognise are kept as raw bytes, which are written back out
 * after the known fields and count toward equality and hashing.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class RefreshTrigger extends Message<RefreshTrigger, RefreshTrigger.Builder> {
  public static final ProtoAdapter<RefreshTrigger> ADAPTER = new ProtoAdapter_RefreshTrigger();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_POLL_GAP = 0L;

  /**
   * 轮询类型间隔
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long poll_gap;

  @WireField(
      tag = 2,
      label = WireField.Label.REPEATED,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final List<String> jsApiNames;

  @WireField(
      tag = 3,
      label = WireField.Label.REPEATED,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final List<String> h5_tags;

  public RefreshTrigger(Long poll_gap, List<String> jsApiNames, List<String> h5_tags) {
    this(poll_gap, jsApiNames, h5_tags, ByteString.EMPTY);
  }

  public RefreshTrigger(Long poll_gap, List<String> jsApiNames, List<String> h5_tags,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.poll_gap = poll_gap;
    this.jsApiNames = Internal.immutableCopyOf("jsApiNames", jsApiNames);
    this.h5_tags = Internal.immutableCopyOf("h5_tags", h5_tags);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.poll_gap = poll_gap;
    builder.jsApiNames = Internal.copyOf("jsApiNames", jsApiNames);
    builder.h5_tags = Internal.copyOf("h5_tags", h5_tags);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RefreshTrigger)) return false;
    RefreshTrigger o = (RefreshTrigger) other;
    // Unknown fields are compared too, so two messages with the same known values but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(poll_gap, o.poll_gap)
        && jsApiNames.equals(o.jsApiNames)
        && h5_tags.equals(o.h5_tags);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
    // really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (poll_gap != null ? poll_gap.hashCode() : 0);
      result = result * 37 + jsApiNames.hashCode();
      result = result * 37 + h5_tags.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (poll_gap != null) builder.append(", poll_gap=").append(poll_gap);
    if (!jsApiNames.isEmpty()) builder.append(", jsApiNames=").append(jsApiNames);
    if (!h5_tags.isEmpty()) builder.append(", h5_tags=").append(h5_tags);
    // Every appended part begins with ", ", so the first two characters are swapped for the
    // prefix; for example, a poll gap of 5 alone gives "RefreshTrigger{poll_gap=5}", and with
    // nothing set the replace covers the empty buffer and gives "RefreshTrigger{}".
    return builder.replace(0, 2, "RefreshTrigger{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RefreshTrigger, Builder> {
    public Long poll_gap;

    public List<String> jsApiNames;

    public List<String> h5_tags;

    public Builder() {
      // The lists start empty and mutable because decode appends straight into them instead of
      // going through the setters.
      jsApiNames = Internal.newMutableList();
      h5_tags = Internal.newMutableList();
    }

    /**
     * 轮询类型间隔
     */
    public Builder poll_gap(Long poll_gap) {
      this.poll_gap = poll_gap;
      return this;
    }

    public Builder jsApiNames(List<String> jsApiNames) {
      // The setter swaps in the caller's list as a whole instead of adding to the current one.
      Internal.checkElementsNotNull(jsApiNames);
      this.jsApiNames = jsApiNames;
      return this;
    }

    public Builder h5_tags(List<String> h5_tags) {
      Internal.checkElementsNotNull(h5_tags);
      this.h5_tags = h5_tags;
      return this;
    }

    @Override
    public RefreshTrigger build() {
      return new RefreshTrigger(poll_gap, jsApiNames, h5_tags, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RefreshTrigger extends ProtoAdapter<RefreshTrigger> {
    ProtoAdapter_RefreshTrigger() {
      super(FieldEncoding.LENGTH_DELIMITED, RefreshTrigger.class);
    }

    @Override
    public int encodedSize(RefreshTrigger value) {
      // A null poll gap adds nothing, and the repeated fields add one tagged entry per element, so
      // empty lists add 0; the raw unknown bytes are added at their stored length.
      return (value.poll_gap != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.poll_gap) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.jsApiNames)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.h5_tags)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RefreshTrigger value) throws IOException {
      if (value.poll_gap != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.poll_gap);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.jsApiNames);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.h5_tags);
      // Unknown fields are written unchanged after the known ones, so data from tags this class
      // lacks is passed on.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RefreshTrigger decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if tag 1 repeats, the last value wins,
      // while tags 2 and 3 append in the order they arrive.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.poll_gap(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.jsApiNames.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.h5_tags.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and stored
            // with that encoding so it can be written back exactly.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this nested read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RefreshTrigger redact(RefreshTrigger value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; no field is marked for redaction, so the poll gap and
      // both lists are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
