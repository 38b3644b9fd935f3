/*
 * When fixedSize is set, measures exactly videoWidth by videoHeight and ignores the parent's
 * specs; otherwise it uses VideoView's normal measuring.
 */
package com.tencent.tads.view;

import android.widget.VideoView;

public class FixedSizeVideoView extends VideoView {

    private int videoWidth;

    private int videoHeight;

    private boolean fixedSize;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedSize) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected FixedSizeVideoView() {
        super(null);
    }
}
