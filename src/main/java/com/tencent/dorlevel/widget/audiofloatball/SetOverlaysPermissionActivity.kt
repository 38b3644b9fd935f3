package com.tencent.dorlevel.widget.audiofloatball

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus

/**
 * Asks for the overlay ("draw over other apps") permission the audio float ball needs: shows
 * [EXTRA_CONTENT] as the reason, opens the system (or vendor) permission screen, and when the user
 * comes back, cancels, or no screen can be opened, posts OverlaysPermissionEvent(1, true) so
 * SetOverlaysPermissionHelper reads the permission again and answers its callback.
 */
class SetOverlaysPermissionActivity : Activity() {

    companion object {
        private const val EXTRA_CONTENT = "content"

        fun start(context: Context, content: String) {
            val intent = Intent(context, SetOverlaysPermissionActivity::class.java)
            intent.putExtra(EXTRA_CONTENT, content)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** Set when the permission screen was started; once this screen has paused for it, the next onResume is the user coming back. */
    private var waitingForSettings = false

    private var leftForSettings = false

    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""
        if (content.isEmpty()) {
            openSettings()
            return
        }
        AlertDialog.Builder(this)
                .setMessage(content)
                .setPositiveButton(R.string.uikit_overlays_permission_go) { _, _ -> openSettings() }
                .setNegativeButton(R.string.cancel) { _, _ -> answer() }
                .setOnCancelListener { answer() }
                .show()
    }

    private fun openSettings() {
        if (OverlaysPermissionUtils.openPermissionActivity(this)) {
            waitingForSettings = true
        } else {
            answer()
        }
    }

    override fun onPause() {
        super.onPause()
        leftForSettings = waitingForSettings
    }

    override fun onResume() {
        super.onResume()
        if (leftForSettings) {
            waitingForSettings = false
            leftForSettings = false
            answer()
        }
    }

    private fun answer() {
        if (!answered) {
            answered = true
            RxBus.post(OverlaysPermissionEvent(1, true))
        }
        finish()
    }
}
