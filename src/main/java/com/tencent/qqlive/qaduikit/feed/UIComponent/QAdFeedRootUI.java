/*
 * Acts as the feed ad's root container. It inflates nothing, ignores layout params and item data,
 * and only registers itself for clicks through the superclass helper. The touch listener is handed
 * to the superclass but is not attached to any view here.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.model.IQAdItem;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

/**
 * Feed流广告根节点UI
 */
public class QAdFeedRootUI extends QAdFeedBaseUI{

    public static final String TAG = "QAdFeedRootUI";

    public QAdFeedRootUI(@NonNull Context context) {
        this(context, null);
    }

    public QAdFeedRootUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFeedRootUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No params apply to the root, so any value, including null, is ignored.
     */
    @Override
    public void initLayoutType(QAdFeedBaseUiParams uiParams) {
    }


    @Override
    public void initFeedClickListener(OnFeedClickListener onFeedClickListener) {
        super.initFeedClickListener(onFeedClickListener);
        // The root registers itself, so it gets the taps that no clickable child takes.
        setViewOnClickListener(this);
    }

    @Override
    public void initOnTouchListener(OnTouchListener onTouchListener) {
        super.initOnTouchListener(onTouchListener);
        // the root layout itself gets no touch listener
    }

    @Override
    public void setData(@NonNull IQAdItem iqaItem) {

    }
}
