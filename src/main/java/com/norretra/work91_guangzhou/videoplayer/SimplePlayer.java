/*
 * Plays the "url" extra in a VideoView created in code as the whole content view. A
 * MediaController gives play, pause and seek controls, and playback is requested at once.
 */
package com.norretra.work91_guangzhou.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.VideoView;

import com.norretra.work91_guangzhou.base.BaseActivity;

/**
 * Plays the video at "url" full screen, with the platform's controls.
 */
public class SimplePlayer extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setMediaController(new MediaController(this));
        // Uri.parse throws on a null string, so the "url" extra is required.
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Calling start before the video is prepared is allowed; VideoView begins playing once the
        // video is ready.
        video.start();
    }
}
