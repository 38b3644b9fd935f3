/*
 * Defines integer codes 0 to 7 for kinds of terminal as public static final constants; the class
 * can be instantiated but carries no state.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import java.io.Serializable;

public final class ETerminalType implements Serializable
{

    public ETerminalType()
    {
    }

    /**
     * Zero is this default code, so a Java int field that is never set reads as this terminal type
     * rather than as any other.
     */
    public static final int _EM_TERMINAL_TYPE_DAFAULT = 0;
    public static final int _EM_TERMINAL_TYPE_NATIVE = 1;
    public static final int _EM_TERMINAL_TYPE_WEB = 2;
    public static final int _EM_TERMINAL_TYPE_PLUGIN = 3;
    public static final int _EM_TERMINAL_TYPE_H5 = 4;
    public static final int _EM_TERMINAL_TYPE_PC = 5;
    public static final int _EM_TERMINAL_TYPE_OFFICIAL = 6;
    public static final int _EM_TERMINAL_TYPE_SERVER = 7;
    private static final long serialVersionUID = 0L;
}
