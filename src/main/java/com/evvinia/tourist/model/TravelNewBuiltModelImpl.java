/*
 * Loads one page of travel-note templates from TRAVEL_TEMPLATE. It builds a signed POST from page
 * and rows: the ordered map is turned into a parameter string, signed, Base64-encoded into the
 * "sign" header, and sent with the same fields. The template rows and the total go to the
 * listener, and an error goes back as the exception message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TempLateData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ITravelNewBuiltListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class TravelNewBuiltModelImpl implements ITravelNewBuiltModel {
    /**
     * page and rows are strings and are posted unchanged. The map below must carry the same two
     * keys so that the signature describes what is sent.
     */
    @Override
    public void getData(String page, String rows, final ITravelNewBuiltListener.GetData getDataListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "page", page );
        map.put( "rows", rows );
        OkGo.<ResponseData<TempLateData<List<TempLateData.RowsBean>>>>post( HttpConstant.TRAVEL_TEMPLATE )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "page", page )
                .params( "rows", rows )
                .execute( new ResponseCallback<ResponseData<TempLateData<List<TempLateData.RowsBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<TempLateData<List<TempLateData.RowsBean>>>> response) {
                        // The result is read without checking the body's code. The rows are
                        // TempLateData.RowsBean items, and the total comes from the same wrapper.
                        TempLateData<List<TempLateData.RowsBean>> information = response.body( ).result;
                        getDataListener.onGetDataSuccess( information.getRows(), information.getTotal() );
                    }

                    @Override
                    public void onError(Response<ResponseData<TempLateData<List<TempLateData.RowsBean>>>> response) {
                        super.onError( response );
                        getDataListener.onGetDataFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }
}
