/*
 * Parses an ACTIS format description into a map from structure name to StructureElement. format()
 * drives the parse: root() reads one or more sgseg entries up to a dot, and then one or more
 * substructure() entries follow up to end of input. Each sgseg either adds a child reference to
 * the shared children vector, or, for a data type, fills the shared attribList and type. root and
 * substructure then build their own element from this pending state, store it in hashMap and reset
 * the state for the next structure. Rule methods report recognition errors and skip tokens instead
 * of throwing, so getHashMap() may return a partial map.
 */
package de.dalladex.eagle.formatparser.actis;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import de.dalladex.eagle.formatparser.StructureElement;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

public class ActisFormatParser extends LLkParser       implements ActisFormatParserTokenTypes
 {

    /**
     * Result of the parse, keyed by structure name. A later structure with the same name replaces
     * the earlier entry, because put overwrites.
     */
    protected HashMap hashMap = new HashMap();
    /**
     * Attributes collected for the structure now being parsed, from its attribute list before the
     * colon or from a data type entry in its body. Cleared once that structure is stored.
     */
    protected Properties attribList = new Properties();
    /**
     * Repeat bounds written by repeat() and read either by sgseg for a child or by the enclosing
     * structure. Both reset to 1 after each use.
     */
    protected int minRepeat = 1;
    protected int maxRepeat = 1;
    /**
     * Child references gathered by sgseg for the structure whose body is being read. The vector is
     * handed over whole and replaced with a fresh one, so no two structures share it.
     */
    protected Vector children = new Vector();
    /**
     * Set to "N" or "AN" by a data type entry and copied into the enclosing structure.
     */
    protected String type = "";
    /**
     * Text of a {number:"text"} identification, used and cleared by the next child reference.
     */
    protected String identifier = "";

    public HashMap getHashMap()
    {
        return( hashMap );
    }

    /**
    * analyzes the attributs and fills the structure with directly specified properties
    */
    protected void computeAttributeList( StructureElement structure, Properties attribList )
    {
        // Only the seven keys checked below affect the structure, and other attributes are
        // ignored. Numeric keys go through new Integer, so a non-numeric value throws
        // NumberFormatException, which the rule error handlers do not catch. This includes an
        // identifier value stored with the __REFERENCE__ prefix.
        Enumeration enumeration = attribList.keys();
        while( enumeration.hasMoreElements() )
        {
            String name = (String)enumeration.nextElement();
            if( name.equals( "LENGTH" ) )
            {
                // LENGTH fixes both bounds: LENGTH=8 gives minLength 8 and maxLength 8. If
                // MINLENGTH or MAXLENGTH is also given, the final bounds depend on the order in
                // which Properties enumerates its keys.
                structure.maxLength = new Integer( attribList.getProperty(name) );
                structure.minLength = structure.maxLength;
            }
            if( name.equals( "MAXREPEAT" ) )
                structure.maxRepeat = new Integer( attribList.getProperty(name) );
            if( name.equals( "MINREPEAT" ) )
                structure.minRepeat = new Integer( attribList.getProperty(name) );
            if( name.equals( "MAXLENGTH" ) )
                structure.maxLength = new Integer( attribList.getProperty(name) );
            if( name.equals( "MINLENGTH" ) )
                structure.minLength = new Integer( attribList.getProperty(name) );
            if( name.equals( "DEFAULT" ) )
                structure.defaultValue = attribList.getProperty(name);
            if( name.equals( "DELIMITER" ) )
                structure.delimiter = attribList.getProperty(name);
        }
    }

protected ActisFormatParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  // Installing the name table lets error messages show token names instead of numbers.
  tokenNames = _tokenNames;
}

public ActisFormatParser(TokenBuffer tokenBuf) {
  // Uses five tokens of lookahead, as the other public constructors do.
  this(tokenBuf,5);
}

protected ActisFormatParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public ActisFormatParser(TokenStream lexer) {
  this(lexer,5);
}

