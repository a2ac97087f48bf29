/*
 * Builds, once per JVM, a static table from integer character codes to MetaSymbol entries (family,
 * text, type number). It also classifies codes for spacing. init() picks a builder from system
 * properties and sets system and the family fields. Each builder first fills codes 32 to 255
 * through initDefault() and then adds entries above BASE through put(). symbolSpacing() does not
 * use the table; it scans two fixed code lists.
 */
package quarotia.MetaTeX;

import java.util.Hashtable;

public class MetaEncoding {
  public static final int WIN95  = 0x00;
  public static final int WINNT  = 0x01;
  public static final int MACOS  = 0x02;
  public static final int UNKNOWN = 0xFF;
  public static final int ICE  = 0x03;

  /**
   * Offset for the extra codes, so BASE+9 is 8009; all of them lie far above the 32 to 255 range
   * that initDefault() fills, so they add entries rather than replace any.
   */
  public static final int BASE = 8000;

  public static final int NOTSUPPORTED = -1;
  /**
   * Code-to-symbol table keyed by Integer; it stays null until init() runs, so a getSymbol() call
   * before init() throws NullPointerException.
   */
  static Hashtable symbols;
  /**
   * Records which branch init() took, as one of the platform constants above.
   */
  static int system;
  /**
   * The builders read specFamily and normFamily when they call put(), so init() assigns both
   * before calling a builder.
   */
  public static String specFamily;
  
  public static String normFamily;

  /**
   * Boxes the code and looks it up; any code without an entry gives null, for example 31 or
   * BASE+25, which no builder adds.
   */
  public static MetaSymbol getSymbol(int code) {
     return getSymbol(new Integer(code));
  }
  public static MetaSymbol getSymbol(Integer code) {
     MetaSymbol symbol = (MetaSymbol)symbols.get(code);
     return symbol;
  }

  /**
   * Hashtable.put replaces an earlier entry with the same key, so the last put() for a code wins.
   */
  static void put(int code, String family, String text, int type) {
       symbols.put(new Integer(code), new MetaSymbol(family, text, type));
  }

  /**
   * After the defaults, adds BASE codes whose text is mostly a plain ASCII character in
   * specFamily; only BASE+84 uses normFamily, codes BASE+9 to BASE+33 get type 2 and the rest get
   * type 0.
   */
  static void initMacOS() {
          initDefault();
          put(BASE+9, specFamily, "a", 2);
          put(BASE+10, specFamily, "b", 2);
          put(BASE+11, specFamily, "g", 2);
          put(BASE+12, specFamily, "d", 2);
          put(BASE+13, specFamily, "e", 2);
          put(BASE+14, specFamily, "z", 2);
          put(BASE+15, specFamily, "h", 2);
          put(BASE+16, specFamily, "q", 2);
          put(BASE+17, specFamily, "i", 2);
          put(BASE+18, specFamily, "k", 2);
          put(BASE+19, specFamily, "l", 2);
          put(BASE+20, specFamily, "m", 2);
          put(BASE+21, specFamily, "n", 2);
          put(BASE+22, specFamily, "x", 2);
          put(BASE+23, specFamily, "o", 2);
          put(BASE+24, specFamily, "p", 2);
          put(BASE+26, specFamily, "r", 2);
          put(BASE+27, specFamily, "s", 2);
          put(BASE+28, specFamily, "t", 2);
          put(BASE+29, specFamily, "u", 2);
          put(BASE+30, specFamily, "j", 2);
          put(BASE+31, specFamily, "c", 2);
          put(BASE+32, specFamily, "y", 2);
          put(BASE+33, specFamily, "w", 2);
          put(BASE+34, specFamily, "A", 0);
          put(BASE+35, specFamily, "B", 0);
          put(BASE+36, specFamily, "G", 0);
          put(BASE+37, specFamily, "D", 0);
          put(BASE+38, specFamily, "E", 0);
          put(BASE+39, specFamily, "Z", 0);
          put(BASE+40, specFamily, "H", 0);
          put(BASE+41, specFamily, "Q", 0);
          put(BASE+42, specFamily, "I", 0);
          put(BASE+43, specFamily, "K", 0);
          put(BASE+44, specFamily, "L", 0);
          put(BASE+45, specFamily, "M", 0);
          put(BASE+46, specFamily, "N", 0);
          put(BASE+47, specFamily, "X", 0);
          put(BASE+48, specFamily, "O", 0);
          put(BASE+49, specFamily, "P", 0);
          put(BASE+50, specFamily, "R", 0);
          put(BASE+51, specFamily, "S", 0);
          put(BASE+52, specFamily, "T", 0);
          put(BASE+53, specFamily, "U", 0);
          put(BASE+54, specFamily, "J", 0);
          put(BASE+55, specFamily, "C", 0);
          put(BASE+56, specFamily, "Y", 0);
          put(BASE+57, specFamily, "W", 0);
          put(BASE+65, specFamily, "\u0456", 0);
          put(BASE+66, specFamily, "\u0404", 0);// CYRILLICC CAPITAL E
          put(BASE+84, normFamily, "\u00B0", 0);// DEGREE
          put(BASE+67, specFamily, "\u00B1", 0);//PLUS-MINUS
          put(BASE+69, specFamily, "\u0454", 0);// CYRILLICC SMALL E
          put(BASE+73, specFamily, "@", 0);// AROBASE
          put(BASE+74, specFamily, "~", 0);
          put(BASE+75, specFamily, "\u0407", 0);// CYRILLICC LETTER 2-PUNKTS
          put(BASE+100, specFamily, "S", 0);// N-ARY SUMMATION
          put(BASE+101, specFamily, "\u0442", 0);// CYRILLICC SMALL TE
          put(BASE+102, specFamily, "\u02BC", 0);
          put(BASE+104, specFamily, "\u00BB", 0);// RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
          put(BASE+103, specFamily, "\u00AB", 0);// LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
  }

