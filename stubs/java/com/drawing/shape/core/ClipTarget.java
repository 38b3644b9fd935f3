// Stand-in for the outside shape-drawing library (not served); members written from the app's callers.
package com.drawing.shape.core;

import android.graphics.Rect;

public class ClipTarget {
    public final Rect bounds = new Rect();
}
