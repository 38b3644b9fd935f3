/*
 * Gates runtime permission requests behind a reminder dialog and a per-permission denial record,
 * and opens a system or maker-specific settings screen where the user can grant permissions by
 * hand. requestPermissions first checks current grants. requestOrShowDialog then keeps only the
 * permissions that are forced or whose last recorded denial is older than two days, builds one
 * message from the reminder strings and shows a dialog that cannot be dismissed. The dialog's
 * confirm listener clears canRequestPermissions and asks EasyPermissions for the kept permissions.
 * Denial times live in a shared preferences file keyed by permission name and are written through
 * saveDinedPermissionTime.
 */
package com.tencent.dorlevel.utils

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.DialogHelper
import com.tencent.dorlevel.R
import pub.devrel.easypermissions.EasyPermissions
import java.util.HashMap

object PermissionUtil2 {

    /**
     * Read once, when the object is first used, so the application context from AppHolder must be
     * ready before any member of PermissionUtil2 is touched.
     */
    private val remindTitle = AppHolder.AppContextHolder.get().resources.getString(R.string.remind_title)
    private val remindContentTop = AppHolder.AppContextHolder.get().resources.getString(R.string.remind_content_top)
    /**
     * Maps a permission name to its reminder line. The init block fills it and must stay below
     * this declaration, because Kotlin runs property initializers and init blocks in text order.
     */
    private val remindContents = HashMap<String, String>()
    /**
     * Each key is a permission name. The value is a denial time in milliseconds, -1 for a
     * permanent denial, or 0 when nothing was stored.
     */
    private val permissionsSp = AppHolder.AppContextHolder.get().getSharedPreferences("permission", Context.MODE_PRIVATE)
    /**
     * Checked first by requestPermissions. ConfirmClickListener sets it to false, and from then on
     * requestPermissions returns false until other code sets it back to true.
     */
    var canRequestPermissions = true

    private fun getDeniedPermissionTime(permission: String): Long {
        return permissionsSp.getLong(permission, 0L)
    }

    /**
     * Writes with apply, so the value reaches disk asynchronously while later reads in this
     * process already see it.
     */
    fun saveDinedPermissionTime(permission: String, time: Long) {
        permissionsSp.edit().putLong(permission, time).apply()

    }

    // -1 marks a permission denied forever; otherwise ask again once two days have passed.
    private fun needRequestPermission(permission: String): Boolean {
        val deniedStamp = getDeniedPermissionTime(permission)
        return if (deniedStamp == -1L) {
            Logger2.d("PermissionUtil", "$permission is deniedForever")
            false
        } else {
            (System.currentTimeMillis() - deniedStamp > 2 * 24 * 3600 * 1000L).apply {
                Logger2.d("LOG_TAG", "$permission needRequest is $this")
            }
        }
    }

    init {
        AppHolder.AppContextHolder.get().resources.let {
            remindContents[Manifest.permission.READ_PHONE_STATE] = it.getString(R.string.remind_phone)
            remindContents[Manifest.permission.READ_EXTERNAL_STORAGE] = it.getString(R.string.remind_sd)
            remindContents[Manifest.permission.WRITE_EXTERNAL_STORAGE] = it.getString(R.string.remind_sd)
            remindContents[Manifest.permission.RECORD_AUDIO] = it.getString(R.string.remind_audio)
            remindContents[Manifest.permission.CAMERA] = it.getString(R.string.remind_camera)
        }
    }

    /**
     * Starts with the top text and adds one line per permission, separated by newlines; the length
     * check skips the newline before the first line. For READ_EXTERNAL_STORAGE,
     * WRITE_EXTERNAL_STORAGE and CAMERA, the result is the top text, the storage line, a newline
     * and the camera line. A permission with no mapped string shows its raw name.
     */
    private fun getRemindContent(permissions: List<String>): String {
        val remindMessage = StringBuilder()
        remindMessage.append(remindContentTop)
        // Read and write storage share a single line.
        var manageWriteSdcard = false
        permissions.forEachIndexed { index, permission ->
            if (permission == Manifest.permission.READ_EXTERNAL_STORAGE || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                if (manageWriteSdcard) {
                    // Works as continue, so a second storage permission adds nothing.
                    return@forEachIndexed
                }
                manageWriteSdcard = true
            }
            if (remindMessage.length > remindContentTop.length) {
                remindMessage.append("\n")
            }
            remindMessage.append(remindContents[permission] ?: permission)
        }
        return remindMessage.toString()
    }

