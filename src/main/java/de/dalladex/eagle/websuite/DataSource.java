package de.dalladex.eagle.websuite;

/** Returns a amount values for a selection.<br>
An implementation of this interface returns a file with lines of equal format.
to get the n-th entry from this file, a DataSource implementation returns
the corresponding line as array with maximum of two entries. The first one is the
value that will be submitted if the line is selected. The second one is the
value that will be shown.
@see de.dalladex.eagle.websuite.ElementSelection
@see de.dalladex.eagle.websuite.WebSuiteProperties */
public interface DataSource {
	/**
	Returns the number of lines in this DataSource.
	@return Number of lines in this DataSource.
	*/
	public int size();
	/**
	Returns the submitted value of a selection.
	@param index Number of the n-th entry.
	@return Value to sumit if the line is selected.
	*/
	public String getValue( int index);
	/**
	Returns the value of a selection that will be shown.
	@param index Number of the n-th entry.
	@return Text of the line.
	*/
	public String getLabel( int index);
}
