package com.tencent.dorlevel.event;

import com.tencent.dorlevel.utils.LogUtil;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a>\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u0002*\u0002H\u00022'\u0010\u0003\u001a#\u0012\u0004\u0012\u0002H\u0002\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00010\u0004j\b\u0012\u0004\u0012\u0002H\u0002`\u0006\u00a2\u0006\u0002\b\u0007\u00a2\u0006\u0002\u0010\b*@\b\u0002\u0010\t\u001a\u0004\b\0\u0010\u0002\"\u0019\u0012\u0004\u0012\u0002H\u0002\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00010\u0004\u00a2\u0006\u0002\b\u00072\u0019\u0012\u0004\u0012\u0002H\u0002\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00010\u0004\u00a2\u0006\u0002\b\u0007\u00a8\u0006\n", d2 = {"subscribeAccountChange", "", "T", "task", "Lkotlin/Function2;", "Lcom/tencent/dorlevel/event/GlobalEventManager$AccountState;", "Lcom/tencent/dorlevel/event/AccountLambda;", "Lkotlin/ExtensionFunctionType;", "(Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V", "AccountLambda", "app_release"})
public final class GlobalEventManagerKt
{
    
    public static final < T > void subscribeAccountChange(T receiver, Function2 <? super T, ? super GlobalEventManager.AccountState, Unit > task) {
        GlobalAsyncContext context = new GlobalAsyncContext<>(new WeakReference<>(receiver));
        WeakReference reference = new WeakReference<>(task);
        context.setObservable(GlobalEventManager.INSTANCE.addAccountChangeObserver(new AccountChangeObserver(context, reference)));
    }
    
    // Holds receiver and task weakly; unregisters itself once either has been collected
    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "T", "it", "Lcom/tencent/dorlevel/event/GlobalEventManager$AccountState;", "invoke"})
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
