/*
 * Checks one view's background and, for an ImageView, its source drawable against the view's
 * on-screen size. Each registered provider is asked in order for both sizes. When a provider
 * returns a size that the shared detector judges over threshold, the finding is logged in debug
 * mode and sent to the monitor's reporter if one is set. It is also drawn as a text overlay on the
 * view. Providers are not deduplicated per drawable, so several providers can flag the same one.
 */
package com.tencent.dorlevel.bitmapmonitor;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewOverlay;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

class ViewSizeDetector {
    /**
     * Decides both whether a size is too large and which overlay colour to use.
     */
    private BitmapDetector detector = new BitmapDetector.DefaultDetector();

    private List<DrawableSizeProvider> providers = new ArrayList<>();

    public void addProvider(DrawableSizeProvider provider) {
        // Providers already in the list by equals are skipped, so re-adding one does not repeat
        // its checks.
        if (!providers.contains(provider)) {
            providers.add(provider);
        }
    }

    void checkView(String activityName, String viewChain, View view) {
        Drawable background = view.getBackground();
        // Views that are not ImageViews pass null as the source, which every shown provider maps
        // to a null size.
        Drawable src = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        for (DrawableSizeProvider provider : providers) {
            // Background and source are checked independently, so one view may be reported twice
            // per provider.
            Pair<Integer, Integer> backgroundSize = provider.getBackgroundSize(background);
            if (backgroundSize != null) {
                if (detector.exceedsThreshold(backgroundSize.first, backgroundSize.second, view.getWidth(), view.getHeight())) {
                    if (BitmapMonitor.getInstance().getDebug()) {
                        DetectorLogger.getInstance().log("Detecotor", "\n----+background+-----");
                        DetectorLogger.getInstance().log("Detecotor", "activityName=" + activityName + ", viewName=" + ClassNames.getClassName(view, BitmapMonitor.getInstance().getEnabled()));
                        DetectorLogger.getInstance().log("Detecotor", "viewWidth=" + view.getWidth() + ", viewHeight=" + view.getHeight());
                        DetectorLogger.getInstance().log("Detecotor", "bitmapWidth=" + backgroundSize.first + ", bitmapHeight=" + backgroundSize.second);
                        DetectorLogger.getInstance().log("Detecotor", "viewChain=" + "\n" + viewChain);
                        DetectorLogger.getInstance().log("Detecotor", "----++-----\n");
                        DetectorLogger.getInstance().log("Detecotor", " ");
                    }
                    EventReporter eventReporter = BitmapMonitor.getInstance().getReporter();
                    if (eventReporter != null) {
                        // The report always uses the simple class name, unlike the log, and passes
                        // empty strings and a fixed note for the remaining fields.
                        eventReporter.report(activityName, view.getClass().getSimpleName(), viewChain,
                                view.getWidth(), view.getHeight(),
                                backgroundSize.first, backgroundSize.second,
                                "", "", "no extra"
                        );
                    }

                    // Drawing clears any overlay content already on the view.
                    drawSizeOverlay(backgroundSize.first, backgroundSize.second, view);
                }


            }
            Pair<Integer, Integer> srcSize = provider.getSrcSize(src);
            if (srcSize != null) {
                if (detector.exceedsThreshold(srcSize.first, srcSize.second, view.getWidth(), view.getHeight())) {
                    if (BitmapMonitor.getInstance().getDebug()) {
                        DetectorLogger.getInstance().log("Detecotor", "\n----+src+-----");
                        DetectorLogger.getInstance().log("Detecotor", "activityName=" + activityName + ", viewName=" + ClassNames.getClassName(view, BitmapMonitor.getInstance().getEnabled()));
                        DetectorLogger.getInstance().log("Detecotor", "viewWidth=" + view.getWidth() + ", viewHeight=" + view.getHeight());
                        DetectorLogger.getInstance().log("Detecotor", "bitmapWidth=" + srcSize.first + ", bitmapHeight=" + srcSize.second);
                        DetectorLogger.getInstance().log("Detecotor", "viewChain=" + "\n" + viewChain);
                        DetectorLogger.getInstance().log("Detecotor", "----+++-----\n");
                        DetectorLogger.getInstance().log("Detecotor", " ");
                    }
                    EventReporter eventReporter = BitmapMonitor.getInstance().getReporter();
                    if (eventReporter != null) {
                        eventReporter.report(activityName, view.getClass().getSimpleName(), viewChain,
                                view.getWidth(), view.getHeight(),
                                srcSize.first, srcSize.second,
                                "", "", "no extra"
                        );
                    }

                    // A source overlay drawn here clears the background overlay drawn just before
                    // for the same view.
                    drawSizeOverlay(srcSize.first, srcSize.second, view);
                }
            }

        }
    }

    private void drawSizeOverlay(final int bitmapWidth, final int bitmapHeight, View view) {

        // Overlays are drawn only when log output is enabled, a flag separate from debug mode.
        if (BitmapMonitor.getInstance().getLogEnabled()) {

            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            // Scale is the larger of the width and height ratios: a 400*300 bitmap in a 200*200
            // view gives max(2.0, 1.5) = 2.0. A zero-sized view makes the float division yield
            // Infinity or NaN.
            float scale = Math.max(bitmapWidth * 1.0f / viewWidth, bitmapHeight * 1.0f / viewHeight);

            ViewOverlay overlay = view.getOverlay();
            overlay.clear();
            TextOverlayDrawable overlayDrawable = new TextOverlayDrawable();

            overlayDrawable.addLine("I:" + bitmapWidth + "*" + bitmapHeight);
            overlayDrawable.addLine("D:" + view.getWidth() + "*" + view.getHeight());
            overlayDrawable.addLine("scale:" + String.format("%.1f", scale));

            int color = detector.getHighlightColor(bitmapWidth, bitmapHeight, viewWidth, viewHeight);
            overlayDrawable.setBackgroundColor(color);
            // Bounds span the whole view, so the background colour covers it entirely.
            overlayDrawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            overlay.add(overlayDrawable);

        }
    }
}
