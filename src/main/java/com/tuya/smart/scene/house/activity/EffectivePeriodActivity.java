/*
 * Lets the user choose when a scene is in effect: all day, daytime, night, or a custom start and
 * end time with its time zone. It also handles the repeat days and a location city. The activity
 * keeps the chosen state in timeInterval, startTime, endTime and timeZoneId and exposes it through
 * the IEffectivePeriodView getters and setters. EffectivePeriodPresenter handles location, the
 * repeat setting and saving. Row clicks update the check icons and the state, and the custom row
 * also opens a time-picker dialog whose confirm step writes the times back; the toolbar's next
 * item checks the choice, then calls save and finishes.
 */
package com.tuya.smart.scene.house.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.scene.R;
import com.tuya.smart.scene.house.view.IEffectivePeriodView;
import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;
import com.tuyasmart.stencil.location.TuyaLocationManager;

import java.util.Locale;
import java.util.TimeZone;

import unnamed.EffectivePeriodPresenter;
import unnamed.RepeatTextUtils;
import unnamed.SceneTimeUtils;

/**
 * 设置场景生效时间
 */
public class EffectivePeriodActivity extends BaseActivity implements View.OnClickListener, IEffectivePeriodView {

    private TextView mCityName, mTvCustom, mTvRepeatSetting;
    private ImageView mImgAllDay, mImgDay, mImgNight, mImgCustom;
    /**
     * Ordered so that indexes 0 to 3 match setChoose's flag and the allDay, daytime, night and
     * custom values of timeInterval.
     */
    private ImageView[] imageViews;
    //选中的时段，allDay、daytime、night、custom
    private String timeInterval;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //时区
    private String timeZoneId;
    /**
     * Built only in initPresenter, which onCreate calls last; every click handler and the menu use
     * it, so they rely on onCreate having run.
     */
    private EffectivePeriodPresenter mEffectivePeriodPresenter;

    @Override
    protected String getPageName() {
        // The page name given to BaseActivity is the simple class name.
        return EffectivePeriodActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_activity_effective_period);
        initToolbar();
        initMenu();
        setDisplayHomeAsUpEnabled();
        // initView comes before initPresenter so the widget fields are already set when the
        // presenter receives this activity as its view.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        mEffectivePeriodPresenter = new EffectivePeriodPresenter(this, this);
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    private void initView() {
        setTitle(R.string.scene_valid_time);
        mCityName = (TextView) findViewById(R.id.tv_city_name);
        mTvRepeatSetting = (TextView) findViewById(R.id.tv_add_period_repeat_setting);
        mImgAllDay = (ImageView) findViewById(R.id.iv_choose_all_day);
        mImgDay = (ImageView) findViewById(R.id.iv_choose_day);
        mImgNight = (ImageView) findViewById(R.id.iv_choose_night);
        mImgCustom = (ImageView) findViewById(R.id.iv_choose_custom);
        mTvCustom = (TextView) findViewById(R.id.tv_custom);
        imageViews = new ImageView[]{mImgAllDay, mImgDay, mImgNight, mImgCustom};
        findViewById(R.id.fl_location).setOnClickListener(this);
        findViewById(R.id.rl_all_day).setOnClickListener(this);
        findViewById(R.id.rl_day).setOnClickListener(this);
        findViewById(R.id.rl_night).setOnClickListener(this);
        findViewById(R.id.rl_custom).setOnClickListener(this);
        findViewById(R.id.fl_add_period_repeat).setOnClickListener(this);
    }

