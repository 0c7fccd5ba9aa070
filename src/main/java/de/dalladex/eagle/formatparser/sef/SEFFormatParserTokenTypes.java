/*
 * Integer token codes shared by the SEF format lexer and parser: end of input, punctuation such as
 * braces, brackets and separators, section keywords under LITERAL_ names, whitespace and a single
 * newline. The lexer tags each token with one of these values and the parser's comparisons depend
 * on them, so both must use the same numbers.
 */
package de.dalladex.eagle.formatparser.sef;

/**
 * Fields in an interface are implicitly public, static and final, so any class that implements
 * this interface can use these codes without qualifying them.
 */
public interface SEFFormatParserTokenTypes {
	public final static int EOF = 1;
	public final static int NULL_TREE_LOOKAHEAD = 3;
	public final static int DOT = 4;
	public final static int LITERAL_VER = 5;
	public final static int SINGLE_NEWLINE = 6;
	public final static int LBRACE = 7;
	public final static int RBRACE = 8;
	public final static int PLUS = 9;
	public final static int COMMA = 10;
	/**
	 * Shared code for a general word, apart from the punctuation and keyword codes.
	 */
	public final static int TOKEN = 11;
	public final static int HASH = 12;
	public final static int PIPE = 13;
	public final static int PERCENT = 14;
	public final static int TILDE = 15;
	public final static int BS = 16;
	public final static int LPAREN = 17;
	public final static int RPAREN = 18;
	public final static int QUOTE = 19;
	public final static int APOS = 20;
	public final static int AT = 21;
	public final static int COLON = 22;
	public final static int TIMES = 23;
	public final static int MINUS = 24;
	/**
	 * These keyword codes sit between the punctuation codes, so the values do not sort by kind.
	 */
	public final static int LITERAL_INI = 25;
	public final static int LITERAL_PRIVATE = 26;
	public final static int LITERAL_PUBLIC = 27;
	public final static int LITERAL_STD = 28;
	public final static int LITERAL_SETS = 29;
	public final static int LITERAL_SEGS = 30;
	public final static int LITERAL_COMS = 31;
	public final static int LITERAL_ELMS = 32;
	public final static int LITERAL_CODES = 33;
	public final static int LITERAL_TEXT = 34;
	public final static int LITERAL_VALREFS = 35;
	public final static int EQUAL = 36;
	public final static int HUETCHEN = 37;
	public final static int SEMICOLON = 38;
	public final static int LBRACKET = 39;
	public final static int RBRACKET = 40;
	public final static int GT = 41;
	public final static int EXCLA = 42;
	public final static int AND = 43;
	/**
	 * Kept apart from SINGLE_NEWLINE, so a single line break can be told from other whitespace.
	 */
	public final static int WS = 44;
	public final static int QUESTION = 45;
	public final static int DOLLAR = 46;
	public final static int LT = 47;
}
