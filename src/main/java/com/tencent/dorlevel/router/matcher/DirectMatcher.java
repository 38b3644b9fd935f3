/*
 * Matches only when the URI's full string equals the route exactly; a null or empty route never
 * matches.
 */
package com.tencent.dorlevel.router.matcher;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class DirectMatcher
  extends AbsMatcher
{
  @Override
  public boolean match(Object context, Uri uri, String route)
  {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(uri, "uri");
    if (route == null || ((CharSequence)route).length() == 0) {
      return false;
    }
    // Case-sensitive comparison of the whole string from Uri.toString, including the scheme, query
    // and fragment.
    return Intrinsics.areEqual((Object)uri.toString(), (Object)route);
  }
  
  public DirectMatcher(int priority)
  {
    super(priority);
  }
}