    private void initMenu() {
        setMenu(R.menu.toolbar_scene_next, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Daytime and night need a city, taken either from the shown name or from the
                // presenter. With neither, a toast explains and the page stays open. Any other
                // timeInterval value goes straight to save and finish.
                if ((TextUtils.equals(timeInterval, "daytime") || TextUtils.equals(timeInterval, "night")) && TextUtils.isEmpty(mCityName.getText().toString()) && TextUtils.isEmpty(mEffectivePeriodPresenter.getCityName())) {
                    showToast(R.string.scene_effective_period_err);
                } else {
                    mEffectivePeriodPresenter.save();
                    finish();
                }
                // Returning true marks the menu click as handled.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each selection row first updates the icons through setChoose, then records its
        // timeInterval value; the location and repeat rows are handed to the presenter.
        int id = v.getId();
        if (id == R.id.fl_location) {
            //定位
            mEffectivePeriodPresenter.requestLocation();
        } else if (id == R.id.rl_all_day) {
            //全天
            setChoose(0);
            timeInterval = "allDay";
        } else if (id == R.id.rl_day) {
            setChoose(1);
            //白天
            timeInterval = "daytime";
        } else if (id == R.id.rl_night) {
            //夜晚
            setChoose(2);
            timeInterval = "night";
        } else if (id == R.id.rl_custom) {
            //自定义
            setChoose(3);
            // setChoose(3) keeps startTime and endTime, so the dialog opens on the last custom
            // range. timeInterval becomes custom even if the dialog is later cancelled.
            initDialog(v);
            timeInterval = "custom";
        } else if (id == R.id.fl_add_period_repeat) {
            mEffectivePeriodPresenter.showRepeatSetting();
        }
    }

    /**
     * 初始化自定义时间选择器
     */
    private void initDialog(View v) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.scene_dialog_effective_period, null);
        final TextView startTimeView = (TextView) dialogView.findViewById(R.id.start_time);
        final TextView endTimeView = (TextView) dialogView.findViewById(R.id.end_time);
        final TextView dayView = (TextView) dialogView.findViewById(R.id.tv_day);
        final NumberPicker startHour = (NumberPicker) dialogView.findViewById(R.id.start_hour);
        final NumberPicker startMinute = (NumberPicker) dialogView.findViewById(R.id.start_minute);
        final NumberPicker endHour = (NumberPicker) dialogView.findViewById(R.id.end_hour);
        final NumberPicker endMinute = (NumberPicker) dialogView.findViewById(R.id.end_minute);
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
        // Plain string comparison works because both times are zero-padded HH:mm, so "06:00" sorts
        // before "22:00". An end earlier than the start, such as 22:00 to 06:00, gets the next-day
        // label, while equal times count as today.
        if (endTime.compareTo(startTime) < 0) {
            dayView.setText(getResources().getString(R.string.scene_next_day));
        } else {
            dayView.setText(getResources().getString(R.string.scene_today));
        }
        // Splitting HH:mm puts the hour at index 0 and the minute at index 1; Integer.parseInt
        // below turns "07" into 7.
        String[] starts = startTime.split(":");
        String[] ends = endTime.split(":");
        startHour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        // The 0 to 23 range is set before setValue so the parsed hour falls inside it.
        startHour.setMaxValue(23);
        startHour.setMinValue(0);
        startHour.setValue(Integer.parseInt(starts[0]));
        startHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void a(NumberPicker picker, int oldVal, int newVal) {
                // Rebuilds the start as zero-padded HH:mm from the new hour and the current
                // minute, e.g. hour 7 and minute 5 give "07:05". It then recomputes the day label
                // from that start and the end shown in the dialog.
                String temp = (newVal < 10 ? "0" + newVal : newVal) + ":" + (startMinute.getValue() < 10 ? "0" + startMinute.getValue() : startMinute.getValue());
                startTimeView.setText(temp);
                dayView.setText(SceneTimeUtils.getDayOffsetText(EffectivePeriodActivity.this, temp, endTimeView.getText().toString()));
            }
        });
        startMinute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        // Minutes run from 0 to 59, matching the minute half of HH:mm.
        startMinute.setMaxValue(59);
        startMinute.setMinValue(0);
        startMinute.setValue(Integer.parseInt(starts[1]));
        startMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void a(NumberPicker picker, int oldVal, int newVal) {
                // Same rebuild as for the start hour, except the new value is the minute and the
                // hour is read from its picker.
                String temp = (startHour.getValue() < 10 ? "0" + startHour.getValue() : startHour.getValue()) + ":" + (newVal < 10 ? "0" + newVal : newVal);
                startTimeView.setText(temp);
                dayView.setText(SceneTimeUtils.getDayOffsetText(EffectivePeriodActivity.this, temp, endTimeView.getText().toString()));
            }
        });
        endHour.setMaxValue(23);
        endHour.setMinValue(0);
        endHour.setValue(Integer.parseInt(ends[0]));
        endHour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        endHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void a(NumberPicker picker, int oldVal, int newVal) {
                // End-side twin of the start listeners: the end text changes and the day label is
                // recomputed against the start text shown in the dialog.
                String temp = (newVal < 10 ? "0" + newVal : newVal) + ":" + (endMinute.getValue() < 10 ? "0" + endMinute.getValue() : endMinute.getValue());
                endTimeView.setText(temp);
                dayView.setText(SceneTimeUtils.getDayOffsetText(EffectivePeriodActivity.this, startTimeView.getText().toString(), temp));
            }
        });
        endMinute.setMaxValue(59);
        endMinute.setMinValue(0);
        endMinute.setValue(Integer.parseInt(ends[1]));
        endMinute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        endMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void a(NumberPicker picker, int oldVal, int newVal) {
                String temp = (endHour.getValue() < 10 ? "0" + endHour.getValue() : endHour.getValue()) + ":" + (newVal < 10 ? "0" + newVal : newVal);
                endTimeView.setText(temp);
                dayView.setText(SceneTimeUtils.getDayOffsetText(EffectivePeriodActivity.this, startTimeView.getText().toString(), temp));
            }
        });
        FamilyDialogUtils.a(this, dialogView, v, new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                // Only confirm copies the dialog's times into the fields; cancel leaves the old
                // range in place. The time zone is the device default at the moment of confirming.
                startTime = startTimeView.getText().toString();
                endTime = endTimeView.getText().toString();
                timeZoneId = TimeZone.getDefault().getID();
                // The summary reads start—end, then the day label, then the time zone text, e.g.
                // "22:00—06:00" followed by the next-day label.
                mTvCustom.setText(startTime + "—" + endTime + " " + dayView.getText().toString() + " " + SceneTimeUtils.getTimeZoneText(timeZoneId));
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Shows and tints the check icon at index flag and hides the other three; a flag outside 0 to
     * 3 hides all of them.
     */
    private void setChoose(int flag) {
        for (int i = 0; i < imageViews.length; i++) {
            if (i == flag) {
                imageViews[i].setVisibility(View.VISIBLE);
                imageViews[i].setColorFilter(getResources().getColor(R.color.uispecs_check_color));
            } else {
                imageViews[i].setVisibility(View.GONE);
            }
        }
        // Any non-custom choice resets the range to the full day, 00:00 to 23:59, and restores the
        // custom row's placeholder text.
        if (flag != 3) {
            startTime = "00:00";
            endTime = "23:59";
            mTvCustom.setText(getResources().getString(R.string.scene_custom_sub));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter after the base class has handled it.
        mEffectivePeriodPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setRepeatTime(String repeatTime) {
        // repeatTime holds seven 0/1 flags. The four exact patterns below get fixed labels, and
        // any other string is described by RepeatTextUtils.
        if (TextUtils.equals(repeatTime, "1111111")) {
            //每天
            mTvRepeatSetting.setText(R.string.everyday);
        } else if (TextUtils.equals(repeatTime, "0111110")) {
            //周一到周五
            mTvRepeatSetting.setText(R.string.weekday);
        } else if (TextUtils.equals(repeatTime, "1000001")) {
            //周六，周日
            mTvRepeatSetting.setText(R.string.weekend);
        } else if (TextUtils.equals(repeatTime, "0000000")) {
            //仅一次
            mTvRepeatSetting.setText(R.string.clock_timer_once);
        } else {
            //其他
            mTvRepeatSetting.setText(RepeatTextUtils.getRepeatText(this, repeatTime));
        }

    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public void setStartTime(String start) {
        this.startTime = start;
    }

    @Override
    public void setEndTime(String end) {
        this.endTime = end;
    }

    @Override
    public String getTimeInterval() {
        return timeInterval;
    }

    @Override
    public void initChooseState(String timeInterval) {
        // Restores a saved choice. For custom, setChoose leaves startTime, endTime and timeZoneId
        // alone, so they must be set before this call for the summary to show them. For the other
        // three values, setChoose overwrites the range with the full day. An unrecognised value
        // changes no icon but is still stored.
        if (TextUtils.equals(timeInterval, "allDay")) {
            setChoose(0);
        } else if (TextUtils.equals(timeInterval, "daytime")) {
            setChoose(1);
        } else if (TextUtils.equals(timeInterval, "night")) {
            setChoose(2);
        } else if (TextUtils.equals(timeInterval, "custom")) {
            setChoose(3);
            mTvCustom.setText(startTime + "—" + endTime + " " + SceneTimeUtils.getDayOffsetText(this, startTime, endTime) + " " + SceneTimeUtils.getTimeZoneText(timeZoneId));
        }
        this.timeInterval = timeInterval;
    }

    @Override
    public String getTimeZone() {
        // Null until setTimeZoneId is called or the custom dialog is confirmed.
        return timeZoneId;
    }

    @Override
    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    @Override
    public void setLocationCityName(String cityName) {
        mCityName.setText(cityName);
    }

    @Override
    public void setLocationCityName(PlaceFacadeBean placeFacadeBean) {
        mCityName.setText(placeFacadeBean.getCity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with its first permission granted starts a location update; a denial
        // or an empty result does nothing.
        if (requestCode == 1 && (grantResults.length > 0)
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            TuyaLocationManager.getInstance(this).updateLocaltion();
        }
    }
}