  /**
   * Same codes as initMacOS, but every entry uses normFamily. There are some extra codes (85) and
   * a missing one (73).
   */
  static void initICE() {
          // Defaults come first; every put() below uses a key above BASE, so none of the 32 to 255
          // entries change, and most texts here are given as Unicode escapes.
          initDefault();
          put(BASE+9, normFamily, "\u03B1", 2);// a
          put(BASE+10, normFamily, "\u03B2", 2);// b
          put(BASE+11, normFamily, "\u03B3", 2);// g
          put(BASE+12, normFamily, "\u03B4", 2);// d
          put(BASE+13, normFamily, "\u03B5", 2);// e
          put(BASE+14, normFamily, "\u03B6", 2);// z
          put(BASE+15, normFamily, "\u03B7", 2);// h
          put(BASE+16, normFamily, "\u03B8", 2);// q
          put(BASE+17, normFamily, "\u03B9", 2);// i
          put(BASE+18, normFamily, "\u03BA", 2);// k
          put(BASE+19, normFamily, "\u03BB", 2);// l
          put(BASE+20, normFamily, "\u03BC", 2);// m
          put(BASE+21, normFamily, "\u03BD", 2);// n
          put(BASE+22, normFamily, "\u03BE", 2);// x
          put(BASE+23, normFamily, "\u03BF", 2);// o
          put(BASE+24, normFamily, "\u03C0", 2);// p
          put(BASE+26, normFamily, "\u03C1", 2);// r
          put(BASE+27, normFamily, "\u03C3", 2);// s
          put(BASE+28, normFamily, "\u03C4", 2);// t
          put(BASE+29, normFamily, "\u03C5", 2);// u
          put(BASE+30, normFamily, "\u03C6", 2);// j
          put(BASE+31, normFamily, "\u03C7", 2);// c
          put(BASE+32, normFamily, "\u03C8", 2);// y
          put(BASE+33, normFamily, "\u03C9", 2);// w
          put(BASE+34, normFamily, "\u0391", 0);// A
          put(BASE+35, normFamily, "\u0392", 0);// B
          put(BASE+36, normFamily, "\u0393", 0);// G
          put(BASE+37, normFamily, "\u0394", 0);// D
          put(BASE+38, normFamily, "\u0395", 0);// E
          put(BASE+39, normFamily, "\u0396", 0);// Z
          put(BASE+40, normFamily, "\u0397", 0);// H
          put(BASE+41, normFamily, "\u0398", 0);// Q
          put(BASE+42, normFamily, "\u0399", 0);// I
          put(BASE+43, normFamily, "\u039A", 0);// K
          put(BASE+44, normFamily, "\u039B", 0);// L
          put(BASE+45, normFamily, "\u039C", 0);// M
          put(BASE+46, normFamily, "\u039D", 0);// N
          put(BASE+47, normFamily, "\u039E", 0);// X
          put(BASE+48, normFamily, "\u039F", 0);// O
          put(BASE+49, normFamily, "\u03A0", 0);// P
          put(BASE+50, normFamily, "\u03A1", 0);// R
          put(BASE+51, normFamily, "\u03A3", 0);// S
          put(BASE+52, normFamily, "\u03A4", 0);// T
          put(BASE+53, normFamily, "\u03A5", 0);// U
          put(BASE+54, normFamily, "\u03A6", 0);// J
          put(BASE+55, normFamily, "\u03A7", 0);// C
          put(BASE+56, normFamily, "\u03A8", 0);// Y
          put(BASE+57, normFamily, "\u03A9", 0);// W
          put(BASE+65, normFamily, "\u00D7", 0);// MULTIPLY
          put(BASE+66, normFamily, "\u00F7", 0);// OBELUS:divide
          put(BASE+84, normFamily, "\u00B0", 0);// DEGREE
          put(BASE+67, normFamily, "\u00B1", 0);//PLUS-MINUS
          put(BASE+69, normFamily, "\u2260", 0);// Not Equal
          put(BASE+74, normFamily, "~", 0);
          put(BASE+75, normFamily, "\u2261", 0);//Idenical To
          put(BASE+85, normFamily, "\u00A2", 0);
          put(BASE+100, normFamily, "\u2211", 0);// N-ARY SUMMATION
          put(BASE+101, normFamily, "\u222B", 0);// INTEGRAL
          put(BASE+102, normFamily, "\u220F", 0);// N-ARY PRODUCT
          put(BASE+103, normFamily, "\u2229", 0);// INTERSECTION
          put(BASE+104, normFamily, "\u222A", 0);// UNION
  }


