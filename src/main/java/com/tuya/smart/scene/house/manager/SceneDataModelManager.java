/*
 * One process-wide holder for the scene being edited. ManualEditPresenter sets it from the intent,
 * and the other presenters read it, so it stays null until something sets it.
 */
package com.tuya.smart.scene.house.manager;

import com.tuya.smart.scene.house.bean.SmartSceneBean;

/**
 * Holds the scene under edit, shared by the scene screens.
 */
public class SceneDataModelManager {
    private static final SceneDataModelManager INSTANCE = new SceneDataModelManager();
    private SmartSceneBean mSceneBean;

    public static SceneDataModelManager getInstance() {
        return INSTANCE;
    }

    public void setSceneBean(SmartSceneBean sceneBean) {
        mSceneBean = sceneBean;
    }

    public SmartSceneBean getSceneBean() {
        return mSceneBean;
    }
}
