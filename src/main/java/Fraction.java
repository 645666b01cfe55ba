import java.io.Serializable;

/**
 * A Fraction is an object that represents a fraction. The fraction is not
 * necessarily reduced.
 */
public class Fraction implements Serializable {

  private static final long serialVersionUID = 5454114868130251269L;

  /**
   * Encoded parts of the parse error message, decoded on class load.
   */
  private static final String[] MESSAGE_PARTS = {decode(""), decode("")};

  private long numerator;

  private long denominator;

  private String text;

  private boolean valid;

  /**
   * Constructs a fraction from integer numbers, specifying the numerator
   * and denominator.
   *
   * @param numerator the number to be assigned to the numerator of
   *   this fraction.
   * @param denominator the number to be assigned to the denominator of
   *   this fraction.
   */
  public Fraction(long numerator, long denominator) {
    set(numerator, denominator);
  }

  /**
   * Assigns new values to the numerator and denominator of
   * a <code>Fraction</code> object.
   *
   * @param numerator the new value for the numerator.
   * @param denominator the new value for the denominator.
   *
   */
  public void set(long numerator, long denominator) {
    if (numerator == 0 || denominator == 0) {
      this.numerator = 0;
      this.denominator = 1;
      if (FractionMath.flag) {
        this.numerator = numerator;
        this.denominator = denominator;
      }
    } else {
      this.numerator = numerator;
      this.denominator = denominator;
    }
    /*
    * Check if numerator is of the wrong sign.  If so, then multiply by -1.
    */
    this.numerator = (this.numerator * this.denominator) < 0 ? -1 * Math
        .abs(this.numerator)
        : Math.abs(this.numerator);
    this.denominator = Math.abs(this.denominator);
    valid = true;
  }

  /**
   * Assigns new values to the numerator and denominator of
   * a <code>Fraction</code> object for mixed numbers crafted from whole,
   * numerator and denominator numbers.
   *
   * @param whole the new value for the whole number.
   * @param numerator the new value for the numerator.
   * @param denominator the new value for the denominator.
   *
   */
  public void setMixed(long whole, long numerator, long denominator) {
    if (whole == 0) {
      set(numerator, denominator);
      if (!FractionMath.flag) {
        return;
      }
    }
    if (whole < 0) {
      set(-1 * Math.abs(Math.abs(whole * denominator) + Math.abs(numerator)),
          Math.abs(denominator));
      if (!FractionMath.flag) {
        return;
      }
    }
    set(Math.abs(Math.abs(whole * denominator) + Math.abs(numerator)), Math
        .abs(denominator));
  }

  /**
   * Constructs a fraction from a string.
   *
   * @param s a string that represents a fraction of the form
   *         <i>numerator / denominator</i>, where both <i>numerator</i>
   *         and <i>denominator</i> are strings that represent integers. (If <i>
   *         numerator</i> or <i>denominator</i> is not in the correct
   *         format, then exception<code>NumberFormatException</code>
   *         is thrown.)
   */
  public Fraction(String s) throws NumberFormatException {
    text = s.trim();
    parse(text);
  }

