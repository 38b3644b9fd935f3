/*
 * Hosts an injected H5 web view inside a split-page fragment and forwards each lifecycle step to
 * it and to an H5 statistics recorder. setAdSplitPageWebView must be called before onViewCreated,
 * or the hosting activity is finished. The ad params are read from the arguments in onCreate and
 * then passed to the statistics and to the web view. Between onCreate and onDestroy the fragment
 * is registered with the split-page event bus, where events 3, 4 and 8 drive the page-start,
 * page-finish and URL statistics. Touches on the root view mark that the user has interacted.
 */
package com.tencent.qqlive.qadcommon.split_page.h5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadcommon.split_page.Backable;
import com.tencent.qqlive.qadcommon.split_page.BaseAdSplitPageFragment;
import com.tencent.qqlive.qadcommon.split_page.event.AdSplitPageEvent;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventListener;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventObserver;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadutils.QAdLog;

public class AdSplitPageWebViewFragment extends BaseAdSplitPageFragment implements Backable, SplitPageEventListener {

    private static final String TAG = "AdSplitPageWebViewFragment";
    /**
     * Arguments key under which parseParams expects a serialized AdSplitPageParams.
     */
    public static final String PARAM_AD_SPLIT_INFO = "param_ad_split_info";

    /**
     * Injected from outside via setAdSplitPageWebView rather than created here; every use checks
     * it for null.
     */
    private IAdSplitPageWebView mAdSplitPageWebView;
    private AdSplitPageParams mParams;
    /**
     * Created with the fragment and set to null in onDestroy, which is why every callback guards
     * it.
     */
    private AdSplitPageH5Statistics mH5Statistics = new AdSplitPageH5Statistics();
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mH5Statistics != null){
                mH5Statistics.setUserHasOp();
            }
            // Returning false leaves the touch unconsumed, so the page still gets it; the listener
            // only records that an operation happened.
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseParams runs before the statistics onCreate, so the statistics already hold the
        // params when creation is recorded.
        parseParams();
        SplitPageEventObserver.register(this);
        if (mH5Statistics != null) {
            mH5Statistics.onCreate();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qad_fragment_ad_split_page_h5_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(mOnTouchListener);
        // ensureWebView may finish the activity, but initWebView still runs and does nothing
        // because it checks for null itself.
        ensureWebView();
        initWebView(view);
    }

    public void setAdSplitPageWebView(IAdSplitPageWebView adSplitPageWebView) {
        mAdSplitPageWebView = adSplitPageWebView;
    }

    @Override
    public boolean onSystemBackPressed() {
        // Returns false when no web view is set, so the caller falls back to its own back
        // handling.
        return mAdSplitPageWebView != null && mAdSplitPageWebView.onSystemBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onPause();
        }
        if (mH5Statistics != null) {
            mH5Statistics.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onResume();
        }
        if (mH5Statistics != null) {
            mH5Statistics.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onDestroy();
        }
        if (mH5Statistics != null) {
            mH5Statistics.onDestroy();
            // Clearing the reference makes any touch or split-page event that arrives after
            // destruction a no-op.
            mH5Statistics = null;
        }
        SplitPageEventObserver.unregister(this);
    }

    /**
     * Logs the landing-page result and passes the error code and URL unchanged to the web view, if
     * one is set.
     */
    public void onGetLandingPageUrl(int errorCode, String url) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("onGetLandingPageUrl --> ErrorCode = ").append(errorCode)
                .append(" url = ").append(url);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onGetLandingPageUrl(errorCode, url);
        }
    }

    private void parseParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Yields null if the key is absent, and that null is then passed to both the
            // statistics and the web view.
            mParams = (AdSplitPageParams) bundle.getSerializable(PARAM_AD_SPLIT_INFO);
            if (mH5Statistics != null) {
                mH5Statistics.setData(mParams);
            }
        }
    }

    private void ensureWebView() {
        if (mAdSplitPageWebView == null) {
            QAdLog.e(TAG, "AdSplitPageWebView is null, call setAdSplitPageWebView first.");
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void initWebView(View rootView) {
        if (mAdSplitPageWebView != null) {
            // The inflated layout root is cast to ViewGroup, so the H5 container layout must have
            // a ViewGroup at its root.
            mAdSplitPageWebView.onViewCreated((ViewGroup) rootView, getActivity(), mParams);
        }
    }


    @Override
    public void onSplitPageEvent(AdSplitPageEvent event) {
        // Only ids 3, 4 and 8 are handled; id 8 also requires the message to be a String before it
        // is used as the updated URL.
        switch (event.eventId) {
            case 3:
                if (mH5Statistics != null) {
                    mH5Statistics.onH5PageStarted();
                }
                break;
            case 4:
                if (mH5Statistics != null) {
                    mH5Statistics.onH5PageFinished();
                }
                break;
            case 8:
                if (mH5Statistics != null && event.msg instanceof String) {
                    mH5Statistics.onH5UrlUpdated((String)event.msg);
                }
                break;
            default:
                break;
        }
    }
}
