package com.evvinia.tourist.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One entry of an indexed pick list (a city or a currency): name, id and the pinyin of the name,
 * which the index list fills in and the search filter matches against.
 */
public class SelectData implements IndexableEntity {

    private String name;
    private String id;
    /**
     * Null until the index list calls setFieldPinyinIndexBy, so a search filter before indexing
     * sees no pinyin.
     */
    private String pinyin;

    public SelectData(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Replaces name, so the shown name is whatever the index list last set. id is never
        // touched and stays the key of the picked entry.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
