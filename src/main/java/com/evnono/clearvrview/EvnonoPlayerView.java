package com.evnono.clearvrview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * View for video content, with a {@link EvnonoUI} shown on top of it.
 */
public class EvnonoPlayerView extends EvnonoView {
    /***
     * The user interface (built in JavaScript/HTML/CSS)
     */
    private EvnonoUI userInterface;
    /***
     * Log ID for this view. Allows identifying the log message origin in case there are
     * multiple views shown at the same time.
     */
    private TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoPlayerView", this.hashCode(), LogComponent.SDK);

    /**
     * Private configuration method. Performed by the constructors.
     *
     * @param config Initial configuration of the EvnonoUI. If you don't know what to pass here, pass "new EvnonoUIConfig()" to get an instance with the default configuration.
     */
    private void configure(@NonNull EvnonoUIConfig config) {
        // The log subcomponent is recreated here so that it is tagged with this view's hashCode,
        // keeping the log lines of several views apart.
        this.LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoPlayerView", this.hashCode(), LogComponent.SDK);
        this.userInterface = new EvnonoUI(getContext());
        this.userInterface.setConfig(config);
        // The UI is given a reference back to this view before it is added to the layout, so it
        // has access to the view when it is attached.
        this.userInterface.setEvnonoView(this);
        // The UI is added to contentFrameLayout, which the superclass constructor must already
        // have set up; this is why every constructor calls configure only after super(...).
        this.contentFrameLayout.addView(this.userInterface);
    }

    /**
     * Add listener for UI events
     *
     * @param listener Event listener instance
     */
    public void addUIEventListener(@NonNull final EvnonoUIListener listener) {
        // All of these methods forward to userInterface, which every constructor sets in
        // configure, so it is non-null once construction finishes.
        this.userInterface.addEventListener(listener);
    }

    /**
     * Prevent the UI from disappearing automatically.
     */
    public void disableAutoHideUI() {
        this.userInterface.disableAutoHide();
    }

    /**
     * Resume auto disappear behaviour of the UI (if disabled it is reenabled)
     */
    public void enableAutoHideUI() {
        this.userInterface.enableAutoHide();
    }

    /**
     * Helper method, causes the webview in the EvnonoUI to execute the provided script
     * @param script JavaScript code
     * @param callback callback to receive the result from the execution
     */
    public void evaluateJavaScript(@NonNull String script, @NonNull ValueCallback<String> callback) {
        this.userInterface.evaluateJavaScript(script, callback);
    }

    /**
     * Get the custom class name that is applied to the EvnonoUI's body tag.
     */
    @Nullable
    public String getCustomClassName() {
        return this.userInterface.getCustomClassName();
    }

    /**
     * Hides the user interface
     */
    public void hideUI() {
        this.userInterface.hide();
    }

    /**
     * Removes the listener for UI events
     *
     * @param listener Event listener instance
     */
    public void removeUIEventListener(@NonNull final EvnonoUIListener listener) {
        this.userInterface.removeEventListener(listener);
    }

    /**
     * Set the configuration for the EvnonoUI
     *
     * @param config Instance of {@link EvnonoUIConfig}.
     */
    public void setConfig(@NonNull EvnonoUIConfig config) {
        this.userInterface.setConfig(config);
    }

    /**
     * Set a custom class name on the EvnonoUI's body tag.
     */
    public void setCustomClassName(@NonNull String className) {
        this.userInterface.setCustomClassName(className);
    }

    /**
     * Shows the error message screen
     */
    public void showError(final String message, final int errorCode) {
        this.userInterface.showError(message, errorCode);
    }

    /**
     * Shows the user interface
     */
    public void showUI() {
        this.userInterface.show();
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param viewType ViewType to initialize this EvnonoView instance with
     * @param attachPlayer Whether to attach the player to this EvnonoView instance (true means the player is attached)
     * @param config Initial configuration of the EvnonoUI. If you don't know what to pass here, pass "new EvnonoUIConfig()" to get an instance with the default configuration.
     */
    public EvnonoPlayerView(@NonNull Context context, @NonNull ViewType viewType, boolean attachPlayer, @NonNull EvnonoUIConfig config) {
        // The superclass must be fully built before configure runs, because configure uses
        // getContext() and contentFrameLayout.
        super(context, viewType, attachPlayer);
        this.configure(config);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attachPlayer Whether to attach the player to this EvnonoView instance (true means the player is attached)
     * @param config Initial configuration of the EvnonoUI. If you don't know what to pass here, pass "new EvnonoUIConfig()" to get an instance with the default configuration.
     */
    public EvnonoPlayerView(@NonNull Context context, boolean attachPlayer, @NonNull EvnonoUIConfig config) {
        super(context, attachPlayer);
        this.configure(config);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param viewType ViewType to initialize this EvnonoView instance with
     * @param attachPlayer Whether to attach the player to this EvnonoView instance (true means the player is attached)
     */
    public EvnonoPlayerView(@NonNull Context context, @NonNull ViewType viewType, boolean attachPlayer) {
        super(context, viewType, attachPlayer);
        this.configure(new EvnonoUIConfig());
    }

    /**
     * Constructor
     *
     * @param context Context
     */
    public EvnonoPlayerView(@NonNull Context context) {
        super(context);
        this.configure(new EvnonoUIConfig());
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attachPlayer Whether to attach the player to this EvnonoView instance (true means the player is attached)
     */
    public EvnonoPlayerView(@NonNull Context context, boolean attachPlayer) {
        super(context, attachPlayer);
        this.configure(new EvnonoUIConfig());
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs Attribute set
     */
    public EvnonoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The XML-inflation constructors chain down to the four-argument form, which applies the
        // default EvnonoUIConfig; change the styling afterwards with setConfig.
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs Attribute set
     * @param defStyleAttr Style attribute
     */
    public EvnonoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs Attribute set
     * @param defStyleAttr Style attribute
     * @param defStyleRes Style resource
     */
    public EvnonoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.configure(new EvnonoUIConfig());
    }
}
