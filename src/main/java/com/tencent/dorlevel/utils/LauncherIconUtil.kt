/*
 * Switches the app's launcher icon by enabling exactly one launcher component, either an alias or
 * the default activity, and disabling the rest through PackageManager. needChangeIcon picks the
 * first alias whose time window contains the current time, unless the device model is blacklisted,
 * and falls back to the default activity otherwise. The name-based changeIcon does the actual
 * toggling and skips work when the target is already enabled, judged by isComponentEnabled.
 * aliasComponentName and pairData are paired by index.
 */
package com.tencent.dorlevel.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import java.text.SimpleDateFormat
import java.util.Date

object LauncherIconUtil {

    const val TAG = "LauncherIconUtil"

    /**
     * Fallback component, enabled whenever no alias window applies, so the app always keeps a
     * launcher entry.
     */
    private const val DEFAULT_LAUNCHER_ICON = "com.tencent.dorlevel.navigation.NavigationActivity"

    /**
     * Matched exactly against DeviceUtil.getSystemModel(); on these models aliases are never
     * chosen and the default icon is used.
     */
    private val blackList: List<String> by lazy {
        listOf("vivo X7Plus", "vivo X7")
    }

    private val aliasComponentName: List<String> by lazy {
        listOf("com.tencent.dorlevel.StartUpAliasActivity1",
                "com.tencent.dorlevel.StartUpAliasActivity2",
                "com.tencent.dorlevel.StartUpAliasActivity3")
    }

    /**
     * 每个别名组件对应的时间区间，下标与 aliasComponentName 一一对应
     */
    private val pairData: List<Pair<String, String>> by lazy {
        // Start equals end here, so no instant is both after start and before end, and every slot
        // falls through to the default icon.
        val defaultPairDate = Pair("1970-1-1 00:00:00", "1970-1-1 00:00:00")
        listOf(defaultPairDate, defaultPairDate, defaultPairDate)
    }

    fun needChangeIcon() {
        val context: Context = BaseApplicationLike.gApplicationLike.application
        val componentNameList = aliasComponentName
        val datePair = pairData
        val today = Date()

        // changeIcon reads pairData by the alias index, so mismatched sizes would index out of
        // range; in that case nothing is changed.
        if (componentNameList.size == datePair.size) {
            changeIcon(context, today, componentNameList, datePair)
        }
    }

    // 启用第一个时间区间包含当前时间的组件，都不满足时恢复默认图标
    private fun changeIcon(context: Context, today: Date, componentNameList: List<String>, pairData: List<Pair<String, String>>) {
        // Single-digit months and days such as "1970-1-1" still parse with this pattern; times are
        // read in the device's default time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var isIconChangeSuccess = false
        componentNameList.indices.forEach { loop ->
            try {
                val startTime = formatter.parse(pairData[loop].first)
                val endTime = formatter.parse(pairData[loop].second)
                val componentName = componentNameList[loop]
                // Both bounds are exclusive, and the return makes the earliest matching index win
                // over later ones.
                if (today.after(startTime) && today.before(endTime) && !isBlackList()) {
                    isIconChangeSuccess = true
                    changeIcon(context, componentName)
                    val builder = StringOptimizer.obtainStringBuilder().append("change icon now componentName:").append(componentName)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                    return
                }
            } catch (e: Exception) {
                // A bad date string enables the default icon, and the loop still goes on to check
                // the remaining entries.
                LogUtil.error(TAG, "format date problem")
                setDefaultLauncherIcon(context)
            }
        }
        // 保障不会让用户没图标
        if (!isIconChangeSuccess) {
            setDefaultLauncherIcon(context)
        }
    }

    // 保障不会让用户没图标
    private fun setDefaultLauncherIcon(context: Context) {
        changeIcon(context, DEFAULT_LAUNCHER_ICON)
        LogUtil.debug("DeviceUtil", "set default icon now :$DEFAULT_LAUNCHER_ICON")
    }

    /**
     * Default first, then the aliases; these are all the components that switching touches.
     */
    private fun getAllLaunchIconComponent(): List<String> {
        val list = mutableListOf<String>()
        list.add(DEFAULT_LAUNCHER_ICON)
        list.addAll(aliasComponentName)
        return list
    }

    private fun changeIcon(context: Context, componentName: String) {
        // Returning early for an already enabled target keeps repeated calls from disabling and
        // re-enabling components.
        if (isComponentEnabled(context, componentName)) {
            val builder = StringOptimizer.obtainStringBuilder().append("the current component is enable. componentName: ").append(componentName)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
        } else {
            val pm = context.packageManager
            // 获取到所有的componentName
            val allLaunchIconComponent = getAllLaunchIconComponent()
            // 需要换的 icon
            val filters = allLaunchIconComponent.filter {
                it != componentName
            }
            // DONT_KILL_APP keeps the running process alive while the other launcher components
            // are turned off.
            filters.forEach {
                val component = ComponentName(context, it)
                pm.setComponentEnabledSetting(component,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP)
            }

            // just to make sure it is true
            val newComponentName = ComponentName(context, componentName)
            // Enabled only after the others are off, without DONT_KILL_APP, so the platform may
            // restart the app.
            pm.setComponentEnabledSetting(newComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    0)
        }
    }

    @SuppressLint("SwitchIntDef")
    fun isComponentEnabled(context: Context, clsName: String): Boolean {
        // COMPONENT_ENABLED_STATE_DEFAULT, meaning no runtime override, falls to the else branch
        // and is answered from the manifest.
        val componentEnabledSetting = context.packageManager.getComponentEnabledSetting(
                ComponentName(context, clsName)
        )

        return when (componentEnabledSetting) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> false
            else -> isComponentInfoEnabled(context, clsName)
        }
    }

    /**
     * Collects activities, services and providers from the package info, which may be null, and
     * returns the enabled flag of the first one whose name equals clsName. It returns false when
     * none matches or the package is not found.
     */
    private fun isComponentInfoEnabled(context: Context, clsName: String): Boolean {
        try {
            val pag = PackageUtil.getPackageInfo(context)
            val componentInfos = mutableListOf<ComponentInfo>()
            pag?.activities?.let {
                componentInfos.addAll(it)
            }
            pag?.services?.let {
                componentInfos.addAll(it)
            }
            pag?.providers?.let {
                componentInfos.addAll(it)
            }
            componentInfos
                    .filter {
                        it.name == clsName
                    }
                    .forEach {
                        return it.isEnabled
                    }
        } catch (e: PackageManager.NameNotFoundException) {

        }

        return false
    }

    /**
     * Logs the model before checking it, so the log shows which model was tested.
     */
    private fun isBlackList(): Boolean {
        val builder = StringOptimizer.obtainStringBuilder().append("model: ").append(DeviceUtil.getSystemModel())
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        return blackList.contains(DeviceUtil.getSystemModel())
    }

    /**
     * Enables the first alias that is not currently enabled and stops; if all are enabled, nothing
     * changes.
     */
    fun debugComponentChange() {
        val application: Application = BaseApplicationLike.gApplicationLike.application
        aliasComponentName.forEach {
            if (!isComponentEnabled(application, it)) {
                changeIcon(application, it)
                return
            }
        }
    }
}
