/*
 * Parses a segment-format definition text into a tree of StructureElement nodes that describes a
 * message, its segment groups, segments, data element groups and data elements. Each grammar rule
 * method consumes tokens from the lexer and, in the .SETS, .SEGS, .COMS and .ELMS sections, builds
 * nodes either under the shared cursor actualStructure or as named templates in three hash maps.
 * After all sections are parsed, computeAll walks the message tree under root and merges the
 * templates into it: segment templates first, then data element groups, then data element types
 * and lengths. Sections must appear in a fixed order, and every rule recovers from a syntax error
 * by reporting it and skipping tokens, so parsing continues after bad input. Callers run format()
 * and then read the finished tree through getRoot().
 */
package de.dalladex.eagle.formatparser.sef;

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

import java.util.HashMap;
import java.util.Vector;

/**
 * State shared by the rule methods: root holds the message tree built from .SETS; actualStructure
 * is the node that new children are attached to, and each rule that opens a group or template
 * moves it and later rules rely on where it points; hashMapSegments, hashMapDEG and hashMapDE map
 * names to template nodes from .SEGS, .COMS and .ELMS; sgCounter numbers unnamed groups;
 * structureRepeatMultiplicator is multiplied on entry to each repeat block and divided on exit.
 * All of this lives per parser instance, so one instance parses one definition.
 */
