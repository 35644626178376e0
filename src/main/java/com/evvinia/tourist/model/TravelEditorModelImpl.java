/*
 * Talks to the server for the travel-note editor: it publishes a note, saves a draft with images,
 * and loads a stored draft by id. Each method fills an ordered map with the fields it sends and
 * signs that map's parameter string with RSASignature into a Base64 "sign" header. It then posts
 * the fields and reports to a listener asynchronously. The release and save callbacks pass on only
 * the server's message text, and the draft load passes on the parsed DraftsDetailData. Transport
 * errors reach each listener as the exception message.
 */
package com.evvinia.tourist.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.DraftsDetailData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ITravelEditorListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TravelEditorModelImpl implements ITravelEditorModel {
    /**
     * Signs and posts eight fields, one of which is the File object itself under the key file. The
     * success callback uses the raw ResponseData type because only its message is read.
     */
    @Override
    public void release(String userId, String areaId, String diaryTemplateId, String title, String lng, String lat, File file,
                        String content, String[] strings, final ITravelEditorListener.Release getDataListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "userId", userId );
        map.put( "areaId", areaId );
        map.put( "diaryTemplateId", diaryTemplateId );
        map.put( "title", title );
        map.put( "lng", lng );
        map.put( "lat", lat );
        // The File goes into the signed map as an object, so the signed text depends on how
        // getUrlParamsByMap renders it.
        map.put( "file", file );
        map.put( "content", content );

        OkGo.<ResponseData>post( HttpConstant.TRAVEL_RELEASE )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "userId", userId )
                .params( "areaId", areaId )
                .params( "diaryTemplateId", diaryTemplateId )
                .params( "title", title )
                .params( "lng", lng )
                .params( "lat", lat )
                .params( "file", file )
                .params( "content", content )
                .execute( new ResponseCallback<ResponseData>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Reports the server's message as success without looking at the body's
                        // code.
                        getDataListener.onReleaseSuccess( response.body( ).message );
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError( response );
                        getDataListener.onReleaseFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }

    /**
     * Serialises the list of maps to a JSON string with Gson and posts it as draftContext. The
     * images are attached as files under the key imgs.
     */
    @Override
    public void save(String userId, String templateId, List<Map<String, String>> list, List<File> imgs, final ITravelEditorListener.Save getDataListener) {
        Gson gson = new Gson( );
        // The list is turned into JSON once, and that same string is both signed and sent, so the
        // two always match.
        String draftContext = gson.toJson( list );
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "userId", userId );
        map.put( "templateId", templateId );
        map.put( "draftContext", draftContext );
        // The image list enters the signed map as one list object, while the request attaches each
        // file separately under imgs.
        map.put( "imgs", imgs );


        OkGo.<ResponseData>post( HttpConstant.TRAVEL_SAVE )
                .isMultipart( true ).headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "userId", userId )
                .params( "templateId", templateId )
                .params( "draftContext", draftContext )
                .addFileParams( "imgs", imgs )
                .execute( new ResponseCallback<ResponseData>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        getDataListener.onSaveSuccess( response.body( ).message );
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError( response );
                        getDataListener.onSaveFaild( response.getException( ).getMessage( ) );
                    }
                } );

    }

    /**
     * Signs and posts only the draft id. The listener receives the DraftsDetailData from the
     * body's result.
     */
    @Override
    public void getDraftData(String id, final ITravelEditorListener.DraftListener draftListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );
        map.put( "id", id );
        OkGo.<ResponseData<DraftsDetailData>>post( HttpConstant.DRAFTS_DATA )
                .headers( "sign", Base64Util.encode( RSASignature.sign( StringUtil.getUrlParamsByMap( map ).getBytes( ) ) ) )
                .params( "id", id )
                .execute( new ResponseCallback<ResponseData<DraftsDetailData>>( ) {
                    @Override
                    public void onSuccess(Response<ResponseData<DraftsDetailData>> response) {
                        draftListener.onDraftSuccess( response.body( ).result );
                    }

                    @Override
                    public void onError(Response<ResponseData<DraftsDetailData>> response) {
                        super.onError( response );
                        draftListener.onDraftFaild( response.getException( ).getMessage( ) );
                    }
                } );
    }
}
