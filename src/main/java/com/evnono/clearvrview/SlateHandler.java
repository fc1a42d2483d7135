/*
 * Shows a full-size image overlay, the slate, on a black background above a view's video texture
 * view. insertSlate, removeSlate and a successful updateSlate only queue messages through the
 * handler. handleMessage later makes the layout changes and image updates against the weakly held
 * view. updateSlate decodes a Base64 thumbnail on the calling thread, caches the bitmap and its
 * source string, and reports a failed decode to the view's player.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;

import java.lang.ref.WeakReference;
import java.util.Objects;

class SlateHandler implements HandlerWrapperInterface, SlateHandlerInterface {
    public enum SlateAction {
        INSERT, REMOVE
    }

    final private TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("SlateHandler", LogComponent.SDK);
    /**
     * Held weakly so that a pending slate does not keep the view alive; every use must handle
     * get() returning null.
     */
    private final WeakReference<EvnonoViewInternalInterface> evnonoView;
    private final ImageView slateView;
    private final HandlerWrapper<SlateHandler> handler;
    /**
     * Last bitmap that decoded successfully, applied again on INSERT so that a slate decoded
     * before insertion still shows.
     */
    private Bitmap bmp;
    /**
     * Base64 source of bmp, used to skip decoding an identical thumbnail again; it stays unchanged
     * when a decode fails, so the same bad image is decoded again on the next call.
     */
    private String currentImage;

    public SlateHandler(EvnonoViewInternalInterface evnonoView, Context context) {
        this.evnonoView = new WeakReference<>(evnonoView);
        this.handler = new HandlerWrapper<>(this, true);
        this.slateView = new ImageView(context);
        this.slateView.setBackgroundColor(Color.BLACK);
    }

    /**
     * Does the queued slate work. A message whose obj is neither a Bitmap nor a SlateAction is
     * ignored, and nothing happens once the view has been collected or is not an EvnonoView.
     */
    @Override
    public void handleMessage(final Message msg) {
        EvnonoViewInterface viewInterface = this.evnonoView.get();
        if (!(viewInterface instanceof EvnonoView)) {
            if (viewInterface != null) {
                TMLogger.warning(this.LOG_SUBCOMPONENT, "Could not handle slate for a non EvnonoView. ViewID: %d", viewInterface.getID());
            }
            return;
        }
        EvnonoView view = (EvnonoView) viewInterface;
        if (msg.obj instanceof Bitmap) {
            TMLogger.debug(this.LOG_SUBCOMPONENT, "Updating slate on View %d", view.getID());
            Bitmap bitmap = (Bitmap) msg.obj;
            this.slateView.setImageBitmap(bitmap);
        } else if (msg.obj instanceof SlateAction) {
            SlateAction action = (SlateAction) msg.obj;
            switch (action) {
                case INSERT:
                    TMLogger.debug(this.LOG_SUBCOMPONENT, "Inserting slate on View %d", view.getID());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The texture view's index plus one stacks the slate directly above it; if
                    // tmView is not a child, indexOfChild returns -1 and the slate goes in at
                    // index 0.
                    view.contentFrameLayout.addView(this.slateView, view.contentFrameLayout.indexOfChild(view.tmView) + 1, layoutParams);
                    if (this.bmp != null) {
                        this.slateView.setImageBitmap(this.bmp);
                    }
                    break;
                case REMOVE:
                    TMLogger.debug(this.LOG_SUBCOMPONENT, "Removing slate on View %d", view.getID());
                    view.contentFrameLayout.removeView(this.slateView);
                    break;
            }
        }
    }

    @Override
    public void insertSlate() {
        Message message = Message.obtain();
        message.obj = SlateAction.INSERT;
        this.handler.sendMessage(message);
    }

    @Override
    public void removeSlate() {
        Message message = Message.obtain();
        message.obj = SlateAction.REMOVE;
        this.handler.sendMessage(message);
    }

    @Override
    public void updateSlate(Thumbnail thumbnail) {
        EvnonoViewInterface viewInterface = this.evnonoView.get();
        if (viewInterface == null) {
            return;
        }
        // Because currentImage starts as null, a thumbnail whose image is null also counts as
        // already shown and returns here.
        if (Objects.equals(thumbnail.getImage(), currentImage)) {
            TMLogger.debug(this.LOG_SUBCOMPONENT, "View %d already showing the same slate", viewInterface.getID());
            return;
        }
        // Decoding runs on the caller's thread, not through the handler.
        final byte[] decodedBytes = Base64.decode(thumbnail.getImage(), 0);
        final Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        if (bitmap != null) {
            this.bmp = bitmap;
            this.currentImage = thumbnail.getImage();
            Message message = Message.obtain();
            message.obj = this.bmp;
            this.handler.sendMessage(message);
        } else {
            EvnonoPlayer player = ViewModelManager.instance.findPlayer(viewInterface.getID());
            // With no player for this view ID, the failure is dropped without any log.
            if (player == null) {
                return;
            }
            TMLogger.warning(this.LOG_SUBCOMPONENT, "Could not decode Slate Bitmap on view %d", viewInterface.getID());
            player.schedulePlayerEvent(
                    new PlayerFailureEvent(String.format("Could not decode Slate Bitmap on view %d", viewInterface.getID()), EvnonoErrorCode.SDK_GENERIC_ERROR.getValue()),
                    null
            );
        }
    }

}
