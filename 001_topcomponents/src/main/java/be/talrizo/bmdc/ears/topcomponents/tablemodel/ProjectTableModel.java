/*
 * Table model over a live list of Project objects: cells read and write the projects directly,
 * every cell is editable, column 0 is the id and any other column the name. getProjects hands out
 * that same list.
 */
package be.talrizo.bmdc.ears.topcomponents.tablemodel;

import be.talrizo.bmdc.ears.entities.Project;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The projects of a program, one editable row each: its id and its name.
 */
public class ProjectTableModel extends AbstractTableModel implements FilterableTableModel {

	private static final String[] COLUMNS = {"Id", "Name"};
	private final List<Project> projects = new ArrayList<>();

	public List<Project> getProjects() {
		return projects;
	}

	public void addEmptyRow() {
		projects.add(new Project());
		fireTableRowsInserted(projects.size() - 1, projects.size() - 1);
	}

	/** Removes the rows at these indices. */
	public void removeRows(int[] rows) {
		// Removes from the highest index down so earlier removals do not shift later ones: rows
		// {0, 2} of three remove 2, then 0; indices must be ascending and distinct.
		for (int i = rows.length - 1; i >= 0; i--) {
			projects.remove(rows[i]);
		}
		fireTableDataChanged();
	}

	@Override
	public List<Integer> getRowsByQueryAndColumn(String query, String column) {
		List<Integer> rows = new ArrayList<>();
		// findColumn gives -1 for an unknown name, which matches no row; matching is
		// case-sensitive and an empty query matches every row.
		int col = findColumn(column);
		for (int row = 0; row < projects.size(); row++) {
			if (col >= 0 && String.valueOf(getValueAt(row, col)).contains(query)) {
				rows.add(row);
			}
		}
		return rows;
	}

	@Override
	public int getRowCount() {
		return projects.size();
	}

	@Override
	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		return COLUMNS[column];
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return true;
	}

	@Override
	public Object getValueAt(int row, int column) {
		Project project = projects.get(row);
		return column == 0 ? project.getId() : project.getName();
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		Project project = projects.get(row);
		if (column == 0) {
			// A null value is stored as the text "null".
			project.setId(String.valueOf(value));
		} else {
			project.setName(String.valueOf(value));
		}
		fireTableCellUpdated(row, column);
	}
}
