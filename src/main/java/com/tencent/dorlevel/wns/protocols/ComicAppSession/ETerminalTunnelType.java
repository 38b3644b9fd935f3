/*
 * Defines two integer codes for the tunnel a terminal uses, with 0 for WNS and 1 for CGI.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import java.io.Serializable;

public final class ETerminalTunnelType implements Serializable
{

    public ETerminalTunnelType()
    {
    }

    /**
     * This is zero, so an int field that is never assigned reads as the WNS tunnel.
     */
    public static final int _EM_TERMINAL_TUNNEL_WNS = 0;
    public static final int _EM_TERMINAL_TUNNEL_CGI = 1;
    private static final long serialVersionUID = 0L;
}
