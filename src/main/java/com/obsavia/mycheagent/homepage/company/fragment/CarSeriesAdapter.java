/*
 * Shows car series by name for a picker, one text row per entry, built from the
 * car_add_second_item layout. getSeries gives typed access to the same object that getItem
 * returns. Rows are recycled through a ViewHolder kept in the view's tag.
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

public class CarSeriesAdapter extends BaseAdapter {
    private Context context;
    private List<CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean> seriesList;

    @Override
    public Object getItem(int i) {
        return getSeries(i);
    }

    public CarSeriesAdapter(Context context, List<CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean> result) {
        // The caller's list is kept as given rather than copied, so later changes to it appear
        // once the list view refreshes.
        this.seriesList = result;
        this.context = context;
    }

    @Override
    public int getCount() {
        return seriesList.size();
    }

    public CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean getSeries(int i) {
        return seriesList.get(i);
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
        holder.nameText.setText(seriesList.get(i).name);
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        TextView nameText;
    }
}