  /**
   * Maps every code from 32 to 255 to a one-character string of that char in normFamily; 97 to 122
   * get type 2 and all others 0, so 65 gives "A" with type 0 and 97 gives "a" with type 2.
   */
  static void initDefault() {
        int type;

  	for(int i = 32; i<256 ; i++) {
          if(i>=97 && i<=122)
            type = 2;
          else
            type = 0;
  	  symbols.put(new Integer(i), new MetaSymbol(normFamily, ""+(char)i, type));
     }

  }
  
  /**
   * Builds exactly the same table as initICE().
   */
  static void initWinNT() {
         initICE();
  }


/**
 * Values returned by symbolSpacing(); relations and operations both give 0.2, so a caller cannot
 * tell those two apart by the result alone.
 */
final public static double SYMBOL=0;
final public static double BINREL=0.2;
final public static double BINOP=0.2;

/**
 * Zero-terminated: symbolSpacing() stops at the first 0, so anything after it is ignored and code
 * 0 itself never matches.
 */
final static int[] binRelations={
'<','>','=',BASE+69,
BASE+70,BASE+71,BASE+73,BASE+74,
BASE+75,BASE+72,BASE+76,BASE+77,
BASE+121,BASE+122,BASE+123,BASE+125,
BASE+124,0
};

/**
 * Uses the same 0 terminator; the trailing comma after it adds no element.
 */
final static int[] binOperations={
'+','-','*','/',
BASE+67,BASE+68,BASE+65,BASE+66,
BASE+78,BASE+64,0,
};

/**
 * Unboxes and delegates, so a null argument throws NullPointerException.
 */
public static double symbolSpacing(Integer char_) {
  return symbolSpacing(char_.intValue());
}

/**
 * Scans relations first, then operations, each up to its 0 terminator; '=' or BASE+69 gives
 * BINREL, '+' or BASE+67 gives BINOP, and 'a' gives SYMBOL.
 */
public static double symbolSpacing(int char_) {
      for(int i=0;binRelations[i]!=0;i++) {
         if(binRelations[i]==char_)
             return BINREL;
      }
      for(int i=0;binOperations[i]!=0;i++) {
         if(binOperations[i]==char_)
             return BINOP;
      }
      return SYMBOL;
}
/**
 * The null check runs under the class lock, so concurrent first calls build the table only once;
 * every later call returns at once, even if system properties have changed since.
 */
public static synchronized void init() {
 if (symbols!=null) return;/* already built?*/
 
 symbols = new Hashtable();
 String vendor = System.getProperty("java.vendor");
 String osname = System.getProperty("os.name");
 // Tests run in this order: an exact java.vendor match, then an exact os.name match, then a
 // java.version of exactly "1.02"; a JVM that matches none of them takes the last branch.
 if(vendor.equals("Apple Computer, Inc.")) {
    system = ICE;
     normFamily = null;
     specFamily = new String("Helvetica");
     initICE();
     return;
 }
 if(osname.equals("MacOS")) {
    system = MACOS;
     normFamily = null;
     specFamily = new String("Symbol");
     initMacOS();
     return;
 }
  String version = System.getProperty("java.version");
  if(version.equals("1.02")) {
    system = UNKNOWN;
     normFamily = null;
     specFamily = new String("Helvetica");
     initDefault();
     return;
  }
  else {
    // The fallback stores WIN95 in system and builds its table through initWinNT(), which calls
    // initICE().
    system = WIN95;
    normFamily = null;
    specFamily = new String("Helvetica");
    initWinNT();
    return;
  }
 }

}
