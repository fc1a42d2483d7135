package com.evnono.clearvrview.TMUserInterface.subtitles;

/**
 * Single-method interface, so a lambda can be passed wherever a listener is expected.
 */
@FunctionalInterface
interface PopUpItemClickListener {

    /**
     * Interface to handle item click of the popup items.
     *
     * @param position The position of the selected item in its parent ListView.
     */
    void onClick(int position);
}
