/*
 * Base type for ads, holding only a public ad identifier string.
 */
package com.tencent.tads.data;

public abstract class AdBase
{
  public String adId;
}
