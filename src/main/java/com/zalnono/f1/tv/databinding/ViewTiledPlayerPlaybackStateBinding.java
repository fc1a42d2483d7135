/*
 * Holds the root and two children of the view_tiled_player_playback_state layout. Both inflate
 * methods create the layout and delegate to bind. bind finds icon and speedText by id under the
 * root and returns the holder only when both exist; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.player.PlayerControlButton;

public final class ViewTiledPlayerPlaybackStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerControlButton icon;

    @NonNull
    public final TextView speedText;

    private ViewTiledPlayerPlaybackStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerControlButton icon, @NonNull TextView speedText) {
        this.rootView = rootView;
        this.icon = icon;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTiledPlayerPlaybackStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTiledPlayerPlaybackStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams; when attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.view_tiled_player_playback_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTiledPlayerPlaybackStateBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Lookups run in the order icon, then speed_text; with icon present and speed_text absent,
        // id ends as R.id.speed_text and the message names it.
        missingId: {
            id = R.id.icon;
            // icon must be a PlayerControlButton; a view of another class with this id throws
            // ClassCastException at this assignment.
            PlayerControlButton icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.speed_text;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after both children are found.
            return new ViewTiledPlayerPlaybackStateBinding((ConstraintLayout) rootView, icon,
                    speedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
