/*
 * Checks whether the app may draw overlays, and opens a settings screen where the user can grant
 * that permission. hasOverlaysPermission picks its check by SDK level: Settings.canDrawOverlays
 * from P up, a reflective AppOpsManager.checkOp call from KITKAT up, and a plain true below that.
 * openPermissionActivity tries a chain of launchers, starting with the standard settings action
 * and moving on to vendor-specific intents, and stops at the first one that starts an activity.
 * Each launcher first asks isIntentAvailable whether any activity resolves its action, so a
 * missing screen falls through to the next launcher rather than throwing.
 */
package com.tencent.dorlevel.widget.audiofloatball

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil

object OverlaysPermissionUtils {
    private const val TAG = "OverlaysPermission.OverlaysPermissionUtils"

    /**
     * Calls AppOpsManager.checkOp through reflection with this app's uid and package name. mode
     * starts at a value other than MODE_ALLOWED, so a missing method, a thrown exception or a
     * non-Int result all make the method return false.
     */
    private fun isOpAllowed(op: Int): Boolean {
        val app = BaseApplicationLike.getBaseApplication().application
        val manager = ContextUtil.getSystemService<Any>(Context.APP_OPS_SERVICE)
        var mode = 2
        try {
            // The method is looked up by name with primitive int parameters, so the signature must
            // match checkOp(int, int, String) exactly; otherwise getMethod throws, and the catch
            // below handles it.
            val method = Class.forName("android.app.AppOpsManager").getMethod("checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            val result = method.invoke(manager, op, app.applicationInfo.uid, app.packageName)
            if (result is Int) {
                mode = result
                // Before Android M the default mode counts as allowed
                if (AppOpsManager.MODE_DEFAULT == mode && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mode = AppOpsManager.MODE_ALLOWED
                }
            }
        } catch (e: Exception) {
            // The failure is only logged, and mode keeps its initial value, so the result is
            // false.
            LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().append("checkOp error. ").append(e.message).also {
                StringOptimizer.recycleStringBuilder(it)
            }.toString())
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Only asks Settings from P up and returns false on older levels, which is why
     * hasOverlaysPermission never calls it below P.
     */
    private fun checkOverlaysPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val app = BaseApplicationLike.getBaseApplication().application
            Settings.canDrawOverlays(app)
        } else {
            false
        }
    }

