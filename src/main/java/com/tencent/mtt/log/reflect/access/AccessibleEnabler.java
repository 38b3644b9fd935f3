/*
 * Turns off Java access checks on a reflected member by calling setAccessible(true).
 */
package com.tencent.mtt.log.reflect.access;

import java.lang.reflect.AccessibleObject;

final class AccessibleEnabler extends AccessorBase {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
