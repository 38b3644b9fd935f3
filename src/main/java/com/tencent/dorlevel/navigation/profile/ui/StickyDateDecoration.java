/*
 * Draws a single date header pinned to the top of a RecyclerView, over the rows, for a list of
 * manga history and profile dynamic entries. On each draw pass it reads the first visible row and
 * the row after it through the callback, turns each entry's time into a pair of day text and month
 * text, and paints a background strip plus that text. When the next row carries a different date,
 * the strip moves up with the first row, so the following header appears to push it off screen.
 * The paint and the today calendar are reused across draws, so drawing must stay on one thread.
 */
package com.tencent.dorlevel.navigation.profile.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData;
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.ViewUtil;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.helper.FontHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class StickyDateDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "StickyDateDecoration";
    public static final Companion Companion = new Companion();
    private final Context context;
    /**
     * Supplies the data for an adapter position, so the decoration never touches the adapter
     * directly. It is asked for the first visible position and also for the position after it.
     */
    private final ItemDataCallback callback;
    /**
     * Shared across the background, day and month draws; each draw resets its color, size and
     * typeface first, so the order of setup calls matters.
     */
    private final Paint mPaint;
    private final int mBackGroundColor;
    private final int mDateColor;
    private final int mStickyHeaderHeight;
    private final float mDayTextSize;
    private final float mDayTextMarginLeft;
    private final float mDayTextMarginBottom;
    private final float mMonthTextSize;
    private final float mMonthTextMarginLeft;
    private final float mMonthTextMarginBottom;
    private final float mChnTextSize;
    /**
     * Scratch calendar reset to local midnight on every getDateTimeStr call; it holds no state
     * between calls.
     */
    private final Calendar mTodayCalendar;

    public interface ItemDataCallback {
        public abstract BaseData getItemData(int position);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Every color, height, margin and text size is read once from resources here, so resource
     * changes at runtime are not seen by an existing instance.
     */
    public StickyDateDecoration(Context context, ItemDataCallback itemDataCallback) {
        this.context = context;
        this.callback = itemDataCallback;
        this.mPaint = new Paint();
        this.mBackGroundColor = this.context.getResources().getColor(R.color.history_sticky_header_background_color);
        this.mDateColor = this.context.getResources().getColor(R.color.history_sticky_header_date_color);
        this.mStickyHeaderHeight = this.context.getResources().getDimensionPixelSize(R.dimen.manga_history_sticky_header_height);
        this.mDayTextSize = (float) this.context.getResources().getDimensionPixelSize(R.dimen.textSize26sp);
        this.mDayTextMarginLeft = (float) this.context.getResources().getDimensionPixelSize(R.dimen.manga_history_sticky_header_day_margin_left);
        this.mDayTextMarginBottom = (float) this.context.getResources().getDimensionPixelSize(R.dimen.manga_history_sticky_header_day_margin_bottom);
        this.mMonthTextSize = (float) this.context.getResources().getDimensionPixelSize(R.dimen.textSize13sp);
        this.mMonthTextMarginLeft = (float) this.context.getResources().getDimensionPixelSize(R.dimen.manga_history_sticky_header_month_margin_left);
        this.mMonthTextMarginBottom = (float) this.context.getResources().getDimensionPixelSize(R.dimen.manga_history_sticky_header_month_margin_bottom);
        this.mChnTextSize = (float) this.context.getResources().getDimensionPixelSize(R.dimen.textSize20sp);
        this.mTodayCalendar = Calendar.getInstance();
    }

    public final Context getContext() {
        return this.context;
    }

    public final ItemDataCallback getCallback() {
        return this.callback;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        // An empty list draws nothing.
        if (recyclerView.getChildCount() != 0) {
            View childAt = recyclerView.getChildAt(0);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            BaseData itemData = this.callback.getItemData(childAdapterPosition);
            // The following entry is read only to tell whether its date differs and the header
            // must be pushed up.
            BaseData itemData2 = this.callback.getItemData(childAdapterPosition + 1);
            // At the very top of the list, the header is skipped while ViewUtil reports the first
            // row as not covered.
            if (childAdapterPosition == 0) {
                ViewUtil viewUtil = ViewUtil.INSTANCE;
                if (!viewUtil.isViewCovered(childAt)) {
                    return;
                }
            }
            // Entries of any other type, or with a zero time, keep the empty pair; an empty day
            // text later means no header is drawn.
            Pair<String, String> dateTimeStr = TuplesKt.to("", "");
            if (itemData instanceof MangaHistoryData) {
                // Entry times are multiplied by 1000 before use, so a stored value of 1700000000
                // becomes 1700000000000 ms for the calendar.
                dateTimeStr = getDateTimeStr(((MangaHistoryData) itemData).getTimeStamp() * ((long) 1000));
            } else if (itemData instanceof ProfileDynamicItemData) {
                dateTimeStr = getDateTimeStr(((ProfileDynamicItemData) itemData).getHistoryTime() * ((long) 1000));
            }
            Pair<String, String> dateTimeStr2 = TuplesKt.to("", "");
            if (itemData2 instanceof MangaHistoryData) {
                dateTimeStr2 = getDateTimeStr(((MangaHistoryData) itemData2).getTimeStamp() * ((long) 1000));
            } else if (itemData2 instanceof ProfileDynamicItemData) {
                dateTimeStr2 = getDateTimeStr(((ProfileDynamicItemData) itemData2).getHistoryTime() * ((long) 1000));
            }
            LogUtil.INSTANCE.d(TAG, "position is " + childAdapterPosition + ", dateStr is " + dateTimeStr + ", nextDateStr is " + dateTimeStr2);
            if (!TextUtils.isEmpty((CharSequence) dateTimeStr.getFirst())) {
                int paddingLeft = recyclerView.getPaddingLeft();
                // This is the right edge of the drawable area, not a padding amount.
                int paddingRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
                int paddingTop = recyclerView.getPaddingTop();
                // When the next item starts another date, the header is pushed up with the first child
                if (!TextUtils.isEmpty((CharSequence) dateTimeStr2.getFirst()) && (!Intrinsics.areEqual(dateTimeStr2.getFirst(), dateTimeStr.getFirst()) || !Intrinsics.areEqual(dateTimeStr2.getSecond(), dateTimeStr.getSecond()))) {
                    // Example: header height 40 and first row bottom at 30 give -10. That is above
                    // the top padding of 0, so the strip spans -10 to 30 and slides up as the row
                    // scrolls.
                    int bottom = childAt.getBottom() - this.mStickyHeaderHeight;
                    if (bottom < paddingTop) {
                        paddingTop = bottom;
                    }
                }
                int bottom = this.mStickyHeaderHeight + paddingTop;
                this.mPaint.setColor(this.mBackGroundColor);
                canvas.drawRect(new Rect(paddingLeft, paddingTop, paddingRight, bottom), this.mPaint);
                Paint paint = this.mPaint;
                paint.setColor(this.mDateColor);
                // Today and yesterday labels carry no month text and use the mid-size text;
                // numeric days use the large size.
                paint.setTextSize(TextUtils.isEmpty((CharSequence) dateTimeStr.getSecond()) ? this.mChnTextSize : this.mDayTextSize);
                paint.setTypeface(FontHelper.INSTANCE.getDINAlternateBoldTypeface());
                // The baseline is lifted by the font descent, so the lowest glyph edge sits
                // exactly the bottom margin above the strip's bottom.
                canvas.drawText((String) dateTimeStr.getFirst(), ((float) paddingLeft) + this.mDayTextMarginLeft, (((float) bottom) - this.mDayTextMarginBottom) - this.mPaint.getFontMetrics().descent, this.mPaint);
                // The month text starts after the day text's width plus both left margins, so it
                // must be measured with the day text's size and typeface still set on the paint.
                float measureText = this.mPaint.measureText((String) dateTimeStr.getFirst()) + this.mMonthTextMarginLeft + this.mDayTextMarginLeft;
                if (!TextUtils.isEmpty((CharSequence) dateTimeStr.getSecond())) {
                    Paint paint2 = this.mPaint;
                    paint2.setColor(this.mDateColor);
                    paint2.setTextSize(this.mMonthTextSize);
                    paint2.setTypeface(Typeface.DEFAULT);
                    canvas.drawText((String) dateTimeStr.getSecond(), measureText + ((float) paddingLeft), (((float) bottom) - this.mMonthTextMarginBottom) - this.mPaint.getFontMetrics().descent, this.mPaint);
                }
            }
        }
    }

    /**
     * Returns the day text and the month text for a millisecond time. Any time after today's local
     * midnight gives the today label, any time after yesterday's midnight gives the yesterday
     * label, and older times give a two-digit day with a month label.
     */
    private final Pair<String, String> getDateTimeStr(long timeStamp) {
        // Zero is treated as having no time and yields two empty strings.
        if (timeStamp == 0) {
            return TuplesKt.to("", "");
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeStamp);
        Calendar calendar = this.mTodayCalendar;
        // Fields 11 to 14 are hour of day, minute, second and millisecond, so clearing them leaves
        // the calendar at the start of the current day.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // The comparison is strict, so a time exactly at midnight falls through to the yesterday
        // check.
        if (this.mTodayCalendar.before(instance)) {
            return TuplesKt.to("今天", "");
        }
        // Field 5 is the day of month; stepping back one day gives yesterday's midnight as the
        // lower bound.
        this.mTodayCalendar.add(5, -1);
        if (this.mTodayCalendar.before(instance)) {
            return TuplesKt.to("昨天", "");
        }
        // Undoes the step back, although the next call resets the calendar from the clock anyway.
        this.mTodayCalendar.add(5, 1);
        Object[] formatArgs = new Object[]{Integer.valueOf(instance.get(5))};
        // Pads the day to two digits, so the 7th gives 07 and the 23rd gives 23.
        String format = String.format("%02d", Arrays.copyOf(formatArgs, formatArgs.length));
        // The month text comes from a new formatter on each call with the default locale and time
        // zone.
        return TuplesKt.to(format, new SimpleDateFormat("M月").format(instance.getTime()));
    }
}
