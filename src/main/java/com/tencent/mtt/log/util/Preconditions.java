package com.tencent.mtt.log.util;

/**
 * Both checks return their argument unchanged, so they can be used inline.
 */
public final class Preconditions
{
  public static CharSequence checkNotEmpty(CharSequence string)
  {
    if ((string == null) || (string.length() == 0)) {
      throw new IllegalArgumentException();
    }

    return string;
  }

  public static Object checkNotNull(Object o)
  {
    if (o == null) {
      throw new NullPointerException();
    }

    return o;
  }
}
