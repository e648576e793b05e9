/*
 * Paints a rounded rectangle over its bounds with a left-to-right gradient. The shader is rebuilt
 * on every bounds change, so the gradient always spans the current width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rounded bar with a horizontal gradient through the colours, left to right.
 */
public class ColorBarDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int[] mColors;
    private final int mRadius;

    public ColorBarDrawable(int[] colors, int radius) {
        mColors = colors;
        mRadius = radius;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mRect.set(bounds);
        // With null positions the colour stops are spaced evenly, and CLAMP repeats the end
        // colours outside the bounds. For example, three colours on a bar 200 wide put the middle
        // colour at x = 100.
        mPaint.setShader(new LinearGradient(bounds.left, 0, bounds.right, 0, mColors, null, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        // mRadius is used for both corner radii, and the rect always matches the latest bounds.
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the rounded corners leave pixels undrawn and the colours or alpha may
        // be partial.
        return PixelFormat.TRANSLUCENT;
    }
}
