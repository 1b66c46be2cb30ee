/*
 * Collects the car details of a short-loan application and posts them with the applicant data held
 * in WorkInfo and the signed-in user from the session cache. Taps on the fields open pickers that
 * fill in the chosen text. onResume shows the car model picked in CarManageActivity, read from
 * WorkInfo.styleName. On commit, checkInput reports the first empty field, and only when none is
 * empty does submitCarInfo post a parameter map as JSON under jsonData to rest/trial/first/, with
 * CommitCallback handling the reply. The back button switches the host ShortLoanActivity to its
 * first page.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.agent.activity.ShortLoanActivity;
import com.obsavia.mycheagent.homepage.company.activity.CarManageActivity;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.model.LocationBean;
import com.obsavia.mycheagent.model.MyCityInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.JsonUtils;
import com.obsavia.mycheagent.util.PickerDialogs;
import com.obsavia.mycheagent.util.ToastUtils;
import com.obsavia.mycheagent.widget.CityPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarInformationFragment extends BaseFragment{

    @BindView(R.id.car_information_back)
    TextView tvBack;
    @BindView(R.id.car_information_commit)
    TextView tvCommit;
    @BindView(R.id.tv_car_choose)
    TextView tvCarChoose;
    @BindView(R.id.tv_car_firstTime_up)
    TextView tvCarFirstTimeUp;
    @BindView(R.id.edit_first_money)
    EditText edFirstMoney;
    @BindView(R.id.tv_car_Location)
    TextView tvCarLocation;
    @BindView(R.id.tv_carId_location)
    TextView tvCarIdLocation;
    @BindView(R.id.tv_car_condition)
    TextView tvCarCondition;
    @BindView(R.id.edit_long)
    EditText edMileage;
    @BindView(R.id.tv_car_outlook)
    TextView tvCarOutlook;
    @BindView(R.id.tv_car_inner)
    TextView tvCarInner;
    @BindView(R.id.tv_car_color)
    EditText edCarColor;
    @BindView(R.id.edit_money_car)
    EditText edMoneyCar;
    /**
     * Replaced by a new instance on every tap of the first-registration field.
     */
    private TimePickerView timePicker;

    /**
     * Picker entries are built from the cached dictionaries as code, two spaces, then name.
     * submitCarInfo sends only the first character of the chosen text, so an entry with code X and
     * name Y shows as "X  Y" and is submitted as X, which holds when the code is one character
     * long.
     */
    private ArrayList<String> outlookOptions = new ArrayList<>();
    private ArrayList<String> interiorOptions = new ArrayList<>();
    private ArrayList<String> conditionOptions = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_shortloan_car_information_fragment_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every tappable field routes to onViewClick, which picks the action by view id.
        tvCarChoose.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvCarCondition.setOnClickListener(this);
        tvCarFirstTimeUp.setOnClickListener(this);
        tvCarIdLocation.setOnClickListener(this);
        tvCarInner.setOnClickListener(this);
        tvCarOutlook.setOnClickListener(this);
        tvCarLocation.setOnClickListener(this);

        edFirstMoney.addTextChangedListener(new FirstMoneyWatcher(this));
        edMoneyCar.addTextChangedListener(new CarMoneyWatcher(this));
        edMileage.addTextChangedListener(new MileageWatcher(this));

        //初始化下拉数据 从缓存中获取
        loadDictionaries();

    }

    @Override
    public void onViewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_car_choose:
                // The extra choose=true goes with the request. The chosen model comes back through
                // WorkInfo.styleName, which onResume reads.
                intent = new Intent(getActivity(), CarManageActivity.class);
                intent.putExtra("choose", true);
                startActivity(intent);
                break;
            case R.id.tv_car_firstTime_up:
                buildTimePicker();
                // buildTimePicker builds a new picker on every tap, and this shows it.
                timePicker.show();
                break;
            case R.id.tv_car_Location:
                // true marks the vehicle location field and false the plate registration field;
                // the flag goes to CityPickListener along with the field to fill.
                showCityPicker(tvCarLocation,true);
                break;
            case R.id.tv_carId_location:
                showCityPicker(tvCarIdLocation,false);
                break;
            case R.id.tv_car_condition:
                // If the dictionaries were not cached, the option lists are empty and the picker
                // has nothing to offer.
                PickerDialogs.showPicker(activity,tvCarCondition,conditionOptions);
                break;
            case R.id.tv_car_outlook:
                PickerDialogs.showPicker(activity,tvCarOutlook,outlookOptions);
                break;
            case R.id.tv_car_inner:
                PickerDialogs.showPicker(activity,tvCarInner,interiorOptions);
                break;
            case R.id.car_information_back:
                ((ShortLoanActivity)getActivity()).setCurrentPage(0);
                break;
            case R.id.car_information_commit:
                // checkInput returns true when a field is missing, so submission runs only on
                // false.
                if(!checkInput()){
                    submitCarInfo();
                }
                break;

        }
    }

    /**
     * Starts on today's date, does not wrap past the ends of the year range and can be dismissed.
     * The chosen date goes to FirstTimeUpPickListener together with this fragment.
     */
    private void buildTimePicker() {

        timePicker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);

        Calendar calendar = Calendar.getInstance();
        //可选年份：往前推20年至今年
        int minYear = calendar.get(Calendar.YEAR) - 20;
        timePicker.setRange(minYear, calendar.get(Calendar.YEAR));
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new FirstTimeUpPickListener(this));
    }

    //缓存中的下拉数据
    private void loadDictionaries() {
        // A null config leaves all three option lists empty. Entries are appended without
        // clearing, so each call adds to the lists already built.
        CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean jsonBean = userSessionCache.getCommonConfig();
        if(jsonBean!=null){
            List<CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.ExteriorBean> exteriors = jsonBean.Exterior;
            List<CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.InteriorBean> interiors = jsonBean.Interior;
            List<CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.VehicleConditionBean> vehicleConditions = jsonBean.VehicleCondition;

            for (CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.ExteriorBean exterior : exteriors) {
                outlookOptions.add(exterior.code + "  " + exterior.name);
            }

            for (CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.InteriorBean interior : interiors) {
                interiorOptions.add(interior.code + "  " + interior.name);
            }

            for (CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.VehicleConditionBean vehicleCondition : vehicleConditions) {
                conditionOptions.add(vehicleCondition.code + "  " + vehicleCondition.name);
            }


        }
    }

    //显示地址选择
    private void showCityPicker(TextView textView, boolean isCar) {
        //加载本地数据
        MyCityInfo.DataBean.ResponseBean responseBean = userSessionCache.getCityList();

        // Without a cached city list nothing opens and the tap has no effect.
        if(responseBean != null){
            // The picker is not kept in a field. CityPickListener gets the fragment, the field to
            // fill and the isCar flag.
            new CityPicker(getActivity(), responseBean, new CityPickListener(CarInformationFragment.this,textView,isCar));

        }
    }
    /**
     * Province and city values for the vehicle and its registration. This class only reads them,
     * in submitCarInfo, so any values must be assigned from elsewhere in the package; otherwise
     * the map carries null for them.
     */
    String vehicleLocProvince;
    String vehicleLocCity;
    String vehicleRegProvince;
    String vehicleRegCity;
    /**
     * Checks the fields in screen order and shows a toast for the first one that still holds the
     * placeholder or is blank after trimming, then returns true. It returns false only when all
     * eleven are filled.
     */
    private boolean checkInput() {

        if (tvCarChoose.getText().equals("请选择")) {
            ToastUtils.show("请选择车型");
        } else if (edFirstMoney.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入首次购车金额");
        } else if (tvCarFirstTimeUp.getText().equals("请选择")) {
            ToastUtils.show("请选择首次上牌时间");
        } else if (tvCarCondition.getText().equals("请选择")) {
            ToastUtils.show("请选择车况");
        } else if (edMileage.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入行车里程");
        } else if (tvCarLocation.getText().equals("请选择")) {
            ToastUtils.show("请选择车辆地址");
        } else if (tvCarIdLocation.getText().equals("请选择")) {
            ToastUtils.show("请选择车牌地址");
        } else if (tvCarOutlook.getText().equals("请选择")) {
            ToastUtils.show("请选择外饰磨损情况");
        } else if (tvCarInner.getText().equals("请选择")) {
            ToastUtils.show("请选择内饰磨损情况");
        } else if (edCarColor.getText().toString().trim().length() == 0) {
            ToastUtils.show("请选择车辆颜色");
        } else if (edMoneyCar.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入车辆价格");
        }else{
            return false;
        }

        return true;
    }

    //提交车辆信息
    private void submitCarInfo() {

        // Disabled before the request to block double submission; the early return below enables
        // it again.
        tvCommit.setClickable(false);
        //获取位置信息
        LocationBean locationBean = userSessionCache.getLocation();
        // The dealer fields below come from this user, so a missing user stops the submission.
        UserInfo.DataBean user = userSessionCache.getUserInfo();

        if (user == null) {
            ToastUtils.show("无用户信息");
            tvCommit.setClickable(true);
            return;
        }

        // Text fields go in as typed, while picker fields are reduced to their code as described
        // for the option lists.
        Map map = new HashMap();
        map.put("appNo",WorkInfo.appNo);
        map.put("appName",WorkInfo.applicantInfo.getString("name"));
        map.put("personalId",WorkInfo.applicantInfo.getString("ssid"));
        map.put("mobile",WorkInfo.applicantInfo.getString("phone"));
        map.put("workProofType",WorkInfo.applicantInfo.getString("workInfo"));
        map.put("annualIncome",WorkInfo.applicantInfo.getString("income"));
        map.put("storeNo",WorkInfo.applicantInfo.getString("netpoint"));
        map.put("vehicleCompany",WorkInfo.brandName);
        map.put("vehicleBrand",WorkInfo.seriesName);
        map.put("vehicleModel",WorkInfo.styleName);
        map.put("vehiclePrice",edMoneyCar.getText().toString());
        // Every '-' is removed from the picked date text, so dash-separated digits are sent joined
        // together.
        map.put("firstRegister",tvCarFirstTimeUp.getText().toString().replace("-",""));
        map.put("vehicleLocProvince",vehicleLocProvince);
        map.put("vehicleLocCity",vehicleLocCity);
        map.put("vehicleRegProvince",vehicleRegProvince);
        map.put("vehicleRegCity",vehicleRegCity);
        map.put("vehicleCondition",tvCarCondition.getText().toString().substring(0,1));
        map.put("vehicleUsage",edMileage.getText().toString());
        map.put("exterior",tvCarOutlook.getText().toString().substring(0,1));
        map.put("interior",tvCarInner.getText().toString().substring(0,1));
        map.put("vehicleColor",edCarColor.getText().toString());

        //经纪人公司信息
        map.put("dealerId",user.userId); //用户主键
        map.put("dealerName",user.name);// 用户名称
        map.put("dealerCompanyId",user.farenId); // 法人的主键
        map.put("dealerCompanyName",user.companyName);//公司名称
        map.put("dealerMobile",user.username);//经销商手机号
        //用户当前位置信息
        if(locationBean != null){
            map.put("gpsProvince",locationBean.province); //用户当前所在省
            map.put("gpsCity",locationBean.city);
            map.put("gpsLocation",locationBean.latitude+","+locationBean.longitude);//当前经纬度
        }



        AppLogger.log("TAG", "map:" + JsonUtils.toJson(map));

        // The whole map travels as one JSON string parameter, and CommitCallback parses the reply
        // as BaseResponseInfo.
        HttpClient.post()
                .url("rest/trial/first/")
                .addParam("jsonData", JsonUtils.toJson(map))
                .build()
                .execute(new CommitCallback(CarInformationFragment.this,BaseResponseInfo.class));

    }

    /**
     * Refreshes the car model on return from CarManageActivity, which sets WorkInfo.styleName;
     * an empty model restores the placeholder checkInput looks for.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!WorkInfo.styleName.equals("")){
            tvCarChoose.setText(WorkInfo.styleName);
        }else{
            tvCarChoose.setText("请选择");
        }
    }
}
