/*
 * Shows a horizontally scrolling strip of thumbnail images with a range slider laid over it, and
 * turns the slider's two thumb positions into begin and end fractions of the whole strip. The
 * children are stacked as recycler, tail mask, head mask, slider, so the semi-transparent end
 * masks cover the thumbnails but stay under the slider. setupRecyclerView must run before the
 * strip shows anything: it attaches the layout manager, the adapter (a blank spacer item at each
 * end of the thumbnails) and the scroll and slider listeners. Scrolls, thumb drags and thumb
 * releases all go through updateSelectionRangePosition and then reach the single
 * SelectionChangedListener, while onDraw resizes the end masks on every frame.
 */
package com.tencent.dorlevel.videotool.view.videorangeslider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.ConvertUtil;
import com.tencent.dorlevel.utils.FloatUtils;
import com.tencent.dorlevel.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RangeSliderLayout extends FrameLayout {
    private static final String TAG = "RangeSliderLayout";
    private static final LogUtil Logger = LogUtil.INSTANCE;

    private RangeSlider rangeSlider;
    private RecyclerView recyclerView;
    /**
     * Left and right margin of the slider inside this layout; adding it converts slider
     * coordinates into recycler coordinates. adjust sets it, and it is 0 while the strip is at
     * least as wide as the slider's max selection length.
     */
    private int sliderOffset = 0;
    /**
     * Number of real thumbnails, without the two spacer items.
     */
    private int itemCount;
    private int itemWidth = 0;

    private float density;

    /**
     * ARGB black with alpha 0x99, shared by the slider and both end masks.
     */
    private int maskColor = 0x99000000;

    private LinearLayoutManager layoutManager;
    /**
     * Until setThumbItemProvider replaces it, every thumbnail shows the shared default bitmap.
     */
    private ImageProvider imageProvider = new ImageProvider() {
        @Override
        public Bitmap getImage(int position) {
            return getDefaultBitmap();
        }
    };
    /**
     * Scratch rectangles reused by each updateSelectionRangePosition scan; startItemRect and
     * endItemRect keep the hit rects of the items found under the left and right thumbs.
     */
    private Rect tempRect = new Rect();
    private Rect startItemRect = new Rect();
    private Rect endItemRect = new Rect();
    /**
     * Selection as fractions of the total thumbnail width. selectionUpdated stays true from a
     * detected change until the scroll goes idle, so the idle report still fires when the last
     * frame changed nothing.
     */
    private float selectionBegin, selectionEnd;
    private boolean selectionUpdated = false;
    private RecyclerView.Adapter adapter;
    private SelectionChangedListener selectionChangeListener;

    /**
     * Read only in onCreateViewHolder, so a new value affects only views created afterwards.
     */
    private ImageView.ScaleType thumbScaleType = ImageView.ScaleType.FIT_XY;
    /**
     * Widths of the blank spacer items at adapter positions 0 and itemCount + 1.
     */
    private int headWidth;
    private int tailWidth;
    private boolean reverse = false;
    /**
     * Screen width minus the multiple of 14 nearest to (screen width - dp2px(59)), minus
     * dp2px(36), halved. Example: with a 1080 px screen and dp2px giving 177 and 108, 903 / 14 =
     * 64.5 rounds to 65, 65 * 14 = 910, and (1080 - 910 - 108) / 2 = 31. It is computed once, when
     * the class loads.
     */
    public static final int ADJUSTED_THUMB_WIDTH = (ConvertUtil.INSTANCE.screenWidth() - (Math
            .round((ConvertUtil.INSTANCE.screenWidth() - ConvertUtil.INSTANCE.dp2px(59F)) / 14F) * 14) - ConvertUtil.INSTANCE
            .dp2px(36F)) / 2;

    /**
     * Decodes the empty-frame drawable once with double-checked locking: the volatile field
     * publishes the bitmap to other threads, and the lock on ImageProvider.class is only taken
     * while the field is still null.
     */
    public static Bitmap getDefaultBitmap() {
        if (defaultBitmap == null) {
            synchronized (ImageProvider.class) {
                if (defaultBitmap == null) {
                    defaultBitmap = BitmapFactory.decodeResource(BaseApplicationLike.getBaseApplication().getApplication().getResources(), R.drawable.video_empty_frame);
                }
            }
        }
        return defaultBitmap;
    }

    /**
     * ClipDrawable levels run from 0 (nothing shown) to 10000 (whole mask shown); drawHeadMask and
     * drawTailMask set them.
     */
    private ClipDrawable headMaskDrawable;
    private ClipDrawable tailMaskDrawable;
    /**
     * Width of both mask views, fixed in init2EndMask.
     */
    private int endMaskWidth;
    /**
     * Read by the delayed thumb-release callback so it does nothing once the view has left the
     * window.
     */
    private boolean attached;

    /**
     * Detaching and reattaching the same adapter drops the bound views, so every item is rebound
     * and ViewHolder.setImage picks the mirrored index.
     */
    public void setReverse(boolean reverse) {
        if (this.reverse != reverse) {
            this.reverse = reverse;
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    public RangeSliderLayout(Context context) {
        super(context);
        initView();
    }

    public RangeSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor builds the child views through initView.
        initView();
    }

    public RangeSliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * initRecyclerView runs first so the recycler is child 0, under everything else;
     * initRangeSlider must precede init2EndMask because the mask width reads the slider's thumb
     * width.
     */
    private void initView() {
        density = getResources().getDisplayMetrics().density;
        initRecyclerView();
        initRangeSlider();
        init2EndMask();
    }

    private void init2EndMask() {
        // sliderOffset is still 0 here, so both masks are exactly one thumb wide.
        endMaskWidth = sliderOffset + rangeSlider.getThumbWidth();
        // Gravity END anchors the visible part of the head mask at its right edge, next to the
        // first thumbnail, so a higher level grows it leftward.
        headMaskDrawable = new ClipDrawable(new ColorDrawable(maskColor), Gravity.END, ClipDrawable.HORIZONTAL);
        View headMask = new View(getContext());
        FrameLayout.LayoutParams lp = new LayoutParams(endMaskWidth, LayoutParams.MATCH_PARENT);
        // The 2.5 dp margins make each mask half a dp taller at top and bottom than the thumbnail
        // area inside the recycler's 3 dp padding.
        lp.topMargin = (int) (density * 2.5);
        lp.bottomMargin = (int) (density * 2.5);
        headMask.setLayoutParams(lp);
        headMask.setBackground(headMaskDrawable);
        // Inserted at index 1, just above the recycler; the tail mask, also inserted at index 1,
        // lands between the recycler and this view, and the slider ends up on top.
        addView(headMask, 1);

        // Gravity START anchors the visible part of the tail mask at its left edge, next to the
        // last thumbnail.
        tailMaskDrawable = new ClipDrawable(new ColorDrawable(maskColor), Gravity.START, ClipDrawable.HORIZONTAL);
        View tailMask = new View(getContext());
        lp = new LayoutParams(endMaskWidth, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.END;
        lp.topMargin = (int) (density * 2.5);
        lp.bottomMargin = (int) (density * 2.5);
        tailMask.setLayoutParams(lp);
        tailMask.setBackground(tailMaskDrawable);
        addView(tailMask, 1);
    }

    private void initRecyclerView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lp);
        recyclerView.setPadding(0, (int) (density * 3), 0, (int) (density * 3));
        addView(recyclerView);

        // Only attached to the recycler in setupRecyclerView, so before that the visible-position
        // queries find nothing.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    public void setThumbItemProvider(ImageProvider imageProvider) {
        this.imageProvider = imageProvider;
    }

    private void initRangeSlider() {
        rangeSlider = new RangeSlider(getContext());
        rangeSlider.setMaskColor(maskColor);
        // The same thumb width also sets the mask width and, through setThumbItemParameters, the
        // spacer widths.
        rangeSlider.setThumbWidth(ADJUSTED_THUMB_WIDTH);
        rangeSlider.setRightThumbDrawable(R.drawable.icon_range_slider_right);
        rangeSlider.setLeftThumbDrawable(R.drawable.icon_range_slider_left);
        rangeSlider.setBorderColor(0xFFFFFFFF);
        rangeSlider.setBorderSize(1.5f * density);
        rangeSlider.setIndicatorColor(0xFFFF2D55);
        rangeSlider.setIndicatorWidth(4f * density);
        rangeSlider.setIndicatorHeight(50f * density);
        FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // sliderOffset is 0 at this point; adjust replaces these params when the strip is narrower
        // than the max selection.
        lp.leftMargin = sliderOffset;
        lp.rightMargin = sliderOffset;
        rangeSlider.setLayoutParams(lp);
        rangeSlider.setTickCount(500);
        addView(rangeSlider);
    }

    public int getHeadPos() {
        // Positions count the head spacer as 0, so 0 means the spacer is still at least partly
        // shown and 1 is the first thumbnail; -1 also comes back when nothing is laid out.
        return layoutManager == null ? -1 : layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Left edge of the first visible item, zero or negative when it is partly scrolled off; with
     * getHeadPos it gives the pair that setHeadPos takes to restore a scroll position.
     */
    public int getHeadPosOffset() {
        int ret = 0;
        if (layoutManager != null) {
            int pos = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(pos);
            if (view != null) {
                ret = view.getLeft();
            }
        }
        return ret;
    }

    public float getMaxSelectionValue() {
        return rangeSlider.getRangeRight() + getSliderOffset();
    }

    /**
     * pos is an adapter position, counting the head spacer as 0.
     */
    public void setHeadPos(int pos, int offset) {
        layoutManager.scrollToPositionWithOffset(pos, offset);
    }

    public void setRange(int begin, int end) {
        rangeSlider.setRange(begin, end);
    }

    public void setInitRange() {
        rangeSlider.setInitRange();
    }

    public float getRangeLeft() {
        return rangeSlider.getRangeLeft();
    }

    public float getRangeRight() {
        return rangeSlider.getRangeRight();
    }

    public void setupRecyclerView(int count, int thumbWidth) {
        // Runs first because adjust inside it sets sliderOffset and the spacer widths the adapter
        // reads when binding.
        setThumbItemParameters(thumbWidth, count);
        selectionBegin = 0;
        selectionEnd = 1f;
        // With no item animator and no view cache, items scrolled off are rebound when they
        // return, so the image provider is asked again.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setLayoutManager(layoutManager);
        // Each call of this method adds another scroll listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.d(TAG, "onScrolled()");
                super.onScrolled(recyclerView, dx, dy);
                // Redraws this layout so onDraw recomputes the end mask levels for the new scroll
                // position.
                invalidate();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Log.d(TAG, "onScrollStateChanged()");
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Reported as finished; since selectionUpdated is still true after any
                        // change during the scroll, this fires even if the last frame moved
                        // nothing, and clearing the flag afterwards stops repeats.
                        notifySelectionChange(true, true, false);
                        selectionUpdated = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // While dragging or settling, changes are reported as unfinished, always
                        // with leftOrRight set to true.
                        notifySelectionChange(false, true, false);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(thumbScaleType);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                return new ViewHolder(imageView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ViewHolder) holder).setImage();
                // Positions 0 and itemCount + 1 are the spacers, sized headWidth and tailWidth on
                // a transparent background; every other item is a thumbnail of itemWidth on black.
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null) {
                    if (position == 0) {
                        holder.itemView.setBackgroundColor(0x0);
                        lp.width = headWidth;
                    } else if (position == itemCount + 1) {
                        holder.itemView.setBackgroundColor(0x0);
                        lp.width = tailWidth;
                    } else {
                        holder.itemView.setBackgroundColor(Color.BLACK);
                        lp.width = itemWidth;
                    }
                    holder.itemView.setLayoutParams(lp);
                }
            }

            @Override
            public int getItemCount() {
                // Two extra items: the head and tail spacers.
                return itemCount + 2;
            }
        };
        recyclerView.setAdapter(adapter);
        // At position 0 the head spacer fills the area up to the left thumb's inner edge, so the
        // first thumbnail starts right after it.
        recyclerView.scrollToPosition(0);
        rangeSlider.setRangeChangeListener(new RangeSlider.OnRangeChangeListener() {
            @Override
            public void onRangeChange(RangeSlider slider, int left, int right) {
                Log.d(TAG, "onRangeChange: " + left + ", " + right);
            }

            @Override
            public void onThumbMoved(boolean leftOrRight, float left, float endOffset) {
                // left is measured from the slider's left edge and endOffset from its right edge;
                // adding sliderOffset turns both into recycler coordinates, as the recycler fills
                // this layout.
                int newLeft = (int) (getSliderOffset() + left);
                int newRight = (int) (rangeSlider.getMeasuredWidth() - endOffset + getSliderOffset());
                // Positions 1 and itemCount are the first and last real thumbnails.
                View firstView = layoutManager.findViewByPosition(1);
                View lastView = layoutManager.findViewByPosition(adapter.getItemCount() - 2);
                // If the left thumb passes left of the first thumbnail, the list scrolls by the
                // gap so that edge follows the thumb: first left 120 and newLeft 100 give
                // scrollBy(20), which moves the content 20 px left, as far as the list can scroll.
                if (firstView != null && newLeft < firstView.getLeft()) {
                    Log.d(TAG, "onThumbMoved left: " + firstView.getLeft() + " -> " + newLeft);
                    recyclerView.scrollBy(firstView.getLeft() - newLeft, 0);
                } else if (lastView != null && newRight < recyclerView.getMeasuredWidth() - lastView.getRight()) {
                    Log.d(TAG, "onThumbMoved right: " + lastView.getRight() + " -> " + newRight);
                    recyclerView.scrollBy(newRight - (recyclerView.getMeasuredWidth() - lastView.getRight()), 0);
                }
                // Reported as unfinished, and only when the fractions changed or a change is still
                // pending.
                notifySelectionChange(false, leftOrRight, false);
            }

            /**
             * 最终结果回调
             */
            @Override
            public void onThumbRelease(boolean leftOrRight) {
                Log.d(TAG, "onThumbRelease: " + layoutManager.findFirstVisibleItemPosition());
                // After 300 ms on the main thread the final report is sent with force set, so the
                // listener gets a finished callback even if the release changed nothing.
                Observable.just(0)
                        //延时
                        .delay(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer o) throws Exception {
                                if (attached) {
                                    notifySelectionChange(true, leftOrRight, true);
                                }
                            }
                        });
            }

            @Override
            public void onIndicatorMoved(float fraction) {
                // Indicator events are forwarded to the listener without touching the selection.
                notifyIndicatorMove(fraction);
            }

            @Override
            public void onIndicatorRelease() {
                notifyIndicatorRelease();
            }

            @Override
            public void onIndicatorPressed() {
                notifyIndicatorPressed();
            }
        });
        // FrameLayout skips onDraw by default; clearing this flag lets onDraw update the end
        // masks.
        setWillNotDraw(false);
    }

    /**
     * Shared by every instance; volatile for the double-checked locking in getDefaultBitmap.
     */
    private static volatile Bitmap defaultBitmap = null;

    public int getItemCount() {
        return itemCount;
    }

    public void refresh() {
        Log.d(TAG, "refresh()");
        if (adapter != null) {
            // Rebinds every item, so thumbnails are fetched from the image provider again.
            adapter.notifyDataSetChanged();
        }
    }

    private void setThumbItemParameters(int width, int count) {
        Log.d(TAG, "setThumbItemParameters(), count:" + count + ", width:" + width);
        this.itemCount = count;
        this.itemWidth = width;
        // adjust runs before the spacer widths because it may change sliderOffset; with offset 0
        // each spacer is one thumb wide.
        adjust();
        headWidth = tailWidth = getSliderOffset() + rangeSlider.getThumbWidth();
    }

    /**
     * Re-lays the strip for a new thumbnail width and count and moves the thumbs and the scroll so
     * the same part stays selected as far as the slider allows. Slider positions and selection
     * fractions are captured first, because setThumbItemParameters and the rebind change them; the
     * thumbs move only after the next global layout, when the new item views exist.
     */
    public void notifyThumbItemParamsChanged(int thumbItemWidth, int thumbItemCount, long videoDuration) {
        if (adapter == null || recyclerView == null || rangeSlider == null) {
            Logger.e(TAG, "notifyThumbItemParamsChanged(), invalid state.");
            return;
        }
        // The thumb width is used as the lowest left-thumb position, and thumb width plus max
        // selection length as the highest right-thumb position.
        float maxSelectionWidth = rangeSlider.getMaxSelectionLength(), minCutWidth;
        minCutWidth = rangeSlider.getThumbWidth();
        int maxCutPos = (int) (minCutWidth + maxSelectionWidth);
        int srcLeftThumbPos = (int) rangeSlider.getRangeLeft();
        int srcRightThumbPos = (int) rangeSlider.getRangeRight();
        int srcTotalItemWidth = itemWidth * itemCount;
        // These getters recompute the fractions from the current layout instead of returning the
        // stored fields.
        float selectionBegin = getSelectionBegin();
        float selectionEnd = getSelectionEnd();
        float leftTotalThumbItemWidth = srcTotalItemWidth * selectionBegin;
        int newTotalItemWidth = thumbItemWidth * thumbItemCount;
        float cutWidth = srcRightThumbPos - srcLeftThumbPos;
        setThumbItemParameters(thumbItemWidth, thumbItemCount);
        adapter.notifyDataSetChanged();
        // 延后到 RecycleView 布局完毕后
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d(TAG, "notifyThumbItemParamsChanged(), onGlobalLayout()");
                // Removing itself first makes this run once, on the first layout after the rebind.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int leftThumbPos = srcLeftThumbPos;
                int rightThumbPos = srcRightThumbPos;
                int scrollBy2 = 0;
                // 缩放
                if (srcTotalItemWidth > newTotalItemWidth) {
                    // 缩放后的总长度小于最大可选长度，不需要留空，直接滚动到最左边即可
                    if (newTotalItemWidth <= maxSelectionWidth) {
                        // The smaller strip fits the slider, so the left thumb goes to the begin
                        // fraction of the new width from its lowest spot, keeping the old pixel
                        // cut width: min 30, new total 500, begin 0.2 give left 130.
                        leftThumbPos = (int) (minCutWidth + newTotalItemWidth * selectionBegin);
                        rightThumbPos = (int) (leftThumbPos + cutWidth);
                    } else {
                        // Otherwise the thumbs are spread to the full range and getSelectionBegin
                        // reads which fraction the left thumb now covers at the current scroll; if
                        // that is not past the old begin the thumb moves right by the difference,
                        // else the list scrolls back by a negative amount and the thumb stays at
                        // its minimum.
                        setRange((int) minCutWidth, maxCutPos);
                        float minSelectBegin = getSelectionBegin();
                        if (minSelectBegin <= selectionBegin) {
                            leftThumbPos = (int) (minCutWidth + (selectionBegin - minSelectBegin) * newTotalItemWidth);
                            rightThumbPos = (int) (leftThumbPos + cutWidth);
                        } else {
                            scrollBy2 = (int) ((selectionBegin - minSelectBegin) * newTotalItemWidth);
                            leftThumbPos = (int) minCutWidth;
                            rightThumbPos = (int) (leftThumbPos + cutWidth);
                        }
                    }
                }
                // 拉伸
                else if (srcTotalItemWidth < newTotalItemWidth) {
                    // The scroll keeps the old begin point under the left thumb. Example: totals
                    // 1000 to 2000, begin 0.2, end 0.7, left 30, maxCutPos 830 give scroll 200,
                    // cut 1000 and right 1030; the overflow of 200 moves left to -170, right to
                    // 830 and the scroll to 400, then left is clamped to 30.
                    scrollBy2 = (int) (newTotalItemWidth * selectionBegin - leftTotalThumbItemWidth);
                    int cutWidth2 = (int) ((selectionEnd - selectionBegin) * newTotalItemWidth);
                    leftThumbPos = srcLeftThumbPos;
                    rightThumbPos = leftThumbPos + cutWidth2;
                    if (rightThumbPos > maxCutPos) {
                        int offset = rightThumbPos - maxCutPos;
                        leftThumbPos -= offset;
                        rightThumbPos = maxCutPos;
                        scrollBy2 += offset;
                    }
                }
                // 总长度不变
                else {
                    // 前后总长度都不超过最大可选长度时，按比例重新放置滑块
                    if (srcTotalItemWidth <= maxSelectionWidth && newTotalItemWidth <= maxSelectionWidth) {
                        // With equal totals the thumbs move only when the strip fits the slider
                        // both before and after.
                        leftThumbPos = (int) (minCutWidth + newTotalItemWidth * selectionBegin);
                        rightThumbPos = (int) (leftThumbPos + (selectionEnd - selectionBegin) * newTotalItemWidth);
                    }
                }
                // Whatever branch ran, these clamps keep both thumbs within the slider's range.
                if (leftThumbPos < minCutWidth) {
                    leftThumbPos = (int) minCutWidth;
                }
                if (rightThumbPos > maxCutPos) {
                    rightThumbPos = maxCutPos;
                }
                Logger.d(TAG, "move LeftThumb from:" + srcLeftThumbPos + "-->" + leftThumbPos);
                Logger.d(TAG, "move RightThumb from:" + srcRightThumbPos + "-->" + rightThumbPos);
                Logger.d(TAG, "scroll RecycleView by:" + scrollBy2);
                // The thumbs are set before the scroll, and the finished report reads the
                // resulting layout.
                setRange(leftThumbPos, rightThumbPos);
                recyclerView.scrollBy(scrollBy2, 0);
                notifySelectionChange(true, true, false);
            }
        });
    }

    public void setThumbScaleType(ImageView.ScaleType st) {
        thumbScaleType = st;
    }

    public float getSelectionBegin() {
        // Recomputes on each call, which can also set selectionUpdated as a side effect.
        updateSelectionRangePosition();
        return selectionBegin;
    }

    public float getSelectionEnd() {
        updateSelectionRangePosition();
        return selectionEnd;
    }

    public void setSelectionChangeListener(SelectionChangedListener listener) {
        selectionChangeListener = listener;
    }

    private void notifySelectionChange(boolean finished, boolean leftOrRight, boolean force) {
        // Fires when the fractions changed, when a change is still pending from an earlier
        // computation, or when force is set.
        if (updateSelectionRangePosition() || force) {
            if (selectionChangeListener != null) {
                selectionChangeListener.onSelectionChanged(finished, leftOrRight, selectionBegin, selectionEnd);
            }
        }
    }

    private boolean updateSelectionRangePosition() {
        if (recyclerView == null || layoutManager == null) {
            return false;
        }
        // Thumb positions in recycler coordinates; they are probed at the recycler's vertical
        // middle so any full-height item rect matches.
        float beginPos = rangeSlider.getRangeLeft() + getSliderOffset();
        float endPos = rangeSlider.getRangeRight() + getSliderOffset();
        int lineOffset = recyclerView.getMeasuredHeight() / 2;
        int beginIndex = -1;
        int endIndex = -1;
        int i = layoutManager.findFirstVisibleItemPosition(), end = layoutManager.findLastVisibleItemPosition();
        if (i == -1 || end == -1) {
            return false;
        }
        // Scans the visible items in order; the last one holding the begin point wins, and the
        // scan stops at the first one holding the end point.
        for (; i <= end; i++) {
            View subView = layoutManager.findViewByPosition(i);
            if (subView != null) {
                subView.getHitRect(tempRect);
            }
            if (tempRect.contains((int) beginPos, lineOffset)) {
                startItemRect.set(tempRect);
                beginIndex = i;
            }
            if (tempRect.contains((int) endPos, lineOffset)) {
                endItemRect.set(tempRect);
                endIndex = i;
                break;
            }
        }
        // Adapter index plus the fraction into that item, minus 1 for the head spacer: item width
        // 100, item 3 starting at 250 and beginPos 280 give 3 + 0.3 - 1 = 2.3, and with 10
        // thumbnails a begin of 0.23.
        float begin = beginIndex + ((beginPos - startItemRect.left) / startItemRect.width()) - 1;
        float end2 = endIndex + ((endPos - endItemRect.left) / endItemRect.width()) - 1;
        // A thumb over the head spacer gives a negative value and one over the tail spacer a value
        // above itemCount; both are clamped to the strip.
        if (begin < 0) {
            begin = 0;
        }
        if (end2 > itemCount) {
            end2 = itemCount;
        }
        float newBeginFraction = begin / itemCount;
        float newEndFraction = end2 / itemCount;
        Log.d(TAG, "updateSelectionBeginEnd(), newBegin:" + newBeginFraction + ", newEnd:" + newEndFraction);
        // Equal within FloatUtils tolerance counts as unchanged, and the result is then whether a
        // change is still pending.
        if (FloatUtils.isEquals(newBeginFraction, selectionBegin) && FloatUtils.isEquals(newEndFraction, selectionEnd)) {
            return selectionUpdated;
        }
        selectionBegin = begin / itemCount;
        selectionEnd = end2 / itemCount;
        selectionUpdated = true;
        if (selectionBegin < 0) {
            selectionBegin = 0;
        }
        if (selectionEnd > 1) {
            selectionEnd = 1;
        }
        return true;
    }

    /**
     * A strip narrower than the max selection is centred with the slider around it: width 1000,
     * total 600 and thumb 30 give an offset of 400 / 2 - 30 = 170, leaving the slider 660 px, the
     * strip plus two thumbs. The measured width is read, so this depends on a finished measure
     * pass.
     */
    private void adjust() {
        if ((itemWidth * itemCount) < rangeSlider.getMaxSelectionLength()) {
            sliderOffset = (getMeasuredWidth() - (itemWidth * itemCount)) / 2 - rangeSlider.getThumbWidth();
            FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.leftMargin = sliderOffset;
            lp.rightMargin = sliderOffset;
            rangeSlider.setLayoutParams(lp);
        } else if (sliderOffset != 0) {
            sliderOffset = 0;
            rangeSlider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public RangeSlider getRangeSlider() {
        return rangeSlider;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getSliderOffset() {
        return sliderOffset;
    }

    private void notifyIndicatorMove(float fraction) {
        if (selectionChangeListener != null) {
            selectionChangeListener.onIndicatorMoved(fraction);
        }
    }

    private void notifyIndicatorRelease() {
        if (selectionChangeListener != null) {
            selectionChangeListener.onIndicatorRelease();
        }
    }

    private void notifyIndicatorPressed() {
        if (selectionChangeListener != null) {
            selectionChangeListener.onIndicatorPressed();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Levels are set before super.onDraw; the mask views are children, drawn after onDraw, so
        // they use the new levels in this same frame.
        drawHeadMask();
        drawTailMask();
        super.onDraw(canvas);
    }

    private void drawTailMask() {
        // While the tail spacer is not visible, thumbnails run past the right edge and the whole
        // mask is shown.
        if (layoutManager.findLastVisibleItemPosition() <= itemCount) {
            tailMaskDrawable.setLevel(10000);
        } else {
            View view = layoutManager.findViewByPosition(itemCount);
            if (view != null) {
                // How far the last thumbnail reaches past the right thumb's inner edge: slider
                // right 1000, thumb 30, view right 980 and mask width 30 give 10 and level 3333, a
                // third of the mask; a negative value hides it.
                float right = view.getRight() - rangeSlider.getRight() + rangeSlider.getThumbWidth();
                tailMaskDrawable.setLevel(right > 0 ? (int) (right / endMaskWidth * 10000) : 0);
            }
        }
    }

    private void drawHeadMask() {
        // Once the head spacer has scrolled off, thumbnails run past the left edge and the whole
        // mask is shown.
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            headMaskDrawable.setLevel(10000);
        } else {
            View view = layoutManager.findViewByPosition(1);
            if (view != null) {
                // How far the first thumbnail starts left of the left thumb's inner edge, scaled
                // to the mask width the same way as the tail mask.
                float left = rangeSlider.getLeft() + rangeSlider.getThumbWidth() - view.getLeft();
                headMaskDrawable.setLevel(left > 0 ? (int) (left / endMaskWidth * 10000) : 0);
            }
        }
    }

    /**
     * pos is the 0-based thumbnail index, already mirrored when reverse is set.
     */
    public interface ImageProvider {
        Bitmap getImage(int pos);
    }

    /**
     * end tells whether the change is finished; begin and end2 are fractions of the strip between
     * 0 and 1.
     */
    public interface SelectionChangedListener {
        void onSelectionChanged(boolean end, boolean leftOrRight, float begin, float end2);

        void onIndicatorMoved(float fraction);

        void onIndicatorRelease();

        void onIndicatorPressed();
    }

    public void updateTip(String tip) {
        rangeSlider.updateTip(tip);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ViewHolder(View itemView) {
            super(itemView);
        }

        private void setImage() {
            // Holders are reused, so a spacer must clear any bitmap a thumbnail left on its view.
            int position = getAdapterPosition();
            if (position == 0 || position == itemCount + 1) {
                ((ImageView) itemView).setImageBitmap(null);
            } else if (imageProvider != null) {
                int index = getAdapterPosition() - 1;
                if (reverse) {
                    // Mirrors the index: with 10 thumbnails, adapter position 1 gives index 0,
                    // which becomes 9.
                    index = itemCount - 1 - index;
                }
                Bitmap bitmap = imageProvider.getImage(index);
                ((ImageView) itemView).setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read by the delayed release callback, which sends nothing once this flag is false.
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }
}
