/*
 * Supplies a new BDHybridAuthor on every call, whether it is invoked as a function or through
 * createAuthor.
 */
package com.tencent.dorlevel.hybrid.author

import com.tencent.dorlevel.hybrid.impl.BDHybridAuthor

internal object AuthorFactory : () -> BDHybridAuthor {
    override fun invoke(): BDHybridAuthor = createAuthor()

    fun createAuthor(): BDHybridAuthor {
        return BDHybridAuthor()
    }
}
