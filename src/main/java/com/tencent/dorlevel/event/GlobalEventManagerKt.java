package com.tencent.dorlevel.event;

import com.tencent.dorlevel.utils.LogUtil;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GlobalEventManagerKt
{
    
    public static final < T > void subscribeAccountChange(T receiver, Function2 <? super T, ? super GlobalEventManager.AccountState, Unit > task) {
        GlobalAsyncContext context = new GlobalAsyncContext<>(new WeakReference<>(receiver));
        WeakReference reference = new WeakReference<>(task);
        context.setObservable(GlobalEventManager.INSTANCE.addAccountChangeObserver(new AccountChangeObserver(context, reference)));
    }
    
    // Holds receiver and task weakly; unregisters itself once either has been collected
    static final
    class AccountChangeObserver
            extends Lambda<Unit>
            implements Function1 <GlobalEventManager.AccountState , Unit>
    {
        final GlobalAsyncContext context;
        final WeakReference weakRefTask;
        
        AccountChangeObserver(GlobalAsyncContext context, WeakReference weakRefTask)
        { super(1);
            this.context = context;
            this.weakRefTask = weakRefTask; }
        
        public final Unit invoke(GlobalEventManager.AccountState it) { Intrinsics.checkParameterIsNotNull(it, "it");
            try {
                Object object = context.getWeakRef()
                         .get();
                Function2 task = (Function2) weakRefTask.get();
                if (object != null && task != null)
                {
                    if (Intrinsics.areEqual(ContextHelper.INSTANCE
                                .getMainThread(), Thread.currentThread()))
                    { task.invoke(object, it); }
                    else { ContextHelper.INSTANCE
                                 .getHandler()
                         .post((Runnable) new Runnable()
                     {
                         
                         public final void run() { task.invoke(object, it); } }
                    ); }
                }
                else { LogUtil.INSTANCE
                              .e(GlobalEventManager.INSTANCE
                              .getTAG(), "reference " + context.getClassName() + " is null and remove observable ");
                    ContextHelper.INSTANCE.getHandler()
                                 .post((Runnable) new Runnable()
                     {
                         
                         public final void run() { GlobalEventManager.INSTANCE.removeAccountChangeObserver(context.getObservable()); } }
                    ); }
            }
            catch (Throwable e)  {
                GlobalEventManager.INSTANCE
                      .getCrashLogger().invoke(e);
            }
            return Unit.INSTANCE;
        }
    }
}
