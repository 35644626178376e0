/*
 * Contract for a paged video search by text, with results returned through a listener.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.selftour.ISelfTourFilterVideoListener;

public interface ISelfTourFilterVideoModel {

    void searchVideo(int page, int rows, String searchText, ISelfTourFilterVideoListener.OnSearchVideoListener listener);

}
