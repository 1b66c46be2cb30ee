/*
 * Builds the applicant's basic-details page. It opens the ID-card camera and fills name and ID
 * from the result, lets the user pick a service point from the cached list, and sends name and ID
 * to a risk check once every field passes validation. Service points come from userSessionCache.
 * When that cache is empty, a query is sent and ServiceLocationCallback fills the cache, so the
 * picker can open on a later tap. The work-info type and photo path live in the static WorkInfo
 * and are reread in onResume. After a successful check, PersonalInfoSubmitCallback calls
 * saveWorkInfoBundle to copy the form into WorkInfo.applicantInfo.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.idcard.wintone.passport.sdk.utils.SdkSettings;
import com.example.administrator.idcard.wintone.passportreader.sdk.CameraActivity;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.agent.activity.WorkInformationActivity;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.model.ServiceLactionBean;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.BitmapUtils;
import com.obsavia.mycheagent.util.PickerDialogs;
import com.obsavia.mycheagent.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the applicant's basic details: name, ID number from an ID-card scan, phone, income,
 * service point and a work-info photo. On a successful risk check it stores them in
 * WorkInfo.applicantInfo.
 */
public class PersonalInfoFragment extends BaseFragment {
    private TextView netNameView;
    private TextView identityCardText;
    private ImageView cameraIcon;
    private ImageView workInfoImage;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText incomeInput;
    private RelativeLayout serverLocationLayout;
    private TextView nextButton;

    private TextView workInfoText;
    private RelativeLayout shortWorkInfoLayout;

    private String workInfoLabel;
    private static final String TAG = PersonalInfoFragment.class.getSimpleName();
    /**
     * Maps each service name offered in the picker to its service number; getServiceNames fills it
     * and saveWorkInfoBundle reads it. If two points share a name, the number of the later one
     * wins.
     */
    private Map<String, String> servicePointMap = new HashMap<>();

