/*
 * Review screen for a ticket order, built around OrderCommentPresenter, which talks back through
 * the IOrderCommentView callbacks and getters. onCreate reads the order extras, shows the ticket
 * name and image, then asks for order details, and the result fills the date, unit price, count
 * and total. Picked images go through Matisse, are compressed with Luban off the main thread and
 * are uploaded one per call. Each successful upload adds its URL to the grid adapter, which is
 * where getPics reads picture URLs from. Submit checks the text and all five ratings before it
 * calls comment().
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.SelectImageAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.PictureBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.FullyGridLayoutManager;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.presenter.OrderCommentPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.view.IOrderCommentView;
import com.gyf.immersionbar.ImmersionBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

/**
 * 门票订单评价：显示订单（key_order_number；可带 key_ticket_name、key_ticket_image），
 * 五项打分、评价内容和最多 3 张图片（先逐张上传，提交时以逗号连接的 URL 发送）。
 * 评价成功后 setResult(RESULT_OK) 并关闭。
 */
public class OrderCommentActivity extends BaseActivity<IOrderCommentView, OrderCommentPresenter>
        implements IOrderCommentView, SelectImageAdapter.onImageClickListener {

    /**
     * Request code that links the Matisse picker opened in onAddPicClick to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Picture limit. It is used as the adapter's maximum, as the picker's remaining quota and as
     * the check when an upload returns.
     */
    private static final int MAX_SELECT = 3;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.iv_scenic_icon)
    NiceImageView ivScenicIcon;
    @BindView(R.id.tv_scenic_icon)
    TextView tvScenicIcon;
    @BindView(R.id.tv_travel_date)
    TextView tvTravelDate;
    @BindView(R.id.tv_ticket_money)
    TextView tvTicketMoney;
    @BindView(R.id.tv_ticket_count)
    TextView tvTicketCount;
    @BindView(R.id.ib_more)
    ImageView ibMore;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rl_unpaid)
    RelativeLayout rlUnpaid;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rb_sc)
    RatingBar rbSc;
    @BindView(R.id.rb_play)
    RatingBar rbPlay;
    @BindView(R.id.rb_ticket)
    RatingBar rbTicket;
    @BindView(R.id.rb_price)
    RatingBar rbPrice;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.rb_service)
    RatingBar rbService;

    /**
     * The same object that createPresenter returns, kept as a typed reference so the order, upload
     * and comment calls can be made on it directly.
     */
    private OrderCommentPresenter orderCommentPresenter;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Read once from the intent in onCreate. The order number reaches the presenter through
     * getOrderNumber.
     */
    private String orderNumber, ticketName, ticketImage;

    @Override
    protected OrderCommentPresenter createPresenter() {
        return orderCommentPresenter = new OrderCommentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        orderNumber = getIntent().getStringExtra("key_order_number");
        ticketName = getIntent().getStringExtra("key_ticket_name");
        ticketImage = getIntent().getStringExtra("key_ticket_image");
        initToolbar();
        initView();
        // Requested last, after ButterKnife has bound the TextViews that orderDetailSuccess writes
        // into.
        orderCommentPresenter.orderInfo();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("订单评价");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        // 评价页没有更多操作
        ibMore.setVisibility(View.GONE);
        tvSubmit.setText("提交评价");
        // A missing ticket name shows as empty text instead of "null".
        tvScenicIcon.setText(ticketName != null ? ticketName : "");
        Glide.with(this).load(ticketImage).apply(new RequestOptions().error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail)).into(ivScenicIcon);

        rvImage.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        selectImageAdapter = new SelectImageAdapter(this);
        selectImageAdapter.setSelectMax(MAX_SELECT);
        selectImageAdapter.setImageClickListener(this);
        rvImage.setAdapter(selectImageAdapter);
        rvImage.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Content is checked first, and only after trimming, so text made only of spaces counts as
        // empty.
        if (getContent().trim().isEmpty()) {
            CustomToast.makeText(this, "请输入评价内容", 1500L).show();
            return;
        }
        // A rating of 0 means that bar was never set. All five (scenery, play, ticket purchase,
        // price, service) must be above zero.
        if (rbSc.getRating() == 0 || rbPlay.getRating() == 0 || rbTicket.getRating() == 0
                || rbPrice.getRating() == 0 || rbService.getRating() == 0) {
            CustomToast.makeText(this, "请为每一项打分", 1500L).show();
            return;
        }
        // comment() takes no arguments. The getters below supply the order number, the five
        // scores, the text and the picture list.
        orderCommentPresenter.comment();
    }

    @Override
    public void onAddPicClick() {
        // Opens the picker for JPEG, PNG and GIF, with camera capture through the app's
        // FileProvider authority. The quota is MAX_SELECT minus the pictures already in the
        // adapter, so with one uploaded picture, 3 − 1 = 2 more may be picked.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(MAX_SELECT - selectImageAdapter.getData().size())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // The Uris are kept so each compressed file can be sent with the Uri at the same
            // index.
            final List<Uri> uris = Matisse.obtainResult(data);
            // 在 io 线程压缩，回到主线程逐张上传；压缩结果与选中的 uri 顺序一致
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            // Luban leaves files below 100 KB uncompressed (ignoreBy). The filter
                            // also skips compression for empty paths and for any path ending in
                            // ".gif" in any letter case.
                            return Luban.with(OrderCommentActivity.this)
                                    .load(list)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path)
                                                    || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            for (int i = 0; i < files.size(); i++) {
                                // One upload call per file. If fewer Uris than files came back,
                                // the extra files are sent with a null Uri.
                                orderCommentPresenter.uploadPic(files.get(i), i < uris.size() ? uris.get(i) : null);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors from compression land here, and no upload starts for that pick.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CustomToast.makeText(OrderCommentActivity.this, "图片处理失败", 1500L).show();
                        }
                    });
        }
    }

    @Override
    public void orderDetailSuccess(OrderDetailData orderDetailData) {
        // A null detail leaves the header as it was.
        if (orderDetailData == null) {
            return;
        }
        // A null use time shows the label alone.
        tvTravelDate.setText("游玩日期:" + (orderDetailData.getUseTime() != null ? orderDetailData.getUseTime() : ""));
        tvTotalMoney.setText("¥ " + orderDetailData.getTotalAmount());
        // Unit price and count keep their layout text when the order has no item.
        if (orderDetailData.getItem() != null) {
            tvTicketMoney.setText("门票单价:" + orderDetailData.getItem().getPrice());
            tvTicketCount.setText("购票数量:" + orderDetailData.getItem().getNum());
        }
    }

    @Override
    public void orderDetailError(String msg) {
        CustomToast.makeText(this, msg, 1500L).show();
    }

    @Override
    public void uploadSuccess(String url, Uri uri) {
        // 上传晚于上限的图片丢弃
        if (selectImageAdapter.getData().size() < MAX_SELECT) {
            selectImageAdapter.addData(new PictureBean(url));
            selectImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uploadError(String msg) {
        CustomToast.makeText(this, msg, 1500L).show();
    }

    @Override
    public void commentSuccess(String msg) {
        // An empty server message falls back to the default success text.
        CustomToast.makeText(this, !TextUtils.isEmpty(msg) ? msg : "评价成功", 1500L).show();
        // The result is set before finish so the caller receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void commentError(String msg) {
        CustomToast.makeText(this, msg, 1500L).show();
    }

    @Override
    public void showProgress() {
        showWaitingDialog(getDialogTip());
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Each score getter returns its bar's rating as a float. The pairs are ticket purchase with
     * rb_ticket, scenic service with rb_sc, service attitude with rb_service, play experience with
     * rb_play and cost performance with rb_price.
     */
    @Override
    public float getTicketPurchaseScore() {
        return rbTicket.getRating();
    }

    @Override
    public float getScenicServiceScore() {
        return rbSc.getRating();
    }

    @Override
    public float getServiceAttitudeScore() {
        return rbService.getRating();
    }

    @Override
    public float getPlayExperienceScore() {
        return rbPlay.getRating();
    }

    @Override
    public float getCostPerformanceScore() {
        return rbPrice.getRating();
    }

    @Override
    public String getContent() {
        // Returned untrimmed; only the submit check trims.
        return etContent.getText().toString();
    }

    @Override
    public String getPics() {
        // Joins the adapter's URLs with commas and skips null entries and empty URLs. For example,
        // "a", "" and "b" give "a,b", and no pictures give an empty string.
        StringBuilder pics = new StringBuilder();
        for (PictureBean picture : selectImageAdapter.getData()) {
            if (picture != null && !TextUtils.isEmpty(picture.getUrl())) {
                if (pics.length() > 0) {
                    pics.append(",");
                }
                pics.append(picture.getUrl());
            }
        }
        return pics.toString();
    }
}
