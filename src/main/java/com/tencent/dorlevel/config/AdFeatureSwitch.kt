package com.tencent.dorlevel.config

import com.tencent.dorlevel.config.data.CommonConfig

/** The server's ad switches (common config, object "ad"). */
object AdFeatureSwitch {

    /** The GDT ads are off when the common config's "ad" object sets "gdt_disabled". */
    fun isGdtDisabled(): Boolean = CommonConfig.getBoolean("ad", "gdt_disabled")
}
