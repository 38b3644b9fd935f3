/*
 * Lists the two style values of a protobuf enum. getValue maps each constant to its wire number,
 * fromValue maps the number back, and ADAPTER reads and writes the numbers.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PowerGenerationProgressBlockStyleType implements WireEnum {
   POWER_GENERATION_PROGRESS_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
   POWER_GENERATION_PROGRESS_BLOCK_STYLE_TYPE_DETAIL(1);

   public static final ProtoAdapter<PowerGenerationProgressBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(PowerGenerationProgressBlockStyleType.class);
   private final int value;

   private PowerGenerationProgressBlockStyleType(int value) {
      this.value = value;
   }

   /**
    * Returns null rather than throwing for any number other than 0 or 1, so callers have to handle
    * a missing constant.
    */
   public static PowerGenerationProgressBlockStyleType fromValue(int value) {
      switch(value) {
      case 0:
         return POWER_GENERATION_PROGRESS_BLOCK_STYLE_TYPE_UNSPECIFIED;
      case 1:
         return POWER_GENERATION_PROGRESS_BLOCK_STYLE_TYPE_DETAIL;
      default:
         return null;
      }
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
