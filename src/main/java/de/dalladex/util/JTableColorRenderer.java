/*
 * Renders table cells with alternating backgrounds and black text, and uses the system highlight
 * colors for selected cells. A single renderer instance paints every cell, so each call sets both
 * colors again before returning itself.
 */
package de.dalladex.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class serves as cell renderer for table cells to assign cell
 * backgrounds alternating
 *
 */
public class JTableColorRenderer extends DefaultTableCellRenderer{
    
    protected Color backgroundDark = new Color( 238, 238, 238 );
    protected Color backgroundLight = Color.white;
    protected Color colorSelectionBackground = SystemColor.textHighlight;
    protected Color colorSelectionForground = SystemColor.textHighlightText;
    
    
    /**
     * Returns the visual component
     */
    public Component getTableCellRendererComponent (
    JTable table,
    Object value,
    boolean isSelected,
    boolean hasFocus,
    int row,
    int col) {
        //selection color has higher priority
        if( isSelected ){
            this.setBackground( this.colorSelectionBackground );
            this.setForeground( this.colorSelectionForground );
        }else{
            // Even rows get the grey background: row 0 is grey, row 1 white, row 2 grey, and so
            // on.
            if( row%2 == 0 ){
                this.setBackground( backgroundDark );
                this.setForeground( Color.black );
            }else{
                this.setBackground( backgroundLight );
                this.setForeground( Color.black );
            }
        }
        this.setValue( value );
        return (this);
    }
}
