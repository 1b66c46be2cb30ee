/*
 * Shows car styles by name for a picker, one text row per entry, built from the same
 * car_add_second_item layout as the series list. getStyle returns the typed entry that getItem
 * also returns. Recycled rows reuse the holder stored in their tag, so only the name is set again.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.model.CarListInfo;

import java.util.List;

public class CarStyleAdapter extends BaseAdapter {
    private Context context;
    private List<CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean.CarStyleListBean> styleList;

    @Override
    public Object getItem(int i) {
        return getStyle(i);
    }

    public CarStyleAdapter(Context context, List<CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean.CarStyleListBean> result) {
        // The list is held by reference, so changes by the caller show after the adapter is told
        // to refresh.
        this.styleList = result;
        this.context = context;
    }

    @Override
    public int getCount() {
        return styleList.size();
    }

    public CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean.CarStyleListBean getStyle(int i) {
        return styleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as item ids.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.car_add_second_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.car_add_item_text);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.nameText.setText(styleList.get(i).name);
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to its adapter.
     */
    static class ViewHolder {
        TextView nameText;
    }
}
