/*
 * Stand-in for the ID-card scanner SDK's camera screen (device), which no registry serves.
 * There is no scanner here: it finishes at once with no result.
 */
package com.example.administrator.idcard.wintone.passportreader.sdk;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
