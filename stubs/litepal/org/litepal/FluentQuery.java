// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; a where/order/limit/offset query on a model's table.
package org.litepal;

import org.litepal.crud.async.FindMultiExecutor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;
    private String order;
    private int limit = -1;
    private int offset = -1;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePalDB.table(modelClass);
        String limitSql = null;
        if (offset > 0) {
            limitSql = offset + "," + limit;
        } else if (limit >= 0) {
            limitSql = String.valueOf(limit);
        }
        return LitePalDB.read(LitePalDB.db().query(table, null, LitePalDB.clause(conditions),
                LitePalDB.args(conditions), null, null, order, limitSql), modelClass);
    }

    public <T> FindMultiExecutor findAsync(final Class<T> modelClass) {
        return new FindMultiExecutor(() -> new ArrayList<Object>(find(modelClass)));
    }
}
