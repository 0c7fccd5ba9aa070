package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Properties;

/**The class that defines the command object for edi to edi transformation
 * for further client-server communication.
 * That class contains some methods to easily create command objects.
 *
 *
 */
public class CommandObjectConvertEDI2EDI extends CommandObjectConvert implements Serializable{

    /**Format descriptions used to transform the data*/
    protected char sourceformatDescription[]=null,targetformatDescription[]=null, stylesheet[]=null;

    /**original edi data, edi output*/
    protected byte ediIn[]=null,ediOut[]=null;

    protected boolean debug = false;

    /**parameter for all conversions (i/o)*/
    protected Properties filterIn=null, filterOut=null, parameter=null;

    /**Creates new CommandObject for an edi to edi conversion
     *@param sourceFormatName Name of the file containing the source format description
     *@param targetFormatName Name of the file containing the target format description
     *@param ediNameIn Name of the file containing the edi source data
     *@param stylesheetName xslt stylesheet for the transformation
     *@param ediNameOut Name of the output file
     *@param parameterName Name of the file containing parameter for the conversion
     *@param filterInName Name of the file containing filters for the source format (may be null)
     *@param filterOutName Name of the file containing filters for the target format (may be null)
     */
    public CommandObjectConvertEDI2EDI(String sourceFormatName, String targetFormatName, String ediNameIn, String stylesheetName, String ediNameOut, String parameterName, String filterInName, String filterOutName, boolean debug){
        this(sourceFormatName, targetFormatName, ediNameIn, stylesheetName,ediNameOut, parameterName, filterInName, filterOutName, debug, null, null);
    }

    /**Creates new CommandObject for an edi to edi conversion
     *@param sourceFormatName Name of the file containing the source format description
     *@param targetFormatName Name of the file containing the target format description
     *@param ediNameIn Name of the file containing the edi source data
     *@param stylesheetName xslt stylesheet for the transformation
     *@param ediNameOut Name of the output file
     *@param parameterName Name of the file containing parameter for the conversion
     *@param filterInName Name of the file containing filters for the source format (may be null)
     *@param filterOutName Name of the file containing filters for the target format (may be null)
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     */
    public CommandObjectConvertEDI2EDI(String sourceFormatName, String targetFormatName, String ediNameIn, String stylesheetName, String ediNameOut, String parameterName, String filterInName, String filterOutName, boolean debug, ArrayList log, ErrorObject errorObject){
        // The input and output file names are also the names logged as source and target.
        super(log, errorObject, ediNameIn,ediNameOut);
        this.debug = debug;
        // All loads share one try. The first failure skips every later load, leaving those fields
        // null, and counts as exactly one error.
        try{
            this.sourceformatDescription = this.getFileContentsChar(sourceFormatName);
            this.targetformatDescription = this.getFileContentsChar(targetFormatName);
            this.stylesheet = this.getFileContentsChar(stylesheetName);
            this.ediIn = this.getFileContentsByte(ediNameIn);
            // A null or empty parameter, filter-in or filter-out name leaves that Properties field
            // null, so consumers must handle null.
            if (parameterName!=null){
                if (parameterName.length()>0){
                    this.parameter = new Properties();
                    // The FileInputStream passed to load() is never closed here.
                    this.parameter.load( new FileInputStream( parameterName ) );
                }
            }
            if (filterInName!=null){
                if (filterInName.length()>0){
                    this.filterIn = new Properties();
                    this.filterIn.load( new FileInputStream( filterInName ) );
                }
            }
            if (filterOutName!=null){
                if (filterOutName.length()>0){
                    this.filterOut = new Properties();
                    this.filterOut.load( new FileInputStream( filterOutName ) );
                }
            }
        }catch(Exception e){
            // The exception text goes into the log list and the error count rises. The constructor
            // does not throw, so callers must check the error object.
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
        }
    }

    /**Returns the parameter of the request data*/
    public Properties getParameter(){
        return(this.parameter);
    }

    /**Returns the source format of the EDI to EDI conversion
     */
    public char[] getSourceFormat() {
        return (this.sourceformatDescription);
    }

    /**Returns the target format of the EDI to EDI conversion
     */
    public char[] getTargetFormat() {
        return (this.targetformatDescription);
    }

    /**Returns the filter used for input data
     */
    public Properties getFilterIn(){
        return(this.filterIn);
    }

    /**Returns the filter used for output data
     */
    public Properties getFilterOut(){
        return(this.filterOut);
    }

    /**Returns the edi data to transfer
     */
    public byte[] getEDIIn() {
        return (this.ediIn);
    }

    /**Sets the resulting edi data
     */
    public void setEDIOut(byte[] ediOut) {
        this.ediOut=ediOut;
    }

    /**Returns the xslt stylesheet
     */
    public char[] getStylesheet() {
        return (this.stylesheet);
    }

    /**Returns the resulting edi data
     */
    public byte[] getEDIOut() {
        return (this.ediOut);
    }

    /**Returns if the debug mode is active
     */
    public boolean getDebug() {
        return (this.debug);
    }

    /**Clears the request data (the big one :-) )
     */
    public void clearClientData(){
        // The stylesheet and parameter arrays are kept; only the fields listed here are released.
        this.sourceformatDescription = null;
        this.targetformatDescription = null;
        this.ediIn = null;
        this.filterIn = null;
        this.filterOut = null;
    }

    /**Returns the command type of that object
     */
    public int getCommandType() {
        return (CommandConstants.COMMAND_EDI2EDI);
    }

    /** Returns the request text (identifier of the entry in a log file)
     */
    public String getRequestText() {
        return ("Convert EDI to EDI");
    }
}
