/*
 * List adapter for case reports: each row shows time, status and remark text plus a horizontal
 * strip of thumbnails built from the report's comma-separated urls. getView inflates item_report
 * only for new rows and keeps their views in a ViewHolder tag. It then rebinds the text and
 * rebuilds the image strip on every call. Tapping a thumbnail opens ShowBigImgActivity with that
 * image's URL. getItem returns null and getItemId returns 0 for every position.
 */
package com.quatenex.doctor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zy.framework.util.DensityUtil;

import com.bumptech.glide.Glide;
import com.quatenex.doctor.R;
import com.quatenex.doctor.bean.Case;
import com.quatenex.doctor.ui.workbench.ShowBigImgActivity;

import java.util.List;

public class ScanReportAdapter extends BaseAdapter {

    /**
     * Kept by reference; changes to the caller's list show after notifyDataSetChanged.
     */
    private List<Case.Fixed> reportList;

    public ScanReportAdapter(List<Case.Fixed> reportList) {
        this.reportList = reportList;
    }

    @Override
    public int getCount() {
        return reportList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root layout parameters in the XML are not
            // applied.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_report, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.time);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_remark = (TextView) convertView.findViewById(R.id.remark);
            holder.tv_stat = (TextView) convertView.findViewById(R.id.stas);
            holder.gv_medical_process_urls = (LinearLayout) convertView.findViewById(R.id.medical_process_urls);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Case.Fixed caseReport = reportList.get(position);

        holder.tv_remark.setText(caseReport.remark);
        holder.tv_time.setText(caseReport.addtime);
        // Example: a status X is shown as "X:".
        holder.tv_stat.setText(caseReport.status + ":");
        // a recycled row may still hold the images of another report
        holder.gv_medical_process_urls.removeAllViews();
        String urls = caseReport.urls;
        if (urls != null) {
            // An empty urls string yields an empty array and no images; "a,b" yields two
            // thumbnails.
            final String[] imageUrls = TextUtils.split(urls, ",");
            // Each thumbnail is 80dp square with a 10dp right margin, and this single LayoutParams
            // object is shared by every image in the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(viewGroup.getContext(), 80), DensityUtil.dip2px(viewGroup.getContext(), 80));
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(viewGroup.getContext(), 10), 0);
            if (imageUrls != null && imageUrls.length > 0) {

                for (int j = 0; j < imageUrls.length; j++) {
                    // Copied to a final local so each click listener captures its own image index.
                    final int index = j;
                    ImageView imageView = new ImageView(viewGroup.getContext());
                    imageView.setLayoutParams(layoutParams);
                    // Ids are 0, 1, 2 and so on, so the same ids repeat in every row.
                    imageView.setId(j);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewGroup.getContext().startActivity(new Intent(viewGroup.getContext(), ShowBigImgActivity.class)
                                    .putExtra("url", imageUrls[index]));
                        }
                    });
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Glide fits the image inside the target size, and the view's FIT_XY then
                    // stretches the result to fill the 80dp box.
                    Glide.with(viewGroup.getContext()).load(imageUrls[index]).fitCenter().into(imageView);

                    holder.gv_medical_process_urls.addView(imageView);

                }
            }
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv_time;

        TextView tv_type;

        TextView tv_remark;

        TextView tv_stat;

        LinearLayout gv_medical_process_urls;

    }
}
