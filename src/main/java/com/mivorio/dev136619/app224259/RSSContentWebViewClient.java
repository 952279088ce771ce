package com.mivorio.dev136619.app224259;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RSSContentWebViewClient extends WebViewClient {
    final RSSContentFragment fragment;

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The flag is set before the callback, so onLoadFinished already sees loading as false.
        fragment.loading = false;
        fragment.onLoadFinished();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        // The flag is raised before onLoadStarted runs, so that callback sees loading as true.
        fragment.loading = true;
        fragment.onLoadStarted();
    }

    /**
     * Intercept link clicks and check if they can be handled by an external app. If not, load them in our main webview.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // startsWith is case-sensitive, so an upper-case scheme such as TEL: falls through to the
        // generic branch.
        if (url.startsWith("tel:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                // If no activity can take the dial intent, the link is loaded in place instead.
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                view.loadUrl(url);
            }
        } else {
            // The hit test result describes what was last touched in the page and may be null.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // Only URLs with a known hit type are sent outside the app.
            if (hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
                try {
                    // Asset URLs point inside the app package, so they stay in the WebView rather
                    // than going to a browser.
                    if (!URLUtil.isAssetUrl(url)) {
                        try {
                            BrowserLauncher.openInBrowser(view.getContext(), url);
                        } catch (ActivityNotFoundException e) {
                            // With no browser installed, the link is shown inside the WebView
                            // instead.
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }
        // Always true, so the WebView never loads the URL by itself; each branch either hands it
        // off or calls loadUrl directly.
        return true;
    }

    RSSContentWebViewClient(RSSContentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
