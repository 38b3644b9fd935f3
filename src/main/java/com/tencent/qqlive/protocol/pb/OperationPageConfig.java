/*
 * Holds one optional 64-bit integer, page_refresh_interval, as an immutable Wire protocol message,
 * together with any fields it does not recognize. The nested adapter decodes bytes into a Builder
 * and builds the message. It encodes the field under tag 1 followed by the retained unknown bytes,
 * and reports the encoded size. newBuilder and Builder.build copy state between the immutable
 * message and its mutable builder.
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

public final class OperationPageConfig
  extends Message<OperationPageConfig, OperationPageConfig.Builder>
{
  public static final ProtoAdapter<OperationPageConfig> ADAPTER = new ProtoAdapter_OperationPageConfig();
  /**
   * Only a constant for callers. An absent field still decodes and builds as null, because nothing
   * here substitutes this value.
   */
  public static final Long DEFAULT_PAGE_REFRESH_INTERVAL = Long.valueOf(0L);
  private static final long serialVersionUID = 0L;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=1)
  public final Long page_refresh_interval;
  
  public OperationPageConfig(Long paramLong)
  {
    this(paramLong, ByteString.EMPTY);
  }
  
  public OperationPageConfig(Long paramLong, ByteString paramByteString)
  {
    super(ADAPTER, paramByteString);
    this.page_refresh_interval = paramLong;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof OperationPageConfig)) {
      return false;
    }
    OperationPageConfig localOperationPageConfig = (OperationPageConfig)paramObject;
    return unknownFields().equals(localOperationPageConfig.unknownFields())
      && Internal.equals(this.page_refresh_interval, localOperationPageConfig.page_refresh_interval);
  }
  
  @Override
  public int hashCode()
  {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose true hash is 0 is recomputed on each call. With unknown-field hash u and an
    // interval of 5, the result is u*37 + 5.
    int i1 = this.hashCode;
    if (i1 == 0)
    {
      i1 = unknownFields().hashCode() * 37;
      i1 = (this.page_refresh_interval != null ? this.page_refresh_interval.hashCode() : 0) + i1;
      this.hashCode = i1;
    }
    return i1;
  }
  
  @Override
  public Builder newBuilder()
  {
    Builder localBuilder = new Builder();
    localBuilder.page_refresh_interval = this.page_refresh_interval;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    if (this.page_refresh_interval != null) {
      localStringBuilder.append(", page_refresh_interval=").append(this.page_refresh_interval);
    }
    // Each set field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class name. An interval of 30 prints
    // OperationPageConfig{page_refresh_interval=30}; with no field set, the empty builder becomes
    // OperationPageConfig{}.
    return localStringBuilder.replace(0, 2, "OperationPageConfig{").append('}').toString();
  }
  
  private static final class ProtoAdapter_OperationPageConfig
    extends ProtoAdapter<OperationPageConfig>
  {
    ProtoAdapter_OperationPageConfig()
    {
      super(FieldEncoding.LENGTH_DELIMITED, OperationPageConfig.class);
    }
    
    @Override
    public OperationPageConfig decode(ProtoReader paramProtoReader)
      throws IOException
    {
      OperationPageConfig.Builder localBuilder = new OperationPageConfig.Builder();
      // The token from beginMessage must be passed back to endMessage once nextTag reports -1,
      // which marks the end of this message's bytes.
      long l1 = paramProtoReader.beginMessage();
      for (;;)
      {
        int i = paramProtoReader.nextTag();
        if (i == -1) {
          break;
        }
        switch (i)
        {
        default: 
          // Tags other than 1 are decoded by their raw wire encoding and kept, so fields from a
          // newer schema survive a decode-encode round trip.
          FieldEncoding localFieldEncoding = paramProtoReader.peekFieldEncoding();
          localBuilder.addUnknownField(i, localFieldEncoding, localFieldEncoding.rawProtoAdapter().decode(paramProtoReader));
          break;
        case 1: 
          localBuilder.page_refresh_interval(ProtoAdapter.INT64.decode(paramProtoReader));
          break;
        }
      }
      paramProtoReader.endMessage(l1);
      return localBuilder.build();
    }
    
    @Override
    public void encode(ProtoWriter paramProtoWriter, OperationPageConfig paramOperationPageConfig)
      throws IOException
    {
      if (paramOperationPageConfig.page_refresh_interval != null) {
        ProtoAdapter.INT64.encodeWithTag(paramProtoWriter, 1, paramOperationPageConfig.page_refresh_interval);
      }
      // Unknown fields are written after the known field, which is why encodedSize adds their byte
      // count. The two methods must stay in step, or the length prefixes of enclosing messages
      // will not match the bytes written.
      paramProtoWriter.writeBytes(paramOperationPageConfig.unknownFields());
    }
    
    @Override
    public int encodedSize(OperationPageConfig paramOperationPageConfig)
    {
      return (paramOperationPageConfig.page_refresh_interval != null
          ? ProtoAdapter.INT64.encodedSizeWithTag(1, paramOperationPageConfig.page_refresh_interval) : 0)
        + paramOperationPageConfig.unknownFields().size();
    }
    
    @Override
    public OperationPageConfig redact(OperationPageConfig paramOperationPageConfig)
    {
      // Redaction here only drops unknown fields; the interval itself is kept.
      OperationPageConfig.Builder localBuilder = paramOperationPageConfig.newBuilder();
      localBuilder.clearUnknownFields();
      return localBuilder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<OperationPageConfig, Builder>
  {
    public Long page_refresh_interval;
    
    @Override
    public OperationPageConfig build()
    {
      return new OperationPageConfig(this.page_refresh_interval, super.buildUnknownFields());
    }
    
    public Builder page_refresh_interval(Long paramLong)
    {
      this.page_refresh_interval = paramLong;
      return this;
    }
  }
}
