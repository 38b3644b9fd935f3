/*
 * Shows a plain-text dump of device facts followed by the common config JSON on one TextView.
 * onViewCreated reads build fields, notch presence and height, the high-end-device flag and memory
 * figures, formats each as a "label: value" line ending in a newline, and concatenates them. A
 * separator line and the pretty-printed config JSON follow. The text is built once when the view
 * is created and is not refreshed while the screen stays open.
 */
package com.tencent.dorlevel.debug.doraemon.sysinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.NotchUtils

class ConfigViewFragment : DebugBaseFragment() {

    /**
     * This layout must contain the TextView with id text that onViewCreated fills.
     */
    override fun onRequestLayout(): Int {
        return R.layout.layout_debug_config_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = findViewById<TextView>(R.id.text)

        // configJson may return null; then str is null and Kotlin string concatenation puts the
        // word "null" after the separator.
        val jsonObject = CommonConfig.instance.configJson()
        // The argument 4 is the indent width used when pretty-printing the JSON.
        val str = jsonObject?.toString(4)

        // Notch height is measured against the application context, while hasNotch below is asked
        // with the fragment's context.
        val notchHeight = NotchUtils.getNotchHeight(BaseApplicationLike.gApplicationLike.application)

        // Each piece is one labelled line, e.g. SDK_INT 33 yields "Build.VERSION.SDK_INT:33\n";
        // labels are kept exactly as written, including their spacing and spelling.
        val content =
                StringOptimizer.obtainStringBuilder().append("android.os.Build.MODEL:")
                        .append(android.os.Build.MODEL)
                        .append('\n')
                        .apply {
                            StringOptimizer.recycleStringBuilder(this)
                        }.toString() +
                        StringOptimizer.obtainStringBuilder().append("Build.MANUFACTURER:")
                                .append(android.os.Build.MANUFACTURER)
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("Build.BRAND:")
                                .append(android.os.Build.BRAND)
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("Build.VERSION.SDK_INT:")
                                .append(android.os.Build.VERSION.SDK_INT)
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("Build.VERSION.RELEASE:")
                                .append(android.os.Build.VERSION.RELEASE)
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("hasNotch: ")
                                .append(NotchUtils.hasNotch(context))
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("Notch Height: ")
                                .append(notchHeight)
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("isHighEndDevice: ")
                                .append(AppStateUtils.NetworkState.isHighEndDevice())
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("maxMemory: ")
                                .append(ConvertUtil.byteSize2String(Runtime.getRuntime().maxMemory()))
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("systemRam: ")
                                .append(ConvertUtil.byteSize2String(AppStateUtils.NetworkState.systemRam()))
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        StringOptimizer.obtainStringBuilder().append("systemAviliableRamMem: ")
                                .append(ConvertUtil.byteSize2String(AppStateUtils.NetworkState.availableRam()))
                                .append('\n')
                                .apply {
                                    StringOptimizer.recycleStringBuilder(this)
                                }.toString() +
                        "============================\n" +
                        str

        // The whole dump is set in one assignment, so the text view gets no partial updates.
        text.text = content
    }
}
