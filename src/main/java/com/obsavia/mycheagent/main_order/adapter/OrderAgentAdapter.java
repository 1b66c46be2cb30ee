/*
 * Binds a list of order beans to rows that show the order number, customer name, vehicle model, a
 * colored status label and a progress bar whose fill and color depend on the order's node, status
 * and validity flag. getView builds or reuses a row and points the shared holder field at its
 * views. It then clears the state views, maps the node and status codes to a label text and a
 * fraction, and calls updateProgress. updateProgress draws the bar and posts a StateLabelUpdater
 * that later moves the label along the bar and shows it. Because hideStateViews, updateProgress
 * and the posted runnable read the holder field instead of a parameter, each must follow the
 * holder assignment for the row being bound.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.model.OrderListBean;

import java.util.ArrayList;

/**
 * 经纪人订单列表
 */

public class OrderAgentAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  /**
   * Raw list whose elements must be OrderListBean.DataBean.ResponseBean.ListBean objects, because
   * getView casts each one to that type; any other element throws ClassCastException when its row
   * is bound.
   */
  private ArrayList items = new ArrayList();
  /**
   * Holder of the row most recently bound in getView; hideStateViews, updateProgress and
   * StateLabelUpdater read it instead of receiving a holder.
   */
  AgentViewHolder holder;
  /**
   * Created with the looper of the thread that builds the adapter, so the label placements posted
   * by updateProgress run on that thread.
   */
  Handler handler = new Handler();
  /**
   * Used to load drawables in updateProgress and to start the detail screen from
   * OrderItemClickListener.
   */
  Context context;
  public OrderAgentAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
    inflater = LayoutInflater.from(context);
    // setItems swaps a null list for an empty one and notifies, so getCount never sees null after
    // construction.
    setItems(items);
  }
  /**
   * Keeps the given list itself rather than a copy and asks the list view to redraw; passing null
   * leaves the list empty.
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
    // The id is just the position, so an order's id changes when rows before it are added or
    // removed.
    return position;
  }
  @Override
  public View getView(final int position,final View convertView,ViewGroup parent) {
    View mView = convertView;
    // A new row inflates the layout and caches its child views in a holder stored as the view's
    // tag. A recycled row gets its holder back from that tag. Either way, the shared holder field
    // then points at this row's views.
    if(mView == null) {
      holder = new AgentViewHolder();
      mView = inflater.inflate(R.layout.listview_order_agent_item1, null);
      holder.itemLayout = (LinearLayout) mView.findViewById(R.id.item_linear);
      holder.orderNumber = (TextView) mView.findViewById(R.id.tv_order_number);
      holder.customerName = (TextView) mView.findViewById(R.id.tv_customer);
      holder.address = (TextView) mView.findViewById(R.id.tv_addr);
      holder.arrowIcon = (ImageView) mView.findViewById(R.id.iv_arrow);
      holder.stateLabel = (TextView) mView.findViewById(R.id.tv_state_2);
      holder.applyLoanButton = (Button) mView.findViewById(R.id.btn_apply_loan);
      holder.progressBar = (ProgressBar) mView.findViewById(R.id.progressBar1);
      holder.bottomLayout = (RelativeLayout) mView.findViewById(R.id.bottom_relativelayout);
      mView.setTag(holder);
    } else {
      holder = (AgentViewHolder)mView.getTag();
    }
    // 先隐藏所有状态视图
    hideStateViews();
      // The element at this position must be a ListBean; its appNo, appName and vehicleModel fill
      // the three text fields.
      OrderListBean.DataBean.ResponseBean.ListBean listBean = (OrderListBean.DataBean.ResponseBean.ListBean) items.get(position);
      holder.orderNumber.setText(listBean.appNo);
      holder.customerName.setText(listBean.appName);
      holder.address.setText(listBean.vehicleModel);
    /**
     * 当订单处于无效状态（取消、拒绝）时，按钮隐藏，且不可跳转。
     */
    final String appStatus = listBean.appStatus;
    String appNode = listBean.appNode;
    final String invalidFlag = listBean.invalidFlag;
      // "A".equals is null-safe, so a null or any other flag goes to the invalid branch. There, a
      // flag other than C1, C2 or C3 keeps the empty text that hideStateViews set.
      if ("A".equals(invalidFlag)) {
          // An active order with an empty node gets no label and no progress update, so its row
          // keeps the empty bar that hideStateViews left.
          if (!TextUtils.isEmpty(appNode)) {
              // Each node sets its label text and a fixed bar fraction: T 0.2, S 0.4, D 0.8, P 1.
              // An unlisted node gets no updateProgress call. In this branch the label stays
              // hidden until StateLabelUpdater makes it visible.
              if (TextUtils.equals("T", appNode)) {
                  holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
                  if (TextUtils.equals("T1", appStatus)) {
                      holder.stateLabel.setText("初审中");
                  } else if (TextUtils.equals("T2", appStatus)) {
                      holder.stateLabel.setText("初审通过");
                  } else if (TextUtils.equals("T3", appStatus)) {
                      // A rejected status replaces the blue bubble set just above with gray; the
                      // later call wins.
                      holder.stateLabel.setBackgroundResource(R.drawable.bubble_gray);
                      holder.stateLabel.setText("初审拒绝");
                  }
                  // The text is read back after the branch above, so a status code not listed here
                  // gives the empty text that hideStateViews left for the width measurement.
                  final String stateText = (String) holder.stateLabel.getText();
                  // updateProgress turns this into a bar value of (int)(100 * 0.2) = 20.
                  double progress = 0.2;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }else if (TextUtils.equals("S", appNode)) {
                  holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
                  if (TextUtils.equals("S1", appStatus)) {
                      holder.stateLabel.setText("评车-待分配");
                  } else if (TextUtils.equals("S2", appStatus)) {
                      holder.stateLabel.setText("评车中");
                  }
                  final String stateText = (String) holder.stateLabel.getText();
                  // 0.4 gives a bar value of 40. In StateLabelUpdater it gives a left margin of
                  // 40% of the bottom layout width, less 60% of the text width.
                  double progress = 0.4;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }else if (TextUtils.equals("D", appNode)) {
                  holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
                  if (TextUtils.equals("D1", appStatus)) {
                      holder.stateLabel.setText("终审中");
                  } else if (TextUtils.equals("D2", appStatus)) {
                      holder.stateLabel.setText("终审通过");
                  } else if (TextUtils.equals("D3", appStatus)) {
                      holder.stateLabel.setBackgroundResource(R.drawable.bubble_gray);
                      holder.stateLabel.setText("终审拒绝");
                  }
                  final String stateText = (String) holder.stateLabel.getText();
                  // 0.8 gives 80; in updateProgress, D is the node drawn with the bar_chief image.
                  double progress = 0.8;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }else if (TextUtils.equals("P", appNode)) {
                  holder.stateLabel.setBackgroundResource(R.drawable.bubble_blue);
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
                  final String stateText = (String) holder.stateLabel.getText();
                  // A fraction of exactly 1 gives 100 and makes StateLabelUpdater pin the label to
                  // the right edge instead of computing a margin.
                  double progress = 1;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }
          }
      }else {
          // An invalid order hides the apply button and shows the gray label at once, without
          // waiting for the posted runnable.
          holder.applyLoanButton.setVisibility(View.GONE);
          holder.stateLabel.setVisibility(View.VISIBLE);
          holder.stateLabel.setBackgroundResource(R.drawable.bubble_gray);
          if ("C1".equals(invalidFlag)) {
              holder.stateLabel.setText("已取消");
          }else if ("C2".equals(invalidFlag)) {
              holder.stateLabel.setText("已失效");
          }else if ("C3".equals(invalidFlag)) {
              holder.stateLabel.setText("已拒绝");
          }
          // Read back after the flag branch so that the width StateLabelUpdater measures matches
          // the text the label shows.
          final String stateText = (String) holder.stateLabel.getText();
          // A null appNode is switched on as "", which, like a node not listed here, leaves the bar
          // empty.
          switch (appNode == null ? "" : appNode) {
              case "S": {
                  double progress = 0.4;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }
                  break;
              case "D": {
                  double progress = 0.8;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }
                  break;
              case "P": {
                  double progress = 1;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }
                  break;
              case "T": {
                  double progress = 0.2;
                  updateProgress(progress, holder.stateLabel, stateText, appNode, appStatus, invalidFlag);
              }
                  break;
          }
      }
      // A new listener is set on each bind. It replaces the one left from the order this recycled
      // row showed before, so a click uses this row's status, flag and bean.
      mView.setOnClickListener(new OrderItemClickListener(this, appStatus, invalidFlag, listBean));
      return mView;
  }
  /**
   * Works on the shared holder field, so it must run after the holder for this row has been
   * assigned. It also empties the label text and the bar, so a recycled row shows nothing of the
   * order it held before.
   */
  private void hideStateViews() {
      holder.stateLabel.setVisibility(View.GONE);
      holder.applyLoanButton.setVisibility(View.GONE);
      holder.stateLabel.setText("");
      holder.progressBar.setProgress(0);
  }
  /**
   * 刷新进度条
   */
  public void updateProgress(double progress, final TextView stateLabel, final String stateLabelText, String appNode, String appStatus, String invalidFlag) {
    // This first set goes to whatever fill the bar has at this point; the matching case below
    // swaps in a new fill and applies the value again. appNode must not be null, since a switch on
    // a null String throws NullPointerException; getView only calls this with T, S, D or P.
    holder.progressBar.setProgress((int) (100 * progress));
      // The default drawable becomes the bar background, behind the clipped fill set below.
      Drawable progressDrawable = context.getResources().getDrawable(R.drawable.progressbar_defult);
      holder.progressBar.setBackground(progressDrawable);
      switch (appNode) {
      // Each case wraps an image in a ClipDrawable clipped from the left, so only the part given
      // by the bar's value is drawn, and copies the bounds of the fill it replaces. T, S, P and E
      // use bar_nexthouse, D uses bar_chief and C uses bar_cancel.
      case "T":{
        Drawable draw= context.getResources().getDrawable(R.drawable.bar_nexthouse);
          ClipDrawable d=new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
          d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
          holder.progressBar.setProgressDrawable(d);
          // Going through 0 makes the following call a change of value even when it equals the
          // value set earlier.
          holder.progressBar.setProgress(0);
          holder.progressBar.setProgress((int) (100 * progress));
      }
        break;
      case "S":{
        Drawable draw= context.getResources().getDrawable(R.drawable.bar_nexthouse);
        ClipDrawable d=new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
          d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
          holder.progressBar.setProgressDrawable(d);
          holder.progressBar.setProgress(0);
          holder.progressBar.setProgress((int) (100 * progress));
      }
        break;
      case "D":{
        Drawable draw= context.getResources().getDrawable(R.drawable.bar_chief);
        ClipDrawable d=new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
          d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
          holder.progressBar.setProgressDrawable(d);
          holder.progressBar.setProgress(0);
          holder.progressBar.setProgress((int) (100 * progress));
          // This break inside the braces ends the case just as the breaks after the braces do in
          // the T, S and C cases.
          break;
      }
      case "P":{
        Drawable draw= context.getResources().getDrawable(R.drawable.bar_nexthouse);
        ClipDrawable d=new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
          d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
          holder.progressBar.setProgressDrawable(d);
          holder.progressBar.setProgress(0);
          holder.progressBar.setProgress((int) (100 * progress));
          break;
      }
      case "E":{
        Drawable draw= context.getResources().getDrawable(R.drawable.bar_nexthouse);
        ClipDrawable d=new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
          d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
          holder.progressBar.setProgressDrawable(d);
          holder.progressBar.setProgress(0);
          holder.progressBar.setProgress((int) (100 * progress));
          break;
      }
      case "C":{
          Drawable draw= context.getResources().getDrawable(R.drawable.bar_cancel);
          ClipDrawable d=new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
          d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
          holder.progressBar.setProgressDrawable(d);
          holder.progressBar.setProgress(0);
          holder.progressBar.setProgress((int) (100 * progress));
      }
      break;
    }
      // Runs after the switch, so a rejected status (D3, T3, E2) or a C1 to C3 flag replaces the
      // node's fill with bar_cancel at the same value. For example, node D with status D3 ends
      // with bar_cancel at 80 rather than bar_chief. The single | evaluates all six equals calls,
      // which have no side effects.
      if ("D3".equals(appStatus) | "T3".equals(appStatus) | "E2".equals(appStatus) | "C1".equals(invalidFlag) | "C2".equals(invalidFlag) | "C3".equals(invalidFlag)) {
          Drawable draw= context.getResources().getDrawable(R.drawable.bar_cancel);
          ClipDrawable d=new ClipDrawable(draw, Gravity.LEFT, ClipDrawable.HORIZONTAL);
          d.setBounds(holder.progressBar.getProgressDrawable().getBounds());
          holder.progressBar.setProgressDrawable(d);
          holder.progressBar.setProgress(0);
          holder.progressBar.setProgress((int) (100 * progress));
      }
      // The label placement is queued rather than run here. The runnable captures this row's label
      // and text, and reads the bottom layout width through adapter.holder when it runs.
      handler.postAtTime(new StateLabelUpdater(this, stateLabel, stateLabelText, progress), 200);
  }


  /**
   * Caches one row's child views so a recycled row skips findViewById; getView keeps it as the
   * row's tag.
   */
  public class AgentViewHolder
  {
    public LinearLayout itemLayout;
    public TextView orderNumber;
    public TextView customerName;
    public TextView address;
    public ImageView arrowIcon;
    public TextView stateLabel;
    public Button applyLoanButton;
    public ProgressBar progressBar;
      public RelativeLayout bottomLayout;
  }
}
