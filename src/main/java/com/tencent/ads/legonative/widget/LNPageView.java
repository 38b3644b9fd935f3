/*
 * Turns a JSON array of page descriptions into a paged scroll container and reports paging and
 * page-load events through the EventController. applyProperties reads the array and the background
 * colour, then builds a vertical or horizontal PageScrollView, depending on the renderer, with an
 * adapter that renders each page on request. When a page is rendered, its widget id is mapped to
 * its index and start time; later load-finish (31000) or load-fail (31001) events from that widget
 * are turned into a 30004 event carrying the index and the cost. A hint arrow is shown after one
 * second of idle time and hidden while the user scrolls.
 */
package com.tencent.ads.legonative.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.ads.legonative.LNProperty;
import com.tencent.ads.legonative.LNRenderer;
import com.tencent.ads.legonative.LNWidget;
import com.tencent.ads.legonative.event.EventController;
import com.tencent.ads.legonative.event.EventMessage;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.ads.legonative.widget.views.HorizontalPageScrollView;
import com.tencent.ads.legonative.widget.views.OnPageChangeListener;
import com.tencent.ads.legonative.widget.views.PageScrollView;
import com.tencent.ads.legonative.widget.views.PagerAdapter;
import com.tencent.ads.legonative.widget.views.VerticalPageScrollView;
import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 支持翻页的容器。
 * </p>
 */
public class LNPageView extends FrameLayout implements LNWidget, OnPageChangeListener {

    private static final String TAG = LNPageView.class.getSimpleName();

    /**
     * Stays null until applyProperties receives a "subviews" array, so the scroll callbacks and
     * the 20002 handler depend on that having happened.
     */
    private PageScrollView viewPager;
    private LNRenderer renderer;
    /**
     * Last position given to onPageSelected; it is re-applied to the pager when a 20002 event
     * arrives.
     */
    private int currentPage;
    /**
     * A value of 0 means "not set", and the getters then fall back to the device size.
     */
    private int width;
    private int height;
    /**
     * Read from "rootBackground" and painted behind every page frame the adapter builds.
     */
    private int bgColor;
    // pageId -> pageIndex
    private Map<String, Integer> pageIndexMap = new HashMap<>();
    // pageId -> negative start time, turned into cost(ms) once loaded
    private Map<String, Long> pageCostMap = new HashMap<>();

