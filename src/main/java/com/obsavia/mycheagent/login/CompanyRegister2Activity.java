/*
 * Final dealer-registration step. It collects the faren name and ID number, typed or scanned, and
 * lets the user pick a service outlet from a list. It then posts everything gathered in
 * CompanyRegisterBean to register/company/. loadServiceList turns the application's cached service
 * locations into picker labels and a name-to-number map. serviceNo is sent with the request, but
 * it is a package-visible field that this class never assigns itself.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.idcard.wintone.passportreader.sdk.CameraActivity;
import com.example.administrator.idcard.wintone.passport.sdk.utils.SdkSettings;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.CompanyRegisterBean;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.model.ServiceLactionBean;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.PickerDialogs;
import com.obsavia.mycheagent.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 经销商注册---法人信息
 */
public class CompanyRegister2Activity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_camera_idcard)
    ImageView ivCameraIdcard;
    @BindView(R.id.x_idcard)
    ImageView xIdcard;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_websit)
    TextView tvWebsit;
    @BindView(R.id.rl_website)
    RelativeLayout rlWebsite;
    @BindView(R.id.tv_do)
    TextView tvDo;


    private CompanyRegisterBean registerBean;
    /**
     * Maps each service name to its number. A duplicate name keeps the last number, while
     * serviceNames lists both entries.
     */
    TreeMap<String, String> serviceNoMap;
    /**
     * Picker labels in server-list order; they stay null when the cached response or its list is
     * null.
     */
    private String[] serviceNames;
    String serviceNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_register2;
    }

    public void loadServiceList() {
        setTitleBar("经销商注册", false);
        ButterKnife.bind(this);

        serviceNoMap = new TreeMap<>();
        // This local list shadows the field of the same name, which is assigned only once the loop
        // is done.
        ArrayList<String> serviceNames = new ArrayList<>();

        // Reads the locations already held by the application object; nothing is fetched here.
        ServiceLactionBean.DataBean.ResponseBean response = app.getServiceLocations();
        if (response != null) {
            List<ServiceLactionBean.DataBean.ResponseBean.RetListBean> list = response.getRetList();
            if (list != null) {

                for (ServiceLactionBean.DataBean.ResponseBean.RetListBean bean : list) {
                    serviceNoMap.put(bean.getServiceName(), bean.getServiceNo());
                    serviceNames.add(bean.getServiceName());
                }
                this.serviceNames = serviceNames.toArray(new String[serviceNames.size()]);
            }
        }
    }

    @Override
    public void initView() {
        loadServiceList();

        addTextWatcher(etName, new CompanyRegister2NameWatcher(this));
        addTextWatcher(etIdcard, new CompanyRegister2IdcardWatcher(this));
    }

    @Override
    protected void initData() {

        // Carries the bean built by the earlier steps, including the phone, password and image ids
        // sent in submitRegister.
        registerBean = (CompanyRegisterBean) getIntent().getSerializableExtra("companyRegisterBean");
    }

    @OnClick({R.id.iv_camera_idcard, R.id.x_idcard, R.id.rl_website, R.id.tv_do})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_idcard:
                startIdCardScan(0);
                break;
            case R.id.x_idcard:
                etIdcard.setText("");
                break;
            case R.id.rl_website:
                showServicePicker();
                break;
            case R.id.tv_do:
                submitRegister();
                break;
        }
    }

    private void submitRegister() {
        String name = etName.getText().toString().trim();
        String idcard = etIdcard.getText().toString().trim();

        // The name is checked before the ID number. serviceNo is not checked, so the request sends
        // whatever the field holds.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入法人代表姓名");
        } else if (TextUtils.isEmpty(idcard)) {
            ToastUtils.show("请输入身份证号");
        } else {
            // Disabled before posting so that repeat taps cannot resend; this class does not
            // enable it again.
            tvDo.setEnabled(false);
            showLoading();
            // businessName and businessLicenceImgId come from CompanyRegister1Activity.
            // CompanyRegisterCallback handles the reply as BaseResponseInfo.
            HttpClient.post()
                    .url("register/company/")
                    .addParam("farenIdno", idcard)
                    .addParam("farenName", name)
                    .addParam("businessName", registerBean.businessName)
                    .addParam("farenPhone", registerBean.farenPhone)
                    .addParam("passWord", registerBean.passWord)
                    .addParam("businessLicenceImgId", registerBean.businessLicenceImgId)
                    .addParam("deptnoImgId", registerBean.deptnoImgId)
                    .addParam("certificateImgId", registerBean.certificateImgId)
                    .addParam("serviceNo", serviceNo)
                    .build()
                    .execute(new CompanyRegisterCallback(this, BaseResponseInfo.class));
        }

    }


    private void showServicePicker() {
        // The chosen item is reported to WebsiteSelectListener, which holds this activity.
        PickerDialogs.showPickerForArray(activity, serviceNames, new WebsiteSelectListener(this));
    }


    public void startIdCardScan(int requestCode) {
        // Same scanner launch as in the agent flow: nMainId is read from SdkSettings and defaults
        // to 2.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("nMainId", SdkSettings.getInt(getApplicationContext(), "nMainId", 2));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.log("----resultCode", resultCode + "");
        // requestCode is ignored, so any OK result that carries data is parsed as a scan.
        if (resultCode == RESULT_OK && data != null) {
            String recogResult = data.getStringExtra("recogResult");
            if (recogResult == null) {
                String exception = data.getStringExtra("exception");
                AppLogger.log("----exception", exception);
            } else {
                StringBuffer buffer = new StringBuffer(recogResult);
                // The name sits between the first ':' and the first ','; the ID number sits
                // between the last ':' and the last ','. "n:Wang,id:456," gives "Wang" and "456".
                // Missing separators make substring throw.
                String name = buffer.substring(buffer.indexOf(":") + 1, buffer.indexOf(","));
                String idCard = buffer.substring(buffer.lastIndexOf(":") + 1, buffer.lastIndexOf(","));
                etName.setText(name);
                etIdcard.setText(idCard);
            }
        }

    }
}
