/*
 * Shows the brand, series and style picked for a car and submits them either as a new car or as an
 * update to an existing one. The brand row opens CarChooseActivity. When the addOk extra is set,
 * onResume or onNewIntent copy the names held in the static WorkInfo into the three fields. When
 * the update extra is set, still-empty fields are filled from the intent's brandName, seriesName
 * and styleName. On submit, all three fields are checked, then WorkInfo.carAction picks the add or
 * update request; both use the WorkInfo ids and names plus the logged-in user's agent id.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.model.CarDeleteInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

public class CarAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys. addOk means the names are taken from WorkInfo; update means empty fields
     * are filled from the intent's own name extras.
     */
    public static String ADD_OK_EXTRA = "addOk";
    public static String UPDATE_EXTRA = "update";
    @BindView(R.id.commpany_mine_addcar_brand_add_tv)
    TextView tvBrand;
    @BindView(R.id.commpany_mine_addcar_nick_et)
    TextView tvNick;
    @BindView(R.id.commpany_mine_addcar_pattern_et)
    TextView tvPattern;
    @BindView(R.id.car_add_text)
    TextView tvAdd;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;
    private boolean isAddOk;
    private boolean isUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_add;
    }

    @Override
    public void initView() {
        mTitleBarRight.setVisibility(View.GONE);
        mTitleBarTitle.setText("选择车型");
        mTitleBarBack.setOnClickListener(new CarAddBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // getIntent() keeps returning the launching intent even after onNewIntent, because
        // setIntent is never called here, so each resume applies the launch extras again.
        isAddOk = intent.getBooleanExtra(ADD_OK_EXTRA, false);
        isUpdate = intent.getBooleanExtra(UPDATE_EXTRA, false);
        if (isAddOk) {
            tvBrand.setText(WorkInfo.brandName);
            tvNick.setText(WorkInfo.seriesName);
            tvPattern.setText(WorkInfo.styleName);
        }
        // Update extras are applied only while the style field is empty, so a selection already on
        // screen is not overwritten. For example, a launch with update=true fills the fields on
        // the first resume, and later resumes with the fields set only log.
        if (!tvPattern.getText().equals("")) {
            Log.d("TAG", "onResume");
        } else {
            if (isUpdate) {
                tvBrand.setText(getIntent().getStringExtra("brandName"));
                tvNick.setText(getIntent().getStringExtra("seriesName"));
                tvPattern.setText(getIntent().getStringExtra("styleName"));
            }
        }
    }

    @Override
    protected void initData() {
        tvAdd.setOnClickListener(this);
        tvBrand.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 打开车型选择页面
            case R.id.commpany_mine_addcar_brand_add_tv:
                AppLogger.log(className, "commpany_mine_addcar_brand_et");
                startActivity(new Intent(this, CarChooseActivity.class));
                break;
            // 提交车辆信息（添加或更新）
            case R.id.car_add_text:
                // validateCarSelection returns true when a field is empty. When carAction is
                // neither add nor upDate, the click does nothing.
                if (!validateCarSelection()) {
                    if (WorkInfo.carAction == WorkInfo.CarAction.add) {
                        submitAddCar();
                    } else if (WorkInfo.carAction == WorkInfo.CarAction.upDate) {
                        submitUpdateCar();
                    }
                }
                break;
        }
    }

    // 收到新的Intent时刷新车型信息
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same refresh as onResume, with the names from the new intent.
        isAddOk = intent.getBooleanExtra(ADD_OK_EXTRA, false);
        isUpdate = intent.getBooleanExtra(UPDATE_EXTRA, false);
        if (isAddOk) {
            tvBrand.setText(WorkInfo.brandName);
            tvNick.setText(WorkInfo.seriesName);
            tvPattern.setText(WorkInfo.styleName);
        }
        // Unlike onResume, this fallback reads the names from the new intent passed in.
        if (!tvPattern.getText().equals("")) {
            Log.d("TAG", "onNewIntent");
        } else {
            if (isUpdate) {
                tvBrand.setText(intent.getStringExtra("brandName"));
                tvNick.setText(intent.getStringExtra("seriesName"));
                tvPattern.setText(intent.getStringExtra("styleName"));
            }
        }
    }

    /**
     * @Description 验证车型选择是否完整
     */
    private boolean validateCarSelection() {
        // Uses the non-short-circuit | so all three emptiness checks run. Any empty field gives
        // one toast and a return value of true, which callers read as "do not submit".
        boolean noChoose = false;
        if ((TextUtils.isEmpty(tvBrand.getText()) | TextUtils.isEmpty(tvPattern.getText())) | TextUtils.isEmpty(tvNick.getText())) {
            noChoose = true;
            ToastUtils.show("请选择车辆品牌");
        }
        return noChoose;
    }

    /**
     * @Description 提交添加车辆请求
     */

    private void submitAddCar() {
        showLoading();
        // Posts every selection field from WorkInfo together with the user's farenId;
        // CarAddCallback receives the reply parsed as CarDeleteInfo.
        HttpClient.post().url("car/add/")
                .addParam("agentId", app.getUserInfo().farenId).addParam("brandId", WorkInfo.brandId)
                .addParam("brandName", WorkInfo.brandName)
                .addParam("brandLogo", WorkInfo.brandLogo)
                .addParam("seriesId", WorkInfo.seriesId)
                .addParam("seriesName", WorkInfo.seriesName)
                .addParam("styleId", WorkInfo.styleId)
                .addParam("styleName", WorkInfo.styleName)
                .build().execute(new CarAddCallback(this, CarDeleteInfo.class));
        // WorkInfo is reset by the callback once the car is saved, so a failed request can be
        // sent again with the same selection.
    }

    /**
     * @Description 提交更新车辆请求
     */

    private void submitUpdateCar() {
        showLoading();
        // Sends the same fields as submitAddCar, with id placed first; CarUpdateCallback receives
        // the reply.
        HttpClient.post().url("car/update/")
                .addParam("id", WorkInfo.carId)
                .addParam("agentId", app.getUserInfo().farenId)
                .addParam("brandId", WorkInfo.brandId)
                .addParam("brandName", WorkInfo.brandName)
                .addParam("brandLogo", WorkInfo.brandLogo)
                .addParam("seriesId", WorkInfo.seriesId)
                .addParam("seriesName", WorkInfo.seriesName)
                .addParam("styleId", WorkInfo.styleId)
                .addParam("styleName", WorkInfo.styleName)
                .build().execute(new CarUpdateCallback(this, CarDeleteInfo.class));
        // Reset on success as in submitAddCar; the car id is also sent here, so carId must be set
        // before an update.
    }
}
