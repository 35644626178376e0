/*
 * Feeds the scenic area finder: banners, a keyword search, the tag list, a filtered area list, and
 * further pages of that list. Requests go to a ScenicAreaFindModelImpl, and results reach the view
 * through listeners only while it is attached. The page field is shared: search and scenicAreaData
 * reset it to 1 and fetch page 1, and getMoreData then advances it by one per call, so the first
 * getMoreData after either asks for page 2.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.bean.ScenicTagBean;
import com.evvinia.tourist.listener.IScenicAreaFindListener;
import com.evvinia.tourist.model.IScenicAreaFindModel;
import com.evvinia.tourist.model.ScenicAreaFindModelImpl;
import com.evvinia.tourist.view.IScenicAreaFindView;

import java.util.List;

public class ScenicAreaFindPresenter extends BasePresenter<IScenicAreaFindView> {

    private IScenicAreaFindView iScenicAreaFindView;
    private IScenicAreaFindModel iScenicAreaFindModel;

    /**
     * Last page requested for the search and area lists; shared by search, scenicAreaData and
     * getMoreData.
     */
    private int page;
    /**
     * Page of the tag list, set to 1 by scenicTagData.
     */
    private int pageTag;
    public ScenicAreaFindPresenter(IScenicAreaFindView iScenicAreaFindView) {

        this.iScenicAreaFindView = iScenicAreaFindView;

        iScenicAreaFindModel = new ScenicAreaFindModelImpl();
    }

    public void banner(String type){
        // The type string goes to the model, and the success callback hands the view an int type
        // beside the banner list.
        iScenicAreaFindModel.banner(type, new IScenicAreaFindListener.Banner() {
            @Override
            public void onBannerSuccess(List<BannerBean> mBannerData,int type) {
                if(isViewAttached()){
                    getView().onBannerSuccess(mBannerData,type);
                }
            }

            @Override
            public void onBannerFaild(String message) {

            }
        });
    }

    public void search(){
        // Resets the shared page so a later getMoreData asks for page 2. The model is called with
        // a literal 1, not with page.
        page = 1;
        iScenicAreaFindModel.search(1, getView().getSearchContent(), new IScenicAreaFindListener.Search() {
            @Override
            public void onSearchSuccess(List<ScenicAreaBean> data,int type) {
                if(isViewAttached()){
                    getView().onSearchSuccess(data,type);
                }
            }

            @Override
            public void onSearchFaild(String message) {
                if(isViewAttached()){
                    getView().onSearchFaild(message);
                }
            }
        });
    }

    public void scenicTagData(){
        pageTag = 1;
        iScenicAreaFindModel.scenicTag(1, new IScenicAreaFindListener.ScenicTag() {
            @Override
            public void onSearchTagSuccess(List<ScenicTagBean> data,int type) {
                if(isViewAttached()){
                    getView().onScenicTagSuccess(data,type);
                }
            }

            @Override
            public void onSearchTagFaild(String message) {
                if(isViewAttached()){
                    getView().onScenicTagFaild(message);
                }
            }
        });
    }

    public void scenicAreaData(String tag, String level, String priceRank, String salesRank, String keyword,
                               double lat, double lng){
        // Same reset as search: this list and the search results share one page counter, so
        // loading more after either continues from page 2.
        page = 1;
        iScenicAreaFindModel.scenicArea(1, tag, level, priceRank, salesRank, keyword, lat, lng,
                new IScenicAreaFindListener.ScenicArea() {
                    @Override
                    public void onSearchSuccess(List<ScenicAreaBean> mAdapterData,int type) {
                        if(isViewAttached()){
                            getView().onScenicAreaSuccess(mAdapterData,type);
                        }
                    }

                    @Override
                    public void onSearchFaild(String message) {
                        if(isViewAttached()){
                            getView().onScenicAreaFaild(message);
                        }
                    }
                });
    }

    public void getMoreData(String tag, String level, String priceRank, String salesRank, String keyword,double lat,double lng){
        // The page is advanced before the request and is rolled back on failure, so after a
        // failed page 2 the next call asks for page 2 again.
        int mPage=++page;
        // Filter arguments are sent again on every call and are not compared with those used for
        // page 1; the counter only counts pages.
        iScenicAreaFindModel.loadMore(mPage, tag, level, priceRank, salesRank, keyword, lat, lng,
                new IScenicAreaFindListener.LoadMore() {
                    @Override
                    public void onLoadMoreSuccess(List<ScenicAreaBean> data) {
                        if(isViewAttached()){
                            getView().onLoadMoreSuccess(data);
                        }
                    }

                    @Override
                    public void onLoadMoreFaild(String message) {
                        // The rollback happens only if no other call moved page since this request
                        // started, and it runs before the attachment check, so the counter is
                        // corrected even when the view has gone. Example: page is 1, getMoreData
                        // sends 2 and page becomes 2. If scenicAreaData resets page to 1 before
                        // the failure arrives, 1 differs from 2 and the reset value is kept. If a
                        // second getMoreData had pushed page to 3, that later request keeps its
                        // number too.
                        if(page == mPage){
                            page--;
                        }
                        if(isViewAttached()){
                            getView().onLoadMoreFail(message);
                        }
                    }
                });
    }
}
