/*
 * Shows one browse page chosen by an action URI and a rail type passed in the starting intent.
 * startForResultFrom puts both into intent extras and starts this activity for a result; onCreate
 * injects dependencies, inflates the layout, reads the extras and asks the injected
 * BrowsePageFactory for a page. If that page is a Fragment it is placed into the frame container.
 * The same page object is kept as the orientation listener, so later orientation changes reach it.
 * openPage starts another instance of this activity, stacking pages, and executeLogin resets
 * authentication state before starting the login screen.
 */
package com.zalnono.f1.ui.browse.page;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.di.MobileComponent;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.mobile.R;
import com.zalnono.f1.mobile.databinding.ActivityPageActionBinding;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.model.RailType;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.contract.BrowsePage;
import com.zalnono.f1.ui.contract.BrowsePageFactory;
import com.zalnono.f1.ui.contract.ContentItemClickListener;
import com.zalnono.f1.ui.contract.OrientationChangeListener;
import com.zalnono.f1.ui.login.LoginActivity;
import com.zalnono.f1.ui.menu.ContentActionListener;

import java.io.File;

import javax.inject.Inject;

public final class ActionPageActivity extends BaseActivity implements ContentItemClickListener, ContentActionListener {

    /**
     * Set by MobileComponent injection in onCreate, which must run before createBrowseScreen calls
     * the factory.
     */
    @Inject
    BrowsePageFactory browsePageFactory;
    @Inject
    AuthenticationUseCase authenticationUseCase;

    /**
     * Read from intent extras in onCreate and read again by createBrowseScreen; stays null when
     * the intent lacks the extra.
     */
    private String actionUri;
    private RailType railType;
    /**
     * The created page, also used as its orientation callback; null when no page was built, which
     * makes onConfigurationChanged skip forwarding.
     */
    private OrientationChangeListener orientationChangeListener;
    /**
     * Last known orientation, compared with each new configuration so that only real orientation
     * changes are forwarded.
     */
    private int displayOrientation;

    private static final String ARG_ACTION_URI = "ACTION_URI";
    private static final String ARG_RAIL_TYPE = "ARG_RAIL_TYPE";

    /**
     * Takes the action URI and the action rail type from the rail, not its own rail type.
     */
    public static void startForResultFrom(Activity activity, Rail rail) {
        startForResultFrom(activity, rail.getActionUri(), rail.getActionRailType());
    }

    /**
     * Every page, including nested ones from openPage, is started with request code 0.
     */
    public static void startForResultFrom(Activity activity, String actionUri, RailType railType) {
        Intent intent = new Intent(activity, ActionPageActivity.class);
        intent.putExtra(ARG_ACTION_URI, actionUri);
        intent.putExtra(ARG_RAIL_TYPE, railType);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before createBrowseScreen, which dereferences browsePageFactory.
        MobileComponent.of(this).inject(this);
        // setContentView triggers onContentChanged, which is where the toolbar gets configured.
        setContentView(ActivityPageActionBinding.inflate(getLayoutInflater()).getRoot());

        Intent data = getIntent();
        if (data != null) {
            actionUri = data.getStringExtra(ARG_ACTION_URI);
            // getSerializableExtra returns null when the extra is absent; a null rail type then
            // passes unchanged into the page arguments.
            railType = (RailType) data.getSerializableExtra(ARG_RAIL_TYPE);

            if (TextUtils.isEmpty(actionUri)) {
                // Not much we can do here
                return;
            }

            // A page that is not a Fragment is never shown but still receives orientation
            // callbacks.
            orientationChangeListener = createBrowseScreen();
            if (orientationChangeListener instanceof Fragment) {
                openFragment((Fragment) orientationChangeListener);
            }
        }

        displayOrientation = this.getResources().getConfiguration().orientation;
    }

    /**
     * Returns null for an empty URI or one equal to the path separator, such as "/"; otherwise
     * builds arguments, e.g. VERTICAL_LIST becomes VERTICAL_LIST_ENHANCED while any other type,
     * null included, is passed through.
     */
    private BrowsePage createBrowseScreen() {

        if (TextUtils.isEmpty(actionUri) || File.separator.equals(actionUri)) {
            // Not much we can do here
            return null;
        }

        BrowsePage.Arguments arguments = new BrowsePage.ArgumentBuilder()
                .setActionPageUri(actionUri)
                // VERTICAL_LIST rails opened as an action page are shown as VERTICAL_LIST_ENHANCED
                .setRailType(railType == RailType.VERTICAL_LIST ? RailType.VERTICAL_LIST_ENHANCED : railType)
                .build();
        return browsePageFactory.createBrowsePage(arguments);
    }

    /**
     * replace removes whatever fragment is in frame_container before adding this one; commit
     * schedules the transaction rather than running it at once.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        configureToolbar();
    }

    /**
     * The toolbar shows no title and a back arrow; its home clicks arrive at
     * onOptionsItemSelected.
     */
    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_app);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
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
        int id = item.getItemId();
        // The up button behaves like the back button, closing this page.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The new page gets RailType.UNKNOWN, so createBrowseScreen passes that type on unchanged.
     */
    @Override
    public void openPage(String url) {
        startForResultFrom(this, url, RailType.UNKNOWN);
    }

    /**
     * Authentication state is reset before the login screen starts, so login begins from its
     * default state.
     */
    @Override
    public void executeLogin(@NonNull AppEvents.SignIn.CameFromSource camefrom){
        authenticationUseCase.resetToLoginDefaultState();
        LoginActivity.startForResult(this, camefrom);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Forwards only when the orientation really differs, e.g. portrait to landscape; other
        // configuration changes reach only the superclass, which is always called afterwards.
        if (orientationChangeListener != null && displayOrientation != newConfig.orientation) {
            displayOrientation = newConfig.orientation;
            orientationChangeListener.onNewOrientation(displayOrientation);
        }
        super.onConfigurationChanged(newConfig);
    }
}
