/*
 * Shows a zero-padded number as a row of ImageViews. Each view displays the same digit strip
 * image, shifted by a matrix so only one digit shows through its fixed-size frame. setDigitNum
 * sets the padding width and resets the display to zero. setDigitValue rebuilds the row, reusing
 * ImageViews that are kept across calls.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.ArrayList;

public class LCDDigits extends QAdBaseLCDDigits {

    private static final String TAG = "LCDDigits";
    //数字的宽度
    public static final float BITMAP_DIGIT_WIDTH = 10 * QADUtil.sDensity;
    //数字的高度
    public static final float BITMAT_DIGIT_HEIGHT = 15 * QADUtil.sDensity;
    //数字间隔留白
    public static final float EXTRA_PADDING_DIP = 1.5f;
    //设置的number数字格式
    private String formatPattern;
    //存放所有数字图片的对象 以便每次复用
    private final ArrayList<ImageView> digitImageViewList = new ArrayList<>();

    public LCDDigits(Context context) {
        super(context);
        init(context);
    }

    public LCDDigits(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 参数格式化
     *
     * @param digitNum 数字位数
     */
    @Override
    public void setDigitNum(int digitNum) {
        // A digit count of 3 yields the pattern %03d, so the value 7 is shown as 007.
        // setDigitValue relies on this pattern, so this method must run first.
        formatPattern = String.format("%%0%dd", digitNum);
        setDigitValue(0);
    }

    @Override
    public void setDigitValue(int value) {
        //每次设值先把之前的清空
        removeAllViews();
        // Values wider than the digit count are not cut: 1234 with %03d shows four digits and adds
        // a fourth image.
        String formatStr = String.format(formatPattern, value);
        //图片加载的缩放比例
        final float scale = QADUtil.sDensity / 2;
        int imageIndex = 0;
        for (int i = 0; i < formatStr.length(); i++) {
            int digit = formatStr.charAt(i) - '0';
            // A new ImageView is created only when the row needs more than have ever been made.
            // Existing views stay in the list after removeAllViews and are reused.
            if (imageIndex >= digitImageViewList.size()) {
                ImageView imageView = new ImageView(getContext());

                LinearLayout.LayoutParams layoutParams = new LayoutParams((int) (BITMAP_DIGIT_WIDTH), (int) BITMAT_DIGIT_HEIGHT);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(QADUtil.drawableFromAssets("images/ad_digital.png", scale));
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                digitImageViewList.add(imageView);
            }
            ImageView imageView = digitImageViewList.get(imageIndex++);
            Matrix matrix = new Matrix();

            // 使某一时刻只有1个数字在中间的方法：向左移动当前数字乘数字宽度个像素
            float offset = -(digit * BITMAP_DIGIT_WIDTH);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("offset:").append(offset);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            // At density 2 a digit is 20 px wide, so digit 7 shifts the strip 140 px to the left.
            matrix.postTranslate(offset, 0);
            imageView.setImageMatrix(matrix);
            // All views were removed at the start, so each reused view is added again here in
            // digit order.
            if (imageView.getParent() == null) {
                addView(imageView);
            }
        }
    }
}
