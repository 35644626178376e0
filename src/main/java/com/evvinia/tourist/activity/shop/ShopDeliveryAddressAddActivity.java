/*
 * Screen for adding or editing a shop delivery address. It fills the form from intent extras when
 * any are present, and lets the user pick a recipient from contacts and a province/city/area from
 * a three-level picker built from a bundled JSON asset. It checks the fields before asking the
 * presenter to save. The presenter is called with no arguments, so the form values are exposed to
 * it through the view-interface getters near the end. Its callbacks either close the screen with
 * RESULT_OK or show the error text. mEditCity is the shared region string: edit mode and the
 * picker write it, and getCity reads it.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.ChineseAddressBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.shop.ShopDeliveryAddressAddPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.GetJsonDataUtil;
import com.evvinia.tourist.untils.RegexUtils;
import com.evvinia.tourist.view.shop.IShopDeliveryAddressAddView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 商城 - 选择配送地址 - 添加地址
 */

public class ShopDeliveryAddressAddActivity extends BaseActivity<IShopDeliveryAddressAddView, ShopDeliveryAddressAddPresenter> implements IShopDeliveryAddressAddView {

    @BindView(R.id.shopDeliveryAddressAdd_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.shopDeliveryAddressAdd_et_name)
    EditText mEtName;
    @BindView(R.id.shopDeliveryAddressAdd_btn_contactPerson)
    ImageView mBtnContactPerson;
    @BindView(R.id.shopDeliveryAddressAdd_et_phone)
    EditText mEtPhone;
    @BindView(R.id.shopDeliveryAddressAdd_tv_city)
    TextView mTvCity;
    @BindView(R.id.shopDeliveryAddressAdd_et_address)
    EditText mEtAddress;
    @BindView(R.id.shopDeliveryAddressAdd_switch_default)
    Switch mSwitchDefault;
    @BindView(R.id.shopDeliveryAddressAdd_btn_save)
    TextView mBtnSave;

    /**
     * Same instance returned from createPresenter, kept so the click handler can call it directly.
     */
    private ShopDeliveryAddressAddPresenter mPresenter;
    /**
     * Stays null in add mode; in edit mode it holds the passed id, or an empty string when that
     * extra is absent.
     */
    private String mAddressId;
    /**
     * Region text shown in mTvCity; edit mode and the picker write it, and getCity reads it back,
     * turning null into an empty string.
     */
    private String mEditCity;

    @Override
    protected ShopDeliveryAddressAddPresenter createPresenter() {
        mPresenter = new ShopDeliveryAddressAddPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_delivery_address_add);

