/*
 * Shows a hue bar plus saturation and brightness sliders for a light preview. The hue SeekBar's
 * layers are replaced with ColorBarDrawable gradients, and on each pre-draw the same gradient is
 * rendered into bitmapColor at the bar's inner width. Moving the thumb samples the pixel under it
 * and tints three preview images with that color. The saturation and brightness bars only echo
 * their progress as a percentage.
 */
package com.tuya.smart.scene.house.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.scene.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import unnamed.ColorBarDrawable;
import unnamed.DrawableBitmapUtils;

public class LightActivity extends BaseActivity {
    private SeekBar mSeekColor;
    ImageView mIvLightShadow, mBgLight, mImgCircle;
    LayerDrawable layerDrawableColor;

    SeekBar mSeekBrightness, mSeekSaturation;
    TextView mTvBrightness, mTvSaturation;

    Bitmap bitmapColor;
    int seekColorWidth;
    /**
     * Last color sampled from the hue bar, opaque once set because only red, green and blue are
     * kept.
     */
    int currentColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light);

        initView();
    }

    private void initView() {
        // Found here first because initColorBar reads it.
        mSeekColor = (SeekBar) findViewById(R.id.seek_color);
        initColorBar();
        initSaturation();
        initBrightness();
    }

    private void initBrightness() {
        mSeekBrightness = (SeekBar) findViewById(R.id.seek_brightness);
        mTvBrightness = (TextView) findViewById(R.id.tv_brightness);
        mSeekBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is shown as is with a percent sign, e.g. 40 shows "40%"; nothing else
                // reads it.
                mTvBrightness.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initSaturation() {
        mSeekSaturation = (SeekBar) findViewById(R.id.seek_saturation);
        mTvSaturation = (TextView) findViewById(R.id.tv_saturation);
        mSeekSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvSaturation.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initColorBar() {
        mIvLightShadow = (ImageView) findViewById(R.id.iv_light_shadow);
        layerDrawableColor = (LayerDrawable) mSeekColor.getProgressDrawable();
        mBgLight = (ImageView) findViewById(R.id.bg_light);
        mImgCircle = (ImageView) findViewById(R.id.img_circle);
        int[] colors = new int[]{-384741, -6604, -12453061, -12649005, -15366957, -1887492, -387796};
        // One new drawable per existing layer, chosen by the layer's id. The background, secondary
        // progress and progress layers each get a fresh gradient sized to the bounds of layer 0,
        // so all three paint the same gradient.
        Drawable[] drawables = new Drawable[layerDrawableColor.getNumberOfLayers()];

        for (int i = 0; i < drawables.length; i++) {
            switch (layerDrawableColor.getId(i)) {
                case android.R.id.background:
                    drawables[i] = new ColorBarDrawable(colors, 50);
                    drawables[i].setBounds(layerDrawableColor.getDrawable(0).getBounds());
                    break;
                case android.R.id.secondaryProgress:
                    drawables[i] = new ColorBarDrawable(colors, 50);
                    drawables[i].setBounds(layerDrawableColor.getDrawable(0).getBounds());
                    break;
                case android.R.id.progress:
                    drawables[i] = new ColorBarDrawable(colors, 50);
                    drawables[i].setBounds(layerDrawableColor.getDrawable(0).getBounds());
                    break;
            }
        }
        // The new LayerDrawable replaces the stock track, and invalidate requests a redraw with
        // it.
        mSeekColor.setProgressDrawable(new LayerDrawable(drawables));
        mSeekColor.invalidate();
        // A separate gradient instance is kept for sampling, so the bitmap does not depend on the
        // bar's own layers.
        final Drawable gradientDrawable = new ColorBarDrawable(colors, 50);
        mSeekColor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The inner width is the view width minus the left offset taken twice, e.g. width
                // 1000 and left 40 give 920. It is recomputed on every pre-draw, and returning
                // true lets drawing continue.
                seekColorWidth = mSeekColor.getWidth() - mSeekColor.getLeft() * 2;
                bitmapColor = DrawableBitmapUtils.getBitmapFromDrawable(gradientDrawable,seekColorWidth);
                return true;
            }
        });
        mSeekColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress linearly onto the inner width with 360 as the full scale, e.g.
                // progress 180 on a width of 920 gives x 460.
                float x = progress / 360f * seekColorWidth;
                // getPixel needs x below the bitmap width, so a position exactly at the width is
                // skipped and the previous color stays.
                if (x != bitmapColor.getWidth()) {
                    int color = bitmapColor.getPixel((int) x, 0);
                    // Masks out red, green and blue and drops alpha, e.g. 0x80FF8000 gives 255,
                    // 128 and 0; Color.rgb then rebuilds the color fully opaque.
                    int R = (color & 0xff0000) >> 16;
                    int G = (color & 0xff00) >> 8;
                    int B = color & 0xff;
                    currentColor = Color.rgb(R, G, B);
                    mImgCircle.setColorFilter(currentColor);
                    mBgLight.setColorFilter(currentColor);
                    mIvLightShadow.setColorFilter(currentColor);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected String getPageName() {
        return LightActivity.class.getSimpleName();
    }
}
