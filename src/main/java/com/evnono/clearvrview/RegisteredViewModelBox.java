/*
 * Tracks one registered view model together with its activation state and the player it was added
 * to. Both the view model and the player are held through weak references, so the box does not
 * keep either alive. The view model's hash code is captured at construction, so the box can still
 * be matched after the view model has been collected. Activation state starts as deactivated and
 * changes only through setActivationState, which logs each transition.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.EvnonoPlayer;

import java.lang.ref.WeakReference;

class RegisteredViewModelBox {
    private ViewModelManager.ActivationState activationState = ViewModelManager.ActivationState.deactivated;
    private WeakReference<EvnonoPlayer> weakEvnonoPlayer;
    private final WeakReference<TMViewModelBase> weakViewModelBase;
    /**
     * Fixed at construction and still valid after the weak reference has been cleared.
     */
    private final int viewModelHashCode;

    public RegisteredViewModelBox(TMViewModelBase tmViewModelBase) {
        this.weakViewModelBase = new WeakReference<>(tmViewModelBase);
        // The view model must be non-null, because hashCode is called on it here.
        this.viewModelHashCode = tmViewModelBase.hashCode();
    }

    public ViewModelManager.ActivationState getActivationState() {
        return this.activationState;
    }

    public EvnonoPlayer getEvnonoPlayerMaybe() {
        // Returns null both when no player was ever set and when the player has been garbage
        // collected.
        return this.weakEvnonoPlayer != null ? this.weakEvnonoPlayer.get() : null;
    }

    public TMViewModelBase getViewModelBaseMaybe() {
        return this.weakViewModelBase != null ? this.weakViewModelBase.get() : null;
    }

    public int getViewModelHashCode() {
        return this.viewModelHashCode;
    }

    /**
     * True only for activationPending or activated.
     */
    public boolean isActivatedOrActivationPending() {
        return this.activationState == ViewModelManager.ActivationState.activationPending || this.activationState == ViewModelManager.ActivationState.activated;
    }

    public boolean isAlreadyAddedToEvnonoPlayer(EvnonoPlayer evnonoPlayer) {
        EvnonoPlayer currentEvnonoPlayer = this.weakEvnonoPlayer != null ? this.weakEvnonoPlayer.get() : null;
        // Compares by identity, not equals. With no player set or a collected one, passing null
        // returns true and passing any live player returns false.
        return currentEvnonoPlayer == evnonoPlayer;
    }

    public boolean isDeactivatedOrDeactivationPending() {
        return this.activationState == ViewModelManager.ActivationState.deactivationPending || this.activationState == ViewModelManager.ActivationState.deactivated;
    }

    public void setActivationState(TMLoggerSubcomponent logSubComponent, ViewModelManager.ActivationState activationState) {
        TMViewModelBase viewModelBaseMaybe = this.getViewModelBaseMaybe();
        // The view ID is logged as UNKNOWN once the view model is collected. The log runs before
        // the assignment so that it can still read the old state from the field.
        TMLogger.debug(logSubComponent,"RegisteredViewModelBox state changed for View ID: %s from '%s' --> '%s'",viewModelBaseMaybe != null ? Integer.toString(viewModelBaseMaybe.getID()) : "UNKNOWN",this.activationState, activationState);
        this.activationState = activationState;
    }

    public void setEvnonoPlayer(EvnonoPlayer evnonoPlayer) {
        // Null clears the reference instead of wrapping null, so getEvnonoPlayerMaybe and
        // isAlreadyAddedToEvnonoPlayer see "no player".
        this.weakEvnonoPlayer = evnonoPlayer != null ? new WeakReference<>(evnonoPlayer) : null;
    }

    @Override
    public String toString() {
        TMViewModelBase viewModelBase = this.getViewModelBaseMaybe();
        String viewModelString = viewModelBase != null ? viewModelBase.toString() : "null";
        EvnonoPlayer evnonoPlayer = this.weakEvnonoPlayer != null ? this.weakEvnonoPlayer.get() : null;
        String evnonoPlayerMaybe = evnonoPlayer != null ? evnonoPlayer.toString() : "null";
        return "ViewModel: " + viewModelString + ", added to evnonoPlayer: " + evnonoPlayerMaybe + ". Activation state: " + this.activationState;
    }
}
