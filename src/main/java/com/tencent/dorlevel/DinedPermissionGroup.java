package com.tencent.dorlevel;

import com.tencent.dorlevel.utils.LogUtil;

import java.util.HashSet;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0004J\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\n\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T¢\u0006\u0002\n\u0000R\u001e\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00040\u0006j\b\u0012\u0004\u0012\u00020\u0004`\u0007X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\r"},
        d2 = {"Lcom/tencent/dorlevel/DinedPermissionGroup;", "", "()V", "TAG", "", "dinedPermissions", "Ljava/util/HashSet;", "Lkotlin/collections/HashSet;", "add", "", "permission", "contains", "", "app_release"}
)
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
