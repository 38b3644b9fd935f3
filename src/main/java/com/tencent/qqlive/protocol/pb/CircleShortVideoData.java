/*
 * Holds one short-video entry as an immutable protobuf message built on the Wire library, with
 * three optional fields: a nested CircleMsgShortVideo at tag 1 and two strings at tags 2 and 3.
 * Instances are assembled through Builder and are written and read by the static ADAPTER. Any tag
 * the class does not recognise is kept as raw bytes in unknownFields, so a decode followed by an
 * encode preserves it. newBuilder turns a message back into a Builder, and redact relies on that
 * to return a copy.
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

public final class CircleShortVideoData extends Message<CircleShortVideoData, CircleShortVideoData.Builder> {
  /**
   * Shared codec for this type. Every constructor hands it to Message, and all sizing, encoding,
   * decoding and redaction happen in the nested adapter class.
   */
  public static final ProtoAdapter<CircleShortVideoData> ADAPTER = new ProtoAdapter_CircleShortVideoData();

  private static final long serialVersionUID = 0L;

  /**
   * Neither constant is applied anywhere here; a field that is unset or missing on the wire stays
   * null rather than taking this value.
   */
  public static final String DEFAULT_SHARE_URL = "";

  public static final String DEFAULT_REPORT_KEY = "";

  /**
   * 短视频动态的内容
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.CircleMsgShortVideo#ADAPTER"
  )
  public final CircleMsgShortVideo video;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_url;

  /**
   * 短视频上报字段
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String report_key;

  public CircleShortVideoData(CircleMsgShortVideo video, String share_url, String report_key) {
    this(video, share_url, report_key, ByteString.EMPTY);
  }

  /**
   * Every construction path ends here. The short constructor passes ByteString.EMPTY, and
   * Builder.build passes the unknown bytes it collected. Null fields are allowed and mean the
   * field is absent.
   */
  public CircleShortVideoData(CircleMsgShortVideo video, String share_url, String report_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video = video;
    this.share_url = share_url;
    this.report_key = report_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.video = video;
    builder.share_url = share_url;
    builder.report_key = report_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CircleShortVideoData)) return false;
    CircleShortVideoData o = (CircleShortVideoData) other;
    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(video, o.video)
        && Internal.equals(share_url, o.share_url)
        && Internal.equals(report_key, o.report_key);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. A hash
    // that really is 0 is recomputed on each call, which gives the same result because the fields
    // are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (video != null ? video.hashCode() : 0);
      result = result * 37 + (share_url != null ? share_url.hashCode() : 0);
      result = result * 37 + (report_key != null ? report_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video != null) builder.append(", video=").append(video);
    if (share_url != null) builder.append(", share_url=").append(share_url);
    if (report_key != null) builder.append(", report_key=").append(report_key);
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first such pair for
    // the class prefix. With every field null the builder is empty, replace clamps its end to 0,
    // and the result is CircleShortVideoData{}.
    return builder.replace(0, 2, "CircleShortVideoData{").append('}').toString();
  }

  /**
   * Mutable staging object with public fields. Setters return this for chaining, and build()
   * accepts any subset of fields left null.
   */
  public static final class Builder extends Message.Builder<CircleShortVideoData, Builder> {
    public CircleMsgShortVideo video;

    public String share_url;

    public String report_key;

    public Builder() {
    }

    public Builder video(CircleMsgShortVideo video) {
      this.video = video;
      return this;
    }

    public Builder share_url(String share_url) {
      this.share_url = share_url;
      return this;
    }

    public Builder report_key(String report_key) {
      this.report_key = report_key;
      return this;
    }

    @Override
    public CircleShortVideoData build() {
      return new CircleShortVideoData(video, share_url, report_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CircleShortVideoData extends ProtoAdapter<CircleShortVideoData> {
    ProtoAdapter_CircleShortVideoData() {
      super(FieldEncoding.LENGTH_DELIMITED, CircleShortVideoData.class);
    }

    @Override
    public int encodedSize(CircleShortVideoData value) {
      // Sums the tagged size of each present field, with a null field costing 0, then adds the raw
      // length of the unknown bytes. This total matches exactly what encode writes.
      return (value.video != null ? CircleMsgShortVideo.ADAPTER.encodedSizeWithTag(1, value.video) : 0)
          + (value.share_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.share_url) : 0)
          + (value.report_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.report_key) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CircleShortVideoData value) throws IOException {
      if (value.video != null) CircleMsgShortVideo.ADAPTER.encodeWithTag(writer, 1, value.video);
      if (value.share_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_url);
      if (value.report_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.report_key);
      // Unknown fields are already in wire form, tags included, and are appended after tags 1 to
      // 3.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CircleShortVideoData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. If a tag appears twice, only the
      // last value survives because the setter overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.video(CircleMsgShortVideo.ADAPTER.decode(reader)); break;
          case 2: builder.share_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.report_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // For an unrecognised tag, the raw adapter for its wire type reads the value so it is
            // stored rather than skipped, and encode later writes it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage and must receive the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CircleShortVideoData redact(CircleShortVideoData value) {
      Builder builder = value.newBuilder();
      // Only the nested video goes through its own redact; both strings are left unchanged.
      if (builder.video != null) builder.video = CircleMsgShortVideo.ADAPTER.redact(builder.video);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
