// Stand-in for ShareSDK's OnekeyShare sharing UI: hands title, text and optional image
// to Android's own share chooser (ACTION_SEND).
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;
    private String site;
    private String siteUrl;

    public OnekeyShare() {}

    public void disableSSOWhenAuthorize() {}

    public void setTitle(String title) { this.title = title; }

    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

    public void setText(String text) { this.text = text; }

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }

    public void setUrl(String url) { this.url = url; }

    public void setSite(String site) { this.site = site; }

    public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

    /**
     * Only title, text and imagePath reach the intent in this stub. titleUrl, url, site and
     * siteUrl are stored but never sent, whereas the real OnekeyShare hands them to the chosen
     * platform.
     */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (title != null) send.putExtra(Intent.EXTRA_SUBJECT, title);
        if (text != null) send.putExtra(Intent.EXTRA_TEXT, text);
        if (imagePath != null && imagePath.length() > 0) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            send.setType("image/*");
        } else {
            send.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
