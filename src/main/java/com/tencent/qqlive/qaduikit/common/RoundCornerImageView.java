/*
 * Image view that rounds its four corners by rendering itself into an offscreen bitmap, painting
 * each corner outside a quarter circle of the given radius with the skin background color, then
 * drawing that bitmap onto the real canvas. The corners are therefore covered with a solid color,
 * not made transparent. The radius starts at 6 scaled by screen density in init; setRadius takes a
 * value used directly as pixels.
 */
package com.tencent.qqlive.qaduikit.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.ColorUtils;

public class RoundCornerImageView extends ImageView {
    private int radius = 6;
    private Paint paint;

    public RoundCornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        // Compound assignment truncates to int, e.g. 6 at density 2.75 gives 16.5 and becomes 16.
        radius *= density;

        paint = new Paint();
        paint.setColor(ColorUtils.getColor(R.color.skin_cbg));
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // A fresh ARGB bitmap on every draw; the view needs a laid-out non-zero width and height,
        // since createBitmap rejects zero sizes. It is recycled once copied onto canvas.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(b);
        super.draw(newCanvas);

        drawLeftUpCorner(newCanvas);
        drawLeftDownCorner(newCanvas);
        drawRightUpCorner(newCanvas);
        drawRightDownCorner(newCanvas);

        canvas.drawBitmap(b, 0, 0, paint);
        b.recycle();
    }

    /**
     * Fills the area between the top-left square corner and the arc from (radius, 0)
     * counterclockwise to (0, radius); the other three corners mirror this with their own start
     * angles and sweeps.
     */
    private void drawLeftUpCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, radius);
        path.lineTo(0, 0);
        path.lineTo(radius, 0);
        path.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);
        path.close();

        canvas.drawPath(path, paint);
    }

    private void drawLeftDownCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - radius);
        path.lineTo(0, getHeight());
        path.lineTo(radius, getHeight());
        path.arcTo(new RectF(0, getHeight() - radius * 2, radius * 2, getHeight()), 90, 90);
        path.close();

        canvas.drawPath(path, paint);
    }

    private void drawRightDownCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - radius, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radius);
        path.arcTo(new RectF(getWidth() - radius * 2, getHeight() - radius * 2, getWidth(), getHeight()), 0, 90);
        path.close();

        canvas.drawPath(path, paint);
    }

    private void drawRightUpCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), radius);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radius, 0);
        path.arcTo(new RectF(getWidth() - radius * 2, 0, getWidth(), radius * 2), -90, 90);
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * Takes effect on the next draw; unlike the default, this value is not multiplied by density.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
