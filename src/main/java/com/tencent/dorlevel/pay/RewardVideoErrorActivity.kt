/*
 * Shows the reward-video error screen, where tapping either the left view or the left button
 * closes the activity through one shared listener.
 */
package com.tencent.dorlevel.pay

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R

class RewardVideoErrorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_video_error)

        val onClickListener = View.OnClickListener { finish() }
        findViewById<LinearLayout>(R.id.left_view).setOnClickListener(onClickListener)
        findViewById<TextView>(R.id.left_btn).setOnClickListener(onClickListener)
    }
}
