/*
 * Plays one video with ExoPlayer and no on-screen controls. startIntent stores a VideoSourceVO
 * under "path". init reads its URL and title, then builds, prepares and starts the player. onPause
 * and onResume pause and resume playback, and onDestroy releases the player.
 */
package com.melvovan.salklj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.melvovan.salklj.databinding.ActivityPlayLiveBinding;
import com.ly.tool.base.BaseActivity;
import com.ly.tool.net.common.vo.VideoSourceVO;

public class PlayLiveActivity extends BaseActivity<ActivityPlayLiveBinding> implements View.OnTouchListener {
    /**
     * initData overwrites this with the intent's URL before initVideo builds the media item.
     */
    private String mVideoPath ="/storage/emulated/0/duoduo/cache/333.mp4";
    private ExoPlayer player;

    public static void startIntent(Context context, VideoSourceVO videoSource) {
        Intent intent = new Intent(context, PlayLiveActivity.class);
        intent.putExtra("path", videoSource);
        context.startActivity(intent);
    }

    @Override
    public void createObserver() {

    }

    @Override
    public void init(Bundle bundle) {
        initData();
        initVideo();
    }
    private void initData() {
        // Reads the object that startIntent stored under "path", so this activity expects to be
        // started through startIntent.
        VideoSourceVO videoSource = (VideoSourceVO) getIntent().getSerializableExtra("path");
        mVideoPath = videoSource.getVideoUrl();
        setTitle(videoSource.getTitle());
    }

    private void initVideo() {
        player=new ExoPlayer.Builder(this).build();
        binding.videoPreview.setPlayer(player);
        binding.videoPreview.setUseController(false);
        MediaItem mediaItem=MediaItem.fromUri(mVideoPath);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
        // The listener is added after play(). Both overrides only call the default methods.
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets touch events pass on to other handlers.
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current path under the same "path" key that the intent uses.
        outState.putString("path", mVideoPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing here and playing in onResume keeps the same player across trips to the
            // background.
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Release frees the player's resources. The player is not used again after this.
            player.release();
        }
        System.gc();
    }
}
