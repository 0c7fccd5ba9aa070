/*
 * Converts a DTD file into a format file in one pass run from the constructor. It lexes and parses
 * the input, takes the "__ROOT__" element from the parser's map and fills its empty fields from
 * the arguments. It then builds a tree from the whole map and writes it with TreeOutputStream.
 * main runs it with only the input and output paths.
 */
package de.dalladex.eagle.formatparser.gefeg;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.formatparser.StructureElement;
import de.dalladex.eagle.formatparser.TreeOutputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Parser for a DTD exported from GEFEG EDIFIX
 */
public class GefegParser
{

	public GefegParser( String inFile, String outFile)
		throws Exception
	{
		// With null for all message data, no root field is ever overridden.
		this( inFile, outFile, null, null, null, null);
	}
	/**Constructs a new GefegParser with some preconfigured message data*/
	public GefegParser( String inFile, String outFile, String standard, String version, String release, String messageName)
		throws Exception
	{
		System.out.println( Eagle.getProductName() + " format parser for exported GEFEG EDIFIX DTDs" );
		System.out.println( "(c) Example Software GmbH Exampletown" );
		GefegDTDLexer 			lexer = new GefegDTDLexer( new FileInputStream( inFile));
		lexer.setFilename(inFile);
		GefegDTDParser 		parser = new GefegDTDParser( lexer);
		parser.setFilename(inFile);
		// Syntax errors are reported and skipped inside the parser instead of thrown, so this
		// returns with whatever elements were read.
		parser.format();
		HashMap	hashMap = parser.getHashMap();
		// Present only if an element declaration was stored, because the first one is named
		// "__ROOT__".
		StructureElement	rootElement = (StructureElement)hashMap.get("__ROOT__");
		//error handling for different export formats: the root element is parsed directly if the id is present
		//else the missing components have to be set
		if( rootElement.standard.length() == 0 && standard != null)
			rootElement.standard = standard;
		// A field is filled only when the parsed value is empty and an argument is given, e.g.
		// version "" with argument "D" becomes "D"; a parsed value always wins.
		if( rootElement.version.length() == 0 && version != null)
			rootElement.version = version;
		if( rootElement.release.length() == 0 && release != null)
			rootElement.release = release;
		if( rootElement.messageName.length() == 0 && messageName != null)
			rootElement.messageName = messageName;
		TreeBuilder		treeBuilder = new TreeBuilder();
		// The builder gets the whole map, so every element definition is available to it, not only
		// the root.
		DefaultMutableTreeNode rootNode = treeBuilder.buildTreeTopDown( hashMap );
		TreeOutputStream	ios = new TreeOutputStream( outFile );
		ios.write( rootNode );
		// Flushed before close so buffered output reaches the file.
		ios.flush();
		ios.close();
		System.out.println( Eagle.getProductName() + " format " + outFile + " written." );
	}


	public static void main(String[] args)
	{
		// Exactly two arguments are accepted, so the message-data constructor cannot be reached
		// from the command line.
		if( args.length != 2 )
		{
			System.out.println( "usage: java de.dalladex.eagle.formatparser.gefeg.GefegParser <inFile> <outFile>" );
			System.exit( -1 );
		}
		try
		{
			new GefegParser( args[0], args[1] );
		}
		catch( IOException e )
		{
			// IOException, including FileNotFoundException from opening the input, is caught
			// before the general handler; both paths exit with status -1.
			System.err.println( "IO Error! " + e );
			System.exit( -1 );
		}
		catch( Exception e )
		{
			System.err.println( "Exception: " + e );
			System.exit( -1 );
		}
	}

}
