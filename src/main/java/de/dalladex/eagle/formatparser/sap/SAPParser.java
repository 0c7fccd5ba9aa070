/*
 * Command-line and programmatic entry point that turns an SAP format export into a format
 * description file. The work happens in one fixed order: lex and parse the input file, fill empty
 * header fields of the parsed root from the arguments, wrap the result in a tree, then write that
 * tree to the output path. Every step runs in the constructor, so creating an instance performs
 * the whole conversion or throws.
 */
package de.dalladex.eagle.formatparser.sap;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.formatparser.StructureElement;
import de.dalladex.eagle.formatparser.TreeOutputStream;

import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is the main class for the SAP Parser.
 * Parse a file, build a formatobject and write it directly to a file.
 */
public class SAPParser {

	/**
	 * Passes nulls for all four header values, so no empty header field of the parsed root is
	 * filled.
	 */
	public SAPParser(String inFile, String outFile) throws Exception{
		this(inFile,outFile,null,null,null,null);
	}

	/**
	 * An empty standard, version, release or message name in the parsed root is replaced by the
	 * matching argument when that argument is not null.
	 */
	public SAPParser(String inFile, String outFile, String standard, String version, String release, String messageName) throws Exception {
		System.out.println(Eagle.getProductName() + " format parser for SAP format exports");
		System.out.println("(c) Example Systems Inc., Sampletown");
		SAPFormatLexer lexer = new SAPFormatLexer(new FileInputStream(inFile));
		lexer.setFilename(inFile);
		SAPFormatParser parser = new SAPFormatParser(lexer);
		parser.setFilename(inFile);
		// format() must run before getRoot(), because getRoot() returns the structure that this
		// parse builds.
		parser.format();
		StructureElement rootStructure = parser.getRoot();
		//Fill non existing basic parameters with the given values
		if( rootStructure.standard.length() == 0 && standard != null ){
			// Fills only blanks: a parsed standard "" with argument "SAP" becomes "SAP", while a
			// non-empty parsed value is kept.
			rootStructure.standard = standard;
		}
		if( rootStructure.version.length() == 0 && version != null ){
			rootStructure.version = version;
		}
		if( rootStructure.release.length() == 0 && release != null ){
			rootStructure.release = release;
		}
		if( rootStructure.messageName.length() == 0 && messageName != null ){
			rootStructure.messageName = messageName;
		}
		// TreeBuilder mirrors the parsed structure as Swing tree nodes and sets segment
		// delimiters, group identifiers and first-field defaults on the shared elements.
		TreeBuilder treeBuilder = new TreeBuilder( rootStructure );
		DefaultMutableTreeNode root = treeBuilder.getRoot();
		TreeOutputStream treeWriter = new TreeOutputStream(outFile);
		// The writer is flushed and closed right after the single write, so the output file is
		// complete when the constructor returns.
		treeWriter.write( root );
		treeWriter.flush();
		treeWriter.close();
		System.out.println(Eagle.getProductName() + " format " + outFile + " written.");
	}

	/**
	*	Main method to run the Parser via console
	*/
	public static void main(String[] args) {
		// Exactly two arguments are required; any other count prints the usage text and exits with
		// status -1.
		if (args.length != 2 ){
			System.out.println("usage: java de.dalladex.eagle.formatparser.sap.SAPParser <inFile> <outFile>");
			System.exit(-1);
		}
		try {
			// The two-argument form never fills header fields from the command line.
			new SAPParser(args[0],args[1]);
		}catch (IOException e){
			System.err.println("IO Error! " + e);
			System.exit(-1);
		}catch (Exception e){
			System.err.println("Exception: " + e);
			e.printStackTrace();
			System.exit(-1);
		}
	}
}
