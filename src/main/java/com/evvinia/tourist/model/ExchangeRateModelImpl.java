/*
 * Fetches exchange rates from the rate endpoint and flattens them into a list of CurrencyBean.
 * getRate posts a fixed bank parameter and the configured key. When the body's resultcode is the
 * string "200", it passes the response to refelectData and hands the list to the listener.
 * refelectData calls getData1 through getData21 on the first result element by reflection and
 * copies the first eight declared fields of each returned object into a new CurrencyBean.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.CurrencyBean;
import com.evvinia.tourist.bean.RateBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IExchangeRateListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ExchangeRateModelImpl implements IExchangeRateModel {

    @Override
    public void getRate(final IExchangeRateListener.IRateListener iRateListener) {
        OkGo.<RateBean>post(HttpConstant.JUHE_RATE)
                .params("bank", "3")
                .params("key", HttpConstant.JUHE_KEY)
                .execute(new ResponseCallback<RateBean>() {
                    @Override
                    public void onSuccess(Response<RateBean> response) {
                        // Only the exact string "200" leads to the listener; any other resultcode
                        // ends here without a callback.
                        if(response.body().getResultcode().equals("200")){
                            List<CurrencyBean> mCurrencyList =  refelectData(response);
                            iRateListener.RefreshRateSuccess(mCurrencyList);
                        }
                    }
                    @Override
                    public void onError(Response<RateBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 通过反射处理Data1~Data21
     * @param response
     * @return
     */
    private List<CurrencyBean> refelectData(Response<RateBean> response) {
        List<CurrencyBean> mCurrencyList = null;
        // The same check is repeated here, so called with any other resultcode the method returns
        // null rather than a list.
        if(response.body().getResultcode().equals("200")){
            List<RateBean.ResultBean> rateBeanList = response.body().getResult();
            mCurrencyList = new ArrayList<>();
            // Only the first element of the result list is used; an empty list or a null first
            // element yields an empty, non-null list.
            if(!rateBeanList.isEmpty()&&rateBeanList.get(0)!=null){
                RateBean.ResultBean pRateBean = rateBeanList.get(0);
                Method method= null;
                Class<RateBean.ResultBean> pRateBeanClass = (Class<RateBean.ResultBean>) pRateBean.getClass();
                Field[] fields = null;
                // i runs from 1 to 21, so up to 21 CurrencyBean entries are produced, one per
                // getDataN accessor.
                for (int i=1;i<22;i++){
                    try {
                        // getMethod finds only public methods, so each getDataN must be public on
                        // the result class.
                        method = pRateBeanClass.getMethod("getData"+i);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Each getDataN call returns one currency's data object, whose runtime
                        // class is inspected next.
                        Object obj = method.invoke(pRateBean); //obj每次执行getData()方法得到一个对象
                        Class objClass = obj.getClass();
                        // getDeclaredFields returns only fields declared on that class, not
                        // inherited ones. The code takes them by position, so indexes 0 to 7 must
                        // line up with the eight CurrencyBean constructor parameters.
                        fields = objClass.getDeclaredFields();
                        //现在objClass是RateBean中data某个对象
                        fields[0].setAccessible(true);
                        fields[1].setAccessible(true);
                        fields[2].setAccessible(true);
                        fields[3].setAccessible(true);
                        fields[4].setAccessible(true);
                        fields[5].setAccessible(true);
                        fields[6].setAccessible(true);
                        fields[7].setAccessible(true);
                        // Each value is cast to String, so all eight fields must hold Strings or
                        // null; a ClassCastException is not among the exceptions caught below.
                        CurrencyBean currencyBean = new CurrencyBean(
                                (String) fields[0].get(obj),
                                (String) fields[1].get(obj),
                                (String) fields[2].get(obj),
                                (String) fields[3].get(obj),
                                (String) fields[4].get(obj),
                                (String) fields[5].get(obj),
                                (String) fields[6].get(obj),
                                (String) fields[7].get(obj));
                        mCurrencyList.add(currencyBean);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // An access or invocation failure skips only that currency, and the loop
                        // continues with the next index.
                        e.printStackTrace();
                    }
                }
            }
        }
        return mCurrencyList;
    }
}
