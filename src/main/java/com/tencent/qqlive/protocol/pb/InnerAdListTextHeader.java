/*
 * Holds a text-header block for a list of ads as an immutable Wire protobuf message: an enum image
 * type (tag 1), a title string (tag 2), a repeated list of InnerAdItem (tag 3) and a
 * string-to-string map (tag 4). Builder collects values in mutable collections, and the
 * constructor copies them into immutable ones; newBuilder copies them back for editing. The nested
 * adapter sizes, writes and reads the fields in tag order and uses InnerAdItem.ADAPTER for each
 * list element. Its redact pass recurses only into the list.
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
import java.util.Map;

public final class InnerAdListTextHeader extends Message<InnerAdListTextHeader, InnerAdListTextHeader.Builder> {
   public static final ProtoAdapter<InnerAdListTextHeader> ADAPTER = new InnerAdListTextHeader.ProtoAdapter_InnerAdListTextHeader();
   /**
    * The default image type is declared here but never applied by the builder; a null image_type
    * is simply omitted when encoding.
    */
   public static final ImageListType DEFAULT_IMAGE_TYPE;
   public static final String DEFAULT_TITLE = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.tencent.qqlive.protocol.pb.ImageListType#ADAPTER",
      tag = 1
   )
   public final ImageListType image_type;
   /**
    * Repeated field: each element is written as a separate tag-3 record, and decoding appends the
    * records in the order they arrive.
    */
   @WireField(
      adapter = "com.tencent.qqlive.protocol.pb.InnerAdItem#ADAPTER",
      tag = 3,
      label = WireField.Label.REPEATED
   )
   public final List<InnerAdItem> item_list;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String title;
   /**
    * Map field: each entry is a tag-4 record with string key and value; an empty map contributes
    * no bytes.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final Map<String, String> report_dict;

   static {
      DEFAULT_IMAGE_TYPE = ImageListType.IMAGE_LIST_TYPE_UNKNOWN;
   }

   public InnerAdListTextHeader(ImageListType image_type, String title, List<InnerAdItem> item_list, Map<String, String> report_dict) {
      this(image_type, title, item_list, report_dict, ByteString.EMPTY);
   }

   /**
    * Both collections pass through Internal.immutableCopyOf, so the message cannot be changed
    * afterwards through the builder's list or map.
    */
   public InnerAdListTextHeader(ImageListType image_type, String title, List<InnerAdItem> item_list, Map<String, String> report_dict, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.image_type = image_type;
      this.title = title;
      this.item_list = Internal.immutableCopyOf("item_list", item_list);
      this.report_dict = Internal.immutableCopyOf("report_dict", report_dict);
   }

   /**
    * The list and map are copied into fresh mutable collections so builder edits leave this
    * instance untouched; unknown bytes are carried over for re-encoding.
    */
   public InnerAdListTextHeader.Builder newBuilder() {
      InnerAdListTextHeader.Builder builder = new InnerAdListTextHeader.Builder();
      builder.image_type = this.image_type;
      builder.title = this.title;
      builder.item_list = Internal.copyOf("item_list", this.item_list);
      builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Returns true at once only when the unknown fields and all four fields match; any mismatch
    * falls through to false.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(!(other instanceof InnerAdListTextHeader)) {
            result = false;
         } else {
            InnerAdListTextHeader that = (InnerAdListTextHeader)other;
            if(this.unknownFields().equals(that.unknownFields()) && Internal.equals(this.image_type, that.image_type) && Internal.equals(this.title, that.title) && this.item_list.equals(that.item_list) && this.report_dict.equals(that.report_dict)) {
               return result;
            }

            result = false;
         }
      }

      return result;
   }

   /**
    * Hash is cached in the inherited field with 0 meaning not computed. Null image_type or title
    * count as 0, and the parts fold with multiplier 37; for example, a titleHash of 2 with every
    * other part 0 gives 2 × 37² = 2738.
    */
   public int hashCode() {
      int imageTypeHash = 0;
      int result = this.hashCode;
      if(result == 0) {
         int unknownHash = this.unknownFields().hashCode();
         if(this.image_type != null) {
            imageTypeHash = this.image_type.hashCode();
         }

         int titleHash;
         if(this.title != null) {
            titleHash = this.title.hashCode();
         } else {
            titleHash = 0;
         }

         int itemListHash = this.item_list.hashCode();
         int reportDictHash = this.report_dict.hashCode();

         this.hashCode = result = (((unknownHash * 37 + imageTypeHash) * 37 + titleHash) * 37 + itemListHash) * 37 + reportDictHash;
      }

      return result;
   }

   /**
    * Builds ", name=value" pieces for present or non-empty fields, then replaces the first two
    * characters with the class prefix; an empty builder yields "InnerAdListTextHeader{}".
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.image_type != null) {
         builder.append(", image_type=").append(this.image_type);
      }

      if(this.title != null) {
         builder.append(", title=").append(this.title);
      }

      if(!this.item_list.isEmpty()) {
         builder.append(", item_list=").append(this.item_list);
      }

      if(!this.report_dict.isEmpty()) {
         builder.append(", report_dict=").append(this.report_dict);
      }

      return builder.replace(0, 2, "InnerAdListTextHeader{").append('}').toString();
   }

   private static final class ProtoAdapter_InnerAdListTextHeader extends ProtoAdapter<InnerAdListTextHeader> {
      private final ProtoAdapter<Map<String, String>> report_dict;

      ProtoAdapter_InnerAdListTextHeader() {
         super(FieldEncoding.LENGTH_DELIMITED, InnerAdListTextHeader.class);
         // Map adapter for tag 4, built once per codec and reused across calls.
         this.report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
      }

      /**
       * Must equal the byte count encode writes. Absent scalars add 0, and an empty list or map
       * adds 0 through their adapters.
       */
      public int encodedSize(InnerAdListTextHeader header) {
         int titleSize = 0;
         int imageTypeSize;
         if(header.image_type != null) {
            imageTypeSize = ImageListType.ADAPTER.encodedSizeWithTag(1, header.image_type);
         } else {
            imageTypeSize = 0;
         }

         if(header.title != null) {
            titleSize = ProtoAdapter.STRING.encodedSizeWithTag(2, header.title);
         }

         return imageTypeSize + titleSize + InnerAdItem.ADAPTER.asRepeated().encodedSizeWithTag(3, header.item_list) + this.report_dict.encodedSizeWithTag(4, header.report_dict) + header.unknownFields().size();
      }

      public void encode(ProtoWriter writer, InnerAdListTextHeader header) throws IOException {
         if(header.image_type != null) {
            ImageListType.ADAPTER.encodeWithTag(writer, 1, header.image_type);
         }

         if(header.title != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, header.title);
         }

         // Each list element is written with tag 3 in list order, followed by the map entries and
         // then the unknown bytes.
         InnerAdItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, header.item_list);
         this.report_dict.encodeWithTag(writer, 4, header.report_dict);
         writer.writeBytes(header.unknownFields());
      }

      /**
       * Fills a fresh Builder until nextTag returns -1. Tags 1 and 2 keep the last value seen, tag
       * 3 accumulates and tag 4 merges.
       */
      public InnerAdListTextHeader decode(ProtoReader reader) throws IOException {
         InnerAdListTextHeader.Builder builder = new InnerAdListTextHeader.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            switch(tag) {
            case -1:
               reader.endMessage(token);
               return builder.build();
            case 1:
               try {
                  builder.image_type(ImageListType.ADAPTER.decode(reader));
                  break;
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                  break;
               }
            case 2:
               builder.title(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               // Every tag-3 record is one complete InnerAdItem decoded in full by its own
               // adapter.
               builder.item_list.add(InnerAdItem.ADAPTER.decode(reader));
               break;
            case 4:
               // Merges the one-entry map from this record; a repeated key keeps the later value.
               builder.report_dict.putAll(this.report_dict.decode(reader));
               break;
            default:
               // Unrecognized tags are stored raw with their wire encoding so re-encoding
               // preserves them.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Only list items are redacted, each through InnerAdItem's own redact. The image type, title
       * and report_dict are kept as they are, and the unknown fields are dropped.
       */
      public InnerAdListTextHeader redact(InnerAdListTextHeader header) {
         InnerAdListTextHeader.Builder builder = header.newBuilder();
         Internal.redactElements(builder.item_list, InnerAdItem.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends Message.Builder<InnerAdListTextHeader, InnerAdListTextHeader.Builder> {
      public List<InnerAdItem> item_list;
      public ImageListType image_type;
      public Map<String, String> report_dict;
      public String title;

      /**
       * Empty mutable collections let decode add and putAll directly without null checks.
       */
      public Builder() {
         this.item_list = Internal.newMutableList();
         this.report_dict = Internal.newMutableMap();
      }

      public InnerAdListTextHeader build() {
         return new InnerAdListTextHeader(this.image_type, this.title, this.item_list, this.report_dict, super.buildUnknownFields());
      }

      public InnerAdListTextHeader.Builder image_type(ImageListType image_type) {
         this.image_type = image_type;
         return this;
      }

      /**
       * Checks the elements, then keeps the caller's list itself; build makes the immutable copy.
       */
      public InnerAdListTextHeader.Builder item_list(List<InnerAdItem> item_list) {
         Internal.checkElementsNotNull(item_list);
         this.item_list = item_list;
         return this;
      }

      public InnerAdListTextHeader.Builder report_dict(Map<String, String> report_dict) {
         Internal.checkElementsNotNull(report_dict);
         this.report_dict = report_dict;
         return this;
      }

      public InnerAdListTextHeader.Builder title(String title) {
         this.title = title;
         return this;
      }
   }
}
