package de.dalladex.eagle.converter;

import de.dalladex.eagle.IJavaExecution;

import java.io.FileOutputStream;
import java.io.PrintStream;

import org.w3c.dom.Document;

/**
 * This Object allows to beautify a XML file.
 */
public class XMLBeautifier implements IJavaExecution {

    public XMLBeautifier() {
    }

    /**
     * Beautifie a XML file
     * @param out PrintStream to output all infos to
     * @param parameter parameter[0] String source XML file,
     * parameter[1] String target XML file
     * @throws java.lang.Throwable
     *
     */
    public void start(PrintStream out, Object[] parameter) throws Throwable {
        // Expects two String entries, source path then target path; fewer entries or other types
        // throw.
        String sourceXML = (String) parameter[0];
        String targetXML = (String) parameter[1];
        ParserFactory factory = new ParserFactory(out);
        Document document = factory.getDocument(sourceXML);
        // The stream is handed to writeXML and not closed in this method.
        FileOutputStream fos = new FileOutputStream(targetXML);
        factory.writeXML(document, fos);
    }

    public static void main(String[] args) {
        try {
            XMLBeautifier beautifier = new XMLBeautifier();
            Object[] param = new Object[]{
                        "c:/source/eagle/xml2xml/edifact93a.orders.xml",
                        "c:/source/eagle/xml2xml/edifact93a.orders.beautified.xml"
                    };
            beautifier.start(System.out, param);
        } catch (Throwable e) {
            // Only the message is printed, so failures without a message show as "null".
            System.out.println(e.getMessage());
        }
    }

}
