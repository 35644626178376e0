/*
 * Runs the second step of publishing a self-guided tour: a slogan field and a three-column grid of
 * up to six banner images. The adapter holds image URLs plus an empty string that acts as the
 * add-slot at the end of the list. Tapping the add-slot or an image opens the Matisse picker. Its
 * result is compressed with Luban off the main thread and passed to the presenter for upload.
 * uploadSuccess then either replaces the tapped image or inserts the URL before the add-slot.
 */
package com.evvinia.tourist.fragment.selftour;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.selftour.SelfTourReleaseActivity;
import com.evvinia.tourist.adapter.UpLoadBannerAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.presenter.selftour.SelfTourReleaseStepTwoPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseStepTwoView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class SelfTourReleaseStepTwoFragment  extends BaseFragment<ISelfTourReleaseStepTwoView, SelfTourReleaseStepTwoPresenter>
        implements  ISelfTourReleaseStepTwoView{

    @BindView(R.id.selftourReleaseStepTwo_et_slogan)
    EditText mEtSlogan;
    @BindView(R.id.selftourReleaseStepTwo_rv_banner)
    RecyclerView mRvBanner;

    private SelfTourReleaseStepTwoPresenter mPresenter;
    private UpLoadBannerAdapter mAdapter;

    /**
     * Used by onActivityResult to pick out results that come back from the picker.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * 相册选择是否还需要调用的变量
     */
    private int imageMaxSize = 6;
    /**
     * 点击图片更改图片的时候点击第几个
     */
    private int mChangeImagePosition = -1;

    public static SelfTourReleaseStepTwoFragment newInstance() {
        return new SelfTourReleaseStepTwoFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_selftour_release_step_two;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected SelfTourReleaseStepTwoPresenter createPresenter() {
        // Kept in a field so onActivityResult can hand compressed files to it for upload.
        mPresenter = new SelfTourReleaseStepTwoPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        initAdapter();
        initData();
    }

    private void initAdapter() {
        mAdapter = new UpLoadBannerAdapter();
        mRvBanner.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both spacing values are converted from dp to pixels for the current screen.
        mRvBanner.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(getContext(), 10), SizeUtils.dp2px(getContext(), 8)));
        mAdapter.setOnListener(new UpLoadBannerAdapter.OnListener() {
            @Override
            public void onAddImage() {
                int size = mAdapter.getData().size();
                // This counts real URLs rather than adapter items, because the adapter also holds
                // the empty add-slot. The picker is opened for the free slots only; for example, 2
                // URLs leave room for 4 picks.
                if (getBannerList().size() != imageMaxSize) {
                    //最多选择6张图片
                    mChangeImagePosition = -1;
                    callGallery(imageMaxSize - getBannerList().size());
                } else {
                    CustomToast.makeText(getActivity(), "已到达图片选择上限", 1500).show();
                }
            }

            @Override
            public void onDeleteImage(int position) {
                int size = mAdapter.getData().size();
                mAdapter.remove(position);
                // When the grid was full before the removal, this restores an add-slot. With 6
                // URLs, removing one leaves 5 and index 4 is a URL, so "" is appended. With 5 URLs
                // plus "", index 4 is already the add-slot, so nothing is added.
                if (size == imageMaxSize && !mAdapter.getData().get(size - 2).isEmpty()) {
                    mAdapter.addData("");
                }
            }

            @Override
            public void onClick(View view, int item) {
                // Records which item to replace; only one image may be picked in this mode.
                mChangeImagePosition = item;
                callGallery(1);
            }
        });
        mRvBanner.setAdapter(mAdapter);
        // The grid starts with nothing but the add-slot.
        mAdapter.addData("");
    }

    private void initData(){
        // Restores a saved draft. The cast requires the host to be SelfTourReleaseActivity.
        SelfTourReleaseBean bean =((SelfTourReleaseActivity)getActivity()).getDbBean();
        if(bean!=null){
            if (bean.getSlogan() != null) {
                mEtSlogan.setText(bean.getSlogan());
            }
            if (bean.getBannerList() != null) {
                mAdapter.setNewData(bean.getBannerList());
                // The add-slot is appended only below six images, so a full saved list shows no
                // add button.
                if(bean.getBannerList().size() < 6){
                    mAdapter.addData("");
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // obtainPathResult runs on the calling thread. The observeOn before map moves
            // compression onto the io scheduler, and Luban's blocking get() runs there.
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> strings) throws Exception {
                            return Luban.with(getContext())
                                    .load(strings)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Returning false leaves empty and GIF paths
                                            // uncompressed. Lowercasing lets ".GIF" match as well.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) {
                            for (int i = 0; i < files.size(); i++) {
                                // Each file is uploaded on its own, and only the last one gets
                                // true; for example, 3 files give false, false, true.
                                mPresenter.uploadPic(files.get(i), i == files.size() - 1 ? true : false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            String message = throwable.getMessage();
                            // The message can be null, so the exception's toString is used to keep
                            // the toast non-empty.
                            uploadError(message != null ? message : throwable.toString());
                        }
                    });
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // A cancelled pick clears replace mode, so the next add does not overwrite an image.
            mChangeImagePosition = -1;
        }
    }

    /**
     * 使用图片选择器
     */
    private void callGallery(int count) {
        // Offers JPEG, PNG and GIF, with at most count picks. Camera capture is enabled and stores
        // photos through the given file provider authority.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(false)
                .maxSelectable(count)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * 展示加载中等待对话框
     */
    @Override
    public void showProgress(String tag) {
        showWaitingDialog(tag);
    }

    /**
     * 隐藏等待对话框
     */
    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void uploadSuccess(String url) {
        // Replace mode writes the URL over the tapped item and then returns to add mode.
        if (mChangeImagePosition >= 0) {
            mAdapter.setData(mChangeImagePosition, url);
            mChangeImagePosition = -1;
        } else {
            // This size includes the trailing add-slot.
            int size = mAdapter.getData().size();
            if (size <= imageMaxSize) {
                if (size == imageMaxSize) {
                    // At six items the last one is the add-slot. It is dropped so the new URL
                    // fills the sixth place and the grid ends full.
                    mAdapter.remove(size - 1);
                }
                // The URL goes just before the add-slot. For example, [""] of size 1 becomes [url,
                // ""].
                mAdapter.addData(size - 1, url);
                if (size == 3) {
                    // With size 3, the insert makes [a, b, url, ""]. Index 3 is then the add-slot,
                    // which is removed and appended again at the end.
                    mAdapter.remove(3);
                    mAdapter.addData("");
                }
            }
        }
    }

    @Override
    public void uploadError(String e) {
        CustomToast.makeText(getActivity(), e, 1500).show();
    }

    @Override
    public String getSlogan() {
        // Returns whatever text is currently in the field, which may be empty.
        return mEtSlogan.getText().toString();
    }

    @Override
    public List<String> getBannerList() {
        // This builds a new list of only non-empty URLs, so the add-slot is left out. If the
        // adapter is not yet created, the list is empty.
        List<String> bannerList = new ArrayList<>();
        if (mAdapter != null) {
            int size = mAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (mAdapter.getData().get(i) != null && !mAdapter.getData().get(i).isEmpty()) {
                    bannerList.add(mAdapter.getData().get(i));
                }
            }
        }
        return bannerList;
    }
}
