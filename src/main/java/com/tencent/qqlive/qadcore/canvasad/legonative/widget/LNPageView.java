/*
 * Builds a page-by-page scroller from the JSON array in the "subviews" property and reports page
 * events through the widget's EventController. The renderer must be set with applyRenderer before
 * applyProperties and before the constructor's one-second arrow timer fires, because isVertical
 * reads it. When the scroller asks for a page, the adapter renders it, wraps it in a sized frame
 * with the root background, and records the page's index and start time under its widget id. Load
 * events 31000 and 31001 from those page widgets become event 30004 with the index and elapsed
 * time. Scrolling hides a bouncing hint arrow, reports the translation, and either posts 30003 at
 * the end or schedules the arrow again.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.HorizontalPageScrollView;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.OnPageChangeListener;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.PageScrollView;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.PagerAdapter;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.VerticalPageScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 容器布局，管理内部的每一页
 */
public class LNPageView extends FrameLayout implements LNWidget, OnPageChangeListener {
    private static final String TAG = LNPageView.class.getSimpleName();

    /**
     * Created only when a subviews array arrives, so it stays null if none does; the vertical or
     * horizontal class is chosen by the renderer's orientation.
     */
    private PageScrollView viewPager;
    /**
     * Maps a page widget's id to its adapter position, so load events from that widget can be tied
     * back to a page index.
     */
    private Map<String, Integer> pageIndexMap = new HashMap<>();
    /**
     * Holds the negative elapsedRealtime taken when a page was created, so adding the finish time
     * yields the load duration in milliseconds.
     */
    private Map<String, Long> pageCostMap = new HashMap<>();

    /**
     * Last position reported by onPageSelected; event 20002 restores the scroller to it.
     */
    private int currentPage;

    private LNRenderer renderer;

    /**
     * Background color given to every page wrapper; it is read only when a page is created, so it
     * must be set before pages are requested.
     */
    private int bgColor;

    /**
     * Zero means unset, in which case the getters fall back to the device size.
     */
    private int width, height;
    private String widgetId = Utils.makeWidgetId(this);

    private ImageView arrow;
    private TranslateAnimation arrowTranslateAnimation;
    /**
     * Every message it receives shows the arrow; all timers use what 0, so removing what 0 cancels
     * any pending show.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showArrow();
        }
    };

    public LNPageView(Context context) {
        super(context);
        // Schedules the hint arrow to appear one second after construction.
        showArrow(1000);
    }

    /**
     * Clears any pending show first, so repeated calls only restart the delay and never queue
     * extra shows.
     */
    private void showArrow(long delay) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Builds the arrow lazily on first use: an up image centered at the bottom for vertical
     * paging, or a right image at the vertical center of the end edge otherwise, 10dp from that
     * edge.
     */
    private void showArrow() {
        if (arrow == null) {
            arrow = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isVertical()) {
                arrow.setImageBitmap(Utils.bitmapFromAssets(getContext(), "images/ln_cv_up.png"));
                layoutParams.bottomMargin = (int) Utils.dpToPx(10);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            } else {
                arrow.setImageBitmap(Utils.bitmapFromAssets(getContext(), "images/ln_cv_right.png"));
                layoutParams.rightMargin = (int) Utils.dpToPx(10);
                layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            }
            arrow.setLayoutParams(layoutParams);
            addView(arrow);
        }
        arrow.setVisibility(VISIBLE);

