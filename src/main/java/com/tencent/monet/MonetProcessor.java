/*
 * Contract for an engine processor: initialise, set the network protocol, then pass arguments.
 */
package com.tencent.monet;

import com.tencent.monet.protocol.TPMonetProtocol;

import java.util.Map;

public interface MonetProcessor
{
  int init();

  void setProtocol(TPMonetProtocol.NetDef netDef);

  void setArguments(Map<String, TPMonetProtocol.Argument> arguments);
}
