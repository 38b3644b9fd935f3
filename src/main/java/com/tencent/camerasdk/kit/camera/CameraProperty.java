package com.tencent.camerasdk.kit.camera;

import kotlin.e.b.n;
import kotlin.e.b.y;
import kotlin.m;
import kotlin.reflect.e_2;

@m(a = {1, 1, 15})
final class CameraProperty extends n
{
  CameraProperty(DemoCamera2 demoCamera)
  {
    super(demoCamera);
  }
  
  // Reads through the accessor, so it fails while camera is still unset.
  public Object get()
  {
    return DemoCamera2.access$getCamera$p((DemoCamera2)this.receiver);
  }
  
  public String getName()
  {
    return "camera";
  }
  
  public e_2 getOwner()
  {
    return y.a(DemoCamera2.class);
  }
  
  public String getSignature()
  {
    return "getCamera()Lcom/tencent/camerasdk/kit/camera/Camera2Module;";
  }
  
  // Writes the field directly; null is accepted here.
  public void set(Object value)
  {
    ((DemoCamera2)this.receiver).camera = ((Camera2Module)value);
  }
}