public ActisFormatParser(ParserSharedInputState state) {
  super(state,5);
  tokenNames = _tokenNames;
}

	public final void format() throws RecognitionException, TokenStreamException {
		
		try {      // for error handling
			// The root segment list must come first. The loop after it demands at least one
			// substructure and throws NoViableAltException when the first token after the root is
			// not an identifier.
			root();
			{
			int _cnt3=0;
			_loop3:
			do {
				if ((LA(1)==ID)) {
					substructure();
				}
				else {
					if ( _cnt3>=1 ) { break _loop3; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt3++;
			} while (true);
			}
			// Any token left after the last substructure is a syntax error.
			match(Token.EOF_TYPE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			// Recovery consumes the offending token and then skips to a token in the recovery set,
			// so parsing ends with whatever elements were already stored.
			consume();
			consumeUntil(_tokenSet_0);
		}
	}
	
/**
* top level sequence of segments, terminated by a dot
*/
	public final void root() throws RecognitionException, TokenStreamException {
		
		try {      // for error handling
			{
			int _cnt6=0;
			_loop6:
			do {
				if ((LA(1)==ID)) {
					sgseg();
				}
				else {
					// _cnt6 counts segments. A non-identifier before any segment is an error, so
					// the root needs at least one.
					if ( _cnt6>=1 ) { break _loop6; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt6++;
			} while (true);
			}
			match(DOT);
			// Stored under the fixed key __ROOT__, which ActisParser uses to read it back.
			StructureElement structure = new StructureElement("__ROOT__");
			hashMap.put(structure.name, structure);
			
			structure.minRepeat = minRepeat;
			structure.maxRepeat = maxRepeat;
			structure.type      = type;
			computeAttributeList(structure, attribList);
			// When no child references were read, children stays in place for reuse and
			// structure.children is left as StructureElement sets it.
			if(children.size() != 0)
			{
			structure.children = children;
			children = new Vector();
			}
			
			// Reset the pending state so the next structure starts from defaults: repeat 1..1, no
			// type, no attributes.
			attribList.clear();
			minRepeat = 1;
			maxRepeat = 1;
			type = "";
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
/**
* named structure with optional attributes and its child segments, terminated by a semicolon
*/
	public final void substructure() throws RecognitionException, TokenStreamException {
		
		Token  name = null;
		
		try {      // for error handling
			// Keep the name token now, because the element can only be built after the body up to
			// the semicolon has been parsed.
			name = LT(1);
			match(ID);
			{
			switch ( LA(1)) {
			case LBRACKET:
			{
				// These attributes go into the same attribList as a data type entry in the body,
				// so a key given in both places keeps the value parsed last.
				attriblist();
				break;
			}
			case COLON:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(COLON);
			{
			int _cnt10=0;
			_loop10:
			do {
				if ((LA(1)==ID)) {
					sgseg();
				}
				else {
					if ( _cnt10>=1 ) { break _loop10; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt10++;
			} while (true);
			}
			match(SEMICOLON);
			// Built after the body, so it picks up the type and attributes of any data type entry
			// and all children collected by sgseg.
			StructureElement structure = new StructureElement(name.getText());
			hashMap.put(structure.name, structure);
			
			structure.minRepeat = minRepeat;
			structure.maxRepeat = maxRepeat;
			structure.type      = type;
			computeAttributeList(structure, attribList);
			if(children.size() != 0)
			{
			structure.children = children;
			children = new Vector();
			}
			
			attribList.clear();
			minRepeat = 1;
			maxRepeat = 1;
			type = "";
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
	}
	
/**
* child reference with optional identification and repeat settings, or a data type with attributes
*/
	public final void sgseg() throws RecognitionException, TokenStreamException {
		
		Token  structureName = null;
		Token  dataType = null;
		
		try {      // for error handling
			// Two tokens of lookahead choose the branch. An identifier followed by '[' is a data
			// type. An identifier followed by a token that may come after a reference name is a
			// child reference.
			if ((LA(1)==ID) && (_tokenSet_3.member(LA(2)))) {
				structureName = LT(1);
				match(ID);
				{
				switch ( LA(1)) {
				case LBRACE:
				{
					identification();
					break;
				}
				case DOT:
				case ID:
				case SEMICOLON:
				case TIMES:
				case EQUAL:
				case PLUS:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				{
				switch ( LA(1)) {
				case DOT:
				case ID:
				case SEMICOLON:
				{
					break;
				}
				case TIMES:
				case EQUAL:
				case PLUS:
				{
					repeat();
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				StructureElement element = new StructureElement(structureName.getText());
				element.identifier  = identifier;
				element.maxRepeat   = maxRepeat;
				element.minRepeat   = minRepeat;
				children.addElement(element);
				// Reset so the next reference starts with no identifier and repeat 1..1. Without
				// this, a child's bounds would carry over to the enclosing structure.
				identifier = "";
				minRepeat = 1;
				maxRepeat = 1;
				
			}
			else if ((LA(1)==ID) && (LA(2)==LBRACKET)) {
				dataType = LT(1);
				match(ID);
				// These attributes land in attribList and, together with type, describe the
				// enclosing structure, not a child.
				attriblist();
				// A name starting with NSTR yields type "N"; every other name yields "AN".
				if(dataType.getText().startsWith("NSTR"))
				type = "N";
				else
				type = "AN";
				
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_4);
		}
	}
	
/**
* list of attributes
*/
	public final void attriblist() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(LBRACKET);
			{
			int _cnt14=0;
			_loop14:
			do {
				// At least one attribute is required. Commas are optional, since an identifier may
				// directly follow an attribute.
				if ((LA(1)==ID)) {
					attrib();
					{
					switch ( LA(1)) {
					case ID:
					case RBRACKET:
					{
						break;
					}
					case COMMA:
					{
						match(COMMA);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
				}
				else {
					if ( _cnt14>=1 ) { break _loop14; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt14++;
			} while (true);
			}
			match(RBRACKET);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_5);
		}
	}
	
	public final void attrib() throws RecognitionException, TokenStreamException {
		
		Token  attribName = null;
		Token  valueId = null;
		Token  valueString = null;
		Token  valueNumber = null;
		
		try {      // for error handling
			attribName = LT(1);
			match(ID);
			match(EQUAL);
			{
			switch ( LA(1)) {
			case ID:
			{
				valueId = LT(1);
				match(ID);
				break;
			}
			case STRING:
			{
				valueString = LT(1);
				match(STRING);
				break;
			}
			case NUMBER:
			{
				valueNumber = LT(1);
				match(NUMBER);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			// Exactly one of the three value tokens is set, matching the branch taken above. An
			// identifier value gets the __REFERENCE__ prefix so it can be told apart from a
			// string.
			if(valueId != null)
			{
			attribList.setProperty(attribName.getText(), "__REFERENCE__" + valueId.getText());
			}
			else
			if(valueString != null)
			{
			String newValueString = valueString.getText();
			// The STRING token text still includes its delimiters. Stripping the first and last
			// characters turns "ABC" into ABC, and a two-character token becomes empty.
			if(newValueString.length() == 2)
			{
			newValueString = "";
			}else
			{
			newValueString = newValueString.substring(1, newValueString.length()-1);
			}
			attribList.setProperty(attribName.getText(), newValueString);
			}
			else
			if(valueNumber != null)
			{
			// Number text is kept as written; computeAttributeList converts it.
			attribList.setProperty(attribName.getText(), valueNumber.getText());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
	}
	
/**
* identifier of a segement
*/
	public final void identification() throws RecognitionException, TokenStreamException {
		
		Token  ident = null;
		
		try {      // for error handling
			// Expects {number:"text"}. The number is matched but not kept; only the text, without
			// its delimiters, goes into identifier.
			match(LBRACE);
			match(NUMBER);
			match(COLON);
			ident = LT(1);
			match(STRING);
			match(RBRACE);
			if(ident.getText().length() == 2)
			{
			identifier = "";
			}
			else
			{
			identifier = ident.getText().substring(1, ident.getText().length()-1);
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_7);
		}
	}
	
/**
* repeat settings
*/
	public final void repeat() throws RecognitionException, TokenStreamException {
		
		Token  max1 = null;
		Token  max2 = null;
		Token  max3 = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case EQUAL:
			{
				match(EQUAL);
				max2 = LT(1);
				match(NUMBER);
				// =n fixes both bounds: =3 gives 3..3.
				minRepeat = new Integer(max2.getText());
				maxRepeat = minRepeat;
				break;
			}
			case PLUS:
			{
				match(PLUS);
				{
				switch ( LA(1)) {
				case DOT:
				case ID:
				case SEMICOLON:
				{
					break;
				}
				case NUMBER:
				{
					max1 = LT(1);
					match(NUMBER);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				// + means at least one: +5 gives 1..5, and a bare + gives 1..99999.
				minRepeat = 1;
				if(max1 != null)
				{
				maxRepeat = new Integer(max1.getText());
				}
				else
				{
				maxRepeat = 99999;
				}
				break;
			}
			case TIMES:
			{
				match(TIMES);
				{
				switch ( LA(1)) {
				case DOT:
				case ID:
				case SEMICOLON:
				{
					break;
				}
				case NUMBER:
				{
					max3 = LT(1);
					match(NUMBER);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				// * allows zero: *3 gives 0..3, and a bare * gives 0..99999.
				minRepeat = 0;
				if(max3 != null)
				{
				maxRepeat = new Integer(max3.getText());
				}
				else
				{
				maxRepeat = 99999;
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_4);
		}
	}
	
	
	/**
	 * Indexed by token type, so entry 4 is DOT. It must stay in step with
	 * ActisFormatParserTokenTypes.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"DOT",
		"ID",
		"COLON",
		"SEMICOLON",
		"LBRACKET",
		"COMMA",
		"RBRACKET",
		"EQUAL",
		"STRING",
		"NUMBER",
		"LBRACE",
		"RBRACE",
		"PLUS",
		"TIMES",
		"WS",
		"SL_COMMENT",
		"LPAREN",
		"RPAREN",
		"PIPE",
		"MINUS",
		"EXCLA",
		"QUESTION",
		"APOS",
		"BACKSLASH",
		"SLASH",
		"PERCENT",
		"DOLLAR",
		"TILDE",
		"HUETCHEN",
		"GT",
		"LT",
		"DIGIT"
	};
	
	/**
	 * Recovery and lookahead sets used by the rule methods above; each bit position stands for a
	 * token type.
	 */
	private static final long[] _tokenSet_0_data_ = {2L, 0L};
	public static final BitSet _tokenSet_0 = new BitSet(_tokenSet_0_data_);
	private static final long[] _tokenSet_1_data_ = {32L, 0L};
	public static final BitSet _tokenSet_1 = new BitSet(_tokenSet_1_data_);
	private static final long[] _tokenSet_2_data_ = {34L, 0L};
	public static final BitSet _tokenSet_2 = new BitSet(_tokenSet_2_data_);
	private static final long[] _tokenSet_3_data_ = {215216L, 0L};
	public static final BitSet _tokenSet_3 = new BitSet(_tokenSet_3_data_);
	private static final long[] _tokenSet_4_data_ = {176L, 0L};
	public static final BitSet _tokenSet_4 = new BitSet(_tokenSet_4_data_);
	private static final long[] _tokenSet_5_data_ = {240L, 0L};
	public static final BitSet _tokenSet_5 = new BitSet(_tokenSet_5_data_);
	private static final long[] _tokenSet_6_data_ = {1568L, 0L};
	public static final BitSet _tokenSet_6 = new BitSet(_tokenSet_6_data_);
	private static final long[] _tokenSet_7_data_ = {198832L, 0L};
	public static final BitSet _tokenSet_7 = new BitSet(_tokenSet_7_data_);
	
}
