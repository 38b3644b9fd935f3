package com.tencent.qqlive.mediaad.view.anchor.manager;

import android.content.Context;

import com.tencent.qqlive.mediaad.view.anchor.MediaPlayer.QAdBasePlayerView;
import com.tencent.qqlive.mediaad.view.anchor.MediaPlayer.QAdImagePlayerView;
import com.tencent.qqlive.mediaad.view.anchor.MediaPlayer.QAdOpenGLPlayerView;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;

/**
 * Stand-in (the ad SDK's corner-ad player manager, missing from the tree): makes the view that shows a corner ad's
 * fetched material: an image becomes the image player view, a video file the video (OpenGL) player view; with
 * neither, creation fails and the listener hears it.
 */
public class QAdPlayerManager {
    public interface QAPlayManagerListener {
        void onCreateViewSuccess(QAdBasePlayerView view);

        void onCreateViewError();
    }

    private final Context mContext;
    private QAPlayManagerListener mListener;

    public QAdPlayerManager(Context context) {
        mContext = context;
    }

    public void setQAPlayManagerListener(QAPlayManagerListener listener) {
        mListener = listener;
    }

    public QAdBasePlayerView createPlayerView(QAdCornerPlayerInfo playerInfo) {
        QAdBasePlayerView view = null;
        if (mContext != null && playerInfo != null && playerInfo.getBitmap() != null) {
            view = new QAdImagePlayerView(mContext);
        } else if (mContext != null && playerInfo != null && playerInfo.getVideo() != null) {
            view = new QAdOpenGLPlayerView(mContext);
        }
        if (mListener != null) {
            if (view != null) {
                mListener.onCreateViewSuccess(view);
            } else {
                mListener.onCreateViewError();
            }
        }
        return view;
    }
}
