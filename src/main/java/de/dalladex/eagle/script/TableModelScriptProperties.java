package de.dalladex.eagle.script;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the properties of a script: name, target it is set in and value; only the
 * value can be edited, and the edited value is what is sent to the server.
 */
public class TableModelScriptProperties extends AbstractTableModel
{

	/** ScriptPropertiesObjects of the script */
	protected ArrayList arrayProperties = null;
	/**
	 * Column names in display order: property, target, value.
	 */
	protected String[] header = null;

	public TableModelScriptProperties( ArrayList arrayProperties, String headerProperty, String headerTarget, String headerValue )
	{
		super();
		this.arrayProperties = arrayProperties;
		this.header = new String[] { headerProperty, headerTarget, headerValue };
	}

	/**
	 * Takes the list without copying it, so an edited value is seen by the caller.
	 */
	public void passData( ArrayList arrayProperties )
	{
		this.arrayProperties = arrayProperties;
		this.fireTableDataChanged();
	}

	public int getRowCount()
	{
		// Before any list is passed, the table shows no rows.
		if( this.arrayProperties == null )
		{
			return( 0 );
		}
		return( this.arrayProperties.size() );
	}

	public int getColumnCount()
	{
		return( 3 );
	}

	public String getColumnName( int col )
	{
		return( this.header[ col ] );
	}

	public boolean isCellEditable( int row, int col )
	{
		// Only the value column can be edited, so setValueAt never changes name or target.
		return( col == 2 );
	}

	public Object getValueAt( int row, int col )
	{
		ScriptPropertiesObject property = (ScriptPropertiesObject) this.arrayProperties.get( row );
		if( col == 0 )
		{
			return( property.propertyName );
		}
		if( col == 1 )
		{
			return( property.target );
		}
		return( property.value );
	}

	public void setValueAt( Object value, int row, int col )
	{
		// The edited value is stored in the caller's object and cast to String, so the cell editor
		// must hand back a String.
		if( col == 2 )
		{
			( (ScriptPropertiesObject) this.arrayProperties.get( row ) ).value = (String) value;
			this.fireTableCellUpdated( row, col );
		}
	}
}
