/*
 * Lists the agent's saved cars and switches between two modes with the title bar's right button.
 * In normal mode the bottom button opens the add screen; in edit mode it deletes the checked cars.
 * The current mode is read from the text of those two labels, so onClick, toggleEditMode and
 * onResume must keep the texts exactly in step. Every resume reloads the list from the server and
 * returns to normal mode. When opened with the boolean extra "choose" set, it hides the edit and
 * bottom controls and sets chooseMode.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.company.fragment.CarManageAdapter;
import com.obsavia.mycheagent.model.CarDeleteInfo;
import com.obsavia.mycheagent.model.CarQueryInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 车型管理
 */
public class CarManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the backing list handed to CarManageAdapter in initData, so initView must create it
     * first.
     */
    List<CarQueryInfo.DataBean.ResponseBean> carList;
    private ListView carListView;
    TextView bottomActionText;
    RelativeLayout bottomLayout;
    CarManageAdapter adapter;
    private Drawable addIcon;
    /**
     * Set only inside the choose branch of initData, so it stays false when the extra is absent.
     */
    boolean chooseMode;

    /**
     * Bound to the same view id that initView also looks up into bottomLayout.
     */
    @BindView(R.id.car_manager_bottom_rl)
    RelativeLayout carManagerBottomRl;
    @BindView(R.id.commpany_mine_carmanage_add_text)
    TextView commpanyMineCarmanageAddText;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;
    @BindView(R.id.car_query_empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.car_empty_add_text)
    TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.commpany_mine_carmanage;
    }

    @Override
    public void initView() {
        carListView = (ListView) findViewById(R.id.commpany_mine_carmanage_listview);
        bottomActionText = (TextView) findViewById(R.id.commpany_mine_carmanage_add_text);
        bottomLayout = (RelativeLayout) findViewById(R.id.car_manager_bottom_rl);
        carList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        mTitleBarTitle.setText("车型管理");
        mTitleBarRight.setText("编辑");
        mTitleBarBack.setOnClickListener(new CarManageBackListener(this));

        // Called here so that the list view and carList exist before the adapter is built over
        // them.
        initView();
        adapter = new CarManageAdapter(this, carList);
        carListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mTitleBarRight.setOnClickListener(this);
        bottomActionText.setOnClickListener(this);

        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon gets its
        // own minimum size as bounds.
        addIcon = getResources().getDrawable(R.drawable.base_jiahao_add);
        addIcon.setBounds(0, 0, addIcon.getMinimumWidth(), addIcon.getMinimumHeight());

        // In choose mode the title button and bottom bar are hidden, so neither edit mode nor
        // delete can be reached.
        if (getIntent().getBooleanExtra("choose", false)) {
            mTitleBarTitle.setText("选择车型");
            mTitleBarRight.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.GONE);
            chooseMode = getIntent().getBooleanExtra("choose", false);
        }
        carListView.setOnItemClickListener(new CarManageItemClickListener(this));
        adapter.setCheckListener(new CarCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right:
                toggleEditMode();
                break;
            case R.id.commpany_mine_carmanage_add_text:
                onAddOrDeleteClick();
                break;
        }
    }

    /**
     * 底部区域的右边文字，点击执行两种动作，1.添加车型 2.删除
     */
    private void onAddOrDeleteClick()
    {
        // The action is chosen by the label's current text, so these strings must match the ones
        // set in toggleEditMode and onResume exactly.
        if (bottomActionText.getText().equals("添加车型")) {
            startActivity(new Intent(this, CarAddActivity.class));
            WorkInfo.carAction = WorkInfo.CarAction.add;
        } else if (bottomActionText.getText().equals("删除")) {
            // deleteCars sends nothing when the adapter returns an empty id string.
            deleteCars(adapter.getSelectedIds());
        }
    }

    /**
     * 顶部右方【编辑】 / 【完成】
     */
    private void toggleEditMode()
    {
        // Entering edit mode turns the bottom label to delete, removes its add icon and dims the
        // bar to half opacity.
        if (mTitleBarRight.getText().equals("编辑")) {
            bottomActionText.setText("删除");
            bottomLayout.setAlpha(0.5f);
            mTitleBarRight.setText("完成");
            bottomActionText.setCompoundDrawables(null, null, null, null);
            adapter.setEditMode(true);
        } else if (mTitleBarRight.getText().equals("完成")) {
            bottomActionText.setText("添加车型");
            bottomLayout.setAlpha(1f);
            mTitleBarRight.setText("编辑");
            bottomActionText.setCompoundDrawables(addIcon, null, null, null);
            adapter.setEditMode(false);
            adapter.clearChecked();
        }
    }

    @Override
    public void onResume() {
        // This runs on every resume, so adds or deletes made on other screens show on return. The
        // reset below needs the adapter and addIcon already set by initData.
        loadCarList();
        super.onResume();

        // Every resume forces normal mode: label, icon, alpha, adapter mode and checks all match
        // the "编辑" state.
        mTitleBarRight.setText("编辑");
        bottomActionText.setText("添加车型");
        bottomActionText.setCompoundDrawables(addIcon, null, null, null);
        adapter.setEditMode(false);
        adapter.clearChecked();
        bottomLayout.setAlpha(1f);
        // Clears the add action that was recorded when the add screen was opened.
        WorkInfo.carAction = null;
    }

    /**
     * 加载车型列表
     */
    final void loadCarList()
    {
        // Sends the logged-in agent's farenId as agentId; CarQueryCallback receives the reply
        // along with this screen.
        showLoading();
        HttpClient.post().addParam("agentId", app.getUserInfo().farenId)
                .url("car/query/").build().execute(new CarQueryCallback(this, CarQueryInfo.class));
    }

    /**
     * 排序车型列表
     * @param list CarQueryInfo.DataBean.ResponseBean
     * @return Collection<? extends CarQueryInfo.DataBean.ResponseBean>
     */
    Collection<? extends CarQueryInfo.DataBean.ResponseBean> sortCars(
            List<CarQueryInfo.DataBean.ResponseBean> list)
    {
        // Sorts the given list in place with BrandComparator and returns that same list object,
        // not a copy.
        Collections.sort(list, new BrandComparator(this));
        return list;
    }

    /**
     * 删除车型
     * @param ids delete ids
     */
    private void deleteCars(String ids)
    {
        // An empty id string sends no request and shows no loading indicator.
        if (!"".equals(ids)) {
            showLoading();
            // All ids go in one parameter in whatever form getSelectedIds builds, and
            // CarDeleteCallback receives the reply.
            HttpClient.post().addParam("ids", ids)
                    .url("car/delete/").build().execute(new CarDeleteCallback(this, CarDeleteInfo.class));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from this activity's content view.
        ButterKnife.bind(this);
    }

}
