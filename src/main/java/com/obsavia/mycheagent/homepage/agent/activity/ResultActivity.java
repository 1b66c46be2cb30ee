/*
 * Shows a result screen whose title, message and center image come from intent extras that start()
 * writes under the same three keys. initView first sets a fixed title, hides the right title-bar
 * item and wires the back button, then replaces the title with the passed one.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;

public class ResultActivity extends BaseActivity {

    /**
     * These keys are shared by start and initView; changing one side alone makes getStringExtra
     * return null and getIntExtra return its default.
     */
    private static final String IMAGE_EXTRA = "image";

    private static final String TEXT_EXTRA = "text";

    private static final String TITLE_EXTRA = "title";

    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @BindView(R.id.result_center_image)
    ImageView imCenter;
    @BindView(R.id.result_center_text)
    TextView tvCenter;

    @Override
    public void initView() {
        // Replaced below whenever an intent is present, so it shows only if getIntent returns
        // null.
        mTitleBarTitle.setText("预约报单");
        mTitleBarRight.setVisibility(View.GONE);
        mTitleBarBack.setOnClickListener(new ResultBackListener(this));

        if (getIntent() != null) {
            mTitleBarTitle.setText(getIntent().getStringExtra(TITLE_EXTRA));
            tvCenter.setText(getIntent().getStringExtra(TEXT_EXTRA));
            // -1 is what getIntExtra returns when no image extra was put; start always puts one.
            imCenter.setImageResource(getIntent().getIntExtra(IMAGE_EXTRA, -1));
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * imageResId is handed to setImageResource, so callers pass a drawable resource id.
     */
    public static void start(Activity hostActivity, int imageResId, String resultText, String title) {

        Intent intent = new Intent(hostActivity, ResultActivity.class);
        intent.putExtra(IMAGE_EXTRA, imageResId);
        intent.putExtra(TEXT_EXTRA, resultText);
        intent.putExtra(TITLE_EXTRA, title);

        hostActivity.startActivity(intent);
    }


}
