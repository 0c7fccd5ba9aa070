package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Properties;

/**The class that defines the command object for xml to edi transformation
 * for further client-server communication.
 * That class contains some methods to easily create command objects.
 *
 *
 */
public class CommandObjectConvertXML2EDI extends CommandObjectConvert implements Serializable{

    /**input character arrays*/
    protected char formatDescription[]=null, xmlInput[] = null;

    /**output byte array*/
    protected byte[] ediData = null;

    /**input class or jar name*/
    protected String executeClassName = null;

    protected boolean debug = false;

    /**Properties for the transformation*/
    protected Properties filter = null;

    /**Creates new CommandObject for an xml to edi conversion
     *@param formatDescription Name of the file containing the format description
     *@param xmlName Name of the file containing the xml source data
     *@param filterName Name of the file containing filters for the source format (may be null)
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectConvertXML2EDI(String xmlName, String formatDescription, String filterName, boolean debug, String source, String target){
        this(xmlName, formatDescription, filterName, debug, source, target, null, null);
    }

    /**Creates new CommandObject for an xml to edi conversion
     *@param formatDescription Name of the file containing the format description
     *@param xmlName Name of the file containing the xml source data
     *@param filterName Name of the file containing filters for the source format (may be null)
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectConvertXML2EDI(String xmlName, String formatDescription, String filterName, boolean debug, String source, String target, ArrayList log, ErrorObject errorObject){
        super(log, errorObject, source, target);
        // This assigns the field to itself, so executeClassName always stays null.
        this.executeClassName = this.executeClassName;
        this.debug = debug;
        // The format description and filter share one try, so a failed format read skips the
        // filter load.
        try{
            this.formatDescription = this.getFileContentsChar(formatDescription);
            if (filterName != null){
                if (filterName.length()>0){
                    this.filter = new Properties();
                    this.filter.load( new FileInputStream( filterName ) );
                }
            }
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println( e );
            this.errorObject.incErrors();
            out.close();
        }
        // The XML input is read in its own try, so it is still loaded when the format or filter
        // failed, and each failure adds its own error.
        try{
            this.xmlInput = this.getFileContentsChar(xmlName);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println( e );
            this.errorObject.incErrors();
            out.close();
        }
    }

    /**Returns the filters for the source data
     */
    public Properties getFilter(){
        return(this.filter);
    }

    /**Returns the format description
     */
    public char[] getFormatDescription() {
        return (this.formatDescription);
    }

    /**Returns the edi data to transfer
     */
    public byte[] getEDIData() {
        // Before setEDIData is called this returns null; the constructor never fills it.
        return (this.ediData);
    }

    /**Sets the resulting edi data
     */
    public void setEDIData(byte[] ediData) {
        this.ediData=ediData;
    }

    /**Returns the xml data to transfer
     */
    public char[] getXMLInput() {
        return (this.xmlInput);
    }

    /**Returns if the debug mode is active
     */
    public boolean getDebug() {
        return (this.debug);
    }

    /**Clears the request data (the big one :-) )
     */
    public void clearClientData(){
        // The filter is kept after clearing.
        this.formatDescription = null;
        this.xmlInput = null;
    }

    /**Returns the command type of that object
     */
    public int getCommandType() {
        return (CommandConstants.COMMAND_XML2EDI);
    }

    /** Returns the request text (identifier of the entry in a log file)
     */
    public String getRequestText() {
        return ("Convert XML to EDI");
    }

}
