/*
 * Opens an existing manual scene for editing in BaseSceneActivity with ManualEditPresenter and
 * type 1, with the scene passed in the intent as JSON.
 */
package com.tuya.smart.scene.house.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.house.bean.SmartSceneBean;

import java.io.Serializable;
import java.util.Map;

import unnamed.ManualEditPresenter;

public class ManualEditActivity extends BaseSceneActivity {
    public static Intent getEditManualActivityIntent(Activity context, SmartSceneBean smartSceneBean, Map<String, SmartSceneBean> map) {
        Intent intent = new Intent(context, ManualEditActivity.class);
        // With a null bean no extras are added at all, so the map is sent only together with a
        // scene. The cast needs a map that is Serializable, otherwise it throws
        // ClassCastException.
        if (null != smartSceneBean) {
            intent.putExtra("scene_data", JSONObject.toJSONString(smartSceneBean));
            intent.putExtra("scene_map_data", (Serializable) map);
        }
        return intent;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new ManualEditPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected String getPageName() {
        return "ManualEditActivity";
    }


    @Override
    protected int getType() {
        return 1;
    }
}
