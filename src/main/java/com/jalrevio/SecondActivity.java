/*
 * Shows the all_result layout with no data binding, listeners or requests, so its views keep the
 * layout's defaults.
 */
package com.jalrevio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SecondActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_result);
    }
}
