/*
 * Fetches the ticket list for one scenery spot from the TICKET_LIST endpoint. There are two signed
 * POSTs: one for the first page and one for later pages. Each method copies its form fields into
 * an insertion-ordered map and turns that map into a parameter string. It signs the string's bytes
 * with RSASignature, Base64-encodes the signature into the "sign" header, and then sends the same
 * fields as form params. The async callback treats body code 1000 as success and passes the rows
 * on. Any other code, and any transport error, reaches the listener as a message. No state is kept
 * between calls.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ITicketAllInfoListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

//景区详情的所有景点数据
public class TicketAllInfoModelImpl implements ITicketAllInfoModel {
    /**
     * Sends the page number and size under the keys pageNo and pageSize. The listener gets the
     * rows together with the overall total.
     */
    @Override
    public void getData(int sceneryId, int pageNo, int pageSize, final ITicketAllInfoListener.ITicketDataListener ticketDataListener) {
        // Only this map is signed, so it must hold the same keys and values, in the same order, as
        // the params sent below. LinkedHashMap keeps the put order, so reordering these puts
        // changes the signed string.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "sceneryId", sceneryId );
        map.put( "pageNo", pageNo );
        map.put( "pageSize", pageSize );
        OkGo.<ResponseData<ResponseListBean<List<TicketsBean>>>>post( HttpConstant.TICKET_LIST )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes() ) ) )
                .params( "sceneryId", sceneryId )
                .params( "pageNo", pageNo )
                .params( "pageSize", pageSize )
                .execute( new ResponseCallback<ResponseData<ResponseListBean<List<TicketsBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<TicketsBean>>>> response) {
                        // Only code 1000 counts as success. For example, a body with code 1001
                        // goes to onGetDataError with the server's message even though the HTTP
                        // call itself completed.
                        if (response.body( ).code != 1000) {
                            ticketDataListener.onGetDataError( response.body( ).message );
                        } else {
                            ticketDataListener.onGetDataSuccess( response.body( ).result.getRows(),response.body( ).result.getTotal() );
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<TicketsBean>>>> response) {
                        // The base callback's onError runs first, and then the listener receives
                        // the exception's message text.
                        super.onError( response );
                        ticketDataListener.onGetDataError( response.getException().getMessage() );
                    }
                } );
    }

    /**
     * Hits the same endpoint as getData but names its paging fields page and rows. It passes on
     * only the rows, not the total.
     */
    @Override
    public void getMoreData(int sceneryId, int page, int rows, final ITicketAllInfoListener.ITicketMoreDataListener ticketMoreDataListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "sceneryId", sceneryId );
        // These keys must match the params below, because the signature is built from this map and
        // not from the sent params.
        map.put( "page", page );
        map.put( "rows", rows );
        OkGo.<ResponseData<ResponseListBean<List<TicketsBean>>>>post( HttpConstant.TICKET_LIST )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes() ) ) )
                .params( "sceneryId", sceneryId )
                .params( "page", page )
                .params( "rows", rows )
                .execute( new ResponseCallback<ResponseData<ResponseListBean<List<TicketsBean>>>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<TicketsBean>>>> response) {
                        // Uses the same 1000-only success rule as getData.
                        if (response.body( ).code != 1000) {
                            ticketMoreDataListener.onGetMoreDataError( response.body( ).message );
                        } else {
                            ticketMoreDataListener.onGetMoreDataSuccess( response.body( ).result.getRows() );
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<TicketsBean>>>> response) {
                        super.onError( response );
                        ticketMoreDataListener.onGetMoreDataError( response.getException( ).getMessage( ) );
                    }
                } );
    }
}
