package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Properties;

/**The class that defines the command object for xml to xml transformation
 * for further client-server communication.
 * That class contains some methods to easily create command objects.
 */
public class CommandObjectConvertXML2XML extends CommandObjectConvert implements Serializable{

    /**input XML source*/
    protected char xmlSource[]=null;

    /**XSLT script*/
    protected char xslt[]=null;

    /**output XML document*/
    protected char xmlTarget[]=null;

    /**Parameter for the XSLT transformation*/
    protected Properties properties = null;


    /**Creates new CommandObject for an xml to xml conversion
     *@param source name of the source xml file
     *@param xslt name of the xslt script
     *@param properties parameter for the xslt transformation
     *@param sourceFilenameLog filename of the source file (for the trfile log)
     *@param targetFilenameLog filename of the target file (for the trfile log)
     */
    public CommandObjectConvertXML2XML(String source, String xslt, Properties properties, String sourceFilenameLog, String targetFilenameLog){
        // The overload leaves log and error object null, and the base constructor supplies new
        // ones.
        this(source, xslt, properties, sourceFilenameLog, targetFilenameLog, null, null);
    }

    /**Creates new CommandObject for an xml to xml conversion
     *@param source name of the source xml file
     *@param xslt name of the xslt script
     *@param properties parameter for the xslt transformation
     *@param sourceFilenameLog filename of the source file (for the trfile log)
     *@param targetFilenameLog filename of the target file (for the trfile log)
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     */
    public CommandObjectConvertXML2XML(String source, String xslt, Properties properties, String sourceFilenameLog, String targetFilenameLog, ArrayList log, ErrorObject errorObject){
        // Only the log file names reach the log header; the data files source and xslt are read
        // below.
        super(log, errorObject, sourceFilenameLog, targetFilenameLog);
        // Each file is read in its own try, so a failure in one does not stop the other and each
        // failure counts as a separate error.
        try{
            this.xmlSource = this.getFileContentsChar(source);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
            out.close();
        }
        try{
            this.xslt = this.getFileContentsChar(xslt);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
            out.close();
        }
        // The caller's Properties object is stored by reference and may be null.
        this.properties = properties;
    }

    /**Returns the xml source data to transfer
     */
    public char[] getXMLSource() {
        return (this.xmlSource);
    }

    /**Returns the xslt script
     */
    public char[] getXSLT() {
        return (this.xslt);
    }

    /**Sets the resulting xml data
     */
    public void setXMLTarget(char[] xmlTarget) {
        this.xmlTarget=xmlTarget;
    }

    /**Returns the resulting xml data
     */
    public char[] getXMLTarget() {
        return (this.xmlTarget);
    }


    /**Clears the request data (the big one :-) )
     */
    public void clearClientData(){
        // The properties are dropped too, so getProperties() returns null afterwards.
        this.xmlSource = null;
        this.xslt = null;
        this.properties = null;
    }

    /**Configuration
     */
    public Properties getProperties(){
        return(this.properties);
    }

    /**Returns the command type of that object
     */
    public int getCommandType() {
        return (CommandConstants.COMMAND_XML2XML);
    }

    /** Returns the request text (identifier of the entry in a log file)
     */
    public String getRequestText() {
        return ("Convert XML to XML");
    }
}
