/*
 * Argument guards that return their input for inline use: checkNotEmpty throws
 * IllegalArgumentException for null or empty text, checkNotNull throws NullPointerException for
 * null.
 */
package com.tencent.mtt.log.util;

public final class Preconditions
{
  public static <T extends CharSequence> T checkNotEmpty(T string)
  {
    if ((string == null) || (string.length() == 0)) {
      throw new IllegalArgumentException();
    }

    return string;
  }

  public static <T> T checkNotNull(T o)
  {
    if (o == null) {
      throw new NullPointerException();
    }

    return o;
  }
}
