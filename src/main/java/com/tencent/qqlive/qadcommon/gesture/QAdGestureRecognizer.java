package com.tencent.qqlive.qadcommon.gesture;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares a drawn gesture with a template stroke: both are resampled to the same number of
 * evenly spaced points, moved to their centroid and normalised, and the cosine similarity of the
 * two vectors is returned (1 = same shape; callers take acos of it as an angular distance).
 */
public class QAdGestureRecognizer {
    private static final int SAMPLE_POINTS = 32;

    public static float computeSimilarity(List<PointF> template, List<PointF> gesture) {
        float[] a = vectorize(resample(template, SAMPLE_POINTS));
        float[] b = vectorize(resample(gesture, SAMPLE_POINTS));
        double dot = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
        }
        return (float) Math.max(-1.0, Math.min(1.0, dot));
    }

    private static List<PointF> resample(List<PointF> points, int n) {
        List<PointF> src = new ArrayList<>(points);
        List<PointF> out = new ArrayList<>();
        if (src.isEmpty()) {
            for (int i = 0; i < n; i++) {
                out.add(new PointF(0, 0));
            }
            return out;
        }
        double length = 0;
        for (int i = 1; i < src.size(); i++) {
            length += distance(src.get(i - 1), src.get(i));
        }
        double interval = length / (n - 1);
        double acc = 0;
        out.add(new PointF(src.get(0).x, src.get(0).y));
        for (int i = 1; i < src.size() && interval > 0; i++) {
            PointF prev = src.get(i - 1);
            PointF cur = src.get(i);
            double d = distance(prev, cur);
            if (acc + d >= interval && d > 0) {
                double t = (interval - acc) / d;
                PointF q = new PointF((float) (prev.x + t * (cur.x - prev.x)), (float) (prev.y + t * (cur.y - prev.y)));
                out.add(q);
                src.add(i, q);
                acc = 0;
            } else {
                acc += d;
            }
        }
        PointF last = src.get(src.size() - 1);
        while (out.size() < n) {
            out.add(new PointF(last.x, last.y));
        }
        return out.subList(0, n);
    }

    private static float[] vectorize(List<PointF> points) {
        float cx = 0;
        float cy = 0;
        for (PointF p : points) {
            cx += p.x;
            cy += p.y;
        }
        cx /= points.size();
        cy /= points.size();
        float[] v = new float[points.size() * 2];
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            v[2 * i] = points.get(i).x - cx;
            v[2 * i + 1] = points.get(i).y - cy;
            sum += v[2 * i] * v[2 * i] + v[2 * i + 1] * v[2 * i + 1];
        }
        double mag = Math.sqrt(sum);
        if (mag > 0) {
            for (int i = 0; i < v.length; i++) {
                v[i] /= mag;
            }
        }
        return v;
    }

    private static double distance(PointF a, PointF b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
