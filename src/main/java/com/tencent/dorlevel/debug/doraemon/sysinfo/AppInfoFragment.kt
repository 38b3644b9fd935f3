/*
 * Builds a read-only list of app, device and permission facts for a debug screen and shows it in a
 * RecyclerView. onViewCreated runs initView first, which creates infoAdapter, and then initData,
 * which writes to it. initData collects rows from addAppData, addDeviceData and, for apps
 * targeting API 23 or higher, addPermissionData into one list and hands it to the adapter in a
 * single setData call. For lower targets the permission rows are computed on a background thread
 * and appended later through view.post, so they appear below the device section after a short
 * delay.
 */
package com.tencent.dorlevel.debug.doraemon.sysinfo

import android.Manifest
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didichuxing.doraemonkit.kit.sysinfo.SysInfoItem
import com.didichuxing.doraemonkit.kit.sysinfo.SysInfoItemAdapter
import com.didichuxing.doraemonkit.kit.sysinfo.TitleItem
import com.didichuxing.doraemonkit.util.DeviceUtils
import com.didichuxing.doraemonkit.util.ExecutorUtil
import com.didichuxing.doraemonkit.util.PermissionUtil
import com.didichuxing.doraemonkit.util.UIUtils
import com.didichuxing.doraemonkit.widget.recyclerview.DividerItemDecoration
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.channel
import com.tencent.dorlevel.versionCode
import com.tencent.dorlevel.versionName
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.smtt.sdk.QbSdk

class AppInfoFragment : DebugBaseFragment() {

    /**
     * Both fields stay null until initView runs, so every later use goes through ?. and does
     * nothing if called before then.
     */
    private var infoList: RecyclerView? = null
    private var infoAdapter: SysInfoItemAdapter? = null

    private fun initView() {
        infoList = findViewById(R.id.info_list)

        val layoutManager = LinearLayoutManager(context)
        infoList?.layoutManager = layoutManager
        infoAdapter = SysInfoItemAdapter(context)
        infoList?.adapter = infoAdapter

        // Vertical dividers between rows, drawn with the dk_divider drawable.
        val decor = DividerItemDecoration(LinearLayoutManager.VERTICAL)
        decor.setDrawable(resources.getDrawable(R.drawable.dk_divider))
        infoList?.addItemDecoration(decor)
    }

    /**
     * Rows are gathered into a local list and pushed once, so the title and value rows of each
     * section reach the adapter together and in call order.
     */
    private fun initData() {
        val data = ArrayList<SysInfoItem>()

        addAppData(data)
        addDeviceData(data)

        // With no context the whole permission section is skipped, and the list still holds the
        // app and device rows.
        val ctx = context
        if (ctx != null) {
            // Runtime permission checks are only reliable when targeting API 23+
            val targetSdkVersion = ctx.applicationInfo.targetSdkVersion
            if (targetSdkVersion >= 23) {
                addPermissionData(data)
            } else {
                // This branch does not take data: its rows arrive after setData below, through the
                // adapter's append.
                addPermissionDataUnreliable()
            }
        }

        infoAdapter?.setData(data)
    }

    /**
     * Appends a title row and then one label/value row per fact, with labels written inline as
     * they stand.
     */
    private fun addAppData(list: MutableList<SysInfoItem>) {
        var title = getString(R.string.dk_sysinfo_app_info)
        list.add(TitleItem(title))
        // Version is shown as name followed by code in parentheses, e.g. versionName 1.2.0 with
        // versionCode 120 gives "1.2.0(120)".
        val ver = StringOptimizer.obtainStringBuilder()
                .append(AppConfig.versionName)
                .append('(')
                .append(AppConfig.versionCode)
                .append(')')
                .apply {
                    StringOptimizer.recycleStringBuilder(this)
                }.toString()
        list.add(SysInfoItem("应用版本号", ver))
        val channel = AppConfig.channel
        list.add(SysInfoItem("渠道信息Channel", channel))
        // Build number, branch and commit ID are fixed literals here, not read at runtime.
        list.add(SysInfoItem("构建号BuildNo", 8.toString()))
        list.add(SysInfoItem("分支Branch", "dev"))
        list.add(SysInfoItem("提交信息CommitID", "cd4503124f758c19a4a5c25e170cf974e3f7866c"))
        val account = AccountUtil.LoginState.getAccount()
        // Joins account and login-type values into one cookie-style line: "uid=<uin>,
        // comic_token=skey=<openId>, comic_login_type=<type>".
        val cookie = StringOptimizer.obtainStringBuilder()
                .append("uid=")
                .append(account?.uin)
                .append(", ")
                .append("comic_token=skey=")
                .append(account?.openId)
                .append(", comic_login_type=")
                .append(AccountUtil.LoginState.getLoginType())
                .apply {
                    StringOptimizer.recycleStringBuilder(this)
                }.toString()
        list.add(SysInfoItem("cookie", cookie))
        val imei = ImeiUtil.getIMEI()
        list.add(SysInfoItem("imei", imei))
        list.add(SysInfoItem("qimei", ImeiUtil.getQimei()))
        list.add(SysInfoItem("qimeiNew", ImeiUtil.getQimeiNew()))
        val tbsCore = QbSdk.getTbsVersion(BaseApplicationLike.gApplicationLike.application).toString()
        list.add(SysInfoItem("x5内核版本号", tbsCore))
        // Version-type flags are a fixed string rather than read from build config.
        val versionFlags = "Dbg: false Pub: true Gray: false"

        list.add(SysInfoItem("版本类型", versionFlags))
    }

