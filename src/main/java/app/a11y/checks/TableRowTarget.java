/*
 * Applies LinearLayoutMapper handling to android.widget.TableRow, referenced directly by class.
 */
package app.a11y.checks;

import android.widget.TableRow;

public final class TableRowTarget extends LinearLayoutMapper {
    @Override
    public final Class getViewClass() {
        return TableRow.class;
    }
}
