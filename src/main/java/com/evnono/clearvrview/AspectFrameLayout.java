package com.evnono.clearvrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.Locale;

/**A layout with the dimensions based on the configured video aspect ratio
 and the configured resize mode.*/
public class AspectFrameLayout extends FrameLayout {
	/**
	 * Passes this instance's hash code so log lines from several layouts can be told apart.
	 */
	private final TMLoggerSubcomponent LOG_SUBCOMPONENT =
		new TMLoggerSubcomponent("AspectFrameLayout", this.hashCode(), LogComponent.SDK);

	private Float videoAspectRatio = null;
	private DirectToViewResizeMode resizeMode = DirectToViewResizeMode.RESIZE_MODE_FIT;

	/**Requests the parent view to assign as layout to this view.
	 * After the layout pass, {@link #onMeasure(int, int)} is called.
	 * E.g. check {@link #requestLayout()} for more details.*/
	private void _requestLayout() {
		TMLogger.debug(this.LOG_SUBCOMPONENT, "calling View.requestLayout()");
		requestLayout();
	}

	/**Returns a string that contains exactly 3 decimals, or "null" if the aspect ratio is not set.*/
	private String getVideoAspectRatioAsString() {
		if(videoAspectRatio == null) {
			return "null";
		}
		// Locale.US keeps the decimal separator a point on every device; a ratio of 16/9 prints as
		// "1.778".
		return String.format(Locale.US, "%.03f", this.videoAspectRatio);
	}

	/**Creates a new instance.
	 * @param context The Context the view is running in, through which it can access the
	 * current theme, resources, etc.*/
	public AspectFrameLayout(Context context) {
		this(context, null);
	}

