package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.Serializable;
import java.util.ArrayList;

/**The class that defines the command object for eai engine transformations
 * for further client-server communication.
 * That class contains some methods to easily create command objects.
 * The parameters can be defined as either edi data and a format description or as xml data
 *
 *
 */
public class CommandObjectFO extends CommandObjectConvert implements Serializable{

    /**Format description and edi source data*/
    protected char formatDescription[]=null;
    protected byte ediData[] = null;

    /**xml data as input or result*/
    protected char xmlInput[] = null;

    /**Format object template*/
    protected char foTemplate[]=null;

    /**pdf document*/
    protected char pdf[] = null;

    /**Creates new CommandObject for xml to FO conversion
     *@param xmlFile Name of the file containing the xml source data
     *@param foTemplate Name of the file containing the FO template, the file can be empty.
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectFO(String xmlFile, String foTemplate, String source, String target){
        // These overloads differ only in parameter count: four strings select the XML input, five
        // select the EDI input.
        this(xmlFile, foTemplate, source, target, null, null);
    }

    /**Creates new CommandObject for xml to FO conversion
     *@param xmlFile Name of the file containing the xml source data
     *@param foTemplate Name of the file containing the FO template, the file can be empty.
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectFO(String xmlFile, String foTemplate, String source, String target, ArrayList log, ErrorObject errorObject){
        super(log, errorObject, source, target);
        try{
            // The template, the XML data and, in the EDI variant, the EDI data and format are each
            // read in their own try. Every failure is logged and counted, and the other reads
            // still happen.
            this.foTemplate = this.getFileContentsChar(foTemplate);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
            out.close();
        }
        try{
            this.xmlInput = this.getFileContentsChar(xmlFile);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
            out.close();
        }
    }

    /**Creates new CommandObject for edi to FO conversion
     *@param formatDescription Name of the file containing the format description
     *@param foTemplate Name of the file containing the FO template, the file can be empty.
     *@param ediDataFile Name of the file containing the edi source data
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectFO(String ediDataFile, String formatDescription, String foTemplate, String source, String target){
        this(ediDataFile, formatDescription, foTemplate, source, target, null, null);
    }

    /**Creates new CommandObject for edi to FO conversion
     *@param formatDescription Name of the file containing the format description
     *@param foTemplate Name of the file containing the FO template, the file can be empty.
     *@param ediDataFile Name of the file containing the edi source data
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     *@param source name of the input file
     *@param target name of the output file
     */
    public CommandObjectFO(String ediDataFile, String formatDescription, String foTemplate, String source, String target, ArrayList log, ErrorObject errorObject){
        // In this variant xmlInput stays null, while in the XML variant ediData and
        // formatDescription stay null. Consumers tell the input kind by which one is set.
        super(log, errorObject, source, target);
        try{
            this.foTemplate = this.getFileContentsChar(foTemplate);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
            out.close();
        }
        try{
            this.ediData = this.getFileContentsByte(ediDataFile);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
            out.close();
        }
        try{
            this.formatDescription = this.getFileContentsChar(formatDescription);
        }catch(Exception e){
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
            out.close();
        }
    }

    /**Returns the format description
     */
    public char[] getFormatDescription() {
        return (this.formatDescription);
    }

    /**Returns the edi data to transfer
     */
    public byte[] getEDIData() {
        return (this.ediData);
    }

    /**Returns the xml data to transfer, if set
     */
    public char[] getXMLInput() {
        return (this.xmlInput);
    }

    /**Returns the FO template
     */
    public char[] getFOTemplate() {
        return (this.foTemplate);
    }

    /**Sets the resulting pdf document
     */
    public void setPDF(char[] result) {
        // The PDF result is held as a char array, set by the server side.
        this.pdf = result;
    }

    /**Returns the resulting pdf document
     */
    public char[] getPDF() {
        return (this.pdf);
    }

    /**Clears the request data (the big one :-) )
     */
    public void clearClientData(){
        // pdf is not cleared, so the result survives clearing the request data.
        this.formatDescription = null;
        this.xmlInput = null;
        this.ediData = null;
        this.foTemplate = null;
    }

    /**Returns the command type of that object
     */
    public int getCommandType() {
        return (CommandConstants.COMMAND_FOP);
    }

    /** Returns the request text (identifier of the entry in a log file)
     */
    public String getRequestText() {
        return ("Convert FO");
    }

}