        // The animation is built once from the arrow's position at first show and reused
        // afterwards; it swings 10 pixels along the scroll axis, 500 ms each way, reversing
        // forever.
        if (arrowTranslateAnimation == null) {
            float translateStartX = arrow.getX();
            float translateStartY = arrow.getY();
            if (isVertical()) {
                arrowTranslateAnimation = new TranslateAnimation(translateStartX, translateStartX, translateStartY - 5, translateStartY + 5);
            } else {
                arrowTranslateAnimation = new TranslateAnimation(translateStartX - 5, translateStartX + 5, translateStartY, translateStartY);
            }
            arrowTranslateAnimation.setRepeatCount(Animation.INFINITE);
            arrowTranslateAnimation.setRepeatMode(Animation.REVERSE);
            arrowTranslateAnimation.setDuration(500);
        }
        arrow.startAnimation(arrowTranslateAnimation);
    }

    /**
     * Cancels a pending show as well as hiding, so an arrow scheduled before the scroll cannot
     * appear in the middle of it.
     */
    private void hideArrow() {
        handler.removeMessages(0);
        if (arrow != null) {
            arrow.clearAnimation();
            arrow.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        JSONArray subviewj = null;
        for (LNProperty property : properties) {
            if ("subviews".equals(property.getName())) {
                final Object subviews = property.getValue();
                if (subviews instanceof JSONArray) {
                    subviewj = (JSONArray) subviews;
                }
            } else if ("rootBackground".equals(property.getName())) {
                bgColor = property.getValueColor();
            }
        }
        // The pager is built after the loop, so rootBackground applies whatever the property
        // order. Without subviews no pager exists; event 20002 then does nothing.
        if (subviewj != null) {
            initViewPager(subviewj);
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Claims only "subviews", which this widget turns into pages itself in applyProperties.
     */
    @Override
    public boolean interceptProperty(String propName) {
        return propName.equals("subviews");
    }

    private boolean isVertical() {
        return renderer.isVertical();
    }

    /**
     * 初始化 ViewPager
     * @param subviews 子布局
     */
    private void initViewPager(JSONArray subviews) {
        if (isVertical()) {
            viewPager = new VerticalPageScrollView(getContext());
        } else {
            viewPager = new HorizontalPageScrollView(getContext());
        }
        ((View) viewPager).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inserted at index 0 so the pager is drawn beneath the arrow, even if the arrow was added
        // first.
        addView((View) viewPager, 0);
        viewPager.setAdapter(new MyPagerAdapter(subviews));
        viewPager.setOnPageChangeListenr(this);
    }

    @Override
    public boolean onEvent(EventMessage msg) {
        // 31000 arrives from a child widget when its content has loaded, as LNPanoramaView and
        // LNTextView post it; only widgets recorded by the adapter are reported.
        if (msg.getId() == 31000) {
            final Object loadMsg = msg.getMessage();
            if (loadMsg instanceof LNWidget) {
                LNWidget pageView = (LNWidget) loadMsg;
                try {
                    String pageId = pageView.getWidgetId();
                    if (pageIndexMap.containsKey(pageId)) {
                        int pageIndex = pageIndexMap.get(pageId);
                        // The stored start is negative, so adding the current time gives the
                        // duration: created at 5000 ms and finished at 5320 ms gives -5000 + 5320
                        // = 320 ms.
                        long cost = pageCostMap.get(pageId) + SystemClock.elapsedRealtime();

                        EventMessage message = EventMessage.makeEvent(30004);
                        message.setOtherMessage("pageIndex", pageIndex);
                        message.setOtherMessage("cost", cost);
                        EventController.find(this).postEvent(message);

                        StringBuilder msgBu = StringOptimizer.obtainStringBuilder()
                                .append("onEvent -> page(index:")
                                .append(pageIndex)
                                .append(", id:")
                                .append(pageId)
                                .append(") load finish, cost:")
                                .append(cost)
                                .append("ms");
                        StringOptimizer.recycleStringBuilder(msgBu);
                        Log.d(TAG, msgBu.toString());
                    }
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        } else if (msg.getId() == 31001) {
            final Object loadMsg = msg.getMessage();
            if (loadMsg instanceof LNWidget) {
                LNWidget pageView = (LNWidget) loadMsg;
                try {
                    String pageId = pageView.getWidgetId();
                    if (pageIndexMap.containsKey(pageId)) {
                        int pageIndex = pageIndexMap.get(pageId);

                        EventMessage message = EventMessage.makeEvent(30004);
                        message.setOtherMessage("pageIndex", pageIndex);
                        message.setOtherMessage("cost", -1);
                        EventController.find(this).postEvent(message);

                        StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("onEvent -> page(index:")
                                .append(pageIndex)
                                .append(", id:")
                                .append(pageId)
                                .append(") load failed");
                        StringOptimizer.recycleStringBuilder(msgBu);
                        Log.w(TAG, msgBu.toString());
                    }
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        } else if (msg.getId() == 20002) {
            if (viewPager != null) {
                viewPager.setCurrentPage(currentPage);
            }
        }
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("onPageSelected: ").append(position);
        StringOptimizer.recycleStringBuilder(msgBu);
        Log.d(TAG, msgBu.toString());
        // Remembered so event 20002 can restore this position later.
        currentPage = position;
        EventController.find(this).postEvent(EventMessage.makeEvent(30002, position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("onPageScrolled: ").append(position)
                .append(" positionOffset:").append(positionOffset).append(" positionOffsetPixels:").append(positionOffsetPixels);
        StringOptimizer.recycleStringBuilder(msgBu);
        Log.d(TAG, msgBu.toString());
    }

    @Override
    public void onPageScrolling(int translation) {
        StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("onPageScrolling: ").append(translation);
        StringOptimizer.recycleStringBuilder(msgBu);
        Log.d(TAG, msgBu.toString());

        // Any scroll hides the arrow immediately; it returns only through the delayed show below.
        hideArrow();
        EventController.find(this).postEvent(EventMessage.makeEvent(30001, translation));

        int pageViewSize;
        int viewSize;
        if (isVertical()) {
            // The first child of the scroller is measured as the full content extent along the
            // scroll axis.
            pageViewSize = viewPager.getChildAt(0).getBottom();
            viewSize = getHeight();
        } else {
            pageViewSize = viewPager.getChildAt(0).getRight();
            viewSize = getWidth();
        }
        pageViewSize -= 10; // 留出 10px 的余量判断是否已滚动到底
        // Example: content bottom 3000 becomes 2990 after the margin; a view height of 1920 plus a
        // translation of 1075 gives 2995, which is at least 2990, so the end is reported and the
        // arrow stays hidden.
        if (viewSize + translation >= pageViewSize) {
            EventController.find(this).postEvent(EventMessage.makeEvent(30003));
        } else {
            // Short of the end, the arrow returns one second after the last scroll callback, since
            // each callback restarts the delay.
            showArrow(1000);
        }
    }

    @Override
    public void onPageTouchMove(boolean start, float firstMoveTransition) {
        int msgId;
        // A true start posts 30006 and any other move posts 30005; both carry the first move's
        // distance and whether paging is vertical.
        if (start) {
            msgId = 30006;
        } else {
            msgId = 30005;
        }
        EventMessage message = EventMessage.makeEvent(msgId, firstMoveTransition);
        message.setOtherMessage("pagerVertical", isVertical());
        EventController.find(this).postEvent(message);
    }

    /**
     * Falls back to the device width while no width has been set.
     */
    @Override
    public int getWidgetWidth() {
        return width == 0 ? Utils.deviceWidth() : width;
    }

    @Override
    public int getWidgetHeight() {
        return height == 0 ? Utils.deviceHeight() : height;
    }

    @Override
    public void setWidgetWidth(int width) {
        this.width = width;
    }

    @Override
    public void setWidgetHeight(int height) {
        this.height = height;
    }

    @Override
    public String getWidgetId() {
        return widgetId;
    }

    /**
     * Supplies pages on demand from the subviews array; each call renders a new widget through the
     * outer renderer.
     */
    private class MyPagerAdapter implements PagerAdapter {
        private JSONArray source;

        MyPagerAdapter(JSONArray source) {
            this.source = source;
        }

        private LNRenderer renderer() {
            return LNPageView.this.renderer;
        }

        @Override
        public View getPageView(int position) {
            FrameLayout contentWrapperView = null;

            // An entry that is not a JSON object, or a position out of range, yields null and
            // records nothing.
            JSONObject page = source.optJSONObject(position);
            if (page != null) {
                LNWidget pageView = renderer().renderWidget(page, null);
                StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("getPageView: ").append(position)
                        .append(", pageId:").append(pageView.getWidgetId());
                StringOptimizer.recycleStringBuilder(msgBu);
                Log.d(TAG, msgBu.toString());

                pageIndexMap.put(pageView.getWidgetId(), position);
                // Stores the negative creation time so that the later 31000 handler can add the
                // finish time to get a duration.
                pageCostMap.put(pageView.getWidgetId(), -SystemClock.elapsedRealtime());

                View view = (View) pageView;

                // 用这个布局包着
                contentWrapperView = new FrameLayout(getContext());
                // Along the scroll axis a page shorter than the screen is stretched to the full
                // screen, and a longer page wraps its content (-2); across the axis the wrapper is
                // always the device size.
                if (renderer().isVertical()) {
                    msgBu = StringOptimizer.obtainStringBuilder().append("getPageView(").append(position)
                            .append(") - pageView.height:").append(pageView.getWidgetHeight())
                            .append(" deviceHeight:").append(Utils.deviceHeight());
                    StringOptimizer.recycleStringBuilder(msgBu);
                    Log.d(TAG, msgBu.toString());
                    // 页面不足一屏高时，包裹布局撑满整屏
                    if (pageView.getWidgetHeight() < Utils.deviceHeight()) {
                        contentWrapperView.setLayoutParams(new LinearLayout.LayoutParams(Utils.deviceWidth(), Utils.deviceHeight()));
                    } else {
                        contentWrapperView.setLayoutParams(new LinearLayout.LayoutParams(Utils.deviceWidth(), -2));
                    }
                } else {
                    msgBu = StringOptimizer.obtainStringBuilder().append("getPageView(").append(position)
                            .append(") - pageView.width:").append(pageView.getWidgetWidth())
                            .append(" deviceWidth:").append(Utils.deviceWidth());
                    StringOptimizer.recycleStringBuilder(msgBu);
                    Log.d(TAG, msgBu.toString());
                    if (pageView.getWidgetWidth() < Utils.deviceWidth()) {
                        contentWrapperView.setLayoutParams(new LinearLayout.LayoutParams(Utils.deviceWidth(), Utils.deviceHeight()));
                    } else {
                        contentWrapperView.setLayoutParams(new LinearLayout.LayoutParams(-2, Utils.deviceHeight()));
                    }
                }

                // Each wrapper takes the background color read from rootBackground.
                contentWrapperView.setBackgroundColor(bgColor);
                contentWrapperView.addView(view);
            }
            return contentWrapperView;
        }
    }
}
