package de.dalladex.eagle.transform.template;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.converter.ParserFactory;
import de.dalladex.eagle.converter.Tags;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class creates a skeleton from the given input message parameter
 */
public class SkeletonCreator{

	/**Output stream to write the documents*/
	protected PrintStream out = null;
	
	/**hash map containing all segments that have already been written to the XSLT skeleton*/
	protected HashMap hashMapWrittenSegments = new HashMap();
	
	/**
	 * Creates a new instance of SkeletonCreator
	 */
	public SkeletonCreator( PrintStream out ) {
		this.out = out;
		this.hashMapWrittenSegments.clear();
	}

    /**
     * Writes one XSLT stylesheet to outputFile in a fixed order: header, the match="/" and
     * _EDI_MESSAGE templates, one named template per segment group and per distinct segment name,
     * then the closing tag.
     */
    public void createSkeleton(String messageFile, String outputFile)
        throws Exception {

		//create a parser factory
		ParserFactory parserFactory = new ParserFactory(this.out);
		//parse the message description
		Document document = parserFactory.getDocument(messageFile);

        FileWriter writer = new FileWriter(outputFile);
		this.writeDocumentHeader(writer);
        this.writeMainLoop(writer, document.getDocumentElement());
		// The document element gets only the _EDI_MESSAGE template above; this walk starts with
		// its children.
		this.writeDocumentTree( writer, document.getDocumentElement() );

		//close stylesheet
		writer.write("</xsl:stylesheet>");

		writer.flush();
		writer.close();
	}
	
	
	/**Write the MAIN loop to the output stream*/
	protected void writeMainLoop( Writer writer, Element nodeMessage ) throws java.io.IOException{
		//write MAIN loop
		writer.write("<!-- MAIN loop of the conversion -->\n");
		// The select paths are written as literal placeholder names for the user to replace by
		// hand; until then they match only elements of that literal name.
		writer.write("<xsl:template match=\"/\">\n");
		writer.write("    <!-- this set the directory of the mapping tables -->\n");
        // The mapping prefix is bound to MappingTable in the header, so this calls setDir, which
        // returns "" and so adds no text to the output.
        writer.write("    <xsl:value-of select=\"mapping:setDir('./xml2xml/mappingtable/')\"/>\n\n");
		writer.write("    <!-- compute the full message -->\n");
        writer.write("    <xsl:for-each select=\"Enter_your_absolute_source_path_here\">\n");
		writer.write("        <xsl:call-template name=\"_EDI_MESSAGE\"/>\n");
		writer.write("    </xsl:for-each>\n");
		writer.write("</xsl:template>\n\n");
		
		//write structure of MESSAGE template
		writer.write("<!-- MESSAGE level -->\n");
		// This name must match the call-template written in the root template above.
		writer.write( "<xsl:template name=\"_EDI_MESSAGE\">\n");
		writer.write("    <" + Tags.getName(nodeMessage) + ">\n");
		
		NodeList nodeList = nodeMessage.getChildNodes(); //main loop
        for ( int i = 0; i < nodeList.getLength(); i++ ){
            // Type 1 is Node.ELEMENT_NODE, so whitespace text and comments between children
            // produce no calls.
            if ( nodeList.item( i ).getNodeType( ) == 1 ) {
				Element elementSubTag = (Element) nodeList.item( i );	//node containing SegmentGroup or segment
				writeTemplateCall( writer, elementSubTag );
			}//if
		}//for

		writer.write("    </" + Tags.getName(nodeMessage) + ">\n");
		writer.write("</xsl:template>\n\n");
	}//writeMainLoop
	
	
	/**Creates the &lt;xsl:call-template name=.../&gt; instruction*/
	protected void writeTemplateCall( Writer writer, Element node ) throws IOException{
		// Only a maximum repeat of exactly 1 gives a direct call; every other value, including 0,
		// wraps the call in a for-each over a placeholder path.
		int maxRepeat = Tags.getMaxRepeat(node);
		if ( maxRepeat == 1 ){
			writer.write("    <xsl:call-template name=\"" + Tags.getName(node) + "\"/>\n");
		}else{
			writer.write("    <xsl:for-each select=\"Enter_your_relative_source_path_here\">\n");
			writer.write("        <xsl:call-template name=\"" + Tags.getName(node) + "\"/>\n");
			writer.write("    </xsl:for-each>\n");
		}//else
	}
	
