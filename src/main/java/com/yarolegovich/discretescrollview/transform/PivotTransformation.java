/*
 * Stores an axis and a pivot value and writes them into a view's pivot on that axis. The pivot
 * value is either one of the enum constants 0, -1 or -2, which are resolved against the view's
 * current width or height, or a plain pixel position. HorizontalPivot and VerticalPivot act as
 * factories: each constant builds a transformation with its own axis and constant value.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Pivot of a view on one axis.
 */
public class PivotTransformation {

    /**
     * 0 means the X pivot and 1 means the Y pivot. Any other value makes applyPivot change
     * nothing.
     */
    private int axis;
    /**
     * Either a constant from the enums below or a pixel offset.
     */
    private int pivot;

    public PivotTransformation(int axis, int pivot) {
        this.axis = axis;
        this.pivot = pivot;
    }

    /**
     * Set pivot to view
     *
     * @param view View whose properties you'd like to change
     */
    public void applyPivot(View view) {
        // axis 0 is horizontal, axis 1 is vertical
        if (axis == 0) {
            // For a view 200 wide, -1 sets pivot X to 100 and -2 sets it to 200. Zero means LEFT,
            // which gives the same result as pixel offset 0.
            switch (pivot) {
                case HorizontalPivot.LEFT_IDX:
                    view.setPivotX(0);
                    break;
                case HorizontalPivot.CENTER_IDX:
                    view.setPivotX(view.getWidth() * 0.5f);
                    break;
                case HorizontalPivot.RIGHT_IDX:
                    view.setPivotX(view.getWidth());
                    break;
                default:
                    // Any value that is not a constant is used directly as the pivot in pixels, so
                    // 40 sets pivot X to 40.
                    view.setPivotX(pivot);
                    break;
            }
        } else if (axis == 1) {
            switch (pivot) {
                case VerticalPivot.TOP_IDX:
                    view.setPivotY(0);
                    break;
                case VerticalPivot.CENTER_IDX:
                    // The center is computed from the current height, so a view 80 high gets pivot
                    // Y 40. This depends on the view having been measured before the call.
                    view.setPivotY(view.getHeight() * 0.5f);
                    break;
                case VerticalPivot.BOTTOM_IDX:
                    view.setPivotY(view.getHeight());
                    break;
                default:
                    view.setPivotY(pivot);
                    break;
            }
        }
    }

    /**
     * Return set axis
     *
     * @return axis, 0 for horizontal, 1 for vertical
     */
    public int getAxis() {
        return axis;
    }

    /**
     * Each constant creates a transformation on axis 0 with its matching value from the constants
     * below.
     */
    public enum HorizontalPivot {
        LEFT {
            @Override
            public PivotTransformation createPivot() {
                return new PivotTransformation(0, LEFT_IDX);
            }
        },
        CENTER {
            @Override
            public PivotTransformation createPivot() {
                return new PivotTransformation(0, CENTER_IDX);
            }
        },
        RIGHT {
            @Override
            public PivotTransformation createPivot() {
                return new PivotTransformation(0, RIGHT_IDX);
            }
        };

        /**
         * @see HorizontalPivot#LEFT
         */
        static final int LEFT_IDX = 0;
        /**
         * @see HorizontalPivot#CENTER
         */
        static final int CENTER_IDX = -1;
        /**
         * @see HorizontalPivot#RIGHT
         */
        static final int RIGHT_IDX = -2;

        /**
         * Each call returns a new instance.
         */
        public abstract PivotTransformation createPivot();
    }

    /**
     * The vertical counterpart of HorizontalPivot: it uses axis 1 and the same values, 0, -1 and
     * -2.
     */
    public enum VerticalPivot {
        TOP {
            @Override
            public PivotTransformation createPivot() {
                return new PivotTransformation(1, TOP_IDX);
            }
        },
        CENTER {
            @Override
            public PivotTransformation createPivot() {
                return new PivotTransformation(1, CENTER_IDX);
            }
        },
        BOTTOM {
            @Override
            public PivotTransformation createPivot() {
                return new PivotTransformation(1, BOTTOM_IDX);
            }
        };

        /**
         * @see VerticalPivot#TOP
         */
        static final int TOP_IDX = 0;
        /**
         * @see VerticalPivot#CENTER
         */
        static final int CENTER_IDX = -1;
        /**
         * @see VerticalPivot#BOTTOM
         */
        static final int BOTTOM_IDX = -2;

        public abstract PivotTransformation createPivot();
    }
}
