import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;

/**
 * Graphical display for calculation results.
 */

public class FractionDisplay extends DrawPanel {

  private static final long serialVersionUID = -3229905940538643821L;

  /**
   * Encoded display texts, decoded on class load. Entry 0 is the font name.
   */
  private static final String[] LABELS = {decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode("")};

  private Notation notation;

  private Color[] colors;

  private boolean stacked = false;

  private boolean mixed;

  /**
   * The first number in a fraction.
   */
  private double first;

  /**
   * The second number in a fraction.
   */
  private double second;

  /**
   * The third number in a mixed fraction.
   */
  private double third;

  /**
   * The fourth number in a mixed fraction.
   */
  private double fourth;

  private Fraction fractionA;

  private Fraction fractionB;

  private Fraction fractionC;

  private Fraction fractionD;

  /**
   * When <code>true</code>, display fractions as such instead of displays
   * as decimal approximations.
   */
  private boolean exact = false;

  /**
   * Select the next color for a digit.
   */
  int colorIndex;

  /**
   * Variable character shown in the expression.
   */
  char variable = 'x';

  /**
   * Set when the display has been constructed.
   */
  private boolean initialized = true;

  /**
   * The current text for the fraction.
   */
  String text;

  /**
   * The current font size.
   */
  int fontSize;

  /**
   * Create a <code>FractionDisplay</code> object with a given default notation.
   * @param width the panel width
   * @param height the panel height
   * @param n the fraction notation to be used
   * @param aColors the colors used for the numbers
   * @param isStacked whether the stacked form is drawn
   */
  public FractionDisplay(int width, int height, Notation n, Color[] aColors,
                         boolean isStacked) {
    super(width, height);
    notation = n;
    colors = aColors;
    stacked = isStacked;
    colorIndex = 0;
    variable = 'x';
    initialized = true;
    setFirst(1);
    setSecond(0);
  }

  /**
   * Set the colors to use for display of calculation.
   * @param aColors the colors to use
   */
  public void setColors(Color[] aColors) {
    colors = aColors;
  }

  /**
   * Set the default notation for fraction separator.
   * @param n the notation to use.
   */
  public void setNotation(Notation n) {
    notation = n;
    drawContent();
  }

