/*
 * Runs the two load messages posted to the fragment's handler: 2 advances the page and 3 restarts
 * at page 1, and both then call requestArtList, so currentPage is already updated when the request
 * is built.
 */
package com.drarato.reader.ui.fragment;

import android.os.Handler;
import android.os.Message;

class RankListMessageHandler implements Handler.Callback
{
    final RankListFragment fragment;

    RankListMessageHandler(RankListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        switch (message.what)
        {
            case 2: // 加载更多
                // The page is advanced before the request. A failed request takes it back.
                fragment.state.currentPage++;
                fragment.requestArtList();
                return true;

            case 3: // 刷新
                // Cleared first so the new first page is not appended to the old items.
                fragment.state.articles.clear();
                // For example, after pages 1 to 3 were shown, currentPage goes from 3 back to 1.
                fragment.state.currentPage = 1;
                fragment.requestArtList();
                return true;

            default:
                // Other codes return false so that the Handler's own handleMessage sees them.
                return false;
        }
    }
}
