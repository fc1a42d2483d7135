/*
 * Pairs a player presenter with a view that receives the current content item and also listens for
 * player-switch events.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.interactors.playback.PlayerSwitcherListener;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;

public interface PlayerContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView, PlayerSwitcherListener {
        void setContentItem(ContentItem contentItem);
    }
}
