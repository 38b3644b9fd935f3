/*
 * Wraps a single optional int32 as an immutable Wire protobuf message, so a zero value can be told
 * apart from no value. The field is null when tag 1 was never set or read. The nested adapter
 * decodes tag 1 into a Builder and keeps other tags as unknown bytes. It encodes the value only
 * when it is non-null, followed by those unknown bytes.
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
 * Wrapper message for `int32`.
 */
public final class IntegerValue extends Message<IntegerValue, IntegerValue.Builder> {
  public static final ProtoAdapter<IntegerValue> ADAPTER = new ProtoAdapter_IntegerValue();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_VALUE = 0;

  /**
   * The int32 value.
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  public final Integer value;

  public IntegerValue(Integer value) {
    this(value, ByteString.EMPTY);
  }

  public IntegerValue(Integer value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IntegerValue)) return false;
    IntegerValue o = (IntegerValue) other;
    // Both the value and the unknown bytes must match. Two messages with null values are equal if
    // their unknown fields match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not computed yet. For value 5
    // it is u * 37 + 5, where u is the unknown-field hash. A null value contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (value != null) builder.append(", value=").append(value);
    // For value 7 the result is "IntegerValue{value=7}". For a null value nothing is appended, and
    // the result is "IntegerValue{}".
    return builder.replace(0, 2, "IntegerValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IntegerValue, Builder> {
    public Integer value;

    public Builder() {
    }

    /**
     * The int32 value.
     */
    public Builder value(Integer value) {
      this.value = value;
      return this;
    }

    @Override
    public IntegerValue build() {
      return new IntegerValue(value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IntegerValue extends ProtoAdapter<IntegerValue> {
    ProtoAdapter_IntegerValue() {
      super(FieldEncoding.LENGTH_DELIMITED, IntegerValue.class);
    }

    @Override
    public int encodedSize(IntegerValue value) {
      // Value 5 takes 1 key byte plus 1 varint byte, which is 2. Value 300 needs a 2-byte varint,
      // which makes 3. Value -1 is a 10-byte varint under int32 encoding, which makes 11. A null
      // value adds nothing.
      return (value.value != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IntegerValue value) throws IOException {
      if (value.value != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IntegerValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If tag 1 appears more than once, each read replaces the value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.value(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IntegerValue redact(IntegerValue value) {
      Builder builder = value.newBuilder();
      // The value is not redacted, so redaction only drops the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
