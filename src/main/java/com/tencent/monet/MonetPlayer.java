/*
 * Marker type that merges the processor contract under a player name.
 */
package com.tencent.monet;

public interface MonetPlayer
  extends MonetProcessor
{
}
