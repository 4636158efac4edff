/*
 * Fills a plain list adapter with five ranking rows, each showing its rank, name, content and
 * score from the TestBeen list. getView inflates a new row on every call and stores two of its
 * views in fields. SetOnColor then styles those views by rank, so it must run after they are
 * assigned.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TestBeen;

import java.util.List;

public class TestAdapter extends BaseAdapter{
    private Context mContext;
    private List<TestBeen> mData;
    private TextView on_tv;
    private ImageView head_on_img;
    public TestAdapter(List<TestBeen> data, Context context){
        this.mData = data;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        // Reports five rows whatever the list holds, so the list needs at least five items or
        // mData.get(i) in getView throws.
        return 5;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The passed-in view is not reused; a new row is inflated each time, so rows that fall to
        // the default case need no reset of medal or colour.
        View v= LayoutInflater.from(mContext).inflate(R.layout.layout_top_score_item,viewGroup,false);
        on_tv = v.findViewById(R.id.item_on_num_tv);
        TextView name_tv = v.findViewById(R.id.item_name_tv);
        TextView content_tv = v.findViewById(R.id.item_content_tv);
        TextView fraction_tv = v.findViewById(R.id.item_fraction_tv);
        head_on_img = v.findViewById(R.id.item_head_on_img);
        on_tv.setText((i+1)+"");
        name_tv.setText(mData.get(i).getName());
        content_tv.setText(mData.get(i).getContent());
        fraction_tv.setText(mData.get(i).getFraction());
        // Passes the one-based rank: position 0 becomes rank 1 and gets the first-place medal and
        // an orange number.
        SetOnColor(i+1);
        return v;
    }

    private void SetOnColor(int i){
        switch (i){
            case 1:
                head_on_img.setVisibility(View.VISIBLE);
                head_on_img.setImageResource(R.mipmap.thefirst);
                on_tv.setTextColor(Color.parseColor("#ff7c1b"));
                break;
            case 2:
                head_on_img.setVisibility(View.VISIBLE);
                head_on_img.setImageResource(R.mipmap.thesecond);
                on_tv.setTextColor(Color.parseColor("#ffc71b"));
                break;
            case 3:
                head_on_img.setVisibility(View.VISIBLE);
                head_on_img.setImageResource(R.mipmap.thethird);
                on_tv.setTextColor(Color.parseColor("#fde040"));
                break;
            // Ranks above three keep the medal visibility and number colour from the layout
            // itself.
            default:break;
        }
    }
}
