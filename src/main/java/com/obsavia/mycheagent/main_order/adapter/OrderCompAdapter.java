/*
 * Binds order beans to rows that show the dealer name, the previous dealer when one is set, the
 * customer name, the vehicle model, a status label and a node-colored progress bar. getView builds
 * or reuses a row, points the shared holder field at its views and resets the label and bar. It
 * then maps the node and status, or the invalid flag, to a label text and a fraction, and calls
 * updateProgress, which draws the bar and posts a SlideIndicatorRunnable with the label and
 * fraction. updateProgress reads the holder field, so it must run after the holder for the row
 * being bound has been set. Clicks go to an OrderDetailClickListener built with the row's codes
 * and bean.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.model.OrderListBean;

import java.util.ArrayList;

public class OrderCompAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  /**
   * Raw list whose elements must be ListBean objects; getView casts each one, so any other element
   * throws ClassCastException when its row is bound.
   */
  private ArrayList items = new ArrayList();
  /**
   * Set by getView to the row being bound; updateProgress draws on the bar this holder refers to.
   */
  CompViewHolder holder = null;
  /**
   * Bound to the looper of the thread that builds the adapter; updateProgress posts to it.
   */
  Handler handler = new Handler();
  Context context;
  public OrderCompAdapter(Context context,ArrayList items) {
    this.context = context;
    // Stored without the null check that setItems applies, so a null list here makes getCount
    // throw until setItems is called with a list.
    this.items = items;
    inflater = LayoutInflater.from(context);
  }
  /**
   * Keeps the caller's list itself and asks the list view to redraw; null becomes an empty list.
   */
  public void setItems(ArrayList items) {
    if (null == items) {
      this.items = new ArrayList();
    } else {
      this.items = items;
    }
    notifyDataSetChanged();
  }
  @Override
  public int getCount() {
    return items.size();
  }
  @Override
  public Object getItem(int position) {
    return items.get(position);
  }
  @Override
  public long getItemId(int position) {
    // The id is the position, so it shifts when rows before it are added or removed.
    return position;
  }
  @Override
  public View getView(final int position,final View convertView, ViewGroup parent) {
    View mView = convertView;
    // A new row inflates the layout and stores a holder of its child views as the tag. A recycled
    // row reads that holder back. Either way, the holder field now refers to this row.
    if (mView == null) {
      holder = new CompViewHolder();
      mView = inflater.inflate(R.layout.listview_order_comp_item,null);
      holder.agentName = (TextView) mView.findViewById(R.id.tv_agent);
      holder.prevAgentName = (TextView) mView.findViewById(R.id.tv_last_agent);
      holder.customerName = (TextView) mView.findViewById(R.id.tv_customer);
      holder.address = (TextView) mView.findViewById(R.id.tv_addr);
      holder.arrowIcon = (ImageView) mView.findViewById(R.id.iv_arrow);
      holder.stateLabel = (TextView) mView.findViewById(R.id.tv_state_1);
      holder.applyLoanButton = (Button) mView.findViewById(R.id.btn_apply_loan);
      holder.progressBar = (ProgressBar) mView.findViewById(R.id.progressBar1);
      holder.bottomLayout = (RelativeLayout) mView.findViewById(R.id.bottom_relativelayout);
      mView.setTag(holder);
    } else {
      holder = (CompViewHolder)mView.getTag();
    }
      // The element must be a ListBean; a different type throws ClassCastException here.
      final OrderListBean.DataBean.ResponseBean.ListBean listBean = (OrderListBean.DataBean.ResponseBean.ListBean) items.get(position);
        holder.agentName.setText(listBean.dealerName);
        // The text is set before the check, so a null previous dealer gives "原经纪人：null". isEmpty
        // treats null and "" alike, though, and hides the view in both cases.
        holder.prevAgentName.setText("原经纪人：" + listBean.preDealerName);
        if (TextUtils.isEmpty(listBean.preDealerName)) {
            holder.prevAgentName.setVisibility(View.GONE);
        } else {
            holder.prevAgentName.setVisibility(View.VISIBLE);
        }
        holder.customerName.setText(listBean.appName);
        holder.address.setText(listBean.vehicleModel);
    /**
     * 当订单处于无效状态（取消、拒绝）时，按钮隐藏，且不可跳转。
     */
        final String appStatus = listBean.appStatus;
        final String appNode = listBean.appNode;
        final String invalidFlag = listBean.invalidFlag;
        // A recycled row starts with no label and an empty bar, so a node, status or flag that no
        // branch below handles shows nothing of the order it held before.
        holder.stateLabel.setVisibility(View.GONE);
        holder.stateLabel.setText("");
        holder.progressBar.setProgress(0);
        // "A".equals is null-safe, so a null or any other flag goes to the invalid branch.
        if ("A".equals(invalidFlag)) {
            if (!TextUtils.isEmpty(appNode)) {
                // Each active node shows the label at once on a blue bubble and sets a fraction: T
                // 0.2, S 0.4, D 0.8, P 1. Any other node keeps the cleared label and the empty
                // bar.
                if (TextUtils.equals("T", appNode)) {
                    holder.applyLoanButton.setVisibility(View.GONE);
                    holder.stateLabel.setVisibility(View.VISIBLE);
                    holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
                    if (TextUtils.equals("T1", appStatus)) {
                        holder.stateLabel.setText("初审中");
                    } else if (TextUtils.equals("T2", appStatus)) {
                        holder.stateLabel.setText("初审通过");
                    } else if (TextUtils.equals("T3", appStatus)) {
                        // A rejected status replaces the blue bubble set above with gray; the
                        // later call wins.
                        holder.stateLabel.setBackgroundResource(R.drawable.bubble_gray);
                        holder.stateLabel.setText("初审拒绝");
                    }
                    // updateProgress turns 0.2 into a bar value of 20.
                    double progress = 0.2;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                } else if (TextUtils.equals("S", appNode)) {
                    holder.applyLoanButton.setVisibility(View.GONE);
                    holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
                    holder.stateLabel.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("S1", appStatus)) {
                        holder.stateLabel.setText("评车-待分配");
                    } else if (TextUtils.equals("S2", appStatus)) {
                        holder.stateLabel.setText("评车中");
                    } else if (TextUtils.equals("S3", appStatus)) {
                        // Besides S3, this list also labels D4 and D5, which the agent list leaves
                        // without text.
                        holder.stateLabel.setText("待评价");
                    }
                    double progress = 0.4;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                } else if (TextUtils.equals("D", appNode)) {
                    holder.applyLoanButton.setVisibility(View.GONE);
                    holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
                    holder.stateLabel.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("D1", appStatus)) {
                        holder.stateLabel.setText("终审中");
                    } else if (TextUtils.equals("D2", appStatus)) {
                        holder.stateLabel.setText("终审通过");
                    } else if (TextUtils.equals("D3", appStatus)) {
                        holder.stateLabel.setBackgroundResource(R.drawable.bubble_gray);
                        holder.stateLabel.setText("终审拒绝");
                    } else if (TextUtils.equals("D4", appStatus)) {
                        holder.stateLabel.setText("待合同确认");
                    } else if (TextUtils.equals("D5", appStatus)) {
                        holder.stateLabel.setText("合同已确认");
                    }
                    // 0.8 gives a bar value of 80, drawn with the bar_chief image.
                    double progress = 0.8;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                } else if (TextUtils.equals("P", appNode)) {
                    holder.applyLoanButton.setVisibility(View.GONE);
                    holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
                    holder.stateLabel.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("P1", appStatus)) {
                        holder.stateLabel.setText("公证-待分配");
                    } else if (TextUtils.equals("P2", appStatus)) {
                        holder.stateLabel.setText("公证办理中");
                    } else if (TextUtils.equals("P3", appStatus)) {
                        holder.stateLabel.setText("已公证");
                    } else if (TextUtils.equals("P4", appStatus)) {
                        holder.stateLabel.setText("抵押-待分配");
                    } else if (TextUtils.equals("P5", appStatus)) {
                        holder.stateLabel.setText("抵押登记中");
                    } else if (TextUtils.equals("P6", appStatus)) {
                        holder.stateLabel.setText("放款中");
                    } else if (TextUtils.equals("P8", appStatus)) {
                        holder.stateLabel.setText("已放款");
                    }
                    // A fraction of 1 gives 100, a full bar.
                    double progress = 1;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                }
            }
        } else {
            // Invalid orders get a gray label. A flag other than C1, C2 or C3, including null,
            // keeps the empty text set above.
            holder.applyLoanButton.setVisibility(View.GONE);
            holder.stateLabel.setVisibility(View.VISIBLE);
            holder.stateLabel.setBackgroundResource(R.drawable.bubble_gray);
            if ("C1".equals(invalidFlag)) {
                holder.stateLabel.setText("已取消");
            } else if ("C2".equals(invalidFlag)) {
                holder.stateLabel.setText("已失效");
            } else if ("C3".equals(invalidFlag)) {
                holder.stateLabel.setText("已拒绝");
            }
            // A null appNode is switched on as "", which leaves the bar empty.
            switch (appNode == null ? "" : appNode) {
                case "S": {
                    double progress = 0.4;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                }
                break;
                case "D": {
                    double progress = 0.8;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                }
                break;
                case "P": {
                    double progress = 1;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                }
                break;
                case "T": {
                    double progress = 0.2;
                    updateProgress(progress, holder.stateLabel, appNode, appStatus, invalidFlag);
                }
                break;
            }
        }
        // A new listener replaces the one left from the order this recycled row showed before, so
        // a click carries this row's codes and bean.
        mView.setOnClickListener(new OrderDetailClickListener(this, appStatus, invalidFlag, listBean));
        return mView;
    }
    /**
     * 刷新进度条
     */
    public void updateProgress(double progress, final View stateLabel, String appNode, String appStatus, String invalidFlag) {
        // This first set goes to the fill the bar has at this point; the matching case below
        // installs a new fill and applies the value again. appNode must not be null, because a
        // switch on a null String throws; getView only passes T, S, D or P.
        holder.progressBar.setProgress((int) (100 * progress));
        // The default drawable becomes the bar background, behind the clipped fill set below.
        Drawable progressDrawable = context.getResources().getDrawable(R.drawable.progressbar_defult);
        holder.progressBar.setBackground(progressDrawable);
        switch (appNode) {
            // Each case wraps an image in a ClipDrawable clipped from the left and takes the
            // bounds of the fill it replaces. T, S and P use bar_nexthouse, D uses bar_chief and C
            // uses bar_cancel. Any other node keeps the fill from before, with the value from the
            // first set.
            case "T": {
                Drawable draw = context.getResources().getDrawable(R.drawable.bar_nexthouse);
                ClipDrawable d = new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
                holder.progressBar.setProgressDrawable(d);
                // Passing through 0 makes the next call a change even when the value equals the
                // one already set.
                holder.progressBar.setProgress(0);
                holder.progressBar.setProgress((int) (100 * progress));
            }
            break;
            case "S": {
                Drawable draw = context.getResources().getDrawable(R.drawable.bar_nexthouse);
                ClipDrawable d = new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
                holder.progressBar.setProgressDrawable(d);
                holder.progressBar.setProgress(0);
                holder.progressBar.setProgress((int) (100 * progress));
            }
            break;
            case "D": {
                Drawable draw = context.getResources().getDrawable(R.drawable.bar_chief);
                ClipDrawable d = new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
                holder.progressBar.setProgressDrawable(d);
                holder.progressBar.setProgress(0);
                holder.progressBar.setProgress((int) (100 * progress));
                // The break inside the braces ends this case just as the breaks after the braces
                // do elsewhere.
                break;
            }
            case "P": {
                Drawable draw = context.getResources().getDrawable(R.drawable.bar_nexthouse);
                ClipDrawable d = new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
                holder.progressBar.setProgressDrawable(d);
                holder.progressBar.setProgress(0);
                holder.progressBar.setProgress((int) (100 * progress));
                break;
            }
            case "C": {
                Drawable draw = context.getResources().getDrawable(R.drawable.bar_cancel);
                ClipDrawable d = new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
                holder.progressBar.setProgressDrawable(d);
                holder.progressBar.setProgress(0);
                holder.progressBar.setProgress((int) (100 * progress));
            }
            break;
        }
        // Checked after the switch, so a rejected status (D3, T3, E2) or a C1 to C3 flag always
        // ends with bar_cancel at the same value; for example, node D with D3 shows bar_cancel at
        // 80. All six tests are evaluated because of the single |.
        if ("D3".equals(appStatus) | "T3".equals(appStatus) | "E2".equals(appStatus) | "C1".equals(invalidFlag) | "C2".equals(invalidFlag) | "C3".equals(invalidFlag)) {
            Drawable draw = context.getResources().getDrawable(R.drawable.bar_cancel);
            ClipDrawable d = new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
            holder.progressBar.setProgressDrawable(d);
            holder.progressBar.setProgress(0);
            holder.progressBar.setProgress((int) (100 * progress));
        }
        // Queued with this row's label and fraction instead of being run here, so the runnable
        // acts after getView returns.
        handler.postAtTime(new SlideIndicatorRunnable(this, stateLabel, progress), 200);
    }


  /**
   * Caches one row's child views so recycled rows skip findViewById; getView keeps it as the row's
   * tag.
   */
  public class CompViewHolder
  {
    public TextView agentName;
    public TextView prevAgentName;
    public TextView customerName;
    public TextView address;
    public ImageView arrowIcon;
    public TextView stateLabel;
    public Button applyLoanButton;
    public ProgressBar progressBar;
    public RelativeLayout bottomLayout;
  }
}
