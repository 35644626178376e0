package com.evvinia.tourist.bean;

import java.util.List;

/**
 * Hot-people answer of the content search (type 3): the page of scenic accounts whose name, alias,
 * city or address holds the word.
 */
public class SearchHotPeopleBean extends ResponseListBean<List<ScenicAreaBean>> {
}
