/*
 * Describes where one route leads: an Activity class to start, or a function that builds an Intent
 * from a Context, optionally with a RouteValidator. Each field is set once in the constructor and
 * may be null. The companion's from overloads choose which fields are filled by passing a bitmask
 * to the default-argument constructor.
 */
package com.tencent.dorlevel.router;

import android.content.Context;
import android.content.Intent;

import com.tencent.dorlevel.router.validator.RouteValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RouteTarget {
    public static final Companion Companion = new Companion(null);
    private final Class<?> activityClass;
    private final Function1<Context, Intent> intentBuilder;
    private final RouteValidator validator;

    /**
     * Mask 7 (bits 1, 2 and 4) nulls all three fields.
     */
    public RouteTarget() {
        this(null, null, null, 7, null);
    }

    /**
     * The cast changes only the generic type; the same function object is stored.
     */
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

    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used by the outer class.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mask 6 (bits 2 and 4) keeps only the Activity class.
         */
        public final RouteTarget from(Class<?> activityClass) {
            return new RouteTarget(activityClass, null, null, 6, null);
        }

        /**
         * Mask 2 nulls only the intent builder, keeping class and validator.
         */
        public final RouteTarget from(Class<?> activityClass, RouteValidator validator) {
            return new RouteTarget(activityClass, null, validator, 2, null);
        }

        /**
         * Mask 5 (bits 1 and 4) keeps only the intent builder.
         */
        public final RouteTarget from(Function1<? super Context, ? extends Intent> intentBuilder) {
            return new RouteTarget(null, intentBuilder, null, 5, null);
        }

        /**
         * Mask 1 nulls only the Activity class, keeping builder and validator.
         */
        public final RouteTarget from(Function1<? super Context, ? extends Intent> intentBuilder, RouteValidator validator) {
            return new RouteTarget(null, intentBuilder, validator, 1, null);
        }
    }
}
