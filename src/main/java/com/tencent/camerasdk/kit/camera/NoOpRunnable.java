package com.tencent.camerasdk.kit.camera;

import kotlin.m;

@m(a = {1, 1, 15}, b = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "run"})
final class NoOpRunnable
  implements Runnable
{
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();
  
  public final void run() {}
}
