/*
 * Base for fragments that send requests through the hosting activity's Volley queue and report
 * resume and pause to StatService.
 */
package com.drarato.reader.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.android.volley.RequestQueue;
import com.baidu.mobstat.StatService;
import com.drarato.reader.ui.activity.BaseActivity;

public abstract class BaseVolleyFragment extends Fragment
{
    @Nullable
    protected RequestQueue getRequestQueue()
    {
        // Null when the fragment is detached or its activity is not a BaseActivity, so callers
        // must check before queueing.
        return (getActivity() != null && getActivity() instanceof BaseActivity)
                ? ((BaseActivity) getActivity()).getRequestQueue() : null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatService.onPause(this);
    }
}
