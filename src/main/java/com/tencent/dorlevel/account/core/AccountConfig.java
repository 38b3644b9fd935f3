package com.tencent.dorlevel.account.core;

import android.content.Context;

import com.tencent.interfaces.ILog;
import com.tencent.interfaces.thread.IThreadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AccountConfig {
    static final /* synthetic */ KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountConfig.class), "accountStore", "getAccountStore()Lcom/tencent/dorlevel/account/core/AccountStore;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountConfig.class), "accountAuth", "getAccountAuth()Lcom/tencent/dorlevel/account/core/AccountAuth;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountConfig.class), "accountSecurity", "getAccountSecurity()Lcom/tencent/dorlevel/account/core/AccountSecurity;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountConfig.class), "log", "getLog()Lcom/tencent/interfaces/ILog;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountConfig.class), "context", "getContext()Landroid/content/Context;"))};
    public static final Companion Companion = new Companion(null);
    private AccountLogin accountLogin;
    private final ReadWriteProperty accountAuth$delegate = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty accountSecurity$delegate = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty accountStore$delegate = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty context$delegate = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty log$delegate = Delegates.INSTANCE.notNull();
    private IThreadManager threadManager;

    public static final class Builder {
        static final /* synthetic */ KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "context", "getContext()Landroid/content/Context;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "accountAuth", "getAccountAuth()Lcom/tencent/dorlevel/account/core/AccountAuth;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "accountSecurity", "getAccountSecurity()Lcom/tencent/dorlevel/account/core/AccountSecurity;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "builder", "getBuilder()Lcom/tencent/dorlevel/account/core/AccountConfig$Builder;"))};
        private final ReadWriteProperty accountAuth$delegate = Delegates.INSTANCE.notNull();
        private final ReadWriteProperty accountSecurity$delegate = Delegates.INSTANCE.notNull();
        private AccountStore accountStore;
        private final ReadWriteProperty builder$delegate = Delegates.INSTANCE.notNull();
        private final ReadWriteProperty context$delegate = Delegates.INSTANCE.notNull();
        private ILog log;
        private IThreadManager threadManager;

        private Builder() {
        }

        public final AccountStore getAccountStore() {
            return this.accountStore;
        }

        public final void setAccountStore(AccountStore accountStore) {
            this.accountStore = accountStore;
        }

        public final ILog getLog() {
            return this.log;
        }

        public final void setLog(ILog log) {
            this.log = log;
        }

        public final IThreadManager getThreadManager() {
            return this.threadManager;
        }

        public final void setThreadManager(IThreadManager threadManager) {
            this.threadManager = threadManager;
        }

        public Builder(Function1<? super Builder, Unit> init) {
            this();
            Intrinsics.checkParameterIsNotNull(init, "init");
            config(init);
        }

        // Runs init on a fresh builder and keeps that builder as the source for build()
        private final Builder config(Function1<? super Builder, Unit> init) {
            Builder builder = new Builder();
            init.invoke(builder);
            setBuilder(builder);
            return getBuilder();
        }

        public final AccountConfig build() {
            AccountConfig accountConfig = new AccountConfig(null);
            Builder builder = getBuilder();
            accountConfig.setContext(builder.getContext());
            AccountStore accountStore = builder.accountStore;
            if (accountStore == null) {
                accountStore = (AccountStore) AccountDBStore.Companion.getInstance(builder.getContext());
            }
            accountConfig.setAccountStore(accountStore);
            accountConfig.setAccountAuth(builder.getAccountAuth());
            accountConfig.setAccountSecurity(builder.getAccountSecurity());
            ILog log = builder.log;
            if (log == null) {
                log = DefaultLogger.INSTANCE;
            }
            accountConfig.setLog(log);
            accountConfig.setThreadManager(builder.threadManager);
            return accountConfig;
        }

        public final AccountSecurity getAccountSecurity() {
            return (AccountSecurity) this.accountSecurity$delegate.getValue(this, $$delegatedProperties[2]);
        }

        public final void setAccountSecurity(AccountSecurity accountSecurity) {
            Intrinsics.checkParameterIsNotNull(accountSecurity, "<set-?>");
            this.accountSecurity$delegate.setValue(this, $$delegatedProperties[2], accountSecurity);
        }

        public final AccountAuth getAccountAuth() {
            return (AccountAuth) this.accountAuth$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final void setAccountAuth(AccountAuth accountAuth) {
            Intrinsics.checkParameterIsNotNull(accountAuth, "<set-?>");
            this.accountAuth$delegate.setValue(this, $$delegatedProperties[1], accountAuth);
        }

        public final Builder getBuilder() {
            return (Builder) this.builder$delegate.getValue(this, $$delegatedProperties[3]);
        }

        public final void setBuilder(Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "<set-?>");
            this.builder$delegate.setValue(this, $$delegatedProperties[3], builder);
        }

        public final Context getContext() {
            return (Context) this.context$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final void setContext(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "<set-?>");
            this.context$delegate.setValue(this, $$delegatedProperties[0], context);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AccountConfig build(Function1<? super Builder, Unit> init) {
            Intrinsics.checkParameterIsNotNull(init, "init");
            return new Builder(init).build();
        }
    }

    private AccountConfig() {
    }

    public AccountConfig(DefaultConstructorMarker marker) {
        this();
    }

    public final AccountLogin getAccountLogin() {
        return this.accountLogin;
    }

    public final void setAccountLogin(AccountLogin accountLogin) {
        this.accountLogin = accountLogin;
    }

    public final IThreadManager getThreadManager() {
        return this.threadManager;
    }

    public final void setThreadManager(IThreadManager threadManager) {
        this.threadManager = threadManager;
    }

    public final AccountAuth getAccountAuth() {
        return (AccountAuth) this.accountAuth$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setAccountAuth(AccountAuth accountAuth) {
        Intrinsics.checkParameterIsNotNull(accountAuth, "<set-?>");
        this.accountAuth$delegate.setValue(this, $$delegatedProperties[1], accountAuth);
    }

    public final AccountSecurity getAccountSecurity() {
        return (AccountSecurity) this.accountSecurity$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setAccountSecurity(AccountSecurity accountSecurity) {
        Intrinsics.checkParameterIsNotNull(accountSecurity, "<set-?>");
        this.accountSecurity$delegate.setValue(this, $$delegatedProperties[2], accountSecurity);
    }

    public final AccountStore getAccountStore() {
        return (AccountStore) this.accountStore$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setAccountStore(AccountStore accountStore) {
        Intrinsics.checkParameterIsNotNull(accountStore, "<set-?>");
        this.accountStore$delegate.setValue(this, $$delegatedProperties[0], accountStore);
    }

    public final Context getContext() {
        return (Context) this.context$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public final void setContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context$delegate.setValue(this, $$delegatedProperties[4], context);
    }

    public final ILog getLog() {
        return (ILog) this.log$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final void setLog(ILog log) {
        Intrinsics.checkParameterIsNotNull(log, "<set-?>");
        this.log$delegate.setValue(this, $$delegatedProperties[3], log);
    }
}
