/*
 * Adapts BDHybridAuthor.handleAccountState into a two-argument function value. It passes the
 * author and the account state straight through.
 */
package com.tencent.dorlevel.hybrid.author

import com.tencent.dorlevel.hybrid.impl.BDHybridAuthor
import com.tencent.dorlevel.event.GlobalEventManager

internal object BDHybridAuthorAccountStateHandler : (BDHybridAuthor, GlobalEventManager.AccountState) -> Unit {
    override fun invoke(author: BDHybridAuthor, state: GlobalEventManager.AccountState) = BDHybridAuthor.handleAccountState(author, state)
}
