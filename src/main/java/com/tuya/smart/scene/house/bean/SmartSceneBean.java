/*
 * Holds one scene's id, name and effective period as plain fields with getters and setters. The
 * period covers the interval kind, start and end time, zone id, repeat mask and city. This bean is
 * what the presenters keep in SceneDataModelManager, and what save passes through fastjson as
 * scene_data.
 */
package com.tuya.smart.scene.house.bean;

public class SmartSceneBean {
    private String id;
    private String name;
    //allDay, daytime, night or custom
    private String timeInterval;
    //"HH:mm"
    private String startTime;
    //"HH:mm"
    private String endTime;
    /**
     * A TimeZone id such as "Asia/Shanghai", which SceneTimeUtils.getTimeZoneText turns into a GMT
     * offset.
     */
    private String timeZoneId;
    //seven 0/1 days, Sunday first
    private String loops;
    /**
     * Name of the located city, filled from the location listener in EffectivePeriodPresenter.
     */
    private String cityName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