    /**
     * A granted RECORD_AUDIO is not taken as proof. This opens the microphone at 44100 Hz, stereo,
     * 16-bit PCM and reports true only if recording really starts.
     */
    private fun checkRecordPermission(): Boolean {
        var audioRecord: AudioRecord? = null
        var canCheck: Boolean
        var checkOK = false
        try {
            val frequency = 44100
            val channelConfiguration = AudioFormat.CHANNEL_IN_STEREO
            val audioEncoding = AudioFormat.ENCODING_PCM_16BIT
            val bufferSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncoding)
            // An invalid size from getMinBufferSize makes the constructor throw
            // IllegalArgumentException. startRecording on a recorder that failed to initialize
            // throws IllegalStateException. Both lead to false.
            audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration, audioEncoding, bufferSize)
            canCheck = true
            audioRecord.startRecording()
        } catch (e: IllegalStateException) {
            canCheck = false
        } catch (e: IllegalArgumentException) {
            canCheck = false
        }

        if (canCheck) {
            checkOK = audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING
        }

        // Stop and release run in every case and swallow any error, so a partly set-up recorder is
        // still freed and the microphone is not left held.
        try {
            audioRecord?.stop()
        } catch (ignore: Throwable) {
        }
        try {
            audioRecord?.release()
        } catch (ignore: Throwable) {
        }

        return checkOK
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun checkWritePermission(context: Context): Boolean {
        // Below API 23 there is no separate write-settings grant, so the answer is always true.
        return if (Build.VERSION.SDK_INT >= 23) {
            Settings.System.canWrite(context)
        } else true
    }

    /**
     * Returns false for a null context. WRITE_SETTINGS replaces the normal runtime check with
     * checkWritePermission alone. RECORD_AUDIO needs both the runtime grant and a live recording
     * test, and the test runs only when the grant is present.
     */
    fun checkPermission(context: Context?, permission: String): Boolean {
        var hasPermission = false
        if (context != null) {
            hasPermission = ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED
            when (permission) {
                Manifest.permission.WRITE_SETTINGS -> hasPermission = checkWritePermission(context)
                Manifest.permission.RECORD_AUDIO -> hasPermission = hasPermission && checkRecordPermission()
            }
        }
        return hasPermission
    }

    @SuppressLint("InlinedApi")
    fun hideNavigationBar(window: Window?) {
        // Both steps are skipped when the window or its decor view is null.
        window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // The listener puts the flag back each time the system clears it, for example after the
        // user touches the screen.
        window?.decorView?.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(window))
    }

    fun isNotificationOpen(context: Context): Boolean {
        val notificationCompat = NotificationManagerCompat.from(context)
        return notificationCompat.areNotificationsEnabled()
    }

    /**
     * Picks a settings screen by an exact, case-sensitive match on Build.MANUFACTURER; any other
     * value opens the app details screen. Any Exception or Throwable thrown on the way falls back
     * to gotoFinalPermissionSetting.
     */
    fun gotoPermissionSetting(activity: Activity, packageName: String) {
        try {
            val Mf = Build.MANUFACTURER
            if ("Huawei" == Mf) {
                gotoHuaweiSetting(activity, packageName)
            } else if ("Xiaomi" == Mf) {
                gotoXiaomiSetting(activity, packageName)
            } else if ("LG" == Mf) {
                gotoLGSetting(activity, packageName)
            } else if ("Letv" == Mf) {
                gotoLetvSetting(activity, packageName)
            } else if ("OPPO" == Mf) {
                gotoOPPOSetting(activity, packageName)
            } else if ("Sony" == Mf) {
                gotoSonySetting(activity, packageName)
            } else if ("Meizu" == Mf) {
                gotoMeizuSetting(activity, packageName)
            } else {
                gotoAppSetting(activity)
                Log.e("goToSetting", "目前暂不支持此系统")
            }
        } catch (e: Exception) {
            Log.e("goToSetting", e.message)
            gotoFinalPermissionSetting(activity)
        } catch (t: Throwable) {
            Log.e("goToSetting", t.message)
            gotoFinalPermissionSetting(activity)
        }

    }

    /**
     * Starts all three intents in turn. If either of the first two fails, the error is only
     * logged; only a failure of the third falls back to the app details screen.
     */
    private fun gotoHuaweiSetting(activity: Activity, packageName: String) {
        val intent1 = Intent()
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent1.putExtra("packageName", packageName)
        intent1.component = ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity")
        try {
            activity.startActivity(intent1)
        } catch (e: Exception) {
            Logger2.e("goToSetting", "gotoHuaweiSetting, open permission activity intentFirst error. ${e.message}")
        }

        val intent2 = Intent()
        intent2.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity")
        try {
            activity.startActivity(intent2)
        } catch (e: Exception) {
            Logger2.e("goToSetting", "gotoHuaweiSetting, open permission activity intentSecond error. ${e.message}")
        }

        val intent3 = Intent("huawei.intent.action.NOTIFICATIONMANAGER")
        try {
            activity.startActivity(intent3)
        } catch (e: Exception) {
            Logger2.e("goToSetting", "gotoHuaweiSetting, open permission activity intentThird error. ${e.message}")
            gotoFinalPermissionSetting(activity)
        }
    }

    /**
     * 跳转魅族权限管理系统
     */
    private fun gotoMeizuSetting(activity: Activity, packageName: String) {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", packageName)
        // Throws if no activity handles the action; gotoPermissionSetting catches that and opens
        // the fallback screen.
        activity.startActivity(intent)
    }

    /**
     * 跳转小米权限管理系统
     */
    private fun gotoXiaomiSetting(activity: Activity, packageName: String) {
        // Three launches are tried one after another, each with the package as extra_pkgname. Only
        // a failure of the last one opens the fallback screen.
        val intentV8 = Intent("miui.intent.action.APP_PERM_EDITOR")
        intentV8.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
        intentV8.putExtra("extra_pkgname", packageName)
        try {
            activity.startActivity(intentV8)
        } catch (e: Exception) {
            Logger2.e("goToSetting", "gotoXiaomiSetting, open permission activity intentV8 error. ${e.message}")
        }

        val intentV5 = Intent("miui.intent.action.APP_PERM_EDITOR")
        intentV5.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
        intentV5.putExtra("extra_pkgname", packageName)
        try {
            activity.startActivity(intentV5)
        } catch (e: Exception) {
            Logger2.e("goToSetting", "gotoXiaomiSetting, open permission activity intentV5 error. ${e.message}")
        }

        val intent8Real = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent8Real.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.RealAppPermissionsEditorActivity")
        intent8Real.putExtra("extra_pkgname", packageName)
        try {
            activity.startActivity(intent8Real)
        } catch (e: Exception) {
            Logger2.e("goToSetting", "gotoXiaomiSetting, open permission activity intentV8Real error. ${e.message}")
            gotoFinalPermissionSetting(activity)
        }

    }

    private fun gotoSonySetting(activity: Activity, packageName: String) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("packageName", packageName)
        intent.component = ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity")
        // Like the LG and Letv branches, it has no local catch, so a missing component is handled
        // by gotoPermissionSetting.
        activity.startActivity(intent)
    }

    private fun gotoOPPOSetting(activity: Activity, packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The URI is built from the calling activity's own package, not from the packageName
        // argument.
        intent.data = Uri.parse("package:${activity.getPackageName()}")
        activity.startActivity(intent)
    }

    private fun gotoLGSetting(activity: Activity, packageName: String) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("packageName", packageName)
        // The dollar sign is escaped so the string names the nested activity class instead of
        // starting a Kotlin template.
        intent.component = ComponentName("com.android.settings", "com.android.settings.Settings\$AccessLockSummaryActivity")
        activity.startActivity(intent)
    }

    private fun gotoLetvSetting(activity: Activity, packageName: String) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("packageName", packageName)
        intent.component = ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps")
        activity.startActivity(intent)
    }

    /**
     * Used when no manufacturer branch matches. Unlike gotoFinalPermissionSetting, it adds
     * FLAG_ACTIVITY_NEW_TASK and lets errors reach the caller's catch.
     */
    private fun gotoAppSetting(activity: Activity) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity.getPackageName(), null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * Last resort: it catches its own error and only logs it, so nothing further is tried.
     */
    private fun gotoFinalPermissionSetting(activity: Activity) {
        try {
            val intent1 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri = Uri.fromParts("package", activity.getPackageName(), null)
            intent1.data = uri
            activity.startActivity(intent1)
        } catch (e1: Exception) {
            Logger2.e("goToSetting", "gotoFinalPermissionSetting, ${e1.message}")
        }
    }

    /**
     * Returns true only when every permission in args is already granted. It returns false without
     * any prompt when requests are blocked, the activity is null or args is empty. It also returns
     * false after handing missing permissions to requestOrShowDialog, so the caller must learn the
     * outcome from the permission result callback.
     */
    fun requestPermissions(activity: Activity?, title: String, requestCode: Int, args: Array<String>, force: Boolean = false, cancelListener: (() -> Unit)? = null): Boolean {
        val canGrant = canRequestPermissions && activity != null && args.isNotEmpty()
        if (!canGrant) {
            return false
        }
        // The non-null assertion holds because canGrant has already ruled out a null activity.
        return if (EasyPermissions.hasPermissions(activity!!, *args)) {
            args.forEach {
                Logger2.d("PermissionUtil", "requestPermissions, hasPermission $it")
            }
            true
        } else {
            requestOrShowDialog(activity, title, requestCode, force, cancelListener, *args)
            false
        }
    }

    private fun requestOrShowDialog(activity: Activity, title: String, requestCode: Int, force: Boolean, cancelListener: (() -> Unit)?, vararg args: String) {
        val deniedPermissions = arrayListOf<String>()
        args.forEach {
            Logger2.d("PermissionUtil", "requestPermissions, requestPermissions $it force is $force")
            // Every permission in args is judged here, including ones already granted. force skips
            // both the two-day rule and the permanent-denial rule.
            if (force || needRequestPermission(it)) {
                deniedPermissions.add(it)
            }
        }

        if (deniedPermissions.size > 0) {
            val content: String = getRemindContent(deniedPermissions)
            val dialog = DialogHelper.showDialog(activity, remindTitle,
                    content,
                    R.string.cancel, R.string.confirm,
                    CancelClickListener(cancelListener), ConfirmClickListener(activity, title, requestCode, deniedPermissions),
                    false, null, null
            )
            // The back key and outside touches cannot close it, so the dialog closes only through
            // its two buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            // If every permission was filtered out, no dialog is shown and the cancel callback is
            // not called.
            Logger2.e("LOG_TAG", "no permission need request")
        }
    }

    private class CancelClickListener(private val listener: (() -> Unit)?) : DialogInterface.OnClickListener {

        /**
         * Runs the optional callback passed to requestPermissions; with none, it does nothing.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            listener?.invoke()
        }
    }

    private class ConfirmClickListener(private val activity: Activity, private val title: String, private val requestCode: Int, private val permissions: List<String>) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            // Cleared before the system request, so any call made while the request is pending
            // returns false at once.
            canRequestPermissions = false
            EasyPermissions.requestPermissions(activity, title, requestCode, *permissions.toTypedArray<String>())
        }
    }

    private class SystemUiVisibilityListener(private val window: Window) : View.OnSystemUiVisibilityChangeListener {

        // Hide the navigation bar again once the system shows it.
        override fun onSystemUiVisibilityChange(visibility: Int) {
            // A zero bit means the navigation bar has become visible.
            if ((visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
    }
}
