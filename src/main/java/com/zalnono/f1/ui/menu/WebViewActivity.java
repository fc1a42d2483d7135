/*
 * Opens the URL from its intent in a full-screen WebView with JavaScript and DOM storage on, and
 * shows a spinner while each page loads. createIntent writes the extras that onCreate reads, and
 * start wraps it. onCreate injects first, then closes the screen if there is no app component or
 * no URL. When the configuration enables it, consent data is attached to the view before loadUrl.
 * The toolbar arrow and the system back key both go through onBackPressed, and the binding set in
 * onCreate is the only state that back and destroy check.
 */
package com.zalnono.f1.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.databinding.ActivityWebviewBinding;
import com.zalnono.f1.di.AppComponent;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.ui.BaseActivity;

import javax.inject.Inject;

/**
 * Shows one web page (a footer or account link) inside the app, with a back arrow in the toolbar.
 * When consent is in use, the user's consent choices are handed to the page before it loads.
 */
public final class WebViewActivity extends BaseActivity {

  /**
   * Keys that onCreate reads; EXTRA_TITLE may be absent or null, and configureToolbar then shows a
   * blank title.
   */
  public static final String EXTRA_URL = "EXTRA_URL";
  public static final String EXTRA_TITLE = "EXTRA_TITLE";

  /**
   * Set by appComponent.inject in onCreate and read only after that injection has run.
   */
  @Inject
  Configuration configuration;
  @Inject
  ConsentRelatedFeatureToggle consentRelatedFeatureToggle;

  /**
   * Stays null when onCreate finishes before inflating, which is why onBackPressed and onDestroy
   * check it.
   */
  private ActivityWebviewBinding binding;

  public static Intent createIntent(Context context, String url, @Nullable String title) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra(EXTRA_URL, url);
    intent.putExtra(EXTRA_TITLE, title);
    return intent;
  }

  public static void start(Context context, String url, @Nullable String title) {
    context.startActivity(createIntent(context, url, title));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a component the app is restarted from the splash, so this screen closes.
    final AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent(false);
    if (appComponent == null) {
      finish();
      return;
    }
    appComponent.inject(this);

    binding = ActivityWebviewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    configureToolbar(getIntent().getStringExtra(EXTRA_TITLE));

    final String url = getIntent().getStringExtra(EXTRA_URL);
    // Nothing to show without an address.
    if (TextUtils.isEmpty(url)) {
      finish();
      return;
    }

    final WebView webView = binding.webview;
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    // With a WebViewClient set, links followed inside the page load in this view; the spinner is
    // shown at every page start and hidden at every finish, so each redirect toggles it again.
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        binding.wheelProgressBar.setVisibility(View.VISIBLE);
      }

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        binding.wheelProgressBar.setVisibility(View.GONE);
      }
    });
    // Consent data is injected before loadUrl so that the first page already has it; with the flag
    // off, nothing is added.
    if (configuration.isCmpEnabled()) {
      consentRelatedFeatureToggle.injectConsentDataTo(webView);
    }
    webView.loadUrl(url);
  }

  private void configureToolbar(@Nullable String title) {
    setSupportActionBar(binding.toolbarApp);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // A null title becomes an empty string, so the bar shows nothing instead of a default label.
      actionBar.setTitle(title == null ? "" : title);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar arrow reuses onBackPressed, so it also steps back through the page history
    // before closing.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Back steps through the page's own history first and leaves the screen at its first page.
   */
  @Override public void onBackPressed() {
    if (binding != null && binding.webview.canGoBack()) {
      binding.webview.goBack();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * The WebView is destroyed before super.onDestroy; this is skipped when onCreate ended early and
   * no binding exists.
   */
  @Override protected void onDestroy() {
    if (binding != null) {
      binding.webview.destroy();
    }
    super.onDestroy();
  }
}
