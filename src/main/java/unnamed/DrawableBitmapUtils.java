package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableBitmapUtils {

    /**
     * Draws the drawable into a bitmap exactly width wide, as high as the drawable (at least 1).
     */
    public static Bitmap getBitmapFromDrawable(Drawable drawable, int width) {
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
