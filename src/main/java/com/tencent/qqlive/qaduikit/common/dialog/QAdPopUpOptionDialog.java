/*
 * Shows a bottom-anchored, full-width list of text options plus a cancel button, built from a copy
 * of the list given to the constructor. onCreate inflates the layout and sizes the window. It then
 * turns each OptionItemData into a tappable TextView, with an optional one-pixel divider below it.
 * Tapping an option or cancel notifies the registered listener, if there is one, and dismisses the
 * dialog. Options that carry a tag can later have their text replaced through
 * updateOptionItemData, and show and dismiss log exceptions instead of throwing them.
 */
package com.tencent.qqlive.qaduikit.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;

/**
 * 展示从下至上的选择弹窗
 */
public class QAdPopUpOptionDialog extends Dialog {

    private static final String TAG = "QAdPopUpOptionDialog";

    // view
    private LinearLayout mOptionListView;
    private View mCancelBtn;
    private Context mContext;

    // data
    private ArrayList<OptionItemData> mOptionList = new ArrayList<>();
    private OnOptionClickListener mListener;

    /**
     * Fixed pixel height for every option row, read once at construction.
     */
    private int mItemHeight = AppUIUtils.getDimen(R.dimen.d55);

    public QAdPopUpOptionDialog(Context context, ArrayList<OptionItemData> dataList) {
        this(context, R.style.CustomDialogStyleWithFadeInFadeOutFromBottom, dataList);
    }

    public QAdPopUpOptionDialog(Context context, int theme, ArrayList<OptionItemData> dataList) {
        super(context, theme);
        mContext = context;
        // The entries are copied into the dialog's own list, so adding to or removing from the
        // caller's list later does not change the rows; null or empty input leaves no options.
        if (!Utils.isEmpty(dataList)) {
            mOptionList.addAll(dataList);
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before fillDataToView, because fillDataToView adds rows to
        // mOptionListView, which initViews looks up.
        initViews();
        initWindow();
        fillDataToView();
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //屏幕尺寸
        int screenWidth = AppUIUtils.getVerticalScreenWidth();
        // Width follows the portrait screen width, and gravity BOTTOM keeps the window at the
        // bottom of the screen.
        lp.width = screenWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.qad_dialog_popup_option, null);
        setContentView(view);
        View dialogContainer = view.findViewById(R.id.dialog_container);
        dialogContainer.setBackground(AppUIUtils.getColorFilterDrawable(R.drawable.qad_dialog_popup_bg, R.color.skin_ccommentbg));
        mOptionListView = (LinearLayout) view.findViewById(R.id.option_list);
        mCancelBtn = view.findViewById(R.id.cancel);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelClick();
                }
                dismiss();
            }
        });
    }

    private void fillDataToView() {
        // Hides the container when there are no options; the loop below then adds nothing.
        if (Utils.isEmpty(mOptionList)) {
            mOptionListView.setVisibility(View.GONE);
        } else {
            mOptionListView.setVisibility(View.VISIBLE);
        }
        int index = 0;
        for (final OptionItemData optionItemData : mOptionList) {
            // The index counts every entry, including those addChildView skips, so if the first
            // entry has no text, no row gets the extra top padding.
            addChildView(optionItemData, index++);
        }
    }

    private void addChildView(final OptionItemData optionItemData, int index) {
        // Entries without text produce no row and no divider.
        if (optionItemData == null || TextUtils.isEmpty(optionItemData.optionText)) {
            return;
        }
        TextView itemView = new TextView(mContext);
        // COMPLEX_UNIT_PX makes the getDimen value count as pixels, the same unit used for the row
        // height.
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUIUtils.getDimen(R.dimen.d15));
        itemView.setText(optionItemData.optionText);
        itemView.setGravity(Gravity.CENTER);
        if (optionItemData.textSolid) {
            TextPaint tp = itemView.getPaint();
            tp.setFakeBoldText(true);
        }
        if (index == 0) {
            itemView.setPadding(0, AppUIUtils.getDimen(R.dimen.d08), 0, 0);
        }
        itemView.setTextColor(ContextCompat.getColor(mContext, optionItemData.textColorResId));
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight);
        mOptionListView.addView(itemView, itemParams);
        // Only tagged rows can be found again by updateOptionItemData.
        if (!TextUtils.isEmpty(optionItemData.tag)) {
            itemView.setTag(optionItemData.tag);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOptionClick(optionItemData);
                }
                // The listener runs before dismissal, so the dialog is still showing while it
                // runs.
                dismiss();
            }
        });

        // 根据情况看是否展示cell下的分割线
        if (optionItemData.showSplitLine) {
            View splitLine = new View(mContext);
            splitLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.skin_c7));
            LinearLayout.LayoutParams splitLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mOptionListView.addView(splitLine, splitLineParams);
        }
    }

    public void updateOptionItemData(OptionItemData itemData) {
        // Only the text is replaced; colour, boldness and divider stay as first built. If several
        // rows share a tag, findViewWithTag returns the first match it finds.
        if (itemData == null || TextUtils.isEmpty(itemData.optionText) || TextUtils.isEmpty(itemData.tag)) {
            return;
        }
        TextView itemView = mOptionListView.findViewWithTag(itemData.tag);
        if (itemView != null) {
            itemView.setText(itemData.optionText);
        }
    }

    @Override
    public void show() {
        try {
            Context context = getContext();
            // One wrapper layer is removed; the dialog appears only when that base context is an
            // Activity that is not finishing, and otherwise show does nothing.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }

            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                super.show();
            }
        } catch(Exception err) {
            Log.e(TAG, "showDialog error, msg=" + err.getMessage());
        }

    }

    @Override
    public void dismiss() {
        try {
            // Skipped only when the dialog isn't showing, so repeated dismiss calls do nothing;
            // a finishing Activity still gets its dialog dismissed.
            if (isShowing()) {
                super.dismiss();
            }
        }catch (Exception err) {
            Log.e(TAG, "dismissDialog error, msg=" + err.getMessage());
        }
    }

    public interface OnOptionClickListener {

        void onOptionClick(OptionItemData optionItemData);

        void onCancelClick();
    }

    /**
     * Plain data for one row. The fields are read once when the row is built, and only the text
     * can change later, through updateOptionItemData.
     */
    public static class OptionItemData {
        public String optionText;   //选项文本
        public int optionType;  //选项类型,由业务方自定义
        public String tag;  //选项的标志，用于更新弹窗的信息

        /**
         * Colour resource id, resolved with ContextCompat.getColor when the row is built.
         */
        public int textColorResId = R.color.skin_c1;    //该选项的文本颜色
        public boolean showSplitLine = true;    //是否展示分割线
        public boolean textSolid = false;   //文字是否加粗
    }
}
