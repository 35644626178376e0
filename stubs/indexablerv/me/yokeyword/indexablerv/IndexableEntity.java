// Replacement for IndexableRecyclerView (stubs/indexablerv): only the members this app calls.
package me.yokeyword.indexablerv;

/**
 * An item of an indexed list: getFieldIndexBy is the text it is indexed and sorted by.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
