/*
 * Builds a travel-note editor on top of a template: a background image plus text and image slots
 * placed at absolute positions inside frameLayout. The template comes either from a sticky
 * TempLateDataEvent over EventBus for a new note, or from the presenter's draft request when the
 * intent carries key_modules_id. In the draft case the draft's modules are first copied into
 * TempLateData module beans and matched to saved content by module id. Image slots are kept in
 * imageBeans in creation order, so a tap records that slot's index and opens the gallery, then a
 * crop activity, and the cropped file is decoded back into the slot at that index. Saving walks
 * the frame's tagged children to build text maps and image files for the presenter; publishing
 * renders the whole frame to a JPEG and hands its path to ReleaseNoteActivity.
 */
package com.evvinia.tourist.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.DraftsDetailData;
import com.evvinia.tourist.bean.ImageBean;
import com.evvinia.tourist.bean.TempLateData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.event.TempLateDataEvent;
import com.evvinia.tourist.presenter.TravelEditorPresenter;
import com.evvinia.tourist.untils.BitmapUtil;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ITravelEditorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelEditorActivity extends BaseActivity<ITravelEditorView,TravelEditorPresenter> implements ITravelEditorView {

    /**
     * Template modules in layout order; filled by the event handler, or rebuilt from the draft by
     * setModulesBeanList.
     */
    private List<TempLateData.RowsBean.ModulesBean> modulesBeanList;
    /**
     * Saved content of a draft, matched to modules by module id; stays null for a new note, so
     * slots then show only their hints.
     */
    private List<DraftsDetailData.DiaryDataBean> diaryDataBeanList;
    private String filePath;
    /**
     * JPEG of the rendered frame from the latest publish tap; returned by getFiles and null before
     * the first tap.
     */
    private File file;
    /**
     * Template id, sent as "image_id" on publish and returned by getDiaryTemplateId; null until a
     * template or draft has loaded.
     */
    private String modulesId;
    private final int IMAGE_REQUEST_CODE = 35;
    /**
     * Rebuilt on every save tap and filled by saveDrafts before the presenter reads it.
     */
    private List<Map<String,String>> textList;
    private List<File> fileList;
    private TextView is_focus_tv;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    private CustomToolbar titleBar;
    private TravelEditorPresenter travelEditorPresenter;
    /**
     * Destination of the crop, set in CutForPhoto before the crop starts; the crop result is read
     * from this file.
     */
    private Uri mCutUri;

    /**
     * Index the next image slot receives; it is also that slot's position in imageBeans.
     */
    private int position = 0;
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Slot index of the image view tapped last; onActivityResult writes the cropped picture into
     * imageBeans.get(index).
     */
    private int index = 0;
    /**
     * Style for new image slots: 0 gives a grey FIT_XY rectangle, any other value a circular
     * background; only type 0 slots receive the cropped bitmap.
     */
    private int type = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_travel_editor);
        ButterKnife.bind(this);
        initToolbar();
        // A draft id means editing a saved draft, and the layout waits for onGetDraftsSuccess;
        // travelEditorPresenter must already be set by createPresenter here. Without an id,
        // registering delivers the sticky TempLateDataEvent posted before launch.
        String key_modules_id = getIntent().getStringExtra("key_modules_id");
        if (key_modules_id != null) {
            travelEditorPresenter.getDraftData(key_modules_id);
        } else {
            EventBus.getDefault().register(this);
        }
    }
    private void initView() {
        String key_modules_id = getIntent().getStringExtra("key_modules_id");
        if (key_modules_id != null) {
            travelEditorPresenter.getDraftData(key_modules_id);
        }
    }
    //顶部标题栏
    private void initToolbar() {
        titleBar = findViewById(R.id.title_bar);
        setSupportActionBar(titleBar);
        // The title is shown centred through setCenterTitle instead of the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去除toolbar上的标题
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setCenterTitleColor(Color.BLACK);
        titleBar.setCenterTitle("游记编辑");
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
       // Publish button; it is added before the save button, so both sit on the right side of the
       // toolbar in that order.
       final TextView release_tv = new TextView(this);
        release_tv.setText("发布");
        release_tv.setTextSize(16);
        release_tv.setPadding(0, 0, 50, 0);
        release_tv.setTextColor(Color.BLACK);
       titleBar.addRightView(release_tv);

        is_focus_tv = new TextView(this);
        is_focus_tv.setText("保存");
        is_focus_tv.setTextSize(16);
        is_focus_tv.setPadding(0, 0, 50, 0);
        is_focus_tv.setTextColor(Color.BLACK);
        titleBar.addRightView(is_focus_tv);

        release_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //将模版布局转成图片后跳转发布页
                Bitmap bitmap = BitmapUtil.convertViewToBitmap(frameLayout,frameLayout.getWidth(),frameLayout.getHeight());
                file = BitmapUtil.convertBitmap2Jpg(bitmap);
                Intent intent = new Intent(TravelEditorActivity.this,ReleaseNoteActivity.class);
                intent.putExtra("file_path",file.getPath());
                intent.putExtra("image_id",modulesId);
                startActivity(intent);

            }
        });
        is_focus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New lists on each tap, so a repeated save does not resend entries from an
                // earlier save.
                textList = new ArrayList<>();
                fileList = new ArrayList<>();
                saveDrafts();

                travelEditorPresenter.Save(textList,fileList);

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        frameLayout.setDrawingCacheEnabled(true);
        frameLayout.buildDrawingCache();
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered right after
     * register in onCreate; it runs on the main thread because it adds views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TempLateDataEvent event){
        Glide.with(this).load(event.getRowsBean().getImgPath()).into(imageView);
        modulesId = event.getRowsBean().getId();
        modulesBeanList = event.getRowsBean().getModules();
        // Type 0 is a text slot and any other type an image slot. Views are added in module order,
        // so later modules draw above earlier ones in the FrameLayout.
        for (TempLateData.RowsBean.ModulesBean modulesBean : modulesBeanList) {
            if (modulesBean.getType() == 0) {//文本
                addTextView(modulesBean);
            } else {//图片
                addImageView(modulesBean);
            }
        }
    }

    private void addImageView(TempLateData.RowsBean.ModulesBean modulesBean) {
        // Captures this slot's index at creation: the third image slot gets 2, and tapping it sets
        // index to 2 so the crop result lands in imageBeans.get(2).
        final int tempIndex = position;
        ImageView imageView = new ImageView(this);
        // The module tag is how saveDrafts later finds this view and its module id.
        imageView.setTag(modulesBean);
        if (type == 0) {
            imageView.setBackgroundColor(getResources().getColor(R.color.color_gray));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setBackgroundResource(R.drawable.circular_bg);
        }
        // For a draft, loads the matching module's saved content as the image source, showing the
        // fail drawable both while loading and on error.
        if (diaryDataBeanList != null && !diaryDataBeanList.isEmpty()) {
            for (DraftsDetailData.DiaryDataBean diaryDataBean : diaryDataBeanList) {
                if (modulesBean.getId().equals(diaryDataBean.getModuleId())) {
                    RequestOptions mRequestOptions = new RequestOptions()
                            .placeholder(R.drawable.img_load_fail)
                            .error(R.drawable.img_load_fail);
                    Glide.with(this).load(diaryDataBean.getContent()).apply(mRequestOptions).into(imageView);
                }
            }
        }
        // Width and height become the view size and top/left become margins, giving absolute
        // placement: a module with left 40, top 120, width 300 and height 200 is drawn at x 40, y
        // 120, 300 by 200 pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(modulesBean.getWidth(), modulesBean.getHeight());
        layoutParams.topMargin = modulesBean.getTop();
        layoutParams.leftMargin = modulesBean.getLeft();
        frameLayout.addView(imageView, layoutParams);
        ImageBean imagebean = new ImageBean();
        imagebean.setImageView(imageView);
        imagebean.setPosition(position);
        imagebean.setType(type);
        imageBeans.add(imagebean);
        position++;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = tempIndex;
                getPhoto();
            }
        });
    }

    private void addTextView(TempLateData.RowsBean.ModulesBean modulesBean) {
        // The module's content is the hint; saved draft text, when matched by module id, replaces
        // it as real text.
        EditText editText = new EditText(this);
        editText.setTag(modulesBean);
        editText.setTextColor(Color.parseColor("#87CEFA"));
        editText.setTextSize(modulesBean.getFontSize());
        editText.setBackground(null);
        editText.setHint(modulesBean.getContent());
        if (diaryDataBeanList != null && !diaryDataBeanList.isEmpty()) {
            for (DraftsDetailData.DiaryDataBean diaryDataBean : diaryDataBeanList) {
                if (modulesBean.getId().equals(diaryDataBean.getModuleId())) {
                    editText.setText(diaryDataBean.getContent());
                }
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(modulesBean.getWidth(), modulesBean.getHeight());
        layoutParams.topMargin = modulesBean.getTop();
        layoutParams.leftMargin = modulesBean.getLeft();
        frameLayout.addView(editText, layoutParams);
    }


    @Override
    protected TravelEditorPresenter createPresenter() {
        // Kept in a field as well, so the click handlers and onCreate can call the presenter.
        travelEditorPresenter = new TravelEditorPresenter(this);
        return travelEditorPresenter;
    }

    @Override
    public void onReleaseSuccess(String  string){

    }

    @Override
    public void onReleaseFaild(String string) {
        CustomToast.makeText(this,string,1000).show();
    }

    @Override
    public void onSaveSuccess(String string) {
        CustomToast.makeText(this,"保存成功,请在草稿箱查看",1000).show();
    }

    @Override
    public void onSaveFaild(String string) {
        CustomToast.makeText(this,string,1000).show();
    }

    @Override
    public void showProgress(String string) {

    }

    @Override
    public void hideProgress() {

    }
    //草稿箱跳转，数据请求成功
    @Override
    public void onGetDraftsSuccess(DraftsDetailData draftsDetailData) {
        // Reset before setModulesBeanList appends, and diaryDataBeanList is set before the views
        // are added because addTextView and addImageView read it to fill in saved content.
        modulesBeanList = new ArrayList<>();
        Glide.with(this).load(draftsDetailData.getTemplate().getImgPath()).into(imageView);
        modulesId =draftsDetailData.getTemplate().getId();
        setModulesBeanList(draftsDetailData);
        diaryDataBeanList = draftsDetailData.getDiaryData();
        for (TempLateData.RowsBean.ModulesBean modulesBean : modulesBeanList) {
            if (modulesBean.getType() == 0) {//文本
                addTextView(modulesBean);
            } else {//图片
                addImageView(modulesBean);

            }
        }
    }

    @Override
    public void onGetDraftsError(String string) {

    }

    @Override
    public String getUserId_2() {
        // User id read through the application-wide instance, not this activity's context.
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public String getDiaryTemplateId() {
        return modulesId;
    }

    @Override
    public File getFiles() {
        return file;
    }
    /**
     * 保存drawable图标为文件
     */

    public  File drawableToFile(Context context,int id,String fileName) {

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        String filesDir = context.getFilesDir().getAbsolutePath();
        File appDir = new File(filesDir + "/"+"defaultGoodInfo");
        if(!appDir.exists()){
            appDir.mkdirs();
        }else{
            return null;
        }
        String uploadLogoName = fileName;

        String uploadLogoPath = appDir + "/" + uploadLogoName;
        File file = new File(uploadLogoPath);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 20, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
    /**
     * Only children tagged with a module bean are collected, so the untagged background views are
     * skipped. Each child lands in one list: text slots as a map of moduleId and content, image
     * slots as a snapshot file named through BitmapUtil.getFile with the module id. Both lists
     * follow the frame's child order.
     */
    private void saveDrafts() {
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            if (null != frameLayout.getChildAt(i).getTag()) {
                if (frameLayout.getChildAt(i).getTag() instanceof TempLateData.RowsBean.ModulesBean) {
                    TempLateData.RowsBean.ModulesBean modulesBean =(TempLateData.RowsBean.ModulesBean) frameLayout.getChildAt(i).getTag();
                    if (frameLayout.getChildAt(i) instanceof EditText) {
                        EditText editText =(EditText) frameLayout.getChildAt(i);

                        editText.getText();
                        Map<String, String> textMap = new HashMap<>();
                        textMap.put("moduleId", modulesBean.getId());
                        textMap.put("content", editText.getText().toString());
                        textList.add(textMap);
                    }
                    if (frameLayout.getChildAt(i) instanceof ImageView) {
                        ImageView imageView =(ImageView) frameLayout.getChildAt(i);
                        imageView.setDrawingCacheEnabled(true);
                        // Copies the drawing cache, because turning the cache off on the next line
                        // releases the cached bitmap.
                        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
                        imageView.setDrawingCacheEnabled(false);
                        File file = BitmapUtil.getFile(bitmap,modulesBean.getId());
                        fileList.add(file);
                    }
                }
            }
        }
    }
    //设置模版
    private void setModulesBeanList(DraftsDetailData draftsDetailData) {
        for (DraftsDetailData.TemplateBean.ModulesBean modulesBean : draftsDetailData.getTemplate().getModules()) {
            TempLateData.RowsBean.ModulesBean modulesBean1 = new TempLateData.RowsBean.ModulesBean();
            modulesBean1.setBorderColor(modulesBean.getBorderColor());
            modulesBean1.setBorderStyle(modulesBean.getBorderStyle());
            modulesBean1.setBorderWidth(modulesBean.getBorderWidth());
            modulesBean1.setContent(modulesBean.getContent());
            modulesBean1.setFontColor(modulesBean.getFontColor());
            modulesBean1.setFontSize(modulesBean.getFontSize());
            modulesBean1.setHeight(modulesBean.getHeight());
            modulesBean1.setId(modulesBean.getId());
            modulesBean1.setLeft(modulesBean.getLeft());
            if (null !=modulesBean.getShape() ){
                modulesBean1.setShape(modulesBean.getShape());
            }
            modulesBean1.setStyle(modulesBean.getStyle());
            modulesBean1.setTop(modulesBean.getTop());
            modulesBean1.setType(modulesBean.getType());
            modulesBean1.setWidth(modulesBean.getWidth());
            modulesBeanList.add(modulesBean1);
        }
    }
    //相册的打开方法
    private void getPhoto() {
        // Picks from the shared image collection; the result returns under IMAGE_REQUEST_CODE
        // (35).
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two steps: the gallery pick (35) launches the crop with request code 3, and the crop's
        // result (3) fills the tapped slot. A failure in the first step is caught and printed, so
        // no crop starts.
        if ((requestCode == IMAGE_REQUEST_CODE) && (resultCode == RESULT_OK)) {
            try {
                Uri mImageCaptureUri = data.getData();
                String[] column = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(mImageCaptureUri, column, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(column[0]);
                cursor.getString(columnIndex);
                cursor.close();
                //截图
                Intent intent = CutForPhoto(data.getData());
                startActivityForResult(intent, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((requestCode == 3) && (resultCode == RESULT_OK)) {
            // The crop result is read back from mCutUri; the returned intent may be absent.
            if (mCutUri != null) {
                // index was set when the slot was tapped, before the gallery opened.
                ImageBean imageBean = imageBeans.get(index);
                // Only type 0 slots show the cropped picture; a failed open of the crop file
                // leaves the slot unchanged.
                if (imageBean.getType() == 0) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mCutUri));
                        imageBean.getImageView().setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    //裁剪照片
    private Intent CutForPhoto(Uri uri) {
        try {
            // Builds a system crop request for a square 1:1 crop scaled to 200 by 200, written as
            // JPEG into cutcamera.png at the external storage root. Any old file is deleted first,
            // so the result handler never reads a previous crop. mCutUri is set before returning,
            // and the result is not sent back in the intent ("return-data" false), so the handler
            // reads the file. Returns null when the file cannot be created.
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            Uri imageUri = Uri.fromFile(file);
            mCutUri = imageUri;
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
