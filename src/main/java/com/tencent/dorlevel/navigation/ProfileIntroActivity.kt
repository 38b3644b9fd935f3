package com.tencent.dorlevel.navigation

import android.os.Bundle
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R

/**
 * Shows the whole intro ("signature") of a profile, which the profile header may cut short. The
 * text comes in the extra [PROFILE_INTRO].
 */
class ProfileIntroActivity : BaseActivity() {

    companion object {
        const val PROFILE_INTRO = "profile_intro"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_intro)
        findViewById<TextView>(R.id.profile_intro_text).text = intent?.getStringExtra(PROFILE_INTRO).orEmpty()
    }
}
