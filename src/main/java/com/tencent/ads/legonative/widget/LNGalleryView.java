/*
 * Shows a horizontally swiping ViewPager of pages, with a dots indicator near the bottom.
 * applyProperties takes the page list from "subviews" (JSON objects rendered by the LNRenderer
 * passed to applyRenderer) or from "imgUrlList" (URL strings shown as LNImageView). It then builds
 * the pager and a DotsView sized to the page count. Page-change callbacks keep the dots in step.
 * onEvent forwards event 31000 or 31001 when it comes from the first page, and uses events 30005
 * and 30006 to decide whether the parent may intercept touches.
 */
package com.tencent.ads.legonative.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.ads.legonative.LNProperty;
import com.tencent.ads.legonative.LNRenderer;
import com.tencent.ads.legonative.LNWidget;
import com.tencent.ads.legonative.event.EventController;
import com.tencent.ads.legonative.event.EventMessage;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.ads.legonative.widget.views.DotsView;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支持轮播图
 */
public class LNGalleryView extends FrameLayout implements ViewPager.OnPageChangeListener, LNWidget{
    private static final String TAG = LNGalleryView.class.getSimpleName();

    private String widgetId;

    private ViewPager viewPager;

    private DotsView dotsView;

    /**
     * Widget id of the page at position 0, recorded when the adapter creates that page; onEvent
     * uses it to decide which child events to forward.
     */
    private String firstPageId;

    private int currentPage;

    /**
     * Set from the page array length; onEvent uses it to detect the last page.
     */
    private int totalPage;

    private int width;
    private int height;

    /**
     * Must be set through applyRenderer before the pager creates any JSON-object page, because the
     * adapter reads it at that moment.
     */
    private LNRenderer renderer;

    public LNGalleryView(Context context) {
        super(context);
        widgetId = Utils.makeWidgetId(this);
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        JSONArray array = null;
        for (LNProperty property : properties) {
            // Only a non-empty array is accepted for "subviews", while "imgUrlList" accepts any
            // array; whichever of the two comes later in the list wins.
            if ("subviews".equals(property.getName())) {
                Object value = property.getValue();
                if(value instanceof JSONArray && ((JSONArray) value).length() > 0) {
                    array = (JSONArray) value;
                }
            } else if("background".equals(property.getName())) {
            	int color = property.getValueColor();
            	setBackgroundColor(color);
            } else if("imgUrlList".equals(property.getName())) {
                Object value = property.getValue();
                if(value instanceof JSONArray) {
                    array = (JSONArray)value;
                }
            }
        }
        // A zero-length imgUrlList still builds a pager with no pages and a DotsView of 0.
        if(array != null) {
            initViewPager(array);
            initDotsView(array.length());
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean interceptProperty(String name) {
        // Only "subviews" answers true; those entries become pager pages in applyProperties
        // instead.
        return name.equals("subviews");
    }

    private void initDotsView(int totalPage) {
        dotsView = new DotsView(getContext(), totalPage);
        // WRAP_CONTENT in both directions, placed 30dp above the bottom edge and centred
        // horizontally.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.bottomMargin = (int) Utils.dpToPx(30.0F);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dotsView.setLayoutParams(lp);
        addView(dotsView);
    }

    private void initViewPager(JSONArray subviews) {
        viewPager = new MyViewPager(getContext());
        // The pager keeps pages up to three positions on either side of the current one
        // instantiated, so nearby pages are not torn down and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        viewPager.setLayoutParams(lp);
        // Index 0 places the pager beneath the other children, so the DotsView added afterwards
        // draws over it.
        addView(viewPager, 0);
        viewPager.setAdapter(new MyPagerAdapter(subviews));
        viewPager.addOnPageChangeListener(this);

        totalPage = subviews.length();
        currentPage = 0;
    }

    public class MyViewPager extends ViewPager{

        public MyViewPager(Context context) {
            super(context);
        }
    }

    private class MyPagerAdapter extends PagerAdapter {
        private JSONArray source;

        public MyPagerAdapter(JSONArray source) {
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
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // opt yields null for a missing index; a null entry, or one that is neither a
            // JSONObject nor a String, produces no view and returns null.
            Object obj = source.opt(position);
            View view = null;
            if (obj != null) {
                if(obj instanceof JSONObject) {
                    // The rendered result is cast to both View and LNWidget, so renderWidget must
                    // return a view that also implements LNWidget.
                    view = (View) renderer().renderWidget((JSONObject) obj, null);
                    container.addView(view);
                    if (position == 0) {
                        LNWidget widget = (LNWidget) view;
                        firstPageId = widget.getWidgetId();
                    }
                } else if (obj instanceof String) {
                    LNImageView imageView = new LNImageView(getContext());
                    view = imageView;
                    container.addView(view);
                    // The image view is added to the container before its load starts, and it is
                    // the image view that posts 31000 or 31001 when its load ends.
                    imageView.setImageUrl((String) obj);
                    if (position == 0) {
                        firstPageId = imageView.getWidgetId();
                    }
                }
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageScrolled:").append(position);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    @Override
    public void onPageSelected(int position) {
        // The dots follow the selected page; DotsView is null until applyProperties has received a
        // page array.
        currentPage = position;
        if(dotsView != null) {
            dotsView.setPageSelect(position);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageSelected:").append(position);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onEvent(EventMessage msg) {
        // Forwarded only when the sender is the first page, so a gallery reports the outcome of
        // its first page as its own, with itself as the message.
        if(msg.getId() == 31000) {
            Object message = msg.getMessage();
            if(message instanceof LNWidget && ((LNWidget) message).getWidgetId().equals(firstPageId)) {
                EventController.find(this).postEvent(EventMessage.makeEvent(31000, LNGalleryView.this));
            }
        } else if(msg.getId() == 31001) {
            Object message = msg.getMessage();
            if(message instanceof LNWidget && ((LNWidget) message).getWidgetId().equals(firstPageId)) {
                EventController.find(this).postEvent(EventMessage.makeEvent(31001, LNGalleryView.this));
            }
        } else if(msg.getId() == 30006) {
            requestDisallowInterceptTouchEvent(false);
        } else if(msg.getId() == 30005) {
            // For event 30005 the message must be a Float and the "pagerVertical" extra a Boolean,
            // or the unboxing fails.
            float distanceY = (Float)msg.getMessage();
            boolean isVerticalView = (Boolean)msg.getOtherMessage("pagerVertical");
            if(isVerticalView) {   //父容器可能是垂直滑动
                requestDisallowInterceptTouchEvent(true);
            } else if((distanceY > 0 && viewPager.getCurrentItem() == 0 ) || (distanceY < 0 && viewPager.getCurrentItem() == totalPage-1 )) {
                requestDisallowInterceptTouchEvent(false);   //父容器可以处理
            } else {
                requestDisallowInterceptTouchEvent(true);
            }
        }
        // Always returns false, including for the events it acts on.
        return false;
    }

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


}