    /**
     * Built lazily on the first showArrow() and reused after that; hideArrow only makes it
     * invisible.
     */
    private ImageView arrow;
    /**
     * Built once, from the arrow's position at its first showing, and restarted on every later
     * showing.
     */
    private TranslateAnimation arrowTranslateAnimation;
    /**
     * Every message runs showArrow(); only what=0 is ever sent, so removeMessages(0) cancels any
     * pending show.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showArrow();
        }
    };

    private String widgetId;

    public LNPageView(Context context) {
        super(context);
        widgetId = Utils.makeWidgetId(this);
        // Schedules the first arrow hint one second after construction. isVertical() reads the
        // renderer, so applyRenderer has to run before the message fires.
        showArrow(1000);
    }

    /**
     * Debounced: any pending show is dropped first, so repeated calls leave only one show pending,
     * due `delay` ms after the latest call.
     */
    private void showArrow(long delay) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Creates the arrow on first use. Vertical pagers get an up arrow 10dp above the bottom
     * centre; horizontal pagers get a right arrow 10dp from the right edge, centred vertically.
     */
    private void showArrow() {
        if (arrow == null) {
            arrow = new ImageView(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            if (isVertical()) {
                Bitmap bitmap = Utils.bitmapFromAssets(getContext(), "images/ln_cv_up.png");
                arrow.setImageBitmap(bitmap);
                lp.bottomMargin = (int) Utils.dpToPx(10);
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            } else {
                Bitmap bitmap = Utils.bitmapFromAssets(getContext(), "images/ln_cv_right.png");
                arrow.setImageBitmap(bitmap);
                lp.rightMargin = (int) Utils.dpToPx(10);
                lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            }

            arrow.setLayoutParams(lp);
            addView(arrow);
        }

        // Also needed on later calls, because hideArrow sets the arrow INVISIBLE.
        arrow.setVisibility(VISIBLE);

        // The animation swings 5px either side of the captured position along the scroll axis,
        // repeats forever and reverses every 500ms, so one full back-and-forth cycle takes one
        // second.
        if (arrowTranslateAnimation == null) {
            float fromX = arrow.getX();
            float fromY = arrow.getY();
            if (isVertical()) {
                arrowTranslateAnimation = new TranslateAnimation(fromX, fromX, fromY - 5, fromY + 5);
            } else {
                arrowTranslateAnimation = new TranslateAnimation(fromX - 5, fromX + 5, fromY, fromY);
            }
            arrowTranslateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
            arrowTranslateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            arrowTranslateAnimation.setDuration(500);
        }

        arrow.startAnimation(arrowTranslateAnimation);
    }

    private void hideArrow() {
        // Cancels a pending show first, so a show queued before the scroll cannot bring the arrow
        // back during it.
        handler.removeMessages(0);
        if (arrow != null) {
            arrow.clearAnimation();
            arrow.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        JSONArray arrSubViews = null;
        // If "subviews" appears more than once, the last JSONArray wins; values that are not a
        // JSONArray are ignored.
        for (LNProperty property : properties) {
            if ("subviews".equals(property.getName())) {
                Object value = property.getValue();
                if (value instanceof JSONArray) {
                    arrSubViews = (JSONArray) value;
                }
            } else if ("rootBackground".equals(property.getName())) {
                bgColor = property.getValueColor();
            }
        }

        // The pager is built only after the loop, so bgColor has been read even when
        // "rootBackground" comes after "subviews" in the list. With no array, no pager is created.
        if (arrSubViews != null) {
            initViewPager(arrSubViews);
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean interceptProperty(String name) {
        // Claims only "subviews". A null name throws NullPointerException because equals is called
        // on it.
        return name.equals("subviews");
    }

    /**
     * 是否是垂直滑动
     */
    private boolean isVertical() {
        // Delegates to the renderer; calling this before applyRenderer would dereference a null
        // field.
        return renderer.isVertical();
    }

    private void initViewPager(JSONArray arrSubViews) {
        if (isVertical()) {
            viewPager = new VerticalPageScrollView(getContext());
        } else {
            viewPager = new HorizontalPageScrollView(getContext());
        }
        View view = (View) viewPager;
        view.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Index 0 puts the pager beneath any existing child such as the arrow, so the arrow is
        // drawn on top.
        addView(view, 0);
        viewPager.setAdapter(new MyPagerAdapter(arrSubViews));
        viewPager.setOnPageChangeListenr(this);
    }

    @Override
    public boolean onEvent(EventMessage message) {
        // Matches only widgets whose id was recorded by getPageView; events from other widgets
        // fall through with no effect.
        if (message.getId() == 31000) {
            Object obj = message.getMessage();
            if (obj instanceof LNWidget) {
                LNWidget lnWidget = (LNWidget) obj;
                try {
                    String pageId = lnWidget.getWidgetId();
                    if (pageIndexMap.containsKey(pageId)) {
                        int pageIndex = pageIndexMap.get(pageId);
                        // The map holds the negated render time, so adding the current time gives
                        // the elapsed ms. For example, a page rendered at 5000 is stored as -5000,
                        // and a finish at 5300 gives a cost of 300.
                        long costMillis = pageCostMap.get(pageId);
                        costMillis += SystemClock.elapsedRealtime();
                        EventMessage eventMessage = EventMessage.makeEvent(30004);
                        eventMessage.setOtherMessage("pageIndex", pageIndex);
                        eventMessage.setOtherMessage("cost", costMillis);
                        // 30004 is posted for both success and failure; only the cost value tells
                        // them apart.
                        EventController.find(this).postEvent(eventMessage);
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                                .append("onEvent -> page(index:").append(pageIndex)
                                .append(", id:").append(pageId).append(") load finish, cost:")
                                .append(costMillis).append("ms");
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        Log.d(TAG, stringBuilder.toString());
                    }
                } catch (Throwable e) {
                    // Catches anything thrown while building or posting, so a failed report is
                    // logged and event handling carries on.
                    Log.e(TAG, e);
                }
            }
        } else if (message.getId() == 31001) {
            Object obj = message.getMessage();
            if (obj instanceof LNWidget) {
                LNWidget lnWidget = (LNWidget) obj;
                try {
                    String pageId = lnWidget.getWidgetId();
                    if (pageIndexMap.containsKey(pageId)) {
                        int pageIndex = pageIndexMap.get(pageId);
                        EventMessage eventMessage = EventMessage.makeEvent(30004);
                        eventMessage.setOtherMessage("pageIndex", pageIndex);
                        // -1 stands in for the cost when the page failed to load.
                        eventMessage.setOtherMessage("cost", -1);
                        EventController.find(this).postEvent(eventMessage);
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                                .append("onEvent -> page(index:").append(pageIndex)
                                .append(", id:").append(pageId).append(") load failed");
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        Log.w(TAG, stringBuilder.toString());
                    }
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        } else if (message.getId() == 20002) {
            // Without subviews initViewPager made no viewPager, and this does nothing.
            if (viewPager != null) {
                viewPager.setCurrentPage(currentPage);
            }
        }
        // Always false, whichever event id matched.
        return false;
    }

    //region -> 翻页事件

    @Override
    public void onPageSelected(int position) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("onPageSelected: ").append(position);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        Log.d(TAG, stringBuilder.toString());
        // Saved so a later 20002 event can restore this page.
        currentPage = position;
        EventController.find(this).postEvent(EventMessage.makeEvent(30002, position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("onPageScrolled: ").append(position)
                .append(" positionOffset:").append(positionOffset)
                .append(" positionOffsetPixels:").append(positionOffsetPixels);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        Log.d(TAG, stringBuilder.toString());
    }

    @Override
    public void onPageScrolling(int position) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("onPageScrolling: ").append(position);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        Log.d(TAG, stringBuilder.toString());
        // Scrolling hides the arrow; the branch below either reports the end or re-arms the arrow
        // for one second after this callback.
        hideArrow();
        EventController.find(this).postEvent(EventMessage.makeEvent(30001, position));
        int offset;
        int max;
        if (isVertical()) {
            // Takes the far edge of the pager's first child, less 10px of slack, as the content
            // end; it assumes the pager already has a child.
            offset = viewPager.getChildAt(0).getBottom() - 10;
            max = getHeight();
        } else {
            offset = viewPager.getChildAt(0).getRight() - 10;
            max = getWidth();
        }
        // Example: content bottom 3000 gives offset 2990; in a view 1000px high, position 1990 or
        // more posts 30003, and anything less re-schedules the arrow.
        if (position + max >= offset) { // reached the end of the content
            EventController.find(this).postEvent(EventMessage.makeEvent(30003));
        } else {
            showArrow(1000);
        }
    }

    @Override
    public void onPageTouchMove(boolean isStart, float offset) {
        // 30006 marks the start of a drag and 30005 its moves; the pagerVertical flag lets
        // receivers read the offset on the right axis.
        EventMessage eventMessage = EventMessage.makeEvent(isStart ? 30006 : 30005,
                offset);
        eventMessage.setOtherMessage("pagerVertical", isVertical());
        EventController.find(this).postEvent(eventMessage);
    }

    //endregion

    @Override
    public int getWidgetWidth() {
        // A width of 0 is treated as unset and replaced by the device width.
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
     * Renders pages on demand from the JSON array, using the outer view's renderer and bgColor and
     * filling its id-to-index and cost maps.
     */
    private class MyPagerAdapter implements PagerAdapter {

        private JSONArray source;

        public MyPagerAdapter(JSONArray source) {
            this.source = source;
        }

        private LNRenderer renderer() {
            return renderer;
        }

        @Override
        public int getPageCount() {
            // The page count is the raw array length, including entries that getPageView cannot
            // turn into a page.
            return source.length();
        }

        @Override
        public View getPageView(int index) {
            // An entry that is not a JSON object yields a null page.
            JSONObject jsonObject = source.optJSONObject(index);
            FrameLayout frameLayout = null;
            if (jsonObject != null) {
                // Each call renders a new widget, so asking twice for the same index adds a second
                // map entry under a new id.
                LNWidget widget = renderer().renderWidget(jsonObject, null);
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("getPageView: ").append(index)
                        .append(", pageId:").append(widget.getWidgetId());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                Log.d(TAG, stringBuilder.toString());
                // This records the mapping that onEvent later uses to turn the widget's load
                // events into per-page reports.
                pageIndexMap.put(widget.getWidgetId(), index);
                // Stored negative so that onEvent can get the cost by simply adding the finish
                // time.
                pageCostMap.put(widget.getWidgetId(), -SystemClock.elapsedRealtime());
                View child = (View) widget;
                frameLayout = new FrameLayout(getContext());
                if (renderer().isVertical()) {
                    StringBuilder sizeBuilder = StringOptimizer.obtainStringBuilder().append("getPageView(").append(index).append(")")
                            .append(" - pageView.height:").append(widget.getWidgetHeight())
                            .append(" deviceHeight:").append(Utils.deviceHeight());
                    StringOptimizer.recycleStringBuilder(sizeBuilder);
                    Log.d(TAG, sizeBuilder.toString());
                    // A page shorter than the screen gets a full-screen frame; a taller one keeps
                    // the device width and wraps its height, so it can extend beyond one screen.
                    if (widget.getWidgetHeight() < Utils.deviceHeight()) {
                        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(Utils.deviceWidth(), Utils.deviceHeight()));
                    } else {
                        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(Utils.deviceWidth(), LayoutParams.WRAP_CONTENT));
                    }
                } else {
                    StringBuilder sizeBuilder = StringOptimizer.obtainStringBuilder().append("getPageView(").append(index).append(")")
                            .append(" - pageView.width:").append(widget.getWidgetWidth())
                            .append(" deviceWidth:").append(Utils.deviceWidth());
                    StringOptimizer.recycleStringBuilder(sizeBuilder);
                    Log.d(TAG, sizeBuilder.toString());
                    // Horizontal counterpart: a narrow page fills the screen, and a wider one
                    // keeps the device height and wraps its width.
                    if (widget.getWidgetWidth() < Utils.deviceWidth()) {
                        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(Utils.deviceWidth(), Utils.deviceHeight()));
                    } else {
                        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Utils.deviceHeight()));
                    }
                }
                frameLayout.setBackgroundColor(bgColor);
                frameLayout.addView(child);
            }
            // Returns null when the entry was not a JSON object.
            return frameLayout;
        }
    }
}
