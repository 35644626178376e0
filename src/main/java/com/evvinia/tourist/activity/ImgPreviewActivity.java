/*
 * Shows one image, given by a URL in the launching Intent, in a zoomable PhotoView and closes when
 * the image is tapped. onCreate inflates the layout and binds the view, then initView reads the
 * URL, starts a Glide load behind a waiting dialog that either load callback dismisses, and wires
 * tap-to-close. initData does nothing, and createPresenter returns null because the screen has no
 * presenter.
 */
package com.evvinia.tourist.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览，点击图片关闭
 *
 */
public class ImgPreviewActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the URL of the image to show.
     */
    public static final String KEY_IMG_URL = "keyImgUrl";

    @BindView(R.id.imgPreview_photoView)
    PhotoView mPhotoView;

    private String mImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);

        // Binding has to follow setContentView so the PhotoView id can be found; mPhotoView stays
        // null before this call.
        ButterKnife.bind(this);

        initView();

        initData();
    }

    private void initView() {


        // The "" default turns a missing key into an empty string, while mImgUrl stays null when
        // the Intent has no extras at all; the check below treats both cases the same way.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mImgUrl = getIntent().getExtras().getString(KEY_IMG_URL, "");
        }

        if (mImgUrl == null || mImgUrl.isEmpty()) {
            ToastUtils.show("无法获取图片");
            finish();
        }

        // The dialog opens before the load starts and is closed in both RequestListener callbacks,
        // so it is dismissed whether the image loads or fails.
        showWaitingDialog("");

        Glide
                .with(this)
                .load(mImgUrl)
                .apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail))
                .addListener(new RequestListener<Drawable>() {
                    // Returning false lets Glide go on to put the error drawable into the
                    // PhotoView; this callback only dismisses the dialog.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hideWaitingDialog();
                        return false;
                    }

                    // Returning false lets Glide set the loaded drawable on the PhotoView as
                    // usual.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideWaitingDialog();
                        return false;
                    }
                })
                .into(mPhotoView);

        // A tap on the photo closes the preview, which is the only close action besides the back
        // button.
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
    }

    private void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
