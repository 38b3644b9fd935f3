/*
 * Integer user-type codes: 0 for none, 1 for new users and 2 for all users, held as static
 * constants.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import java.io.Serializable;

public final class EmUserType implements Serializable {
    public static final int _EM_USER_TYPE_NONE = 0;

    public static final int _EM_USER_TYPE_NEW = 1;

    public static final int _EM_USER_TYPE_ALL = 2;

    private static final long serialVersionUID = 0;
}
