/*
 * Robolectric tests of the add and edit manual-scene screens. Both end in renameAndSave, which
 * types a name, triggers the toolbar save item and decodes the scene_data JSON returned with
 * RESULT_OK.
 */
package com.tuya.smart.scene.house.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.R;
import com.tuya.smart.scene.house.bean.SmartSceneBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ManualSceneActivityTest {

    private SmartSceneBean renameAndSave(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_scene_name)).setText(name);
        // Idles so the text change and any posted toolbar work have settled before the save item
        // is triggered.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(R.id.toolbar_top_view)).getMenu().performIdentifierAction(R.id.action_save, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return JSONObject.parseObject(shadowOf(activity).getResultIntent().getStringExtra("scene_data"), SmartSceneBean.class);
    }

    @Test
    public void addReturnsTheNamedScene() {
        Intent intent = ManualAddActivity.getAddManualSceneIntent(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(ManualAddActivity.class, intent).setup().get();
        // The add screen opens from its own intent factory with the type 0 title, New scene.
        assertEquals("New scene", activity.getTitle().toString());
        // The returned scene carries the typed name.
        assertEquals("Home", renameAndSave(activity, "Home").getName());
    }

    @Test
    public void editShowsTheSceneAndReturnsItRenamedWithIdAndPeriod() {
        SmartSceneBean scene = new SmartSceneBean();
        scene.setId("s1");
        scene.setName("Home");
        scene.setLoops("1000001");
        // The edit factory takes an activity context, the scene and a map, which is passed empty
        // here.
        Intent intent = ManualEditActivity.getEditManualActivityIntent(Robolectric.buildActivity(Activity.class).get(), scene, new HashMap<String, SmartSceneBean>());
        Activity activity = Robolectric.buildActivity(ManualEditActivity.class, intent).setup().get();
        // The edit presenter fills the name field from the passed scene at start.
        assertEquals("Home", ((EditText) activity.findViewById(R.id.et_scene_name)).getText().toString());
        SmartSceneBean saved = renameAndSave(activity, "Away");
        // Fields other than the name survive the JSON round trip through the intent and the shared
        // manager.
        assertEquals("s1", saved.getId());
        assertEquals("Away", saved.getName());
        assertEquals("1000001", saved.getLoops());
    }
}
