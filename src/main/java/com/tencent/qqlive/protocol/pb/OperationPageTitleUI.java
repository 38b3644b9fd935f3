/*
 * Describes how a page title is shown, as an immutable Wire message with an enum ui_type under tag
 * 1 and a free-form title_ui_config string under tag 2. Unrecognized fields are kept as bytes. The
 * adapter decodes into a Builder, encodes present fields in tag order followed by the unknown
 * bytes, and sizes output the same way. An enum number with no constant still reaches the output
 * again when a decoded message is re-encoded.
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

public final class OperationPageTitleUI
  extends Message<OperationPageTitleUI, OperationPageTitleUI.Builder>
{
  public static final ProtoAdapter<OperationPageTitleUI> ADAPTER = new ProtoAdapter_OperationPageTitleUI();
  /**
   * Like DEFAULT_TITLE_UI_CONFIG, this is only exposed to callers; a missing ui_type decodes as
   * null, not as UNSPECIFIED.
   */
  public static final OPERATION_PAGE_TITLE_UI_TYPE DEFAULT_UI_TYPE = OPERATION_PAGE_TITLE_UI_TYPE.OPERATION_PAGE_TITLE_UI_TYPE_UNSPECIFIED;
  public static final String DEFAULT_TITLE_UI_CONFIG = "";
  private static final long serialVersionUID = 0L;
  @WireField(adapter="com.tencent.qqlive.protocol.pb.OPERATION_PAGE_TITLE_UI_TYPE#ADAPTER", tag=1)
  public final OPERATION_PAGE_TITLE_UI_TYPE ui_type;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=2)
  public final String title_ui_config;
  
  public OperationPageTitleUI(OPERATION_PAGE_TITLE_UI_TYPE paramOPERATION_PAGE_TITLE_UI_TYPE, String paramString)
  {
    this(paramOPERATION_PAGE_TITLE_UI_TYPE, paramString, ByteString.EMPTY);
  }
  
  public OperationPageTitleUI(OPERATION_PAGE_TITLE_UI_TYPE paramOPERATION_PAGE_TITLE_UI_TYPE, String paramString, ByteString paramByteString)
  {
    super(ADAPTER, paramByteString);
    this.ui_type = paramOPERATION_PAGE_TITLE_UI_TYPE;
    this.title_ui_config = paramString;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof OperationPageTitleUI)) {
      return false;
    }
    OperationPageTitleUI localOperationPageTitleUI = (OperationPageTitleUI)paramObject;
    // ui_type compares by enum identity. An unrecognized enum number kept among the unknown fields
    // still counts toward equality through the unknownFields comparison.
    return unknownFields().equals(localOperationPageTitleUI.unknownFields())
      && Internal.equals(this.ui_type, localOperationPageTitleUI.ui_type)
      && Internal.equals(this.title_ui_config, localOperationPageTitleUI.title_ui_config);
  }
  
  @Override
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = unknownFields().hashCode() * 37;
      // This uses the same fold as the other messages: (u*37 + hash(ui_type))*37 +
      // hash(title_ui_config). Enum hashCode is identity-based, so this value can differ between
      // JVM runs and should not be persisted.
      i = ((this.ui_type != null ? this.ui_type.hashCode() : 0) + j) * 37
        + (this.title_ui_config != null ? this.title_ui_config.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
  
  @Override
  public Builder newBuilder()
  {
    Builder localBuilder = new Builder();
    localBuilder.ui_type = this.ui_type;
    localBuilder.title_ui_config = this.title_ui_config;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    if (this.ui_type != null) {
      localStringBuilder.append(", ui_type=").append(this.ui_type);
    }
    if (this.title_ui_config != null) {
      localStringBuilder.append(", title_ui_config=").append(this.title_ui_config);
    }
    return localStringBuilder.replace(0, 2, "OperationPageTitleUI{").append('}').toString();
  }
  
  private static final class ProtoAdapter_OperationPageTitleUI
    extends ProtoAdapter<OperationPageTitleUI>
  {
    ProtoAdapter_OperationPageTitleUI()
    {
      super(FieldEncoding.LENGTH_DELIMITED, OperationPageTitleUI.class);
    }
    
    @Override
    public OperationPageTitleUI decode(ProtoReader paramProtoReader)
      throws IOException
    {
      OperationPageTitleUI.Builder localBuilder = new OperationPageTitleUI.Builder();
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
          FieldEncoding localFieldEncoding = paramProtoReader.peekFieldEncoding();
          localBuilder.addUnknownField(i, localFieldEncoding, localFieldEncoding.rawProtoAdapter().decode(paramProtoReader));
          break;
        case 1: 
          // If the number has no constant, Wire's enum adapter throws
          // EnumConstantNotFoundException carrying the number it read, instead of returning null.
          try
          {
            localBuilder.ui_type(OPERATION_PAGE_TITLE_UI_TYPE.ADAPTER.decode(paramProtoReader));
          }
          catch (ProtoAdapter.EnumConstantNotFoundException localEnumConstantNotFoundException)
          {
            // keep values this client does not know as unknown varint fields
            localBuilder.addUnknownField(i, FieldEncoding.VARINT, (long)localEnumConstantNotFoundException.value);
          }
          // In that case ui_type keeps whatever an earlier tag 1 set, usually null, and encode
          // emits the raw number after the known fields.
          break;
        case 2: 
          // A repeated tag 2 overwrites the earlier string, so the last occurrence wins.
          localBuilder.title_ui_config(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        }
      }
      paramProtoReader.endMessage(l1);
      return localBuilder.build();
    }
    
    @Override
    public void encode(ProtoWriter paramProtoWriter, OperationPageTitleUI paramOperationPageTitleUI)
      throws IOException
    {
      if (paramOperationPageTitleUI.ui_type != null) {
        // Only non-null fields are written; null means absent, not the default.
        OPERATION_PAGE_TITLE_UI_TYPE.ADAPTER.encodeWithTag(paramProtoWriter, 1, paramOperationPageTitleUI.ui_type);
      }
      if (paramOperationPageTitleUI.title_ui_config != null) {
        ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 2, paramOperationPageTitleUI.title_ui_config);
      }
      paramProtoWriter.writeBytes(paramOperationPageTitleUI.unknownFields());
    }
    
    @Override
    public int encodedSize(OperationPageTitleUI paramOperationPageTitleUI)
    {
      // This mirrors encode term for term. The enum's size comes from its varint number, so a
      // ui_type whose number is from 0 to 127 costs two bytes: one for tag 1 and one for the
      // value.
      return (paramOperationPageTitleUI.ui_type != null
          ? OPERATION_PAGE_TITLE_UI_TYPE.ADAPTER.encodedSizeWithTag(1, paramOperationPageTitleUI.ui_type) : 0)
        + (paramOperationPageTitleUI.title_ui_config != null
          ? ProtoAdapter.STRING.encodedSizeWithTag(2, paramOperationPageTitleUI.title_ui_config) : 0)
        + paramOperationPageTitleUI.unknownFields().size();
    }
    
    @Override
    public OperationPageTitleUI redact(OperationPageTitleUI paramOperationPageTitleUI)
    {
      // Both known fields survive. Only unknown fields are dropped, including any unrecognized
      // ui_type numbers kept there.
      OperationPageTitleUI.Builder localBuilder = paramOperationPageTitleUI.newBuilder();
      localBuilder.clearUnknownFields();
      return localBuilder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<OperationPageTitleUI, Builder>
  {
    /**
     * Builder fields are public and mutable; the setters only assign and return this for chaining,
     * with no validation.
     */
    public String title_ui_config;
    public OPERATION_PAGE_TITLE_UI_TYPE ui_type;
    
    @Override
    public OperationPageTitleUI build()
    {
      return new OperationPageTitleUI(this.ui_type, this.title_ui_config, super.buildUnknownFields());
    }
    
    public Builder title_ui_config(String paramString)
    {
      this.title_ui_config = paramString;
      return this;
    }
    
    public Builder ui_type(OPERATION_PAGE_TITLE_UI_TYPE paramOPERATION_PAGE_TITLE_UI_TYPE)
    {
      this.ui_type = paramOPERATION_PAGE_TITLE_UI_TYPE;
      return this;
    }
  }
}
