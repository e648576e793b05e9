/*
 * initToolbar must run after setContentView and before setMenu or setDisplayHomeAsUpEnabled, which
 * use mToolBar. Title changes reach the toolbar only once it is found.
 */
package com.tuyasmart.stencil.base.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.tuya.smart.scene.R;

/**
 * Stand-in for the stencil framework's base screen: the toolbar comes from the layout
 * (id toolbar_top_view), with its menu, up button and title; toasts for messages.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar mToolBar;

    protected abstract String getPageName();

    protected void initToolbar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar_top_view);
    }

    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        mToolBar.inflateMenu(menuRes);
        mToolBar.setOnMenuItemClickListener(listener);
    }

    protected void setDisplayHomeAsUpEnabled() {
        mToolBar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }
}
