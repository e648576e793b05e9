/*
 * Robolectric tests of the effective-period screen and its text helpers. setUp puts a fresh scene
 * into the shared manager and clears the location manager's static instance. start() then launches
 * the activity, which reads that scene. The helpers read a view's text, check whether a choice
 * mark is visible, turn a dialog picker and fire its listener by hand, and press the toolbar's
 * next item. Expected texts assume the English strings.
 */
package com.tuya.smart.scene.house.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tuya.smart.scene.R;
import com.tuya.smart.scene.house.bean.SmartSceneBean;
import com.tuya.smart.scene.house.manager.SceneDataModelManager;
import com.tuyasmart.stencil.location.TuyaLocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import unnamed.RepeatTextUtils;
import unnamed.SceneTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class EffectivePeriodActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own bean and can change it
     * directly.
     */
    private final SmartSceneBean scene = new SmartSceneBean();
    private EffectivePeriodActivity activity;

    @Before
    public void setUp() {
        SceneDataModelManager.getInstance().setSceneBean(scene);
        // Cleared so the location manager built in one test, with its listener and geocoder, is
        // not reused in the next.
        ReflectionHelpers.setStaticField(TuyaLocationManager.class, "sInstance", null);
    }

    private void start() {
        // setup() drives create, start, resume and visible, so the presenter has filled the views
        // before any assertion.
        activity = Robolectric.buildActivity(EffectivePeriodActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean marked(int id) {
        // Choice rows show selection through a visible check image rather than a checked state.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void turn(AlertDialog dialog, int pickerId, int value) {
        NumberPicker picker = (NumberPicker) dialog.findViewById(pickerId);
        picker.setValue(value);
        // setValue does not notify the listener, so the test calls it itself, passing 0 as the old
        // value.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, value);
    }

    private void next() {
        // Idles the main looper first, so any posted work has run before the next item is
        // triggered.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(R.id.toolbar_top_view)).getMenu().performIdentifierAction(R.id.action_next, 0);
    }

    @Test
    public void opensOnTheScenePeriodOrAllDay() {
        start();
        // A scene with no period opens on all day and every weekday, from the presenter's
        // defaults.
        assertTrue(marked(R.id.iv_choose_all_day));
        assertEquals("Every day", text(R.id.tv_add_period_repeat_setting));
        // Fills the same shared bean, then starts a second activity to show a stored custom
        // period.
        scene.setTimeInterval("custom");
        scene.setStartTime("22:00");
        scene.setEndTime("06:00");
        scene.setTimeZoneId("Asia/Shanghai");
        scene.setLoops("1000001");
        scene.setCityName("Hangzhou");
        start();
        assertTrue(marked(R.id.iv_choose_custom));
        assertFalse(marked(R.id.iv_choose_all_day));
        // End 06:00 sorts before start 22:00, so the label reads Next day. Asia/Shanghai's raw
        // offset of 480 minutes formats as GMT+08:00.
        assertEquals("22:00—06:00 Next day GMT+08:00", text(R.id.tv_custom));
        // Mask 1000001 sets Sunday and Saturday, which show as Weekends.
        assertEquals("Weekends", text(R.id.tv_add_period_repeat_setting));
        assertEquals("Hangzhou", text(R.id.tv_city_name));
    }

    @Test
    public void rowsMoveTheMarkAndCustomRangeChangesOnConfirmOnly() {
        start();
        // Tapping a row moves the single visible mark to it.
        activity.findViewById(R.id.rl_day).performClick();
        assertTrue(marked(R.id.iv_choose_day));
        assertFalse(marked(R.id.iv_choose_all_day));
        activity.findViewById(R.id.rl_custom).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the hour pickers are turned, so the minutes keep the all-day range the dialog
        // opened with, 00:00 to 23:59. That gives 22:00 and 06:59.
        turn(dialog, R.id.start_hour, 22);
        turn(dialog, R.id.end_hour, 6);
        assertEquals("22:00", ((TextView) dialog.findViewById(R.id.start_time)).getText().toString());
        // The dialog recomputes the day label on each picker change: end hour 6 before start hour
        // 22 gives Next day.
        assertEquals("Next day", ((TextView) dialog.findViewById(R.id.tv_day)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the prefix is checked, because the zone part follows the device's default zone.
        assertTrue(text(R.id.tv_custom).startsWith("22:00—06:59 Next day GMT"));
        activity.findViewById(R.id.rl_custom).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        turn(dialog, R.id.start_hour, 5);
        // Cancel discards the start hour of 5, so the confirmed 22:00 to 06:59 stays.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22:00", activity.getStartTime());
        assertEquals("06:59", activity.getEndTime());
    }

    @Test
    public void locationAsksForPermissionThenShowsTheDeviceCity() {
        start();
        activity.findViewById(R.id.fl_location).performClick();
        // The first click finds no permission, so only the request with code 1 is made.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        // Gives the shadow location manager a last known GPS fix to report.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.US);
        address.setLocality("Hangzhou");
        // The geocoder is read from the manager's private mGeocoder field, so its shadow answers
        // the reverse lookup with one address in Hangzhou.
        shadowOf((Geocoder) ReflectionHelpers.getField(TuyaLocationManager.getInstance(activity), "mGeocoder")).setFromLocation(Collections.singletonList(address));
        // The grant is reported by calling the activity's callback directly with code 1. The city
        // then arrives through the listener the presenter registered.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Hangzhou", text(R.id.tv_city_name));
    }

    @Test
    public void repeatChooserSendsTheChosenDaysBack() {
        start();
        activity.findViewById(R.id.fl_add_period_repeat).performClick();
        // The repeat row starts the chooser for a result, and the test replays that round trip by
        // hand.
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // Built from the sent intent, so the chooser receives the current mask, 1111111.
        RepeatSettingActivity chooser = Robolectric.buildActivity(RepeatSettingActivity.class, sent.intent).setup().get();
        // The chooser's content is a bare ListView, which makes it the content frame's first
        // child.
        ListView days = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // Unchecking row 0 (Sunday) and row 6 (Saturday) leaves the mask 0111110.
        days.setItemChecked(0, false);
        days.setItemChecked(6, false);
        // finish() is where the chooser writes the mask into its result.
        chooser.finish();
        // Delivers the chooser's result code and intent to the period activity, as a real return
        // would.
        shadowOf(activity).receiveResult(sent.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Mask 0111110 shows as Weekdays.
        assertEquals("Weekdays", text(R.id.tv_add_period_repeat_setting));
    }

    @Test
    public void nextRefusesNightWithoutCityElseSavesIntoTheScene() {
        start();
        activity.findViewById(R.id.rl_night).performClick();
        next();
        // Night with no city is refused with a toast, and the screen stays open.
        assertEquals("Daytime and night need a location", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.rl_all_day).performClick();
        next();
        // All day needs no city, so next saves and finishes. The bean then holds the all-day range
        // 00:00 to 23:59 and the default mask.
        assertTrue(activity.isFinishing());
        assertEquals("allDay", scene.getTimeInterval());
        assertEquals("00:00", scene.getStartTime());
        assertEquals("23:59", scene.getEndTime());
        assertEquals("1111111", scene.getLoops());
    }

    @Test
    public void dayOffsetZoneAndRepeatTextRules() {
        Context context = RuntimeEnvironment.getApplication();
        // Next day appears only when the end sorts before the start. Equal times such as 08:00 and
        // 08:00 count as Today.
        assertEquals("Next day", SceneTimeUtils.getDayOffsetText(context, "22:00", "06:00"));
        assertEquals("Today", SceneTimeUtils.getDayOffsetText(context, "08:00", "08:00"));
        // St John's raw offset is -210 minutes: the sign is minus, 210 / 60 = 3 hours and 210 % 60
        // = 30 minutes, giving GMT-03:30.
        assertEquals("GMT-03:30", SceneTimeUtils.getTimeZoneText("America/St_Johns"));
        // Mask 0101000 sets indices 1 and 3, so the short names Mon and Wed are joined with one
        // space.
        assertEquals("Mon Wed", RepeatTextUtils.getRepeatText(context, "0101000"));
    }
}
