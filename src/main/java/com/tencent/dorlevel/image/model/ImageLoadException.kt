/*
 * Defines a runtime exception that carries a numeric error code; its overridden message returns
 * the text passed by the caller, which may be null.
 */
package com.tencent.dorlevel.image.model

import com.tencent.caster.lib.StringOptimizer

class ImageLoadException(val errCode: Int, override val message: String? = null) :
        RuntimeException(StringOptimizer.obtainStringBuilder().append("image load error(").append(errCode).append(')')
                .let { StringOptimizer.recycleStringBuilder(it); it.toString() })
