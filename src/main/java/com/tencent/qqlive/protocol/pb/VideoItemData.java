/*
 * Holds one video item as an immutable Wire protobuf message made of eight optional nested
 * messages and one repeated language list, carried under tags 1 to 9. Data enters either through
 * Builder.build or through the adapter's decode, which fills a Builder one tag at a time, and
 * newBuilder turns a finished message back into an editable Builder. The nested adapter measures,
 * writes, reads and redacts the message, and it hands each field to that field type's own ADAPTER.
 * Tags it does not know are kept as unknown fields, so they survive a decode and re-encode.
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
import java.util.List;

public final class VideoItemData
  extends Message<VideoItemData, VideoItemData.Builder>
{
  public static final ProtoAdapter<VideoItemData> ADAPTER = new ProtoAdapter_VideoItemData();
  private static final long serialVersionUID = 0L;
  /**
   * The fields are declared in alphabetical order, but the wire layout follows the tag numbers,
   * and encode writes from tag 1 to 9. A null singular field means the field is absent.
   */
  @WireField(tag=9, adapter="com.tencent.qqlive.protocol.pb.VideoItemAdsInfo#ADAPTER")
  public final VideoItemAdsInfo ads_info;
  /**
   * The constructor always stores this through Internal.immutableCopyOf, and equals, hashCode and
   * toString call it without a null check, so it is expected never to be null.
   */
  @WireField(tag=8, label=WireField.Label.REPEATED, adapter="com.tencent.qqlive.protocol.pb.DetailVideoLanguageInfo#ADAPTER")
  public final List<DetailVideoLanguageInfo> all_languages;
  @WireField(tag=1, adapter="com.tencent.qqlive.protocol.pb.VideoItemBaseInfo#ADAPTER")
  public final VideoItemBaseInfo base_info;
  @WireField(tag=7, adapter="com.tencent.qqlive.protocol.pb.VideoItemKeyList#ADAPTER")
  public final VideoItemKeyList key_list;
  @WireField(tag=3, adapter="com.tencent.qqlive.protocol.pb.VideoRightInfo#ADAPTER")
  public final VideoRightInfo right_info;
  @WireField(tag=4, adapter="com.tencent.qqlive.protocol.pb.VideoSequentPlayInfo#ADAPTER")
  public final VideoSequentPlayInfo sequent_play_info;
  @WireField(tag=6, adapter="com.tencent.qqlive.protocol.pb.ShareItem#ADAPTER")
  public final ShareItem share_item;
  @WireField(tag=5, adapter="com.tencent.qqlive.protocol.pb.VideoItemTransferInfo#ADAPTER")
  public final VideoItemTransferInfo transfer_info;
  @WireField(tag=2, adapter="com.tencent.qqlive.protocol.pb.VideoItemUIInfo#ADAPTER")
  public final VideoItemUIInfo ui_info;
  
  /**
   * Shorthand for a message with no unknown fields, which passes ByteString.EMPTY. The arguments
   * follow tag order, not the order in which the fields are declared.
   */
  public VideoItemData(VideoItemBaseInfo base_info, VideoItemUIInfo ui_info, VideoRightInfo right_info, VideoSequentPlayInfo sequent_play_info, VideoItemTransferInfo transfer_info, ShareItem share_item, VideoItemKeyList key_list, List<DetailVideoLanguageInfo> all_languages, VideoItemAdsInfo ads_info)
  {
    this(base_info, ui_info, right_info, sequent_play_info, transfer_info, share_item, key_list, all_languages, ads_info, ByteString.EMPTY);
  }
  
  public VideoItemData(VideoItemBaseInfo base_info, VideoItemUIInfo ui_info, VideoRightInfo right_info, VideoSequentPlayInfo sequent_play_info, VideoItemTransferInfo transfer_info, ShareItem share_item, VideoItemKeyList key_list, List<DetailVideoLanguageInfo> all_languages, VideoItemAdsInfo ads_info, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.base_info = base_info;
    this.ui_info = ui_info;
    this.right_info = right_info;
    this.sequent_play_info = sequent_play_info;
    this.transfer_info = transfer_info;
    this.share_item = share_item;
    this.key_list = key_list;
    // Stores the result of Internal.immutableCopyOf, not the list passed in, so the message's list
    // is not meant to be changed afterwards.
    this.all_languages = Internal.immutableCopyOf("all_languages", all_languages);
    this.ads_info = ads_info;
  }
  
  @Override
  public Builder newBuilder()
  {
    // Moves every field, unknown fields included, into a fresh Builder, so a caller can change
    // some fields and build a new message while this one stays as it is.
    Builder builder = new Builder();
    builder.base_info = this.base_info;
    builder.ui_info = this.ui_info;
    builder.right_info = this.right_info;
    builder.sequent_play_info = this.sequent_play_info;
    builder.transfer_info = this.transfer_info;
    builder.share_item = this.share_item;
    builder.key_list = this.key_list;
    // Goes through Internal.copyOf instead of sharing the list, because the builder's list must
    // accept add calls while the message holds the immutable one from the constructor.
    builder.all_languages = Internal.copyOf("all_languages", this.all_languages);
    builder.ads_info = this.ads_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean result = true;
    // The same instance is equal at once. Otherwise the other object must be a VideoItemData whose
    // unknown fields and nine fields all match, and Internal.equals counts two nulls as equal.
    if (other != this)
    {
      if (!(other instanceof VideoItemData))
      {
        result = false;
      }
      else
      {
        VideoItemData data = (VideoItemData)other;
        if ((!unknownFields().equals(data.unknownFields())) || (!Internal.equals(this.base_info, data.base_info)) || (!Internal.equals(this.ui_info, data.ui_info)) || (!Internal.equals(this.right_info, data.right_info)) || (!Internal.equals(this.sequent_play_info, data.sequent_play_info)) || (!Internal.equals(this.transfer_info, data.transfer_info)) || (!Internal.equals(this.share_item, data.share_item)) || (!Internal.equals(this.key_list, data.key_list)) || (!this.all_languages.equals(data.all_languages)) || (!Internal.equals(this.ads_info, data.ads_info))) {
          result = false;
        }
      }
    }
    return result;
  }
  
  @Override
  public int hashCode()
  {
    // The result is cached in Message's hashCode field, where 0 means not yet computed. If the
    // combined value itself comes out as 0, it is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Starts from the hash of the unknown fields and, in tag order, adds each field's hash (0
      // when null) and multiplies by 37. ads_info is added last without the multiply, so changing
      // any one field changes the result.
      result = unknownFields().hashCode() * 37;
      result = (result + (this.base_info != null ? this.base_info.hashCode() : 0)) * 37;
      result = (result + (this.ui_info != null ? this.ui_info.hashCode() : 0)) * 37;
      result = (result + (this.right_info != null ? this.right_info.hashCode() : 0)) * 37;
      result = (result + (this.sequent_play_info != null ? this.sequent_play_info.hashCode() : 0)) * 37;
      result = (result + (this.transfer_info != null ? this.transfer_info.hashCode() : 0)) * 37;
      result = (result + (this.share_item != null ? this.share_item.hashCode() : 0)) * 37;
      result = (result + (this.key_list != null ? this.key_list.hashCode() : 0)) * 37;
      result = (result + this.all_languages.hashCode()) * 37;
      result = result + (this.ads_info != null ? this.ads_info.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  @Override
  public String toString()
  {
    // Only set fields appear (non-null, or a non-empty list), each prefixed with ", ". The first
    // two characters are then replaced by "VideoItemData{", so ", ui_info=X" becomes
    // "VideoItemData{ui_info=X}". With nothing set, the empty text becomes "VideoItemData{}",
    // because replace clamps the end to the length. Unknown fields are never shown.
    StringBuilder builder = new StringBuilder();
    if (this.base_info != null) {
      builder.append(", base_info=").append(this.base_info);
    }
    if (this.ui_info != null) {
      builder.append(", ui_info=").append(this.ui_info);
    }
    if (this.right_info != null) {
      builder.append(", right_info=").append(this.right_info);
    }
    if (this.sequent_play_info != null) {
      builder.append(", sequent_play_info=").append(this.sequent_play_info);
    }
    if (this.transfer_info != null) {
      builder.append(", transfer_info=").append(this.transfer_info);
    }
    if (this.share_item != null) {
      builder.append(", share_item=").append(this.share_item);
    }
    if (this.key_list != null) {
      builder.append(", key_list=").append(this.key_list);
    }
    if (!this.all_languages.isEmpty()) {
      builder.append(", all_languages=").append(this.all_languages);
    }
    if (this.ads_info != null) {
      builder.append(", ads_info=").append(this.ads_info);
    }
    return builder.replace(0, 2, "VideoItemData{").append('}').toString();
  }
  
  /**
   * Length-delimited Wire adapter for VideoItemData, which hands the work for each field to that
   * field type's ADAPTER.
   */
  private static final class ProtoAdapter_VideoItemData
    extends ProtoAdapter<VideoItemData>
  {
    ProtoAdapter_VideoItemData()
    {
      super(FieldEncoding.LENGTH_DELIMITED, VideoItemData.class);
    }
    
    @Override
    public int encodedSize(VideoItemData data)
    {
      // For each non-null field, adds the size of its tag plus its encoded value, then adds the
      // raw bytes of the unknown fields. The total must match exactly what encode writes, because
      // an enclosing message uses it as the length prefix.
      int size = data.base_info != null ? VideoItemBaseInfo.ADAPTER.encodedSizeWithTag(1, data.base_info) : 0;
      size += data.ui_info != null ? VideoItemUIInfo.ADAPTER.encodedSizeWithTag(2, data.ui_info) : 0;
      size += data.right_info != null ? VideoRightInfo.ADAPTER.encodedSizeWithTag(3, data.right_info) : 0;
      size += data.sequent_play_info != null ? VideoSequentPlayInfo.ADAPTER.encodedSizeWithTag(4, data.sequent_play_info) : 0;
      size += data.transfer_info != null ? VideoItemTransferInfo.ADAPTER.encodedSizeWithTag(5, data.transfer_info) : 0;
      size += data.share_item != null ? ShareItem.ADAPTER.encodedSizeWithTag(6, data.share_item) : 0;
      size += data.key_list != null ? VideoItemKeyList.ADAPTER.encodedSizeWithTag(7, data.key_list) : 0;
      // The repeated adapter counts one tagged entry per list element, so an empty list adds 0 and
      // needs no null guard.
      size += DetailVideoLanguageInfo.ADAPTER.asRepeated().encodedSizeWithTag(8, data.all_languages);
      size += data.ads_info != null ? VideoItemAdsInfo.ADAPTER.encodedSizeWithTag(9, data.ads_info) : 0;
      return size + data.unknownFields().size();
    }
    
    @Override
    public void encode(ProtoWriter writer, VideoItemData data)
      throws IOException
    {
      // Writes fields in tag order and skips null singular fields, which are the same nulls that
      // encodedSize skips, so the two stay in step.
      if (data.base_info != null) {
        VideoItemBaseInfo.ADAPTER.encodeWithTag(writer, 1, data.base_info);
      }
      if (data.ui_info != null) {
        VideoItemUIInfo.ADAPTER.encodeWithTag(writer, 2, data.ui_info);
      }
      if (data.right_info != null) {
        VideoRightInfo.ADAPTER.encodeWithTag(writer, 3, data.right_info);
      }
      if (data.sequent_play_info != null) {
        VideoSequentPlayInfo.ADAPTER.encodeWithTag(writer, 4, data.sequent_play_info);
      }
      if (data.transfer_info != null) {
        VideoItemTransferInfo.ADAPTER.encodeWithTag(writer, 5, data.transfer_info);
      }
      if (data.share_item != null) {
        ShareItem.ADAPTER.encodeWithTag(writer, 6, data.share_item);
      }
      if (data.key_list != null) {
        VideoItemKeyList.ADAPTER.encodeWithTag(writer, 7, data.key_list);
      }
      DetailVideoLanguageInfo.ADAPTER.asRepeated().encodeWithTag(writer, 8, data.all_languages);
      if (data.ads_info != null) {
        VideoItemAdsInfo.ADAPTER.encodeWithTag(writer, 9, data.ads_info);
      }
      // Unknown fields kept from decoding are appended unchanged after the known ones.
      writer.writeBytes(data.unknownFields());
    }
    
    @Override
    public VideoItemData decode(ProtoReader reader)
      throws IOException
    {
      VideoItemData.Builder builder = new VideoItemData.Builder();
      // The token from beginMessage must go back to endMessage after the loop, which closes this
      // message's boundary. nextTag returns -1 once that boundary is reached.
      long token = reader.beginMessage();
      while (true)
      {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        }
        // A singular tag seen twice keeps the later value, because the setter overwrites. Tag 8
        // appends to the builder's list instead, so three tag 8 entries give a list of three.
        switch (tag)
        {
        case 1:
          builder.base_info(VideoItemBaseInfo.ADAPTER.decode(reader));
          break;
        case 2:
          builder.ui_info(VideoItemUIInfo.ADAPTER.decode(reader));
          break;
        case 3:
          builder.right_info(VideoRightInfo.ADAPTER.decode(reader));
          break;
        case 4:
          builder.sequent_play_info(VideoSequentPlayInfo.ADAPTER.decode(reader));
          break;
        case 5:
          builder.transfer_info(VideoItemTransferInfo.ADAPTER.decode(reader));
          break;
        case 6:
          builder.share_item(ShareItem.ADAPTER.decode(reader));
          break;
        case 7:
          builder.key_list(VideoItemKeyList.ADAPTER.decode(reader));
          break;
        case 8:
          builder.all_languages.add(DetailVideoLanguageInfo.ADAPTER.decode(reader));
          break;
        case 9:
          builder.ads_info(VideoItemAdsInfo.ADAPTER.decode(reader));
          break;
        default:
          // Any other tag, for example 12, is read by its own wire encoding and stored under that
          // tag as an unknown field rather than dropped, so encode writes it back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          break;
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
    
    @Override
    public VideoItemData redact(VideoItemData data)
    {
      // Works on a Builder copy, so the input message stays unchanged, and replaces each non-null
      // nested message with the redacted form from its own adapter.
      VideoItemData.Builder builder = data.newBuilder();
      if (builder.base_info != null) {
        builder.base_info = VideoItemBaseInfo.ADAPTER.redact(builder.base_info);
      }
      if (builder.ui_info != null) {
        builder.ui_info = VideoItemUIInfo.ADAPTER.redact(builder.ui_info);
      }
      if (builder.right_info != null) {
        builder.right_info = VideoRightInfo.ADAPTER.redact(builder.right_info);
      }
      if (builder.sequent_play_info != null) {
        builder.sequent_play_info = VideoSequentPlayInfo.ADAPTER.redact(builder.sequent_play_info);
      }
      if (builder.transfer_info != null) {
        builder.transfer_info = VideoItemTransferInfo.ADAPTER.redact(builder.transfer_info);
      }
      if (builder.share_item != null) {
        builder.share_item = ShareItem.ADAPTER.redact(builder.share_item);
      }
      if (builder.key_list != null) {
        builder.key_list = VideoItemKeyList.ADAPTER.redact(builder.key_list);
      }
      // Redacts the list elements in place within the builder's list, which newBuilder already
      // separated from the input message.
      Internal.redactElements(builder.all_languages, DetailVideoLanguageInfo.ADAPTER);
      if (builder.ads_info != null) {
        builder.ads_info = VideoItemAdsInfo.ADAPTER.redact(builder.ads_info);
      }
      // Unknown fields are dropped entirely, since no adapter is available to redact their
      // contents.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  /**
   * Mutable counterpart of the message. Fields are public and can be set directly or through the
   * chained setters, and build turns whatever is set into an immutable VideoItemData, leaving
   * absent fields null.
   */
  public static final class Builder
    extends Message.Builder<VideoItemData, Builder>
  {
    public VideoItemAdsInfo ads_info;
    /**
     * Starts as an empty mutable list, not null, so decode can add elements directly and build
     * never receives null here.
     */
    public List<DetailVideoLanguageInfo> all_languages = Internal.newMutableList();
    public VideoItemBaseInfo base_info;
    public VideoItemKeyList key_list;
    public VideoRightInfo right_info;
    public VideoSequentPlayInfo sequent_play_info;
    public ShareItem share_item;
    public VideoItemTransferInfo transfer_info;
    public VideoItemUIInfo ui_info;
    
    /**
     * Each chained setter assigns one field and returns this builder, and passing null clears that
     * field.
     */
    public Builder ads_info(VideoItemAdsInfo ads_info)
    {
      this.ads_info = ads_info;
      return this;
    }
    
    public Builder all_languages(List<DetailVideoLanguageInfo> all_languages)
    {
      // Checks the elements for null up front. The list is stored as passed and only reaches
      // Internal.immutableCopyOf when build calls the constructor.
      Internal.checkElementsNotNull(all_languages);
      this.all_languages = all_languages;
      return this;
    }
    
    @Override
    public VideoItemData build()
    {
      // buildUnknownFields assembles the unknown fields gathered through addUnknownField or
      // addUnknownFields. build can be called repeatedly, and each call creates a separate
      // message.
      return new VideoItemData(this.base_info, this.ui_info, this.right_info, this.sequent_play_info, this.transfer_info, this.share_item, this.key_list, this.all_languages, this.ads_info, super.buildUnknownFields());
    }
    
    public Builder base_info(VideoItemBaseInfo base_info)
    {
      this.base_info = base_info;
      return this;
    }
    
    public Builder key_list(VideoItemKeyList key_list)
    {
      this.key_list = key_list;
      return this;
    }
    
    public Builder right_info(VideoRightInfo right_info)
    {
      this.right_info = right_info;
      return this;
    }
    
    public Builder sequent_play_info(VideoSequentPlayInfo sequent_play_info)
    {
      this.sequent_play_info = sequent_play_info;
      return this;
    }
    
    public Builder share_item(ShareItem share_item)
    {
      this.share_item = share_item;
      return this;
    }
    
    public Builder transfer_info(VideoItemTransferInfo transfer_info)
    {
      this.transfer_info = transfer_info;
      return this;
    }
    
    public Builder ui_info(VideoItemUIInfo ui_info)
    {
      this.ui_info = ui_info;
      return this;
    }
  }
}
