/*
 * What EffectivePeriodPresenter needs from the period screen: the stored period goes in through
 * the setters, and the chosen interval, times and zone are read back on save.
 */
package com.tuya.smart.scene.house.view;

import com.tuyasmart.stencil.bean.PlaceFacadeBean;

public interface IEffectivePeriodView {
    void setRepeatTime(String repeatTime);

    String getStartTime();

    String getEndTime();

    void setStartTime(String start);

    void setEndTime(String end);

    String getTimeInterval();

    void initChooseState(String timeInterval);

    String getTimeZone();

    void setTimeZoneId(String timeZoneId);

    void setLocationCityName(String cityName);

    void setLocationCityName(PlaceFacadeBean placeFacadeBean);
}
