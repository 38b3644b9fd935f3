/*
 * Holds an immutable message with one optional flag for whether the eye-protection banner is
 * shown, plus unrecognised wire fields. Builder gathers the value, build freezes it, and
 * newBuilder copies a message back for edits. The nested adapter writes the flag as a tag 1
 * varint, reads it back, and carries unknown tags through untouched.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class VideoDetailEyeProtectInfo extends com.squareup.wire.Message<VideoDetailEyeProtectInfo, VideoDetailEyeProtectInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<VideoDetailEyeProtectInfo> ADAPTER = new ProtoAdapter_VideoDetailEyeProtectInfo();

  /**
   * Neither build nor decode applies this default; an unset flag stays null, and null and false
   * are separate states in equals and encode.
   */
  public static final Boolean DEFAULT_SHOULDSHOWEYEPROTECTEDBANNER = false;

  /**
   * 是否展示护眼提示
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean shouldShowEyeProtectedBanner;

  public VideoDetailEyeProtectInfo(Boolean shouldShowEyeProtectedBanner) {
    this(shouldShowEyeProtectedBanner, ByteString.EMPTY);
  }

  public VideoDetailEyeProtectInfo(Boolean shouldShowEyeProtectedBanner, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.shouldShowEyeProtectedBanner = shouldShowEyeProtectedBanner;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.shouldShowEyeProtectedBanner = shouldShowEyeProtectedBanner;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoDetailEyeProtectInfo)) return false;
    VideoDetailEyeProtectInfo o = (VideoDetailEyeProtectInfo) other;
    // Unknown fields take part in equality as well as the flag.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(shouldShowEyeProtectedBanner, o.shouldShowEyeProtectedBanner);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean.hashCode gives 1231 for true and 1237 for false, added after the unknown-field
      // hash times 37; the sum is cached until a call finds the field at 0.
      result = result * 37 + (shouldShowEyeProtectedBanner != null ? shouldShowEyeProtectedBanner.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (shouldShowEyeProtectedBanner != null) builder.append(", shouldShowEyeProtectedBanner=").append(shouldShowEyeProtectedBanner);
    // With the flag true this prints VideoDetailEyeProtectInfo{shouldShowEyeProtectedBanner=true};
    // with it null the output is VideoDetailEyeProtectInfo{}.
    return builder.replace(0, 2, "VideoDetailEyeProtectInfo{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<VideoDetailEyeProtectInfo, Builder> {
    public Boolean shouldShowEyeProtectedBanner;

    /**
     * 是否展示护眼提示
     */
    public Builder shouldShowEyeProtectedBanner(Boolean shouldShowEyeProtectedBanner) {
      this.shouldShowEyeProtectedBanner = shouldShowEyeProtectedBanner;
      return this;
    }

    @Override
    public VideoDetailEyeProtectInfo build() {
      // Pairs the set value with unknown fields gathered through addUnknownField or
      // addUnknownFields.
      return new VideoDetailEyeProtectInfo(shouldShowEyeProtectedBanner, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoDetailEyeProtectInfo extends ProtoAdapter<VideoDetailEyeProtectInfo> {
    ProtoAdapter_VideoDetailEyeProtectInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoDetailEyeProtectInfo.class);
    }

    @Override
    public int encodedSize(VideoDetailEyeProtectInfo value) {
      // True and false each cost 2 bytes, key byte 8 plus a varint of 1 or 0; a null flag costs
      // nothing.
      return (value.shouldShowEyeProtectedBanner != null ? BOOL.encodedSizeWithTag(1, value.shouldShowEyeProtectedBanner) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoDetailEyeProtectInfo value)
        throws IOException {
      // An explicit false is still written, so it round-trips as false rather than null.
      if (value.shouldShowEyeProtectedBanner != null) BOOL.encodeWithTag(writer, 1, value.shouldShowEyeProtectedBanner);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoDetailEyeProtectInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at this message's end, and endMessage then takes
      // back the token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.shouldShowEyeProtectedBanner(BOOL.decode(reader)); break;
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
    public VideoDetailEyeProtectInfo redact(VideoDetailEyeProtectInfo value) {
      Builder builder = value.newBuilder();
      // Redaction keeps the flag and drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
