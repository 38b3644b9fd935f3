/*
 * Supplies the list of bridge handlers that requests can be routed to.
 */
package com.tencent.hybrid.jsbridge.parse;

import java.util.List;

public abstract class HandlerRegistry
{
  public abstract List<BridgeHandler> getHandlers();
}
