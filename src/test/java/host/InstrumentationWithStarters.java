/*
 * Extends Robolectric's Instrumentation shadow to remember which activity started each intent, and
 * passes the start itself to the base shadow. A test then calls starterOf with the same Intent
 * object to find the activity that should get the result.
 */
package host;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The host's instrumentation as the system keeps its starts: Robolectric records each started intent, the system
 * also the activity that started it, the one a result goes back to.
 */
@Implements(Instrumentation.class)
public class InstrumentationWithStarters extends ShadowInstrumentation {

    /**
     * Keyed by object identity, so a lookup needs the very Intent instance that was started, and
     * two equal-looking intents stay separate. Entries are never removed, and a start with no
     * target activity stores null.
     */
    private final Map<Intent, Activity> starters = new IdentityHashMap<>();

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        // The starter is recorded before delegating, so it is present even when the start itself
        // fails.
        starters.put(intent, target);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    /** The activity that started {@code intent}, or null when no activity started it. */
    public Activity starterOf(Intent intent) {
        // Gives null both for an intent that was never started here and for one started without an
        // activity.
        return starters.get(intent);
    }
}
