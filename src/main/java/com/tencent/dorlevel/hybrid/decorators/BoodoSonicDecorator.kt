/*
 * Builds the Sonic session configuration that the hybrid fragment's Sonic decorator uses.
 */
package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.sonic.SonicDecorator
import com.tencent.sonic.sdk.SonicSessionConfig

class BoodoSonicDecorator : SonicDecorator() {
    override fun createSessionConfig(): SonicSessionConfig {
        val builder = SonicSessionConfig.Builder()
        
        builder.setSessionMode(1)
        
        val customRequestHeaders = HashMap<String, String>()
        // The map is set as custom response headers, so responses carry cache-offline set to
        // store.
        customRequestHeaders["cache-offline"] = "store"
        builder.setCustomResponseHeaders(customRequestHeaders)
        return builder.build()
    }
}
