/*
 * Shows and hides the player's overlay (channel switchers, title and genre text, back button) with
 * 300 ms fades, and hides it again through a one-shot RxJava timer held in hudTimer. Every hide
 * goes through hideHUD, which disposes any pending timer first, so only the latest hide request
 * fires. showHUD does nothing until settingsClosed has been called, because settingsIsClosed
 * starts false and settingsOpened clears it again. While casting, the switchers are not shown and
 * the back button is not hidden.
 */
package com.zalnono.f1.ui.player;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnono.f1.databinding.ActivityPlayerFullscreenBinding;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HUDVisibilityManager {
    private boolean driversListExpanded;
    private boolean settingsIsClosed = false;
    private Disposable hudTimer;
    private RelativeLayout switchersLayout;
    private TextView playerTextViewTitle, playerTextViewGenre;
    private View backButton;
    private String playerTitle;

    public HUDVisibilityManager(ActivityPlayerFullscreenBinding binding) {
        switchersLayout = binding.switchersLayout;
        playerTextViewTitle = binding.playerTextViewTitle;
        playerTextViewGenre = binding.playerTextViewGenre;
        backButton = binding.playerBackIcon;
    }

    public void settingsClosed() {
        this.settingsIsClosed = true;
    }

    public void settingsOpened(boolean castConnected) {
        this.settingsIsClosed = false;

        hideHUDImmediatly(castConnected);
    }

    public void setDriversListExpanded(boolean expanded) {
        this.driversListExpanded = expanded;
    }

    public void hideHUDImmediatly(boolean castConnected) {
        hideHUD(0, castConnected);
    }

    /**
     * Waits 10 seconds when the drivers list is expanded and 3 otherwise.
     */
    public void hideHUDAfterDelay(boolean castConnected) {
        hideHUD(this.driversListExpanded ? 10 : 3, castConnected);
    }

    /**
     * Each show restarts the auto-hide countdown, so repeated calls keep the HUD up.
     */
    public void showHUD(boolean casting) {
        if (!settingsIsClosed)
            return;
        if (!casting)
            showChannelSwitcherAnimated();
        showPlayerBackButtonAnimated();
        showPlayerTextViewsAnimated();

        hideHUDAfterDelay(casting);
    }

    /**
     * Making the view visible at animation start lets it fade back from the alpha of 0 left by a
     * hide.
     */
    private void showChannelSwitcherAnimated() {
        switchersLayout.animate()
                .withStartAction(()-> switchersLayout.setVisibility(View.VISIBLE))
                .alpha(1f)
                .setDuration(300);
    }

    private void showPlayerTextViewsAnimated() {
        playerTextViewTitle.animate()
                .withStartAction(()-> playerTextViewTitle.setVisibility(View.VISIBLE))
                .withStartAction(()-> playerTextViewGenre.setVisibility(View.VISIBLE))
                .alpha(1f)
                .setDuration(300);

    }

    private void showPlayerBackButtonAnimated() {
        backButton.animate()
                .withStartAction(()-> backButton.setVisibility(View.VISIBLE))
                .alpha(1f)
                .setDuration(300);

    }

    public void hideSwitcherLayoutImmediately() {
        switchersLayout.setVisibility(View.GONE);
    }

    public void showDetailsWhenCasting() {
        showPlayerBackButtonAnimated();
    }

    private void hideHUD(final int delay , boolean castConnected) {
        resetHUDTimer();

        // The timer emits once after delay seconds and the fade is observed on the main thread
        // because it touches views; a delay of 0 hides on the next main-thread pass.
        hudTimer = Flowable.timer(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The timer has already fired, so this just disposes it and clears the
                    // reference.
                    resetHUDTimer();
                    // Visibility switches to GONE only after the fade ends, so the views fade out
                    // first and then stop taking touches.
                    switchersLayout.animate()
                            .withEndAction(()-> switchersLayout.setVisibility(View.GONE))
                            .alpha(0f)
                            .setDuration(300);

                    playerTextViewTitle.animate()
                            .withEndAction(()-> playerTextViewTitle.setVisibility(View.GONE))
                            .withEndAction(()-> playerTextViewGenre.setVisibility(View.GONE))
                            .alpha(0f)
                            .setDuration(300);

                    // The back button stays visible while casting, matching
                    // showDetailsWhenCasting, which shows only that button.
                    if (!castConnected) {
                        backButton.animate()
                                .withEndAction(()-> backButton.setVisibility(View.GONE))
                                .alpha(0f)
                                .setDuration(300);
                    }
                });
    }

    /**
     * Does nothing when no timer is pending or it has already been disposed, so it can be called
     * repeatedly.
     */
    public void resetHUDTimer() {
        if (hudTimer != null && !hudTimer.isDisposed()) {
            hudTimer.dispose();
            hudTimer = null;
        }
    }
}
