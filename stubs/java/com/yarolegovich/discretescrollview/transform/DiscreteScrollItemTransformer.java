package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for the DiscreteScrollView library's item transformer (the library is not served here):
 * told each shown item's distance from the centre, in items (0 the centred one, -1/1 its neighbours).
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
