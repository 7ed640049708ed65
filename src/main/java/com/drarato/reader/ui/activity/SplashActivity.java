/*
 * Shows the splash over the main screen. It posts a timeout task for splashDelayMs from onCreate
 * and loads an ad image in each onStart. showAdImage fades a loaded bitmap in, and onDestroy
 * cancels this screen's requests and all posted callbacks.
 */
package com.drarato.reader.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.drarato.reader.R;
import com.drarato.reader.model.AdImage;
import com.drarato.reader.network.RequestFactory;
import com.drarato.reader.network.request.GetAdImg;

public class SplashActivity extends BaseActivity {

	/** durations in milliseconds **/
	private final int splashDelayMs = 3000;
	private final int adTimeoutMs = 6000;

	Handler handler = new Handler();
	@InjectView(R.id.ad_img) ImageView adImage;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(0, 0);
		setContentView(R.layout.activity_splash);
		ButterKnife.inject(this);
		// startTime is recorded just before the timeout is posted, so both measure from the same
		// moment.
		startTime = System.currentTimeMillis();
		handler.postDelayed(new SplashTimeoutTask(this), splashDelayMs);
	}

	private void loadAd() {
		// Clears any earlier click listener before each load, because onStart runs again whenever
		// the screen returns.
		adImage.setOnClickListener(null);
		Request<AdImage> adRequest = RequestFactory.createGet(
				this, new GetAdImg(), new SplashAdCallback(this), AdImage.class);
		getRequestQueue().add(adRequest);
	}

	long startTime;
	/** Picasso holds its target only weakly, so the splash keeps the one loading its ad. */
	SplashImageCallback adTarget;

	final void showAdImage(Bitmap bm) {
		adImage.setAlpha(0f);
		adImage.setImageBitmap(bm);
		// Alpha goes from 0 to 1 over 800 ms, fast at first and then slowing, with a decelerate
		// factor of 1.4.
		adImage.animate().alpha(1f).setInterpolator(new DecelerateInterpolator(1.4f))
				.setDuration(800).start();
	}

	@Override protected void onStart() {
		super.onStart();
		loadAd();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		getRequestQueue().cancelAll(this);
		// A null token removes every callback and message on this handler, including the pending
		// timeout task.
		handler.removeCallbacksAndMessages(null);
		setResult(Activity.RESULT_OK);
	}

	@Override public void onBackPressed() {//DISALLOW
	}
}
