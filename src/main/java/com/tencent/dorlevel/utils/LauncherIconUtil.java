package com.tencent.dorlevel.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.dorlevel.BaseApplicationLike;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000@\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J@\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00182\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u0018\u0010\u001a\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u00100\u0007H\u0002J\u0018\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u001b\u001a\u00020\u0004H\u0002J\u0006\u0010\u001c\u001a\u00020\u0014J\u000e\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00040\u0007H\u0002J\b\u0010\u001e\u001a\u00020\u001fH\u0002J\u0018\u0010 \u001a\u00020\u001f2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010!\u001a\u00020\u0004H\u0007J\u0018\u0010\"\u001a\u00020\u001f2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010!\u001a\u00020\u0004H\u0002J\u0006\u0010#\u001a\u00020\u0014J\u0010\u0010$\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R!\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00040\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\tR!\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00040\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\u000b\u001a\u0004\b\r\u0010\tR-\u0010\u000f\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u00100\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0012\u0010\u000b\u001a\u0004\b\u0011\u0010\t\u00a8\u0006%"}, d2 = {"Lcom/tencent/dorlevel/utils/LauncherIconUtil;", "", "()V", "DEFAULT_LAUNCHER_ICON", "", "TAG", "aliasComponentName", "", "getAliasComponentName", "()Ljava/util/List;", "aliasComponentName$delegate", "Lkotlin/Lazy;", "blackList", "getBlackList", "blackList$delegate", "pairData", "Lkotlin/Pair;", "getPairData", "pairData$delegate", "changeIcon", "", "context", "Landroid/content/Context;", "currentDate", "Ljava/util/Date;", "iconString", "datePair", "nextComponentName", "debugComponentChange", "getAllLaunchIconComponent", "isBlackList", "", "isComponentEnabled", "clsName", "isComponentInfoEnabled", "needChangeIcon", "setDefaultLauncherIcon", "app_release"})
public final class LauncherIconUtil {
    private static final String DEFAULT_LAUNCHER_ICON = "com.tencent.dorlevel.splash.SplashActivity";
    public static final String TAG = "LauncherIconUtil";
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LauncherIconUtil.class), "blackList", "getBlackList()Ljava/util/List;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LauncherIconUtil.class), "aliasComponentName", "getAliasComponentName()Ljava/util/List;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LauncherIconUtil.class), "pairData", "getPairData()Ljava/util/List;"))};
    public static final LauncherIconUtil INSTANCE = new LauncherIconUtil();
    private static final Lazy blackList$delegate = LazyKt.lazy((Function0) LauncherIconUtil$blackList$2.INSTANCE);
    private static final Lazy aliasComponentName$delegate = LazyKt.lazy((Function0) LauncherIconUtil$aliasComponentName$2.INSTANCE);
    private static final Lazy pairData$delegate = LazyKt.lazy((Function0) LauncherIconUtil$pairData$2.INSTANCE);

    private LauncherIconUtil() {
    }

    public final void needChangeIcon() {
        Application application = BaseApplicationLike.gApplicationLike.getApplication();
        List<String> aliasComponentName = getAliasComponentName();
        List<Pair<String, String>> pairData = getPairData();
        Date date = new Date();
        if (aliasComponentName.size() == pairData.size()) {
            changeIcon(application, date, aliasComponentName, pairData);
        }
    }

    private final void changeIcon(Context context, Date currentDate, List<String> iconString, List<Pair<String, String>> datePair) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        boolean changed = false;
        for (int i = 0; i < iconString.size(); i++) {
            try {
                Date startDate = simpleDateFormat.parse(datePair.get(i).getFirst());
                Date endDate = simpleDateFormat.parse(datePair.get(i).getSecond());
                String componentName = iconString.get(i);
                if (currentDate.after(startDate) && currentDate.before(endDate) && !isBlackList()) {
                    changed = true;
                    changeIcon(context, componentName);
                    LogUtil.INSTANCE.d(TAG, "change icon now componentName:" + componentName);
                    break;
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "format date problem");
                setDefaultLauncherIcon(context);
            }
        }
        if (!changed) {
            setDefaultLauncherIcon(context);
        }
    }

    private final void setDefaultLauncherIcon(Context context) {
        changeIcon(context, DEFAULT_LAUNCHER_ICON);
        LogUtil.INSTANCE.d("DeviceUtil", "set default icon now :com.tencent.dorlevel.splash.SplashActivity");
    }

    private final List<String> getAllLaunchIconComponent() {
        List<String> arrayList = new ArrayList();
        arrayList.add(DEFAULT_LAUNCHER_ICON);
        arrayList.addAll(INSTANCE.getAliasComponentName());
        return arrayList;
    }

    private final void changeIcon(Context context, String nextComponentName) {
        if (isComponentEnabled(context, nextComponentName)) {
            LogUtil.INSTANCE.d(TAG, "the current component is enable. componentName: ".concat(String.valueOf(nextComponentName)));
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List<String> allLaunchIconComponent = getAllLaunchIconComponent();
        for (int i = 0; i < allLaunchIconComponent.size(); i++) {
            if (!Intrinsics.areEqual((Object) nextComponentName, (Object) allLaunchIconComponent.get(i))) {
                packageManager.setComponentEnabledSetting(new ComponentName(context, (String) allLaunchIconComponent.get(i)), 2, 1);
            }
        }
        packageManager.setComponentEnabledSetting(new ComponentName(context, nextComponentName), 1, 0);
    }

    @SuppressLint({"SwitchIntDef"})
    public final boolean isComponentEnabled(Context context, String clsName) {
        switch (context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, clsName))) {
            case 1:
                return true;
            case 2:
                return false;
            default:
                return isComponentInfoEnabled(context, clsName);
        }
    }

    private final boolean isComponentInfoEnabled(Context context, String clsName) {
        boolean enabled = false;
        try {
            // makes the checked NameNotFoundException catchable below
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            PackageInfo packageInfo = PackageUtil.getPackageInfo(context);
            List arrayList = new ArrayList();
            if ((packageInfo != null ? packageInfo.activities : null) != null) {
                CollectionsKt.addAll(arrayList, packageInfo.activities);
            }
            if ((packageInfo != null ? packageInfo.services : null) != null) {
                CollectionsKt.addAll(arrayList, packageInfo.services);
            }
            if ((packageInfo != null ? packageInfo.providers : null) != null) {
                CollectionsKt.addAll(arrayList, packageInfo.providers);
            }
            Iterator it = arrayList.iterator();
            ComponentInfo componentInfo;
            do {
                if (!it.hasNext()) {
                    return false;
                }
                componentInfo = (ComponentInfo) it.next();
            } while (!Intrinsics.areEqual((Object) componentInfo.name, (Object) clsName));
            enabled = componentInfo.isEnabled();
            return enabled;
        } catch (PackageManager.NameNotFoundException ignored) {
            return enabled;
        }
    }

    private final boolean isBlackList() {
        LogUtil.INSTANCE.d(TAG, "model: " + DeviceUtil.INSTANCE.getSystemModel());
        return getBlackList().contains(DeviceUtil.INSTANCE.getSystemModel());
    }

    public final void debugComponentChange() {
        Application application = BaseApplicationLike.gApplicationLike.getApplication();
        for (String componentName : getAliasComponentName()) {
            if (!isComponentEnabled(application, componentName)) {
                changeIcon(application, componentName);
                return;
            }
        }
    }

    private final List<String> getAliasComponentName() {
        Lazy lazy = aliasComponentName$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (List) lazy.getValue();
    }

    private final List<String> getBlackList() {
        Lazy lazy = blackList$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (List) lazy.getValue();
    }

    private final List<Pair<String, String>> getPairData() {
        Lazy lazy = pairData$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (List) lazy.getValue();
    }
}
