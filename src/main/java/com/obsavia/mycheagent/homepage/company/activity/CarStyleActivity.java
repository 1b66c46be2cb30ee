/*
 * Lists the styles of one car series chosen on the previous screen. The series object arrives as a
 * serializable extra under EXTRA_CAR_STYLE_LIST, and its carStyleList feeds the adapter. Taps on a
 * style go to CarStyleItemClickListener, and the back control goes to CarStyleBackListener.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.homepage.company.fragment.CarStyleAdapter;
import com.obsavia.mycheagent.model.CarListInfo;

import java.util.List;

public class CarStyleActivity extends BaseActivity {

    /**
     * This key is shared with CarSeriesItemClickListener, which puts the chosen series under it.
     */
    public static String EXTRA_CAR_STYLE_LIST = "carStyleList";
    private List<CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean.CarStyleListBean> carStyleList;
    CarStyleAdapter adapter;

    @BindView(R.id.car_style_listview)
    ListView listView;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_style;
    }

    @Override
    public void initView() {
        mTitleBarBack.setOnClickListener(new CarStyleBackListener(this));
        mTitleBarRight.setVisibility(View.GONE);
        mTitleBarTitle.setText("选择车型");

        // Precondition: the starting intent carries a series object under this key, as
        // CarSeriesItemClickListener supplies. The cast and the field read depend on it.
        carStyleList = ((CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean)
                getIntent().getSerializableExtra(EXTRA_CAR_STYLE_LIST)).carStyleList;
        adapter = new CarStyleAdapter(this, carStyleList);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new CarStyleItemClickListener(this));
    }
}
