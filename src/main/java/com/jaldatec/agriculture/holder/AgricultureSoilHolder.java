/*
 * Draws two small bar charts with four axis labels each: soil humidity at 10 cm and 20 cm, and
 * soil temperature at 5 cm and 10 cm. bindData writes the readings and hands each pair to
 * setDataShiDu or setDataWenDu. Those methods choose a label step, write the labels and set each
 * bar's height in dp, so that three label steps span 66 dp.
 */
package com.jaldatec.agriculture.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.agriculture.bean.AgricultureSoilBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.DensityUtils;

public class AgricultureSoilHolder extends CommItemHolder<AgricultureSoilBean> {

    public TextView left_90_View;
    public TextView left_60_View;
    public TextView left_30_View;
    public TextView left_0_View;
    public TextView shidu_text1;
    public TextView shidu_text2;
    public View shidu1_view;
    public View shidu2_view;

    public TextView left_90_View_wendu;
    public TextView left_60_View_wendu;
    public TextView left_30_View_wendu;
    public TextView left_0_View_wendu;
    public TextView shidu_text1_wendu;
    public TextView shidu_text2_wendu;
    public View shidu1_view_wendu;
    public View shidu2_view_wendu;

    public AgricultureSoilHolder(@NonNull View itemView) {
        super(itemView);

        left_90_View = itemView.findViewById(R.id.soil_left_90);
        left_60_View = itemView.findViewById(R.id.soil_left_60);
        left_30_View = itemView.findViewById(R.id.soil_left_30);
        left_0_View = itemView.findViewById(R.id.soil_left_0);
        shidu_text1 = itemView.findViewById(R.id.soil_shidu_text1);
        shidu_text2 = itemView.findViewById(R.id.soil_shidu_text2);
        shidu1_view = itemView.findViewById(R.id.soil_shidu1_view);
        shidu2_view = itemView.findViewById(R.id.soil_shidu2_view);

        left_90_View_wendu = itemView.findViewById(R.id.soil_left_90_wendu);
        left_60_View_wendu = itemView.findViewById(R.id.soil_left_60_wendu);
        left_30_View_wendu = itemView.findViewById(R.id.soil_left_30_wendu);
        left_0_View_wendu = itemView.findViewById(R.id.soil_left_0_wendu);
        shidu_text1_wendu = itemView.findViewById(R.id.soil_shidu_text1_wendu);
        shidu_text2_wendu = itemView.findViewById(R.id.soil_shidu_text2_wendu);
        shidu1_view_wendu = itemView.findViewById(R.id.soil_shidu1_view_wendu);
        shidu2_view_wendu = itemView.findViewById(R.id.soil_shidu2_view_wendu);
    }

    @Override
    public void bindData(AgricultureSoilBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);

        if (bean == null) {
            return;
        }

        // A chart is drawn only when both of its readings are present, and intValue() keeps only
        // the whole part of each reading.
        if (bean.soilHumidity10cm != null && bean.soilHumidity20cm != null) {
            shidu_text1.setText(bean.soilHumidity10cm.intValue() + "%");
            shidu_text2.setText(bean.soilHumidity20cm.intValue() + "%");

            setDataShiDu(bean.soilHumidity10cm.intValue(), bean.soilHumidity20cm.intValue());
        }

