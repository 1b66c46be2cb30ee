/*
 * Startup screen that supplies no layout id (getLayoutId returns 0). initView sends the
 * config-version and service-location requests, then configures and starts a one-shot
 * high-accuracy location fix. handleConfigVersion decides from a config-version reply whether
 * dictionary and city data must be fetched again. handleUpdateCheck shows an update dialog or
 * calls goToNextPage, which opens the guide or the entry screen. The asset loaders store bundled
 * JSON and mark the data as local, so the next config check fetches it again.
 */
package com.obsavia.mycheagent.splash;

import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.model.AppUpdateInfo;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.model.ConfingVersonBean;
import com.obsavia.mycheagent.model.MyCityInfo;
import com.obsavia.mycheagent.model.ServiceLactionBean;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ImageFileUtils;
import com.obsavia.mycheagent.util.JsonUtils;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity {


    /**
     * Created lazily by getLocationClient. startLocation uses the field directly, so
     * configureLocation must run first to create it.
     */
    private AMapLocationClient locationClient;

    // 检测版本升级
    private JsonCallback<AppUpdateInfo> appUpdateCallback = new SplashUpdateCallback(this, AppUpdateInfo.class);

    /**
     * Set while the settings opened from the missing-permission dialog are in front; onResume
     * then goes on to the update check.
     */
    boolean settingsOpened;

    @Override
    protected int getLayoutId() {

        return 0;
    }

    @Override
    public void initView() {

        requestConfigVersion();
        requestServiceLocation();
        //开启定位
        configureLocation();
        // Must follow configureLocation, which creates locationClient through getLocationClient.
        startLocation();
    }

    private void configureLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true); //设定地址信息
        option.setOnceLocation(true); //设置定位为一次性定位
        option.setWifiActiveScan(true); //设置打开Wifi 为打开状态
        option.setMockEnable(false);  //设置不允许模拟位置 为false
        option.setInterval(2000L);  //设置定位间隔(毫秒) 为2秒
        getLocationClient().setLocationOption(option);  //将配置设定给locationClient
    }

    private AMapLocationClient getLocationClient() {
        if (locationClient == null) {
            // Built on the application context rather than this activity.
            locationClient = new AMapLocationClient(MyApplication.getContext());  //初始化locationClient
        }
        return locationClient;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before fetching so that a later resume does not repeat the update check.
        if (settingsOpened) {
            settingsOpened = false;
            fetchAppUpdate();
        }
    }

    /**
     * Y forces the update with Exit as the other choice. N offers a postponable update unless
     * WorkInfo.updatePostponed is set; then, and for any other value, it goes on to the next page.
     */
    void handleUpdateCheck(String isForceUpdate, String releaseVersion) {
        // Set before branching, so every outcome counts as checked.
        WorkInfo.updateChecked = true;
        if ("Y".equals(isForceUpdate)) {//强制升级

            showConfirmDialog("发现新版本", "立即更新", "退出", new UpdateDialogListener(SplashActivity.this));

        } else if ("N".equals(isForceUpdate) && !WorkInfo.updatePostponed) {
            showConfirmDialog("发现新版本", "立即更新", "稍后再说", new OptionalUpdateDialogListener(SplashActivity.this));
        } else {
            goToNextPage();
        }
    }


    private void startLocation() {
        // With setOnceLocation(true) configured earlier, the client delivers a single fix to
        // SplashLocationListener, which receives this activity.
        locationClient.setLocationListener(new SplashLocationListener(SplashActivity.this));
        locationClient.startLocation();
    }

    final void fetchAppUpdate() {
        // The result goes to appUpdateCallback, a SplashUpdateCallback bound to this activity.
        ActivityNavigator.checkVersionUpdate(appUpdateCallback);
    }

    /**
     * First launch goes to the guide and later launches go to the entry screen. finish keeps the
     * splash off the back stack.
     */
    final void goToNextPage() {
        Intent i = new Intent();
        if (app.isFirstLaunch()) {
            i.setClass(SplashActivity.this, GuideActivity.class);
        } else {
            i.setClass(SplashActivity.this, EntranceSelectActivity.class);
        }
        startActivity(i);
        finish();
    }

    /**
     * @describe 配置版本校验请求
     */
    private void requestConfigVersion() {
        HttpClient.post().url("configFile/version/").build().execute(new ConfigVersionCallback(this, ConfingVersonBean.class));
    }

    /**
     * @describe 配置版本校验返回处理：比较版本，按需重新请求字典和城市数据，并保存新的配置版本
     */
    void handleConfigVersion(ConfingVersonBean.DataBean.ResponseBean responseBean) {
        // Suppose the saved dictionary version equals the reply's and the config is present and
        // was not loaded locally: then no dictionary request is sent. If the cities came from the
        // bundled asset, isCityFromLocal forces a city request even when their versions match.
        ConfingVersonBean.DataBean.ResponseBean oldVersion = app.getConfigVersion();
        // With no saved version both are requested.
        if (oldVersion == null) {
            requestDictionary();
            requestAllCities();
        } else {
            if (app.getCommonConfig() == null) {  //如果本地配置字段为空
                requestDictionary(); //重新异步请求服务器
            } else if (!responseBean.getDictionaryVersion().equals(oldVersion.getDictionaryVersion()) || app.isReadFromLocal()) {
                //否则  字典版本不匹配或者为本地数据  则重新异步请求服务器
                requestDictionary();
            }
            // Cities follow the same rule as the dictionary: they are fetched when missing, when
            // their version changed, or when they were loaded from the asset.
            if (app.getCityList() == null) {
                requestAllCities();
            } else if (!responseBean.getAllCitiesVersion().equals(oldVersion.getAllCitiesVersion()) || app.isCityFromLocal()) {
                requestAllCities();
            }
        }
        // The reply is saved whether or not requests were sent, so the next start compares against
        // it even if those requests later fail.
        app.saveConfigVersion(responseBean);
    }

    /**
     * @describe 取配置的字典数据
     */
    private void requestDictionary() {
        HttpClient.post().url("dictionary/query/").build().execute(new CommonConfigCallback(SplashActivity.this, CommonConfigInfo.class));
    }

    /**
     * @describe 获取城市信息
     */
    public void requestAllCities() {
        HttpClient.post().url("all/cities/").build().execute(new CityInfoCallback(SplashActivity.this, MyCityInfo.class));
    }

    /**
     * @describe 请求服务网点的地址
     */
    public void requestServiceLocation() {
        HttpClient.post().url("service/network/query/").addParam("requestType", "2").build().execute(new ServiceLocationCallback(SplashActivity.this, ServiceLactionBean.class));
    }

    /**
     * 回收内存
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        locationClient = null;
    }

    /**
     * Parses the bundled dictionary asset and saves it as the common config. The read-from-local
     * flag makes handleConfigVersion fetch the dictionary again at the next check, even when
     * versions match.
     */
    public void loadDictionaryFromAsset() {
        String response = ImageFileUtils.readAssetAsString(SplashActivity.this, "liuyishou.txt");
        CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean json = JsonUtils.fromJson(response,
                CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.class);
        app.saveCommonConfig(json);
        app.saveReadFromLocal(true);
        AppLogger.log(JsonUtils.toJson(json));
    }

    /**
     * Parses the bundled city asset and saves it as the city list. The city-from-local flag makes
     * handleConfigVersion fetch the cities again at the next check, even when versions match.
     */
    public void loadCitiesFromAsset() {
        String response= ImageFileUtils.readAssetAsString(SplashActivity.this, "allcity.txt");
        AppLogger.log(response);
        MyCityInfo.DataBean.ResponseBean json = JsonUtils.fromJson(response,
                MyCityInfo.DataBean.ResponseBean.class);
        AppLogger.log(JsonUtils.toJson(json));
        app.saveCityList(json);
        app.saveCityFromLocal(true);
        AppLogger.log(JsonUtils.toJson(json));


    }
}
