/*
 * Holds two optional picture entries, a normal one under tag 1 and a big one under tag 2, as an
 * immutable protobuf message. Instances are made by the Builder or by ADAPTER.decode, and ADAPTER
 * writes them back out. ADAPTER keeps unrecognized fields as raw bytes, so they survive a
 * decode-then-encode round trip. equals, hashCode and toString cover only the two pictures and
 * those retained bytes.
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

public final class EpisodePictureCalendar extends Message<EpisodePictureCalendar, EpisodePictureCalendar.Builder> {
  /**
   * One shared codec instance; both constructors pass it to the Message superclass, which routes
   * this instance's encoding through it.
   */
  public static final ProtoAdapter<EpisodePictureCalendar> ADAPTER = new ProtoAdapter_EpisodePictureCalendar();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.CalendarPictureInfo#ADAPTER"
  )
  public final CalendarPictureInfo normal_picture;

  @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.CalendarPictureInfo#ADAPTER"
  )
  public final CalendarPictureInfo big_picture;

  public EpisodePictureCalendar(CalendarPictureInfo normal_picture, CalendarPictureInfo big_picture) {
    this(normal_picture, big_picture, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of fields outside tags 1 and 2; the two-argument constructor
   * supplies ByteString.EMPTY.
   */
  public EpisodePictureCalendar(CalendarPictureInfo normal_picture, CalendarPictureInfo big_picture, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.normal_picture = normal_picture;
    this.big_picture = big_picture;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.normal_picture = normal_picture;
    builder.big_picture = big_picture;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EpisodePictureCalendar)) return false;
    EpisodePictureCalendar o = (EpisodePictureCalendar) other;
    // Unknown bytes are compared as well, so two messages with equal pictures but different
    // unrecognized fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(normal_picture, o.normal_picture)
        && Internal.equals(big_picture, o.big_picture);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // result that happens to be 0 is recomputed on each call. Example: an unknown-field hash h, a
    // null normal_picture and a big_picture hash b give (h*37+0)*37+b, that is 1369h+b.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (normal_picture != null ? normal_picture.hashCode() : 0);
      result = result * 37 + (big_picture != null ? big_picture.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (normal_picture != null) builder.append(", normal_picture=").append(normal_picture);
    if (big_picture != null) builder.append(", big_picture=").append(big_picture);
    // Each present field starts with ", ", and replacing the first two characters swaps that
    // separator for the type name. So ", big_picture=X" becomes
    // "EpisodePictureCalendar{big_picture=X}", and an empty buffer becomes
    // "EpisodePictureCalendar{}".
    return builder.replace(0, 2, "EpisodePictureCalendar{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EpisodePictureCalendar, Builder> {
    public CalendarPictureInfo normal_picture;

    public CalendarPictureInfo big_picture;

    public Builder() {
    }

    public Builder normal_picture(CalendarPictureInfo normal_picture) {
      this.normal_picture = normal_picture;
      return this;
    }

    public Builder big_picture(CalendarPictureInfo big_picture) {
      this.big_picture = big_picture;
      return this;
    }

    @Override
    public EpisodePictureCalendar build() {
      return new EpisodePictureCalendar(normal_picture, big_picture, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EpisodePictureCalendar extends ProtoAdapter<EpisodePictureCalendar> {
    ProtoAdapter_EpisodePictureCalendar() {
      super(FieldEncoding.LENGTH_DELIMITED, EpisodePictureCalendar.class);
    }

    @Override
    public int encodedSize(EpisodePictureCalendar value) {
      // Must match what encode writes, byte for byte: an absent field adds nothing, and unknown
      // bytes count at their raw size.
      return (value.normal_picture != null ? CalendarPictureInfo.ADAPTER.encodedSizeWithTag(1, value.normal_picture) : 0)
          + (value.big_picture != null ? CalendarPictureInfo.ADAPTER.encodedSizeWithTag(2, value.big_picture) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EpisodePictureCalendar value) throws IOException {
      if (value.normal_picture != null) {
        CalendarPictureInfo.ADAPTER.encodeWithTag(writer, 1, value.normal_picture);
      }
      if (value.big_picture != null) {
        CalendarPictureInfo.ADAPTER.encodeWithTag(writer, 2, value.big_picture);
      }
      // Unknown fields are always written after the known ones, whatever their position in the
      // decoded input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EpisodePictureCalendar decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a tag seen twice replaces the
      // value the builder took earlier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.normal_picture(CalendarPictureInfo.ADAPTER.decode(reader)); break;
          case 2: builder.big_picture(CalendarPictureInfo.ADAPTER.decode(reader)); break;
          default: {
            // Any tag not defined here is read raw by its wire encoding and stored in the builder,
            // so encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EpisodePictureCalendar redact(EpisodePictureCalendar value) {
      // Both pictures are redacted through their own adapter, and unknown bytes are dropped
      // because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.normal_picture != null) builder.normal_picture = CalendarPictureInfo.ADAPTER.redact(builder.normal_picture);
      if (builder.big_picture != null) builder.big_picture = CalendarPictureInfo.ADAPTER.redact(builder.big_picture);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
