package com.tuya.smart.personalcenter.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the personal-centre service: opens the phone-service page at the url with a VIEW
 * intent. It sells nothing and reports no purchase.
 */
public class PersonalService {

    public void gotoPhoneService(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
