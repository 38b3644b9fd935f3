package com.tencent.qqlive.module.jsapi.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a public BaseJsApi method that JavaScript may call as a.<name> in the injected bridge (see JsCallJava). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsApiMethod {
}
