/*
 * Carries a page title string and an optional nested Poster message as an immutable Wire message,
 * keeping unrecognized fields as raw bytes. Decoding reads tag 1 as the string and hands the
 * reader to Poster.ADAPTER for tag 2. Encoding writes the two fields in that order followed by the
 * unknown bytes, and redaction descends into the poster. Instances change only through newBuilder,
 * which copies all fields into a Builder whose build call makes a new message.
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

public final class OperationPageTitleData
  extends Message<OperationPageTitleData, OperationPageTitleData.Builder>
{
  public static final ProtoAdapter<OperationPageTitleData> ADAPTER = new ProtoAdapter_OperationPageTitleData();
  /**
   * Not applied by the builder or the decoder; a title absent from the input stays null.
   */
  public static final String DEFAULT_PAGE_TITLE = "";
  private static final long serialVersionUID = 0L;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=1)
  public final String page_title;
  @WireField(adapter="com.tencent.qqlive.protocol.pb.Poster#ADAPTER", tag=2)
  public final Poster page_title_poster;
  
  public OperationPageTitleData(String paramString, Poster paramPoster)
  {
    this(paramString, paramPoster, ByteString.EMPTY);
  }
  
  public OperationPageTitleData(String paramString, Poster paramPoster, ByteString paramByteString)
  {
    super(ADAPTER, paramByteString);
    this.page_title = paramString;
    this.page_title_poster = paramPoster;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof OperationPageTitleData)) {
      return false;
    }
    OperationPageTitleData localOperationPageTitleData = (OperationPageTitleData)paramObject;
    // Unknown fields are part of equality, so two messages with the same title and poster but
    // different unrecognized bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(localOperationPageTitleData.unknownFields())
      && Internal.equals(this.page_title, localOperationPageTitleData.page_title)
      && Internal.equals(this.page_title_poster, localOperationPageTitleData.page_title_poster);
  }
  
  @Override
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = unknownFields().hashCode() * 37;
      // Fields are folded in declaration order. With unknown-field hash u and field hashes t and p
      // (0 for null), the result is (u*37 + t)*37 + p, so reordering or adding fields changes
      // every hash value.
      i = ((this.page_title != null ? this.page_title.hashCode() : 0) + j) * 37
        + (this.page_title_poster != null ? this.page_title_poster.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
  
  @Override
  public Builder newBuilder()
  {
    Builder localBuilder = new Builder();
    localBuilder.page_title = this.page_title;
    // The poster reference is assigned directly, so the builder and the message point to the same
    // Poster object.
    localBuilder.page_title_poster = this.page_title_poster;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    if (this.page_title != null) {
      localStringBuilder.append(", page_title=").append(this.page_title);
    }
    if (this.page_title_poster != null) {
      localStringBuilder.append(", page_title_poster=").append(this.page_title_poster);
    }
    // Unset fields are left out entirely, and the nested poster prints through its own toString.
    return localStringBuilder.replace(0, 2, "OperationPageTitleData{").append('}').toString();
  }
  
  private static final class ProtoAdapter_OperationPageTitleData
    extends ProtoAdapter<OperationPageTitleData>
  {
    ProtoAdapter_OperationPageTitleData()
    {
      super(FieldEncoding.LENGTH_DELIMITED, OperationPageTitleData.class);
    }
    
    @Override
    public OperationPageTitleData decode(ProtoReader paramProtoReader)
      throws IOException
    {
      OperationPageTitleData.Builder localBuilder = new OperationPageTitleData.Builder();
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
          localBuilder.page_title(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 2: 
          // Poster.ADAPTER reads the nested length-delimited bytes itself, so an error inside the
          // poster propagates out of this decode.
          localBuilder.page_title_poster(Poster.ADAPTER.decode(paramProtoReader));
          break;
        }
      }
      paramProtoReader.endMessage(l1);
      return localBuilder.build();
    }
    
    @Override
    public void encode(ProtoWriter paramProtoWriter, OperationPageTitleData paramOperationPageTitleData)
      throws IOException
    {
      if (paramOperationPageTitleData.page_title != null) {
        ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 1, paramOperationPageTitleData.page_title);
      }
      if (paramOperationPageTitleData.page_title_poster != null) {
        Poster.ADAPTER.encodeWithTag(paramProtoWriter, 2, paramOperationPageTitleData.page_title_poster);
      }
      // Unknown bytes always come last, so a re-encoded message can order its fields differently
      // from its input while holding the same data.
      paramProtoWriter.writeBytes(paramOperationPageTitleData.unknownFields());
    }
    
    @Override
    public int encodedSize(OperationPageTitleData paramOperationPageTitleData)
    {
      // This must add up to exactly the bytes encode writes: each present field's tagged size plus
      // the raw unknown bytes.
      return (paramOperationPageTitleData.page_title != null
          ? ProtoAdapter.STRING.encodedSizeWithTag(1, paramOperationPageTitleData.page_title) : 0)
        + (paramOperationPageTitleData.page_title_poster != null
          ? Poster.ADAPTER.encodedSizeWithTag(2, paramOperationPageTitleData.page_title_poster) : 0)
        + paramOperationPageTitleData.unknownFields().size();
    }
    
    @Override
    public OperationPageTitleData redact(OperationPageTitleData paramOperationPageTitleData)
    {
      OperationPageTitleData.Builder localBuilder = paramOperationPageTitleData.newBuilder();
      // The nested poster is redacted through its own adapter so any redaction rules inside Poster
      // apply. A null poster is skipped so that null is never passed to that adapter.
      if (localBuilder.page_title_poster != null) {
        localBuilder.page_title_poster = Poster.ADAPTER.redact(localBuilder.page_title_poster);
      }
      localBuilder.clearUnknownFields();
      return localBuilder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<OperationPageTitleData, Builder>
  {
    public String page_title;
    public Poster page_title_poster;
    
    @Override
    public OperationPageTitleData build()
    {
      return new OperationPageTitleData(this.page_title, this.page_title_poster, super.buildUnknownFields());
    }
    
    public Builder page_title(String paramString)
    {
      this.page_title = paramString;
      return this;
    }
    
    public Builder page_title_poster(Poster paramPoster)
    {
      this.page_title_poster = paramPoster;
      return this;
    }
  }
}
