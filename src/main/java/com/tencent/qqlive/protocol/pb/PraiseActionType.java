/*
 * Maps five praise action constants to wire numbers 0 to 4. ADAPTER writes them as varints, and
 * fromValue turns a number back into a constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PraiseActionType implements WireEnum {
   PRAISE_ACTION_TYPE_UNSPECIFIED(0),
   PRAISE_ACTION_TYPE_PRAISE(1),
   PRAISE_ACTION_TYPE_UN_PRAISE(2),
   PRAISE_ACTION_TYPE_DISLIKE(3),
   PRAISE_ACTION_TYPE_UN_DISLIKE(4);

   public static final ProtoAdapter<PraiseActionType> ADAPTER = ProtoAdapter.newEnumAdapter(PraiseActionType.class);
   private final int value;

   private PraiseActionType(int value) {
      this.value = value;
   }

   /**
    * Any number outside 0 to 4 gives null, so callers must handle a null result for a value this
    * enum does not list.
    */
   public static PraiseActionType fromValue(int value) {
      switch(value) {
      case 0:
         return PRAISE_ACTION_TYPE_UNSPECIFIED;
      case 1:
         return PRAISE_ACTION_TYPE_PRAISE;
      case 2:
         return PRAISE_ACTION_TYPE_UN_PRAISE;
      case 3:
         return PRAISE_ACTION_TYPE_DISLIKE;
      case 4:
         return PRAISE_ACTION_TYPE_UN_DISLIKE;
      default:
         return null;
      }
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
