/*
 * Adapts a list of cars, each with an initial letter, name and logo, to a sectioned ListView. Rows
 * must already be grouped by initial. getView shows the letter header only on the first row of
 * each run of equal initials, and a divider line only when the next row shares the initial. Views
 * are recycled through a ViewHolder kept as the row's tag, and indexOfInitial finds the first row
 * of a letter for jumping to a section.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.model.CarInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarListAdapter extends BaseAdapter {
    /**
     * Kept by reference as passed in, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    private List<CarInfo.DataBean.ResponseBean.ResultBean> carList;
    private Context context;

    public CarListAdapter(Context context, List<CarInfo.DataBean.ResponseBean.ResultBean> carList){
        this.carList = carList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return carList.size();
    }

    public CarInfo.DataBean.ResponseBean.ResultBean getCarAt(int position) {
        return carList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCarAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.company_car_item, null);
            holder.initialText = (TextView) convertView.findViewById(R.id.company_car_info_top);
            holder.carNameText = (TextView) convertView.findViewById(R.id.company_car_info_car);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.company_car_info_content);
            holder.carPic = (ImageView) convertView.findViewById(R.id.company_car_info_pic);
            holder.carContainer = (RelativeLayout) convertView.findViewById(R.id.rl_car_container);
            holder.bottomLine = convertView.findViewById(R.id.view_car_item_bottom);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        CarInfo.DataBean.ResponseBean.ResultBean car = carList.get(position);
        holder.initialText.setText(car.initial);
        holder.carNameText.setText(car.name);
        // Example: initials A, A, B show the header on rows 0 and 2 and hide it on row 1. Every
        // branch sets visibility explicitly because a recycled row may carry the previous row's
        // state.
        if (position > 0) {
            if (carList.get(position -1).initial.equals(car.initial)) {
                holder.carContainer.setVisibility(View.GONE);
            }else{
                holder.carContainer.setVisibility(View.VISIBLE);
            }
        }else{
            holder.carContainer.setVisibility(View.VISIBLE);
        }

        // The bounds check comes first so the last row never reads past the end. With A, A, B only
        // row 0 shows the divider.
        if ((position < getCount() -1) && car.initial.equals(carList.get(position + 1).initial)) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }

        Picasso.with(context).load(car.logo).into(holder.carPic);
        return convertView;
    }

    class ViewHolder{
        TextView initialText;
        TextView carNameText;
        LinearLayout contentLayout;
        ImageView carPic;
        RelativeLayout carContainer;
        View bottomLine;
    }

    /**
     * Linear scan for the first row whose initial equals the argument. An unknown initial or an
     * empty list returns 0, the same as a match on the first row.
     */
    public int indexOfInitial(String initial) {
        for (int i = 0; i < getCount(); i++) {
            if ( carList.get(i).initial.equals(initial)) {
               return i;
            }
        }

        return 0;
    }
}
