package com.evnono.clearvrview;

import app.rive.runtime.kotlin.core.RendererType;
import app.rive.runtime.kotlin.core.RiveRenderImage;
import app.rive.runtime.kotlin.core.ViewModelBooleanProperty;
import app.rive.runtime.kotlin.core.ViewModelColorProperty;
import app.rive.runtime.kotlin.core.ViewModelEnumProperty;
import app.rive.runtime.kotlin.core.ViewModelImageProperty;
import app.rive.runtime.kotlin.core.ViewModelInstance;
import app.rive.runtime.kotlin.core.ViewModelListProperty;
import app.rive.runtime.kotlin.core.ViewModelNumberProperty;
import app.rive.runtime.kotlin.core.ViewModelStringProperty;
import app.rive.runtime.kotlin.core.ViewModelTriggerProperty;
import app.rive.runtime.kotlin.core.errors.ViewModelException;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.FilteredTimedMetadataFieldValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Applies stream metadata and direct typed writes onto the properties of a root Rive
 * view-model instance.
 *
 * <p>Property paths are dot-separated. Every segment before the last names either a
 * nested instance property or a list accessor ({@code list[name]} / {@code list[0]});
 * the last segment names the leaf property on the resolved owner. Resolved
 * properties are cached per path together with their kind.
 *
 * <p>{@link EvnonoDataTarget#apply} performs the type-aware apply (string,
 * boolean, color, enumeration, rising-edge trigger) and returns {@code false} for
 * paths it cannot apply. Numbers are not written through {@code apply}; they are
 * written through {@link #setNumber}.
 */
final class RiveDataTarget implements EvnonoDataTarget {

    /**
     * The greedy first group takes everything up to the last bracket pair, so "rows[a[b]]" splits
     * into list "rows[a" and key "b]"; both groups must be non-empty.
     */
    private static final Pattern LIST_SEGMENT = Pattern.compile("^(.+)\\[(.+)]$");
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT =
            new TMLoggerSubcomponent("RiveDataTarget", LogComponent.SDK);

    private final ViewModelInstance root;
    /**
     * Holds only successful resolutions; a miss is not cached, so a failing path is resolved again
     * on every call.
     */
    private final Map<String, ResolvedProperty> resolvedByPath = new HashMap<>();
    /**
     * Each path warns at most once for the lifetime of this target, even if the cause changes.
     */
    private final Set<String> warnedPaths = new HashSet<>();
    // Last seen input level per trigger path, used for rising-edge detection.
    private final Map<String, Boolean> lastTriggerInputByPath = new HashMap<>();

    /**
     * The handle's concrete class always matches kind, which is how probe builds it, so the casts
     * in apply and handle cannot fail.
     */
    public static final class ResolvedProperty {
        final EvnonoDataPropertyKind kind;
        final Object handle;

        public ResolvedProperty(final EvnonoDataPropertyKind kind, final Object handle) {
            this.kind = kind;
            this.handle = handle;
        }
    }

    public RiveDataTarget(final ViewModelInstance root) {
        this.root = root;
    }

    // ---------- apply ----------

    @Override
    public boolean apply(
            final FilteredTimedMetadataFieldValue value,
            final String propertyPath) {
        // Resolves and caches on first use, so the cache lookup below only misses if resolution
        // failed.
        final EvnonoDataPropertyKind kind = this.propertyKind(propertyPath);
        if (kind == null) {
            // Nonexistent or type-unsupported path.
            return false;
        }
        final ResolvedProperty resolved = this.resolvedByPath.get(propertyPath);
        if (resolved == null) {
            return false;
        }

        switch (resolved.kind) {
            case STRING:
                ((ViewModelStringProperty) resolved.handle).setValue(MetadataValueCoercion.stringValue(value));
                return true;

            case BOOLEAN:
                ((ViewModelBooleanProperty) resolved.handle).setValue(MetadataValueCoercion.boolValue(value));
                return true;

            case COLOR: {
                // A null result means the value has no color form; other kinds always coerce.
                final Integer abgr = MetadataValueCoercion.colorValue(value);
                if (abgr == null) {
                    return this.warnOnce(
                            propertyPath,
                            "a " + value.getType() + " value cannot be coerced to a color");
                }
                ((ViewModelColorProperty) resolved.handle).setValue(abgr);
                return true;
            }

            case ENUMERATION:
                ((ViewModelEnumProperty) resolved.handle).setValue(MetadataValueCoercion.stringValue(value));
                return true;

            case TRIGGER: {
                // The trigger fires only on a low to high change: a stream holding true for many
                // samples fires once, and false then true fires again.
                final boolean level = MetadataValueCoercion.boolValue(value);
                if (this.isRisingEdge(propertyPath, level)) {
                    ((ViewModelTriggerProperty) resolved.handle).trigger();
                }
                return true;
            }

            // Returning false here keeps the caller from counting the write as applied while the
            // container feeds numbers on its own path.
            case NUMBER:
                // Numbers are written through setNumber.
                return this.warnOnce(
                        propertyPath,
                        "numbers are written via setNumber by the container, never through apply()");

            case IMAGE:
                // Images are written through setImage.
                return this.warnOnce(
                        propertyPath,
                        "image properties cannot be fed from stream metadata; use setImage()");
        }
        // Reached only if a new kind is added without a case above.
        return false;
    }

    // ---------- Typed reads ----------

    // The get* reads return null when the path does not resolve to the requested kind.

    @Override
    public Boolean getBool(final String propertyPath) {
        final ViewModelBooleanProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.BOOLEAN, ViewModelBooleanProperty.class);
        return handle != null ? handle.getValue() : null;
    }

    @Override
    public Integer getColor(final String propertyPath) {
        final ViewModelColorProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.COLOR, ViewModelColorProperty.class);
        return handle != null ? handle.getValue() : null;
    }

    @Override
    public String getEnum(final String propertyPath) {
        final ViewModelEnumProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.ENUMERATION, ViewModelEnumProperty.class);
        return handle != null ? handle.getValue() : null;
    }

    @Override
    public Float getNumber(final String propertyPath) {
        final ViewModelNumberProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.NUMBER, ViewModelNumberProperty.class);
        return handle != null ? handle.getValue() : null;
    }

    @Override
    public String getString(final String propertyPath) {
        final ViewModelStringProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.STRING, ViewModelStringProperty.class);
        return handle != null ? handle.getValue() : null;
    }

    @Override
    public void fireTrigger(final String propertyPath) {
        final ViewModelTriggerProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.TRIGGER, ViewModelTriggerProperty.class);
        if (handle != null) {
            handle.trigger();
        }
    }

    /**
     * Returns the handle recorded for {@code propertyPath} when its classified kind is
     * {@code expected}, cast to the concrete handle type; null when the path is not
     * of that kind or the handle is missing.
     *
     * @param propertyPath the dot-separated property path
     * @param expected     the kind the caller expects
     * @param type         the concrete handle class (the matching {@code ViewModel*Property})
     * @param <T>          the handle type
     * @return the handle, or null when absent or of another kind
     */
    private <T> T handle(
            final String propertyPath,
            final EvnonoDataPropertyKind expected,
            final Class<T> type) {
        // A path of another kind yields null rather than a cast failure, so a typed read of a
        // string path just returns null.
        if (this.propertyKind(propertyPath) != expected) {
            return null;
        }
        final ResolvedProperty resolved = this.resolvedByPath.get(propertyPath);
        return resolved != null ? type.cast(resolved.handle) : null;
    }

    // ---------- Introspection ----------

    @Override
    public EvnonoDataPropertyKind propertyKind(final String propertyPath) {
        final ResolvedProperty resolved = this.resolvedByPath.get(propertyPath);
        return resolved != null ? resolved.kind : this.resolve(propertyPath);
    }

    @Override
    public void resetTriggerEdges() {
        // After clearing, the next high input on every trigger path counts as a rising edge and
        // fires.
        this.lastTriggerInputByPath.clear();
    }

    // ---------- Typed writes ----------

    @Override
    public void setBool(boolean value, String propertyPath) {
        final ViewModelBooleanProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.BOOLEAN, ViewModelBooleanProperty.class);
        if (handle != null) {
            handle.setValue(value);
        }
    }

    @Override
    public void setColor(int value, String propertyPath) {
        final ViewModelColorProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.COLOR, ViewModelColorProperty.class);
        if (handle != null) {
            handle.setValue(value);
        }
    }

    @Override
    public void setEnum(String value, String propertyPath) {
        final ViewModelEnumProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.ENUMERATION, ViewModelEnumProperty.class);
        if (handle != null) {
            handle.setValue(value);
        }
    }

    @Override
    public void setImage(byte[] encoded, String propertyPath) {
        final ViewModelImageProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.IMAGE, ViewModelImageProperty.class);
        if (handle == null) {
            return;
        }
        // Checked before decoding, so null clears the image instead of being passed to the
        // decoder.
        if (encoded == null) {
            // A null image clears the property.
            handle.set(null);
            return;
        }
        try {
            // Images are decoded for the Canvas renderer; the exception is caught broadly so that
            // malformed bytes only log a warning.
            final RiveRenderImage image = RiveRenderImage.Companion.fromEncoded(encoded, RendererType.Canvas);
            handle.set(image);
        } catch (final Exception failure) {
            // Decoding failures are logged and otherwise ignored.
            TMLogger.warning(
                    RiveDataTarget.LOG_SUBCOMPONENT,
                    "Failed to decode image for Rive property '%s' (%d bytes): %s",
                    propertyPath,
                    encoded.length,
                    failure);
        }
    }

    @Override
    public void setNumber(float value, String propertyPath) {
        // SmoothedNumberEngine eases numbers through this same method.
        final ViewModelNumberProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.NUMBER, ViewModelNumberProperty.class);
        if (handle != null) {
            handle.setValue(value);
        }
    }

    @Override
    public void setString(String value, String propertyPath) {
        final ViewModelStringProperty handle =
                this.handle(propertyPath, EvnonoDataPropertyKind.STRING, ViewModelStringProperty.class);
        if (handle != null) {
            handle.setValue(value);
        }
    }

    // ---------- Private helpers ----------

    /**
     * Returns the last dot-separated segment of the path, or the whole path when it has
     * no dot or ends with one.
     *
     * @param propertyPath the full dot-separated path
     * @return the leaf property name
     */
    private String getLeafPropertyName(final String propertyPath) {
        final int leaf = propertyPath.lastIndexOf('.');
        // A trailing dot keeps the whole path as the name, for example "a.b." probes "a.b." and so
        // misses. "a.b" gives "b".
        return leaf < 0 || leaf == propertyPath.length() - 1 ? propertyPath : propertyPath.substring(leaf + 1);
    }

    /**
     * Rising-edge detection for trigger inputs. Records the level for the path and
     * reports true when the level is high and the previous level was low or not yet
     * seen.
     *
     * @param propertyPath the trigger property path
     * @param level        the decoded level
     * @return true on a low->high transition or a first high observation
     */
    private boolean isRisingEdge(final String propertyPath, final boolean level) {
        // put returns the previous level, so the record and the check happen in one lookup; null
        // means never seen.
        final Boolean previous = this.lastTriggerInputByPath.put(propertyPath, level);
        return level && !Boolean.TRUE.equals(previous);
    }

    /**
     * Resolves {@code segment} against {@code instance}, or null when no property of a
     * supported kind has that name.
     *
     * Candidates are probed in the order number, string, boolean, color, enumeration,
     * trigger, image; a miss is null.
     *
     * @param instance the instance declaring the property
     * @param segment  the leaf property name to resolve
     * @return the resolved property, or null on a miss
     */
    private ResolvedProperty probe(final ViewModelInstance instance, final String segment) {
        // The first kind that resolves wins, so a name that two getters both accept is always
        // classified by the earlier one in this order.
        try {
            return new ResolvedProperty(EvnonoDataPropertyKind.NUMBER, instance.getNumberProperty(segment));
        } catch (final ViewModelException noNumber) {
            try {
                return new ResolvedProperty(EvnonoDataPropertyKind.STRING, instance.getStringProperty(segment));
            } catch (final ViewModelException noString) {
                try {
                    return new ResolvedProperty(EvnonoDataPropertyKind.BOOLEAN, instance.getBooleanProperty(segment));
                } catch (final ViewModelException noBoolean) {
                    try {
                        return new ResolvedProperty(EvnonoDataPropertyKind.COLOR, instance.getColorProperty(segment));
                    } catch (final ViewModelException noColor) {
                        try {
                            return new ResolvedProperty(EvnonoDataPropertyKind.ENUMERATION, instance.getEnumProperty(segment));
                        } catch (final ViewModelException noEnum) {
                            try {
                                return new ResolvedProperty(EvnonoDataPropertyKind.TRIGGER, instance.getTriggerProperty(segment));
                            } catch (final ViewModelException noTrigger) {
                                try {
                                    return new ResolvedProperty(EvnonoDataPropertyKind.IMAGE, instance.getImageProperty(segment));
                                } catch (final ViewModelException noImage) {
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves {@code propertyPath} and caches the handle and kind. Returns the resolved
     * kind, or null.
     */
    private EvnonoDataPropertyKind resolve(final String propertyPath) {
        final ViewModelInstance owner = this.resolvePropertyOwner(this.root, propertyPath);
        if (owner == null) {
            return null;
        }
        final ResolvedProperty resolved = this.probe(owner, this.getLeafPropertyName(propertyPath));
        if (resolved == null) {
            return null;
        }
        this.resolvedByPath.put(propertyPath, resolved);
        return resolved.kind;
    }

    /**
     * Resolves a list accessor {@code <listName>[<key>]} to its element: an all-digit
     * key indexes the list, anything else matches an element's view-model
     * {@code name}.
     *
     * @param parent   the instance declaring the list property
     * @param listName the list property name
     * @param key      the numeric index or the element's view-model name
     * @return the list element, or null on an unknown name
     */
    private ViewModelInstance resolveListRow(
            final ViewModelInstance parent,
            final String listName,
            final String key) {
        final ViewModelListProperty list = parent.getListProperty(listName);
        // An empty key cannot reach here because the pattern needs one character; "007" parses as
        // index 7.
        if (key.chars().allMatch(Character::isDigit)) {
            // An index past the end throws IndexOutOfBoundsException, which resolvePropertyOwner
            // catches and turns into null.
            return list.elementAt(Integer.parseInt(key));
        }
        for (int i = 0; i < list.getSize(); i += 1) {
            final ViewModelInstance candidate = list.elementAt(i);
            if (key.equals(candidate.getName())) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Walks every dot segment of the path up to the final property-name segment and
     * returns the instance declaring the leaf property (the root for a single-segment
     * path), or null on any non-matching accessor. A bracketed segment resolves as a
     * list accessor, a plain segment as an instance-property name.
     */
    private ViewModelInstance resolvePropertyOwner(final ViewModelInstance root, final String propertyPath) {
        ViewModelInstance owner = root;
        final int leaf = propertyPath.lastIndexOf('.');
        // No dot, or a dot at position 0, means the leaf is declared on the root; ".x" therefore
        // probes ".x" on the root.
        if (leaf <= 0) {
            return owner;
        }
        // A split of "a..b" produces an empty segment, which fails the path instead of being
        // skipped.
        for (final String segment : propertyPath.substring(0, leaf).split("\\.")) {
            if (segment.isEmpty()) {
                return null;
            }
            try {
                final Matcher list = LIST_SEGMENT.matcher(segment);
                owner = list.matches()
                        ? this.resolveListRow(owner, list.group(1), list.group(2))
                        : owner.getInstanceProperty(segment);
            } catch (final ViewModelException | IndexOutOfBoundsException notDeclared) {
                // Unknown property or out-of-range list index.
                return null;
            }
            if (owner == null) {
                return null;
            }
        }
        return owner;
    }

    /**
     * Logs a warning the first time a path cannot be applied.
     *
     * @param propertyPath the property path that cannot be applied
     * @param reason       a clause naming why the apply was rejected
     * @return always false
     */
    private boolean warnOnce(final String propertyPath, final String reason) {
        // Set.add returns false for a path already warned, which mutes repeats.
        if (this.warnedPaths.add(propertyPath)) {
            TMLogger.warning(
                    RiveDataTarget.LOG_SUBCOMPONENT,
                    "Cannot apply stream value to Rive property '%s': %s.",
                    propertyPath,
                    reason);
        }
        return false;
    }
}
