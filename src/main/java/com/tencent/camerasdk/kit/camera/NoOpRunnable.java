/*
 * Shared do-nothing task that DemoCamera2 posts on each frame.
 */
package com.tencent.camerasdk.kit.camera;


final class NoOpRunnable
  implements Runnable
{
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();
  
  public final void run() {}
}
