/*
 * Describes a panel by its height, a string tag and its view.
 */
package com.tencent.dorlevel.videotool.view;

import android.view.View;

public interface IPanel {
    int getPanelHeight();
    String getPanelTag();
    View getPanelView();
}