    @Override
    protected void initView() {
        nextButton = (TextView) rootView.findViewById(R.id.agent_persion_info_next);
        cameraIcon = (ImageView) rootView.findViewById(R.id.identity_card_camera);
        netNameView = (TextView) rootView.findViewById(R.id.net_name);
        identityCardText = (TextView) rootView.findViewById(R.id.identity_card_text_content);
        shortWorkInfoLayout =  (RelativeLayout) rootView.findViewById(R.id.short_work_information);
        workInfoText = (TextView) rootView.findViewById(R.id.work_info_text);
        serverLocationLayout = (RelativeLayout) rootView.findViewById(R.id.server_location);
        workInfoImage = (ImageView) rootView.findViewById(R.id.work_info_image);
        nameInput = (EditText) rootView.findViewById(R.id.name);
        incomeInput = (EditText) rootView.findViewById(R.id.income);
        phoneInput = (EditText) rootView.findViewById(R.id.phone_data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_shortloan_personal_information_fragment_layout;
    }

    @Override
    public void initData(Bundle savedInstance) {
        // All six views get this fragment as their click listener; onViewClick then switches on
        // the view id, so the service-point row and its label share one action, as do the
        // work-info row and its image.
        serverLocationLayout.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);

        workInfoImage.setOnClickListener(this);
        shortWorkInfoLayout.setOnClickListener(this);

        nextButton.setOnClickListener(this);
        netNameView.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.identity_card_camera:
                // Request code 1 is passed on, but onActivityResult does not check the request
                // code, so any OK result carrying data is parsed the same way.
                startCamera(1);
                break;
            case R.id.short_work_information:
            case R.id.work_info_image:
                // On return, onResume rereads WorkInfo.workInfoType and WorkInfo.workInfoPhotoPath
                // to refresh the label and thumbnail.
                startActivity(new Intent(getActivity(), WorkInformationActivity.class));
                break;
            case R.id.server_location:
            case R.id.net_name:
                // getServiceNames runs twice here. The first call may start a network query and
                // return null; then no picker opens and the user has to tap again once the cache
                // is filled. With a filled cache, the list and servicePointMap are built twice
                // with the same entries.
                if (null != getServiceNames()) {
                    PickerDialogs.showPicker(getActivity(), netNameView, getServiceNames());
                }
                break;
            case R.id.agent_persion_info_next:
                // validateInput returns true when something is missing, after it has shown a
                // toast, so only a complete form reaches submitForm.
                if (!validateInput()) {
                    submitForm();
                }
                break;
        }
    }

    private void submitForm() {
        // Name and ID are checked again because they are the only values sent to the risk check;
        // the other fields are read later, in saveWorkInfoBundle.
        if (!TextUtils.isEmpty(nameInput.getText().toString()) && !TextUtils.isEmpty(identityCardText.getText().toString())) {
            PersonalInfoSubmitCallback jsonCallback =  new PersonalInfoSubmitCallback(this, BaseResponseInfo.class);
            // The reply goes to PersonalInfoSubmitCallback, which saves the form and advances the
            // host page only when the response code is 0.
            ActivityNavigator.checkRiskStatus(nameInput.getText().toString(), identityCardText.getText().toString(), jsonCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Maps WorkInfo.workInfoType to the label shown: 1 gives 名片, 2 gives 工牌, 3 gives 收入证明, and
        // any other value, such as 0, gives the 请选择 prompt.
        switch (WorkInfo.workInfoType) {
            case 1:
                workInfoLabel = "名片";
                break;
            case 2:
                workInfoLabel = "工牌";
                break;
            case 3:
                workInfoLabel = "收入证明";
                break;
            default:
                workInfoLabel = "请选择";
        }

        AppLogger.log(TAG, "onResume" + WorkInfo.workInfoType);
        workInfoText.setText(workInfoLabel);
        // An empty path means no photo has been chosen, and the thumbnail is left unchanged.
        // Otherwise it is decoded again on every resume, so a newly chosen photo appears.
        if (!WorkInfo.workInfoPhotoPath.equals("")) {
            loadImage(WorkInfo.workInfoPhotoPath, workInfoImage);
        }
    }

    public void loadImage(String photoPath, ImageView imageView) {
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(photoPath, 60.0F, 50.0F);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Checks the fields in screen order and stops at the first missing one, showing a single toast
     * for it; returns true if something is missing. Name, phone and income count as missing when
     * blank after trimming. The service point counts as missing while its label still reads 请选择,
     * and the work info while WorkInfo.workInfoPhotoPath is empty.
     */
    private boolean validateInput() {
        boolean isEmpty = false;
        if (nameInput.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入姓名");
            isEmpty = true;
        } else if (identityCardText.getText().equals("")) {
            ToastUtils.show("请拍照获取得到身份证号");
            isEmpty = true;
        } else if (phoneInput.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入手机号");
            isEmpty = true;
        } else if (incomeInput.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入收支状况");
            isEmpty = true;
        } else if (netNameView.getText().equals("请选择")) {
            ToastUtils.show("请选择服务网点");
            isEmpty = true;
        } else if ("".equals(WorkInfo.workInfoPhotoPath)) {
            ToastUtils.show("请选择工作信息");
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.log("----resultCode", resultCode + "");

        // Other result codes and a null intent are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("recogResult");

            // Without recogResult, the exception extra is only logged and the name and ID fields
            // keep their text.
            if (result == null) {
                String exception = data.getStringExtra("exception");
                AppLogger.log("----exception", exception);
            } else {
                StringBuffer IDInfo = new StringBuffer(result);
                // The name is the text between the first ':' and the first ','; the ID is the text
                // between the last ':' and the last ','. For "n:Wang,i:1234," the name spans
                // indexes 1 and 6, giving "Wang", and the ID spans 8 and 13, giving "1234".
                // substring throws if an end index falls before its start.
                int startName = IDInfo.indexOf(":");
                int endName = IDInfo.indexOf(",");
                String name = IDInfo.substring(startName + 1, endName);
                int startID = IDInfo.lastIndexOf(":");
                int endID = IDInfo.lastIndexOf(",");
                String ID = IDInfo.substring(startID + 1, endID);
                nameInput.setText(name);
                identityCardText.setText(ID);
            }
        }
    }

    /**
     * 启动新窗口进入识别界面
     */
    public void startCamera(int requestCode) {
        // Opens the ID-card CameraActivity for a result. nMainId is read from SdkSettings, with 2
        // used when no value is stored.
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("nMainId", SdkSettings.getInt(getActivity().getApplicationContext(),
            "nMainId", 2));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        startActivityForResult(intent, requestCode);
    }

    /**
     * @return 网点名称列表；没有缓存数据时请求网点数据并返回 null
     */
    private ArrayList<String> getServiceNames() {
        // Each cached entry adds its name to the returned list and records its service number in
        // servicePointMap. Entries are never removed from the map, so names from an earlier cache
        // stay mapped.
        ServiceLactionBean.DataBean.ResponseBean responseData = userSessionCache.getServiceLocations();
        if (null != responseData) {
            List<ServiceLactionBean.DataBean.ResponseBean.RetListBean> servicePoints = responseData.getRetList();
            ArrayList<String> serviceNames = new ArrayList<>();
            for (ServiceLactionBean.DataBean.ResponseBean.RetListBean servicePoint : servicePoints) {
                servicePointMap.put(servicePoint.getServiceName(), servicePoint.getServiceNo());
                serviceNames.add(servicePoint.getServiceName());

            }
            AppLogger.log("TAG", "points: " + serviceNames);
            return serviceNames;
        } else {
            requestServiceLocations();
            return null;
        }
    }

    /*
     * @Description 获取网点列表数据
     */
    public void requestServiceLocations() {
        // ServiceLocationCallback calls dismissLoading on both its error and reply paths, which
        // closes this indicator either way.
        showLoading();

        // A GET with requestType 2. The callback caches the parsed response, and the next
        // getServiceNames call picks it up.
        HttpClient.get()
                .url("service/network/query/")
                .addParam("requestType", "2")
                .build()
                .execute(new ServiceLocationCallback(this, ServiceLactionBean.class));
    }

    /**
     * Package-private so that PersonalInfoSubmitCallback can call it after a successful risk
     * check. ssid holds the ID number from the scan, and workInfo is "W" followed by the type, so
     * type 2 gives "W2". netpoint is the service number found for the shown name, or null if that
     * name is not in servicePointMap.
     */
    final void saveWorkInfoBundle() {
        Bundle workInfobundle = new Bundle();
        workInfobundle.putString("name", nameInput.getText().toString());
        workInfobundle.putString("ssid", identityCardText.getText().toString());
        workInfobundle.putString("workInfo", "W" + WorkInfo.workInfoType);
        workInfobundle.putString("income", incomeInput.getText().toString());
        workInfobundle.putString("netpoint", servicePointMap.get(netNameView.getText().toString()));
        workInfobundle.putString("phone", phoneInput.getText().toString());
        //保存基本信息在单例之中。
        WorkInfo.applicantInfo = workInfobundle;
    }

}
