package com.evnono.clearvrview;

/**
 * Consumers are given each message along with the view model it came from, so one listener can
 * serve several view models.
 */
public interface TMUIMessageListener {
    /**
     * This callback is invoked whenever a new UI Message is received.
     *
     * @param messageKey   Arbitrary Name for the Custom UI Message.
     * @param messageValue Value for the Custom UI Message (can be empty depending on how this message was configured).
     * @param viewModel    The ViewModel on which the UI Message was received.
     */
    void onMessageReceived(String messageKey, String messageValue, TMViewModelBase viewModel);

}
