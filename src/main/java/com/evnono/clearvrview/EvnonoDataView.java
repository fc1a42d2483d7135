package com.evnono.clearvrview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.FilteredTimedMetadataEvent;
import com.evnono.clearvrplayer.FilteredTimedMetadataField;
import com.evnono.clearvrplayer.FilteredTimedMetadataFieldValue;
import com.evnono.clearvrplayer.MetadataSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * View driving a Rive data-bound file. It composes a {@link EvnonoDataRenderer} (the
 * rendering seam) and feeds it the timed metadata of the attached
 * {@link EvnonoViewInterface}, according to the given bindings.
 *
 * <p>{@link #EvnonoDataView(Context, String, List, EvnonoDataAssetResolver)} builds the
 * default Rive renderer from an app asset. {@link #EvnonoDataView(Context, EvnonoDataRenderer, List)}
 * takes a renderer directly. {@link #EvnonoDataView(Context, Uri, List)} currently throws
 * {@link UnsupportedOperationException}.
 *
 * <p>The renderer's content view is embedded as this view's child.
 */
public class EvnonoDataView extends FrameLayout implements EvnonoViewEventListener {

  /**
   * Used until setDataStaleTimeout changes it; a value of 0 or less disables the stall watchdog.
   */
  private static final long DEFAULT_DATA_STALE_TIMEOUT_MS = 3000L;

  private static final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(
      "EvnonoDataView", LogComponent.SDK);

  /** The view this view receives its metadata from. */
  private EvnonoViewInterface evnonoView;

  /**
   * Defensive copy of the caller's list, so later changes to that list do not affect the bindings.
   */
  private final List<EvnonoDataViewBinding> bindings;
  /** One merged binding per rive reference, keyed by the rive reference. */
  private final Map<String, EvnonoDataViewBinding> bindingsByReference = new LinkedHashMap<>();
  /** Resolved kind per rive reference, present only once it has resolved. */
  private final Map<String, EvnonoDataPropertyKind> resolvedKinds = new HashMap<>();
  /** Refs whose non-numeric coercion has already been warned about, to avoid per-frame log spam. */
  private final Set<String> coercionWarnedProperties = new HashSet<>();
  /** Local-API registry only; the metadata path does not use it. */
  private final Map<String, Runnable> pendingLocalWrites = new LinkedHashMap<>();
  /**
   * Set only in setupBindings and never cleared. Stream values arriving before it is set are
   * dropped, while local writes are queued.
   */
  private boolean isReady = false;
  /** Whether stream data has arrived since the last stall. */
  private boolean dataAvailable = false;
  /** Milliseconds of no incoming data before the stream is treated as stalled. */
  private long dataStaleTimeoutMs = DEFAULT_DATA_STALE_TIMEOUT_MS;
  /**
   * Bound to the main looper, so the stall watchdog always runs on the main thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Kept as a single instance so removeCallbacks can cancel exactly what postDelayed scheduled.
   */
  private final Runnable dataStaleRunnable = this::onDataStaleTimeout;
  private OnReadyListener onReadyListener;
  private OnDataAvailableListener onDataAvailableListener;
  private final EvnonoDataRenderer renderer;
  private final SmoothedNumberEngine smoothingEngine;

  /**
   * Builds the view from a packaged app asset, without an asset resolver.
   */
  public EvnonoDataView(Context context, String assetPath,
                             List<EvnonoDataViewBinding> bindings) {
    this(context, assetPath, bindings, null);
  }

  /**
   * Default entry: builds a {@link RiveDataRenderer} from a packaged app asset. The bindings are
   * set up once the renderer reports ready.
   *
   * @param assetPath path of the .riv file within the app's assets.
   * @param bindings the bindings.
   * @param resolver optional asset resolver; may be null.
   * @throws IllegalArgumentException if a property is bound to more than one source.
   */
  public EvnonoDataView(Context context, String assetPath,
                             List<EvnonoDataViewBinding> bindings,
                             EvnonoDataAssetResolver resolver) {
    this(context, new RiveDataRenderer(context, assetPath, resolver), bindings);
  }

  /**
   * Entry taking a pre-built {@link EvnonoDataRenderer}; the bindings are set up once it is
   * ready.
   *
   * @param bindings the bindings.
   * @param renderer the rendering seam this view composes.
   * @throws IllegalArgumentException if a property is bound to more than one source.
   */
  public EvnonoDataView(Context context,
                             EvnonoDataRenderer renderer,
                             List<EvnonoDataViewBinding> bindings) {
    super(context);
    this.renderer = renderer;
    this.smoothingEngine = new SmoothedNumberEngine(renderer);
    this.bindings = new ArrayList<>(bindings);
    this.init();
  }

  /**
   * <strong>Not implemented yet.</strong> Load the file from the app assets with
   * {@link #EvnonoDataView(Context, String, List)} instead.
   *
   * @throws UnsupportedOperationException always.
   */
  public EvnonoDataView(Context context,
                             Uri url,
                             List<EvnonoDataViewBinding> bindings) {
    super(context);
    throw new UnsupportedOperationException(
        "Remote .riv loading is not implemented yet; load the file from the app assets "
            + "via EvnonoDataView(Context, String, List) instead.");
  }

  /**
   * Locally mutates the target, then kicks playback; if the view is not ready yet, the write is
   * queued per reference and applied once it is.
   */
  private void applyLocal(String riveReference, Consumer<EvnonoDataTarget> mutation) {
    // The target is used only once the view is ready, so local writes never land before the
    // bindings are resolved.
    EvnonoDataTarget target = isReady ? renderer.getRootTarget() : null;
    if (target != null) {
      mutation.accept(target);
      renderer.ensurePlaying();
    } else {
      // Keyed by reference, so a later write to the same reference before readiness replaces the
      // earlier one. Only the last value per reference is applied, in first-registration order.
      pendingLocalWrites.put(
          riveReference, () -> {
            // The target is looked up again when the write runs, because it may differ from the
            // one that was unavailable at queue time.
            EvnonoDataTarget pendingTarget = renderer.getRootTarget();
            if (pendingTarget != null) {
              mutation.accept(pendingTarget);
            }
          });
    }
  }

  /**
   * Applies a stream value to its bound property. A NUMBER property gets the scaled numeric value,
   * smoothed when configured; any other kind gets the value as is. Values for unresolved
   * properties, and values arriving before the view is ready, are dropped.
   */
  private void applyValue(FilteredTimedMetadataFieldValue value, EvnonoDataViewBinding.Stream stream) {
    if (!this.isReady) {
      return;
    }
    EvnonoDataTarget rootTarget = this.renderer.getRootTarget();
    if (rootTarget == null) {
      return;
    }
    String reference = stream.getRiveProperty();
    EvnonoDataPropertyKind kind = this.resolvedKinds.get(reference);
    if (kind == null) {
      return;
    }
    // Non-number kinds are written as-is; any conversion happens in the target's apply.
    if (kind != EvnonoDataPropertyKind.NUMBER) {
      rootTarget.apply(value, reference);
      this.renderer.ensurePlaying();
      return;
    }
    Float number = MetadataValueCoercion.floatValue(value);
    if (number == null) {
      // Warn only once per property.
      if (this.coercionWarnedProperties.add(reference)) {
        TMLogger.warning(LOG_SUBCOMPONENT,
            "Stream value for number property '%s' has no numeric reading (wire type %s); dropped.",
            reference, value.getType());
      }
      return;
    }
    // scale is applied before smoothing, so the engine eases toward the scaled value.
    float scaled = stream.getScale() * number;
    // A smoothed property is eased by the smoothing engine; otherwise write the value directly.
    if (!this.smoothingEngine.offer(reference, scaled)) {
      rootTarget.setNumber(scaled, reference);
      this.renderer.ensurePlaying();
    }
  }

  /**
   * Adds the renderer's content view, if any, as this view's child, filling it.
   */
  private void attachContentView() {
    View contentView = renderer.getContentView();
    if (contentView != null) {
      addView(contentView, new FrameLayout.LayoutParams(
          LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
  }

  /**
   * Applies every queued local write to the now-ready renderer, then clears the queue and kicks
   * playback. Called once the renderer readies; subsequent local writes apply immediately.
   */
  private void flushPendingLocalWrites() {
    if (pendingLocalWrites.isEmpty()) {
      return;
    }
    for (Runnable pendingWrite : pendingLocalWrites.values()) {
      pendingWrite.run();
    }
    // Cleared only after every write has run. From here on isReady is true, so new local writes
    // bypass the queue.
    pendingLocalWrites.clear();
    renderer.ensurePlaying();
  }

  private void init() {
    for (EvnonoDataViewBinding binding : this.bindings) {
      String reference = binding.getRiveProperty();
      // Bindings are merged per reference so each Rive property has exactly one binding and one
      // source.
      EvnonoDataViewBinding existing = this.bindingsByReference.get(reference);
      if (existing == null) {
        this.bindingsByReference.put(reference, binding);
      } else if (existing.getSource() != binding.getSource()) {
        throw new IllegalArgumentException("Rive property '"
            + reference
            + "' is declared as both "
            + existing.getSource()
            + " and "
            + binding.getSource()
            + "; a property may have only one source.");
      } else if (binding instanceof EvnonoDataViewBinding.Stream) {
        // Merge stream bindings for the same property into a single binding.
        this.bindingsByReference.put(
            reference,
            ((EvnonoDataViewBinding.Stream) existing).mergedWith((EvnonoDataViewBinding.Stream) binding));
      }
    }
    // Set up the bindings once the renderer is ready, or right away if it already is.
    this.renderer.setOnReadyListener(this::setupBindings);
    // The content view is added after the ready listener is registered but before the ready check.
    attachContentView();
    // Covers a renderer that was ready before the listener was set. setupBindings returns early
    // when already ready, so a second call from the listener does nothing.
    if (this.renderer.isReady()) {
      setupBindings();
    }
  }

  /** Marks the data as unavailable when the stall watchdog fires, and notifies the listener. */
  private void onDataStaleTimeout() {
    // The listener and the trigger reset fire once per stall; later timeouts without new data do
    // nothing.
    if (this.dataAvailable) {
      this.dataAvailable = false;
      EvnonoDataTarget rootTarget = this.renderer.getRootTarget();
      if (rootTarget != null) {
        // Trigger-edge memory is reset so that a trigger value resent after the stall can fire
        // again.
        rootTarget.resetTriggerEdges();
      }
      if (this.onDataAvailableListener != null) {
        this.onDataAvailableListener.onDataStale();
      }
    }
  }

  /** The root target, but only once the view is ready. */
  private EvnonoDataTarget readableRoot() {
    return this.isReady ? this.renderer.getRootTarget() : null;
  }

  /** (Re)starts the stall watchdog, unless it is disabled. */
  private void restartDataStaleTimer() {
    // When disabled, no watchdog is scheduled, so onDataStale never fires.
    if (this.dataStaleTimeoutMs <= 0) {
      return;
    }
    // Removing the pending callback first means only one watchdog is ever queued, and its deadline
    // moves forward with each event.
    this.mainHandler.removeCallbacks(this.dataStaleRunnable);
    this.mainHandler.postDelayed(this.dataStaleRunnable, this.dataStaleTimeoutMs);
  }

  /**
   * Resolves property kinds against the renderer's target, caches them, and marks the view ready.
   * Does nothing while the target is unavailable or once the view is ready.
   */
  private void setupBindings() {
    EvnonoDataTarget rootTarget = this.renderer.getRootTarget();
    // Makes setup run at most once: later ready notifications after success change nothing. If the
    // target is still missing, setup waits for another call.
    if (rootTarget == null || this.isReady) {
      return;
    }
    for (EvnonoDataViewBinding binding : this.bindingsByReference.values()) {
      String reference = binding.getRiveProperty();
      EvnonoDataPropertyKind kind = rootTarget.propertyKind(reference);
      if (kind == null) {
        TMLogger.warning(LOG_SUBCOMPONENT,
            "Failed to resolve Rive property '%s' (%s); it will not receive values. Check the "
                + "property name against the Rive data-binding definition.",
            reference, binding.getSource());
        // No cached kind, so values for this property are dropped.
        continue;
      }
      // Only resolved references get a kind; applyValue drops values for any reference without
      // one.
      this.resolvedKinds.put(reference, kind);
      // Smooth only resolved NUMBER bindings.
      if (kind == EvnonoDataPropertyKind.NUMBER
          && binding instanceof EvnonoDataViewBinding.Stream) {
        float smoothingSeconds = ((EvnonoDataViewBinding.Stream) binding).getSmoothing();
        // A smoothing of 0 or less leaves the property written directly.
        if (smoothingSeconds > 0f) {
          this.smoothingEngine.track(reference, smoothingSeconds);
        }
      }
    }
    // Set before the pending writes are flushed, so writes made from within them or from onReady
    // apply immediately instead of being queued again.
    this.isReady = true;
    // Apply any local writes queued before the renderer became ready, in registration order.
    flushPendingLocalWrites();
    if (this.onReadyListener != null) {
      this.onReadyListener.onReady();
    }
  }

  @Override
  public List<MetadataSubscription> filteredTimedMetadataSubscriptions() {
    // Only stream bindings subscribe; local-only bindings receive nothing from metadata.
    List<MetadataSubscription> subs = new ArrayList<>(this.bindingsByReference.size());
    for (EvnonoDataViewBinding binding : this.bindingsByReference.values()) {
      if (binding instanceof EvnonoDataViewBinding.Stream) {
        subs.add(((EvnonoDataViewBinding.Stream) binding).asMetadataSubscription());
      }
    }
    return subs;
  }

  /** Fires the trigger bound at {@code riveReference}. */
  public void fireTrigger(String riveReference) {
    applyLocal(riveReference, target -> target.fireTrigger(riveReference));
  }

  /**
   * The boolean value at {@code riveReference}, or {@code null} if the view is not ready or the
   * value is unavailable.
   */
  public Boolean getBool(String riveReference) {
    EvnonoDataTarget target = readableRoot();
    return target != null ? target.getBool(riveReference) : null;
  }

  /**
   * The color at {@code riveReference} as an ARGB {@code int}, or {@code null} if the view is not
   * ready or the value is unavailable.
   */
  public Integer getColor(String riveReference) {
    EvnonoDataTarget target = readableRoot();
    return target != null ? target.getColor(riveReference) : null;
  }

  /**
   * The selected enumeration value name at {@code riveReference}, or {@code null} if the view is
   * not ready or the value is unavailable.
   */
  public String getEnum(String riveReference) {
    EvnonoDataTarget target = readableRoot();
    return target != null ? target.getEnum(riveReference) : null;
  }

  /**
   * The number at {@code riveReference}, or {@code null} if the view is not ready or the value is
   * unavailable.
   */
  public Float getNumber(String riveReference) {
    EvnonoDataTarget target = readableRoot();
    return target != null ? target.getNumber(riveReference) : null;
  }

  /**
   * The string at {@code riveReference}, or {@code null} if the view is not ready or the value is
   * unavailable.
   */
  public String getString(String riveReference) {
    EvnonoDataTarget target = readableRoot();
    return target != null ? target.getString(riveReference) : null;
  }

  /**
   * The {@link EvnonoView} paired with this view, or {@code null} if none is set or the paired
   * view is not a {@link EvnonoView}.
   */
  public EvnonoView getEvnonoView() {
    // Null also when the paired view only implements the interface.
    return this.evnonoView instanceof EvnonoView ? (EvnonoView) this.evnonoView : null;
  }

  /** The paired view, or {@code null}. */
  public EvnonoViewInterface getEvnonoViewInterface() {
    return this.evnonoView;
  }

  /**
   * Whether {@code riveReference} resolved to a property of the Rive file. Only populated once the
   * bindings have been set up.
   */
  public boolean hasResolvedProperty(String riveReference) {
    // Always false before setup, and false afterwards for references that failed to resolve.
    return this.resolvedKinds.containsKey(riveReference);
  }

  /**
   * Whether the bindings have been set up against the renderer.
   */
  public boolean isReady() {
    return this.isReady;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (this.evnonoView != null) {
      this.evnonoView.addEventListener(this);
      // Restarts the watchdog that detaching cancelled, but only if data was flowing; otherwise
      // the first event starts it.
      if (this.dataAvailable) {
        restartDataStaleTimer();
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (this.evnonoView != null) {
      this.evnonoView.removeEventListener(this);
    }
    // Drop any in-flight smoothing and cancel the stall watchdog.
    this.smoothingEngine.stop();
    this.mainHandler.removeCallbacks(this.dataStaleRunnable);
  }

  @Override
  public void onFilteredTimedMetadata(FilteredTimedMetadataEvent event, EvnonoViewInterface evnonoView) {
    // Events are ignored without a paired view, without a content view, or while the view is
    // detached.
    if (this.evnonoView == null || this.renderer.getContentView() == null || !this.isAttachedToWindow()) {
      return;
    }
    // Availability is tracked only after readiness, so onDataAvailable never fires before values
    // can actually be applied.
    if (this.isReady) {
      if (!this.dataAvailable) {
        this.dataAvailable = true;
        if (this.onDataAvailableListener != null) {
          this.onDataAvailableListener.onDataAvailable();
        }
      }
      restartDataStaleTimer();
    }
    for (FilteredTimedMetadataField field : event.getFields()) {
      // Fields are matched by their reference against the binding keys; fields without a matching
      // stream binding or without a value are skipped.
      EvnonoDataViewBinding binding = this.bindingsByReference.get(field.getReference());
      FilteredTimedMetadataFieldValue value = field.getValue();
      if (binding instanceof EvnonoDataViewBinding.Stream && value != null) {
        applyValue(value, (EvnonoDataViewBinding.Stream) binding);
      }
    }
  }

  @Override
  public void onFilteredTimedMetadataSubscriptionsRejected(EvnonoViewInterface evnonoView) {
    // Collects every stream path so the warning lists everything that will receive no values.
    List<String> paths = new ArrayList<>();
    for (EvnonoDataViewBinding binding : this.bindingsByReference.values()) {
      if (binding instanceof EvnonoDataViewBinding.Stream) {
        paths.addAll(((EvnonoDataViewBinding.Stream) binding).getPaths());
      }
    }
    TMLogger.warning(LOG_SUBCOMPONENT,
        "The stream subscriptions were refused; no STREAM binding will receive values. "
            + "Check the paths against the KLV definition: %s",
        paths);
  }

  /**
   * Sets a boolean property by Rive reference. Local-only; queued until the view is ready.
   */
  public void setBool(boolean value, String riveReference) {
    applyLocal(riveReference, target -> target.setBool(value, riveReference));
  }

  /**
   * Sets a color property by Rive reference, taking an ARGB {@code int} color. Local-only; queued
   * until the view is ready.
   */
  public void setColor(int argb, String riveReference) {
    applyLocal(riveReference, target -> target.setColor(argb, riveReference));
  }

  /**
   * Sets a color property from a hex-color string (see {@link MetadataValueCoercion#parseHexColor})
   * by Rive reference. Dropped if {@code hex} does not parse as a color.
   */
  public void setColorHex(String hex, String riveReference) {
    // A hex string that does not parse is dropped silently; nothing is written or queued.
    Integer argb = MetadataValueCoercion.parseHexColor(hex);
    if (argb == null) {
      return;
    }
    setColor(argb, riveReference);
  }

  /**
   * Sets how long incoming metadata must be absent before the stream is treated as stalled.
   * Defaults to {@code 3000}; set {@code <= 0} to disable the check entirely. Changing it to a
   * non-positive value cancels any pending stall notification; otherwise it takes effect from
   * the next received value.
   */
  public void setDataStaleTimeout(long milliseconds) {
    this.dataStaleTimeoutMs = milliseconds;
    // Only a disable cancels the pending watchdog; a new positive timeout does not reschedule it
    // and takes effect on the next restart.
    if (milliseconds <= 0) {
      this.mainHandler.removeCallbacks(this.dataStaleRunnable);
    }
  }

  /**
   * Selects an enum value by name on the enumeration property bound at {@code riveReference}.
   * Local-only; queued until the view is ready.
   */
  public void setEnum(String name, String riveReference) {
    applyLocal(riveReference, target -> target.setEnum(name, riveReference));
  }

  /**
   * Assigns the encoded image {@code bytes} to the image property bound at {@code riveReference}.
   * Local-only; queued until the view is ready.
   */
  public void setImage(byte[] bytes, String riveReference) {
    applyLocal(riveReference, target -> target.setImage(bytes, riveReference));
  }

  /**
   * Sets a number property by Rive reference. Local-only; queued until the view is ready.
   */
  public void setNumber(float value, String riveReference) {
    applyLocal(riveReference, target -> target.setNumber(value, riveReference));
  }

  /**
   * Registers a listener notified when metadata becomes available and again if it then stalls
   * for the configured stale timeout (see {@link #setDataStaleTimeout}).
   */
  public void setOnDataAvailableListener(OnDataAvailableListener listener) {
    this.onDataAvailableListener = listener;
  }

  /** Registers (or clears) the readiness listener, firing it immediately if already ready. */
  public void setOnReadyListener(OnReadyListener listener) {
    this.onReadyListener = listener;
    // Calls the listener right away if already ready, so a listener registered late still sees
    // readiness exactly once through this call.
    if (this.isReady && listener != null) {
      listener.onReady();
    }
  }

  /**
   * Pauses or resumes the renderer's playback.
   */
  public void setPlaybackPaused(boolean isPaused) {
    this.renderer.setPlaybackPaused(isPaused);
  }

  /**
   * Sets a string property by Rive reference. Local-only; queued until the view is ready.
   */
  public void setString(String value, String riveReference) {
    applyLocal(riveReference, target -> target.setString(value, riveReference));
  }

  /**
   * Sets the {@link EvnonoView} that this {@link EvnonoDataView} will receive its metadata from.
   */
  public void setEvnonoView(EvnonoView evnonoView) {
    setEvnonoView((EvnonoViewInterface) evnonoView);
  }

  public void setEvnonoView(EvnonoViewInterface evnonoView) {
    // Setting the same view again is a no-op, so the listener is not registered twice.
    if (this.evnonoView != evnonoView) {
      if (this.evnonoView != null) {
        // Unregisters from the previous view first so events from it stop arriving.
        this.evnonoView.removeEventListener(this);
      }
      this.evnonoView = evnonoView;
      if (this.evnonoView != null) {
        // Registers even while detached; onFilteredTimedMetadata ignores events until the view is
        // attached.
        this.evnonoView.addEventListener(this);
      }
    }
  }

  public interface OnDataAvailableListener {
    /**
     * Called when metadata starts arriving, and again when it resumes after a stall.
     */
    void onDataAvailable();

    /**
     * Called if no data has arrived for the configured stale timeout period.
     * Not called if no data has arrived yet.
     */
    default void onDataStale() {}
  }

  /** Notified once the bindings have been set up against the renderer. */
  public interface OnReadyListener {
    void onReady();
  }
}
