/*
 * Holds the showTab and footer values from Phegda experiment config "376". They are read when the
 * object is first accessed and read again on each Phegda data change, and fall back to 0 when the
 * config is missing.
 */
package com.tencent.dorlevel.phegda

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

object DetailPageIndependentManager {
    var showTab = 0
        private set
    var footer = 0
        private set

    /**
     * Registering after the first read means each later change overwrites both values together.
     */
    init {
        initData()
        PhegdaManager.addChangedListener(object : PhegdaDataChangeListener {
            override fun onPhegdaDataChanged() {
                initData()
            }
        })
    }

    private fun initData() {
        val expConfig = PhegdaManager.getExpConfig("376")
        showTab = expConfig?.optInt("showTab") ?: 0
        footer = expConfig?.optInt("footer") ?: 0
        val builder = StringOptimizer.obtainStringBuilder()
                .append("showTab is ")
                .append(showTab)
                .append(" footer is ")
                .append(footer)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("DetailPageIndependentManager", builder.toString())
    }
}
