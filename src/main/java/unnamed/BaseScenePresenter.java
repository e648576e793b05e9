/*
 * save() takes the shared scene from SceneDataModelManager and sets its name from the view. It
 * then puts the scene as JSON into the scene_data extra with RESULT_OK and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.house.bean.SmartSceneBean;
import com.tuya.smart.scene.house.manager.SceneDataModelManager;
import com.tuya.smart.scene.house.view.ISceneView;

/**
 * Saves the scene under edit with the typed name and hands it back to the caller.
 */
public class BaseScenePresenter {
    protected final Activity mActivity;
    protected final ISceneView mView;

    public BaseScenePresenter(Activity activity, ISceneView view) {
        mActivity = activity;
        mView = view;
    }

    public void save() {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getSceneBean();
        // A null bean makes this call throw, so a scene must be in the manager before save runs.
        sceneBean.setName(mView.getSceneName());
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("scene_data", JSONObject.toJSONString(sceneBean)));
        mActivity.finish();
    }
}
