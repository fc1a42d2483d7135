/*
 * Builds ready-to-start Android property animations for player overlay views: fades, two-step
 * scale pulses and slide moves. Each public method wraps ObjectAnimators in an AnimatorSet and
 * returns it unstarted, so the caller decides when to call start() or cancel(). Most methods chain
 * two inner sets with play(first).before(second): the first set scales the view up to a peak, and
 * the second restores it and applies the final alpha or translation. Hide methods attach a
 * listener that sets the view to GONE, and for the radio groups also empties them, once the set
 * finishes. Each call builds new animators, so sets are not shared between calls.
 */
package com.zalnono.f1.ui.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds static factory methods only; no instance state is kept between calls.
 */
public final class AnimationFactory {
    /**
     * Length in milliseconds given to each main set. AnimatorSet.setDuration passes it to every
     * child, including the nested part sets, so a two-part sequence lasts about 300 + 300 = 600
     * ms.
     */
    public static final int DURATION = 300;

    /**
     * ObjectAnimator looks up a setter from this name (setScaleX), so the text must match the View
     * property exactly.
     */
    private static final String SCALE_X = "scaleX";
    private static final String SCALE_Y = "scaleY";

    /**
     * Vertical offset in pixels from the view's layout position, not an absolute coordinate.
     */
    private static final String TRANSLATION_Y = "translationY";

    private static final String ALPHA = "alpha";


