package com.tencent.mtt.log.reflect.access;

import java.lang.reflect.AccessibleObject;

/** Stand-in (the log SDK's reflection helper, not served): makes a field or method reachable. */
abstract class AccessorBase {
    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
