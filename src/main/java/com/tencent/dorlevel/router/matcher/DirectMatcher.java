package com.tencent.dorlevel.router.matcher;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\"\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016\u00a8\u0006\r", d2 = {"Lcom/tencent/dorlevel/router/matcher/DirectMatcher;", "Lcom/tencent/dorlevel/router/matcher/AbsMatcher;", "priority", "", "(I)V", "match", "", "context", "", "uri", "Landroid/net/Uri;", "route", "", "app_release"})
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
    return Intrinsics.areEqual((Object)uri.toString(), (Object)route);
  }
  
  public DirectMatcher(int priority)
  {
    super(priority);
  }
}
