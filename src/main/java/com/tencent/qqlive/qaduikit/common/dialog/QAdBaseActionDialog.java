/*
 * Base for popup action lists that anchor to a view, point at it with an arrow and scale in from
 * that arrow. onCreate sets up a full-width transparent window, inflates the list and arrows, lets
 * the subclass fill the items, then computes the dialog height from the item count and item
 * height. updatePosition then places the window below the anchor when it fits on screen, otherwise
 * above it, shows the matching arrow aligned to the anchor's center and starts the scale
 * animation. Positioning is ignored until onCreate has run, and show only proceeds for a live
 * Activity.
 */
package com.tencent.qqlive.qaduikit.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;

import java.lang.ref.WeakReference;

abstract class QAdBaseActionDialog extends Dialog {

    /**
     * Set in onCreate once the views exist; the private updatePosition does nothing while it is
     * false, since the arrows and root view are still null.
     */
    boolean isInited;

    LinearLayout mActionListView;
    View mArrowTop, mArrowBottom;
    private View mRootView;
    private static final String TAG = "BaseActionDialog";
    /**
     * Held weakly; getDialogContext returns null once the context has been collected.
     */
    private WeakReference<Context> mContextWeakReference;
    /**
     * Estimated popup height used to decide whether the popup fits below the anchor; set by
     * setDialogHeight.
     */
    private int mDialogHeight;
    private int mItemHeight;
    /**
     * Top gravity makes params.y an offset from the top; forceShowBottomArrow switches it to
     * bottom gravity together with mIsShowButtomArrow.
     */
    private int mWindowGravity = Gravity.LEFT | Gravity.TOP;
    private boolean mIsShowButtomArrow = false;
    private float mDimAmount = 0.5f;//背景透明度
    /**
     * Zero means unset; setAnimation replaces it with 300 on first use.
     */
    private long mDurationMillis;

    public QAdBaseActionDialog(Context context) {
        super(context);
        mContextWeakReference = new WeakReference<>(context);
    }

    QAdBaseActionDialog(Context context, int theme) {
        super(context, theme);
        mContextWeakReference = new WeakReference<>(context);
    }

    protected Context getDialogContext() {
        return mContextWeakReference == null ? null : mContextWeakReference.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView in initView, as Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initWindow();
        initView();
        isInited = true;//标记视图已初始化
        // fillDataToView runs after the views are found, and initDialogHeight after it, because
        // the height depends on getUserActionCount from the filled subclass.
        fillDataToView();
        initDialogHeight();
        setCanceledOnTouchOutside(true);
    }

