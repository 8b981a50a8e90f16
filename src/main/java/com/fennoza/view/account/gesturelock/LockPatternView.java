/*
 * Tracks a touch path across a 3x3 grid. addHit adds a cell only when the touch comes within 40%
 * of the smaller cell side of the cell's centre, and never adds a cell that is already present.
 * onTouchEvent drives the flow: a press clears the old pattern, moves add cells and report each
 * one, a lift reports the finished pattern, and a cancel clears it. onDraw paints rings, dots on
 * drawn cells, lines between consecutive cells and a trailing line to the finger during a drag.
 */
package com.fennoza.view.account.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pattern view: a path drawn by touch through the cells is reported cell by cell, in
 * the order the cells were reached.
 */
public class LockPatternView extends View {

    /**
     * One cell of the grid; cells with the same row and column are equal.
     */
    public static class Cell {
        /**
         * Zero-based row and column. addHit only builds cells with both values in 0..2.
         */
        final int row;
        final int column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
        }

        @Override
        public int hashCode() {
            // row * 3 + column gives each grid cell a distinct hash from 0 to 8. This is the same
            // digit that patternToString writes.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    /**
     * How the drawn pattern is shown; Wrong draws it in red.
     */
    public enum DisplayMode {
        /**
         * onDraw only checks for Wrong; Correct and Animate are drawn alike.
         */
        Correct, Animate, Wrong
    }

    /**
     * Listeners receive the view's own live list, not a copy, so it keeps changing with later
     * touches and is emptied by clearPattern.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final ArrayList<Cell> mPattern = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    /**
     * mInputEnabled gates touch handling. mInProgress is true from the first hit cell until the
     * lift, and it turns on the trailing line in onDraw.
     */
    private boolean mInputEnabled = true;
    private boolean mInProgress = false;
    /**
     * The last touch point, read by addHit and by onDraw.
     */
    private float mTouchX;
    private float mTouchY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps round off the ends of the connecting lines.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        mInProgress = false;
        // Clearing also resets the display mode, so a pattern shown as Wrong returns to the normal
        // colour.
        mDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    public void disableInput() {
        mInputEnabled = false;
    }

    /**
     * Writes each cell as one digit, row * 3 + column, in drawing order.
     */
    public static String patternToString(List<Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // For example, cells (0,0), (1,1), (2,2) become "048".
            sb.append(cell.row * 3 + cell.column);
        }
        return sb.toString();
    }

    public static List<Cell> stringToPattern(String string) {
        List<Cell> pattern = new ArrayList<>();
        for (int i = 0; i < string.length(); i++) {
            // Each character is read as a digit: '5' gives row 1, column 2.
            int index = string.charAt(i) - '0';
            pattern.add(new Cell(index / 3, index % 3));
        }
        return pattern;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while input is off lets the event go to other handlers.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        // The point is stored for every action so onDraw can draw the trailing line to it.
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press always discards the previous pattern, including one still shown as
                // Wrong.
                clearPattern();
                if (addHit()) {
                    mInProgress = true;
                    if (mListener != null) {
                        mListener.onPatternStart();
                    }
                    notifyCellAdded();
                } else if (mListener != null) {
                    mListener.onPatternCleared();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (addHit()) {
                    if (!mInProgress) {
                        mInProgress = true;
                        if (mListener != null) {
                            mListener.onPatternStart();
                        }
                    }
                    notifyCellAdded();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The lift ends the trailing line, but the pattern stays on screen until the next
                // press or clearPattern.
                mInProgress = false;
                // A gesture that hit no cell produces no onPatternDetected call.
                if (!mPattern.isEmpty() && mListener != null) {
                    mListener.onPatternDetected(mPattern);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                break;
        }
        // Returning true claims the gesture, so the move and up events keep arriving.
        invalidate();
        return true;
    }

    private void notifyCellAdded() {
        if (mListener != null) {
            mListener.onPatternCellAdded(mPattern);
        }
    }

    /**
     * Adds the cell under the touch point when the point is near the cell's centre and the cell
     * is not in the pattern yet.
     */
    private boolean addHit() {
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        // Before layout the view has no size, so no cell can be hit.
        if (w <= 0 || h <= 0) {
            return false;
        }
        // The negative check is needed because a cast truncates toward zero: -10 / 100 would still
        // give column 0.
        int column = (int) (mTouchX / w);
        int row = (int) (mTouchY / h);
        if (mTouchX < 0 || mTouchY < 0 || column > 2 || row > 2) {
            return false;
        }
        // Squared distances avoid a square root. In 100x100 cells the radius is 40, so a touch 30
        // right and 30 below a centre (1800 > 1600) misses the cell.
        float dx = mTouchX - (column + 0.5f) * w;
        float dy = mTouchY - (row + 0.5f) * h;
        float radius = Math.min(w, h) * 0.4f;
        if (dx * dx + dy * dy > radius * radius) {
            return false;
        }
        Cell cell = new Cell(row, column);
        // Skipping a cell already in the pattern lets the finger pass back over it without adding
        // it again.
        if (mPattern.contains(cell)) {
            return false;
        }
        mPattern.add(cell);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        float radius = Math.min(w, h) * 0.3f;
        int color = mDisplayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x33, 0x99, 0xFF);

        mPaint.setStrokeWidth(radius / 6);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Every cell gets a ring. Drawn cells use the pattern colour and add a filled dot
                // a third of the ring's radius.
                boolean drawn = mPattern.contains(new Cell(row, column));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(drawn ? color : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * w, (row + 0.5f) * h, radius, mPaint);
                if (drawn) {
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle((column + 0.5f) * w, (row + 0.5f) * h, radius / 3, mPaint);
                }
            }
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        // Lines join consecutive cells in drawing order, starting from the second cell.
        for (int i = 1; i < mPattern.size(); i++) {
            Cell from = mPattern.get(i - 1);
            Cell to = mPattern.get(i);
            canvas.drawLine((from.column + 0.5f) * w, (from.row + 0.5f) * h,
                    (to.column + 0.5f) * w, (to.row + 0.5f) * h, mPaint);
        }
        // While dragging, one more line runs from the last cell to the finger.
        if (mInProgress && !mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine((last.column + 0.5f) * w, (last.row + 0.5f) * h, mTouchX, mTouchY, mPaint);
        }
    }
}
