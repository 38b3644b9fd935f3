/*
 * Shrinks and fades each item of a discrete scroll view by its distance from the center, around
 * pivots that default to the item's center. transformItem interpolates linearly, so position 0
 * gets full scale and alpha and a distance of 1 gets the minimums. The nested Builder fills one
 * transformer in place and works out both ranges in build.
 */
package com.tencent.dorlevel.recording.record.view;

import android.view.View;

import androidx.annotation.FloatRange;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;
import com.yarolegovich.discretescrollview.transform.Pivot;

/**
 * ScaleTransformer scales and fades items based on their distance
 * from the center.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private Pivot pivotX;
    private Pivot pivotY;

    /**
     * With these defaults an item scales from 0.8 at the edge to 1.0 at the center, and alpha
     * stays 1 because alphaDiff is 0.
     */
    private float minScale = 0.8f;
    private float scaleDiff = 0.2f;

    private float minAlpha = 1f;
    private float alphaDiff = 0f;

    public ScaleTransformer() {
        pivotX = Pivot.X.CENTER.create();
        pivotY = Pivot.Y.CENTER.create();
    }

    @Override
    public void transformItem(View view, float position) {
        pivotX.setOn(view);
        pivotY.setOn(view);
        // Position 0 gives value 1, and position 0.5 gives 0.5, so with the defaults the scale is
        // 0.8 + 0.5 * 0.2 = 0.9; past a distance of 1 the value goes negative and the scale falls
        // below minScale.
        float value = 1 - Math.abs(position);
        float scale = minScale + value * scaleDiff;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(minAlpha + value * alphaDiff);
    }

    public static class Builder {

        /**
         * Setters write straight into this single instance, so every call to build returns the
         * same object.
         */
        private ScaleTransformer transformer = new ScaleTransformer();

        private float maxScale = 1f;
        private float maxAlpha = 1f;

        public Builder setMinScale(@FloatRange(from = 0.01) float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(@FloatRange(from = 0.01) float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setMinAlpha(@FloatRange(from = 0.01) float alpha) {
            transformer.minAlpha = alpha;
            return this;
        }

        public Builder setMaxAlpha(@FloatRange(from = 0.01) float alpha) {
            maxAlpha = alpha;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            return setPivotX(pivot.create());
        }

        public Builder setPivotX(Pivot pivot) {
            validateAxis(pivot, 0);
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            return setPivotY(pivot.create());
        }

        public Builder setPivotY(Pivot pivot) {
            validateAxis(pivot, 1);
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            // The diffs are worked out here and not in the setters, so min and max may be set in
            // any order; min 0.5 and max 1.2 give scaleDiff 0.7.
            transformer.scaleDiff = maxScale - transformer.minScale;
            transformer.alphaDiff = maxAlpha - transformer.minAlpha;
            return transformer;
        }

        private void validateAxis(Pivot pivot, int orientation) {
            // An X pivot must report axis 0 and a Y pivot axis 1; a pivot for the other axis
            // throws IllegalArgumentException.
            if (pivot.getAxis() != orientation) {
                throw new IllegalArgumentException("You passed a Pivot for wrong axis.");
            }
        }
    }
}
