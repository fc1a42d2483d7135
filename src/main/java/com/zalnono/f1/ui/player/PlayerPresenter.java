/*
 * Presenter that, on bind, gives the view the current content item from PlaybackUseCase; on
 * unbind, it clears subscriptions and drops the view reference.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PlayerPresenter implements PlayerContract.Presenter {

    private final PlaybackUseCase playbackUseCase;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private PlayerContract.View view;

    @Inject
    PlayerPresenter(PlaybackUseCase playbackUseCase) {
        this.playbackUseCase = playbackUseCase;
    }

    @Override
    public void bind(PlayerContract.View view) {
        this.view = view;
        // Called synchronously during bind, so the view must already be able to display an item
        // when bind is called.
        view.setContentItem(playbackUseCase.getCurrentContentItem());
    }

    @Override
    public void unbind() {
        // clear() disposes held subscriptions but leaves the container usable, so a later bind can
        // add new ones.
        compositeDisposable.clear();
        view = null;
    }
}
