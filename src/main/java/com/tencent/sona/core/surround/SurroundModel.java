/*
 * Declares how a surround model receives its message handler and exposes its raw model bytes.
 */
package com.tencent.sona.core.surround;

import com.tencent.sona.core.MessageHandler;

public interface SurroundModel {
    void setCore(MessageHandler handler);
    byte[] getModelData();
}
