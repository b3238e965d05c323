/*
 * Activity whose creation only runs the base class step, without setting a layout or state.
 */
package com.brimevia.mycase.androidcasedesigner.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
