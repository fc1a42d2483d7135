package com.evnono.clearvrview;

import com.evnono.clearvrcorewrapper.RectInt;

import java.util.ArrayList;

/**
 * An interface used to communicate between internals and externals of this class.
 */
public interface TMViewExternalInterface {
    /**
     * Returns the name of this ClearVRView.
     * The name is set by {@link #setName(String)}.
     */
    String getName();

    /**
     * Sets the name of this ClearVRView.
     */
    void setName(String newName);

    /**
     * Returns the opaque ID of this ClearVRView.
     */
    int getID();

    /**
     * Returns the dimensions (in pixels) of this ClearVRView.
     */
    RectInt getDimensionsInPixels();


    /**
     * Returns the feeds the Client has requested for display in this ClearVRView.
     */
    ArrayList<VideoSelection> getDesiredVideoSelections();

}
