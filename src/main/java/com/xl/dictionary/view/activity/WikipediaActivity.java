/*
 * Shows the English Wikipedia article for the word passed in the launching intent, inside a
 * WebView with back, forward and close buttons. onCreate loads the page and installs a
 * WebViewClient. The client shows the progress bar while a page loads; when the page finishes, it
 * hides the bar, refreshes the navigation buttons and shows a banner ad. navigationHandler reads
 * the WebView's history each time it runs, so the button state follows every page load and every
 * back or forward press.
 */
package com.xl.dictionary.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.xl.admediation.AdMobNativeBanner;
import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.utils.FabricLog;

public class WikipediaActivity extends AppBaseActivity {
    private WebView wikiWebView;
    private ImageButton btnPrev;
    private ImageButton btnNext;

    /**
     * Disabled buttons have their icon drawn at alpha 80 out of 255 so they look faded, while
     * enabled ones are fully opaque.
     */
    private void navigationHandler() {
        btnPrev.setEnabled(wikiWebView.canGoBack());
        btnNext.setEnabled(wikiWebView.canGoForward());
        btnPrev.getDrawable().setAlpha(wikiWebView.canGoBack() ? 255 : 80);
        btnNext.getDrawable().setAlpha(wikiWebView.canGoForward() ? 255 : 80);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wikipedia);

        //close button on wiki
        ImageButton btnCloseBtnOnWikiView = findViewById(R.id.btnWikiClose);
        btnCloseBtnOnWikiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //progress bar widget on wiki
        final ProgressBar progressBar = findViewById(R.id.wikiProgressBar);

        //web view widget on wiki page
        wikiWebView = findViewById(R.id.wikiWebView);
        wikiWebView.getSettings().setBuiltInZoomControls(true);
        // The launching intent must carry extras with a "word" string. Uri.encode escapes spaces
        // and reserved characters, so "ice cream" becomes ice%20cream in the article path.
        Bundle bundle = getIntent().getExtras();
        String searchWord = bundle.getString("word");
        wikiWebView.loadUrl(
                "https://en.wikipedia.org/wiki/" + Uri.encode(searchWord));


        wikiWebView.setWebViewClient(new WebViewClient() {

                                         @Override
                                         public void onPageFinished(WebView view,
                                                                    String url) {
                                             // Each finished page, including back and forward
                                             // moves, re-reads the history for the buttons and
                                             // requests the banner ad again.
                                             progressBar.setVisibility(View.INVISIBLE);
                                             navigationHandler();
                                             showBannerAd();
                                         }

                                         @Override
                                         public void onPageStarted(WebView view,
                                                                   String url,
                                                                   Bitmap favicon) {
                                             progressBar.setVisibility(View.VISIBLE);
                                         }

                                     }
        );

        //nav views
        btnPrev = findViewById(R.id.btnWikiPrev);
        btnNext = findViewById(R.id.btnWikiNext);

        btnPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The canGoBack guard means a press at the start of history only refreshes the
                // buttons.
                if (wikiWebView.canGoBack()) {
                    wikiWebView.goBack();
                }
                navigationHandler();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The canGoForward guard means a press at the end of history only refreshes the
                // buttons.
                if (wikiWebView.canGoForward()) {
                    wikiWebView.goForward();
                }
                navigationHandler();
            }
        });

        //fabric
        FabricLog.logFabricCustomEvent(FabricLog.WIKIPEDIA);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner ad is paused with the activity.
        AdMobNativeBanner.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
