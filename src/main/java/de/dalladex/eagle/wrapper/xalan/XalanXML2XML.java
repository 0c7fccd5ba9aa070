package de.dalladex.eagle.wrapper.xalan;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IJavaExecution;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectConvertXML2XML;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.rmi.RMISender;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.xalan.xslt.XSLProcessorVersion;
import org.apache.xalan.xslt.XSLTInputSource;
import org.apache.xalan.xslt.XSLTProcessor;
import org.apache.xalan.xslt.XSLTProcessorFactory;
import org.apache.xalan.xslt.XSLTResultTarget;
import org.apache.xerces.framework.Version;

/**
 * Wrapper class for the java converter "Xalan" to perform conversions
 * of XML to XML. The parameters passed will be Reader objects to the
 * XML source file, the XSL-file and a writer as target. A Properties object
 * containing the set values to pass to the XSLT processing may be an additional
 * parameter - simply add null if no passing should happen.
 */
public class XalanXML2XML implements IJavaExecution {

    /**Objects to output information*/
    protected PrintStream out = null;

    /**
     * Starts the conversion of the XML source file to XML target
     *@param out System.out or a redirected PrintStream
     *@param parameter Array of objects that contain the parameter to call the
     *XML to XML conversion: [0] = Reader xmlSource, [1] = Reader XSLT, [2] = Writer,
     *[3] (optional) = Properties: Values to hand over to the XSLT processor
     */
    public void start( PrintStream out, Object[] parameter )
            throws Throwable {
        // Kept in a field so that all output from this run goes to the caller's stream, which may
        // be redirected.
        this.out = out;
        Reader xmlSource = (Reader) parameter[0];
        Reader xslDirectives = (Reader) parameter[1];
        Writer xmlTarget = (Writer) parameter[2];
        Properties xslVariables = null;
        // The properties entry is optional. A 3-element array or a null fourth entry both mean no
        // stylesheet parameters.
        if (parameter.length == 4 && parameter[3] != null) {
            xslVariables = (Properties) parameter[3];
        }
        this.out.println("XML Parser: " + Version.fVersion);
        this.out.println("XSL Processor: Xalan " + XSLProcessorVersion.S_VERSION);
        XSLTProcessor processor = XSLTProcessorFactory.getProcessor();
        MecResourceBundle rb = null;
        //load the resource bundle
        try {
            // The lookup picks the bundle for the default locale. The cast requires every language
            // bundle to extend MecResourceBundle.
            rb = (MecResourceBundle) ResourceBundle.getBundle(
                    "de.dalladex.eagle.wrapper.xalan.ResourceBundleXalanXML2XML",
                    Locale.getDefault());
        } catch (MissingResourceException e) {
            // A missing bundle is reported on the output stream and then thrown, so the
            // transformation never starts.
            this.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            throw new EagleException("Oops..resource bundle " + e.getClassName() + " not found.");
        }
        //hand over the properties to the processor
        if (xslVariables != null) {
            // Properties is a Hashtable, so keys come out in no defined order. Each parameter is
            // set independently, so order does not matter.
            Enumeration e = xslVariables.keys();
            String key = null;
            while (e.hasMoreElements()) {
                key = (String) e.nextElement();
                this.out.println(rb.getString("passed.value",
                        new Object[]{key, xslVariables.getProperty(key)}));
                // Every value is passed to the stylesheet as a string, because Properties holds
                // only text.
                processor.setStylesheetParam(key, processor.createXString(xslVariables.getProperty(key)));
            }
        } else {
            // This message also appears for an empty Properties object passed as null by main.
            this.out.println(rb.getString("no.values.passed"));
        }
        // The readers and the writer are not closed here. The caller owns them and must close
        // them.
        processor.process(
                new XSLTInputSource(xmlSource),
                new XSLTInputSource(xslDirectives),
                new XSLTResultTarget(xmlTarget));
    }

       /**Prints out the usage of the application*/
    public static void printUsage(PrintStream out) {
        out.println("usage: java de.dalladex.eagle.wrapper.xalan.XalanXML2XML [parameter]");
        out.println();
        out.println("mandatory parameter:");
        out.println("-xmlin < file>: XML in filename");
        out.println("-xmlout < file>: XML file to create");
        out.println("-xslt < file>: Filename of the used stylesheet");
        out.println();
        out.println("conditional parameter:");
        out.println("-var < file>: Properties file with XSLT var settings");
        out.println("-host <eagleserver>: Name or IP of the eagle host, default: localhost");
        out.println("-ncs: No Client-Server: run conversion directly,");
        out.println("      Use this option if you are lack of memory");
        out.println("      or need maximal performance. The operation will");
        out.println("      not been logged in the serverlog!");
    }

