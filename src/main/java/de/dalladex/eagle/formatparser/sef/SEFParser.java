/*
 * Command-line and programmatic entry point that turns an SEF format file into a format
 * description file. It runs in one fixed order inside the constructor: lex and parse the input,
 * fill empty root header fields from the arguments, build a tree with this package's TreeBuilder,
 * then write that tree to the output path.
 */
package de.dalladex.eagle.formatparser.sef;

import de.dalladex.eagle.formatparser.StructureElement;
import de.dalladex.eagle.formatparser.TreeOutputStream;

import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is the main class for the SEF Parser.
 * Parse a EDISIM file, build a formatobject and write it directly to a file.
 */
public class SEFParser {

	public SEFParser(String inFile, String outFile) throws Exception{
		// Passes nulls for all four header values, so no empty header field of the parsed root is
		// filled.
		this(inFile,outFile,null,null,null,null);
	}

	public SEFParser(String inFile, String outFile, String standard, String version, String release, String messageName) throws Exception {
		System.out.println("m-e-c eagle format parser for EDISIM .SEF format files");
		System.out.println("(c) 2000 Example Systems Inc., Sampletown");
		SEFLexer lexer = new SEFLexer(new FileInputStream(inFile));
		lexer.setFilename(inFile);
		SEFFormatParser parser = new SEFFormatParser(lexer);
		parser.setFilename(inFile);
		// format() must run before getRoot(), because getRoot() returns the structure that this
		// parse builds.
		parser.format();
		StructureElement rootStructure = parser.getRoot();
		// Prints the parsed standard before it is filled, so an empty line here means the file
		// named no standard.
		System.out.println(rootStructure.standard);
		//Fill non existing basic parameters with the given values
		if( rootStructure.standard.length() == 0 && standard != null ){
			// Fills only blanks: a parsed standard "" with argument "X" becomes "X", while a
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
		// Unqualified, this is this package's TreeBuilder, not the SAP one.
		TreeBuilder treeBuilder = new TreeBuilder( rootStructure );
		DefaultMutableTreeNode root = treeBuilder.getRoot();
		TreeOutputStream treeWriter = new TreeOutputStream(outFile);
		// The writer is flushed and closed right after the single write, so the output file is
		// complete when the constructor returns.
		treeWriter.write( root );
		treeWriter.flush();
		treeWriter.close();
		System.out.println("m-e-c eagle format " + outFile + " written.");
	}

	/**
	*	Main method to run the Parser via console
	*/
	public static void main(String[] args) {
		// Exactly two arguments are required; any other count prints the usage text and exits with
		// status -1.
		if (args.length != 2 ){
			System.out.println("usage: java de.dalladex.eagle.formatparser.sef.SEFParser <inFile> <outFile>");
			System.exit(-1);
		}
		try {
			// The two-argument form never fills header fields from the command line.
			new SEFParser(args[0],args[1]);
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
