/*
 * Lazily created singleton over one private SharedPreferences file. It holds the token, user info,
 * config dictionaries, city and service-location lists, location, base URL, a type value and
 * several flags. Objects are stored as JSON strings through JsonUtils, and most getters return
 * null when nothing is stored. Each save uses commit, so it finishes on the calling thread before
 * returning. Creating the instance, and every saveCommonConfig, copies the dictionary's first APK
 * address into AgentApkAddress.agentApkUrl, so the download URL follows the last saved config.
 */
package com.obsavia.mycheagent.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obsavia.mycheagent.config.AgentApkAddress;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.model.ConfingVersonBean;
import com.obsavia.mycheagent.model.LocationBean;
import com.obsavia.mycheagent.model.MyCityInfo;
import com.obsavia.mycheagent.model.ServiceLactionBean;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.JsonUtils;

public class AppPreferences {

    /**
     * Static but assigned only in the private constructor, so getInstance must run before any
     * instance method is used.
     */
    private static SharedPreferences prefs;

    private static AppPreferences instance = null;

    /**
     * Synchronized so concurrent first calls create only one instance. The first call needs
     * MyApplication.getContext() to be set already, which MyApplication.onCreate does before
     * calling this.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    public void clearAll() {
        // Removes every key, including the token and flags. Afterwards each getter falls back to
        // its default, e.g. isFirstLaunch returns true again.
        prefs.edit().clear().commit();
    }

    private AppPreferences() {
        prefs = MyApplication.getContext().getSharedPreferences("APPLICATION_SP", Context.MODE_PRIVATE);
        setAgentApkUrl(getCommonConfig());
    }

    /**
     * The APK download address is the first mycApkAddress entry of the dictionary.
     */
    private static void setAgentApkUrl(CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean data) {
        // A null dictionary, a missing list or an empty list leaves the current URL unchanged.
        if (data != null && data.mycApkAddress != null && !data.mycApkAddress.isEmpty()) {
            AgentApkAddress.agentApkUrl = data.mycApkAddress.get(0).name;
        }
    }

    public void saveToken(String data) {
        prefs.edit().putString("token", data).commit();
    }

    public String getToken(String token) {
        // Returns an empty string when none is saved, which hasToken treats as no token.
        return prefs.getString("token", "");
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(prefs.getString("token", ""));
    }

    public void saveCommonConfig(CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean data) {
        String jsonString = JsonUtils.toJson(data);
        prefs.edit().putString("CommonConfigInfo", jsonString).commit();
        // Copying the APK address here updates the download URL at once, without rebuilding this
        // singleton.
        setAgentApkUrl(data);
    }

    public CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean getCommonConfig() {
        String jsonString = prefs.getString("CommonConfigInfo", "");
        return JsonUtils.fromJson(jsonString, CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.class);
    }


    public void saveCityList(MyCityInfo.DataBean.ResponseBean list) {
        prefs.edit().putString("AllCitiesList", JsonUtils.toJson(list)).commit();
    }

    public MyCityInfo.DataBean.ResponseBean getCityList() {
        // The default "-1" marks a missing list. Only a stored value other than that is parsed.
        if ("-1".equals(prefs.getString("AllCitiesList", "-1"))) {
            return null;
        } else {
            return JsonUtils.fromJson(prefs.getString("AllCitiesList", "-1"), MyCityInfo.DataBean.ResponseBean.class);
        }
    }

    public void saveUserInfo(UserInfo.DataBean info){
        String jsonString = JsonUtils.toJson(info);
        prefs.edit().putString("userinfo",jsonString).commit();
    }

    public UserInfo.DataBean getUserInfo(){
        String strUserInfo = prefs.getString("userinfo","");
        if (!TextUtils.isEmpty(strUserInfo)){
            return JsonUtils.fromJson(strUserInfo,UserInfo.DataBean.class);
        }
        return null;
    }
    public void saveType(int type){
        prefs.edit().putInt("type",type).commit();
    }
    public int getType(){
        // Returns -1 when no type has been saved.
        return prefs.getInt("type",-1);
    }

    public void saveLocation(LocationBean location){
        AppLogger.log("SharedPrefHelper","地理信息开始保存");
        String jsonString = JsonUtils.toJson(location);
        prefs.edit().putString("locationInfo",jsonString).commit();
    }

    public LocationBean getLocation(){
        String strlocation = prefs.getString("locationInfo","");
        if (!TextUtils.isEmpty(strlocation)){
            return JsonUtils.fromJson(strlocation,LocationBean.class);
        }
        return null;
    }

    public void saveBaseUrl(String baseUrl){
        prefs.edit().putString("baseUrl",baseUrl).commit();
    }

    public String getBaseUrl(){
        // Falls back to a fixed default base URL when none has been saved.
        return prefs.getString("baseUrl","https://api.example/app/");
    }

    public void saveConfigVersion(ConfingVersonBean.DataBean.ResponseBean list) {
        String jsonString = JsonUtils.toJson(list);
        prefs.edit().putString("configVersion", jsonString).commit();
    }

    public ConfingVersonBean.DataBean.ResponseBean getConfigVersion() {
        String str = prefs.getString("configVersion", "");
        if (!TextUtils.isEmpty(str)) {
            return JsonUtils.fromJson(str, ConfingVersonBean.DataBean.ResponseBean.class);
        } else {
            return null;
        }
    }

    public  void saveServiceLocations(ServiceLactionBean.DataBean.ResponseBean result) {
        prefs.edit().putString("ServiceLactionList", JsonUtils.toJson(result)).commit();
    }

    public ServiceLactionBean.DataBean.ResponseBean getServiceLocations(){
        String str= prefs.getString("ServiceLactionList", "");
        if (!TextUtils.isEmpty(str)){
            return JsonUtils.fromJson(str, ServiceLactionBean.DataBean.ResponseBean.class);
        }
        return null;
    }

    public void saveFirstLaunch(boolean b){
        prefs.edit().putBoolean("isFirstLaunch",b).commit();
    }
    public boolean isFirstLaunch(){
        // Defaults to true, so a fresh install counts as a first launch until
        // saveFirstLaunch(false) is called.
        return prefs.getBoolean("isFirstLaunch",true);
    }

    public void saveFinishGuide(boolean b){
        // The key string differs from the method name and must stay as it is, or values already
        // saved stop being read.
        prefs.edit().putBoolean("finishGui",b).commit();
    }
    public boolean isFinishGuide(){
        return prefs.getBoolean("finishGui",false);
    }


    public void saveReadFromLocal(boolean b){
        prefs.edit().putBoolean("isReadFromLocal",b).commit();
    }

    public boolean isReadFromLocal(){
        // Returns false until saveReadFromLocal(true) is called.
        return prefs.getBoolean("isReadFromLocal",false);
    }

    public void saveCityFromLocal(boolean b){
        prefs.edit().putBoolean("isCityFromLocal",b).commit();
    }

    public boolean isCityFromLocal(){
        // Returns false until saveCityFromLocal(true) is called.
        return prefs.getBoolean("isCityFromLocal",false);
    }

}
