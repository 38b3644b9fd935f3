package com.tencent.dorlevel.account.core;

import android.content.Context;

import com.tencent.interfaces.ILog;
import com.tencent.interfaces.thread.IThreadManager;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 11}, d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 52\u00020\u0001:\u000245B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R+\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\n\u0010\u000b\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\f\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R+\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0003\u001a\u00020\u00128F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0018\u0010\u000b\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R+\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u0003\u001a\u00020\u00198F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001f\u0010\u000b\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR+\u0010!\u001a\u00020 2\u0006\u0010\u0003\u001a\u00020 8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b&\u0010\u000b\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010%R+\u0010(\u001a\u00020'2\u0006\u0010\u0003\u001a\u00020'8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b-\u0010\u000b\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R\u001c\u0010.\u001a\u0004\u0018\u00010/X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u00101\"\u0004\b2\u00103\u00a8\u00066"}, d2 = {"Lcom/tencent/dorlevel/account/core/AccountConfig;", "", "()V", "<set-?>", "Lcom/tencent/dorlevel/account/core/AccountAuth;", "accountAuth", "getAccountAuth", "()Lcom/tencent/dorlevel/account/core/AccountAuth;", "setAccountAuth", "(Lcom/tencent/dorlevel/account/core/AccountAuth;)V", "accountAuth$delegate", "Lkotlin/properties/ReadWriteProperty;", "accountLogin", "Lcom/tencent/dorlevel/account/core/AccountLogin;", "getAccountLogin", "()Lcom/tencent/dorlevel/account/core/AccountLogin;", "setAccountLogin", "(Lcom/tencent/dorlevel/account/core/AccountLogin;)V", "Lcom/tencent/dorlevel/account/core/AccountSecurity;", "accountSecurity", "getAccountSecurity", "()Lcom/tencent/dorlevel/account/core/AccountSecurity;", "setAccountSecurity", "(Lcom/tencent/dorlevel/account/core/AccountSecurity;)V", "accountSecurity$delegate", "Lcom/tencent/dorlevel/account/core/AccountStore;", "accountStore", "getAccountStore", "()Lcom/tencent/dorlevel/account/core/AccountStore;", "setAccountStore", "(Lcom/tencent/dorlevel/account/core/AccountStore;)V", "accountStore$delegate", "Landroid/content/Context;", "context", "getContext", "()Landroid/content/Context;", "setContext", "(Landroid/content/Context;)V", "context$delegate", "Lcom/tencent/interfaces/ILog;", "log", "getLog", "()Lcom/tencent/interfaces/ILog;", "setLog", "(Lcom/tencent/interfaces/ILog;)V", "log$delegate", "threadManager", "Lcom/tencent/interfaces/thread/IThreadManager;", "getThreadManager", "()Lcom/tencent/interfaces/thread/IThreadManager;", "setThreadManager", "(Lcom/tencent/interfaces/thread/IThreadManager;)V", "Builder", "Companion", "account_release"})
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

    @Metadata(mv = {1, 1, 11}, d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B \b\u0016\u0012\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005\u00a2\u0006\u0002\u0010\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0007J\u0006\u00107\u001a\u000208J!\u00109\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005H\u0002R+\u0010\n\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR+\u0010\u0012\u001a\u00020\u00112\u0006\u0010\b\u001a\u00020\u00118F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0017\u0010\u0010\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001c\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR+\u0010\u001e\u001a\u00020\u00002\u0006\u0010\b\u001a\u00020\08F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b#\u0010\u0010\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R+\u0010%\u001a\u00020$2\u0006\u0010\b\u001a\u00020$8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b*\u0010\u0010\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R\u001c\u0010+\u001a\u0004\u0018\u00010,X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010.\"\u0004\b/\u00100R\u001c\u00101\u001a\u0004\u0018\u000102X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u00104\"\u0004\b5\u00106\u00a8\u0006:"}, d2 = {"Lcom/tencent/dorlevel/account/core/AccountConfig$Builder;", "", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "<set-?>", "Lcom/tencent/dorlevel/account/core/AccountAuth;", "accountAuth", "getAccountAuth", "()Lcom/tencent/dorlevel/account/core/AccountAuth;", "setAccountAuth", "(Lcom/tencent/dorlevel/account/core/AccountAuth;)V", "accountAuth$delegate", "Lkotlin/properties/ReadWriteProperty;", "Lcom/tencent/dorlevel/account/core/AccountSecurity;", "accountSecurity", "getAccountSecurity", "()Lcom/tencent/dorlevel/account/core/AccountSecurity;", "setAccountSecurity", "(Lcom/tencent/dorlevel/account/core/AccountSecurity;)V", "accountSecurity$delegate", "accountStore", "Lcom/tencent/dorlevel/account/core/AccountStore;", "getAccountStore", "()Lcom/tencent/dorlevel/account/core/AccountStore;", "setAccountStore", "(Lcom/tencent/dorlevel/account/core/AccountStore;)V", "builder", "getBuilder", "()Lcom/tencent/dorlevel/account/core/AccountConfig$Builder;", "setBuilder", "(Lcom/tencent/dorlevel/account/core/AccountConfig$Builder;)V", "builder$delegate", "Landroid/content/Context;", "context", "getContext", "()Landroid/content/Context;", "setContext", "(Landroid/content/Context;)V", "context$delegate", "log", "Lcom/tencent/interfaces/ILog;", "getLog", "()Lcom/tencent/interfaces/ILog;", "setLog", "(Lcom/tencent/interfaces/ILog;)V", "threadManager", "Lcom/tencent/interfaces/thread/IThreadManager;", "getThreadManager", "()Lcom/tencent/interfaces/thread/IThreadManager;", "setThreadManager", "(Lcom/tencent/interfaces/thread/IThreadManager;)V", "build", "Lcom/tencent/dorlevel/account/core/AccountConfig;", "config", "account_release"})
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

    @Metadata(mv = {1, 1, 11}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\u0003\u001a\u00020\u00042\u0017\u0010\u0005\u001a\u0013\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\b0\u0006\u00a2\u0006\u0002\b\t\u00a8\u0006\n"}, d2 = {"Lcom/tencent/dorlevel/account/core/AccountConfig$Companion;", "", "()V", "build", "Lcom/tencent/dorlevel/account/core/AccountConfig;", "init", "Lkotlin/Function1;", "Lcom/tencent/dorlevel/account/core/AccountConfig$Builder;", "", "Lkotlin/ExtensionFunctionType;", "account_release"})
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
