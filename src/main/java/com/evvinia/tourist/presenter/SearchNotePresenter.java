/*
 * Searches notes by text and order, loading a first page of ten results and then further pages on
 * demand. searchContent resets the shared page counter to 1 and searchMore moves it on. searchMore
 * therefore expects a first search with the same text and order to have run. Results and errors
 * reach the view only while it is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.SearchNoteData;
import com.evvinia.tourist.listener.ISearchNoteListener;
import com.evvinia.tourist.model.ISearchNoteModel;
import com.evvinia.tourist.model.SearchNoteModelImpl;
import com.evvinia.tourist.view.ISearchNoteView;

public class SearchNotePresenter extends BasePresenter<ISearchNoteView> {
    ISearchNoteView iSearchNoteView;
    ISearchNoteModel iSearchNoteModel;
    /**
     * Page last asked for. It is 0 before any search, so a searchMore with no prior search asks
     * for page 1.
     */
    private int page;
    private int rows = 10;

    public SearchNotePresenter(ISearchNoteView iSearchNoteView) {
        this.iSearchNoteView = iSearchNoteView;
        iSearchNoteModel = new SearchNoteModelImpl();
    }

    public void searchContent(String searchText, int order) {
        // A new search always starts again from the first page.
        page = 1;
        iSearchNoteModel.searchResult(searchText, order, page, rows, new ISearchNoteListener.ISearchResultListener() {
            @Override
            public void onSearchRusultSuccess(SearchNoteData searchNoteData) {
                if (isViewAttached()) {
                    getView().onSearchResultSuccess(searchNoteData);
                }
            }

            @Override
            public void onSearchResultError(String error) {
                if (isViewAttached()) {
                    getView().onSearchResultError(error);
                }
            }
        });
    }

    public void searchMore(String searchText, int order) {
        // Incremented before the call and undone if the request fails, so a retry fetches the
        // failed page again.
        page++;
        // Remembered so a late error rolls back the counter only if no newer call has moved it.
        final int requestedPage = page;
        iSearchNoteModel.searchMore(searchText, order, page, rows, new ISearchNoteListener.ISearchResultListener() {
            @Override
            public void onSearchRusultSuccess(SearchNoteData searchNoteData) {
                if (isViewAttached()) {
                    getView().onSearchMoreSuccess(searchNoteData);
                }
            }

            @Override
            public void onSearchResultError(String error) {
                // Example: searchMore asks for page 2, then searchContent resets page to 1 before
                // the failure arrives. Page is 1, not 2, so it is not dropped to 0.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().onSearchMoreError(error);
                }
            }
        });
    }
}
