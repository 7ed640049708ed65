/*
 * Hosts the main screen: a three-page pager switched by three radio tabs, a toolbar with a search
 * action, and one shared CacheManager thread. onCreate starts the thread, injects views, wires the
 * pager and tabs, opens the splash for a result and queues an update check. onDestroy cancels this
 * activity's requests and quits the thread. The update dialog waits on the splash:
 * onActivityResult marks the splash finished and shows the dialog if update info was already
 * flagged as pending.
 */
package com.drarato.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.drarato.reader.R;
import com.drarato.reader.database.CacheManager;
import com.drarato.reader.model.Update;
import com.drarato.reader.network.RequestFactory;
import com.drarato.reader.network.request.GetUpdate;
import com.drarato.reader.ui.UpdateDialog;
import com.drarato.reader.ui.adapter.MainPagerAdapter;
import com.drarato.reader.ui.widget.StaticViewPager;
import com.drarato.reader.util.ToastUtil;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.pager) StaticViewPager pager;
	@InjectView(R.id.tab_news) RadioButton tabNews;
	@InjectView(R.id.tab_guide) RadioButton tabGuide;
	@InjectView(R.id.tab_rank) RadioButton tabRank;
	@InjectView(R.id.toolbar) Toolbar toolbar;
	@InjectView(R.id.title_tv) TextView titleTv;

	private long lastBackPressTime = -1;
	private CacheManager databaseThread;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The thread is created and started before setContentView, so it is already running when
		// the pager's fragments are built.
		databaseThread = new CacheManager();
		databaseThread.start();
		setContentView(R.layout.activity_main);
		// Must follow setContentView, because injection looks the six ids up in the inflated
		// layout. Every field used below is null until this call.
		ButterKnife.inject(this);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		titleTv.setText(getString(R.string.app_name));

		MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setOffscreenPageLimit(3);  //cache all fragments
		pager.setCurrentItem(0);

		tabNews.setChecked(true);
		tabNews.setOnClickListener(this);
		tabGuide.setOnClickListener(this);
		tabRank.setOnClickListener(this);

		// Uses request code 0. The result comes back to onActivityResult, which treats
		// RESULT_CANCELED as the splash having closed.
		startActivityForResult(new Intent(this, SplashActivity.class), 0);
		Request<Update> updateReq = RequestFactory.createGet(this, new GetUpdate(this),
				new UpdateCallback(this), Update.class);
		getRequestQueue().add(updateReq);   //check update
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Cancels queued requests whose tag is this activity, so their callbacks stop once the
		// screen is gone.
		getRequestQueue().cancelAll(this);
		databaseThread.quitSafely();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_search:
				startActivity(new Intent(this, SearchActivity.class));
				break;
		}
		// Search is started here, but the item is still passed on to the superclass, and its
		// return value is used for every item.
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Leaving takes two presses within 2000 ms. A later press repeats the toast and starts a new
	 * window, so the press after it within 2000 ms leaves.
	 */
	@Override public void onBackPressed() {
		if (lastBackPressTime == -1) {
			lastBackPressTime = System.currentTimeMillis();
			ToastUtil.showToast(R.string.press_again_toquit);
		} else {
			long nowTime = System.currentTimeMillis();
			if (nowTime - lastBackPressTime > 2000L) {
				ToastUtil.showToast(R.string.press_again_toquit);
				lastBackPressTime = nowTime;
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * One CacheManager serves the activity's whole life: started in onCreate, so the lists that
	 * load while the splash covers this screen are saved too, and quit in onDestroy after the work
	 * already queued.
	 */
	public CacheManager getDatabaseThread() {//provide a shared database access thread
		return databaseThread;
	}

	@Override public void onClick(View v) {
		// Each tab selects its page (news 0, guide 1, rank 2) and then re-checks only itself.
		// clearTabChecks runs first so that no two tabs stay checked.
		switch (v.getId()) {
			case R.id.tab_news:
				pager.setCurrentItem(0);
				clearTabChecks();
				tabNews.setChecked(true);
				break;
			case R.id.tab_guide:
				pager.setCurrentItem(1);
				clearTabChecks();
				tabGuide.setChecked(true);
				break;
			case R.id.tab_rank:
				pager.setCurrentItem(2);
				clearTabChecks();
				tabRank.setChecked(true);
				break;
		}
	}

	private void clearTabChecks() {
		tabNews.setChecked(false);
		tabGuide.setChecked(false);
		tabRank.setChecked(false);
	}

	/**
	 * These three flags coordinate the splash and the update dialog. splashFinished is set when
	 * the splash returns, pendingUpdateDialog marks update info that came in before that, and
	 * updateDialogShown records that the dialog was opened here.
	 */
	boolean splashFinished = false;
	boolean updateDialogShown = false;
	boolean pendingUpdateDialog = false;

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) {   //from the SplashActivity
			splashFinished = true;
			if (pendingUpdateDialog) {     //update info arrives before splash finished
				pendingUpdateDialog = false;
				// Uses the update field as it stands at this point. The pending flag is cleared
				// first, so this path opens the dialog only once.
				UpdateDialog dialog = new UpdateDialog(this, update);
				dialog.show();
				updateDialogShown = true;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	Update update;
}
