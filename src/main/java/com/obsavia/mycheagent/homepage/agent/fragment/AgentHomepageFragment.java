/*
 * Drives the agent home dashboard: it binds the count, amount, circle and message views, opens
 * order lists on tap, and refreshes its figures each time it resumes. Every resume with a
 * logged-in user sends two POST requests. HomeInfoCallback passes the home response to
 * showHomeInfo, and MsgListCallback passes unread items to updateMessageIcon. The view fields are
 * assigned in initView and read by initData, showHomeInfo and updateMessageIcon, so initView must
 * run before any of them.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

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
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.main_order.activity.CommonOrderActivity;
import com.obsavia.mycheagent.model.AgentHomeInfoBean;
import com.obsavia.mycheagent.model.MsgListInfo;
import com.obsavia.mycheagent.old_utils_widget.CircleView;
import com.obsavia.mycheagent.usercenter.MsgCustomerActivity;

import java.util.List;

public class AgentHomepageFragment extends BaseFragment {
    private ImageView messageIcon;
    private CircleView circleView;

    private LinearLayout mortgageLayout;// 抵押
    private LinearLayout firstTrialLayout;// 初审
    private LinearLayout finalTrialLayout;// 终审
    private RelativeLayout loanMoneyLayout;// 放款

    private TextView firstTrialMoneyText;
    private TextView finalTrialMoneyText;
    private TextView mortgageMoneyText;
    private TextView firstTrialCountText;
    private TextView finalTrialCountText;
    private TextView mortgageCountText;
    private TextView loanCountText;
    private TextView loanAmountText;

    private RelativeLayout topLayout;

    @Override
    protected void initView() {
        // The count and amount text views bound here are the ones showHomeInfo fills and partly
        // restyles.
        firstTrialCountText = rootView.findViewById(R.id.persion_homepage_chu_count);
        firstTrialMoneyText = rootView.findViewById(R.id.persion_homepage_chu_Money);
        finalTrialCountText = rootView.findViewById(R.id.persion_homepage_zhong_count);
        finalTrialMoneyText = rootView.findViewById(R.id.persion_homepage_zhong_Money);
        mortgageCountText = rootView.findViewById(R.id.perison_homepage_di_count);
        mortgageMoneyText = rootView.findViewById(R.id.persion_homepage_di_money);
        loanCountText = rootView.findViewById(R.id.commpany_sy_homepager_third_number);
        loanAmountText = rootView.findViewById(R.id.fang);
        circleView = rootView.findViewById(R.id.commpany_firstpage_home_circleview);
        messageIcon = rootView.findViewById(R.id.perison_homepage_message);

        // 三大块
        mortgageLayout = rootView.findViewById(R.id.ll_agent_diya);
        finalTrialLayout = rootView.findViewById(R.id.ll_agent_finalTrial);
        firstTrialLayout = rootView.findViewById(R.id.ll_agent_fristTrial);

        loanMoneyLayout = rootView.findViewById(R.id.rl_agent_loanMoney);

        topLayout = rootView.findViewById(R.id.agent_home_page_top_rl);

        // These six view ids are exactly the ones onViewClick switches on; any other id falls
        // through the switch and does nothing.
        mortgageLayout.setOnClickListener(this);
        circleView.setOnClickListener(this);
        finalTrialLayout.setOnClickListener(this);
        firstTrialLayout.setOnClickListener(this);
        loanMoneyLayout.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            topLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agent_homepager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Placeholder values until the first home response arrives: zero loans, amount "0" and a
        // max of "2400", which showHomeInfo sets again.
        circleView.setLoanCount(0);
        circleView.setMaxCount("2400");
        circleView.setMoneyCount("0");
    }

    @Override
    public void onViewClick(View v) {
        // The intent is built before the switch but only the order cases use it. Each of them
        // passes the tapped view's resource id as "id" and a list title, so CommonOrderActivity
        // can tell which list was chosen. The message icon opens MsgCustomerActivity instead.
        Intent intent = new Intent(activity, CommonOrderActivity.class);
        switch (v.getId()) {

            case R.id.commpany_firstpage_home_circleview:
                // The circle view opens the list titled "待放款" (awaiting loan); the other titles
                // are first trial, final trial, mortgage and loan made.
                intent.putExtra("id", R.id.commpany_firstpage_home_circleview);
                intent.putExtra("title", "待放款");
                activity.startActivity(intent);
                break;

            case R.id.perison_homepage_message:
                activity.startActivity(new Intent(activity, MsgCustomerActivity.class));
                break;

            case R.id.ll_agent_fristTrial:
                intent.putExtra("id", R.id.ll_agent_fristTrial);
                intent.putExtra("title", "初审");
                activity.startActivity(intent);
                break;

            case R.id.ll_agent_finalTrial:
                intent.putExtra("id", R.id.ll_agent_finalTrial);
                intent.putExtra("title", "终审");
                activity.startActivity(intent);
                break;

            case R.id.ll_agent_diya:
                intent.putExtra("id", R.id.ll_agent_diya);
                intent.putExtra("title", "抵押");
                activity.startActivity(intent);
                break;

            case R.id.rl_agent_loanMoney:
                intent.putExtra("id", R.id.rl_agent_loanMoney);
                intent.putExtra("title", "已放款");
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Sends the dealer id to "dealer/home/". On a non-null response HomeInfoCallback hands
     * data.data.response to showHomeInfo.
     */
    public void requestHomeInfo(String userId) {
        HttpClient.post().url("dealer/home/")
                .addParam("dealerId", userId)
                .build()
                .execute(new HomeInfoCallback(this, AgentHomeInfoBean.class));
    }

    public void showHomeInfo(AgentHomeInfoBean.DataBean.ResponseBean data) {
        // The ongoing-payment count is parsed to an int for the circle, while its amount is passed
        // on as the server's string.
        circleView.setLoanCount(Integer.parseInt(data.paymentOnGoingNbr));

        circleView.setMaxCount("2400");
        circleView.setMoneyCount(data.paymentOnGoingAmt);

        // Counts are wrapped as title plus number plus "笔" and amounts get a "(万)" suffix. For
        // example, firstTrialNbr "3" gives "初审3笔" and firstTrialAmt "12.5" gives "12.5(万)".
        firstTrialCountText.setText("初审" + data.firstTrialNbr + "笔");
        firstTrialMoneyText.setText(data.firstTrialAmt + "(万)");
        finalTrialCountText.setText("终审" + data.decisionNbr + "笔");
        finalTrialMoneyText.setText(data.decisionAmt + "(万)");
        mortgageCountText.setText("抵押" + data.mortgageNbr + "笔");
        mortgageMoneyText.setText(data.mortgageAmt + "(万)");

        loanCountText.setText("已放款" + data.netLoanNbr + "笔");
        // The loan amount is shown as received, with no suffix and no extra styling.
        loanAmountText.setText(data.netLoanAmt);

        // Styling has to come after setText, because styleAmountText reads the text already in the
        // view.
        styleAmountText(firstTrialMoneyText);
        styleAmountText(finalTrialMoneyText);
        styleAmountText(mortgageMoneyText);
    }

    /**
     * Shrinks the last three characters to 13sp, converted to pixels, and greys them. For the
     * money views those characters are the "(万)" suffix. For example, "12.5(万)" has length 7, so
     * both spans cover indexes 4 to 7.
     */
    private void styleAmountText(TextView tv) {
        String text = tv.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        spannableString.setSpan(new AbsoluteSizeSpan(textSize),
                text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_gray)),
                text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is requested without cached user info. Otherwise the message query (page 0) and
        // the home figures are both refreshed on every resume.
        if (userSessionCache.getUserInfo() != null) {
            requestMessages(0, userSessionCache.getUserInfo().userId);
            requestHomeInfo(userSessionCache.getUserInfo().userId);
        }
    }

    /**
     * 获取消息信息
     */
    private void requestMessages(int pageNo, String userId) {
        // Asks for unread messages ("isRead" N), ten per page. Only whether the returned items
        // list is empty matters to updateMessageIcon.
        HttpClient.post().url("user/message/query/")
                .addParam("userId", userId)
                .addParam("isRead", "N")
                .addParam("pageNo", pageNo + "")
                .addParam("pageSize", "10")
                .addParam("invokeNew", "1")
                .build()
                .execute(new MsgListCallback(this, MsgListInfo.class));
    }

    /**
     * A null or empty list shows the no-new-message icon, and any item at all switches it to the
     * has-new-message icon.
     */
    void updateMessageIcon(List<MsgListInfo.DataBean.ResponseBean.ItemsBean> items) {
        if (items == null || items.size() == 0) {
            messageIcon.setImageResource(R.drawable.icon_no_newmsg);
        } else {
            messageIcon.setImageResource(R.drawable.icon_has_newmsg);
        }
    }
}
