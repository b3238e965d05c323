/*
 * Splash screen that shows its layout, then after a two-second delay opens the web view activity
 * and finishes itself.
 */
package com.brimevia.mycase.androidcasedesigner.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brimevia.mycase.androidcasedesigner.R;
import com.brimevia.mycase.androidcasedesigner.WebViewActivity;

public class Splash  extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_layout);

        new Handler().postDelayed(this::startWebViewActivity, 2000);
    }

    private void startWebViewActivity(){
        Intent intent = new Intent(this, WebViewActivity.class);
        this.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the web view does not
        // return here.
        this.finish();
    }
}
