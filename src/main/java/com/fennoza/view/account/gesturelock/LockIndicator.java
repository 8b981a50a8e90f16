/*
 * Draws a 3x3 grid of circles in equal cells. Cells in the stored path are filled in the highlight
 * colour and the rest are outlined in grey. setPath stores its own copy of the path and triggers a
 * redraw.
 */
package com.fennoza.view.account.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small 3x3 grid above the pattern view showing which cells the first drawn path went through.
 */
public class LockIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LockPatternView.Cell> mPath = new ArrayList<>();

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(List<LockPatternView.Cell> path) {
        // The copy keeps later changes to the caller's list from altering what is drawn. A null
        // path becomes an empty one, so onDraw never meets null.
        mPath = path == null ? new ArrayList<LockPatternView.Cell>() : new ArrayList<>(path);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        // Each cell is a third of the view in each direction, and the radius is 30% of the smaller
        // cell side. For example, a 300x240 view gives 100x80 cells and a radius of 24.
        float radius = Math.min(w, h) * 0.3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // contains relies on Cell.equals, which compares row and column, so a newly built
                // Cell matches a stored one.
                boolean inPath = mPath.contains(new LockPatternView.Cell(row, column));
                mPaint.setStyle(inPath ? Paint.Style.FILL : Paint.Style.STROKE);
                mPaint.setColor(inPath ? Color.rgb(0x33, 0x99, 0xFF) : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * w, (row + 0.5f) * h, radius, mPaint);
            }
        }
    }
}
