/*
 * Checks Fraction's reading of whole, mixed, decimal and slash texts, its reduction and sign
 * rules, and both FractionUtils.format methods.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FractionTest {

  @Test
  void readsReducesAndWritesFractions() {
    Fraction f = new Fraction("3/4");
    assertEquals(3, f.getNumerator());
    assertEquals(4, f.getDenominator());
    assertEquals("3/4", f.toString());
    assertEquals(0.75, f.toDouble());
    // The minus covers the whole mixed number, giving -(1 + 1/2).
    assertEquals(-1.5, new Fraction("-1 1/2").toDouble());

    Fraction g = new Fraction("6/8");
    assertFalse(g.isReduced());
    g.reduce();
    assertTrue(g.isReduced());
    assertEquals("3/4", g.toString());
    assertThrows(NumberFormatException.class, () -> new Fraction("abc"));
  }

  @Test
  void keepsTheSignOnTheNumeratorAndZeroAsZeroOverOne() {
    assertEquals("-3/4", new Fraction(3, -4).toString());
    assertEquals("3/4", new Fraction(-3, -4).toString());
    assertEquals("0", new Fraction(0, 5).toString());
    // A zero denominator is expected to become 1 rather than fail.
    assertEquals(1, new Fraction(5, 0).getDenominator());
  }

  @Test
  void readsWholeNumbersAndDecimals() {
    assertEquals(7, new Fraction("7").getNumerator());
    Fraction d = new Fraction("2.5");
    // Decimal text parses, keeping its value, yet is not reported as valid.
    assertFalse(d.isValid());
    assertEquals(2.5, d.toDouble());
  }

  @Test
  void rejectsIncompleteFractions() {
    for (String s : new String[] {"/", "2/", "1 /1/2", "1e5"}) {
      assertThrows(NumberFormatException.class, () -> new Fraction(s), s);
    }
  }

  @Test
  void writesNumbersWithinTheirBounds() {
    assertEquals("2.5", FractionUtils.format(2.50, 2));
    // The magnitude of 0.0001 is -4, inside the range from -4 up to 4, so it is written plainly.
    assertEquals("0.0001", FractionUtils.format(0.0001, 4, 4, -4));
    // The magnitude is floor(log10(0.00005)) = -5, below -4, so 5 is written with max(0, 5 - 5) =
    // 0 decimals.
    assertEquals("5E-5", FractionUtils.format(0.00005, 5, 4, -4));
    // The magnitude is 4, not below 4, so the mantissa 1.234567 keeps 2 + 4 = 6 decimals and
    // parses back to the same value.
    assertEquals(12345.67, Double.parseDouble(
        FractionUtils.format(12345.67, 2, 4, -4)));
  }
}
