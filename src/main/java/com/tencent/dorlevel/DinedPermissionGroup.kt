/*
 * A process-wide set of permission strings, added one at a time and queried through the contains
 * operator, so callers can write "permission in DinedPermissionGroup". No code here removes
 * entries.
 */
package com.tencent.dorlevel

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

object DinedPermissionGroup {

    private val dinedPermissions = HashSet<String>()

    fun add(permission: String) {
        dinedPermissions.add(permission)
        // Logs on every call, even when the permission was already present and the set is
        // unchanged. The pooled builder is recycled only after toString has produced the message.
        LogUtil.debug(
            "DinedPermissionGroup",
            StringOptimizer.obtainStringBuilder().append("add permission: ").append(permission).let { sb ->
                sb.toString().also { StringOptimizer.recycleStringBuilder(sb) }
            }
        )
    }

    operator fun contains(permission: String) = dinedPermissions.contains(permission)

}
