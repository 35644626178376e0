/*
 * Loads data for the travel community screen: banners by alias, a keyword search, and a paged
 * notes feed with a first-page call and a load-more call. Every request follows the same steps. It
 * fills an ordered map with exactly the fields it will post, signs the map's parameter string with
 * RSASignature, Base64-encodes the signature into the "sign" header, and then posts the fields. On
 * success each callback hands the parsed result fields straight to the matching listener; the
 * body's code field is not inspected. On failure the listener gets the exception message. The
 * class holds no fields, so calls are independent and may run in any order.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.BannerListBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.bean.TravelNotesData;
import com.evvinia.tourist.bean.TravelRecordBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ITravelCommunityListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class TravelCommunityModelImpl implements ITravelCommunityModel {
    /**
     * Signs and posts only the alias. The listener receives the banner items together with the
     * type value from the same result.
     */
    @Override
    public void banner(String alias, final ITravelCommunityListener.Banner bannerListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "alias", alias );
        OkGo.<ResponseData<BannerListBean<List<BannerBean>>>>post( HttpConstant.BANNERLIST )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "alias", alias )
                .execute( new ResponseCallback<ResponseData<BannerListBean<List<BannerBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<BannerListBean<List<BannerBean>>>> response) {
                        // Any body that parses reaches the listener here, because no code check
                        // happens before the result is read.
                        BannerListBean<List<BannerBean>> information = response.body( ).result;
                        bannerListener.onBannerSuccess( information.getItems( ), information.getType( ) );
                    }

                    @Override
                    public void onError(Response<ResponseData<BannerListBean<List<BannerBean>>>> response) {
                        super.onError( response );
                        bannerListener.onBannerFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }

    /**
     * Only the page and the search text vary. type is fixed at 2 and rows at 10, so page 3 asks
     * for the third block of ten matches.
     */
    @Override
    public void search(int page, String value, final ITravelCommunityListener.Search searchListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "value", value );
        // The constants 2 and 10 are both signed and posted, so changing one means changing it in
        // the map and in the params together.
        map.put( "type", 2 );
        map.put( "page", page );
        map.put( "rows", 10 );
        OkGo.<ResponseData<ResponseListBean<List<TravelRecordBean>>>>post( HttpConstant.QUERYCONTENT )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "value", value )
                .params( "type", 2 )
                .params( "page", page )
                .params( "rows", 10 )
                .execute( new ResponseCallback<ResponseData<ResponseListBean<List<TravelRecordBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<TravelRecordBean>>>> response) {
                        // Gives the listener the matching rows and the overall match count, read
                        // from the same result object.
                        searchListener.onSearchSuccess( response.body( ).result.getRows( ), response.body( ).result.getTotal( ) );
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<TravelRecordBean>>>> response) {
                        super.onError( response );
                        searchListener.onSearchFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }

    /**
     * page, rows and searchType are strings and are posted exactly as given, with no parsing or
     * range check. Rows come back as TravelRecordBean inside a TravelNotesData wrapper.
     */
    @Override
    public void getData(String page, String rows, String searchType, final ITravelCommunityListener.GetData getDataListener) {
        // The put order here fixes the order of the signed string, and it matches the order of the
        // params below.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "page", page );
        map.put( "rows", rows );
        map.put( "searchType", searchType );
        OkGo.<ResponseData<TravelNotesData<List<TravelRecordBean>>>>post( HttpConstant.TRAVEL_NOTES )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "page", page )
                .params( "rows", rows )
                .params( "searchType", searchType )
                .execute( new ResponseCallback<ResponseData<TravelNotesData<List<TravelRecordBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<TravelNotesData<List<TravelRecordBean>>>> response) {
                        TravelNotesData<List<TravelRecordBean>> information = response.body( ).result;
                        getDataListener.onGetDataSuccess( information.getRows( ), information.getTotal( ) );
                    }

                    @Override
                    public void onError(Response<ResponseData<TravelNotesData<List<TravelRecordBean>>>> response) {
                        super.onError( response );
                        getDataListener.onGetDataFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }

    /**
     * Builds the same request as getData. The only difference is that the listener receives the
     * rows without the total.
     */
    @Override
    public void loadMore(String page, String rows, String searchType, final ITravelCommunityListener.LoadMore loadMoreListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "page", page );
        map.put( "rows", rows );
        map.put( "searchType", searchType );
        OkGo.<ResponseData<TravelNotesData<List<TravelRecordBean>>>>post( HttpConstant.TRAVEL_NOTES )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "page", page )
                .params( "rows", rows )
                .params( "searchType", searchType )
                .execute( new ResponseCallback<ResponseData<TravelNotesData<List<TravelRecordBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<TravelNotesData<List<TravelRecordBean>>>> response) {
                        TravelNotesData<List<TravelRecordBean>> information = response.body( ).result;
                        loadMoreListener.onLoadMoreSuccess( information.getRows( ) );
                    }

                    @Override
                    public void onError(Response<ResponseData<TravelNotesData<List<TravelRecordBean>>>> response) {
                        super.onError( response );
                        loadMoreListener.onLoadMoreFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }
}
