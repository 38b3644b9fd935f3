package com.tencent.dorlevel.utils

import com.tencent.dorlevel.utils.view.SpConfigManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * The state of the phone-state permission as the activities saw it: 0 not asked, 1 a denial is
 * recorded, 2 granted. A denial, once recorded, is kept across launches until [resetRequestCount].
 */
object PhoneStatePermissionHelper {
    private const val SP_NAME = "permission"
    private const val KEY_DENIED = "phone_state_denied"

    private val current = AtomicInteger(0)

    /** Setting a state of 1 records the denial for later launches. */
    var state: AtomicInteger
        get() = current
        set(value) {
            current.set(value.get())
            if (value.get() == 1) {
                SpConfigManager.setValue(SP_NAME, KEY_DENIED, true, identify = false)
            }
        }

    /** Whether an earlier denial of the permission is on record. */
    fun isDenialRecorded(): Boolean = SpConfigManager.getValue(SP_NAME, KEY_DENIED, false, identify = false)

    /** Forgets the recorded denial (the system will no longer show the request anyway). */
    fun resetRequestCount() {
        SpConfigManager.setValue(SP_NAME, KEY_DENIED, false, identify = false)
    }
}
