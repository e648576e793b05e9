/*
 * Shows a screen with a close button and a buy button. Buy looks up PersonalService through
 * ServiceRouter and passes it this activity and the url string extra from the launching intent.
 * Close and showSuc both leave through onBackPressed.
 */
package com.tuya.smart.scene.house.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.scene.R;
import com.tuya.smart.scene.house.view.IPhoneBuyView;

import unnamed.PhoneBuyPresenter;
import unnamed.ServiceRouter;

public class PhoneBuyActivity extends AppCompatActivity implements IPhoneBuyView {
    private ImageView mClose;
    private Button mBtn_buy;
    private PhoneBuyPresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_activity_phone_buy);
        initView();
    }

    private void initView() {
        mClose = (ImageView) findViewById(R.id.close);
        mBtn_buy = (Button) findViewById(R.id.btn_buy);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBtn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is looked up by its interface name; the url extra is read at click
                // time and is null if the caller did not set it.
                PersonalService service = (PersonalService) ServiceRouter.getInstance().getService(PersonalService.class.getName());
                String url = getIntent().getStringExtra("url");
                service.gotoPhoneService(PhoneBuyActivity.this, url);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop means that moving on to another screen, such as the one the buy
        // button opens, also closes this one.
        finish();
    }

    @Override
    public void showSuc() {
       onBackPressed();
    }
}
