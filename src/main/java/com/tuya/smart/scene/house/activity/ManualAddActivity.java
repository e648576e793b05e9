/*
 * Starts creating a new manual scene. The intent factory first stores an empty SmartSceneBean in
 * the shared SceneDataModelManager, then BaseSceneActivity runs with ManualAddPresenter and type
 * 0.
 */
package com.tuya.smart.scene.house.activity;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.scene.house.bean.SmartSceneBean;
import com.tuya.smart.scene.house.manager.SceneDataModelManager;

import unnamed.ManualAddPresenter;

public class ManualAddActivity extends BaseSceneActivity {
    public static Intent getAddManualSceneIntent(Context context) {
        SceneDataModelManager.getInstance().setSceneBean(new SmartSceneBean());
        return new Intent(context, ManualAddActivity.class);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ManualAddPresenter(this, this);
    }

    @Override
    protected int getType() {
        return 0;
    }
}