    private void initWindow() {

        Window window = getWindow();
        if (null != window) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //Android4.1版本以上支持该标志
            if (AndroidUtils.hasJellyBean()) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
            // Transparent background so only the inflated list and arrows are visible.
            window.setBackgroundDrawableResource(R.color.transparent);
            // 宽度设为屏幕宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = AppUIUtils.getScreenWidth();
            window.setAttributes(lp);
            // Window animations are off; the entrance is the ScaleAnimation started on the root
            // view in setAnimation.
            window.setWindowAnimations(0);
        }
    }

    /**
     * 返回布局资源id
     *
     * @return resource layout id
     */
    private int getResuourceId() {
        return R.layout.qad_layout_user_action_dialog;
    }

    private void initView() {
        setContentView(getResuourceId());
        mActionListView = (LinearLayout) findViewById(R.id.user_action_list);
        setViewDarkFilter(mActionListView);
        mArrowTop = findViewById(R.id.user_action_dialog_arrow_top);
        setViewDarkFilter(mArrowTop);
        mArrowBottom = findViewById(R.id.user_action_dialog_arrow_bottom);
        setViewDarkFilter(mArrowBottom);
        mRootView = findViewById(R.id.root_view);
    }

    /**
     * Tints an ImageView's drawable or a LinearLayout's background with the skin comment
     * background color; other view types are left as they are. mutate keeps the tint from
     * spreading to other users of the same resource drawable.
     */
    private void setViewDarkFilter(View tView) {
        if (tView != null) {
            Drawable drawable = null;
            if (tView instanceof ImageView) {
                drawable = ((ImageView) tView).getDrawable();
            } else if (tView instanceof LinearLayout) {
                drawable = tView.getBackground();
            }
            if (drawable != null) {
                int color = ColorUtils.getColor(R.color.skin_ccommentbg, getContext());
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * 子类重写该方法，根据情况初始化列表项
     */
    protected abstract void fillDataToView();

    /**
     * 获取用户行为的个数
     * @return
     */
    protected abstract int getUserActionCount();

    /**
     * 在x上加上顶部箭头宽度的一半
     *
     * @param x
     * @return
     */
    int modifyArrowXValue(int x) {
        // The cast assumes the top arrow sits in a RelativeLayout; both arrows are shifted by the
        // value computed from the top arrow's width. Example: anchor center 120 with a 30px wide
        // arrow gives 135.
        ViewGroup.LayoutParams mArrowTopViewLayoutParams = mArrowTop.getLayoutParams();
        RelativeLayout.LayoutParams mPara = (RelativeLayout.LayoutParams) mArrowTopViewLayoutParams;
        if (mPara != null) {
            return x + (mPara.width / 2);
        }
        return x;
    }

    /**
     * 改变弹窗的指示箭头位置，箭头靠右对齐，右边距为屏幕宽度减去x
     *
     * @param x
     */
    void setArrowXValue(int x) {
        // With ALIGN_PARENT_RIGHT the arrow's right edge lands at x; e.g. x 135 on a 1080 wide
        // screen gives rightMargin 945, so a 30px arrow spans 105 to 135 and is centered on the
        // anchor at 120.
        RelativeLayout.LayoutParams mTopPara = (RelativeLayout.LayoutParams) mArrowTop.getLayoutParams();
        if (mTopPara != null) {
            mTopPara.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mTopPara.rightMargin = AppUIUtils.getScreenWidth() - x;
        }
        RelativeLayout.LayoutParams mBottomPara = (RelativeLayout.LayoutParams) mArrowBottom.getLayoutParams();
        if (mBottomPara != null) {
            mBottomPara.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mBottomPara.rightMargin = AppUIUtils.getScreenWidth() - x;
        }
    }


    /**
     * 设置动画时长
     *
     * @param duration
     */
    public void setDurationMillis(long duration) {
        this.mDurationMillis = duration;
    }

    private void setAnimation(int arrowX, float pivotY) {
        mRootView.clearAnimation();

        // Scales from zero to full size around the arrow tip: pivot x is the absolute arrow
        // position, pivot y a fraction of the root height, 0 for the top when shown below the
        // anchor and 1 for the bottom when shown above.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
                Animation.ABSOLUTE, arrowX,
                Animation.RELATIVE_TO_SELF, pivotY);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The default of 300 is stored, so later calls reuse it; below Marshmallow the duration is
        // halved, e.g. 300 becomes 150.
        if (mDurationMillis == 0L) {
            mDurationMillis = 300;
        }
        // 6.0之前时长减半
        if (AndroidUtils.hasMarshmallow()) {

            scaleAnimation.setDuration(mDurationMillis);
        } else {
            scaleAnimation.setDuration(mDurationMillis / 2);
        }
        // Keeps the final full scale after the animation ends.
        scaleAnimation.setFillAfter(true);
        mRootView.startAnimation(scaleAnimation);
    }

    /**
     * 添加的列表项的高度
     */
    protected void setItemHeight(int height) {
        mItemHeight = height;
    }

    /**
     * 初始化对话框高度，未设置列表项高度时使用默认值
     */
    private void initDialogHeight() {
        // A positive height from setItemHeight wins; otherwise one dimension lookup plus twice
        // another gives the default item height.
        if (mItemHeight <= 0) {
            mItemHeight = AppUIUtils.getCurrentDimensionPixelSize(new int[]{16}, 32)
                    + AppUIUtils.getCurrentDimensionPixelSize(new int[]{20}, 40) * 2;
        }
        setDialogHeight(mItemHeight);
    }

    private void setDialogHeight(int itemHeight) {

        // One fixed dimension plus one item height per action; e.g. 12 + 3 × 100 = 312 if the
        // lookup gives 12 and itemHeight is 100.
        mDialogHeight = AppUIUtils.getCurrentDimensionPixelSize(new int[]{6}, 12) + getUserActionCount() * itemHeight;
    }

    /**
     * 更新位置
     *
     * @param anchorView create dialog 传入的view
     */
    public void updatePosition(View anchorView) {
        int[] location = new int[2];
        //得到相对于当前activity窗口顶部的location
        anchorView.getLocationInWindow(location);
        // Passes the anchor's top y, its measured height and its horizontal center, e.g. x 100 and
        // width 40 give 120. Measured sizes are zero if the anchor has not been measured.
        updatePosition(location[1], anchorView.getMeasuredHeight(), location[0] + anchorView.getMeasuredWidth() / 2);
    }

    /**
     * 更新位置
     *
     * @param yPosition  anchorViewY坐标
     * @param height     anchor View height
     * @param anchorMidx anchor view 的X 坐标
     */
    private void updatePosition(int yPosition, int height, int anchorMidx) {
        if (!isInited) {
            //如果Dialog没有初始化，则不进行更新
            return;
        }
        Window window = getWindow();
        if (null != window) {
            window.setGravity(mWindowGravity);

            float scaleValue = 1.0f;
            int y = yPosition;
            int screenHeight = AppUIUtils.getScreenHeight();
            //显示在下侧
            if (!mIsShowButtomArrow && yPosition + height + mDialogHeight <= screenHeight) {
                // Reached when not forced and the anchor's bottom plus the dialog height stays
                // within the screen, e.g. 500 + 40 + 312 = 852 ≤ 1920, which gives y 540.
                y += height;
                mArrowTop.setVisibility(View.VISIBLE);
                mArrowBottom.setVisibility(View.GONE);
                scaleValue = 0.0f;
            } else {//显示在上侧
                // Normally the window moves up by the dialog height so it ends at the anchor's
                // top; when the bottom arrow is forced, y stays the anchor's top and the gravity
                // set by forceShowBottomArrow applies.
                if (!mIsShowButtomArrow) {
                    y -= mDialogHeight;
                }
                mArrowTop.setVisibility(View.GONE);
                mArrowBottom.setVisibility(View.VISIBLE);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.y = y;
            params.dimAmount = mDimAmount;
            window.setAttributes(params);
            int newt = modifyArrowXValue(anchorMidx);
            setArrowXValue(newt);
            setAnimation(newt, scaleValue);
        }
    }

    /**
     * 设置上侧三角（在dialog显示在目标view下方时显示的图片）
     *
     * @param resid
     */
    public void setTopArrowImage(int resid) {
        if (null != mArrowTop) {
            mArrowTop.setBackgroundResource(resid);
        }
    }

    /**
     * 设置下侧三角（在dialog显示在目标view上方时显示的图片）
     *
     * @param resid
     */
    public void setBottomArrowImage(int resid) {
        if (null != mArrowBottom) {
            mArrowBottom.setBackgroundResource(resid);
        }
    }

    /**
     * 更新位置，自定义每个列表项的高度和dialog高度，但数据未变的情况
     *
     * @param yPosition  anchorViewy 坐标
     * @param height     anchor View height
     * @param anchorMidx anchor view x 坐标
     * @param itemHeight 每个列表项的自定高度
     */
    void updatePosition(int yPosition, int height, int anchorMidx, int itemHeight) {
        // Before onCreate the private overload returns early, and initDialogHeight later
        // overwrites this height.
        setDialogHeight(itemHeight);
        updatePosition(yPosition, height, anchorMidx);
    }

    public void forceShowBottomArrow(boolean isforce) {

        // Also resets the gravity, so call setWindowGravity afterwards to override it.
        if (isforce) {
            mIsShowButtomArrow = true;
            mWindowGravity = Gravity.LEFT | Gravity.BOTTOM;
        } else {
            mIsShowButtomArrow = false;
            mWindowGravity = Gravity.LEFT | Gravity.TOP;

        }
    }

    public void setWindowDimAmount(float amount) {
        this.mDimAmount = amount;
    }

    public void setWindowGravity(int gravity) {
        this.mWindowGravity = gravity;
    }

    @Override
    public void show() {
        try {
            boolean flag = false;
            Context context = this.getContext();
            // Unwraps one wrapper level and shows only if that base context is an Activity that
            // isn't finishing; otherwise, or on any exception, show silently does nothing.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    flag = true;
                }
            }
            if (flag) {
                super.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            // Dismisses whenever showing, also while the Activity is finishing.
            // Exceptions are swallowed.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