        if (bean.soilTemperature5cm != null && bean.soilTemperature10cm != null) {
            shidu_text1_wendu.setText(bean.soilTemperature5cm.intValue() + "°");
            shidu_text2_wendu.setText(bean.soilTemperature10cm.intValue() + "°");

            setDataWenDu(bean.soilTemperature5cm.intValue(), bean.soilTemperature10cm.intValue());
        }
    }

    private void setDataShiDu(int shidu1, int shidu2) {
        int max = Math.max(shidu1, shidu2);
        int min = Math.min(shidu1, shidu2);

        // The axis runs from 0% to labelStep * 3. For example, 30 and 20 give cha = 40,
        // labelStep = 13 and labels 0/13/26/39.
        int cha = max * 2 - min;

        int labelStep = cha / 3;
        // Small readings such as 2 and 2 give cha = 2 and a step of 0, which would divide by zero
        // in the bar heights; the floor of 1 gives labels 0/1/2/3%.
        if (labelStep == 0) {
            labelStep = 1;
        }

        left_0_View.setText("0%");
        left_30_View.setText(labelStep + "%");
        left_60_View.setText(labelStep * 2 + "%");
        left_90_View.setText(labelStep * 3 + "%");

        ViewGroup.LayoutParams layoutParams = shidu1_view.getLayoutParams();

        // The bar height is the reading's share of the top label times 66 dp, using integer
        // division: 30 against a top label of 39 gives 1980 / 39 = 50 dp.
        int barHeight1 = shidu1 * 66 / (labelStep * 3);

        layoutParams.height = DensityUtils.dipToPx(mContext, barHeight1);

        shidu1_view.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = shidu2_view.getLayoutParams();

        int barHeight2 = shidu2 * 66 / (labelStep * 3);

        layoutParams2.height = DensityUtils.dipToPx(mContext, barHeight2);

        shidu2_view.setLayoutParams(layoutParams2);

    }

    private void setDataWenDu(int wendu1, int wendu2) {
        int max = 0;
        int min = 0;
        int labelStep = 0;

        // min is the lowest axis label, labelStep the step between labels
        if (wendu1 == wendu2 && wendu2 > 0) {
            // Equal positive readings start the axis at 0 with a step of two thirds of the
            // reading: 15 and 15 give labels 0/10/20/30 and bars of 33 dp.
            min = 0;
            max = wendu1;
            labelStep = max * 2 / 3;
        } else if (wendu1 == wendu2 && wendu2 < 0) {
            // Equal negative readings place the bars halfway up the axis: -6 and -6 give labels
            // -12/-8/-4/0 and bars of 33 dp.
            max = wendu1 * -2;
            min = wendu1 * 2;
            labelStep = max / 3;

        } else if (wendu1 == wendu2 && wendu2 == 0) {
            // Equal zero readings use a fixed axis of -20/-10/0/10, on which each bar is 44 dp.
            max = 0;
            min = -20;
            labelStep = 10;
        } else {
            max = Math.max(wendu1, wendu2);
            min = Math.min(wendu1, wendu2);

            // The lowest label is one difference below the lower reading, so the lower reading
            // lands on the first step and the higher reading on the second.
            int cha = (int) (min * 2.0 - max);

            // The step uses the real minimum, so it must be computed before min is replaced by the
            // lowest label. For example, 20 and 12 give labelStep = 8, labels 4/12/20/28 and bars
            // of 44 dp and 22 dp.
            labelStep = (int) ((max * 3.0 - min * 3.0) / 3);

            min = cha;
        }

        // Readings of 1 and 1, or -1 and -1, give a step of 0 here; the floor of 1 keeps the bar
        // divisions below from dividing by zero.
        if (labelStep == 0) {
            labelStep = 1;
        }

        left_0_View_wendu.setText(min + "°");
        left_30_View_wendu.setText((min + labelStep) + "°");
        left_60_View_wendu.setText(labelStep * 2 + min + "°");
        left_90_View_wendu.setText(min + labelStep * 3 + "°");

        shidu_text1_wendu.setText(wendu1 + "°");
        shidu_text2_wendu.setText(wendu2 + "°");

        ViewGroup.LayoutParams layoutParams = shidu1_view_wendu.getLayoutParams();

        // Bars are measured from the lowest label, not from 0, so a reading equal to min gives a 0
        // dp bar.
        int barHeight1 = (wendu1 - min) * 66 / (labelStep * 3);

        layoutParams.height = DensityUtils.dipToPx(mContext, barHeight1);

        shidu1_view_wendu.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = shidu2_view_wendu.getLayoutParams();

        int barHeight2 = (wendu2 - min) * 66 / (labelStep * 3);

        layoutParams2.height = DensityUtils.dipToPx(mContext, barHeight2);

        shidu2_view_wendu.setLayoutParams(layoutParams2);

    }
}
