/*
 * Shared row cap that AudioLoader and VideoLoader append to their sort clause.
 */
package com.tencent.dorlevel.medialoader.loaders

object LoaderConfig {

    val LIMIT_SIZE = 500
}
