/*
 * Swipeable gallery: a ViewPager fills the frame and a DotsView pinned near the bottom marks the
 * current page. Pages come from a subviews array of widget JSON, which the renderer renders lazily
 * as the pager instantiates them. They can also come from an imgUrlList array, whose strings
 * become LNImageView pages. Only load events from the first page are forwarded, so the gallery
 * reports loaded or failed as soon as page 0 does. Drag events 30005 and 30006 decide whether a
 * parent may take the touch stream.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.DotsView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LNGalleryView extends FrameLayout implements ViewPager.OnPageChangeListener, LNWidget {

    private static final String TAG = LNGalleryView.class.getSimpleName();

    /**
     * Id of the widget most recently instantiated at position 0; incoming load events are compared
     * against it.
     */
    private String firstPageId;
    private String widgetId = Utils.makeWidgetId(this);

    private ViewPager viewPager;
    private DotsView dotsView;
    /**
     * Page count, used to find the last page when deciding on drag handoff.
     */
    private int totalPage;
    private LNRenderer renderer;

    private int width, height;

    public LNGalleryView(Context context) {
        super(context);
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // Whichever qualifying array comes later in the list wins; subviews must be non-empty,
        // while imgUrlList may be empty.
        JSONArray pageArray = null;

        for (LNProperty property : properties) {
            if ("subviews".equals(property.getName())) {
                Object valueObj = property.getValue();
                if (valueObj instanceof JSONArray) {
                    JSONArray jsa = (JSONArray) valueObj;
                    if (jsa.length() > 0) {
                        pageArray = jsa;
                    }
                }
            } else if ("background".equals(property.getName())) {
                setBackgroundColor(property.getValueColor());
            } else if ("imgUrlList".equals(property.getName())) {
                Object valueObj = property.getValue();
                if (valueObj instanceof JSONArray) {
                    JSONArray jsa = (JSONArray) valueObj;
                    pageArray = jsa;
                }
            }
        }

        // Each call that finds a page array adds a new pager and a new dots view.
        if (pageArray != null) {
            initViewPager(pageArray);

            initDotsView(pageArray.length());
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        // Stored for the adapter, which reads it only when a page is created, so it must be set
        // before the pager instantiates its first page.
        this.renderer = renderer;
    }

    @Override
    public boolean interceptProperty(String name) {
        return name.equals("subviews");
    }

    private void initDotsView(int pageCount) {
        dotsView = new DotsView(this.getContext(), pageCount);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 30 dp above the bottom edge, converted to pixels.
        params.bottomMargin = (int) Utils.dpToPx(30);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        dotsView.setLayoutParams(params);
        addView(dotsView);
    }

    private void initViewPager(JSONArray pageArray) {
        viewPager = new MyViewPager(this.getContext());
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // re-rendered on every swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Index 0 puts the pager beneath the dots view, which is added later and so drawn on top.
        this.addView(viewPager, 0);

        viewPager.setAdapter(new MyPagerAdapter(pageArray));

        viewPager.addOnPageChangeListener(this);

        totalPage = pageArray.length();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Log.d(TAG, "onPageScrolled:" + i);
    }

    @Override
    public void onPageSelected(int i) {
        // The dots follow the selected page; the field is null until initDotsView has run.
        if (this.dotsView != null) dotsView.setPageSelect(i);

        Log.d(TAG, "onPageSelected:" + i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean onEvent(EventMessage message) {

        if (message.getId() == 31000) {
            Object source = message.getMessage();
            if (source instanceof LNWidget) {
                LNWidget widget = (LNWidget) source;
                String widgetId = widget.getWidgetId();

                // Only the first page's result is forwarded; events from other pages are dropped.
                if (widgetId.equals(firstPageId)) {
                    EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
                }
            }
        } else if (message.getId() == 31001) {
            Object source = message.getMessage();
            if (source instanceof LNWidget) {
                LNWidget widget = (LNWidget) source;
                String widgetId = widget.getWidgetId();

                if (widgetId.equals(firstPageId)) {
                    EventController.find(this).postEvent(EventMessage.makeEvent(31001, this));
                }
            }
        } else if (message.getId() == 30006) {

            // 30006 hands touch interception back to the parent.
            requestDisallowInterceptTouchEvent(false);

        } else if (message.getId() == 30005) {
            // let the parent take the drag only past the first or last page;
            // a vertical pager always keeps it.

            Float dragVerticalY = (Float) message.getMessage();

            Object otherMessage = message.getOtherMessage("pagerVertical");
            boolean verticalWidget = otherMessage instanceof Boolean && (Boolean) otherMessage;
            if (verticalWidget) {
                requestDisallowInterceptTouchEvent(true);
            } else {
                // The message must carry a Float. Example with 4 pages: a positive drag on page 0
                // or a negative drag on page 3 lets the parent intercept, while the same drags on
                // page 1 keep the touch for the pager.
                if (dragVerticalY > 0 && viewPager.getCurrentItem() == 0
                        || dragVerticalY < 0 && viewPager.getCurrentItem() == totalPage - 1) {

                    requestDisallowInterceptTouchEvent(false);
                } else {
                    requestDisallowInterceptTouchEvent(true);
                }
            }

        }

        return false;
    }

    @Override
    public int getWidgetWidth() {
        return this.width == 0 ? Utils.deviceWidth() : this.width;
    }

    @Override
    public int getWidgetHeight() {
        return this.height == 0 ? Utils.deviceHeight() : this.height;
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

    public static class MyViewPager extends ViewPager {

        public MyViewPager(Context context) {
            super(context);
        }
    }

    /**
     * Reads pages straight from the JSON array; each entry becomes one page, and the page view
     * itself serves as the key object.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private JSONArray source;

        MyPagerAdapter(JSONArray source) {
            this.source = source;
        }

        private LNRenderer renderer() {
            return LNGalleryView.this.renderer;
        }

        @Override
        public int getCount() {
            return source.length();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // opt returns null past the end or for a null entry; that falls through both branches
            // and returns null.
            Object obj = source.opt(position);
            LNWidget widget = null;
            if (obj instanceof JSONObject) {
                JSONObject pageJson = (JSONObject) obj;
                // Rendered with no parent; the adapter adds the view to the pager container
                // itself.
                widget = renderer().renderWidget(pageJson, null);
                if (widget != null) {
                    container.addView((View) widget);
                    // Re-instantiating page 0 after it was destroyed replaces this id with the new
                    // widget's id.
                    if (position == 0) {
                        // load events of the first page are forwarded in onEvent.
                        firstPageId = widget.getWidgetId();
                    }
                }
            } else if (obj instanceof String) {
                String imgUrl = (String) obj;
                LNImageView imageView = new LNImageView(LNGalleryView.this.getContext());
                container.addView(imageView);
                widget = imageView;
                imageView.setImageUrl(imgUrl);
                if (position == 0) {
                    firstPageId = imageView.getWidgetId();
                }
            }

            // Returning the view itself lets isViewFromObject match by identity; unsupported entry
            // types return null.
            return widget;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Relies on instantiateItem having returned the page view as its key.
            container.removeView((View) object);
        }
    }
}