    /**
     * Example: on an O device the first branch is skipped and the app-op check decides; on an SDK
     * below KITKAT nothing is checked and the result is always true.
     */
    fun hasOverlaysPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            checkOverlaysPermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isOpAllowed(24)
        } else {
            true
        }
    }

    /**
     * The first launcher that returns true wins, so the order sets priority, with the two variants
     * of the last vendor check tried in turn. It returns false and logs only when all six fail. A
     * true result means a screen was opened, not that the user granted the permission.
     */
    fun openPermissionActivity(activity: Activity): Boolean {
        val packageName = activity.packageName
        return if (openWithAndroidAction(packageName, activity)) {
            true
        } else if (openWithMiuiAction(packageName, activity)) {
            true
        } else if (openWithMeizuAction(packageName, activity)) {
            true
        } else if (openWithVivoAction(packageName, activity)) {
            true
        } else if (openWithHuaweiActionOne(activity)) {
            true
        } else if (openWithHuaweiActionTwo(activity)) {
            true
        } else {
            LogUtil.error(TAG, "open permission activity failed.")
            false
        }
    }

    private fun openWithAndroidAction(packageName: String, activity: Activity): Boolean {
        val action = "android.settings.action.MANAGE_OVERLAY_PERMISSION"
        return if (isIntentAvailable(action)) {
            // Builds a package URI so that the screen opens for this app; for example, package
            // name a.b becomes package:a.b.
            val uri = Uri.parse(StringOptimizer.obtainStringBuilder().append("package:").append(packageName).also {
                StringOptimizer.recycleStringBuilder(it)
            }.toString())
            val intent = Intent(action, uri)
            try {
                // startActivity can still throw after isIntentAvailable succeeds; the catch turns
                // that into false so the next launcher is tried.
                activity.startActivity(intent)
                LogUtil.debug(TAG, "open permission activity with action of android success.")
                true
            } catch (e: Exception) {
                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().append("pen permission activity with action of android error. ").append(e.message).also {
                    StringOptimizer.recycleStringBuilder(it)
                }.toString())
                false
            }
        } else {
            false
        }
    }

    private fun openWithMiuiAction(packageName: String, activity: Activity): Boolean {
        val action = "miui.intent.action.APP_PERM_EDITOR"
        return if (isIntentAvailable(action)) {
            val intent = Intent(action)
            // The component is pinned here, while availability was checked only for the bare
            // action; if that component is absent, the failure surfaces as a caught exception.
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
            intent.putExtra("extra_pkgname", packageName)
            try {
                activity.startActivity(intent)
                LogUtil.debug(TAG, "open permission activity with action of miui success.")
                true
            } catch (e: Exception) {
                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().append("open permission activity with action of miui error. ").append(e.message).also {
                    StringOptimizer.recycleStringBuilder(it)
                }.toString())
                false
            }
        } else {
            false
        }
    }

    private fun openWithMeizuAction(packageName: String, activity: Activity): Boolean {
        val action = "com.meizu.safe.security.SHOW_APPSEC"
        return if (isIntentAvailable(action)) {
            val intent = Intent(action)
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
            intent.putExtra("packageName", packageName)
            try {
                activity.startActivity(intent)
                LogUtil.debug(TAG, "open permission activity with action of meizu success.")
                true
            } catch (e: Exception) {
                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().append("pen permission activity with action of meizu error. ").append(e.message).also {
                    StringOptimizer.recycleStringBuilder(it)
                }.toString())
                false
            }
        } else {
            false
        }
    }

    private fun openWithVivoAction(packageName: String, activity: Activity): Boolean {
        // Unlike the other launchers, this one also requires the device brand to match, compared
        // ignoring case, before it checks the action at all.
        return if ("vivo".equals(Build.BRAND, true)) {
            val action = "permission.intent.action.softPermissionDetail"
            if (isIntentAvailable(action)) {
                val intent = Intent(action)
                try {
                    intent.putExtra("packagename", packageName)
                    activity.startActivity(intent)
                    LogUtil.debug(TAG, "open permission activity with action of vivo success.")
                    true
                } catch (e: Exception) {
                    LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().append("pen permission activity with action of vivo error. ").append(e.message).also {
                        StringOptimizer.recycleStringBuilder(it)
                    }.toString())
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun openWithHuaweiActionOne(activity: Activity): Boolean {
        val action = "huawei.intent.action.NOTIFICATIONMANAGER"
        // Skipped on the single model matched by isH60L01. Availability is checked for the action,
        // but the intent built below carries no action and targets a fixed component.
        return if (isIntentAvailable(action) && !isH60L01()) {
            val intent = Intent()
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity")
            try {
                activity.startActivity(intent)
                LogUtil.debug(TAG, "open permission activity with first action of huawei success.")
                true
            } catch (e: Exception) {
                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().append("pen permission activity with first action of huawei error. ").append(e.message).also {
                    StringOptimizer.recycleStringBuilder(it)
                }.toString())
                false
            }
        } else {
            false
        }
    }

    /**
     * Second attempt for the same action, reached only when the first variant returned false. It
     * sends the bare action with no component and lets the system resolve it.
     */
    private fun openWithHuaweiActionTwo(activity: Activity): Boolean {
        val action = "huawei.intent.action.NOTIFICATIONMANAGER"
        return if (isIntentAvailable(action) && !isH60L01()) {
            val intent = Intent(action)
            try {
                activity.startActivity(intent)
                LogUtil.debug(TAG, "open permission activity with second action of huawei success.")
                true
            } catch (e: Exception) {
                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().append("pen permission activity with second action of huawei error. ").append(e.message).also {
                    StringOptimizer.recycleStringBuilder(it)
                }.toString())
                false
            }
        } else {
            false
        }
    }

    /**
     * True when at least one activity that accepts CATEGORY_DEFAULT matches the action; only the
     * action is queried, not components, extras or data.
     */
    private fun isIntentAvailable(action: String): Boolean {
        val application = BaseApplicationLike.getBaseApplication().application
        val packageManager = application.packageManager
        val intent = Intent(action)
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }

    /**
     * Exact, case-sensitive comparison against Build.MODEL.
     */
    private fun isH60L01() = Build.MODEL == "H60-L01"
}
