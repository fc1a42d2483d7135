/*
 * Draws one circle per page in a horizontal row centered in the view: filled for normal pages and
 * outlined for the selected page. Radius, gap, stroke and colors come from the PageIndicator
 * styleable attributes, or from the defaults below. init builds both paints from those values, and
 * measure derives the diameter and the total row width. setCurrentPage clamps its input,
 * recomputes the row and requests a redraw and a relayout. onMeasure and onDraw then work from the
 * cached diameter and panelWidth.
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

public class DotsPageIndicator extends View implements PageIndicator {
	/**
	 * The defaults are used as pixel values as they stand; getDimension returns its fallback
	 * unscaled when an attribute is missing.
	 */
	private static final int DEFAULT_RADIUS = 8;
	private static final int DEFAULT_OFFSET = 16;
	private static final int DEFAULT_STROKE_WIDTH = 1;
	private static final int DEFAULT_COLOR_NORMAL = Color.WHITE;
	private static final int DEFAULT_COLOR_SELECTED = Color.RED;

	private int radius;
	private int strokeWidth;
	private int offset;
	private int normalColor;
	private int selectedColor;
	/**
	 * Always 2 * radius, refreshed by measure().
	 */
	private int diameter;

	private final Rect dimension = new Rect();
	private final Paint paintNormal = new Paint();
	private final Paint paintSelected = new Paint();

	private int currentPage;
	private int pagesTotal;
	/**
	 * Width of the whole row of dots; e.g. 3 pages with radius 8 and offset 16 give 3*16 + 2*16 =
	 * 80.
	 */
	private int panelWidth;

	public DotsPageIndicator(Context context) {
		super(context);

		radius = DEFAULT_RADIUS;
		offset = DEFAULT_OFFSET;
		normalColor = DEFAULT_COLOR_NORMAL;
		selectedColor = DEFAULT_COLOR_SELECTED;

		init();
	}

	public DotsPageIndicator(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		applyAttributes(attributeSet);
		init();
	}

	private void applyAttributes(AttributeSet attributeSet) {
		radius = DEFAULT_RADIUS;
		offset = DEFAULT_OFFSET;
		strokeWidth = DEFAULT_STROKE_WIDTH;
		normalColor = DEFAULT_COLOR_NORMAL;
		selectedColor = DEFAULT_COLOR_SELECTED;

		Resources.Theme theme = getContext().getTheme();
		// Missing attributes fall back to the same defaults. The TypedArray is recycled in
		// finally, so it is released even if a read throws.
		final TypedArray array = theme.obtainStyledAttributes(attributeSet, R.styleable.PageIndicator, 0, 0);
		try {
			normalColor = array.getColor(R.styleable.PageIndicator_normalColor, Color.WHITE);
			selectedColor = array.getColor(R.styleable.PageIndicator_selectedColor, Color.RED);
			radius = (int) array.getDimension(R.styleable.PageIndicator_radius, DEFAULT_RADIUS);
			offset = (int) array.getDimension(R.styleable.PageIndicator_offset, DEFAULT_OFFSET);
			strokeWidth = (int) array.getDimension(R.styleable.PageIndicator_strokeWidth, DEFAULT_STROKE_WIDTH);
		} finally {
			array.recycle();
		}
	}

	@Override public void setCurrentPage(int currentPage, int pagesTotal) {
		this.currentPage = currentPage;
		this.pagesTotal = pagesTotal;

		// Clamps the input: a total of zero or less shows nothing, a negative page becomes 0, and
		// a page above the total moves to the last page; e.g. (7, 5) becomes page 4 of 5.
		if (this.pagesTotal <= 0) {
			this.pagesTotal = this.currentPage = 0;
		} else if (this.currentPage < 0) {
			this.currentPage = 0;
		} else if (this.currentPage > this.pagesTotal) {
			this.currentPage = this.pagesTotal - 1;
		}

		// measure runs before invalidate and requestLayout so that the coming onMeasure and onDraw
		// see the new row width.
		measure();

		invalidate();
		requestLayout();
	}

	private void init() {
		paintNormal.setAntiAlias(true);
		paintNormal.setColor(normalColor);
		paintNormal.setStyle(Paint.Style.FILL);

		paintSelected.setAntiAlias(true);
		paintSelected.setColor(selectedColor);
		paintSelected.setStyle(Paint.Style.STROKE);
		paintSelected.setStrokeWidth(strokeWidth);

		// Runs after the attributes are read so the diameter matches the final radius. With
		// pagesTotal still 0, panelWidth comes out as -offset until setCurrentPage is called.
		measure();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Unless the width is EXACTLY, it asks for the whole panel of dots, and at least one
		// diameter.
		int desiredWidth = Math.max(diameter, panelWidth);
		// Height is one dot plus vertical padding; e.g. radius 8 with 4 px padding on each side
		// asks for 24.
		int desiredHeight = getPaddingTop() + diameter + getPaddingBottom();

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
			// In the layout editor, three sample pages are shown with the first selected.
			setCurrentPage(0, 3);
		}

		if (pagesTotal == 0) {
			return;
		}

		// Places the first dot's box so the row is centered horizontally and each dot is centered
		// vertically; e.g. a width of 200 with panelWidth 80 gives left = 60.
		dimension.left = (getWidth() - panelWidth) / 2;
		dimension.right = dimension.left + diameter;
		dimension.top = (getHeight() / 2) - radius;
		dimension.bottom = dimension.top + diameter;

		for (int i = 0; i < pagesTotal; i++) {
			Paint paint = (i == currentPage) ? paintSelected : paintNormal;
			canvas.drawCircle(dimension.centerX(), dimension.centerY(), radius, paint);
			// Shifts the box one diameter plus the gap to the right for the next dot.
			dimension.offset(diameter + offset, 0);
		}
	}

	void measure() {
		diameter = 2 * radius;
		// With 0 pages this gives -offset, which the Math.max with diameter in onMeasure absorbs.
		panelWidth = pagesTotal * diameter + (pagesTotal - 1) * offset;
	}
}