    /**
     * Returns a view Animation, not a property Animator. It must be applied with
     * View.startAnimation and stopped with clearAnimation. Alpha goes 1 to 0 in 1000 ms, then
     * REVERSE plays it back 0 to 1, so one full blink takes 2000 ms and repeats until cleared.
     */
    public static AlphaAnimation fadeInFadeOutInfinite() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }

    /**
     * Fades the initialization layout from its current alpha to 0 over 600 ms. Visibility changes
     * to GONE only when the set ends, so the view stays in place and still blocks touches while it
     * fades.
     */
    public static AnimatorSet getHideInitializationAnim(final RelativeLayout layoutInitialization) {
        AnimatorSet animatorSet = new AnimatorSet();

        // A single target value makes the animator start from whatever alpha the view has when
        // start() runs.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(layoutInitialization, ALPHA, 0F);

        animatorSet.setDuration(600);
        animatorSet.play(alphaAnim);
        animatorSet.addListener(new AnimatorListenerImpl() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the faded view from layout keeps an invisible layer from covering the
                // player.
                layoutInitialization.setVisibility(View.GONE);
            }
        });
        return animatorSet;
    }

    /**
     * Mirror of the hide animation. The view is made VISIBLE as soon as this method is called,
     * before start(), so if its alpha is already 1 it appears at once rather than fading in.
     */
    public static AnimatorSet getShowInitializationAnim(final RelativeLayout layoutInitialization) {

        layoutInitialization.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();

        // Fades from the current alpha to 1. For example, after the hide set has left alpha at 0,
        // this runs 0 to 1 over 600 ms.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(layoutInitialization, ALPHA, 1F);

        animatorSet.setDuration(600);
        animatorSet.play(alphaAnim);
        return animatorSet;
    }

    /**
     * Same fade-out-then-GONE pattern as the initialization hide, but it uses DURATION (300 ms).
     */
    public static AnimatorSet getHideLoadingAnim(final RelativeLayout layoutLoading) {

        AnimatorSet mainAnimatorSet = new AnimatorSet();
        
        mainAnimatorSet.setDuration(DURATION);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(layoutLoading, ALPHA, 0f);
        
        mainAnimatorSet.play(alphaAnimator);

        mainAnimatorSet.addListener(new AnimatorListenerImpl() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutLoading.setVisibility(View.GONE);
            }
        });
        return mainAnimatorSet;
    }

    /**
     * Fade-in counterpart of the loading hide. Visibility is set when the method is called, not
     * when the set starts.
     */
    public static AnimatorSet getShowLoadingAnim(final RelativeLayout layoutLoading) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();
        
        mainAnimatorSet.setDuration(DURATION);
        
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(layoutLoading, ALPHA, 1f);
        
        
        // A GONE view would not draw while its alpha rises, so it is made visible first.
        layoutLoading.setVisibility(View.VISIBLE);
        mainAnimatorSet.play(alphaAnimator);
        return mainAnimatorSet;
    }
    
    /**
     * Two-phase entrance for the settings menu. This method never changes visibility, so the
     * layout must already be VISIBLE to be seen. moveBottom is an absolute translationY target in
     * pixels, not an offset added to the current one.
     */
    public static AnimatorSet getShowOptionsAnim(final RelativeLayout settingsMenuAnim, float moveBottom) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimatorDim = ObjectAnimator.ofFloat(settingsMenuAnim, ALPHA, 0.5f);
        ObjectAnimator alphaAnimatorFull = ObjectAnimator.ofFloat(settingsMenuAnim, ALPHA, 1f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_Y, 1f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(settingsMenuAnim, TRANSLATION_Y, moveBottom);

        // Phase 1, about 300 ms: dim to half opacity while growing to 120%.
        firsPartAnimatorSet.play(alphaAnimatorDim).with(scaleXAnimatorInc).with(scaleYAnimatorInc);
        // Phase 2: shrink back to 100%, slide to translationY = moveBottom and return to full
        // opacity, all together. For example, moveBottom 200 ends the menu 200 px below its layout
        // position.
        secondPartAnimatorSet.play(scaleXAnimatorDec).with(scaleYAnimatorDec).with(translateAnim).with(alphaAnimatorFull);
        // before() makes phase 2 wait until every animator in phase 1 has finished.
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }

    /**
     * Exit counterpart of getShowOptionsAnim. It first grows the menu, then fades it out while
     * shrinking and sliding it. The slide target is -moveBottom: with moveBottom 200, translationY
     * ends at -200, which is 400 px above where the show animation leaves it.
     */
    public static AnimatorSet getHideOptionsAnim(final RelativeLayout settingsMenuAnim, float moveBottom) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(settingsMenuAnim, ALPHA, 0f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_Y, 1.2f);

        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_Y, 1f);

        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(settingsMenuAnim, TRANSLATION_Y, -moveBottom);

        // Phase 1 only scales up to 120%; opacity stays unchanged until phase 2.
        firsPartAnimatorSet.play(scaleXAnimatorDec).with(scaleYAnimatorDec);
        secondPartAnimatorSet.play(alphaAnimator).with(scaleXAnimatorInc).with(scaleYAnimatorInc).with(translateAnim);

        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);
        mainAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade the menu is at alpha 0, and GONE also removes it from layout and
                // touch handling.
                settingsMenuAnim.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Setting GONE on cancel too keeps an interrupted hide from leaving a half-faded
                // menu on screen.
                settingsMenuAnim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return mainAnimatorSet;
    }
    
    /**
     * Press feedback pulse: the text grows to 120% in the first 300 ms and returns to 100% in the
     * next 300 ms. Alpha and visibility are not touched.
     */
    public static AnimatorSet getPressedOptionsItemToFavAnim(TextView textView) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(textView, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(textView, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(textView, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(textView, SCALE_Y, 1f);

        firsPartAnimatorSet.play(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }
    
    /**
     * Same 1 to 1.2 to 1 pulse as the favourite item, applied to an image view.
     */
    public static AnimatorSet getPressedOptionsShareItemAnim(ImageView imageView) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(imageView, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(imageView, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(imageView, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(imageView, SCALE_Y, 1f);

        firsPartAnimatorSet.play(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }
    
    /**
     * Entrance for the layout that ccLayout refers to. Phase 1 raises alpha to 1 together with the
     * scale-up to 120%, and phase 2 only settles the scale back to 100%. Visibility is not set
     * here, so the layout must already be visible.
     */
    public static AnimatorSet getShowCCAnim(final RelativeLayout ccLayout) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ccLayout, ALPHA, 1f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(ccLayout, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(ccLayout, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(ccLayout, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(ccLayout, SCALE_Y, 1f);

        firsPartAnimatorSet.play(alphaAnimator).with(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }
    
    /**
     * Exit for the same kind of layout. It first grows to 120% while still opaque, then fades to 0
     * while shrinking back to 100%, and finishes as GONE.
     */
    public static AnimatorSet getHideCCAnim(final RelativeLayout settingsMenuAnim) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(settingsMenuAnim, ALPHA, 0f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(settingsMenuAnim, SCALE_Y, 1f);

        firsPartAnimatorSet.play(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(alphaAnimator).with(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);
        mainAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener checks for null before changing visibility; the animators above are
                // built on the same reference.
                if (settingsMenuAnim!=null)
                settingsMenuAnim.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (settingsMenuAnim!=null) {
                    settingsMenuAnim.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return mainAnimatorSet;
    }
    
    /**
     * Entrance for the audio-track radio group: phase 1 fades in and grows to 120%, and phase 2
     * settles the scale to 100%. It does not change visibility or add options, so the group must
     * be filled and visible beforehand.
     */
    public static AnimatorSet getShowAudioAnim(RadioGroup audioRg) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(audioRg, ALPHA, 1f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(audioRg, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(audioRg, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(audioRg, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(audioRg, SCALE_Y, 1f);

        firsPartAnimatorSet.play(alphaAnimator).with(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }
    
    /**
     * Same entrance sequence as getShowAudioAnim, applied to the subtitle radio group.
     */
    public static AnimatorSet getShowSubtitlesAnim(RadioGroup subtitlesRg) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(subtitlesRg, ALPHA, 1f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(subtitlesRg, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(subtitlesRg, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(subtitlesRg, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(subtitlesRg, SCALE_Y, 1f);

        firsPartAnimatorSet.play(alphaAnimator).with(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }
    
    /**
     * Exit for the audio radio group: grow to 120%, then fade out while shrinking back. On end or
     * cancel the group is reset so it can be filled again from scratch.
     */
    public static AnimatorSet getHideAudioAnim(final RadioGroup radioGroupAudio) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(radioGroupAudio, ALPHA, 0f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(radioGroupAudio, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(radioGroupAudio, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(radioGroupAudio, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(radioGroupAudio, SCALE_Y, 1f);

        firsPartAnimatorSet.play(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(alphaAnimator).with(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);
        // With a null group the set is returned without a listener, so the listener below never
        // dereferences null.
        if (radioGroupAudio==null){
            return mainAnimatorSet;
        }
        mainAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The change listener is detached first because clearCheck reports a checked id of
                // -1 to any registered OnCheckedChangeListener. Without this step, hiding would
                // look like the user cleared the selection.
                radioGroupAudio.setOnCheckedChangeListener(null);
                radioGroupAudio.clearCheck();
                // Removes every radio button, so the next show must add the options again.
                radioGroupAudio.removeAllViews();
                radioGroupAudio.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel does the same reset as end, so an interrupted hide still leaves the group
                // empty and GONE.
                radioGroupAudio.setOnCheckedChangeListener(null);
                radioGroupAudio.clearCheck();
                radioGroupAudio.removeAllViews();
                radioGroupAudio.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return mainAnimatorSet;
    }
    
    /**
     * Subtitle counterpart of getHideAudioAnim, with the same null guard and the same reset on end
     * or cancel.
     */
    public static AnimatorSet getHideSubtitlesAnim(final RadioGroup radioGroupSubtitles) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(radioGroupSubtitles, ALPHA, 0f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(radioGroupSubtitles, SCALE_X, 1.2f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(radioGroupSubtitles, SCALE_Y, 1.2f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(radioGroupSubtitles, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(radioGroupSubtitles, SCALE_Y, 1f);

        firsPartAnimatorSet.play(scaleXAnimatorInc).with(scaleYAnimatorInc);
        secondPartAnimatorSet.play(alphaAnimator).with(scaleXAnimatorDec).with(scaleYAnimatorDec);
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);
        // Returning before the listener is added keeps the reset steps from running on a null
        // group.
        if (radioGroupSubtitles==null){
            return mainAnimatorSet;
        }
        mainAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the change listener before clearCheck so the -1 selection it reports is
                // not delivered.
                radioGroupSubtitles.setOnCheckedChangeListener(null);
                radioGroupSubtitles.clearCheck();
                radioGroupSubtitles.removeAllViews();
                radioGroupSubtitles.setVisibility(View.GONE);

            }

            // Cancel also resets the group, so a later show never finds stale subtitle options.
            @Override
            public void onAnimationCancel(Animator animation) {
                radioGroupSubtitles.setOnCheckedChangeListener(null);
                radioGroupSubtitles.clearCheck();
                radioGroupSubtitles.removeAllViews();
                radioGroupSubtitles.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return mainAnimatorSet;
    }

    /**
     * Swaps a button icon halfway through a pulse. Phase 1 dims the view to 30% opacity and grows
     * it to 140%. The new drawable is set when phase 1 ends, and phase 2 returns it to full
     * opacity and normal size, so the swap happens at the pulse's peak.
     */
    public static AnimatorSet getPlayPauseAnim(final ImageView imageView, final int needDrawableRes) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimatorDim = ObjectAnimator.ofFloat(imageView, ALPHA, 0.3f);
        ObjectAnimator alphaAnimatorFull = ObjectAnimator.ofFloat(imageView, ALPHA, 1f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(imageView, SCALE_X, 1.4f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(imageView, SCALE_Y, 1.4f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(imageView, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(imageView, SCALE_Y, 1f);

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        firsPartAnimatorSet.play(alphaAnimatorDim).with(scaleXAnimatorInc).with(scaleYAnimatorInc);
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();
        secondPartAnimatorSet.play(alphaAnimatorFull).with(scaleXAnimatorDec).with(scaleYAnimatorDec);
        // The listener is on the inner first set rather than the main set, so it fires after about
        // 300 ms instead of at the end of the whole 600 ms sequence.
        firsPartAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // needDrawableRes must be a valid drawable resource id; setImageResource loads it
                // on the UI thread.
                if (imageView!=null)
                imageView.setImageResource(needDrawableRes);

            }

            // Cancel does nothing here, so cancelling during phase 1 leaves the old icon in place.
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }
    
    /**
     * Same dim, grow, swap and restore sequence as getPlayPauseAnim, used for the favourite icon.
     * It has no null guard, so imageView must be non-null when phase 1 ends.
     */
    public static AnimatorSet getSwitchFavChannelAnim(final ImageView imageView, final int needDrawableRes) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        mainAnimatorSet.setDuration(DURATION);

        ObjectAnimator alphaAnimatorDim = ObjectAnimator.ofFloat(imageView, ALPHA, 0.3f);
        ObjectAnimator alphaAnimatorFull = ObjectAnimator.ofFloat(imageView, ALPHA, 1f);
        ObjectAnimator scaleXAnimatorInc = ObjectAnimator.ofFloat(imageView, SCALE_X, 1.4f);
        ObjectAnimator scaleYAnimatorInc = ObjectAnimator.ofFloat(imageView, SCALE_Y, 1.4f);
        ObjectAnimator scaleXAnimatorDec = ObjectAnimator.ofFloat(imageView, SCALE_X, 1f);
        ObjectAnimator scaleYAnimatorDec = ObjectAnimator.ofFloat(imageView, SCALE_Y, 1f);

        AnimatorSet firsPartAnimatorSet = new AnimatorSet();
        firsPartAnimatorSet.play(alphaAnimatorDim).with(scaleXAnimatorInc).with(scaleYAnimatorInc);
        AnimatorSet secondPartAnimatorSet = new AnimatorSet();
        secondPartAnimatorSet.play(alphaAnimatorFull).with(scaleXAnimatorDec).with(scaleYAnimatorDec);
        // As in the play/pause version, this listener is attached to phase 1, so the icon changes
        // at the midpoint of the 600 ms sequence.
        firsPartAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setImageResource(needDrawableRes);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The listener is added before the inner sets are chained; adding it after this line would
        // give the same order.
        mainAnimatorSet.play(firsPartAnimatorSet).before(secondPartAnimatorSet);

        return mainAnimatorSet;
    }

    /**
     * No-op adapter for Animator.AnimatorListener, so the anonymous subclasses above override only
     * onAnimationEnd. Because its onAnimationCancel is empty, subclasses that override only
     * onAnimationEnd do nothing extra when cancelled.
     */
    private static class AnimatorListenerImpl implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
