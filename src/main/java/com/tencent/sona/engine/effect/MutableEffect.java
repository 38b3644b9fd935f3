/*
 * Effect whose source can be changed by name after it is created.
 */
package com.tencent.sona.engine.effect;

public interface MutableEffect extends Effect {
    void setSource(String name);
}
