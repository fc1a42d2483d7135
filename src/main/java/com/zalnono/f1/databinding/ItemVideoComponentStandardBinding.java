/*
 * Binds the standard video card layout to fifteen child views, including two app-specific view
 * classes for the live badge and the resume bar. Callers either inflate through one of the two
 * inflate methods, both of which finish in bind, or pass an existing card to bind. bind looks up
 * each child in declaration order, gives up at the first missing one with a NullPointerException
 * naming it, and otherwise casts the root to ConstraintLayout. The resulting holder keeps final
 * references that the caller uses for the card's lifetime. Only bind creates instances.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.composer.views.PlayResumeBar;
import com.zalnono.f1.ui.composer.views.VideoCardLiveBadge;

/**
 * Class used to do the binding between the standard video component item layout and its views
 */
@SuppressWarnings("java:S100")
public final class ItemVideoComponentStandardBinding implements ViewBinding {
    /**
     * The card's outer view, identical to the one given to bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup only requires the ID and accepts any view class.
     */
    @NonNull
    public final View contentTopSpacer;

    /**
     * An app-specific view class. The lookup succeeds only if the view with this ID is this class
     * or a subclass of it.
     */
    @NonNull
    public final VideoCardLiveBadge liveBadge;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final View lockIconDivider;

    /**
     * A ConstraintLayout nested inside the root. The lookups search below the root, so children
     * placed inside this container can also be found.
     */
    @NonNull
    public final ConstraintLayout metadataContainer;

    @NonNull
    public final TextView metadataHeight;

    /**
     * An app-specific view class, checked the same way as liveBadge at its lookup.
     */
    @NonNull
    public final PlayResumeBar playHead;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final View seriesHeight;

    @NonNull
    public final ImageView seriesIcon;

    @NonNull
    public final View subtitleDivider;

    @NonNull
    public final TextView subtitleFirst;

    @NonNull
    public final TextView subtitleSecond;

    @NonNull
    public final TextView titleHeight;

    @NonNull
    public final TextView videoTitleText;

    /**
     * Private and reached only from bind once all fifteen lookups have returned non-null. The
     * NonNull annotations on the fields are therefore true for every instance.
     */
    private ItemVideoComponentStandardBinding(@NonNull ConstraintLayout rootView, @NonNull View contentTopSpacer,
                                              @NonNull VideoCardLiveBadge liveBadge, @NonNull ImageView lockIcon,
                                              @NonNull View lockIconDivider,
                                              @NonNull ConstraintLayout metadataContainer,
                                              @NonNull TextView metadataHeight, @NonNull PlayResumeBar playHead,
                                              @NonNull ImageView posterImage, @NonNull View seriesHeight,
                                              @NonNull ImageView seriesIcon, @NonNull View subtitleDivider,
                                              @NonNull TextView subtitleFirst, @NonNull TextView subtitleSecond,
                                              @NonNull TextView titleHeight, @NonNull TextView videoTitleText) {
        this.rootView = rootView;
        this.contentTopSpacer = contentTopSpacer;
        this.liveBadge = liveBadge;
        this.lockIcon = lockIcon;
        this.lockIconDivider = lockIconDivider;
        this.metadataContainer = metadataContainer;
        this.metadataHeight = metadataHeight;
        this.playHead = playHead;
        this.posterImage = posterImage;
        this.seriesHeight = seriesHeight;
        this.seriesIcon = seriesIcon;
        this.subtitleDivider = subtitleDivider;
        this.subtitleFirst = subtitleFirst;
        this.subtitleSecond = subtitleSecond;
        this.titleHeight = titleHeight;
        this.videoTitleText = videoTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so parent-dependent layout attributes of the card's root are not applied
     * and nothing is attached.
     */
    @NonNull
    public static ItemVideoComponentStandardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoComponentStandardBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only takes layout parameters from parent.
        // Attaching, if wanted, is the explicit addView that follows.
        View view = inflater.inflate(R.layout.item_video_component_standard, parent, false);
        // attachToParent true requires a non-null parent, because parent is dereferenced on the
        // next line.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemVideoComponentStandardBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.content_top_spacer;
            View contentTopSpacer = ViewBindings.findChildViewById(rootView, id);
            if (contentTopSpacer == null) {
                break missingId;
            }

            id = R.id.live_badge;
            // If the view with this ID is not a VideoCardLiveBadge, the assignment throws
            // ClassCastException rather than taking the missing-view path.
            VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
            if (liveBadge == null) {
                break missingId;
            }

            id = R.id.lock_icon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.lock_icon_divider;
            View lockIconDivider = ViewBindings.findChildViewById(rootView, id);
            if (lockIconDivider == null) {
                break missingId;
            }

            id = R.id.metadata_container;
            // A view with this ID that is not a ConstraintLayout fails with ClassCastException at
            // this assignment.
            ConstraintLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
            if (metadataContainer == null) {
                break missingId;
            }

            id = R.id.metadata_height;
            TextView metadataHeight = ViewBindings.findChildViewById(rootView, id);
            if (metadataHeight == null) {
                break missingId;
            }

            id = R.id.play_head;
            // The same type rule applies to the custom PlayResumeBar: a mismatched class throws on
            // assignment, not through the break.
            PlayResumeBar playHead = ViewBindings.findChildViewById(rootView, id);
            if (playHead == null) {
                break missingId;
            }

            id = R.id.poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.series_height;
            View seriesHeight = ViewBindings.findChildViewById(rootView, id);
            if (seriesHeight == null) {
                break missingId;
            }

            id = R.id.series_icon;
            ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
            if (seriesIcon == null) {
                break missingId;
            }

            id = R.id.subtitle_divider;
            View subtitleDivider = ViewBindings.findChildViewById(rootView, id);
            if (subtitleDivider == null) {
                break missingId;
            }

            id = R.id.subtitle_first;
            TextView subtitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (subtitleFirst == null) {
                break missingId;
            }

            id = R.id.subtitle_second;
            TextView subtitleSecond = ViewBindings.findChildViewById(rootView, id);
            if (subtitleSecond == null) {
                break missingId;
            }

            id = R.id.title_height;
            TextView titleHeight = ViewBindings.findChildViewById(rootView, id);
            if (titleHeight == null) {
                break missingId;
            }

            id = R.id.video_title_text;
            TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
            if (videoTitleText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must itself be a ConstraintLayout
            // for this cast.
            return new ItemVideoComponentStandardBinding((ConstraintLayout) rootView, contentTopSpacer, liveBadge,
                    lockIcon, lockIconDivider, metadataContainer, metadataHeight, playHead, posterImage, seriesHeight,
                    seriesIcon, subtitleDivider, subtitleFirst, subtitleSecond, titleHeight, videoTitleText);
        }
        // Only one missing view is ever reported. With all views before play_head present and
        // play_head absent, the message names play_head, even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
