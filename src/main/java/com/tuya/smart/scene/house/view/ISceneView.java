/*
 * Lets a presenter read and set the scene name on screen.
 */
package com.tuya.smart.scene.house.view;

public interface ISceneView {
    String getSceneName();

    void setSceneName(String name);
}
