/*
 * Base for the app's activities: exposes the application's shared Volley request queue and reports
 * each resume and pause to StatService after the framework call.
 */
package com.drarato.reader.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.baidu.mobstat.StatService;
import com.drarato.reader.ReaderApp;

public abstract class BaseActivity extends AppCompatActivity {
    public RequestQueue getRequestQueue() {
        return ((ReaderApp) getApplication()).getRequestQueue();
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPause(this);
    }

}
