/*
 * Drives the company home dashboard: a circle gauge for pending loans, count and amount lines for
 * first review, final review, pledge and loaned orders, a manager count, a row of level icons and
 * an unread-message icon. Each onResume with a logged-in user sends four requests. Their callbacks
 * in this package write back through showAgentStat, updateMessageIcon and the package-private
 * views. farenId is read from the session before the requests that send it. Taps open the agent
 * manager, the message list, the level listener, or CommonOrderActivity with the tapped view's id
 * and a title.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.agentmanage.ManageAgentAcitivity;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.main_order.activity.CommonOrderActivity;
import com.obsavia.mycheagent.model.AgentStatInfo;
import com.obsavia.mycheagent.model.AgentStatistics;
import com.obsavia.mycheagent.model.MsgListInfo;
import com.obsavia.mycheagent.model.PerformanceLevelInfo;
import com.obsavia.mycheagent.old_utils_widget.CircleView;
import com.obsavia.mycheagent.usercenter.MsgCustomerActivity;

import java.util.List;

public class CompanyHomeFragment extends BaseFragment {
    /**
     * Package-private so that AgentStatisticsCallback and PerformanceLevelCallback can write to
     * these views.
     */
    TextView managerCountText, levelDiffText;
    LinearLayout levelContainer;
    private final static String TAG = CompanyHomeFragment.class.getSimpleName();
    private TextView firstCountText, firstMoneyText, finalCountText, finalMoneyText,
            pledgeCountText, pledgeMoneyText, loanedCountText, loanedMoneyText;
    private RelativeLayout agentCountLayout, loanedLayout, perLevelLayout,
            topLayout;
    private LinearLayout firstTrialLayout, finalTrialLayout,
            pledgeLayout;
    private CircleView circleView;
    private ImageView managerIcon;
    private ImageView messageIcon;
    /**
     * The session user's farenId, set in each onResume. It is null until the first resume with a
     * logged-in user.
     */
    private String farenId;

    @Override
    protected int getLayoutId() {
        return R.layout.commpany_sy_homepager;
    }

    @Override
    protected void initView() {
        firstCountText = (TextView) rootView.findViewById(R.id.company_homepage_chu_count);
        firstMoneyText = (TextView) rootView.findViewById(R.id.company_homepage_chu_money);
        finalCountText = (TextView) rootView.findViewById(R.id.company_homepage_zhong_count);
        finalMoneyText = (TextView) rootView.findViewById(R.id.company_homepage_zhong_money);
        pledgeCountText = (TextView) rootView.findViewById(R.id.company_homepage_di_count);
        pledgeMoneyText = (TextView) rootView.findViewById(R.id.company_homepage_di_money);
        loanedCountText = (TextView) rootView.findViewById(R.id.commpany_sy_homepager_third_number);
        loanedMoneyText = (TextView) rootView.findViewById(R.id.fang);
        managerCountText = (TextView) rootView.findViewById(R.id.commpany_sy_homepager_manager_textview);
        levelDiffText = (TextView) rootView.findViewById(R.id.chah);
        circleView = (CircleView) rootView.findViewById(R.id.commpany_firstpage_home_circleview);
        managerIcon = (ImageView) rootView.findViewById(R.id.company_homepage_manager);
        messageIcon = (ImageView) rootView.findViewById(R.id.company_homepage_message);
        levelContainer = (LinearLayout) rootView.findViewById(R.id.commpany_home_first);

        // The manager icon is hidden although it keeps its click handler, so the agent manager is
        // reached through the agent count row.
        managerIcon.setVisibility(View.GONE);

        agentCountLayout = (RelativeLayout) rootView.findViewById(R.id.rl_agentCount);
        loanedLayout = (RelativeLayout) rootView.findViewById(R.id.rl_commpany_loanMoney);
        perLevelLayout = (RelativeLayout) rootView.findViewById(R.id.rl_perLevel);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.company_home_page_top_rl);
        pledgeLayout = (LinearLayout) rootView.findViewById(R.id.ll_diya);
        finalTrialLayout = (LinearLayout) rootView.findViewById(R.id.ll_finalTrial);
        firstTrialLayout = (LinearLayout) rootView.findViewById(R.id.ll_fristTrial);
        circleView.setOnClickListener(this);
        managerIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        agentCountLayout.setOnClickListener(this);
        loanedLayout.setOnClickListener(this);
        perLevelLayout.setOnClickListener(this);
        pledgeLayout.setOnClickListener(this);
        firstTrialLayout.setOnClickListener(this);
        finalTrialLayout.setOnClickListener(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            topLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Placeholder values shown until the dealer statistics arrive. showAgentStat sets the same
        // 2400 maximum again.
        circleView.setLoanCount(0);
        circleView.setMaxCount("2400");
        circleView.setMoneyCount("0");
    }

    @Override
    public void onViewClick(View v) {
        // One intent serves every order-list tap. Only the cases that start it fill the extras: id
        // is the clicked view's resource id, and title is the label passed with it.
        Intent intent = new Intent(activity, CommonOrderActivity.class);
        switch (v.getId()) {
            case R.id.rl_agentCount: {
                activity.startActivity(new Intent(activity, ManageAgentAcitivity.class));
            }
            break;
            case R.id.company_homepage_manager: {
                activity.startActivity(new Intent(activity, ManageAgentAcitivity.class));
            }
            break;
            case R.id.company_homepage_message: {
                activity.startActivity(new Intent(activity, MsgCustomerActivity.class));
            }
            break;
            case R.id.commpany_firstpage_home_circleview: {
                intent.putExtra("id", R.id.commpany_firstpage_home_circleview);
                intent.putExtra("title", "待放款");
                activity.startActivity(intent);
            }
            break;
            case R.id.rl_perLevel:
                // Instead of opening an activity, this reports the row's id to the listener field
                // inherited from the base fragment.
                listener.onIndexSelected(R.id.rl_perLevel);
                break;
            case R.id.ll_diya:
                intent.putExtra("id", R.id.ll_diya);
                intent.putExtra("title", "抵押");
                activity.startActivity(intent);
                break;
            case R.id.ll_finalTrial:
                intent.putExtra("id", R.id.ll_finalTrial);
                intent.putExtra("title", "终审");
                activity.startActivity(intent);
                break;
            case R.id.ll_fristTrial:
                intent.putExtra("id", R.id.ll_fristTrial);
                intent.putExtra("title", "初审");
                activity.startActivity(intent);
                break;
            case R.id.rl_commpany_loanMoney:
                intent.putExtra("id", R.id.rl_commpany_loanMoney);
                intent.putExtra("title", "已放款");
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void requestDealerStat(String dealerCompanyId) {
        // The loading indicator shown here is dismissed by AgentStatCallback, on success and on
        // error alike.
        showLoading();
        HttpClient.post().url("dealer/stat/query/")
                .addParam("dealerCompanyId", dealerCompanyId)
                .build().execute(new AgentStatCallback(this, AgentStatInfo.class));
    }

    public void showAgentStat(AgentStatInfo.DataBean.ResponseBean stat) {
        // loanNum must be an integer string. Otherwise parseInt throws NumberFormatException from
        // inside the response callback.
        circleView.setLoanCount(Integer.parseInt(stat.loanNum));
        circleView.setMaxCount("2400");
        circleView.setMoneyCount(stat.loanBalance);
        // 初审
        firstCountText.setText("初审" + stat.status1Num + "笔");
        // Each amount passed to highlightUnit must end in the three characters "(万)", which is
        // what the span covers.
        firstMoneyText.setText(stat.status1Money + "(万)");
        // 终审
        finalCountText.setText("终审" + stat.status2Num + "笔");
        finalMoneyText.setText(stat.status2Money + "(万)");
        // 抵押
        pledgeCountText.setText("抵押" + stat.status3Num + "笔");
        pledgeMoneyText.setText(stat.status3Money + "(万)");
        // 已放款
        loanedCountText.setText("已放款" + stat.alreadyLoanNum + "笔");
        // The loaned amount has no unit suffix, so it is left out of highlightUnit below.
        loanedMoneyText.setText(stat.alreadyLoanMoney);
        highlightUnit(firstMoneyText);
        highlightUnit(finalMoneyText);
        highlightUnit(pledgeMoneyText);
    }

    /**
     * Needs farenId to be set first; onResume assigns it just before calling this.
     */
    public void requestStatistics() {
        HttpClient.post().url("agent/statistics/")
                .addParam("farenId", farenId)
                .build().execute(new AgentStatisticsCallback(this, AgentStatistics.class));
    }

    public void requestPerformanceLevel() {
        HttpClient.post().url("agency/rating/")
                .addParam("username", farenId)
                .build().execute(new PerformanceLevelCallback(this, PerformanceLevelInfo.class));
    }

    /**
     * Restyles the last three characters, the unit, at 13sp converted to pixels for this screen
     * and in the gray text color. For "35.2(万)" the span covers "(万)". The text must be at least
     * three characters long, or setSpan gets a negative start.
     */
    private void highlightUnit(TextView textView) {
        String str = textView.getText().toString();
        SpannableString spanStr = new SpannableString(str);
        int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        // 单位
        spanStr.setSpan(new AbsoluteSizeSpan(size), str.length() - 3,
                str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_gray)),
                str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a logged-in user no request is sent, and the page keeps its last values.
        if (userSessionCache.getUserInfo() != null) {
            requestMessages(0, userSessionCache.getUserInfo().userId);
            // farenId must be assigned before the next three calls, which send it. The dealer stat
            // request sends it as the company id.
            farenId = userSessionCache.getUserInfo().farenId;
            requestStatistics();
            requestPerformanceLevel();
            requestDealerStat(farenId);
        }
    }

    private void requestMessages(int mNextRequestPage, String userId) {
        // Asks for the first page of ten unread messages. Only whether any come back is used, to
        // pick the icon.
        HttpClient.post().url("user/message/query/")
                .addParam("userId", userId)
                .addParam("isRead", "N")
                .addParam("pageNo", mNextRequestPage + "")
                .addParam("pageSize", "10")
                .addParam("invokeNew", "1")
                .build().execute(new MsgListCallback(this, MsgListInfo.class));
    }

    void updateMessageIcon(List<MsgListInfo.DataBean.ResponseBean.ItemsBean> items) {
        // A null list and an empty list both show the no-new-message icon.
        if (items != null && items.size() != 0) {
            messageIcon.setImageResource(R.drawable.icon_has_newmsg);
        } else {
            messageIcon.setImageResource(R.drawable.icon_no_newmsg);
        }
    }
}