    /**
     * Appends the device section: brand and model and Android version always, storage and screen
     * rows only when a context is available.
     */
    private fun addDeviceData(list: MutableList<SysInfoItem>) {
        var title = getString(R.string.dk_sysinfo_device_info)
        list.add(TitleItem(title))

        title = getString(R.string.dk_sysinfo_brand_and_model)
        // Manufacturer and model joined by a space, e.g. "acme" and "X1" give "acme X1".
        val brandAndModel = StringOptimizer.obtainStringBuilder().append(Build.MANUFACTURER)
                .append(" ")
                .append(Build.MODEL)
                .apply {
                    StringOptimizer.recycleStringBuilder(this)
                }
                .toString()
        list.add(SysInfoItem(title, brandAndModel))

        title = getString(R.string.dk_sysinfo_android_version)
        // Release name followed by API level, e.g. release 13 at SDK_INT 33 gives "13 (33)".
        val androidVersion = StringOptimizer.obtainStringBuilder()
                .append(Build.VERSION.RELEASE)
                .append(" (")
                .append(Build.VERSION.SDK_INT)
                .append(")")
                .apply {
                    StringOptimizer.recycleStringBuilder(this)
                }.toString()
        list.add(SysInfoItem(title, androidVersion))

        val ctx = context
        if (ctx != null) {
            title = getString(R.string.dk_sysinfo_ext_storage_free)
            val sdCardInfo = DeviceUtils.getSDCardSpace(ctx)
            list.add(SysInfoItem(title, sdCardInfo))

            title = getString(R.string.dk_sysinfo_rom_free)
            val romInfo = DeviceUtils.getRomSpace(ctx)
            list.add(SysInfoItem(title, romInfo))

            list.add(SysInfoItem("ROOT", DeviceUtils.isRoot(ctx).toString()))

            list.add(SysInfoItem("DENSITY", UIUtils.getDensity().toString()))

            title = getString(R.string.dk_sysinfo_display_size)
            // Width by real height in pixels, e.g. 1080 and 2340 give "1080x2340".
            val displaySize = StringOptimizer.obtainStringBuilder()
                    .append(UIUtils.getWidthPixels().toString())
                    .append("x")
                    .append(UIUtils.getRealHeightPixels())
                    .apply {
                        StringOptimizer.recycleStringBuilder(this)
                    }
                    .toString()
            list.add(SysInfoItem(title, displaySize))
        }
    }

    /**
     * The resources are read here, on the calling thread while the fragment is attached, so the
     * background block uses this captured value instead of reaching back into the fragment for it.
     */
    private fun addPermissionDataUnreliable() {
        val res = resources
        // The four checks run on ExecutorUtil's thread and build their own list, separate from the
        // one initData passes to setData.
        ExecutorUtil.execute {
            val list = ArrayList<SysInfoItem>()
            list.add(TitleItem(res.getString(R.string.dk_sysinfo_permission_info_unreliable)))

            list.add(SysInfoItem(res.getString(R.string.dk_sysinfo_permission_sdcard), if (PermissionUtil.checkStorageUnreliable()) "YES" else "NO"))

            list.add(SysInfoItem(res.getString(R.string.dk_sysinfo_permission_camera), if (PermissionUtil.checkCameraUnreliable()) "YES" else "NO"))

            list.add(SysInfoItem(res.getString(R.string.dk_sysinfo_permission_record), if (PermissionUtil.checkRecordUnreliable()) "YES" else "NO"))

            list.add(SysInfoItem(res.getString(R.string.dk_sysinfo_permission_read_phone), if (PermissionUtil.checkReadPhoneUnreliable(context)) "YES" else "NO"))

            // Results go back through the view's message queue; if the view is already gone or the
            // fragment is detached, the rows are dropped.
            view?.post {
                if (!isDetached) {
                    infoAdapter?.append(list)
                }
            }
        }
    }

    /**
     * Builds the permission section synchronously into the caller's list, one YES/NO row per
     * feature.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermissionData(list: MutableList<SysInfoItem>) {
        list.add(TitleItem(getString(R.string.dk_sysinfo_permission_info)))

        // The storage row passes read and write external storage together to one check, so it
        // shows a single YES/NO.
        list.add(SysInfoItem(
                getString(R.string.dk_sysinfo_permission_sdcard),
                checkPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        ))

        list.add(SysInfoItem(
                getString(R.string.dk_sysinfo_permission_camera),
                checkPermission(
                        Manifest.permission.CAMERA
                )
        ))

        list.add(SysInfoItem(
                getString(R.string.dk_sysinfo_permission_record),
                checkPermission(
                        Manifest.permission.RECORD_AUDIO
                )
        ))

        list.add(SysInfoItem(
                getString(R.string.dk_sysinfo_permission_read_phone),
                checkPermission(
                        Manifest.permission.READ_PHONE_STATE
                )
        ))
    }

    /**
     * Returns "NO" when there is no context, so a detached fragment reports permissions as missing
     * rather than failing.
     */
    private fun checkPermission(vararg perms: String): String {
        val ctx = context
        return if (ctx != null) {
            if (PermissionUtil.hasPermissions(ctx, *perms)) "YES" else "NO"
        } else {
            "NO"
        }
    }

    /**
     * This layout must hold the RecyclerView with id info_list that initView looks up.
     */
    override fun onRequestLayout(): Int {
        return R.layout.dk_fragment_sys_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
