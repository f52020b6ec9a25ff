/*
 * Shows a web page, whose address arrives in the "URL" intent extra, inside a WebView, with a
 * progress bar that tracks the load. onCreate sets up the WebView, attaches the download,
 * navigation and progress handlers, and then loads the page. File-URL access is turned on only
 * when isBundledAsset accepts the address. Back walks the page history before closing the
 * activity, while the Up button closes it directly.
 */
package com.renvivex.tecmonterrey;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class Visualizer extends AppCompatActivity {
    /**
     * Both views are looked up in onCreate and then used by the callbacks and by onBackPressed, so
     * those must not run before onCreate.
     */
    private ProgressBar barra;
    private WebView pagina;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        // Callers must put the page address in the "URL" extra, because isBundledAsset calls
        // methods on it straight away.
        String url = getIntent().getStringExtra("URL");

        barra = findViewById(R.id.progressBarWeb);
        pagina = findViewById(R.id.web);
        pagina.getSettings().setJavaScriptEnabled(true);

        pagina.getSettings().setPluginState(WebSettings.PluginState.ON);
        pagina.getSettings().setBuiltInZoomControls(true);
        assert url != null;

        boolean localAsset = isBundledAsset(url);
        pagina.getSettings().setAllowUniversalAccessFromFileURLs(localAsset);
        pagina.getSettings().setAllowFileAccessFromFileURLs(localAsset);

        // For an accepted asset on Jelly Bean or later, fixNewAndroid also turns on the wide
        // viewport.
        if (localAsset && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            fixNewAndroid(pagina);


        // The WebView does not download files itself; the link is handed to whichever app handles
        // ACTION_VIEW for it.
        pagina.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });


        // Links containing the matched substring open in an external app and return true, so the
        // WebView does not load them; any other link returns false and loads in place.
        pagina.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                if (url.contains("matterport.com/vr/show")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    result = true;
                }
                return result;
            }
        });

        pagina.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Each callback resets the bar to 0 and then adds progress, so the bar ends at
                // progress itself, e.g. 0 then +40 shows 40; at 100 the bar is hidden.
                barra.setProgress(0);
                barra.setVisibility(ProgressBar.VISIBLE);
                Visualizer.this.setProgress(progress * 1000);
                barra.incrementProgressBy(progress);
                if (progress == 100) {
                    barra.setVisibility(ProgressBar.GONE);
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });

        // The page loads last, so every client and listener above is already attached when it
        // starts.
        pagina.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history; only when no history is left does it close
        // the activity with the slide transition.
        if (pagina.canGoBack())
            pagina.goBack();
        else {
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            finish();
        }
    }

    /**
     * The Up button closes the activity just as Back does when no history is left, without going
     * through the history; any other item is passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Accepts only addresses that start with the asset prefix and contain no ".." anywhere.
     */
    private static boolean isBundledAsset(String url) {
        return url.startsWith("file:///android_asset/") && !url.contains("..");
    }

    @SuppressLint("NewApi")
    protected void fixNewAndroid(WebView webView) {
        // A NullPointerException from these calls is printed and ignored, so onCreate goes on to
        // load the page.
        try {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setUseWideViewPort(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
