package com.tencent.caster.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 对于使用了StringBuilder的方法，一定要加上此标记；
 */
@Target(ElementType.METHOD)
public @interface KeepStringBuilder {

}
