package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Properties;

/**The class that defines the command object for edi to xml transformation
 * for further client-server communication.
 * That class contains some methods to easily create command objects.
 *
 *
 */
public class CommandObjectConvertEDI2XML extends CommandObjectConvert implements Serializable{

    /**Encoding of the resulting xml document once the transformation is finished.*/
    protected String xmlEncoding = null;

    /**Format description and edi source data*/
    protected char formatDescription[]=null;
    protected byte ediData[] = null;

    /**resulting xml*/
    protected char xmlOutput[] = null;

    protected boolean debug = false;

    /**input parameter filter*/
    protected Properties filter=null;

    /**Creates new CommandObject for an edi to xml conversion
     *@param xmlEncoding Used encoding of the resulting xml document, e.g. ISO-8859-1 (see descriptor for java setup)
     *@param formatDescription Name of the file containing the format description
     *@param filterName Name of the file containing filters for the source format (may be null)
     *@param ediFile Name of the file containing the edi source data
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectConvertEDI2XML(String ediFile, String formatDescription, String filterName, String xmlEncoding, boolean debug, String source, String target){
        this(ediFile, formatDescription, filterName, xmlEncoding, debug, source, target, null, null);
    }

    /**Creates new CommandObject for an edi to xml conversion
     *@param xmlEncoding Used encoding of the resulting xml document, e.g. ISO-8859-1 (see descriptor for java setup)
     *@param formatDescription Name of the file containing the format description
     *@param filterName Name of the file containing filters for the source format (may be null)
     *@param ediFile Name of the file containing the edi source data
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectConvertEDI2XML(String ediFile, String formatDescription, String filterName, String xmlEncoding, boolean debug, String source, String target, ArrayList log, ErrorObject errorObject){
        // Source and target are used only for the log header; the data is read from ediFile.
        super(log, errorObject, source, target);
        this.xmlEncoding = xmlEncoding;
        this.debug = debug;
        // One try covers both reads and the filter, so a failed format read also leaves ediData
        // and filter null, counting as one error.
        try{
            this.formatDescription = this.getFileContentsChar(formatDescription);
            this.ediData = this.getFileContentsByte(ediFile);
            // A filter is loaded only for a non-empty name; otherwise getFilter() returns null.
            if (filterName != null){
                if (filterName.length()>0){
                    this.filter = new Properties();
                    this.filter.load( new FileInputStream( filterName ) );
                }
            }
        }catch(Exception e){
            // The failure is recorded in the log and error count instead of being thrown to the
            // caller.
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
        }
    }

    /**Returns the used XML encoding.*/
    public String getXMLEncoding(){
        return(this.xmlEncoding);
    }


    /**Returns the format description
     */
    public char[] getFormatDescription() {
        return (this.formatDescription);
    }

    /**Returns the filters for the source data
     */
    public Properties getFilter(){
        return(this.filter);
    }

    /**Returns the edi data to transfer
     */
    public byte[] getEDIData() {
        return (this.ediData);
    }

    /**Sets the resulting xml data
     */
    public void setXMLOutput(char[] xmlOutput) {
        this.xmlOutput=xmlOutput;
    }

    /**Returns the resulting xml data
     */
    public char[] getXMLOutput() {
        return (this.xmlOutput);
    }

    /**Returns if the debug mode is active
     */
    public boolean getDebug() {
        return (this.debug);
    }

    /**Clears the request data (the big one :-) )
     */
    public void clearClientData(){
        // The filter and xmlEncoding stay set after clearing.
        this.formatDescription = null;
        this.ediData = null;
    }

    /**Returns the command type of that object
     */
    public int getCommandType() {
        return (CommandConstants.COMMAND_EDI2XML);
    }

    /** Returns the request text (identifier of the entry in a log file)
     */
    public String getRequestText() {
        return ("Convert EDI to XML");
    }
}
