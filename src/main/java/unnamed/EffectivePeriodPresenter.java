/*
 * Connects the period screen and the shared scene. The constructor copies the scene's period into
 * the view and registers for location updates that set the city. While the screen is open, the
 * presenter keeps the repeat mask and city in its own fields, updated from the repeat chooser's
 * result and the location listener. Interval, times and zone stay in the view. save() then writes
 * all six period fields into the bean. When the manager holds no scene, that bean is created here
 * and held only by this presenter.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.tuya.smart.scene.house.activity.RepeatSettingActivity;
import com.tuya.smart.scene.house.bean.SmartSceneBean;
import com.tuya.smart.scene.house.manager.SceneDataModelManager;
import com.tuya.smart.scene.house.view.IEffectivePeriodView;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;
import com.tuyasmart.stencil.location.TuyaLocationManager;

/**
 * Loads the effective period of the scene under edit into the view and saves it back.
 */
public class EffectivePeriodPresenter {
    /**
     * Request code that handleActivityResult matches to pick out the repeat chooser's result.
     */
    private static final int REQUEST_REPEAT = 2;
    private final Activity mActivity;
    private final IEffectivePeriodView mView;
    private final SmartSceneBean mSceneBean;
    private String mCityName;
    private String mRepeat;

    public EffectivePeriodPresenter(Activity activity, IEffectivePeriodView view) {
        mActivity = activity;
        mView = view;
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getSceneBean();
        mSceneBean = sceneBean == null ? new SmartSceneBean() : sceneBean;
        // Start, end and zone come before the interval; a scene with no period opens on all day.
        mView.setStartTime(mSceneBean.getStartTime());
        mView.setEndTime(mSceneBean.getEndTime());
        mView.setTimeZoneId(mSceneBean.getTimeZoneId());
        mView.initChooseState(mSceneBean.getTimeInterval() == null ? "allDay" : mSceneBean.getTimeInterval());
        // With no stored loops, the mask defaults to all seven days, "1111111".
        mRepeat = mSceneBean.getLoops() == null ? "1111111" : mSceneBean.getLoops();
        mView.setRepeatTime(mRepeat);
        mCityName = mSceneBean.getCityName();
        mView.setLocationCityName(mCityName);
        // A located place updates mCityName, which save later writes into the bean, and the whole
        // place is passed to the view for display.
        TuyaLocationManager.getInstance(activity).setOnLocationListener(new TuyaLocationManager.OnLocationListener() {
            @Override
            public void onLocation(PlaceFacadeBean place) {
                mCityName = place.getCity();
                mView.setLocationCityName(place);
            }
        });
    }

    public String getCityName() {
        return mCityName;
    }

    public void requestLocation() {
        // Without coarse location permission, this only asks for it with request code 1 and starts
        // no update. An update starts here only when the permission is already held.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            TuyaLocationManager.getInstance(mActivity).updateLocaltion();
        }
    }

    public void showRepeatSetting() {
        Intent intent = new Intent(mActivity, RepeatSettingActivity.class);
        // Passes the current mask, so the chooser opens with those days checked.
        intent.putExtra(RepeatSettingActivity.EXTRA_REPEAT, mRepeat);
        mActivity.startActivityForResult(intent, REQUEST_REPEAT);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled results and a missing intent all leave the mask
        // unchanged.
        if (requestCode == REQUEST_REPEAT && resultCode == Activity.RESULT_OK && data != null) {
            mRepeat = data.getStringExtra(RepeatSettingActivity.EXTRA_REPEAT);
            mView.setRepeatTime(mRepeat);
        }
    }

    public void save() {
        // Interval, times and zone are read from the view as they stand at save time. The mask and
        // city come from this presenter's fields.
        mSceneBean.setTimeInterval(mView.getTimeInterval());
        mSceneBean.setStartTime(mView.getStartTime());
        mSceneBean.setEndTime(mView.getEndTime());
        mSceneBean.setTimeZoneId(mView.getTimeZone());
        mSceneBean.setLoops(mRepeat);
        mSceneBean.setCityName(mCityName);
    }
}