  /**
   * Draws the current expression.
   */
  public void drawContent() {
    if (graphics == null) {
      return;
    }
    graphics.setColor(getBackground() != null ? getBackground() : Color.white);
    graphics.fillRect(0, 0, getSize().width, getSize().height);
    String s = new String();
    FontMetrics fm;
    int labelWidth = 0; // initial value
    int labelHeight = 0; // initial value
    int x = 0; // initial value
    int y = 0; // initial value
    if (stacked) {
      graphics.setFont(new Font(LABELS[0], Font.BOLD, 28));
      fm = graphics.getFontMetrics();
      s = "";
      if (isMixed()) {
        s += FractionUtils.format(getThird(), 1);
        s += LABELS[5];
        s += FractionUtils.format(getSecond(), 1);
        s += LABELS[4];
        s += FractionUtils.format(getFourth(), 1);
      } else {
        s += LABELS[3];
        s += FractionUtils.format(getFirst(), 1);
        s += LABELS[2];
        s += FractionUtils.format(getSecond(), 1);
      }
      labelWidth = fm.stringWidth(s);
      labelHeight = fm.getMaxAscent();
      x = (getSize().width - labelWidth) / 2;
      y = labelHeight;
      String sa, sb, sc, sd;
      if (isMixed()) {
        sa = (isExact()) ? getFractionA().toString() : FractionUtils.format(
            getThird(), 1);
        sb = (isExact()) ? getFractionB().toString() : FractionUtils.format(
            getSecond(), 1);
        sc = (isExact()) ? getFractionC().toString() : FractionUtils.format(
            getFourth(), 1);
        graphics.setColor(Palette.NUMERATOR); //numerator
        graphics.drawString(sa, x, y);
        x += fm.stringWidth(sa); // update the offset into the expression
        graphics.setColor(Color.black);
        graphics.drawString(LABELS[5],x,y);
        x += fm.stringWidth(LABELS[5]); //update the offset into expression
        graphics.setColor(Palette.DENOMINATOR); //denominator
        graphics.drawString(sb,x,y);
        x += fm.stringWidth(sb); //update the offset into expression
        graphics.setColor(Color.black);
        graphics.drawString(LABELS[4],x,y);
        x += fm.stringWidth(LABELS[4]); //update the offset into expression
        graphics.setColor(Palette.THIRD);
        graphics.drawString(sc, x, y);
        x += fm.stringWidth(sc); // update the offset into the expression
        if (DrawPanel.flag==0) {
          repaint();
          return;
        }
      }
      sd = (isExact()) ? getFractionD().toString() : FractionUtils.format(
          getFirst(), 1);
      sa = (isExact()) ? getFractionB().toString() : FractionUtils.format(
          getSecond(), 1);
      graphics.setColor(Color.black);
      graphics.drawString(LABELS[4],x,y);
      x += fm.stringWidth(LABELS[4]); //update the offset into expression
      graphics.setColor(Palette.NUMERATOR); //numerator
      graphics.drawString(sd, x, y);
      x += fm.stringWidth(sd); // update the offset into the expression
      graphics.setColor(Color.black);
      graphics.drawString(LABELS[5],x,y);
      x += fm.stringWidth(LABELS[5]); //update the offset into expression
      graphics.setColor(Palette.DENOMINATOR); //denominator
      graphics.drawString(sa,x,y);
      x += fm.stringWidth(sa); //update the offset into expression
      repaint();
      return;
    }
    text = LABELS[6] + variable + LABELS[1]
        + new String(notation.render(true, true));
    StringTokenizer numTok = new StringTokenizer(text, " ");

    while (numTok.hasMoreTokens()) {
      s = s + (numTok.nextToken());
      if (DrawPanel.flag != 0) {
        break;
      }
    }

    StringTokenizer displayTok = new StringTokenizer(text, " ");
    // Find out how big the string is.
    fm = fitFont(s);
    labelWidth = fm.stringWidth(s);
    labelHeight = fm.getMaxAscent();
    x = (getSize().width - labelWidth) / 2;
    y = labelHeight;
    String token = null;
    int i = 0; // initialize value for token counter
    colorIndex = 0;
    while (displayTok.hasMoreTokens()) {
      i++;
      token = (displayTok.nextToken());
      token = removeMarkers(token, '1');
      String tok = token;
      try {
        Double.valueOf(token).doubleValue();
        graphics.setColor(colors[colorIndex]);
        colorIndex++;
        if (colorIndex >= colors.length) {
          colorIndex = 0;
        }
      } catch (NumberFormatException ex) {
        graphics.setColor(Color.black);
      }
      if (exact) {
        Double d = new Double(1.0);
        boolean isNumber = true;
        try {
          d = Double.valueOf(token);
        } catch (NumberFormatException ex3) {
          isNumber = false;
        }
        if (isNumber) {
          try {
            Fraction f = FractionMath.toFraction(d.doubleValue(), 0);
            token = f.toString();
          } catch (ConversionException ex2) {
            token = tok;
          }
        }
      }
      graphics.drawString(token, x, y);
      x += fm.stringWidth(token); // update the offset into the expression
      if (DrawPanel.flag != 0) {
        break;
      }
    }
    repaint();
  }

  /**
   * Returns a copy of the input string without the given marker character
   * where it is followed by <code>(</code> or <code>x</code>, and, in the
   * stacked form, without asterisks.
   *
   * @param s the string to be processed
   * @param c character to be removed from the string
   * @return a version of the input string without the markers
   */
  public String removeMarkers(String s, char c) {
    int i = 0; // initialize string index
    String a = "";
    boolean include = true;
    while (i < s.length()) {
      include = true; // initialize position character indicator
      char sc = s.charAt(i); // get the character
      if (sc == c && i < s.length() - 1) {
        if (s.charAt(i + 1) == '(' || s.charAt(i + 1) == 'x') {
        include = false; // turn off position character display
        }
      }
      if (stacked) {
        if (sc == '*') {
          include = false; // turn off position character display
        }
      }
      if (include) { // the character is to be displayed
        a += sc; // output the character
      }
      i++; // advance around the string
      if (DrawPanel.flag!=0) {
        break;
      }
    }
    return a;
  }

