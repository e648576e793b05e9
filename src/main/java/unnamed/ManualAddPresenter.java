/*
 * Keeps the base save unchanged and loads no scene of its own when built.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.scene.house.view.ISceneView;

public class ManualAddPresenter extends BaseScenePresenter {

    public ManualAddPresenter(Activity activity, ISceneView view) {
        super(activity, view);
    }
}
