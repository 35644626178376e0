/*
 * Shows a full-width bottom-sheet order form for picking a departure date, adult and child counts,
 * and contact name, phone and ID number. The caller configures the cover, title, departure city
 * and unit prices through chained setters. Each count change recomputes the total fee, shows it,
 * and reports it through onChangeFee. Tapping submit runs a chain of validations that stops at the
 * first failure with a toast. Only when a listener is set and every check passes does onSubOrder
 * receive the date stamp, counts, total and contact fields.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.RegexUtils;
import com.evvinia.tourist.untils.TimeUntils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;

public class OrderSubDialog {
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private ImageView mIvClose;
        private ImageView mIvCover;
        private TextView mTvTitle;
        private TextView mTvStartDate;
        private TextView mTvStartCity;
        private TextView mTvBigManTitle;
        private TextView mTvBigManLess;
        private TextView mTvBigManNum;
        private TextView mTvBigManAdd;
        private TextView mTvBoyTitle;
        private TextView mTvBoyLess;
        private TextView mTvBoyNum;
        private TextView mTvBoyAdd;
        private EditText mEtName;
        private EditText mEtPhone;
        private EditText mEtId;
        private TextView mTvAllFee;
        private Button mBtnSubOrder;

        private OnListener mListener;

        // 重要变量
        private int manMaxSize = 99;
        /**
         * Both unit prices start at zero, so makeAllFee works before any price setter runs and
         * then counts only the priced side.
         */
        private BigDecimal mUnitPriceMan = new BigDecimal(0);
        private BigDecimal mUnitPriceBoy = new BigDecimal(0);
        private int manSize = 0;
        private int boySize = 0;
        /**
         * Zero means no date has been picked yet; isSubOrder rejects any value that is not
         * positive.
         */
        private long startDate = 0;
        /**
         * Null until the first count change. Submission needs at least one person, and reaching
         * that requires a count tap that runs makeAllFee, so allFee is non-null whenever
         * onSubOrder is called.
         */
        private BigDecimal allFee;

        public Builder(Activity context) {
            super(context);
            setContentView(R.layout.dialog_order_sub);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            // The view lookups must come after setContentView, because findViewById searches the
            // layout inflated above.
            initView();
        }

        private void initView() {
            mIvClose = (ImageView) findViewById(R.id.dialog_orderSub_iv_close);
            mIvCover = (ImageView) findViewById(R.id.dialog_orderSub_iv_cover);
            mTvTitle = (TextView) findViewById(R.id.dialog_orderSub_tv_title);
            mTvStartDate = (TextView) findViewById(R.id.dialog_orderSub_tv_startDate);
            mTvStartCity = (TextView) findViewById(R.id.dialog_orderSub_tv_startCity);
            mTvBigManTitle = (TextView) findViewById(R.id.dialog_orderSub_tv_bigManTitle);
            mTvBigManLess = (TextView) findViewById(R.id.dialog_orderSub_tv_bigManLess);
            mTvBigManNum = (TextView) findViewById(R.id.dialog_orderSub_tv_bigManNum);
            mTvBigManAdd = (TextView) findViewById(R.id.dialog_orderSub_tv_bigManAdd);
            mTvBoyTitle = (TextView) findViewById(R.id.dialog_orderSub_tv_boyTitle);
            mTvBoyLess = (TextView) findViewById(R.id.dialog_orderSub_tv_boyLess);
            mTvBoyNum = (TextView) findViewById(R.id.dialog_orderSub_tv_boyNum);
            mTvBoyAdd = (TextView) findViewById(R.id.dialog_orderSub_tv_boyAdd);
            mEtName = (EditText) findViewById(R.id.dialog_orderSub_et_name);
            mEtPhone = (EditText) findViewById(R.id.dialog_orderSub_et_phone);
            mEtId = (EditText) findViewById(R.id.dialog_orderSub_et_id);
            mTvAllFee = (TextView) findViewById(R.id.dialog_orderSub_tv_allFee);
            mBtnSubOrder = (Button) findViewById(R.id.dialog_orderSub_btn_subOrder);

            mIvClose.setOnClickListener(this);
            mTvStartDate.setOnClickListener(this);
            mTvBigManLess.setOnClickListener(this);
            mTvBigManAdd.setOnClickListener(this);
            mTvBoyLess.setOnClickListener(this);
            mTvBoyAdd.setOnClickListener(this);
            mBtnSubOrder.setOnClickListener(this);
        }

        /**
         * 设置封面
         *
         * @param url
         * @return
         */
        public Builder setCover(String url) {
            // Glide loads the URL asynchronously into the cover view, so the image can appear
            // after the dialog is already showing.
            Glide.with(getContext()).load(url).into(mIvCover);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            mTvTitle.setText(title);
            return this;
        }

        /**
         * 设置出发城市
         *
         * @param address
         * @return
         */
        public Builder setStartAddress(String address) {
            mTvStartCity.setText(address);
            return this;
        }

        /**
         * 设置大人单价
         *
         * @param manUnitPrice
         * @return
         */
        public Builder setmUnitPriceMan(BigDecimal manUnitPrice) {
            // Changing the price does not recompute allFee; the shown total picks up the new price
            // only at the next count change.
            this.mUnitPriceMan = manUnitPrice;
            // The adult row title is the localized label followed by the unit price formatted by
            // moneyFormat and a per-person suffix.
            mTvBigManTitle.setText(getContext().getString(R.string.orderInfo_chengren) + "  \uffe5"
                    + C_BigDecimalUtils.moneyFormat(mUnitPriceMan) + "/人");
            return this;
        }

        /**
         * 设置儿童单价
         *
         * @param boyUnitPrice
         * @return
         */
        public Builder setmUnitPriceBoy(BigDecimal boyUnitPrice) {
            this.mUnitPriceBoy = boyUnitPrice;
            // Mirrors the adult title for the child row, using the child unit price.
            mTvBoyTitle.setText(getContext().getString(R.string.orderInfo_ertong) + "  \uffe5"
                    + C_BigDecimalUtils.moneyFormat(mUnitPriceBoy) + "/人");
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;

            return this;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.dialog_orderSub_iv_close:
                    dismiss();
                    break;

                case R.id.dialog_orderSub_tv_startDate:
                    // 显示日期选择器
                    Calendar calendar = Calendar.getInstance();
                    // The picker range runs from today to the same month and day one year later.
                    // Calendar.MONTH is zero-based, so the +1 turns it into the 1–12 month number
                    // the picker setters receive.
                    DateDialog.Builder datePickerDialog = new DateDialog.Builder(getActivity())
                            .setStartYear(calendar.get(Calendar.YEAR))
                            .setEndYear(calendar.get(Calendar.YEAR) + 1)
                            .setStartYearToMonth(calendar.get(Calendar.MONTH) + 1)
                            .setEndYearToMonth(calendar.get(Calendar.MONTH) + 1)
                            .setStartYearToMonthToDay(calendar.get(Calendar.DAY_OF_MONTH))
                            .setEndYearToMonthToDay(calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setListener(new DateDialog.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            try {
                                // The date string is built without zero padding, so single-digit
                                // months and days appear as one digit. On a ParseException,
                                // startDate and the label keep their previous values, so
                                // submission stays blocked if no date was ever picked.
                                startDate = TimeUntils.dateToStamp(year + "-" + month + "-" + day + " 00:00:00");
                                mTvStartDate.setText(TimeUntils.stampToDateNoTime(startDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    datePickerDialog.show();
                    break;

                case R.id.dialog_orderSub_tv_bigManLess:
                    // 大人点减
                    if (manSize > 0) {
                        manSize -= 1;
                        mTvBigManNum.setText(manSize > 0 ? String.valueOf(manSize) : "");
                        makeAllFee();
                    }
                    break;

                case R.id.dialog_orderSub_tv_bigManAdd:
                    // 大人点加
                    if (manSize < manMaxSize) {
                        manSize += 1;
                        mTvBigManNum.setText(manSize > 0 ? String.valueOf(manSize) : "");
                        makeAllFee();
                    }
                    break;

                case R.id.dialog_orderSub_tv_boyLess:
                    // 儿童点减
                    if (boySize > 0) {
                        boySize -= 1;
                        mTvBoyNum.setText(boySize > 0 ? String.valueOf(boySize) : "");
                        makeAllFee();
                    }
                    break;

                case R.id.dialog_orderSub_tv_boyAdd:
                    // 儿童点加
                    if (boySize < manMaxSize) {
                        boySize += 1;
                        mTvBoyNum.setText(boySize > 0 ? String.valueOf(boySize) : "");
                        makeAllFee();
                    }
                    break;

                case R.id.dialog_orderSub_btn_subOrder:
                    // 提交订单
                    if (mListener != null && isSubOrder()) {
                        mListener.onSubOrder(getDialog(), startDate, manSize, boySize, allFee,
                                getEtName(), getEtPhone(), getEtId());
                    }
                    break;

                default:
                    break;
            }

        }

        private String getEtName() {
            // Returns the raw field text without trimming, so whitespace-only input passes the
            // isEmpty checks in isSubOrder.
            return mEtName.getText().toString();
        }

        private String getEtPhone() {
            return mEtPhone.getText().toString();
        }

        private String getEtId() {
            return mEtId.getText().toString();
        }

        private void makeAllFee() {
            // Multiplies each unit price by its count and adds the two products. For example,
            // prices 100 and 50 with counts 2 and 1 give 200 and 50, so allFee is 250.
            BigDecimal allFeeMan = C_BigDecimalUtils.multiply(mUnitPriceMan, manSize);
            BigDecimal allFeeBoy = C_BigDecimalUtils.multiply(mUnitPriceBoy, boySize);
            allFee = C_BigDecimalUtils.add(allFeeMan, allFeeBoy);
            mTvAllFee.setText(C_BigDecimalUtils.moneyFormat(allFee));

            if (mListener != null) {
                // Runs on every count change, including a change back to zero people, so the
                // listener always receives the latest total.
                mListener.onChangeFee(allFee);
            }
        }

        private boolean isSubOrder() {

            // Checks run in a fixed order and return at the first failure, so the user sees one
            // message at a time: date, head count, name, phone, then ID number.
            if (startDate <= 0) {
                // Toasts use the application instance as their context.
                Toast.makeText(MyApplication.instance, "请选择出发日期", Toast.LENGTH_SHORT).show();
                return false;
            }

            if ((manSize + boySize) <= 0) {
                Toast.makeText(MyApplication.instance, "请选择出发人数", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (getEtName().isEmpty()) {
                Toast.makeText(MyApplication.instance, "请输入姓名", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (getEtPhone().isEmpty()) {
                Toast.makeText(MyApplication.instance, "请输入电话号码", Toast.LENGTH_SHORT).show();
                return false;
            }

            // The empty check comes first so that blank input gets the enter-a-number message
            // rather than the invalid-number one.
            if (!RegexUtils.isMobile(getEtPhone())) {
                Toast.makeText(MyApplication.instance, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (getEtId().isEmpty()) {
                Toast.makeText(MyApplication.instance, "请输入身份证号码", Toast.LENGTH_SHORT).show();
                return false;
            }

            // The ID number is checked the same way: first for emptiness, then against
            // RegexUtils.isIDCard.
            if (!RegexUtils.isIDCard(getEtId())) {
                Toast.makeText(MyApplication.instance, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;
        }

    }

    /**
     * 对话框对输入监听接口
     */
    public interface OnListener {

        /**
         * 提交订单
         *
         * @param dialog     对话框
         * @param startDate  出行时间
         * @param manSize    大人数量
         * @param boySize    儿童数量
         * @param allFee     总金额
         * @param name       联系人名字
         * @param phone      联系人手机号
         * @param idNumber   联系人身份证号
         */
        void onSubOrder(BaseDialog dialog, long startDate, int manSize, int boySize,
                        BigDecimal allFee, String name, String phone, String idNumber);

        /**
         * 改变费用
         *
         * @param changeFee
         */
        void onChangeFee(BigDecimal changeFee);
    }
}