	/**Creates a new instance.
	 * @param context The Context the view is running in, through which it can
	 * access the current theme, resources, etc.
	 * @param attrs   The attributes of the XML tag that is inflating the view.*/
	public AspectFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Instantiate the LayoutParams needed for this view.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Fills the parent by default and asks for centered gravity.
		params.gravity = Gravity.CENTER;
		setLayoutParams(params);
	}

	/**Getter for {@link #resizeMode}, which represents the desired resize mode.*/
	public DirectToViewResizeMode getResizeMode() {
		return this.resizeMode;
	}

	/**Getter for {@link #videoAspectRatio}, which represents the aspect ratio
	 * of the video, which can be used to determine how the view is resized.
	 * Note that this is the aspect ratio of the video, not of the view
	 * in which it is rendered!*/
	public Float getVideoAspectRatio() {
		return this.videoAspectRatio;
	}

	/**Concrete implementation of {@link View#onMeasure(int, int)}.
	 *
	 * If {@link #videoAspectRatio} is undefined, not positive, or differs by at most 1%
	 * from the measured aspect ratio of this view, then only
	 * {@link FrameLayout#onMeasure(int, int)} is called.
	 *
	 * Otherwise the {@link MeasureSpec}s are reassigned to ensure the
	 * correct {@link #resizeMode} is enforced, and then
	 * {@link FrameLayout#onMeasure(int, int)} is called again.*/
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first pass gives the size the parent allows; the ratio checks below compare against
		// that measured size, not the raw specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Zero can reach here because setAspectRatio only remaps negative values; both cases keep
		// the plain measurement.
		if(this.videoAspectRatio == null || this.videoAspectRatio <= 0) {
			// Cannot resize with current video aspect ratio undefined.
			return;
		}

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		float viewAspectRatio = width / (float) height;
		// Relative difference between the two ratios. For a 16:9 video (1.778) in a 1000x1000 view
		// this is 0.778; positive means the video is wider than the view.
		float aspectRatioDifference = this.videoAspectRatio / viewAspectRatio - 1;

		// If the difference is very small, we won't bother resizing the layout.
		if(Math.abs(aspectRatioDifference) <= 0.01) {
			// Within 1% the first measurement stands. A 1.778 video in a 1.770 view differs by
			// about 0.45%, so nothing is re-measured.
			return;
		}

		// Default width & height are the input ones.
		int finalWidth = width;
		// Any mode not matched by the switch keeps the measured size, which is still re-applied
		// below as EXACTLY.
		int finalHeight = height;

		// Now we calculate the new dimensions according to the selected display mode.
		switch(this.resizeMode) {
			case RESIZE_MODE_FIT:
				// FIT shrinks one side so the whole video fits. In the 16:9 example in 1000x1000,
				// height becomes (int)(1000 / 1.778) = 562; the cast truncates.
				if(aspectRatioDifference > 0) {
					// Video aspect ratio is wider than the view.
					// This means we keep width and make height smaller.
					finalHeight = (int) (width / this.videoAspectRatio);
				} else {
					// Video aspect ratio is narrower than the view.
					// This means we keep height and make width smaller.
					finalWidth = (int) (this.videoAspectRatio * height);
				}
				break;
			case RESIZE_MODE_ZOOM:
				// ZOOM grows one side so the video covers the view. The same example gives width
				// (int)(1.778 * 1000) = 1777, which is larger than the parent offered.
				if(aspectRatioDifference > 0) {
					// Video aspect ratio is wider than the view.
					// This means we keep height and make width larger.
					finalWidth = (int) (this.videoAspectRatio * height);
				} else {
					// Video aspect ratio is narrower than the view.
					// This means we keep width and make height larger.
					finalHeight = (int) (width / this.videoAspectRatio);
				}
				break;
			case RESIZE_MODE_FIXED_WIDTH:
				// Width should stay the same, height gets resized according to the video aspect ratio.
				finalHeight = (int) (width / this.videoAspectRatio);
				break;
			case RESIZE_MODE_FIXED_HEIGHT:
				// Height should stay the same, width gets resized according to the video aspect ratio.
				finalWidth = (int) (this.videoAspectRatio * height);
				break;
		}

		// Re-assign the children's MeasureSpecs
		super.onMeasure(
			MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY)
		);
	}

	/**Updates {@link #videoAspectRatio}.
	 * If the new ratio is different than the previous ratio,
	 * then a new layout pass is requested.
	 * @param newAspectRatio The new aspect ratio.*/
	public void setAspectRatio(Float newAspectRatio) {
		// Check if updating the aspect ratio requires re-applying the layout.
		if(newAspectRatio == null) {
			// Null aspect ratio means we should redraw the view with current dimensions.
			_requestLayout();
		} else {
			// validate newAspectRatio and correct it
			if(newAspectRatio < 0) newAspectRatio = 1f;
			// Compares primitive values, because != on two Float objects compares references and
			// could report a change for equal ratios.
			if(this.videoAspectRatio == null || this.videoAspectRatio.floatValue() != newAspectRatio.floatValue()) {
				// if the view aspect ratio is null or the view aspect ratio is changing
				// Ensure the view gets redrawn with new dimensions.
				_requestLayout();
			}
		}

		// Assigned after the layout request. This is fine because requestLayout only schedules a
		// pass, and onMeasure reads the new value later. Null is stored too, which turns
		// ratio-based sizing off.
		this.videoAspectRatio = newAspectRatio;
		TMLogger.debug(
			this.LOG_SUBCOMPONENT, "Aspect ratio is now: %s", getVideoAspectRatioAsString()
		);
	}

	/**Setter for {@link #resizeMode}.
	 * If the previous resize mode is different than
	 * the new one, then a new layout pass is requested.
	 * @param newResizeMode The new desired resize mode.*/
	public void setResizeMode(DirectToViewResizeMode newResizeMode) {
		// An unchanged mode skips the layout request; the log below runs either way.
		if(this.resizeMode != newResizeMode) {
			this.resizeMode = newResizeMode;
			// Ensure the view gets redrawn.
			_requestLayout();
		}

		TMLogger.debug(
			this.LOG_SUBCOMPONENT, "Resize mode is now: %s (video aspect ratio: %s)",
			newResizeMode, getVideoAspectRatioAsString()
		);
	}

	@Override
	public String toString() {
		return "Resize mode: " + this.resizeMode + ", video aspect ratio: " + this.getVideoAspectRatioAsString();
	}
}