	/**Write the file header and some other, non conditional instructions
	*such as &lt;xsl:stylesheet ...&gt; or some parameter initialisations
	*/
	protected void writeDocumentHeader( Writer writer ) throws java.io.IOException{
		writer.write("<?xml version=\"1.0\"?>\n" );
		writer.write("<!--\n" );
		writer.write(Eagle.getProductName() + " conversion skeleton created by " + Eagle.getProductName() + " " + Eagle.getVersion() + " " + Eagle.getBuild() + "; ");
		writer.write(System.getProperty("user.name") + " " + new Date().toLocaleString() + "\n");
		writer.write("$Author:$\n");
		writer.write("$Date:$\n");
		writer.write("$Revision:$\n");
		writer.write("====================");
		writer.write("$Log:$");
		writer.write("\n-->\n\n");
	
		writer.write( "<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"\n" );
		writer.write( "xmlns:counter=\"de.dalladex.eagle.transform.util.Counter\"\n" );
		writer.write( "xmlns:mapping=\"de.dalladex.eagle.transform.util.MappingTable\"\n" );
        writer.write( "xmlns:system=\"de.dalladex.eagle.transform.util.SystemAccess\" version=\"1.0\">\n\n");
		writer.write( "<!-- please add your parameter initialization here, e.g.\n");
		writer.write( "     <xsl:param name=\"MANDT\" select=\"'000'\"/>-->\n\n" );
	}
	
	
	/**recursive top-down parsing of entire message structure*/
	protected void writeDocumentTree( Writer writer, Node parent ) throws IOException{

		NodeList nodeList = parent.getChildNodes( );	//node containing SegmentGroup or segment
        for ( int i = 0; i < nodeList.getLength(); i++){
            // Entity references are walked as well, so segments placed behind them are still
            // reached.
            if ( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE || nodeList.item(i).getNodeType() == Node.ENTITY_REFERENCE_NODE){
				if ( nodeList.item(i).getNodeName().equals("SegmentGroup")){
					this.writeSegmentGroupTemplate(writer, (Element)nodeList.item(i));
				}
				// Segment templates are keyed by name, so the first occurrence of a name wins and
				// later ones are skipped. Segment group templates are written every time one is
				// met.
				if ( nodeList.item(i).getNodeName().equals("Segment") && !this.segmentIsWritten(Tags.getName((Element)nodeList.item(i)))){
					this.writeSegmentTemplate(writer, (Element)nodeList.item(i));
				}
				// Recursing into every element, segments included, is what reaches nested groups.
				// Elements below a segment match neither name and add nothing.
				this.writeDocumentTree(writer, nodeList.item(i));
			}//if
		}//for
	}


	/**Write the structure of a SegmentGroup template to the output stream*/
	protected void writeSegmentGroupTemplate( Writer writer, Element sgNode ) throws IOException { 
	
		//write description if necessary
		String description = Tags.getDescription(sgNode);
		// An empty description writes no XML comment line.
		if (description.length() != 0){
			writer.write("<!-- " + description + " -->\n");
		}
		
		//write start of template
		writer.write("<xsl:template name=\"" + Tags.getName(sgNode) + "\">\n");
		writer.write("    <" + Tags.getName(sgNode) + ">\n");

		//write body of the template
		NodeList nodeList = sgNode.getChildNodes( );	//node containing SegmentGroup or segment
		for (int i=0; i < nodeList.getLength( ); i++ ){
			if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE){
				Element elementSubTag = (Element)nodeList.item(i);	//node containing one segment or segment group
				writeTemplateCall( writer, elementSubTag );
			}//if
		}//for

		//write end of template
		writer.write("    </" + Tags.getName(sgNode) + ">\n");
		writer.write("</xsl:template>\n\n");
	}

