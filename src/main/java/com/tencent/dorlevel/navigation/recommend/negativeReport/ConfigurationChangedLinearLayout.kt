package com.tencent.dorlevel.navigation.recommend.negativeReport

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout that tells its listener when the configuration (the orientation) changes, so the
 * negative-feedback dialog can lay itself out again.
 */
class ConfigurationChangedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnConfigurationChanged {
        fun onConfigurationChanged()
    }

    private var listener: OnConfigurationChanged? = null

    fun setOnConfigurationChanged(listener: OnConfigurationChanged?) {
        this.listener = listener
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        listener?.onConfigurationChanged()
    }
}
