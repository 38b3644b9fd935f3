/*
 * Paints a pill-shaped background whose color and band count come from DsrManager, and while the
 * status is RECORDING overlays a banded radial gradient driven by the current volume. The caller
 * feeds state through setDsrStatus, setCurrentVolume and setFloatContainer, and must trigger the
 * redraw itself, since none of these setters invalidates. getVolumeColors builds the band colors
 * once at construction. getVolumePoints rebuilds the matching stop positions on every draw, so for
 * a layer count of zero or more both arrays have the same length.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.tad.service.dsr.DsrManager;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.Arrays;

public class DsrContainer extends LinearLayout {

    private static final String TAG = "DsrContainer";

    private Paint fillPaint;
    private Paint gradientPaint;

    private DsrManager.DsrStatus dsrStatus;

    private int[] volumeColors;
    /**
     * Number of gradient bands, fixed at construction.
     */
    private int conVolumeLayers;
    /**
     * Volume last set by the caller, read on each draw.
     */
    private double currentVolume;

    private FrameLayout floatContainer;
    public DsrContainer(Context context) {
        super(context);
        init();
    }

    public DsrContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setShader(null);
        fillPaint.setColor(DsrManager.getInstance().getBackColor());

        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);

        conVolumeLayers = DsrManager.getInstance().getVolumeLayers();
        volumeColors = getVolumeColors(DsrManager.getInstance().getStartColor(), DsrManager.getInstance().getEndColor(), conVolumeLayers);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("dsr volumeColors:").append(Arrays.toString(volumeColors));
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    /**
     * 设置浮窗容器
     * @param floatContainer frameLayout
     */
    public void setFloatContainer(FrameLayout floatContainer) {
        this.floatContainer = floatContainer;
    }

    public void setDsrStatus(DsrManager.DsrStatus status){
        this.dsrStatus = status;
    }

    public void setCurrentVolume(double volume) {
        this.currentVolume = volume;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // A corner radius of half the height turns the rectangle into a pill shape.
        canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, fillPaint);
        if (dsrStatus == DsrManager.DsrStatus.RECORDING) {
            // A volume of 60 gives 0.6, the fraction of the gradient radius that the colored bands
            // fill before the transparent tail.
            float volumePoint = (float) (currentVolume / 100);
            // The gradient is centered on the right edge, or half the float container's width to
            // its left when one is set. Its radius equals that x, so it reaches the left edge.
            int centerX = getWidth();
            if (floatContainer != null) {
                centerX = centerX - floatContainer.getWidth() / 2;
            }
            RadialGradient rg = new RadialGradient(centerX, getHeight() / 2, centerX, volumeColors,
                    getVolumePoints(getWidth(), volumePoint, conVolumeLayers), Shader.TileMode.REPEAT);

            gradientPaint.setShader(rg);
            canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, gradientPaint);
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    /**
     * Returns two entries per layer followed by two transparent entries, so each band has a solid
     * start and end. For zero layers the pair is startColor then endColor, and for one layer it is
     * startColor twice.
     */
    private static int[] getVolumeColors(int startColor, int endColor, int count) {
        int[] gradientColors;
        if (count == 0) {
            gradientColors = new int[4];
            gradientColors[0] = startColor;
            gradientColors[1] = endColor;
            gradientColors[2] = Color.TRANSPARENT;
            gradientColors[3] = Color.TRANSPARENT;
        } else if (count == 1) {
            gradientColors = new int[4];
            gradientColors[0] = startColor;
            gradientColors[1] = startColor;
            gradientColors[2] = Color.TRANSPARENT;
            gradientColors[3] = Color.TRANSPARENT;
        } else {
            // Each channel is pulled out with shifts: >>>24 keeps the top byte, and a prior left
            // shift by 8, 16 or 24 first moves red, green or blue into that byte.
            int alphaDiffer = (endColor >>> 24) - (startColor >>> 24);
            int redDiffer = (endColor << 8 >>> 24) - (startColor << 8 >>> 24);
            int greenDiffer = (endColor << 16 >>> 24) - (startColor << 16 >>> 24);
            int blueDiffer = (endColor << 24 >>> 24) - (startColor << 24 >>> 24);

            // Integer division truncates, so the last band can fall short of endColor. For
            // example, start red 0, end red 201 and three layers give a step of 100 and reds of 0,
            // 100 and 200.
            alphaDiffer = alphaDiffer / (count - 1);
            redDiffer = redDiffer / (count - 1);
            greenDiffer = greenDiffer / (count - 1);
            blueDiffer = blueDiffer / (count - 1);

            gradientColors = new int[2 * count + 2];

            for (int i = 0; i < count; i++) {
                // Adding each channel step at its own bit position to the packed start color
                // interpolates all four channels in one sum. The result fills both slots of the
                // band's pair.
                gradientColors[i * 2 + 1] = startColor + (alphaDiffer * i << 24) + (redDiffer * i << 16) +
                        (greenDiffer * i << 8) + blueDiffer * i;
                gradientColors[i * 2] = gradientColors[i * 2 + 1];
            }

            gradientColors[count * 2] = Color.TRANSPARENT;
            gradientColors[count * 2 + 1] = Color.TRANSPARENT;
        }
        return gradientColors;
    }

    /**
     * Builds the stop positions that pair with getVolumeColors. With width 100, volume 0.6 and
     * three layers, step is 0.2 and ease is 0.01, giving 0, 0.21, 0.2, 0.41, 0.4, 0.61, 0.6 and 1.
     * The transparent pair spans 0.6 to 1.
     */
    private static float[] getVolumePoints(int width, float volumePoint, int count) {
        float[] gradientPositions;
        // With fewer than two layers, the solid colors run from 0 to the volume point and
        // transparency runs from there to 1.
        if (count == 0 || count == 1) {
            gradientPositions = new float[4];
            gradientPositions[0] = 0f;
            gradientPositions[1] = volumePoint;
            gradientPositions[2] = volumePoint;
            gradientPositions[3] = 1f;
        } else {
            float step = volumePoint / (1.0f * count);
            float ease = 1f / (1.0f * width);
            gradientPositions = new float[2 * count + 2];
            for (int i = 1; i < count + 1; i++) {
                gradientPositions[i * 2 - 1] = i * step + ease;
                gradientPositions[i * 2] = i * step;
            }
            gradientPositions[0] = 0f;
            gradientPositions[2 * count + 1] = 1f;
        }
        return gradientPositions;
    }
}