    /**
     * Consoleapplication for testing of the XML to XML transformation
     */
    public static void main(String[] args) {
        PrintStream console = System.out;
        //Running-time of the whole transformation
        long transformationStart = System.currentTimeMillis();
        String propertiesFileName = null;
        String xml_in = null;
        String xml_out = null;
        String xslt = null;
        boolean clientServerMode = true;
        String eagleHost = "localhost";
        int optind;
        // Option names are matched case-insensitively. Each value-taking option consumes the next
        // argument.
        for (optind = 0; optind < args.length; optind++) {
            if (args[optind].toLowerCase().equals("-xmlin")) {
                optind++;
                xml_in = args[optind];
                continue;
            }
            if (args[optind].toLowerCase().equals("-xmlout")) {
                optind++;
                xml_out = args[optind];
                continue;
            }
            if (args[optind].toLowerCase().equals("-xslt")) {
                optind++;
                xslt = args[optind];
                continue;
            }
            if (args[optind].toLowerCase().equals("-var")) {
                optind++;
                propertiesFileName = args[optind];
                continue;
            }
            if (args[optind].toLowerCase().equals("-host")) {
                optind++;
                eagleHost = args[optind];
                continue;
            }
            if (args[optind].toLowerCase().equals("-ncs")) {
                clientServerMode = false;
                continue;
            }
            if (args[optind].toLowerCase().equals("--help")) {
                printUsage(console);
                System.exit(-1);
            }
            if (args[optind].toLowerCase().equals("-help")) {
                printUsage(console);
                System.exit(-1);
            }
            if (args[optind].toLowerCase().equals("-?")) {
                printUsage(console);
                System.exit(-1);
            }
            // "--" ends option parsing explicitly. Any later arguments are ignored.
            if (args[optind].equals("--")) {
                optind++;
                break;
            }
            // The first argument not starting with "-" also ends parsing. That argument and all
            // after it are ignored.
            if (!args[optind].startsWith("-")) {
                break;
            }
            console.println("XalanXML2XML: unknown parameter " + args[optind]);
            printUsage(console);
            System.exit(-1);
        }
        // All three file options are required in both modes. "-var" and "-host" are optional.
        if (xml_in == null || xml_out == null || xslt == null) {
            console.println("Missing mandatory parameter!");
            printUsage(console);
            System.exit(-1);
        }
        if (clientServerMode) {
            Properties xslVariables = new Properties();
            /**Get the rmi sender object*/
            RMISender rmiClient = new RMISender(
                    null,
                    eagleHost,
                    EagleServer.RMI_PORT,
                    EagleServer.SERVICE_EXECUTE);
            rmiClient.setTextOnly(true);
            ErrorObject errorObject = new ErrorObject();
            ArrayList commandLog = new ArrayList();
            try {
                // An unreadable properties file is only a warning. The request still goes to the
                // server, with an empty parameter set.
                if (propertiesFileName != null) {
                    xslVariables.load(new FileInputStream(propertiesFileName));
                }
            } catch (IOException e) {
                commandLog.add("Warning: Properties file " + propertiesFileName + " unreadable, " + "no values passed to the stylesheet.");
                errorObject.incWarnings();
            }
            CommandObjectConvertXML2XML xml2xml =
                    new CommandObjectConvertXML2XML(xml_in, xslt, xslVariables, xml_in, xml_out, commandLog, errorObject);
            /**Send the command line XML2XML conversion to the EagleServer*/
            if (errorObject.getErrors() == 0) {
                // The server returns the command object with the result, its log and its error
                // counts. These replace the local log and error object.
                xml2xml = (CommandObjectConvertXML2XML) rmiClient.sendRequest(xml2xml);
                /**Get the servers error object and result code*/
                commandLog = xml2xml.getLog();
                errorObject = xml2xml.getErrorObject();
                try {
                    // The transformed XML comes back through RMI as text and is written to the
                    // output file on this client; a failed transformation returns none.
                    if (xml2xml.getXMLTarget() != null) {
                        FileWriter writer = new FileWriter(xml_out);
                        writer.write(xml2xml.getXMLTarget());
                        writer.flush();
                        writer.close();
                        commandLog.add("Target file written successfully.");
                    }
                } catch (IOException e) {
                    errorObject.incErrors();
                    commandLog.add(e.getMessage());
                }
            }//command for transformation
            /**Create a log command and add the data to it, client type 1*/
            CommandObjectLog logCommand =
                    new CommandObjectLog(commandLog, errorObject, xml2xml.getCommandType(),
                    CommandConstants.MODE_SCRIPT, transformationStart);
            // The log is sent to the server whether or not the conversion request was made, so
            // every run is recorded.
            rmiClient.sendRequest(logCommand);
            /**output the log to std out*/
            for (int loop = 0; loop < commandLog.size(); loop++) {
                // Printed after sending, so the console shows the same entries the server log
                // received.
                System.out.println(commandLog.get(loop));
            }
        } else {
            console.println("Warning: Client-Server mode disabled, no process logging!");
            Properties xslVariables = new Properties();
            try {
                if (propertiesFileName != null) {
                    xslVariables.load(new FileInputStream(propertiesFileName));
                }
                // The array layout must match start(): source reader, stylesheet reader, target
                // writer, optional properties.
                Object[] parameter = new Object[4];
                parameter[0] = new FileReader(xml_in);
                parameter[1] = new FileReader(xslt);
                parameter[2] = new FileWriter(xml_out);
                // The properties entry is null when no "-var" was given, so start() prints the "no
                // values passed" message.
                if (propertiesFileName != null) {
                    parameter[3] = xslVariables;
                } else {
                    parameter[3] = null;
                }
                // The streams are closed only after start() returns normally.
                new XalanXML2XML().start(console, parameter);
                ((Reader) parameter[0]).close();
                ((Reader) parameter[1]).close();
                ((Writer) parameter[2]).flush();
                ((Writer) parameter[2]).close();
            } catch (Throwable e) {
                // Any failure in direct mode ends the program with exit code -1 after printing the
                // message and exception type.
                System.out.println("Fatal: " + e.getMessage());
                System.out.println("Exception type: " + e.getClass().getName());
                System.exit(-1);
            }

        }//non client-server mode
        // Time is measured from the start of main, so it includes argument parsing and, in
        // client-server mode, the RMI round trips.
        console.println("XML to XML transformation running time: " + (System.currentTimeMillis() - transformationStart) + " ms.");
    }
}
