/*
 * Launches a page screen for a rail action URI and hosts a page list fragment for it.
 * startForResultFrom packs the URI, title and rail type into the intent extras. onCreate injects
 * dependencies, sets the layout and reads those extras back. If the URI is usable, it places a
 * PageListFragment in the frame container. Setting the content view triggers onContentChanged,
 * which sets up the toolbar. Later orientation changes are forwarded to the fragment, and the two
 * ContentActionListener callbacks either open a nested page of this same activity or start login.
 */
package com.zalnono.f1.ui.composer.page;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.databinding.ActivityPageActionBinding;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.model.RailType;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.composer.views.ContentItemClickListener;
import com.zalnono.f1.ui.contract.OrientationChangeListener;
import com.zalnono.f1.ui.login.LoginActivity;
import com.zalnono.f1.ui.menu.ContentActionListener;

import java.io.File;

import javax.inject.Inject;

/**
 * Hosts a page list for a rail action URI.
 */
public final class ActionPageActivity extends BaseActivity
    implements ContentItemClickListener, ContentActionListener {

  /**
   * Extra keys shared by startForResultFrom, which writes them, and onCreate, which reads them
   * back.
   */
  private static final String ARG_ACTION_URI = "ACTION_URI";
  private static final String ARG_RAIL_TITLE = "ARG_RAIL_TITLE";
  private static final String ARG_RAIL_TYPE = "ARG_RAIL_TYPE";

  /**
   * Holds the current page list fragment, so it stays null when no fragment was created and
   * orientation changes are then ignored.
   */
  private OrientationChangeListener orientationChangeListener;
  private String actionUri;
  private String railTitle;
  private RailType railType;

  /**
   * Last orientation passed on to the listener, compared in onConfigurationChanged to drop
   * configuration changes that keep the same orientation.
   */
  private int displayOrientation;

  @Inject
  AuthenticationUseCase authenticationUseCase;

  public static void startForResultFrom(final Activity activity, final Rail rail) {
    startForResultFrom(activity, rail.getActionUri(), rail.getLabel(), rail.getActionRailType());
  }

  public static void startForResultFrom(final Activity activity, final String actionUri, final String abstractTitle,
      final RailType railType) {
    final Intent intent = new Intent(activity, ActionPageActivity.class);
    intent.putExtra(ARG_ACTION_URI, actionUri);
    intent.putExtra(ARG_RAIL_TITLE, abstractTitle);
    intent.putExtra(ARG_RAIL_TYPE, railType);
    // The request code is always 0, so results from any page started this way cannot be told apart
    // by code.
    activity.startActivityForResult(intent, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final BaseApplication baseApplication = (BaseApplication) getApplicationContext();
    // Injection runs before the layout is inflated, so authenticationUseCase is set before any
    // fragment or menu callback can need it.
    baseApplication.getAppComponent(false).inject(this);
    final ActivityPageActionBinding binding = ActivityPageActionBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    final Intent data = getIntent();
    if (data != null) {
      actionUri = data.getStringExtra(ARG_ACTION_URI);
      railTitle = data.getStringExtra(ARG_RAIL_TITLE);
      railType = (RailType) data.getSerializableExtra(ARG_RAIL_TYPE);

      // An empty URI or a bare path separator returns early, leaving the container empty and
      // displayOrientation at 0; this is harmless because orientationChangeListener also stays
      // null.
      if (TextUtils.isEmpty(actionUri) || File.separator.equals(actionUri)) {
        return;
      }

      openFragment(createPageListFragment());
    }

    displayOrientation = getResources().getConfiguration().orientation;
  }

  private PageListFragment createPageListFragment() {
    PageListFragment pageListFragment;
    if (TextUtils.isEmpty(actionUri) || File.separator.equals(actionUri)) {
      pageListFragment = null;
    } else {
      // A plain VERTICAL_LIST rail is shown as VERTICAL_LIST_ENHANCED on this page, and every
      // other type is passed through unchanged.
      pageListFragment = PageListFragment.newInstance(
          actionUri, railTitle, railType == RailType.VERTICAL_LIST ? RailType.VERTICAL_LIST_ENHANCED : railType);
    }
    // The assignment compiles only because PageListFragment is an OrientationChangeListener;
    // keeping it here ties the listener to whichever fragment was last created.
    orientationChangeListener = pageListFragment;
    return pageListFragment;
  }

  public void openFragment(final Fragment fragment) {
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.frame_container, fragment)
        .commit();
  }

  @CallSuper
  @Override
  public void onContentChanged() {
    super.onContentChanged();
    // Activity.onContentChanged fires from setContentView, so the toolbar is looked up only after
    // the layout containing it is in place.
    configureToolbar();
  }

  private void configureToolbar() {
    final Toolbar toolbar = findViewById(R.id.toolbar_app);
    setSupportActionBar(toolbar);
    final ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      // The title is cleared even though railTitle is known; the title is handed to the fragment
      // instead.
      supportActionBar.setTitle("");
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setHomeButtonEnabled(true);
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    switch (id) {
      case android.R.id.home:
        // The toolbar's up arrow behaves exactly like the system back button and does not navigate
        // to a parent screen.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void openPage(String actionUri) {
    // Pages opened from inside a page get an empty title and RailType.UNKNOWN, since only the URI
    // is available here.
    ActionPageActivity.startForResultFrom(this, actionUri, "", RailType.UNKNOWN);
  }

  @Override
  public void executeLogin(final AppEvents.SignIn.CameFromSource pageId) {
    // The login state is reset before LoginActivity starts, so it opens from its default state.
    authenticationUseCase.resetToLoginDefaultState();
    LoginActivity.startForResult(this, pageId);
  }

  @Override
  public void onConfigurationChanged(@NonNull final Configuration newConfig) {
    // The stored orientation is updated before the listener is notified; for example, going from
    // portrait to landscape calls onNewOrientation once, and a second change that keeps landscape
    // calls nothing.
    if (orientationChangeListener != null && displayOrientation != newConfig.orientation) {
      displayOrientation = newConfig.orientation;
      orientationChangeListener.onNewOrientation(displayOrientation);
    }
    super.onConfigurationChanged(newConfig);
  }
}
