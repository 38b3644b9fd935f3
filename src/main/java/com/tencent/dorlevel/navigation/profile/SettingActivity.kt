package com.tencent.dorlevel.navigation.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R

/**
 * The settings screen that the Me tab's settings entry, the "Setting" route and the web title bar's settings
 * icon open: its entry leads to the privacy settings.
 */
class SettingActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.left_txt).apply {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_title_bar_back, 0, 0, 0)
            setOnClickListener(this@SettingActivity)
        }
        findViewById<TextView>(R.id.center_txt).setText(R.string.mine_tab_item_setting)
        findViewById<View>(R.id.setting_privacy).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_txt -> finish()
            R.id.setting_privacy -> startActivity(Intent(this, PrivacySettingActivity::class.java))
        }
    }
}
