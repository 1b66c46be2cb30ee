/*
 * Shows a single message passed in the "msgDetails" intent extra: its formatted time and its
 * content. The view is bound first, then the item is read, then both text views are filled.
 * formatTime follows the same fixed-position rule as the one in MsgCenterActivity.
 */
package com.obsavia.mycheagent.usercenter;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.model.MsgListInfo;

/**
 * 消息详情
 */
public class MsgDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private MsgListInfo.DataBean.ResponseBean.ItemsBean msgItem;

    public void loadMsgItem() {
        msgItem = (MsgListInfo.DataBean.ResponseBean.ItemsBean) getIntent().getSerializableExtra("msgDetails");
        if (msgItem == null) {
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    public void initView() {
        // Binding must come first, or the two text views are still null when they are set below.
        ButterKnife.bind(this);
        setTitleBar("消息内容", false);
        loadMsgItem();
        tvMsgTime.setText(formatTime(msgItem.contentDt));
        tvContent.setText(msgItem.content);

    }

    @Override
    protected void initData() {
    }

    private String formatTime(String time) {
        // Null, or fewer than 14 characters, gives an empty time line.
        if (TextUtils.isEmpty(time) || time.length() < 14) {
            return "";
        }
        return String.format("%s-%s-%s %s:%s:%s", time.substring(0, 4), time.substring(4, 6), time.substring(6, 8),
                time.substring(8, 10), time.substring(10, 12), time.substring(12, 14));
    }

}
