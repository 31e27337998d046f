/**
 * Stand-in for ShareSDK's one-key share: show() opens Android's chooser with a plain-text
 * ACTION_SEND of title, text and url (titleUrl when no url is set).
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {
    private final Map<String, String> params = new HashMap<>();

    /** Single sign-on needs a platform client; this stand-in never uses one. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    /** Ignored, like setSite and setSiteUrl: a plain-text share carries no image or site. */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        String title = params.get("title");
        String url = params.containsKey("url") ? params.get("url") : params.get("titleUrl");
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{title, params.get("text"), url}) {
            if (part != null && !part.isEmpty()) body.append(body.length() > 0 ? "\n" : "").append(part);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
