package com.tencent.caster.thread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that starts threads itself, so that it is kept as it is.
 */
@Target(ElementType.METHOD)
public @interface KeepThread {

}
