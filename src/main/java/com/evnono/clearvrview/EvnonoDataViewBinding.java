package com.evnono.clearvrview;

import androidx.annotation.NonNull;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.MetadataSubscription;
import com.evnono.clearvrplayer.MetadataSubscriptionValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One binding of a Rive property on a {@link EvnonoDataView} to a data source.
 *
 * <p>There are two mutually exclusive kinds:
 * <ul>
 *   <li>{@link #local(String)} -- a property your app pushes itself.</li>
 *   <li>{@link #stream(String)} -- a Evnono metadata stream, built via a {@link Stream.Builder}.</li>
 * </ul>
 *
 * <p>The class itself is not constructible from outside this file (the constructor is
 * private); bindings can only be obtained through the two factories above and the
 * extending classes {@link Local} and {@link Stream}.
 */
@SuppressWarnings({"SameParameterValue", "SpellCheckingInspection", "WeakerAccess"})
public abstract class EvnonoDataViewBinding {
    /**
     * Private constructor to make any extending class private to this class. This way,
     * the list of 'bindings' can not be extended outside this class' scope.
     */
    private EvnonoDataViewBinding(@NonNull final String riveProperty) {
        // Shared by both Local and Stream; set once here and never changed, since the field is
        // final.
        this.riveProperty = riveProperty;
    }


    /**
     * Log subcomponent reference.
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoDataViewBinding", LogComponent.SDK);

    /**
     * Where a binding's values come from.
     */
    public enum Source {
        /** Values sourced from a metadata stream subscription. */
        STREAM,
        /** Values pushed by the app itself. */
        LOCAL
    }


    /**
     * Create a binding for a Rive property that the app pushes itself.
     *
     * @param riveProperty name of the Rive property to bind to (see {@link #getRiveProperty()}).
     * @return a new {@link Local} binding.
     */
    @NonNull
    public static Local local(@NonNull final String riveProperty) {
        return new Local(riveProperty);
    }

    /**
     * Builder entry point for a binding fed by a Evnono metadata stream.
     *
     * @param riveProperty name of the Rive property to bind to (see {@link #getRiveProperty()}).
     * @return a {@link Stream.Builder} for the binding.
     */
    @NonNull
    public static Stream.Builder stream(@NonNull final String riveProperty) {
        return new Stream.Builder(riveProperty);
    }


    // Local returns LOCAL and Stream returns STREAM; callers can switch on this instead of using
    // instanceof.
    public abstract Source getSource();

    /**
     * Name of the Rive property that this binding writes into.
     * Both the local and the stream form use it.
     */
    @NonNull
    private final String riveProperty;
    @NonNull
    public String getRiveProperty() {
        return riveProperty;
    }

    /* -------------------------------------------------------------------------
     * Local -- the app pushes values itself.
     * ----------------------------------------------------------------------- */

    public static final class Local extends EvnonoDataViewBinding {
        /***
         * Constructor for a LOCAL binding. It is private to make the central
         * {@link EvnonoDataViewBinding} constructor for any class extending the
         * binding class scope private as well (so extending can only happen within
         * this file only)
         */
        private Local(@NonNull final String riveProperty) {
            super(riveProperty);
        }

        @Override
        public Source getSource() {
            return Source.LOCAL;
        }
    }


    /* -------------------------------------------------------------------------
     * Stream -- a Evnono metadata stream.
     * ----------------------------------------------------------------------- */

    public static final class Stream extends EvnonoDataViewBinding {

        public static final class Builder {
            @NonNull
            private final String riveProperty;
            @NonNull
            private List<String> paths = Collections.emptyList();
            @NonNull
            private MetadataSubscriptionValueType type = MetadataSubscriptionValueType.FLOAT;
            @NonNull
            private String format = "";
            /**
             * Defaults: smoothing 0 and scale 1, so a build that only sets paths leaves the values
             * unscaled.
             */
            private float smoothing = 0f;
            private float scale = 1f;

            /**
             * Only returns a valid EvnonoDataViewBinding instance if paths is not
             * empty (i.e. set at least once). If it is empty, an exception will be
             * thrown.
             */
            @NonNull
            public Stream build() {
                // An empty paths list, which is the default when paths() is never called, is
                // rejected, because a stream binding without paths has no source; app-pushed
                // properties use local() instead.
                if (paths.isEmpty()) {
                    throw new IllegalArgumentException(
                        "STREAM binding for Rive property '" + riveProperty + "' declares no paths; use EvnonoDataViewBinding.local(...) for app-pushed properties."
                    );
                }
                // This is only a warning, not a rejection: a scale other than 1 together with a
                // non-empty format still builds a valid binding.
                if (scale != 1f && !format.isEmpty()) {
                    TMLogger.warning(
                        LOG_SUBCOMPONENT,
                        (
                            "STREAM binding for Rive property '%s' combines scale=%s with format='%s'. " +
                            "Scaling applies after formatting (the formatted string is parsed back to a number, then multiplied), which is rarely intended."
                        ),
                        riveProperty,
                        scale,
                        format
                    );
                }
                // The builder's paths list is copied into an unmodifiable list by the Stream
                // constructor, so changing the caller's list after build() does not affect the
                // binding.
                return new Stream(riveProperty, paths, type, format, smoothing, scale);
            }

            @NonNull
            public Builder format(@NonNull final String format) {
                this.format = format;
                return this;
            }

            @NonNull
            public Builder paths(@NonNull final List<String> paths) {
                // The list is stored as given, not copied; it is copied only when build() creates
                // the Stream.
                this.paths = paths;
                return this;
            }

            @NonNull
            public Builder scale(float scale) {
                this.scale = scale;
                return this;
            }

            @NonNull
            public Builder smoothing(float smoothing) {
                this.smoothing = smoothing;
                return this;
            }

            @NonNull
            public Builder type(@NonNull final MetadataSubscriptionValueType type) {
                this.type = type;
                return this;
            }

            /**
             * Private; a builder is obtained through
             * {@link EvnonoDataViewBinding#stream(String)}.
             */
            private Builder(@NonNull final String riveProperty) {
                this.riveProperty = riveProperty;
            }
        }
        /**
         * Metadata paths feeding this binding.
         */
        @NonNull
        private final List<String> paths;
        /**
         * Declared data type of the feeding values.
         */
        @NonNull
        private final MetadataSubscriptionValueType type;
        /**
         * Optional format pattern for the incoming value. Empty string means "use the value as is".
         */
        @NonNull
        private final String format;
        /**
         * Smoothing factor of the incoming stream.
         */
        private final float smoothing;
        /**
         * Value scaling factor.
         */
        private final float scale;

        /**
         * Smoothing and scale are not carried into the subscription; only the property name,
         * paths, type and format are passed on.
         */
        public MetadataSubscription asMetadataSubscription() {
            return new MetadataSubscription(getRiveProperty(), paths, type, format);
        }

        @Override
        public Source getSource() {
            return Source.STREAM;
        }
        @NonNull
        public String getFormat() {
            return format;
        }
        @NonNull
        public List<String> getPaths() {
            return paths;
        }
        public float getScale() {
            return scale;
        }
        public float getSmoothing() {
            return smoothing;
        }
        @NonNull
        public MetadataSubscriptionValueType getType() {
            return type;
        }

        /**
         * Combines another Stream (with the same riveProperty) into this one.
         * Deduplicates paths, and uses the first binding's attributes if they
         * differ.
         */
        @NonNull
        public Stream mergedWith(@NonNull final Stream other) {
            // Floats are compared with !=, so two NaN smoothing or scale values count as different
            // and trigger the warning even though both are NaN.
            if ((this.type != other.type) || (!this.format.equals(other.format))
                    || (this.smoothing != other.smoothing) || (this.scale != other.scale)) {
                TMLogger.warning(LOG_SUBCOMPONENT, (
                    "Merging duplicate STREAM bindings for Rive property '%s': keeping " +
                    "type=%s format='%s' smoothing=%s scale=%s from the first declaration; the other declaration's attributes are dropped."
                ), this.getRiveProperty(), this.type, this.format, this.smoothing, this.scale);
            }

            // The merged list starts with this binding's paths in their order, then appends only
            // those paths of the other binding not already present. For example, [a, b] merged
            // with [b, c] gives [a, b, c].
            List<String> mergedPaths = new ArrayList<>(this.paths);
            for (String p : other.paths) {
                if (!mergedPaths.contains(p)) {
                    mergedPaths.add(p);
                }
            }

            // The result is a new Stream; neither this binding nor the other one is modified, and
            // the other binding's type, format, smoothing and scale are always discarded.
            return new Stream(this.getRiveProperty(), mergedPaths, this.type, this.format, this.smoothing, this.scale);
        }

        /**
         * Constructor for a STREAM binding. It is private to make the central
         * {@link EvnonoDataViewBinding} constructor for any class extending the
         * binding class scope private as well (so extending can only happen within
         * this file only)
         */
        private Stream(@NonNull final String riveProperty, @NonNull final List<String> paths, @NonNull final MetadataSubscriptionValueType type, @NonNull final String format, final float smoothing, final float scale) {
            super(riveProperty);
            // Defensive copy wrapped as unmodifiable, so getPaths() callers cannot alter the
            // binding and later changes to the source list are not seen.
            this.paths = Collections.unmodifiableList(new ArrayList<>(paths));
            this.type = type;
            this.format = format;
            this.smoothing = smoothing;
            this.scale = scale;
        }
    }
}
