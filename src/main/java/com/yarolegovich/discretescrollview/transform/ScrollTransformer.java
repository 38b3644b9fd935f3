package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Changes the properties of an item view according to its position.
 */
public interface ScrollTransformer {

    /**
     * @param itemView View whose properties you'd like to change
     * @param position Position of the item
     */
    void transform(View itemView, float position);
}
