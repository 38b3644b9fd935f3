/*
 * Integer publish states: 0 unpublished, 1 published and 2 gray, so an int left at Java's default
 * 0 reads as unpublished.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import java.io.Serializable;

public final class EmPublishState implements Serializable {
    public static final int _EM_STATE_UNPUBLISH = 0;

    public static final int _EM_STATE_PUBLISH = 1;

    public static final int _EM_STATE_GRAY = 2;

    private static final long serialVersionUID = 0;
}
