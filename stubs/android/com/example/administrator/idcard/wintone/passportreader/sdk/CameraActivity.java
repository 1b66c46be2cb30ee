/*
 * Stand-in for the ID-card scanner SDK's camera screen (a device), which no registry serves.
 * There is no camera: the user types the name and the ID number as the card shows them, and
 * "确认" returns them as recogResult, "姓名:<name>,公民身份号码:<number>,", the shape that every
 * caller parses. Back returns RESULT_CANCELED.
 */
package com.example.administrator.idcard.wintone.passportreader.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText name = new EditText(this);
        name.setHint("姓名");
        final EditText number = new EditText(this);
        number.setHint("公民身份号码");
        Button confirm = new Button(this);
        confirm.setText("确认");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("recogResult",
                        "姓名:" + name.getText() + ",公民身份号码:" + number.getText() + ","));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(number);
        layout.addView(confirm);
        setContentView(layout);
    }
}
