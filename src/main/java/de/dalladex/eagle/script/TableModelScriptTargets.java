package de.dalladex.eagle.script;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the targets of a script: check box (run this target), target name and the
 * default target mark; only the check box can be edited.
 */
public class TableModelScriptTargets extends AbstractTableModel
{

	/** TargetObjects of the script */
	protected ArrayList arrayTargets = null;
	protected String[] header = null;

	/**
	 * ScriptGUI looks the check and default columns up by the names given here.
	 */
	public TableModelScriptTargets( ArrayList arrayTargets, String headerTarget, String headerCheck, String headerDefault )
	{
		super();
		this.arrayTargets = arrayTargets;
		// The column order differs from the parameter order: check box first, then target name,
		// then default mark.
		this.header = new String[] { headerCheck, headerTarget, headerDefault };
	}

	/**
	 * Takes the list without copying it, so a toggled check is seen by the caller.
	 */
	public void passData( ArrayList arrayTargets )
	{
		this.arrayTargets = arrayTargets;
		this.fireTableDataChanged();
	}

	public int getRowCount()
	{
		if( this.arrayTargets == null )
		{
			return( 0 );
		}
		return( this.arrayTargets.size() );
	}

	public int getColumnCount()
	{
		return( 3 );
	}

	public String getColumnName( int col )
	{
		return( this.header[ col ] );
	}

	public Class getColumnClass( int col )
	{
		// Columns 0 and 2 report Boolean, so JTable draws them as check boxes; only column 0 is
		// editable.
		if( col == 1 )
		{
			return( String.class );
		}
		return( Boolean.class );
	}

	public boolean isCellEditable( int row, int col )
	{
		return( col == 0 );
	}

	public Object getValueAt( int row, int col )
	{
		TargetObject target = (TargetObject) this.arrayTargets.get( row );
		if( col == 0 )
		{
			return( Boolean.valueOf( target.check ) );
		}
		if( col == 1 )
		{
			return( target.targetname );
		}
		return( Boolean.valueOf( target.defaultTarget ) );
	}

	public void setValueAt( Object value, int row, int col )
	{
		TargetObject target = (TargetObject) this.arrayTargets.get( row );
		// toggle() runs only when the new value differs from the current check, so setting the
		// same value twice never flips it back and fires no update.
		if( col == 0 && target.check != ( (Boolean) value ).booleanValue() )
		{
			target.toggle();
			this.fireTableCellUpdated( row, col );
		}
	}
}
