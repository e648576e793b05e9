/*
 * Robolectric tests of the light screen's colour and brightness bars and of the phone-service
 * screen. The first test runs with native graphics so the gradient colour is really computed. It
 * moves the colour bar and checks the tint shared by three images, then checks the brightness
 * label. The second test checks that buy starts a VIEW intent for the url extra and that close
 * finishes the screen.
 */
package com.tuya.smart.scene.house.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.scene.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LightAndPhoneBuyActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourBarTintsTheLightAndBrightnessShowsPercent() {
        Activity activity = Robolectric.buildActivity(LightActivity.class).setup().get();
        // Idles the main looper so work posted during setup has run before the bar moves.
        shadowOf(Looper.getMainLooper()).idle();
        // Halfway along the bar is its middle colour stop.
        ((SeekBar) activity.findViewById(R.id.seek_color)).setProgress(180);
        PorterDuffColorFilter tint = (PorterDuffColorFilter) ((ImageView) activity.findViewById(R.id.img_circle)).getColorFilter();
        // The expected colour as an ARGB int. Each channel may differ from it by less than 8,
        // since the sampled gradient can round.
        int expected = -12649005;
        assertTrue(Math.abs(Color.red(tint.getColor()) - Color.red(expected)) < 8);
        assertTrue(Math.abs(Color.green(tint.getColor()) - Color.green(expected)) < 8);
        assertTrue(Math.abs(Color.blue(tint.getColor()) - Color.blue(expected)) < 8);
        // The background and shadow images carry a filter equal to the circle's.
        assertEquals(tint, ((ImageView) activity.findViewById(R.id.bg_light)).getColorFilter());
        assertEquals(tint, ((ImageView) activity.findViewById(R.id.iv_light_shadow)).getColorFilter());
        ((SeekBar) activity.findViewById(R.id.seek_brightness)).setProgress(40);
        // Brightness progress 40 is shown as 40%.
        assertEquals("40%", ((TextView) activity.findViewById(R.id.tv_brightness)).getText().toString());
    }

    @Test
    public void buyOpensTheUrlAndCloseGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBuyActivity.class).putExtra("url", "https://example.com/phone");
        Activity activity = Robolectric.buildActivity(PhoneBuyActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_buy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The buy button leads to an ACTION_VIEW intent whose data is exactly the url extra.
        assertEquals("https://example.com/phone", started.getDataString());
        activity.findViewById(R.id.close).performClick();
        // Close finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
