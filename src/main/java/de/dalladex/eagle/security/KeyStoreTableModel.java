/*
 * Serves a column-major Object[][] to a Swing table, reading cells as data[col][row], with column
 * names and classes taken from parallel arrays.
 */
package de.dalladex.eagle.security;

import javax.swing.table.AbstractTableModel;

public class KeyStoreTableModel extends AbstractTableModel
{
	/**
	 * Column index first; every column array should have the same length as data[0].
	 */
	protected Object[][] data                   = null;
	protected Class[] headerClass               = null;
	protected String[] header                   = null;
	
	public KeyStoreTableModel(Object[][]data, String[]header, Class[]headerClass)
	{
		this.data           = data;
		this.headerClass    = headerClass;
		this.header         = header;
	}

	/**passes a new data set to the underlying model*/
	public void passNewData(Object[][]data)
	{
		this.data           = data;
		// Tells listeners that all rows may have changed, so the table rereads them.
		this.fireTableDataChanged();
	}	
	
	public int getRowCount()
	{
		// Requires at least one column array; an empty outer array throws here.
		return(data[0].length);
	}

	public int getColumnCount()
	{
		// Taken from header, not data, so header, headerClass and data need the same column count.
		return(this.header.length);
	}
	
	public Object getValueAt(int row, int col)
	{return(data[col][row]);
	}

	public String getColumnName(int col)
	{
		return(this.header[col]);
	}
	
	public Class getColumnClass(int col)
	{
		return(headerClass[col]);
	}
}
