/*
 * Supplies the travel-notes screen with a paged list of notes and a list of popular users. getData
 * and loadMore send an identical signed POST to TRAVEL_NOTES. They differ only in that getData
 * also passes the total to its listener. getHotPeopleData posts no fields at all but still sends a
 * "sign" header. Every request signs an ordered map of its fields with RSASignature and
 * Base64-encodes the result. Success callbacks pass the parsed result on without checking the body
 * code, and errors pass the exception message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.HotPeopleData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TravelNotesData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ITravelNotesListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class TravelNotesModelImpl implements ITravelNotesModel {
    /**
     * page, rows and searchType are posted as the given strings. Rows are parsed as
     * TravelNotesData.RowsBean items.
     */
    @Override
    public void getData(String page, String rows, String searchType, final ITravelNotesListener.GetData getDataListener) {
        // The map and the params must list the same fields in the same order, because only the map
        // feeds the signature.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "page", page );
        map.put( "rows", rows );
        map.put( "searchType", searchType );
        OkGo.<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>>post( HttpConstant.TRAVEL_NOTES )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "page", page )
                .params( "rows", rows )
                .params( "searchType", searchType )
                .execute( new ResponseCallback<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>> response) {
                        TravelNotesData<List<TravelNotesData.RowsBean>> information = response.body( ).result;
                        // The total travels with the first page so the caller can know how many
                        // notes exist in all.
                        getDataListener.onGetDataSuccess( information.getRows( ), information.getTotal( ) );
                    }

                    @Override
                    public void onError(Response<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>> response) {
                        super.onError( response );
                        getDataListener.onGetDataFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }

    /**
     * Sends the same request as getData, and the listener gets only the rows of the requested
     * page.
     */
    @Override
    public void loadMore(String page, String rows, String searchType, final ITravelNotesListener.LoadMore loadMoreListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "page", page );
        map.put( "rows", rows );
        map.put( "searchType", searchType );
        OkGo.<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>>post( HttpConstant.TRAVEL_NOTES )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "page", page )
                .params( "rows", rows )
                .params( "searchType", searchType )
                .execute( new ResponseCallback<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>> response) {
                        TravelNotesData<List<TravelNotesData.RowsBean>> information = response.body( ).result;
                        loadMoreListener.onLoadMoreSuccess( information.getRows( ) );
                    }

                    @Override
                    public void onError(Response<ResponseData<TravelNotesData<List<TravelNotesData.RowsBean>>>> response) {
                        super.onError( response );
                        loadMoreListener.onLoadMoreFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }

    /**
     * Takes no arguments and returns a plain list of HotPeopleData from the body's result.
     */
    @Override
    public void getHotPeopleData(final ITravelNotesListener.GetHotPeopleDataListener getHotPeopleDataListener) {
        // The map stays empty because the request carries no fields. The sign header is still
        // built from it, so this request carries a "sign" header like the others.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        OkGo.<ResponseData<List<HotPeopleData>>>post( HttpConstant.TRAVEL_NOTES_USER )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .execute( new ResponseCallback<ResponseData<List<HotPeopleData>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<List<HotPeopleData>>> response) {
                        getHotPeopleDataListener.onGetHotPeopleDataSuccess( response.body( ).result );
                    }

                    @Override
                    public void onError(Response<ResponseData<List<HotPeopleData>>> response) {
                        super.onError( response );
                        getHotPeopleDataListener.onGetHotPeopleDataFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }
}
