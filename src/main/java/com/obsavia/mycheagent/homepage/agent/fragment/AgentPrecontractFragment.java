/*
 * Shows the booking screen with two entries under a title bar whose back and right buttons are
 * hidden. initView looks up the two entry layouts in rootView and initData attaches their click
 * listeners, so initView must have run first. The short-term loan entry opens ResultActivity with
 * a placeholder image and message. The vehicle evaluation entry shows a loading state and requests
 * a business serial number from get/appNo/, whose reply goes to ShortLoanCallback as AppNoInfo.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.agent.activity.ResultActivity;
import com.obsavia.mycheagent.model.AppNoInfo;

/**
 * AgentPrecontractFragment
 * 预约
 *
 */
public class AgentPrecontractFragment extends BaseFragment {

    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;
    private RelativeLayout shortLoanLayout,carEvaluationLayout;

    @Override
    protected void initView() {
        shortLoanLayout = (RelativeLayout) rootView.findViewById(R.id.person_fragment_precontract_shortloan);
        carEvaluationLayout = (RelativeLayout) rootView.findViewById(R.id.person_fragment_precontract_second2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_fragment_precontract_fragment_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBarTitle.setText("预约报单");
        mTitleBarBack.setVisibility(View.GONE);
        mTitleBarRight.setVisibility(View.GONE);

        shortLoanLayout.setOnClickListener(this);
        carEvaluationLayout.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.person_fragment_precontract_shortloan://短期预约
                // Passes the image, message and page title that ResultActivity displays; no
                // request is made for this entry.
                ResultActivity.start(getActivity(), R.drawable.common_fragment_commit_more,"更多精彩敬请期待","短期周转");
                break;
            case R.id.person_fragment_precontract_second2:
                requestAppNo();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView title bar fields to the view the base class built, before that view
        // is returned.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 业务流水号
     */
    private void requestAppNo() {
        // Loading is shown before the request goes out; ShortLoanCallback receives this fragment
        // together with the type the reply is parsed into.
        showLoading();
        HttpClient.get()
                .url("get/appNo/")

                .build()
                .execute(new ShortLoanCallback(this, AppNoInfo.class));

    }
}
