/*
 * Shows each certificate as a title and a nested three-column grid of its photos, which GlideUtil
 * loads with a loading placeholder. On every bind, the certificate's URL string is split into
 * single URLs and given to a new PhotosAdapter. When isClick is false the delete view is hidden. A
 * tap on the delete view calls the listener set through setDeleteOnClickListener, without saying
 * which item was tapped.
 */
package com.norbevan.zhixin.module.mine.userSetting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.SeeResumeBeen;

import java.util.ArrayList;
import java.util.List;

public class CertificatePhotoAdapter extends BaseQuickAdapter<SeeResumeBeen.UserCertificateListBean, BaseViewHolder> {

    /**
     * Null until setDeleteOnClickListener is called, so it must be set before a visible delete
     * view can be tapped.
     */
    private DeleteOnClickListener deleteOnClickListener;
    public CertificatePhotoAdapter(int layoutResId, @Nullable List<SeeResumeBeen.UserCertificateListBean> data, boolean isClick) {
        super(layoutResId, data);
        this.isClick = isClick;
    }

    private boolean isClick;



    @Override
    protected void convert(BaseViewHolder helper, SeeResumeBeen.UserCertificateListBean item) {
        // isClick is fixed at construction, so every row gets the same delete visibility.
        if (!isClick){
            helper.getView(R.id.photo_item_delete_tv).setVisibility(View.GONE);
        }
        helper.getView(R.id.photo_item_delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOnClickListener.DeleteOnClick();
            }
        });

        helper.setText(R.id.photo_item_title_tv,item.getCertificateName());
        RecyclerView recyclerView = helper.getView(R.id.photos_rv);
        // A new layout manager and a new inner adapter are made on every bind, so a recycled row
        // never shows the photos of its previous item.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));

        // the URL field holds a bracketed, comma separated list
        String[] strings = item.getCertificateUrl().substring(1, item.getCertificateUrl().length() - 1).split(",");
        // For "[a.jpg,b.jpg]" the substring gives "a.jpg,b.jpg" and the split gives two URLs. A
        // space after a comma stays at the start of the next URL. For "[]" the split gives one
        // empty string, so one photo cell is still shown.
        List<String> strings1 = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            strings1.add(strings[i]);
        }

        PhotosAdapter myPhotoAdapter = new PhotosAdapter(R.layout.certificate_photo_adapter_photo_item, strings1);
        recyclerView.setAdapter(myPhotoAdapter);
    }
    /**
     * Inner adapter that shows one URL per cell, using the enclosing adapter's row layout for each
     * photo.
     */
    public class PhotosAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public PhotosAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv = helper.getView(R.id.adapter_item_img);
            GlideUtil.loadImage(mContext,item,R.mipmap.loading_two,iv);
        }
    }

    public void setDeleteOnClickListener(DeleteOnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    /**
     * Callback for the delete view; it gets no arguments, so the receiver cannot tell which
     * certificate was tapped.
     */
    public interface DeleteOnClickListener{

        public void DeleteOnClick();
    }


}
