package com.tencent.tads.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Stand-in (the ad SDK's video view drawn on a texture, missing from the tree): a MediaPlayer shows
 * on the view's surface; mVideoWidth/mVideoHeight hold the video's size once it is known.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    protected int mVideoWidth;
    protected int mVideoHeight;
    private final MediaPlayer player = new MediaPlayer();

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        });
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stopPlayback() {
        player.stop();
        player.release();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        player.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
