package de.dalladex.eagle.serverlog;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Displays the server log in a table
 **/
public class LogTableModel extends AbstractTableModel
{
	/**
	 * Supplies the column count and the column names via toString of each element. Every row needs
	 * at least this many elements.
	 */
	protected LogRow headerRow            = null;
	/**
	 * Holds LogRow objects only; getValueAt casts each entry.
	 */
	protected ArrayList array            = null;
	/**
	 * Must have one class per header element, or getColumnClass runs out of bounds.
	 */
	protected Class[] headerClass        = null;

	public LogTableModel(ArrayList array, LogRow headerRow, Class[]headerClass)
	{
		this.array            = array;
		this.headerRow            = headerRow;
		this.headerClass     = headerClass;
	}

	/**passes a new data set to the underlying model*/
	public void passNewData(ArrayList array)
	{
		// Replaces the list reference without copying it, so the caller's later changes to the
		// list show up in the table.
		this.array               = array;
		this.fireTableDataChanged();
	}	
	
	/**returns the total number of rows*/
	public int getRowCount()
	{
		return(array.size());
	}

	public int getColumnCount()
	{
		return(headerRow.element.length);
	}
	
	public Object getValueAt(int row, int col)
	{
		LogRow data = (LogRow)array.get(row);
		return(data.element[col]);
	}

	public String getColumnName(int col)
	{
		return(headerRow.element[col].toString());
	}
	
	public Class getColumnClass(int col)
	{
		return(this.headerClass[col]);
	}
}