	/**Write the structure of a segment template to the output stream*/
	protected void writeSegmentTemplate( Writer writer, Element segmentNode ) throws IOException { 
		
		//set this as used from templates
		this.setSegmentWritten(Tags.getName(segmentNode) );
	
		//write description if necessary
		String description = Tags.getDescription(segmentNode);
		if (description.length() != 0){
			writer.write("<!-- " + description + " -->\n");
		}
		
		//write start of template
		writer.write("<xsl:template name=\"" + Tags.getName(segmentNode) + "\">\n");
		writer.write("    <" + Tags.getName(segmentNode) + ">\n");

		//write body of the template
		NodeList nodeList = segmentNode.getChildNodes( );	//node containing one segment element or DEG
		// Only DataElement and DataElementGroup children produce output; any other child element
		// is ignored.
		for (int i=0; i < nodeList.getLength(); i++) {
			if ( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE ){
				if ( nodeList.item(i).getNodeName().equals("DataElement")){
					writeFieldTemplate( writer, (Element)nodeList.item(i), false );
				}
				if ( nodeList.item(i).getNodeName().equals("DataElementGroup")){
					writeDEGSubTemplate(writer, (Element)nodeList.item(i));
				}
			}//if
		}//for
		
		//write end of template
		writer.write("    </" + Tags.getName(segmentNode) + ">\n");
		writer.write("</xsl:template>\n\n");
	}


	/**Write the structure of a DEG sub template to the output stream*/
	protected void writeDEGSubTemplate( Writer writer, Element degNode ) throws IOException { 
		//write start of DEG template
		writer.write("        <" + Tags.getName(degNode) + ">\n");

		//write body of the template
		NodeList nodeList = degNode.getChildNodes( );	//node containing elements
		for (int i=0; i < nodeList.getLength(); i++) {
			if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE && nodeList.item(i).getNodeName().equals("DataElement")) {
				writeFieldTemplate( writer, (Element)nodeList.item(i), true );
			}
		}

		//write end of DEG template
		writer.write("        </" + Tags.getName(degNode) + ">\n"); 
	 }

	/**Write a field template to the output stream*/
	protected void writeFieldTemplate( Writer writer, Element fieldNode, boolean belowDEG ) throws IOException { 
		String description = Tags.getDescription(fieldNode);
		String defaultValue = Tags.getDefault(fieldNode);
		// The default is appended to the comment text. For example, description "Qualifier" with
		// default "ZZ" gives the comment "Qualifier" plus the line Field default is "ZZ", and the
		// element <NAME>ZZ</NAME>.
		if (defaultValue.length() > 0){
			if ( description.length() == 0 ){
				description = "Field default is \"" + defaultValue + "\"";
			}else{
				description = description + "\nField default is \"" + defaultValue + "\"";
			}	
		}

		if ( belowDEG ){
			writer.write("            ");
		}else{
			writer.write("        ");	
		}
		if (description.length() > 0){
			writer.write("<!-- " + description + " -->\n");
		}

		if ( belowDEG ){
			writer.write("            ");
		}else{
			writer.write("        ");	
		}

		writer.write("<" + Tags.getName(fieldNode) + ">");
		if (Tags.getDefault(fieldNode).length() > 0){
			writer.write( Tags.getDefault(fieldNode));	
		}
		writer.write("</" + Tags.getName(fieldNode) + ">\n");
	}
	

	/**return true if a template for the segment has already been written to the output
	*stream
	*@param segment
	*/
	protected boolean segmentIsWritten(String segment){
		// The map is used as a set: values are always null, so only key presence counts.
		return(this.hashMapWrittenSegments.containsKey(segment));
	}


	/**Mark a segment as already written to the output stream
	*@param segment
	*/
	protected void setSegmentWritten(String segment){
		this.hashMapWrittenSegments.put(segment, null);
	}

}
