package com.evvinia.tourist.bean;

/**
 * Hot-people answer of the content search. No caller reads a field of it yet.
 */
public class SearchHotPeopleBean {
}