  /**
  * Shrinks the font until the string fits the display width. Called by
  * drawContent.
  * @param s the string to fit
  */
  private FontMetrics fitFont(String s) {
    fontSize = 28;
    FontMetrics fm;
    graphics.setFont(new Font(LABELS[0], Font.BOLD, fontSize));
    fm = graphics.getFontMetrics();
    while (fm.stringWidth(s) > getSize().width - 2) {
      Font ft = graphics.getFont(); //get the current font
      Font newFont = new Font(ft.getName(), ft.getStyle(), ft.getSize() - 1);
      graphics.setFont(newFont);
      fm = graphics.getFontMetrics();
      if (DrawPanel.flag!=0) {
        break;
      }
    }
    return fm;
  }

  /**
   * Is this a mixed number?
   * @return the mixed
   */
  public boolean isMixed() {
    return mixed;
  }

  /**
   * Sets the mixed flag to indicate we are drawing mixed fractions.
   * @param toMix the boolean to set
   */
  public void setMixed(boolean toMix) {
    mixed = toMix;
  }

  /**
   * Get the value of the first number used as a source fraction for
   * fraction to decimal conversion.
   * @return the first
   */
  public double getFirst() {
    return first;
  }

  /**
   * Set the value of the first number used as a source fraction for
   * fraction to decimal conversion.
   * @param toSet the first to set
   */
  public void setFirst(double toSet) {
    this.first = toSet;
  }

  /**
   * Get the value of the second number used as the other half of the
   * source fraction for fraction to decimal conversion.
   * @return the second
   */
  public double getSecond() {
    return second;
  }

  /**
   * Set the value of the second number used as the other half of the
   * source fraction for fraction to decimal conversion.
   * @param toSet the second to set
   */
  public void setSecond(double toSet) {
    this.second = toSet;
  }

  /**
   * Get the value of the third number used as a source mixed fraction for
   * fraction to decimal conversion.
   * @return the third
   */
  public double getThird() {
    return third;
  }

  /**
   * Set the value of the third number used as a source mixed fraction for
   * fraction to decimal conversion.
   * @param toSet the third to set
   */
  public void setThird(double toSet) {
    this.third = toSet;
  }

  /**
   * Get the value of the fourth number used as a source mixed fraction for
   * fraction to decimal conversion.
   * @return the fourth
   */
  public double getFourth() {
    return fourth;
  }

  /**
   * Set the value of the fourth number used as a source mixed fraction for
   * fraction to decimal conversion.
   * @param toSet the fourth to set
   */
  public void setFourth(double toSet) {
    this.fourth = toSet;
  }

  /**
   * Get the fraction in the first position.
   * @return the fractionA
   */
  public Fraction getFractionA() {
    return fractionA;
  }

  /**
   * Set the fraction in the first position.
   * @param toSet the fractionA to set
   */
  public void setFractionA(Fraction toSet) {
    this.fractionA = toSet;
  }

  /**
   * Get the fraction in the second position.
   * @return the fractionB
   */
  public Fraction getFractionB() {
    return fractionB;
  }

  /**
   * Set the fraction in the second position.
   * @param toSet the fractionB to set
   */
  public void setFractionB(Fraction toSet) {
    this.fractionB = toSet;
  }

  /**
   * Get the fraction in the third position.
   * @return the fractionC
   */
  public Fraction getFractionC() {
    return fractionC;
  }

  /**
   * Set the fraction in the third position.
   * @param toSet the fractionC to set
   */
  public void setFractionC(Fraction toSet) {
    this.fractionC = toSet;
  }

  /**
   * Get the fraction in the fourth position.
   * @return the fractionD
   */
  public Fraction getFractionD() {
    return fractionD;
  }

  /**
   * Set the fraction in the fourth position.
   * @param toSet the fractionD to set
   */
  public void setFractionD(Fraction toSet) {
    this.fractionD = toSet;
  }

  /**
   * Is this an exact fraction?
   * @return the exact
   */
  public boolean isExact() {
    return exact;
  }

  /**
   * Set the exact flag for display.
   * @param toSet the exact flag to set
   */
  public void setExact(boolean toSet) {
    this.exact = toSet;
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
          key = 40;
          break;
        case 1:
          key = 66;
          break;
        case 2:
          key = 77;
          break;
        case 3:
          key = 62;
          break;
        default:
          key = 14;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
