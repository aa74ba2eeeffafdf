/*
 * Chart marker that, for the highlighted bar, shows the workplace name taken from the list given
 * at construction, followed by the bar's y value as a reservation count.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.Context;
import android.widget.TextView;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonHomeAdminBean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

//柱状图点击后的提示框：基地名称和预约人数
public class MyMakerView extends MarkerView {
    private final TextView markviewtext;
    private final List<GsonHomeAdminBean.DATABean.WorkplaceListBean> list;

    public MyMakerView(Context context, int layoutResource, List<GsonHomeAdminBean.DATABean.WorkplaceListBean> list) {
        super(context, layoutResource);
        this.list = list;
        markviewtext = findViewById(R.id.markviewtext);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The bar's x value is the workplace index.
        int index = (int) e.getX();
        // An index past the end of the list shows an empty name. The y value is truncated, so 12.9
        // shows as 12.
        String name = index < list.size() ? list.get(index).getName() : "";
        markviewtext.setText(name + "\n预约人数：" + (int) e.getY());
        // The superclass call comes after setText so the marker is measured and laid out with the
        // new text.
        super.refreshContent(e, highlight);
    }
}
