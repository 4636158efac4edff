/*
 * Registration step in which the user supplies two images and the app uploads each one, collecting
 * the returned URLs. Tapping either row sets page to 1 or 2 and opens a bottom sheet offering
 * camera, gallery or cancel. The picker result (request 100 or 200) is resolved to a local path,
 * compressed asynchronously with Tiny, and sent to the presenter's uploadFiles. uploadFilesSuccess
 * then reads page again to decide which slot of imageUrl, and which image view, receives the first
 * URL. The next button proceeds only when both slots are filled, passing registerType and both
 * URLs on to RegisterActivity.
 */
package com.norbevan.zhixin.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.register.Model.UpFileModel;
import com.norbevan.zhixin.module.register.contract.UpFileContract;
import com.norbevan.zhixin.module.register.presenter.UpFilePresenter;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 注册-上传营业执照
 */
public class RegisterUploadFileActivity extends BaseMvpActivity<UpFilePresenter, UpFileModel> implements UpFileContract.IUpFileView {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  /**
   * Read from the intent extras in initData and forwarded unchanged. It stays 0 when no extras
   * arrive.
   */
  public int registerType;
  @BindView(R.id.iv_business_licence_front)
  ImageView iv_business_licence_front;
  @BindView(R.id.iv_business_licence_back)
  ImageView iv_business_licence_back;

  private String up_path1 = "",up_path2 = "";
  /**
   * 0 until a row is tapped, 1 for the first image and 2 for the second. The compression and
   * upload callbacks read it when they run, not when the picker opened, so the latest tap decides
   * the slot.
   */
  private int page = 0;

  /**
   * Index 0 holds the first image's uploaded URL and index 1 the second's. Each entry stays null
   * until its upload succeeds, and both must be non-null to continue.
   */
  private String[] imageUrl = new String[2];

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register_upload_file;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initTitleBar(mToolbar, "");
    StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);
    // Adds this activity to the static registerlist owned by RegisterChoseRoleTypeActivity.
    RegisterChoseRoleTypeActivity.registerlist.add(this);
  }

  @Override
  protected void initData() {
    super.initData();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // getInt returns 0 when the key is missing.
      registerType = bundle.getInt("registerType");
    }

  }

  @NonNull
  @Override
  protected UpFilePresenter initPresenter() {
    return UpFilePresenter.newInstance();
  }


  private void showPhotoDialog()
  {
    // Each option dismisses the sheet before acting. Camera and gallery then start PictureSelector
    // with crop and compression enabled.
    CommonDialog.newInstance()
            .setLayoutId(R.layout.dialog_take_photo)
            .setConvertListener(new ViewConvertListener()
            {
              @Override
              public void convertView(ViewHolder holder, final BaseDialog dialog)
              {
                holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener()
                {
                  @Override
                  public void onClick(View v)
                  {
                    dialog.dismiss();
                    // Request code 100 must match the case in onActivityResult. Crops use a square
                    // 1:1 aspect ratio.
                    PictureSelector.create(mActivity)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .enableCrop(true)// 裁剪
                            .withAspectRatio(1, 1)
                            .minimumCompressSize(100)
                            .forResult(100);
                  }
                });
                holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener()
                {
                  @Override
                  public void onClick(View v)
                  {
                    dialog.dismiss();
                    // Gallery pick limited to one image, with no camera tile and no GIFs. Request
                    // code 200 is handled the same way as 100.
                    PictureSelector.create(mActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .isCamera(false)
                            .enablePreviewAudio(false)
                            .compress(true)
                            .enableCrop(true)// 裁剪
                            .withAspectRatio(1, 1)
                            .minimumCompressSize(100)
                            .isGif(false)
                            .forResult(200);
                  }
                });
                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener()
                {
                  @Override
                  public void onClick(View v)
                  {
                    dialog.dismiss();
                  }
                });
              }
            })
            .setShowBottom(true)
            .show(getSupportFragmentManager());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 100:
      case 200:
        // Every returned item is compressed and uploaded. From the gallery this is at most one,
        // because maxSelectNum is 1.
        List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectList1) {
          //获取图片
          showImg(getMediaPath(media));
        }
        break;
    }
  }

  /**
   * Precedence is compressed over cropped over original. For example, a media item that is both
   * cut and compressed yields getCompressPath, because the second check overwrites the first.
   */
  private String getMediaPath(LocalMedia media) {
    String fileName = null;
    if (media.isCut()) {
      fileName = media.getCutPath();
    }
    if(media.isCompressed()){
      fileName = media.getCompressPath();
    }

    if (fileName == null) {
      fileName = media.getPath();
    }
    return fileName;
  }

  /**
   *  压缩并上传图片
   * @param cameraSavePath
   */
  private void showImg(String cameraSavePath) {
    // Without a path there is nothing to compress, so the image is silently ignored.
    if(cameraSavePath == null){
      return;
    }
    LogUtil.d("head_file_path:"+cameraSavePath);

    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    // Compression runs asynchronously. The callback decides success by whether the output file
    // exists, not by isSuccess.
    Tiny.getInstance().source(cameraSavePath).asFile().withOptions(options).compress(new FileCallback() {
      @Override
      public void callback(boolean isSuccess, String path, Throwable t) {
        // Any exception, such as new File rejecting a null path, is logged and the upload is
        // skipped.
        try
        {
          //返回压缩后的文件绝对路径
          File f =new File(path);
          List<File> files = new ArrayList<>();
          files.add(f);
          // If no compressed file exists, nothing is uploaded and imageUrl keeps its previous
          // value for the slot.
          if(!f.exists()){
            return;
          }
          if(page == 1)
          {
            up_path1 = path;
          }
          else  if(page == 2)
          {
            up_path2 = path;
          }
          // Uploads a single-file list. The URL comes back through uploadFilesSuccess.
          mPresenter.uploadFiles(files);
        } catch (Exception e) {

          LogUtil.e("CAMERA_REQUEST_CODE error:"+e.getMessage());
        }

      }
    });

  }


  @OnClick({R.id.ll_business_licence_front, R.id.ll_business_licence_back, R.id.tv_next})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_business_licence_front:
        page = 1;
        showPhotoDialog();
        break;
      case R.id.ll_business_licence_back:
        page = 2;
        showPhotoDialog();
        break;
      case R.id.tv_next:
        // Both slots are required. With one missing, a confirm dialog asks for both images and the
        // screen stays open.
        if(imageUrl[0] == null || imageUrl[1] == null){
          ConfirmDialog.newInstance(false,"", "请添加'正本'和'副本'图片", "确认", "")
                  .setOutCancel(true)
                  .setMargin(40)
                  .show(getSupportFragmentManager());
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("registerType", registerType);
        // Array order is preserved: index 0 is the first image and index 1 the second.
        bundle.putStringArray("imageUrl", imageUrl);
        startActivity(RegisterActivity.class, bundle);
        // Finishing removes this screen, so going back from RegisterActivity does not return here.
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void uploadFilesSuccess(List<String> urls) {
    // Only the first URL is used. If page is still 0, the response changes nothing.
    if (page == 1) {
      GlideUtil.loadImage(mContext,urls.get(0),R.mipmap.id_photo,iv_business_licence_front);
      imageUrl[0] = urls.get(0);
    } else if (page == 2) {
      GlideUtil.loadImage(mContext,urls.get(0),R.mipmap.id_photo,iv_business_licence_back);
      imageUrl[1] = urls.get(0);
    }

  }
}
