/*
 * Fetches a paged travel record list for an id from FAVORITE_TRAVEL. There are two methods: one
 * for a refresh and one for a further page. Both build the same signed POST: id, page and rows go
 * into an ordered map, whose parameter string is signed with RSASignature and Base64-encoded into
 * the "sign" header, and then the same three fields are posted. Both hand the parsed
 * TravelRecordData to the same two listener methods. As a result, the listener cannot tell from
 * the call alone which method produced a result.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TravelRecordData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ITravelRecordListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class TravelRecordModelImpl implements ITravelRecordModel {
    /**
     * Posts id, page and rows. On success the listener gets the whole TravelRecordData, not just
     * its rows.
     */
    @Override
    public void getTravelRecordList(String id, int page, int rows, final ITravelRecordListener.TravelRecordListener travelRecordListener) {

        // The put order fixes the signed string's order and matches the params below. A field
        // added to one side must be added to the other.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "id", id );
        map.put( "page", page );
        map.put( "rows", rows );
        OkGo.<ResponseData<TravelRecordData>>post( HttpConstant.FAVORITE_TRAVEL )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "id", id )
                .params( "page", page )
                .params( "rows", rows )
                .execute( new ResponseCallback<ResponseData<TravelRecordData>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<TravelRecordData>> response) {
                        // Passes the result on without checking the body's code.
                        travelRecordListener.RefreshTravelRecordSuccess( response.body( ).result );
                    }

                    @Override
                    public void onError(Response<ResponseData<TravelRecordData>> response) {
                        super.onError( response );
                        travelRecordListener.RefreshTravelRecordError( response.getException( ).getMessage( ) );
                    }
                } );
    }

    /**
     * Same request as getTravelRecordList, and it also reports through RefreshTravelRecordSuccess
     * and RefreshTravelRecordError. The page argument alone separates a refresh from a further
     * page.
     */
    @Override
    public void getTravelRecordMoreList(String id, int page, int rows, final ITravelRecordListener.TravelRecordListener travelRecordListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "id", id );
        map.put( "page", page );
        map.put( "rows", rows );
        OkGo.<ResponseData<TravelRecordData>>post( HttpConstant.FAVORITE_TRAVEL )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "id", id )
                .params( "page", page )
                .params( "rows", rows )
                .execute( new ResponseCallback<ResponseData<TravelRecordData>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<TravelRecordData>> response) {
                        travelRecordListener.RefreshTravelRecordSuccess( response.body( ).result );
                    }

                    @Override
                    public void onError(Response<ResponseData<TravelRecordData>> response) {
                        // The base callback's onError runs first, and then the listener gets the
                        // exception's message.
                        super.onError( response );
                        travelRecordListener.RefreshTravelRecordError( response.getException( ).getMessage( ) );
                    }
                } );
    }
}
