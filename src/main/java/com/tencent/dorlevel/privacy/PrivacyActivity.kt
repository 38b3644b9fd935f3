/*
 * Gates app entry on privacy consent. If consent is missing, it shows the dialog, and only when
 * the user agrees does it announce agreement, run the application's doOnCreate and open
 * navigation. If consent was already given, it goes straight to navigation.
 */
package com.tencent.dorlevel.privacy

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.navigation.NavigationActivity

class PrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("PrivacyActivity", "oncreate")
        if (!PrivacyManager.isAgreed()) {
            Log.i("PrivacyActivity", "show privacy dialog")
            PrivacyManager.showPrivacyDialog(this, {
                // The agreement broadcast and doOnCreate both happen before navigating, so on this
                // path startup work runs only after the user consents.
                sendBroadcast(Intent("action.privacy_agree"))
                BaseApplicationLike.getBaseApplication().doOnCreate()
                gotoMainActivity()
            })
        } else {
            gotoMainActivity()
        }
    }

    /**
     * finish drops this activity, so Back from the navigation screen does not land here again.
     */
    private fun gotoMainActivity() {
        startActivity(Intent(this, NavigationActivity::class.java))
        finish()
    }
    companion object {
    }
}
