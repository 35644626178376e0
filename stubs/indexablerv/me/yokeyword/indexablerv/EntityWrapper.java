// Replacement for IndexableRecyclerView (stubs/indexablerv): only the members this app calls; one row of the indexed list.
package me.yokeyword.indexablerv;

/**
 * A title row (the index letter of a group) or a content row (an entity and its position in the
 * list given to setDatas, or -1 for rows of a header adapter).
 */
public class EntityWrapper<T> {
    private final String index;
    private final String indexTitle;
    private final T data;
    private final int originalPosition;
    private final boolean title;

    EntityWrapper(String index, String indexTitle, T data, int originalPosition, boolean title) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalPosition = originalPosition;
        this.title = title;
    }

    public String getIndex() {
        return index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public boolean isTitle() {
        return title;
    }
}
