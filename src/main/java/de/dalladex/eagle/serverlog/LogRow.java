package de.dalladex.eagle.serverlog;

import de.dalladex.eagle.ErrorObject;

import java.util.ArrayList;

/**
 * Row object in the log table model (table row)
 */
public class LogRow
{
    /**
     * The table model reads only element. details and errorObject are carried along for other
     * users of the row.
     */
    public ArrayList details = null;
    /**
     * One cell value per column, in column order.
     */
    public Object[] element = null;
    public ErrorObject errorObject = null;

    public LogRow(Object[] element, ArrayList details, ErrorObject errorObject)
    {
        this.element = element;
        this.details = details;
        this.errorObject = errorObject;
    }
}
