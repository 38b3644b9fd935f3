package com.tencent.nijigen.fresco

/**
 * The image pipeline's switches that the start sets from the remote config (the HTTP DNS step sets
 * whether Fresco's requests may resolve through HTTP DNS).
 */
object FrescoHelper {
    @Volatile
    private var httpDnsEnabled = false

    fun setFrescoHttpDnsEnabled(enabled: Boolean) {
        httpDnsEnabled = enabled
    }

    fun isFrescoHttpDnsEnabled(): Boolean = httpDnsEnabled
}
