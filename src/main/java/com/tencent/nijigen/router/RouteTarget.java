package com.tencent.nijigen.router;

import android.content.Context;
import android.content.Intent;

import com.tencent.nijigen.router.validator.RouteValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 \u00112\u00020\u0001:\u0001\u0011B9\u0012\u000e\b\u0002\u0010\u0002\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0003\u0012\u0016\b\u0002\u0010\u0004\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005\u0012\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\t\u00a2\u0006\u0002\u0010\nR\u0017\u0010\u0002\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001f\u0010\u0004\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0013\u0010\b\u001a\u0004\u0018\u00010\t\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0012", d2 = {"Lcom/tencent/nijigen/router/RouteTarget;", "", "activityClass", "Ljava/lang/Class;", "intentBuilder", "Lkotlin/Function1;", "Landroid/content/Context;", "Landroid/content/Intent;", "validator", "Lcom/tencent/nijigen/router/validator/RouteValidator;", "(Ljava/lang/Class;Lkotlin/jvm/functions/Function1;Lcom/tencent/nijigen/router/validator/RouteValidator;)V", "getActivityClass", "()Ljava/lang/Class;", "getIntentBuilder", "()Lkotlin/jvm/functions/Function1;", "getValidator", "()Lcom/tencent/nijigen/router/validator/RouteValidator;", "Companion", "app_release"})
public final class RouteTarget {
    public static final Companion Companion = new Companion(null);
    private final Class<?> activityClass;
    private final Function1<Context, Intent> intentBuilder;
    private final RouteValidator validator;

    public RouteTarget() {
        this(null, null, null, 7, null);
    }

    public RouteTarget(Class<?> activityClass, Function1<? super Context, ? extends Intent> intentBuilder, RouteValidator validator) {
        this.activityClass = activityClass;
        this.intentBuilder = (Function1<Context, Intent>) intentBuilder;
        this.validator = validator;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public RouteTarget(Class activityClass, Function1 intentBuilder, RouteValidator validator, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (Class) null : activityClass, (mask & 2) != 0 ? (Function1) null : intentBuilder, (mask & 4) != 0 ? (RouteValidator) null : validator);
    }

    public final Class<?> getActivityClass() {
        return this.activityClass;
    }

    public final Function1<Context, Intent> getIntentBuilder() {
        return this.intentBuilder;
    }

    public final RouteValidator getValidator() {
        return this.validator;
    }

    @kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u00020\u00042\u0014\u0010\u0005\u001a\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\b\u0018\u00010\u0006J&\u0010\u0003\u001a\u00020\u00042\u0014\u0010\u0005\u001a\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\b\u0018\u00010\u00062\b\u0010\t\u001a\u0004\u0018\u00010\nJ\u0014\u0010\u0003\u001a\u00020\u00042\f\u0010\u000b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\fJ\u001e\u0010\u0003\u001a\u00020\u00042\f\u0010\u000b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\f2\b\u0010\t\u001a\u0004\u0018\u00010\n\u00a8\u0006\r", d2 = {"Lcom/tencent/nijigen/router/RouteTarget$Companion;", "", "()V", "from", "Lcom/tencent/nijigen/router/RouteTarget;", "intentBuilder", "Lkotlin/Function1;", "Landroid/content/Context;", "Landroid/content/Intent;", "validator", "Lcom/tencent/nijigen/router/validator/RouteValidator;", "activityClass", "Ljava/lang/Class;", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used by the outer class.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RouteTarget from(Class<?> activityClass) {
            return new RouteTarget(activityClass, null, null, 6, null);
        }

        public final RouteTarget from(Class<?> activityClass, RouteValidator validator) {
            return new RouteTarget(activityClass, null, validator, 2, null);
        }

        public final RouteTarget from(Function1<? super Context, ? extends Intent> intentBuilder) {
            return new RouteTarget(null, intentBuilder, null, 5, null);
        }

        public final RouteTarget from(Function1<? super Context, ? extends Intent> intentBuilder, RouteValidator validator) {
            return new RouteTarget(null, intentBuilder, validator, 1, null);
        }
    }
}
