package com.zalnono.f1.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zalnono.f1.R;

/**
 *  A simple page indicator that shows dots, one for each page. The active page is drawn as an outline.
 */
public class DotsPageIndicator extends View implements PageIndicator {

    /* the default radius (in pixels) for page indicator */
    private static final int DEFAULT_RADIUS = 8;
    /* the default offset (in pixels) between the indicator dots */
    private static final int DEFAULT_OFFSET = 16;
    /* the default color for non-current page indicator */
    private static final int DEFAULT_COLOR_NORMAL = Color.WHITE;
    /* the default color for current page indicator */
    private static final int DEFAULT_COLOR_SELECTED = Color.RED;
    /* the default stroke width of the dot in pixels */
    private static final int DEFAULT_STROKE_WIDTH = 1;

    /**
     * Reused for each dot in onDraw, so no Rect is allocated per frame.
     */
    private final Rect dimension = new Rect();
    private final Paint paintNormal = new Paint();
    private final Paint paintSelected = new Paint();

    private int currentPage;
    private int pagesTotal;
    private int radius = DEFAULT_RADIUS;
    private int diameter;
    private int offset = DEFAULT_OFFSET;
    private int normalColor = DEFAULT_COLOR_NORMAL;
    private int selectedColor = DEFAULT_COLOR_SELECTED;
    private int strokeWidth;
    private int panelWidth;

    public DotsPageIndicator(Context context) {
        super(context);
        init();
    }

    public DotsPageIndicator(Context context, AttributeSet set) {
        super(context, set);

        // Attributes are read before init() so the paints pick up the styled colors and stroke
        // width. Reversing the order would leave the defaults in the paints.
        applyAttributes(set);
        init();
    }

    /*
     * Sets the properties of the circle indicator.
     */

    private void applyAttributes(AttributeSet set) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(set, R.styleable.PageIndicator, 0, 0);
        try {
            normalColor = a.getColor(R.styleable.PageIndicator_normalColor, DEFAULT_COLOR_NORMAL);
            selectedColor = a.getColor(R.styleable.PageIndicator_selectedColor, DEFAULT_COLOR_SELECTED);
            radius = a.getDimensionPixelSize(R.styleable.PageIndicator_radius, DEFAULT_RADIUS);
            offset = a.getDimensionPixelSize(R.styleable.PageIndicator_offset, DEFAULT_OFFSET);
            // The constructor without attributes never reaches here, so strokeWidth stays 0 there
            // instead of DEFAULT_STROKE_WIDTH.
            strokeWidth = a.getDimensionPixelSize(R.styleable.PageIndicator_strokeWidth, DEFAULT_STROKE_WIDTH);
        } finally {
            a.recycle();
        }
    }

    /**
     *  Sets the current page and the total number of pages.
     */
    @Override
    public void setCurrentPage(int current, int total) {

        // set the current page
        currentPage = current;
        pagesTotal = total;

        // basic validation
        if (total <= 0) {
            // A non-positive total shows no dots, and onDraw returns early.
            pagesTotal = 0;
            currentPage = 0;
        }
       else if (current < 0) {
            currentPage = 0;
        } else if (current > total) {
            currentPage = total - 1;
        }

        // panelWidth depends on pagesTotal, so it must be recomputed before the redraw centers the
        // dots.
        measure();
        invalidate();

        requestLayout();
    }

    /*
     * Sets up the paints for the normal and selected dots.
     */

    private void init() {

        paintNormal.setAntiAlias(true);
        paintNormal.setColor(normalColor);
        paintNormal.setStyle(Paint.Style.FILL_AND_STROKE);
        paintNormal.setStrokeWidth(strokeWidth);

        paintSelected.setAntiAlias(true);
        paintSelected.setColor(selectedColor);
        paintSelected.setStyle(Paint.Style.STROKE);
        paintSelected.setStrokeWidth(strokeWidth);

        measure();
    }

    private void measure() {
        // The stroke extends past the radius on both sides. For example, radius 8 and stroke 1
        // give a diameter of 18.
        diameter = radius * 2 + strokeWidth * 2;
        // With 3 pages, diameter 18 and offset 16, the width is 18*3 + 2*16 = 86.
        panelWidth = diameter * pagesTotal + (pagesTotal - 1) * offset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size fits all dots, and at least one. EXACTLY and AT_MOST specs from the
        // parent override or cap it.
        int measuredWidth = Math.max(diameter, panelWidth) + getPaddingLeft() + getPaddingRight();
        int measuredHeight = diameter + getPaddingTop() + getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            // In the layout editor, three sample pages are shown with the first selected.
            this.setCurrentPage(0, 3);
        }

        // nothing to draw without pages
        int linesTotal = pagesTotal;
        if (linesTotal == 0)
            return;

        // first horizontal position
        dimension.left = (this.getWidth() - panelWidth) / 2;
        dimension.right = dimension.left + diameter;

        // first vertical position
        dimension.top = this.getHeight() / 2 - radius - strokeWidth;
        dimension.bottom = dimension.top + diameter;

        for (int i = 0; i < linesTotal; i++) {
            final Paint dotPaint = i == currentPage ? paintSelected : paintNormal;
            canvas.drawCircle(dimension.centerX(), dimension.centerY(), radius, dotPaint);
            // Each step moves one diameter plus the gap to the next dot.
            dimension.offset(diameter + offset, 0);
        }
    }
}