        // Binding must come after setContentView and before initView, because initView and
        // initData both use the bound views.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        initTooleBar();

    }

    private void initTooleBar() {
        ImmersionBar.setTitleBar(this, mToolBar);
        mToolBar.setCenterTitle(getTitle());
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // Any extras at all switch the screen to edit mode; each missing key then falls back to an
        // empty string or false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mToolBar.setCenterTitle("编辑收获地址");
            mAddressId = getIntent().getExtras().getString("jumpDataAddressId", "");

            mEtName.setText(getIntent().getExtras().getString("jumpDataAddressName", ""));
            mEtPhone.setText(getIntent().getExtras().getString("jumpDataAddressPhone", ""));
            mEditCity = getIntent().getExtras().getString("jumpDataAddressCity", "");
            mTvCity.setText(mEditCity);
            boolean isDefault = getIntent().getExtras().getBoolean("jumpDataAddressIsDefault", false);
            mSwitchDefault.setChecked(isDefault);
            mEtAddress.setText(getIntent().getExtras().getString("jumpDataAddressAddress", ""));
        }
    }

    /**
     * One handler serves the three clickable views and dispatches by view id.
     */
    @OnClick({R.id.shopDeliveryAddressAdd_btn_save, R.id.shopDeliveryAddressAdd_btn_contactPerson, R.id.shopDeliveryAddressAdd_tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopDeliveryAddressAdd_btn_save:
                saveAddress();
                break;
            case R.id.shopDeliveryAddressAdd_btn_contactPerson:
                selectPerson();
                break;
            case R.id.shopDeliveryAddressAdd_tv_city:
                selectCity();
                break;
        }
    }

    // 保存配送地址
    private void saveAddress() {
        // Emptiness checks run in form order and stop at the first failure, so only one toast
        // appears; the phone format is checked last, once all fields are known to be filled.
        if (getName().isEmpty()) {
            CustomToast.makeText(this, "收货人姓名不能为空", 1000).show();
            return;
        }
        if (getPhone().isEmpty()) {
            CustomToast.makeText(this, "收货人手机号不能为空", 1000).show();
            return;
        }
        if (getCity().isEmpty()) {
            CustomToast.makeText(this, "所在地区不能为空", 1000).show();
            return;
        }
        if (getAddrss().isEmpty()) {
            CustomToast.makeText(this, "街道/门牌号不能为空", 1000).show();
            return;
        }
        if (!RegexUtils.isMobile(getPhone())) {
            CustomToast.makeText(this, "请填写正确的收货人手机号", 1000).show();
            return;
        }

        // Nothing is passed; the form values are exposed through getName, getPhone, getCity,
        // getAddrss, isDefault and getAddressId.
        mPresenter.saveAddressInfo();
    }

    // 选择联系人的回调
    private void selectPerson() {
        // Opens the system picker over phone entries; the URI it returns is queried below for the
        // name and number.
        Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri mUri = Uri.parse("content://contacts");
        mIntent.setAction(Intent.ACTION_PICK);
        mIntent.setData(mUri);
        mIntent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(mIntent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                // A cancelled pick gives null data and leaves the form unchanged.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String phone = "";
                        String name = "";
                        Logger.d(uri);
                        String[] strings = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                        // Only the display name and the number are requested, so they sit at
                        // column 0 and column 1, matching the indexes read below.
                        Cursor cursor = getContentResolver().query(uri, strings, null, null, null);
                        if (cursor != null) {
                            // If several rows come back, the last one wins; if none do, the phone
                            // field is set to an empty string.
                            while (cursor.moveToNext()) {
                                phone = cursor.getString(1);
                                name = cursor.getString(0);
                                Logger.d(phone);
                            }
                            cursor.close();
                        }
                        mEtPhone.setText(phone);
                        // The contact name is copied only when the name field is empty, so a name
                        // the user typed is kept.
                        if (getName().isEmpty()) {
                            mEtName.setText(name);
                        }
                    }
                }
            }
        });
    }

    // 选择城市的弹窗
    private void selectCity() {
        // The region tables are loaded on first open; if parsing yielded no provinces, the load is
        // tried again on the next open.
        if (options1Items.size() <= 0) {
            getJsonAddressList();
        }
        OptionsPickerView pv = new OptionsPickerBuilder(ShopDeliveryAddressAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mEditCity = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(options2).getPickerViewText() +
                        options3Items.get(options1).get(options2).get(options3);
                mTvCity.setText(mEditCity);
            }
        }).setCancelColor(ContextCompat.getColor(this, R.color.tv_font_grey_66))
                .setSubmitColor(ContextCompat.getColor(ShopDeliveryAddressAddActivity.this, R.color.color_FFBF00))
                .build();

        pv.setPicker(options1Items, options2Items, options3Items);//添加数据
        pv.show();
    }

    /**
     * Picker data, filled by getJsonAddressList and kept index-aligned: options2Items.get(i) holds
     * the cities of province i, and options3Items.get(i).get(c) holds the area names of city c.
     */
    private List<ChineseAddressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ChineseAddressBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    // 获取本地的地址数据
    private void getJsonAddressList() {
        GetJsonDataUtil mGetJsonDataUtil = new GetJsonDataUtil();
        // Reads the bundled province.json, parsed below as a JSON array of province objects with
        // nested cities and area names.
        String mJsonStr = mGetJsonDataUtil.getJson(this, "province.json");
        ArrayList<ChineseAddressBean> dataList = new ArrayList<>();
        //Gson 解析
        try {
            JSONArray data = new JSONArray(mJsonStr);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ChineseAddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), ChineseAddressBean.class);
                dataList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flattens each province into its city list and a parallel list of each city's areas,
        // copying the areas into new lists.
        for (int i = 0; i < dataList.size(); i++) {//遍历省份
            ArrayList<ChineseAddressBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < dataList.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                cityList.add(dataList.get(i).getCity().get(c));
                ArrayList<String> city_AreaList = new ArrayList<>();
                city_AreaList.addAll(dataList.get(i).getCity().get(c).getArea());
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        // Provinces are added after both lower levels, so a non-empty options1Items in selectCity
        // means all three levels are filled.
        options1Items.addAll(dataList);
    }

    @Override
    public String getAddressId() {
        return mAddressId;
    }

    @Override
    public String getName() {
        return mEtName.getText().toString();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString();
    }

    @Override
    public String getCity() {
        // Replaces null with an empty string so the isEmpty check in saveAddress works before any
        // region is chosen.
        if (mEditCity == null) {
            mEditCity = "";
        }
        return mEditCity;
    }

    @Override
    public String getAddrss() {
        return mEtAddress.getText().toString();
    }

    @Override
    public boolean isDefault() {
        return mSwitchDefault.isChecked();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String tag) {
        showWaitingDialog(tag);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void saveAddressInfoSuccess() {
        ToastUtils.show("保存成功");
        // RESULT_OK lets the calling screen know an address was saved before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void saveAddressInfoError(String e) {
        CustomToast.makeText(this, e, 1000).show();
    }
}
