/*
 * Swing table model that shows two parallel lists as rows: column 0 reads from the key list and
 * any other column from the value list. Column titles come from the header array given at
 * construction. The table stays empty until passNewData stores both lists by reference and fires a
 * data-changed event, so the JTable reloads. The value list must be at least as long as the key
 * list, since getRowCount counts only keys.
 */
package de.dalladex.eagle.info;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**Implements the table model for the info table*/
public class InfoTableModel extends AbstractTableModel {

    /**Values and keys of the displayed rows*/
    protected ArrayList arrayValue = null;
    protected ArrayList arrayKey = null;
    protected String[] header = null;

    public InfoTableModel(String[] header){
        super();
        this.header = header;
    }

 
    public void passNewData(ArrayList arrayKey, ArrayList arrayValue ){
        this.arrayKey = arrayKey;
        this.arrayValue = arrayValue;
        this.fireTableDataChanged();
    }
	
    public int getRowCount()
    {
        if( this.arrayKey == null)
        {
            return(0);
        }
        return( this.arrayKey.size() );
    }
	
    public int getColumnCount()
    {
        return( 2 );
    }

    public Object getValueAt( int row, int col )
    {
        ArrayList arrayTemp = null;
        if( col == 0 )
        {
            arrayTemp = this.arrayKey;
        }
        else
        {
            arrayTemp = this.arrayValue;
        }
        return( arrayTemp.get(row) );
    }

    public String getColumnName( int col )
    {
        return( this.header[col] );
    }
	
}
