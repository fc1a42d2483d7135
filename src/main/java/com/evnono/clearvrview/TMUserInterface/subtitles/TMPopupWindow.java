/*
 * Builds a scrollable vertical list of TextViews, one per item name, inside a PopupWindow with a
 * rounded GradientDrawable background. Builder gathers the items, the preselected index, the click
 * listener and the styling. Styling is applied once in the constructor, while offsets, gravity and
 * the dismiss listener are read from the builder each time they are used. Clicking an item reports
 * its position and then dismisses the popup, and dismissing runs the optional dismiss listener.
 */
package com.evnono.clearvrview.TMUserInterface.subtitles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A popup list of items with the selected one marked by a check icon; built with {@link Builder}.
 */
public class TMPopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final PopupWindow popupWindow;
    /**
     * Kept because show() and the click and dismiss lambdas read the builder after construction.
     */
    private final Builder builder;

    private TMPopupWindow(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Each item view is built with its index, which its click handler reports back; an empty
        // name list gives an empty popup.
        for (int i = 0; i < builder.itemNames.size(); i++) {
            list.addView(createItemView(context, i));
        }
        // The list sits in a ScrollView, so a list taller than the popup can scroll.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadiusPx);
        scrollView.setBackground(background);
        // A widthPx of 0 or less means wrap content. The final true makes the popup focusable.
        this.popupWindow = new PopupWindow(scrollView,
                builder.widthPx > 0 ? builder.widthPx : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setElevation(builder.elevationPx);
        // The listener is read from the builder at dismiss time and may be null.
        this.popupWindow.setOnDismissListener(() -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss();
            }
        });
    }

    private View createItemView(Context context, int position) {
        TextView item = new TextView(context);
        // Only the item whose index equals initialSelectedIndex is marked; an index outside the
        // list, such as -1, marks none.
        boolean selected = position == builder.initialSelectedIndex;
        item.setText(builder.itemNames.get(position));
        item.setTextColor(selected ? builder.selectedItemTextColor : builder.itemTextColor);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.itemTextSizeSp);
        // Converts 12dp to pixels; at a density of 2.0 this gives 24px. The value is used as
        // padding on every side and as the gap before the icon.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER_VERTICAL);
        if (selected && builder.checkIconDrawable != null) {
            // mutate() stops the tint from changing other drawables that share this one's state.
            Drawable icon = builder.checkIconDrawable.mutate();
            if (builder.checkIconTint != null) {
                icon.setTintList(builder.checkIconTint);
            }
            // A size of 0 or less falls back to the icon's intrinsic width. The bounds are square,
            // so a size of 48 gives 48x48.
            int size = builder.checkIconSizePx > 0 ? builder.checkIconSizePx : icon.getIntrinsicWidth();
            icon.setBounds(0, 0, size, size);
            // The relative end slot puts the check after the text, which is on the right in
            // left-to-right layouts.
            item.setCompoundDrawablesRelative(null, null, icon, null);
            item.setCompoundDrawablePadding(padding);
        }
        // Each item captures its own position. The listener runs before dismiss(), so the popup is
        // still showing while it runs.
        item.setOnClickListener(v -> {
            builder.onItemClickListener.onItemClick(position);
            dismiss();
        });
        return item;
    }

    /** Shows the popup below the anchor, as wide as the anchor when matchAnchorWidth is set. */
    public void show(View anchor, boolean matchAnchorWidth) {
        // This replaces the built width for this show and every later one; for example, a 300px
        // anchor gives a 300px popup.
        if (matchAnchorWidth) {
            popupWindow.setWidth(anchor.getWidth());
        }
        // Offsets and gravity come from the builder at each show. Gravity sets how the popup
        // aligns to the anchor.
        popupWindow.showAsDropDown(anchor, builder.xOffset, builder.yOffset, builder.gravity);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public static class Builder {
        private final Context context;
        private final List<String> itemNames;
        private final int initialSelectedIndex;
        private final OnItemClickListener onItemClickListener;
        /**
         * Dark grey at alpha 230 out of 255, about 90% opaque.
         */
        private int backgroundColor = Color.argb(230, 32, 32, 32);
        private float cornerRadiusPx = 0f;
        private float elevationPx = 0f;
        private int itemTextColor = Color.WHITE;
        private int selectedItemTextColor = Color.WHITE;
        /**
         * Applied in sp, so item text follows the user's font scale.
         */
        private float itemTextSizeSp = 14f;
        private Drawable checkIconDrawable;
        private ColorStateList checkIconTint;
        /**
         * 0 by default, which means the icon's intrinsic width is used.
         */
        private int checkIconSizePx;
        private int xOffset;
        private int yOffset;
        /**
         * 0 by default, which means wrap content unless show() matches the anchor width.
         */
        private int widthPx;
        private int gravity = Gravity.START;
        private OnDismissListener onDismissListener;

        /**
         * The item list is kept by reference, and its size when build() runs decides how many
         * items appear.
         */
        public Builder(Context context, List<String> itemNames, int initialSelectedIndex, OnItemClickListener onItemClickListener) {
            this.context = context;
            this.itemNames = itemNames;
            this.initialSelectedIndex = initialSelectedIndex;
            this.onItemClickListener = onItemClickListener;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCornerRadiusPx(float cornerRadiusPx) {
            this.cornerRadiusPx = cornerRadiusPx;
            return this;
        }

        public Builder setElevationPx(float elevationPx) {
            this.elevationPx = elevationPx;
            return this;
        }

        public Builder setItemTextColor(int itemTextColor) {
            this.itemTextColor = itemTextColor;
            return this;
        }

        public Builder setSelectedItemTextColor(int selectedItemTextColor) {
            this.selectedItemTextColor = selectedItemTextColor;
            return this;
        }

        public Builder setItemTextSizeSp(float itemTextSizeSp) {
            this.itemTextSizeSp = itemTextSizeSp;
            return this;
        }

        public Builder setCheckIconDrawable(Drawable checkIconDrawable) {
            this.checkIconDrawable = checkIconDrawable;
            return this;
        }

        public Builder setCheckIconTint(ColorStateList checkIconTint) {
            this.checkIconTint = checkIconTint;
            return this;
        }

        public Builder setCheckIconSizePx(int checkIconSizePx) {
            this.checkIconSizePx = checkIconSizePx;
            return this;
        }

        public Builder setXOffset(int xOffset) {
            this.xOffset = xOffset;
            return this;
        }

        public Builder setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public Builder setWidthPx(int widthPx) {
            this.widthPx = widthPx;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call builds a new popup and view tree from the builder's current values.
         */
        public TMPopupWindow build() {
            return new TMPopupWindow(this);
        }
    }
}
