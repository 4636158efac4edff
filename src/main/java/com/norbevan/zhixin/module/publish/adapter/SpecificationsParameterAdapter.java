/*
 * Binds each SpecificationsParameterData row into a four-cell item: the first cell shows the name
 * and the next three show value1, value2 and value3. Each of the three value cells is styled on
 * its own: a non-empty value is drawn white on a blue rounded shape, and an empty one is reset to
 * the colours and background the layout gave it. The holder records those layout defaults once,
 * when it is created, so that a recycled row can be returned to its plain look.
 */
package com.norbevan.zhixin.module.publish.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.SpecificationsParameterData;

import java.util.List;

public class SpecificationsParameterAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so getItemCount and every bind read whatever the caller's
     * list holds at that moment; it must not be null.
     */
    private List<SpecificationsParameterData> mList;
    private Context mContext;

    public SpecificationsParameterAdapter(List<SpecificationsParameterData> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent the item root gets no LayoutParams from the RecyclerView, so the
        // root's layout_width and layout_height from XML are not applied; the LayoutManager
        // supplies default params when it adds the view.
        return new HalderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_parameter, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a HalderViewHolder.
        HalderViewHolder halderViewHolder = (HalderViewHolder) viewHolder;
        halderViewHolder.tv1.setText(mList.get(i).getName());
        halderViewHolder.tv2.setText(mList.get(i).getValue1());
        halderViewHolder.tv3.setText(mList.get(i).getValue2());
        halderViewHolder.tv4.setText(mList.get(i).getValue3());
        // A non-empty value gets white text on the blue rounded background. A null value also
        // counts as non-empty here, because "".equals(null) is false. An empty string restores the
        // cell's original colours from the layout.
        if (!"".equals(mList.get(i).getValue1())) {
            halderViewHolder.tv2.setTextColor(halderViewHolder.tv2.getResources().getColor(R.color.white));
            halderViewHolder.tv2.setBackgroundResource(R.drawable.shape_radius_blue_5);
        } else {
            // This branch is needed because holders are reused. Without it, a cell highlighted for
            // an earlier row would stay white on blue after being rebound to a row whose value is
            // empty.
            halderViewHolder.tv2.setTextColor(halderViewHolder.tv2Colors);
            halderViewHolder.tv2.setBackgroundDrawable(halderViewHolder.tv2Background);
        }

        // The same rule, applied to value2 and the third cell. For example, value1 "A" and value2
        // "" gives a blue second cell and a third cell with its layout defaults.
        if (!"".equals(mList.get(i).getValue2())) {
            halderViewHolder.tv3.setTextColor(halderViewHolder.tv3.getResources().getColor(R.color.white));
            halderViewHolder.tv3.setBackgroundResource(R.drawable.shape_radius_blue_5);
        } else {
            halderViewHolder.tv3.setTextColor(halderViewHolder.tv3Colors);
            halderViewHolder.tv3.setBackgroundDrawable(halderViewHolder.tv3Background);
        }

        // The same rule, applied to value3 and the fourth cell.
        if (!"".equals(mList.get(i).getValue3())) {
            halderViewHolder.tv4.setTextColor(halderViewHolder.tv4.getResources().getColor(R.color.white));
            halderViewHolder.tv4.setBackgroundResource(R.drawable.shape_radius_blue_5);
        } else {
            halderViewHolder.tv4.setTextColor(halderViewHolder.tv4Colors);
            halderViewHolder.tv4.setBackgroundDrawable(halderViewHolder.tv4Background);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HalderViewHolder extends RecyclerView.ViewHolder {

        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;
        /**
         * Defaults for the three value cells only; the name cell is never restyled, so it needs
         * none.
         */
        private ColorStateList tv2Colors, tv3Colors, tv4Colors;
        private Drawable tv2Background, tv3Background, tv4Background;

        public HalderViewHolder(View view) {
            super(view);
            tv1 = (TextView) view.findViewById(R.id.item_tv1);
            tv2 = (TextView) view.findViewById(R.id.item_tv2);
            tv3 = (TextView) view.findViewById(R.id.item_tv3);
            tv4 = (TextView) view.findViewById(R.id.item_tv4);
            // These are read right after findViewById, before any bind has changed the views, so
            // they hold the layout's original look that the else branches restore.
            tv2Colors = tv2.getTextColors();
            tv3Colors = tv3.getTextColors();
            tv4Colors = tv4.getTextColors();
            tv2Background = tv2.getBackground();
            tv3Background = tv3.getBackground();
            tv4Background = tv4.getBackground();
        }
    }

}
