/*
 * Pages through a list of image urls, shows the current position, and saves the current image to
 * the download directory. The url array and the start index come from the intent, are replaced by
 * saved values when the activity is re-created, and live in ImageViewerState, which onPageSelected
 * and onSaveInstanceState keep current. Downloading takes two steps: doDownload asks
 * DownloadService whether a file with the url's last path segment already exists, passing a
 * DownloadCallback that holds the name and url, and downloadTo starts the actual download with an
 * ImageDownloadListener.
 */
package com.drarato.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarato.reader.R;
import com.drarato.reader.download.DownloadService;
import com.drarato.reader.util.NetworkUtil;

public class ImageViewerActivity extends BaseActivity implements OnPageChangeListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.view_pager)
    ViewPager pager;
    @InjectView(R.id.ib_download)
    ImageButton downloadBtn;
    @InjectView(R.id.tv_indicator)
    TextView indicator;
    ImageViewerState state;

    public static Intent createIntent(Context context, String[] data, int index) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("index", index);
        return intent;
    }

    private void initState() {
        if (state == null)
            state = new ImageViewerState(this);
        state.data = getIntent().getStringArrayExtra("data");
        state.index = getIntent().getIntExtra("index", 0);
        // An empty or missing url array finishes the activity; onCreate checks isFinishing before
        // it builds the pager.
        if (state.data == null || state.data.length == 0) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations shows the viewer with no transition; onDestroy does the
        // same on the way out.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_image_viewer);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getIntent() != null) {
            initState();
        }
        // Saved state is read after the intent, so after re-creation it wins over the intent's
        // original index.
        if (savedInstanceState != null) {
            if (state == null)
                state = new ImageViewerState(this);
            state.data = savedInstanceState.getStringArray("data");
            state.index = savedInstanceState.getInt("index", 0);
            if (state.data == null || state.data.length == 0) {
                finish();
            }
        }
        if (isFinishing()) return; // no images to show
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, 2);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        // Jumps to the stored index and sets the label for it right away.
        pager.setCurrentItem(state.index);
        updateIndicator();
    }

    private void updateIndicator() {
        // Shows a one-based position: index 2 of a 5-url array reads "3/5".
        indicator.setText((state.index + 1) + "/" + state.data.length);
    }

    @OnClick(R.id.ib_download)
    void doDownload() {
        // Uses the pager's current item, not state.index, to pick the url.
        String url = state.data[pager.getCurrentItem()];
        downloadImage(url, NetworkUtil.lastPathSegment(url));
    }

    private void downloadImage(String url, String name) {
        DownloadService.startCheck(this, name, new DownloadCallback(this, name, url));
    }

    final void downloadTo(String url, String name) {
        // Starts the download without an existence check of its own.
        DownloadService.startDownload(this, url, name, new ImageDownloadListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only data and index are saved; with no state there is nothing to write.
        if (state != null) {
            outState.putStringArray("data", state.data);
            outState.putInt("index", state.index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        state.index = position;
        updateIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
