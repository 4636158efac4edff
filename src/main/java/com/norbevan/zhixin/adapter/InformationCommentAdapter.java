/*
 * Binds a list of InformationCommentBean comments to ListView rows, caching child views in a
 * ViewHolder kept as each row's tag so reused rows skip the lookups. getView shows the nickname
 * and content (falling back to "--"), the like count, a liked or unliked icon chosen by the praise
 * flag, and the commenter's avatar, loaded through GlideUtil or replaced by the not-logged-in
 * image when no avatar address is present.
 */
package com.norbevan.zhixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.InformationCommentBean;

import java.util.List;

public class InformationCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<InformationCommentBean> data;

    public InformationCommentAdapter(Context mContext, List<InformationCommentBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when comments are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and the findViewById lookups happen only when no reusable row is passed in; a
        // reused row returns its holder from the tag and keeps its old contents until the setters
        // below overwrite them.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.information_comment_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_comment = convertView.findViewById(R.id.tv_comment);
            viewHolder.tv_like_num = convertView.findViewById(R.id.tv_like_num);
            viewHolder.iv_like = convertView.findViewById(R.id.iv_like);
            viewHolder.iv_header = convertView.findViewById(R.id.iv_header);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        InformationCommentBean bean = data.get(position);
        viewHolder.tv_name.setText(getDefatulStr(bean.getPublisherNickName(),"--"));
        viewHolder.tv_comment.setText(getDefatulStr(bean.getContent(),"--"));
        // The like count is converted to its decimal text, for example 12 becomes "12".
        viewHolder.tv_like_num.setText(bean.getCountNice()+"");
        // Only a flag of exactly 1 shows the liked icon; 0 or any other value shows the unliked
        // one.
        if(bean.getIsPraise() == 1){
            viewHolder.iv_like.setImageResource(R.mipmap.liked);
        }else{
            viewHolder.iv_like.setImageResource(R.mipmap.like_block);
        }
        // With no avatar address the placeholder is set directly instead of calling Glide, which
        // also clears the avatar a reused row showed before.
        if(!StringUtil.isEmpty(bean.getPublisherHeadUrl())){
            GlideUtil.loadImage(mContext, bean.getPublisherHeadUrl(), R.mipmap.user_notloggedin, viewHolder.iv_header);
        }else{
            viewHolder.iv_header.setImageResource(R.mipmap.user_notloggedin);
        }

        return convertView;
    }

    /**
     * Returns the fallback text when StringUtil.isEmpty reports the value empty, otherwise the
     * value itself.
     */
    public String getDefatulStr(String data, String result){
        if(StringUtil.isEmpty(data)){
            return result;
        }
        return data;
    }

    /**
     * The avatar view is held as ShapeImageView, so the inflated iv_header view must be of that
     * type for the assignment to work.
     */
    public static class ViewHolder {
        TextView tv_name, tv_comment, tv_like_num;
        ShapeImageView iv_header;
        ImageView iv_like;
    }
}
