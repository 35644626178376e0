// Replacement for IndexableRecyclerView (stubs/indexablerv): only the members this app calls; a RecyclerView of entities grouped by first letter, with an index bar.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the header adapters' rows first, then the IndexableAdapter's entities sorted into groups
 * A-Z and "#" (anything not starting with a Latin letter), each group under a title row. The bar
 * on the right lists the indexes; touching one scrolls to its group.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {

    /** Within a group, entities keep the order they were given in. */
    public static final int MODE_FAST = 0;
    /** Within a group, entities are sorted by their whole index text. */
    public static final int MODE_ALL_LETTERS = 1;

    private static final String INDEX_OTHER = "#";
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView mRecy;
    private final LinearLayout mIndexBar;
    private TextView mCenterOverlay;

    private IndexableAdapter mAdapter;
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    private int mCompareMode = MODE_FAST;

    /** Sorted content of the IndexableAdapter, without title rows. */
    private List<EntityWrapper> mContent = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private final List<String> mIndexes = new ArrayList<>();
    private final List<Integer> mIndexPositions = new ArrayList<>();
    private final RealAdapter mRealAdapter = new RealAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list has no sticky title: each group's title row scrolls away with the list, unlike
        // IndexableRecyclerView, which keeps the current group's title pinned at the top unless
        // sticky titles are turned off.
        mRecy = new RecyclerView(context);
        mRecy.setVerticalScrollBarEnabled(false);
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        mIndexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexBarTouch(event);
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecy.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        mRecy.setAdapter(mRealAdapter);
        if (adapter.getDatas() != null) {
            onDatasChanged();
        }
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.add(adapter);
        buildRows();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        if (mAdapter != null && mAdapter.getDatas() != null) {
            sortContent();
            buildRows();
        }
    }

    /**
     * While the index bar is touched, the touched index also shows large in the middle.
     */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay != null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        mCenterOverlay = new TextView(getContext());
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mCenterOverlay.setBackgroundColor(0x99000000);
        mCenterOverlay.setVisibility(GONE);
        int size = (int) (72 * density);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** The adapter was given new entities: sort them, show them and report the result. */
    void onDatasChanged() {
        // Sorting and the onFinished callback both happen at once on the calling thread, before
        // this method returns, whereas IndexableRecyclerView sorts on a background thread and
        // calls onFinished later.
        sortContent();
        buildRows();
        IndexableAdapter.IndexCallback callback = mAdapter.getIndexCallback();
        if (callback != null) {
            callback.onFinished(new ArrayList<>(mContent));
        }
    }

    private static String indexOf(String field) {
        if (field == null || field.isEmpty()) {
            return INDEX_OTHER;
        }
        char c = Character.toUpperCase(field.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : INDEX_OTHER;
    }

    /** The text in lower-case toneless pinyin (Chinese characters by pinyin4j, others as they are). */
    private static String pinyin(String text) {
        if (text == null) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // not with this format: keep the character
            }
            out.append(readings == null || readings.length == 0 ? String.valueOf(c).toLowerCase() : readings[0]);
        }
        return out.toString();
    }

    private void sortContent() {
        List datas = mAdapter.getDatas();
        List<EntityWrapper> content = new ArrayList<>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            IndexableEntity entity = (IndexableEntity) datas.get(i);
            String field = entity.getFieldIndexBy();
            String pinyin = pinyin(field);
            entity.setFieldPinyinIndexBy(pinyin);
            String index = indexOf(pinyin);
            content.add(new EntityWrapper(index, index, entity, i, false));
        }
        Collections.sort(content, new Comparator<EntityWrapper>() {
            @Override
            public int compare(EntityWrapper a, EntityWrapper b) {
                boolean aOther = INDEX_OTHER.equals(a.getIndex());
                boolean bOther = INDEX_OTHER.equals(b.getIndex());
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                int byIndex = a.getIndex().compareTo(b.getIndex());
                if (byIndex != 0 || mCompareMode != MODE_ALL_LETTERS) {
                    return byIndex;
                }
                // Ties are broken on the raw field text, not its pinyin, so Chinese entries within
                // one letter fall in character-code order; IndexableRecyclerView's all-letters
                // mode compares the whole pinyin instead.
                String fa = ((IndexableEntity) a.getData()).getFieldIndexBy();
                String fb = ((IndexableEntity) b.getData()).getFieldIndexBy();
                return (fa == null ? "" : fa).compareToIgnoreCase(fb == null ? "" : fb);
            }
        });
        mContent = content;
    }

    private void buildRows() {
        mRows.clear();
        mIndexes.clear();
        mIndexPositions.clear();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            addIndex(header.getIndex());
            if (header.getIndexTitle() != null) {
                mRows.add(new Row(TYPE_TITLE, new EntityWrapper(header.getIndex(), header.getIndexTitle(), null, -1, true), null));
            }
            for (Object data : header.getDatas()) {
                mRows.add(new Row(header.getItemViewType(), new EntityWrapper(header.getIndex(), header.getIndexTitle(), data, -1, false), header));
            }
        }
        String lastIndex = null;
        for (EntityWrapper wrapper : mContent) {
            if (!wrapper.getIndex().equals(lastIndex)) {
                lastIndex = wrapper.getIndex();
                addIndex(lastIndex);
                mRows.add(new Row(TYPE_TITLE, new EntityWrapper(lastIndex, lastIndex, null, -1, true), null));
            }
            mRows.add(new Row(TYPE_CONTENT, wrapper, null));
        }
        buildIndexBar();
        mRealAdapter.notifyDataSetChanged();
    }

    private void addIndex(String index) {
        if (index != null && !mIndexes.contains(index)) {
            mIndexes.add(index);
            mIndexPositions.add(mRows.size());
        }
    }

    private void buildIndexBar() {
        mIndexBar.removeAllViews();
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (String index : mIndexes) {
            TextView view = new TextView(getContext());
            view.setText(index);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setTextColor(Color.GRAY);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            mIndexBar.addView(view);
        }
    }

    private boolean onIndexBarTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexes.isEmpty() || mIndexBar.getHeight() == 0) {
                    return true;
                }
                int i = (int) (event.getY() / mIndexBar.getHeight() * mIndexes.size());
                i = Math.max(0, Math.min(mIndexes.size() - 1, i));
                scrollToRow(mIndexPositions.get(i));
                if (mCenterOverlay != null) {
                    mCenterOverlay.setText(mIndexes.get(i));
                    mCenterOverlay.setVisibility(VISIBLE);
                }
                return true;
            default:
                if (mCenterOverlay != null) {
                    mCenterOverlay.setVisibility(GONE);
                }
                return true;
        }
    }

    private void scrollToRow(int position) {
        RecyclerView.LayoutManager manager = mRecy.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecy.scrollToPosition(position);
        }
    }

    private static class Row {
        final int viewType;
        final EntityWrapper wrapper;
        final IndexableHeaderAdapter header;

        Row(int viewType, EntityWrapper wrapper, IndexableHeaderAdapter header) {
            this.viewType = viewType;
            this.wrapper = wrapper;
            this.header = header;
        }
    }

    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).viewType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                        if (listener == null || position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        EntityWrapper wrapper = mRows.get(position).wrapper;
                        listener.onItemClick(v, wrapper.getOriginalPosition(), position, wrapper.getData());
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No header adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.viewType == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.wrapper.getIndexTitle());
            } else if (row.viewType == TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.wrapper.getData());
            } else {
                row.header.onBindContentViewHolder(holder, row.wrapper.getData());
            }
        }
    }
}
