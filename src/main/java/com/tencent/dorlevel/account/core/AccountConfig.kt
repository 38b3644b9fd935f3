/*
 * Assembles an account configuration through a Kotlin DSL: build runs the given block on an inner
 * Builder, and Builder.build copies its values into a new AccountConfig, falling back to a
 * database-backed store and a default logger when those are null. Context, auth and security must
 * be set in the block, since reading an unset notNull delegate throws IllegalStateException.
 */
package com.tencent.dorlevel.account.core

import android.content.Context
import com.tencent.interfaces.ILog
import com.tencent.interfaces.thread.IThreadManager
import kotlin.properties.Delegates

class AccountConfig private constructor() {

    var accountLogin: AccountLogin? = null
    var threadManager: IThreadManager? = null
    var context: Context by Delegates.notNull()
    var accountAuth: AccountAuth by Delegates.notNull()
    var accountSecurity: AccountSecurity by Delegates.notNull()
    var accountStore: AccountStore by Delegates.notNull()
    var log: ILog by Delegates.notNull()

    companion object {
        fun build(init: Builder.() -> Unit) = Builder(init).build()
    }

    class Builder private constructor() {
        var context: Context by Delegates.notNull()
        var accountAuth: AccountAuth by Delegates.notNull()
        var accountSecurity: AccountSecurity by Delegates.notNull()
        var accountStore: AccountStore? = null
        var log: ILog? = null
        var threadManager: IThreadManager? = null
        /**
         * The outer builder only keeps this reference to the builder the block configured, so
         * build reads every value from it rather than from its own fields.
         */
        var builder: Builder by Delegates.notNull()

        constructor(init: Builder.() -> Unit) : this() {
            configure(init)
        }

        // Runs init on a fresh builder and keeps it for build()
        private fun configure(init: Builder.() -> Unit): Builder {
            builder = Builder().apply(init)
            return builder
        }

        fun build(): AccountConfig {
            return AccountConfig().apply {
                context = builder.context
                // The default store is obtained from the configured context.
                accountStore = builder.accountStore ?: AccountDBStore.getInstance(builder.context)
                accountAuth = builder.accountAuth
                accountSecurity = builder.accountSecurity
                log = builder.log ?: DefaultLogger
                threadManager = builder.threadManager
            }
        }

    }
}