public class SEFFormatParser extends LLkParser       implements SEFFormatParserTokenTypes
 {

	//the root of the structure
	protected StructureElement root = new StructureElement("ROOT");
	//the structure element that the parser is working on right now
	protected StructureElement actualStructure = root;
	
	/**
	 * The tree is complete only after format() has reached computeAll; before that the segments
	 * under root have no children copied from .SEGS and the data elements have no type or lengths.
	 */
	public StructureElement getRoot()
	{
		return( this.root);
	}

	///////////////////special definitions for the parser. they fill the hashmaps 
	///////////////////and remember some special values
	//this hashmap stores all DE. The keys are the names of the DE
	protected HashMap hashMapDE = new HashMap();
	//this hashmap stores all segments. The keys are the names of the segments
	protected HashMap hashMapSegments = new HashMap();
	//this hashmap stores all DEG. The keys are the names of the DEG
	protected HashMap hashMapDEG = new HashMap();
	//counter for the sg
	protected int sgCounter = 0;
	//Multiplicator for the repeat structures. Within nested repeat loops the default is the 
	//product of all repeat loop parameters
	protected int structureRepeatMultiplicator = 1; 

	/**
	 * The counter is post-incremented, so the first unnamed group is called SG0, the next SG1 and
	 * so on, counting across all message definitions parsed by this instance.
	 */
	public String getNextSGName()
	{
		return( new StringBuffer().append("SG").append(this.sgCounter++).toString());
	}


	//adds all information from the .SETS, .SEGS, .DEG and .ELMS section in the right order
	protected void computeAll()
	{
		//first the root type
		this.root.elementType="Message";
		//then all segments, some type information for the segments
		this.addAllSegments( this.root.children );
		//then all DEG, some type information for the data elements 
		//this works recursively in the generated structure using the children of the root object
		//which is the message (containing all segments)
		if (this.hashMapDEG.size() > 0 )
		{
			// This pass has to run before the data element pass: it retypes data elements that
			// name a group to "DataElementGroup", so the later pass descends into them instead of
			// looking them up in .ELMS and warning about a name that is defined only as a group.
			this.addAllDEG( this.root.children );
		}
		//then all data elements. this works recursively in the generated structure using the children of the root object
		this.addAllDataElements( this.root.children );		
	}

	//adds all information from the .DEG
	protected void addAllDEG( Vector children )
	{
		// Walks the tree depth first, and every node that is still typed "DataElement" gets
		// checked against the group templates; any other node is searched recursively through its
		// children.
		for ( int i=0;i<children.size();i++)
		{
			if (((StructureElement)children.get(i)).elementType.equals("DataElement"))
			{
				//this is a data element. Fill the object with values from the hashmap
				StructureElement degToFill = (StructureElement)children.get(i);
				// A name with no group template is a plain data element, and it stays as it is for
				// addAllDataElements to fill.
				if (!this.hashMapDEG.containsKey(degToFill.name))
				{
					continue;
				}
				StructureElement fillDeg = (StructureElement)this.hashMapDEG.get(degToFill.name);		
				// Changing the type turns the placeholder into the group itself, and it then
				// receives a clone of each member of the template, appended after any children it
				// already has.
				degToFill.elementType="DataElementGroup";
				for (int j=0;j<fillDeg.children.size();j++)
				{
					degToFill.addChild( (StructureElement)((StructureElement)fillDeg.children.get(j)).clone());
				}
			}
			else
			{
				this.addAllDEG( ((StructureElement)children.get(i)).children );
			}
		}
	}

	
	//adds all information from the .ELMS
	protected void addAllDataElements( Vector children )
	{
		// Depth-first walk that copies type, minLength and maxLength from the .ELMS template into
		// every node still typed "DataElement", including the members copied into groups by
		// addAllDEG; repeat counts on the node are left as parsed.
		for ( int i=0;i<children.size();i++)
		{
			if (((StructureElement)children.get(i)).elementType.equals("DataElement"))
			{
				//this is a data element. Fill the object with values from the hashmap
				StructureElement deToFill = (StructureElement)children.get(i);
				if (!this.hashMapDE.containsKey(deToFill.name))
				{
					// An undefined data element is only reported; it keeps the type and lengths it
					// was created with, and parsing carries on.
					System.out.println("Warning: The DE "+deToFill.name+" is used but not defined in the .ELMS section.");
					continue;
				}
				StructureElement fillDe = (StructureElement)this.hashMapDE.get(deToFill.name);		
				// Only these three values come from the template, so the same element used in
				// several segments shares its format but keeps its own repeat and requirement
				// values.
				deToFill.type=fillDe.type;
				deToFill.minLength=fillDe.minLength;
				deToFill.maxLength = fillDe.maxLength;
				
			}
			else
			{
				this.addAllDataElements( ((StructureElement)children.get(i)).children );
			}
		}
	}
	

	//adds all information from the .SEGS
	protected void addAllSegments( Vector children )
	{
		// Depth-first walk over segments and segment groups under the message; each segment node
		// is filled from the .SEGS template of the same name, and groups are searched recursively.
		for ( int i=0;i<children.size();i++)
		{
			if (((StructureElement)children.get(i)).elementType.equals("Segment"))
			{
				//this is a segment. Fill the object with values from the hashmap
				StructureElement elementToFill = (StructureElement)children.get(i);
				// The identifier is set before the lookup, so even a segment missing from .SEGS
				// gets one.
				elementToFill.identifier = elementToFill.name;
				
				if (!this.hashMapSegments.containsKey(elementToFill.name))
				{
					System.out.println("Error: The .SETS section defines the segment "+elementToFill.name+" which is not specified in the .SEGS section.");
					continue;
				}
				StructureElement fillElement = (StructureElement)this.hashMapSegments.get(elementToFill.name);		
				//the .SETS section defines the repeat count of a segment. This has a higher priority than the segment repeat count in the .SEGS section. So only overwrite it if there is no definition in the .SETS section
				if( elementToFill.minRepeat == -1) elementToFill.minRepeat = fillElement.minRepeat;
				if( elementToFill.maxRepeat == -1) elementToFill.maxRepeat = fillElement.maxRepeat;
				// Each template child is cloned, so that every use of a segment in the message
				// gets its own child nodes rather than the template's own objects; later passes
				// then change those copies in place.
				for (int j=0;j<fillElement.children.size();j++)
				{
					StructureElement newChild = (StructureElement)((StructureElement)fillElement.children.get(j)).clone();
					elementToFill.addChild( newChild );
				}
		
			}
			// This is a separate check rather than an else branch; only segment groups are
			// recursed into, so nodes inside a segment are never treated as segments.
			if (((StructureElement)children.get(i)).elementType.equals("SegmentGroup"))
			{
				this.addAllSegments( ((StructureElement)children.get(i)).children );
			}
		}
	}

/**
 * k is the number of tokens of lookahead; tokenNames lets the inherited error reporting print
 * readable token names from the table below.
 */
protected SEFFormatParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

/**
 * Uses the default of 15 lookahead tokens.
 */
public SEFFormatParser(TokenBuffer tokenBuf) {
  this(tokenBuf,15);
}

protected SEFFormatParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public SEFFormatParser(TokenStream lexer) {
  this(lexer,15);
}

/**
 * Lets several parsers share one input position, again with 15 tokens of lookahead.
 */
public SEFFormatParser(ParserSharedInputState state) {
  super(state,15);
  tokenNames = _tokenNames;
}

	//keyword token types: 5=VER, 25=INI, 26=PRIVATE, 27=PUBLIC, 28=STD, 29=SETS,
	//30=SEGS, 31=COMS, 32=ELMS, 33=CODES, 34=TEXT, 35=VALREFS
	public final void format() throws RecognitionException, TokenStreamException {
		
		
		// Entry rule. The order is: optional .VER, optional .INI, optional .STD, mandatory .SETS
		// and .SEGS, optional .COMS, mandatory .ELMS, optional .CODES, optional .VALREFS, optional
		// .TEXT, then end of input. Each optional part is chosen by two tokens of lookahead, and a
		// keyword that cannot start the current or a later section throws NoViableAltException.
		try {      // for error handling
			// Each section header starts with DOT, so the keyword in the second lookahead token
			// decides which section comes next; the empty else-if branches skip an optional
			// section when a later allowed one follows.
			if (((LA(1)==DOT) && (LA(2)==5)))
			{
				version();
			}
			else if (((LA(1)==DOT) && (LA(2)==25||LA(2)==28||LA(2)==29))) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			{
			if (((LA(1)==DOT) && (LA(2)==25)))
			{
				init();
			}
			else if (((LA(1)==DOT) && (LA(2)==28||LA(2)==29))) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			}
			{
			if (((LA(1)==DOT) && (LA(2)==28)))
			{
				std();
			}
			else if (((LA(1)==DOT) && (LA(2)==29))) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			}
			// The message layout has to come before the segment templates, and both are required;
			// each of these rules catches its own errors, so a bad section does not stop the ones
			// after it.
			sets();
			segs();
			{
			if (((LA(1)==DOT) && (LA(2)==31)))
			{
				coms();
			}
			else if (((LA(1)==DOT) && (LA(2)==32))) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			}
			elms();
			{
			if (((LA(1)==DOT) && (LA(2)==33)))
			{
				codes();
			}
			else if ((LA(1)==EOF||LA(1)==DOT) && (LA(2)==EOF||LA(2)==34||LA(2)==35)) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			}
			{
			if (((LA(1)==DOT) && (LA(2)==35)))
			{
				valref();
			}
			else if ((LA(1)==EOF||LA(1)==DOT) && (LA(2)==EOF||LA(2)==34)) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			}
			{
			// .TEXT can only be the last section, so if a DOT is still left here it has to start
			// it.
			switch ( LA(1)) {
			case DOT:
			{
				text();
				break;
			}
			case EOF:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			
			//compute the structure, add all definitions from the DEG, SEG,.. section,...
			computeAll();
			// computeAll has already run at this point; the end-of-input token has to follow
			// whatever section came last.
			match(Token.EOF_TYPE);
			
		}
		catch (RecognitionException ex) {
			// An exception reaching this handler from format itself (not from a sub-rule, which
			// recovers on its own) skips computeAll, so root is left holding the unmerged layout.
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
	}
	
	/**
	 * Matches the .VER keyword and throws away the rest of its line.
	 */
	public final void version() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(5);
			eatup();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches the .INI header line, then zero or more blocks of a .PRIVATE line, any number of
	 * ".name" lines, and a closing .PUBLIC line; none of this content is kept.
	 */
	public final void init() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(25);
			match(SINGLE_NEWLINE);
			eatup();
			{
			_loop6:
			do {
				// A block is entered only when the next two tokens are DOT and PRIVATE; any other
				// token ends the .INI section.
				if (((LA(1)==DOT) && (LA(2)==26)))
				{
					priv();
					{
					_loop10:
					do {
						// Lines starting with DOT and a plain TOKEN are skipped until the .PUBLIC
						// line, which starts with a keyword token and so leaves this loop.
						if (((LA(1)==DOT) && (LA(2)==TOKEN)))
						{
							ignoresection();
						}
						else
						{
							break _loop10;
						}
						
					} while (true);
					}
					pub();
				}
				else
				{
					break _loop6;
				}
				
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches .STD followed by zero or more ",name" pairs and the end of the line; the names are
	 * discarded.
	 */
	public final void std() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(28);
			{
			_loop13:
			do {
				if ((LA(1)==COMMA))
				{
					match(COMMA);
					match(TOKEN);
				}
				else
				{
					break _loop13;
				}
				
			} while (true);
			}
			match(SINGLE_NEWLINE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches the .SETS header and one or more message definitions, each beginning with a name
	 * token; they all attach their contents to the root through actualStructure.
	 */
	public final void sets() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(29);
			match(SINGLE_NEWLINE);
			{
			int _cnt32=0;
			_loop32:
			do {
				if ((LA(1)==TOKEN))
				{
					messagedefinition();
				}
				else
				{
					// The counter makes this a one-or-more loop: a header with no definition after
					// it throws here, while after the first definition any non-name token simply
					// ends the section.
					if ( _cnt32>=1 ) { break _loop32; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt32++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches the .SEGS header and one or more segment templates; besides TOKEN, segdefinition
	 * also accepts the VER, INI and STD keyword tokens as segment names.
	 */
	public final void segs() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(30);
			match(SINGLE_NEWLINE);
			{
			int _cnt81=0;
			_loop81:
			do {
				if ((_tokenSet_2.member(LA(1))))
				{
					segdefinition();
				}
				else
				{
					if ( _cnt81>=1 ) { break _loop81; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt81++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches the .COMS header and one or more data element group templates, which go into
	 * hashMapDEG.
	 */
	public final void coms() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(31);
			match(SINGLE_NEWLINE);
			{
			int _cnt92=0;
			_loop92:
			do {
				if ((LA(1)==TOKEN))
				{
					degdefinition();
				}
				else
				{
					if ( _cnt92>=1 ) { break _loop92; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt92++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches the .ELMS header and one or more data element definitions, which go into hashMapDE.
	 */
	public final void elms() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(32);
			match(SINGLE_NEWLINE);
			{
			int _cnt98=0;
			_loop98:
			do {
				if ((LA(1)==TOKEN))
				{
					fielddefinition();
				}
				else
				{
					if ( _cnt98>=1 ) { break _loop98; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt98++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
	}
	
	/**
	 * Matches the .CODES header and one or more code lines, all of which are skipped.
	 */
	public final void codes() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(33);
			match(SINGLE_NEWLINE);
			{
			int _cnt101=0;
			_loop101:
			do {
				if ((LA(1)==TOKEN))
				{
					codedefinition();
				}
				else
				{
					if ( _cnt101>=1 ) { break _loop101; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt101++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
	}
	
	/**
	 * Matches the .VALREFS keyword and one or more value reference lines, all of which are
	 * skipped.
	 */
	public final void valref() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(35);
			{
			int _cnt109=0;
			_loop109:
			do {
				if ((LA(1)==TOKEN))
				{
					valrefdefinition();
				}
				else
				{
					if ( _cnt109>=1 ) { break _loop109; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt109++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
	}
	
	/**
	 * Matches the header ".TEXT,SETS" on its own line, then at least one further line of any
	 * tokens; the text is not stored.
	 */
	public final void text() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(34);
			match(COMMA);
			match(29);
			match(SINGLE_NEWLINE);
			{
			int _cnt106=0;
			_loop106:
			do {
				// LT here is the token type constant from the token type interface, not the
				// lookahead method, so this range test accepts every token type from DOT up to the
				// last one in the table.
				if (((LA(1) >= DOT && LA(1) <= LT)))
				{
					eatupall();
				}
				else
				{
					if ( _cnt106>=1 ) { break _loop106; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt106++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
	}
	
	/**
	 * Discards the rest of the current line: it takes tokens accepted by eatupspecial, each
	 * optionally followed by any run of braces, until the line break, which it consumes as well.
	 */
	public final void eatup() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			_loop138:
			do {
				if ((_tokenSet_4.member(LA(1))))
				{
					eatupspecial();
					{
					_loop137:
					do {
						// Braces are matched separately from eatupspecial, which does not accept
						// them.
						switch ( LA(1)) {
						case LBRACE:
						{
							match(LBRACE);
							break;
						}
						case RBRACE:
						{
							match(RBRACE);
							break;
						}
						default:
						{
							break _loop137;
						}
						}
					} while (true);
					}
				}
				else
				{
					break _loop138;
				}
				
			} while (true);
			}
			match(SINGLE_NEWLINE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_5);
		}
	}
	
	/**
	 * Discards a whole line of any tokens except the line break itself, then consumes that line
	 * break.
	 */
	public final void eatupall() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			_loop142:
			do {
				if ((_tokenSet_6.member(LA(1))))
				{
					{
					// matchNot consumes one token of any type except the line break, and the loop
					// test decides which tokens may continue the line.
					matchNot(SINGLE_NEWLINE);
					}
				}
				else
				{
					break _loop142;
				}
				
			} while (true);
			}
			match(SINGLE_NEWLINE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_7);
		}
	}
	
	/**
	 * Consumes exactly one token from a fixed list of punctuation, TOKEN and every section
	 * keyword; anything else, for example a brace or EQUAL, throws NoViableAltException and is
	 * handled by the local recovery.
	 */
	public final void eatupspecial() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			switch ( LA(1)) {
			case DOT:
			{
				match(DOT);
				break;
			}
			case 5:
			{
				match(5);
				break;
			}
			case PLUS:
			{
				match(PLUS);
				break;
			}
			case COMMA:
			{
				match(COMMA);
				break;
			}
			case TOKEN:
			{
				match(TOKEN);
				break;
			}
			case HASH:
			{
				match(HASH);
				break;
			}
			case PIPE:
			{
				match(PIPE);
				break;
			}
			case PERCENT:
			{
				match(PERCENT);
				break;
			}
			case TILDE:
			{
				match(TILDE);
				break;
			}
			case BS:
			{
				match(BS);
				break;
			}
			case LPAREN:
			{
				match(LPAREN);
				break;
			}
			case RPAREN:
			{
				match(RPAREN);
				break;
			}
			case QUOTE:
			{
				match(QUOTE);
				break;
			}
			case APOS:
			{
				match(APOS);
				break;
			}
			case AT:
			{
				match(AT);
				break;
			}
			case COLON:
			{
				match(COLON);
				break;
			}
			case TIMES:
			{
				match(TIMES);
				break;
			}
			case MINUS:
			{
				match(MINUS);
				break;
			}
			case 25:
			{
				match(25);
				break;
			}
			case 26:
			{
				match(26);
				break;
			}
			case 27:
			{
				match(27);
				break;
			}
			case 28:
			{
				match(28);
				break;
			}
			case 29:
			{
				match(29);
				break;
			}
			case 30:
			{
				match(30);
				break;
			}
			case 31:
			{
				match(31);
				break;
			}
			case 32:
			{
				match(32);
				break;
			}
			case 33:
			{
				match(33);
				break;
			}
			case 34:
			{
				match(34);
				break;
			}
			case 35:
			{
				match(35);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_8);
		}
	}
	
	/**
	 * Matches .PRIVATE and discards the rest of the line.
	 */
	public final void priv() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(26);
			eatup();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches a DOT followed by a plain name and discards the rest of the line; used to skip the
	 * lines between .PRIVATE and .PUBLIC.
	 */
	public final void ignoresection() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(TOKEN);
			eatup();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches .PUBLIC, which has to be followed right away by a line break.
	 */
	public final void pub() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(DOT);
			match(27);
			match(SINGLE_NEWLINE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Parses one "name=..." line of .SETS: one or more items, each with an optional HUETCHEN
	 * marker and an optional +/- change marker, and then either a segment in braces or a segment
	 * group in brackets; the items are added under actualStructure, which is the root at this
	 * level.
	 */
	public final void messagedefinition() throws RecognitionException, TokenStreamException {
		
		Token  messageName = null;
		
		try {      // for error handling
			messageName = LT(1);
			match(TOKEN);
			match(EQUAL);
			{
			int _cnt38=0;
			_loop38:
			do {
				if ((_tokenSet_9.member(LA(1))))
				{
					{
					// The HUETCHEN marker is optional: the other four cases are the tokens that
					// can start the rest of an item without it.
					switch ( LA(1)) {
					case LBRACE:
					case PLUS:
					case MINUS:
					case LBRACKET:
					{
						break;
					}
					case HUETCHEN:
					{
						match(HUETCHEN);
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
					case LBRACE:
					case LBRACKET:
					{
						break;
					}
					case PLUS:
					case MINUS:
					{
						changeinc();
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					{
					// The opening token decides what is built: a brace adds a single segment and a
					// bracket opens a nested segment group.
					switch ( LA(1)) {
					case LBRACE:
					{
						structure_seg();
						break;
					}
					case LBRACKET:
					{
						structure_sg();
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
				}
				else
				{
					if ( _cnt38>=1 ) { break _loop38; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt38++;
			} while (true);
			}
			// A message definition ends at the line break, so all of its items have to sit on one
			// line.
			match(SINGLE_NEWLINE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_10);
		}
	}
	
	/**
	 * Matches a + or - sign followed by a name and discards both; it has no effect on the tree.
	 */
	public final void changeinc() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			switch ( LA(1)) {
			case PLUS:
			{
				match(PLUS);
				break;
			}
			case MINUS:
			{
				match(MINUS);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(TOKEN);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_11);
		}
	}
	
	/**
	 * Parses a segment group in brackets, with an optional header: "name:repeat", or ":repeat"
	 * with no name. It adds a SegmentGroup node under actualStructure, parses its items (segments
	 * and nested groups) into that node, and then moves the cursor back up.
	 */
	public final void structure_sg() throws RecognitionException, TokenStreamException {
		
		Token  loopId = null;
		
		
			int maxRepeatValue = 1;  //the maximum number of repeats of the SG
			String groupName=null;
		
		
		try {      // for error handling
			match(LBRACKET);
			{
			// With no header (the next token already starts an item), the group keeps the default
			// maximum repeat of 1 and gets a generated name; after ":5" it is SGn with maxRepeat
			// 5.
			switch ( LA(1)) {
			case LBRACE:
			case PLUS:
			case MINUS:
			case HUETCHEN:
			case LBRACKET:
			{
				break;
			}
			case TOKEN:
			case COLON:
			{
				{
				switch ( LA(1)) {
				case TOKEN:
				{
					loopId = LT(1);
					match(TOKEN);
					
					        groupName = loopId.getText();
					        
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
				maxRepeatValue=repeat();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			
			        //a group name has not been defined: give it a name SGx 
			        if (groupName == null)
			        {
			            groupName = this.getNextSGName();
			        }
			        StructureElement newGroup = new StructureElement(groupName);
			        newGroup.elementType = "SegmentGroup";
			        newGroup.maxRepeat = maxRepeatValue;
			        // The parent link is how the cursor gets restored once the closing bracket is
			        // read, so nested groups unwind one level at a time.
			        newGroup.parent = this.actualStructure;
			        this.actualStructure.addChild( newGroup );
			        //now the actual structure incorporates all new generated elements
			        this.actualStructure = newGroup;
			        
			        
			{
			int _cnt72=0;
			_loop72:
			do {
				if ((_tokenSet_9.member(LA(1))))
				{
					{
					switch ( LA(1)) {
					case LBRACE:
					case PLUS:
					case MINUS:
					case LBRACKET:
					{
						break;
					}
					case HUETCHEN:
					{
						match(HUETCHEN);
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
					case LBRACE:
					case LBRACKET:
					{
						break;
					}
					case PLUS:
					case MINUS:
					{
						changeinc();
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
					case LBRACE:
					{
						structure_seg();
						break;
					}
					case LBRACKET:
					{
						structure_sg();
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
				}
				else
				{
					if ( _cnt72>=1 ) { break _loop72; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt72++;
			} while (true);
			}
			// After the closing bracket actualStructure goes back to the group's parent; if an
			// error is caught before this point, the cursor stays inside the group and later items
			// get attached there.
			match(RBRACKET);
			
			        //finished parsing the sg. go to level upwards
			        this.actualStructure=newGroup.parent;
			        
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_12);
		}
	}
	
	public final void structure_seg() throws RecognitionException, TokenStreamException {
		
		Token  segName = null;
		Token  maskNumber = null;
		Token  requirement = null;
		
			
		
		
		try {      // for error handling
			match(LBRACE);
			{
			switch ( LA(1)) {
			case DOT:
			case AT:
			case MINUS:
			case EXCLA:
			case AND:
			{
				prefix();
				break;
			}
			case TOKEN:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			segName = LT(1);
			match(TOKEN);
			
			        StructureElement newElement = new StructureElement(segName.getText());
			        newElement.elementType="Segment";
			        newElement.parent = this.actualStructure;
			        //-1 marks an undefined repeat count. It is filled from the .SEGS definition
			        //when the structure is computed
			        newElement.minRepeat = -1;
			        // -1 here and in minRepeat tells addAllSegments to take the value from the
			        // .SEGS template; for example "{X,M,9}" gives minRepeat 1 and maxRepeat 9,
			        // while "{X,C}" leaves both at -1, so both are copied from the template of X.
			        int maxRepeat = -1;
			        
			{
			switch ( LA(1)) {
			case RBRACE:
			case COMMA:
			case AT:
			{
				break;
			}
			case TIMES:
			{
				match(TIMES);
				maskNumber = LT(1);
				match(TOKEN);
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
			case RBRACE:
			case COMMA:
			{
				break;
			}
			case AT:
			{
				match(AT);
				match(TOKEN);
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
			case RBRACE:
			{
				break;
			}
			case COMMA:
			{
				match(COMMA);
				//get the requirement specification: M (mandatory) or C (conditional)
				{
				switch ( LA(1)) {
				case RBRACE:
				case COMMA:
				{
					break;
				}
				case TOKEN:
				{
					requirement = LT(1);
					match(TOKEN);
					// Only "M" sets a minimum; any other requirement text leaves minRepeat at -1.
					if (requirement.getText().equals("M"))
					{
					    newElement.minRepeat=1;
					}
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
				case RBRACE:
				{
					break;
				}
				case COMMA:
				{
					match(COMMA);
					{
					switch ( LA(1)) {
					case RBRACE:
					{
						break;
					}
					case TOKEN:
					case GT:
					{
						maxRepeat=repeat();
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(RBRACE);
			newElement.maxRepeat = maxRepeat;
			// If an error is caught before this line the segment is never attached, so a malformed
			// entry disappears from the tree.
			this.actualStructure.addChild(newElement);
			
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_12);
		}
	}
	
	/**
	 * Consumes one prefix symbol before a name and discards it.
	 */
	public final void prefix() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			switch ( LA(1)) {
			case DOT:
			{
				match(DOT);
				break;
			}
			case AT:
			{
				match(AT);
				break;
			}
			case MINUS:
			{
				match(MINUS);
				break;
			}
			case EXCLA:
			{
				match(EXCLA);
				break;
			}
			case AND:
			{
				match(AND);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_13);
		}
	}
	
	/**
	 * Returns a repeat count: a name token is parsed as a decimal integer ("12" gives 12), and GT
	 * followed by a token gives the fixed value below. If a syntax error is caught, the default of
	 * 1 is returned.
	 */
	public final int  repeat() throws RecognitionException, TokenStreamException {
		int returnValue;
		
		Token  repeatNo = null;
		
		returnValue=1;
		
		try {      // for error handling
			{
			switch ( LA(1)) {
			case TOKEN:
			{
				repeatNo = LT(1);
				match(TOKEN);
				// Non-numeric text makes Integer throw NumberFormatException; that is not a
				// RecognitionException, so it is not caught here and propagates out of the parse.
				returnValue=new Integer(repeatNo.getText()).intValue();
				break;
			}
			case GT:
			{
				match(GT);
				match(TOKEN);
				//arbitrary high value
				returnValue=99999;
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_14);
		}
		return returnValue;
	}
	
	public final void structure_firstlevel() throws RecognitionException, TokenStreamException {
		
		Token  elementName = null;
		Token  maskNumber = null;
		Token  requirement = null;
		
			
		
		
		try {      // for error handling
			match(LBRACE);
			{
			switch ( LA(1)) {
			case DOT:
			case AT:
			case MINUS:
			case EXCLA:
			case AND:
			{
				prefix();
				break;
			}
			case TOKEN:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			elementName = LT(1);
			match(TOKEN);
			
			        StructureElement newElement = new StructureElement(elementName.getText());
			        newElement.elementType="DataElement";
			        newElement.parent = this.actualStructure;
			        // The node is attached before the rest of the braces is parsed, so it stays in
			        // the template even if error recovery cuts the entry short.
			        this.actualStructure.addChild(newElement);
			        // Unlike segments, data elements default to a maximum repeat of 1, not -1,
			        // because nothing later fills it in.
			        int maxRepeat = 1;
			        
			{
			switch ( LA(1)) {
			case RBRACE:
			case COMMA:
			case AT:
			{
				break;
			}
			case TIMES:
			{
				match(TIMES);
				maskNumber = LT(1);
				match(TOKEN);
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
			case RBRACE:
			case COMMA:
			{
				break;
			}
			case AT:
			{
				match(AT);
				match(TOKEN);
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
			case RBRACE:
			{
				break;
			}
			case COMMA:
			{
				match(COMMA);
				//get the requirement specification: M (mandatory) or C (conditional)
				{
				switch ( LA(1)) {
				case RBRACE:
				case COMMA:
				{
					break;
				}
				case TOKEN:
				{
					requirement = LT(1);
					match(TOKEN);
					if (requirement.getText().equals("M"))
					{
					    newElement.minRepeat=1;
					}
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
				case RBRACE:
				{
					break;
				}
				case COMMA:
				{
					match(COMMA);
					{
					switch ( LA(1)) {
					case RBRACE:
					{
						break;
					}
					case TOKEN:
					case GT:
					{
						maxRepeat=repeat();
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(RBRACE);
			newElement.maxRepeat = maxRepeat;
			
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_15);
		}
	}
	
	/**
	 * Parses one member of a .COMS group template; besides the segment-style parts it accepts a
	 * ";min:max" length spec before the requirement, and it attaches a DataElement node under
	 * actualStructure, which degdefinition has set to the group template.
	 */
	public final void structure_deg() throws RecognitionException, TokenStreamException {
		
		Token  degName = null;
		Token  maskNumber = null;
		Token  minLength = null;
		Token  maxLength = null;
		Token  requirement = null;
		
			
		
		
		try {      // for error handling
			match(LBRACE);
			{
			switch ( LA(1)) {
			case DOT:
			case AT:
			case MINUS:
			case EXCLA:
			case AND:
			{
				prefix();
				break;
			}
			case TOKEN:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			degName = LT(1);
			match(TOKEN);
			
			        StructureElement newElement = new StructureElement(degName.getText());
			        newElement.elementType="DataElement";
			        this.actualStructure.addChild(newElement);
			        int maxRepeat = 1;
			        
			{
			switch ( LA(1)) {
			case RBRACE:
			case COMMA:
			case AT:
			case SEMICOLON:
			{
				break;
			}
			case TIMES:
			{
				match(TIMES);
				maskNumber = LT(1);
				match(TOKEN);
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
			case RBRACE:
			case COMMA:
			case SEMICOLON:
			{
				break;
			}
			case AT:
			{
				match(AT);
				match(TOKEN);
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
			case RBRACE:
			case COMMA:
			{
				break;
			}
			case SEMICOLON:
			{
				// The minimum length is optional: ";1:35" sets minLength 1 and maxLength 35, while
				// ";:35" sets only maxLength; these values are the member's own and are later
				// overwritten by addAllDataElements if the name is defined in .ELMS.
				match(SEMICOLON);
				{
				switch ( LA(1)) {
				case TOKEN:
				{
					minLength = LT(1);
					match(TOKEN);
					newElement.minLength=new Integer(minLength.getText()).intValue();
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
				maxLength = LT(1);
				match(TOKEN);
				newElement.maxLength=new Integer(maxLength.getText()).intValue();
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
			case RBRACE:
			{
				break;
			}
			case COMMA:
			{
				match(COMMA);
				//get the requirement specification: M (mandatory) or C (conditional)
				{
				switch ( LA(1)) {
				case RBRACE:
				case COMMA:
				{
					break;
				}
				case TOKEN:
				{
					requirement = LT(1);
					match(TOKEN);
					if (requirement.getText().equals("M"))
					{
					    newElement.minRepeat=1;
					}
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
				case RBRACE:
				{
					break;
				}
				case COMMA:
				{
					match(COMMA);
					{
					switch ( LA(1)) {
					case RBRACE:
					{
						break;
					}
					case TOKEN:
					case GT:
					{
						maxRepeat=repeat();
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(RBRACE);
			newElement.maxRepeat = maxRepeat;
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_16);
		}
	}
	
	/**
	 * Parses one .SEGS line "name=..." into a segment template: the name may be a plain token or
	 * one of the VER, INI and STD keywords; its data elements and repeat blocks are collected
	 * under it, and the finished template is stored in hashMapSegments by name.
	 */
	public final void segdefinition() throws RecognitionException, TokenStreamException {
		
		Token  segName = null;
		Token  segNameINI = null;
		Token  segNameVER = null;
		Token  segNameSTD = null;
		String segmentName;
		
		try {      // for error handling
			{
			switch ( LA(1)) {
			case 5:
			{
				segNameVER = LT(1);
				match(5);
				break;
			}
			case TOKEN:
			{
				segName = LT(1);
				match(TOKEN);
				break;
			}
			case 25:
			{
				segNameINI = LT(1);
				match(25);
				break;
			}
			case 28:
			{
				segNameSTD = LT(1);
				match(28);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			
			      // Exactly one of the four tokens is non-null, since the switch matched only one
			      // alternative.
			      segmentName=null;
			      if (segName != null){segmentName = segName.getText();}
			      if (segNameINI != null) {segmentName = segNameINI.getText();}
			      if (segNameVER != null){segmentName = segNameVER.getText();}
			      if (segNameSTD != null){segmentName = segNameSTD.getText();}
			      StructureElement newSegment = new StructureElement(segmentName);
			      newSegment.elementType="Segment";
			      newSegment.maxRepeat = this.structureRepeatMultiplicator;
			      // Moving the cursor here is what lets structure_firstlevel attach its data
			      // elements to this template; the cursor stays on it after the rule returns.
			      this.actualStructure=newSegment;
			
			match(EQUAL);
			{
			int _cnt85=0;
			_loop85:
			do {
				switch ( LA(1)) {
				case LBRACE:
				{
					structure_firstlevel();
					break;
				}
				case LBRACKET:
				{
					repeat_structure();
					break;
				}
				default:
				{
					if ( _cnt85>=1 ) { break _loop85; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				}
				_cnt85++;
			} while (true);
			}
			// The rest of the line is skipped; the template goes into the map only after that, so
			// a definition with a caught error is not stored, and a later definition with the same
			// name replaces an earlier one.
			eatup();
			
			    //the segment has been parsed: all members have been added. Add it to 
			    //the hashmap for segments
			    this.hashMapSegments.put( newSegment.name, newSegment );
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_17);
		}
	}
	
	/**
	 * Parses a bracketed repeat block "[n ...]" of data elements and nested blocks. No node is
	 * created for it; its members are attached directly under the current template, and only the
	 * multiplicator changes while it is open.
	 */
	public final void repeat_structure() throws RecognitionException, TokenStreamException {
		
		
		int newRepeatMultiplicator=1;
		
		
		try {      // for error handling
			match(LBRACKET);
			newRepeatMultiplicator=repeat();
			
			    // Nested blocks multiply: "[5 [3 ...]]" raises the value from 1 to 5, then 15 in
			    // the inner block; the division after the closing bracket brings it back to 5 and
			    // then 1.
			    this.structureRepeatMultiplicator*=newRepeatMultiplicator;
			
			{
			int _cnt89=0;
			_loop89:
			do {
				switch ( LA(1)) {
				case LBRACE:
				{
					structure_firstlevel();
					break;
				}
				case LBRACKET:
				{
					repeat_structure();
					break;
				}
				default:
				{
					if ( _cnt89>=1 ) { break _loop89; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				}
				_cnt89++;
			} while (true);
			}
			match(RBRACKET);
			
			    //finished parsing the group: restore the multiplicator of the enclosing level
			    this.structureRepeatMultiplicator/=newRepeatMultiplicator;
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_15);
		}
	}
	
	/**
	 * Parses one .COMS line "name=..." into a group template: members and repeat blocks are
	 * attached to it through actualStructure, the rest of the line is skipped, and the template is
	 * stored in hashMapDEG by name.
	 */
	public final void degdefinition() throws RecognitionException, TokenStreamException {
		
		Token  degName = null;
		
		try {      // for error handling
			degName = LT(1);
			match(TOKEN);
			
			        StructureElement newElement = new StructureElement(degName.getText());
			        newElement.elementType="DataElementGroup";
			        this.actualStructure=newElement;
			        newElement.maxRepeat = this.structureRepeatMultiplicator;
			        
			match(EQUAL);
			{
			int _cnt95=0;
			_loop95:
			do {
				switch ( LA(1)) {
				case LBRACE:
				{
					structure_deg();
					break;
				}
				case LBRACKET:
				{
					repeat_structure();
					break;
				}
				default:
				{
					if ( _cnt95>=1 ) { break _loop95; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				}
				_cnt95++;
			} while (true);
			}
			eatup();
			
			    //the DEG has been parsed: all members have been added. Add it to 
			    //the hashmap for DEG
			    this.hashMapDEG.put( newElement.name, newElement );
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_10);
		}
	}
	
	/**
	 * Parses one .ELMS line "name=type,min,max" into a template node stored in hashMapDE under its
	 * name; a repeated name replaces the earlier entry.
	 */
	public final void fielddefinition() throws RecognitionException, TokenStreamException {
		
		Token  fieldName = null;
		Token  fieldType = null;
		Token  minLength = null;
		Token  maxLength = null;
		
		try {      // for error handling
			fieldName = LT(1);
			match(TOKEN);
			match(EQUAL);
			fieldType = LT(1);
			match(TOKEN);
			match(COMMA);
			minLength = LT(1);
			match(TOKEN);
			match(COMMA);
			maxLength = LT(1);
			match(TOKEN);
			match(SINGLE_NEWLINE);
			
			//create a template StructureElement for the DE
			//the values from the template are copied into the data elements of the structure
			//when the structure is computed
			StructureElement elementDE = new StructureElement( fieldName.getText() );
			elementDE.elementType = "DataElement";
			// Only the type text "N" is kept as is; every other type text is stored as "AN".
			if (fieldType.getText().equals("N"))
			{
			    elementDE.type="N";
			}
			else
			{
			    elementDE.type = "AN";
			}
			// Both lengths are parsed as decimal integers, and non-numeric text throws
			// NumberFormatException, which this handler does not catch.
			elementDE.minLength = new Integer( minLength.getText() ).intValue();
			elementDE.maxLength = new Integer( maxLength.getText() ).intValue();
			this.hashMapDE.put( elementDE.name, elementDE );
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_18);
		}
	}
	
	/**
	 * Matches "name=" and discards the rest of the line; no code values are stored.
	 */
	public final void codedefinition() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(TOKEN);
			match(EQUAL);
			eatupall();
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_18);
		}
	}
	
	/**
	 * Matches "name=name" and discards the rest of the line; nothing is stored.
	 */
	public final void valrefdefinition() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(TOKEN);
			match(EQUAL);
			match(TOKEN);
			eatup();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_18);
		}
	}
	
	
	/**
	 * Display names indexed by token type, used in error messages; the entries in quotes are the
	 * section keywords, so index 5 is VER and 25 to 35 are INI through VALREFS.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"DOT",
		"\"VER\"",
		"SINGLE_NEWLINE",
		"LBRACE",
		"RBRACE",
		"PLUS",
		"COMMA",
		"TOKEN",
		"HASH",
		"PIPE",
		"PERCENT",
		"TILDE",
		"BS",
		"LPAREN",
		"RPAREN",
		"QUOTE",
		"APOS",
		"AT",
		"COLON",
		"TIMES",
		"MINUS",
		"\"INI\"",
		"\"PRIVATE\"",
		"\"PUBLIC\"",
		"\"STD\"",
		"\"SETS\"",
		"\"SEGS\"",
		"\"COMS\"",
		"\"ELMS\"",
		"\"CODES\"",
		"\"TEXT\"",
		"\"VALREFS\"",
		"EQUAL",
		"HUETCHEN",
		"SEMICOLON",
		"LBRACKET",
		"RBRACKET",
		"GT",
		"EXCLA",
		"AND",
		"WS",
		"QUESTION",
		"DOLLAR",
		"LT"
	};
	
	/**
	 * Fixed token sets used for the lookahead tests and as the sets that each catch block skips to
	 * before parsing resumes.
	 */
	private static final long[] _tokenSet_0_data_ = {2L, 0L};
	public static final BitSet _tokenSet_0 = new BitSet(_tokenSet_0_data_);
	private static final long[] _tokenSet_1_data_ = {16L, 0L};
	public static final BitSet _tokenSet_1 = new BitSet(_tokenSet_1_data_);
	private static final long[] _tokenSet_2_data_ = {301991968L, 0L};
	public static final BitSet _tokenSet_2 = new BitSet(_tokenSet_2_data_);
	private static final long[] _tokenSet_3_data_ = {18L, 0L};
	public static final BitSet _tokenSet_3 = new BitSet(_tokenSet_3_data_);
	private static final long[] _tokenSet_4_data_ = {68719476272L, 0L};
	public static final BitSet _tokenSet_4 = new BitSet(_tokenSet_4_data_);
	private static final long[] _tokenSet_5_data_ = {301991986L, 0L};
	public static final BitSet _tokenSet_5 = new BitSet(_tokenSet_5_data_);
	private static final long[] _tokenSet_6_data_ = {281474976710576L,0L,0L,0L};
	public static final BitSet _tokenSet_6 = new BitSet(_tokenSet_6_data_);
	private static final long[] _tokenSet_7_data_ = {281474976710642L,0L,0L,0L};
	public static final BitSet _tokenSet_7 = new BitSet(_tokenSet_7_data_);
	private static final long[] _tokenSet_8_data_ = {68719476720L, 0L};
	public static final BitSet _tokenSet_8 = new BitSet(_tokenSet_8_data_);
	private static final long[] _tokenSet_9_data_ = {687211545216L, 0L};
	public static final BitSet _tokenSet_9 = new BitSet(_tokenSet_9_data_);
	private static final long[] _tokenSet_10_data_ = {2064L, 0L};
	public static final BitSet _tokenSet_10 = new BitSet(_tokenSet_10_data_);
	private static final long[] _tokenSet_11_data_ = {549755814016L, 0L};
	public static final BitSet _tokenSet_11 = new BitSet(_tokenSet_11_data_);
	private static final long[] _tokenSet_12_data_ = {1786723173056L, 0L};
	public static final BitSet _tokenSet_12 = new BitSet(_tokenSet_12_data_);
	private static final long[] _tokenSet_13_data_ = {2048L, 0L};
	public static final BitSet _tokenSet_13 = new BitSet(_tokenSet_13_data_);
	private static final long[] _tokenSet_14_data_ = {687211545472L, 0L};
	public static final BitSet _tokenSet_14 = new BitSet(_tokenSet_14_data_);
	private static final long[] _tokenSet_15_data_ = {1717986918128L, 0L};
	public static final BitSet _tokenSet_15 = new BitSet(_tokenSet_15_data_);
	private static final long[] _tokenSet_16_data_ = {618475290352L, 0L};
	public static final BitSet _tokenSet_16 = new BitSet(_tokenSet_16_data_);
	private static final long[] _tokenSet_17_data_ = {301991984L, 0L};
	public static final BitSet _tokenSet_17 = new BitSet(_tokenSet_17_data_);
	private static final long[] _tokenSet_18_data_ = {2066L, 0L};
	public static final BitSet _tokenSet_18 = new BitSet(_tokenSet_18_data_);
	
	}
