/*
 * Process-wide singleton set of permission strings: add stores a permission and logs it, with
 * duplicates collapsing in the HashSet, and contains checks membership. No code here removes
 * entries, so they last for the life of the process.
 */
package com.tencent.dorlevel;

import com.tencent.dorlevel.utils.LogUtil;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class DinedPermissionGroup {
    private static final String TAG = "DinedPermissionGroup";
    public static final DinedPermissionGroup INSTANCE;
    private static final HashSet<String> dinedPermissions;


    public final void add(String permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        dinedPermissions.add(permission);
        LogUtil.INSTANCE.d("DinedPermissionGroup", "add permission: " + permission);
    }

    public final boolean contains(String permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        return dinedPermissions.contains(permission);
    }

    private DinedPermissionGroup() {
    }

    static {
        INSTANCE = new DinedPermissionGroup();
        dinedPermissions = new HashSet<>();
    }
}
