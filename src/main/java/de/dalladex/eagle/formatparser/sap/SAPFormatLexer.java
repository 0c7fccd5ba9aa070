package de.dalladex.eagle.formatparser.sap;

import antlr.ByteBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.Token;
import antlr.TokenStreamException;

import java.io.InputStream;

/**
 * Lexer for SAP IDoc documentation exports (transaction WE63): one "KEYWORD value..." per line.
 * Line ends are tokens, spaces are skipped and every other run of characters is a TOKEN; only the
 * first word of a line can be a keyword, so descriptions like "TEXT Partner TYPE" stay words.
 */
public class SAPFormatLexer extends CharScanner implements SAPFormatParserTokenTypes
{
	protected static final String[] KEYWORDS = { "BEGIN_SEGMENT_SECTION", "BEGIN_IDOC", "END_IDOC",
		"END_SEGMENT_SECTION", "BEGIN_RECORD_SECTION", "END_RECORD_SECTION", "BEGIN_CONTROL_RECORD",
		"END_CONTROL_RECORD", "BEGIN_DATA_RECORD", "END_DATA_RECORD", "BEGIN_STATUS_RECORD",
		"END_STATUS_RECORD", "BEGIN_SEGMENT", "SEGMENTTYPE", "QUALIFIED", "LEVEL", "STATUS", "LOOPMIN",
		"LOOPMAX", "END_SEGMENT", "BEGIN_FIELDS", "END_FIELDS", "NAME", "TYPE", "TEXT", "LENGTH", "VALUE",
		"FIELD_POS", "BYTE_FIRST", "BYTE_LAST", "VALUE_TABLE", "VALUE_TEXT", "BEGIN_GROUP", "END_GROUP" };
	/**
	 * Must keep the order of KEYWORDS: KEYWORDS[i] gives KEYWORD_TYPES[i].
	 */
	protected static final int[] KEYWORD_TYPES = { LITERAL_BEGIN_SEGMENT_SECTION, BEGIN_IDOC, END_IDOC,
		END_SEGMENT_SECTION, LITERAL_BEGIN_RECORD_SECTION, LITERAL_END_RECORD_SECTION, BEGIN_CONTROL_RECORD,
		END_CONTROL_RECORD, BEGIN_DATA_RECORD, END_DATA_RECORD, BEGIN_STATUS_RECORD,
		END_STATUS_RECORD, BEGIN_SEGMENT, SEGMENTTYPE, QUALIFIED, LEVEL, STATUS, LOOPMIN,
		LOOPMAX, END_SEGMENT, BEGIN_FIELDS, END_FIELDS, NAME, TYPE, TEXT, LENGTH, VALUE,
		FIELD_POS, BYTE_FIRST, BYTE_LAST, VALUE_TABLE, VALUE_TEXT, BEGIN_GROUP, END_GROUP };

	/**True until the first word of the current line was read*/
	protected boolean lineStart = true;

	public SAPFormatLexer( InputStream in )
	{
		super( new ByteBuffer( in ) );
	}

	public Token nextToken() throws TokenStreamException
	{
		try
		{
			while( true )
			{
				this.resetText();
				char c = this.LA( 1 );
				if( c == EOF_CHAR )
				{
					return( this.makeToken( Token.EOF_TYPE ) );
				}
				// Leading blanks are skipped without ending the line start.
				if( c == ' ' || c == '\t' || c == '\f' )
				{
					this.consume();
					continue;
				}
				// "\r\n", "\r" or "\n" each give one SINGLE_NEWLINE token and one counted line.
				if( c == '\r' || c == '\n' )
				{
					this.consume();
					if( c == '\r' && this.LA( 1 ) == '\n' )
					{
						this.consume();
					}
					this.newline();
					// The next word opens a line again and may be a keyword.
					this.lineStart = true;
					return( this.token( SINGLE_NEWLINE ) );
				}
				// A word runs up to white space or end of input, so punctuation stays part of the
				// word.
				while( c != EOF_CHAR && c != ' ' && c != '\t' && c != '\f' && c != '\r' && c != '\n' )
				{
					this.consume();
					c = this.LA( 1 );
				}
				int type = TOKEN;
				// Keywords are only tested on the first word of a line; the same text later in the
				// line stays a TOKEN.
				for( int i = 0; this.lineStart && i < KEYWORDS.length; i++ )
				{
					if( KEYWORDS[i].equals( this.getText() ) )
					{
						type = KEYWORD_TYPES[i];
					}
				}
				// Cleared after any first word, keyword or not, so in "TEXT Partner TYPE" only
				// "TEXT" is a keyword.
				this.lineStart = false;
				return( this.token( type ) );
			}
		}
		catch( CharStreamException e )
		{
			throw new TokenStreamException( e.toString() );
		}
	}

	/**Makes a token of the given type that carries the text read since resetText()*/
	protected Token token( int type )
	{
		Token token = this.makeToken( type );
		token.setText( this.getText() );
		return( token );
	}
}
