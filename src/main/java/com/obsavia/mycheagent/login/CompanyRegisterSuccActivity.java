/*
 * Shows the confirmation page after a company registration has been submitted. initView sets the
 * title and makes the back icon open LoginActivity. initData fills the address, contact and phone
 * lines from the app's common configuration. The system back key takes the same route to
 * LoginActivity as the title-bar icon.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.model.CommonConfigInfo;

import java.util.List;

public class CompanyRegisterSuccActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    ImageView commonTitleBarLeft;
    @BindView(R.id.title_bar_title)
    TextView commonTitleBarTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_register_succ;
    }

    @Override
    public void initView() {
        commonTitleBarTitle.setText("提交成功");
        commonTitleBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting LoginActivity and then finishing means this page is not left on the
                // back stack behind the login screen.
                startActivity(new Intent(CompanyRegisterSuccActivity.this, LoginActivity.class));
                finish();
            }

        });

    }

    @Override
    protected void initData() {
        CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean commonInfo = app.getCommonConfig();
        if (commonInfo != null) {
            // The list is read by position: entries 0, 1 and 2 supply the address, contact and
            // phone, so it must hold at least three entries. A null config or a null list leaves
            // the text views as laid out.
            List<CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.AgentCompanySucessEnumBean> sucessEnum = commonInfo.AgentCompanySucessEnum;
            if (sucessEnum != null) {
                tvAddress.setText(sucessEnum.get(0).name);
                tvContact.setText(sucessEnum.get(1).name);
                tvPhone.setText(sucessEnum.get(2).name);
            }

        }
    }

    /**
     * Replaces the default back behaviour so the back key matches the title-bar back icon.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
