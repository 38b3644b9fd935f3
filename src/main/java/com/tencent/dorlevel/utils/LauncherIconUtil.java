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
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.TuplesKt;

public final class LauncherIconUtil {
    private static final String DEFAULT_LAUNCHER_ICON = "com.tencent.dorlevel.splash.SplashActivity";
    public static final String TAG = "LauncherIconUtil";
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LauncherIconUtil.class), "blackList", "getBlackList()Ljava/util/List;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LauncherIconUtil.class), "aliasComponentName", "getAliasComponentName()Ljava/util/List;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LauncherIconUtil.class), "pairData", "getPairData()Ljava/util/List;"))};
    public static final LauncherIconUtil INSTANCE = new LauncherIconUtil();
    private static final Lazy blackList$delegate = LazyKt.lazy((Function0) BlackListInitializer.INSTANCE);
    private static final Lazy aliasComponentName$delegate = LazyKt.lazy((Function0) AliasComponentNameInitializer.INSTANCE);
    private static final Lazy pairData$delegate = LazyKt.lazy((Function0) PairDataInitializer.INSTANCE);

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
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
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

    static final class BlackListInitializer extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
        public static final BlackListInitializer INSTANCE = new BlackListInitializer();

        @Override
        public final List<String> invoke() {
            return CollectionsKt.listOf(new String[]{"vivo X7Plus", "vivo X7"});
        }

        BlackListInitializer() {
            super(0);
        }
    }

    static final class AliasComponentNameInitializer extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
        public static final AliasComponentNameInitializer INSTANCE = new AliasComponentNameInitializer();

        @Override
        public final List<String> invoke() {
            return CollectionsKt.listOf(new String[]{"com.tencent.dorlevel.StartUpAliasActivity1", "com.tencent.dorlevel.StartUpAliasActivity2", "com.tencent.dorlevel.StartUpAliasActivity3"});
        }

        AliasComponentNameInitializer() {
            super(0);
        }
    }

    static final class PairDataInitializer extends Lambda<List<? extends Pair<? extends String, ? extends String>>> implements Function0<List<? extends Pair<? extends String, ? extends String>>> {
        public static final PairDataInitializer INSTANCE = new PairDataInitializer();

        @Override
        public final List<Pair<String, String>> invoke() {
            Pair<String, String> datePair = TuplesKt.to("1970-1-1 00:00:00", "1970-1-1 00:00:00");
            return CollectionsKt.listOf(datePair, datePair, datePair);
        }

        PairDataInitializer() {
            super(0);
        }
    }
}
