/*
 * Builds a horizontally looping carousel of subscription offers, where each page shows an image, a
 * subtitle and a description. The constructor inflates the widget into the given container and
 * waits for that container to be laid out, then records the pager width and an image height
 * derived from it. setup copies the offer list and hands a content source to LoopedPagerAdapter,
 * which asks the source for a page count and for each page's view. The image list and the two
 * sizes are shared state read by that source, so any page built before the layout callback runs
 * sees a width and height of zero.
 */
package com.zalnono.f1.ui.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;
import androidx.viewpager.widget.ViewPager;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.databinding.SubscriptionWidgetBinding;
import com.zalnono.f1.databinding.SubscriptionWidgetItemBinding;
import com.zalnono.f1.interactors.images.ImageShape;
import com.zalnono.f1.net.model.statics.SubscriptionsResponse;
import com.zalnono.f1.ui.UiExtensionsKt;
import com.zalnono.f1.ui.contract.PageContentSource;
import com.zalnono.f1.ui.widget.LoopedPagerAdapter;
import com.zalnono.f1.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class SubscriptionWidgetHolder {

    /**
     * Filled by the inject call in the constructor, so it is null until that call returns.
     */
    @Inject
    NavigationAnalyticsInteractor navigationAnalyticsInteractor;

    private final SubscriptionWidgetBinding binding;
    private final LayoutInflater layoutInflater;

    /**
     * The content source indexes this list by real page position; the list is final and is
     * refilled in place, so the anonymous source always reads the current offers.
     */
    private final List<SubscriptionsResponse.Container.Image> containerImages = new ArrayList<>();
    private int imageHeight;
    private int imageWidth;

    public SubscriptionWidgetHolder(LayoutInflater layoutInflater, ViewGroup container) {
        // The cast requires the application object to be a BaseApplication; any other type throws
        // ClassCastException here.
        BaseApplication application = (BaseApplication) layoutInflater.getContext().getApplicationContext();
        application.getAppComponent(false).inject(this);

        this.layoutInflater = layoutInflater;
        // attachToRoot is true, so the widget is added to container as soon as it is inflated.
        binding = SubscriptionWidgetBinding.inflate(layoutInflater, container, true);

        // doOnLayout runs the block at once if container is already laid out, or after its next
        // layout otherwise, so the pager width read here is a measured value rather than zero.
        ViewKt.doOnLayout(container, view -> {
            imageWidth = binding.viewpager.getMeasuredWidth();
            // The height follows the width through Util's 9:16 helper, so every page image gets
            // the same box; the lambda returns null because the Kotlin function type expects Unit.
            imageHeight = (int) Util.getHeightAspectRatio_9_16(imageWidth);
            return null;
        });
    }

    public void setup(SubscriptionsResponse.Container container) {
        List<SubscriptionsResponse.Container.Image> images = container.getImages();
        // Clearing before adding lets setup run again with a new container without duplicating
        // offers.
        containerImages.clear();
        containerImages.addAll(images);

        binding.title.setText(container.getTitle());
        binding.arrowLeft.setOnClickListener(v -> this.onMoveLeft());
        binding.arrowRight.setOnClickListener(v -> this.onMoveRight());

        // Keeps every page except the current one alive, so 4 offers give a limit of 3; with one
        // or zero offers the value is 0 or -1, and the pager keeps its default limit.
        int offscreenPageLimit = containerImages.size() - 1;
        if (offscreenPageLimit > 0) {
            binding.viewpager.setOffscreenPageLimit(offscreenPageLimit);
        }

        PageContentSource source = loopedViewPagerContentSource;
        ViewPager viewPager = binding.viewpager;

        // A new adapter is created on each setup call, wired to the pager, this content source and
        // the dots indicator.
        LoopedPagerAdapter adapter = new LoopedPagerAdapter(viewPager, source, binding.dotsIndicator);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void onMoveLeft() {
        binding.viewpager.arrowScroll(View.FOCUS_LEFT);
    }

    private void onMoveRight() {
        binding.viewpager.arrowScroll(View.FOCUS_RIGHT);
    }

    /**
     * Advances the carousel one page to the right, the same as tapping the right arrow.
     */
    public void slideCarousel() {
        onMoveRight();
    }

    // region: Content Setup
    private final PageContentSource loopedViewPagerContentSource = new PageContentSource() {
        // Line count shared by all pages; -1 means it has not been computed yet, and because it is
        // never reset, a later setup with different descriptions reuses the first count.
        private int descriptionLines = -1;

        @Override
        public int getItemsCount() {
            return containerImages.size();
        }

        @Override
        public View instantiateChildViewFor(ViewGroup parent, int realPosition, ImageShape imageShape) {
            // With no offers, a bare View is returned and is not added to parent.
            if (containerImages.isEmpty()) {
                return new View(parent.getContext());
            } else {
                SubscriptionsResponse.Container.Image image = containerImages.get(realPosition);

                SubscriptionWidgetItemBinding widget = SubscriptionWidgetItemBinding.inflate(layoutInflater, parent, false);

                widget.subtitle.setText(image.getSubtitle());
                TextView description = widget.description;

                // Measures the longest description at the pager width, so every page reserves the
                // same number of lines and all pages keep one height as the carousel moves.
                if (descriptionLines < 0) {
                    descriptionLines = UiExtensionsKt.getLineCountForText(description, getLongestDescription(), imageWidth);
                }
                description.setLines(descriptionLines);
                description.setText(image.getDescription());

                ImageView imageView = widget.image;

                // Size the image explicitly from the measured pager width
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                imageView.setLayoutParams(layoutParams);

                // fit() makes Picasso size the bitmap to the ImageView's bounds, and those bounds
                // come from the layout params set just above.
                Picasso.get().load(image.getImageUrl()).fit().into(imageView);

                ConstraintLayout root = widget.getRoot();
                // The page view is added to parent here and also returned, so the adapter receives
                // it already attached.
                parent.addView(root);

                return root;
            }
        }

        // Compares descriptions by character count, and a tie keeps the first longest entry; an
        // empty list yields an empty string.
        private String getLongestDescription() {
            return containerImages
                    .stream()
                    .map(SubscriptionsResponse.Container.Image::getDescription)
                    .max(Comparator.comparingInt(String::length))
                    .orElse("");
        }
    };
    // endregion: Content Setup
}
