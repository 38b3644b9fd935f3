/*
 * Drawable that fills its bounds with a background colour and draws stacked lines of white text
 * from the top-left corner.
 */
package com.tencent.dorlevel.bitmapmonitor;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TextOverlayDrawable extends Drawable {
    private static int dpToPx(Application context, float dp) {

        return Math.round(context.getResources().getDisplayMetrics().density * dp);

    }

    private List<String> lines = new ArrayList<>();

    private int backgroundColor = 0;

    /**
     * Ten dp converted by display density, e.g. density 2.0 gives 20 px; BitmapMonitor must
     * already hold the application when an instance is created.
     */
    private int textSize = dpToPx(BitmapMonitor.getInstance().getApplication(), 10);

    private Paint paint = new TextPaint();

    public TextOverlayDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void addLine(String line) {
        lines.add(line);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    @Override
    public void draw(Canvas canvas) {

        int save = canvas.save();
        paint.setTextSize(textSize);
        canvas.drawColor(backgroundColor);
        for (int i = 0; i < lines.size(); i++) {
            // Baselines step down by textSize, so line i (from 0) sits at y = textSize*(i+1); with
            // 20 px text the third line lands at 60.
            canvas.drawText(lines.get(i), 0, textSize * (i + 1), paint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports opaque whatever the alpha of the background colour.
        return PixelFormat.OPAQUE;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        invalidateSelf();
    }
}
