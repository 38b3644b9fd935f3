package com.tencent.dorlevel.widget.audiofloatball;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.tencent.dorlevel.BaseActivity;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.utils.ContextUtil;
import com.tencent.dorlevel.utils.LogUtil;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OverlaysPermissionUtils {
    public static final String OVERLAYS_PERMISSION_TAG = "OverlaysPermission";
    private static final String TAG = "OverlaysPermission.OverlaysPermissionUtils";
    public static final String CLASS_HUAWEI = "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity";
    public static final String CLASS_MEIZU = "com.meizu.safe.security.AppSecActivity";
    public static final String CLASS_MIUI_V5 = "com.miui.permcenter.permissions.AppPermissionsEditorActivity";
    public static final String CLASS_MIUI = "com.miui.permcenter.permissions.PermissionsEditorActivity";
    public static final String CLASS_MIUI_V8_REAL = "com.miui.permcenter.permissions.RealAppPermissionsEditorActivity";
    public static final String ACTION_HUAWEI = "huawei.intent.action.NOTIFICATIONMANAGER";
    public static final String ACTION_MEIZU = "com.meizu.safe.security.SHOW_APPSEC";
    public static final String ACTION_MIUI = "miui.intent.action.APP_PERM_EDITOR";
    public static final String ACTION_ANDROID = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
    public static final String EXTRA_MEIZU = "packageName";
    public static final String EXTRA_MIUI = "extra_pkgname";
    public static final String PACKAGE_HUAWEI = "com.huawei.systemmanager";
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;
    public static final String PACKAGE_MEIZU = "com.meizu.safe";
    public static final String PACKAGE_MIUI = "com.miui.securitycenter";
    public static final OverlaysPermissionUtils INSTANCE =  new OverlaysPermissionUtils();

    private OverlaysPermissionUtils() {
    }

    public final boolean isFloatBallOpAllowed() {
        if (Build.VERSION.SDK_INT >= 23) {
            return checkOverlaysPermission();
        }
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOp(OP_SYSTEM_ALERT_WINDOW);
        }
        return true;
    }

    private final boolean checkOp(int op) {
        boolean allowed = false;
        BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplicationLike.getBaseApplication()");
        Application context = baseApplication.getApplication();
        Object appOpsService = ContextUtil.getSystemService("appops");

        try {
            // AppOpsManager.checkOp is not public API, so it is called reflectively
            Class clazz = Class.forName("android.app.AppOpsManager");
            Method method = clazz.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Object modeObj = method.invoke(appOpsService, new Object[]{op, context.getApplicationInfo().uid, context.getPackageName()});
            if (modeObj instanceof Integer) {
                allowed = Intrinsics.areEqual(modeObj, 0);
            }
        } catch (Exception e) {
            LogUtil.INSTANCE.e(TAG, "checkOp error. " + e.getMessage());
        }

        return allowed;
    }

    private final boolean checkOverlaysPermission() {
        boolean canDrawOverlays = false;
        if (Build.VERSION.SDK_INT >= 23) {
            BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
            Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplicationLike.getBaseApplication()");
            Application application = baseApplication.getApplication();
            canDrawOverlays = Settings.canDrawOverlays((Context)application);
        }

        return canDrawOverlays;
    }

    public final boolean isPermissionActivityAccessible() {
        return this.isIntentAvailable(ACTION_MIUI)
                || this.isIntentAvailable(ACTION_MEIZU)
                || this.isIntentAvailable(ACTION_HUAWEI) && !this.isH60L01()
                || this.isIntentAvailable(ACTION_ANDROID);
    }

    public final boolean openPermissionActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        boolean success = false;
        String pkgName = activity.getPackageName();
        if (this.isIntentAvailable(ACTION_MIUI)) {
            LogUtil.INSTANCE.i(TAG, "start open setting activity for miui.");
            Intent intent = new Intent(ACTION_MIUI);
            intent.setClassName(PACKAGE_MIUI, CLASS_MIUI);
            intent.putExtra(EXTRA_MIUI, pkgName);

            try {
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
                if (baseActivity != null) {
                    success = baseActivity.startActivityWithResult(intent);
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "open permission activity error. " + e.getMessage());
            }

            intent = new Intent(ACTION_MIUI);
            intent.setClassName(PACKAGE_MIUI, CLASS_MIUI_V5);
            intent.putExtra(EXTRA_MIUI, pkgName);

            try {
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
                if (baseActivity != null) {
                    success = baseActivity.startActivityWithResult(intent);
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "open permission activity error. " + e.getMessage());
            }

            intent = new Intent(ACTION_MIUI);
            intent.setClassName(PACKAGE_MIUI, CLASS_MIUI_V8_REAL);
            intent.putExtra(EXTRA_MIUI, pkgName);

            try {
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
                if (baseActivity != null) {
                    success = baseActivity.startActivityWithResult(intent);
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "open permission activity error. " + e.getMessage());
            }
        }

        if (!success && this.isIntentAvailable(ACTION_MEIZU)) {
            LogUtil.INSTANCE.i(TAG, "start open setting activity for meizu.");
            Intent intent = new Intent(ACTION_MEIZU);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra(EXTRA_MEIZU, "com.tencent.dorlevel");

            try {
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
                if (baseActivity != null) {
                    success = baseActivity.startActivityWithResult(intent);
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "open permission activity error. " + e.getMessage());
            }
        }

        if (!success && this.isIntentAvailable(ACTION_HUAWEI)) {
            LogUtil.INSTANCE.i(TAG, "start open setting activity for huawei.");
            Intent intentx = new Intent();
            intentx.setClassName(PACKAGE_HUAWEI, "com.huawei.permissionmanager.ui.MainActivity");
            intentx.addFlags(268435456);

            try {
                activity.getBaseContext().startActivity(intentx);
                success = true;
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "open permission activity error. " + e.getMessage());
            }

            if (!success) {
                Intent intenty = new Intent(ACTION_HUAWEI);

                try {
                    activity.getBaseContext().startActivity(intenty);
                    success = true;
                } catch (Exception e) {
                    LogUtil.INSTANCE.e(TAG, "open permission activity error. " + e.getMessage());
                }
            }
        }

        if (!success && this.isIntentAvailable(ACTION_ANDROID)) {
            LogUtil.INSTANCE.i(TAG, "start open setting activity for android.");
            Intent intentz = new Intent(ACTION_ANDROID, Uri.parse("package:" + pkgName));

            try {
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
                if (baseActivity != null) {
                    success = baseActivity.startActivityWithResult(intentz);
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "open permission activity error. " + e.getMessage());
            }
        }

        if (!success) {
            LogUtil.INSTANCE.e(TAG, "can't open permission activity.");
        }

        return success;
    }

    private final boolean isIntentAvailable(String action) {
        BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplicationLike.getBaseApplication()");
        Application context = baseApplication.getApplication();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(action);
        List list = packageManager.queryIntentActivities(intent, 65536);
        return list.size() > 0;
    }

    private final boolean isH60L01() {
        return Intrinsics.areEqual((Object) Build.MODEL, (Object) "H60-L01");
    }
}
