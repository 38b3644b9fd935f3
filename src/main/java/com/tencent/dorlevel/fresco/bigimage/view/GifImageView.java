/*
 * Abstraction for a view that shows a GIF from a Uri, can be recycled, and passes on visibility
 * and click listeners.
 */
package com.tencent.dorlevel.fresco.bigimage.view;

import android.net.Uri;
import android.view.View;

public interface GifImageView {
    void showGifImageView(Uri imageUri);

    void recycle();

    void setGifImageViewVisibility(int visible);

    void setOnClickListener(View.OnClickListener listener);

    void setOnLongClickListener(View.OnLongClickListener listener);
}
