/*
 * Turns the fragment's message codes into article list requests: code 2 moves to the next page and
 * requests with append set, while code 3 clears the list, resets to page 1 and requests again.
 */
package com.drarato.reader.ui.fragment;

import android.os.Handler;
import android.os.Message;

class ArtListMessageHandler implements Handler.Callback
{
    final ArtListFragment fragment;

    ArtListMessageHandler(ArtListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        switch (message.what)
        {
            case 2: // 加载更多
                fragment.state.currentPage++;
                fragment.requestArtList(true);
                return true;

            case 3: // 刷新
                fragment.state.articles.clear();
                fragment.state.currentPage = 1;
                fragment.requestArtList(false);
                return true;

            // Returning false lets the Handler process any other code itself.
            default:
                return false;
        }
    }
}
