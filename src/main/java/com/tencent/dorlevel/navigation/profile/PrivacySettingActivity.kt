/*
 * Shows a privacy settings screen that lists whether each of four runtime permissions is granted
 * and links to each permission's policy page, a general agreement and an account-deletion page.
 * Each time the screen resumes, initPrivacyStatus reads the current permission state, updates the
 * status labels and passes the flags to saveSettings. saveSettings keeps the last seen values in
 * settingArray and sends a report for each value that changed. Tapping a status label opens the
 * system permission settings, so coming back from there runs onResume and a fresh comparison.
 */
package com.tencent.dorlevel.navigation.profile

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper.ReportSender
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.PermissionUtil2

/**
 * initView registers this activity as the click listener for every tappable row and for the back
 * text, so onClick handles all taps by view id.
 */
class PrivacySettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the last seen permission flags under the keys used in saveSettings. Each value is true
     * when the permission is not granted. The array stays empty until the first saveSettings call,
     * which sets the starting values without reporting.
     */
    private val settingArray = SparseArray<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // On first launch this runs right after initView's own call, finds no differences and
        // reports nothing. After the user returns from the system settings screen, it picks up any
        // permission that was changed there.
        initPrivacyStatus()
        // Refreshed on every resume because the login state can change while the activity is in
        // the background, for example after the account-deletion page.
        initDeleteButton()
    }

    private fun initView() {
        findViewById<TextView>(R.id.left_txt).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_title_bar_back, 0, 0, 0)
        findViewById<TextView>(R.id.center_txt).setText(R.string.privacy_setting_title)
        findViewById<View>(R.id.bottom_line).visibility = View.GONE
        initPrivacyStatus()
        initDeleteButton()

        // On notched screens the setting layout is pushed below the cutout. The top margin is set
        // to the reported notch height, or to 44dp when that height comes back as 0. The margin
        // changes only when the layout's params are FrameLayout.LayoutParams; otherwise it stays
        // as it is.
        if (NotchUtils.hasNotch(this)) {
            val setting_layout = findViewById<LinearLayout>(R.id.setting_layout)
            val layoutParams = setting_layout?.layoutParams as? FrameLayout.LayoutParams?
            if (layoutParams != null) {
                val height = NotchUtils.getNotchHeight(this)
                layoutParams.topMargin = if (height == 0) ConvertUtil.dp2px(44f) else height
                // Assigning the params back is what makes the view lay itself out again with the
                // new margin.
                setting_layout?.layoutParams = layoutParams
            }
        }

        findViewById<TextView>(R.id.left_txt).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.privacy_camera_status).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.privacy_external_storage_status).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.privacy_microphone_status).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.privacy_phone_message_status).setOnClickListener(this)

        findViewById<TextView>(ViewIds.Id.privacy_camera_agreement).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.privacy_external_storage_agreement).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.privacy_microphone_agreement).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.privacy_phone_message_agreement).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.Id.privacy_agreement).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.Id.privacy_delete_account).setOnClickListener(this)
    }

    private fun initDeleteButton() {
        // The delete-account row and its divider are shown or hidden together, so no stray divider
        // is left when the user is logged out.
        if (AccountUtil.LoginState.isLogin()) {
            findViewById<RelativeLayout>(ViewIds.Id.privacy_delete_account).visibility = View.VISIBLE
            findViewById<View>(ViewIds.Id.diver).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(ViewIds.Id.privacy_delete_account).visibility = View.GONE
            findViewById<View>(ViewIds.Id.diver).visibility = View.GONE
        }
    }

    private fun initPrivacyStatus() {
        // Each flag is true when the permission is missing. A true flag selects the go-to-settings
        // text below and is also the value that saveSettings stores.
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        val microphonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        val phonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        val externalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

        findViewById<TextView>(ViewIds.Id.privacy_camera_status).text = if (cameraPermission) resources.getText(R.string.privacy_go_to_set) else resources.getText(R.string.privacy_opened)
        findViewById<TextView>(ViewIds.Id.privacy_microphone_status).text = if (microphonePermission) resources.getText(R.string.privacy_go_to_set) else resources.getText(R.string.privacy_opened)
        findViewById<TextView>(ViewIds.Id.privacy_phone_message_status).text = if (phonePermission) resources.getText(R.string.privacy_go_to_set) else resources.getText(R.string.privacy_opened)
        findViewById<TextView>(ViewIds.Id.privacy_external_storage_status).text = if (externalPermission) resources.getText(R.string.privacy_go_to_set) else resources.getText(R.string.privacy_opened)

        // The flags are passed in the order camera, microphone, phone, storage, and saveSettings
        // stores them under keys 2, 3, 5 and 6.
        saveSettings(cameraPermission, microphonePermission, phonePermission, externalPermission)
    }

    private fun saveSettings(camera: Boolean, microphone: Boolean, phoneMessage: Boolean, externalStorage: Boolean) {
        // An empty array means this is the first check for this activity instance, so the current
        // flags are stored as the starting values and nothing is reported.
        if (settingArray.size() == 0) {
            settingArray.put(2, camera) //相机
            settingArray.put(3, microphone) //麦克风
            settingArray.put(5, phoneMessage) //电话识别
            settingArray.put(6, externalStorage) //存储
        } else {
            // All four keys were inserted on the first call, so put here only replaces values of
            // keys that already exist. For example, camera is stored as true because it was not
            // granted. The user grants it in system settings and comes back, so the flag is now
            // false. reportSettingChange(2, false) is sent and key 2 is set to false. A flag that
            // did not change sends nothing.
            settingArray.forEach { key, value ->
                when (key) {
                    2 -> {
                        if (value != camera) {
                            reportSettingChange(key, camera)
                            settingArray.put(key, camera)
                        }
                    }

                    3 -> {
                        if (value != microphone) {
                            reportSettingChange(key, microphone)
                            settingArray.put(key, microphone)
                        }
                    }
                    5 -> {
                        if (value != phoneMessage) {
                            reportSettingChange(key, phoneMessage)
                            settingArray.put(key, phoneMessage)
                        }
                    }
                    6 -> {
                        if (value != externalStorage) {
                            reportSettingChange(key, externalStorage)
                            settingArray.put(key, externalStorage)
                        }
                    }
                }
            }
        }
    }

    private fun reportSettingChange(type: Int, isOpen: Boolean) {
        // Each report carries this page's id and the settings key as controlName, so the receiver
        // can tell which permission changed.
        ReportSender.report(ReportManager2, getPageId(), operModule = "", operName = "", controlType = if (isOpen) "" else "", controlName = type.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // All four status labels open the same system settings page for the app package,
            // because permissions are granted or revoked there. onReportClickSetting then reports
            // which label was tapped.
            R.id.privacy_camera_status, R.id.privacy_external_storage_status, R.id.privacy_microphone_status, R.id.privacy_phone_message_status -> {
                PermissionUtil2.gotoPermissionSetting(this, "com.tencent.dorlevel")
                onReportClickSetting(v?.id)
            }

            // Each agreement label opens its policy page in the in-app hybrid activity. These taps
            // send no report.
            R.id.privacy_camera_agreement -> {
                HybridHelper.openHybridActivity(this, "https://pages.app.example/gc/pages/app/policy-privacy.html?asyncMode=3&policy=camera")
            }

            R.id.privacy_external_storage_agreement -> {
                HybridHelper.openHybridActivity(this, "https://pages.app.example/gc/pages/app/policy-privacy.html?asyncMode=3&policy=storageaccess")

            }

            R.id.privacy_microphone_agreement -> {
                HybridHelper.openHybridActivity(this, "https://pages.app.example/gc/pages/app/policy-privacy.html?asyncMode=3&policy=microphone")

            }

            R.id.privacy_phone_message_agreement -> {
                HybridHelper.openHybridActivity(this, "https://pages.app.example/gc/pages/app/policy-privacy.html?asyncMode=3&policy=phone")

            }

            R.id.privacy_agreement -> {
                HybridHelper.openHybridActivity(this, "https://docs.app.example/document/priview/322ea30321e74eb69fd2821bf98ae1d4")
                // The report is sent after the page is asked to open, whether or not the user
                // reads it.
                ReportSender.report(ReportManager2, getPageId(), operModule = "", operName = "")
            }

            R.id.privacy_delete_account -> {
                HybridHelper.openHybridActivity(this, "https://pages.app.example/gc/pages/app/user/account-delete.html?asyncMode=3")
                ReportSender.report(ReportManager2, getPageId(), operModule = "", operName = "")
            }

            R.id.left_txt -> {
                // The back text in the title bar just closes this screen.
                finish()
            }

        }
    }

    private fun onReportClickSetting(id: Int?) {
        // Maps the tapped status label to a report value. Any other id, or null, gives null, and
        // the let block below then sends nothing.
        val type = when (id) {
            R.id.privacy_camera_status -> ""
            R.id.privacy_external_storage_status -> {
                ""
            }
            R.id.privacy_microphone_status -> {
                ""
            }
            R.id.privacy_phone_message_status -> {
                ""
            }
            else -> {
                null
            }
        }
        type?.let {
            ReportSender.report(ReportManager2, getPageId(), operModule = "", operName = "", controlName = it)
        }
    }

    /**
     * This page id is used by every report sent from this screen.
     */
    override fun getPageId(): String {
        return "282"
    }

    /**
     * Overrides the base activity's page-view exposure parameter for this screen.
     */
    override fun getPvParam(): PvExposureParam {
        return PvExposureParam("10220")
    }

    companion object

}
