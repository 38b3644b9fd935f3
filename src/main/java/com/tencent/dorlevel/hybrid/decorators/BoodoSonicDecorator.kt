package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.sonic.SonicDecorator
import com.tencent.sonic.sdk.SonicSessionConfig

class BoodoSonicDecorator : SonicDecorator() {
    override fun createSonicSessionConfig(): SonicSessionConfig {
        // Each call starts from a fresh builder, and only the two settings below change its
        // defaults.
        val builder = SonicSessionConfig.Builder()
        
        builder.O000000o(1)
        
        val customRequestHeaders = HashMap<String, String>()
        customRequestHeaders["cache-offline"] = "store"
        builder.O000000o(customRequestHeaders)
        return builder.build()
    }
}
