package com.tuyasmart.stencil.bean;

/**
 * Stand-in for the stencil framework's place bean: the city that the location manager found.
 */
public class PlaceFacadeBean {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