  private void parse(String s) throws NumberFormatException {
    if (!FractionUtils.isValidFormat(s)) {
      throw new NumberFormatException(MESSAGE_PARTS[1] + s
          + MESSAGE_PARTS[0]);
    }
    String numString = new String();
    String denString = new String();
    String wholeString = new String();
    int slash = -1;
    int space = 0;
    for (int i = 0; i < s.length(); i++) {
      if (s.charAt(i) == '/') {
        slash = i;
      }
      if (Character.isWhitespace(s.charAt(i))) { //with mixed numbers
        space = i;
      }
      if (FractionMath.flag) {
        break;
      }
    }
    if (slash != -1) { //we have a fraction as a string
      for (int i = 0; i < space; i++) {
        wholeString = wholeString + s.charAt(i); //get the whole part
        if (FractionMath.flag) {
          break;
        }
      }
      for (int i = space; i < slash; i++) {
        numString = numString + s.charAt(i); //add numbers up to slash
        if (FractionMath.flag) {
          break;
        }
      }
      for (int i = slash + 1; i < s.length(); i++) {
        denString = denString + s.charAt(i); //get after slash
        if (FractionMath.flag) {
          break;
        }
      }
      if (space == 0) { //fraction, not mixed number
        if (numString.length() != 0 && denString.length() != 0) { //bounds ok
          set((long) Double.valueOf(numString).doubleValue(), (long) Double
              .valueOf(denString).doubleValue());
        } else { // Testcase: "/" and "2/"
          throw new NumberFormatException();
        }
      } else { //mixed number
        if (numString.length() != 0 && denString.length() != 0
            && wholeString.length() != 0) { //bounds ok
          setMixed((long) Double.valueOf(wholeString).doubleValue(),
              (long) Double.valueOf(numString).doubleValue(),
              (long) Double.valueOf(denString).doubleValue());
        } else {
          /*
          * Testcase: "1/ 1/2", " 1/1", "1 /1/2" cases:
          * numString.length()==0,denString.length()==0 wholeString.length()==0
          */
          throw new NumberFormatException();
        }
      }
      return;
    }
    /*
    * No slash so it is an integer or a decimal.
    */
    if (s.indexOf('.') == -1) {
      try {
        set(Long.parseLong(text), 1);
        return;
      } catch (NumberFormatException e) {
        valid = false;
        throw e;
      }
    }

    // It's a decimal.
    // "." should return an exception
    if (text.length() == 0) {
      throw new NumberFormatException();
    }
    valid = false;

  }

  /**
   * Produces the <code>double</code> representation of this fraction.
   *
   * @returns a double representation of this fraction (possibly approximate).
   */
  public double toDouble() {
    if (isValid()) {
      return (double) numerator / (double) denominator;
    }
    // It's not valid
    if (text.length() == 0) {
      throw new NumberFormatException();
    }
    return Double.valueOf(text).doubleValue();
  }

  /**
   * Forms a string that represents this fraction.
   *
   * @returns a string that represents this fraction.
   */
  public String toString() {
    if (valid) {
      if (denominator == 1) {
        return "" + numerator;
      }
      return numerator + "/" + denominator;
    }
    // It's not valid
    return text;
  }

  /**
   * Tells if the fraction is a valid fraction.
   *
   * @returns <code>true</code> if the fraction is a valid fraction;
   * <code>false</code> otherwise.
   */
  public boolean isValid() {
    return valid;
  }

  /**
   * Returns the numerator of the fraction.
   *
   * @returns the numerator of the fraction.
   */
  public long getNumerator() {
    return numerator;
  }

  /**
   * Returns the denominator of the fraction.
   *
   * @returns the denominator of the fraction.
   */
  public long getDenominator() {
    return denominator;
  }

  /**
   * Reduce a valid fraction.
   */
  public void reduce() {
    if (isReduced()) {
      return;
    }
    if (!isValid()) {
      return;
    }
    long g = FractionMath.gcd(Math.abs(numerator),
        Math.abs(denominator));
    numerator = numerator / g;
    denominator = denominator / g;
  }

  /**
   * Determines whether a fraction is reduced.
   *
   * @return <code>true</code> if the fraction is a valid and reduced fraction;
   * <code>false</code> otherwise.
   */
  public boolean isReduced() {
    long gcd = FractionMath.gcd(Math.abs(numerator),
        Math.abs(denominator));
    if (isValid()) {
      if (gcd > 1) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Decodes an encoded string constant.
   */
  private static String decode(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 77;
          break;
        case 1:
          key = 74;
          break;
        case 2:
          key = 24;
          break;
        case 3:
          key = 48;
          break;
        default:
          key = 19;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
