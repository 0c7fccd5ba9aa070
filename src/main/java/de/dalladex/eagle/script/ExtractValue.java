/*
 * Applies an XSLT stylesheet to an XML file with the Xalan processor and writes the transformed
 * text to a result file. Before writing, it drops the first line of the output and any line breaks
 * that follow it. main maps the command-line flags onto the setters, insists on -XML and -XSLT,
 * and then calls execute. execute stops at the first failing step with a message on the console,
 * and in that case it writes no result file.
 */
package de.dalladex.eagle.script;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;

import org.apache.xalan.xslt.XSLTInputSource;
import org.apache.xalan.xslt.XSLTProcessor;
import org.apache.xalan.xslt.XSLTProcessorFactory;
import org.apache.xalan.xslt.XSLTResultTarget;
import org.xml.sax.SAXException;

public class ExtractValue {

    protected String stylesheet = null;
    protected String propertyName = "EXTRACTED_VALUE";
    protected String filename = null;
    /**
     * A relative path, so the file is resolved against the working directory unless -RESULTFILE
     * overrides it.
     */
    protected String resultFile = "./ExtractValue.data";

    public void setResultFile(String resultFile) {
        this.resultFile = resultFile;
    }

    public void execute() {
        System.out.println("Executing ExtractValue ....");
        FileReader readerXML = null;
        FileReader readerXSLT = null;
        //open the input files
        try {
            // Both files are opened before any processing starts. If either one cannot be opened,
            // the exception is printed and nothing is transformed.
            readerXML = new FileReader(filename);
            readerXSLT = new FileReader(stylesheet);
        } catch (Exception e) {
            System.out.println(e);
            return;
        }
        StringWriter writer = new StringWriter();
        XSLTProcessor processor = null;
        //process the XSLT stylesheet
        try {
            // The transformation output is collected in memory in the StringWriter, not streamed
            // to the result file.
            processor = XSLTProcessorFactory.getProcessor();
            processor.process(new XSLTInputSource(readerXML),
            new XSLTInputSource(readerXSLT),
            new XSLTResultTarget(writer));
        } catch (SAXException e) {
            System.out.println(e);
            return;
        }
        //extract the resulting data
        try {
            writer.flush();
        } catch (Exception e) {
            //nop
        }
        String buffer = writer.getBuffer().toString();
        // getBuffer never returns null, so this branch is reached only when the transformation
        // produced no text at all.
        if (buffer == null || buffer.length() == 0) {
            System.out.println("Fatal: The stylesheet does NOT extract any value.");
            System.out.println("       The stylesheet matches not the passed data.");
            return;
        }
        //cut the first line
        int lineEnd = buffer.indexOf("\n");
        buffer = lineEnd < 0 ? "" : buffer.substring(lineEnd);
        //cut leading CR/LFs
        while (buffer.length() > 0 && (buffer.charAt(0) == '\r' || buffer.charAt(0) == '\n')) {
            buffer = buffer.substring(1);
        }
        if (buffer.length() == 0) {
            System.out.println("Fatal: The stylesheet does NOT extract any value.");
            return;
        }
        try {
            //write the result file
            File file = new File(resultFile);
            // An existing file is not an error here. The FileWriter below overwrites its contents.
            file.createNewFile();
            FileWriter writerResult = new FileWriter(file);
            writerResult.write(buffer);
            writerResult.flush();
            writerResult.close();
        } catch (IOException e) {
            System.out.println("Error writing result file: " + e);
            return;
        }
        System.out.println("ExtractValue done.");
    }

    public void setStylesheet(String stylesheet) {
        this.stylesheet = stylesheet;
    }

    public void setXMLFile(String filename) {
        this.filename = filename;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public static void main(String args[]) {
        if (args == null || args.length == 0) {
            System.out.println("usage: java de.dalladex.eagle.script.ExtractValue [options]");
            System.out.println("\twhere options are:");
            System.out.println("\t-XSLT <stylesheet>");
            System.out.println("\t-XML <XML input data file>");
            System.out.println("\t-RET_PROP <name of the return property>");
            System.out.println("\t-RESULTFILE < file to write the extracted value into>");
            System.exit(-1);
        }
        ExtractValue extractValue = new ExtractValue();
        boolean xmlSet = false;
        boolean xsltSet = false;
        // Flags are case-sensitive and each one consumes the following argument as its value.
        // Parsing stops at "--" or at the first argument without a leading '-', and the arguments
        // after it are ignored.
        for (int optind = 0; optind < args.length; optind++) {
            if (args[optind].equals("-XSLT")) {
                extractValue.setStylesheet(args[++optind]);
                xsltSet = true;
            } else if (args[optind].equals("-XML")) {
                extractValue.setXMLFile(args[++optind]);
                xmlSet = true;
            } else if (args[optind].equals("-RET_PROP")) {
                extractValue.setPropertyName(args[++optind]);
            } else if (args[optind].equals("-RESULTFILE")) {
                extractValue.setResultFile(args[++optind]);
            } else if (args[optind].equals("--")) {
                optind++;
                break;
            } else if (!args[optind].startsWith("-")) {
                break;
            } else {
                System.out.println("ExtractValue: unknown parameter " + args[optind]);
                System.exit(-1);
            }
        }
        // The checks run after the loop, so -XML and -XSLT may appear in any order.
        if (!xmlSet) {
            System.out.println("Specify XML file using the -XML parameter!");
            System.exit(-1);
        }
        if (!xsltSet) {
            System.out.println("Specify XSLT file using the -XSLT parameter!");
            System.exit(-1);
        }
        extractValue.execute();
    }
}
