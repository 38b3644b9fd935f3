/*
 * Exposes DemoCamera2's camera field as a Kotlin mutable property reference bound to one
 * DemoCamera2 instance: get reads through the accessor that throws while the field is null, and
 * set writes the field directly with no check.
 */
package com.tencent.camerasdk.kit.camera;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CameraProperty extends MutablePropertyReference0
{
  CameraProperty(DemoCamera2 demoCamera)
  {
    super(demoCamera);
  }
  
  public Object get()
  {
    return DemoCamera2.access$getCamera$p((DemoCamera2)this.receiver);
  }
  
  public String getName()
  {
    return "camera";
  }
  
  public KDeclarationContainer getOwner()
  {
    return Reflection.getOrCreateKotlinClass(DemoCamera2.class);
  }
  
  public String getSignature()
  {
    return "getCamera()Lcom/tencent/camerasdk/kit/camera/Camera2Module;";
  }
  
  /**
   * Setting null is accepted here, but a later get then throws the uninitialized-property error.
   */
  public void set(Object value)
  {
    ((DemoCamera2)this.receiver).camera = ((Camera2Module)value);
  }
}
