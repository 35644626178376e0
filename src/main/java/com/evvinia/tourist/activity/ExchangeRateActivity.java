package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CurrencyBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.ExchangeRatePresenter;
import com.evvinia.tourist.untils.BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.IExchangeRateView;

import java.io.Serializable;
import java.util.List;

public class ExchangeRateActivity extends BaseActivity<IExchangeRateView, ExchangeRatePresenter> implements IExchangeRateView {
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.iv_from)
    ImageView ivFrom;
    @BindView(R.id.et_from)
    EditText etFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.iv_to)
    ImageView ivTo;
    @BindView(R.id.et_to)
    TextView etTo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_to_rate)
    TextView tvToRate;
    @BindView(R.id.tv_from_rate)
    TextView tvFromRate;
    @BindView(R.id.ll_select_to)
    LinearLayout llSelectTo;
    ExchangeRatePresenter exchangeRatePresenter;
    /**
     * Tags the currency picker request so onActivityResult handles only that answer.
     */
    private final static int REQUESTCODE = 1;
    /**
     * mRate is yuan per one unit of the selected currency, and mFromRata is units of that currency
     * per yuan. Both stay null until a currency is applied.
     */
    String mRate;
    String mFromRata;
    List<CurrencyBean> currencyBeanList;

    @Override
    protected ExchangeRatePresenter createPresenter() {
        exchangeRatePresenter = new ExchangeRatePresenter(this);
        return exchangeRatePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏字体颜色
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_exchange_rate);
        ButterKnife.bind(this);

        initToolbar();
        initView();
        // Requests the rate list as soon as the views are wired. RefreshRateSuccess or
        // RefreshRateError updates the screen.
        exchangeRatePresenter.getRate();
    }

    private void initView() {
        etFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every change to the typed text. While mFromRata is still null,
                // calculateTo returns "0".
                etTo.setText(calculateTo(s.toString(), mFromRata));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        titleBar.setCenterTitle("汇率换算");
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ExchangeRateActivity.this.onBackPressed();
            }
        });
    }

    @OnClick({R.id.iv_from,R.id.iv_to,R.id.ll_select_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to:
                // The picker opens only after the rate list has loaded, because it needs the list
                // as its "resultList" extra.
                if (currencyBeanList != null) {
                    Intent intent = new Intent(this, CurrencySelectActivity.class);
                    intent.putExtra("resultList", (Serializable) currencyBeanList);
                    startActivityForResult(intent, REQUESTCODE);
                }
                break;
            case R.id.ll_select_to:
                if (currencyBeanList != null) {
                    Intent intent = new Intent(this, CurrencySelectActivity.class);
                    intent.putExtra("resultList", (Serializable) currencyBeanList);
                    startActivityForResult(intent, REQUESTCODE);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == REQUESTCODE) {
            // Result code 2 is what CurrencySelectActivity sets on a pick, together with the
            // chosen name in the "name" extra.
            if (resultCode == 2) {
                String name = data.getStringExtra("name");
                for (CurrencyBean bean :
                        currencyBeanList) {
                    if (bean.getName().equals(name)) {
                        // For example, with bankConversionPri "500", mRate is 500/100 = 5 and
                        // mFromRata is 100/500 = 0.2. Both are divided at two decimals.
                        mRate = BigDecimalUtils.div(bean.getBankConversionPri(), "100", 2);
                        mFromRata = BigDecimalUtils.div("100", bean.bankConversionPri, 2);
                        tvDate.setText(bean.getDate());
                        tvTo.setText(bean.getName());
                        tvToRate.setText("1" + bean.getName() + "=" + mRate + "人民币");
                        tvFromRate.setText("1人民币=" + mFromRata + bean.getName());
                        // The typed amount has not changed, but the rate has, so the result is
                        // recomputed here instead of waiting for the next edit.
                        etTo.setText(calculateTo(etFrom.getText().toString(), mFromRata));
                        return;
                    }
                }

            }
        }
    }

    @Override
    public void RefreshRateSuccess(List<CurrencyBean> currencyBeanList) {
        this.currencyBeanList = currencyBeanList;
        for (CurrencyBean bean :
                currencyBeanList) {
            if (bean.getName().equals("美元")) {
                mRate = BigDecimalUtils.div(bean.getBankConversionPri(), "100", 2);
                mFromRata = BigDecimalUtils.div("100", bean.bankConversionPri, 2);
                tvDate.setText(bean.getDate());
                tvTo.setText(bean.getName());
                tvToRate.setText("1" + bean.getName() + "=" + mRate + "人民币");
                tvFromRate.setText("1人民币=" + mFromRata + bean.getName());
                return;
            }
        }

    }

    @Override
    public void RefreshRateError(String errMessage) {
         // Shows a generic loading-error toast for 1000 ms. errMessage is not displayed.
         CustomToast.makeText(this, getString(R.string.loading_error_content), 1000L).show();


    }

    /**
     * Returns "0" when the amount is null or empty or when no rate is set. Otherwise it returns
     * amount × rate at two decimals with trailing zeros removed. For example, "200" with rate
     * "0.20" gives "40.00", which is returned as "40".
     */
    public String calculateTo(String fromValue, String rate) {
        String value = "0";
        if (fromValue != null && !fromValue.equals("") && !fromValue.isEmpty() && rate != null) {
            value = rvZeroAndDot(BigDecimalUtils.mul(fromValue, rate, 2));
        }
        return value;
    }

    /**
     * 如果含有小数点，去掉字符串后面和点后面所有的0
     */
    public String rvZeroAndDot(String amount) {
        // Trims only when a dot follows at least one character, so "1200" stays as it is. "12.50"
        // becomes "12.5", and "40.00" becomes "40." and then "40".
        if (amount.indexOf(".") > 0) {
            amount = amount.replaceAll("0+?$", "");//去掉后面无用的零
            amount = amount.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return amount;
    }
}
