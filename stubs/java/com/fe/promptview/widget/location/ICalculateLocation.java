/*
 * Stand-in for the PromptView library's menu placement interface (com.fe.promptview, not served by any
 * registry): where a menu view shows for its source view, as screen x and y.
 */
package com.fe.promptview.widget.location;

import android.view.View;

public interface ICalculateLocation {
    int[] calculate(View srcView, View menuView);
}
