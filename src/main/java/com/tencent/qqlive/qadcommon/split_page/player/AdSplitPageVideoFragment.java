/*
 * Fragment that hosts an injected split-page video player and forwards page lifecycle calls to it.
 * It builds VideoParams from the serialized ad params in its arguments. In onViewCreated it
 * creates the play-end mask controller from a ViewStub and registers it for player events,
 * broadcasts the params as player event 10, then initializes the player and loads the video.
 * setPlayer must be called before onViewCreated, or the activity is finished. Split-page events 2,
 * 5, 7 and 10 make the player roll down, roll up, pause or restart, and show or hide the end mask
 * to match.
 */
package com.tencent.qqlive.qadcommon.split_page.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadcommon.split_page.Backable;
import com.tencent.qqlive.qadcommon.split_page.BaseAdSplitPageFragment;
import com.tencent.qqlive.qadcommon.split_page.event.AdSplitPageEvent;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventListener;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventObserver;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEvent;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEventObserver;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadutils.QAdLog;

public class AdSplitPageVideoFragment extends BaseAdSplitPageFragment implements Backable, SplitPageEventListener {

    private static final String TAG = "AdSplitPageVideoFragment";
    /**
     * Arguments key under which a serialized AdSplitPageParams is expected.
     */
    public static final String PARAM_AD_SPLIT_INFO = "param_ad_split_info";

    /**
     * Created in the constructor so parseParams only fills fields; if the arguments or params are
     * missing it stays at its defaults and is still loaded.
     */
    private VideoParams mVideoParams;
    private ISplitPagePlayer mPlayer;
    private AdSplitPageParams mParams;
    /**
     * Created in onViewCreated and unregistered from player events in onDestroy.
     */
    private ADSplitPagePlayEndMaskController mMaskController;

    public AdSplitPageVideoFragment() {
        mVideoParams = new VideoParams();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseParams();
        SplitPageEventObserver.register(this);
    }

    public void setPlayer(ISplitPagePlayer player) {
        mPlayer = player;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPlayer != null) {
            mPlayer.onPageStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.onPageResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.onPagePause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayer != null) {
            mPlayer.onPageStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            // Destruction is reported to the player as onPageOut.
            mPlayer.onPageOut();
        }
        SplitPageEventObserver.unregister(this);
        PlayerEventObserver.unregister(mMaskController);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qad_fragment_ad_spit_page_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup playContainerView = (ViewGroup) view.findViewById(R.id.player_container_view);
        ViewStub maskStub = view.findViewById(R.id.play_end_mask_view);

        // The controller receives mParams as is, so a null params object leaves it using the
        // normal ad type.
        mMaskController = new ADSplitPagePlayEndMaskController(maskStub, mParams);
        // Registered before sendData and before the video loads, so the controller can see the
        // load and completion events from the player.
        PlayerEventObserver.register(mMaskController);
        sendData();

        // Even if ensurePlayer finishes the activity, initPlayer runs next and skips work because
        // it checks for null.
        ensurePlayer();
        initPlayer(playContainerView);
    }

    private void parseParams() {
        Bundle bundle = getArguments();
        // Either early return leaves mVideoParams at its defaults and mParams possibly null.
        if (bundle == null) {
            QAdLog.e(TAG, "error, arguments is null!");
            return;
        } else {
            mParams = (AdSplitPageParams) bundle.getSerializable(PARAM_AD_SPLIT_INFO);
            if (mParams == null) {
                QAdLog.e(TAG, "error, mParams is null!");
                return;
            }
        }
        mVideoParams.posterUrl = mParams.getImgUrl();
        mVideoParams.playedTimeMs = mParams.getPlayTime();
        mVideoParams.title = mParams.getVideoTitle();
        mVideoParams.vid = mParams.getVid();
    }

    private void ensurePlayer() {
        if (mPlayer == null) {
            QAdLog.e(TAG, "Player is null, call setPlayer first.");
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void initPlayer(ViewGroup containerView) {
        if (mPlayer != null) {
            // init must come before loadVideo so the player has its container before loading.
            mPlayer.init(getContext(), containerView);
            mPlayer.loadVideo(mVideoParams);
        }
    }

    @Override
    public boolean onSystemBackPressed() {
        return mPlayer != null && mPlayer.onSystemBackPressed();
    }

    @Override
    public void onSplitPageEvent(AdSplitPageEvent event) {
        switch (event.eventId) {
            case 2:
                onH5ScrollDown();
                break;
            case 5:
                onH5ScrollUp();
                break;
            case 7:
                onH5StartPlayVideo();
                break;
            case 10:
                onRestartClick();
                break;
            default:
                break;
        }
    }

    private void onH5ScrollDown() {
        if (mPlayer != null) {
            mPlayer.rollDown();
        }
        // The mask is re-shown on scroll-down only when the last playback completed, meaning the
        // controller got event 8 and no event 7 since.
        if (isPlayEnd()) {
            setEndMaskVisible(true);
        }
    }

    private void onH5ScrollUp() {
        if (mPlayer != null) {
            mPlayer.rollUp();
        }
        // Scrolling up always hides the mask, whether playback has completed or not.
        setEndMaskVisible(false);
    }

    private void onH5StartPlayVideo() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    private void onRestartClick() {
        // Hides the mask before restarting; the controller's completion flag stays set until it
        // receives player event 7.
        setEndMaskVisible(false);
        if (mPlayer != null) {
            mPlayer.restart();
        }
    }

    private void setEndMaskVisible(boolean visible) {
        View endMask;
        // Does nothing until the mask has been inflated by the first completion.
        if (mMaskController != null && (endMask = mMaskController.getRootContainer()) != null) {
            endMask.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void sendData() {
        PlayerEvent event = new PlayerEvent();
        event.eventId = 10;
        // Shares the ad params with every registered player-event listener; the mask controller
        // handles only ids 7 and 8.
        event.extraData = mParams;
        PlayerEventObserver.notifyEvent(event);
    }

    private boolean isPlayEnd() {
        return mMaskController != null && mMaskController.isCompletion();
    }
}
