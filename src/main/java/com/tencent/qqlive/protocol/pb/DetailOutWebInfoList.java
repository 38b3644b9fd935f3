/*
 * Holds a repeated list of OutWebSourceList messages and an optional toast string as an immutable
 * Wire protobuf message, keeping unknown fields from the wire. newBuilder copies the message into
 * a mutable Builder, and build makes immutable copies again. The nested adapter decodes bytes into
 * a Builder one field at a time and encodes the list and string back under tags 1 and 2. encode
 * and encodedSize must agree on which fields they include. redact applies the element adapter's
 * redaction to each list entry and also drops the unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class DetailOutWebInfoList extends com.squareup.wire.Message<DetailOutWebInfoList, DetailOutWebInfoList.Builder> {
   /**
    * Shared adapter handed to the Message superclass by every instance.
    */
   public static final ProtoAdapter<DetailOutWebInfoList> ADAPTER = new DetailOutWebInfoList.ProtoAdapter_DetailOutWebInfoList();
   public static final String DEFAULT_TOAST_INFO = "";
   private static final long serialVersionUID = 0L;
   /**
    * Repeated field: each element is written as its own tag-1 record, and the decoder appends them
    * in arrival order.
    */
   @WireField(
      tag = 1,
      label = WireField.Label.REPEATED,
      adapter = "com.tencent.qqlive.protocol.pb.OutWebSourceList#ADAPTER"
   )
   public final List<OutWebSourceList> source_list;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String toast_info;

   public DetailOutWebInfoList(List<OutWebSourceList> source_list, String toast_info) {
      this(source_list, toast_info, ByteString.EMPTY);
   }

   public DetailOutWebInfoList(List<OutWebSourceList> source_list, String toast_info, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Immutable copy, so later changes to the caller's list, such as a reused Builder's list, do
      // not reach this message.
      this.source_list = com.squareup.wire.internal.Internal.immutableCopyOf("source_list", source_list);
      this.toast_info = toast_info;
   }

   @Override
   public DetailOutWebInfoList.Builder newBuilder() {
      DetailOutWebInfoList.Builder builder = new DetailOutWebInfoList.Builder();
      // Mutable copy, so edits through the builder leave this message unchanged.
      builder.source_list = com.squareup.wire.internal.Internal.copyOf("source_list", this.source_list);
      builder.toast_info = this.toast_info;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         boolean equal;
         matches: {
            if(other instanceof DetailOutWebInfoList) {
               DetailOutWebInfoList list = (DetailOutWebInfoList)other;
               // The list is compared element by element in order; toast_info may be null on
               // either side, and Internal.equals treats two nulls as equal.
               if(this.unknownFields().equals(list.unknownFields()) && this.source_list.equals(list.source_list) && com.squareup.wire.internal.Internal.equals(this.toast_info, list.toast_info)) {
                  break matches;
               }
            }

            equal = false;
            return equal;
         }

         equal = result;
         return equal;
      } else {
         return result;
      }

   }

   @Override
   public int hashCode() {
      // Cached in the inherited field, with 0 meaning not computed yet. The value is
      // (unknownFieldsHash*37 + listHash)*37 + toastHash, where a null toast counts as 0.
      int result = this.hashCode;
      if(result == 0) {
         int partial = (this.unknownFields().hashCode() * 37 + this.source_list.hashCode()) * 37;
         int toastHash;
         if(this.toast_info != null) {
            toastHash = this.toast_info.hashCode();
         } else {
            toastHash = 0;
         }

         result = partial + toastHash;
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty list and a null toast are left out. replace then turns the leading ", " into the
      // class name, so nothing set gives "DetailOutWebInfoList{}".
      if(!this.source_list.isEmpty()) {
         builder.append(", source_list=").append(this.source_list);
      }

      if(this.toast_info != null) {
         builder.append(", toast_info=").append(this.toast_info);
      }

      return builder.replace(0, 2, "DetailOutWebInfoList{").append('}').toString();
   }

   private static final class ProtoAdapter_DetailOutWebInfoList extends ProtoAdapter<DetailOutWebInfoList> {
      ProtoAdapter_DetailOutWebInfoList() {
         super(FieldEncoding.LENGTH_DELIMITED, DetailOutWebInfoList.class);
      }

      @Override
      public DetailOutWebInfoList decode(ProtoReader reader) throws IOException {
         DetailOutWebInfoList.Builder builder = new DetailOutWebInfoList.Builder();
         // This token must be handed back to endMessage when nextTag returns -1.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Each tag-1 record decodes one nested message and appends it, so the order in the
               // list follows the order on the wire.
               builder.source_list.add(OutWebSourceList.ADAPTER.decode(reader));
               break;
            case 2:
               builder.toast_info(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Unrecognized tags are kept with their encoding so they survive a decode and
               // encode round trip.
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, DetailOutWebInfoList value) throws IOException {
         // The repeated adapter writes one tag-1 record per element; null toast_info is skipped.
         OutWebSourceList.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.source_list);
         if(value.toast_info != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast_info);
         }

         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(DetailOutWebInfoList value) {
         // Must mirror encode: list size, plus toast size when present, plus the raw unknown-field
         // byte count.
         int sourceListSize = OutWebSourceList.ADAPTER.asRepeated().encodedSizeWithTag(1, value.source_list);
         int toastSize;
         if(value.toast_info != null) {
            toastSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.toast_info);
         } else {
            toastSize = 0;
         }

         return toastSize + sourceListSize + value.unknownFields().size();
      }

      @Override
      public DetailOutWebInfoList redact(DetailOutWebInfoList value) {
         DetailOutWebInfoList.Builder builder = value.newBuilder();
         // Each list element is replaced by its own adapter's redacted form before the unknown
         // fields of this message are cleared.
         com.squareup.wire.internal.Internal.redactElements(builder.source_list, OutWebSourceList.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<DetailOutWebInfoList, DetailOutWebInfoList.Builder> {
      /**
       * Starts empty and mutable, so decode can append elements directly.
       */
      public List<OutWebSourceList> source_list = com.squareup.wire.internal.Internal.newMutableList();
      public String toast_info;

      @Override
      public DetailOutWebInfoList build() {
         // The constructor copies the list, so the builder stays independent of the built message.
         return new DetailOutWebInfoList(this.source_list, this.toast_info, super.buildUnknownFields());
      }

      public DetailOutWebInfoList.Builder source_list(List<OutWebSourceList> source_list) {
         // Rejects null elements. The list is then kept by reference until build copies it, so
         // changes to the caller's list show in this builder.
         com.squareup.wire.internal.Internal.checkElementsNotNull(source_list);
         this.source_list = source_list;
         return this;
      }

      public DetailOutWebInfoList.Builder toast_info(String toast_info) {
         this.toast_info = toast_info;
         return this;
      }
   }
}
