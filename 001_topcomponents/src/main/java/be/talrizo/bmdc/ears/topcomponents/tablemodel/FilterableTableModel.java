/*
 * Declares two lookups keyed by column name: row numbers matching a query, and the column's index.
 */
package be.talrizo.bmdc.ears.topcomponents.tablemodel;

import java.util.List;

public interface FilterableTableModel {

	List<Integer> getRowsByQueryAndColumn(String query, String column);

	int findColumn(String column);
}
