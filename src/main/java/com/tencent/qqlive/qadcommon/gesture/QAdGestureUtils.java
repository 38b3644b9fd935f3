/*
 * Decides whether a drawn gesture matches an ad's configured gesture template. The public entry
 * turns the first stroke of an Android Gesture into points. The private overload parses the
 * template string from AdGestureInfo into points, scores it in both directions with
 * QAdGestureRecognizer.computeSimilarity, and turns the better score into an angular distance that
 * it compares with the configured threshold. A missing input, a malformed template or an exception
 * gives false rather than an error.
 */
package com.tencent.qqlive.qadcommon.gesture;

import android.gesture.Gesture;
import android.gesture.GestureStroke;
import android.graphics.PointF;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdGestureInfo;
import com.tencent.qqlive.qadutils.QAdLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QAdGestureUtils {

    private static final String TAG = "QAdGestureUtils";

    /**
     * Only the first stroke is used and later strokes are ignored. Returns false for a null
     * gesture, an empty stroke list, or a null first stroke or point array.
     */
    public static boolean checkGestureHit(final Gesture gesture, final AdGestureInfo adGestureInfo) {
        boolean isMatch = false;
        if (gesture != null) {
            ArrayList<GestureStroke> strokes = gesture.getStrokes();
            if (strokes != null && strokes.size() != 0) {
                List<PointF> pointFs = new ArrayList<>();
                GestureStroke gestureStroke = strokes.get(0);
                if (gestureStroke != null && gestureStroke.points != null) {
                    // GestureStroke.points is a flat array laid out as x0, y0, x1, y1 and so on.
                    // The length - 1 bound pairs the values and drops an unpaired trailing one, so
                    // 5 floats give 2 points.
                    for (int i = 0; i < gestureStroke.points.length - 1; i += 2) {
                        pointFs.add(new PointF(gestureStroke.points[i], gestureStroke.points[i + 1]));
                    }
                    isMatch = checkGestureHit(pointFs, adGestureInfo);
                }
            } else {
                QAdLog.w(TAG, "onGesturePerformed: empty strokes");
            }
        }
        return isMatch;
    }

    private static boolean checkGestureHit(List<PointF> gesturePoints, final AdGestureInfo adGestureInfo) {
        boolean isMatch = false;

        StringBuilder info = StringOptimizer.obtainStringBuilder();
        info.append("checkGestureHit: ").append(gesturePoints);
        StringOptimizer.recycleStringBuilder(info);
        QAdLog.d(TAG, info.toString());

        if (adGestureInfo != null) {
            String points = adGestureInfo.points;
            float gestureDistance = adGestureInfo.distance;

            info = StringOptimizer.obtainStringBuilder();
            info.append("checkGestureHit - points：").append(points).append("， gestureDistance：")
                    .append(gestureDistance);
            StringOptimizer.recycleStringBuilder(info);
            QAdLog.d(TAG, info.toString());

            // An empty list means the template was absent or malformed; the size check below then
            // leaves isMatch false.
            List<PointF> gesturePointFs = parseGesture(points);
            if (gesturePointFs.size() > 0 && gesturePoints.size() > 0) {
                try {
                    // gesturePointFs is a fresh list from parseGesture, so reversing it in place
                    // below affects nothing outside this call.
                    float angle1 = QAdGestureRecognizer.computeSimilarity(gesturePointFs, gesturePoints);
                    // 取反之后，取两次得到的distance中较大值，防止方向错误引起的识别失败
                    Collections.reverse(gesturePointFs);
                    float angle2 = QAdGestureRecognizer.computeSimilarity(gesturePointFs, gesturePoints);

                    // The larger similarity wins, and acos maps it to an angle in radians, so
                    // smaller means closer. For example, scores of 0.90 and 0.95 give acos(0.95) ≈
                    // 0.318, which matches a configured distance of 0.5. A score outside [-1, 1]
                    // makes acos return NaN, and NaN <= x is always false, so such a score never
                    // matches.
                    float distance = (float) Math.acos(Math.max(angle1, angle2));
                    if (distance <= gestureDistance) {
                        info = StringOptimizer.obtainStringBuilder();
                        info.append("onGestureEnd: 识别成功， distance：").append(distance)
                                .append("，gestureDistance：").append(gestureDistance);
                        StringOptimizer.recycleStringBuilder(info);
                        QAdLog.d(TAG, info.toString());
                        isMatch = true;
                    } else {
                        info = StringOptimizer.obtainStringBuilder();
                        info.append("onGestureEnd: 识别失败， distance：").append(distance)
                                .append("，gestureDistance：").append(gestureDistance);
                        StringOptimizer.recycleStringBuilder(info);
                        QAdLog.d(TAG, info.toString());
                    }
                } catch (Throwable e) {
                    // Any failure inside the recognizer, including a runtime error, is logged and
                    // reported as no match.
                    QAdLog.w(TAG, e, "checkGestureHit failed");
                }
            }
        }
        return isMatch;
    }

    private static List<PointF> parseGesture(String gestureStr) {
        List<PointF> gesturePointFs = new ArrayList<>();
        //格式为 60_5|55_10|6_15|45_20，以 | 分隔坐标点，以 _ 分隔 x 与 y
        if (!TextUtils.isEmpty(gestureStr)) {
            // The separator is written as a character class because a bare | means alternation in
            // a regex. split drops trailing empty pieces, so a trailing | is tolerated, but an
            // empty piece in the middle fails the two-part check below.
            String[] pointStrs = gestureStr.split("[|]");
            float x;
            float y;
            for (String pointStr : pointStrs) {
                String[] coords = pointStr.split("[_]");
                if (coords.length == 2) {
                    // Coordinates are truncated to one decimal place. Because -1 is getFloat's
                    // failure value, a coordinate of exactly -1 is rejected as well.
                    x = getFloat(coords[0], 1);
                    y = getFloat(coords[1], 1);
                    if (x != -1 && y != -1) {
                        gesturePointFs.add(new PointF(x, y));
                    } else {
                        // One bad point discards every point already parsed, so the caller gets
                        // either the whole template or nothing.
                        QAdLog.e(TAG, String.format("invalid gesture str! %s", gestureStr));
                        gesturePointFs.clear();
                        return gesturePointFs;
                    }
                } else {
                    QAdLog.e(TAG, String.format("invalid gesture str! %s", gestureStr));
                    gesturePointFs.clear();
                    return gesturePointFs;
                }
            }
        }

        return gesturePointFs;
    }

    private static float getFloat(String valueStr, int decimalCount) {
        // -1 stays as the result when parsing fails. NaN and infinity parse as floats, but they
        // make the BigDecimal constructor throw NumberFormatException, so they also give -1.
        float result = -1;
        try {
            result = Float.parseFloat(valueStr);
            // Building the BigDecimal from Float.toString keeps the short decimal form, such as
            // 12.37, rather than the float's binary expansion, so truncation acts on the digits as
            // written. ROUND_DOWN cuts toward zero: 12.37 becomes 12.3, and -12.37 becomes -12.3.
            BigDecimal bigDecimal = new BigDecimal(Float.toString(result));
            // A decimalCount of zero or less truncates to a whole number, so 7.9 becomes 7.0.
            if (decimalCount > 0) {
                result = bigDecimal.setScale(decimalCount, BigDecimal.ROUND_DOWN).floatValue();
            } else {
                result = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).floatValue();
            }
        } catch (ArithmeticException | NumberFormatException e) {
            StringBuilder info = StringOptimizer.obtainStringBuilder();
            info.append("getFloat fail str:").append(valueStr).append(", decimalCount:").append(decimalCount);
            StringOptimizer.recycleStringBuilder(info);
            QAdLog.w(TAG, e, info.toString());
        }
        return result;
    }
}
