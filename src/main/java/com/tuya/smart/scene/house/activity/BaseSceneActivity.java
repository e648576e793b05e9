/*
 * Builds the shared scene screen. onCreate sets the layout, finds the toolbar, adds back
 * navigation and a save item that calls mPresenter.save(), then runs initView and initPresenter.
 * Subclasses supply getType, where 0 titles the screen as add and any other value as edit. They
 * also supply initPresenter, which must assign mPresenter. The presenter reads and writes the name
 * field through ISceneView.
 */
package com.tuya.smart.scene.house.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.tuya.smart.scene.R;
import com.tuya.smart.scene.house.view.ISceneView;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import unnamed.BaseScenePresenter;

/**
 * The scene screen behind add (type 0) and edit (type 1): a name field and the save item.
 */
public abstract class BaseSceneActivity extends BaseActivity implements ISceneView {
    protected BaseScenePresenter mPresenter;
    private EditText mEtSceneName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_activity_base);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setMenu(R.menu.scene_menu_save, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mPresenter.save();
                return true;
            }
        });
        // initView must run before initPresenter because a presenter may write the name into
        // mEtSceneName while it is being built, as ManualEditPresenter does.
        initView();
        initPresenter();
    }

    protected abstract void initPresenter();

    protected abstract int getType();

    protected void initView() {
        setTitle(getType() == 0 ? R.string.scene_add_manual : R.string.scene_edit_manual);
        mEtSceneName = (EditText) findViewById(R.id.et_scene_name);
    }

    @Override
    protected String getPageName() {
        return "ManualAddActivity";
    }

    @Override
    public String getSceneName() {
        // Reads the field at call time, so save gets whatever is typed at that moment.
        return mEtSceneName.getText().toString();
    }

    @Override
    public void setSceneName(String name) {
        mEtSceneName.setText(name);
    }
}
