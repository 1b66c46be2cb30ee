/*
 * Lets the user pick a car by brand and then by series, using two list views. lvCar shows the
 * brands loaded by POST car/queryBrand/. lvCarSecond shows series requested by loadSeries with a
 * parent id. Replies, taps, touches and sidebar letters are handled by same-package callback and
 * listener classes built with this activity. The series list is hidden on every resume and by the
 * first back press, so back returns to the brands before leaving the screen.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.company.fragment.CarListAdapter;
import com.obsavia.mycheagent.homepage.company.fragment.CarSeriesAdapter;
import com.obsavia.mycheagent.model.CarInfo;
import com.obsavia.mycheagent.model.CarListInfo;
import com.obsavia.mycheagent.old_utils_widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class CarChooseActivity extends BaseActivity {


    @BindView(R.id.car_list)
    ListView lvCar;
    @BindView(R.id.car_list_second)
    ListView lvCarSecond;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;
    @BindView(R.id.car_choose_sidebar)
    SideBar sideBar;
    @BindView(R.id.car_choose_dialog)
    TextView textDialog;
    List<CarInfo.DataBean.ResponseBean.ResultBean> brandList = new ArrayList<>();
    List<CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean> seriesList = new ArrayList<>();
    CarListAdapter brandAdapter;
    CarSeriesAdapter seriesAdapter;
    int touchMoveY;
    int touchDownY;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_choose;
    }

    @Override
    public void initView() {
        mTitleBarBack.setOnClickListener(new CarChooseBackClickListener(this));
        mTitleBarRight.setVisibility(View.GONE);
        mTitleBarTitle.setText("选择车型");
        // Brands are requested only while the list is empty. The request is asynchronous, so the
        // adapters below are set up before any data arrives.
        if (brandList.size() == 0) {
            loadBrands();
        }

        brandAdapter = new CarListAdapter(this, brandList);
        seriesAdapter = new CarSeriesAdapter(this, seriesList);

        lvCar.setAdapter(brandAdapter);
        lvCar.setOnItemClickListener(new CarChooseItemClickListener(this));

        lvCarSecond.setAdapter(seriesAdapter);
        sideBar.setTextView(textDialog);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lvCarSecond.getVisibility() == View.VISIBLE) {
            lvCarSecond.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        lvCar.setOnTouchListener(new CarChooseTouchListener(this));
        lvCarSecond.setOnItemClickListener(new CarSeriesItemClickListener(this));
        sideBar.setOnLetterSelectedListener(new CarChooseSideBarListener(this));
    }

    private void loadBrands() {
        showLoading();

        HttpClient.post()
                .url("car/queryBrand/")
                .build()
                .execute(new CarInfoCallback(this, CarInfo.class));
    }

    /**
     * Package-private so that same-package listeners can call it. It sends parentId as parentid,
     * shows the loading indicator on each call, and CarListCallback receives the CarListInfo
     * reply.
     */
    final void loadSeries(String parentId) {
        showLoading();
        HttpClient.post()
                .url("car/queryList/")
                .addParam("parentid", parentId)
                .build()
                .execute(new CarListCallback(this, CarListInfo.class));
    }

    @Override
    public void onBackPressed() {
        if (lvCarSecond.getVisibility() == View.VISIBLE) {
            lvCarSecond.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through CarChooseActivity_ViewBinding; until
        // it has run, those view fields are null.
        ButterKnife.bind(this);

    }
}
