/*
 * Draws one horizontal bar per page in a row centered in the view: outlined for normal pages and
 * filled for the selected one. Bar length, thickness, gap and colors come from the PageIndicator
 * styleable attributes or the defaults below. init builds both paints, and measure derives the row
 * width. setCurrentPage clamps its input, recomputes the row and triggers a redraw and a relayout;
 * onDraw then lays out the bars from panelWidth.
 */
package com.zalnono.f1.ui.composer.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zalnono.f1.R;

public class StrokePageIndicator extends View implements PageIndicator {
	private static final int DEFAULT_LENGTH = 10;
	/**
	 * As in the attribute fallbacks, these are raw pixel values with no density scaling.
	 */
	private static final int DEFAULT_OFFSET = 11;
	private static final float DEFAULT_WIDTH = 2.0f;
	private static final int DEFAULT_COLOR_NORMAL = Color.WHITE;
	private static final int DEFAULT_COLOR_SELECTED = Color.WHITE;

	private int strokeLength;
	private float strokeWidth;
	private int offset;
	private int normalColor;
	private int selectedColor;

	private final Rect dimension = new Rect();
	private final Paint paintNormal = new Paint();
	private final Paint paintSelected = new Paint();

	private int currentPage;
	private int pagesTotal;
	private int panelWidth;

	public StrokePageIndicator(Context context) {
		super(context);

		offset = DEFAULT_OFFSET;
		normalColor = DEFAULT_COLOR_NORMAL;
		selectedColor = DEFAULT_COLOR_SELECTED;

		init();
	}

	public StrokePageIndicator(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		applyAttributes(attributeSet);
		init();
	}

	private void applyAttributes(AttributeSet attributeSet) {
		strokeLength = DEFAULT_LENGTH;
		offset = DEFAULT_OFFSET;
		strokeWidth = DEFAULT_WIDTH;
		normalColor = DEFAULT_COLOR_NORMAL;
		selectedColor = DEFAULT_COLOR_SELECTED;

		Resources.Theme theme = getContext().getTheme();
		// Missing attributes fall back to the defaults above. The TypedArray is recycled in
		// finally even if a read throws.
		final TypedArray array = theme.obtainStyledAttributes(attributeSet, R.styleable.PageIndicator, 0, 0);
		try {
			normalColor = array.getColor(R.styleable.PageIndicator_normalColor,
					Color.WHITE);
			selectedColor = array.getColor(R.styleable.PageIndicator_selectedColor,
					Color.WHITE);
			strokeLength = (int) array.getDimension(R.styleable.PageIndicator_strokeLength,
					DEFAULT_LENGTH);
			strokeWidth = array.getDimension(R.styleable.PageIndicator_strokeWidth,
					DEFAULT_WIDTH);
			offset = (int) array.getDimension(R.styleable.PageIndicator_offset,
					DEFAULT_OFFSET);
		} finally {
			array.recycle();
		}
	}

	@Override public void setCurrentPage(int currentPage, int pagesTotal) {
		this.currentPage = currentPage;
		this.pagesTotal = pagesTotal;

		// Same clamping as the dot indicator: a total of zero or less clears both values, and e.g.
		// (7, 5) becomes page 4 of 5.
		if (this.pagesTotal <= 0) {
			this.pagesTotal = this.currentPage = 0;
		} else if (this.currentPage < 0) {
			this.currentPage = 0;
		} else if (this.currentPage > this.pagesTotal) {
			this.currentPage = this.pagesTotal - 1;
		}

		// The row width must be current before the redraw, because onDraw centers the bars with
		// it.
		measure();

		invalidate();
		requestLayout();
	}

	private void init() {
		paintNormal.setAntiAlias(true);
		paintNormal.setColor(normalColor);
		paintNormal.setStyle(Paint.Style.STROKE);
		paintNormal.setStrokeWidth(strokeWidth);

		paintSelected.setAntiAlias(true);
		paintSelected.setColor(selectedColor);
		paintSelected.setStyle(Paint.Style.FILL_AND_STROKE);
		paintSelected.setStrokeWidth(strokeWidth);

		// With pagesTotal still 0, panelWidth starts at -offset until setCurrentPage runs.
		measure();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The natural width is one bar's length, not panelWidth; the row is then centered in
		// whatever width the parent grants.
		int desiredWidth = strokeLength;
		// The stroke width is truncated to whole pixels; e.g. 2.5 plus 4 px of padding on each
		// side asks for 10.
		int desiredHeight = (int) strokeWidth + getPaddingTop() + getPaddingBottom();

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		desiredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : (widthMode == MeasureSpec.AT_MOST ?
				Math.min(desiredWidth, widthSize) : desiredWidth);

		desiredHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : (heightMode == MeasureSpec.AT_MOST ?
				Math.min(desiredHeight, heightSize) : desiredHeight);

		setMeasuredDimension(desiredWidth, desiredHeight);
	}

	@Override protected void onDraw(Canvas canvas) {
		if (isInEditMode()) {
			setCurrentPage(0, 3);
		}

		if (pagesTotal == 0) {
			return;
		}

		// e.g. a width of 200 with 3 bars of 10 and gaps of 11 gives panelWidth 52 and left = 74.
		dimension.left = (getWidth() - panelWidth) / 2;
		dimension.right = dimension.left + strokeLength;
		// The cast binds before the division, so a width of 2.5 gives 2 / 2 = 1 above the center.
		dimension.top = (getHeight() / 2) - (int) strokeWidth / 2;
		dimension.bottom = dimension.top + (int) strokeWidth;

		for (int i = 0; i < pagesTotal; i++) {
			Paint paint = (i == currentPage) ? paintSelected : paintNormal;
			canvas.drawRect(dimension, paint);
			// Steps one bar length plus the gap to the right for the next bar.
			dimension.offset(strokeLength + offset, 0);
		}
	}

	void measure() {
		// e.g. 3 bars of 10 with gaps of 11 give 30 + 22 = 52; with 0 pages the result is -offset.
		panelWidth = pagesTotal * strokeLength + (pagesTotal - 1) * offset;
	}
}
