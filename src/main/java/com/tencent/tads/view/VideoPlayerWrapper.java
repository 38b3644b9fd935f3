/*
 * Sends each playback call to one of two players, chosen by useTexture: the texture-based view or
 * the VideoView-based one. Only the chosen player is touched, so listeners registered while one
 * mode is active never reach the other player.
 */
package com.tencent.tads.view;

import android.media.MediaPlayer;
import android.view.View;

public class VideoPlayerWrapper {

    private AdTextureVideoView textureView;
    private FixedSizeVideoView videoView;
    private boolean useTexture;

    /**
     * Returns the view of the active player; it is null if that player was never set.
     */
    public View getView() {
        return useTexture ? textureView : videoView;
    }

    public void start() {
        if (useTexture) {
            textureView.start();
        } else {
            videoView.start();
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        if (useTexture) {
            textureView.setOnCompletionListener(listener);
        } else {
            videoView.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        if (useTexture) {
            textureView.setOnErrorListener(listener);
        } else {
            videoView.setOnErrorListener(listener);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        if (useTexture) {
            textureView.setOnPreparedListener(listener);
        } else {
            videoView.setOnPreparedListener(listener);
        }
    }

    public void pause() {
        if (useTexture) {
            textureView.pause();
        } else {
            videoView.pause();
        }
    }

    /**
     * Maps to stopPlayback on whichever player is active.
     */
    public void stop() {
        if (useTexture) {
            textureView.stopPlayback();
        } else {
            videoView.stopPlayback();
        }
    }
}
