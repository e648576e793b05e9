/*
 * Parses the scene passed as JSON in the scene_data extra and makes it the shared scene, so the
 * period screen and save work on that same bean. It also puts the scene's name into the view.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.house.bean.SmartSceneBean;
import com.tuya.smart.scene.house.manager.SceneDataModelManager;
import com.tuya.smart.scene.house.view.ISceneView;

public class ManualEditPresenter extends BaseScenePresenter {

    public ManualEditPresenter(Activity activity, ISceneView view) {
        super(activity, view);
        SmartSceneBean sceneBean = JSONObject.parseObject(activity.getIntent().getStringExtra("scene_data"), SmartSceneBean.class);
        SceneDataModelManager.getInstance().setSceneBean(sceneBean);
        view.setSceneName(sceneBean.getName());
    }
}
