/*
 * Plays one local video file on a surface through a MediaPlayer that the view creates and owns,
 * and resizes itself to fit the screen. setVideoPath records the path and prepares asynchronously
 * if the surface exists; otherwise surfaceCreated prepares it, and onPrepared starts playback.
 * Unless the styled flag is set, preferences choose the volume and choose between a countdown that
 * stops playback and calls onAnimationEnd, or looping through onCompletion. The listener must be
 * set before the surface is created, and after release() the play, pause and stop methods do
 * nothing.
 */
package com.ixledex.battery.widget.video;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ixledex.battery.App;
import com.ixledex.battery.R;

import java.io.File;
import java.io.IOException;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.DisplayMetricsHelper;
import rikka.shizuku.CollectionUtils;

public class VideoView extends SurfaceView implements MediaPlayer.OnVideoSizeChangedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

	private MediaPlayer mediaPlayer;

	private SurfaceViewPreparedListener surfaceListener;

	private boolean stopOnComplete;

	private boolean surfaceReady = false;
	private int savedPosition = 0;

	private String videoPath = "";

	private CountDownTimer animTimer;

	public interface SurfaceViewPreparedListener {
		void onSurfaceReady();
		void onAnimationEnd();
	}

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoView);
		// Reads the styleable attribute at index 1; when it is true, the timer and volume setup
		// below is skipped, so stopOnComplete stays false and playback loops.
		boolean videoViewAnim = typedArray.getBoolean(1, false);
		typedArray.recycle();

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnVideoSizeChangedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		getHolder().setKeepScreenOn(true);
		setZOrderOnTop(true);
		setZOrderMediaOverlay(true);
		getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// After release() the player is null, so a recreated surface does nothing, not
				// even notify the listener.
				if(mediaPlayer == null){
					return;
				}
				surfaceReady = true;
				mediaPlayer.setDisplay(getHolder());
				// Reloads only when a path is set and nothing is playing, which covers two cases:
				// a path given before the surface existed, and a player stopped in
				// surfaceDestroyed, which needs reset and prepare before it can start again.
				if(!"".equals(videoPath) && !mediaPlayer.isPlaying()) {
					try {
						mediaPlayer.reset();
						mediaPlayer.setDataSource(videoPath);
						mediaPlayer.prepare();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				surfaceListener.onSurfaceReady();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				surfaceReady = false;
				if(mediaPlayer != null && mediaPlayer.isPlaying()){
					savedPosition = mediaPlayer.getCurrentPosition();
					mediaPlayer.stop();
				}
			}
		});

		if(!videoViewAnim) {
			// 如果不是动画模式 则需要判断
			if (!PrefsHelper.getInstance().getBoolean("anim_repeat", false)) {
				// 不重复播放: 计时结束后停止
				int animTime = PrefsHelper.getInstance().getInt("anim_time", 10);
				// The duration is in whole seconds from preferences, default 10, giving 10 * 1000L
				// = 10000 ms; ticks are ignored. The timer starts here, so it counts from
				// construction, not from the first frame.
				animTimer = new CountDownTimer(animTime * 1000L, 1000L) {
					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						stopOnComplete = true;
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
						}
						surfaceListener.onAnimationEnd();
					}
				};
				animTimer.start();
			}else{
				//一直播放
				stopOnComplete = false;
			}

			if(PrefsHelper.getInstance().getBoolean("anim_sound", true)){
				mediaPlayer.setVolume(1.0f, 1.0f);
			}else{
				mediaPlayer.setVolume(0.0f, 0.0f);
			}
		}
	}

	public void adjustVideoSize(){
		int videoWidth = mediaPlayer.getVideoWidth();
		int videoHeight = mediaPlayer.getVideoHeight();
		int screenWidth = DisplayMetricsHelper.getWidth();
		int screenHeight = DisplayMetricsHelper.getHeight();

		float ratio;

		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			// The scale factor is the larger of the width and height ratios, so both sides fit.
			// Example: a portrait screen of 1080x1920 and a 1920x1080 video give max(1.78, 0.56) =
			// 1.78 and a 1080x608 view; landscape compares width to screenHeight and height to
			// screenWidth.
			ratio = Math.max((float) videoWidth / ((float) screenWidth), (float) videoHeight/(float) screenHeight);
		}else{
			ratio = Math.max((float) videoWidth / ((float) screenHeight), (float) videoHeight/(float) screenWidth);
		}

		int viewWidth = (int) Math.ceil(videoWidth / ratio);
		int viewHeight = (int) Math.ceil(videoHeight / ratio);
		// This needs existing layout params, so the view must already be in a layout.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = viewWidth;
		params.height = viewHeight;

		setLayoutParams(params);
	}

	public int getCurrentPosition(){
		if(mediaPlayer != null){
			return mediaPlayer.getCurrentPosition();
		}else{
			return 0;
		}
	}

	public void pause(){
		if(mediaPlayer != null && mediaPlayer.isPlaying()){
			mediaPlayer.pause();
		}
	}

	public void release(){
		if(mediaPlayer != null){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// Cancelling the timer keeps onFinish from using the player after it has been set to null.
		if(animTimer != null)
			animTimer.cancel();
	}

	public void play(){
		if(mediaPlayer != null && !mediaPlayer.isPlaying()){
			mediaPlayer.start();
		}
	}

	public void stop(){
		if(mediaPlayer != null){
			mediaPlayer.stop();
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		adjustVideoSize();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Looping mode restarts through play(), since start() after completion plays again from
		// the beginning.
		if(stopOnComplete){
			stop();
		}else{
			play();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		play();
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener){
		if(mediaPlayer != null) {
			mediaPlayer.setOnErrorListener(onErrorListener);
		}
	}

	public void setOnSurfaceViewPreparedListener(SurfaceViewPreparedListener preparedListener) {
		this.surfaceListener = preparedListener;
	}

	public void setVideoPath(final String videoPath) {
		this.videoPath = videoPath;
		// The path is stored before these checks; an empty path or a missing file stops here with
		// a toast.
		if(CollectionUtils.isEmpty(videoPath)){
			App.showToastAsync("视频不存在或已删除,播放失败");
			return;
		}
		File video = new File(videoPath);
		if(!video.exists()){
			App.showToastAsync("视频不存在或已删除,播放失败");
			return;
		}
		// Without a surface, loading is left to surfaceCreated; otherwise prepareAsync returns at
		// once and onPrepared starts playback.
		if (surfaceReady) {
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(videoPath);
				mediaPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
