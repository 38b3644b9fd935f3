package com.tencent.dorlevel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.dorlevel.page.IAndroidPagePlugin

/**
 * An activity that carries page plugins: each added plugin is created with the activity, shown on
 * resume and hidden on pause, in the order added.
 */
abstract class BasePluggableActivity : AppCompatActivity() {

    private val pagePlugins = ArrayList<IAndroidPagePlugin>()

    /** Plugins added before super.onCreate are created with the activity; later ones at once. */
    fun addPagePlugin(plugin: IAndroidPagePlugin) {
        pagePlugins.add(plugin)
        if (created) {
            plugin.onCreate(null)
        }
    }

    fun removePagePlugin(plugin: IAndroidPagePlugin) {
        pagePlugins.remove(plugin)
    }

    private var created = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        pagePlugins.toList().forEach { it.onCreate(savedInstanceState) }
    }

    override fun onResume() {
        super.onResume()
        pagePlugins.toList().forEach { it.onPageShow() }
    }

    override fun onPause() {
        super.onPause()
        pagePlugins.toList().forEach { it.onPageHide() }
    }
}
