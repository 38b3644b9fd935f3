/*
 * Carries three optional scalars as an immutable Wire protobuf message: a string key, an int32
 * progress value and a string business type. The Builder collects values and build() creates the
 * message. The nested adapter decodes tags 1 to 3 into a Builder and keeps other tags as unknown
 * bytes. It encodes only non-null fields, followed by those unknown bytes. A field absent on the
 * wire stays null rather than taking its DEFAULT_ value.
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

public final class InsertNewLineConfig extends Message<InsertNewLineConfig, InsertNewLineConfig.Builder> {
  public static final ProtoAdapter<InsertNewLineConfig> ADAPTER = new ProtoAdapter_InsertNewLineConfig();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_INSERT_NEW_DATA_KEY = "";

  public static final Integer DEFAULT_INSERT_NEW_PROGRESS = 0;

  public static final String DEFAULT_BIZ_TYPE = "";

  /**
   * 插线数据
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String insert_new_data_key;

  /**
   * 插线数据播放进度
   */
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  public final Integer insert_new_progress;

  /**
   * 业务类型
   */
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String biz_type;

  /**
   * Convenience constructor for a message with no unknown fields.
   */
  public InsertNewLineConfig(String insert_new_data_key, Integer insert_new_progress, String biz_type) {
    this(insert_new_data_key, insert_new_progress, biz_type, ByteString.EMPTY);
  }

  public InsertNewLineConfig(String insert_new_data_key, Integer insert_new_progress, String biz_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.insert_new_data_key = insert_new_data_key;
    this.insert_new_progress = insert_new_progress;
    this.biz_type = biz_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.insert_new_data_key = insert_new_data_key;
    builder.insert_new_progress = insert_new_progress;
    builder.biz_type = biz_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InsertNewLineConfig)) return false;
    InsertNewLineConfig o = (InsertNewLineConfig) other;
    // Unknown fields take part in equality. Internal.equals treats two nulls as equal and a null
    // as unequal to any value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(insert_new_data_key, o.insert_new_data_key)
        && Internal.equals(insert_new_progress, o.insert_new_progress)
        && Internal.equals(biz_type, o.biz_type);
  }

  @Override
  public int hashCode() {
    // Zero in the cached field means the hash has not been computed yet. With key "k" and the
    // other two fields null, the hash is ((u * 37 + "k".hashCode()) * 37 + 0) * 37 + 0, where u is
    // the unknown-field hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (insert_new_data_key != null ? insert_new_data_key.hashCode() : 0);
      result = result * 37 + (insert_new_progress != null ? insert_new_progress.hashCode() : 0);
      result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (insert_new_data_key != null) builder.append(", insert_new_data_key=").append(insert_new_data_key);
    if (insert_new_progress != null) builder.append(", insert_new_progress=").append(insert_new_progress);
    if (biz_type != null) builder.append(", biz_type=").append(biz_type);
    // The leading ", " of the first part is replaced by the class prefix. With only progress 30
    // set the result is "InsertNewLineConfig{insert_new_progress=30}". With nothing set the result
    // is "InsertNewLineConfig{}".
    return builder.replace(0, 2, "InsertNewLineConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InsertNewLineConfig, Builder> {
    public String insert_new_data_key;

    public Integer insert_new_progress;

    public String biz_type;

    public Builder() {
    }

    /**
     * 插线数据
     */
    public Builder insert_new_data_key(String insert_new_data_key) {
      this.insert_new_data_key = insert_new_data_key;
      return this;
    }

    /**
     * 插线数据播放进度
     */
    public Builder insert_new_progress(Integer insert_new_progress) {
      this.insert_new_progress = insert_new_progress;
      return this;
    }

    /**
     * 业务类型
     */
    public Builder biz_type(String biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    @Override
    public InsertNewLineConfig build() {
      // Unknown fields gathered during decode or copied in by newBuilder carry over into the built
      // message.
      return new InsertNewLineConfig(insert_new_data_key, insert_new_progress, biz_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InsertNewLineConfig extends ProtoAdapter<InsertNewLineConfig> {
    ProtoAdapter_InsertNewLineConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, InsertNewLineConfig.class);
    }

    @Override
    public int encodedSize(InsertNewLineConfig value) {
      // Each present field costs its tag plus its value. A progress of 30 takes 1 key byte plus 1
      // varint byte, which is 2 bytes. A negative int32 is written as a 10-byte varint, which
      // makes 11 bytes. A string costs a key byte, a length varint and its UTF-8 bytes.
      return (value.insert_new_data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.insert_new_data_key) : 0)
          + (value.insert_new_progress != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.insert_new_progress) : 0)
          + (value.biz_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.biz_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InsertNewLineConfig value) throws IOException {
      if (value.insert_new_data_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.insert_new_data_key);
      // Only null is skipped, so an explicit progress of 0 is written and encodes differently from
      // an absent field.
      if (value.insert_new_progress != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.insert_new_progress);
      if (value.biz_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.biz_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InsertNewLineConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. Each setter replaces the previous value, so if a tag
      // appears twice the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.insert_new_data_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.insert_new_progress(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.biz_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unknown tag is kept with its wire encoding, so encode writes it back after the
            // known fields.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InsertNewLineConfig redact(InsertNewLineConfig value) {
      Builder builder = value.newBuilder();
      // The adapter redacts none of the three fields, so redaction here only removes unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
